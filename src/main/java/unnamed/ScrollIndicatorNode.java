/*
 * Layout and draw node that shows one child, possibly wider than its own bounds, by sliding it
 * horizontally and drawing a second copy to its right so the content wraps around. measure stores
 * the child's width in viewportWidth and the clamped layout width in contentWidth. draw combines
 * those with the indicatorWidth animation value and getMaxOffset to place one or two copies,
 * clipped to the layout width. onAttach creates a graphics layer and restarts the animation job,
 * and onDetach cancels the job and releases the layer, so both exist only while the node is
 * attached.
 */
package unnamed;

public final class ScrollIndicatorNode
  extends ModifierNode
  implements MeasuringNode, DrawingNode, FocusAwareNode
{
  /**
   * Set in measure to the child's measured width, while contentWidth gets that width clamped to
   * the constraints, which is also the layout and clip width.
   */
  public final IntStateHolder viewportWidth;
  public final IntStateHolder contentWidth;
  /**
   * Only its sign is read in draw: a positive value picks one pair of start formulas, and zero or
   * a negative value picks the other.
   */
  public float offset;
  public int index;
  public final ValueState isScrollable;
  public final ValueState layoutState;
  public GraphicsLayerHandle graphicsLayer;
  public CoroutineJob job;
  public final ValueState dragState;
  public final FloatAnimation indicatorWidth;
  public final ComputedState maxOffset;
  
  public ScrollIndicatorNode(int index, GapSpec gap, float offset)
  {
    this.index = index;
    this.offset = offset;
    viewportWidth = new IntStateHolder(0);
    contentWidth = new IntStateHolder(0);
    isScrollable = StateFactory.mutableOf(Boolean.FALSE);
    layoutState = StateFactory.mutableOf(gap);
    dragState = StateFactory.mutableOf(new ScrollMode());
    indicatorWidth = MathFunction.animationOf(0.0F);
    // Backs getMaxOffset and is built by StateFactory.derivedOf from the gap and this node.
    maxOffset = StateFactory.derivedOf(new StateLambda(gap, this, 22));
  }
  
  public final int getMaxOffset()
  {
    return ((Number)maxOffset.getValue()).intValue();
  }
  
  @Override
  public final void onFocusChanged(FocusStatus focusState)
  {
    boolean bool = focusState.isFocused();
    isScrollable.setValue(Boolean.valueOf(bool));
  }
  
  @Override
  public final void onReset() {}
  
  @Override
  public final void draw(NodeDrawScope scope)
  {
    CanvasScope canvasScope = scope.canvasScope;
    int direction = FloatComparison.compare(offset, 0.0F);
    IntStateHolder content = contentWidth;
    FloatAnimation animation = indicatorWidth;
    IntStateHolder viewport = viewportWidth;
    // Horizontal start of the content, depending on scroll and layout direction
    float start;
    // Example, left-to-right with animation 150, child width 200, layout width 100 and
    // getMaxOffset 20: start is 150, so the first copy sits at x = -150. Because end 250 exceeds
    // 220, a second copy is drawn 220 further on, at x = 70, inside the 0..100 clip.
    if (direction > 0)
    {
      int ordinal = scope.getLayoutDirection().ordinal();
      if (ordinal == 0)
      {
        start = ((Number)animation.currentValue()).floatValue();
      }
      else
      {
        // Layout direction ordinals other than 0 and 1 go to WhenBranches.noMatch, and nothing is
        // drawn if that call returns.
        if (ordinal != 1)
        {
          WhenBranches.noMatch();
          return;
        }
        // Right-to-left mirrors the position from the far end. With animation 0 and the numbers
        // above, start is 320, so only the second copy is drawn, at x = -100, and it fills the
        // clip.
        start = -((Number)animation.currentValue()).floatValue() + viewport.getIntValue() * 2 + getMaxOffset() - content.getIntValue();
      }
    }
    else
    {
      int ordinal = scope.getLayoutDirection().ordinal();
      if (ordinal == 0)
      {
        // Start counts down from child width plus getMaxOffset as the animation grows. With
        // animation 0 and the numbers above, start is 220 and only the second copy is drawn, at x
        // = 0.
        start = -((Number)animation.currentValue()).floatValue() + viewport.getIntValue() + getMaxOffset();
      }
      else
      {
        if (ordinal != 1)
        {
          WhenBranches.noMatch();
          return;
        }
        start = ((Number)animation.currentValue()).floatValue() + viewport.getIntValue() - content.getIntValue();
      }
    }
    // The first copy is drawn only while start is left of its right edge (the child width). The
    // second is drawn only when the visible window's right edge passes child width plus
    // getMaxOffset, where that copy begins.
    boolean drawLeading = start < viewport.getIntValue();
    float end = content.getIntValue() + start;
    int viewportSize = viewport.getIntValue();
    boolean drawTrailing = end > getMaxOffset() + viewportSize;
    int wrapViewportSize = viewport.getIntValue();
    // Distance to the second copy that makes the content wrap around
    float wrapOffset = getMaxOffset() + wrapViewportSize;
    // The low 32 bits of the packed size hold the height's float bits, and the width half is not
    // used here.
    float height = Float.intBitsToFloat((int)(canvasScope.drawContext.getSize() & 0xffffffffL));
    GraphicsLayerHandle layer = graphicsLayer;
    if (layer != null)
    {
      // Packs the child width into the high 32 bits and the rounded height into the low ones, so
      // the layer, recorded on every draw, is sized to the full child and not to the clipped
      // layout.
      long layerSize = (long)viewport.getIntValue() << 32 | Math.round(height) & 0xffffffffL;
      ContentLambda drawBlock = new ContentLambda(2, scope);
      DrawingNode node = scope.drawNode;
      layer.record(scope, scope.getLayoutDirection(), layerSize, new LayerRecordLambda(scope, node, drawBlock, 6));
    }
    float clipWidth = content.getIntValue();
    float clipHeight = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL));
    DrawContextState drawContext = canvasScope.drawContext;
    long previousSize = drawContext.getSize();
    // Matched by DrawStateRestorer.restore(drawContext, previousSize) in the outer finally.
    drawContext.getCanvas().save();
    try
    {
      ((DrawContextState)((DelegateBox)drawContext.transform).target).getCanvas().clipRect(0.0F, 0.0F, clipWidth, clipHeight, 1);
      // Every translate below is undone in a finally block, so the transform returns to its
      // starting state even if drawing throws.
      float shift = -start;
      ((DelegateBox)canvasScope.drawContext.transform).translate(shift, 0.0F);
      try
      {
        GraphicsLayerHandle currentLayer = graphicsLayer;
        // With a layer, the recorded child is drawn from it; without one, as before onAttach or
        // after onDetach, the content is drawn directly.
        if (currentLayer != null)
        {
          if (drawLeading) {
            Providers.drawLayer(scope, currentLayer);
          }
          if (drawTrailing)
          {
            ((DelegateBox)canvasScope.drawContext.transform).translate(wrapOffset, 0.0F);
            try
            {
              Providers.drawLayer(scope, currentLayer);
            }
            finally
            {
              ((DelegateBox)canvasScope.drawContext.transform).translate(-wrapOffset, -0.0F);
            }
          }
        }
        else
        {
          if (drawLeading) {
            scope.drawContent();
          }
          if (drawTrailing)
          {
            ((DelegateBox)canvasScope.drawContext.transform).translate(wrapOffset, 0.0F);
            try
            {
              scope.drawContent();
            }
            finally
            {
              ((DelegateBox)canvasScope.drawContext.transform).translate(-wrapOffset, -0.0F);
            }
          }
        }
      }
      finally
      {
        ((DelegateBox)canvasScope.drawContext.transform).translate(-shift, -0.0F);
      }
    }
    finally
    {
      DrawStateRestorer.restore(drawContext, previousSize);
    }
  }
  
  @Override
  public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, MeasurableChild measurable, int height)
  {
    return measurable.minWidthFor(height);
  }
  
  @Override
  public final StateSource measure(MeasureScopeImpl measureScope, MeasurableChild measurable, long constraints)
  {
    // The child's own width goes to viewportWidth. Its width clamped to the incoming constraints
    // goes to contentWidth and becomes the layout width, and the height is the child's own.
    PlacedChild placeable = measurable.measureWith(ConstraintCopies.copy(0, Integer.MAX_VALUE, 0, 0, 13, constraints));
    int widthValue = ConstraintMath.constrainWidth(placeable.width, constraints);
    contentWidth.setIntValue(widthValue);
    int placeableWidth = placeable.width;
    viewportWidth.setIntValue(placeableWidth);
    int layoutWidth = contentWidth.getIntValue();
    int placeableHeight = placeable.height;
    PlaceLambda placement = new PlaceLambda(placeable, 6);
    return measureScope.layout(layoutWidth, placeableHeight, EmptyLineMap.INSTANCE, placement);
  }
  
  @Override
  public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, MeasurableChild measurable, int height)
  {
    // These intrinsics ignore the given size and query the child with Integer.MAX_VALUE, unlike
    // minIntrinsicWidth, which passes the height through.
    return measurable.maxWidthFor(Integer.MAX_VALUE);
  }
  
  @Override
  public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, MeasurableChild measurable, int width)
  {
    return measurable.minHeightFor(Integer.MAX_VALUE);
  }
  
  @Override
  public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, MeasurableChild measurable, int width)
  {
    return measurable.maxHeightFor(Integer.MAX_VALUE);
  }
  
  @Override
  public final void onAttach()
  {
    GraphicsLayerHandle previousLayer = graphicsLayer;
    GraphicsLayerFactory graphicsContext = ((MotionView)CollectionUtils.requireOwner(this)).getGraphicsContext();
    // Any layer left from an earlier attach is released before a new one is created, so the node
    // holds at most one layer.
    if (previousLayer != null) {
      graphicsContext.releaseLayer(previousLayer);
    }
    GraphicsLayerHandle createdLayer = graphicsContext.createLayer();
    graphicsLayer = createdLayer;
    restartAnimation();
  }
  
  @Override
  public final void onDetach()
  {
    CancellableTask runningJob = job;
    if (runningJob != null) {
      runningJob.cancel(null);
    }
    // Clearing job leaves restartAnimation nothing to cancel later.
    job = null;
    GraphicsLayerHandle layer = graphicsLayer;
    if (layer != null)
    {
      ((MotionView)CollectionUtils.requireOwner(this)).getGraphicsContext().releaseLayer(layer);
      graphicsLayer = null;
    }
  }
  
  public final void restartAnimation()
  {
    CancellableTask previousJob = job;
    if (previousJob != null) {
      previousJob.cancel(null);
    }
    // A new job is launched only while attached, and the cancelled previous job is handed to the
    // new task.
    if (isAttached) {
      job = HtmlTextComposable.launchJob(getCoroutineScope(), null, null, new CoroutineTask(previousJob, this, null, 5), 3);
    }
  }
}
