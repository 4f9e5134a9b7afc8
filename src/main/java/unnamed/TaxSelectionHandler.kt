/*
 * Two-stage callback chosen by pageIndex: stage 0 casts its argument to Tax and observes the view
 * model's result for this tax with a stage-1 handler, and stage 1 receives a Long.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.Tax
import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity

class TaxSelectionHandler(
    val activity: TaxActivity,
    val tax: Tax,
    val pageIndex: Int
) : Callback {
    override fun invoke(p1: Any?): Any? {
        when (pageIndex) {
            0 -> {
                p1 as Tax
                (activity.taxViewModel.value as TaxViewModel).taxFor(tax)
                    .observe(activity, EventHandler(8, TaxSelectionHandler(activity, tax, 1)))
                return Unit
            }

            else -> {
                val percent = p1 as Long
                // The Long becomes the copy's taxId, and the copy is added to the list already
                // selected.
                activity.adapter.items.add(tax.copy(taxId = percent, isSelected = true))
                activity.adapter.notifyDataSetChanged()
                activity.updateEmptyState()
                return Unit

            }
        }
    }

}
