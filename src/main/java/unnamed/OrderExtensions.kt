/*
 * Small bridges between the Kotlin and Java parts of the order screens. matchesClassName compares
 * the class's fully qualified name with a component's class name, so a null name never matches.
 * putPurchaseOrderExtras hands the order to PurchaseOrderHelper, which fills the intent in place.
 * coroutineBlock only casts, so the block keeps its suspend calling convention and must be invoked
 * with a scope and a continuation. Each read of repository builds a new PurchaseOrderRepository
 * over the application, so every getPagingList call works on a fresh one.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder

/** Whether this class is the one named className (an intent component's class name). */
fun Class<*>.matchesClassName(className: String?): Boolean = name == className

/** Puts order under "purchase_order" (through a file when it is too big for an intent). */
fun Intent.putPurchaseOrderExtras(order: PurchaseOrder, context: Context) {
    PurchaseOrderHelper.putOrder(this, order, context)
}

/**
 * A suspend block as the Function2 that the Java coroutine builders ([CoroutineLauncher.launch])
 * take: a suspend (CoroutineScope) -> T is a Function2(scope, continuation) at run time.
 */
@Suppress("UNCHECKED_CAST")
fun coroutineBlock(block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Function2<Any?, Any?, Any?> =
    block as Function2<Any?, Any?, Any?>

/**
 * The orders view model under the name the Kotlin loaders use: the view model of the orders list,
 * the order screen and the preview ([CoroutineScopeHolder]).
 */
typealias OrdersViewModel = CoroutineScopeHolder

/** The stored orders, for the orders view model's loaders. */
val CoroutineScopeHolder.repository: PurchaseOrderRepository
    get() = PurchaseOrderRepository(getApplication())

/**
 * One page of the orders list: the business's orders with the status filter [filterId] (the
 * list's filter buttons), sorted by [sort] and narrowed by [filter] when it is on.
 */
suspend fun CoroutineScopeHolder.getPagingList(
    filterId: Int,
    businessId: Long,
    sort: com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderSortOption,
    filter: com.galvenix.purchaseorderapp.data.models.others.PurchaseOrderFilter,
): List<PurchaseOrder> = repository.getPagingList(filterId, businessId, sort, filter)
