package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.templatedata.Template

/**
 * invoked selects the action: 0 loads the business, 1 updates its template together with the last
 * purchase order number, and any other value updates only the template.
 */
class BusinessTemplateSuspendTask(
    private val invoked: Int,
    private val receiver: BusinessRepository,
    private val c: ResultLiveData,
    private val b1: Business
) {
    suspend operator fun invoke() {
        when (this.invoked) {
            0 -> {
                val business = this.receiver.dataSource.loadBusiness(this.b1)
                // The loaded value must be a Business, or the cast throws before any result is
                // set.
                this.c.setResult(business as Business)
            }

            1 -> {
                val dao = this.receiver.dataSource.dao
                val businessId: Long = this.b1.businessId
                val lastPurchaseOrderNumber: String = this.b1.lastPurchaseOrderNumber
                val template: Template = this.b1.template
                // The worker runs through performSuspending on the dao's database. The result is
                // taken as the count of changed rows.
                val i = (JobCancelled.performSuspending(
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
                // A count of 0 means no row matched businessId, so the receiver is told before the
                // result is published.
                if (i == 0) {
                    this.receiver.onNoRowsUpdated(this.b1)
                }
                // The row count is published even when it is 0, so observers always get a result.
                this.c.setResult(i)
            }

            else -> {
                val dao = this.receiver.dataSource.dao
                val businessId: Long = this.b1.businessId
                val template: Template = this.b1.template
                // Same as the branch above, except that lastPurchaseOrderNumber is left unchanged.
                val i = (JobCancelled.performSuspending(
                    dao.db,
                    false,
                    true,
                    BusinessTemplateUpdateWorker(
                        dao,
                        template,
                        businessId
                    )
                ) as Number).toInt()
                if (i == 0) {
                    this.receiver.onNoRowsUpdated(this.b1)
                }
                this.c.setResult(i)
            }
        }
    }
}
