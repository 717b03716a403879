package unnamed;

import android.graphics.Canvas;
import android.view.View;

public final class ViewLambda extends LambdaBase implements Mapper {
   public final int kind;

   public final Object first;
   public final Object second;
   public final Object third;

   public ViewLambda(AndroidViewHolder holder, NodeState state, AndroidViewHolder view) {
      super(1);
      this.kind = 0;
      this.first = holder;
      this.third = state;
      this.second = view;
   }

   public ViewLambda(Object first, Object second, Object third, int kind) {
      super(1);
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object arg) {
      UnitValue unit = UnitValue.INSTANCE;
      switch (this.kind) {
         case 0: {
            DrawScope scope = (DrawScope) arg;
            ViewHolderBase holder = (AndroidViewHolder) this.first;
            NodeState state = (NodeState) this.third;
            View view = (AndroidViewHolder) this.second;
            ComposeCanvas canvas = scope.getDrawContext().getCanvas();
            if (holder.getView().getVisibility() != View.GONE) {
               holder.isDrawing = true;
               NodeOwner owner = state.owner;
               ComposeOwnerView ownerView = owner instanceof ComposeOwnerView ? (ComposeOwnerView) owner : null;
               if (ownerView != null) {
                  Canvas nativeCanvas = CanvasUtils.getNativeCanvas(canvas);
                  ownerView.getAndroidViewsHandler$ui();
                  view.draw(nativeCanvas);
               }
               holder.isDrawing = false;
            }
            return unit;
         }
         case 1: {
            EffectTarget target = (EffectTarget) this.first;
            EffectOwner effectOwner = (EffectOwner) this.third;
            return new DisposeHandle(target, this.second, effectOwner, 0);
         }
         case 2: {
            TraversableNode node = (TraversableNode) arg;
            DragAndDropNode target = (DragAndDropNode) node;
            TraversalAction action;
            if (((DragDropManager) ((ComposeOwnerView) CollectionUtils.requireOwner((DragAndDropNode) this.second)).getDragAndDropManager()).interestedTargets.contains(target)
                  && DragUtils.containsPosition(target, PositionUtils.positionOf((DragEventWrapper) this.third))) {
               ((Ref) this.first).value = node;
               action = TraversalAction.CancelTraversal;
            } else {
               action = TraversalAction.ContinueTraversal;
            }
            return action;
         }
         case 3: {
            LayerScope layer = (LayerScope) arg;
            StateValue scale = (StateValue) this.second;
            StateValue alpha = (StateValue) this.first;
            layer.setAlpha(alpha != null ? ((Number) alpha.getValue()).floatValue() : 1.0F);
            layer.setScaleX(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
            layer.setScaleY(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
            StateValue origin = (StateValue) this.third;
            layer.setTransformOrigin(origin != null ? ((Offset) origin.getValue()).packedValue : Offset.DEFAULT);
            return unit;
         }
         case 4: {
            TransitionPhase phase = (TransitionPhase) arg;
            TransitionSpec spec = (TransitionSpec) this.third;
            Offset origin = null;
            int ordinal = phase.ordinal();
            if (ordinal == 0) {
               TransitionData data = spec.data;
            } else if (ordinal == 1) {
               origin = (Offset) this.first;
            } else if (ordinal == 2) {
               TransitionData data = spec.data;
            } else {
               Exhaustive.fail();
               return null;
            }
            long packed = origin != null ? origin.packedValue : Offset.DEFAULT;
            return new Offset(packed);
         }
         case 5: {
            DefaultNode node = (DefaultNode) arg;
            boolean result = false;
            if (!CollectionUtils.areEqual(node, (DefaultNode) this.first)) {
               if (CollectionUtils.areEqual(node, ((FocusOwnerState) this.second).rootNode)) {
                  Logger.illegalState("Focus search landed at the root.");
                  return null;
               }
               result = (Boolean) ((Mapper) this.third).invoke(node);
            }
            return result;
         }
         default: {
            DrawScope scope = (DrawScope) arg;
            NodeDrawScope drawScope = (NodeDrawScope) this.first;
            CanvasScope canvasScope = drawScope.canvasScope;
            DrawNode previousNode = drawScope.drawNode;
            drawScope.drawNode = (DrawNode) this.second;
            try {
               Density density = scope.getDrawContext().getDensity();
               LayoutDirection layoutDirection = scope.getDrawContext().getLayoutDirection();
               ComposeCanvas canvas = scope.getDrawContext().getCanvas();
               long size = scope.getDrawContext().getSize();
               GraphicsLayer layer = (GraphicsLayer) scope.getDrawContext().graphicsLayer;
               DrawBlock block = (DrawBlock) this.third;
               Density savedDensity = canvasScope.drawContext.getDensity();
               LayoutDirection savedDirection = canvasScope.drawContext.getLayoutDirection();
               ComposeCanvas savedCanvas = canvasScope.drawContext.getCanvas();
               long savedSize = canvasScope.drawContext.getSize();
               DrawContext context = canvasScope.drawContext;
               GraphicsLayer savedLayer = (GraphicsLayer) context.graphicsLayer;
               // Draw the block with the incoming scope's context, then put the previous one back.
               context.setDensity(density);
               context.setLayoutDirection(layoutDirection);
               context.setCanvas(canvas);
               context.setSize(size);
               context.graphicsLayer = layer;
               canvas.save();
               try {
                  block.invoke(drawScope);
               } finally {
                  canvas.restore();
                  DrawContext restored = canvasScope.drawContext;
                  restored.setDensity(savedDensity);
                  restored.setLayoutDirection(savedDirection);
                  restored.setCanvas(savedCanvas);
                  restored.setSize(savedSize);
                  restored.graphicsLayer = savedLayer;
               }
            } finally {
               drawScope.drawNode = previousNode;
            }
            return unit;
         }
      }
   }
}
