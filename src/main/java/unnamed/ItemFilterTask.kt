package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import java.math.BigDecimal
import kotlin.coroutines.Continuation

/**
 * The block that drops the imported items that are already stored: an item with the same name and
 * price (as numbers: 10 and 10.00 are the same) as a stored one, or as an earlier imported one, is
 * not added again. A stored match whose description or unit the import fills in (non-empty and
 * different) is returned updated instead, so it is saved again under its id.
 */
class ItemFilterTask(
    @JvmField val existing: List<*>,
    @JvmField val imported: ArrayList<*>?,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : (Any?, Any?) -> ArrayList<Item> {
    override fun invoke(scope: Any?, continuation: Any?): ArrayList<Item> {
        val known = LinkedHashMap<Pair<String, BigDecimal>, Item>()
        for (element in existing) {
            val item = element as Item
            known[key(item)] = item
        }
        val result = ArrayList<Item>()
        for (element in imported.orEmpty()) {
            val item = element as Item
            val match = known[key(item)]
            if (match == null) {
                known[key(item)] = item
                result.add(item)
                continue
            }
            // A repeat of an earlier row of the same file is skipped and leaves that row as read.
            if (match.itemId == 0L) continue
            var updated = false
            if (item.itemDescription.isNotEmpty() && match.itemDescription != item.itemDescription) {
                match.itemDescription = item.itemDescription
                updated = true
            }
            if (item.itemUnit.isNotEmpty() && match.itemUnit != item.itemUnit) {
                match.itemUnit = item.itemUnit
                updated = true
            }
            if (updated && match.itemId != 0L && !result.contains(match)) {
                result.add(match)
            }
        }
        return result
    }

    private fun key(item: Item): Pair<String, BigDecimal> =
        Pair(item.itemName, item.itemPrice.stripTrailingZeros())
}
