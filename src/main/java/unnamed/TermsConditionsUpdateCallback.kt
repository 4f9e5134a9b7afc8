/*
 * Handles a terms-and-conditions save in two steps chosen by kind. Kind 0 sends conditions to the
 * view model's update and observes the result with a new kind 1 callback bound to the same
 * activity and conditions. Kind 1 takes the returned id, adds a selected copy of conditions to the
 * top of the list and refreshes it.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity

class TermsConditionsUpdateCallback(
    @JvmField val activity: TermsConditionsSelectActivity,
    @JvmField val conditions: TermsConditions,
    @JvmField val kind: Int
) : Callback {
    override fun invoke(data: Any?): Any {
        when (kind) {
            0 -> {
                (activity.termsViewModel.value as TermsViewModel).update(conditions)
                    .observe(
                        activity,
                        ObserverAdapter(
                            11,
                            TermsConditionsUpdateCallback(activity, conditions, 1)
                        )
                    )
            }

            else -> {
                // data must be the Long id delivered by the update, or the cast throws.
                val insertedId = data as Long
                val adapter = activity.adapter
                val inserted = conditions.copy(termsId = insertedId, isSelected = true)
                // Index 0 puts the new entry first, and notifyDataSetChanged rebinds the whole
                // list before the empty state is checked again.
                adapter.items.add(0, inserted)
                adapter.notifyDataSetChanged()
                activity.updateEmptyState()
            }
        }
        return Unit
    }
}
