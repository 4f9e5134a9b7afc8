/*
 * Gives Java code access to the androidx coroutine scopes of lifecycle objects.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scopes of the app's objects: getViewModelScope is androidx's viewModelScope (work
 * cancelled when the view model is cleared).
 */
public final class ScopeProvider {
    private ScopeProvider() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        // The same scope is returned on each call for one view model. It is cancelled when that
        // view model is cleared.
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
