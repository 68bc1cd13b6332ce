/*
 * Packs every argument of one ComponentContent.column call so that the call can be replayed later
 * as a two-argument function of a Composer and an Integer. invoke casts the first argument to
 * Composer and checks that the second is a non-null Integer by calling getClass on it. It then
 * copies the captured fields into locals, calls column with them and returns Unit.INSTANCE. Only
 * the captured flags are changed on the way; modifierFlags reaches column as it was stored.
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

public final class ComposableLambdaB implements Function2
{
	public final Modifier modifier;
	public final ComponentState owner;
	public final PaddingValues layout;
	public final boolean enabled;
	public final Arrangement.VerticalArrangement colors;
	public final Alignment.Horizontal shape;
	public final FlingBehavior contentPadding;
	public final boolean visible;
	public final ScrollBehavior interaction;
	public final Function1 onClick;
	/**
	 * Change bits captured at construction; invoke sets bit 0 and passes the result through
	 * IntUtils.updateChangedFlags on every call.
	 */
	public final int flags;
	/**
	 * Handed to column as its final argument with no adjustment.
	 */
	public final int modifierFlags;

	public ComposableLambdaB(Modifier modifier, ComponentState owner, PaddingValues layout, boolean enabled, Arrangement.VerticalArrangement colors, Alignment.Horizontal shape, FlingBehavior contentPadding, boolean visible, ScrollBehavior interaction, Function1 onClick, int flags, int modifierFlags)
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
		this.modifierFlags = modifierFlags;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		Composer composer = (Composer) p0;
		((Integer) p1).getClass();
		// Bit 0 is forced on before the update: stored flags 6 (0b110) become 7 (0b111), and an
		// odd value such as 5 is left as it is.
		int changed = IntUtils.updateChangedFlags(flags | 1);
		Modifier modifier = this.modifier;
		ComponentState owner = this.owner;
		PaddingValues layout = this.layout;
		boolean enabled = this.enabled;
		Arrangement.VerticalArrangement colors = this.colors;
		Alignment.Horizontal shape = this.shape;
		FlingBehavior contentPadding = this.contentPadding;
		boolean visible = this.visible;
		ScrollBehavior interaction = this.interaction;
		Function1 onClick = this.onClick;
		int modifierFlags = this.modifierFlags;
		ComponentContent.column(modifier, owner, layout, enabled, colors, shape, contentPadding, visible, interaction, onClick, composer, changed, modifierFlags);
		return Unit.INSTANCE;
	}
}
