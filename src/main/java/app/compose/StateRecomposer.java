/*
 * Re-runs ImagePickerScreen with the stored state and modifier. invoke discards the incoming
 * changed flags and passes the stored ones with bit 0 set, converted by Ge.x_2.s; for example,
 * stored 0 becomes 1.
 */
package app.compose;

public final class StateRecomposer implements Md.p_2 {
   public final ImagePickerState state;
   public final w0.i_2 modifier;
   public final int changed;

   public StateRecomposer(ImagePickerState state, w0.i_2 modifier, int changed) {
      this.state = state;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      k0.k_2 composer = (k0.k_2)rawComposer;
      int arg = (Integer)rawChanged;
      int newChanged = this.changed | 1;
      ImagePickerUi.ImagePickerScreen(this.state, this.modifier, composer, Ge.x_2.s(newChanged));
      return xd.F_2.a;
   }
}
