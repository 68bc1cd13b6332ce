/*
 * Bundles five unrelated two-argument bodies into one class and chooses among them with kind on
 * every call. Kinds 0 and 1 turn a ComponentState into its scroll index and offset, or a
 * FontWeight into its weight. Kinds 2, 3 and any value above 4 emit a mode selector, an icon or a
 * divider with a string label, each only when the composer says the group must run. Kind 4 records
 * a ThreadContextElement into a ThreadState and hands that same object back.
 */
package app.ui.components;

import platform.compat.StringResources;

import app.ui.ModeSelectorKt;

import material.MaterialDivider;
import material.MaterialIcon;

import coroutines.ThreadContextElement;

import context.CoroutineContext;

import threading.ThreadState;

import collections.Lists;

import saveable.SaverScope;

import fonts.FontWeight;

import graphics.PainterResources;

import runtime.Composer;

import ui.Modifier;

import functions.Function2;

import base.Unit;

public final class MultiLambda implements Function2
{
	/**
	 * Fixed at construction; 0 to 4 select their own cases, and every other value, negative ones
	 * included, falls to the default branch.
	 */
	public final int kind;

	public MultiLambda(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		switch (kind)
		{
			case 0:
				{
					SaverScope chart = (SaverScope) p0;
					// The saved list is always two entries long, index first and offset second;
					// any reader of this list depends on that order.
					Integer[] parts = new Integer[2];
					ComponentState state = (ComponentState) p1;
					parts[0] = state.position.index.getIntValue();
					parts[1] = state.position.scrollOffset.getIntValue();
					return Lists.listOf(parts);
				}
			case 1:
				{
					SaverScope chart = (SaverScope) p0;
					FontWeight value = (FontWeight) p1;
					return value.weight;
				}
			case 2:
				{
					Composer composer = (Composer) p0;
					Integer flag = (Integer) p1;
					// The first argument is true unless the low two bits equal 2, and the second
					// is bit 0. So 2 gives (false, 0), 1 gives (true, 1) and 3 gives (true, 1).
					// When shouldExecute returns false, the group is skipped and nothing is
					// emitted.
					if (!composer.shouldExecute((flag & 3) != 2, flag & 1))
					{
						composer.skipToGroupEnd();
					}
					else
					{
						ModeSelectorKt.ModeSelector(null, null, null, 0L, 0L, composer, 0, 31);
					}
					return Unit.INSTANCE;
				}
			case 3:
				{
					Composer composer = (Composer) p0;
					Integer flag = (Integer) p1;
					if (!composer.shouldExecute((flag & 3) != 2, flag & 1))
					{
						composer.skipToGroupEnd();
					}
					else
					{
						var painter = PainterResources.painterResource(composer, 2131230998);
						var modifier = androidx.compose.foundation.layout.e_2.h(Modifier.Companion.INSTANCE, 4);
						MaterialIcon.icon(painter, null, modifier, 0L, composer, 432, 8);
					}
					return Unit.INSTANCE;
				}
			case 4:
				{
					ThreadState encoder = (ThreadState) p0;
					CoroutineContext.Element path = (CoroutineContext.Element) p1;
					// Other element types leave encoder untouched, but it is still returned.
					if (path instanceof ThreadContextElement)
					{
						ThreadContextElement childNode = (ThreadContextElement) path;
						String name = childNode.updateThreadContext(encoder.context);
						// Each match writes the returned string and the element into the same slot
						// and then advances index by one, so values and elements stay aligned.
						// Both arrays need a free slot at the current index.
						int index = encoder.index;
						encoder.values[index] = name;
						encoder.index = index + 1;
						encoder.elements[index] = childNode;
					}
					// The argument that came in goes back out, so successive calls keep adding to
					// one ThreadState.
					return encoder;
				}
			default:
				{
					Composer composer = (Composer) p0;
					Integer flag = (Integer) p1;
					if (!composer.shouldExecute((flag & 3) != 2, flag & 1))
					{
						composer.skipToGroupEnd();
					}
					else
					{
						String label = StringResources.stringResource(composer, 2131952324);
						MaterialDivider.render(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
					}
					return Unit.INSTANCE;
				}
		}
	}
}
