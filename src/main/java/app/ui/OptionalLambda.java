/*
 * Two callbacks are selected by type: type 0 shows a label derived from an optional start time,
 * and any other type renders the top bar. Both run only when the composer asks for work and skip
 * otherwise. Both cache the callback object they create, so it is rebuilt only when its input
 * changes or the cache is empty.
 */
package app.ui;

import material.MaterialColors;
import material.MaterialColorsLocal;
import material.MaterialTheme;
import material.MaterialThemeLocal;

import functions.CallbackFunction;
import functions.Function2;

import runtime.Composer;

import lang.Unit;

import platform.compat.Color2;

import state.Labels;

import topbar.TopBarKt;
import topbar.TopBarState;

import actions.StateCallback;

/**
 * Two composable callbacks merged into one class; {@link #type} selects the behaviour.
 */
public final class OptionalLambda implements Function2
{
  public final int type;
  public final Object value;

  public OptionalLambda(Object value, int type)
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
      // The default label is written first, but Java matches case 0 regardless of order, so only
      // type 0 reaches the label branch.
      default:
        current = (Composer)composer;
        if (current.shouldRun(((Integer)flags).intValue() & 1, (((Integer)flags).intValue() & 3) != 2)) {
          TopBarState topBarState = (TopBarState) this.value;
          boolean check = current.changed(topBarState);
          Object customSelector = current.getCached();
          if (check || customSelector == Composer.Companion.ComposerEmpty) {
            customSelector = new StateCallback(topBarState, 2);
            // The StateCallback is cached per topBarState, so TopBar receives the same callback
            // instance until the state object changes.
            current.setCached(customSelector);
          }
          TopBarKt.TopBar((CallbackFunction) customSelector, current, 0);
        } else {
          current.skip();
        }
        return Unit.INSTANCE;
      case 0:
        current = (Composer)composer;
        if (current.shouldRun(((Integer)flags).intValue() & 1, (((Integer)flags).intValue() & 3) != 2)) {
          Long startTime = (Long) value;
          // A null start time yields an empty group under its own key, which keeps the group
          // structure consistent between the two states.
          if (startTime != null) {
            current.startGroup(833887327);
            boolean check = current.changed(startTime);

            Object customSelector = current.getCached();
            if (check || customSelector == Composer.Companion.ComposerEmpty) {
              // The supplier is recreated whenever startTime changes, so Labels.remember sees a
              // new callback for each new time.
              customSelector = new SafeInvokeSupplier(startTime, 0);
              current.setCached(customSelector);
            }
            // The text color is the theme's text color at 0.69 alpha, and the label style comes
            // from the theme.
            LabelText.renderLabel(
                Labels.remember((CallbackFunction) customSelector, current),
                Color2.withAlpha(0.69F, ((MaterialColors)current.read(MaterialColorsLocal.LOCAL)).textColor),
                Color2.DEFAULT,
                ((MaterialTheme)current.read(MaterialThemeLocal.LOCAL)).labelStyle,
                current,
                384,
                0
            );
          } else {
            current.startGroup(831865259);
          }
          current.endGroup();
        } else {
          current.skip();
        }
        return Unit.INSTANCE;
    }
  }
}
