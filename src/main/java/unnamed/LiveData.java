/*
 * Routes every setter-like method through i, which chooses setValue or postValue by comparing the
 * current looper with the main one. Coroutine results also arrive here, through ResultCallback.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * The app's observable value holder: an androidx MutableLiveData that can be created directly and
 * set from any thread. The one-letter methods are the minified names the decompiled code calls:
 * g/i (also set, publish) = set the value.
 */
public class LiveData<T> extends MutableLiveData<T> implements ResultCallback {

    public LiveData() {
        super();
    }

    public LiveData(T value) {
        super(value);
    }

    /**
     * Sets the value: at once on the main thread, else posted to it (a coroutine on a background
     * dispatcher may set it too).
     */
    public final void i(T value) {
        // On the main thread the value and the observer calls happen before i returns. From
        // another thread, postValue defers them to the main thread and merges posts: if 1 and then
        // 2 are posted before it runs, observers see only 2.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    /** Same as {@link #i(Object)}. */
    public final void g(T value) {
        i(value);
    }

    /** A coroutine's result: sets the value (see {@link #i(Object)}). */
    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(Object value) {
        i((T) value);
    }

    /** Same as {@link #i(Object)}. */
    public final void set(T value) {
        i(value);
    }

    /** Hands a result to the observers (same as {@link #i}). */
    public final void setResult(T value) {
        i(value);
    }

    /** Same as {@link #i(Object)}. */
    public final void publish(T value) {
        i(value);
    }
}
