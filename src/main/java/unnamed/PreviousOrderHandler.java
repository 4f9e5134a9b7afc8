package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Prefills a new order from the business's previous order: gets the business's saved taxes
 * (kind 0), terms (kind 1) or notes (kind 2) and gives the new order those of them the previous
 * order used (matched by id), marking them selected.
 */
public final class PreviousOrderHandler implements Function1<Object, Unit> {
    public final CreatePurchaseOrderActivity activity;
    public final PurchaseOrder previousOrder;
    public final int kind;

    public PreviousOrderHandler(CreatePurchaseOrderActivity activity, PurchaseOrder previousOrder, int kind) {
        this.activity = activity;
        this.previousOrder = previousOrder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        List all = value instanceof List ? (List) value : new ArrayList();
        Set<Long> usedIds = new HashSet<>();
        ArrayList chosen = new ArrayList();
        switch (kind) {
            case 0:
                for (Tax tax : previousOrder.getTaxList()) {
                    usedIds.add(tax.getTaxId());
                }
                for (Object entry : all) {
                    Tax tax = (Tax) entry;
                    tax.setSelected(usedIds.contains(tax.getTaxId()));
                    if (tax.isSelected()) {
                        chosen.add(tax);
                    }
                }
                activity.bindTaxes(all, chosen);
                break;
            case 1:
                for (TermsConditions terms : previousOrder.getTermsConditionsList()) {
                    usedIds.add(terms.getTermsId());
                }
                for (Object entry : all) {
                    TermsConditions terms = (TermsConditions) entry;
                    terms.setSelected(usedIds.contains(terms.getTermsId()));
                    if (terms.isSelected()) {
                        chosen.add(terms);
                    }
                }
                activity.bindTerms(all, chosen);
                break;
            default:
                for (Notes note : previousOrder.getNoteList()) {
                    usedIds.add(note.getNoteId());
                }
                for (Object entry : all) {
                    Notes note = (Notes) entry;
                    note.setSelected(usedIds.contains(note.getNoteId()));
                    if (note.isSelected()) {
                        chosen.add(note);
                    }
                }
                activity.bindNotes(all, chosen);
                break;
        }
        return Unit.INSTANCE;
    }
}
