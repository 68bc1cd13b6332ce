/*
 * Bundles several no-argument callbacks behind one class. The constructor stores a target and a
 * kind code, and invoke casts the target to the type that kind expects and runs the matching
 * action. Kind 0 sends the intro-finished event into the picker state's event sink. Kinds 1 and 2
 * run calls on their targets and report true, and kind 3 delegates to a static helper. Kind 4 runs
 * a locked notification pass over observer sets, and any other kind reads a revision timestamp. A
 * target of the wrong type for its kind fails with ClassCastException when invoke runs, not at
 * construction.
 */
package app.compose;

import X0.k_2;

import Xd.i_2;

import Z.h_2;

import androidx.compose.foundation.text.modifiers.b_2;

import app.convert.RevisionEntity;

import u0.u_2;

import v.L_2;

public final class ActionSwitch implements Md.a_2 {
   /**
    * Selects the branch in invoke; values 0 to 4 have their own cases and every other value falls
    * to the timestamp branch.
    */
   public final int kind;
   public final Object target;

   public ActionSwitch(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((ImagePickerState)this.target).eventSink.invoke(ImagePickerEvent.IntroFinishedEvent.INSTANCE);
            return xd.F_2.a;
         case 1:
            h_2 session = (h_2)this.target;
            session.x.p();
            return Boolean.TRUE;
         case 2:
            b_2 textNode = (b_2)this.target;
            textNode.F = null;
            k_2.f(textNode).R();
            k_2.f(textNode).P();
            X0.s_2.a(textNode);
            return Boolean.TRUE;
         case 3:
            return i_2.k((X4.c_2.a_2)this.target);
         case 4:
            u_2 state = (u_2)this.target;

            // The outer loop repeats the whole locked pass for as long as state.c() returns true
            // after it.
            do {
               // Holding state.g for the pass and setting state.c first means that reaching here
               // again while a pass runs skips the body instead of starting a nested pass.
               synchronized (state.g) {
                  if (!state.c) {
                     state.c = true;

                     try {
                        m0.c_2 map = state.f;
                        Object[] values = map.b;
                        int i = 0;

                        for (int size = map.d; i < size; i++) {
                           u_2.a_2 observer = (u_2.a_2)values[i];
                           L_2 scope = observer.g;
                           Object[] keys = scope.b;
                           long[] meta = scope.a;
                           // lastIndex is negative only when meta has fewer than two entries, and
                           // then the walk is skipped and only scope.e() runs for this observer.
                           int lastIndex = meta.length - 2;
                           if (lastIndex >= 0) {
                              int index = 0;

                              // Walk the hash set's metadata groups, visiting every occupied slot
                              while (true) {
                                 long slot = meta[index];
                                 if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
                                    // Evaluates to 8 for every group before lastIndex and to 7 for
                                    // the group at lastIndex. For example, index 2 with lastIndex
                                    // 2 gives ~0 >>> 31 = 1, so 7 slots are checked and the loop
                                    // then breaks.
                                    int bitCount = 8 - (~(index - lastIndex) >>> 31);
                                    int bitIndex = 0;

                                    do {
                                       // Each slot is one byte of the group word, shifted down
                                       // after each check. A low byte under 128 counts as
                                       // occupied, and its key sits at index*8 + bitIndex in keys.
                                       if ((slot & 255L) < 128L) {
                                          int slotIndex = (index << 3) + bitIndex;
                                          Object value = keys[slotIndex];
                                          observer.a.invoke(value);
                                       }

                                       slot >>= 8;
                                       bitIndex++;
                                    } while (bitIndex < bitCount);

                                    if (bitCount != 8) {
                                       break;
                                    }
                                 }

                                 if (index == lastIndex) {
                                    break;
                                 }

                                 index++;
                              }
                           }

                           // Runs once per observer after all its keys were passed to observer.a,
                           // whether or not any slot was occupied.
                           scope.e();
                        }
                     } finally {
                        // Resetting in finally keeps an observer that throws from leaving the flag
                        // set, which would make every later pass skip its body.
                        state.c = false;
                     }
                  }

                  xd.F_2 done = xd.F_2.a;
               }
            } while (state.c());

            return xd.F_2.a;
         default:
            Long ts = ((RevisionEntity)this.target).timestamp;
            // A missing timestamp yields 0L rather than null.
            return ts != null ? ts.longValue() : 0L;
      }
   }
}
