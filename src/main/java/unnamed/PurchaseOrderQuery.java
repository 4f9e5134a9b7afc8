/*
 * Runs one SELECT over purchase_orders for a single business and turns each result row into a
 * fully populated PurchaseOrder, returned together as an ArrayList. The constructor only stores
 * the business id, status filter, archive flag, converter holder and variant, and no SQL runs
 * until run receives a DatabaseConnection. Inside run, the branch picked by the variant prepares
 * its SQL and binds four parameters. It then resolves every column index once by name and steps
 * through the rows. For each row it builds the business, order info, vendor, recipient, discount,
 * signature and client parts before attaching them to a new order.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Loads the purchase orders of a business, optionally filtered by status, for the given archive flag.
 * The variant selects the sort order of the query.
 */
public final class PurchaseOrderQuery implements ConnectionCallback {
    /**
     * Chooses the branch of run and so the ORDER BY clause. 0 sorts by purchase_order_number
     * descending, 1 by order date ascending, 2 by order date descending, 3 by total_amount
     * ascending and 4 by purchase_order_number ascending. Any other int, negative values included,
     * sorts by total_amount descending. The WHERE clause and the row mapping are the same in every
     * branch, so the variant changes only the order of the returned list, never which rows it
     * holds.
     */
    public final int variant;
    /**
     * Bound as the first SQL parameter, so only rows whose business_id equals this value are
     * returned. For the same reason, the business_id read back into each order's Business equals
     * it too.
     */
    public final long businessId;
    /**
     * Bound as the fourth parameter, as 1 for true and 0 for false. The query therefore matches
     * rows whose is_archived column holds exactly that integer. Each returned order's archived
     * flag is read back with nonzero meaning true, so it ends up equal to this field.
     */
    public final boolean archived;
    /**
     * Nullable filter. When it is null, both status placeholders receive SQL NULL and rows of
     * every status pass. Otherwise its enum name() text is compared with the stored
     * purchase_order_status column. Rows match only if the stored text uses the same spelling as
     * name().
     */
    public final PurchaseOrderStatus status;
    /**
     * Read inside the row loop to fetch its templateConverter field, so it must be non-null
     * whenever the query returns at least one row. With an empty result the loop body never runs
     * and this field is never dereferenced.
     */
    public final ConverterHolder converters;

    /**
     * Only stores the five values; no database work happens until run is called. One instance can
     * therefore be built ahead of time and handed to whatever executes ConnectionCallback objects.
     * The parameter order (businessId, status, converters, archived, variant) differs from the
     * field declaration order, which matters when reading call sites.
     */
    public PurchaseOrderQuery(long businessId, PurchaseOrderStatus status, ConverterHolder converters, boolean archived, int variant) {
        this.variant = variant;
        this.businessId = businessId;
        this.status = status;
        this.converters = converters;
        this.archived = archived;
    }

