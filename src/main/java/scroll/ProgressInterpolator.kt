package scroll

/**
 * Position of a sliding tab indicator while a three-page pager scrolls: the left of the tab under
 * page position, moved offset (0..1) of the way toward the next tab's left.
 */
object ProgressInterpolator {
    @JvmStatic
    fun interpolate(position: Int, offset: Float, x1: Float, x2: Float, x3: Float): Float = when (position) {
        0 -> x1 + (x2 - x1) * offset
        1 -> x2 + (x3 - x2) * offset
        else -> x3
    }
}
