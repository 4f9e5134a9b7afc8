/*
 * Answers three kinds of question about purchase orders from one SQL filter, chosen by queryType
 * when invoke receives a DatabaseConnection. Each branch prepares its statement, binds the
 * business id, the status name, the currency code and the optional date bounds to seven positional
 * parameters, reads the result, and closes the statement in a finally block. The list branch maps
 * every column of each row into nested Business, PurchaseOrderInfo, Vendor, Recipient, Discount,
 * Signature and Client objects through the converter helpers. Any Throwable, checked or not,
 * leaves invoke unchanged through sneakyThrow.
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

/* Runs the sum, count or list query over purchase orders filtered by business, status, currency and an optional date range. */
public final class PurchaseOrderQuery4 implements ActionFunction {
    /**
     * 0 returns the sum of total_amount as a Double or null, 1 returns the row count as an
     * Integer, and any other value returns an ArrayList of PurchaseOrder.
     */
    public final int queryType;

    public final ConverterHolder converterHolder;

    /**
     * Bound as parameter 1 in every branch, so only orders of this one business match.
     */
    public final long businessId;

    /**
     * Bound as text to parameter 3; only orders whose currency_code equals it exactly are counted,
     * summed or listed.
     */
    public final String currencyCode;

    /**
     * Inclusive lower bound on purchase_order_order_date; null removes the bound because it is
     * then bound as NULL to both parameter 4 and parameter 5.
     */
    public final Long fromDate;

    /**
     * Never bound directly: PageExporter.statusName turns it into the text compared with
     * purchase_order_status in parameter 2.
     */
    public final PurchaseOrderStatus status;

    /**
     * Inclusive upper bound on purchase_order_order_date, bound to parameters 6 and 7 the same way
     * fromDate uses 4 and 5; null leaves the range open at the top.
     */
    public final Long toDate;

