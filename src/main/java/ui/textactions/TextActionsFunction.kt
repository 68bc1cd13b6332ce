/*
 * Handles two jobs chosen by variant. Variant 0 computes the span for the item at an index of a
 * lazy item holder. Other variants fill a text context menu for a field. When the platform allows
 * it, a cached text classification whose text and selection match the current ones adds its
 * actions around the default entries. Otherwise only the defaults and the R.d_2.a entries are
 * added.
 */
package ui.textactions

import A.F_2

import D9.s_2

import E0.v0_2

import J.c_2
import J.u_2

import O3.A_2

import P3.d_2

import T.h_2

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification

import b0.C0_2
import b0.C_2
import b0.E_2
import b0.k0_2
import b0.w0_2

import i1.N_2

import kotlinx.coroutines.CoroutineScope

class TextActionsFunction(
    val variant: Int,
    val target: Any?,
    val extra: Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, obj: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as u_2
                val i = obj as Int
                val state = target as d_2<*>
                var item: Any? = null
                // Indexes outside the loaded count give a null item, which falls back to
                // v0_2.b(1).
                if (i < state.c()) {
                    item = (state.d.value as A_2<*>).get(i)
                }
                val span = if (item == null) v0_2.b(1) else ((extra as s_2).invoke(scope, item) as c_2).a
                return c_2(span)
            }
            else -> {
                val menu = p1 as S.a_2
                val context = obj as Context
                val fieldState = target as w0_2
                val editable = fieldState.m.value as Boolean
                val annotated = fieldState.m()
                val text: String? = if (annotated != null) annotated.c else null
                val range = fieldState.w
                val selection: N_2?
                if (range != null) {
                    val offsetMapping = fieldState.b
                    val packed = range.a
                    // The range is packed into a Long, with the start in the high 32 bits and the
                    // end in the low 32 bits; for example, (3 shl 32) or 7 gives a start of 3 and
                    // an end of 7.
                    val start = (packed shr 32).toInt()
                    offsetMapping.a(start)
                    val end = (packed and 0xffffffffL).toInt()
                    offsetMapping.a(end)
                    selection = N_2(F_2.a(start, end))
                } else {
                    selection = null
                }
                val handler = fieldState.i
                val addDefaults = C0_2(fieldState, extra as CoroutineScope, context)
                E_2.a
                // The classification path needs API 28 or later, non-null text and selection, and
                // a handler of type C_2.
                if (Build.VERSION.SDK_INT >= 28 && text != null && selection != null && handler != null && handler is C_2) {
                    val classifier = handler as C_2
                    val varHandle = classifier.e
                    var classification: TextClassification? = null
                    // A stored result is read only when varHandle.f(null) succeeds, and
                    // varHandle.b(null) is called after that read.
                    if (varHandle.f(null)) {
                        val result = classifier.g.value as k0_2?
                        val cached = if (result != null && N_2.b(selection.a, result.b) && text == result.a) result.c else null
                        varHandle.b(null)
                        classification = cached
                    }
                    // With no usable classification, only the default entries are added.
                    if (classification == null) {
                        addDefaults.invoke(menu)
                    } else {
                        val pendingIntent = classifier.h
                        // A classification with actions contributes its first action at index 0.
                        // One without actions contributes an entry at index -1, but only if it has
                        // an icon or label and also an intent or click listener.
                        if (!classification.actions.isEmpty()) {
                            menu.a.g(h_2(pendingIntent, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) && (classification.intent != null || classification.onClickListener != null)) {
                            menu.a.g(h_2(pendingIntent, classification, -1))
                        }
                        // The defaults come after the primary classification entry and before the
                        // other actions.
                        addDefaults.invoke(menu)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        for (i2 in 0 until size) {
                            val action: RemoteAction = actions[i2]
                            // Index 0 was added above, so only actions from index 1 onward are
                            // added here.
                            if (i2 > 0) {
                                menu.a.g(h_2(pendingIntent, classification, i2))
                            }
                        }
                    }
                    // R.d_2.a runs after the classification entries whether or not a
                    // classification was found.
                    R.d_2.a(menu, context, editable, text, selection.a)
                } else {
                    addDefaults.invoke(menu)
                    // Without text or a selection, only the defaults are added.
                    if (text != null && selection != null) {
                        R.d_2.a(menu, context, editable, text, selection.a)
                    }
                }
                return Unit
            }
        }
    }
}
