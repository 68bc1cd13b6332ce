/*
 * Emits one tab entry per picker tab. It reads the tab list from ImagePickerUi.mainDispatcher,
 * marks the entry whose position equals selectedIndex, and colors each entry from the current
 * color scheme local. Each entry gets a click action that reports its position to onSelect. Click
 * actions are cached in the composer and rebuilt only when onSelect or the index changes.
 */
package app.compose;

import g0.m0_2;
import g0.n0_2;
import g0.s3_2;

import k0.t1_2;

public final class ListItemsLambda implements Md.p_2 {
   public final int selectedIndex;
   public final Md.l_2 onSelect;

   public ListItemsLambda(Md.l_2 onSelect, int selectedIndex) {
      this.selectedIndex = selectedIndex;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      k0.k_2 $composer = (k0.k_2)rawComposer;
      int arg = (Integer)rawChanged;
      // When the composer reports that this group can be skipped, I() skips it and no tabs are
      // emitted.
      if (!$composer.q(arg & 1, (arg & 3) != 2)) {
         $composer.I();
      } else {
         lf.d_2 tabs = (lf.d_2)ImagePickerUi.mainDispatcher.getValue();
         int index = 0;

         for (int count = tabs.size(); index < count; index++) {
            PickerTab tab = (PickerTab)tabs.get(index);
            // A selectedIndex outside the list, such as -1, leaves every tab unselected.
            boolean selected = index == this.selectedIndex;
            t1_2 colorsLocal = n0_2.a_5;
            long containerColor = ((m0_2)$composer.l(colorsLocal)).s;
            long contentColor = ((m0_2)$composer.l(colorsLocal)).a;
            // Tags each tab's modifier with that tab's key.
            w0.i_2 modifier = androidx.compose.ui.platform.d_2.a(w0.i_2.a_2.b, tab.key);
            boolean changed = $composer.O(this.onSelect) | $composer.d(index);
            Object action = $composer.B();
            // The marker k0.k_2.a_2.a means no action has been cached yet at this point.
            if (changed || action == k0.k_2.a_2.a) {
               action = new SelectIndexAction(this.onSelect, index);
               $composer.r(action);
            }

            s3_2.a(
               selected,
               (Md.a_2)action,
               modifier,
               false,
               contentColor,
               containerColor,
               null,
               s0.e_2.b(-126722404, new TabContent(tab), $composer),
               $composer,
               12582912
            );
         }
      }

      return xd.F_2.a;
   }
}
