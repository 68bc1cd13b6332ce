/*
 * Starts a platform ViewTranslationRequest builder for the given autofill id and virtual child id,
 * and leaves keys and values for the caller to add.
 */
package app.dispatch;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class ViewTranslationRequestFactory {
    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }
}
