/*
 * Draws an icon from a fixed drawable resource, with the captured text as its content description,
 * or skips when the composer reports no work.
 */
package app.ui;

import res.ResourcePainter;

import painter.Painter;

import runtime.Composer;

import functions.Function2;

import modifiers.Modifier;

import material.IconKt;

import lang.Unit;

public final class TextWithPaddingLambda implements Function2
{
  public final String text;
  public final float size;

  public TextWithPaddingLambda(String text, float size)
  {
    this.text = text;
    this.size = size;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    if (current.shouldRun(((Integer)flags).intValue() & 1, (((Integer)flags).intValue() & 3) != 2)) {
      // This is the same resource id as the type 0 branch of ArgsComposeLambda, which passes a
      // fixed 2.5 where this passes the size field.
      Painter painter = ResourcePainter.load(current, 2131230987);
      Modifier modifier = androidx.compose.foundation.layout.e_2.h(Modifier.Companion.INSTANCE, size);
      IconKt.Icon(painter, text, modifier, 0L, current, 0, 8);
    } else {
      current.skip();
    }
    return Unit.INSTANCE;
  }
}
