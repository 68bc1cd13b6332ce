/*
 * Replays owner.Content with the captured change bits each time it is called with a Composer and
 * an Integer, returning Unit.INSTANCE.
 */
package app.ui.host;

import support.IntUtils;

import functions.Function2;

import runtime.Composer;

import base.Unit;

public final class RetryLambda implements Function2
{
	public final AppContentHost owner;
	public final int flags;

	public RetryLambda(AppContentHost owner, int flags)
	{
		this.owner = owner;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		var composer = (Composer) p0;
		((Integer) p1).intValue();
		// flags 2 becomes 3 here, so Content always receives a word with bit 0 set.
		int changed = IntUtils.updateChangedFlags(flags | 1);
		owner.Content(composer, changed);
		return Unit.INSTANCE;
	}
}
