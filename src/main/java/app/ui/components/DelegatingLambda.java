/*
 * Replays delegate.content with the captured flags and payload when invoked with a Composer and an
 * Integer. The Integer is only unboxed, which throws on null, and the call always returns
 * Unit.INSTANCE.
 */
package app.ui.components;

import functions.Function2;

import support.IntUtils;

import runtime.Composer;

import base.Unit;

public final class DelegatingLambda implements Function2
{
	public final ComponentLambda delegate;
	public final int flags;
	public final Object payload;
	public final int changed;

	public DelegatingLambda(ComponentLambda delegate, int flags, Object payload, int changed)
	{
		this.delegate = delegate;
		this.flags = flags;
		this.payload = payload;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		Composer composer = (Composer) p0;
		((Integer) p1).intValue();
		// changed gets bit 0 set before adjustment, for example 2 becomes 3; flags reaches content
		// unchanged.
		int delta = IntUtils.updateChangedFlags(changed | 1);
		delegate.content(flags, payload, composer, delta);
		return Unit.INSTANCE;
	}
}
