/*
 * All three methods call ViewModelKt.getViewModelScope, which keeps the scope in the view model.
 * So every name gives the same scope object for one view model, and its coroutines run on the main
 * dispatcher unless told otherwise.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope tied to a view model (androidx ViewModelKt.getViewModelScope), under the
 * names the code uses: it is cancelled when the view model is cleared.
 */
public final class ViewModelScopeKt {

    private ViewModelScopeKt() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
