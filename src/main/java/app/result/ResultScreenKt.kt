/*
 * Composable screen pieces for the result screen, each written against the composer directly.
 * Every function opens a group with its own key and builds a dirty mask. In that mask, each
 * parameter owns two bits, set to 4·n for changed and 2·n for unchanged after comparing with the
 * stored value. The function skips its body through composer.I() when nothing changed. It then
 * registers a restart lambda holding the same arguments, so it can re-run alone. ResultContent
 * remembers the first revision and its tool, keyed on the revision count, and runs an activity
 * effect. RevisionRow emits its layout nodes by hand.
 */
package app.result

import A.S0_2
import E0.d0_2
import G.r0_2
import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.LayoutWeightElement
import app.convert.PhotoTool
import app.convert.RevisionEntity
import app.convert.SizeSum
import app.paging.itemAt
import app.ui.AppSurface
import app.ui.AppTopBar
import app.ui.BottomBarAction
import app.ui.theme.LocalBooleanState
import g0.E3_2
import g0.F3_2
import g0.H3_2
import g0.I3_2
import g0.L3_2
import g0.M3_2
import g0.U1_2
import g0.e0_2
import g0.m0_2
import g0.n0_2
import g0.q2_2
import i1.O_2
import k0.Q_2

/**
 * Built on first read by ResultDefaultsFactory(0) and reused afterwards.
 */
@JvmField
val ResultDefaults = lazy(ResultDefaultsFactory(0))

fun ResultScreen(onAction: (BottomBarAction) -> Unit, parentComposer: k0.k_2, changed: Int) {
    val composer = parentComposer.h(1779282116)
    // If the caller gave no change bits for onAction (slot bits 0), they are computed here. 4
    // means it differs from the stored value and 2 means it is the same.
    val dirty = if ((changed and 6) == 0) {
        (if (composer.D(onAction)) 4 else 2) or changed
    } else {
        changed
    }
    // The body is skipped only when the force bit is clear and onAction is known unchanged. For
    // example, dirty = 2 skips, while dirty = 4 runs.
    if (composer.q(dirty and 1, (dirty and 3) != 2)) {
        AppSurface(
            null, (composer.l(n0_2.a_5) as m0_2).a, 0L, null, androidx.compose.foundation.layout.e_2.b(10, 2),
            s0.e_2.b(-1158723625, ResultBottomBarContent(onAction), composer), composer, 221184, 13
        )
    } else {
        composer.I()
    }
    val scope = composer.Z()
    if (scope != null) {
        scope.d = ResultScreenRecompose(onAction, changed)
    }
}

fun ResultTopBar(modifier: w0.i_2, onBack: () -> Unit, topBarState: U1_2, parentComposer: k0.k_2, changed: Int) {
    val composer = parentComposer.h(-258786634)
    // OR-ing 6 marks the modifier slot as static, so a new modifier never causes this bar to be
    // redrawn.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.D(onBack)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.O(topBarState)) 256 else 128)
    }
    // The modifier argument is only handed on to the restart lambda; the bar itself uses a plain modifier.
    val usedModifier: w0.i_2
    // 0x93 covers the force bit and the low bits of all three slots. 146 means every parameter is
    // unchanged, which is the only case that skips.
    if (composer.q(1 and dirty, (dirty and 0x93) != 146)) {
        usedModifier = w0.i_2.a_2.b
        val ap = I3_2.a
        val localColorScheme = n0_2.a_5
        val colors = F3_2.b(
            I3_2.a(composer.l(localColorScheme) as m0_2),
            d0_2.c(0.0f, (composer.l(localColorScheme) as m0_2).p),
            (composer.l(localColorScheme) as m0_2).p,
            28
        )
        AppTopBar(
            ResultScreenLambdas.ResultTitleLambda, usedModifier,
            s0.e_2.b(2138298952, ResultTopBarNavigationIcon(onBack), composer), null, null, colors, topBarState, composer,
            ((dirty shl 3) and 0x70) or 0x186 or ((dirty shl 12) and 0x380000), 24
        )
    } else {
        composer.I()
        // On a skip the incoming modifier is kept, so the restart lambda receives what the caller
        // passed.
        usedModifier = modifier
    }
    val scope = composer.Z()
    if (scope != null) {
        scope.d = ResultTopBarRecompose(usedModifier, onBack, topBarState, changed)
    }
}

