/*
 * Handles callbacks for TaxSelectActivity, with kind choosing the action. Kinds 0 and 1 start the
 * Intent passed in. Kind 2 returns the adapter's taxes as the result and finishes. Any other kind
 * merges a freshly loaded tax list with the activity's selected taxes into the adapter.
 */
package unnamed

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax
import com.galvenix.purchaseorderapp.ui.po.tax.TaxSelectActivity

/** Lambda callback for TaxSelectActivity — 4 patterns collapsed into one class. */
class TaxSelectCallback(val activity: TaxSelectActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> activity.startActivity(obj as Intent)
        1 -> activity.startActivity(obj as android.content.Intent)
        2 -> {
            val result = Intent()
            result.putParcelableArrayListExtra("tax_list", ArrayList(activity.adapter.items.filterIsInstance<Tax>()))
            activity.setResult(AppCompatActivity.RESULT_OK, result)
            activity.finish() }
        else -> { val allLists = obj as List<Tax>
            val existingSelectedTaxes = activity.selectedTaxes.map { existingSelected ->
                        // Reset ID if exists in allLists
                        if (allLists.isNotEmpty() && allLists.any { it.taxId == existingSelected.taxId }) {
                            existingSelected.copy(taxId = 0)
                        } else {
                            existingSelected
                        }
                    }
            val selectedDisplayNames = activity.selectedTaxes.map { it.taxDisplayName }
            // Selection matches the display name exactly, while the grouping below ignores case,
            // so a selected "gst" does not mark a loaded "GST".
            allLists.forEach { it.isSelected = selectedDisplayNames.contains(it.taxDisplayName) }
            val combinedList = allLists + existingSelectedTaxes
            val groupedTaxes = combinedList.groupBy { it.taxDisplayName.lowercase() }
            // Example: a loaded GST with id 7 and a selected GST with id 7 give [GST 7, GST 0],
            // which reduces to the loaded GST 7. A selected entry whose id is not in the loaded
            // list keeps its id and wins its group.
            val result = groupedTaxes.map { (_, taxes) ->
                // Prefer the last entry with a non-zero ID, else the first one
                taxes.reduce { acc, taxObj ->
                    if (taxObj.taxId != 0L) taxObj else acc
                }
            }
            val items = activity.adapter.items
            items.clear()
            items.addAll(result)
            activity.adapter.notifyDataSetChanged()
            activity.updateEmptyState() }
    }
}
