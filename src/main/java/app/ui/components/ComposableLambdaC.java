/*
 * Captures every argument of one ComponentContent.row call and replays it as a Function2 of a
 * Composer and an Integer. It mirrors ComposableLambdaB, but takes a horizontal arrangement and a
 * vertical alignment and has no second flags word. invoke casts the Composer and null-checks the
 * Integer through getClass. It then calls row with the stored values and returns Unit.INSTANCE.
 */
package app.ui.components;

import app.render.ScrollBehavior;

import app.draggable.FlingBehavior;

import ui.layout.internal.Arrangement;
import ui.layout.internal.PaddingValues;

import ui.Alignment;
import ui.Modifier;

import functions.Function1;
import functions.Function2;

import support.IntUtils;

import runtime.Composer;

import base.Unit;

public final class ComposableLambdaC implements Function2
{
	public final Modifier modifier;
	public final ComponentState owner;
	public final PaddingValues layout;
	public final boolean enabled;
	public final Arrangement.Horizontal colors;
	public final Alignment.Vertical shape;
	public final FlingBehavior contentPadding;
	public final boolean visible;
	public final ScrollBehavior interaction;
	public final Function1 onClick;
	/**
	 * The only captured change word; every replay sets its bit 0 before
	 * IntUtils.updateChangedFlags adjusts it.
	 */
	public final int flags;

	public ComposableLambdaC(Modifier modifier, ComponentState owner, PaddingValues layout, boolean enabled, Arrangement.Horizontal colors, Alignment.Vertical shape, FlingBehavior contentPadding, boolean visible, ScrollBehavior interaction, Function1 onClick, int flags)
	{
		this.modifier = modifier;
		this.owner = owner;
		this.layout = layout;
		this.enabled = enabled;
		this.colors = colors;
		this.shape = shape;
		this.contentPadding = contentPadding;
		this.visible = visible;
		this.interaction = interaction;
		this.onClick = onClick;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		Composer composer = (Composer) p0;
		((Integer) p1).getClass();
		// For example, flags 4 become 5 here, so the value handed to row always has its lowest bit
		// set.
		int changed = IntUtils.updateChangedFlags(flags | 1);
		Modifier modifier = this.modifier;
		ComponentState owner = this.owner;
		PaddingValues layout = this.layout;
		boolean enabled = this.enabled;
		Arrangement.Horizontal colors = this.colors;
		Alignment.Vertical shape = this.shape;
		FlingBehavior contentPadding = this.contentPadding;
		boolean visible = this.visible;
		ScrollBehavior interaction = this.interaction;
		Function1 onClick = this.onClick;
		// The adjusted word goes in last, after the composer, because row's parameter list puts it
		// there.
		ComponentContent.row(modifier, owner, layout, enabled, colors, shape, contentPadding, visible, interaction, onClick, composer, changed);
		return Unit.INSTANCE;
	}
}
