/*
 * Draws a tinted icon inside a composer group when enabled, or an empty group otherwise, and skips
 * the call when the composer reports no work.
 */
package app.ui;

import res.ResourcePainter;

import painter.Painter;

import material.IconKt;

import modifiers.Modifier;

import functions.Function2;

import runtime.Composer;

import lang.Unit;

public final class CircularIndicatorLambda implements Function2
{
  public final boolean enabled;
  public final long color;

  public CircularIndicatorLambda(boolean enabled, long color)
  {
    this.enabled = enabled;
    this.color = color;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    if (current.shouldRun(((Integer)flags).intValue() & 1, (((Integer)flags).intValue() & 3) != 2)) {
      // Each branch opens a group under its own key and the shared endGroup closes it, so the two
      // layouts stay distinct groups when enabled flips.
      if (enabled) {
        current.startGroup(18869164);
        Painter painter = ResourcePainter.load(current, 2131230980);
        Modifier modifier = androidx.compose.foundation.layout.e_2.h(Modifier.Companion.INSTANCE, 4);
        long color = this.color;
        IconKt.Icon(painter, null, modifier, color, current, 432, 0);
      } else {
        current.startGroup(16669342);
      }
      current.endGroup();
    } else {
      current.skip();
    }
    return Unit.INSTANCE;
  }
}
