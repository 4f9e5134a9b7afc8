/*
 * A mutable 2D point of float coordinates that compares by value. plus returns a new point and
 * leaves both inputs unchanged, while set overwrites this point in place, so a point used as a
 * hash key must not be changed afterwards.
 */
package unnamed;

public final class AbsolutePoint {
    public float x;
    public float y;

    public AbsolutePoint() {
        this(0.0f, 0.0f);
    }

    public AbsolutePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final AbsolutePoint plus(AbsolutePoint other) {
        // Throws NullPointerException at once when other is null.
        other.getClass();
        return new AbsolutePoint(x + other.x, y + other.y);
    }

    /**
     * Both arguments are unboxed, so passing null throws NullPointerException.
     */
    public final void set(Float x, Float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AbsolutePoint)) {
            return false;
        }
        final AbsolutePoint absPoint = (AbsolutePoint) o;
        // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ, which
        // matches Float.hashCode.
        if (!Float.valueOf(x).equals(absPoint.x)) {
            return false;
        }
        if (!Float.valueOf(y).equals(absPoint.y)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(x);
        result *= 31;
        result += Float.hashCode(y);
        return result;
    }

    @Override
    public final String toString() {
        return "AbsolutePoint(x=" + x + ", y=" + y + ")";
    }
}