fun ResultContent(state: ResultState, modifier: w0.i_2, parentComposer: k0.k_2, changed: Int) {
    val composer = parentComposer.h(-1765041806)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.O(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.O(modifier)) 32 else 16)
    }
    if (composer.q(dirty and 1, (dirty and 0x13) != 18)) {
        val dp = I3_2.a
        val topBarState = g0.I_2.e(composer)
        val f = H3_2.f
        val tintState = U1_2(topBarState, f)
        val booleanValue = composer.l(LocalBooleanState) as Boolean
        // composer.d compares the revision count with the one stored last time. The remembered
        // first revision is recomputed only when that count changes, or on first composition when
        // the slot is still empty.
        val countChanged = composer.d(state.revisions.c())
        var cachedItem = composer.B()
        val empty = k0.k_2.a_2.a
        val revisions = state.revisions
        if (countChanged || cachedItem == empty) {
            cachedItem = itemAt(revisions, 0) as RevisionEntity?
            composer.r(cachedItem)
        }
        val listItem = cachedItem as RevisionEntity?
        val countChangedForTool = composer.d(revisions.c())
        var cachedTool = composer.B()
        if (countChangedForTool || cachedTool == empty) {
            // Tool of the first loaded revision, if any.
            val firstRevision = (if (revisions.c() <= 0) null else (revisions.d.value as O3.A_2).get(0)) as RevisionEntity?
            cachedTool = firstRevision?.tool
            composer.r(cachedTool)
        }
        val photoTool = cachedTool as PhotoTool?
        val activity = composer.l(d.g_2.a_5) as Activity?
        val activity1: AppCompatActivity? = activity as? AppCompatActivity
        val activityChanged = composer.D(activity1)
        var effect = composer.B()
        // The effect object is rebuilt only when the activity instance changes. It is passed with
        // the constant key Unit, so its key never changes on its own.
        if (activityChanged || effect == empty) {
            effect = ResultActivityEffect(activity1, null)
            composer.r(effect)
        }
        Q_2.e(effect as Function2<*, *, *>, Unit, composer)
        q2_2.a(
            S0_2.A(androidx.compose.ui.platform.d_2.a(modifier, "result_screen")), ResultScreenLambdas.ResultFlowLambda,
            s0.e_2.b(-1862261321, ResultScaffoldBottomBar(booleanValue, state), composer), null, null, 0, 0L, 0L, null,
            s0.e_2.b(-567645823, ResultScaffoldContent(tintState, listItem, state, photoTool), composer), composer,
            805306800, 504
        )
    } else {
        composer.I()
    }
    val scope = composer.Z()
    if (scope != null) {
        scope.d = ResultContentRecompose(state, changed, 0, modifier)
    }
}

fun ResultItemRow(sizeSum: SizeSum, tool: PhotoTool?, parentComposer: k0.k_2, changed: Int) {
    val composer = parentComposer.h(340773565)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.D(sizeSum)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // The tool is compared by ordinal, with null mapped to -1, so switching between null and
        // any tool counts as a change.
        dirty = dirty or (if (composer.d(tool?.ordinal ?: -1)) 32 else 16)
    }
    if (composer.q(dirty and 1, (dirty and 0x13) != 18)) {
        e0_2.b(
            androidx.compose.foundation.layout.e_2.j(
                androidx.compose.foundation.layout.f_2.c(w0.i_2.a_2.b, 1.0f),
                0.0f, 5, 1
            ),
            null, null, null, null, s0.e_2.b(771768495, ResultItemRowContent(0, sizeSum, tool), composer), composer,
            196614, 30
        )
    } else {
        composer.I()
    }
    val scope = composer.Z()
    if (scope != null) {
        scope.d = ResultItemRowRecompose(sizeSum, changed, 0, tool)
    }
}

