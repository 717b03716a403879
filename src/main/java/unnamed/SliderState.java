/*
 * Holds the state of a slider: the current value within a float range, the thumb's pixel position
 * along the track, and the track and thumb sizes. Dragging goes through moveBy, which shifts the
 * pixel position, snaps it to the ticks, maps it back into the value range, and either reports the
 * result to onValueChange or stores it with setValue. setValue clamps and snaps before storing,
 * and getFraction reports where the value sits in the range from 0 to 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class SliderState {
    public final SliderSemantics semantics$delegate;
    public boolean dragging;
    public final MutableFloatValue dragDelta;
    public final MutableFloatValue position;
    public Function0 onDragFinished;
    public Mapper onValueChange;
    public final SliderCallback dragGesture;
    public final MutableFloatValue value;
    public final FloatBounds valueRange;
    public final boolean snapToSteps;
    public final float[] steps;
    public final MutableIntValue trackWidth;
    public final MutableIntValue trackHeight;
    public final MutableIntValue thumbWidth;
    public final MutableIntValue thumbHeight;
    public final Indication orientation;
    public final ObservableValue pressed;
    public final InteractionTracker interactionSource;

    public SliderState(float initialValue, Function0 onDragFinished, FloatBounds valueRange) {
        this.onDragFinished = onDragFinished;
        this.valueRange = valueRange;
        this.value = new MutableFloatValue(initialValue);
        this.snapToSteps = true;
        this.steps = new float[0];
        this.trackWidth = new MutableIntValue(0);
        this.trackHeight = new MutableIntValue(0);
        this.thumbWidth = new MutableIntValue(0);
        this.thumbHeight = new MutableIntValue(0);
        this.orientation = Indication.Horizontal;
        this.pressed = StateFactory.mutableStateOf(Boolean.FALSE);
        this.dragGesture = new SliderCallback(19, this);
        float start = valueRange.start;
        float span = valueRange.end - start;
        // lerp(0, 0, t) is 0 for any fraction, so the initial pixel position is always 0. A
        // zero-width range gives fraction 0 instead of dividing by zero.
        float initialPosition = Interpolation.lerp(0.0f, 0.0f, RangesKt.coerceIn(span == 0.0f ? 0.0f : (initialValue - start) / span, 0.0f, 1.0f));
        this.position = new MutableFloatValue(initialPosition);
        this.dragDelta = new MutableFloatValue(0.0f);
        this.semantics$delegate = new SliderSemantics(this);
        this.interactionSource = new InteractionTracker();
    }

    public final void moveBy(float pixels) {
        float minPosition;
        float maxPosition;
        if (this.orientation == Indication.Vertical) {
            float trackSize = this.trackHeight.getIntValue();
            MutableIntValue thumbSize = this.thumbHeight;
            // Travel runs from half a thumb to track length minus half a thumb. The maximum is
            // never below 0 and the minimum never above the maximum. Example: track 200 and thumb
            // 20 give 10 to 190.
            maxPosition = Math.max(trackSize - (thumbSize.getIntValue() / 2.0f), 0.0f);
            float halfThumb = thumbSize.getIntValue() / 2.0f;
            minPosition = Math.min(halfThumb, maxPosition);
        } else {
            float trackSize = this.trackWidth.getIntValue();
            MutableIntValue thumbSize = this.thumbWidth;
            maxPosition = Math.max(trackSize - (thumbSize.getIntValue() / 2.0f), 0.0f);
            float halfThumb = thumbSize.getIntValue() / 2.0f;
            minPosition = Math.min(halfThumb, maxPosition);
        }
        MutableFloatValue positionValue = this.position;
        // Any pending drag delta is added together with this move, then cleared, so it is applied
        // only once.
        float movedPosition = positionValue.getFloatValue() + pixels + this.dragDelta.getFloatValue();
        positionValue.setFloatValue(movedPosition);
        MutableFloatValue deltaValue = this.dragDelta;
        deltaValue.setFloatValue(0.0f);
        float snappedPosition = SliderMath.snapToTick(positionValue.getFloatValue(), this.steps, minPosition, maxPosition);
        FloatBounds range = this.valueRange;
        float start = range.start;
        float end = range.end;
        float span = maxPosition - minPosition;
        // Maps the snapped pixel into the value range. Example: pixel 100 on travel 10..190 with
        // range 0..1 gives (100 - 10) / 180 = 0.5. A zero-length travel gives the range start.
        float newValue = Interpolation.lerp(start, end, RangesKt.coerceIn(span == 0.0f ? 0.0f : (snappedPosition - minPosition) / span, 0.0f, 1.0f));
        // No callback runs and nothing is stored when the value would not change.
        if (newValue == this.value.getFloatValue()) {
            return;
        }
        Mapper mapper = this.onValueChange;
        // With a listener set, only the listener receives the new value and nothing is stored
        // here.
        if (mapper != null) {
            mapper.invoke(Float.valueOf(newValue));
        } else {
            setValue(newValue);
        }
    }

    public final void setValue(float newValue) {
        float stored;
        // snapToSteps is set true in the constructor, so the value is clamped into the range and
        // then snapped to the ticks.
        if (this.snapToSteps) {
            FloatBounds range = this.valueRange;
            float start = range.start;
            float end = range.end;
            stored = SliderMath.snapToTick(RangesKt.coerceIn(newValue, start, end), this.steps, range.start, end);
        } else {
            stored = newValue;
        }
        this.value.setFloatValue(stored);
    }

    public final float getFraction() {
        FloatBounds range = this.valueRange;
        float start = range.start;
        float end = range.end;
        float span = end - start;
        // The value is clamped to the range first, so the fraction stays within 0..1; a zero-width
        // range reports 0.
        return RangesKt.coerceIn(span == 0.0f ? 0.0f : (RangesKt.coerceIn(this.value.getFloatValue(), start, end) - start) / span, 0.0f, 1.0f);
    }
}
