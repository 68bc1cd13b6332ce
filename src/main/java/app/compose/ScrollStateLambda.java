/*
 * Composes the picker's bottom sheet from the current picker state and pager. It chooses which
 * select-all flag to show from the pager's page. It then builds three callbacks and caches each in
 * the composer, so later compositions reuse it while its inputs are unchanged. Finally it passes
 * the callbacks with the color scheme to ImagePickerBottomSheet. The three cache lookups run in
 * the same sequence on every composition, which is how each cached value stays matched to its
 * callback.
 */
package app.compose;

import M.d_2;

import app.render.LazyValueThunk;

import g0.G0_2;

public final class ScrollStateLambda implements Md.p_2 {
   public final d_2 scrollState;
   public final ImagePickerState state;
   public final G0_2 colorScheme;
   public final boolean enabled;

   public ScrollStateLambda(d_2 scrollState, ImagePickerState state, G0_2 colorScheme, boolean enabled) {
      this.scrollState = scrollState;
      this.state = state;
      this.colorScheme = colorScheme;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object rawComposer, Object rawChanged) {
      k0.k_2 $composer = (k0.k_2)rawComposer;
      int arg = (Integer)rawChanged;
      if (!$composer.q(arg & 1, (arg & 3) != 2)) {
         $composer.I();
      } else {
         d_2 pagerState = this.scrollState;
         boolean allSelected;
         // Page 0 shows the whole-selection flag; any other page shows the current folder's flag.
         if (pagerState.k() == 0) {
            allSelected = this.state.isSelectedAll;
         } else {
            allSelected = this.state.currentFolderSelected;
         }

         ImagePickerState pickerState = this.state;
         boolean visualSelected = pickerState.isVisualSelected;
         boolean stateChanged = $composer.O(pickerState);
         Object firstCached = $composer.B();
         Object empty = k0.k_2.a_2.a;
         // A new LayoutModifier is made only when pickerState differs from the last composition or
         // nothing was cached yet.
         if (stateChanged || firstCached == empty) {
            firstCached = new LayoutModifier(pickerState, 0);
            $composer.r(firstCached);
         }

         Md.a_2 firstAction = (Md.a_2)firstCached;
         boolean enabled = this.enabled;
         // Uses | rather than ||, so all three checks run and record their inputs even after an
         // earlier one already reports a change.
         boolean inputsChanged = $composer.b(enabled) | $composer.O(pickerState) | $composer.O(pagerState);
         Object secondCached = $composer.B();
         if (inputsChanged || secondCached == empty) {
            secondCached = new SelectAllToggle(enabled, pickerState, pagerState);
            $composer.r(secondCached);
         }

         Md.a_2 secondAction = (Md.a_2)secondCached;
         boolean stateChangedAgain = $composer.O(pickerState);
         Object thirdCached = $composer.B();
         if (stateChangedAgain || thirdCached == empty) {
            thirdCached = new LazyValueThunk(pickerState, 1);
            $composer.r(thirdCached);
         }

         // Passes null as the modifier and 0 as the changed flags.
         ImagePickerUi.ImagePickerBottomSheet(null, this.colorScheme, allSelected, visualSelected, firstAction, secondAction, (Md.a_2)thirdCached, $composer, 0);
      }

      return xd.F_2.a;
   }
}
