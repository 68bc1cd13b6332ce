/*
 * Serves two bodies picked by kind, both gated by composer.q, with composer.I on the false path.
 * Kind 0 draws a Separator and then invokes the stored Function2 with the composer. Any other kind
 * shows a BackButton wired to the stored Function0.
 */
package app.ui;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import widgets.SeparatorKt;

public final class SpacerLambda implements Function2 {
    public final int kind;
    public final Function content;

    public SpacerLambda(Function content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kind = this.kind;
        k0.k_2 composer = (k0.k_2) a;
        // Both casts happen before the switch, so either kind requires a composer and a non-null
        // Integer.
        int flags = (Integer) b;
        switch (kind) {
            case 0: {
                int requiredSkip = flags & 3;
                if (composer.q(flags & 1, requiredSkip != 2)) {
                    int spacer = 2;
                    // The separator's modifier is w0.i_2.a_2.b passed through f_2.d with 2.
                    SeparatorKt.Separator(composer, androidx.compose.foundation.layout.f_2.d(w0.i_2.a_2.b, spacer));
                    int contentParam = 0;
                    Function2 block = (Function2) this.content;
                    // The nested content runs after the separator and receives 0 as its flag word
                    // instead of the caller's flags.
                    block.invoke(composer, contentParam);
                } else {
                    composer.I();
                }
                return Unit.INSTANCE;
            }
            default: {
                int requiredSkip = flags & 3;
                if (composer.q(flags & 1, requiredSkip != 2)) {
                    // content must be a Function0 here; a Function2 stored with a non-zero kind
                    // fails this cast.
                    Function0 callback = (Function0) this.content;
                    ButtonsKt.BackButton(callback, composer, 0);
                } else {
                    composer.I();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
