/*
 * Describes the app database's schema as arrays of column names, derives the CREATE TABLE
 * statements from them, and builds one TableAdapter per table. Each adapter's binder writes an
 * entity's fields in exactly the order of its array. A purchase order is stored as one flat row:
 * its own columns first, then the columns of each embedded part, in the order the order writer
 * calls the part writers. Decimals, enum values and lists are turned into text through
 * ListConverter, and column types come from name sets and suffix rules. A change to a column array
 * needs the matching writer changed at the same position, or later values land in the wrong
 * columns.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.galvenix.purchaseorderapp.data.models.commons.Discount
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
 * The schema of the app database (the tables and columns the query classes read) and the row
 * writers of each table. Lists, templates and amounts are stored as text through
 * [ListConverter]; a purchase order row holds its business, order info, vendor, recipient,
 * discount, signature (all NULL when there is none) and client as columns of its own.
 */
object Tables {
    /**
     * The business writer binds in this order, and the first name is the table's key.
     */
    private val BUSINESS = arrayOf(
        "business_id", "business_name", "business_email", "business_phone", "business_address_l1",
        "business_address_l2", "business_website", "last_purchase_order_number", "business_logo",
        "is_default_logo", "default_delivery_days", "template", "completed_stamp_on_po", "created_on",
        "updated_on", "business_tax_name", "business_tax_id", "business_mode", "currency_country",
        "country_code", "currency_code", "currency_symbol", "currency_format", "date_format",
        "decimal_digits", "date_format_pattern", "currency_format_pattern", "languageCode", "languageName",
    )
    private val ORDER_INFO = arrayOf(
        "purchase_order_number", "purchase_order_order_date", "purchase_order_delivery_days",
        "purchase_order_delivery_date", "purchase_order_created_on", "purchase_order_updated_on",
        "purchase_order_title", "purchase_order_title_for_number",
    )
    private val VENDOR = arrayOf(
        "vendor_id", "vendor_business_id", "vendor_name", "vendor_email", "vendor_phone", "vendor_address_l1",
        "vendor_address_l2", "vendor_detail", "vendor_tax_name", "vendor_tax_id",
    )
    private val RECIPIENT = arrayOf(
        "recipient_id", "recipient_business_id", "recipient_name", "recipient_email", "recipient_phone",
        "recipient_address_l1", "recipient_address_l2", "delivery_instructions",
    )
    private val DISCOUNT = arrayOf("discount_value", "discount_type")
    private val SIGNATURE = arrayOf("signature_id", "signature_business_id", "signature_data", "make_auto_bold", "created_at")
    private val CLIENT = arrayOf(
        "client_id", "client_business_id", "client_name", "client_email", "client_phone", "client_address_l1",
        "client_address_l2", "client_detail", "client_tax_name", "client_tax_id",
    )
    private val ORDER_OWN = arrayOf(
        "purchase_order_id", "item_list", "subtotal_amount", "total_amount", "total_tax_amount",
        "total_discount_amount", "total_shipping_amount", "tax_list", "note_list", "terms_conditions_list",
        "purchase_order_status", "export_count", "attachments", "uuid", "is_archived", "archived_on",
    )
    /**
     * The concatenation order must equal the call order in the order writer: own columns,
     * business, order info, vendor, recipient, discount, signature, then client. Only
     * purchase_order_id is the key here, and the ids of the embedded parts are ordinary INTEGER
     * columns.
     */
    private val ORDER = ORDER_OWN + BUSINESS + ORDER_INFO + VENDOR + RECIPIENT + DISCOUNT + SIGNATURE + CLIENT
    /**
     * The business id comes first and so becomes the key of recent_purchase_order. It is followed
     * by every order column, which leaves purchase_order_id as an ordinary column there.
     */
    private val RECENT_ORDER = arrayOf("recent_order_business_id") + ORDER
    private val ITEM = arrayOf(
        "item_id", "item_business_id", "item_name", "item_price", "item_quantity", "item_unit", "item_tax_rate",
        "item_description", "item_amount", "discount_amount", "tax_amount", "item_package_type",
        "items_per_package", "number_of_packages", "item_discount_value", "item_discount_type",
    )
    private val UNIT = arrayOf("unit_id", "unit_business_id", "unit_name", "unit_code")
    private val TAX = arrayOf(
        "tax_id", "tax_business_id", "is_selected", "tax_name", "tax_display_name",
        "tax_display_name_for_template", "tax_rate", "created_at", "updated_at",
    )
    private val TERMS = arrayOf("terms_id", "terms_business_id", "is_selected", "terms_conditions_desc", "created_at", "updated_at")
    private val NOTE = arrayOf("note_id", "note_business_id", "is_selected", "note", "created_at", "updated_at")
    /**
     * The key is id, and template_id is an ordinary INTEGER column.
     */
    private val TEMPLATE = arrayOf("id", "template_id", "template_business_id", "template", "created_at", "updated_at")

