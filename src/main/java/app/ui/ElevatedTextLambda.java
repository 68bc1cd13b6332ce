/*
 * Recomposition callback that calls Surfaces.LabelSurface again with the captured modifier, text,
 * color and size. The incoming flags are only unboxed, so a null argument throws
 * NullPointerException.
 */
package app.ui;

import modifiers.Modifier;

import functions.Function2;

import runtime.Composer;

import lang.Unit;

import helpers.IntUtils;

public final class ElevatedTextLambda implements Function2
{
  public final Modifier modifier;
  public final String text;
  public final long color;
  public final float size;
  public final int changedFlags;
  public final int defaultFlags;

  public ElevatedTextLambda(Modifier modifier, String text, long color, float size, int changedFlags, int defaultFlags)
  {
    this.modifier = modifier;
    this.text = text;
    this.color = color;
    this.size = size;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    ((Integer)flags).intValue();
    // Only the changed flags get bit 0 set, so 4 becomes 5; defaultFlags is passed through
    // unchanged.
    int changed = IntUtils.updateChangedFlags(changedFlags | 1);
    Surfaces.LabelSurface(
        modifier,
        text,
        color,
        size,
        current,
        changed,
        defaultFlags
    );
    return Unit.INSTANCE;
  }
}
