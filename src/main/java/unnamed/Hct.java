/*
 * Converts between ARGB colors and CAM16 appearance values by delegating to material's Cam16. The
 * public fields are copied as floats from one Cam16 at construction, and toInt converts back from
 * that same Cam16. fromJch builds the color from its uniform coordinates with Cam16.fromUcs.
 */
package unnamed;

import com.google.android.material.color.utilities.Cam16;
import com.google.android.material.color.utilities.ViewingConditions;

/**
 * The CAM16 appearance of a color in the default viewing conditions: hue (degrees), chroma,
 * lightness J and the uniform-space coordinates J*, a*, b*. Built on material's Cam16.
 */
public final class Hct {
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jStar;
    public final float aStar;
    public final float bStar;
    /**
     * The Cam16 is kept so that toInt converts the full double-precision appearance, not the
     * rounded float fields.
     */
    private final Cam16 cam;

    private Hct(Cam16 cam) {
        this.cam = cam;
        this.hue = (float) cam.getHue();
        this.chroma = (float) cam.getChroma();
        this.j = (float) cam.getJ();
        this.jStar = (float) cam.getJstar();
        this.aStar = (float) cam.getAstar();
        this.bStar = (float) cam.getBstar();
    }

    /** The appearance of an ARGB color. */
    public static Hct fromInt(int argb) {
        return new Hct(Cam16.fromInt(argb));
    }

    /**
     * The color of lightness j, chroma and hue (degrees): its uniform-space coordinates are
     * J* = 1.7 J / (1 + 0.007 J) and M* = ln(1 + 0.0228 M) / 0.0228 (M = chroma times the fourth
     * root of the adapting luminance) along the hue angle.
     */
    public static Hct fromJch(float j, float chroma, float hue) {
        // For j = 50: 1.7 × 50 / (1 + 0.35) = 85 / 1.35 ≈ 62.96.
        double jstar = 1.7 * j / (1.0 + 0.007 * j);
        double colorfulness = chroma * ViewingConditions.DEFAULT.getFlRoot();
        double mstar = Math.log1p(0.0228 * colorfulness) / 0.0228;
        double radians = Math.toRadians(hue);
        // a* = M* cos(h) and b* = M* sin(h). At hue 90, a* is about 0 and b* equals M*.
        return new Hct(Cam16.fromUcs(jstar, mstar * Math.cos(radians), mstar * Math.sin(radians)));
    }

    /** The ARGB color of this appearance. */
    public int toInt() {
        return cam.toInt();
    }
}
