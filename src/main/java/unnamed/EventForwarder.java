/*
 * Forwards events to an EventReceiver as a Bundle, with kind choosing between two forms. Kind 0
 * passes on only names listed in the helper's eventNames set, renamed through a name mapping,
 * under the key "events". Any other kind passes on the name, timestamp and params of events that
 * have an origin and are not excluded.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder implements EventCallback {
   public final int kind;
   public final Object target;

   public EventForwarder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
      switch(this.kind) {
      case 0:
         PieChartHelper helper = (PieChartHelper)this.target;
         if (((HashSet)helper.eventNames).contains(name)) {
            Bundle bundle = new Bundle();
            EventSet excluded = EventFilters.excludedEvents;
            String mapped = PermissionUtils.mapEventName(name, CloseableHelper.fromNames, CloseableHelper.toNames);
            String eventName = mapped;
            // A name with no mapping is sent unchanged.
            if (mapped == null) {
               eventName = name;
            }

            bundle.putString("events", eventName);
            ((EventReceiver)helper.binding).deliver(2, bundle);
         }
         break;
      default:
         // Events with a null origin, or with a name in the excluded set, are dropped without
         // delivery.
         if (origin != null && !EventFilters.excludedEvents.contains(name)) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            bundle.putLong("timestampInMillis", timestampMillis);
            bundle.putBundle("params", params);
            ((EventReceiver)((ForwarderTarget)this.target).binding).deliver(3, bundle);
         }
      }
   }
}
