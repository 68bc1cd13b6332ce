/*
 * Two unrelated single-argument bodies share this class and are chosen by kind. Kind 0 treats its
 * argument as an index and resolves it against a StyleCache with ResolvedStyle.resolve. Every
 * other kind takes a result object, picks one of its two AnnotatedText values and writes it into a
 * MutableState. Only the resolve branch returns a computed value; the other returns Unit.INSTANCE.
 */
package app.ui.components;

import runtime.MutableState;

import text.AnnotatedText;

import functions.Function1;

import base.Unit;

public final class TextStateLambda implements Function1
{
	public final int kind;
	public final Object state;

	/**
	 * The state argument comes first; it must be a StyleCache when kind is 0 and a MutableState
	 * otherwise, or the cast in invoke throws.
	 */
	public TextStateLambda(Object state, int kind)
	{
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final Object invoke(Object p0)
	{
		switch (kind)
		{
			case 0:
				{
					int index = (Integer) p0;
					return ResolvedStyle.resolve((StyleCache) state, index);
				}
			default:
				{
					androidx.compose.foundation.text.modifiers.b_2.a_2 result = (androidx.compose.foundation.text.modifiers.b_2.a_2) p0;
					// Use the substituted text while a substitution is being shown
					AnnotatedText value = result.c ? result.b : result.a;
					((MutableState) state).setValue(value);
					return Unit.INSTANCE;
				}
		}
	}
}
