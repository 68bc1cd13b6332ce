/*
 * Holds five no-argument callbacks selected by kind, each casting the stored target. Kind 0 sums
 * the size field of the picker's selected images, 1 hands a host fragment to a static helper
 * instance, 2 wraps a feature object, and 3 posts the Continue event. Any other kind turns the
 * picked custom resolution into text for B0.g_2.u.
 */
package app.compose;

import app.compressor.ui.ResolutionPicker;

import app.convert.Image2;

import app.convert.PageSize2;

import app.ui.sections.ConvertEvent;

import app.ui.sections.ConvertPhotoFormatState;

import app.ui2.HostFragment;

public final class CollectAction implements Md.a_2 {
   public final int kind;
   public final Object target;

   public CollectAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Accumulates in a long, so an empty selection returns 0.
            long sum = 0L;

            for (Object picture : ((ImagePickerState)this.target).selectedImages) {
               sum += ((Image2)picture).size;
            }

            return sum;
         case 1:
            HostFragment fragment = (HostFragment)this.target;
            fragment.getClass();
            com.zipoapps.premiumhelper.b_2.O.getClass();
            com.zipoapps.premiumhelper.b_2.a_2.a().k(fragment);
            return xd.F_2.a;
         case 2:
            P5.b_2 phFeature = (P5.b_2)this.target;
            return new P5.b_2.b(phFeature);
         case 3:
            ((ConvertPhotoFormatState)this.target).eventSink.invoke(ConvertEvent.Continue.INSTANCE);
            return xd.F_2.a;
         default:
            PageSize2.Custom selectedResolution = ((ResolutionPicker)this.target).resolution;
            // A null resolution becomes an empty string, so B0.g_2.u never receives null. A Custom
            // with value 1080 gives "1080".
            String value = selectedResolution != null ? Integer.valueOf(selectedResolution.value).toString() : null;
            if (value == null) {
               value = "";
            }

            return B0.g_2.u(value);
      }
   }
}
