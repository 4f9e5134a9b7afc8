/*
 * Coordinates a primary request, full, and a fallback request, thumb, under one shared lock,
 * reporting to an optional parent coordinator. Starting runs only the primary. When the primary
 * fails, the fallback is started, and only the fallback's failure is passed up to the parent.
 * Every change to the two state fields happens while holding requestLock, so queries see a
 * consistent pair.
 */
package unnamed;

// States: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed
public final class RequestPairCoordinator implements m62, ThumbnailRequest {
   /**
    * Both requests are assigned outside the constructor and must be set before any method runs.
    */
   public volatile ThumbnailRequest full;
   public volatile ThumbnailRequest thumb;
   /**
    * Both requests start in the cleared state, 3.
    */
   public int fullState = 3;
   public int thumbState = 3;
   public final Object requestLock;
   public final m62 coordinator;

   public RequestPairCoordinator(Object requestLock, m62 coordinator) {
      this.requestLock = requestLock;
      this.coordinator = coordinator;
   }

   @Override
   public final boolean a() {
      boolean set;
      synchronized(this.requestLock) {
         set = this.full.a() || this.thumb.a();
      }

      return set;
   }

   @Override
   public final boolean b(ThumbnailRequest other) {
      // Equal only to another coordinator whose primary and fallback are each equivalent under b.
      if (other instanceof RequestPairCoordinator) {
         RequestPairCoordinator pair = (RequestPairCoordinator)other;
         if (this.full.b(pair.full) && this.thumb.b(pair.thumb)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean c(ThumbnailRequest request) {
      synchronized(this.requestLock) {
         m62 parent = this.coordinator;
         // Allowed when the parent allows it and the request is the primary. The fallback is never
         // accepted here.
         return (parent == null || parent.c(this)) && request.equals(this.full);
      }
   }

   @Override
   public final void clear() {
      synchronized(this.requestLock) {
         // The primary is always cleared. The fallback is cleared only if it left state 3, so an
         // unused fallback is left alone.
         this.fullState = 3;
         this.full.clear();
         if (this.thumbState != 3) {
            this.thumbState = 3;
            this.thumb.clear();
         }
      }
   }

   @Override
   public final boolean d(ThumbnailRequest request) {
      synchronized(this.requestLock) {
         m62 parent = this.coordinator;
         boolean allowed = false;
         if (parent == null || parent.observe(this)) {
            boolean matches;
            // Before the primary fails, only the primary qualifies. After it fails, only the
            // fallback qualifies, and only once it has succeeded or failed.
            if (this.fullState != 5) {
               matches = request.equals(this.full);
            } else if (request.equals(this.thumb)) {
               int state = this.thumbState;
               if (state == 4 || state == 5) {
                  matches = true;
               } else {
                  matches = false;
               }
            } else {
               matches = false;
            }

            if (matches) {
               allowed = true;
            }
         }

         return allowed;
      }
   }

   @Override
   public final void e(ThumbnailRequest request) {
      synchronized(this.requestLock) {
         // Fallback failure ends the pair and is reported to the parent. Primary failure instead
         // starts the fallback, unless it is already running.
         if (request.equals(this.thumb)) {
            this.thumbState = 5;
            m62 parent = this.coordinator;
            if (parent != null) {
               parent.e(this);
            }

            return;
         }

         this.fullState = 5;
         if (this.thumbState != 1) {
            this.thumbState = 1;
            this.thumb.i();
         }
      }
   }

   @Override
   public final boolean f(ThumbnailRequest request) {
      synchronized(this.requestLock) {
         m62 parent = this.coordinator;
         return parent == null || parent.f(this);
      }
   }

   @Override
   public final void g(ThumbnailRequest request) {
      synchronized(this.requestLock) {
         // Records success for whichever request finished, then reports the pair as a whole to the
         // parent.
         if (request.equals(this.full)) {
            this.fullState = 4;
         } else if (request.equals(this.thumb)) {
            this.thumbState = 4;
         }

         m62 parent = this.coordinator;
         if (parent != null) {
            parent.g(this);
         }
      }
   }

   @Override
   public final m62 getRoot() {
      // Walks up through the parents to the topmost coordinator. With no parent, this one is the
      // root.
      m62 root = this;
      synchronized(this.requestLock) {
         m62 parent = this.coordinator;
         if (parent != null) {
            root = parent.getRoot();
         }
      }

      return root;
   }

   @Override
   public final boolean h() {
      boolean cleared;
      synchronized(this.requestLock) {
         // Counts as cleared only when both requests are in state 3.
         cleared = this.fullState == 3 && this.thumbState == 3;
      }

      return cleared;
   }

   @Override
   public final void i() {
      synchronized(this.requestLock) {
         // Starting does nothing if the primary is already running. The fallback waits for the
         // primary's failure.
         if (this.fullState != 1) {
            this.fullState = 1;
            this.full.i();
         }
      }
   }

   @Override
   public final boolean isRunning() {
      boolean running;
      synchronized(this.requestLock) {
         int state = this.fullState;
         running = true;
         // Running if either request is in state 1, for example the fallback after a primary
         // failure.
         if (state != 1 && this.thumbState != 1) {
            running = false;
         }
      }

      return running;
   }

   @Override
   public final boolean j() {
      boolean complete;
      synchronized(this.requestLock) {
         // Complete when either request has succeeded.
         complete = this.fullState == 4 || this.thumbState == 4;
      }

      return complete;
   }

   @Override
   public final void pause() {
      synchronized(this.requestLock) {
         // Only running requests are paused, so finished or cleared ones keep their state.
         if (this.fullState == 1) {
            this.fullState = 2;
            this.full.pause();
         }

         if (this.thumbState == 1) {
            this.thumbState = 2;
            this.thumb.pause();
         }
      }
   }
}
