/*
 * Turns SQL query results into the app's model objects. list and long prepare a statement, bind
 * positional arguments through bind and close the statement when done. list hands every row to a
 * reader through one reused Row, whose column lookups by name are cached for that statement. The
 * model readers build each object from the current row and call one another, so order composes
 * business, vendor, recipient, signature and client from the columns of a single row.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.galvenix.purchaseorderapp.data.models.commons.Discount
import com.galvenix.purchaseorderapp.data.models.commons.ItemPackageType
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo
import com.galvenix.purchaseorderapp.data.models.orderdata.RecentPurchaseOrder
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor

/**
 * Reads rows of the app database into models, for the DAO queries that have no surviving query
 * class: each reader looks its columns up by name in the current row of a SELECT * (or a SELECT of
 * the same columns) and applies the column converters of [ListConverter].
 */
object Rows {
    /** Runs [sql] with [args] (Long, Int, Boolean, String or null) and maps every row. */
    @JvmStatic
    fun <T> list(connection: SQLiteConnection, sql: String, args: Array<out Any?>, reader: (Row) -> T): MutableList<T> {
        // The statement is closed in finally, so it is released even when bind or a reader throws.
        val statement = connection.prepare(sql)
        try {
            bind(statement, args)
            // One Row serves every step of this statement, so readers must copy values out rather
            // than keep the Row, which moves with each step.
            val row = Row(statement)
            val result = ArrayList<T>()
            // step returns false after the last row, so a query with no rows yields an empty list.
            while (statement.step()) {
                result.add(reader(row))
            }
            return result
        } finally {
            statement.close()
        }
    }

    /** The first row of [sql], or null when there is none. */
    @JvmStatic
    fun <T> first(connection: SQLiteConnection, sql: String, args: Array<out Any?>, reader: (Row) -> T): T? =
        list(connection, "$sql LIMIT 1", args, reader).firstOrNull()

    /** The long in column 0 of the first row (0 when NULL or no row), e.g. COUNT(*). */
    @JvmStatic
    fun long(connection: SQLiteConnection, sql: String, vararg args: Any?): Long {
        val statement = connection.prepare(sql)
        try {
            bind(statement, args)
            // A NULL value and a missing row both give 0, so callers cannot tell them apart; for
            // example, SELECT MAX(x) over an empty table returns 0.
            return if (statement.step() && !statement.isNull(0)) statement.getLong(0) else 0L
        } finally {
            statement.close()
        }
    }

