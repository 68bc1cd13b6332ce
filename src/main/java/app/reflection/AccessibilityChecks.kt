/*
 * Decides whether the Java reflective members behind a Kotlin callable all have their accessible
 * flag set. Members are resolved through ReflectionHelper and CallableUtils, and any that resolve
 * to null are skipped. The check returns false at the first inaccessible member and true if none
 * is found. Callable kinds outside the handled branches throw UnsupportedOperationException.
 */
package app.reflection

import app.reflection.runtime.CallableUtils
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty

internal object AccessibilityChecks {
	fun isAccessible(callable: KCallable<*>): Boolean {
		// Branch order matters here. Every KMutableProperty is also a KProperty, and property
		// accessors are also KFunctions, so the more specific branches have to come first or their
		// extra checks would be skipped.
		when (callable) {
			is KMutableProperty<*> -> {
				val property = callable as KProperty<*>
				val field = ReflectionHelper.getJavaField(property)
				if (field != null && !field.isAccessible) return false
				val getter = ReflectionHelper.getJavaMethod(property.getter)
				if (getter != null && !getter.isAccessible) return false
				val setter = ReflectionHelper.getJavaMethod(callable.setter)
				if (setter != null && !setter.isAccessible) return false
			}
			is KProperty<*> -> {
				val property = callable as KProperty<*>
				val field = ReflectionHelper.getJavaField(property)
				if (field != null && !field.isAccessible) return false
				val getter = ReflectionHelper.getJavaMethod(property.getter)
				if (getter != null && !getter.isAccessible) return false
			}
			is KProperty.Getter<*> -> {
				// For an accessor, the owning property's field is checked along with the
				// accessor's own method.
				val field = ReflectionHelper.getJavaField(callable.property)
				if (field != null && !field.isAccessible) return false
				val getter = ReflectionHelper.getJavaMethod(callable as KFunction<*>)
				if (getter != null && !getter.isAccessible) return false
			}
			is KMutableProperty.Setter<*> -> {
				val field = ReflectionHelper.getJavaField(callable.property)
				if (field != null && !field.isAccessible) return false
				val setter = ReflectionHelper.getJavaMethod(callable as KFunction<*>)
				if (setter != null && !setter.isAccessible) return false
			}
			is KFunction<*> -> {
				val method = ReflectionHelper.getJavaMethod(callable as KFunction<*>)
				if (method != null && !method.isAccessible) return false
				// The default caller's member is also checked, when it exists and is an
				// AccessibleObject.
				val defaultMember = CallableUtils.asCallableImpl(callable)?.defaultCaller?.member
				if (defaultMember is AccessibleObject) {
					if (!defaultMember.isAccessible) return false
				}

				val member = CallableUtils.asCallableImpl(callable)?.caller?.member
				// Only a Constructor is checked at this point, because a Method member was already
				// covered by getJavaMethod above.
				if (member is Constructor<*>) {
					if (!member.isAccessible) return false
				}
			}
			else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable::class.java})")
		}
		return true
	}
}
