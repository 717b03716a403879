/*
 * Wraps one modifier element around an inner layout node. Measuring and every intrinsic-size query
 * go to the element, together with this node and the wrapped node in measured, so the element
 * decides how the child is measured. Drawing paints the child first and then, when the owner asks
 * for layout bounds, outlines this node. Alignment lines come from the lookahead delegate when
 * there is one.
 */
package unnamed;

import android.graphics.Canvas;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.AlignmentLine;

public final class DelegatingLayoutNode extends LayoutWrapper {
    /**
     * Shared outline paint, built once per class load, with the highlight colour and a 1-pixel
     * stroke width.
     */
    public static final PaintSpec PAINT;
    public ModifierElement element;
    public DelegateNode delegate;

    static {
        PaintSpec paint = HtmlTextComposable.newPaint();
        paint.setColor(Color.HIGHLIGHT);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        PAINT = paint;
    }

    public DelegatingLayoutNode(LayoutNodeHost host, ModifierElement element) {
        super(host);
        this.element = element;
        // The delegate is created here only under a lookahead root; otherwise onDelegateChanged
        // creates it later.
        this.delegate = host.lookaheadRoot == null ? null : new DelegateNode(this);
        int flags = this.getNode().flags;
        // Nodes with flag bit 0x200 are rejected: the check is reported, and construction then
        // ends with the NullPointerException that throw null raises.
        if((flags & 0x200) != 0) {
            NodeChecks.reportUnsupported();
            throw null;
        }
    }

    @Override
    public final int calculateAlignment(AlignmentLine line) {
        DelegateNode lookahead = this.delegate;
        if(lookahead != null) {
            AlignmentMap alignmentMap = lookahead.alignmentMap;
            int index = alignmentMap.indexOf(line);
            // Integer.MIN_VALUE marks a line with no recorded position.
            return index < 0 ? Integer.MIN_VALUE : alignmentMap.values[index];
        }

        // Without a delegate, the alignment is computed from this node by
        // HtmlTextComposable.alignmentOf.
        return HtmlTextComposable.alignmentOf(this, line);
    }

    @Override
    public final void drawContent(Canvas canvas, GraphicsLayer layer) {
        LayoutWrapper wrapped = this.measured;
        // The child is drawn before the outline, so the outline lies on top of it.
        wrapped.drawChild(canvas, layer);
        Overlay owner = (Overlay)OwnerLookup.requireOwner(this.host);
        if(owner.getShowLayoutBounds()) {
            LayoutWrapper inner = this.measured;
            // Outline this node only when its bounds differ from the wrapped node's.
            if(inner != null && (!SizeUtils.isEqual(this.size, inner.size) || !Size.isEqual(inner.position, 0L))) {
                long size = this.size;
                // size packs width into the high 32 bits and height into the low 32. For width 100
                // and height 40, the rectangle runs from 0.5,0.5 to 99.5,39.5, which keeps the
                // centred 1-pixel stroke inside the bounds.
                float right = ((float)(((int)(size >> 0x20)))) - 0.5f;
                float bottom = ((float)(((int)(size & 0xFFFFFFFFL)))) - 0.5f;
                canvas.drawRect(0.5f, 0.5f, right, bottom, PAINT);
            }
        }
    }

    @Override
    public final DelegateNode getDelegate() {
        return this.delegate;
    }

    @Override
    public final ModifierNode getNode() {
        // element must also be a ModifierNode, or this cast throws ClassCastException.
        return ((ModifierNode)this.element).node;
    }

    @Override
    public final void onDelegateChanged() {
        // An existing delegate is kept; only a missing one is created.
        if(this.delegate == null) {
            this.delegate = new DelegateNode(this);
        }
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        ModifierElement element = this.element;
        LayoutWrapper wrapped = this.measured;
        return element.maxIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are stored before the element measures. The node itself is returned as the
        // Placeable.
        this.setConstraints(constraints);
        ModifierElement element = this.element;
        LayoutWrapper wrapped = this.measured;
        this.setMeasureResult(element.measure(this, wrapped, constraints));
        this.onMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        ModifierElement element = this.element;
        LayoutWrapper wrapped = this.measured;
        return element.maxIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        ModifierElement element = this.element;
        LayoutWrapper wrapped = this.measured;
        return element.minIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        ModifierElement element = this.element;
        LayoutWrapper wrapped = this.measured;
        return element.minIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final void placeAt(long position, float zIndex, Mapper layerBlock) {
        this.placeSelf(position, zIndex, layerBlock);
        // When placement is skipped, only placeSelf runs. Otherwise the wrapped node borrows this
        // node's forAlignment flag only while alignment lines refresh, and the flag is then reset
        // to false.
        if(!this.skipPlacement) {
            this.onPlaced();
            LayerHolder wrapped = this.measured;
            wrapped.forAlignment = this.forAlignment;
            this.getAlignmentLines().refresh();
            wrapped.forAlignment = false;
        }
    }

    public final void setModifier(ModifierElement element) {
        // An element equal to the current one is stored as it is. A different element whose node
        // has flag 0x200 is reported and not stored, so the old element stays.
        if(!element.equals(this.element)) {
            int flags = ((ModifierNode)element).node.flags;
            if((flags & 0x200) != 0) {
                NodeChecks.reportUnsupported();
                return;
            }
        }

        this.element = element;
    }
}