    /** Runs an INSERT/UPDATE/DELETE and returns the number of rows it changed. */
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String, vararg args: Any?): Int {
        val statement = connection.prepare(sql)
        try {
            bind(statement, args)
            // The result of step is ignored because a write produces no rows; errors surface as
            // exceptions from step.
            statement.step()
        } finally {
            statement.close()
        }
        // changes() is read on the same connection right after the write, so it counts this
        // statement's rows. A non-write statement passed here would report the count of an earlier
        // write instead.
        return long(connection, "SELECT changes()").toInt()
    }

    private fun bind(statement: SQLiteStatement, args: Array<out Any?>) {
        // Parameters are 1-based, so argument i goes to slot i + 1. For example, args (5L, true,
        // "x") bind 5, 1 and the text x.
        args.forEachIndexed { i, arg ->
            when (arg) {
                // Booleans become 0 or 1, and every Number goes through toLong, so a Double 2.7
                // binds as 2. Other objects bind their toString text.
                null -> statement.bindNull(i + 1)
                is Boolean -> statement.bindLong(i + 1, if (arg) 1L else 0L)
                is Number -> statement.bindLong(i + 1, arg.toLong())
                else -> statement.bindText(i + 1, arg.toString())
            }
        }
    }

    /** Named access to the columns of the current row. */
    class Row(private val statement: SQLiteStatement) {
        /**
         * Column indexes are cached by name for this statement, so each name is resolved once per
         * query rather than once per row.
         */
        private val indexes = HashMap<String, Int>()

        /**
         * A missing column makes columnIndex throw on first use; getOrPut stores nothing then, so
         * the next call throws again.
         */
        private fun index(column: String) =
            indexes.getOrPut(column) { RoomCalls.columnIndex(statement, column) }

        fun isNull(column: String) = statement.isNull(index(column))

        fun long(column: String) = statement.getLong(index(column))

        /**
         * Reads the 64-bit value and truncates it to Int, keeping only the low 32 bits of
         * out-of-range values.
         */
        fun int(column: String) = statement.getLong(index(column)).toInt()

        /**
         * Any non-zero value, negatives included, reads as true; a NULL column reads as 0 and so
         * as false.
         */
        fun bool(column: String) = statement.getLong(index(column)) != 0L

        /**
         * NULL becomes the empty string here, while nullableText keeps it as null.
         */
        fun text(column: String): String = if (isNull(column)) "" else statement.getText(index(column))

        fun nullableText(column: String): String? = if (isNull(column)) null else statement.getText(index(column))

        fun blob(column: String): ByteArray? = if (isNull(column)) null else statement.getBlob(index(column))

        /**
         * The column is read as text, so a NULL reaches parseDecimal as null.
         */
        fun decimal(column: String) = ListConverter.parseDecimal(nullableText(column))
    }

    @JvmStatic
    fun business(r: Row): Business {
        // The currency fields come from the business columns of this same row and are passed by
        // position, so their order must match the CurrencyInfo constructor.
        val currency = CurrencyInfo(
            r.text("currency_country"), r.text("country_code"), r.text("currency_code"), r.text("currency_symbol"),
            r.int("currency_format"), r.int("date_format"), r.int("decimal_digits"), r.text("date_format_pattern"),
            r.text("currency_format_pattern"),
        )
        // Arguments are positional, so the column order here must follow the Business constructor.
        // Only the tax name, tax id and mode columns keep NULL as null.
        return Business(
            r.long("business_id"), currency, LanguageInfo(r.text("languageCode"), r.text("languageName")),
            r.text("business_name"), r.text("business_email"), r.text("business_phone"), r.text("business_address_l1"),
            r.text("business_address_l2"), r.text("business_website"), r.text("last_purchase_order_number"),
            r.blob("business_logo"), r.bool("is_default_logo"), r.int("default_delivery_days"),
            ListConverter.parse(r.nullableText("template")), r.bool("completed_stamp_on_po"), r.long("created_on"),
            r.long("updated_on"), r.nullableText("business_tax_name"), r.nullableText("business_tax_id"),
            MiscHelper.parseBusinessMode(r.nullableText("business_mode")),
        )
    }

    /**
     * Vendor tax columns keep NULL as null, while the client's tax columns below read NULL as
     * empty text.
     */
    @JvmStatic
    fun vendor(r: Row) = Vendor(
        r.long("vendor_id"), r.long("vendor_business_id"), r.text("vendor_name"), r.text("vendor_email"),
        r.text("vendor_phone"), r.text("vendor_address_l1"), r.text("vendor_address_l2"), r.text("vendor_detail"),
        r.nullableText("vendor_tax_name"), r.nullableText("vendor_tax_id"),
    )

    @JvmStatic
    fun client(r: Row) = Client(
        r.long("client_id"), r.long("client_business_id"), r.text("client_name"), r.text("client_email"),
        r.text("client_phone"), r.text("client_address_l1"), r.text("client_address_l2"), r.text("client_detail"),
        r.text("client_tax_name"), r.text("client_tax_id"),
    )

    @JvmStatic
    fun recipient(r: Row) = Recipient(
        r.long("recipient_id"), r.long("recipient_business_id"), r.text("recipient_name"), r.text("recipient_email"),
        r.text("recipient_phone"), r.text("recipient_address_l1"), r.text("recipient_address_l2"),
        r.text("delivery_instructions"),
    )

    /** The embedded signature, null when its columns are all NULL. */
    @JvmStatic
    fun signature(r: Row): Signature? {
        // There is no signature only when both id and data are NULL. A row with data but no id
        // gets id 0, and one with an id but no data gets an empty byte array.
        if (r.isNull("signature_id") && r.isNull("signature_data")) {
            return null
        }
        return Signature(
            r.long("signature_id"), r.long("signature_business_id"), r.blob("signature_data") ?: ByteArray(0),
            r.bool("make_auto_bold"), r.long("created_at"),
        )
    }

    @JvmStatic
    fun order(r: Row): PurchaseOrder {
        // Every embedded reader below looks up its own columns in this same row. The query must
        // therefore select the order, business, vendor, recipient, signature and client columns
        // together, or a lookup throws.
        val order = PurchaseOrder()
        order.purchaseOrderId = r.long("purchase_order_id")
        // List, status and type columns are stored as text and decoded by ListConverter; the
        // decimal amounts go through parseDecimal.
        order.items = ListConverter.parseItemList(r.nullableText("item_list"))
        order.subTotalAmount = r.decimal("subtotal_amount")
        order.totalAmount = r.decimal("total_amount")
        order.totalTaxAmount = r.decimal("total_tax_amount")
        order.totalDiscountAmount = r.decimal("total_discount_amount")
        order.totalShippingAmount = r.decimal("total_shipping_amount")
        order.taxList = ListConverter.parseTaxList(r.nullableText("tax_list"))
        order.noteList = ListConverter.parseNoteList(r.nullableText("note_list"))
        order.termsConditionsList = ListConverter.parseTermsConditionsList(r.nullableText("terms_conditions_list"))
        order.purchaseOrderStatus = ListConverter.parseStatus(r.nullableText("purchase_order_status"))
        order.exportCount = r.int("export_count")
        order.attachments = ListConverter.parseAttachmentList(r.nullableText("attachments"))
        order.uuid = r.nullableText("uuid")
        order.isArchived = r.bool("is_archived")
        order.archivedOn = r.long("archived_on")
        // business(r) also reads the currency and language columns from this row.
        order.businessInfo = business(r)
        order.purchaseOrderInfo = PurchaseOrderInfo(
            r.text("purchase_order_number"), r.long("purchase_order_order_date"), r.int("purchase_order_delivery_days"),
            r.long("purchase_order_delivery_date"), r.long("purchase_order_created_on"),
            r.long("purchase_order_updated_on"), r.text("purchase_order_title"), r.text("purchase_order_title_for_number"),
        )
        order.vendorInfo = vendor(r)
        order.recipientInfo = recipient(r)
        order.discount = Discount(r.decimal("discount_value"), ListConverter.parseDiscountType(r.nullableText("discount_type")))
        order.signature = signature(r)
        order.clientInfo = client(r)
        return order
    }

    @JvmStatic
    fun recentOrder(r: Row): RecentPurchaseOrder {
        val order = order(r)
        // recent_order_business_id is the one column beyond the order's own. The fields set after
        // fromPurchaseOrder are taken from the order read just above.
        val recent = RecentPurchaseOrder().fromPurchaseOrder(order)
        recent.recentOrderBusinessId = r.long("recent_order_business_id")
        recent.purchaseOrderId = order.purchaseOrderId
        recent.items = order.items
        recent.purchaseOrderStatus = order.purchaseOrderStatus
        recent.exportCount = order.exportCount
        return recent
    }

    @JvmStatic
    fun item(r: Row): Item {
        val item = Item()
        item.itemId = r.long("item_id")
        item.itemBusinessId = r.long("item_business_id")
        item.itemName = r.text("item_name")
        item.itemPrice = r.decimal("item_price")
        item.itemQuantity = r.decimal("item_quantity")
        item.itemUnit = r.text("item_unit")
        item.itemTaxRate = r.decimal("item_tax_rate")
        item.itemDescription = r.text("item_description")
        item.itemAmount = r.decimal("item_amount")
        // In this table the discount and tax amount columns have no item_ prefix.
        item.itemDiscountAmount = r.decimal("discount_amount")
        item.itemTaxAmount = r.decimal("tax_amount")
        val packageType = r.nullableText("item_package_type")
        // The stored text must match an enum name exactly; NULL or an unknown name falls back to
        // NONE.
        item.itemPackageType = ItemPackageType.values().firstOrNull { it.name == packageType } ?: ItemPackageType.NONE
        // These two stay null for a NULL column, unlike the amounts above, which always pass
        // through parseDecimal.
        item.itemPerPackage = r.nullableText("items_per_package")?.let { ListConverter.parseDecimal(it) }
        item.numberOfPackages = r.nullableText("number_of_packages")?.let { ListConverter.parseDecimal(it) }
        item.discount = Discount(r.decimal("item_discount_value"), ListConverter.parseDiscountType(r.nullableText("item_discount_type")))
        return item
    }

    @JvmStatic
    fun unit(r: Row) = ItemUnit(r.long("unit_id"), r.long("unit_business_id"), r.text("unit_name"), r.text("unit_code"))

    @JvmStatic
    fun tax(r: Row) = Tax(
        r.long("tax_id"), r.long("tax_business_id"), r.bool("is_selected"), r.text("tax_name"), r.text("tax_display_name"),
        r.text("tax_display_name_for_template"), r.decimal("tax_rate"), r.long("created_at"), r.long("updated_at"),
    )

    @JvmStatic
    fun terms(r: Row) = TermsConditions(
        r.long("terms_id"), r.long("terms_business_id"), r.bool("is_selected"), r.text("terms_conditions_desc"),
        r.long("created_at"), r.long("updated_at"),
    )

    @JvmStatic
    fun note(r: Row) = Notes(
        r.long("note_id"), r.long("note_business_id"), r.bool("is_selected"), r.text("note"), r.long("created_at"),
        r.long("updated_at"),
    )

    /**
     * Unlike signature, which returns null for an all-NULL embedded signature, this always builds
     * one, for rows read from the signature table directly.
     */
    @JvmStatic
    fun signatureRow(r: Row) = Signature(
        r.long("signature_id"), r.long("signature_business_id"), r.blob("signature_data") ?: ByteArray(0),
        r.bool("make_auto_bold"), r.long("created_at"),
    )

    /**
     * id is the row's key read as a Long, while template_id is a separate Int column.
     */
    @JvmStatic
    fun template(r: Row) = MyTemplate(
        r.long("id"), r.int("template_id"), r.long("template_business_id"), ListConverter.parse(r.nullableText("template")),
        r.long("created_at"), r.long("updated_at"),
    )
}
