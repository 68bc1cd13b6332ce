/*
 * Binds one position to the onSelect callback. Invoking it passes that index and returns the unit
 * value.
 */
package app.compose;

public final class SelectIndexAction implements Md.a_2 {
   public final Md.l_2 onSelect;
   public final int index;

   public SelectIndexAction(Md.l_2 onSelect, int index) {
      this.onSelect = onSelect;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      this.onSelect.invoke(this.index);
      return xd.F_2.a;
   }
}
