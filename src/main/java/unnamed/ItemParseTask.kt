/*
 * Reads a CSV export into Item objects for one business. invoke looks up the mapped column
 * indexes, parseRows splits the whole text into rows of fields, and parsePrice checks each data
 * row's price before the row becomes an Item. Only text, columns and businessId are read; the
 * scope and continuation arguments are not used. Rows keep their file order, and a bad row is
 * dropped without stopping the rest.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import java.math.BigDecimal
import kotlin.coroutines.Continuation

/**
 * The block that turns CSV [text] into items of the business [businessId]. The first row holds the
 * column names; [columns] maps "itemName", "itemPrice" and "itemDescription" to column indexes
 * (name is needed, the others are optional). A row without a name, or with a price that is not a
 * number, is skipped. Quoted fields may hold commas, line breaks and doubled quotes.
 */
class ItemParseTask(
    @JvmField val text: String,
    @JvmField val columns: Map<*, *>,
    @JvmField val parseCallback: Any?,
    @JvmField val businessId: Long,
    completion: Continuation<*>?
) : (Any?, Any?) -> ArrayList<Item> {
    override fun invoke(scope: Any?, continuation: Any?): ArrayList<Item> {
        val items = ArrayList<Item>()
        // A missing name mapping gives an empty list. A mapped value that is not a Number throws
        // ClassCastException.
        val nameColumn = (columns["itemName"] as Number?)?.toInt() ?: return items
        val priceColumn = (columns["itemPrice"] as Number?)?.toInt()
        val descriptionColumn = (columns["itemDescription"] as Number?)?.toInt()
        // drop(1) skips the header. Because parseRows leaves out blank lines, the header is the
        // first non-blank row.
        for (row in parseRows(text).drop(1)) {
            val name = row.getOrNull(nameColumn)?.trim().orEmpty()
            if (name.isEmpty()) continue
            // Without a price column every item costs zero. With one, a missing or empty cell is
            // also zero. A non-numeric or negative price makes parsePrice return null, and the row
            // is skipped.
            val price = if (priceColumn == null) BigDecimal.ZERO else parsePrice(row.getOrNull(priceColumn)) ?: continue
            val description = descriptionColumn?.let { row.getOrNull(it)?.trim() }.orEmpty()
            items.add(Item(itemBusinessId = businessId, itemName = name, itemPrice = price, itemDescription = description))
        }
        return items
    }

    companion object {
        /** An empty price is zero; otherwise digits with an optional leading currency sign and grouping commas (null if not a number). */
        @JvmStatic
        fun parsePrice(field: String?): BigDecimal? {
            val text = field.orEmpty().trim()
            if (text.isEmpty()) return BigDecimal.ZERO
            // Example: "$1,234.50" loses its comma and becomes "$1234.50". The regex then strips
            // the leading "$", which is not a letter, digit, dot or minus, giving 1234.50. A
            // leading word such as "USD 5" is not stripped, so that text fails to parse.
            val plain = text.replace(",", "").replace(Regex("^[^\\p{Alnum}.\\-]+"), "")
            return plain.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }
        }

        /** The rows of CSV text as lists of fields (RFC 4180 quoting; empty lines are left out). */
        @JvmStatic
        fun parseRows(text: String): List<List<String>> {
            val rows = ArrayList<List<String>>()
            var row = ArrayList<String>()
            val field = StringBuilder()
            var quoted = false
            var i = 0
            // A leading byte-order mark would otherwise stick to the first header name.
            val source = text.removePrefix("\uFEFF")
            // The pending field is always added, so row[0] exists. A row that is one blank field,
            // from an empty or whitespace-only line, is dropped. A new list is started instead of
            // clearing the old one, because rows still holds the old one.
            fun endRow() {
                row.add(field.toString())
                field.setLength(0)
                if (row.size > 1 || row[0].isNotBlank()) rows.add(row)
                row = ArrayList()
            }
            while (i < source.length) {
                val c = source[i]
                // While quoted, commas and line breaks are kept as text. Outside quotes, a quote
                // turns quoting on even in mid-field, so ab"c,d" reads as the single field abc,d.
                if (quoted) {
                    if (c == '"') {
                        // Inside quotes, a doubled quote becomes one literal quote and i skips the
                        // second one; a lone quote ends the quoted part. Example: "a""b",c gives
                        // a"b and c.
                        if (i + 1 < source.length && source[i + 1] == '"') {
                            field.append('"')
                            i++
                        } else {
                            quoted = false
                        }
                    } else {
                        field.append(c)
                    }
                } else when (c) {
                    '"' -> quoted = true
                    ',' -> {
                        row.add(field.toString())
                        field.setLength(0)
                    }
                    '\r' -> {}
                    '\n' -> endRow()
                    else -> field.append(c)
                }
                i++
            }
            // Flushes the text after the last line feed, so "a,b" with no final newline still
            // yields [a, b]. An unclosed quote leaves everything after it in this last field.
            if (field.isNotEmpty() || row.isNotEmpty()) endRow()
            return rows
        }
    }
}
