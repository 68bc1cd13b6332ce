/*
 * Row-scoped composable body that takes the receiver, composer and change flags and draws nothing.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class BoxContentLambda : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        receiver: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Empty row content.
    }

}
