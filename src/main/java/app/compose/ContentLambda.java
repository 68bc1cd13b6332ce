/*
 * Holds every argument of one ImagePickerBottomSheet call so that the composable can be run again
 * later with the same inputs. invoke ignores the incoming changed flags. It passes the stored
 * flags with bit 0 forced on, converted by Ge.x_2.s, together with the composer it receives.
 */
package app.compose;

import g0.G0_2;

public final class ContentLambda implements Md.p_2 {
   public final w0.i_2 modifier;
   public final G0_2 colorScheme;
   public final boolean enabled;
   public final boolean selected;
   public final Md.a_2 onClick;
   public final Md.a_2 onLongClick;
   public final Md.a_2 onDismiss;
   public final int changed;

   public ContentLambda(
      w0.i_2 modifier,
      G0_2 colorScheme,
      boolean enabled,
      boolean selected,
      Md.a_2 onClick,
      Md.a_2 onLongClick,
      Md.a_2 onDismiss,
      int changed
   ) {
      this.modifier = modifier;
      this.colorScheme = colorScheme;
      this.enabled = enabled;
      this.selected = selected;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onDismiss = onDismiss;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      k0.k_2 $composer = (k0.k_2)rawComposer;
      int value = (Integer)rawChanged;
      // OR-ing with 1 sets the lowest bit whatever the stored value; for example, stored 6 becomes
      // 7 and stored 7 stays 7.
      int changed = this.changed | 1;
      ImagePickerUi.ImagePickerBottomSheet(
         this.modifier, this.colorScheme, this.enabled, this.selected, this.onClick, this.onLongClick, this.onDismiss, $composer, Ge.x_2.s(changed)
      );
      return xd.F_2.a;
   }
}
