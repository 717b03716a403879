/*
 * A layout modifier that fixes the child's width, height or both to a fraction of the largest size
 * allowed. The choice of axes depends on orientation. measure turns the incoming packed
 * constraints into exact ones on the chosen axes and leaves the other axes as they came. It
 * measures the child with them and reports the child's own size. The four intrinsic-size methods
 * hand off to ObjectUtils.
 */
package unnamed;

public final class FractionalLayoutModifier extends ModifierNode implements LayoutNodeModifier {
   /**
    * Share of the maximum size to take on each affected axis, for example 0.5 for half.
    */
   public float fraction;
   /**
    * Vertical leaves width untouched and Horizontal leaves height untouched; any other value
    * applies the fraction to both axes.
    */
   public LayoutAxes orientation;

   @Override
   public final MeasureOutcome measure(MeasureContext scope, MeasurableNode measurable, long constraints) {
      int minWidth;
      int maxWidth;
      // Only a bounded width can be scaled; with an unbounded maximum the original min and max
      // pass through.
      if (PackedConstraints.hasBoundedWidth(constraints) && this.orientation != LayoutAxes.Vertical) {
         // take the given fraction of the bounded width, kept within the constraints
         int width = Math.round(PackedConstraints.maxWidth(constraints) * this.fraction);
         int lower = PackedConstraints.minWidth(constraints);
         int upper = PackedConstraints.maxWidth(constraints);
         // Clamping keeps the result within the incoming range. With maxWidth 400, fraction 0.5
         // and minWidth 250, the rounded 200 is raised to 250. A fraction above 1 is capped at
         // maxWidth.
         if (width < lower) {
            width = lower;
         }
         if (width > upper) {
            width = upper;
         }
         // Min and max are set to the same value, so the child must take exactly this width.
         minWidth = width;
         maxWidth = width;
      } else {
         minWidth = PackedConstraints.minWidth(constraints);
         maxWidth = PackedConstraints.maxWidth(constraints);
      }

      int minHeight;
      int maxHeight;
      // Same rule for height: scaled only when bounded and the orientation is not Horizontal,
      // otherwise the incoming limits are kept.
      if (PackedConstraints.hasBoundedHeight(constraints) && this.orientation != LayoutAxes.Horizontal) {
         // take the given fraction of the bounded height, kept within the constraints
         int height = Math.round(PackedConstraints.maxHeight(constraints) * this.fraction);
         int lower = PackedConstraints.minHeight(constraints);
         int upper = PackedConstraints.maxHeight(constraints);
         if (height < lower) {
            height = lower;
         }
         if (height > upper) {
            height = upper;
         }
         minHeight = height;
         maxHeight = height;
      } else {
         minHeight = PackedConstraints.minHeight(constraints);
         maxHeight = PackedConstraints.maxHeight(constraints);
      }

      // The layout reports the child's measured size rather than the computed one, so both agree
      // only as far as the child honours the constraints.
      MeasuredPlaceable placeable = measurable.measure(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
      int width = placeable.width;
      int height = placeable.height;
      PlaceBlock placementBlock = new PlaceBlock(placeable, 3);
      return scope.layout(width, height, NoAlignmentLines.INSTANCE, placementBlock);
   }

   /**
    * The intrinsic measurements do not apply the fraction here; all four delegate to ObjectUtils
    * with this modifier.
    */
   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int height) {
      return ObjectUtils.minIntrinsicWidth(this, scope, measurable, height);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int height) {
      return ObjectUtils.maxIntrinsicWidth(this, scope, measurable, height);
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int width) {
      return ObjectUtils.minIntrinsicHeight(this, scope, measurable, width);
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int width) {
      return ObjectUtils.maxIntrinsicHeight(this, scope, measurable, width);
   }
}
