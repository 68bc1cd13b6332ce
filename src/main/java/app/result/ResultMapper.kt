/*
 * One function object whose kind picks among unrelated mappings. Kind 0 turns any String into "?",
 * and 1 yields a RevisionListItem's id. Kind 2 calls Ff.m_2.c on a builder with "Z", and kind 3
 * only casts. Kind 4 rebuilds a v1.o_2 from a saved value, and any other kind converts field a of
 * a y.n_2 to Int.
 */
package app.result

import C.X_2
import Y0.b1_2
import app.convert.RevisionListItem

// Several small lambdas share this class; kind selects which one runs.
class ResultMapper(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks the type; a non-String input throws ClassCastException, and
                // the input never reaches the result.
                o as String
                "?"
            }
            1 -> (o as RevisionListItem).id
            2 -> {
                val builder = o as Ff.l_2.d_2
                Ff.m_2.c(builder, "Z", X_2(1))
                Unit
            }
            3 -> {
                o as b1_2
                Unit
            }
            4 -> {
                // Restores a saved value: false means unspecified, otherwise [value, type].
                if (o == false) {
                    v1.o_2(v1.o_2.c)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val list = o as List<Any>
                    // A saved list whose first element is null throws at the !! on the next line,
                    // as does a null type in the second element.
                    val number = list[0] as Float?
                    val floatValue = number!!.toFloat()
                    val type = list[1] as v1.p_2?
                    v1.o_2(D0.h_2.z(floatValue, type!!.a))
                }
            }
            else -> (o as y.n_2).a.toInt()
        }
    }
}
