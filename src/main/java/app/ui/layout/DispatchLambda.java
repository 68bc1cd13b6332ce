/*
 * Seven single-argument bodies are packed into one class and chosen by kind, each interpreting
 * payload and its argument differently. Kind 0 dispatches the argument to every registered
 * listener entry, and kind 1 sets cursor-handle info on a semantics receiver. Kind 2 invokes the
 * argument with the stored Action, and kind 3 hands the scope and payload to a static helper. Kind
 * 4 stores a Boolean into a MutableState, and any other kind stores a Long into a FrameState.
 */
package app.ui.layout;

import handles.Handle;

import selection.HandleAnchor;
import selection.HandleInfo;
import selection.HandleKeys;
import selection.HandleState;

import semantics.SemanticsReceiver;

import java.util.ArrayList;

import runtime.MutableState;

import functions.Function1;

import input.Action;

import anim.FrameState;

import androidx.compose.ui.layout.v_2;

import base.Unit;

public final class DispatchLambda implements Function1
{
	/**
	 * The payload's type must match this value: ListenerRegistry for 0, HandleState for 1, Action
	 * for 2, a layout object for 3, MutableState for 4 and FrameState for anything else.
	 */
	public final int kind;
	public final Object payload;

	public DispatchLambda(Object payload, int kind)
	{
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public final Object invoke(Object p0)
	{
		switch (kind)
		{
			case 0:
				// The entries are visited in list order, and each entry gets the same argument
				// together with its own key.
				for (ListenerRegistry.Entry entry : (ArrayList<ListenerRegistry.Entry>) ((ListenerRegistry) payload).entries)
				{
					entry.target.dispatch(p0, entry.key);
				}
				return Unit.INSTANCE;
			// The handle offset is read from the HandleState each time this runs, so the info
			// reflects the current offset.
			case 1:
				((SemanticsReceiver) p0).set(HandleKeys.INFO, new HandleInfo(Handle.Cursor, ((HandleState) payload).offset(), HandleAnchor.Middle, true));
				return Unit.INSTANCE;
			case 2:
				{
					Function1 block = (Function1) p0;
					Action id = (Action) payload;
					block.invoke(id);
					return Unit.INSTANCE;
				}
			case 3:
				// The two trailing zeros are passed as fixed integer arguments.
				v_2.a_2.k((v_2.a_2) p0, (v_2) payload, 0, 0);
				return Unit.INSTANCE;
			case 4:
				// The unboxing throws on null before the state is written.
				Boolean value = (Boolean) p0;
				value.booleanValue();
				var payloadState = (MutableState) payload;
				payloadState.setValue(value);
				return Unit.INSTANCE;
			default:
				// An unboxing cast, so a null or non-Long argument throws before the FrameState's
				// time field changes.
				long delta = (Long) p0;
				FrameState ps = (FrameState) payload;
				ps.time = delta;
				return Unit.INSTANCE;
		}
	}
}
