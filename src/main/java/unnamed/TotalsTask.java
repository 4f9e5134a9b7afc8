/*
 * Sums a list of items into two references shared with the caller, who reads them after the block
 * returns: quantity, a float total of item quantities, and amount, a BigDecimal total of item
 * amounts. The block adds onto whatever the references already hold, so the caller must start them
 * at zero.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Coroutine block (on the default dispatcher) that adds up a list of items: the sum of their
 * quantities into quantity and of their amounts into amount.
 */
public final class TotalsTask implements Function2<Object, Object, Object> {
    public final List<?> items;
    public final Ref.FloatRef quantity;
    public final Ref.ObjectRef<BigDecimal> amount;

    public TotalsTask(List<?> items, Ref.FloatRef quantity, Ref.ObjectRef<BigDecimal> amount, Object completion) {
        this.items = items;
        this.quantity = quantity;
        this.amount = amount;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        for (Object element : items) {
            Item item = (Item) element;
            quantity.element += item.getItemQuantity().floatValue();
            // BigDecimal is immutable, so add returns a new value that has to be stored back;
            // amount.element must be non-null before the first item.
            amount.element = amount.element.add(item.getItemAmount());
        }
        return Unit.INSTANCE;
    }
}
