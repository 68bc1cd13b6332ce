/*
 * Emits one text element whose string comes from a resource looked up through L0_2.j, unless the
 * composer reports that this group can be skipped.
 */
package app.compose;

import E0.L0_2;

import g0.E3_2;

public final class TextLambda implements Md.p_2 {
   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      k0.k_2 $composer = (k0.k_2)rawComposer;
      int arg = (Integer)rawChanged;
      if (!$composer.q(arg & 1, (arg & 3) != 2)) {
         $composer.I();
      } else {
         E3_2.b(L0_2.j($composer, 2131952205), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
      }

      return xd.F_2.a;
   }
}