    /**
     * Parameter order differs from field order, with queryType last, so callers must pass the two
     * Long bounds in from, to order.
     */
    public PurchaseOrderQuery4(long businessId, ConverterHolder converterHolder, PurchaseOrderStatus status, String currencyCode, Long fromDate, Long toDate, int queryType) {
        this.queryType = queryType;
        this.businessId = businessId;
        this.converterHolder = converterHolder;
        this.status = status;
        this.currencyCode = currencyCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try covers all three branches, so a failure while preparing, binding, stepping or
        // converting reaches the single catch below after the branch's finally has closed its
        // statement.
        try {
            // Each case returns from inside its own try, so there is no fall-through between
            // branches.
            switch (this.queryType) {
                case 0:
                    // obj must be a DatabaseConnection; any other type raises ClassCastException,
                    // which the outer catch rethrows.
                    DatabaseConnection db = (DatabaseConnection) obj;
                    // Each optional date appears twice because plain ? placeholders are numbered
                    // in order: the first copy feeds the IS NULL test, the second the comparison.
                    // With fromDate 1000 and toDate null, parameters 4 and 5 are 1000 and 6 and 7
                    // are NULL, so only orders dated 1000 or later pass.
                    SqliteStatement preparedStatement = db.prepare("SELECT SUM(total_amount) FROM purchase_orders WHERE business_id=? AND purchase_order_status=? AND currency_code=? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?)");
                    try {
                        // Binding positions start at 1, while result columns below are read from
                        // position 0.
                        preparedStatement.bindLong(1, this.businessId);
                        preparedStatement.bindText(2, PageExporter.statusName(this.status));
                        preparedStatement.bindText(3, this.currencyCode);
                        // Parameters 4 and 5 must both carry the same value; binding only one
                        // would turn the IS NULL test and the comparison against different inputs.
                        Long sumFrom = this.fromDate;
                        if (sumFrom == null) {
                            preparedStatement.bindNull(4);
                        } else {
                            preparedStatement.bindLong(4, sumFrom.longValue());
                        }
                        Long sumFrom2 = this.fromDate;
                        if (sumFrom2 == null) {
                            preparedStatement.bindNull(5);
                        } else {
                            preparedStatement.bindLong(5, sumFrom2.longValue());
                        }
                        Long sumTo = this.toDate;
                        if (sumTo == null) {
                            preparedStatement.bindNull(6);
                        } else {
                            preparedStatement.bindLong(6, sumTo.longValue());
                        }
                        Long sumTo2 = this.toDate;
                        if (sumTo2 == null) {
                            preparedStatement.bindNull(7);
                        } else {
                            preparedStatement.bindLong(7, sumTo2.longValue());
                        }
                        // SQL SUM over zero matching rows yields NULL rather than 0, so the isNull
                        // check keeps an empty selection from being reported as 0.0.
                        if (preparedStatement.step()) {
                            if (!preparedStatement.isNull(0)) {
                                return Double.valueOf(preparedStatement.getDouble(0));
                            }
                        }
                        // Reached when no row is produced or the sum is NULL, so callers must tell
                        // no matching orders apart from a zero total themselves.
                        return null;
                    } finally {
                        // Runs on every exit from this branch, including the returns above and any
                        // thrown exception.
                        preparedStatement.close();
                    }
                case 1:
                    DatabaseConnection db2 = (DatabaseConnection) obj;
                    // Same filter and binding order as the sum query; only the selected expression
                    // differs.
                    SqliteStatement preparedStatement2 = db2.prepare("SELECT COUNT(*) FROM purchase_orders WHERE business_id=? AND purchase_order_status =? AND currency_code=? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?)");
                    try {
                        preparedStatement2.bindLong(1, this.businessId);
                        preparedStatement2.bindText(2, PageExporter.statusName(this.status));
                        preparedStatement2.bindText(3, this.currencyCode);
                        // Null bounds are bound as NULL so the matching IS NULL test passes and
                        // the range stays open on that side.
                        Long countFrom = this.fromDate;
                        if (countFrom == null) {
                            preparedStatement2.bindNull(4);
                        } else {
                            preparedStatement2.bindLong(4, countFrom.longValue());
                        }
                        Long countFrom2 = this.fromDate;
                        if (countFrom2 == null) {
                            preparedStatement2.bindNull(5);
                        } else {
                            preparedStatement2.bindLong(5, countFrom2.longValue());
                        }
                        Long countTo = this.toDate;
                        if (countTo == null) {
                            preparedStatement2.bindNull(6);
                        } else {
                            preparedStatement2.bindLong(6, countTo.longValue());
                        }
                        Long countTo2 = this.toDate;
                        if (countTo2 == null) {
                            preparedStatement2.bindNull(7);
                        } else {
                            preparedStatement2.bindLong(7, countTo2.longValue());
                        }
                        // COUNT(*) always yields one row, so the 0 fallback only applies if step
                        // reports no row; the long is narrowed to int, which wraps above
                        // Integer.MAX_VALUE.
                        return Integer.valueOf(preparedStatement2.step() ? (int) preparedStatement2.getLong(0) : 0);
                    } finally {
                        preparedStatement2.close();
                    }
                default:
                    DatabaseConnection db3 = (DatabaseConnection) obj;
                    // SELECT * returns every stored column, so the code below finds each one by
                    // name instead of assuming a fixed position.
                    SqliteStatement preparedStatement3 = db3.prepare("SELECT * FROM purchase_orders WHERE business_id=? AND purchase_order_status=? AND currency_code=? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?)");
                    try {
                        preparedStatement3.bindLong(1, this.businessId);
                        preparedStatement3.bindText(2, PageExporter.statusName(this.status));
                        preparedStatement3.bindText(3, this.currencyCode);
                        Long listFrom = this.fromDate;
                        if (listFrom == null) {
                            preparedStatement3.bindNull(4);
                        } else {
                            preparedStatement3.bindLong(4, listFrom.longValue());
                        }
                        Long listFrom2 = this.fromDate;
                        if (listFrom2 == null) {
                            preparedStatement3.bindNull(5);
                        } else {
                            preparedStatement3.bindLong(5, listFrom2.longValue());
                        }
                        Long listTo = this.toDate;
                        if (listTo == null) {
                            preparedStatement3.bindNull(6);
                        } else {
                            preparedStatement3.bindLong(6, listTo.longValue());
                        }
                        Long listTo2 = this.toDate;
                        if (listTo2 == null) {
                            preparedStatement3.bindNull(7);
                        } else {
                            preparedStatement3.bindLong(7, listTo2.longValue());
                        }
                        // All column positions are looked up once before the loop, so each row is
                        // read by position without repeating name lookups.
                        int purchaseOrderIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_id");
                        int itemListIndex = CursorUtils.getColumnIndex(preparedStatement3, "item_list");
                        int subtotalAmountIndex = CursorUtils.getColumnIndex(preparedStatement3, "subtotal_amount");
                        int totalAmountIndex = CursorUtils.getColumnIndex(preparedStatement3, "total_amount");
                        int totalTaxAmountIndex = CursorUtils.getColumnIndex(preparedStatement3, "total_tax_amount");
                        int totalDiscountAmountIndex = CursorUtils.getColumnIndex(preparedStatement3, "total_discount_amount");
                        int totalShippingAmountIndex = CursorUtils.getColumnIndex(preparedStatement3, "total_shipping_amount");
                        int taxListIndex = CursorUtils.getColumnIndex(preparedStatement3, "tax_list");
                        int noteListIndex = CursorUtils.getColumnIndex(preparedStatement3, "note_list");
                        int termsConditionsListIndex = CursorUtils.getColumnIndex(preparedStatement3, "terms_conditions_list");
                        int purchaseOrderStatusIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_status");
                        int exportCountIndex = CursorUtils.getColumnIndex(preparedStatement3, "export_count");
                        int attachmentsIndex = CursorUtils.getColumnIndex(preparedStatement3, "attachments");
                        int uuidIndex = CursorUtils.getColumnIndex(preparedStatement3, "uuid");
                        int isArchivedIndex = CursorUtils.getColumnIndex(preparedStatement3, "is_archived");
                        int archivedOnIndex = CursorUtils.getColumnIndex(preparedStatement3, "archived_on");
                        int businessIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_id");
                        int businessNameIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_name");
                        int businessEmailIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_email");
                        int businessPhoneIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_phone");
                        int businessAddressL1Index = CursorUtils.getColumnIndex(preparedStatement3, "business_address_l1");
                        int businessAddressL2Index = CursorUtils.getColumnIndex(preparedStatement3, "business_address_l2");
                        int businessWebsiteIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_website");
                        int lastPurchaseOrderNumberIndex = CursorUtils.getColumnIndex(preparedStatement3, "last_purchase_order_number");
                        int businessLogoIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_logo");
                        int isDefaultLogoIndex = CursorUtils.getColumnIndex(preparedStatement3, "is_default_logo");
                        int defaultDeliveryDaysIndex = CursorUtils.getColumnIndex(preparedStatement3, "default_delivery_days");
                        int templateIndex = CursorUtils.getColumnIndex(preparedStatement3, "template");
                        int completedStampIndex = CursorUtils.getColumnIndex(preparedStatement3, "completed_stamp_on_po");
                        int createdOnIndex = CursorUtils.getColumnIndex(preparedStatement3, "created_on");
                        int updatedOnIndex = CursorUtils.getColumnIndex(preparedStatement3, "updated_on");
                        int businessTaxNameIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_tax_name");
                        int businessTaxIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_tax_id");
                        int businessModeIndex = CursorUtils.getColumnIndex(preparedStatement3, "business_mode");
                        int currencyCountryIndex = CursorUtils.getColumnIndex(preparedStatement3, "currency_country");
                        int countryCodeIndex = CursorUtils.getColumnIndex(preparedStatement3, "country_code");
                        int currencyCodeIndex = CursorUtils.getColumnIndex(preparedStatement3, "currency_code");
                        int currencySymbolIndex = CursorUtils.getColumnIndex(preparedStatement3, "currency_symbol");
                        int currencyFormatIndex = CursorUtils.getColumnIndex(preparedStatement3, "currency_format");
                        int dateFormatIndex = CursorUtils.getColumnIndex(preparedStatement3, "date_format");
                        int decimalDigitsIndex = CursorUtils.getColumnIndex(preparedStatement3, "decimal_digits");
                        int dateFormatPatternIndex = CursorUtils.getColumnIndex(preparedStatement3, "date_format_pattern");
                        int currencyFormatPatternIndex = CursorUtils.getColumnIndex(preparedStatement3, "currency_format_pattern");
                        // These two names are camelCase while every other column uses underscores;
                        // the lookup strings must match the table exactly.
                        int languageCodeIndex = CursorUtils.getColumnIndex(preparedStatement3, "languageCode");
                        int languageNameIndex = CursorUtils.getColumnIndex(preparedStatement3, "languageName");
                        int purchaseOrderNumberIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_number");
                        int orderDateIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_order_date");
                        int deliveryDaysIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_delivery_days");
                        int deliveryDateIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_delivery_date");
                        int orderCreatedOnIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_created_on");
                        int orderUpdatedOnIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_updated_on");
                        int titleIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_title");
                        int titleForNumberIndex = CursorUtils.getColumnIndex(preparedStatement3, "purchase_order_title_for_number");
                        int vendorIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "vendor_id");
                        int vendorBusinessIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "vendor_business_id");
                        int vendorNameIndex = CursorUtils.getColumnIndex(preparedStatement3, "vendor_name");
                        int vendorEmailIndex = CursorUtils.getColumnIndex(preparedStatement3, "vendor_email");
                        int vendorPhoneIndex = CursorUtils.getColumnIndex(preparedStatement3, "vendor_phone");
                        int vendorAddressL1Index = CursorUtils.getColumnIndex(preparedStatement3, "vendor_address_l1");
                        int vendorAddressL2Index = CursorUtils.getColumnIndex(preparedStatement3, "vendor_address_l2");
                        int vendorDetailIndex = CursorUtils.getColumnIndex(preparedStatement3, "vendor_detail");
                        int vendorTaxNameIndex = CursorUtils.getColumnIndex(preparedStatement3, "vendor_tax_name");
                        int vendorTaxIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "vendor_tax_id");
                        int recipientIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "recipient_id");
                        int recipientBusinessIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "recipient_business_id");
                        int recipientNameIndex = CursorUtils.getColumnIndex(preparedStatement3, "recipient_name");
                        int recipientEmailIndex = CursorUtils.getColumnIndex(preparedStatement3, "recipient_email");
                        int recipientPhoneIndex = CursorUtils.getColumnIndex(preparedStatement3, "recipient_phone");
                        int recipientAddressL1Index = CursorUtils.getColumnIndex(preparedStatement3, "recipient_address_l1");
                        int recipientAddressL2Index = CursorUtils.getColumnIndex(preparedStatement3, "recipient_address_l2");
                        int deliveryInstructionsIndex = CursorUtils.getColumnIndex(preparedStatement3, "delivery_instructions");
                        int discountValueIndex = CursorUtils.getColumnIndex(preparedStatement3, "discount_value");
                        int discountTypeIndex = CursorUtils.getColumnIndex(preparedStatement3, "discount_type");
                        int signatureIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "signature_id");
                        int signatureBusinessIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "signature_business_id");
                        int signatureDataIndex = CursorUtils.getColumnIndex(preparedStatement3, "signature_data");
                        int makeAutoBoldIndex = CursorUtils.getColumnIndex(preparedStatement3, "make_auto_bold");
                        int createdAtIndex = CursorUtils.getColumnIndex(preparedStatement3, "created_at");
                        int clientIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "client_id");
                        int clientBusinessIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "client_business_id");
                        int clientNameIndex = CursorUtils.getColumnIndex(preparedStatement3, "client_name");
                        int clientEmailIndex = CursorUtils.getColumnIndex(preparedStatement3, "client_email");
                        int clientPhoneIndex = CursorUtils.getColumnIndex(preparedStatement3, "client_phone");
                        int clientAddressL1Index = CursorUtils.getColumnIndex(preparedStatement3, "client_address_l1");
                        int clientAddressL2Index = CursorUtils.getColumnIndex(preparedStatement3, "client_address_l2");
                        int clientDetailIndex = CursorUtils.getColumnIndex(preparedStatement3, "client_detail");
                        int clientTaxNameIndex = CursorUtils.getColumnIndex(preparedStatement3, "client_tax_name");
                        int clientTaxIdIndex = CursorUtils.getColumnIndex(preparedStatement3, "client_tax_id");
                        // Collects one PurchaseOrder per matching row; when nothing matches the
                        // list is returned empty, never null.
                        ArrayList arrayList = new ArrayList();
                        // step advances to the next row and returns false after the last one,
                        // ending the loop.
                        while (preparedStatement3.step()) {
                            long rowBusinessId = preparedStatement3.getLong(businessIdIndex);
                            String businessName = preparedStatement3.getText(businessNameIndex);
                            String businessEmail = preparedStatement3.getText(businessEmailIndex);
                            String businessPhone = preparedStatement3.getText(businessPhoneIndex);
                            String businessAddressL1 = preparedStatement3.getText(businessAddressL1Index);
                            String businessAddressL2 = preparedStatement3.getText(businessAddressL2Index);
                            String businessWebsite = preparedStatement3.getText(businessWebsiteIndex);
                            String lastPurchaseOrderNumber = preparedStatement3.getText(lastPurchaseOrderNumberIndex);
                            // business_logo may be NULL; the check yields a null array instead of
                            // reading a blob from an absent value.
                            byte[] blob = preparedStatement3.isNull(businessLogoIndex) ? null : preparedStatement3.getBlob(businessLogoIndex);
                            // Integer columns used as flags: any non-zero value reads as true, 0
                            // as false.
                            boolean isDefaultLogo = ((int) preparedStatement3.getLong(isDefaultLogoIndex)) != 0;
                            int defaultDeliveryDays = (int) preparedStatement3.getLong(defaultDeliveryDaysIndex);
                            // The template is stored as text and rebuilt into a Template by
                            // TemplateConverter.parseTemplate.
                            Template template = TemplateConverter.parseTemplate(preparedStatement3.getText(templateIndex));
                            boolean completedStamp = ((int) preparedStatement3.getLong(completedStampIndex)) != 0;
                            long createdOn = preparedStatement3.getLong(createdOnIndex);
                            long updatedOn = preparedStatement3.getLong(updatedOnIndex);
                            // Only the tax name and tax id are NULL-checked here; the other
                            // business text columns are read with getText directly.
                            String businessTaxName = preparedStatement3.isNull(businessTaxNameIndex) ? null : preparedStatement3.getText(businessTaxNameIndex);
                            String businessTaxId = preparedStatement3.isNull(businessTaxIdIndex) ? null : preparedStatement3.getText(businessTaxIdIndex);
                            BusinessMode businessMode = MiscHelper.parseBusinessMode(preparedStatement3.getText(businessModeIndex));
                            // CurrencyInfo takes nine columns in a fixed order; the three integer
                            // settings are read as long and narrowed to int.
                            CurrencyInfo currencyInfo = new CurrencyInfo(preparedStatement3.getText(currencyCountryIndex), preparedStatement3.getText(countryCodeIndex), preparedStatement3.getText(currencyCodeIndex), preparedStatement3.getText(currencySymbolIndex), (int) preparedStatement3.getLong(currencyFormatIndex), (int) preparedStatement3.getLong(dateFormatIndex), (int) preparedStatement3.getLong(decimalDigitsIndex), preparedStatement3.getText(dateFormatPatternIndex), preparedStatement3.getText(currencyFormatPatternIndex));
                            LanguageInfo languageInfo = new LanguageInfo(preparedStatement3.getText(languageCodeIndex), preparedStatement3.getText(languageNameIndex));
                            // Argument order matters: the id, currency and language come first,
                            // then the text fields, logo, flags and timestamps, with the mode
                            // last.
                            Business business = new Business(rowBusinessId, currencyInfo, languageInfo, businessName, businessEmail, businessPhone, businessAddressL1, businessAddressL2, businessWebsite, lastPurchaseOrderNumber, blob, isDefaultLogo, defaultDeliveryDays, template, completedStamp, createdOn, updatedOn, businessTaxName, businessTaxId, businessMode);
                            String purchaseOrderNumber = preparedStatement3.getText(purchaseOrderNumberIndex);
                            long orderDate = preparedStatement3.getLong(orderDateIndex);
                            int deliveryDays = (int) preparedStatement3.getLong(deliveryDaysIndex);
                            long deliveryDate = preparedStatement3.getLong(deliveryDateIndex);
                            long orderCreatedOn = preparedStatement3.getLong(orderCreatedOnIndex);
                            long orderUpdatedOn = preparedStatement3.getLong(orderUpdatedOnIndex);
                            String title = preparedStatement3.getText(titleIndex);
                            // The order's own number, dates, delivery days and titles come from
                            // the purchase_order_* columns, kept apart from the business columns
                            // with the same kind of names.
                            PurchaseOrderInfo purchaseOrderInfo = new PurchaseOrderInfo(purchaseOrderNumber, orderDate, deliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, preparedStatement3.getText(titleForNumberIndex));
                            // Vendor, Recipient and Client are filled through setters on fresh
                            // instances rather than constructors.
                            Vendor vendor = new Vendor();
                            vendor.setVendorId(preparedStatement3.getLong(vendorIdIndex));
                            vendor.setVendorBusinessId(preparedStatement3.getLong(vendorBusinessIdIndex));
                            vendor.setVendorName(preparedStatement3.getText(vendorNameIndex));
                            vendor.setVendorEmail(preparedStatement3.getText(vendorEmailIndex));
                            vendor.setVendorPhone(preparedStatement3.getText(vendorPhoneIndex));
                            vendor.setVendorAddressL1(preparedStatement3.getText(vendorAddressL1Index));
                            vendor.setVendorAddressL2(preparedStatement3.getText(vendorAddressL2Index));
                            vendor.setVendorDetail(preparedStatement3.getText(vendorDetailIndex));
                            // A NULL vendor tax name or tax id is stored as null instead of being
                            // read as text.
                            if (preparedStatement3.isNull(vendorTaxNameIndex)) {
                                vendor.setVendorTaxName(null);
                            } else {
                                vendor.setVendorTaxName(preparedStatement3.getText(vendorTaxNameIndex));
                            }
                            if (preparedStatement3.isNull(vendorTaxIdIndex)) {
                                vendor.setVendorTaxId(null);
                            } else {
                                vendor.setVendorTaxId(preparedStatement3.getText(vendorTaxIdIndex));
                            }
                            Recipient recipient = new Recipient();
                            recipient.setRecipientId(preparedStatement3.getLong(recipientIdIndex));
                            recipient.setRecipientBusinessId(preparedStatement3.getLong(recipientBusinessIdIndex));
                            recipient.setRecipientName(preparedStatement3.getText(recipientNameIndex));
                            recipient.setRecipientEmail(preparedStatement3.getText(recipientEmailIndex));
                            recipient.setRecipientPhone(preparedStatement3.getText(recipientPhoneIndex));
                            recipient.setRecipientAddressL1(preparedStatement3.getText(recipientAddressL1Index));
                            recipient.setRecipientAddressL2(preparedStatement3.getText(recipientAddressL2Index));
                            recipient.setDeliveryInstructions(preparedStatement3.getText(deliveryInstructionsIndex));
                            // discount_value is stored as text; DecimalConverter turns it into a
                            // BigDecimal and discount_type is parsed separately before both form
                            // the Discount.
                            BigDecimal discountValue = DecimalConverter.toBigDecimal(preparedStatement3.getText(discountValueIndex));
                            DiscountType discountType = ConverterHolder.parseDiscountType(preparedStatement3.getText(discountTypeIndex));
                            Discount discount = new Discount(discountValue, discountType);
                            // The signature is null only when all five signature columns are NULL;
                            // if any one holds a value, a Signature is built from all five,
                            // reading make_auto_bold as a non-zero flag.
                            Signature signature = (preparedStatement3.isNull(signatureIdIndex) && preparedStatement3.isNull(signatureBusinessIdIndex) && preparedStatement3.isNull(signatureDataIndex) && preparedStatement3.isNull(makeAutoBoldIndex) && preparedStatement3.isNull(createdAtIndex)) ? null : new Signature(preparedStatement3.getLong(signatureIdIndex), preparedStatement3.getLong(signatureBusinessIdIndex), preparedStatement3.getBlob(signatureDataIndex), ((int) preparedStatement3.getLong(makeAutoBoldIndex)) != 0, preparedStatement3.getLong(createdAtIndex));
                            Client client = new Client();
                            client.setClientId(preparedStatement3.getLong(clientIdIndex));
                            client.setClientBusinessId(preparedStatement3.getLong(clientBusinessIdIndex));
                            client.setClientName(preparedStatement3.getText(clientNameIndex));
                            client.setClientEmail(preparedStatement3.getText(clientEmailIndex));
                            client.setClientPhone(preparedStatement3.getText(clientPhoneIndex));
                            client.setClientAddressL1(preparedStatement3.getText(clientAddressL1Index));
                            client.setClientAddressL2(preparedStatement3.getText(clientAddressL2Index));
                            client.setClientDetail(preparedStatement3.getText(clientDetailIndex));
                            // Unlike the vendor fields, the client tax name and tax id are read
                            // with getText without a NULL check.
                            client.setClientTaxName(preparedStatement3.getText(clientTaxNameIndex));
                            client.setClientTaxId(preparedStatement3.getText(clientTaxIdIndex));
                            PurchaseOrder purchaseOrder = new PurchaseOrder();
                            purchaseOrder.setPurchaseOrderId(preparedStatement3.getLong(purchaseOrderIdIndex));
                            // Items, taxes, notes and terms are stored as text columns and rebuilt
                            // into lists by the converter helpers.
                            purchaseOrder.setItems(PageExporter.parseItemList(preparedStatement3.getText(itemListIndex)));
                            // All five money columns are stored as text and turned into
                            // BigDecimal, so exact decimal digits are kept here, while the sum
                            // query reads total_amount through SQL SUM as a double.
                            purchaseOrder.setSubTotalAmount(DecimalConverter.toBigDecimal(preparedStatement3.getText(subtotalAmountIndex)));
                            purchaseOrder.setTotalAmount(DecimalConverter.toBigDecimal(preparedStatement3.getText(totalAmountIndex)));
                            purchaseOrder.setTotalTaxAmount(DecimalConverter.toBigDecimal(preparedStatement3.getText(totalTaxAmountIndex)));
                            purchaseOrder.setTotalDiscountAmount(DecimalConverter.toBigDecimal(preparedStatement3.getText(totalDiscountAmountIndex)));
                            purchaseOrder.setTotalShippingAmount(DecimalConverter.toBigDecimal(preparedStatement3.getText(totalShippingAmountIndex)));
                            purchaseOrder.setTaxList(ListConverter.parseTaxList(preparedStatement3.getText(taxListIndex)));
                            purchaseOrder.setNoteList(PageExporter.parseNoteList(preparedStatement3.getText(noteListIndex)));
                            purchaseOrder.setTermsConditionsList(ListConverter.parseTermsConditionsList(preparedStatement3.getText(termsConditionsListIndex)));
                            // parseStatus turns the stored text back into the enum that statusName
                            // produced for the filter parameter.
                            purchaseOrder.setPurchaseOrderStatus(PageExporter.parseStatus(preparedStatement3.getText(purchaseOrderStatusIndex)));
                            purchaseOrder.setExportCount((int) preparedStatement3.getLong(exportCountIndex));
                            // attachments may be NULL, in which case null is passed to the parser
                            // rather than text.
                            purchaseOrder.setAttachments(MiscHelper.parseAttachmentList(preparedStatement3.isNull(attachmentsIndex) ? null : preparedStatement3.getText(attachmentsIndex)));
                            if (preparedStatement3.isNull(uuidIndex)) {
                                purchaseOrder.setUuid(null);
                            } else {
                                purchaseOrder.setUuid(preparedStatement3.getText(uuidIndex));
                            }
                            // is_archived is a flag: non-zero means archived; archived_on is read
                            // as a long either way.
                            purchaseOrder.setArchived(((int) preparedStatement3.getLong(isArchivedIndex)) != 0);
                            purchaseOrder.setArchivedOn(preparedStatement3.getLong(archivedOnIndex));
                            // The nested objects built above are attached only after all row
                            // columns have been read.
                            purchaseOrder.setBusinessInfo(business);
                            purchaseOrder.setPurchaseOrderInfo(purchaseOrderInfo);
                            purchaseOrder.setVendorInfo(vendor);
                            purchaseOrder.setRecipientInfo(recipient);
                            purchaseOrder.setDiscount(discount);
                            purchaseOrder.setSignature(signature);
                            purchaseOrder.setClientInfo(client);
                            arrayList.add(purchaseOrder);
                        }
                        // Returned as a raw ArrayList of PurchaseOrder once step reports no more
                        // rows.
                        return arrayList;
                    } finally {
                        preparedStatement3.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws on its own, so this throw is never reached; it lets the catch end
            // invoke without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and removed at run time, and T is inferred as
        // RuntimeException at the call, so checked exceptions such as those from the statement
        // leave invoke without being declared or wrapped.
        throw (T) thrown;
    }
}