    /**
     * obj must be a DatabaseConnection, or the cast in the chosen branch throws ClassCastException
     * before any SQL is prepared. The result is declared as Object but is always a newly created
     * ArrayList of PurchaseOrder. On a normal return it is never null: it is empty when no row
     * matches.
     */
    @Override
    public final Object run(Object obj) {
        // Every case returns from inside its own try block, so control never falls through into
        // the next case. Only the finally of the branch that ran closes a statement. Example: a
        // variant of 5 or -1 matches no case label and lands in default.
        switch (this.variant) {
            // Highest order number first, with no secondary sort key. Two rows with the same
            // purchase_order_number therefore come back in an order the SQL leaves unspecified,
            // and that order may differ between runs.
            case 0: {
                // The fields are copied into locals before the statement is prepared. Because the
                // fields are final, the same instance binds the same values every time run is
                // called.
                long queryBusinessId = this.businessId;
                boolean queryArchived = this.archived;
                // The callback argument arrives as Object. This cast ties the branch to
                // DatabaseConnection, and with a wrong type it fails before prepare, so no
                // statement exists that would need closing.
                DatabaseConnection connection = (DatabaseConnection) obj;
                // Four placeholders, in order: business id, status, status again, archive flag.
                // The form (? IS NULL OR purchase_order_status = ?) lets one SQL text serve both
                // the filtered and the unfiltered query. A NULL in the first status slot makes the
                // OR true for every row, while a name there makes IS NULL false and leaves the
                // equality to decide. SELECT * means the columns are later found by name, not by
                // position.
                String sql = "SELECT * FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_status = ?) AND is_archived = ? ORDER BY purchase_order_number DESC";
                // Prepared outside the try, so a failure in prepare leaves nothing open. Once this
                // call succeeds, the finally below closes the statement on every path out of the
                // block.
                QueryStatement statement = connection.prepare(sql);
                try {
                    // Placeholders are numbered from 1 in the order they appear in the SQL text,
                    // so slot 1 is the business_id=? comparison.
                    statement.bindLong(1, queryBusinessId);
                    // The status is read once into a local, and both status placeholders take
                    // their value from it, so slots 2 and 3 always agree.
                    PurchaseOrderStatus queryStatus = this.status;
                    String statusName;
                    // A null status yields a null name, so name() is never called on null, which
                    // would throw NullPointerException.
                    if (queryStatus == null) {
                        statusName = null;
                    } else {
                        statusName = queryStatus.name();
                    }
                    // SQL NULL is bound explicitly through bindNull, so the IS NULL test sees a
                    // real NULL. Example: with status null and archived false, the four parameters
                    // are (id, NULL, NULL, 0), and the status condition holds for every row of
                    // that business.
                    if (statusName == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, statusName);
                    }
                    // The name is computed again for the equality placeholder from the same local,
                    // so it equals the value bound to slot 2. With a non-null status, slot 2 holds
                    // its name() text, IS NULL is false, and only rows whose stored status equals
                    // that text pass.
                    String statusName2;
                    if (queryStatus == null) {
                        statusName2 = null;
                    } else {
                        statusName2 = queryStatus.name();
                    }
                    // Slot 3 is the right-hand side of purchase_order_status = ?. When it is NULL
                    // the equality on its own is unknown rather than true. Slot 2 being NULL
                    // already makes the whole OR true, so the unfiltered query still returns rows.
                    if (statusName2 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, statusName2);
                    }
                    // The flag is bound as an integer: archived true binds 1 and false binds 0.
                    // Only rows whose is_archived equals that exact integer pass the filter.
                    statement.bindLong(4, queryArchived ? 1 : 0);
                    // Column indices are resolved by name once, after binding and before the first
                    // step, and reused for every row. Each per-row read is then a positional
                    // lookup. Because the lookup is by name, the position of a column in the
                    // SELECT * output does not matter to this code.
                    int purchaseOrderIdCol = CursorUtils.getColumnIndex(statement, "purchase_order_id");
                    int itemListCol = CursorUtils.getColumnIndex(statement, "item_list");
                    int subtotalAmountCol = CursorUtils.getColumnIndex(statement, "subtotal_amount");
                    int totalAmountCol = CursorUtils.getColumnIndex(statement, "total_amount");
                    int totalTaxAmountCol = CursorUtils.getColumnIndex(statement, "total_tax_amount");
                    int totalDiscountAmountCol = CursorUtils.getColumnIndex(statement, "total_discount_amount");
                    int totalShippingAmountCol = CursorUtils.getColumnIndex(statement, "total_shipping_amount");
                    int taxListCol = CursorUtils.getColumnIndex(statement, "tax_list");
                    int noteListCol = CursorUtils.getColumnIndex(statement, "note_list");
                    int termsConditionsListCol = CursorUtils.getColumnIndex(statement, "terms_conditions_list");
                    int statusCol = CursorUtils.getColumnIndex(statement, "purchase_order_status");
                    int exportCountCol = CursorUtils.getColumnIndex(statement, "export_count");
                    int attachmentsCol = CursorUtils.getColumnIndex(statement, "attachments");
                    int uuidCol = CursorUtils.getColumnIndex(statement, "uuid");
                    int isArchivedCol = CursorUtils.getColumnIndex(statement, "is_archived");
                    int archivedOnCol = CursorUtils.getColumnIndex(statement, "archived_on");
                    // Business profile columns come from the same result row as the order fields.
                    // Each purchase_orders row therefore carries its own business details, and the
                    // loop rebuilds a Business from them for every row.
                    int businessIdCol = CursorUtils.getColumnIndex(statement, "business_id");
                    int businessNameCol = CursorUtils.getColumnIndex(statement, "business_name");
                    int businessEmailCol = CursorUtils.getColumnIndex(statement, "business_email");
                    int businessPhoneCol = CursorUtils.getColumnIndex(statement, "business_phone");
                    int businessAddressL1Col = CursorUtils.getColumnIndex(statement, "business_address_l1");
                    int businessAddressL2Col = CursorUtils.getColumnIndex(statement, "business_address_l2");
                    int businessWebsiteCol = CursorUtils.getColumnIndex(statement, "business_website");
                    int lastNumberCol = CursorUtils.getColumnIndex(statement, "last_purchase_order_number");
                    int businessLogoCol = CursorUtils.getColumnIndex(statement, "business_logo");
                    int isDefaultLogoCol = CursorUtils.getColumnIndex(statement, "is_default_logo");
                    int defaultDeliveryDaysCol = CursorUtils.getColumnIndex(statement, "default_delivery_days");
                    int templateCol = CursorUtils.getColumnIndex(statement, "template");
                    int completedStampCol = CursorUtils.getColumnIndex(statement, "completed_stamp_on_po");
                    int createdOnCol = CursorUtils.getColumnIndex(statement, "created_on");
                    int updatedOnCol = CursorUtils.getColumnIndex(statement, "updated_on");
                    int businessTaxNameCol = CursorUtils.getColumnIndex(statement, "business_tax_name");
                    int businessTaxIdCol = CursorUtils.getColumnIndex(statement, "business_tax_id");
                    int businessModeCol = CursorUtils.getColumnIndex(statement, "business_mode");
                    // Currency and formatting settings, later packed into one CurrencyInfo per row
                    // together with the two pattern strings.
                    int currencyCountryCol = CursorUtils.getColumnIndex(statement, "currency_country");
                    int countryCodeCol = CursorUtils.getColumnIndex(statement, "country_code");
                    int currencyCodeCol = CursorUtils.getColumnIndex(statement, "currency_code");
                    int currencySymbolCol = CursorUtils.getColumnIndex(statement, "currency_symbol");
                    int currencyFormatCol = CursorUtils.getColumnIndex(statement, "currency_format");
                    int dateFormatCol = CursorUtils.getColumnIndex(statement, "date_format");
                    int decimalDigitsCol = CursorUtils.getColumnIndex(statement, "decimal_digits");
                    int dateFormatPatternCol = CursorUtils.getColumnIndex(statement, "date_format_pattern");
                    int currencyFormatPatternCol = CursorUtils.getColumnIndex(statement, "currency_format_pattern");
                    // These two columns are named in camelCase, unlike the snake_case names around
                    // them, and the lookup uses that spelling.
                    int languageCodeCol = CursorUtils.getColumnIndex(statement, "languageCode");
                    int languageNameCol = CursorUtils.getColumnIndex(statement, "languageName");
                    // Order-level details that feed PurchaseOrderInfo. purchase_order_number is
                    // also the sort key of variants 0 and 4, and purchase_order_order_date is the
                    // first sort key of variants 1 and 2.
                    int numberCol = CursorUtils.getColumnIndex(statement, "purchase_order_number");
                    int orderDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_order_date");
                    int deliveryDaysCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_days");
                    int deliveryDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_date");
                    int orderCreatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_created_on");
                    int orderUpdatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_updated_on");
                    int titleCol = CursorUtils.getColumnIndex(statement, "purchase_order_title");
                    int titleForNumberCol = CursorUtils.getColumnIndex(statement, "purchase_order_title_for_number");
                    // Vendor, recipient and client columns each carry their entity prefix and are
                    // mapped onto separate objects. Their *_id and *_business_id columns are read
                    // as longs.
                    int vendorIdCol = CursorUtils.getColumnIndex(statement, "vendor_id");
                    int vendorBusinessIdCol = CursorUtils.getColumnIndex(statement, "vendor_business_id");
                    int vendorNameCol = CursorUtils.getColumnIndex(statement, "vendor_name");
                    int vendorEmailCol = CursorUtils.getColumnIndex(statement, "vendor_email");
                    int vendorPhoneCol = CursorUtils.getColumnIndex(statement, "vendor_phone");
                    int vendorAddressL1Col = CursorUtils.getColumnIndex(statement, "vendor_address_l1");
                    int vendorAddressL2Col = CursorUtils.getColumnIndex(statement, "vendor_address_l2");
                    int vendorDetailCol = CursorUtils.getColumnIndex(statement, "vendor_detail");
                    int vendorTaxNameCol = CursorUtils.getColumnIndex(statement, "vendor_tax_name");
                    int vendorTaxIdCol = CursorUtils.getColumnIndex(statement, "vendor_tax_id");
                    // Recipient columns include delivery_instructions, which has no recipient_
                    // prefix but is stored on the Recipient.
                    int recipientIdCol = CursorUtils.getColumnIndex(statement, "recipient_id");
                    int recipientBusinessIdCol = CursorUtils.getColumnIndex(statement, "recipient_business_id");
                    int recipientNameCol = CursorUtils.getColumnIndex(statement, "recipient_name");
                    int recipientEmailCol = CursorUtils.getColumnIndex(statement, "recipient_email");
                    int recipientPhoneCol = CursorUtils.getColumnIndex(statement, "recipient_phone");
                    int recipientAddressL1Col = CursorUtils.getColumnIndex(statement, "recipient_address_l1");
                    int recipientAddressL2Col = CursorUtils.getColumnIndex(statement, "recipient_address_l2");
                    int deliveryInstructionsCol = CursorUtils.getColumnIndex(statement, "delivery_instructions");
                    // discount_value and discount_type are combined into one Discount per row.
                    int discountValueCol = CursorUtils.getColumnIndex(statement, "discount_value");
                    int discountTypeCol = CursorUtils.getColumnIndex(statement, "discount_type");
                    // Signature columns. The timestamp column here is created_at, which is
                    // distinct from the business created_on column looked up above, so the two
                    // lookups do not clash. Together these five columns decide whether an order
                    // gets a Signature at all.
                    int signatureIdCol = CursorUtils.getColumnIndex(statement, "signature_id");
                    int signatureBusinessIdCol = CursorUtils.getColumnIndex(statement, "signature_business_id");
                    int signatureDataCol = CursorUtils.getColumnIndex(statement, "signature_data");
                    int makeAutoBoldCol = CursorUtils.getColumnIndex(statement, "make_auto_bold");
                    int signatureCreatedAtCol = CursorUtils.getColumnIndex(statement, "created_at");
                    // Client columns mirror the vendor set: id, business id, contact fields,
                    // detail, tax name and tax id.
                    int clientIdCol = CursorUtils.getColumnIndex(statement, "client_id");
                    int clientBusinessIdCol = CursorUtils.getColumnIndex(statement, "client_business_id");
                    int clientNameCol = CursorUtils.getColumnIndex(statement, "client_name");
                    int clientEmailCol = CursorUtils.getColumnIndex(statement, "client_email");
                    int clientPhoneCol = CursorUtils.getColumnIndex(statement, "client_phone");
                    int clientAddressL1Col = CursorUtils.getColumnIndex(statement, "client_address_l1");
                    int clientAddressL2Col = CursorUtils.getColumnIndex(statement, "client_address_l2");
                    int clientDetailCol = CursorUtils.getColumnIndex(statement, "client_detail");
                    int clientTaxNameCol = CursorUtils.getColumnIndex(statement, "client_tax_name");
                    int clientTaxIdCol = CursorUtils.getColumnIndex(statement, "client_tax_id");
                    // Filled in cursor order, so the list order is the ORDER BY of this branch. If
                    // no row matches, the loop body never runs and this empty list is returned.
                    ArrayList<PurchaseOrder> orders = new ArrayList<>();
                    // The loop runs once per row while step returns true. Every read inside the
                    // body refers to the row step has just moved to.
                    while (statement.step()) {
                        // This local businessId shadows the field of the same name and holds the
                        // row's business_id, which the WHERE clause has already made equal to the
                        // bound id. A new Business is built for each row, so two orders of the
                        // same business hold separate Business objects made from the same column
                        // values.
                        long businessId = statement.getLong(businessIdCol);
                        String businessName = statement.getString(businessNameCol);
                        String businessEmail = statement.getString(businessEmailCol);
                        String businessPhone = statement.getString(businessPhoneCol);
                        String businessAddressL1 = statement.getString(businessAddressL1Col);
                        String businessAddressL2 = statement.getString(businessAddressL2Col);
                        String businessWebsite = statement.getString(businessWebsiteCol);
                        String lastNumber = statement.getString(lastNumberCol);
                        // The logo is optional: when the column is NULL, the logo becomes a null
                        // array and getBlob is not called.
                        byte[] logo = statement.isNull(businessLogoCol) ? null : statement.getBlob(businessLogoCol);
                        // Integer flags become booleans by testing for nonzero. Stored 1 gives
                        // true and 0 gives false. The long is narrowed to int first, which keeps
                        // its low 32 bits.
                        boolean isDefaultLogo = ((int) statement.getLong(isDefaultLogoCol)) != 0;
                        // Day counts are narrowed from long to int; a value inside int range, such
                        // as 30, passes through unchanged.
                        int defaultDeliveryDays = (int) statement.getLong(defaultDeliveryDaysCol);
                        // The stored template name is handed to the static
                        // TemplateConverter.toTemplate, which turns it into the Template given to
                        // the Business.
                        String templateName = statement.getString(templateCol);
                        TemplateConverter templateConverter = this.converters.templateConverter;
                        Template template = TemplateConverter.toTemplate(templateName);
                        boolean completedStamp = ((int) statement.getLong(completedStampCol)) != 0;
                        long createdOn = statement.getLong(createdOnCol);
                        long updatedOn = statement.getLong(updatedOnCol);
                        // Business tax name and tax id are optional and become null when their
                        // columns are NULL. The other business text columns are passed on exactly
                        // as getString returns them.
                        String businessTaxName = statement.isNull(businessTaxNameCol) ? null : statement.getString(businessTaxNameCol);
                        String businessTaxId = statement.isNull(businessTaxIdCol) ? null : statement.getString(businessTaxIdCol);
                        // The stored mode text is parsed into a BusinessMode by
                        // MiscHelper.parseBusinessMode before the Business is assembled.
                        BusinessMode businessMode = MiscHelper.parseBusinessMode(statement.getString(businessModeCol));
                        String currencyCountry = statement.getString(currencyCountryCol);
                        String countryCode = statement.getString(countryCodeCol);
                        String currencyCode = statement.getString(currencyCodeCol);
                        String currencySymbol = statement.getString(currencySymbolCol);
                        // currency_format, date_format and decimal_digits are integer settings
                        // narrowed to int. A decimal_digits value of 2, for example, stays 2.
                        int currencyFormat = (int) statement.getLong(currencyFormatCol);
                        int dateFormat = (int) statement.getLong(dateFormatCol);
                        int decimalDigits = (int) statement.getLong(decimalDigitsCol);
                        String dateFormatPattern = statement.getString(dateFormatPatternCol);
                        String currencyFormatPattern = statement.getString(currencyFormatPatternCol);
                        // Arguments follow the CurrencyInfo constructor's order: currency country,
                        // country code, currency code, symbol, the three int settings, then the
                        // date and currency pattern strings. Several neighbours share a type, so a
                        // swap would still compile, which makes this order the thing to keep
                        // aligned with the constructor.
                        CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                        String languageCode = statement.getString(languageCodeCol);
                        String languageName = statement.getString(languageNameCol);
                        // Language code and name are paired into one LanguageInfo.
                        LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                        // The Business constructor takes the id, currency and language objects
                        // first and the plain column values after. Many of its parameters share a
                        // type, so only their position keeps each value in its proper field.
                        Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastNumber, logo, isDefaultLogo, defaultDeliveryDays, template, completedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, businessMode);
                        // The order number is read as text with getString, not as a number.
                        String number = statement.getString(numberCol);
                        long orderDate = statement.getLong(orderDateCol);
                        int deliveryDays = (int) statement.getLong(deliveryDaysCol);
                        long deliveryDate = statement.getLong(deliveryDateCol);
                        long orderCreatedOn = statement.getLong(orderCreatedOnCol);
                        long orderUpdatedOn = statement.getLong(orderUpdatedOnCol);
                        String title = statement.getString(titleCol);
                        String titleForNumber = statement.getString(titleForNumberCol);
                        // The order date, delivery date and the created and updated times are
                        // passed as the raw long values stored in the row. Nothing here converts
                        // them to date objects or shifts time zones.
                        PurchaseOrderInfo purchaseOrderInfo = new PurchaseOrderInfo(number, orderDate, deliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, titleForNumber);
                        // Vendor is built empty and filled through setters; each setter takes its
                        // value from the vendor_ column of the same name.
                        Vendor vendor = new Vendor();
                        vendor.setVendorId(statement.getLong(vendorIdCol));
                        vendor.setVendorBusinessId(statement.getLong(vendorBusinessIdCol));
                        vendor.setVendorName(statement.getString(vendorNameCol));
                        vendor.setVendorEmail(statement.getString(vendorEmailCol));
                        vendor.setVendorPhone(statement.getString(vendorPhoneCol));
                        vendor.setVendorAddressL1(statement.getString(vendorAddressL1Col));
                        vendor.setVendorAddressL2(statement.getString(vendorAddressL2Col));
                        vendor.setVendorDetail(statement.getString(vendorDetailCol));
                        // Vendor tax name and tax id are nullable. When a column is NULL, null is
                        // set explicitly and getString is not called for it.
                        if (statement.isNull(vendorTaxNameCol)) {
                            vendor.setVendorTaxName(null);
                        } else {
                            vendor.setVendorTaxName(statement.getString(vendorTaxNameCol));
                        }
                        if (statement.isNull(vendorTaxIdCol)) {
                            vendor.setVendorTaxId(null);
                        } else {
                            vendor.setVendorTaxId(statement.getString(vendorTaxIdCol));
                        }
                        // A new Recipient per row, filled field by field from the recipient_
                        // columns and delivery_instructions.
                        Recipient recipient = new Recipient();
                        recipient.setRecipientId(statement.getLong(recipientIdCol));
                        recipient.setRecipientBusinessId(statement.getLong(recipientBusinessIdCol));
                        recipient.setRecipientName(statement.getString(recipientNameCol));
                        recipient.setRecipientEmail(statement.getString(recipientEmailCol));
                        recipient.setRecipientPhone(statement.getString(recipientPhoneCol));
                        recipient.setRecipientAddressL1(statement.getString(recipientAddressL1Col));
                        recipient.setRecipientAddressL2(statement.getString(recipientAddressL2Col));
                        recipient.setDeliveryInstructions(statement.getString(deliveryInstructionsCol));
                        // The discount amount is read as text and converted to BigDecimal by
                        // DecimalConverter, and the type text by
                        // ConverterHolder.parseDiscountType. Both are then wrapped in a new
                        // Discount, so this mapping never leaves an order's Discount null.
                        BigDecimal discountValue = DecimalConverter.toBigDecimal(statement.getString(discountValueCol));
                        DiscountType discountType = ConverterHolder.parseDiscountType(statement.getString(discountTypeCol));
                        Discount discount = new Discount(discountValue, discountType);
                        Signature signature;
                        // The Signature is null only when all five signature columns are NULL at
                        // once. If any one of them has a value, the else branch runs and reads all
                        // five. Example: signature_id 5 with the other four NULL still builds a
                        // Signature.
                        if (statement.isNull(signatureIdCol) && statement.isNull(signatureBusinessIdCol) && statement.isNull(signatureDataCol) && statement.isNull(makeAutoBoldCol) && statement.isNull(signatureCreatedAtCol)) {
                            signature = null;
                        } else {
                            // Values are read in the Signature constructor's order: id, business
                            // id, image bytes, bold flag, timestamp. make_auto_bold follows the
                            // same nonzero-means-true rule as the other flags.
                            long signatureId = statement.getLong(signatureIdCol);
                            long signatureBusinessId = statement.getLong(signatureBusinessIdCol);
                            byte[] signatureData = statement.getBlob(signatureDataCol);
                            boolean makeAutoBold = ((int) statement.getLong(makeAutoBoldCol)) != 0;
                            long signatureCreatedAt = statement.getLong(signatureCreatedAtCol);
                            signature = new Signature(signatureId, signatureBusinessId, signatureData, makeAutoBold, signatureCreatedAt);
                        }
                        // A new Client per row, filled with setters from the client_ columns,
                        // including its tax name and tax id.
                        Client client = new Client();
                        client.setClientId(statement.getLong(clientIdCol));
                        client.setClientBusinessId(statement.getLong(clientBusinessIdCol));
                        client.setClientName(statement.getString(clientNameCol));
                        client.setClientEmail(statement.getString(clientEmailCol));
                        client.setClientPhone(statement.getString(clientPhoneCol));
                        client.setClientAddressL1(statement.getString(clientAddressL1Col));
                        client.setClientAddressL2(statement.getString(clientAddressL2Col));
                        client.setClientDetail(statement.getString(clientDetailCol));
                        client.setClientTaxName(statement.getString(clientTaxNameCol));
                        client.setClientTaxId(statement.getString(clientTaxIdCol));
                        // The order itself is built after all its parts exist, so the setters at
                        // the end of the loop body can attach them in one place.
                        PurchaseOrder purchaseOrder = new PurchaseOrder();
                        purchaseOrder.setPurchaseOrderId(statement.getLong(purchaseOrderIdCol));
                        // item_list is stored as text that PageExporter.toItems expands into the
                        // order's items.
                        purchaseOrder.setItems(PageExporter.toItems(statement.getString(itemListCol)));
                        // Each money amount is read as text and parsed into BigDecimal. BigDecimal
                        // keeps the decimal digits exactly as written, with no binary
                        // floating-point rounding.
                        purchaseOrder.setSubTotalAmount(DecimalConverter.toBigDecimal(statement.getString(subtotalAmountCol)));
                        purchaseOrder.setTotalAmount(DecimalConverter.toBigDecimal(statement.getString(totalAmountCol)));
                        purchaseOrder.setTotalTaxAmount(DecimalConverter.toBigDecimal(statement.getString(totalTaxAmountCol)));
                        purchaseOrder.setTotalDiscountAmount(DecimalConverter.toBigDecimal(statement.getString(totalDiscountAmountCol)));
                        purchaseOrder.setTotalShippingAmount(DecimalConverter.toBigDecimal(statement.getString(totalShippingAmountCol)));
                        // The tax, note and terms lists are each stored as one text column and
                        // expanded by ListConverter or PageExporter.
                        purchaseOrder.setTaxList(ListConverter.toTaxList(statement.getString(taxListCol)));
                        purchaseOrder.setNoteList(PageExporter.toNoteList(statement.getString(noteListCol)));
                        purchaseOrder.setTermsConditionsList(ListConverter.toTermsConditionsList(statement.getString(termsConditionsListCol)));
                        // The stored status text is converted back into a PurchaseOrderStatus.
                        // When a status filter was set, this text equals the bound name() for
                        // every returned row.
                        purchaseOrder.setPurchaseOrderStatus(PageExporter.toPurchaseOrderStatus(statement.getString(statusCol)));
                        // The export count is narrowed from long to int, so a stored 3 becomes 3.
                        purchaseOrder.setExportCount((int) statement.getLong(exportCountCol));
                        // attachments is nullable. A NULL column passes null to
                        // MiscHelper.toAttachments, which decides what an absent value turns into.
                        purchaseOrder.setAttachments(MiscHelper.toAttachments(statement.isNull(attachmentsCol) ? null : statement.getString(attachmentsCol)));
                        // uuid is nullable and is set to null explicitly when the column is NULL.
                        if (statement.isNull(uuidCol)) {
                            purchaseOrder.setUuid(null);
                        } else {
                            purchaseOrder.setUuid(statement.getString(uuidCol));
                        }
                        // Read back with nonzero meaning true. The WHERE clause matched the bound
                        // 0 or 1, so this flag equals the archived field for every returned order.
                        purchaseOrder.setArchived(((int) statement.getLong(isArchivedCol)) != 0);
                        purchaseOrder.setArchivedOn(statement.getLong(archivedOnCol));
                        // Attaches the parts built above. Each row has its own instances, so
                        // changing one order's Business, Vendor or Client does not affect any
                        // other order in the list.
                        purchaseOrder.setBusinessInfo(business);
                        purchaseOrder.setPurchaseOrderInfo(purchaseOrderInfo);
                        purchaseOrder.setVendorInfo(vendor);
                        purchaseOrder.setRecipientInfo(recipient);
                        purchaseOrder.setDiscount(discount);
                        purchaseOrder.setSignature(signature);
                        purchaseOrder.setClientInfo(client);
                        // Orders are appended in the order step delivers the rows, which is the
                        // branch's ORDER BY.
                        orders.add(purchaseOrder);
                    }
                    // Returning from inside try still runs the finally block before control
                    // reaches the caller, so the statement is already closed when the list is
                    // handed back.
                    return orders;
                } finally {
                    // Runs both on normal return and when any bind, read or converter call throws
                    // mid-row. In the throwing case the partly filled list is discarded and the
                    // exception propagates to the caller of run.
                    statement.close();
                }
            }
            // Chronological listing: purchase_order_order_date ascending, then purchase_order_id
            // ascending among orders sharing a date. Example: rows (date 100, id 7), (100, 3),
            // (50, 9) come back as (50, 9), (100, 3), (100, 7).
            case 1: {
                long queryBusinessId = this.businessId;
                boolean queryArchived = this.archived;
                // The argument is cast before prepare, so a wrong type fails before any statement
                // exists and the finally below is never entered.
                DatabaseConnection connection = (DatabaseConnection) obj;
                // The WHERE clause is the same as in case 0; only the ORDER BY differs. With the
                // id tie-break, the result order is fully determined unless two rows share both
                // date and id.
                String sql = "SELECT * FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_status = ?) AND is_archived = ? ORDER BY purchase_order_order_date ASC, purchase_order_id ASC";
                // Prepared outside the try, so the finally only ever closes a statement that was
                // actually created.
                QueryStatement statement = connection.prepare(sql);
                try {
                    // Slot 1 restricts rows to this business, exactly as in every other branch.
                    statement.bindLong(1, queryBusinessId);
                    // A null status binds NULL to slots 2 and 3 and returns every status. A
                    // non-null status binds its name() text to both slots and returns only rows
                    // with that status.
                    PurchaseOrderStatus queryStatus = this.status;
                    String statusName;
                    if (queryStatus == null) {
                        statusName = null;
                    } else {
                        statusName = queryStatus.name();
                    }
                    if (statusName == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, statusName);
                    }
                    String statusName2;
                    if (queryStatus == null) {
                        statusName2 = null;
                    } else {
                        statusName2 = queryStatus.name();
                    }
                    if (statusName2 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, statusName2);
                    }
                    // archived false binds 0 here, so only rows with is_archived equal to 0 come
                    // back; true binds 1 and selects rows equal to 1.
                    statement.bindLong(4, queryArchived ? 1 : 0);
                    // The same set of column names is looked up in all six switch branches.
                    // Renaming a column means changing each branch for all of them to keep reading
                    // it.
                    int purchaseOrderIdCol = CursorUtils.getColumnIndex(statement, "purchase_order_id");
                    int itemListCol = CursorUtils.getColumnIndex(statement, "item_list");
                    int subtotalAmountCol = CursorUtils.getColumnIndex(statement, "subtotal_amount");
                    int totalAmountCol = CursorUtils.getColumnIndex(statement, "total_amount");
                    int totalTaxAmountCol = CursorUtils.getColumnIndex(statement, "total_tax_amount");
                    int totalDiscountAmountCol = CursorUtils.getColumnIndex(statement, "total_discount_amount");
                    int totalShippingAmountCol = CursorUtils.getColumnIndex(statement, "total_shipping_amount");
                    int taxListCol = CursorUtils.getColumnIndex(statement, "tax_list");
                    int noteListCol = CursorUtils.getColumnIndex(statement, "note_list");
                    int termsConditionsListCol = CursorUtils.getColumnIndex(statement, "terms_conditions_list");
                    int statusCol = CursorUtils.getColumnIndex(statement, "purchase_order_status");
                    int exportCountCol = CursorUtils.getColumnIndex(statement, "export_count");
                    int attachmentsCol = CursorUtils.getColumnIndex(statement, "attachments");
                    int uuidCol = CursorUtils.getColumnIndex(statement, "uuid");
                    int isArchivedCol = CursorUtils.getColumnIndex(statement, "is_archived");
                    int archivedOnCol = CursorUtils.getColumnIndex(statement, "archived_on");
                    int businessIdCol = CursorUtils.getColumnIndex(statement, "business_id");
                    int businessNameCol = CursorUtils.getColumnIndex(statement, "business_name");
                    int businessEmailCol = CursorUtils.getColumnIndex(statement, "business_email");
                    int businessPhoneCol = CursorUtils.getColumnIndex(statement, "business_phone");
                    int businessAddressL1Col = CursorUtils.getColumnIndex(statement, "business_address_l1");
                    int businessAddressL2Col = CursorUtils.getColumnIndex(statement, "business_address_l2");
                    int businessWebsiteCol = CursorUtils.getColumnIndex(statement, "business_website");
                    int lastNumberCol = CursorUtils.getColumnIndex(statement, "last_purchase_order_number");
                    int businessLogoCol = CursorUtils.getColumnIndex(statement, "business_logo");
                    int isDefaultLogoCol = CursorUtils.getColumnIndex(statement, "is_default_logo");
                    int defaultDeliveryDaysCol = CursorUtils.getColumnIndex(statement, "default_delivery_days");
                    int templateCol = CursorUtils.getColumnIndex(statement, "template");
                    int completedStampCol = CursorUtils.getColumnIndex(statement, "completed_stamp_on_po");
                    int createdOnCol = CursorUtils.getColumnIndex(statement, "created_on");
                    int updatedOnCol = CursorUtils.getColumnIndex(statement, "updated_on");
                    int businessTaxNameCol = CursorUtils.getColumnIndex(statement, "business_tax_name");
                    int businessTaxIdCol = CursorUtils.getColumnIndex(statement, "business_tax_id");
                    int businessModeCol = CursorUtils.getColumnIndex(statement, "business_mode");
                    int currencyCountryCol = CursorUtils.getColumnIndex(statement, "currency_country");
                    int countryCodeCol = CursorUtils.getColumnIndex(statement, "country_code");
                    int currencyCodeCol = CursorUtils.getColumnIndex(statement, "currency_code");
                    int currencySymbolCol = CursorUtils.getColumnIndex(statement, "currency_symbol");
                    int currencyFormatCol = CursorUtils.getColumnIndex(statement, "currency_format");
                    int dateFormatCol = CursorUtils.getColumnIndex(statement, "date_format");
                    int decimalDigitsCol = CursorUtils.getColumnIndex(statement, "decimal_digits");
                    int dateFormatPatternCol = CursorUtils.getColumnIndex(statement, "date_format_pattern");
                    int currencyFormatPatternCol = CursorUtils.getColumnIndex(statement, "currency_format_pattern");
                    int languageCodeCol = CursorUtils.getColumnIndex(statement, "languageCode");
                    int languageNameCol = CursorUtils.getColumnIndex(statement, "languageName");
                    int numberCol = CursorUtils.getColumnIndex(statement, "purchase_order_number");
                    int orderDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_order_date");
                    int deliveryDaysCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_days");
                    int deliveryDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_date");
                    int orderCreatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_created_on");
                    int orderUpdatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_updated_on");
                    int titleCol = CursorUtils.getColumnIndex(statement, "purchase_order_title");
                    int titleForNumberCol = CursorUtils.getColumnIndex(statement, "purchase_order_title_for_number");
                    int vendorIdCol = CursorUtils.getColumnIndex(statement, "vendor_id");
                    int vendorBusinessIdCol = CursorUtils.getColumnIndex(statement, "vendor_business_id");
                    int vendorNameCol = CursorUtils.getColumnIndex(statement, "vendor_name");
                    int vendorEmailCol = CursorUtils.getColumnIndex(statement, "vendor_email");
                    int vendorPhoneCol = CursorUtils.getColumnIndex(statement, "vendor_phone");
                    int vendorAddressL1Col = CursorUtils.getColumnIndex(statement, "vendor_address_l1");
                    int vendorAddressL2Col = CursorUtils.getColumnIndex(statement, "vendor_address_l2");
                    int vendorDetailCol = CursorUtils.getColumnIndex(statement, "vendor_detail");
                    int vendorTaxNameCol = CursorUtils.getColumnIndex(statement, "vendor_tax_name");
                    int vendorTaxIdCol = CursorUtils.getColumnIndex(statement, "vendor_tax_id");
                    int recipientIdCol = CursorUtils.getColumnIndex(statement, "recipient_id");
                    int recipientBusinessIdCol = CursorUtils.getColumnIndex(statement, "recipient_business_id");
                    int recipientNameCol = CursorUtils.getColumnIndex(statement, "recipient_name");
                    int recipientEmailCol = CursorUtils.getColumnIndex(statement, "recipient_email");
                    int recipientPhoneCol = CursorUtils.getColumnIndex(statement, "recipient_phone");
                    int recipientAddressL1Col = CursorUtils.getColumnIndex(statement, "recipient_address_l1");
                    int recipientAddressL2Col = CursorUtils.getColumnIndex(statement, "recipient_address_l2");
                    int deliveryInstructionsCol = CursorUtils.getColumnIndex(statement, "delivery_instructions");
                    int discountValueCol = CursorUtils.getColumnIndex(statement, "discount_value");
                    int discountTypeCol = CursorUtils.getColumnIndex(statement, "discount_type");
                    int signatureIdCol = CursorUtils.getColumnIndex(statement, "signature_id");
                    int signatureBusinessIdCol = CursorUtils.getColumnIndex(statement, "signature_business_id");
                    int signatureDataCol = CursorUtils.getColumnIndex(statement, "signature_data");
                    int makeAutoBoldCol = CursorUtils.getColumnIndex(statement, "make_auto_bold");
                    int signatureCreatedAtCol = CursorUtils.getColumnIndex(statement, "created_at");
                    int clientIdCol = CursorUtils.getColumnIndex(statement, "client_id");
                    int clientBusinessIdCol = CursorUtils.getColumnIndex(statement, "client_business_id");
                    int clientNameCol = CursorUtils.getColumnIndex(statement, "client_name");
                    int clientEmailCol = CursorUtils.getColumnIndex(statement, "client_email");
                    int clientPhoneCol = CursorUtils.getColumnIndex(statement, "client_phone");
                    int clientAddressL1Col = CursorUtils.getColumnIndex(statement, "client_address_l1");
                    int clientAddressL2Col = CursorUtils.getColumnIndex(statement, "client_address_l2");
                    int clientDetailCol = CursorUtils.getColumnIndex(statement, "client_detail");
                    int clientTaxNameCol = CursorUtils.getColumnIndex(statement, "client_tax_name");
                    int clientTaxIdCol = CursorUtils.getColumnIndex(statement, "client_tax_id");
                    // Starts empty. Its final order is the date-then-id order of this query,
                    // because rows are only ever appended.
                    ArrayList<PurchaseOrder> orders = new ArrayList<>();
                    // One iteration per matching row. An empty result skips the body and returns
                    // the empty list.
                    while (statement.step()) {
                        // Each row is mapped exactly as in case 0: business profile first, then
                        // order info, vendor, recipient, discount, signature and client, and
                        // finally the order that holds them.
                        long businessId = statement.getLong(businessIdCol);
                        String businessName = statement.getString(businessNameCol);
                        String businessEmail = statement.getString(businessEmailCol);
                        String businessPhone = statement.getString(businessPhoneCol);
                        String businessAddressL1 = statement.getString(businessAddressL1Col);
                        String businessAddressL2 = statement.getString(businessAddressL2Col);
                        String businessWebsite = statement.getString(businessWebsiteCol);
                        String lastNumber = statement.getString(lastNumberCol);
                        // A NULL business_logo gives a null logo array; getBlob is only called
                        // when the column has a value.
                        byte[] logo = statement.isNull(businessLogoCol) ? null : statement.getBlob(businessLogoCol);
                        boolean isDefaultLogo = ((int) statement.getLong(isDefaultLogoCol)) != 0;
                        int defaultDeliveryDays = (int) statement.getLong(defaultDeliveryDaysCol);
                        String templateName = statement.getString(templateCol);
                        TemplateConverter templateConverter = this.converters.templateConverter;
                        Template template = TemplateConverter.toTemplate(templateName);
                        // completed_stamp_on_po becomes a boolean: 0 gives false and any nonzero
                        // value gives true.
                        boolean completedStamp = ((int) statement.getLong(completedStampCol)) != 0;
                        long createdOn = statement.getLong(createdOnCol);
                        long updatedOn = statement.getLong(updatedOnCol);
                        String businessTaxName = statement.isNull(businessTaxNameCol) ? null : statement.getString(businessTaxNameCol);
                        String businessTaxId = statement.isNull(businessTaxIdCol) ? null : statement.getString(businessTaxIdCol);
                        BusinessMode businessMode = MiscHelper.parseBusinessMode(statement.getString(businessModeCol));
                        String currencyCountry = statement.getString(currencyCountryCol);
                        String countryCode = statement.getString(countryCodeCol);
                        String currencyCode = statement.getString(currencyCodeCol);
                        String currencySymbol = statement.getString(currencySymbolCol);
                        int currencyFormat = (int) statement.getLong(currencyFormatCol);
                        int dateFormat = (int) statement.getLong(dateFormatCol);
                        int decimalDigits = (int) statement.getLong(decimalDigitsCol);
                        String dateFormatPattern = statement.getString(dateFormatPatternCol);
                        String currencyFormatPattern = statement.getString(currencyFormatPatternCol);
                        CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                        String languageCode = statement.getString(languageCodeCol);
                        String languageName = statement.getString(languageNameCol);
                        LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                        Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastNumber, logo, isDefaultLogo, defaultDeliveryDays, template, completedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, businessMode);
                        String number = statement.getString(numberCol);
                        // This order date is the first sort key of this branch. It is stored in
                        // PurchaseOrderInfo as the raw long read from the row.
                        long orderDate = statement.getLong(orderDateCol);
                        int deliveryDays = (int) statement.getLong(deliveryDaysCol);
                        long deliveryDate = statement.getLong(deliveryDateCol);
                        long orderCreatedOn = statement.getLong(orderCreatedOnCol);
                        long orderUpdatedOn = statement.getLong(orderUpdatedOnCol);
                        String title = statement.getString(titleCol);
                        String titleForNumber = statement.getString(titleForNumberCol);
                        PurchaseOrderInfo purchaseOrderInfo = new PurchaseOrderInfo(number, orderDate, deliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, titleForNumber);
                        Vendor vendor = new Vendor();
                        vendor.setVendorId(statement.getLong(vendorIdCol));
                        vendor.setVendorBusinessId(statement.getLong(vendorBusinessIdCol));
                        vendor.setVendorName(statement.getString(vendorNameCol));
                        vendor.setVendorEmail(statement.getString(vendorEmailCol));
                        vendor.setVendorPhone(statement.getString(vendorPhoneCol));
                        vendor.setVendorAddressL1(statement.getString(vendorAddressL1Col));
                        vendor.setVendorAddressL2(statement.getString(vendorAddressL2Col));
                        vendor.setVendorDetail(statement.getString(vendorDetailCol));
                        if (statement.isNull(vendorTaxNameCol)) {
                            vendor.setVendorTaxName(null);
                        } else {
                            vendor.setVendorTaxName(statement.getString(vendorTaxNameCol));
                        }
                        if (statement.isNull(vendorTaxIdCol)) {
                            vendor.setVendorTaxId(null);
                        } else {
                            vendor.setVendorTaxId(statement.getString(vendorTaxIdCol));
                        }
                        Recipient recipient = new Recipient();
                        recipient.setRecipientId(statement.getLong(recipientIdCol));
                        recipient.setRecipientBusinessId(statement.getLong(recipientBusinessIdCol));
                        recipient.setRecipientName(statement.getString(recipientNameCol));
                        recipient.setRecipientEmail(statement.getString(recipientEmailCol));
                        recipient.setRecipientPhone(statement.getString(recipientPhoneCol));
                        recipient.setRecipientAddressL1(statement.getString(recipientAddressL1Col));
                        recipient.setRecipientAddressL2(statement.getString(recipientAddressL2Col));
                        recipient.setDeliveryInstructions(statement.getString(deliveryInstructionsCol));
                        BigDecimal discountValue = DecimalConverter.toBigDecimal(statement.getString(discountValueCol));
                        DiscountType discountType = ConverterHolder.parseDiscountType(statement.getString(discountTypeCol));
                        Discount discount = new Discount(discountValue, discountType);
                        Signature signature;
                        // All five signature columns must be NULL for the order to have no
                        // Signature. A row where only signature_data is set still produces one,
                        // with the other fields read as the statement returns them.
                        if (statement.isNull(signatureIdCol) && statement.isNull(signatureBusinessIdCol) && statement.isNull(signatureDataCol) && statement.isNull(makeAutoBoldCol) && statement.isNull(signatureCreatedAtCol)) {
                            signature = null;
                        } else {
                            long signatureId = statement.getLong(signatureIdCol);
                            long signatureBusinessId = statement.getLong(signatureBusinessIdCol);
                            byte[] signatureData = statement.getBlob(signatureDataCol);
                            boolean makeAutoBold = ((int) statement.getLong(makeAutoBoldCol)) != 0;
                            long signatureCreatedAt = statement.getLong(signatureCreatedAtCol);
                            signature = new Signature(signatureId, signatureBusinessId, signatureData, makeAutoBold, signatureCreatedAt);
                        }
                        Client client = new Client();
                        client.setClientId(statement.getLong(clientIdCol));
                        client.setClientBusinessId(statement.getLong(clientBusinessIdCol));
                        client.setClientName(statement.getString(clientNameCol));
                        client.setClientEmail(statement.getString(clientEmailCol));
                        client.setClientPhone(statement.getString(clientPhoneCol));
                        client.setClientAddressL1(statement.getString(clientAddressL1Col));
                        client.setClientAddressL2(statement.getString(clientAddressL2Col));
                        client.setClientDetail(statement.getString(clientDetailCol));
                        // Client tax name and tax id are set straight from getString.
                        client.setClientTaxName(statement.getString(clientTaxNameCol));
                        client.setClientTaxId(statement.getString(clientTaxIdCol));
                        PurchaseOrder purchaseOrder = new PurchaseOrder();
                        purchaseOrder.setPurchaseOrderId(statement.getLong(purchaseOrderIdCol));
                        purchaseOrder.setItems(PageExporter.toItems(statement.getString(itemListCol)));
                        purchaseOrder.setSubTotalAmount(DecimalConverter.toBigDecimal(statement.getString(subtotalAmountCol)));
                        purchaseOrder.setTotalAmount(DecimalConverter.toBigDecimal(statement.getString(totalAmountCol)));
                        purchaseOrder.setTotalTaxAmount(DecimalConverter.toBigDecimal(statement.getString(totalTaxAmountCol)));
                        purchaseOrder.setTotalDiscountAmount(DecimalConverter.toBigDecimal(statement.getString(totalDiscountAmountCol)));
                        purchaseOrder.setTotalShippingAmount(DecimalConverter.toBigDecimal(statement.getString(totalShippingAmountCol)));
                        purchaseOrder.setTaxList(ListConverter.toTaxList(statement.getString(taxListCol)));
                        purchaseOrder.setNoteList(PageExporter.toNoteList(statement.getString(noteListCol)));
                        purchaseOrder.setTermsConditionsList(ListConverter.toTermsConditionsList(statement.getString(termsConditionsListCol)));
                        purchaseOrder.setPurchaseOrderStatus(PageExporter.toPurchaseOrderStatus(statement.getString(statusCol)));
                        purchaseOrder.setExportCount((int) statement.getLong(exportCountCol));
                        // attachments and uuid are the order's nullable columns: a NULL column
                        // maps to null before or instead of conversion.
                        purchaseOrder.setAttachments(MiscHelper.toAttachments(statement.isNull(attachmentsCol) ? null : statement.getString(attachmentsCol)));
                        if (statement.isNull(uuidCol)) {
                            purchaseOrder.setUuid(null);
                        } else {
                            purchaseOrder.setUuid(statement.getString(uuidCol));
                        }
                        // The archived flag agrees with the filter. The rows matched is_archived =
                        // 0 or 1, which reads back as false or true.
                        purchaseOrder.setArchived(((int) statement.getLong(isArchivedCol)) != 0);
                        purchaseOrder.setArchivedOn(statement.getLong(archivedOnCol));
                        purchaseOrder.setBusinessInfo(business);
                        purchaseOrder.setPurchaseOrderInfo(purchaseOrderInfo);
                        purchaseOrder.setVendorInfo(vendor);
                        purchaseOrder.setRecipientInfo(recipient);
                        purchaseOrder.setDiscount(discount);
                        purchaseOrder.setSignature(signature);
                        purchaseOrder.setClientInfo(client);
                        orders.add(purchaseOrder);
                    }
                    // Returns the orders in ascending date order; the finally closes the statement
                    // before the caller receives the list.
                    return orders;
                } finally {
                    // Closes the statement on both the return path and any exception thrown while
                    // binding or mapping.
                    statement.close();
                }
            }
            // Reverse chronological: order date descending and, for equal dates, id descending.
            // Example: rows (date 100, id 7), (100, 3), (50, 9) come back as (100, 7), (100, 3),
            // (50, 9). That is the exact reverse of case 1 for the same rows.
            case 2: {
                long queryBusinessId = this.businessId;
                boolean queryArchived = this.archived;
                // The connection is cast before the statement is prepared, like in the other
                // branches.
                DatabaseConnection connection = (DatabaseConnection) obj;
                // Here purchase_order_status=? is written without spaces, which SQL reads the same
                // as the spaced form elsewhere, so the four bindings are unchanged.
                String sql = "SELECT * FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_status=?) AND is_archived = ? ORDER BY purchase_order_order_date DESC, purchase_order_id DESC";
                QueryStatement statement = connection.prepare(sql);
                try {
                    // Binds the business id to slot 1, so rows of other businesses never appear in
                    // the result.
                    statement.bindLong(1, queryBusinessId);
                    // The single status local feeds both status slots, so the IS NULL test and the
                    // equality always see the same value.
                    PurchaseOrderStatus queryStatus = this.status;
                    String statusName;
                    if (queryStatus == null) {
                        statusName = null;
                    } else {
                        statusName = queryStatus.name();
                    }
                    // NULL goes in through bindNull, which makes the IS NULL test true and lets
                    // every status through.
                    if (statusName == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, statusName);
                    }
                    String statusName2;
                    if (queryStatus == null) {
                        statusName2 = null;
                    } else {
                        statusName2 = queryStatus.name();
                    }
                    if (statusName2 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, statusName2);
                    }
                    // Example: archived true binds 1, so only archived orders are returned, and
                    // each of them reads back with its archived flag set.
                    statement.bindLong(4, queryArchived ? 1 : 0);
                    // Indices are resolved once by name before stepping. A name missing from the
                    // row would affect this lookup, not the reads inside the loop.
                    int purchaseOrderIdCol = CursorUtils.getColumnIndex(statement, "purchase_order_id");
                    int itemListCol = CursorUtils.getColumnIndex(statement, "item_list");
                    int subtotalAmountCol = CursorUtils.getColumnIndex(statement, "subtotal_amount");
                    int totalAmountCol = CursorUtils.getColumnIndex(statement, "total_amount");
                    int totalTaxAmountCol = CursorUtils.getColumnIndex(statement, "total_tax_amount");
                    int totalDiscountAmountCol = CursorUtils.getColumnIndex(statement, "total_discount_amount");
                    int totalShippingAmountCol = CursorUtils.getColumnIndex(statement, "total_shipping_amount");
                    int taxListCol = CursorUtils.getColumnIndex(statement, "tax_list");
                    int noteListCol = CursorUtils.getColumnIndex(statement, "note_list");
                    int termsConditionsListCol = CursorUtils.getColumnIndex(statement, "terms_conditions_list");
                    int statusCol = CursorUtils.getColumnIndex(statement, "purchase_order_status");
                    int exportCountCol = CursorUtils.getColumnIndex(statement, "export_count");
                    int attachmentsCol = CursorUtils.getColumnIndex(statement, "attachments");
                    int uuidCol = CursorUtils.getColumnIndex(statement, "uuid");
                    int isArchivedCol = CursorUtils.getColumnIndex(statement, "is_archived");
                    int archivedOnCol = CursorUtils.getColumnIndex(statement, "archived_on");
                    int businessIdCol = CursorUtils.getColumnIndex(statement, "business_id");
                    int businessNameCol = CursorUtils.getColumnIndex(statement, "business_name");
                    int businessEmailCol = CursorUtils.getColumnIndex(statement, "business_email");
                    int businessPhoneCol = CursorUtils.getColumnIndex(statement, "business_phone");
                    int businessAddressL1Col = CursorUtils.getColumnIndex(statement, "business_address_l1");
                    int businessAddressL2Col = CursorUtils.getColumnIndex(statement, "business_address_l2");
                    int businessWebsiteCol = CursorUtils.getColumnIndex(statement, "business_website");
                    int lastNumberCol = CursorUtils.getColumnIndex(statement, "last_purchase_order_number");
                    int businessLogoCol = CursorUtils.getColumnIndex(statement, "business_logo");
                    int isDefaultLogoCol = CursorUtils.getColumnIndex(statement, "is_default_logo");
                    int defaultDeliveryDaysCol = CursorUtils.getColumnIndex(statement, "default_delivery_days");
                    int templateCol = CursorUtils.getColumnIndex(statement, "template");
                    int completedStampCol = CursorUtils.getColumnIndex(statement, "completed_stamp_on_po");
                    int createdOnCol = CursorUtils.getColumnIndex(statement, "created_on");
                    int updatedOnCol = CursorUtils.getColumnIndex(statement, "updated_on");
                    int businessTaxNameCol = CursorUtils.getColumnIndex(statement, "business_tax_name");
                    int businessTaxIdCol = CursorUtils.getColumnIndex(statement, "business_tax_id");
                    int businessModeCol = CursorUtils.getColumnIndex(statement, "business_mode");
                    int currencyCountryCol = CursorUtils.getColumnIndex(statement, "currency_country");
                    int countryCodeCol = CursorUtils.getColumnIndex(statement, "country_code");
                    int currencyCodeCol = CursorUtils.getColumnIndex(statement, "currency_code");
                    int currencySymbolCol = CursorUtils.getColumnIndex(statement, "currency_symbol");
                    int currencyFormatCol = CursorUtils.getColumnIndex(statement, "currency_format");
                    int dateFormatCol = CursorUtils.getColumnIndex(statement, "date_format");
                    int decimalDigitsCol = CursorUtils.getColumnIndex(statement, "decimal_digits");
                    int dateFormatPatternCol = CursorUtils.getColumnIndex(statement, "date_format_pattern");
                    int currencyFormatPatternCol = CursorUtils.getColumnIndex(statement, "currency_format_pattern");
                    int languageCodeCol = CursorUtils.getColumnIndex(statement, "languageCode");
                    int languageNameCol = CursorUtils.getColumnIndex(statement, "languageName");
                    int numberCol = CursorUtils.getColumnIndex(statement, "purchase_order_number");
                    int orderDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_order_date");
                    int deliveryDaysCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_days");
                    int deliveryDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_date");
                    int orderCreatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_created_on");
                    int orderUpdatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_updated_on");
                    int titleCol = CursorUtils.getColumnIndex(statement, "purchase_order_title");
                    int titleForNumberCol = CursorUtils.getColumnIndex(statement, "purchase_order_title_for_number");
                    int vendorIdCol = CursorUtils.getColumnIndex(statement, "vendor_id");
                    int vendorBusinessIdCol = CursorUtils.getColumnIndex(statement, "vendor_business_id");
                    int vendorNameCol = CursorUtils.getColumnIndex(statement, "vendor_name");
                    int vendorEmailCol = CursorUtils.getColumnIndex(statement, "vendor_email");
                    int vendorPhoneCol = CursorUtils.getColumnIndex(statement, "vendor_phone");
                    int vendorAddressL1Col = CursorUtils.getColumnIndex(statement, "vendor_address_l1");
                    int vendorAddressL2Col = CursorUtils.getColumnIndex(statement, "vendor_address_l2");
                    int vendorDetailCol = CursorUtils.getColumnIndex(statement, "vendor_detail");
                    int vendorTaxNameCol = CursorUtils.getColumnIndex(statement, "vendor_tax_name");
                    int vendorTaxIdCol = CursorUtils.getColumnIndex(statement, "vendor_tax_id");
                    int recipientIdCol = CursorUtils.getColumnIndex(statement, "recipient_id");
                    int recipientBusinessIdCol = CursorUtils.getColumnIndex(statement, "recipient_business_id");
                    int recipientNameCol = CursorUtils.getColumnIndex(statement, "recipient_name");
                    int recipientEmailCol = CursorUtils.getColumnIndex(statement, "recipient_email");
                    int recipientPhoneCol = CursorUtils.getColumnIndex(statement, "recipient_phone");
                    int recipientAddressL1Col = CursorUtils.getColumnIndex(statement, "recipient_address_l1");
                    int recipientAddressL2Col = CursorUtils.getColumnIndex(statement, "recipient_address_l2");
                    int deliveryInstructionsCol = CursorUtils.getColumnIndex(statement, "delivery_instructions");
                    int discountValueCol = CursorUtils.getColumnIndex(statement, "discount_value");
                    int discountTypeCol = CursorUtils.getColumnIndex(statement, "discount_type");
                    int signatureIdCol = CursorUtils.getColumnIndex(statement, "signature_id");
                    int signatureBusinessIdCol = CursorUtils.getColumnIndex(statement, "signature_business_id");
                    int signatureDataCol = CursorUtils.getColumnIndex(statement, "signature_data");
                    int makeAutoBoldCol = CursorUtils.getColumnIndex(statement, "make_auto_bold");
                    int signatureCreatedAtCol = CursorUtils.getColumnIndex(statement, "created_at");
                    int clientIdCol = CursorUtils.getColumnIndex(statement, "client_id");
                    int clientBusinessIdCol = CursorUtils.getColumnIndex(statement, "client_business_id");
                    int clientNameCol = CursorUtils.getColumnIndex(statement, "client_name");
                    int clientEmailCol = CursorUtils.getColumnIndex(statement, "client_email");
                    int clientPhoneCol = CursorUtils.getColumnIndex(statement, "client_phone");
                    int clientAddressL1Col = CursorUtils.getColumnIndex(statement, "client_address_l1");
                    int clientAddressL2Col = CursorUtils.getColumnIndex(statement, "client_address_l2");
                    int clientDetailCol = CursorUtils.getColumnIndex(statement, "client_detail");
                    int clientTaxNameCol = CursorUtils.getColumnIndex(statement, "client_tax_name");
                    int clientTaxIdCol = CursorUtils.getColumnIndex(statement, "client_tax_id");
                    // Receives the orders newest date first, ties broken by the higher id.
                    ArrayList<PurchaseOrder> orders = new ArrayList<>();
                    // The loop continues while step returns true; each pass maps one row into one
                    // PurchaseOrder.
                    while (statement.step()) {
                        long businessId = statement.getLong(businessIdCol);
                        String businessName = statement.getString(businessNameCol);
                        String businessEmail = statement.getString(businessEmailCol);
                        String businessPhone = statement.getString(businessPhoneCol);
                        String businessAddressL1 = statement.getString(businessAddressL1Col);
                        String businessAddressL2 = statement.getString(businessAddressL2Col);
                        String businessWebsite = statement.getString(businessWebsiteCol);
                        String lastNumber = statement.getString(lastNumberCol);
                        // The logo stays null when the column is NULL, so an order without a
                        // stored logo carries a null byte array in its Business.
                        byte[] logo = statement.isNull(businessLogoCol) ? null : statement.getBlob(businessLogoCol);
                        boolean isDefaultLogo = ((int) statement.getLong(isDefaultLogoCol)) != 0;
                        int defaultDeliveryDays = (int) statement.getLong(defaultDeliveryDaysCol);
                        String templateName = statement.getString(templateCol);
                        TemplateConverter templateConverter = this.converters.templateConverter;
                        Template template = TemplateConverter.toTemplate(templateName);
                        boolean completedStamp = ((int) statement.getLong(completedStampCol)) != 0;
                        long createdOn = statement.getLong(createdOnCol);
                        long updatedOn = statement.getLong(updatedOnCol);
                        String businessTaxName = statement.isNull(businessTaxNameCol) ? null : statement.getString(businessTaxNameCol);
                        String businessTaxId = statement.isNull(businessTaxIdCol) ? null : statement.getString(businessTaxIdCol);
                        // The business mode text is parsed by MiscHelper.parseBusinessMode before
                        // the Business constructor runs.
                        BusinessMode businessMode = MiscHelper.parseBusinessMode(statement.getString(businessModeCol));
                        String currencyCountry = statement.getString(currencyCountryCol);
                        String countryCode = statement.getString(countryCodeCol);
                        String currencyCode = statement.getString(currencyCodeCol);
                        String currencySymbol = statement.getString(currencySymbolCol);
                        int currencyFormat = (int) statement.getLong(currencyFormatCol);
                        int dateFormat = (int) statement.getLong(dateFormatCol);
                        int decimalDigits = (int) statement.getLong(decimalDigitsCol);
                        String dateFormatPattern = statement.getString(dateFormatPatternCol);
                        String currencyFormatPattern = statement.getString(currencyFormatPatternCol);
                        CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                        String languageCode = statement.getString(languageCodeCol);
                        String languageName = statement.getString(languageNameCol);
                        LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                        Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastNumber, logo, isDefaultLogo, defaultDeliveryDays, template, completedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, businessMode);
                        String number = statement.getString(numberCol);
                        // The order date is the first sort key of this branch and is passed on
                        // unchanged as a long.
                        long orderDate = statement.getLong(orderDateCol);
                        int deliveryDays = (int) statement.getLong(deliveryDaysCol);
                        long deliveryDate = statement.getLong(deliveryDateCol);
                        long orderCreatedOn = statement.getLong(orderCreatedOnCol);
                        long orderUpdatedOn = statement.getLong(orderUpdatedOnCol);
                        String title = statement.getString(titleCol);
                        String titleForNumber = statement.getString(titleForNumberCol);
                        PurchaseOrderInfo purchaseOrderInfo = new PurchaseOrderInfo(number, orderDate, deliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, titleForNumber);
                        Vendor vendor = new Vendor();
                        vendor.setVendorId(statement.getLong(vendorIdCol));
                        vendor.setVendorBusinessId(statement.getLong(vendorBusinessIdCol));
                        vendor.setVendorName(statement.getString(vendorNameCol));
                        vendor.setVendorEmail(statement.getString(vendorEmailCol));
                        vendor.setVendorPhone(statement.getString(vendorPhoneCol));
                        vendor.setVendorAddressL1(statement.getString(vendorAddressL1Col));
                        vendor.setVendorAddressL2(statement.getString(vendorAddressL2Col));
                        vendor.setVendorDetail(statement.getString(vendorDetailCol));
                        if (statement.isNull(vendorTaxNameCol)) {
                            vendor.setVendorTaxName(null);
                        } else {
                            vendor.setVendorTaxName(statement.getString(vendorTaxNameCol));
                        }
                        if (statement.isNull(vendorTaxIdCol)) {
                            vendor.setVendorTaxId(null);
                        } else {
                            vendor.setVendorTaxId(statement.getString(vendorTaxIdCol));
                        }
                        Recipient recipient = new Recipient();
                        recipient.setRecipientId(statement.getLong(recipientIdCol));
                        recipient.setRecipientBusinessId(statement.getLong(recipientBusinessIdCol));
                        recipient.setRecipientName(statement.getString(recipientNameCol));
                        recipient.setRecipientEmail(statement.getString(recipientEmailCol));
                        recipient.setRecipientPhone(statement.getString(recipientPhoneCol));
                        recipient.setRecipientAddressL1(statement.getString(recipientAddressL1Col));
                        recipient.setRecipientAddressL2(statement.getString(recipientAddressL2Col));
                        recipient.setDeliveryInstructions(statement.getString(deliveryInstructionsCol));
                        BigDecimal discountValue = DecimalConverter.toBigDecimal(statement.getString(discountValueCol));
                        DiscountType discountType = ConverterHolder.parseDiscountType(statement.getString(discountTypeCol));
                        Discount discount = new Discount(discountValue, discountType);
                        Signature signature;
                        // No Signature is created only if every one of the five signature columns
                        // is NULL; otherwise all five are read.
                        if (statement.isNull(signatureIdCol) && statement.isNull(signatureBusinessIdCol) && statement.isNull(signatureDataCol) && statement.isNull(makeAutoBoldCol) && statement.isNull(signatureCreatedAtCol)) {
                            signature = null;
                        } else {
                            long signatureId = statement.getLong(signatureIdCol);
                            long signatureBusinessId = statement.getLong(signatureBusinessIdCol);
                            byte[] signatureData = statement.getBlob(signatureDataCol);
                            boolean makeAutoBold = ((int) statement.getLong(makeAutoBoldCol)) != 0;
                            long signatureCreatedAt = statement.getLong(signatureCreatedAtCol);
                            signature = new Signature(signatureId, signatureBusinessId, signatureData, makeAutoBold, signatureCreatedAt);
                        }
                        Client client = new Client();
                        client.setClientId(statement.getLong(clientIdCol));
                        client.setClientBusinessId(statement.getLong(clientBusinessIdCol));
                        client.setClientName(statement.getString(clientNameCol));
                        client.setClientEmail(statement.getString(clientEmailCol));
                        client.setClientPhone(statement.getString(clientPhoneCol));
                        client.setClientAddressL1(statement.getString(clientAddressL1Col));
                        client.setClientAddressL2(statement.getString(clientAddressL2Col));
                        client.setClientDetail(statement.getString(clientDetailCol));
                        client.setClientTaxName(statement.getString(clientTaxNameCol));
                        client.setClientTaxId(statement.getString(clientTaxIdCol));
                        // The order is created after its parts; its own columns are read next and
                        // the parts are attached at the end of the iteration.
                        PurchaseOrder purchaseOrder = new PurchaseOrder();
                        purchaseOrder.setPurchaseOrderId(statement.getLong(purchaseOrderIdCol));
                        purchaseOrder.setItems(PageExporter.toItems(statement.getString(itemListCol)));
                        purchaseOrder.setSubTotalAmount(DecimalConverter.toBigDecimal(statement.getString(subtotalAmountCol)));
                        purchaseOrder.setTotalAmount(DecimalConverter.toBigDecimal(statement.getString(totalAmountCol)));
                        purchaseOrder.setTotalTaxAmount(DecimalConverter.toBigDecimal(statement.getString(totalTaxAmountCol)));
                        purchaseOrder.setTotalDiscountAmount(DecimalConverter.toBigDecimal(statement.getString(totalDiscountAmountCol)));
                        purchaseOrder.setTotalShippingAmount(DecimalConverter.toBigDecimal(statement.getString(totalShippingAmountCol)));
                        purchaseOrder.setTaxList(ListConverter.toTaxList(statement.getString(taxListCol)));
                        purchaseOrder.setNoteList(PageExporter.toNoteList(statement.getString(noteListCol)));
                        purchaseOrder.setTermsConditionsList(ListConverter.toTermsConditionsList(statement.getString(termsConditionsListCol)));
                        purchaseOrder.setPurchaseOrderStatus(PageExporter.toPurchaseOrderStatus(statement.getString(statusCol)));
                        purchaseOrder.setExportCount((int) statement.getLong(exportCountCol));
                        purchaseOrder.setAttachments(MiscHelper.toAttachments(statement.isNull(attachmentsCol) ? null : statement.getString(attachmentsCol)));
                        if (statement.isNull(uuidCol)) {
                            purchaseOrder.setUuid(null);
                        } else {
                            purchaseOrder.setUuid(statement.getString(uuidCol));
                        }
                        purchaseOrder.setArchived(((int) statement.getLong(isArchivedCol)) != 0);
                        purchaseOrder.setArchivedOn(statement.getLong(archivedOnCol));
                        purchaseOrder.setBusinessInfo(business);
                        purchaseOrder.setPurchaseOrderInfo(purchaseOrderInfo);
                        purchaseOrder.setVendorInfo(vendor);
                        purchaseOrder.setRecipientInfo(recipient);
                        purchaseOrder.setDiscount(discount);
                        purchaseOrder.setSignature(signature);
                        purchaseOrder.setClientInfo(client);
                        orders.add(purchaseOrder);
                    }
                    // The finally closes the statement before this list reaches the caller.
                    return orders;
                } finally {
                    // Runs whether the branch returns or throws, so the statement prepared in this
                    // branch is always released.
                    statement.close();
                }
            }
            // Smallest total first: total_amount ascending, then purchase_order_id ascending. The
            // sort uses the stored total_amount column as the database compares it. The order's
            // own total is the BigDecimal parsed from getString of that column further down.
            case 3: {
                long queryBusinessId = this.businessId;
                boolean queryArchived = this.archived;
                DatabaseConnection connection = (DatabaseConnection) obj;
                // The WHERE clause is the same as in the other branches; only the ORDER BY uses
                // total_amount and id.
                String sql = "SELECT * FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_status = ?) AND is_archived = ? ORDER BY total_amount ASC, purchase_order_id ASC";
                QueryStatement statement = connection.prepare(sql);
                try {
                    // Slot 1 limits rows to the bound business.
                    statement.bindLong(1, queryBusinessId);
                    // As elsewhere, a null status leaves the query unfiltered by status and a
                    // non-null status filters by its name() text.
                    PurchaseOrderStatus queryStatus = this.status;
                    String statusName;
                    if (queryStatus == null) {
                        statusName = null;
                    } else {
                        statusName = queryStatus.name();
                    }
                    if (statusName == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, statusName);
                    }
                    String statusName2;
                    if (queryStatus == null) {
                        statusName2 = null;
                    } else {
                        statusName2 = queryStatus.name();
                    }
                    if (statusName2 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, statusName2);
                    }
                    // The archive flag goes in as 1 or 0, so archived and active orders are never
                    // mixed in one result.
                    statement.bindLong(4, queryArchived ? 1 : 0);
                    // Column lookups run once per call, after binding; the loop below reuses these
                    // indices for every row.
                    int purchaseOrderIdCol = CursorUtils.getColumnIndex(statement, "purchase_order_id");
                    int itemListCol = CursorUtils.getColumnIndex(statement, "item_list");
                    int subtotalAmountCol = CursorUtils.getColumnIndex(statement, "subtotal_amount");
                    int totalAmountCol = CursorUtils.getColumnIndex(statement, "total_amount");
                    int totalTaxAmountCol = CursorUtils.getColumnIndex(statement, "total_tax_amount");
                    int totalDiscountAmountCol = CursorUtils.getColumnIndex(statement, "total_discount_amount");
                    int totalShippingAmountCol = CursorUtils.getColumnIndex(statement, "total_shipping_amount");
                    int taxListCol = CursorUtils.getColumnIndex(statement, "tax_list");
                    int noteListCol = CursorUtils.getColumnIndex(statement, "note_list");
                    int termsConditionsListCol = CursorUtils.getColumnIndex(statement, "terms_conditions_list");
                    int statusCol = CursorUtils.getColumnIndex(statement, "purchase_order_status");
                    int exportCountCol = CursorUtils.getColumnIndex(statement, "export_count");
                    int attachmentsCol = CursorUtils.getColumnIndex(statement, "attachments");
                    int uuidCol = CursorUtils.getColumnIndex(statement, "uuid");
                    int isArchivedCol = CursorUtils.getColumnIndex(statement, "is_archived");
                    int archivedOnCol = CursorUtils.getColumnIndex(statement, "archived_on");
                    int businessIdCol = CursorUtils.getColumnIndex(statement, "business_id");
                    int businessNameCol = CursorUtils.getColumnIndex(statement, "business_name");
                    int businessEmailCol = CursorUtils.getColumnIndex(statement, "business_email");
                    int businessPhoneCol = CursorUtils.getColumnIndex(statement, "business_phone");
                    int businessAddressL1Col = CursorUtils.getColumnIndex(statement, "business_address_l1");
                    int businessAddressL2Col = CursorUtils.getColumnIndex(statement, "business_address_l2");
                    int businessWebsiteCol = CursorUtils.getColumnIndex(statement, "business_website");
                    int lastNumberCol = CursorUtils.getColumnIndex(statement, "last_purchase_order_number");
                    int businessLogoCol = CursorUtils.getColumnIndex(statement, "business_logo");
                    int isDefaultLogoCol = CursorUtils.getColumnIndex(statement, "is_default_logo");
                    int defaultDeliveryDaysCol = CursorUtils.getColumnIndex(statement, "default_delivery_days");
                    int templateCol = CursorUtils.getColumnIndex(statement, "template");
                    int completedStampCol = CursorUtils.getColumnIndex(statement, "completed_stamp_on_po");
                    int createdOnCol = CursorUtils.getColumnIndex(statement, "created_on");
                    int updatedOnCol = CursorUtils.getColumnIndex(statement, "updated_on");
                    int businessTaxNameCol = CursorUtils.getColumnIndex(statement, "business_tax_name");
                    int businessTaxIdCol = CursorUtils.getColumnIndex(statement, "business_tax_id");
                    int businessModeCol = CursorUtils.getColumnIndex(statement, "business_mode");
                    int currencyCountryCol = CursorUtils.getColumnIndex(statement, "currency_country");
                    int countryCodeCol = CursorUtils.getColumnIndex(statement, "country_code");
                    int currencyCodeCol = CursorUtils.getColumnIndex(statement, "currency_code");
                    int currencySymbolCol = CursorUtils.getColumnIndex(statement, "currency_symbol");
                    int currencyFormatCol = CursorUtils.getColumnIndex(statement, "currency_format");
                    int dateFormatCol = CursorUtils.getColumnIndex(statement, "date_format");
                    int decimalDigitsCol = CursorUtils.getColumnIndex(statement, "decimal_digits");
                    int dateFormatPatternCol = CursorUtils.getColumnIndex(statement, "date_format_pattern");
                    int currencyFormatPatternCol = CursorUtils.getColumnIndex(statement, "currency_format_pattern");
                    int languageCodeCol = CursorUtils.getColumnIndex(statement, "languageCode");
                    int languageNameCol = CursorUtils.getColumnIndex(statement, "languageName");
                    int numberCol = CursorUtils.getColumnIndex(statement, "purchase_order_number");
                    int orderDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_order_date");
                    int deliveryDaysCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_days");
                    int deliveryDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_date");
                    int orderCreatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_created_on");
                    int orderUpdatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_updated_on");
                    int titleCol = CursorUtils.getColumnIndex(statement, "purchase_order_title");
                    int titleForNumberCol = CursorUtils.getColumnIndex(statement, "purchase_order_title_for_number");
                    int vendorIdCol = CursorUtils.getColumnIndex(statement, "vendor_id");
                    int vendorBusinessIdCol = CursorUtils.getColumnIndex(statement, "vendor_business_id");
                    int vendorNameCol = CursorUtils.getColumnIndex(statement, "vendor_name");
                    int vendorEmailCol = CursorUtils.getColumnIndex(statement, "vendor_email");
                    int vendorPhoneCol = CursorUtils.getColumnIndex(statement, "vendor_phone");
                    int vendorAddressL1Col = CursorUtils.getColumnIndex(statement, "vendor_address_l1");
                    int vendorAddressL2Col = CursorUtils.getColumnIndex(statement, "vendor_address_l2");
                    int vendorDetailCol = CursorUtils.getColumnIndex(statement, "vendor_detail");
                    int vendorTaxNameCol = CursorUtils.getColumnIndex(statement, "vendor_tax_name");
                    int vendorTaxIdCol = CursorUtils.getColumnIndex(statement, "vendor_tax_id");
                    int recipientIdCol = CursorUtils.getColumnIndex(statement, "recipient_id");
                    int recipientBusinessIdCol = CursorUtils.getColumnIndex(statement, "recipient_business_id");
                    int recipientNameCol = CursorUtils.getColumnIndex(statement, "recipient_name");
                    int recipientEmailCol = CursorUtils.getColumnIndex(statement, "recipient_email");
                    int recipientPhoneCol = CursorUtils.getColumnIndex(statement, "recipient_phone");
                    int recipientAddressL1Col = CursorUtils.getColumnIndex(statement, "recipient_address_l1");
                    int recipientAddressL2Col = CursorUtils.getColumnIndex(statement, "recipient_address_l2");
                    int deliveryInstructionsCol = CursorUtils.getColumnIndex(statement, "delivery_instructions");
                    int discountValueCol = CursorUtils.getColumnIndex(statement, "discount_value");
                    int discountTypeCol = CursorUtils.getColumnIndex(statement, "discount_type");
                    int signatureIdCol = CursorUtils.getColumnIndex(statement, "signature_id");
                    int signatureBusinessIdCol = CursorUtils.getColumnIndex(statement, "signature_business_id");
                    int signatureDataCol = CursorUtils.getColumnIndex(statement, "signature_data");
                    int makeAutoBoldCol = CursorUtils.getColumnIndex(statement, "make_auto_bold");
                    int signatureCreatedAtCol = CursorUtils.getColumnIndex(statement, "created_at");
                    int clientIdCol = CursorUtils.getColumnIndex(statement, "client_id");
                    int clientBusinessIdCol = CursorUtils.getColumnIndex(statement, "client_business_id");
                    int clientNameCol = CursorUtils.getColumnIndex(statement, "client_name");
                    int clientEmailCol = CursorUtils.getColumnIndex(statement, "client_email");
                    int clientPhoneCol = CursorUtils.getColumnIndex(statement, "client_phone");
                    int clientAddressL1Col = CursorUtils.getColumnIndex(statement, "client_address_l1");
                    int clientAddressL2Col = CursorUtils.getColumnIndex(statement, "client_address_l2");
                    int clientDetailCol = CursorUtils.getColumnIndex(statement, "client_detail");
                    int clientTaxNameCol = CursorUtils.getColumnIndex(statement, "client_tax_name");
                    int clientTaxIdCol = CursorUtils.getColumnIndex(statement, "client_tax_id");
                    // Holds orders by ascending total, with the lower id first when two totals are
                    // equal.
                    ArrayList<PurchaseOrder> orders = new ArrayList<>();
                    // One PurchaseOrder per row, built while step keeps returning true.
                    while (statement.step()) {
                        // The row's business_id equals the bound id because of the WHERE clause; a
                        // new Business is still built from it for each row.
                        long businessId = statement.getLong(businessIdCol);
                        String businessName = statement.getString(businessNameCol);
                        String businessEmail = statement.getString(businessEmailCol);
                        String businessPhone = statement.getString(businessPhoneCol);
                        String businessAddressL1 = statement.getString(businessAddressL1Col);
                        String businessAddressL2 = statement.getString(businessAddressL2Col);
                        String businessWebsite = statement.getString(businessWebsiteCol);
                        String lastNumber = statement.getString(lastNumberCol);
                        byte[] logo = statement.isNull(businessLogoCol) ? null : statement.getBlob(businessLogoCol);
                        boolean isDefaultLogo = ((int) statement.getLong(isDefaultLogoCol)) != 0;
                        int defaultDeliveryDays = (int) statement.getLong(defaultDeliveryDaysCol);
                        String templateName = statement.getString(templateCol);
                        TemplateConverter templateConverter = this.converters.templateConverter;
                        Template template = TemplateConverter.toTemplate(templateName);
                        boolean completedStamp = ((int) statement.getLong(completedStampCol)) != 0;
                        long createdOn = statement.getLong(createdOnCol);
                        long updatedOn = statement.getLong(updatedOnCol);
                        String businessTaxName = statement.isNull(businessTaxNameCol) ? null : statement.getString(businessTaxNameCol);
                        String businessTaxId = statement.isNull(businessTaxIdCol) ? null : statement.getString(businessTaxIdCol);
                        BusinessMode businessMode = MiscHelper.parseBusinessMode(statement.getString(businessModeCol));
                        String currencyCountry = statement.getString(currencyCountryCol);
                        String countryCode = statement.getString(countryCodeCol);
                        String currencyCode = statement.getString(currencyCodeCol);
                        String currencySymbol = statement.getString(currencySymbolCol);
                        int currencyFormat = (int) statement.getLong(currencyFormatCol);
                        int dateFormat = (int) statement.getLong(dateFormatCol);
                        int decimalDigits = (int) statement.getLong(decimalDigitsCol);
                        String dateFormatPattern = statement.getString(dateFormatPatternCol);
                        String currencyFormatPattern = statement.getString(currencyFormatPatternCol);
                        CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                        String languageCode = statement.getString(languageCodeCol);
                        String languageName = statement.getString(languageNameCol);
                        LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                        // The Business is assembled from the columns read above in the
                        // constructor's positional order.
                        Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastNumber, logo, isDefaultLogo, defaultDeliveryDays, template, completedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, businessMode);
                        String number = statement.getString(numberCol);
                        long orderDate = statement.getLong(orderDateCol);
                        int deliveryDays = (int) statement.getLong(deliveryDaysCol);
                        long deliveryDate = statement.getLong(deliveryDateCol);
                        long orderCreatedOn = statement.getLong(orderCreatedOnCol);
                        long orderUpdatedOn = statement.getLong(orderUpdatedOnCol);
                        String title = statement.getString(titleCol);
                        String titleForNumber = statement.getString(titleForNumberCol);
                        PurchaseOrderInfo purchaseOrderInfo = new PurchaseOrderInfo(number, orderDate, deliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, titleForNumber);
                        Vendor vendor = new Vendor();
                        vendor.setVendorId(statement.getLong(vendorIdCol));
                        vendor.setVendorBusinessId(statement.getLong(vendorBusinessIdCol));
                        vendor.setVendorName(statement.getString(vendorNameCol));
                        vendor.setVendorEmail(statement.getString(vendorEmailCol));
                        vendor.setVendorPhone(statement.getString(vendorPhoneCol));
                        vendor.setVendorAddressL1(statement.getString(vendorAddressL1Col));
                        vendor.setVendorAddressL2(statement.getString(vendorAddressL2Col));
                        vendor.setVendorDetail(statement.getString(vendorDetailCol));
                        if (statement.isNull(vendorTaxNameCol)) {
                            vendor.setVendorTaxName(null);
                        } else {
                            vendor.setVendorTaxName(statement.getString(vendorTaxNameCol));
                        }
                        if (statement.isNull(vendorTaxIdCol)) {
                            vendor.setVendorTaxId(null);
                        } else {
                            vendor.setVendorTaxId(statement.getString(vendorTaxIdCol));
                        }
                        Recipient recipient = new Recipient();
                        recipient.setRecipientId(statement.getLong(recipientIdCol));
                        recipient.setRecipientBusinessId(statement.getLong(recipientBusinessIdCol));
                        recipient.setRecipientName(statement.getString(recipientNameCol));
                        recipient.setRecipientEmail(statement.getString(recipientEmailCol));
                        recipient.setRecipientPhone(statement.getString(recipientPhoneCol));
                        recipient.setRecipientAddressL1(statement.getString(recipientAddressL1Col));
                        recipient.setRecipientAddressL2(statement.getString(recipientAddressL2Col));
                        recipient.setDeliveryInstructions(statement.getString(deliveryInstructionsCol));
                        // The discount value text is converted to BigDecimal and the type text is
                        // parsed, then both go into a new Discount.
                        BigDecimal discountValue = DecimalConverter.toBigDecimal(statement.getString(discountValueCol));
                        DiscountType discountType = ConverterHolder.parseDiscountType(statement.getString(discountTypeCol));
                        Discount discount = new Discount(discountValue, discountType);
                        Signature signature;
                        // The Signature stays null only when all five of its columns are NULL; any
                        // single value causes all five to be read.
                        if (statement.isNull(signatureIdCol) && statement.isNull(signatureBusinessIdCol) && statement.isNull(signatureDataCol) && statement.isNull(makeAutoBoldCol) && statement.isNull(signatureCreatedAtCol)) {
                            signature = null;
                        } else {
                            long signatureId = statement.getLong(signatureIdCol);
                            long signatureBusinessId = statement.getLong(signatureBusinessIdCol);
                            byte[] signatureData = statement.getBlob(signatureDataCol);
                            boolean makeAutoBold = ((int) statement.getLong(makeAutoBoldCol)) != 0;
                            long signatureCreatedAt = statement.getLong(signatureCreatedAtCol);
                            signature = new Signature(signatureId, signatureBusinessId, signatureData, makeAutoBold, signatureCreatedAt);
                        }
                        Client client = new Client();
                        client.setClientId(statement.getLong(clientIdCol));
                        client.setClientBusinessId(statement.getLong(clientBusinessIdCol));
                        client.setClientName(statement.getString(clientNameCol));
                        client.setClientEmail(statement.getString(clientEmailCol));
                        client.setClientPhone(statement.getString(clientPhoneCol));
                        client.setClientAddressL1(statement.getString(clientAddressL1Col));
                        client.setClientAddressL2(statement.getString(clientAddressL2Col));
                        client.setClientDetail(statement.getString(clientDetailCol));
                        client.setClientTaxName(statement.getString(clientTaxNameCol));
                        client.setClientTaxId(statement.getString(clientTaxIdCol));
                        PurchaseOrder purchaseOrder = new PurchaseOrder();
                        purchaseOrder.setPurchaseOrderId(statement.getLong(purchaseOrderIdCol));
                        purchaseOrder.setItems(PageExporter.toItems(statement.getString(itemListCol)));
                        purchaseOrder.setSubTotalAmount(DecimalConverter.toBigDecimal(statement.getString(subtotalAmountCol)));
                        // The total amount is parsed from text into BigDecimal. This is the value
                        // the caller sees, while the database sorted on the stored column.
                        purchaseOrder.setTotalAmount(DecimalConverter.toBigDecimal(statement.getString(totalAmountCol)));
                        purchaseOrder.setTotalTaxAmount(DecimalConverter.toBigDecimal(statement.getString(totalTaxAmountCol)));
                        purchaseOrder.setTotalDiscountAmount(DecimalConverter.toBigDecimal(statement.getString(totalDiscountAmountCol)));
                        purchaseOrder.setTotalShippingAmount(DecimalConverter.toBigDecimal(statement.getString(totalShippingAmountCol)));
                        purchaseOrder.setTaxList(ListConverter.toTaxList(statement.getString(taxListCol)));
                        purchaseOrder.setNoteList(PageExporter.toNoteList(statement.getString(noteListCol)));
                        purchaseOrder.setTermsConditionsList(ListConverter.toTermsConditionsList(statement.getString(termsConditionsListCol)));
                        purchaseOrder.setPurchaseOrderStatus(PageExporter.toPurchaseOrderStatus(statement.getString(statusCol)));
                        purchaseOrder.setExportCount((int) statement.getLong(exportCountCol));
                        purchaseOrder.setAttachments(MiscHelper.toAttachments(statement.isNull(attachmentsCol) ? null : statement.getString(attachmentsCol)));
                        if (statement.isNull(uuidCol)) {
                            purchaseOrder.setUuid(null);
                        } else {
                            purchaseOrder.setUuid(statement.getString(uuidCol));
                        }
                        purchaseOrder.setArchived(((int) statement.getLong(isArchivedCol)) != 0);
                        purchaseOrder.setArchivedOn(statement.getLong(archivedOnCol));
                        purchaseOrder.setBusinessInfo(business);
                        purchaseOrder.setPurchaseOrderInfo(purchaseOrderInfo);
                        purchaseOrder.setVendorInfo(vendor);
                        purchaseOrder.setRecipientInfo(recipient);
                        purchaseOrder.setDiscount(discount);
                        purchaseOrder.setSignature(signature);
                        purchaseOrder.setClientInfo(client);
                        orders.add(purchaseOrder);
                    }
                    // Returns the orders in ascending total order once the finally has closed the
                    // statement.
                    return orders;
                } finally {
                    // Releases the statement on every exit from the try, including exceptions
                    // raised by the converters.
                    statement.close();
                }
            }
            // Lowest order number first: purchase_order_number ascending, the reverse of case 0.
            // There is again no secondary key, so rows sharing a number have no guaranteed
            // relative order.
            case 4: {
                long queryBusinessId = this.businessId;
                boolean queryArchived = this.archived;
                DatabaseConnection connection = (DatabaseConnection) obj;
                // The same WHERE clause as the other branches, with only the number sort.
                String sql = "SELECT * FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_status = ?) AND is_archived = ? ORDER BY purchase_order_number ASC";
                QueryStatement statement = connection.prepare(sql);
                try {
                    // Slot 1 takes the business id and restricts the rows to that business.
                    statement.bindLong(1, queryBusinessId);
                    // The status local decides both status placeholders: NULL twice for no filter,
                    // or its name() text twice.
                    PurchaseOrderStatus queryStatus = this.status;
                    String statusName;
                    if (queryStatus == null) {
                        statusName = null;
                    } else {
                        statusName = queryStatus.name();
                    }
                    if (statusName == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, statusName);
                    }
                    String statusName2;
                    if (queryStatus == null) {
                        statusName2 = null;
                    } else {
                        statusName2 = queryStatus.name();
                    }
                    if (statusName2 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, statusName2);
                    }
                    // archived false binds 0 and archived true binds 1; the filter compares the
                    // column for exact equality.
                    statement.bindLong(4, queryArchived ? 1 : 0);
                    // Indices are looked up once before the loop, so a per-row read is a
                    // positional access into the current row.
                    int purchaseOrderIdCol = CursorUtils.getColumnIndex(statement, "purchase_order_id");
                    int itemListCol = CursorUtils.getColumnIndex(statement, "item_list");
                    int subtotalAmountCol = CursorUtils.getColumnIndex(statement, "subtotal_amount");
                    int totalAmountCol = CursorUtils.getColumnIndex(statement, "total_amount");
                    int totalTaxAmountCol = CursorUtils.getColumnIndex(statement, "total_tax_amount");
                    int totalDiscountAmountCol = CursorUtils.getColumnIndex(statement, "total_discount_amount");
                    int totalShippingAmountCol = CursorUtils.getColumnIndex(statement, "total_shipping_amount");
                    int taxListCol = CursorUtils.getColumnIndex(statement, "tax_list");
                    int noteListCol = CursorUtils.getColumnIndex(statement, "note_list");
                    int termsConditionsListCol = CursorUtils.getColumnIndex(statement, "terms_conditions_list");
                    int statusCol = CursorUtils.getColumnIndex(statement, "purchase_order_status");
                    int exportCountCol = CursorUtils.getColumnIndex(statement, "export_count");
                    int attachmentsCol = CursorUtils.getColumnIndex(statement, "attachments");
                    int uuidCol = CursorUtils.getColumnIndex(statement, "uuid");
                    int isArchivedCol = CursorUtils.getColumnIndex(statement, "is_archived");
                    int archivedOnCol = CursorUtils.getColumnIndex(statement, "archived_on");
                    int businessIdCol = CursorUtils.getColumnIndex(statement, "business_id");
                    int businessNameCol = CursorUtils.getColumnIndex(statement, "business_name");
                    int businessEmailCol = CursorUtils.getColumnIndex(statement, "business_email");
                    int businessPhoneCol = CursorUtils.getColumnIndex(statement, "business_phone");
                    int businessAddressL1Col = CursorUtils.getColumnIndex(statement, "business_address_l1");
                    int businessAddressL2Col = CursorUtils.getColumnIndex(statement, "business_address_l2");
                    int businessWebsiteCol = CursorUtils.getColumnIndex(statement, "business_website");
                    int lastNumberCol = CursorUtils.getColumnIndex(statement, "last_purchase_order_number");
                    int businessLogoCol = CursorUtils.getColumnIndex(statement, "business_logo");
                    int isDefaultLogoCol = CursorUtils.getColumnIndex(statement, "is_default_logo");
                    int defaultDeliveryDaysCol = CursorUtils.getColumnIndex(statement, "default_delivery_days");
                    int templateCol = CursorUtils.getColumnIndex(statement, "template");
                    int completedStampCol = CursorUtils.getColumnIndex(statement, "completed_stamp_on_po");
                    int createdOnCol = CursorUtils.getColumnIndex(statement, "created_on");
                    int updatedOnCol = CursorUtils.getColumnIndex(statement, "updated_on");
                    int businessTaxNameCol = CursorUtils.getColumnIndex(statement, "business_tax_name");
                    int businessTaxIdCol = CursorUtils.getColumnIndex(statement, "business_tax_id");
                    int businessModeCol = CursorUtils.getColumnIndex(statement, "business_mode");
                    int currencyCountryCol = CursorUtils.getColumnIndex(statement, "currency_country");
                    int countryCodeCol = CursorUtils.getColumnIndex(statement, "country_code");
                    int currencyCodeCol = CursorUtils.getColumnIndex(statement, "currency_code");
                    int currencySymbolCol = CursorUtils.getColumnIndex(statement, "currency_symbol");
                    int currencyFormatCol = CursorUtils.getColumnIndex(statement, "currency_format");
                    int dateFormatCol = CursorUtils.getColumnIndex(statement, "date_format");
                    int decimalDigitsCol = CursorUtils.getColumnIndex(statement, "decimal_digits");
                    int dateFormatPatternCol = CursorUtils.getColumnIndex(statement, "date_format_pattern");
                    int currencyFormatPatternCol = CursorUtils.getColumnIndex(statement, "currency_format_pattern");
                    int languageCodeCol = CursorUtils.getColumnIndex(statement, "languageCode");
                    int languageNameCol = CursorUtils.getColumnIndex(statement, "languageName");
                    int numberCol = CursorUtils.getColumnIndex(statement, "purchase_order_number");
                    int orderDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_order_date");
                    int deliveryDaysCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_days");
                    int deliveryDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_date");
                    int orderCreatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_created_on");
                    int orderUpdatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_updated_on");
                    int titleCol = CursorUtils.getColumnIndex(statement, "purchase_order_title");
                    int titleForNumberCol = CursorUtils.getColumnIndex(statement, "purchase_order_title_for_number");
                    int vendorIdCol = CursorUtils.getColumnIndex(statement, "vendor_id");
                    int vendorBusinessIdCol = CursorUtils.getColumnIndex(statement, "vendor_business_id");
                    int vendorNameCol = CursorUtils.getColumnIndex(statement, "vendor_name");
                    int vendorEmailCol = CursorUtils.getColumnIndex(statement, "vendor_email");
                    int vendorPhoneCol = CursorUtils.getColumnIndex(statement, "vendor_phone");
                    int vendorAddressL1Col = CursorUtils.getColumnIndex(statement, "vendor_address_l1");
                    int vendorAddressL2Col = CursorUtils.getColumnIndex(statement, "vendor_address_l2");
                    int vendorDetailCol = CursorUtils.getColumnIndex(statement, "vendor_detail");
                    int vendorTaxNameCol = CursorUtils.getColumnIndex(statement, "vendor_tax_name");
                    int vendorTaxIdCol = CursorUtils.getColumnIndex(statement, "vendor_tax_id");
                    int recipientIdCol = CursorUtils.getColumnIndex(statement, "recipient_id");
                    int recipientBusinessIdCol = CursorUtils.getColumnIndex(statement, "recipient_business_id");
                    int recipientNameCol = CursorUtils.getColumnIndex(statement, "recipient_name");
                    int recipientEmailCol = CursorUtils.getColumnIndex(statement, "recipient_email");
                    int recipientPhoneCol = CursorUtils.getColumnIndex(statement, "recipient_phone");
                    int recipientAddressL1Col = CursorUtils.getColumnIndex(statement, "recipient_address_l1");
                    int recipientAddressL2Col = CursorUtils.getColumnIndex(statement, "recipient_address_l2");
                    int deliveryInstructionsCol = CursorUtils.getColumnIndex(statement, "delivery_instructions");
                    int discountValueCol = CursorUtils.getColumnIndex(statement, "discount_value");
                    int discountTypeCol = CursorUtils.getColumnIndex(statement, "discount_type");
                    int signatureIdCol = CursorUtils.getColumnIndex(statement, "signature_id");
                    int signatureBusinessIdCol = CursorUtils.getColumnIndex(statement, "signature_business_id");
                    int signatureDataCol = CursorUtils.getColumnIndex(statement, "signature_data");
                    int makeAutoBoldCol = CursorUtils.getColumnIndex(statement, "make_auto_bold");
                    int signatureCreatedAtCol = CursorUtils.getColumnIndex(statement, "created_at");
                    int clientIdCol = CursorUtils.getColumnIndex(statement, "client_id");
                    int clientBusinessIdCol = CursorUtils.getColumnIndex(statement, "client_business_id");
                    int clientNameCol = CursorUtils.getColumnIndex(statement, "client_name");
                    int clientEmailCol = CursorUtils.getColumnIndex(statement, "client_email");
                    int clientPhoneCol = CursorUtils.getColumnIndex(statement, "client_phone");
                    int clientAddressL1Col = CursorUtils.getColumnIndex(statement, "client_address_l1");
                    int clientAddressL2Col = CursorUtils.getColumnIndex(statement, "client_address_l2");
                    int clientDetailCol = CursorUtils.getColumnIndex(statement, "client_detail");
                    int clientTaxNameCol = CursorUtils.getColumnIndex(statement, "client_tax_name");
                    int clientTaxIdCol = CursorUtils.getColumnIndex(statement, "client_tax_id");
                    // Collects orders by ascending order number; empty if the business has no
                    // matching orders.
                    ArrayList<PurchaseOrder> orders = new ArrayList<>();
                    // Each iteration maps the row step has moved to; the loop ends when step
                    // returns false.
                    while (statement.step()) {
                        long businessId = statement.getLong(businessIdCol);
                        String businessName = statement.getString(businessNameCol);
                        String businessEmail = statement.getString(businessEmailCol);
                        String businessPhone = statement.getString(businessPhoneCol);
                        String businessAddressL1 = statement.getString(businessAddressL1Col);
                        String businessAddressL2 = statement.getString(businessAddressL2Col);
                        String businessWebsite = statement.getString(businessWebsiteCol);
                        String lastNumber = statement.getString(lastNumberCol);
                        byte[] logo = statement.isNull(businessLogoCol) ? null : statement.getBlob(businessLogoCol);
                        boolean isDefaultLogo = ((int) statement.getLong(isDefaultLogoCol)) != 0;
                        int defaultDeliveryDays = (int) statement.getLong(defaultDeliveryDaysCol);
                        String templateName = statement.getString(templateCol);
                        TemplateConverter templateConverter = this.converters.templateConverter;
                        Template template = TemplateConverter.toTemplate(templateName);
                        boolean completedStamp = ((int) statement.getLong(completedStampCol)) != 0;
                        long createdOn = statement.getLong(createdOnCol);
                        long updatedOn = statement.getLong(updatedOnCol);
                        String businessTaxName = statement.isNull(businessTaxNameCol) ? null : statement.getString(businessTaxNameCol);
                        String businessTaxId = statement.isNull(businessTaxIdCol) ? null : statement.getString(businessTaxIdCol);
                        BusinessMode businessMode = MiscHelper.parseBusinessMode(statement.getString(businessModeCol));
                        String currencyCountry = statement.getString(currencyCountryCol);
                        String countryCode = statement.getString(countryCodeCol);
                        String currencyCode = statement.getString(currencyCodeCol);
                        String currencySymbol = statement.getString(currencySymbolCol);
                        int currencyFormat = (int) statement.getLong(currencyFormatCol);
                        int dateFormat = (int) statement.getLong(dateFormatCol);
                        int decimalDigits = (int) statement.getLong(decimalDigitsCol);
                        String dateFormatPattern = statement.getString(dateFormatPatternCol);
                        String currencyFormatPattern = statement.getString(currencyFormatPatternCol);
                        CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                        String languageCode = statement.getString(languageCodeCol);
                        String languageName = statement.getString(languageNameCol);
                        LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                        Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastNumber, logo, isDefaultLogo, defaultDeliveryDays, template, completedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, businessMode);
                        // The order number is read as text and stored in PurchaseOrderInfo, and it
                        // is also the sort key of this branch.
                        String number = statement.getString(numberCol);
                        long orderDate = statement.getLong(orderDateCol);
                        int deliveryDays = (int) statement.getLong(deliveryDaysCol);
                        long deliveryDate = statement.getLong(deliveryDateCol);
                        long orderCreatedOn = statement.getLong(orderCreatedOnCol);
                        long orderUpdatedOn = statement.getLong(orderUpdatedOnCol);
                        String title = statement.getString(titleCol);
                        String titleForNumber = statement.getString(titleForNumberCol);
                        PurchaseOrderInfo purchaseOrderInfo = new PurchaseOrderInfo(number, orderDate, deliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, titleForNumber);
                        Vendor vendor = new Vendor();
                        vendor.setVendorId(statement.getLong(vendorIdCol));
                        vendor.setVendorBusinessId(statement.getLong(vendorBusinessIdCol));
                        vendor.setVendorName(statement.getString(vendorNameCol));
                        vendor.setVendorEmail(statement.getString(vendorEmailCol));
                        vendor.setVendorPhone(statement.getString(vendorPhoneCol));
                        vendor.setVendorAddressL1(statement.getString(vendorAddressL1Col));
                        vendor.setVendorAddressL2(statement.getString(vendorAddressL2Col));
                        vendor.setVendorDetail(statement.getString(vendorDetailCol));
                        if (statement.isNull(vendorTaxNameCol)) {
                            vendor.setVendorTaxName(null);
                        } else {
                            vendor.setVendorTaxName(statement.getString(vendorTaxNameCol));
                        }
                        if (statement.isNull(vendorTaxIdCol)) {
                            vendor.setVendorTaxId(null);
                        } else {
                            vendor.setVendorTaxId(statement.getString(vendorTaxIdCol));
                        }
                        Recipient recipient = new Recipient();
                        recipient.setRecipientId(statement.getLong(recipientIdCol));
                        recipient.setRecipientBusinessId(statement.getLong(recipientBusinessIdCol));
                        recipient.setRecipientName(statement.getString(recipientNameCol));
                        recipient.setRecipientEmail(statement.getString(recipientEmailCol));
                        recipient.setRecipientPhone(statement.getString(recipientPhoneCol));
                        recipient.setRecipientAddressL1(statement.getString(recipientAddressL1Col));
                        recipient.setRecipientAddressL2(statement.getString(recipientAddressL2Col));
                        recipient.setDeliveryInstructions(statement.getString(deliveryInstructionsCol));
                        BigDecimal discountValue = DecimalConverter.toBigDecimal(statement.getString(discountValueCol));
                        DiscountType discountType = ConverterHolder.parseDiscountType(statement.getString(discountTypeCol));
                        Discount discount = new Discount(discountValue, discountType);
                        Signature signature;
                        // An order gets a Signature as soon as at least one of the five signature
                        // columns is non-NULL.
                        if (statement.isNull(signatureIdCol) && statement.isNull(signatureBusinessIdCol) && statement.isNull(signatureDataCol) && statement.isNull(makeAutoBoldCol) && statement.isNull(signatureCreatedAtCol)) {
                            signature = null;
                        } else {
                            long signatureId = statement.getLong(signatureIdCol);
                            long signatureBusinessId = statement.getLong(signatureBusinessIdCol);
                            byte[] signatureData = statement.getBlob(signatureDataCol);
                            boolean makeAutoBold = ((int) statement.getLong(makeAutoBoldCol)) != 0;
                            long signatureCreatedAt = statement.getLong(signatureCreatedAtCol);
                            signature = new Signature(signatureId, signatureBusinessId, signatureData, makeAutoBold, signatureCreatedAt);
                        }
                        Client client = new Client();
                        client.setClientId(statement.getLong(clientIdCol));
                        client.setClientBusinessId(statement.getLong(clientBusinessIdCol));
                        client.setClientName(statement.getString(clientNameCol));
                        client.setClientEmail(statement.getString(clientEmailCol));
                        client.setClientPhone(statement.getString(clientPhoneCol));
                        client.setClientAddressL1(statement.getString(clientAddressL1Col));
                        client.setClientAddressL2(statement.getString(clientAddressL2Col));
                        client.setClientDetail(statement.getString(clientDetailCol));
                        client.setClientTaxName(statement.getString(clientTaxNameCol));
                        client.setClientTaxId(statement.getString(clientTaxIdCol));
                        PurchaseOrder purchaseOrder = new PurchaseOrder();
                        purchaseOrder.setPurchaseOrderId(statement.getLong(purchaseOrderIdCol));
                        purchaseOrder.setItems(PageExporter.toItems(statement.getString(itemListCol)));
                        purchaseOrder.setSubTotalAmount(DecimalConverter.toBigDecimal(statement.getString(subtotalAmountCol)));
                        purchaseOrder.setTotalAmount(DecimalConverter.toBigDecimal(statement.getString(totalAmountCol)));
                        purchaseOrder.setTotalTaxAmount(DecimalConverter.toBigDecimal(statement.getString(totalTaxAmountCol)));
                        purchaseOrder.setTotalDiscountAmount(DecimalConverter.toBigDecimal(statement.getString(totalDiscountAmountCol)));
                        purchaseOrder.setTotalShippingAmount(DecimalConverter.toBigDecimal(statement.getString(totalShippingAmountCol)));
                        purchaseOrder.setTaxList(ListConverter.toTaxList(statement.getString(taxListCol)));
                        purchaseOrder.setNoteList(PageExporter.toNoteList(statement.getString(noteListCol)));
                        purchaseOrder.setTermsConditionsList(ListConverter.toTermsConditionsList(statement.getString(termsConditionsListCol)));
                        purchaseOrder.setPurchaseOrderStatus(PageExporter.toPurchaseOrderStatus(statement.getString(statusCol)));
                        purchaseOrder.setExportCount((int) statement.getLong(exportCountCol));
                        // A NULL attachments column passes null into MiscHelper.toAttachments
                        // rather than calling getString on it.
                        purchaseOrder.setAttachments(MiscHelper.toAttachments(statement.isNull(attachmentsCol) ? null : statement.getString(attachmentsCol)));
                        if (statement.isNull(uuidCol)) {
                            purchaseOrder.setUuid(null);
                        } else {
                            purchaseOrder.setUuid(statement.getString(uuidCol));
                        }
                        // Nonzero means archived. Given the filter, this equals the archived field
                        // passed to the constructor.
                        purchaseOrder.setArchived(((int) statement.getLong(isArchivedCol)) != 0);
                        purchaseOrder.setArchivedOn(statement.getLong(archivedOnCol));
                        purchaseOrder.setBusinessInfo(business);
                        purchaseOrder.setPurchaseOrderInfo(purchaseOrderInfo);
                        purchaseOrder.setVendorInfo(vendor);
                        purchaseOrder.setRecipientInfo(recipient);
                        purchaseOrder.setDiscount(discount);
                        purchaseOrder.setSignature(signature);
                        purchaseOrder.setClientInfo(client);
                        orders.add(purchaseOrder);
                    }
                    // Returns the orders sorted by ascending number after the statement is closed.
                    return orders;
                } finally {
                    // Closes the statement on both normal and exceptional exits from this branch.
                    statement.close();
                }
            }
            // Reached by any variant not matched above, so 5, 100 or -1 all sort by total_amount
            // descending with id descending as the tie-break. Example: totals 20, 50, 50 with ids
            // 4, 2, 8 come back as (50, 8), (50, 2), (20, 4).
            default: {
                long queryBusinessId = this.businessId;
                boolean queryArchived = this.archived;
                DatabaseConnection connection = (DatabaseConnection) obj;
                // The same filter as every other branch, ordered by largest total and then highest
                // id.
                String sql = "SELECT * FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_status = ?) AND is_archived = ? ORDER BY total_amount DESC, purchase_order_id DESC";
                QueryStatement statement = connection.prepare(sql);
                try {
                    // The business id goes to slot 1, matching business_id=? in the SQL text.
                    statement.bindLong(1, queryBusinessId);
                    // Both status placeholders come from this local, so they always agree.
                    PurchaseOrderStatus queryStatus = this.status;
                    String statusName;
                    if (queryStatus == null) {
                        statusName = null;
                    } else {
                        statusName = queryStatus.name();
                    }
                    if (statusName == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, statusName);
                    }
                    String statusName2;
                    if (queryStatus == null) {
                        statusName2 = null;
                    } else {
                        statusName2 = queryStatus.name();
                    }
                    if (statusName2 == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, statusName2);
                    }
                    // The flag is bound as 1 or 0; only rows with that exact is_archived value are
                    // returned.
                    statement.bindLong(4, queryArchived ? 1 : 0);
                    // Names are resolved to indices once, here, before the first row is read.
                    int purchaseOrderIdCol = CursorUtils.getColumnIndex(statement, "purchase_order_id");
                    int itemListCol = CursorUtils.getColumnIndex(statement, "item_list");
                    int subtotalAmountCol = CursorUtils.getColumnIndex(statement, "subtotal_amount");
                    int totalAmountCol = CursorUtils.getColumnIndex(statement, "total_amount");
                    int totalTaxAmountCol = CursorUtils.getColumnIndex(statement, "total_tax_amount");
                    int totalDiscountAmountCol = CursorUtils.getColumnIndex(statement, "total_discount_amount");
                    int totalShippingAmountCol = CursorUtils.getColumnIndex(statement, "total_shipping_amount");
                    int taxListCol = CursorUtils.getColumnIndex(statement, "tax_list");
                    int noteListCol = CursorUtils.getColumnIndex(statement, "note_list");
                    int termsConditionsListCol = CursorUtils.getColumnIndex(statement, "terms_conditions_list");
                    int statusCol = CursorUtils.getColumnIndex(statement, "purchase_order_status");
                    int exportCountCol = CursorUtils.getColumnIndex(statement, "export_count");
                    int attachmentsCol = CursorUtils.getColumnIndex(statement, "attachments");
                    int uuidCol = CursorUtils.getColumnIndex(statement, "uuid");
                    int isArchivedCol = CursorUtils.getColumnIndex(statement, "is_archived");
                    int archivedOnCol = CursorUtils.getColumnIndex(statement, "archived_on");
                    int businessIdCol = CursorUtils.getColumnIndex(statement, "business_id");
                    int businessNameCol = CursorUtils.getColumnIndex(statement, "business_name");
                    int businessEmailCol = CursorUtils.getColumnIndex(statement, "business_email");
                    int businessPhoneCol = CursorUtils.getColumnIndex(statement, "business_phone");
                    int businessAddressL1Col = CursorUtils.getColumnIndex(statement, "business_address_l1");
                    int businessAddressL2Col = CursorUtils.getColumnIndex(statement, "business_address_l2");
                    int businessWebsiteCol = CursorUtils.getColumnIndex(statement, "business_website");
                    int lastNumberCol = CursorUtils.getColumnIndex(statement, "last_purchase_order_number");
                    int businessLogoCol = CursorUtils.getColumnIndex(statement, "business_logo");
                    int isDefaultLogoCol = CursorUtils.getColumnIndex(statement, "is_default_logo");
                    int defaultDeliveryDaysCol = CursorUtils.getColumnIndex(statement, "default_delivery_days");
                    int templateCol = CursorUtils.getColumnIndex(statement, "template");
                    int completedStampCol = CursorUtils.getColumnIndex(statement, "completed_stamp_on_po");
                    int createdOnCol = CursorUtils.getColumnIndex(statement, "created_on");
                    int updatedOnCol = CursorUtils.getColumnIndex(statement, "updated_on");
                    int businessTaxNameCol = CursorUtils.getColumnIndex(statement, "business_tax_name");
                    int businessTaxIdCol = CursorUtils.getColumnIndex(statement, "business_tax_id");
                    int businessModeCol = CursorUtils.getColumnIndex(statement, "business_mode");
                    int currencyCountryCol = CursorUtils.getColumnIndex(statement, "currency_country");
                    int countryCodeCol = CursorUtils.getColumnIndex(statement, "country_code");
                    int currencyCodeCol = CursorUtils.getColumnIndex(statement, "currency_code");
                    int currencySymbolCol = CursorUtils.getColumnIndex(statement, "currency_symbol");
                    int currencyFormatCol = CursorUtils.getColumnIndex(statement, "currency_format");
                    int dateFormatCol = CursorUtils.getColumnIndex(statement, "date_format");
                    int decimalDigitsCol = CursorUtils.getColumnIndex(statement, "decimal_digits");
                    int dateFormatPatternCol = CursorUtils.getColumnIndex(statement, "date_format_pattern");
                    int currencyFormatPatternCol = CursorUtils.getColumnIndex(statement, "currency_format_pattern");
                    int languageCodeCol = CursorUtils.getColumnIndex(statement, "languageCode");
                    int languageNameCol = CursorUtils.getColumnIndex(statement, "languageName");
                    int numberCol = CursorUtils.getColumnIndex(statement, "purchase_order_number");
                    int orderDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_order_date");
                    int deliveryDaysCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_days");
                    int deliveryDateCol = CursorUtils.getColumnIndex(statement, "purchase_order_delivery_date");
                    int orderCreatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_created_on");
                    int orderUpdatedOnCol = CursorUtils.getColumnIndex(statement, "purchase_order_updated_on");
                    int titleCol = CursorUtils.getColumnIndex(statement, "purchase_order_title");
                    int titleForNumberCol = CursorUtils.getColumnIndex(statement, "purchase_order_title_for_number");
                    int vendorIdCol = CursorUtils.getColumnIndex(statement, "vendor_id");
                    int vendorBusinessIdCol = CursorUtils.getColumnIndex(statement, "vendor_business_id");
                    int vendorNameCol = CursorUtils.getColumnIndex(statement, "vendor_name");
                    int vendorEmailCol = CursorUtils.getColumnIndex(statement, "vendor_email");
                    int vendorPhoneCol = CursorUtils.getColumnIndex(statement, "vendor_phone");
                    int vendorAddressL1Col = CursorUtils.getColumnIndex(statement, "vendor_address_l1");
                    int vendorAddressL2Col = CursorUtils.getColumnIndex(statement, "vendor_address_l2");
                    int vendorDetailCol = CursorUtils.getColumnIndex(statement, "vendor_detail");
                    int vendorTaxNameCol = CursorUtils.getColumnIndex(statement, "vendor_tax_name");
                    int vendorTaxIdCol = CursorUtils.getColumnIndex(statement, "vendor_tax_id");
                    int recipientIdCol = CursorUtils.getColumnIndex(statement, "recipient_id");
                    int recipientBusinessIdCol = CursorUtils.getColumnIndex(statement, "recipient_business_id");
                    int recipientNameCol = CursorUtils.getColumnIndex(statement, "recipient_name");
                    int recipientEmailCol = CursorUtils.getColumnIndex(statement, "recipient_email");
                    int recipientPhoneCol = CursorUtils.getColumnIndex(statement, "recipient_phone");
                    int recipientAddressL1Col = CursorUtils.getColumnIndex(statement, "recipient_address_l1");
                    int recipientAddressL2Col = CursorUtils.getColumnIndex(statement, "recipient_address_l2");
                    int deliveryInstructionsCol = CursorUtils.getColumnIndex(statement, "delivery_instructions");
                    int discountValueCol = CursorUtils.getColumnIndex(statement, "discount_value");
                    int discountTypeCol = CursorUtils.getColumnIndex(statement, "discount_type");
                    int signatureIdCol = CursorUtils.getColumnIndex(statement, "signature_id");
                    int signatureBusinessIdCol = CursorUtils.getColumnIndex(statement, "signature_business_id");
                    int signatureDataCol = CursorUtils.getColumnIndex(statement, "signature_data");
                    int makeAutoBoldCol = CursorUtils.getColumnIndex(statement, "make_auto_bold");
                    int signatureCreatedAtCol = CursorUtils.getColumnIndex(statement, "created_at");
                    int clientIdCol = CursorUtils.getColumnIndex(statement, "client_id");
                    int clientBusinessIdCol = CursorUtils.getColumnIndex(statement, "client_business_id");
                    int clientNameCol = CursorUtils.getColumnIndex(statement, "client_name");
                    int clientEmailCol = CursorUtils.getColumnIndex(statement, "client_email");
                    int clientPhoneCol = CursorUtils.getColumnIndex(statement, "client_phone");
                    int clientAddressL1Col = CursorUtils.getColumnIndex(statement, "client_address_l1");
                    int clientAddressL2Col = CursorUtils.getColumnIndex(statement, "client_address_l2");
                    int clientDetailCol = CursorUtils.getColumnIndex(statement, "client_detail");
                    int clientTaxNameCol = CursorUtils.getColumnIndex(statement, "client_tax_name");
                    int clientTaxIdCol = CursorUtils.getColumnIndex(statement, "client_tax_id");
                    // Holds the orders by descending total, with the higher id first among equal
                    // totals.
                    ArrayList<PurchaseOrder> orders = new ArrayList<>();
                    // The loop continues while step returns true and builds one order per row.
                    while (statement.step()) {
                        // The business_id of every row equals the bound id, so every order in this
                        // list shares the same business id.
                        long businessId = statement.getLong(businessIdCol);
                        String businessName = statement.getString(businessNameCol);
                        String businessEmail = statement.getString(businessEmailCol);
                        String businessPhone = statement.getString(businessPhoneCol);
                        String businessAddressL1 = statement.getString(businessAddressL1Col);
                        String businessAddressL2 = statement.getString(businessAddressL2Col);
                        String businessWebsite = statement.getString(businessWebsiteCol);
                        String lastNumber = statement.getString(lastNumberCol);
                        byte[] logo = statement.isNull(businessLogoCol) ? null : statement.getBlob(businessLogoCol);
                        boolean isDefaultLogo = ((int) statement.getLong(isDefaultLogoCol)) != 0;
                        int defaultDeliveryDays = (int) statement.getLong(defaultDeliveryDaysCol);
                        String templateName = statement.getString(templateCol);
                        TemplateConverter templateConverter = this.converters.templateConverter;
                        Template template = TemplateConverter.toTemplate(templateName);
                        boolean completedStamp = ((int) statement.getLong(completedStampCol)) != 0;
                        long createdOn = statement.getLong(createdOnCol);
                        long updatedOn = statement.getLong(updatedOnCol);
                        String businessTaxName = statement.isNull(businessTaxNameCol) ? null : statement.getString(businessTaxNameCol);
                        String businessTaxId = statement.isNull(businessTaxIdCol) ? null : statement.getString(businessTaxIdCol);
                        BusinessMode businessMode = MiscHelper.parseBusinessMode(statement.getString(businessModeCol));
                        String currencyCountry = statement.getString(currencyCountryCol);
                        String countryCode = statement.getString(countryCodeCol);
                        String currencyCode = statement.getString(currencyCodeCol);
                        String currencySymbol = statement.getString(currencySymbolCol);
                        int currencyFormat = (int) statement.getLong(currencyFormatCol);
                        int dateFormat = (int) statement.getLong(dateFormatCol);
                        int decimalDigits = (int) statement.getLong(decimalDigitsCol);
                        String dateFormatPattern = statement.getString(dateFormatPatternCol);
                        String currencyFormatPattern = statement.getString(currencyFormatPatternCol);
                        CurrencyInfo currencyInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                        String languageCode = statement.getString(languageCodeCol);
                        String languageName = statement.getString(languageNameCol);
                        LanguageInfo languageInfo = new LanguageInfo(languageCode, languageName);
                        // A new Business for this row, its arguments in constructor order.
                        Business business = new Business(businessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastNumber, logo, isDefaultLogo, defaultDeliveryDays, template, completedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, businessMode);
                        String number = statement.getString(numberCol);
                        long orderDate = statement.getLong(orderDateCol);
                        int deliveryDays = (int) statement.getLong(deliveryDaysCol);
                        long deliveryDate = statement.getLong(deliveryDateCol);
                        long orderCreatedOn = statement.getLong(orderCreatedOnCol);
                        long orderUpdatedOn = statement.getLong(orderUpdatedOnCol);
                        String title = statement.getString(titleCol);
                        String titleForNumber = statement.getString(titleForNumberCol);
                        PurchaseOrderInfo purchaseOrderInfo = new PurchaseOrderInfo(number, orderDate, deliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, titleForNumber);
                        Vendor vendor = new Vendor();
                        vendor.setVendorId(statement.getLong(vendorIdCol));
                        vendor.setVendorBusinessId(statement.getLong(vendorBusinessIdCol));
                        vendor.setVendorName(statement.getString(vendorNameCol));
                        vendor.setVendorEmail(statement.getString(vendorEmailCol));
                        vendor.setVendorPhone(statement.getString(vendorPhoneCol));
                        vendor.setVendorAddressL1(statement.getString(vendorAddressL1Col));
                        vendor.setVendorAddressL2(statement.getString(vendorAddressL2Col));
                        vendor.setVendorDetail(statement.getString(vendorDetailCol));
                        if (statement.isNull(vendorTaxNameCol)) {
                            vendor.setVendorTaxName(null);
                        } else {
                            vendor.setVendorTaxName(statement.getString(vendorTaxNameCol));
                        }
                        if (statement.isNull(vendorTaxIdCol)) {
                            vendor.setVendorTaxId(null);
                        } else {
                            vendor.setVendorTaxId(statement.getString(vendorTaxIdCol));
                        }
                        Recipient recipient = new Recipient();
                        recipient.setRecipientId(statement.getLong(recipientIdCol));
                        recipient.setRecipientBusinessId(statement.getLong(recipientBusinessIdCol));
                        recipient.setRecipientName(statement.getString(recipientNameCol));
                        recipient.setRecipientEmail(statement.getString(recipientEmailCol));
                        recipient.setRecipientPhone(statement.getString(recipientPhoneCol));
                        recipient.setRecipientAddressL1(statement.getString(recipientAddressL1Col));
                        recipient.setRecipientAddressL2(statement.getString(recipientAddressL2Col));
                        recipient.setDeliveryInstructions(statement.getString(deliveryInstructionsCol));
                        BigDecimal discountValue = DecimalConverter.toBigDecimal(statement.getString(discountValueCol));
                        DiscountType discountType = ConverterHolder.parseDiscountType(statement.getString(discountTypeCol));
                        Discount discount = new Discount(discountValue, discountType);
                        Signature signature;
                        // The Signature is left null only when all five signature columns are
                        // NULL.
                        if (statement.isNull(signatureIdCol) && statement.isNull(signatureBusinessIdCol) && statement.isNull(signatureDataCol) && statement.isNull(makeAutoBoldCol) && statement.isNull(signatureCreatedAtCol)) {
                            signature = null;
                        } else {
                            long signatureId = statement.getLong(signatureIdCol);
                            long signatureBusinessId = statement.getLong(signatureBusinessIdCol);
                            byte[] signatureData = statement.getBlob(signatureDataCol);
                            boolean makeAutoBold = ((int) statement.getLong(makeAutoBoldCol)) != 0;
                            long signatureCreatedAt = statement.getLong(signatureCreatedAtCol);
                            signature = new Signature(signatureId, signatureBusinessId, signatureData, makeAutoBold, signatureCreatedAt);
                        }
                        Client client = new Client();
                        client.setClientId(statement.getLong(clientIdCol));
                        client.setClientBusinessId(statement.getLong(clientBusinessIdCol));
                        client.setClientName(statement.getString(clientNameCol));
                        client.setClientEmail(statement.getString(clientEmailCol));
                        client.setClientPhone(statement.getString(clientPhoneCol));
                        client.setClientAddressL1(statement.getString(clientAddressL1Col));
                        client.setClientAddressL2(statement.getString(clientAddressL2Col));
                        client.setClientDetail(statement.getString(clientDetailCol));
                        client.setClientTaxName(statement.getString(clientTaxNameCol));
                        client.setClientTaxId(statement.getString(clientTaxIdCol));
                        PurchaseOrder purchaseOrder = new PurchaseOrder();
                        purchaseOrder.setPurchaseOrderId(statement.getLong(purchaseOrderIdCol));
                        purchaseOrder.setItems(PageExporter.toItems(statement.getString(itemListCol)));
                        purchaseOrder.setSubTotalAmount(DecimalConverter.toBigDecimal(statement.getString(subtotalAmountCol)));
                        // The stored total is parsed into BigDecimal; this is the column the SQL
                        // sorted on in descending order.
                        purchaseOrder.setTotalAmount(DecimalConverter.toBigDecimal(statement.getString(totalAmountCol)));
                        purchaseOrder.setTotalTaxAmount(DecimalConverter.toBigDecimal(statement.getString(totalTaxAmountCol)));
                        purchaseOrder.setTotalDiscountAmount(DecimalConverter.toBigDecimal(statement.getString(totalDiscountAmountCol)));
                        purchaseOrder.setTotalShippingAmount(DecimalConverter.toBigDecimal(statement.getString(totalShippingAmountCol)));
                        purchaseOrder.setTaxList(ListConverter.toTaxList(statement.getString(taxListCol)));
                        purchaseOrder.setNoteList(PageExporter.toNoteList(statement.getString(noteListCol)));
                        purchaseOrder.setTermsConditionsList(ListConverter.toTermsConditionsList(statement.getString(termsConditionsListCol)));
                        purchaseOrder.setPurchaseOrderStatus(PageExporter.toPurchaseOrderStatus(statement.getString(statusCol)));
                        purchaseOrder.setExportCount((int) statement.getLong(exportCountCol));
                        purchaseOrder.setAttachments(MiscHelper.toAttachments(statement.isNull(attachmentsCol) ? null : statement.getString(attachmentsCol)));
                        if (statement.isNull(uuidCol)) {
                            purchaseOrder.setUuid(null);
                        } else {
                            purchaseOrder.setUuid(statement.getString(uuidCol));
                        }
                        // Nonzero reads as archived, which matches the archive flag used to select
                        // the rows.
                        purchaseOrder.setArchived(((int) statement.getLong(isArchivedCol)) != 0);
                        purchaseOrder.setArchivedOn(statement.getLong(archivedOnCol));
                        purchaseOrder.setBusinessInfo(business);
                        purchaseOrder.setPurchaseOrderInfo(purchaseOrderInfo);
                        purchaseOrder.setVendorInfo(vendor);
                        purchaseOrder.setRecipientInfo(recipient);
                        purchaseOrder.setDiscount(discount);
                        purchaseOrder.setSignature(signature);
                        purchaseOrder.setClientInfo(client);
                        orders.add(purchaseOrder);
                    }
                    // Returns the orders by descending total; the finally closes the statement
                    // first.
                    return orders;
                } finally {
                    // Closes the statement whether the mapping completes or throws part way
                    // through the rows.
                    statement.close();
                }
            }
        }
    }
}
