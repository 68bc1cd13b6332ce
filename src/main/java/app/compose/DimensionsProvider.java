/*
 * Supplies values by kind: the picker tabs, a configured Ff.M_2 instance, a serial descriptor, the
 * language entries, a call into app.ui.records.Q_2, and e5.b_2.a. Kinds 2 and 6 always throw
 * IllegalStateException naming a value that an enclosing provider is expected to supply.
 */
package app.compose;

import Sf.g0_2;

import app.convert.Language;

public final class DimensionsProvider implements Md.a_2 {
   public final int kind;

   public DimensionsProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Photos comes first at position 0 and folders second.
            return lf.a_2.a(new PickerTab[]{PickerTab.PhotosTab.PHOTOS, PickerTab.FoldersTab.FOLDERS});
         case 1:
            // Both static calls configure the builder before build is called, and the built value
            // is then wrapped in Ff.M_2.
            Ff.M_2.a_2 builder = new Ff.M_2.a_2(new Hf.d_2(0));
            Ff.l_2.d_2.x(builder);
            Ff.l_2.d_2.w(builder);
            xd.F_2 units = xd.F_2.a;
            return new Ff.M_2(builder.build());
         case 2:
            throw new IllegalStateException("AppDimentions must be provided");
         case 3:
            Qf.e_2[] typeParameters = new Qf.e_2[0];
            // Builds the descriptor only when if_.t_2.n0 returns false for the serial name;
            // otherwise it throws the blank-name error below.
            if (!if_.t_2.n0("kotlinx.datetime.TimeBased")) {
               Qf.a_2 descriptor = new Qf.a_2("kotlinx.datetime.TimeBased");
               g0_2 longSerializer = g0_2.a;
               // Registers the single element nanoseconds, described by g0_2.b, before the
               // descriptor's element count is read below.
               descriptor.a("nanoseconds", g0_2.b, yd.u_2.b, false);
               xd.F_2 done = xd.F_2.a;
               return new Qf.f_2(
                  "kotlinx.datetime.TimeBased",
                  Qf.k_2.a_2.a,
                  descriptor.c.size(),
                  yd.m_2.i0(typeParameters),
                  descriptor
               );
            }
            throw new IllegalArgumentException("Blank serial names are prohibited");
         case 4:
            return lf.a_2.c(Language.getEntries());
         case 5:
            return app.ui.records.Q_2.a(1);
         case 6:
            throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
         default:
            return e5.b_2.a;
      }
   }
}
