/*
 * Recomposition callback that calls Buttons.ColoredButton again with everything it captured: the
 * callback, modifier, layout scope, button colors, border spec, enabled flag and composable
 * content. It ignores the value of the incoming flags, though a null or non-Integer argument still
 * throws when unboxed.
 */
package app.ui;

import modifiers.Modifier;

import functions.CallbackFunction;
import functions.Function2;

import layout.LayoutScope;

import material.ButtonColors;

import app.render.BorderStrokeSpec;

import lambdas.ComposableLambda;

import runtime.Composer;

import lang.Unit;

import helpers.IntUtils;

public final class SliderLambda implements Function2
{
  public final CallbackFunction onValueChange;
  public final Modifier modifier;
  public final LayoutScope colors;
  public final ButtonColors sliderColors;
  public final BorderStrokeSpec interaction;
  public final boolean enabled;
  public final ComposableLambda thumb;
  public final int changed;

  public SliderLambda(CallbackFunction onValueChange, Modifier modifier, LayoutScope colors, ButtonColors sliderColors, BorderStrokeSpec interaction, boolean enabled, ComposableLambda thumb, int changed)
  {
    this.onValueChange = onValueChange;
    this.modifier = modifier;
    this.colors = colors;
    this.sliderColors = sliderColors;
    this.interaction = interaction;
    this.enabled = enabled;
    this.thumb = thumb;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    ((Integer)flags).intValue();
    // Sets bit 0 of the stored changed flags before IntUtils.updateChangedFlags, so 0 becomes 1;
    // the field keeps its stored value for later calls.
    int changed = IntUtils.updateChangedFlags(this.changed | 1);
    ComposableLambda thumb = this.thumb;
    Buttons.ColoredButton(
        onValueChange,
        modifier,
        colors,
        sliderColors,
        interaction,
        enabled,
        thumb,
        current,
        changed
    );
    return Unit.INSTANCE;
  }
}
