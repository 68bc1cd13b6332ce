/*
 * A composable body that draws a MaterialSurface around remembered slot content, and only when the
 * composer says the group must run. The content is a SlotContent with variant 1 built from the
 * theme and content state, so the surface decides where the theme lambda ends up.
 */
package app.ui.host;

import app.ui.SlotContent;

import functions.Function2;

import material.MaterialSurface;

import runtime.Composer;
import runtime.MutableState;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import base.Unit;

public final class ScaffoldLambda implements Function2
{
	public final ComposableLambda theme;
	public final MutableState content;

	public ScaffoldLambda(ComposableLambda theme, MutableState content)
	{
		this.theme = theme;
		this.content = content;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		var composer = (Composer) p0;
		var changed = (Integer) p1;
		if (!composer.shouldExecute((changed & 3) != 2, changed & 1))
		{
			composer.skipToGroupEnd();
		}
		else
		{
			// The content lambda is remembered under a fixed key before the surface call, which
			// needs it as an argument.
			ComposableLambda content = ComposableLambdas.rememberComposableLambda(-261559406, new SlotContent(1, theme, this.content), composer);
			// Every other surface argument is null or zero here, and the content lambda sits just
			// before the composer.
			MaterialSurface.surface(null, null, 0L, 0L, 0.0F, 0.0F, null, content, composer, 12582912, 127);
		}
		return Unit.INSTANCE;
	}
}
