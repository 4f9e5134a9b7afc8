/*
 * Filters in-memory lists for several list screens. filterType picks which class the stored
 * Filterable is cast to and which fields of each entry are matched. Android's Filter runs
 * performFiltering off the main thread and publishResults on the main thread afterwards. So each
 * filtering branch only builds a new list, and the matching publishing branch hands it to the
 * source, refreshes it and, for most types, updates an empty-state view. Every type maps a null or
 * empty query to the full list and otherwise adds each source entry at most once, in iteration
 * order.
 */
package unnamed;

import android.widget.Filter;
import android.widget.Filterable;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseorderapp.ui.client.ClientActivity;
import com.galvenix.purchaseorderapp.ui.client.SelectClientActivity;
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;
import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;
import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity;
import com.galvenix.purchaseorderapp.ui.vendors.SelectVendorActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Filter shared by several list adapters; filterType selects the adapter and the fields searched.
public final class MultiFilter extends Filter {
    /**
     * Read and cast again on every filtering and publishing pass. Its class must be the one the
     * filterType branch expects, or the cast throws ClassCastException.
     */
    public Filterable source;
    /**
     * Set at construction and never changed. Values 0, 1 and 3 to 10 have their own branches, and
     * 2 or any other value falls to the vendor-list default in both performFiltering and
     * publishResults.
     */
    public final int filterType;

    /**
     * Only type 10 (item units) renders a chosen result specially, as its unit code; the rest use
     * the base conversion. (The decompiled class also held appcompat's search-suggestion cursor
     * filter as type 2; the app never builds it, so it is left out.)
     */
    @Override // android.widget.Filter
    public CharSequence convertResultToString(Object resultValue) {
        int i = this.filterType;
        if (i == 0) {
            return super.convertResultToString(resultValue);
        }
        switch (i) {
            case 10:
                // Casts without a check, so a type-10 result value that is not an ItemUnit throws
                // ClassCastException instead of falling back to the base conversion.
                return ((ItemUnit) resultValue).getUnitCode();
            default:
                return super.convertResultToString(resultValue);
        }
    }

