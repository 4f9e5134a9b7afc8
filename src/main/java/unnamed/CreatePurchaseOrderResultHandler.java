/*
 * Takes the results of screens launched from CreatePurchaseOrderActivity and writes them into that
 * activity's purchase order and views. requestType, fixed at construction, picks the kind of
 * result: template (0), order item add, edit or delete (1), signature id (2), camera capture (3),
 * picked document (4), order info (5), business (6), vendor (7), recipient (8), terms (9), notes
 * (10), or taxes for any other value. Every case does nothing unless the result code is RESULT_OK,
 * and most also do nothing when the expected extra is missing. Item, vendor and recipient results
 * can also set the activity's own OK result, so its caller learns that something new was created.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;

import java.util.ArrayList;

public final class CreatePurchaseOrderResultHandler implements ResultListener {
    /**
     * Selects the branch of onActivityResult; it is fixed for the life of this handler.
     */
    public final int requestType;
    public final CreatePurchaseOrderActivity activity;

    public CreatePurchaseOrderResultHandler(CreatePurchaseOrderActivity createPurchaseOrderActivity, int i) {
        this.requestType = i;
        this.activity = createPurchaseOrderActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        boolean newItemCreated;
        switch (this.requestType) {
            case 0:
                int i = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult = (ActivityResult) obj;
                // Any other result code, such as a cancel, leaves the
                // order untouched.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    Intent intent = activityResult.data;
                    // A missing intent or extra gives null, and a null template leaves the current
                    // template in place.
                    Template template2 = intent != null ? (Template) IntentExtras.get(intent, "template", Template.class) : null;
                    if (template2 != null) {
                        CreatePurchaseOrderActivity createPurchaseOrderActivity = this.activity;
                        PurchaseOrder purchaseOrder = createPurchaseOrderActivity.purchaseOrder;
                        // The template goes onto the order's business info, and loadTemplateImage
                        // then runs to refresh the shown image.
                        purchaseOrder.getBusinessInfo().setTemplate(template2);
                        createPurchaseOrderActivity.loadTemplateImage();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i2 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult2 = (ActivityResult) obj;
                Intent intent2 = activityResult2.data;
                if (activityResult2.resultCode == Activity.RESULT_OK) {
                    // The item and both flags come from the same intent. A returned item means add
                    // or edit, and the delete flag is consulted only when no item came back.
                    Item item = intent2 != null ? (Item) IntentExtras.get(intent2, "item", Item.class) : null;
                    Boolean valueOf = intent2 != null ? Boolean.valueOf(intent2.getBooleanExtra("edit_purchase_order_item", false)) : null;
                    Boolean valueOf2 = intent2 != null ? Boolean.valueOf(intent2.getBooleanExtra("delete_purchase_order_item", false)) : null;
                    if (item != null) {
                        CreatePurchaseOrderActivity createPurchaseOrderActivity2 = this.activity;
                        boolean z = false;
                        // A null edit flag, which happens when there is no intent, counts as false
                        // and leads to an add.
                        if (valueOf != null) {
                            z = valueOf.booleanValue();
                        }
                        if (z) {
                            // An edit replaces the entry at itemCounter in both the order and the
                            // adapter list, and nothing is replaced when itemCounter is past the
                            // end. Example: itemCounter 2 with 3 items replaces index 2; with only
                            // 2 items the edit is dropped, but totals are still recomputed below.
                            if (createPurchaseOrderActivity2.purchaseOrder.getItems().size() > createPurchaseOrderActivity2.itemCounter) {
                                createPurchaseOrderActivity2.purchaseOrder.getItems().set(createPurchaseOrderActivity2.itemCounter, item);
                                OrderItemsAdapter orderItemsAdapter = createPurchaseOrderActivity2.adapterOrderItems;
                                if (orderItemsAdapter != null) {
                                    int i3 = createPurchaseOrderActivity2.itemCounter;
                                    if (orderItemsAdapter.items.size() > i3) {
                                        orderItemsAdapter.items.set(i3, item);
                                        orderItemsAdapter.notifyItemChanged(i3);
                                    }
                                } else {
                                    // The adapter must be set up before any result arrives;
                                    // otherwise this throws for the uninitialized
                                    // adapterOrderItems.
                                    NullChecks.throwUninitialized("adapterOrderItems");
                                    throw null;
                                }
                            }
                        } else {
                            // An add appends to both lists, and the insert is reported at the old
                            // size. Example: 4 existing items gives notifyItemRangeInserted(4, 1).
                            createPurchaseOrderActivity2.purchaseOrder.getItems().add(item);
                            OrderItemsAdapter orderItemsAdapter2 = createPurchaseOrderActivity2.adapterOrderItems;
                            if (orderItemsAdapter2 != null) {
                                ArrayList items = orderItemsAdapter2.items;
                                int size = items.size();
                                items.add(item);
                                orderItemsAdapter2.observable.notifyItemRangeInserted(size, 1);
                            } else {
                                NullChecks.throwUninitialized("adapterOrderItems");
                                throw null;
                            }
                        }
                        // Runs after both add and edit, so the subtotal and the item count match
                        // the updated list.
                        createPurchaseOrderActivity2.calculateSubTotal();
                        createPurchaseOrderActivity2.bindItemCount();
                        if (intent2 != null) {
                            newItemCreated = intent2.getBooleanExtra("new_item_created", false);
                        } else {
                            newItemCreated = false;
                        }
                        // The field holds only this latest result's flag. setResult below runs
                        // only when the flag is true, so a later false result does not undo an OK
                        // result already set on the activity.
                        createPurchaseOrderActivity2.newItemCreated = newItemCreated;
                        if (newItemCreated) {
                            Intent intent3 = new Intent();
                            intent3.putExtra("new_item_created", true);
                            createPurchaseOrderActivity2.setResult(Activity.RESULT_OK, intent3);
                            return;
                        }
                        return;
                    } else if (NullChecks.areEqual(valueOf2, Boolean.TRUE)) {
                        CreatePurchaseOrderActivity createPurchaseOrderActivity3 = this.activity;
                        createPurchaseOrderActivity3.purchaseOrder.getItems().remove(createPurchaseOrderActivity3.itemCounter);
                        OrderItemsAdapter orderItemsAdapter3 = createPurchaseOrderActivity3.adapterOrderItems;
                        if (orderItemsAdapter3 != null) {
                            int i4 = createPurchaseOrderActivity3.itemCounter;
                            orderItemsAdapter3.items.remove(i4);
                            orderItemsAdapter3.notifyItemRemoved(i4);
                        } else {
                            NullChecks.throwUninitialized("adapterOrderItems");
                            throw null;
                        }
                        // Totals are recomputed after the removal, as they are after an add or
                        // edit.
                        createPurchaseOrderActivity3.calculateSubTotal();
                        createPurchaseOrderActivity3.bindItemCount();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int i5 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult3 = (ActivityResult) obj;
                if (activityResult3.resultCode == Activity.RESULT_OK) {
                    Intent intent4 = activityResult3.data;
                    CreatePurchaseOrderActivity createPurchaseOrderActivity4 = this.activity;
                    // A missing intent gives a null id, and a missing extra gives 0.
                    Long valueOf4 = intent4 != null ? Long.valueOf(intent4.getLongExtra("signature_id", 0L)) : null;
                    // Signatures are loaded for the order's business through the view model in
                    // shippingViewModel. The returned id and the activity go to the action, which
                    // is observed for the activity's lifecycle.
                    ObservableData signatures = ((SignatureViewModel) createPurchaseOrderActivity4.shippingViewModel.getValue()).getSignatures(createPurchaseOrderActivity4.purchaseOrder.getBusinessInfo().getBusinessId());
                    ActionLambda actionLambda = new ActionLambda(18, createPurchaseOrderActivity4, valueOf4);
                    signatures.observe(createPurchaseOrderActivity4, new ObserverAdapter(10, actionLambda));
                    return;
                }
                return;
            case 3:
                int i6 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult4 = (ActivityResult) obj;
                if (activityResult4.resultCode == Activity.RESULT_OK) {
                    CreatePurchaseOrderActivity createPurchaseOrderActivity5 = this.activity;
                    // The capture is taken from cameraUri, not from the result intent, so that uri
                    // must be set before the camera screen starts; a null uri adds nothing.
                    Uri uri = createPurchaseOrderActivity5.cameraUri;
                    if (uri != null) {
                        createPurchaseOrderActivity5.addAttachment(uri);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                int i7 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult5 = (ActivityResult) obj;
                if (activityResult5.resultCode == Activity.RESULT_OK) {
                    Intent intent5 = activityResult5.data;
                    if (intent5 != null) {
                        // The picked document arrives as the intent's data URI.
                        Uri data = intent5.getData();
                        CreatePurchaseOrderActivity createPurchaseOrderActivity6 = this.activity;
                        if (data != null) {
                            createPurchaseOrderActivity6.addAttachment(data);
                            return;
                        } else {
                            // An OK result with no data URI is reported to the user instead of
                            // being ignored.
                            Toast.makeText(createPurchaseOrderActivity6, "Unable to choose the document", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                int i8 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult6 = (ActivityResult) obj;
                Intent intent6 = activityResult6.data;
                if (activityResult6.resultCode == Activity.RESULT_OK) {
                    // A null order info, from a missing intent or extra, changes nothing;
                    // otherwise bindOrderInfo applies it.
                    PurchaseOrderInfo purchaseOrderInfo = intent6 != null ? (PurchaseOrderInfo) IntentExtras.get(intent6, "purchase_order_info", PurchaseOrderInfo.class) : null;
                    if (purchaseOrderInfo != null) {
                        this.activity.bindOrderInfo(purchaseOrderInfo);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                int i9 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult7 = (ActivityResult) obj;
                if (activityResult7.resultCode == Activity.RESULT_OK) {
                    Intent intent7 = activityResult7.data;
                    // Same pattern as the order info case, applied to the business.
                    Business business = intent7 != null ? (Business) IntentExtras.get(intent7, "business", Business.class) : null;
                    if (business != null) {
                        this.activity.bindBusinessInfo(business);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                int i10 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult8 = (ActivityResult) obj;
                Intent intent8 = activityResult8.data;
                if (activityResult8.resultCode == Activity.RESULT_OK) {
                    Vendor vendor = intent8 != null ? (Vendor) IntentExtras.get(intent8, "vendor", Vendor.class) : null;
                    if (vendor != null) {
                        CreatePurchaseOrderActivity createPurchaseOrderActivity7 = this.activity;
                        // The vendor is bound first. new_vendor_created then decides, as in the
                        // item case, whether the activity's own result is set to OK with that
                        // flag.
                        createPurchaseOrderActivity7.bindVendor(vendor);
                        boolean newVendorCreated;
                        if (intent8 != null) {
                            newVendorCreated = intent8.getBooleanExtra("new_vendor_created", false);
                        } else {
                            newVendorCreated = false;
                        }
                        createPurchaseOrderActivity7.newVendorCreated = newVendorCreated;
                        if (newVendorCreated) {
                            Intent intent9 = new Intent();
                            intent9.putExtra("new_vendor_created", true);
                            createPurchaseOrderActivity7.setResult(Activity.RESULT_OK, intent9);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                int i11 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult9 = (ActivityResult) obj;
                Intent intent10 = activityResult9.data;
                if (activityResult9.resultCode == Activity.RESULT_OK) {
                    Recipient recipient = intent10 != null ? (Recipient) IntentExtras.get(intent10, "recipient", Recipient.class) : null;
                    if (recipient != null) {
                        CreatePurchaseOrderActivity createPurchaseOrderActivity8 = this.activity;
                        // Same flow as the vendor case, using the new_recipient_created flag.
                        createPurchaseOrderActivity8.bindRecipient(recipient);
                        boolean newRecipientCreated;
                        if (intent10 != null) {
                            newRecipientCreated = intent10.getBooleanExtra("new_recipient_created", false);
                        } else {
                            newRecipientCreated = false;
                        }
                        createPurchaseOrderActivity8.newRecipientCreated = newRecipientCreated;
                        if (newRecipientCreated) {
                            Intent intent11 = new Intent();
                            intent11.putExtra("new_recipient_created", true);
                            createPurchaseOrderActivity8.setResult(Activity.RESULT_OK, intent11);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                int i12 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult10 = (ActivityResult) obj;
                if (activityResult10.resultCode == Activity.RESULT_OK) {
                    Intent intent12 = activityResult10.data;
                    ArrayList arrayList;
                    // A missing intent or list extra becomes an empty list, so bindTerms is still
                    // called, with two empty lists.
                    if (intent12 == null || (arrayList = IntentListExtras.getList(intent12, "terms_conditions_list", TermsConditions.class)) == null) {
                        arrayList = new ArrayList();
                    }
                    CreatePurchaseOrderActivity createPurchaseOrderActivity9 = this.activity;
                    Iterable iterable = arrayList;
                    // Keeps the terms marked selected, in their original order. Example: A
                    // (selected), B, C (selected) gives bindTerms([A, B, C], [A, C]).
                    ArrayList arrayList2 = new ArrayList();
                    for (Object t : iterable) {
                        if (((TermsConditions) t).isSelected()) {
                            arrayList2.add(t);
                        }
                    }
                    createPurchaseOrderActivity9.bindTerms(arrayList, arrayList2);
                    return;
                }
                return;
            case 10:
                int i13 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult11 = (ActivityResult) obj;
                if (activityResult11.resultCode == Activity.RESULT_OK) {
                    Intent intent13 = activityResult11.data;
                    ArrayList arrayList3;
                    // Notes follow the terms pattern: an empty list on missing data, then the full
                    // list and its selected subset go to bindNotes.
                    if (intent13 == null || (arrayList3 = IntentListExtras.getList(intent13, "note_list", Notes.class)) == null) {
                        arrayList3 = new ArrayList();
                    }
                    CreatePurchaseOrderActivity createPurchaseOrderActivity10 = this.activity;
                    Iterable iterable2 = arrayList3;
                    ArrayList arrayList4 = new ArrayList();
                    for (Object t2 : iterable2) {
                        if (((Notes) t2).isSelected()) {
                            arrayList4.add(t2);
                        }
                    }
                    createPurchaseOrderActivity10.bindNotes(arrayList3, arrayList4);
                    return;
                }
                return;
            // Any requestType above 10 is handled as a tax result.
            default:
                int i14 = CreatePurchaseOrderActivity.DEFAULT_INDEX;
                ActivityResult activityResult12 = (ActivityResult) obj;
                if (activityResult12.resultCode == Activity.RESULT_OK) {
                    Intent intent14 = activityResult12.data;
                    ArrayList arrayList5;
                    // Taxes follow the same pattern: the full list and the selected taxes go to
                    // bindTaxes.
                    if (intent14 == null || (arrayList5 = IntentListExtras.getList(intent14, "tax_list", Tax.class)) == null) {
                        arrayList5 = new ArrayList();
                    }
                    CreatePurchaseOrderActivity createPurchaseOrderActivity11 = this.activity;
                    Iterable iterable3 = arrayList5;
                    ArrayList arrayList6 = new ArrayList();
                    for (Object t3 : iterable3) {
                        if (((Tax) t3).isSelected()) {
                            arrayList6.add(t3);
                        }
                    }
                    createPurchaseOrderActivity11.bindTaxes(arrayList5, arrayList6);
                    return;
                }
                return;
        }
    }
}
