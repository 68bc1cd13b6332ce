/*
 * Bundles eleven no-argument actions into one Function0, picks one by kind and casts the single
 * captured receiver to the type that branch needs. Several branches post a fixed event to a
 * state's event sink, and some read and return a value from a holder, source or state host. Others
 * compute a result: a comparison, a rectangle from a crop result, or a text state from a chosen
 * resolution. A receiver of the wrong type for its kind fails the cast when invoke runs.
 */
package app.render;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import app.compare.CompareEvent;
import app.compare.CompareState;
import compress.photo.CompressEvent;
import compress.photo.CompressPhotoState;
import app.convert.PageSize2;
import core.Unit;
import cropphoto.CropPhotoPresenter;
import factory.StateFactory;
import functions.Function0;
import geometry.Rect;
import app.compose.ImagePickerEvent;
import app.compose.ImagePickerState;
import node.DrawNodes;
import app.compressor.ui.ResolutionPicker;
import app.screen.CropResult;
import ui.settings.SettingsEvent;
import ui.settings.SettingsState;
import sources.ValueSource;
import uistate.StateHost;
import uistate.UiState;
import values.ValueHolder;

public final class SwitchedThunk implements Function0 {
    public final Object receiver;

    public final int kind;

    public SwitchedThunk(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                RememberedValue rememberedValue = (RememberedValue) this.receiver;
                // Returns true while the current value is below the maximum, so 3 of 5 gives true
                // and 5 of 5 gives false.
                boolean slotsPerFrame = rememberedValue.value.getIntValue() < rememberedValue.maxValue.getIntValue();
                return slotsPerFrame;
            }
            case 1: {
                ImagePickerState imagePickerState = (ImagePickerState) this.receiver;
                imagePickerState.eventSink.invoke(ImagePickerEvent.ClearSelectedImagesEvent.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                LazyLayoutItemAnimator lazyLayoutItemAnimator = (LazyLayoutItemAnimator) this.receiver;
                LazyLayoutItemAnimator.a_2 node = lazyLayoutItemAnimator.j_3;
                // The node may be absent, and only in that case is the redraw skipped.
                if (node != null) {
                    DrawNodes.invalidateDraw(node);
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                SettingsState lazyLayoutItemAnimator = (SettingsState) this.receiver;
                lazyLayoutItemAnimator.eventSink.invoke(SettingsEvent.OpenLanguageSettings.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                ValueHolder lazyLayoutItemAnimator = (ValueHolder) this.receiver;
                Object o = lazyLayoutItemAnimator.get();
                return o;
            }
            case 5: {
                ValueSource lazyLayoutItemAnimator = (ValueSource) this.receiver;
                Object o = lazyLayoutItemAnimator.current();
                return o;
            }
            case 6: {
                StateHost lazyLayoutItemAnimator = (StateHost) this.receiver;
                Object o = lazyLayoutItemAnimator.state.getValue();
                // The state value must be a UiState, and its inner value is returned.
                Object o2 = ((UiState) o).value;
                return o2;
            }
            case 7: {
                CompressPhotoState lazyLayoutItemAnimator = (CompressPhotoState) this.receiver;
                lazyLayoutItemAnimator.eventSink.invoke(CompressEvent.IntroFinished.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 8: {
                CropPhotoPresenter cropPhotoPresenter = (CropPhotoPresenter) this.receiver;
                CropResult cropResult = cropPhotoPresenter.screenState;
                Rect rect = null;

                // Without a crop result, this kind returns null instead of a rectangle.
                if (cropResult == null) {
                    cropResult = null;
                } else {
                    // The rectangle takes start as its left edge and end as its right edge from
                    // the crop result.
                    rect = new Rect(cropResult.start,
                            cropResult.top,
                            cropResult.end,
                            cropResult.bottom);
                }

                return rect;
            }
            case 9: {
                ResolutionPicker resolutionPicker = (ResolutionPicker) this.receiver;
                PageSize2.Custom resolution = resolutionPicker.resolution;
                // A resolution of 1080 gives the text 1080, and with no resolution the empty
                // string is used.
                String valueOf = resolution == null ? null : Integer.valueOf(resolution.value).toString();
                if (valueOf == null) valueOf = "";
                // The text seeds a new state from the factory, and that state is returned.
                Object stateFactory = StateFactory.create(valueOf);
                return stateFactory;
            }
            // Every kind above 9 comes here and sends the back event.
            default: {
                CompareState compareState = (CompareState) this.receiver;
                compareState.eventSink.invoke(CompareEvent.PopBackStack.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
