/*
 * Recomposition callback that reruns Controls.ChipButton with the captured modifier, enabled flag,
 * label, click callback, text style and switch colors. The value of the incoming flags is unboxed
 * and then discarded, but a null argument still throws NullPointerException.
 */
package app.ui;

import modifiers.Modifier;

import functions.CallbackFunction;
import functions.Function2;

import text.TextStyle;

import material.SwitchColors;

import runtime.Composer;

import lang.Unit;

import helpers.IntUtils;

public final class StyledButtonLambda implements Function2
{
  public final Modifier modifier;
  public final boolean enabled;
  public final String label;
  public final CallbackFunction onClick;
  public final TextStyle shape;
  public final SwitchColors colors;
  public final int changed;
  public final int defaultFlags;

  public StyledButtonLambda(Modifier modifier, boolean enabled, String label, CallbackFunction onClick, TextStyle shape, SwitchColors colors, int changed, int defaultFlags)
  {
    this.modifier = modifier;
    this.enabled = enabled;
    this.label = label;
    this.onClick = onClick;
    this.shape = shape;
    this.colors = colors;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    ((Integer)flags).intValue();
    // Bit 0 is set on the stored flags before IntUtils.updateChangedFlags, so 2 becomes 3;
    // defaultFlags is forwarded untouched.
    int changed = IntUtils.updateChangedFlags(this.changed | 1);
    SwitchColors colors = this.colors;
    int defaultFlags = this.defaultFlags;
    Controls.ChipButton(
        modifier,
        enabled,
        label,
        onClick,
        shape,
        colors,
        current,
        changed,
        defaultFlags
    );
    return Unit.INSTANCE;
  }
}
