/*
 * Supplies defaults by kind. Kind 0 gives the size of the list held in
 * ImagePickerUi.mainDispatcher, 1 throws because no WindowSizeClass was supplied, and 2 reads
 * e0_2.a and returns null. Any other kind builds the resolution options.
 */
package app.compose;

import b0.e0_2;

import app.convert.PageSize2;

public final class DefaultsProvider implements Md.a_2 {
   public final int kind;

   public DefaultsProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ((lf.d_2)ImagePickerUi.mainDispatcher.getValue()).size();
         case 1:
            throw new IllegalStateException("WindowSizeClass must be provided");
         case 2:
            k0.O_2 local = e0_2.a;
            return null;
         default:
            // Builds the option list in the order written: five scale factors followed by the
            // unscaled Original entry last.
            return lf.a_2.a(
               new PageSize2[]{
                  new PageSize2.Scaled(0.75F),
                  new PageSize2.Scaled(0.5F),
                  new PageSize2.Scaled(0.33F),
                  new PageSize2.Scaled(0.4F),
                  new PageSize2.Scaled(0.25F),
                  PageSize2.Original.INSTANCE
               }
            );
      }
   }
}
