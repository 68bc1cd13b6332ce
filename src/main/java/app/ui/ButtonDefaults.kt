/*
 * Builds buttons on top of ButtonFrame.render: LabelButton and SecondaryButton wrap a text label
 * and delegate to AppButton, StyledLabelButton delegates to ColoredButton, and only AppButton and
 * ColoredButton call render themselves. Each function opens a restart group, merges the caller's
 * flags with its own comparisons into i, renders or skips, then registers a restart object holding
 * its arguments. Each parameter has a three-bit slot from bit 1 (mask 6, then 48, 384, 3072, …),
 * where 2 means unchanged and 4 changed, and the code sets both bits, for example 384, for
 * arguments it supplies itself. buttonColors builds the palettes from the theme scheme.
 */
package app.ui

import androidx.compose.foundation.layout.f_2

import composable.ContentLambda
import composable.ContentLambdas

import drawing.Outline

import layout.FixedPadding
import layout.PaddingSpec

import material.ButtonFrame
import material.ButtonPalette
import material.ButtonStyle
import material.ColorRoles
import material.ColorSet

import modifier.UiModifier

import runtime.LocalValue
import runtime.UiComposer

object ButtonDefaults {
    /**
     * Used by AppButton whenever the caller marks padding as omitted, and passed explicitly by
     * SecondaryButton.
     */
    @JvmField
    val defaultPadding = FixedPadding(24f, 17f, 24f, 17f)

    /**
     * Replaces ColoredButton's padding on every pass where its defaults are computed rather than
     * skipped.
     */
    @JvmField
    val compactPadding = FixedPadding(28f, 10f, 28f, 10f)

