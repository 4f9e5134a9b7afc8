/*
 * Tracks which fragments started activities for a result. launched appends to a queue in call
 * order. register and unregister keep an id-keyed map, and findByWho reads that map.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which fragments started activities for a result, so each result reaches its fragment: the
 * launched fragments in launch order (a result goes to the last one), and the fragments by id
 * (fragmentStore is this object itself).
 */
public final class FragmentResults {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    /**
     * This points at this same instance, so code that reaches the store through fragmentStore uses
     * the same map.
     */
    public final FragmentResults fragmentStore = this;
    private final Map<String, FragmentEntry> fragments = new ConcurrentHashMap<>();

    /** Makes fragment reachable under its id who. */
    public void register(String who, FragmentEntry fragment) {
        // Registering a who that is already present replaces its entry, and findByWho then returns
        // the newer one.
        fragments.put(who, fragment);
    }

    public void unregister(String who) {
        fragments.remove(who);
    }

    /** Notes that the fragment who started an activity with requestCode. */
    public void launched(String who, int requestCode) {
        // Each call is appended at the tail, so repeated launches by one fragment each get their
        // own entry.
        launchedFragments.addLast(new LaunchedFragmentInfo(who, requestCode));
    }

    public FragmentEntry findByWho(String who) {
        // Returns null for a who that was never registered or has already been unregistered.
        return fragments.get(who);
    }
}
