/*
 * Re-invokes ShowcaseTopBar with the modifier, both actions and revision captured at construction,
 * using the composer passed in.
 */
package app.lambdas;

import Ge.x_2;

import app.convert.RevisionEntity;

import xd.F_2;

public final class ThemedContentLambda implements Md.p_2 {
    public final w0.i_2 modifier;
    public final Md.a_2 firstAction;
    public final Md.a_2 secondAction;
    public final RevisionEntity revision;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured changed flags is set before x_2.s; the integer argument only gets
        // a null check through getClass.
        int flags = x_2.s(this.changed | 1);
        ShowcaseUiKt.ShowcaseTopBar(this.modifier, this.firstAction, this.secondAction, this.revision, composer, flags);
        return F_2.a;
    }

    public ThemedContentLambda(w0.i_2 modifier, Md.a_2 firstAction, Md.a_2 secondAction, RevisionEntity revision, int changed) {
        this.modifier = modifier;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.revision = revision;
        this.changed = changed;
    }
}
