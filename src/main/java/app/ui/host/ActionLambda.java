/*
 * Replays owner.Content with the captured target as a Function2 of a Composer and an Integer. The
 * Integer is only unboxed, and each call returns Unit.INSTANCE.
 */
package app.ui.host;

import support.IntUtils;

import functions.Function2;

import functions.CallbackFunction;

import runtime.Composer;

import base.Unit;

public final class ActionLambda implements Function2
{
	public final MainUi owner;
	public final CallbackFunction target;
	public final int flags;

	public ActionLambda(MainUi owner, CallbackFunction target, int flags)
	{
		this.owner = owner;
		this.target = target;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		var composer = (Composer) p0;
		((Integer) p1).intValue();
		// Bit 0 is set before the update, so flags 0 become 1; owner.Content receives this word as
		// its last argument.
		int changed = IntUtils.updateChangedFlags(flags | 1);
		owner.Content(target, composer, changed);
		return Unit.INSTANCE;
	}
}
