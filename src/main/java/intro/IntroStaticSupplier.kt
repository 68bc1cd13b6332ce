/*
 * Returns one of four fixed results chosen by variant: an integer constant, Unit, a list of
 * factory and type pairs, or the media permissions for the running SDK.
 */
package intro

import android.os.Build

class IntroStaticSupplier(val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> return 2131231045
            1 -> return Unit
            2 -> {
                val value = p5.r_2.a.value as List<*>
                // The list is built by yd.s_2.o0 from a U4.t_2 instance and the value of p5.r_2.a.
                val list = yd.s_2.o0(U4.t_2<Any?>(), value)
                val factories = ArrayList<Any?>()
                val size = list.size
                for (i in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    val target = list[i] as p5.f_2<Any>
                    val factory = target.a()
                    var entry: Pair<*, *>? = null
                    // A pair is added only when both a() and type() are non-null, and any other
                    // element is dropped.
                    if (factory != null) {
                        val type = target.type()
                        if (type != null) {
                            entry = Pair(factory, type)
                        }
                    }
                    if (entry != null) {
                        factories.add(entry)
                    }
                }
                return factories
            }
            else -> {
                // SDK 34 and above asks for images plus user-selected visual media. SDK 33 asks
                // for images only. Older releases ask for legacy storage read and write; for
                // example, SDK 30 yields the two-element external storage array.
                val sdk = Build.VERSION.SDK_INT
                return if (sdk >= 34) {
                    arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                } else if (sdk >= 33) {
                    arrayOf("android.permission.READ_MEDIA_IMAGES")
                } else {
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
        }
    }
}
