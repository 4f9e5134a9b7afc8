package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a view model (androidx viewModelScope), cancelled when it is cleared. */
fun viewModelScope(viewModel: ViewModel): CoroutineScope = ViewModelScopeKt.getViewModelScope(viewModel)
