/*
 * A composable body that provides the captured Circuit to CircuitContent.provide. It wraps a
 * remembered LocalizedContent built from the image loader, file store, locale, both state holders
 * and theme. It runs only when the composer says the group must run, and otherwise skips to the
 * group's end. The two MutableState fields are not read here; they are only passed on.
 */
package app.ui.host;

import app.ui.records.Circuit;
import app.ui.records.CircuitContent;

import functions.Function2;

import material.FileStore;

import java.util.Locale;

import runtime.Composer;
import runtime.MutableState;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import images.ImageLoader;

import base.Unit;

public final class LocalizedContentLambda implements Function2
{
	public final Circuit dataSource;
	public final ImageLoader resources;
	public final FileStore stateHolder;
	public final Locale locale;
	/**
	 * Forwarded to LocalizedContent as its fourth argument, ahead of secondaryState.
	 */
	public final MutableState primaryState;
	public final MutableState secondaryState;
	public final ComposableLambda theme;

	public LocalizedContentLambda(Circuit dataSource, ImageLoader resources, FileStore stateHolder, Locale locale, MutableState primaryState, MutableState secondaryState, ComposableLambda theme)
	{
		this.dataSource = dataSource;
		this.resources = resources;
		this.stateHolder = stateHolder;
		this.locale = locale;
		this.primaryState = primaryState;
		this.secondaryState = secondaryState;
		this.theme = theme;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		var composer = (Composer) p0;
		var changed = (Integer) p1;
		// Same test as the other bodies: a word of 2 skips and 3 runs.
		if (!composer.shouldExecute((changed & 3) != 2, changed & 1))
		{
			composer.skipToGroupEnd();
		}
		else
		{
			MutableState secondaryState = this.secondaryState;
			ComposableLambda theme = this.theme;
			ImageLoader resources = this.resources;
			FileStore stateHolder = this.stateHolder;
			Locale locale = this.locale;
			MutableState primaryState = this.primaryState;
			// rememberComposableLambda is called with a fixed key, so the same wrapper is reused
			// across recompositions while the captured values remain in LocalizedContent.
			ComposableLambda content = ComposableLambdas.rememberComposableLambda(1209571864, new LocalizedContent(resources, stateHolder, locale, primaryState, secondaryState, theme), composer);
			// The lambda built just above has to exist before this call, which receives it as the
			// content argument.
			CircuitContent.provide(dataSource, null, content, composer, 384);
		}
		return Unit.INSTANCE;
	}
}