    @Override // android.widget.Filter
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        String queryText;
        int cursorCount;
        // Most branches follow one shape: cast source, build a fresh ArrayList, fill it from the
        // source's full list, and store it with its size in a new FilterResults. Adding into the
        // new list never changes the source's own list.
        switch (this.filterType) {
            case 0:
                ClientFilterSource clientFilterSource = (ClientFilterSource) this.source;
                Filter.FilterResults clientResults = new Filter.FilterResults();
                ArrayList matchingClients = new ArrayList();
                // A null or zero-length query keeps every client. A query of only spaces passes
                // this check but is empty after trimming, and every string contains the empty
                // string, so it still keeps every client.
                if (charSequence != null && charSequence.length() != 0) {
                    String clientQueryText = charSequence.toString();
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT makes the lower-casing the same on every device, avoiding
                    // locale-specific rules such as the Turkish dotless i.
                    String lowerClientQuery = clientQueryText.toLowerCase(locale);
                    // Trimming after lower-casing drops surrounding whitespace, so the query "
                    // North " searches for "north".
                    String clientQuery = StringsKt.trim(lowerClientQuery).toString();
                    Iterator<Client> clientIterator = (Iterator) clientFilterSource.all.iterator();
                    while (true) {
                        if (!clientIterator.hasNext()) {
                            break;
                        }
                        Client client = clientIterator.next();
                        // The name and the query are both lower-cased with the same locale, so
                        // this case-sensitive contains (false) still ignores case. For example,
                        // the query "Nor" becomes "nor" and matches "Northside" lowered to
                        // "northside".
                        String clientName = client.getClientName().toLowerCase(locale);
                        if (StringsKt.contains((CharSequence) clientName, (CharSequence) clientQuery, false)) {
                            matchingClients.add(client);
                        }
                    }
                } else {
                    // Only the references are copied into the new list, so later changes to the
                    // results list do not alter all.
                    matchingClients.addAll(clientFilterSource.all);
                }
                clientResults.values = matchingClients;
                clientResults.count = matchingClients.size();
                return clientResults;
            case 1:
                // Currencies are matched by prefix rather than substring, against three fields,
                // after a trim done by hand below.
                ArrayList currencies = ((CurrencyListSource) this.source).currencies;
                ArrayList matchingCurrencies = new ArrayList();
                // isBlank also catches a query made only of whitespace, so such a query keeps
                // every currency without reaching the trimming loop.
                if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                    String currencyQueryText = charSequence.toString();
                    // Strip leading and trailing characters up to and including the space character.
                    int end = currencyQueryText.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        // Any character with code 32 or below is trimmed, which covers space, tab
                        // and newline. The index checked is start until the first kept character
                        // is found, then end. For example, "  usd\n" stops start at 2 and steps
                        // end back from 5 to 4, leaving "usd".
                        boolean isWhitespace = Intrinsics.compare((int) currencyQueryText.charAt(!startFound ? start : end), 32) <= 0;
                        if (!startFound) {
                            if (!isWhitespace) {
                                startFound = true;
                            } else {
                                start++;
                            }
                        } else if (!isWhitespace) {
                            break;
                        } else {
                            end--;
                        }
                    }
                    // The end + 1 bound makes subSequence include the last kept character. If
                    // every character was trimmed, start has passed end and the query is empty,
                    // which prefix-matches every currency.
                    String currencyQuery = currencyQueryText.subSequence(start, end + 1).toString().toLowerCase(Locale.ROOT);
                    Iterator<CurrencyInfo> currencyIterator = currencies.iterator();
                    while (currencyIterator.hasNext()) {
                        CurrencyInfo currency = currencyIterator.next();
                        String countryCode = currency.getCountryCode().toLowerCase(Locale.ROOT);
                        // A currency is kept when its country code, currency country or currency
                        // code starts with the query, checked in that order and added at most
                        // once. For example, the query "eu" keeps a currency whose code is "EUR"
                        // even when neither country field starts with it.
                        if (!countryCode.startsWith(currencyQuery)) {
                            String currencyCountry = currency.getCurrencyCountry().toLowerCase(Locale.ROOT);
                            if (!currencyCountry.startsWith(currencyQuery)) {
                                String currencyCode = currency.getCurrencyCode().toLowerCase(Locale.ROOT);
                                if (!currencyCode.startsWith(currencyQuery)) {
                                    continue;
                                }
                            }
                        }
                        matchingCurrencies.add(currency);
                    }
                } else {
                    matchingCurrencies.addAll(currencies);
                }
                // Only values is set here, and the currency branch of publishResults reads nothing
                // else.
                Filter.FilterResults currencyResults = new Filter.FilterResults();
                currencyResults.values = matchingCurrencies;
                return currencyResults;
            case 3:
                ItemSelectionAdapter itemSelectionAdapter = (ItemSelectionAdapter) this.source;
                Filter.FilterResults itemResults = new Filter.FilterResults();
                ArrayList matchingItems = new ArrayList();
                // Item queries use the same null or empty check and lower-case-then-trim step as
                // the client branch.
                if (charSequence != null && charSequence.length() != 0) {
                    String itemQueryText = charSequence.toString();
                    Locale itemLocale = Locale.ROOT;
                    String lowerItemQuery = itemQueryText.toLowerCase(itemLocale);
                    String itemQuery = StringsKt.trim(lowerItemQuery).toString();
                    // Entries of allItems are cast to Item one at a time, so a non-Item entry
                    // throws ClassCastException partway through the pass.
                    Iterator<Object> itemIterator = itemSelectionAdapter.allItems.iterator();
                    while (itemIterator.hasNext()) {
                        Object itemObject = itemIterator.next();
                        Item item = (Item) itemObject;
                        // Name and description are compared with ignoreCase true. An item matching
                        // in both name and price is still added only once, because the price check
                        // sits in the else branch.
                        if (StringsKt.contains(item.getItemName(), itemQuery, true) || StringsKt.contains(item.getItemDescription(), itemQuery, true)) {
                            matchingItems.add(item);
                        } else {
                            // toPlainString writes the price without exponent notation. A price
                            // held as 1E+3 is therefore searched as "1000", and the query "100"
                            // matches it.
                            String itemPrice = item.getItemPrice().toPlainString();
                            if (StringsKt.contains(itemPrice, itemQuery, true)) {
                                matchingItems.add(item);
                            }
                        }
                    }
                } else {
                    matchingItems.addAll(itemSelectionAdapter.allItems);
                }
                itemResults.values = matchingItems;
                itemResults.count = matchingItems.size();
                return itemResults;
            case 4:
                PurchaseOrderAdapter purchaseOrderAdapter = (PurchaseOrderAdapter) this.source;
                Filter.FilterResults orderResults = new Filter.FilterResults();
                ArrayList matchingOrders = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    String orderQueryText = charSequence.toString();
                    Locale orderLocale = Locale.ROOT;
                    String lowerOrderQuery = orderQueryText.toLowerCase(orderLocale);
                    String orderQuery = StringsKt.trim(lowerOrderQuery).toString();
                    Iterator<PurchaseOrder> orderIterator = purchaseOrderAdapter.allOrders.iterator();
                    while (orderIterator.hasNext()) {
                        PurchaseOrder order = orderIterator.next();
                        // The order number is lower-cased and then also compared ignoring case, so
                        // it matches by substring in any case.
                        String orderNumber = order.getPurchaseOrderInfo().getNumber().toLowerCase(orderLocale);
                        if (StringsKt.contains(orderNumber, orderQuery, true)) {
                            matchingOrders.add(order);
                        } else {
                            String vendorName = order.getVendorInfo().getVendorName();
                            // An order with an empty vendor name is searched under the adapter's
                            // emptyText instead, so typing part of that text finds those orders.
                            if (vendorName.length() == 0) {
                                vendorName = purchaseOrderAdapter.emptyText;
                            }
                            if (StringsKt.contains(vendorName, orderQuery, true)) {
                                matchingOrders.add(order);
                            } else {
                                // The total is searched as plain digits, as item prices are, so
                                // the query "250" matches a total of 250.00.
                                String orderTotal = order.getTotalAmount().toPlainString();
                                if (StringsKt.contains(orderTotal, orderQuery, true)) {
                                    matchingOrders.add(order);
                                }
                            }
                        }
                    }
                } else {
                    matchingOrders.addAll(purchaseOrderAdapter.allOrders);
                }
                orderResults.values = matchingOrders;
                orderResults.count = matchingOrders.size();
                return orderResults;
            case 5:
                // Same steps as the client branch, but the source's all list is iterated as
                // Recipient entries and only the recipient name is matched.
                ClientFilterSource recipientSource = (ClientFilterSource) this.source;
                Filter.FilterResults recipientResults = new Filter.FilterResults();
                ArrayList matchingRecipients = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    String recipientQueryText = charSequence.toString();
                    Locale recipientLocale = Locale.ROOT;
                    String lowerRecipientQuery = recipientQueryText.toLowerCase(recipientLocale);
                    String recipientQuery = StringsKt.trim(lowerRecipientQuery).toString();
                    Iterator<Recipient> recipientIterator = (Iterator) recipientSource.all.iterator();
                    while (recipientIterator.hasNext()) {
                        Recipient recipient = recipientIterator.next();
                        String recipientName = recipient.getRecipientName();
                        Locale nameLocale = Locale.ROOT;
                        String lowerRecipientName = recipientName.toLowerCase(nameLocale);
                        if (StringsKt.contains((CharSequence) lowerRecipientName, (CharSequence) recipientQuery, false)) {
                            matchingRecipients.add(recipient);
                        }
                    }
                } else {
                    matchingRecipients.addAll(recipientSource.all);
                }
                recipientResults.values = matchingRecipients;
                recipientResults.count = matchingRecipients.size();
                return recipientResults;
            case 6:
                // Clients again, this time read from a RecipientFilterSource and matched on the
                // lower-cased name alone, exactly as in type 0.
                RecipientFilterSource clientSelectionSource = (RecipientFilterSource) this.source;
                Filter.FilterResults clientSelectionResults = new Filter.FilterResults();
                ArrayList matchingSelectableClients = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    String clientSelectionQueryText = charSequence.toString();
                    Locale clientSelectionLocale = Locale.ROOT;
                    String lowerClientSelectionQuery = clientSelectionQueryText.toLowerCase(clientSelectionLocale);
                    String clientSelectionQuery = StringsKt.trim(lowerClientSelectionQuery).toString();
                    Iterator<Client> selectableClientIterator = clientSelectionSource.all.iterator();
                    while (selectableClientIterator.hasNext()) {
                        Client selectableClient = selectableClientIterator.next();
                        String selectableClientName = selectableClient.getClientName().toLowerCase(clientSelectionLocale);
                        if (StringsKt.contains((CharSequence) selectableClientName, (CharSequence) clientSelectionQuery, false)) {
                            matchingSelectableClients.add(selectableClient);
                        }
                    }
                } else {
                    matchingSelectableClients.addAll(clientSelectionSource.all);
                }
                clientSelectionResults.values = matchingSelectableClients;
                clientSelectionResults.count = matchingSelectableClients.size();
                return clientSelectionResults;
            case 7:
                ItemListSource itemListSource = (ItemListSource) this.source;
                Filter.FilterResults listItemResults = new Filter.FilterResults();
                ArrayList matchingListItems = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    String listItemQueryText = charSequence.toString();
                    Locale listItemLocale = Locale.ROOT;
                    String lowerListItemQuery = listItemQueryText.toLowerCase(listItemLocale);
                    String listItemQuery = StringsKt.trim(lowerListItemQuery).toString();
                    Iterator<Object> listItemIterator = itemListSource.allItems.iterator();
                    while (listItemIterator.hasNext()) {
                        Object listItemObject = listItemIterator.next();
                        Item listItem = (Item) listItemObject;
                        // Same name, description and price rules as type 3 with the condition
                        // inverted: the price is consulted only when neither name nor description
                        // contains the query.
                        if (!StringsKt.contains(listItem.getItemName(), listItemQuery, true) && !StringsKt.contains(listItem.getItemDescription(), listItemQuery, true)) {
                            String listItemPrice = listItem.getItemPrice().toPlainString();
                            if (StringsKt.contains(listItemPrice, listItemQuery, true)) {
                                matchingListItems.add(listItem);
                            }
                        } else {
                            matchingListItems.add(listItem);
                        }
                    }
                } else {
                    matchingListItems.addAll(itemListSource.allItems);
                }
                listItemResults.values = matchingListItems;
                listItemResults.count = matchingListItems.size();
                return listItemResults;
            case 8:
                // Recipients read from a RecipientFilterSource, matched on the lower-cased name as
                // in type 5.
                RecipientFilterSource recipientSelectionSource = (RecipientFilterSource) this.source;
                Filter.FilterResults recipientSelectionResults = new Filter.FilterResults();
                ArrayList matchingSelectableRecipients = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    String recipientSelectionQueryText = charSequence.toString();
                    Locale recipientSelectionLocale = Locale.ROOT;
                    String lowerRecipientSelectionQuery = recipientSelectionQueryText.toLowerCase(recipientSelectionLocale);
                    String recipientSelectionQuery = StringsKt.trim(lowerRecipientSelectionQuery).toString();
                    Iterator<Recipient> selectableRecipientIterator = recipientSelectionSource.all.iterator();
                    while (selectableRecipientIterator.hasNext()) {
                        Recipient selectableRecipient = selectableRecipientIterator.next();
                        String selectableRecipientName = selectableRecipient.getRecipientName();
                        Locale selectableNameLocale = Locale.ROOT;
                        String lowerSelectableRecipientName = selectableRecipientName.toLowerCase(selectableNameLocale);
                        if (StringsKt.contains((CharSequence) lowerSelectableRecipientName, (CharSequence) recipientSelectionQuery, false)) {
                            matchingSelectableRecipients.add(selectableRecipient);
                        }
                    }
                } else {
                    matchingSelectableRecipients.addAll(recipientSelectionSource.all);
                }
                recipientSelectionResults.values = matchingSelectableRecipients;
                recipientSelectionResults.count = matchingSelectableRecipients.size();
                return recipientSelectionResults;
            case 9:
                RecipientFilterSource vendorSelectionSource = (RecipientFilterSource) this.source;
                Filter.FilterResults vendorSelectionResults = new Filter.FilterResults();
                ArrayList matchingSelectableVendors = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    String vendorSelectionQueryText = charSequence.toString();
                    Locale vendorSelectionLocale = Locale.ROOT;
                    String lowerVendorSelectionQuery = vendorSelectionQueryText.toLowerCase(vendorSelectionLocale);
                    String vendorSelectionQuery = StringsKt.trim(lowerVendorSelectionQuery).toString();
                    Iterator<Vendor> selectableVendorIterator = vendorSelectionSource.all.iterator();
                    while (selectableVendorIterator.hasNext()) {
                        Vendor selectableVendor = selectableVendorIterator.next();
                        // A vendor is kept when its name, detail, phone or email contains the
                        // query, ignoring case. The checks stop at the first matching field, so
                        // each vendor is added once.
                        if (!StringsKt.contains(selectableVendor.getVendorName(), vendorSelectionQuery, true) && !StringsKt.contains(selectableVendor.getVendorDetail(), vendorSelectionQuery, true) && !StringsKt.contains(selectableVendor.getVendorPhone(), vendorSelectionQuery, true) && !StringsKt.contains(selectableVendor.getVendorEmail(), vendorSelectionQuery, true)) {
                            continue;
                        }
                        matchingSelectableVendors.add(selectableVendor);
                    }
                } else {
                    matchingSelectableVendors.addAll(vendorSelectionSource.all);
                }
                vendorSelectionResults.values = matchingSelectableVendors;
                vendorSelectionResults.count = matchingSelectableVendors.size();
                return vendorSelectionResults;
            case 10:
                ItemUnitListSource itemUnitListSource = (ItemUnitListSource) this.source;
                ArrayList allUnits = itemUnitListSource.allUnits;
                Filter.FilterResults unitResults = new Filter.FilterResults();
                ArrayList matchingUnits = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    // Units are upper-cased rather than lower-cased before trimming, so " kg"
                    // reaches ItemUnit.matches as "KG". That method alone decides what counts as a
                    // match.
                    String upperUnitQuery = charSequence.toString().toUpperCase(Locale.ROOT);
                    String unitQuery = StringsKt.trim(upperUnitQuery).toString();
                    Iterator unitIterator = allUnits.iterator();
                    while (unitIterator.hasNext()) {
                        Object unitObject = unitIterator.next();
                        ItemUnit itemUnit = (ItemUnit) unitObject;
                        if (itemUnit.matches(unitQuery)) {
                            matchingUnits.add(itemUnit);
                        }
                    }
                } else {
                    matchingUnits.addAll(allUnits);
                }
                unitResults.values = matchingUnits;
                unitResults.count = matchingUnits.size();
                return unitResults;
            default:
                // Reached for type 2 and any value without its own case. Vendors from
                // VendorListSource are matched on the same four fields as type 9.
                VendorListSource vendorListSource = (VendorListSource) this.source;
                Filter.FilterResults vendorResults = new Filter.FilterResults();
                ArrayList matchingVendors = new ArrayList();
                if (charSequence != null && charSequence.length() != 0) {
                    String vendorQueryText = charSequence.toString();
                    Locale vendorLocale = Locale.ROOT;
                    String lowerVendorQuery = vendorQueryText.toLowerCase(vendorLocale);
                    String vendorQuery = StringsKt.trim(lowerVendorQuery).toString();
                    Iterator<Vendor> vendorIterator = vendorListSource.allVendors.iterator();
                    while (vendorIterator.hasNext()) {
                        Vendor vendor = vendorIterator.next();
                        if (!StringsKt.contains(vendor.getVendorName(), vendorQuery, true) && !StringsKt.contains(vendor.getVendorDetail(), vendorQuery, true) && !StringsKt.contains(vendor.getVendorPhone(), vendorQuery, true) && !StringsKt.contains(vendor.getVendorEmail(), vendorQuery, true)) {
                            continue;
                        }
                        matchingVendors.add(vendor);
                    }
                } else {
                    matchingVendors.addAll(vendorListSource.allVendors);
                }
                vendorResults.values = matchingVendors;
                vendorResults.count = matchingVendors.size();
                return vendorResults;
        }
    }

    @Override // android.widget.Filter
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Each branch must use the same source class as its filtering branch, since values is cast
        // to ArrayList or List without a check.
        int i = this.filterType;
        ArrayList filteredList = null;
        // The result list itself, not a copy, becomes the source's filtered list. It is assigned
        // before the refresh and the empty-state update so that both read the new results.
        if (i == 0) {
            ClientFilterSource clientFilterSource = (ClientFilterSource) this.source;
            Object clientValues = filterResults.values;
            clientFilterSource.filtered = (ArrayList) clientValues;
            clientFilterSource.refresh();
            ((ClientActivity) clientFilterSource.activity).updateEmptyState();
            return;
        }
        switch (i) {
            case 1:
                CurrencyListSource currencyListSource = (CurrencyListSource) this.source;
                // The displayed list is cleared and refilled in place, so any holder of that list
                // object sees the new contents.
                ArrayList displayed = currencyListSource.displayed;
                displayed.clear();
                Object currencyValues = filterResults.values;
                displayed.addAll((List) currencyValues);
                // The selection index is dropped whenever the shown count differs from the full
                // count. For example, 150 currencies filtered down to 3 sets it to -1, while a
                // query keeping all 150 leaves it as it was.
                if (displayed.size() != currencyListSource.currencies.size()) {
                    currencyListSource.selectedIndex = -1;
                }
                currencyListSource.refresh();
                // With no valid index, the stored currencyInfo is selected again after the
                // refresh. If it was never set, Kotlin's uninitialized-property exception is
                // thrown, and the throw null after it is never reached.
                if (currencyListSource.selectedIndex == -1) {
                    CurrencyInfo currencyInfo = currencyListSource.currencyInfo;
                    if (currencyInfo != null) {
                        currencyListSource.selectCurrency(currencyInfo);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currencyInfo");
                        throw null;
                    }
                }
                return;
            case 3:
                ItemSelectionAdapter itemSelectionAdapter = (ItemSelectionAdapter) this.source;
                Object itemValues = filterResults.values;
                // The items list is replaced before the refresh and before the emptiness check
                // below reads it.
                itemSelectionAdapter.items = (ArrayList) itemValues;
                itemSelectionAdapter.refresh();
                ItemSelectionFragment itemSelectionFragment = itemSelectionAdapter.listener;
                ItemSelectionAdapter fragmentAdapter = itemSelectionFragment.adapter;
                // The emptiness flag is read through the fragment's own adapter reference and is
                // false when that reference is null.
                itemSelectionFragment.updateSelectionState(fragmentAdapter != null && fragmentAdapter.items.isEmpty());
                return;
            case 4:
                PurchaseOrderAdapter purchaseOrderAdapter = (PurchaseOrderAdapter) this.source;
                // This branch tolerates a null FilterResults or values that are not an ArrayList,
                // publishing an empty list in either case. The other branches read and cast values
                // directly.
                Object orderValues = filterResults != null ? filterResults.values : null;
                if (orderValues instanceof ArrayList) {
                    filteredList = (ArrayList) orderValues;
                }
                if (filteredList == null) {
                    filteredList = new ArrayList();
                }
                purchaseOrderAdapter.filteredOrders = filteredList;
                purchaseOrderAdapter.refresh();
                return;
            case 5:
                // Types 5, 6, 8 and 9 follow the type 0 pattern, each casting the source's
                // activity to its own screen class before the empty-state update.
                ClientFilterSource recipientSource = (ClientFilterSource) this.source;
                Object recipientValues = filterResults.values;
                recipientSource.filtered = (ArrayList) recipientValues;
                recipientSource.refresh();
                ((RecipientActivity) recipientSource.activity).updateEmptyState();
                return;
            case 6:
                RecipientFilterSource clientSelectionSource = (RecipientFilterSource) this.source;
                Object selectableClientValues = filterResults.values;
                clientSelectionSource.filtered = (ArrayList) selectableClientValues;
                clientSelectionSource.refresh();
                ((SelectClientActivity) clientSelectionSource.activity).updateEmptyState();
                return;
            case 7:
                ItemListSource itemListSource = (ItemListSource) this.source;
                Object listItemValues = filterResults.values;
                itemListSource.filteredItems = (ArrayList) listItemValues;
                itemListSource.refresh();
                itemListSource.activity.updateEmptyState();
                return;
            case 8:
                RecipientFilterSource recipientSelectionSource = (RecipientFilterSource) this.source;
                Object selectableRecipientValues = filterResults.values;
                recipientSelectionSource.filtered = (ArrayList) selectableRecipientValues;
                recipientSelectionSource.refresh();
                ((SelectRecipientActivity) recipientSelectionSource.activity).updateEmptyState();
                return;
            case 9:
                RecipientFilterSource vendorSelectionSource = (RecipientFilterSource) this.source;
                Object selectableVendorValues = filterResults.values;
                vendorSelectionSource.filtered = (ArrayList) selectableVendorValues;
                vendorSelectionSource.refresh();
                ((SelectVendorActivity) vendorSelectionSource.activity).updateEmptyState();
                return;
            case 10:
                ItemUnitListSource itemUnitListSource = (ItemUnitListSource) this.source;
                // The unit list is cleared and refilled in place and the adapter is notified
                // directly, with no empty-state update.
                ArrayList units = itemUnitListSource.units;
                units.clear();
                Object unitValues = filterResults.values;
                units.addAll((ArrayList) unitValues);
                itemUnitListSource.notifyDataSetChanged();
                return;
            default:
                VendorListSource vendorListSource = (VendorListSource) this.source;
                Object vendorValues = filterResults.values;
                vendorListSource.filteredVendors = (ArrayList) vendorValues;
                vendorListSource.refresh();
                // The empty-state flag is read through the fragment's adapter field, not through
                // vendorListSource itself. If that field is null, Kotlin's uninitialized-property
                // exception naming adapter is thrown.
                VendorListSource fragmentVendorAdapter = vendorListSource.fragment.adapter;
                if (fragmentVendorAdapter != null) {
                    vendorListSource.fragment.updateEmptyState(fragmentVendorAdapter.filteredVendors.isEmpty());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
        }
    }

    /**
     * Nothing here ties type to the Filterable's class, so a mismatched pair fails only later,
     * with a ClassCastException on the first performFiltering call.
     */
    public MultiFilter(Filterable filterable, int type) {
        this.filterType = type;
        this.source = filterable;
    }
}
