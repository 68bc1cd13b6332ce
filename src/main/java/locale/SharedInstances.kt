/*
 * Holds a single e0_2 instance, created on first access with c set to a new k_2.
 */
package locale

import A0.k_2
import G4.e0_2

public object SharedInstances {
    @JvmField
    public val shared: e0_2 = e0_2().apply {
        c = k_2()
    }
}
