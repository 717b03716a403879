/*
 * Computes, once in a static initializer, a default set of CAM16-style viewing conditions, as the
 * cat16 matrix suggests. The white point is adapted through that matrix. From it come the degree
 * of adaptation, the per-channel discount, the luminance adaptation factor, the background ratio,
 * the induction factor and the white's achromatic response. All of these are stored in DEFAULT.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float surroundImpact;
    public final float chromaticInductionFactor;
    public final float[] rgbDiscount;
    public final float luminanceFactor;
    public final float fourthRootLuminance;
    public final float nonlinearity;

    public ViewingConditions(float backgroundRatio, float achromaticResponse, float brightnessInduction, float chromaticInduction,
                              float surroundImpact, float chromaticInductionFactor, float[] rgbDiscount,
                              float luminanceFactor, float fourthRootLuminance, float nonlinearity) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundImpact = surroundImpact;
        this.chromaticInductionFactor = chromaticInductionFactor;
        this.rgbDiscount = rgbDiscount;
        this.luminanceFactor = luminanceFactor;
        this.fourthRootLuminance = fourthRootLuminance;
        this.nonlinearity = nonlinearity;
    }

    static {
        float[] whitePoint = ColorConstants.whitePoint;
        // The adapting luminance is derived from the default luminance; every adaptation term
        // below depends on it.
        float defaultLuminance = (float) (ColorConstants.getDefaultLuminance() * 63.66197723675813 / 100.0);
        float adaptingLum = defaultLuminance;
        float[][] matrix = ColorConstants.cat16Matrix;

        // The white point in cone space: each row of the matrix dotted with the white point.
        float m0 = matrix[0][0] * whitePoint[0] + matrix[0][1] * whitePoint[1] + matrix[0][2] * whitePoint[2];
        float m1 = matrix[1][0] * whitePoint[0] + matrix[1][1] * whitePoint[1] + matrix[1][2] * whitePoint[2];
        float m2 = matrix[2][0] * whitePoint[0] + matrix[2][1] * whitePoint[1] + matrix[2][2] * whitePoint[2];

        // Degree of adaptation with a surround factor of 1.0, where 0.2777778 is 1/3.6; the clamp
        // keeps it within [0, 1].
        float f = 1.0f * (1.0f - (float) Math.exp((-adaptingLum - 42.0f) / 92.0f) * 0.2777778f);
        float d = f;
        if (d > 1.0) {
            d = 1.0f;
        } else if (d < 0.0) {
            d = 0.0f;
        }

        // With d = 1, each channel scales by 100 over its white response, so a response of 95
        // gives about 1.053; with d = 0, every channel gets 1.
        float rD = 100.0f / m0 * d + 1.0f - d;
        float gD = 100.0f / m1 * d + 1.0f - d;
        float bD = 100.0f / m2 * d + 1.0f - d;

        float[] rgbDiscount = new float[]{rD, gD, bD};

        // k = 1/(5La + 1), and k^4 blends a cube-root term with La itself; La = 0 gives k^4 = 1
        // and a factor of 0.
        float eFactor = 1.0f / (5.0f * adaptingLum + 1.0f);
        float fl4 = eFactor * eFactor * eFactor * eFactor;
        float oneMinusFl4 = 1.0f - fl4;
        float luminanceFactor = 0.1f * oneMinusFl4 * oneMinusFl4 * (float) Math.cbrt(5.0 * adaptingLum) + fl4 * adaptingLum;

        float defaultLum = ColorConstants.getDefaultLuminance();
        float whiteY = whitePoint[1];
        // Ratio of the default luminance to the white's Y. A ratio of 0.2 gives a nonlinearity of
        // 1.48 + 0.447 = 1.927 and an induction factor of 0.725 / 0.2^0.2, about 1.0.
        float backgroundRatio = defaultLum / whiteY;
        double nRatio = Math.sqrt((double) backgroundRatio);
        float nonlinearity = (float) nRatio + 1.48f;

        float logR = (float) Math.pow((double) backgroundRatio, 0.2);
        float inductionFactor = 0.725f / logR;

        // Each channel of the adapted white is raised to 0.42 and then scaled into a 400-based
        // response.
        float resp0 = (float) Math.pow(rgbDiscount[0] * luminanceFactor * m0 / 100.0, 0.42);
        float resp1 = (float) Math.pow(rgbDiscount[1] * luminanceFactor * m1 / 100.0, 0.42);
        float resp2 = (float) Math.pow(rgbDiscount[2] * luminanceFactor * m2 / 100.0, 0.42);

        float na0 = 400.0f * resp0 / (27.13f + resp0);
        float na1 = 400.0f * resp1 / (27.13f + resp1);
        float na2 = 400.0f * resp2 / (27.13f + resp2);

        // The same induction factor weights the white's achromatic response and serves as both the
        // brightness and the chromatic induction.
        float achromaticResponse = (na0 * 2.0f + na1 + na2 * 0.05f) * inductionFactor;

        // 0.69 and 1.0 fill surroundImpact and chromaticInductionFactor; the second-to-last
        // argument is the fourth root of the luminance factor.
        DEFAULT = new ViewingConditions(backgroundRatio, achromaticResponse, inductionFactor, inductionFactor,
                0.69f, 1.0f, rgbDiscount, luminanceFactor, (float) Math.pow((double) luminanceFactor, 0.25), nonlinearity);
    }
}
