package unnamed;

/** Minified name of a point of a drawn stroke: a is its x, b its y. */
public final class rq2 {
    public final float a;
    public final float b;

    public rq2(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
