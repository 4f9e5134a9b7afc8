package unnamed;

public final class PooledPointF extends Poolable {
   /**
    * Shared pool of up to 32 points; the instance given is the template used to create new ones.
    */
   public static final Pool pool = Pool.create(32, new PooledPointF(0.0F, 0.0F));
   public float x;
   public float y;

   static {
      pool.loadFactor = 0.5F;
   }

   public PooledPointF(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public static PooledPointF obtain(float x, float y) {
      // Pooled instances are reused, so the caller must set every field and must not keep a point
      // after recycling it.
      PooledPointF point = (PooledPointF) pool.acquire();
      point.x = x;
      point.y = y;
      return point;
   }

   public static void recycle(PooledPointF point) {
      pool.release(point);
   }

   @Override
   public final Poolable newInstance() {
      return new PooledPointF(0.0F, 0.0F);
   }

   public PooledPointF() {
   }
}
