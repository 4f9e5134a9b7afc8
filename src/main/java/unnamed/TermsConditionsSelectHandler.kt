/*
 * Handles the terms selection screen's callbacks, with the mode fixed at construction choosing the
 * action. Modes 0 and 1 start the given intent, mode 2 returns the adapter's terms as the result
 * and finishes, and any other mode merges backend terms with the current selection and refreshes
 * the list.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsSelectActivity
import java.util.Locale

class TermsConditionsSelectHandler(
    private val activity: TermsConditionsSelectActivity,
    private val mode: Int
) : Callback {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val intent = p1 as Intent
                activity.startActivity(intent)
                return Unit
            }

            1 -> {
                val intent = p1 as Intent
                activity.startActivity(intent)
                return Unit
            }

            2 -> {
                val item = p1 as MenuItem
                val result = Intent()
                // Only TermsConditions entries of the adapter are returned, under the
                // terms_conditions_list extra, whatever their selection flag.
                result.putParcelableArrayListExtra("terms_conditions_list", ArrayList(activity.adapter.items.filterIsInstance<TermsConditions>()))
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
                return Unit
            }

            else -> {
                val backendTerms = p1 as List<TermsConditions>
                val selectedIds = activity.selectedTerms
                // A selected term whose id also appears in the backend list gets id 0, so the
                // merge below prefers the backend copy.
                val updatedSelected = selectedIds.map { term ->
                    if (backendTerms.isNotEmpty() && backendTerms.any { it.termsId == term.termsId }) {
                        term.copy(termsId = 0L)
                    } else {
                        term
                    }
                }
                val selectedDescriptions = selectedIds.map { it.termsAndConditionsDesc }
                // Backend terms are marked selected by exact description match, while the merge
                // groups case-insensitively.
                backendTerms.forEach { term ->
                    term.isSelected = term.termsAndConditionsDesc in selectedDescriptions
                }
                // Example: backend (5, "Tax") and selected (5, "tax"), which becomes (0, "tax"),
                // share group "tax"; reduce keeps (5, "Tax"). A group of only id-0 entries keeps
                // its first.
                val combined = backendTerms + updatedSelected
                // Per description, keep the last entry whose id is not 0
                val merged = combined
                    .groupBy { it.termsAndConditionsDesc.lowercase(Locale.ROOT) }
                    .values.map { group ->
                        group.reduce { acc, next ->
                            if (next.termsId == 0L) acc else next
                        }
                    }
                activity.adapter.items.clear()
                activity.adapter.items.addAll(merged)
                activity.adapter.notifyDataSetChanged()
                activity.updateEmptyState()

                return Unit
            }
        }
    }
}
