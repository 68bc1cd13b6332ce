/*
 * Both lookups go through CallableUtils and yield null when the callable does not resolve to the
 * expected implementation or member.
 */
package app.reflection

import app.reflection.runtime.CallableUtils
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * Resolves the Java field and method behind Kotlin callables.
 */
internal object ReflectionHelper {
	fun getJavaField(property: KProperty<*>): Field? {
		val propertyImpl = CallableUtils.asPropertyImpl(property)

		return propertyImpl?.let {
			it.javaField.value
		}
	}
	
	fun getJavaMethod(function: KFunction<*>): Method? {
		// The safe cast turns a caller member that is not a Method, such as a Constructor, into
		// null.
		return CallableUtils.asCallableImpl(function)?.caller?.member as? Method
	}
}
