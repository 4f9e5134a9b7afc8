/*
 * Both methods go through ViewModelScopeKt.getViewModelScope, so they return the very scope the
 * other names give for the same view model. Launching on it binds work to that view model's
 * lifetime.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * A view model's coroutine scope (androidx viewModelScope, cancelled when the view model is
 * cleared) under the names part of the code uses; see {@link ViewModelScopeKt}.
 */
public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelScopeKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelScopeKt.getViewModelScope(viewModel);
    }
}
