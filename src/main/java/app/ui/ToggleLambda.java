/*
 * Recomposition callback that reruns Buttons.SecondaryButton with the captured modifier, text,
 * layout scope, enabled flag and click callback, whatever flags value arrives.
 */
package app.ui;

import modifiers.Modifier;

import functions.CallbackFunction;
import functions.Function2;

import layout.LayoutScope;

import runtime.Composer;

import lang.Unit;

import helpers.IntUtils;

public final class ToggleLambda implements Function2
{
  public final Modifier modifier;
  public final String text;
  public final LayoutScope style;
  public final boolean enabled;
  public final CallbackFunction onClick;
  public final int changed;

  public ToggleLambda(Modifier modifier, String text, LayoutScope style, boolean enabled, CallbackFunction onClick, int changed)
  {
    this.modifier = modifier;
    this.text = text;
    this.style = style;
    this.enabled = enabled;
    this.onClick = onClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    ((Integer)flags).intValue();
    // Forces bit 0 of the stored flags on before IntUtils.updateChangedFlags, so 10 is passed as
    // 11; the stored field is not modified.
    int changed = IntUtils.updateChangedFlags(this.changed | 1);
    Buttons.SecondaryButton(
        modifier,
        text,
        style,
        enabled,
        onClick,
        current,
        changed
    );
    return Unit.INSTANCE;
  }
}
