/*
 * Coroutine body that fills a shared order list with random sample purchase orders, only while
 * that list is empty, and then rebuilds a filtered list from the orders whose date lies in a
 * millisecond range. invoke creates a fresh instance and runs invokeSuspend directly, which
 * finishes without suspending. Both lists live in SampleDataState, so later calls with a different
 * range reuse the same orders and only filter again.
 */
package unnamed;

import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SampleDataGenerator extends BaseContinuation {

    public final SampleDataState state;

    public final Context context;

    public final long startMillis;

    public final long endMillis;

    public SampleDataGenerator(final SampleDataState state, final Context context, final long startMillis, final long endMillis, final Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.state = state;
        this.context = context;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object o) {
        return new SampleDataGenerator(state, context, startMillis, endMillis, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // invoke gets the scope first and the continuation second, while create takes them in the
        // opposite order.
        final SampleDataGenerator generator = (SampleDataGenerator) create((Continuation) o2, (CoroutineScope) o);
        final Unit unit = Unit.INSTANCE;
        generator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the value this coroutine resumed with is a failure.
        ResultsKt.throwOnFailure(o);
        final ArrayList filtered = (ArrayList) state.filtered;
        final ArrayList orders = (ArrayList) state.orders;
        // Generation runs only once per state; when orders is not empty, only the filtering below
        // runs.
        if (orders.size() == 0) {
            final long businessId = 0L;
            final Business mutableSettings = new Business(
                    businessId, null, null, null, null, null, null, null, null, null,
                    null, false, 0, null, false, businessId, businessId, null, null, null, 0xfffff, null
            );
            final Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(System.currentTimeMillis());
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so this resets the time to
            // today's local midnight; the millisecond field is not cleared, so the base can be up
            // to 999 ms past midnight.
            instance.set(instance.get(1), instance.get(2), instance.get(5), 0, 0, 0);
            final long timeInMillis = instance.getTimeInMillis();
            final ArrayList<Vendor> list = new ArrayList();
            final String string = context.getString(R.string.text_sample_vendor);
            // The getClass() calls throw NullPointerException on a null value and act as non-null
            // checks.
            string.getClass();
            final String string2 = context.getString(R.string.text_sample_item);
            string2.getClass();
            final Random random = new Random();
            // Seven vendors named "<vendor text> 01" to "07"; the vendor business id comes from
            // the placeholder business.
            for (int i = 0; i < 7; ++i) {
                final Vendor vendor = new Vendor();
                vendor.setVendorBusinessId(mutableSettings.getCreatedOn());
                vendor.setVendorName(string + " 0" + (i + 1));
                list.add(vendor);
            }
            final ArrayList<Item> list2 = new ArrayList();
            // Sixteen items with ids 1 to 16; names are padded to two digits, so j = 8 gives "09"
            // and j = 9 gives "10".
            for (int j = 0; j < 16; ++j) {
                final Item item = new Item();
                item.setItemId(j + 1L);
                item.setItemBusinessId(mutableSettings.getCreatedOn());
                final StringBuilder append = new StringBuilder().append(string2).append(" ");
                String s;
                if (j + 1 < 10) {
                    s = "0";
                } else {
                    s = "";
                }
                item.setItemName(append.append(s).append(j + 1).toString());
                // Prices lie in [1, 101); BigDecimal(double) keeps the full binary expansion of
                // the random value.
                item.setItemPrice(new BigDecimal(random.nextDouble() * 100.0 + 1.0));
                list2.add(item);
            }
            // Covers 731 days, from 365 days before the base to 365 days after it, with 0, 1 or 2
            // orders on each day.
            for (int k = -365; k < 366; ++k) {
                final int nextInt = random.nextInt(3);
                // The long arithmetic avoids int overflow: k = -365 gives the base minus
                // 31,536,000,000 ms.
                final long n = k * 24L * 60L * 60L * 1000L + timeInMillis;
                if (nextInt != 0) {
                    for (int l = 0; l < nextInt; ++l) {
                        // Orders on the same day are 1 ms apart, so their dates stay distinct.
                        final long date = l + n;
                        final PurchaseOrderInfo purchaseOrderInfo = new PurchaseOrderInfo(StringFormats.format(l, "INV"), date, 0, 0L, date, date, null, null, 192, null);
                        // Each order gets a vendor chosen at random from the seven.
                        final Object value = list.get(random.nextInt(list.size()));
                        value.getClass();
                        final Vendor vendor2 = (Vendor) value;
                        final long businessId2 = 0L;
                        final PurchaseOrder purchaseOrder = new PurchaseOrder(
                                businessId2, null, purchaseOrderInfo, vendor2, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, 0, null, null, null, false, businessId2, false, 0xfffff3, null
                        );
                        // Each order has 1 to 10 lines; each line copies a random item with a
                        // quantity of 1 to 6 and an amount of price times quantity.
                        final int n2 = random.nextInt(10) + 1;
                        final ArrayList<Item> items = new ArrayList();
                        BigDecimal bigDecimal = BigDecimal.ZERO;
                        for (int n3 = 0; n3 < n2; ++n3) {
                            final Object value2 = list2.get(random.nextInt(list2.size()));
                            value2.getClass();
                            final Item item2 = (Item) value2;
                            final BigDecimal bigDecimal2 = new BigDecimal(random.nextInt(6) + 1);
                            final BigDecimal itemPrice = item2.getItemPrice();
                            // The copy takes the item's id, business id, name and price, with the
                            // new quantity and its line amount.
                            final Item item3 = new Item(item2.getItemId(), item2.getItemBusinessId(), item2.getItemName(), itemPrice, bigDecimal2, null, null, null, null, itemPrice.multiply(bigDecimal2), null, null, null, null, null, false, 64992, null);
                            items.add(item3);
                            bigDecimal.getClass();
                            bigDecimal = bigDecimal.add(item3.getItemAmount());
                            bigDecimal.getClass();
                        }
                        purchaseOrder.setItems(items);
                        bigDecimal.getClass();
                        // Subtotal and total are both set to the sum of the line amounts.
                        purchaseOrder.setSubTotalAmount(bigDecimal);
                        purchaseOrder.setTotalAmount(bigDecimal);
                        final List asList = ArrayUtils.asList(new PurchaseOrderStatus[]{PurchaseOrderStatus.PENDING, PurchaseOrderStatus.COMPLETED});
                        final kotlin.random.Random instance2 = kotlin.random.Random.Default;
                        if (asList.isEmpty()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        // The status is picked uniformly between PENDING and COMPLETED.
                        purchaseOrder.setPurchaseOrderStatus((PurchaseOrderStatus) asList.get(instance2.nextInt(asList.size())));
                        orders.add(purchaseOrder);
                    }
                }
            }
        }
        // filtered is emptied first, so each run holds only the current range's matches, in the
        // order they appear in orders.
        filtered.clear();
        for (int size = orders.size(), n4 = 0; n4 < size; ++n4) {
            final Object value3 = orders.get(n4);
            value3.getClass();
            final PurchaseOrder purchaseOrder2 = (PurchaseOrder) value3;
            final long orderDate = purchaseOrder2.getPurchaseOrderInfo().getOrderDate();
            // Both bounds are inclusive: an order dated exactly endMillis is kept.
            if (startMillis <= orderDate && orderDate <= endMillis) {
                filtered.add(purchaseOrder2);
            }
        }
        return Unit.INSTANCE;
    }
}
