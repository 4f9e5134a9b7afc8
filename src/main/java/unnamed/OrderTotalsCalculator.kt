/*
 * Builds a dashboard card for one order status: the total amount and the order count for an owner
 * and filter. Both are read from the repository through suspending calls and posted together as a
 * Pair2 on the callback. create keeps type 0 and turns any other type into 1. Both branches run
 * the same state machine: label 1 resumes with the sum and label 2 with the count. The rounded
 * amount is kept in a field between the two calls because locals do not survive suspension.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.others.DashboardFilter

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class OrderTotalsCalculator(
    @JvmField val type: Int,
    @JvmField val ownerId: Long,
    completion: CoroutineContinuation?,
    @JvmField val repository: DashboardViewModel,
    @JvmField val callback: ObservableValue<Any?>,
    @JvmField val filter: DashboardFilter
) : BaseContinuation(2, completion) {
    /**
     * Set before the count query so state 2 can rebuild the pair after resuming.
     */
    lateinit var amount: BigDecimal

    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val type = this.type
        val unit = UnitValue.INSTANCE
        val scope = p1 as CoroutineScope
        val completion = p2 as CoroutineContinuation
        return when (type) {
            // Both branches start the copy the same way; only create tells the types apart.
            0 -> (create(completion, scope) as OrderTotalsCalculator).invokeSuspend(Result.success(unit))
            else -> (create(completion, scope) as OrderTotalsCalculator).invokeSuspend(Result.success(unit))
        }
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return when (type) {
            0 -> OrderTotalsCalculator(0, ownerId, completion, repository, callback, filter)
            else -> OrderTotalsCalculator(1, ownerId, completion, repository, callback, filter)
        }
    }

    // Type 0 reports cancelled orders, any other type completed ones.
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val result = outcome.getOrThrow()
        val unit = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (type) {
            0 -> {
                var total: BigDecimal? = null
                // State 0 issues the sum query and carries on when it returns directly. State 1
                // receives the same sum as its resume result, so both then share the rounding and
                // count steps.
                val count: Any? = when (label) {
                    0, 1 -> {
                        val sum: Any?
                        if (label == 0) {
                            CoroutineLauncher.throwOnFailure(result)
                            label = 1
                            // Returns either the sum at once or the suspension marker, in which
                            // case this object is resumed later with label 1.
                            sum = suspend { repository.repository.totalAmount(ownerId, filter, PurchaseOrderStatus.CANCELLED) }.startCoroutineUninterceptedOrReturn(this)
                            if (sum === suspended) {
                                return suspended
                            }
                        } else {
                            CoroutineLauncher.throwOnFailure(result)
                            sum = result
                        }
                        val doubleValue = (sum as Number).toDouble()
                        // The amount is the double's shortest decimal form rounded half up to 2
                        // places, as the pending card's: 4.35 stays 4.35, and 12.345 becomes 12.35.
                        total = BigDecimal.valueOf(doubleValue).setScale(2, RoundingMode.HALF_UP)
                        amount = total
                        label = 2
                        val counted = suspend { repository.repository.countByStatus(ownerId, PurchaseOrderStatus.CANCELLED, filter) }.startCoroutineUninterceptedOrReturn(this)
                        if (counted === suspended) {
                            return suspended
                        }
                        counted
                    }
                    // Resumed after the count query. The amount saved before suspending is
                    // restored, and the resume value is the count.
                    2 -> {
                        total = amount
                        CoroutineLauncher.throwOnFailure(result)
                        result
                    }
                    else -> {
                        CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The count may be any Number and is narrowed with toInt, so a long count above
                // Int.MAX_VALUE would wrap.
                val intValue = (count as Number).toInt()
                callback.setValue(Pair2(total, intValue))
                return unit
            }
            else -> {
                var total: BigDecimal? = null
                val count: Any? = when (label) {
                    0, 1 -> {
                        val sum: Any?
                        if (label == 0) {
                            CoroutineLauncher.throwOnFailure(result)
                            label = 1
                            sum = suspend { repository.repository.totalAmount(ownerId, filter, PurchaseOrderStatus.COMPLETED) }.startCoroutineUninterceptedOrReturn(this)
                            if (sum === suspended) {
                                return suspended
                            }
                        } else {
                            CoroutineLauncher.throwOnFailure(result)
                            sum = result
                        }
                        val doubleValue = (sum as Number).toDouble()
                        // Rounds the same way as the cancelled branch: 7.005 as a double prints as
                        // 7.005, so it rounds up to 7.01.
                        total = BigDecimal.valueOf(doubleValue).setScale(2, RoundingMode.HALF_UP)
                        amount = total
                        label = 2
                        val counted = suspend { repository.repository.countByStatus(ownerId, PurchaseOrderStatus.COMPLETED, filter) }.startCoroutineUninterceptedOrReturn(this)
                        if (counted === suspended) {
                            return suspended
                        }
                        counted
                    }
                    2 -> {
                        total = amount
                        CoroutineLauncher.throwOnFailure(result)
                        result
                    }
                    else -> {
                        CoroutineErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val intValue = (count as Number).toInt()
                callback.setValue(Pair2(total, intValue))
                return unit
            }
        }
    }
}
