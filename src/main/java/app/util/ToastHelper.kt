package app.util

import android.content.Context
import android.widget.Toast
import com.lansavia.image.compressor.R

/** The toast a free user sees on picking more images than the free limit allows. */
object ToastHelper {
    fun show(context: Context) {
        Toast.makeText(context, R.string.toast_free_selection_limit, Toast.LENGTH_SHORT).show()
    }
}
