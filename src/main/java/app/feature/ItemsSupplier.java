package app.feature;

import app.editor.presenter.EditEvent;
import app.ui.BottomBarAction;
import app.ui.layout.LayoutSpec;
import functions.CallbackFunction;
import functions.Function1;
import runtime.IntState;
import collections.ImmutableLists;
import shared.transition.ProviderAvailability;
import ui.images.grid.GridItemHandler;
import base.Unit;

/**
 * The kind value picks the supplied object. 0 gives an item list, 1 gives a fixed availability, 2
 * gives editor actions, and anything else gives an int state.
 */
public final class ItemsSupplier implements CallbackFunction {
    public final /* synthetic */ int kind;

    public /* synthetic */ ItemsSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.CallbackFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutSpec spec = new LayoutSpec(0);
                ItemList.Builder builder = new ItemList.Builder(spec);
                ThemeConfig theme = (ThemeConfig) ThemeLocal.LOCAL.getValue();
                // The theme is set before addItems runs and the defaults only after it.
                builder.setTheme(theme);
                ItemsDsl.addItems(builder, new Function1[]{new GridItemHandler(1)}, new ParagraphParams(0));
                ThemeDefaults defaults = (ThemeDefaults) ConfigLocal.LOCAL.getValue();
                builder.setDefaults(defaults);
                Unit unit = Unit.INSTANCE;
                return new ItemList(builder.build());
            case 1:
                return ProviderAvailability.Unavailable;
            case 2:
                EditEvent.CropEvent cropEvent = EditEvent.CropEvent.INSTANCE;
                boolean isBuiltIn = false;
                // Three actions in display order: crop, resize, compress. All of them share the
                // same built-in flag, null argument and trailing 24.
                return ImmutableLists.of(new BottomBarAction[]{new BottomBarAction(R.drawable.ic_crop, R.string.edit_crop, cropEvent, isBuiltIn, null, 24), new BottomBarAction(R.drawable.ic_resize, R.string.edit_resize, EditEvent.ResizeEvent.INSTANCE, isBuiltIn, null, 24), new BottomBarAction(R.drawable.ic_compress, R.string.edit_compress, EditEvent.CompressEvent.INSTANCE, isBuiltIn, null, 24)});
            default:
                // Unknown kinds fall through here, and the state starts at -1.
                return new IntState(-1);
        }
    }
}
