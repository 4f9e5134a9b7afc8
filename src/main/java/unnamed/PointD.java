/*
 * A mutable double point that is recycled through a shared pool: obtain takes an instance from
 * POOL and overwrites both coordinates, and createInstance supplies fresh points for the pool.
 */
package unnamed;

public final class PointD extends PooledObject {
    public double x = 0.0D;
    public double y = 0.0D;

    public static PointD obtain(double x, double y) {
        PointD result = (PointD) POOL.get();
        result.x = x;
        result.y = y;
        return result;
    }

    @Override
    public final PooledObject createInstance() {
        return new PointD();
    }

    @Override
    public final String toString() {
        return "MPPointD, x: " + this.x + ", y: " + this.y;
    }

    /**
     * Created with 64 and a seed PointD, and its refillRatio is set to 0.5 in the static block.
     */
    public static final InstancePool POOL = InstancePool.create(64, new PointD());

    static {
        POOL.refillRatio = 0.5F;
    }
}
