/*
 * Bundles several small callbacks in one Function2 class: the index i picks a branch, and target
 * carries the single captured value that branch needs. Branches 0, 1, 3 and the default are
 * composable bodies called with a Composer and change flags. Each does its work only when Compose
 * says it must run. Branches 1 and 3 remember their click handler and rebuild it only when the
 * captured object changes. Branch 2 is not composable; it appends one key and its values to a
 * RequestBuilder's parameters.
 */
package app.di

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.components.ActionButton
import app.details.InfoRow
import app.http.RequestBuilder
import app.model.ImageEntry
import app.screens.ScreenController
import app.ui.intro.ContinueLambda
import app.ui.lambdas.ActionLambda
import app.widgets.PrimaryButton
import com.lansavia.image.compressor.IntroActivity

/**
 * target is cast inside each branch to the type that branch expects, so a target that does not
 * match i fails with ClassCastException when invoked.
 */
class IntroLambda(
    val target: Any?,
    val i: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty marks a slot that has never stored a value, so comparing the remembered
        // value against it detects the first composition.
        val empty = Composer.Empty
        when (i) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldExecute lets the body run unless the change bits report unchanged inputs
                // and the composer is able to skip. In that case skipToGroupEnd keeps what was
                // emitted last time.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    (target as IntroActivity).introUi.Content(composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val entry = target as ImageEntry
                    // changed compares the entry with the value stored last time, so the
                    // ContinueLambda is replaced only when the entry differs or on first
                    // composition.
                    val entryChanged = composer.changed(entry)
                    var onClick = composer.rememberedValue()
                    if (entryChanged || onClick === empty) {
                        onClick = ContinueLambda(entry, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    ActionButton(onClick as () -> Unit, null, null, null, composer, 48, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val key = p1 as String
                val values = p2 as List<String>
                (target as RequestBuilder).parameters.appendAll(key, values as Iterable<String>)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val text = stringResource(2131951768, composer)
                    val controller = target as ScreenController
                    // changedInstance compares by identity, unlike changed in branch 1, so only a
                    // different controller object rebuilds the ActionLambda.
                    val controllerChanged = composer.changedInstance(controller)
                    var onClick = composer.rememberedValue()
                    if (controllerChanged || onClick === empty) {
                        onClick = ActionLambda(controller, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    PrimaryButton(null, text, false, onClick as () -> Unit, composer, 0, 5)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val rows = target as List<Map<*, *>>
                    // The replace group around the loop allows the number of InfoRow calls to
                    // differ between compositions. Rows are drawn in list order, and an empty list
                    // emits nothing inside the group.
                    composer.startReplaceGroup(-2143141915)
                    for (row in rows) {
                        InfoRow(row, null, composer, 0, 2)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
