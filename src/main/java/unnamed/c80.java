package unnamed;

/** Minified name of Kotlin's math helpers: p = roundToInt (NaN cannot be rounded). */
public final class c80 {
    private c80() {
    }

    public static int p(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
