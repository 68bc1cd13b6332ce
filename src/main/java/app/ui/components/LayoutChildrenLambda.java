/*
 * Places every TextAlignMap held in two lists against the placement scope it is given. It goes
 * through children first, then extra, in list order, passing the same measureFlag to each place
 * call. The scope's flag is raised before the first child and cleared only after the last item of
 * extra. Both lists are read through casts, so an element that is not a TextAlignMap throws a
 * ClassCastException.
 */
package app.ui.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import runtime.MutableState;

import functions.Function1;

import androidx.compose.ui.layout.v_2;

import base.Unit;

public final class LayoutChildrenLambda implements Function1
{
	public final MutableState state;
	public final ArrayList children;
	public final Object extra;
	public final boolean measureFlag;

	/**
	 * extra arrives as a List but is stored as Object, so invoke has to cast it back to Collection
	 * and List before using it.
	 */
	public LayoutChildrenLambda(MutableState state, ArrayList children, List extra, boolean measureFlag)
	{
		this.state = state;
		this.children = children;
		this.extra = extra;
		this.measureFlag = measureFlag;
	}

	@Override
	public final Object invoke(Object p0)
	{
		var scope = (v_2.a_2) p0;
		ArrayList children = this.children;
		boolean measure = this.measureFlag;
		// The scope flag stays set while all children are placed
		scope.b = true;
		// The size is read once; the list must not grow or shrink while the loop runs, or indexing
		// goes wrong.
		int size = children.size();
		for (int index = 0; index < size; ++index)
		{
			var component = (TextAlignMap) children.get(index);
			component.place(scope, measure);
		}
		Object extra = this.extra;
		// An empty extra list skips the second loop, but the flag is still cleared afterwards.
		int count = ((Collection) extra).size();
		for (int index = 0; index < count; ++index)
		{
			var component = (TextAlignMap) ((List) extra).get(index);
			component.place(scope, measure);
		}
		Unit unit = Unit.INSTANCE;
		scope.b = false;
		MutableState state = this.state;
		Object value = state.getValue();
		return Unit.INSTANCE;
	}
}
