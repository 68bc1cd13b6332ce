/*
 * Renders a switch, a spacer and a text label in that order, or calls skip when the composer
 * reports no work. The switch gets a cached ActionLambda wrapper around the change callback. The
 * label's modifier is built from the same state and from the unwrapped callback.
 */
package app.ui;

import functions.CallbackFunction;
import functions.Function1;
import functions.Function2;

import interaction.SwitchState;

import material.MaterialDivider;
import material.SwitchColors;
import material.SwitchKt;

import text.TextStyle;

import modifiers.Modifier;

import runtime.Composer;

import lang.Unit;

import spacing.Spacer;

import gestures.Modifiers;

public final class SwitchLambda implements Function2
{
  public final boolean enabled;
  public final CallbackFunction onCheckedChange;
  public final SwitchColors colors;
  public final SwitchState state;
  public final String label;
  public final TextStyle modifier;

  public SwitchLambda(boolean enabled, CallbackFunction onCheckedChange, SwitchColors colors, SwitchState state, String label, TextStyle modifier)
  {
    this.enabled = enabled;
    this.onCheckedChange = onCheckedChange;
    this.colors = colors;
    this.state = state;
    this.label = label;
    this.modifier = modifier;
  }

  @Override
  public final Object invoke(Object composer, Object flags) {
    Composer current = (Composer)composer;
    if (current.shouldRun(((Integer)flags).intValue() & 1, (((Integer)flags).intValue() & 3) != 2)) {
      CallbackFunction onCheckedChange = this.onCheckedChange;
      // The wrapper is rebuilt only when onCheckedChange changes or nothing is cached, so the
      // Switch receives a stable Function1 between reruns.
      boolean check = current.changed(onCheckedChange);
      Object customSelector = current.getCached();
      if (check || customSelector == Composer.Companion.ComposerEmpty) {
        customSelector = new ActionLambda(onCheckedChange, 0);
        current.setCached(customSelector);
      }
      SwitchKt.Switch(
          enabled,
          (Function1)customSelector,
          null,
          false,
          colors,
          state,
          current,
          196608
      );
      Spacer.render(current, androidx.compose.foundation.layout.f_2.o(Modifier.Companion.INSTANCE, 8));
      // Modifiers.toggleable receives the raw callback, not the cached wrapper.
      Modifier modifier = Modifiers.toggleable(state, onCheckedChange);
      TextStyle textStyle = this.modifier;
      // Only the label, modifier and text style carry captured values; the other positions receive
      // null, 0, 0L or false along with the trailing integers.
      MaterialDivider.render(label, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, current, 0, 0, 65532);
    } else {
      current.skip();
    }
    return Unit.INSTANCE;
  }
}
