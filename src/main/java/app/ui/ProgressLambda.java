/*
 * Recomposition callback that calls Controls.AnimatedIndicator again with the captured enabled
 * state, modifier, three colors and stroke width. The flags argument is unboxed, but its value
 * does not affect the call.
 */
package app.ui;

import modifiers.Modifier;

import functions.Function2;

import runtime.Composer;

import lang.Unit;

import helpers.IntUtils;

public final class ProgressLambda implements Function2
{
  public final boolean enabled;
  public final Modifier modifier;
  public final long color;
  public final long trackColor;
  public final long thumbColor;
  public final float strokeWidth;
  public final int changed;
  public final int changedSecond;

  public ProgressLambda(boolean enabled, Modifier modifier, long color, long trackColor, long thumbColor, float strokeWidth, int changed, int changedSecond)
  {
    this.enabled = enabled;
    this.modifier = modifier;
    this.color = color;
    this.trackColor = trackColor;
    this.thumbColor = thumbColor;
    this.strokeWidth = strokeWidth;
    this.changed = changed;
    this.changedSecond = changedSecond;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    ((Integer)flags).intValue();
    // Only the first flags word gets bit 0 set before IntUtils.updateChangedFlags, so 8 becomes 9;
    // changedSecond is forwarded exactly as stored.
    int changed = IntUtils.updateChangedFlags(this.changed | 1);
    float strokeWidth = this.strokeWidth;
    int changedSecond = this.changedSecond;
    Controls.AnimatedIndicator(
        enabled,
        modifier,
        color,
        trackColor,
        thumbColor,
        strokeWidth,
        current,
        changed,
        changedSecond
    );
    return Unit.INSTANCE;
  }
}
