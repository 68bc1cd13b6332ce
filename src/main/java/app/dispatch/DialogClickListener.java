/*
 * Forwards every dialog button click, with the dialog and the button id, to o90.b.
 */
package app.dispatch;

import android.content.DialogInterface;

import yads.o90;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        o90.b(dialog, which);
    }
}
