/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function object, with one shared
 * instance kept in LOAD_FUNCTION.
 */
package app.reflection

import app.deserialization.MemberDeserializer
import app.metadata.ProtoBufFunction

internal class LoadFunctionReference : Function2<MemberDeserializer, ProtoBufFunction, Any> {
	override fun invoke(p1: MemberDeserializer, p2: ProtoBufFunction): Any {
		return p1.loadFunction(p2)
	}
	
	companion object {
		val LOAD_FUNCTION = LoadFunctionReference()
	}
}
