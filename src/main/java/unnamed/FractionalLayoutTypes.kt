package unnamed

import androidx.compose.ui.unit.Constraints

// The types FractionalLayoutModifier (a compiled-form Compose layout node fragment that no screen
// creates) is written against: minimal types with just the members it uses; constraints are Compose's.

/** A layout modifier node: measures its one child, and answers intrinsic sizes. */
interface LayoutNodeModifier {
    fun measure(scope: MeasureContext, measurable: MeasurableNode, constraints: Long): MeasureOutcome

    fun minIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableNode, height: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableNode, height: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableNode, width: Int): Int

    fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableNode, width: Int): Int
}

/** A child that measures under constraints (Compose's Measurable). */
interface MeasurableNode {
    fun measure(constraints: Long): MeasuredPlaceable
}

/** A measured child (Compose's Placeable): its size. */
open class MeasuredPlaceable(@JvmField val width: Int, @JvmField val height: Int)

/** What a measure hands back (Compose's MeasureResult). */
interface MeasureOutcome

/** Places a measured child; kind 3 places it at the origin. */
class PlaceBlock(@JvmField val placeable: MeasuredPlaceable, @JvmField val kind: Int)

/** No alignment lines. */
object NoAlignmentLines

/** Compose's Constraints read from their packed long. */
object PackedConstraints {
    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minHeight(constraints: Long): Int = Constraints(constraints).minHeight

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun hasBoundedHeight(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight
}
