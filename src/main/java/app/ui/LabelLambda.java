/*
 * Three callbacks are selected by type. Type 0 shows a formatted label for an optional count, type
 * 1 shows an icon button whose click runs the captured callback, and any other type moves one edge
 * of a crop rectangle. The first two follow the composer's run-or-skip pattern. The crop branch
 * instead reads its arguments as a Boolean axis flag and a Float delta.
 */
package app.ui;

import material.MaterialTheme;
import material.MaterialThemeLocal;

import functions.CallbackFunction;
import functions.Function2;

import runtime.Composer;

import lang.Unit;

import platform.compat.Color2;
import platform.compat.ColorFactory;
import platform.compat.StringResources;

import icons.Icons;

import text.TextStyle;

import app.crop.CropState;

import state.CropRect;

/**
 * Three callbacks merged into one class; {@link #type} selects the behaviour.
 */
public final class LabelLambda implements Function2
{
  public final int type;
  public final Object value;

  public LabelLambda(Object value, int type)
  {
    this.type = type;
    this.value = value;
  }

  @Override
  public final Object invoke(Object composer, Object flags)
  {
    Composer current;
    switch (type)
    {
      case 0:
        current = (Composer)composer;
        final int changedFlags = (Integer)flags;
        if (current.shouldRun(changedFlags & 1, (changedFlags & 3) != 2))
        {
          Integer people = (Integer) value;

          // A null count still opens and closes an empty group under a different key, so the
          // composer sees a matching group in both cases.
          if (people != null)
          {
            current.startGroup(541504199);
            // The count is the only format argument passed to the string resource.
            String renderedText = StringResources.getFormatted(2131952251, new Object[]{people}, current);
            long mainColor = Color2.DEFAULT;
            TextStyle textStyle = ((MaterialTheme)current.read(MaterialThemeLocal.LOCAL)).labelStyle;
            long shadowColor = ColorFactory.fromArgb(4280361249L);
            LabelText.renderLabel(renderedText, mainColor, shadowColor, textStyle, current, 432, 0);
          }
          else
          {
            current.startGroup(539124298);
          }
          current.endGroup();
        }
        else
        {
          current.skip();
        }
        return Unit.INSTANCE;
      case 1:
        current = (Composer)composer;
        final int buttonFlags = (Integer)flags;
        if (current.shouldRun(buttonFlags & 1, (buttonFlags & 3) != 2)) {
          String contentDescription = StringResources.getString(current, 2131951721);
          // Value must be the click callback here; the content description comes from a string
          // resource.
          IconButtons.LabeledIconButton(null, Icons.defaultIcon(), contentDescription, (CallbackFunction) this.value, current, 0, 25);
        } else {
          current.skip();
        }
        return Unit.INSTANCE;
      default:
        // In this branch, the arguments are not a composer and flags: the Boolean picks the axis
        // and the Float is the delta.
        boolean affectHorizontal = (Boolean)composer;
        float value = (Float)flags;
        CropState state = ((CropState)this.value);
        if (affectHorizontal) {
          // Adds the delta to the current left edge, so left 10 with delta 2.5 gives 12.5; the
          // other branch adds it to top instead. updateCrop is called with true in both cases.
          state.updateCrop(CropRect.copy(state.getCropRect(), state.getCropRect().left + value, 0.0F, 0.0F, 0.0F, 14), true);
        } else {
          state.updateCrop(CropRect.copy(state.getCropRect(), 0.0F, state.getCropRect().top + value, 0.0F, 0.0F, 13), true);
        }
        return Unit.INSTANCE;
    }
  }
}