    /** Column types: ids, counts, dates and flags are INTEGER, images BLOB, the rest TEXT. */
    private val BLOB_COLUMNS = setOf("business_logo", "signature_data")
    /**
     * These are the TEXT columns that the suffix rules in type would miss, mostly decimals kept as
     * strings, enum names and JSON lists.
     */
    private val TEXT_COLUMNS = setOf(
        "item_list", "subtotal_amount", "total_amount", "total_tax_amount", "total_discount_amount",
        "total_shipping_amount", "tax_list", "note_list", "terms_conditions_list", "purchase_order_status",
        "attachments", "uuid", "template", "business_mode", "date_format_pattern", "currency_format_pattern",
        "languageCode", "languageName", "purchase_order_number", "purchase_order_title",
        "purchase_order_title_for_number", "discount_value", "discount_type", "item_price", "item_quantity",
        "item_unit", "item_tax_rate", "item_description", "item_amount", "discount_amount", "tax_amount",
        "item_package_type", "items_per_package", "number_of_packages", "item_discount_value",
        "item_discount_type", "unit_name", "unit_code", "tax_name", "tax_display_name",
        "tax_display_name_for_template", "tax_rate", "terms_conditions_desc", "note",
        "last_purchase_order_number", "delivery_instructions", "currency_country", "country_code",
        "currency_code", "currency_symbol",
    )

    /**
     * The checks run in order: the BLOB set, then the TEXT set or a name pattern, and INTEGER
     * otherwise. For example, vendor_tax_id ends in _tax_id and is TEXT, while the taxes key
     * tax_id has no leading underscore and stays INTEGER. business_address_l1 contains _address_
     * and is TEXT.
     */
    private fun type(column: String): String = when {
        column in BLOB_COLUMNS -> "BLOB"
        column in TEXT_COLUMNS || column.endsWith("_name") || column.endsWith("_email") ||
            column.endsWith("_phone") || column.contains("_address_") || column.endsWith("_website") ||
            column.endsWith("_detail") || column.endsWith("_tax_id") -> "TEXT"
        else -> "INTEGER"
    }

    private fun create(table: String, columns: Array<String>, autoKey: Boolean): String {
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. The recent-order table
        // supplies its own key instead.
        val key = if (autoKey) "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" else "INTEGER PRIMARY KEY NOT NULL"
        // For example, create("item_units", UNIT, true) gives CREATE TABLE IF NOT EXISTS
        // `item_units` (`unit_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit_business_id`
        // INTEGER, `unit_name` TEXT, `unit_code` TEXT). Because of IF NOT EXISTS, a table already
        // present is left exactly as it is.
        return "CREATE TABLE IF NOT EXISTS `$table` (`${columns[0]}` $key" +
            columns.drop(1).joinToString("") { ", `$it` ${type(it)}" } + ")"
    }

    /** Every table of the app database with its columns. */
    @JvmField
    val TABLE_COLUMNS: LinkedHashMap<String, Array<String>> = linkedMapOf(
        "businesses" to BUSINESS,
        "purchase_orders" to ORDER,
        "recent_purchase_order" to RECENT_ORDER,
        "vendors" to VENDOR,
        "clients" to CLIENT,
        "recipients" to RECIPIENT,
        "items" to ITEM,
        "item_units" to UNIT,
        "taxes" to TAX,
        "terms_conditions" to TERMS,
        "notes" to NOTE,
        "signatures" to SIGNATURE,
        "my_templates" to TEMPLATE,
    )

