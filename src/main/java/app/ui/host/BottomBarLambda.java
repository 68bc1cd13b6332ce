/*
 * A three-argument composable body that takes a Boolean, a Composer and a change word. It ignores
 * the Boolean apart from a null check. When the composer says the group must run, it remembers a
 * navigator that starts at IntroFirstScreen.instance, remembers a state for it and renders both
 * through RecordKeys.render. Otherwise it skips to the end of the group.
 */
package app.ui.host;

import functions.Function3;

import app.ui.records.NavigatorStates;
import app.ui.records.RecordKeys;

import app.screen.IntroFirstScreen;

import navigation.Navigator;
import navigation.Navigators;

import runtime.Composer;

import base.Unit;

public final class BottomBarLambda implements Function3
{
	@Override
	public final Object invoke(Object p0, Object p1, Object p2)
	{
		((Boolean) p0).getClass();
		var composer = (Composer) p1;
		int changed = (Integer) p2;
		// This body uses mask 0x11 rather than 3. A word of 16 gives (false, 0) and a skip, while
		// 17 gives (true, 1) and a run.
		if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1))
		{
			composer.skipToGroupEnd();
		}
		else
		{
			// The navigator must be created before the state, because rememberState takes it as
			// its first argument.
			Navigator navController = Navigators.rememberNavigator(IntroFirstScreen.instance, composer);
			var state = NavigatorStates.rememberState(navController, composer, 0);
			RecordKeys.render(state, navController, null, null, null, null, null, null, composer, 0);
		}
		return Unit.INSTANCE;
	}
}
