package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Minified name of androidx ViewModelKt: r = getViewModelScope.
 */
public final class q40 {

    private q40() {
    }

    public static CoroutineScope r(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