fun RevisionRow(text: String, time: Long?, weight: Float, parentComposer: k0.k_2, changed: Int) {
    val composer = parentComposer.h(1463861941)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.O(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.O(time)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(weight)) 256 else 128)
    }
    if (composer.q(dirty and 1, (dirty and 0x93) != 146)) {
        // Slot bits 0x70 equal 32 only when time was found changed. In that case the remembered
        // time-text factory is rebuilt with the new time.
        val timeChanged = if ((dirty and 0x70) == 32) 1 else 0
        var timeTextFactory = composer.B()
        if (timeChanged != 0 || timeTextFactory == k0.k_2.a_2.a) {
            timeTextFactory = C.N0_2(time, 1)
            composer.r(timeTextFactory)
        }
        val timeText = D0.a_2.n(timeTextFactory as Function0<*>, composer)
        val alignment = w0.c_2.a_2.o
        val arrangement = G.b_2.j(6)
        val modifierCompanion = w0.i_2.a_2.b
        val columnPolicy = G.r_2.a(arrangement, alignment, composer, 54)
        val compositeKey = composer.T.hashCode()
        val localMap = composer.S()
        val columnModifier = w0.h_2.c(composer, modifierCompanion)
        X0.g_2.H8.javaClass
        val nodeFactory = X0.g_2.a_2.b_5
        // Opens the outer node. When inserting, composer.S is true and a new node is created from
        // nodeFactory; otherwise the existing node is reused. Its measure policy, locals,
        // composite key and modifier are then set in that order, before any children.
        composer.H()
        if (composer.S) {
            composer.t(nodeFactory)
        } else {
            composer.p()
        }
        val setMeasurePolicy = X0.g_2.a_2.f
        Id.a_2.i(setMeasurePolicy, columnPolicy, composer)
        val setLocalMap = X0.g_2.a_2.e_4
        Id.a_2.i(setLocalMap, localMap, composer)
        val setCompositeKey = X0.g_2.a_2.g
        // The composite key is written only when inserting or when the stored key differs, which
        // avoids a write on every recomposition.
        if (composer.S || composer.B() != compositeKey) {
            Ba.b_2.c(compositeKey, composer, compositeKey, setCompositeKey)
        }
        val setModifier = X0.g_2.a_2.d_4
        Id.a_2.i(setModifier, columnModifier, composer)
        // Second node, nested inside the first, that holds the label text and the time text side
        // by side.
        val rowPolicy = r0_2.a(G.b_2.a, w0.c_2.a_2.j, composer, 0)
        val rowCompositeKey = composer.T.hashCode()
        val rowLocalMap = composer.S()
        val rowModifier = w0.h_2.c(composer, modifierCompanion)
        composer.H()
        if (composer.S) {
            composer.t(nodeFactory)
        } else {
            composer.p()
        }
        Id.a_2.i(setMeasurePolicy, rowPolicy, composer)
        Id.a_2.i(setLocalMap, rowLocalMap, composer)
        if (composer.S || composer.B() != rowCompositeKey) {
            Ba.b_2.c(rowCompositeKey, composer, rowCompositeKey, setCompositeKey)
        }
        Id.a_2.i(setModifier, rowModifier, composer)
        val localTypography = M3_2.a_5
        val textStyle = (composer.l(localTypography) as L3_2).k
        val localColorScheme = n0_2.a_5
        E3_2.b(
            text, null, (composer.l(localColorScheme) as m0_2).m, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, textStyle, composer, dirty and 0xe, 0, 65530
        )
        if (!(1.0f > 0.0)) {
            H.a_2.a("invalid weight; must be greater than zero")
        }
        S6.d_2.a(composer, LayoutWeightElement(Sd.j.H(1.0f, Float.MAX_VALUE), true))
        val timeStyle = O_2.a(
            (composer.l(localTypography) as L3_2).i, 0L, D0.h_2.v(13.5), null, null, 0L, 0L, null, null, 16777213
        )
        E3_2.b(
            timeText, null, (composer.l(localColorScheme) as m0_2).a, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, timeStyle, composer, 0, 0, 65530
        )
        // Closes the node holding both texts. The track node below becomes a sibling inside the
        // outer node.
        composer.X(true)
        val fullWidth = androidx.compose.foundation.layout.f_2.c(modifierCompanion, 1.0f)
        // The track uses colour B and the filled part uses colour a. Both share one shape, so the
        // fill sits exactly over the start of the track.
        val trackColor = (composer.l(localColorScheme) as m0_2).B
        val shape = P.f_2.a
        val trackModifier = androidx.compose.foundation.a_2.b(fullWidth, trackColor, shape)
        val boxPolicy = G.f_2.d(w0.c_2.a_2.a, false)
        val boxCompositeKey = composer.T.hashCode()
        val boxLocalMap = composer.S()
        val boxModifier = w0.h_2.c(composer, trackModifier)
        composer.H()
        if (composer.S) {
            composer.t(nodeFactory)
        } else {
            composer.p()
        }
        Id.a_2.i(setMeasurePolicy, boxPolicy, composer)
        Id.a_2.i(setLocalMap, boxLocalMap, composer)
        if (composer.S || composer.B() != boxCompositeKey) {
            Ba.b_2.c(boxCompositeKey, composer, boxCompositeKey, setCompositeKey)
        }
        Id.a_2.i(setModifier, boxModifier, composer)
        // Filled part of the bar, as wide as the given fraction.
        S6.d_2.a(
            composer,
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.c(
                    androidx.compose.foundation.layout.f_2.d(modifierCompanion, 4), weight
                ),
                (composer.l(localColorScheme) as m0_2).a, shape
            )
        )
        // The first close ends the track node and the second ends the outer node. They must match
        // the two opens still pending.
        composer.X(true)
        composer.X(true)
    } else {
        composer.I()
    }
    val scope = composer.Z()
    if (scope != null) {
        scope.d = RevisionRowRecompose(text, time, weight, changed)
    }
}
