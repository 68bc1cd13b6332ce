package app.vector

/**
 * A 2D velocity in pixels/second, packed into a single [Long]: the raw bits of x in the high
 * 32 bits and the raw bits of y in the low 32 bits.
 */
@JvmInline
public value class PackedVelocity(public val packed: Long) {

    /**
     * Arithmetic shift, but toInt keeps only the low 32 bits, so the sign extension never reaches
     * the float bits.
     */
    public val x: Float
        get() = Float.fromBits((packed shr 32).toInt())

    public val y: Float
        get() = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    public fun copy(x: Float = this.x, y: Float = this.y): PackedVelocity {
        // The mask stops y's sign extension from filling the x half: -1f is 0xBF800000, which as a
        // Long is 0xFFFFFFFFBF800000.
        return PackedVelocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    public operator fun minus(other: PackedVelocity): PackedVelocity {
        val x = this.x - other.x
        val y = this.y - other.y
        return PackedVelocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    public operator fun plus(other: PackedVelocity): PackedVelocity {
        val x = other.x + this.x
        val y = other.y + this.y
        return PackedVelocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    public operator fun times(operand: Float): PackedVelocity {
        val x = this.x * operand
        val y = this.y * operand
        return PackedVelocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    override fun toString(): String {
        return "($x, $y) px/sec"
    }
}
