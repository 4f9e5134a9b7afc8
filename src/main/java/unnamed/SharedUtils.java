/*
 * Static pass-throughs that let Java code reach a view model's coroutine scope and WorkManager
 * Data's internal byte serialization.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.work.Data;

import kotlinx.coroutines.CoroutineScope;

/**
 * Small helpers shared by the view models and the work database code.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** The coroutine scope of the view model, cancelled when the view model is cleared. */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        // Returns the same scope on every call for one view model.
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The serialized form of work data, as the work database stores it. */
    public static byte[] toByteArray(Data data) {
        return Data.toByteArrayInternal(data);
    }
}
