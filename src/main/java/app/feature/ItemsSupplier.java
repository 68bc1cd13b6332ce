package app.feature;

import app.editor.presenter.EditEvent;
import app.ui.BottomBarAction;
import androidx.compose.runtime.SnapshotIntStateKt;
import com.lansavia.image.compressor.R;
import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ExtensionsKt;

/**
 * The kind value picks the supplied object: 2 gives the editor's bottom-bar actions, and anything
 * else gives an int state. (Kinds 0, a library's item-list builder, and 1, a shared-element
 * availability default, are cut from this build.)
 */
public final class ItemsSupplier implements Function0<Object> {
    public final /* synthetic */ int kind;

    public /* synthetic */ ItemsSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                EditEvent.Crop cropEvent = EditEvent.Crop.INSTANCE;
                boolean isBuiltIn = false;
                // Three actions in display order: crop, resize, compress. All of them share the
                // same built-in flag and null test tag.
                return ExtensionsKt.persistentListOf(new BottomBarAction[]{new BottomBarAction(R.drawable.ic_crop, R.string.edit_crop, cropEvent, isBuiltIn, null), new BottomBarAction(R.drawable.ic_resize, R.string.edit_resize, EditEvent.Resize.INSTANCE, isBuiltIn, null), new BottomBarAction(R.drawable.ic_compress, R.string.edit_compress, EditEvent.Compress.INSTANCE, isBuiltIn, null)});
            default:
                // Unknown kinds fall through here, and the state starts at -1.
                return SnapshotIntStateKt.mutableIntStateOf(-1);
        }
    }
}
