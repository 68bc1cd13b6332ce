/*
 * Serves two unrelated callback interfaces with the same two untyped fields, and each entry point
 * casts them differently.
 */
package app.dispatch;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.pa0;
import yads.ye_2;

public final class ConsentFailureListener implements mf1, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Object first;
    public final Object second;

    public ConsentFailureListener(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * On this path the fields must be a ye_2 and a pa0, so a wrongly built instance throws
     * ClassCastException only when invoke runs.
     */
    @Override
    public void invoke(Object obj) {
        kb0.c((ye_2) this.first, (pa0) this.second, (af_2) obj);
    }

    /**
     * On the form-load failure path the same fields must be the a_2 consent object and its nested
     * a_3 instead.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a_2.a((com.applovin.impl.privacy.cmp.a_2) this.first, (com.applovin.impl.privacy.cmp.a_2.a_3) this.second, formError);
    }
}
