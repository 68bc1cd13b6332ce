/*
 * Calls ShowcaseTopBar with two callbacks cached in composer slots, rebuilding each only when an
 * input it captures changes or its slot is empty.
 */
package app.lambdas;

import app.convert.RevisionEntity;
import app.result.ResultItemAction;

import k0.k_2$a_2$a;
import k0.p0_2;
import k0.s1_2;

import xd.F_2;

public final class RememberedContentLambda implements Md.p_2 {
    public final ShowcaseState state;
    public final p0_2 revisionState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k0.k_2 composer = (k0.k_2) obj;
        int intValue = (Integer) obj2;
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            ShowcaseState state = this.state;
            // The A.s0_2 callback is rebuilt only when O reports a changed state or the slot holds
            // the empty marker.
            boolean changed = composer.O(state);
            Object rememberedValue = composer.B();
            k_2$a_2$a empty = k0.k_2.a_2.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = new A.s0_2(state, 1);
                composer.r(rememberedValue);
            }
            Md.a_2 callbackFunction = (Md.a_2) rememberedValue;
            boolean changedState = composer.O(state);
            s1_2 revisionState = this.revisionState;
            // Both O calls always run, since | does not short-circuit; a change in either the
            // state or revisionState rebuilds the ResultItemAction.
            boolean changed2 = changedState | composer.O(revisionState);
            Object rememberedValue2 = composer.B();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ResultItemAction(state, revisionState, 1);
                composer.r(rememberedValue2);
            }
            // revisionState is read here, so each run of this body passes its current revision.
            ShowcaseUiKt.ShowcaseTopBar(null, callbackFunction, (Md.a_2) rememberedValue2, (RevisionEntity) revisionState.getValue(), composer, 0);
        } else {
            composer.I();
        }
        return F_2.a;
    }

    public RememberedContentLambda(ShowcaseState state, p0_2 revisionState) {
        this.state = state;
        this.revisionState = revisionState;
    }
}
