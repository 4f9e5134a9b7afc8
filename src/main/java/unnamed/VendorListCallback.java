/*
 * Holds the Vendors tab's callbacks in one class, chosen by kind in invoke; as an activity result
 * callback it hands results to the same switch. Loading a business (kind 0) starts a coroutine
 * that fills a new live data and observes it with a kind-3 callback, so the list and empty state
 * update when the vendors arrive. Kinds 1 and 2 pair the editor launch with its result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;

import java.util.List;

import kotlin.Unit;

/**
 * Callbacks of the Vendors tab ({@link VendorListFragment}), by kind. 0 gets the current business
 * and loads its vendors, which kind 3 shows. 1 gets the vendor editor's Intent (the view model's
 * editorEvent, from a row tap or its "edit") and starts it for a result. 2 gets that result: the
 * list reloads when the editor saved. 3 gets the loaded vendors and shows them, or the empty panel.
 */
public final class VendorListCallback implements ActionFunction, ActivityResultCallback<Object> {
    public final VendorListFragment fragment;
    public final int kind;

    public VendorListCallback(VendorListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        invoke(result);
    }

    @Override
    public Object invoke(Object value) {
        VendorListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Business business = (Business) value;
                // A null business, or a fragment without a view, is ignored, since observing needs
                // the view's lifecycle owner.
                if (business == null || fragment.getView() == null) {
                    break;
                }
                fragment.selectedBusiness = business;
                VendorViewModel viewModel = fragment.getVendorViewModel();
                LiveData vendors = new LiveData();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                        new LoadVendorsTask(vendors, viewModel, business.getBusinessId(), null, 0), 3);
                // The observer is bound to the view lifecycle, so it stops receiving once the view
                // is destroyed.
                vendors.observe(fragment.getViewLifecycleOwner(), new EventHandler(12, new VendorListCallback(fragment, 3)));
                break;
            }
            case 1:
                if (value instanceof Intent) {
                    // The event is consumed, so a recreated view does not open the editor again.
                    fragment.getVendorViewModel().editorEvent.setValue(null);
                    fragment.launcher.launch((Intent) value);
                }
                break;
            case 2:
                // Only an OK result with the view still present reloads; a cancelled editor leaves
                // the list as it is.
                if (value instanceof ActivityResult && ((ActivityResult) value).resultCode == Activity.RESULT_OK
                        && fragment.getView() != null) {
                    fragment.onDataChanged();
                }
                break;
            default: {
                List vendors = (List) value;
                VendorListSource adapter = fragment.adapter;
                // Nothing is shown until both the vendors and the fragment's adapter exist.
                if (vendors == null || adapter == null) {
                    break;
                }
                adapter.setVendors(vendors);
                fragment.updateEmptyState(vendors.isEmpty());
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
