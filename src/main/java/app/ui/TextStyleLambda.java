/*
 * Recomposition callback that calls Surfaces.TextSurface again with the captured modifier, text,
 * foreground and background colors, shape and both paddings. The incoming flags are only unboxed:
 * they affect nothing, except that a null argument throws NullPointerException.
 */
package app.ui;

import modifiers.Modifier;

import functions.Function2;

import runtime.Composer;

import lang.Unit;

import platform.compat.Shape;

import helpers.IntUtils;

public final class TextStyleLambda implements Function2
{
  public final Modifier modifier;
  public final String text;
  public final long color;
  public final long backgroundColor;
  public final Shape style;
  public final float horizontalPadding;
  public final float verticalPadding;
  public final int changed;
  public final int defaultFlags;

  public TextStyleLambda(Modifier modifier, String text, long color, long backgroundColor, Shape style, float horizontalPadding, float verticalPadding, int changed, int defaultFlags)
  {
    this.modifier = modifier;
    this.text = text;
    this.color = color;
    this.backgroundColor = backgroundColor;
    this.style = style;
    this.horizontalPadding = horizontalPadding;
    this.verticalPadding = verticalPadding;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    ((Integer)flags).intValue();
    // Bit 0 is set on the changed flags before IntUtils.updateChangedFlags, so 12 becomes 13;
    // defaultFlags goes to TextSurface unchanged.
    int changed = IntUtils.updateChangedFlags(this.changed | 1);
    float verticalPadding = this.verticalPadding;
    int defaultFlags = this.defaultFlags;
    Surfaces.TextSurface(
        modifier,
        text,
        color,
        backgroundColor,
        style,
        horizontalPadding,
        verticalPadding,
        current,
        changed,
        defaultFlags
    );
    return Unit.INSTANCE;
  }
}
