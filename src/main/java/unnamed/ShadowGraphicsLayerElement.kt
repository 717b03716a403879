package unnamed

// The elevation is fixed at 3.0 and not stored in the element.
class ShadowGraphicsLayerElement(
    @JvmField val shape: wl4,
    @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long,
    @JvmField val spotColor: Long
) : d23() {
    /**
     * Each node gets its own p5 block built from this element's fields. Updates replace the block
     * rather than mutate it.
     */
    override fun h(): y13 = vu(p5(24, this))

    override fun j(node: y13) {
        val layerNode = node as vu
        val block = p5(24, this)
        layerNode.H = block
        // The block is passed to i1 only when layerNode.t.G holds; otherwise storing it in H is
        // the whole update.
        if (layerNode.t.G) {
            d82.k0(layerNode, 2).I?.i1(block, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        (other as? ShadowGraphicsLayerElement)?.let {
            // The elevation check compares the fixed 3.0 with itself, so equality rests on shape,
            // clip and both colors.
            if (s11.b(3.0f, 3.0f) &&
                this.shape == it.shape &&
                this.clip == it.clip &&
                z80.c(this.ambientColor, it.ambientColor) &&
                z80.c(this.spotColor, it.spotColor)
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash starts from the same fixed elevation, so equal elements still hash alike.
        var result = java.lang.Float.floatToIntBits(3.0f)
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        result = lk0.s(31 * result, 31, ambientColor)
        return mb5.a(spotColor) + result
    }

    override fun toString(): String {
        val builder = StringBuilder("ShadowGraphicsLayerElement(elevation=")
        builder.append(s11.c(3.0f))
        builder.append(", shape=")
        builder.append(shape)
        builder.append(", clip=")
        builder.append(clip)
        builder.append(", ambientColor=")
        jm1.I(ambientColor, ", spotColor=", builder)
        return builder.append(z80.i(spotColor)).append(')').toString()
    }
}