    /** The CREATE TABLE statements, in [TABLE_COLUMNS] order. */
    @JvmStatic
    fun createStatements(): List<String> = TABLE_COLUMNS.map { (table, columns) ->
        // recent_purchase_order keeps one row per business, keyed by the business id.
        create(table, columns, table != "recent_purchase_order")
    }

    // --- row writers of the embedded parts ---

    private fun TableAdapter.RowWriter.business(b: Business) {
        // Binds 29 values in BUSINESS order, seven of them from currencyInfo and two from
        // languageInfo. Only the tax name and tax id may be stored as NULL, and a null in any
        // other text field becomes an empty string.
        long(b.businessId); text(b.businessName); text(b.businessEmail); text(b.businessPhone)
        text(b.businessAddressL1); text(b.businessAddressL2); text(b.businessWebsite); text(b.lastPurchaseOrderNumber)
        blob(b.businessLogo); bool(b.isDefaultLogo); int(b.defaultDeliveryDays); text(ListConverter.templateToJson(b.template))
        bool(b.completedStampOnPO); long(b.createdOn); long(b.updatedOn); nullableText(b.businessTaxName)
        nullableText(b.businessTaxId); text(ListConverter.businessModeName(b.businessMode))
        val c = b.currencyInfo
        text(c.currencyCountry); text(c.countryCode); text(c.currencyCode); text(c.currencySymbol)
        int(c.currencyFormat); int(c.dateFormat); int(c.decimalDigits); text(c.dateFormatPattern); text(c.currencyFormatPattern)
        text(b.languageInfo.languageCode); text(b.languageInfo.languageName)
    }

    private fun TableAdapter.RowWriter.orderInfo(i: PurchaseOrderInfo) {
        // Eight values: the order and delivery dates and the created and updated times go as longs
        // into INTEGER columns, and the number and titles go as text.
        text(i.number); long(i.orderDate); int(i.deliveryDays); long(i.deliveryDate); long(i.createdOn)
        long(i.updatedOn); text(i.title); text(i.titleForNumber)
    }

    private fun TableAdapter.RowWriter.vendor(v: Vendor) {
        // Ten values in VENDOR order. Only the tax name and tax id can be NULL, and a null name,
        // contact, address or detail is stored as an empty string.
        long(v.vendorId); long(v.vendorBusinessId); text(v.vendorName); text(v.vendorEmail); text(v.vendorPhone)
        text(v.vendorAddressL1); text(v.vendorAddressL2); text(v.vendorDetail); nullableText(v.vendorTaxName)
        nullableText(v.vendorTaxId)
    }

    private fun TableAdapter.RowWriter.recipient(r: Recipient) {
        // Eight values in RECIPIENT order, all text except the two ids.
        long(r.recipientId); long(r.recipientBusinessId); text(r.recipientName); text(r.recipientEmail)
        text(r.recipientPhone); text(r.recipientAddressL1); text(r.recipientAddressL2); text(r.deliveryInstructions)
    }

    private fun TableAdapter.RowWriter.discount(d: Discount) {
        // Two TEXT columns: the value as a decimal string and the name of the type.
        text(ListConverter.decimalToString(d.discountValue)); text(ListConverter.discountTypeName(d.discountType))
    }

    private fun TableAdapter.RowWriter.signature(s: Signature?) {
        // With no signature, all five signature columns are bound to NULL, which keeps every later
        // parameter, the client's, in its place. This relies on SIGNATURE.size matching the five
        // binds of the else branch.
        if (s == null) {
            repeat(SIGNATURE.size) { nullValue() }
        } else {
            long(s.signatureId); long(s.signatureBusinessId); blob(s.signatureData); bool(s.makeAutoBold); long(s.createdOn)
        }
    }

    private fun TableAdapter.RowWriter.client(c: Client) {
        // Unlike the vendor writer, the client's tax name and tax id use text, so a null becomes
        // an empty string rather than NULL.
        long(c.clientId); long(c.clientBusinessId); text(c.clientName); text(c.clientEmail); text(c.clientPhone)
        text(c.clientAddressL1); text(c.clientAddressL2); text(c.clientDetail); text(c.clientTaxName); text(c.clientTaxId)
    }

