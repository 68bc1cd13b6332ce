/*
 * Stores the seventeen arguments of one ComposableLambdaSKt.ComposableLambdaS call and replays
 * that call when invoked with a Composer and an Integer. Three int fields are bookkeeping words
 * that are treated differently on each replay. changed1 has bit 0 forced on before adjustment,
 * changed2 is adjusted without that bit, and defaultFlags passes through untouched. The int field
 * flags is an ordinary argument that stays in its ninth position. invoke ignores the Integer's
 * value after a getClass null check and always returns Unit.INSTANCE.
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

public final class ComposableLambdaS implements Function2
{
	public final Modifier modifier;
	public final ComponentState owner;
	public final PaddingValues layout;
	public final boolean enabled;
	public final boolean focusable;
	public final FlingBehavior colors;
	public final boolean visible;
	public final ScrollBehavior contentPadding;
	/**
	 * Passed as a plain argument in the ninth position; unlike changed1 and changed2 it is never
	 * adjusted.
	 */
	public final int flags;
	public final Alignment.Horizontal interaction;
	public final Arrangement.VerticalArrangement dimens;
	public final Alignment.Vertical textStyle;
	public final Arrangement.Horizontal colorSpec;
	public final Function1 onClick;
	/**
	 * First change word; replay sets bit 0 before the update, so 8 becomes 9.
	 */
	public final int changed1;
	/**
	 * Second change word; it goes through IntUtils.updateChangedFlags with no bit forced, so an
	 * even value stays even before the update.
	 */
	public final int changed2;
	/**
	 * Forwarded as the final argument unchanged on every replay.
	 */
	public final int defaultFlags;

	public ComposableLambdaS(Modifier modifier, ComponentState owner, PaddingValues layout, boolean enabled, boolean focusable, FlingBehavior colors, boolean visible, ScrollBehavior contentPadding, int flags, Alignment.Horizontal interaction, Arrangement.VerticalArrangement dimens, Alignment.Vertical textStyle, Arrangement.Horizontal colorSpec, Function1 onClick, int changed1, int changed2, int defaultFlags)
	{
		this.modifier = modifier;
		this.owner = owner;
		this.layout = layout;
		this.enabled = enabled;
		this.focusable = focusable;
		this.colors = colors;
		this.visible = visible;
		this.contentPadding = contentPadding;
		this.flags = flags;
		this.interaction = interaction;
		this.dimens = dimens;
		this.textStyle = textStyle;
		this.colorSpec = colorSpec;
		this.onClick = onClick;
		this.changed1 = changed1;
		this.changed2 = changed2;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		Composer composer = (Composer) p0;
		((Integer) p1).getClass();
		// Only this word gets the | 1; applying it to changed2 as well would alter the bits that
		// the callee reads from its second word.
		int changed1 = IntUtils.updateChangedFlags(this.changed1 | 1);
		int changed2 = IntUtils.updateChangedFlags(this.changed2);
		Function1 click = this.onClick;
		int defaults = this.defaultFlags;
		Modifier modifier = this.modifier;
		ComponentState owner = this.owner;
		PaddingValues layout = this.layout;
		boolean enabled = this.enabled;
		boolean focusable = this.focusable;
		FlingBehavior colors = this.colors;
		boolean visible = this.visible;
		ScrollBehavior contentPadding = this.contentPadding;
		int flags = this.flags;
		Alignment.Horizontal interaction = this.interaction;
		Arrangement.VerticalArrangement dimens = this.dimens;
		Alignment.Vertical textStyle = this.textStyle;
		Arrangement.Horizontal colorSpec = this.colorSpec;
		// Order matters: after the fourteen captured values come the composer, then changed1,
		// changed2 and defaults.
		ComposableLambdaSKt.ComposableLambdaS(modifier, owner, layout, enabled, focusable, colors, visible, contentPadding, flags, interaction, dimens, textStyle, colorSpec, click, composer, changed1, changed2, defaults);
		return Unit.INSTANCE;
	}
}
