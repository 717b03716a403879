/*
 * Bundles an RGB colour space's definition under the name passed to the base class: the primaries,
 * white point, transfer parameters, the two transfer functions and the valid component range.
 * Every field is final and set once, in the constructor.
 */
package unnamed;

/** An RGB colour space: primaries, white point and transfer functions. */
public class RgbColorSpace extends ComposeColorSpace {
    public final WhitePoint whitePoint;
    public final TransferParameters transferParameters;
    public final float[] primaries;
    public final DoubleFunction oetf;
    public final DoubleFunction eotf;
    public final float minValue;
    public final float maxValue;

    public RgbColorSpace(String name, float[] primaries, WhitePoint whitePoint, TransferParameters transferParameters,
            DoubleFunction oetf, DoubleFunction eotf, float minValue, float maxValue) {
        super(name);
        this.primaries = primaries;
        this.whitePoint = whitePoint;
        this.transferParameters = transferParameters;
        this.oetf = oetf;
        this.eotf = eotf;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
