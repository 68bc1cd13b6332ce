/*
 * No-argument callback that either reads a value from the stored owner or sends an event through
 * it, chosen by index. The owner's runtime type must match the index.
 */
package app.evteno;

import app.convert.RevisionEntity;

import base.Unit;

import cropphoto.CropPhotoEvent;
import cropphoto.CropPhotoState;

import foundation.NodeState;

import functions.CallbackFunction;

public final class StateReaderLambda implements CallbackFunction {
    public final int index;
    public final Object owner;

    public StateReaderLambda(Object owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ((RevisionEntity) this.owner).content;
            case 1:
                // This returns the inverse of active, so an active node yields false.
                return Boolean.valueOf(!((NodeState) this.owner).active);
            default:
                ((CropPhotoState) this.owner).eventSink.invoke(CropPhotoEvent.PopBackStack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
