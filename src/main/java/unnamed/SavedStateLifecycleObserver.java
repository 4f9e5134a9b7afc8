/*
 * Ties one registry key's result callback to a lifecycle. On start it registers the callback with
 * its contract and delivers any result already waiting for the key. On stop it removes the
 * callback, and on destroy it unregisters the key; other events are ignored. Waiting results live
 * in two registry stores, already-parsed values and raw Bundle entries, and each is removed before
 * delivery so it is handed over once.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateLifecycleObserver implements LifecycleEventListener {
    public final ResultRegistry registry;
    public final String key;
    public final ResultListener savedStateProvider;
    public final ResultContract restorer;

    public SavedStateLifecycleObserver(ResultRegistry registry, String key, ResultListener savedStateProvider, ResultContract restorer) {
        this.registry = registry;
        this.key = key;
        this.savedStateProvider = savedStateProvider;
        this.restorer = restorer;
    }

    @Override
    public void onStateChanged(LifecycleHost source, LifecycleEvent event) {
        ResultRegistry registry = this.registry;
        Map<String, CallbackEntry> keyToCallbacks = registry.keyToCallbacks;
        String key = this.key;
        if (LifecycleEvent.ON_START == event) {
            Bundle currentPendingResults = registry.pendingResults;
            LinkedHashMap<String, Object> pendingResults = registry.parsedPendingResults;
            ResultListener callback = this.savedStateProvider;
            ResultContract activityResultContract = this.restorer;
            keyToCallbacks.put(key, new CallbackEntry(callback, activityResultContract));
            // An already-parsed result is passed to the callback as it is.
            if (pendingResults.containsKey(key)) {
                Object pendingResult = pendingResults.get(key);
                pendingResults.remove(key);
                callback.onResult(pendingResult);
            }
            // A raw result from the Bundle still needs the contract's parseResult, given its saved
            // data and result code.
            ResultData result = (ResultData) BundleHelper.getParcelable(currentPendingResults, key);
            if (result != null) {
                currentPendingResults.remove(key);
                int resultCode = result.resultCode;
                callback.onResult(activityResultContract.parseResult(result.data, resultCode));
            }
        } else {
            // Stop only drops the callback from keyToCallbacks, while destroy goes further and
            // unregisters the key in the registry.
            if (LifecycleEvent.ON_STOP == event) {
                keyToCallbacks.remove(key);
            } else {
                if (LifecycleEvent.ON_DESTROY == event) {
                    registry.unregister(key);
                }
            }
        }
    }
}
