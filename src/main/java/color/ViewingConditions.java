package color;

import colormath.CieConstants;

/**
 * Viewing conditions for determining CAM16.
 */
public final class ViewingConditions {

    /**
     * sRGB-like viewing conditions.
     */
    public static final ViewingConditions DEFAULT;

    public final float backgroundRatio;
    public final float achromaticWhite;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float surroundFactor;
    public final float chromaticityFactor;
    public final float[] rgbFactors;
    public final float luminanceAdaptation;
    public final float luminanceAdaptationRoot;
    public final float nonlinearity;

    static {
        float[] whitePoint = CieConstants.whitePoint;
        // Luminance of the adapting field.
        float a = (float) (CieConstants.getAdaptingLuminance() * 63.66197723675813 / 100.0);

        float[][] matrix = CieConstants.matrix;
        // Transform white point XYZ to 'cone'/'rgb' responses
        // Wr, Wg, and Wb, recording the cone responses for the white point, are very important quantities
        // in CAM16, and wil be referred to as "whitePointCone" going forward.
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];

        // Surround factor F; the surround is treated as average.
        float f = 1.0f;
        // f is fixed at 1.0, so only the first branch is taken and c is about 0.69.
        float c =
                f >= 0.9
                        ? (0.100000046f + 0.59f)
                        : (0.12999998f + 0.525f);

        // Calculate degree of adaptation to illuminant
        float d_r = (1.0f - (float) Math.exp((-a - 42.0f) / 92.0f) * 0.2777778f) * f;
        // Cap the degree of adaptation between 0.0 and 1.0
        double degree = d_r;
        // The result is clamped to [0, 1] so that the per-channel factors below interpolate
        // between full adaptation and none.
        if (degree > 1.0) {
            d_r = 1.0f;
        } else if (degree < 0.0) {
            d_r = 0.0f;
        }

        // Sensor-specific degrees of adaptation.
        float rgbD[] =
                new float[]{
                        d_r * (100.0f / rW) + 1.0f - d_r,
                        d_r * (100.0f / gW) + 1.0f - d_r,
                        d_r * (100.0f / bW) + 1.0f - d_r
                };

        // Factor used to calculate variables z and n.
        float k = 1.0f / ((5.0f * a) + 1.0f);
        // k^4 weights the linear term of fl, and (1 - k^4) weights the cube-root term.
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        // Luminance-level adaptation factor
        float fl = (k4 * a) + (0.1f * k4F * k4F * (float) Math.cbrt(a * 5.0));

        // Intermediate value of background lightness for calculating other values.
        float n = CieConstants.getAdaptingLuminance() / whitePoint[1];
        // z and nbb both depend only on n. For n = 1, nbb is 0.725 and z is 2.48.
        double background = n;
        // Exponential nonlinearity for impact of background lightness, called z in CAM16.
        float z = (float) Math.sqrt(background) + 1.48f;
        // Factor for impact of background lightness on brightness, called nbb (or nbc) in CAM16.
        float nbb = 0.725f / (float) Math.pow(background, 0.2);

        float rgbAFactors[] =
                new float[]{
                        (float) (Math.pow(fl * rgbD[0] * rW / 100.0, 0.42)),
                        (float) (Math.pow(fl * rgbD[1] * gW / 100.0, 0.42)),
                        (float) (Math.pow(fl * rgbD[2] * bW / 100.0, 0.42))
                };

        // Adapted response 400x / (x + 27.13) saturates toward 400. At x = 27.13 it is exactly
        // 200.
        float ra = (rgbAFactors[0] * 400f) / (rgbAFactors[0] + 27.13f);
        float ga = (rgbAFactors[1] * 400f) / (rgbAFactors[1] + 27.13f);
        float ba = (rgbAFactors[2] * 400f) / (rgbAFactors[2] + 27.13f);

        // Brightness and chromatic induction share nbb. The white's achromatic response weights
        // red twice, green once and blue by 0.05.
        DEFAULT = new ViewingConditions(
                /* backgroundRatio= */ n,
                /* achromaticWhite= */ ((2.0f * ra) + ga + (ba * 0.05f)) * nbb,
                /* brightnessInduction= */ nbb,
                /* chromaticInduction= */ nbb,
                /* surroundFactor= */ c,
                /* chromaticityFactor= */ 1.0f,
                /* rgbFactors= */ rgbD,
                /* luminanceAdaptation= */ fl,
                /* luminanceAdaptationRoot= */ (float) Math.pow(fl, 0.25),
                /* nonlinearity= */ z);
    }

    /**
     * Values are stored as given. rgbFactors keeps the caller's array reference, so later writes
     * to that array change this instance.
     */
    public ViewingConditions(
            float backgroundRatio,
            float achromaticWhite,
            float brightnessInduction,
            float chromaticInduction,
            float surroundFactor,
            float chromaticityFactor,
            float[] rgbFactors,
            float luminanceAdaptation,
            float luminanceAdaptationRoot,
            float nonlinearity) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticWhite = achromaticWhite;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundFactor = surroundFactor;
        this.chromaticityFactor = chromaticityFactor;
        this.rgbFactors = rgbFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.luminanceAdaptationRoot = luminanceAdaptationRoot;
        this.nonlinearity = nonlinearity;
    }
}
