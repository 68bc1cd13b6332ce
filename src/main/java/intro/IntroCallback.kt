/*
 * Packs five unrelated actions into one function object: the kind given at construction picks the
 * branch, and each branch casts the captured target to its own type. Kind 0 logs a continue click
 * and sends Continue to the intro state. Kind 1 turns progress into a ratio, kind 2 builds a
 * polymorphic serial descriptor, kind 3 registers an autofill rect, and any other kind returns a
 * screen model's state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package intro

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidComposeView

import autofill.AutofillRectCallback

import builders.DescriptorBuilder

import com.zipoapps.premiumhelper.PremiumHelper

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import app.convert.Progress
import model.ScreenModel

import modifier.AutofillModifierNode

import node.NodeLookup
import node.OwnerLookup

import ui.intro.first.MapFactory

// Runs one of several callbacks, selected by kind, against the captured target.
class IntroCallback(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * A target that does not match its kind is only caught when invoke runs, where the cast throws
     * ClassCastException; nothing checks the pairing at construction.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val params = MapFactory.of("continue_type", "click")
            PremiumHelper.getInstance().analytics.logEvent(
                "intro_screen_2_continue",
                params
            )
            (target as IntroSecondState).eventSink(IntroSecondEvent.Continue)
            Unit
        }

        1 -> {
            val progressState = target as MutableState<Progress?>
            val value = progressState.value
            val current = value?.current ?: 0f
            val value2 = progressState.value
            // Missing progress gives 0 / 1 = 0, current 3 of total 4 gives 0.75, and current 0 of
            // total 0 gives NaN, which the next step maps to 0.0f.
            val ratio =
                current / (value2?.total
                    ?: 1f)
            val result =
                if (ratio.isNaN()) null else ratio
            result ?: 0.0f
        }

        2 -> {
            val serializer = target as PolymorphicSerializer<*>
            val descriptor =
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = DescriptorBuilder(
                        serializer,
                        3
                    )
                )
            val baseClass =
                serializer.baseClass
            // Wraps the built descriptor so it also carries the serializer's base class as
            // context.
            ContextDescriptor(descriptor, baseClass)
        }

        3 -> {
            val layoutNode = NodeLookup.requireLayoutNode(target as AutofillModifierNode)
            // A deactivated node, or a view without an autofill manager, registers nothing and the
            // branch still returns Unit.
            if (!layoutNode.isDeactivated) {
                val composeView =
                    OwnerLookup.requireOwner(layoutNode) as AndroidComposeView
                val autofillManager = composeView.autofillManager
                if (autofillManager != null) autofillManager.rectManager.rects.withRect(
                    layoutNode.semanticsId,
                    AutofillRectCallback(
                        autofillManager,
                        layoutNode
                    )
                )
            }
            Unit
        }

        else -> {
            (target as ScreenModel).state
        }
    }
}
