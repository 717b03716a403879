/*
 * Builds a cursor-anchor report for the input method and sends it to the InputMethodManager of the
 * host view. The report is built from a stored editor value, an offset mapping, a text layout and
 * two rectangles. The caller fills the five snapshot fields and the four include flags, then calls
 * sendCursorAnchorInfo. That method does nothing unless the view is the active input target and
 * all five snapshots are non-null. One matrix buffer, one Matrix and one builder are reused, so
 * each call overwrites what the previous call left in them.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorUpdater {
    public final FieldState fieldState;
    public final ImeHost hostView;
    public final Object lock;
    public final CursorAnchorInfo.Builder infoBuilder;
    /**
     * The four flags below choose the optional sections of the report: the insertion marker,
     * per-character composing bounds, editor bounds (API 33 and later) and visible line bounds
     * (API 34 and later).
     */
    public boolean showInsertionMarker;
    public boolean showComposingText;
    public boolean includeEditorBounds;
    public boolean includeVisibleLines;
    public boolean monitoring;
    /**
     * Cleared only after a report is handed to the input method manager; any early return leaves
     * it as it was.
     */
    public boolean pendingUpdate;
    /**
     * Scratch values for the screen transform, reset to identity at the start of every send, so no
     * earlier transform carries over.
     */
    public final float[] matrixValues;
    public final Matrix matrix;
    /**
     * Snapshot inputs, read only when all five are set. cursorRect supplies both the offset folded
     * into the matrix and the editor bounds, while clipRect is the area every visibility flag is
     * tested against.
     */
    public EditorValue textFieldValue;
    public OffsetMapper offsetMapping;
    public LayoutResult textLayoutResult;
    public FloatRect clipRect;
    public FloatRect cursorRect;

    public CursorAnchorUpdater(FieldState fieldState, ImeHost hostView) {
        this.fieldState = fieldState;
        this.hostView = hostView;
        this.lock = new Object();
        this.infoBuilder = new CursorAnchorInfo.Builder();
        this.matrixValues = Matrices.identity();
        Matrix matrix = new Matrix();
        this.matrix = matrix;
    }

    public final void sendCursorAnchorInfo() {
        ImeHost host = this.hostView;
        if (host.getInputMethodManager().isActive(host.view)) {
            EditorValue textFieldValue = this.textFieldValue;
            OffsetMapper offsetMapping = this.offsetMapping;
            LayoutResult textLayoutResult = this.textLayoutResult;
            FloatRect clipRect = this.clipRect;
            FloatRect cursorRect = this.cursorRect;
            // Any missing snapshot skips the whole report and leaves pendingUpdate unchanged.
            if (textFieldValue != null && offsetMapping != null && textLayoutResult != null && clipRect != null && cursorRect != null) {
                float[] matrixValuesCopy = this.matrixValues;
                // Starting from identity means an absent or detached layout leaves only the
                // cursorRect offset in the matrix.
                Matrices.resetToIdentity(matrixValuesCopy);
                Coordinates coordinates = this.fieldState.layoutState.coordinates.getValue();
                if (coordinates != null) {
                    Coordinates nodeCoordinates = coordinates.isAttached() ? coordinates : null;
                    if (nodeCoordinates != null) {
                        nodeCoordinates.transformToScreen(matrixValuesCopy);
                    }
                }
                FloatRect floatRect = this.cursorRect;
                floatRect.getClass();
                // The matrix combines the screen transform with a shift by minus the top-left of
                // cursorRect; a rect at (10, 40) gives a shift of (-10, -40).
                float offsetX = -floatRect.left;
                FloatRect floatRect2 = this.cursorRect;
                floatRect2.getClass();
                Matrices.translate(matrixValuesCopy, offsetX, -floatRect2.top);
                Matrix resultMatrix = this.matrix;
                VersionCheck.setFrom(resultMatrix, matrixValuesCopy);
                EditorValue textFieldValue2 = this.textFieldValue;
                textFieldValue2.getClass();
                long selection = textFieldValue2.selection;
                OffsetMapper offsetMapping2 = this.offsetMapping;
                offsetMapping2.getClass();
                LayoutResult textLayoutResult2 = this.textLayoutResult;
                textLayoutResult2.getClass();
                FloatRect rect = this.clipRect;
                rect.getClass();
                FloatRect floatRect3 = this.cursorRect;
                floatRect3.getClass();
                boolean insertionMarker = this.showInsertionMarker;
                boolean composingText = this.showComposingText;
                boolean editorBounds = this.includeEditorBounds;
                boolean visibleLines = this.includeVisibleLines;
                CursorAnchorInfo.Builder builder = this.infoBuilder;
                // The builder is shared between calls, so reset drops the selection, marker,
                // composing text and bounds added last time before anything new is set.
                builder.reset();
                builder.setMatrix(resultMatrix);
                SelectionRange textValue = textFieldValue2.composition;
                // The selection is a packed long; its start and end are split out here and sent
                // unchanged.
                int selectionStart = SelectionRange.getStart(selection);
                int selectionEnd = SelectionRange.getEnd(selection);
                builder.setSelectionRange(selectionStart, selectionEnd);

                // A negative selection start skips the marker entirely.
                if (insertionMarker && selectionStart >= 0) {
                    OffsetMapper text = offsetMapping2;
                    LayoutResult value = textLayoutResult2;
                    int layoutOffset = text.toTransformed(selectionStart);
                    FloatRect at = value.getCursorRect(layoutOffset);
                    // The marker x is clamped between 0 and the layout width held in the upper 32
                    // bits of size, so a cursor past the line end still reports a point inside the
                    // layout.
                    float markerX = MathUtils.clamp(at.left, 0.0f, (int) (value.size >> 32));
                    boolean inBounds = CollectionUtils.containsInclusive(rect, markerX, at.top);
                    boolean inBounds2 = CollectionUtils.containsInclusive(rect, markerX, at.bottom);
                    boolean rtl = value.getDirection(layoutOffset) == ResolvedDirection.Rtl;
                    int flags = 0;
                    // Flag bits follow CursorAnchorInfo: 1 when either end of the marker lies
                    // inside clipRect, 2 when either end lies outside, 4 for right-to-left text. A
                    // marker with its top inside and its bottom outside gets 1 | 2 = 3.
                    if (inBounds || inBounds2) {
                        flags = 1;
                    }
                    if (!inBounds || !inBounds2) {
                        flags |= 2;
                    }
                    int markerFlags = flags;
                    if (rtl) {
                        markerFlags |= 4;
                    }
                    // The bottom is passed both as the text bottom and as the baseline.
                    builder.setInsertionMarkerLocation(markerX, at.top, at.bottom, at.bottom, markerFlags);
                }

                if (composingText) {
                    int composeStart, composeEnd;
                    if (textValue != null) {
                        long compositionRange = textValue.packed;
                        composeStart = SelectionRange.getStart(compositionRange);
                    } else composeStart = -1;
                    composeEnd = textValue != null ? SelectionRange.getEnd(textValue.packed) : -1;
                    // An absent composition yields -1, and an empty or reversed range fails start
                    // < end, so in those cases no composing text or bounds are sent.
                    if (composeStart >= 0 && composeStart < composeEnd) {
                        builder.setComposingText(composeStart, textFieldValue2.text.content.subSequence(composeStart, composeEnd));
                        OffsetMapper sourceMapping = offsetMapping2;
                        LayoutResult resultLayout = textLayoutResult2;
                        int startOffset = sourceMapping.toTransformed(composeStart);
                        int endOffset = sourceMapping.toTransformed(composeEnd);
                        // Four floats (left, top, right, bottom) per transformed character; a
                        // range of 2 to 5 that maps to transformed 2 to 5 gives 12 floats.
                        float[] boundsArray = new float[(endOffset - startOffset) * 4];
                        resultLayout.paragraphs.fillBoundingBoxes(AnimationUtilsKt.packRange(startOffset, endOffset), boundsArray);
                        int cursor = composeStart;
                        while (cursor < composeEnd) {
                            // Each source offset is mapped to its transformed offset to find its
                            // slot; in the example above, offset 3 reads slots 4 to 7.
                            int transOffset = sourceMapping.toTransformed(cursor);
                            int idx = (transOffset - startOffset) * 4;
                            float charLeft = boundsArray[idx];
                            float charTop = boundsArray[idx + 1];
                            float charRight = boundsArray[idx + 2];
                            float charBottom = boundsArray[idx + 3];
                            // Bit 1 means the character box overlaps clipRect, and strict
                            // comparisons mean that merely touching an edge does not count. Bit 2
                            // means its top-left or bottom-right corner lies outside.
                            boolean fullHDraw = (rect.left < charRight) & (charLeft < rect.right) & (rect.top < charBottom) & (charTop < rect.bottom);
                            int visible = fullHDraw ? 1 : 0;
                            int flags2 = visible;
                            if (!CollectionUtils.containsInclusive(rect, charLeft, charTop) || !CollectionUtils.containsInclusive(rect, charRight, charBottom)) {
                                flags2 |= 2;
                            }
                            if (resultLayout.getDirection(transOffset) == ResolvedDirection.Rtl) {
                                flags2 |= 4;
                            }
                            builder.addCharacterBounds(cursor, charLeft, charTop, charRight, charBottom, flags2);
                            cursor++;
                        }
                    }
                }

                // The editor bounds are taken from cursorRect.
                if (Build.VERSION.SDK_INT >= 33 && editorBounds) {
                    EditorBoundsApi33.setEditorBounds(builder, floatRect3);
                }
                if (Build.VERSION.SDK_INT >= 34 && visibleLines) {
                    VisibleLinesApi34.addVisibleLineBounds(builder, textLayoutResult2, rect);
                }
                CursorAnchorInfo result = builder.build();
                host.getInputMethodManager().updateCursorAnchorInfo(host.view, result);
                // Reached only after a report was actually delivered.
                this.pendingUpdate = false;
            }
        }
    }
}
