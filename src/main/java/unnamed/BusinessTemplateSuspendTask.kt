/*
 * Runs one of three repository jobs as a coroutine body and publishes the outcome through c, with
 * invoked choosing the job. Kind 0 loads a business for b1 and publishes it. Kind 1 runs a Room
 * transaction with a worker given b1's template, last purchase order number and id. Any other kind
 * runs a transaction with a worker given only the template and id. Both update kinds treat a count
 * of 0 as a missing row: they save b1 as a new business and select it, and only then publish the
 * count.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class BusinessTemplateSuspendTask(
    private val invoked: Int,
    private val receiver: BusinessManager,
    completion: Any?,
    private val c: LiveData<Any?>,
    private val b1: Business
) : Function2<Any?, Any?, Any?> {
    /** Runs as a coroutine block (launch gives it the scope and its completion). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    /**
     * The value published to c depends on the branch: a Business for kind 0 and an Int row count
     * otherwise, so observers of c must know which kind started the task.
     */
    suspend fun run() {
        when (this.invoked) {
            0 -> {
                val business = this.receiver.repository.loadBusiness(this.b1)
                this.c.setResult(business as Business)
            }

            1 -> {
                val dao = this.receiver.repository.database
                val businessId: Long = this.b1.businessId
                val lastPurchaseOrderNumber: String = this.b1.lastPurchaseOrderNumber
                val template: Template = this.b1.template
                // The worker's result is cast to Number and narrowed to Int, so a non-numeric
                // result throws a ClassCastException here before anything is published.
                val i = (RoomTransactions.execute(
                    dao.db,
                    false,
                    true,
                    TemplateBusinessNumbersUpdateWorker(
                        lastPurchaseOrderNumber,
                        dao,
                        template,
                        businessId
                    )
                ) as Number).toInt()
                // A count of 0 means no row matched businessId (the default business of a first
                // order), so the business is saved as a new row and becomes the selected one before
                // the result is published.
                if (i == 0) {
                    this.receiver.saveSelectedBusinessId(this.receiver.repository.saveBusiness(this.b1))
                }
                this.c.setResult(i)
            }

            else -> {
                val dao = this.receiver.repository.database
                val businessId: Long = this.b1.businessId
                val template: Template = this.b1.template
                // Unlike kind 1, this worker receives no purchase order number, only the template
                // and the business id.
                val i = (RoomTransactions.execute(
                    dao.db,
                    false,
                    true,
                    BusinessTemplateUpdateWorker(
                        dao,
                        template,
                        businessId
                    )
                ) as Number).toInt()
                // This is the same fallback as kind 1: saveBusiness runs first because
                // saveSelectedBusinessId takes the value it returns.
                if (i == 0) {
                    this.receiver.saveSelectedBusinessId(this.receiver.repository.saveBusiness(this.b1))
                }
                this.c.setResult(i)
            }
        }
    }
}