    private fun TableAdapter.RowWriter.order(o: PurchaseOrder) {
        // The own columns come first, 16 values that follow ORDER_OWN, so a full order row binds
        // 16 + 29 + 8 + 10 + 8 + 2 + 5 + 10 = 88 parameters.
        long(o.purchaseOrderId); text(ListConverter.listToJson(o.items))
        // Only totalAmount goes through sortableDecimal, while every other amount goes through
        // decimalToString. A reader of total_amount must therefore undo the same conversion.
        text(ListConverter.decimalToString(o.subTotalAmount)); text(ListConverter.sortableDecimal(o.totalAmount))
        text(ListConverter.decimalToString(o.totalTaxAmount)); text(ListConverter.decimalToString(o.totalDiscountAmount))
        text(ListConverter.decimalToString(o.totalShippingAmount)); text(ListConverter.listToJson(o.taxList))
        text(ListConverter.listToJson(o.noteList)); text(ListConverter.listToJson(o.termsConditionsList))
        text(ListConverter.statusName(o.purchaseOrderStatus)); int(o.exportCount)
        nullableText(ListConverter.attachmentsToJson(o.attachments)); nullableText(o.uuid); bool(o.isArchived); long(o.archivedOn)
        // The parts follow the ORDER concatenation order. Reordering either this list of calls or
        // ORDER on its own shifts every later value into the wrong column.
        business(o.businessInfo); orderInfo(o.purchaseOrderInfo); vendor(o.vendorInfo); recipient(o.recipientInfo)
        discount(o.discount); signature(o.signature); client(o.clientInfo)
    }

    private fun TableAdapter.RowWriter.recentOrder(o: RecentPurchaseOrder) {
        // Differs from order only in two ways: the business id is bound first, as the key, and the
        // order info comes from orderDetail.
        long(o.recentOrderBusinessId)
        long(o.purchaseOrderId); text(ListConverter.listToJson(o.items))
        text(ListConverter.decimalToString(o.subTotalAmount)); text(ListConverter.sortableDecimal(o.totalAmount))
        text(ListConverter.decimalToString(o.totalTaxAmount)); text(ListConverter.decimalToString(o.totalDiscountAmount))
        text(ListConverter.decimalToString(o.totalShippingAmount)); text(ListConverter.listToJson(o.taxList))
        text(ListConverter.listToJson(o.noteList)); text(ListConverter.listToJson(o.termsConditionsList))
        text(ListConverter.statusName(o.purchaseOrderStatus)); int(o.exportCount)
        nullableText(ListConverter.attachmentsToJson(o.attachments)); nullableText(o.uuid); bool(o.isArchived); long(o.archivedOn)
        business(o.businessInfo); orderInfo(o.orderDetail); vendor(o.vendorInfo); recipient(o.recipientInfo)
        discount(o.discount); signature(o.signature); client(o.clientInfo)
    }

    // --- the adapters of each table ---

    @JvmStatic
    fun businesses() = TableAdapter<Business>("businesses", BUSINESS, true, { it.businessId }, { w, b -> w.business(b) })

    /**
     * Each factory builds a new TableAdapter, and its SQL, on every call. The key lambda must
     * return the value the binder writes first, because update binds it again for the WHERE.
     */
    @JvmStatic
    fun purchaseOrders() = TableAdapter<PurchaseOrder>("purchase_orders", ORDER, true, { it.purchaseOrderId }, { w, o -> w.order(o) })

    /**
     * With autoKey false, the business id is bound as given, even when it is 0. An insert for a
     * business that already has a row therefore replaces that row.
     */
    @JvmStatic
    fun recentOrders() = TableAdapter<RecentPurchaseOrder>(
        "recent_purchase_order", RECENT_ORDER, false, { it.recentOrderBusinessId }, { w, o -> w.recentOrder(o) },
    )

    @JvmStatic
    fun vendors() = TableAdapter<Vendor>("vendors", VENDOR, true, { it.vendorId }, { w, v -> w.vendor(v) })

