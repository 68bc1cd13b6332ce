/*
 * Each call builds a new ComponentLambda from values read at that moment. It takes the current
 * ComponentValue from stateFlow and the nearest IntRange from the owner's position state, and
 * combines the two into a KeyIndexMap. It then wraps that map together with the owner, the value
 * and the navigator. Nothing is cached, so two calls made across a state change give different
 * maps.
 */
package app.ui.components;

import prefetch.KeyIndexMap;

import runtime.State;

import ranges.IntRange;

import functions.CallbackFunction;

public final class ViewModelFactory implements CallbackFunction
{
	public final State stateFlow;
	public final ComponentState owner;
	public final ComponentNavigator navigator;

	public ViewModelFactory(State stateFlow, ComponentState owner, ComponentNavigator navigator)
	{
		this.stateFlow = stateFlow;
		this.owner = owner;
		this.navigator = navigator;
	}

	@Override
	public final Object invoke()
	{
		ComponentValue value = (ComponentValue) this.stateFlow.getValue();
		ComponentState ownerState = this.owner;
		// The range is read after the value; both reads come from state holders, so they reflect
		// whatever is current when invoke runs.
		IntRange backgroundContext = (IntRange) ownerState.position.nearestRange.getValue();
		KeyIndexMap scope = new KeyIndexMap(backgroundContext, value);
		ComponentNavigator navigator = this.navigator;
		return new ComponentLambda(ownerState, value, navigator, scope);
	}
}
