/*
 * Uses the two untyped fields in two roles: as a tp2 it forwards a result to dk0.a, and as a
 * guarded section it records an iterable as successful in the uploader's event store.
 */
package app.dispatch;

import sync.Guard;

import upload.Uploader;

import yads.dk0;
import yads.im3;
import yads.tp2;

public final class IterableConsumerTask implements tp2, Guard.Section {
    public final Object first;
    public final Object second;

    public IterableConsumerTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(im3 result) {
        dk0.a((dk0) this.first, (String) this.second, result);
    }

    @Override
    public Object execute() {
        ((Uploader) this.first).eventStore.recordSuccess((Iterable) this.second);
        // The section yields no value; its work is only the recording side effect.
        return null;
    }
}
