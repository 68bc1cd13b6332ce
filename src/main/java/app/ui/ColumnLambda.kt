/*
 * Function2 whose kind, fixed at construction, picks one of three behaviours, and each branch
 * casts owner to the type it needs. Kind 0 and every other non-1 kind treat p1 as a Composer and
 * emit UI: either owner's content in a padded Box, or a BackButton that gets owner as its click
 * callback. Kind 1 computes a position.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class ColumnLambda(
    val owner: Any,
    val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val block: @Composable () -> Unit = {
                Box(
                    Modifier.padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 5.dp),
                    content = {
                        val refContent = owner as (Composer, Int) -> Unit
                        refContent(currentComposer, 0)
                    }
                )
                }
                (block as (Composer, Int) -> Unit)(composer, 0)
            }
            1 -> {
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                val alignment = owner as Alignment.Horizontal
                // The content width is passed as 0, so x is where a zero-width item sits within
                // size.width. With Alignment.CenterHorizontally, width 200 and left-to-right
                // layout, x is 100 and y stays 0.
                return IntOffset(alignment.align(0, size.width, layoutDirection), 0)
            }
            else -> {
                val block: @Composable () -> Unit = {
                BackButton(
                    owner as () -> Unit
                )
                }
                (block as (Composer, Int) -> Unit)(p1 as Composer, 0)
                Unit
            }
        }
        // Only kind 1 returns something other than Unit.
        return Unit
    }

}