    // The Int flags record per argument whether it changed since the previous composition.
    @JvmStatic
    fun AppButton(onClick: () -> Unit, modifier: UiModifier, padding: PaddingSpec?, enabled: Boolean, content: ContentLambda, composer: UiComposer, changed: Int, defaultsChanged: Int) {
        val impl = composer.startRestartGroup(-533593915)
        var i: Int
        // Only arguments whose slot the caller left at 0 are compared here; a slot the caller
        // already filled is kept as is.
        if (changed and 6 == 0) {
            i = (if (impl.changedInstance(onClick)) 4 else 2) or changed
        } else {
            i = changed
        }
        if (changed and 48 == 0) {
            i = i or (if (impl.changed(modifier)) 32 else 16)
        }
        // Bit 4 of defaultsChanged means padding was omitted: its slot gets 384 so it is never
        // compared, and defaultPadding replaces it just before rendering.
        val paddingDefault = defaultsChanged and 4
        var padding1: PaddingSpec?
        if (paddingDefault != 0) {
            i = i or 384
            padding1 = padding
        } else if (changed and 384 == 0) {
            padding1 = padding
            i = i or (if (impl.changed(padding)) 256 else 128)
        } else {
            padding1 = padding
        }
        if (changed and 3072 == 0) {
            i = i or (if (impl.changedFlag(enabled)) 2048 else 1024)
        }
        if (changed and 24576 == 0) {
            i = i or (if (impl.changedInstance(content)) 16384 else 8192)
        }
        // 9363 picks bit 0 plus the unchanged bit of all five slots. With every argument
        // unchanged, i is 2|16|128|1024|8192 = 9362 and the second argument is false, while a
        // changed content (16384 instead of 8192) gives 1170 and makes it true.
        if (impl.shouldRender(i and 1, i and 9363 != 9362)) {
            if (paddingDefault != 0) {
                padding1 = defaultPadding
            }
            val fullWidth = f_2.c(modifier, 1.0f)
            val stylePadding = ButtonStyle.contentPadding
            val local: LocalValue = ColorRoles.localScheme
            // Passing 3 leaves bits 4 and 8 clear, so the palette keeps the two scheme colours
            // read here as its container and content colours.
            val colors = buttonColors((impl.consume(local) as ColorSet).accent, (impl.consume(local) as ColorSet).onAccent, impl, 3)
            // The callee's flags are rebuilt slot by slot: onClick stays in bits 1-3, enabled
            // moves from bits 10-12 to 7-9, padding shifts 15 left into bits 22-24 and content
            // into bits 28-30, matching their argument positions in render.
            val shifted = i shl 15
            ButtonFrame.render(onClick, fullWidth, enabled, null, colors, null, null, padding1, null, content, impl, (i and 14) or (i shr 3 and 896) or (29360128 and shifted) or (shifted and 1879048192), 360)
        } else {
            impl.skipGroup()
        }
        // A non-null scope gets a restart object carrying the current arguments and the original
        // flags, so the function can be called again with the same inputs; padding1 is already
        // defaultPadding when the default was applied.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = AppButtonRestart(onClick, modifier, padding1, enabled, content, changed, defaultsChanged)
        }
    }

    @JvmStatic
    fun LabelButton(label: String, modifier: UiModifier, enabled: Boolean, onClick: () -> Unit, composer: UiComposer, changed: Int) {
        val impl = composer.startRestartGroup(430644607)
        var i: Int
        if (changed and 6 == 0) {
            i = (if (impl.changed(label)) 4 else 2) or changed
        } else {
            i = changed
        }
        if (changed and 48 == 0) {
            i = i or (if (impl.changed(modifier)) 32 else 16)
        }
        // enabled never takes part in the comparison, because its slot is set to 384
        // unconditionally.
        i = i or 384
        if (changed and 3072 == 0) {
            i = i or (if (impl.changedInstance(onClick)) 2048 else 1024)
        }
        var enabled = enabled
        if (impl.shouldRender(i and 1, i and 1171 != 1170)) {
            // AppButton gets null padding with defaultsChanged 4, so it falls back to
            // defaultPadding. onClick's flags move from slot 3 down to slot 0, enabled's from slot
            // 2 up to slot 3, and 24576 fills the slot of the remembered content lambda.
            AppButton(onClick, modifier, null, true, ContentLambdas.remember(-1562375517, LabelButtonContent(label), impl), impl, (i shr 9 and 14) or 24576 or (i and 112) or (i shl 3 and 7168), 4)
            enabled = true
        } else {
            impl.skipGroup()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = LabelButtonRestart(label, modifier, enabled, onClick, changed, 0)
        }
    }

    @JvmStatic
    fun SecondaryButton(modifier: UiModifier, label: String, padding: PaddingSpec?, enabled: Boolean, onClick: () -> Unit, composer: UiComposer, changed: Int) {
        val impl = composer.startRestartGroup(1675160329)
        var i: Int
        if (changed and 6 == 0) {
            i = (if (impl.changed(modifier)) 4 else 2) or changed
        } else {
            i = changed
        }
        if (changed and 48 == 0) {
            i = i or (if (impl.changed(label)) 32 else 16)
        }
        // 3456 is 384 + 3072, filling the padding and enabled slots so neither is compared.
        i = i or 3456
        if (changed and 24576 == 0) {
            i = i or (if (impl.changedInstance(onClick)) 16384 else 8192)
        }
        val padding1: PaddingSpec?
        var enabled = enabled
        if (impl.shouldRender(i and 1, i and 9363 != 9362)) {
            val content = ContentLambdas.remember(465067109, LabelContent(label, 0), impl)
            val chosen: FixedPadding = defaultPadding
            // defaultPadding is passed directly with defaultsChanged 0, so AppButton compares it
            // like any other argument; onClick moves from slot 4 to slot 0 and modifier from slot
            // 0 to slot 1.
            AppButton(onClick, modifier, chosen, true, content, impl, (i shr 12 and 14) or 24576 or (i shl 3 and 112) or (i and 896) or (i and 7168), 0)
            padding1 = chosen
            enabled = true
        } else {
            impl.skipGroup()
            padding1 = padding
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = SecondaryButtonRestart(modifier, label, padding1, enabled, onClick, changed)
        }
    }

    @JvmStatic
    fun ColoredButton(onClick: () -> Unit, modifier: UiModifier, padding: PaddingSpec?, colors: ButtonPalette, outline: Outline?, enabled: Boolean, content: ContentLambda, composer: UiComposer, changed: Int) {
        val impl = composer.startRestartGroup(502701988)
        var i: Int
        if (changed and 6 == 0) {
            i = (if (impl.changedInstance(onClick)) 4 else 2) or changed
        } else {
            i = changed
        }
        if (changed and 48 == 0) {
            i = i or (if (impl.changed(modifier)) 32 else 16)
        }
        i = i or 384
        if (changed and 3072 == 0) {
            i = i or (if (impl.changed(colors)) 2048 else 1024)
        }
        if (changed and 24576 == 0) {
            i = i or (if (impl.changed(outline)) 16384 else 8192)
        }
        if (changed and 196608 == 0) {
            i = i or (if (impl.changedFlag(enabled)) 131072 else 65536)
        }
        if (changed and 1572864 == 0) {
            i = i or (if (impl.changedInstance(content)) 1048576 else 524288)
        }
        // In the render check that follows, 599187 adds the unchanged bits of slots 5 and 6 (65536
        // and 524288) to the five-slot mask used in AppButton.
        val padding1: PaddingSpec?
        if (impl.shouldRender(i and 1, i and 599187 != 599186)) {
            impl.startDefaults()
            // When bit 0 of changed is set and defaultsInvalid is false, the defaults group is
            // skipped and the caller's padding is kept; otherwise padding is compactPadding
            // whatever was passed.
            if (changed and 1 != 0 && !impl.defaultsInvalid()) {
                impl.skipGroup()
                padding1 = padding
            } else {
                padding1 = compactPadding
            }
            impl.endDefaults()
            // Each slot moves to its position in render: enabled from slot 5 to 2, colors from 3
            // to 4, outline from 4 to 6, padding from 2 to 7 and content from 6 to 9, while
            // onClick and modifier keep bits 1-6 (mask 126).
            ButtonFrame.render(onClick, modifier, enabled, null, colors, null, outline, padding1, null, content, impl, (i and 126) or (i shr 9 and 896) or (i shl 3 and 57344) or ((i shl 6) and 3670016) or (i shl 15 and 29360128) or (i shl 9 and 1879048192), 296)
        } else {
            impl.skipGroup()
            padding1 = padding
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = ColoredButtonRestart(onClick, modifier, padding1, colors, outline, enabled, content, changed)
        }
    }

    @JvmStatic
    fun StyledLabelButton(label: String, modifier: UiModifier, colors: ButtonPalette, padding: Outline?, enabled: Boolean, onClick: () -> Unit, composer: UiComposer, changed: Int, defaultsChanged: Int) {
        val impl = composer.startRestartGroup(-605890244)
        var i: Int
        if (changed and 6 == 0) {
            i = (if (impl.changed(label)) 4 else 2) or changed
        } else {
            i = changed
        }
        // Bit 2 of defaultsChanged marks modifier as omitted, and the defaults block then replaces
        // it with UiModifier.Empty.
        val modifierDefault = defaultsChanged and 2
        var modifier1: UiModifier
        if (modifierDefault != 0) {
            i = i or 48
            modifier1 = modifier
        } else if (changed and 48 == 0) {
            modifier1 = modifier
            i = i or (if (impl.changed(modifier)) 32 else 16)
        } else {
            modifier1 = modifier
        }
        // colors is never compared; an unset slot is only marked as unchanged (128).
        if (changed and 384 == 0) {
            i = i or 128
        }
        i = i or 27648
        if (changed and 196608 == 0) {
            i = i or (if (impl.changedInstance(onClick)) 131072 else 65536)
        }
        val colors1: ButtonPalette
        val padding1: Outline?
        var enabled = enabled
        if (impl.shouldRender(i and 1, i and 74899 != 74898)) {
            impl.startDefaults()
            val i6: Int
            if (changed and 1 != 0 && !impl.defaultsInvalid()) {
                impl.skipGroup()
                colors1 = colors
                padding1 = padding
                // Clearing the colors slot (896) leaves it 0 in the flags handed to ColoredButton,
                // so that call compares colors itself.
                i6 = i and 896.inv()
            } else {
                if (modifierDefault != 0) {
                    modifier1 = UiModifier.Empty
                }
                val stylePadding = ButtonStyle.contentPadding
                // 15 sets bits 4 and 8, so the two zero arguments are ignored and the palette uses
                // the scheme's accent and its content colour throughout.
                colors1 = buttonColors(0L, 0L, impl, 15)
                i6 = i and 896.inv()
                enabled = true
                padding1 = null
            }
            impl.endDefaults()
            val content = ContentLambdas.remember(1617655407, StyledLabelContent(label), impl)
            val shifted = i6 shl 3
            // onClick moves from slot 5 to 0, padding from slot 3 to 4 (the outline position) and
            // enabled from 4 to 5; 1572864 fills the content slot for the remembered lambda.
            ColoredButton(onClick, modifier1, null, colors1, padding1, enabled, content, impl, (i6 shr 15 and 14) or 1572864 or (i6 and 112) or (57344 and shifted) or (shifted and 458752))
        } else {
            impl.skipGroup()
            colors1 = colors
            padding1 = padding
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = StyledLabelButtonRestart(label, modifier1, colors1, padding1, enabled, onClick, changed, defaultsChanged)
        }
    }

    // Bits 4 and 8 of `changed` select the theme colours instead of the given ones.
    @JvmStatic
    fun buttonColors(container: Long, content: Long, composer: UiComposer, changed: Int): ButtonPalette {
        val stylePadding = ButtonStyle.contentPadding
        val accent = (composer.consume(ColorRoles.localScheme) as ColorSet).accent
        val onAccent = ColorRoles.contentColorFor(accent, composer)
        // The first two palette entries are always the scheme colours; only the last two depend on
        // the flags, so changed 4 gives (accent, onAccent, accent, content).
        val first = if (changed and 4 != 0) accent else container
        val second = if (changed and 8 != 0) onAccent else content
        return ButtonPalette(accent, onAccent, first, second)
    }
}
