/*
 * Declares touch interception, touch dispatch and an on/off switch for touch handling.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchInterceptor {
   boolean onInterceptTouchEvent(MotionEvent event);

   void dispatchTouchEvent(MotionEvent event);

   void setTouchEnabled(boolean enabled);
}
