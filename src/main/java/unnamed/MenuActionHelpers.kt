/*
 * Carries out the edit and delete actions chosen from the saved-entry menus. entryAdapter finds
 * the shared list adapter of a notes, taxes or terms screen. EditResultHandler swaps an edited
 * entry into its row. DeleteTask asks for confirmation, deletes through the screen's view model
 * and removes the row once the deletion's live data emits. DeleteConfirmedAction does the same for
 * clients, items, vendors and recipients, mostly deleting on the IO dispatcher inside a view-model
 * coroutine and then updating both the full and the filtered list.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import com.galvenix.purchaseorderapp.ui.client.ClientActivity
import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity
import com.galvenix.purchaseorderapp.ui.po.note.NoteSelectActivity
import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * What the saved-entry menus (MenuActionListener) run after an edit or a delete, for the screens
 * listing notes, taxes, terms, recipients and clients.
 */

/** The list adapter of a notes, taxes or terms screen. */
internal fun entryAdapter(activity: Any): TaxListAdapter? = when (activity) {
    is NoteActivity -> activity.adapter
    is NoteSelectActivity -> activity.adapter
    is TaxActivity -> activity.adapter
    is TaxSelectActivity -> activity.adapter
    is TermsConditionsActivity -> activity.adapter
    is TermsConditionsSelectActivity -> activity.adapter
    else -> null
}

/**
 * An edited entry was saved (the value is the save's result): the row at position shows the
 * edited entry. kind records the screen (2 notes, 4 notes picker, 7 taxes, 9 taxes picker,
 * 10 terms, 12 terms picker).
 */
class EditResultHandler(val activity: Any, val position: Int, val item: Any, val kind: Int) : ActionFunction {
    override fun invoke(value: Any?): Any? {
        // Any other screen has no such adapter, so nothing changes. The value passed in is never
        // read.
        val adapter = entryAdapter(activity) ?: return Unit
        // A position outside the current list is ignored rather than throwing, e.g. position 5
        // after the list shrank to 3 rows.
        if (position in 0 until adapter.items.size) {
            adapter.items[position] = item
            adapter.notifyItemChanged(position)
        }
        return Unit
    }
}

/** Asks before deleting the entry at position of a notes, taxes or terms screen, then deletes it. */
class DeleteTask(val activity: Activity, val position: Int) : Runnable {
    override fun run() {
        // The same bounds rule as the edit applies: a stale position, such as 4 on a list of 4
        // entries, ends the action before any dialog.
        val adapter = entryAdapter(activity) ?: return
        if (position !in 0 until adapter.items.size) return
        // The entry is captured now, so the later removal goes by entry and not by a position that
        // may have shifted while the dialog was open.
        val entry = adapter.items[position]
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.report_delete_title)
            .setMessage(R.string.report_delete_message)
            .setPositiveButton(R.string.report_delete) { _, _ -> delete(adapter, entry) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun delete(adapter: TaxListAdapter, entry: Any) {
        // Only a screen whose view model deletes gets a result. The picker screens and a
        // mismatched entry type give null, and then nothing is deleted or removed.
        val result: LiveData<*>? = when {
            activity is NoteActivity && entry is Notes -> (activity.viewModel.value as NoteViewModel).delete(entry)
            activity is TaxActivity && entry is Tax -> (activity.taxViewModel.value as TaxViewModel).delete(entry)
            activity is TermsConditionsActivity && entry is TermsConditions ->
                (activity.termsViewModel.value as TermsViewModel).delete(entry) as LiveData<*>
            else -> null
        }
        // The row leaves the list only when the deletion's live data emits. The observer is tied
        // to the activity's lifecycle, so it stops with the screen.
        result?.observe(activity as LifecycleOwner) {
            adapter.items.remove(entry)
            adapter.notifyDataSetChanged()
            // Each list screen refreshes its empty view, so that view can appear once the last
            // entry is gone.
            when (activity) {
                is NoteActivity -> activity.updateEmptyState()
                is TaxActivity -> activity.updateEmptyState()
                is TermsConditionsActivity -> activity.updateEmptyState()
            }
        }
    }
}

/**
 * Deleting a client (kind 0), an item (kind 1), a recipient (kind 2) or a vendor (kind 3, list is
 * its VendorListSource) from its list screen once the user confirmed ([confirm] asks first);
 * invoking it deletes and updates the list.
 */
class DeleteConfirmedAction(val host: Any, val item: Any, val position: Int, val kind: Int,
                            val list: Any? = null) : Function0<Any?> {
    /** Asks the user, then deletes. */
    fun confirm() {
        // A fragment host is reached through its activity. A fragment with no activity ends here
        // without a dialog.
        val activity = (if (host is androidx.fragment.app.Fragment) host.activity else host) as Activity? ?: return
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.report_delete_title)
            .setMessage(R.string.report_delete_message)
            .setPositiveButton(R.string.report_delete) { _, _ -> invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun invoke(): Any? {
        // The host's type, not kind, picks the branch. A host of any other type deletes nothing,
        // and Unit is still returned.
        when (host) {
            is ClientActivity -> {
                val client = item as Client
                // The row delete blocks, so it runs on the IO dispatcher. The list updates follow
                // in the coroutine after withContext returns. Removing the client from both all
                // and filtered keeps a search in progress in step with the stored data.
                ViewModelScopeKt.getViewModelScope(host.getViewModel()).launch {
                    withContext(Dispatchers.IO) { AppDatabase.getInstance(host).clientDao().deleteBlocking(client) }
                    host.adapter.all.remove(client)
                    host.adapter.filtered.remove(client)
                    host.adapter.refresh()
                    host.updateEmptyState()
                }
            }
            is ItemSelectionFragment -> {
                val selected = item as com.galvenix.purchaseorderapp.data.models.vendoritem.Item
                // The item list reloads only once the deletion's live data emits, observed for the
                // fragment's view lifetime.
                host.getListViewModel().deleteItems(listOf(selected)).observe(host.viewLifecycleOwner) {
                    host.refreshItems()
                }
            }
            is VendorListFragment -> {
                val vendor = item as com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
                // For a vendor, list must be the screen's VendorListSource, or this cast fails.
                val source = list as VendorListSource
                ViewModelScopeKt.getViewModelScope(host.getVendorViewModel()).launch {
                    withContext(Dispatchers.IO) {
                        // The database is reached through the vendor view model's application.
                        AppDatabase.getInstance(host.getVendorViewModel().getApplication()).vendorDao().deleteBlocking(vendor)
                    }
                    source.allVendors.remove(vendor)
                    source.filteredVendors.remove(vendor)
                    source.refresh()
                    // The empty state follows the filtered list, so a search left with no matches
                    // also shows it.
                    host.updateEmptyState(source.filteredVendors.isEmpty())
                }
            }
            is RecipientActivity -> {
                val recipient = item as Recipient
                val viewModel = host.getRecipientViewModel()
                ViewModelScopeKt.getViewModelScope(viewModel).launch {
                    // The recipient is deleted through the view model's repository inside the
                    // coroutine, and the list changes follow in that same coroutine.
                    viewModel.repository.delete(recipient)
                    host.adapter.all.remove(recipient)
                    host.adapter.filtered.remove(recipient)
                    host.adapter.refresh()
                    host.updateEmptyState()
                }
            }
        }
        return Unit
    }
}
