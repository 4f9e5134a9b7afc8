/*
 * Builds a confirmation dialog for deleting one of four record types (client, item, recipient or
 * vendor) and runs the delete when it is confirmed. Each constructor passes the dialog's title,
 * message and button strings to BaseDialogAction, then records a kind tag, the host screen, the
 * record and its list position. deleteItem switches on kind, casts host and item back to their
 * real types and starts the delete in the host view model's scope. It observes the ObservableValue
 * result and passes it to a DeleteDispatch that also holds the position.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spanned;

import androidx.lifecycle.LifecycleOwner;

import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.client.ClientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

public final class DeleteConfirmationDialog extends BaseDialogAction {

  /**
   * Set by the constructor: 0 for client, 1 for item, 2 for recipient and 3 for vendor. Both
   * switches send any value other than 0 to 2 down the vendor path.
   */
  public final int kind;
  /**
   * Holds the ClientActivity, ItemSelectionFragment, RecipientActivity or VendorListFragment given
   * to the constructor. deleteItem casts it according to kind, so the two fields must always
   * match.
   */
  public final Object host;
  /**
   * The record to delete, stored as a Parcelable and cast back to Client, Item, Recipient or
   * Vendor in deleteItem.
   */
  public final Parcelable item;
  /**
   * Adapter position of the record. It is handed to DeleteDispatch unchanged and is not checked
   * against any list here.
   */
  public final int position;

  /**
   * The activity also serves as the dialog context. All four constructors pass the Delete and
   * Cancel labels and true as the last base argument.
   */
  public DeleteConfirmationDialog(
          ClientActivity activity, Client client, int position, Spanned message) {
    super(
        activity,
        R.string.text_delete_client,
        message,
        R.string.text_delete,
        R.string.text_cancel,
        true);
    this.kind = 0;
    this.host = activity;
    this.item = client;
    this.position = position;
  }

  /**
   * A fragment is not a Context, so fragment-hosted dialogs take the dialog context as a separate
   * argument.
   */
  public DeleteConfirmationDialog(
          ItemSelectionFragment fragment,
          Item item,
          int position,
          Context context,
          Spanned message) {
    super(
        context,
        R.string.text_delete_item,
        message,
        R.string.text_delete,
        R.string.text_cancel,
        true);
    this.kind = 1;
    this.host = fragment;
    this.item = item;
    this.position = position;
  }

  public DeleteConfirmationDialog(
          RecipientActivity activity, Recipient recipient, int position, Spanned message) {
    super(
        activity,
        R.string.text_delete_recipient,
        message,
        R.string.text_delete,
        R.string.text_cancel,
        true);
    this.kind = 2;
    this.host = activity;
    this.item = recipient;
    this.position = position;
  }
  
  public DeleteConfirmationDialog(
      VendorListFragment fragment,
      Vendor vendor,
      int position,
      Context context,
      Spanned message) {
    super(
        context,
        R.string.text_delete_vendor,
        message,
        R.string.text_delete,
        R.string.text_cancel,
        true);
    this.kind = 3;
    this.host = fragment;
    this.item = vendor;
    this.position = position;
  }

  @Override
  public final void onDismiss() {
    // Every branch calls dismissDialog, so dismissal behaves the same for all four kinds.
    switch (kind) {
      case 0:
        this.dismissDialog();
        break;
      case 1:
        this.dismissDialog();
        break;
      case 2:
        this.dismissDialog();
        break;
      default:
        this.dismissDialog();
        break;
    }
  }

  /**
   * Launches the delete in the view model's scope, and the result arrives through ObservableValue. It is
   * observed with the activity, or with the fragment's view, as lifecycle owner. The result is then
   * handed to DeleteDispatch together with the list position.
   */
  @Override
  public final void deleteItem() {
    final int kind = this.kind;
    final int position = this.position;
    final Parcelable item = this.item;
    final Object host = this.host;
    switch (kind) {
      case 0: {
        ClientActivity activity = (ClientActivity) host;
        int unsetValue = ClientActivity.UNSET_VALUE;
        ClientViewModel viewModel = activity.getViewModel();
        Client client = (Client) item;
        // getClass() throws NullPointerException on a null record before any coroutine is
        // launched. The other three branches do the same.
        client.getClass();
        ObservableValue result = new ObservableValue();
        // Every launch call passes null, null and 3. The trailing CoroutineTask argument differs
        // per type: 2 here, 14 for recipients and 18 for vendors.
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new CoroutineTask(viewModel, client, result, null, 2), 3);
        // The last DeleteDispatch argument also differs per type: 0, 1, 5 and 13 across the four
        // branches.
        DeleteDispatch dispatch = new DeleteDispatch(this, activity, position, 0);
        result.observe(activity, new ResultObserver(4, dispatch));
        break;
      }
      case 1: {
        ItemSelectionFragment fragment = (ItemSelectionFragment) host;
        ItemSaveViewModel viewModel = fragment.getListViewModel();
        Item listItem = (Item) item;
        listItem.getClass();
        ObservableValue result = new ObservableValue();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new ItemCountCoroutine(viewModel, listItem, result, null, 1), 3);
        // Fragments observe with their view lifecycle owner rather than the fragment itself.
        // getViewLifecycleOwner() throws IllegalStateException when the fragment has no view.
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        DeleteDispatch dispatch = new DeleteDispatch(this, fragment, position, 1);
        result.observe(lifecycleOwner, new ResultObserver(16, dispatch));
        break;
      }
      case 2: {
        RecipientActivity activity = (RecipientActivity) host;
        int zeroValue = RecipientActivity.ZERO_VALUE;
        RecipientViewModel viewModel = activity.getRecipientViewModel();
        Recipient recipient = (Recipient) item;
        recipient.getClass();
        ObservableValue result = new ObservableValue();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new CoroutineTask(viewModel, recipient, result, null, 14), 3);
        DeleteDispatch dispatch = new DeleteDispatch(this, activity, position, 5);
        result.observe(activity, new ResultObserver(28, dispatch));
        break;
      }
      default: {
        VendorListFragment fragment = (VendorListFragment) host;
        VendorViewModel viewModel = fragment.getVendorViewModel();
        Vendor vendor = (Vendor) item;
        vendor.getClass();
        ObservableValue result = new ObservableValue();
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null, new CoroutineTask(viewModel, vendor, result, null, 18), 3);
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        DeleteDispatch dispatch = new DeleteDispatch(this, fragment, position, 13);
        // Unlike the other branches, the vendor result is observed through an EventHandler with
        // tag 12 instead of a ResultObserver.
        result.observe(lifecycleOwner, new EventHandler(12, dispatch));
        break;
      }
    }
  }
}
