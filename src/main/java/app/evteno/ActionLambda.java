/*
 * Bundles three unrelated no-argument UI actions behind one CallbackFunction, picked by index. The
 * two untyped slots mean different things for each index. Every branch returns Unit.INSTANCE, so
 * callers get no result value.
 */
package app.evteno;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.convert.ImageFormat;
import app.convert.RevisionListItem;

import base.Unit;

import com.zipoapps.premiumhelper.PremiumHelper;

import functions.CallbackFunction;
import functions.Function1;

import permissions.PermissionPrompt;

public final class ActionLambda implements CallbackFunction {
    public final int index;
    public final Object first;
    public final Object second;

    public ActionLambda(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ((EvteNoState) this.first).eventSink.invoke(new EvteNoEvent.ImageClicked(((RevisionListItem.Item) ((RevisionListItem) this.second)).revision.id));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.first).invoke((ImageFormat) this.second);
                return Unit.INSTANCE;
            default:
                PermissionPrompt prompt = (PermissionPrompt) this.first;
                // This branch handles every index other than 0 and 1. second is read as a Context
                // only when openSettings is true.
                if (prompt.openSettings) {
                    // Opens the app's system settings page
                    PremiumHelper.Companion.getInstance().ignoreNextAppStart();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Context context = (Context) this.second;
                    // The data URI has the form package:<this app's package name>, which tells the
                    // details-settings action which app's page to open.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                } else {
                    prompt.request.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