    @JvmStatic
    fun clients() = TableAdapter<Client>("clients", CLIENT, true, { it.clientId }, { w, c -> w.client(c) })

    @JvmStatic
    fun recipients() = TableAdapter<Recipient>("recipients", RECIPIENT, true, { it.recipientId }, { w, r -> w.recipient(r) })

    /**
     * Writes 16 values in ITEM order. The package type, items per package and number of packages
     * may be NULL, and every other decimal is written as a string. The item's discount is stored
     * flat in the last two columns.
     */
    @JvmStatic
    fun items() = TableAdapter<Item>("items", ITEM, true, { it.itemId }) { w, i ->
        w.long(i.itemId); w.long(i.itemBusinessId); w.text(i.itemName); w.text(ListConverter.decimalToString(i.itemPrice))
        w.text(ListConverter.decimalToString(i.itemQuantity)); w.text(i.itemUnit)
        w.text(ListConverter.decimalToString(i.itemTaxRate)); w.text(i.itemDescription)
        w.text(ListConverter.decimalToString(i.itemAmount)); w.text(ListConverter.decimalToString(i.itemDiscountAmount))
        w.text(ListConverter.decimalToString(i.itemTaxAmount)); w.nullableText(ListConverter.packageTypeName(i.itemPackageType))
        w.nullableText(ListConverter.nullableDecimalToString(i.itemPerPackage))
        w.nullableText(ListConverter.nullableDecimalToString(i.numberOfPackages))
        w.text(ListConverter.decimalToString(i.discount.discountValue)); w.text(ListConverter.discountTypeName(i.discount.discountType))
    }

    /**
     * Four values: the two ids, then the name and the code as text.
     */
    @JvmStatic
    fun units() = TableAdapter<ItemUnit>("item_units", UNIT, true, { it.unitId }) { w, u ->
        w.long(u.unitId); w.long(u.unitBusinessId); w.text(u.unitName); w.text(u.unitCode)
    }

    /**
     * Nine values: is_selected becomes 1 or 0, tax_rate becomes a decimal string, and the created
     * and updated times are stored as INTEGER.
     */
    @JvmStatic
    fun taxes() = TableAdapter<Tax>("taxes", TAX, true, { it.taxId }) { w, t ->
        w.long(t.taxId); w.long(t.taxBusinessId); w.bool(t.isSelected); w.text(t.taxName); w.text(t.taxDisplayName)
        w.text(t.taxDisplayNameForTemplate); w.text(ListConverter.decimalToString(t.taxRate)); w.long(t.createdOn); w.long(t.updatedOn)
    }

    @JvmStatic
    fun terms() = TableAdapter<TermsConditions>("terms_conditions", TERMS, true, { it.termsId }) { w, t ->
        w.long(t.termsId); w.long(t.termsBusinessId); w.bool(t.isSelected); w.text(t.termsAndConditionsDesc)
        w.long(t.createdOn); w.long(t.updatedOn)
    }

    /**
     * Same layout as terms: the key, the business id, the selected flag, the text, and then the
     * two times.
     */
    @JvmStatic
    fun notes() = TableAdapter<Notes>("notes", NOTE, true, { it.noteId }) { w, n ->
        w.long(n.noteId); w.long(n.noteBusinessId); w.bool(n.isSelected); w.text(n.note); w.long(n.createdOn); w.long(n.updatedOn)
    }

    /**
     * Uses the same five-value writer as the signature part of an order row, so both places share
     * one column layout.
     */
    @JvmStatic
    fun signatures() = TableAdapter<Signature>("signatures", SIGNATURE, true, { it.signatureId }) { w, s -> w.signature(s) }

    /**
     * The key is id, not templateId. templateId is bound as an int in the second column, and the
     * template itself is turned into text by ListConverter.templateToJson.
     */
    @JvmStatic
    fun templates() = TableAdapter<MyTemplate>("my_templates", TEMPLATE, true, { it.id }) { w, t ->
        w.long(t.id); w.int(t.templateId); w.long(t.templateBusinessId); w.text(ListConverter.templateToJson(t.template))
        w.long(t.createdOn); w.long(t.updatedOn)
    }
}
