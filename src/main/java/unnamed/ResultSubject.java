/*
 * Fans each DispatchResult out to a copy-on-write list of observers and remembers it as latest. An
 * observer that subscribes later is replayed the last result at once.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each dispatch result to the observers subscribed to it, and keeps the latest one.
 */
public final class ResultSubject {
    public interface Observer {
        void onResult(DispatchResult result);
    }

    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();
    private volatile DispatchResult latest;

    public void subscribe(Observer observer) {
        // Subscribing the same observer twice adds it twice, and it is then called twice for each
        // result.
        observers.add(observer);
        DispatchResult current = latest;
        if (current != null) {
            observer.onResult(current);
        }
    }

    public void unsubscribe(Observer observer) {
        observers.remove(observer);
    }

    public void complete(DispatchResult result) {
        latest = result;
        // The copy-on-write list lets observers unsubscribe during delivery without disturbing
        // this loop.
        for (Observer observer : observers) {
            observer.onResult(result);
        }
    }

    public DispatchResult latest() {
        return latest;
    }
}
