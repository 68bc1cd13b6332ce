/*
 * A composable body that runs only when the composer says the group must run, and otherwise skips
 * to the group's end. It wraps the empty Modifier with CacheHolder.apply, using a SemanticsMapper
 * that is remembered across recompositions. It then places a ContentBox whose content is a
 * remembered ScaffoldLambda built from the same theme and content state.
 */
package app.ui.host;

import functions.Function1;
import functions.Function2;

import semantics.CacheHolder;

import runtime.Composer;
import runtime.MutableState;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import ui.Modifier;

import base.Unit;

public final class DialogLambda implements Function2
{
	public final ComposableLambda theme;
	public final MutableState content;

	public DialogLambda(ComposableLambda theme, MutableState content)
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
			Modifier.Companion modifier = Modifier.Companion.INSTANCE;
			// The mapper is created only when nothing is remembered yet, so later recompositions
			// reuse the same instance rather than building a new one.
			Object value = composer.rememberedValue();
			if (value == Composer.ComposerEmpty.EMPTY)
			{
				value = new SemanticsMapper(0);
				composer.updateRememberedValue(value);
			}
			Modifier wrapped = CacheHolder.apply(modifier, false, (Function1) value);
			// The lambda is keyed by a fixed integer, so each recomposition reuses the remembered
			// wrapper around the ScaffoldLambda.
			containers.ContentBox.box(wrapped, null, ComposableLambdas.rememberComposableLambda(-1874027827, new ScaffoldLambda(theme, content), composer), composer, 384);
		}
		return Unit.INSTANCE;
	}
}
