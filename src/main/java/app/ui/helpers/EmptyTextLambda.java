/*
 * A shared stateless function that returns an empty string for any argument; the argument must be
 * a Node or the cast throws.
 */
package app.ui.helpers;

import model.Node;

import functions.Function1;

public final class EmptyTextLambda implements Function1
{
	public static final EmptyTextLambda INSTANCE;

	static {
		INSTANCE = new EmptyTextLambda();
	}

	@Override
	public final Object invoke(Object p0)
	{
		Node scope = (Node) p0;
		int unused = LayoutModifier.flags;
		return "";
	}
}
