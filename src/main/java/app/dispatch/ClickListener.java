/*
 * Routes a click to one of two handlers by kind, casting the stored KeyEvent.Callback to the type
 * that handler expects.
 */
package app.dispatch;

import android.view.KeyEvent;
import android.view.View;

import com.applovin.sdk.AppLovinSdk;
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import yads.p61;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback callback;

    public ClickListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback owner = this.callback;
        // Kind 0 passes the owner and the clicked view to p61.a. Any other kind treats the owner
        // as the settings activity and opens the AppLovin mediation debugger.
        switch (this.kind) {
            case 0: {
               p61.a(((p61) owner), view);
               return;
            }
            default: {
                // Static read kept for its class-initialization side effect.
                int ignoredValue = PhSecretSettingsActivity.f;
                // The activity serves as the Context for AppLovinSdk.getInstance.
                AppLovinSdk.getInstance(((PhSecretSettingsActivity) owner)).showMediationDebugger();
            }
        }
    }
}
