/*
 * Mutable float point taken from a shared pool created with a size argument of 32. obtain reuses a
 * pooled instance and overwrites both coordinates, because a reused point still holds its old
 * values. recycle hands the point back for later reuse.
 */
package unnamed;

public final class PooledPointF extends PooledObject {
   public static final InstancePool pool = InstancePool.create(32, new PooledPointF(0.0F, 0.0F));
   public float x;
   public float y;

   static {
      pool.refillRatio = 0.5F;
   }

   public PooledPointF(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public static PooledPointF obtain(float x, float y) {
      PooledPointF point = (PooledPointF) pool.get();
      point.x = x;
      point.y = y;
      return point;
   }

   public static void recycle(PooledPointF point) {
      pool.release(point);
   }

   @Override
   public final PooledObject createInstance() {
      return new PooledPointF(0.0F, 0.0F);
   }

   public PooledPointF() {
   }
}
