/*
 * Wraps the repository's tax calls in coroutines on the view model's scope. Each method makes a
 * fresh LiveData, launches the repository work, sets the value when that work returns and hands
 * the LiveData back at once, so callers observe rather than wait. If the repository call throws,
 * the value is never set. Adding and editing share save and differ only in the tax's id.
 */
package unnamed

import android.app.Application
import android.content.Intent
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax
import kotlinx.coroutines.launch

/**
 * The saved taxes of a business, for the tax screens and the order screen. Each call returns a new
 * LiveData that receives the result once the database work is done.
 */
class TaxViewModel(application: Application) : ApplicationViewModel(application) {
    @JvmField
    val repository = NotesRepository(application)

    /** Intents for the tax screens to start. */
    @JvmField
    val loadState = LiveEvent<Intent>()

    /** The business's taxes, newest first, with `isSelected` as stored. */
    fun loadTaxes(businessId: Long): LiveData<List<Tax>> {
        val result = LiveData<List<Tax>>()
        ViewModelScopeKt.getViewModelScope(this).launch { result.value = repository.taxes(businessId) }
        return result
    }

    /** Same as [loadTaxes]; the order screen's name for it. */
    fun loadByBusiness(businessId: Long): LiveData<List<Tax>> = loadTaxes(businessId)

    /** Stores a new tax (id 0) and delivers the id it was given. */
    fun taxFor(tax: Tax): LiveData<Long> = save(tax)

    /** Stores the changed tax under its id and delivers that id. */
    fun edit(tax: Tax): LiveData<Long> = save(tax)

    /** Removes the tax and delivers true once it is gone. */
    fun delete(tax: Tax): LiveData<Boolean> {
        val result = LiveData<Boolean>()
        ViewModelScopeKt.getViewModelScope(this).launch {
            // The value is true only after deleteTax returns; a failing delete leaves it unset, so
            // observers never see false.
            repository.deleteTax(tax)
            result.value = true
        }
        return result
    }

    private fun save(tax: Tax): LiveData<Long> {
        val result = LiveData<Long>()
        ViewModelScopeKt.getViewModelScope(this).launch { result.value = repository.saveTax(tax) }
        return result
    }
}
