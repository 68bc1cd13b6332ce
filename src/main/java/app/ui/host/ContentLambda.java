/*
 * Replays one CircuitScreenKt.CircuitScreen call with the captured data source, image loader, file
 * store, presenter services and theme lambda. It runs when called with a Composer and an Integer
 * that is null-checked through getClass. Each call returns Unit.INSTANCE.
 */
package app.ui.host;

import app.ui.records.Circuit;

import support.IntUtils;

import functions.Function2;

import material.FileStore;

import presenters.PresenterServices;

import images.ImageLoader;

import lambdas.ComposableLambda;

import runtime.Composer;

import base.Unit;

public final class ContentLambda implements Function2
{
	public final Circuit dataSource;
	public final ImageLoader resources;
	public final FileStore stateHolder;
	public final PresenterServices navigation;
	public final ComposableLambda theme;
	/**
	 * Change bits from construction; they are never passed as stored, because invoke always sets
	 * bit 0 first.
	 */
	public final int flags;

	public ContentLambda(Circuit dataSource, ImageLoader resources, FileStore stateHolder, PresenterServices navigation, ComposableLambda theme, int flags)
	{
		this.dataSource = dataSource;
		this.resources = resources;
		this.stateHolder = stateHolder;
		this.navigation = navigation;
		this.theme = theme;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		var composer = (Composer) p0;
		((Integer) p1).getClass();
		// For example, stored 6 becomes 7 before IntUtils.updateChangedFlags, and the adjusted
		// word follows the composer in the call.
		int changed = IntUtils.updateChangedFlags(flags | 1);
		ComposableLambda theme = this.theme;
		CircuitScreenKt.CircuitScreen(dataSource, resources, stateHolder, navigation, theme, composer, changed);
		return Unit.INSTANCE;
	}
}
