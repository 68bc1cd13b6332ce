package app.ui.components;

import prefetch.PrefetchScope;

import snapshots.Snapshot;

import functions.Function1;

import base.Unit;

/**
 * Schedules work for a fixed index on owner.part.
 */
public final class OffsetLambda implements Function1
{
	public final ComponentState owner;
	public final int index;

	public OffsetLambda(ComponentState owner, int index)
	{
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final Object invoke(Object p0)
	{
		var scope = (PrefetchScope) p0;
		ComponentPart part = this.owner.part;
		int index = this.index;
		Snapshot.Companion.getClass();
		Snapshot prev = Snapshot.Companion.current();
		Function1 observer = prev != null ? prev.getReadObserver() : null;
		// Switch the current snapshot out of read observation and back again
		var nonObservable = Snapshot.Companion.makeCurrentNonObservable(prev);
		// This call runs before the previous snapshot and its read observer are back in place, so
		// its reads are not observed.
		try {
			part.schedule(scope, index);
		} finally {
			Snapshot.Companion.restoreNonObservable(prev, nonObservable, observer);
		}
		return Unit.INSTANCE;
	}
}
