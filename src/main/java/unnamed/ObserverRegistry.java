/*
 * Indexes reflective lifecycle observer methods by the event they handle and invokes them on a
 * target. The constructor inverts an observer-to-event map into per-event lists, and dispatch
 * walks one such list, calling each method with the arguments its call type asks for.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap eventsByObserver;
    public final HashMap observersByEvent;

    public ObserverRegistry(HashMap eventsByObserver) {
        this.eventsByObserver = eventsByObserver;
        HashMap observersByEvent = new HashMap();
        this.observersByEvent = observersByEvent;
        // Each observer lands in the list of exactly one event; list order follows the source
        // map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) eventsByObserver.entrySet()) {
            Lifecycle.Event event = (Lifecycle.Event) entry.getValue();
            List list = (List) observersByEvent.get(event);
            if (list == null) {
                list = new ArrayList();
                observersByEvent.put(event, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }

    public static void dispatch(List<ObserverMethod> list, LifecycleOwner source, Lifecycle.Event event, Object target) {
        if (list == null) {
            return;
        }
        // Walks the list from last to first, so methods added later to the list run first.
        for (int index = list.size() - 1; index >= 0; index--) {
            ObserverMethod observerMethod = list.get(index);
            Method method = observerMethod.method;
            try {
                // Call type 0 passes no arguments, 1 the lifecycle owner, 2 the owner and the
                // event; any other type invokes nothing.
                switch (observerMethod.callType) {
                    case 0:
                        method.invoke(target, null);
                        break;
                    case 1:
                        method.invoke(target, source);
                        break;
                    case 2:
                        method.invoke(target, source, event);
                        break;
                }
            } catch (InvocationTargetException e) {
                ErrorHelper.raiseWithCause("Failed to call observer method", e.getCause());
                return;
            } catch (IllegalAccessException e) {
                ErrorHelper.raise(e);
                return;
            }
        }
    }
}
