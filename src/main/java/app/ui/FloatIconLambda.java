/*
 * Recomposition callback that reruns Surfaces.ClickableTextSurface with its captured modifier,
 * text, icon size and click callback. It ignores the value of the incoming flags.
 */
package app.ui;

import modifiers.Modifier;

import functions.CallbackFunction;
import functions.Function2;

import runtime.Composer;

import lang.Unit;

import helpers.IntUtils;

public final class FloatIconLambda implements Function2
{
  public final Modifier modifier;
  public final String text;
  public final float iconSize;
  public final CallbackFunction onClick;
  public final int changed;

  public FloatIconLambda(Modifier modifier, String text, float iconSize, CallbackFunction onClick, int changed)
  {
    this.modifier = modifier;
    this.text = text;
    this.iconSize = iconSize;
    this.onClick = onClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    ((Integer)flags).intValue();
    // ORing with 1 sets bit 0 before IntUtils.updateChangedFlags, so 2 becomes 3, and an already
    // odd value such as 3 stays 3.
    int changed = IntUtils.updateChangedFlags(this.changed | 1);
    Surfaces.ClickableTextSurface(
        modifier,
        text,
        iconSize,
        onClick,
        current,
        changed
    );
    return Unit.INSTANCE;
  }
}
