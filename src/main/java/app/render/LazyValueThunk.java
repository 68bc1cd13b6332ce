/*
 * Wraps one of eight no-argument actions in a Function0 and picks one by kind, with receiver
 * holding the single captured object that each branch casts to its own type. Some branches send a
 * fixed event to a state's event sink, some read or compute a value and return it, and kind 0
 * refreshes a scroll node from a composition local. Branches that only act return Unit. Callers
 * must pass a receiver of the type the chosen kind expects.
 */
package app.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import collections.CollectionsKt;
import collections.EmptyList;
import app.convert.Image2;
import core.Unit;
import coroutines.Dispatchers;
import data.DataSource;
import dataimpl.DefaultDataSource;
import functions.Function0;
import functions.Function1;
import app.compose.ImagePickerEvent;
import app.compose.ImagePickerState;
import node.LocalConsumers;
import runtime.ProvidableLocal;
import scheduling.DefaultScheduler;
import scheduling.IoScheduler;
import ui.settings.SettingsEvent;
import ui.settings.SettingsState;
import target.Target;
import tasks.PendingItems;

public final class LazyValueThunk implements Function0 {
    public final Object receiver;

    public final int kind;

    public LazyValueThunk(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    
    @Override
    public final Object invoke() {
        Connection plusAssign = null;
        switch (kind) {
            case 0: {
                ProvidableLocal local = ScrollBehaviorLocals.scrollBehaviorLocal;
                ScrollBehaviorNode node = (ScrollBehaviorNode)this.receiver;
                // The current local value may be null, in which case the node's connection is set
                // to null instead of being created.
                ScrollBehavior scrollBehavior = (ScrollBehavior) LocalConsumers.currentValueOf(node, local);
                node.scrollBehavior = scrollBehavior;
                node.connection = scrollBehavior != null ? scrollBehavior.createConnection() : plusAssign;
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                ((ImagePickerState) this.receiver).eventSink.invoke(ImagePickerEvent.ChangeSelectedImagesEvent.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // The wrapped function is called with null as its argument.
            case 2: {
                ((Function1) this.receiver).invoke(null);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                ((DefaultDataSource) (DataSource) this.receiver).source.getClass();
                // The receiver's source is checked for null through getClass, and the IO scheduler
                // instance is returned.
                DefaultScheduler scheduler = Dispatchers.DEFAULT;
                return IoScheduler.INSTANCE;
            }
            case 4: {
                ((SettingsState) this.receiver).eventSink.invoke(SettingsEvent.OpenTermsOfService.INSTANCE);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                // Returns the receiver itself, so this kind only supplies a fixed target.
                return (Target) this.receiver;
            }
            case 6: {
                // Each supplier runs once and its list is appended in order; suppliers yielding
                // [a] and [b, c] give [a, b, c].
                PendingItems items = (PendingItems) this.receiver;
                List suppliers = items.suppliers;
                ArrayList list = new ArrayList<>();
                int size = ((Collection) suppliers).size();
                for (int i = 0; i < size; i++) {
                    CollectionsKt.addAll((Iterable) (List) ((Function0) suppliers.get(i)).invoke(), list);
                }
                // The suppliers are replaced with the empty list after the run, so a later call
                // runs none of them again and returns an empty list.
                items.suppliers = EmptyList.INSTANCE;
                return list;
            }
            default: {
                // Any other kind returns the size of an Image2 receiver.
                return ((Image2) this.receiver).size;
            }
        }
    }
}
