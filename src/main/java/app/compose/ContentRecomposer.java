/*
 * Re-runs SelectAllButton with its stored checked flag and click callback. It passes the stored
 * changed flags with bit 0 set, converted by Ge.x_2.s, and reads the second invoke argument
 * without using it.
 */
package app.compose;

public final class ContentRecomposer implements Md.p_2 {
   public final boolean checked;
   public final Md.a_2 onClick;
   public final int changed;

   public ContentRecomposer(boolean flag, Md.a_2 onClick, int changed) {
      this.checked = flag;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      k0.k_2 $composer = (k0.k_2)rawComposer;
      int arg = (Integer)rawChanged;
      int changed = this.changed | 1;
      ImagePickerUi.SelectAllButton(this.checked, this.onClick, $composer, Ge.x_2.s(changed));
      return xd.F_2.a;
   }
}
