package unnamed;

public final class WaitNode {
   public static final WaitNode EMPTY = new WaitNode(0);
   public volatile Thread waiter;
   public volatile WaitNode next;

   public WaitNode() {
      this.waiter = Thread.currentThread();
   }

   // Creates a node without registering the current thread
   public WaitNode(int ignored) {
   }
}
