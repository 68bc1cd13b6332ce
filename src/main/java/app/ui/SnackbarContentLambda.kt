/*
 * Function2 with kind-selected behaviours covering snackbar text, row content, revision queries,
 * color-picker drawing and image details, each casting owner to its own type. Kinds 0 and 1 and
 * the fallback kind emit UI. Kind 2 returns a query built from two Long arguments, and kind 3
 * paints onto a Canvas.
 */
package app.ui

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colorpicker.ColorController
import app.colorpicker.ColorPickerPaints
import app.convert.Image2
import app.lambdas.SharedLambdas
import app.revision.dao.RevisionDaoImpl
import app.revision.dao.RevisionRowFactory
import app.text.rememberDisplayText

class SnackbarContentLambda(
    val owner: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> {
            Text(
                text = (owner as SnackbarData).visuals.message,
                modifier = Modifier.padding(horizontal = 26.dp, vertical = 12.dp),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            val content = owner as ComposableLambda
            // RowScopeInstance supplies the row receiver the lambda expects.
            content(RowScopeInstance, composer, 0)
            Unit
        }
        2 -> {
            val longValue = p1 as Long
            val longValue1 = p2 as Long
            val queries = (owner as RevisionDaoImpl).database.queries
            // Both Longs go straight to the query, with RevisionRowFactory mapping each row, and
            // the resulting query object is returned.
            queries.Query(longValue, longValue1, RevisionRowFactory.instance::invoke)
        }
        3 -> {
            val canvas = p1 as Canvas
            val controller = owner as ColorController
            val size = controller.canvasSize
            val center = size.center
            // The radius is half the shorter side, so on a 300 x 200 canvas both circles have
            // radius 100, centered at (150, 100).
            val radius = size.minDimension * 0.5f
            // Both brushes are refreshed for the current size before drawing, and the saturation
            // circle is drawn over the hue circle.
            ColorPickerPaints.hueBrush.applyTo(size, ColorPickerPaints.huePaint, 1.0f)
            ColorPickerPaints.saturationBrush.applyTo(size, ColorPickerPaints.saturationPaint, 1.0f)
            canvas.drawCircle(center, radius, ColorPickerPaints.huePaint)
            canvas.drawCircle(center, radius, ColorPickerPaints.saturationPaint)
            Unit
        }
        else -> {
            val composer = p1 as Composer
            val image = owner as Image2
            Text(
                text = image.width.toString() + "x" + image.height.toString(),
                modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 5.dp),
            )
            // The text provider is rebuilt only when a different Image2 instance arrives or
            // nothing is cached yet, so rememberDisplayText gets a stable lambda.
            val changedImage = composer.changedInstance(image)
            var lambda = composer.rememberedValue()
            if (changedImage || lambda == Composer.Empty) {
                lambda = SharedLambdas(image, 7)
                composer.updateRememberedValue(lambda)
            }
            Text(rememberDisplayText(lambda as () -> String), color = MaterialTheme.colorScheme.primary)
            Unit
        }
    }
}
