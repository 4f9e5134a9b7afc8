/*
 * Runs one query that loads the purchase orders of a single business whose order date lies in a
 * range and whose currency code matches, and turns each row into a PurchaseOrder object graph. The
 * constructor fixes the filter values and the converter holder; invoke takes a database
 * connection, prepares the statement, binds six parameters, looks up every column index by name
 * and then steps through the rows. For each row it builds a Business with its CurrencyInfo and
 * LanguageInfo, a PurchaseOrderInfo, Vendor, Recipient, Discount, optional Signature and Client
 * from flat columns and attaches them to a new PurchaseOrder. The statement is closed in a finally
 * block whether the loop completes or a converter throws.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseOrderQuery3 implements ActionFunction {
    /**
     * Bound to the business_id placeholder; only rows whose business_id equals it are returned.
     */
    public final long businessId;

    /**
     * Inclusive lower bound on purchase_order_order_date, compared with the same units as the
     * stored column.
     */
    public final long fromDate;

    /**
     * Inclusive upper bound on purchase_order_order_date; with fromDate 1000 and toDate 2000, rows
     * dated 1000 and 2000 are kept and 2001 is dropped.
     */
    public final long toDate;

    /**
     * Matched with equality against currency_code, so orders in other currencies are excluded even
     * inside the date range.
     */
    public final String currencyCode;

    /**
     * Supplies the template converter used on the template column of each row.
     */
    public final ConverterHolder repository;

    /**
     * Only stores the filter values; nothing is queried until invoke runs.
     */
    public PurchaseOrderQuery3(long businessId, long fromDate, long toDate, String currencyCode,
            ConverterHolder repository) {
        this.businessId = businessId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.currencyCode = currencyCode;
        this.repository = repository;
    }

    /**
     * Returns a List of PurchaseOrder, one per matching row; the list is empty when no row
     * matches.
     */
    @Override
    public Object invoke(Object _connection) {
        // Throws ClassCastException if the argument is not a DatabaseConnection.
        final DatabaseConnection __db = (DatabaseConnection) _connection;
        // The statement has no ORDER BY, so the SQL does not fix the order of the returned list.
        final String _sql = "SELECT * FROM purchase_orders WHERE business_id=? AND (? IS NULL OR purchase_order_order_date >= ?) AND (? IS NULL OR purchase_order_order_date <= ?) AND currency_code=?";
        final SqliteStatement _stmt = __db.prepare(_sql);
        try {
            // Parameter indexes start at 1 and follow the order of the question marks in the SQL
            // text.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, businessId);
            _argIndex = 2;
            // fromDate is bound twice because its placeholder appears twice, once in the IS NULL
            // test and once in the comparison. A primitive long is always bound as a number, never
            // SQL NULL, so the IS NULL alternative cannot hold and the lower bound always filters.
            _stmt.bindLong(_argIndex, fromDate);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, fromDate);
            _argIndex = 4;
            // Same double binding as fromDate, for the IS NULL test and the upper-bound
            // comparison; the bound value is never NULL, so the upper bound always applies.
            _stmt.bindLong(_argIndex, toDate);
            _argIndex = 5;
            _stmt.bindLong(_argIndex, toDate);
            _argIndex = 6;
            _stmt.bindString(_argIndex, currencyCode);
            // Each column position is looked up by name once, before the loop, so every row reads
            // by position and the code does not depend on the column order produced by SELECT *.
            final int _columnIndexOfPurchaseOrderId = CursorUtils.columnIndex(_stmt, "purchase_order_id");
            final int _columnIndexOfItemList = CursorUtils.columnIndex(_stmt, "item_list");
            final int _columnIndexOfSubTotalAmount = CursorUtils.columnIndex(_stmt, "subtotal_amount");
            final int _columnIndexOfTotalAmount = CursorUtils.columnIndex(_stmt, "total_amount");
            final int _columnIndexOfTotalTaxAmount = CursorUtils.columnIndex(_stmt, "total_tax_amount");
            final int _columnIndexOfTotalDiscountAmount = CursorUtils.columnIndex(_stmt, "total_discount_amount");
            final int _columnIndexOfTotalShippingAmount = CursorUtils.columnIndex(_stmt, "total_shipping_amount");
            final int _columnIndexOfTaxList = CursorUtils.columnIndex(_stmt, "tax_list");
            final int _columnIndexOfNoteList = CursorUtils.columnIndex(_stmt, "note_list");
            final int _columnIndexOfTermsConditionsList = CursorUtils.columnIndex(_stmt, "terms_conditions_list");
            final int _columnIndexOfPurchaseOrderStatus = CursorUtils.columnIndex(_stmt, "purchase_order_status");
            final int _columnIndexOfExportCount = CursorUtils.columnIndex(_stmt, "export_count");
            final int _columnIndexOfAttachments = CursorUtils.columnIndex(_stmt, "attachments");
            final int _columnIndexOfUuid = CursorUtils.columnIndex(_stmt, "uuid");
            final int _columnIndexOfIsArchived = CursorUtils.columnIndex(_stmt, "is_archived");
            final int _columnIndexOfArchivedOn = CursorUtils.columnIndex(_stmt, "archived_on");
            final int _columnIndexOfBusinessId = CursorUtils.columnIndex(_stmt, "business_id");
            final int _columnIndexOfBusinessName = CursorUtils.columnIndex(_stmt, "business_name");
            final int _columnIndexOfBusinessEmail = CursorUtils.columnIndex(_stmt, "business_email");
            final int _columnIndexOfBusinessPhone = CursorUtils.columnIndex(_stmt, "business_phone");
            final int _columnIndexOfBusinessAddressL1 = CursorUtils.columnIndex(_stmt, "business_address_l1");
            final int _columnIndexOfBusinessAddressL2 = CursorUtils.columnIndex(_stmt, "business_address_l2");
            final int _columnIndexOfBusinessWebsite = CursorUtils.columnIndex(_stmt, "business_website");
            final int _columnIndexOfLastPurchaseOrderNumber = CursorUtils.columnIndex(_stmt, "last_purchase_order_number");
            final int _columnIndexOfBusinessLogo = CursorUtils.columnIndex(_stmt, "business_logo");
            final int _columnIndexOfIsDefaultLogo = CursorUtils.columnIndex(_stmt, "is_default_logo");
            final int _columnIndexOfDefaultDeliveryDays = CursorUtils.columnIndex(_stmt, "default_delivery_days");
            final int _columnIndexOfTemplate = CursorUtils.columnIndex(_stmt, "template");
            final int _columnIndexOfCompletedStampOnPo = CursorUtils.columnIndex(_stmt, "completed_stamp_on_po");
            final int _columnIndexOfCreatedOn = CursorUtils.columnIndex(_stmt, "created_on");
            final int _columnIndexOfUpdatedOn = CursorUtils.columnIndex(_stmt, "updated_on");
            final int _columnIndexOfBusinessTaxName = CursorUtils.columnIndex(_stmt, "business_tax_name");
            final int _columnIndexOfBusinessTaxId = CursorUtils.columnIndex(_stmt, "business_tax_id");
            final int _columnIndexOfBusinessMode = CursorUtils.columnIndex(_stmt, "business_mode");
            final int _columnIndexOfCurrencyCountry = CursorUtils.columnIndex(_stmt, "currency_country");
            final int _columnIndexOfCountryCode = CursorUtils.columnIndex(_stmt, "country_code");
            final int _columnIndexOfCurrencyCode = CursorUtils.columnIndex(_stmt, "currency_code");
            final int _columnIndexOfCurrencySymbol = CursorUtils.columnIndex(_stmt, "currency_symbol");
            final int _columnIndexOfCurrencyFormat = CursorUtils.columnIndex(_stmt, "currency_format");
            final int _columnIndexOfDateFormat = CursorUtils.columnIndex(_stmt, "date_format");
            final int _columnIndexOfDecimalDigits = CursorUtils.columnIndex(_stmt, "decimal_digits");
            final int _columnIndexOfDateFormatPattern = CursorUtils.columnIndex(_stmt, "date_format_pattern");
            final int _columnIndexOfCurrencyFormatPattern = CursorUtils.columnIndex(_stmt, "currency_format_pattern");
            final int _columnIndexOfLanguageCode = CursorUtils.columnIndex(_stmt, "languageCode");
            final int _columnIndexOfLanguageName = CursorUtils.columnIndex(_stmt, "languageName");
            final int _columnIndexOfPurchaseOrderNumber = CursorUtils.columnIndex(_stmt, "purchase_order_number");
            final int _columnIndexOfPurchaseOrderOrderDate = CursorUtils.columnIndex(_stmt, "purchase_order_order_date");
            final int _columnIndexOfPurchaseOrderDeliveryDays = CursorUtils.columnIndex(_stmt, "purchase_order_delivery_days");
            final int _columnIndexOfPurchaseOrderDeliveryDate = CursorUtils.columnIndex(_stmt, "purchase_order_delivery_date");
            final int _columnIndexOfPurchaseOrderCreatedOn = CursorUtils.columnIndex(_stmt, "purchase_order_created_on");
            final int _columnIndexOfPurchaseOrderUpdatedOn = CursorUtils.columnIndex(_stmt, "purchase_order_updated_on");
            final int _columnIndexOfPurchaseOrderTitle = CursorUtils.columnIndex(_stmt, "purchase_order_title");
            final int _columnIndexOfPurchaseOrderTitleForNumber = CursorUtils.columnIndex(_stmt, "purchase_order_title_for_number");
            final int _columnIndexOfVendorId = CursorUtils.columnIndex(_stmt, "vendor_id");
            final int _columnIndexOfVendorBusinessId = CursorUtils.columnIndex(_stmt, "vendor_business_id");
            final int _columnIndexOfVendorName = CursorUtils.columnIndex(_stmt, "vendor_name");
            final int _columnIndexOfVendorEmail = CursorUtils.columnIndex(_stmt, "vendor_email");
            final int _columnIndexOfVendorPhone = CursorUtils.columnIndex(_stmt, "vendor_phone");
            final int _columnIndexOfVendorAddressL1 = CursorUtils.columnIndex(_stmt, "vendor_address_l1");
            final int _columnIndexOfVendorAddressL2 = CursorUtils.columnIndex(_stmt, "vendor_address_l2");
            final int _columnIndexOfVendorDetail = CursorUtils.columnIndex(_stmt, "vendor_detail");
            final int _columnIndexOfVendorTaxName = CursorUtils.columnIndex(_stmt, "vendor_tax_name");
            final int _columnIndexOfVendorTaxId = CursorUtils.columnIndex(_stmt, "vendor_tax_id");
            final int _columnIndexOfRecipientId = CursorUtils.columnIndex(_stmt, "recipient_id");
            final int _columnIndexOfRecipientBusinessId = CursorUtils.columnIndex(_stmt, "recipient_business_id");
            final int _columnIndexOfRecipientName = CursorUtils.columnIndex(_stmt, "recipient_name");
            final int _columnIndexOfRecipientEmail = CursorUtils.columnIndex(_stmt, "recipient_email");
            final int _columnIndexOfRecipientPhone = CursorUtils.columnIndex(_stmt, "recipient_phone");
            final int _columnIndexOfRecipientAddressL1 = CursorUtils.columnIndex(_stmt, "recipient_address_l1");
            final int _columnIndexOfRecipientAddressL2 = CursorUtils.columnIndex(_stmt, "recipient_address_l2");
            final int _columnIndexOfDeliveryInstructions = CursorUtils.columnIndex(_stmt, "delivery_instructions");
            final int _columnIndexOfDiscountValue = CursorUtils.columnIndex(_stmt, "discount_value");
            final int _columnIndexOfDiscountType = CursorUtils.columnIndex(_stmt, "discount_type");
            final int _columnIndexOfSignatureId = CursorUtils.columnIndex(_stmt, "signature_id");
            final int _columnIndexOfSignatureBusinessId = CursorUtils.columnIndex(_stmt, "signature_business_id");
            final int _columnIndexOfSignatureData = CursorUtils.columnIndex(_stmt, "signature_data");
            final int _columnIndexOfMakeAutoBold = CursorUtils.columnIndex(_stmt, "make_auto_bold");
            final int _columnIndexOfCreatedAt = CursorUtils.columnIndex(_stmt, "created_at");
            final int _columnIndexOfClientId = CursorUtils.columnIndex(_stmt, "client_id");
            final int _columnIndexOfClientBusinessId = CursorUtils.columnIndex(_stmt, "client_business_id");
            final int _columnIndexOfClientName = CursorUtils.columnIndex(_stmt, "client_name");
            final int _columnIndexOfClientEmail = CursorUtils.columnIndex(_stmt, "client_email");
            final int _columnIndexOfClientPhone = CursorUtils.columnIndex(_stmt, "client_phone");
            final int _columnIndexOfClientAddressL1 = CursorUtils.columnIndex(_stmt, "client_address_l1");
            final int _columnIndexOfClientAddressL2 = CursorUtils.columnIndex(_stmt, "client_address_l2");
            final int _columnIndexOfClientDetail = CursorUtils.columnIndex(_stmt, "client_detail");
            final int _columnIndexOfClientTaxName = CursorUtils.columnIndex(_stmt, "client_tax_name");
            final int _columnIndexOfClientTaxId = CursorUtils.columnIndex(_stmt, "client_tax_id");
            final List<PurchaseOrder> _result = new ArrayList<PurchaseOrder>();
            // Each step advances to the next row; the loop ends when step returns false after the
            // last row.
            while (_stmt.step()) {
                final Business _tmpBusiness;
                final long _tmpBusinessId;
                _tmpBusinessId = _stmt.getLong(_columnIndexOfBusinessId);
                final String _tmpBusinessName;
                _tmpBusinessName = _stmt.getString(_columnIndexOfBusinessName);
                final String _tmpBusinessEmail;
                _tmpBusinessEmail = _stmt.getString(_columnIndexOfBusinessEmail);
                final String _tmpBusinessPhone;
                _tmpBusinessPhone = _stmt.getString(_columnIndexOfBusinessPhone);
                final String _tmpBusinessAddressL1;
                _tmpBusinessAddressL1 = _stmt.getString(_columnIndexOfBusinessAddressL1);
                final String _tmpBusinessAddressL2;
                _tmpBusinessAddressL2 = _stmt.getString(_columnIndexOfBusinessAddressL2);
                final String _tmpBusinessWebsite;
                _tmpBusinessWebsite = _stmt.getString(_columnIndexOfBusinessWebsite);
                final String _tmpLastPurchaseOrderNumber;
                _tmpLastPurchaseOrderNumber = _stmt.getString(_columnIndexOfLastPurchaseOrderNumber);
                final byte[] _tmpBusinessLogo;
                // Only a handful of columns are tested with isNull before reading: the logo, the
                // business tax fields, the vendor tax fields, attachments and uuid. Those get a
                // Java null when the column is NULL.
                if (_stmt.isNull(_columnIndexOfBusinessLogo)) {
                    _tmpBusinessLogo = null;
                } else {
                    _tmpBusinessLogo = _stmt.getBlob(_columnIndexOfBusinessLogo);
                }
                final boolean _tmpIsDefaultLogo;
                // Booleans are stored as integers and any nonzero value counts as true, so 0 gives
                // false and 1 or 2 give true.
                final int _tmp;
                _tmp = (int) (_stmt.getLong(_columnIndexOfIsDefaultLogo));
                _tmpIsDefaultLogo = _tmp != 0;
                final int _tmpDefaultDeliveryDays;
                // The long is narrowed to int by a cast, which keeps only the low 32 bits, so a
                // stored 4294967297 would become 1.
                _tmpDefaultDeliveryDays = (int) (_stmt.getLong(_columnIndexOfDefaultDeliveryDays));
                final String _tmp_1;
                _tmp_1 = _stmt.getString(_columnIndexOfTemplate);
                final Template _tmpTemplate;
                // The template column is text that the repository's template converter turns into
                // a Template object.
                _tmpTemplate = repository.templateConverter.parse(_tmp_1);
                final boolean _tmpCompletedStampOnPo;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCompletedStampOnPo));
                _tmpCompletedStampOnPo = _tmp_2 != 0;
                final long _tmpCreatedOn;
                _tmpCreatedOn = _stmt.getLong(_columnIndexOfCreatedOn);
                final long _tmpUpdatedOn;
                _tmpUpdatedOn = _stmt.getLong(_columnIndexOfUpdatedOn);
                final String _tmpBusinessTaxName;
                if (_stmt.isNull(_columnIndexOfBusinessTaxName)) {
                    _tmpBusinessTaxName = null;
                } else {
                    _tmpBusinessTaxName = _stmt.getString(_columnIndexOfBusinessTaxName);
                }
                final String _tmpBusinessTaxId;
                if (_stmt.isNull(_columnIndexOfBusinessTaxId)) {
                    _tmpBusinessTaxId = null;
                } else {
                    _tmpBusinessTaxId = _stmt.getString(_columnIndexOfBusinessTaxId);
                }
                final BusinessMode _tmpBusinessMode;
                final String _tmp_3;
                _tmp_3 = _stmt.getString(_columnIndexOfBusinessMode);
                // The business mode is stored as text and parsed into the BusinessMode value by
                // the helper.
                _tmpBusinessMode = MiscHelper.parseBusinessMode(_tmp_3);
                final String _tmpCurrencyCountry;
                _tmpCurrencyCountry = _stmt.getString(_columnIndexOfCurrencyCountry);
                final String _tmpCountryCode;
                _tmpCountryCode = _stmt.getString(_columnIndexOfCountryCode);
                final String _tmpCurrencyCode;
                _tmpCurrencyCode = _stmt.getString(_columnIndexOfCurrencyCode);
                final String _tmpCurrencySymbol;
                _tmpCurrencySymbol = _stmt.getString(_columnIndexOfCurrencySymbol);
                final int _tmpCurrencyFormat;
                _tmpCurrencyFormat = (int) (_stmt.getLong(_columnIndexOfCurrencyFormat));
                final int _tmpDateFormat;
                _tmpDateFormat = (int) (_stmt.getLong(_columnIndexOfDateFormat));
                final int _tmpDecimalDigits;
                _tmpDecimalDigits = (int) (_stmt.getLong(_columnIndexOfDecimalDigits));
                final String _tmpDateFormatPattern;
                _tmpDateFormatPattern = _stmt.getString(_columnIndexOfDateFormatPattern);
                final String _tmpCurrencyFormatPattern;
                _tmpCurrencyFormatPattern = _stmt.getString(_columnIndexOfCurrencyFormatPattern);
                final CurrencyInfo _tmpCurrencyInfo;
                // CurrencyInfo takes its nine values in this exact constructor order; the
                // currency_code column read here is the one the WHERE clause already matched to
                // currencyCode.
                _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
                final LanguageInfo _tmpLanguageInfo;
                final String _tmpLanguageCode;
                _tmpLanguageCode = _stmt.getString(_columnIndexOfLanguageCode);
                final String _tmpLanguageName;
                _tmpLanguageName = _stmt.getString(_columnIndexOfLanguageName);
                // Language code and name come from columns named in camelCase, unlike the
                // snake_case names of the other columns.
                _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
                // Business is assembled from the values read above in this fixed argument order,
                // with the nested CurrencyInfo and LanguageInfo built first.
                _tmpBusiness = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessAddressL1,_tmpBusinessAddressL2,_tmpBusinessWebsite,_tmpLastPurchaseOrderNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDeliveryDays,_tmpTemplate,_tmpCompletedStampOnPo,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpBusinessMode);
                final PurchaseOrderInfo _tmpPurchaseOrderInfo;
                final String _tmpPurchaseOrderNumber;
                _tmpPurchaseOrderNumber = _stmt.getString(_columnIndexOfPurchaseOrderNumber);
                final long _tmpPurchaseOrderOrderDate;
                _tmpPurchaseOrderOrderDate = _stmt.getLong(_columnIndexOfPurchaseOrderOrderDate);
                final int _tmpPurchaseOrderDeliveryDays;
                _tmpPurchaseOrderDeliveryDays = (int) (_stmt.getLong(_columnIndexOfPurchaseOrderDeliveryDays));
                final long _tmpPurchaseOrderDeliveryDate;
                _tmpPurchaseOrderDeliveryDate = _stmt.getLong(_columnIndexOfPurchaseOrderDeliveryDate);
                final long _tmpPurchaseOrderCreatedOn;
                _tmpPurchaseOrderCreatedOn = _stmt.getLong(_columnIndexOfPurchaseOrderCreatedOn);
                final long _tmpPurchaseOrderUpdatedOn;
                _tmpPurchaseOrderUpdatedOn = _stmt.getLong(_columnIndexOfPurchaseOrderUpdatedOn);
                final String _tmpPurchaseOrderTitle;
                _tmpPurchaseOrderTitle = _stmt.getString(_columnIndexOfPurchaseOrderTitle);
                final String _tmpPurchaseOrderTitleForNumber;
                _tmpPurchaseOrderTitleForNumber = _stmt.getString(_columnIndexOfPurchaseOrderTitleForNumber);
                // Order number, dates, delivery days and titles are grouped into one
                // PurchaseOrderInfo through its constructor.
                _tmpPurchaseOrderInfo = new PurchaseOrderInfo(_tmpPurchaseOrderNumber,_tmpPurchaseOrderOrderDate,_tmpPurchaseOrderDeliveryDays,_tmpPurchaseOrderDeliveryDate,_tmpPurchaseOrderCreatedOn,_tmpPurchaseOrderUpdatedOn,_tmpPurchaseOrderTitle,_tmpPurchaseOrderTitleForNumber);
                final Vendor _tmpVendorInfo;
                // Vendor, Recipient and Client are built empty and filled through setters, one
                // column at a time, unlike Business which takes all values in its constructor.
                _tmpVendorInfo = new Vendor();
                final long _tmpVendorId;
                _tmpVendorId = _stmt.getLong(_columnIndexOfVendorId);
                _tmpVendorInfo.setVendorId(_tmpVendorId);
                final long _tmpVendorBusinessId;
                _tmpVendorBusinessId = _stmt.getLong(_columnIndexOfVendorBusinessId);
                _tmpVendorInfo.setVendorBusinessId(_tmpVendorBusinessId);
                final String _tmpVendorName;
                _tmpVendorName = _stmt.getString(_columnIndexOfVendorName);
                _tmpVendorInfo.setVendorName(_tmpVendorName);
                final String _tmpVendorEmail;
                _tmpVendorEmail = _stmt.getString(_columnIndexOfVendorEmail);
                _tmpVendorInfo.setVendorEmail(_tmpVendorEmail);
                final String _tmpVendorPhone;
                _tmpVendorPhone = _stmt.getString(_columnIndexOfVendorPhone);
                _tmpVendorInfo.setVendorPhone(_tmpVendorPhone);
                final String _tmpVendorAddressL1;
                _tmpVendorAddressL1 = _stmt.getString(_columnIndexOfVendorAddressL1);
                _tmpVendorInfo.setVendorAddressL1(_tmpVendorAddressL1);
                final String _tmpVendorAddressL2;
                _tmpVendorAddressL2 = _stmt.getString(_columnIndexOfVendorAddressL2);
                _tmpVendorInfo.setVendorAddressL2(_tmpVendorAddressL2);
                final String _tmpVendorDetail;
                _tmpVendorDetail = _stmt.getString(_columnIndexOfVendorDetail);
                _tmpVendorInfo.setVendorDetail(_tmpVendorDetail);
                final String _tmpVendorTaxName;
                // Vendor tax name and tax id are the only vendor fields checked for NULL before
                // reading.
                if (_stmt.isNull(_columnIndexOfVendorTaxName)) {
                    _tmpVendorTaxName = null;
                }
                else {
                    _tmpVendorTaxName = _stmt.getString(_columnIndexOfVendorTaxName);
                }
                _tmpVendorInfo.setVendorTaxName(_tmpVendorTaxName);
                final String _tmpVendorTaxId;
                if (_stmt.isNull(_columnIndexOfVendorTaxId)) {
                    _tmpVendorTaxId = null;
                }
                else {
                    _tmpVendorTaxId = _stmt.getString(_columnIndexOfVendorTaxId);
                }
                _tmpVendorInfo.setVendorTaxId(_tmpVendorTaxId);
                final Recipient _tmpRecipientInfo;
                // Delivery instructions are stored on the Recipient even though they come from
                // their own column.
                _tmpRecipientInfo = new Recipient();
                final long _tmpRecipientId;
                _tmpRecipientId = _stmt.getLong(_columnIndexOfRecipientId);
                _tmpRecipientInfo.setRecipientId(_tmpRecipientId);
                final long _tmpRecipientBusinessId;
                _tmpRecipientBusinessId = _stmt.getLong(_columnIndexOfRecipientBusinessId);
                _tmpRecipientInfo.setRecipientBusinessId(_tmpRecipientBusinessId);
                final String _tmpRecipientName;
                _tmpRecipientName = _stmt.getString(_columnIndexOfRecipientName);
                _tmpRecipientInfo.setRecipientName(_tmpRecipientName);
                final String _tmpRecipientEmail;
                _tmpRecipientEmail = _stmt.getString(_columnIndexOfRecipientEmail);
                _tmpRecipientInfo.setRecipientEmail(_tmpRecipientEmail);
                final String _tmpRecipientPhone;
                _tmpRecipientPhone = _stmt.getString(_columnIndexOfRecipientPhone);
                _tmpRecipientInfo.setRecipientPhone(_tmpRecipientPhone);
                final String _tmpRecipientAddressL1;
                _tmpRecipientAddressL1 = _stmt.getString(_columnIndexOfRecipientAddressL1);
                _tmpRecipientInfo.setRecipientAddressL1(_tmpRecipientAddressL1);
                final String _tmpRecipientAddressL2;
                _tmpRecipientAddressL2 = _stmt.getString(_columnIndexOfRecipientAddressL2);
                _tmpRecipientInfo.setRecipientAddressL2(_tmpRecipientAddressL2);
                final String _tmpDeliveryInstructions;
                _tmpDeliveryInstructions = _stmt.getString(_columnIndexOfDeliveryInstructions);
                _tmpRecipientInfo.setDeliveryInstructions(_tmpDeliveryInstructions);
                final Discount _tmpDiscount;
                // The discount amount is stored as text and parsed to a decimal, and its type is
                // parsed by the static helper; both parsings run for every row.
                _tmpDiscount = new Discount(DecimalConverter.parseDecimal(_stmt.getString(_columnIndexOfDiscountValue)),ConverterHolder.parseDiscountType(_stmt.getString(_columnIndexOfDiscountType)));
                final Signature _tmpSignature;
                // The signature is null only when all five of its columns are NULL; if any one
                // holds a value, for example only created_at, a Signature is built and the other
                // four are read as stored.
                if (_stmt.isNull(_columnIndexOfSignatureId) && _stmt.isNull(_columnIndexOfSignatureBusinessId) && _stmt.isNull(_columnIndexOfSignatureData) && _stmt.isNull(_columnIndexOfMakeAutoBold) && _stmt.isNull(_columnIndexOfCreatedAt)) {
                    _tmpSignature = null;
                } else {
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_columnIndexOfSignatureId);
                    final long _tmpBusyId;
                    _tmpBusyId = _stmt.getLong(_columnIndexOfSignatureBusinessId);
                    final byte[] _tmpSignatureData;
                    _tmpSignatureData = _stmt.getBlob(_columnIndexOfSignatureData);
                    final boolean _tmpMakeAutoBold;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMakeAutoBold));
                    // Same integer-to-boolean rule as the other flags: any nonzero make_auto_bold
                    // value gives true.
                    _tmpMakeAutoBold = _tmp_4 != 0;
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                    _tmpSignature = new Signature(_tmpId,_tmpBusyId,_tmpSignatureData,_tmpMakeAutoBold,_tmpCreatedAt);
                }
                final Client _tmpClientInfo;
                // All client fields, including the tax fields, are read without a NULL check.
                _tmpClientInfo = new Client();
                final long _tmpClientId;
                _tmpClientId = _stmt.getLong(_columnIndexOfClientId);
                _tmpClientInfo.setClientId(_tmpClientId);
                final long _tmpClientBusinessId;
                _tmpClientBusinessId = _stmt.getLong(_columnIndexOfClientBusinessId);
                _tmpClientInfo.setClientBusinessId(_tmpClientBusinessId);
                final String _tmpClientName;
                _tmpClientName = _stmt.getString(_columnIndexOfClientName);
                _tmpClientInfo.setClientName(_tmpClientName);
                final String _tmpClientEmail;
                _tmpClientEmail = _stmt.getString(_columnIndexOfClientEmail);
                _tmpClientInfo.setClientEmail(_tmpClientEmail);
                final String _tmpClientPhone;
                _tmpClientPhone = _stmt.getString(_columnIndexOfClientPhone);
                _tmpClientInfo.setClientPhone(_tmpClientPhone);
                final String _tmpClientAddressL1;
                _tmpClientAddressL1 = _stmt.getString(_columnIndexOfClientAddressL1);
                _tmpClientInfo.setClientAddressL1(_tmpClientAddressL1);
                final String _tmpClientAddressL2;
                _tmpClientAddressL2 = _stmt.getString(_columnIndexOfClientAddressL2);
                _tmpClientInfo.setClientAddressL2(_tmpClientAddressL2);
                final String _tmpClientDetail;
                _tmpClientDetail = _stmt.getString(_columnIndexOfClientDetail);
                _tmpClientInfo.setClientDetail(_tmpClientDetail);
                final String _tmpClientTaxName;
                _tmpClientTaxName = _stmt.getString(_columnIndexOfClientTaxName);
                _tmpClientInfo.setClientTaxName(_tmpClientTaxName);
                final String _tmpClientTaxId;
                _tmpClientTaxId = _stmt.getString(_columnIndexOfClientTaxId);
                _tmpClientInfo.setClientTaxId(_tmpClientTaxId);
                final
                com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder _item;
                // The order itself is created empty and filled through setters; the nested objects
                // built above are attached at the end.
                _item = new com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder();
                final long _tmpPurchaseOrderId;
                _tmpPurchaseOrderId = _stmt.getLong(_columnIndexOfPurchaseOrderId);
                _item.setPurchaseOrderId(_tmpPurchaseOrderId);
                // The item list is stored as one text column and parsed into the list of items by
                // the helper.
                _item.setItems(PageExporter.parseItemList(_stmt.getString(_columnIndexOfItemList)));
                final java.math.BigDecimal _tmpSubTotalAmount;
                // Each money amount is stored as text and converted to BigDecimal, which avoids
                // the rounding errors of binary floating point.
                _tmpSubTotalAmount = DecimalConverter.parseDecimal(_stmt.getString(_columnIndexOfSubTotalAmount));
                _item.setSubTotalAmount(_tmpSubTotalAmount);
                final java.math.BigDecimal _tmpTotalAmount;
                _tmpTotalAmount = DecimalConverter.parseDecimal(_stmt.getString(_columnIndexOfTotalAmount));
                _item.setTotalAmount(_tmpTotalAmount);
                final java.math.BigDecimal _tmpTotalTaxAmount;
                _tmpTotalTaxAmount = DecimalConverter.parseDecimal(_stmt.getString(_columnIndexOfTotalTaxAmount));
                _item.setTotalTaxAmount(_tmpTotalTaxAmount);
                final java.math.BigDecimal _tmpTotalDiscountAmount;
                _tmpTotalDiscountAmount = DecimalConverter.parseDecimal(_stmt.getString(_columnIndexOfTotalDiscountAmount));
                _item.setTotalDiscountAmount(_tmpTotalDiscountAmount);
                final java.math.BigDecimal _tmpTotalShippingAmount;
                _tmpTotalShippingAmount = DecimalConverter.parseDecimal(_stmt.getString(_columnIndexOfTotalShippingAmount));
                _item.setTotalShippingAmount(_tmpTotalShippingAmount);
                // Tax, note and terms lists each come from a single text column parsed by its own
                // helper.
                _item.setTaxList(ListConverter.parseTaxList(_stmt.getString(_columnIndexOfTaxList)));
                _item.setNoteList(PageExporter.parseNoteList(_stmt.getString(_columnIndexOfNoteList)));
                _item.setTermsConditionsList(ListConverter.parseTermsConditionsList(_stmt.getString(_columnIndexOfTermsConditionsList)));
                // The status is stored as text and parsed into the order's status value.
                _item.setPurchaseOrderStatus(PageExporter.parseStatus(_stmt.getString(_columnIndexOfPurchaseOrderStatus)));
                final int _tmpExportCount;
                _tmpExportCount = (int) (_stmt.getLong(_columnIndexOfExportCount));
                _item.setExportCount(_tmpExportCount);
                final String _tmp_5;
                // Attachments may be NULL in the table; the helper then receives null.
                if (_stmt.isNull(_columnIndexOfAttachments)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _stmt.getString(_columnIndexOfAttachments);
                }
                _item.setAttachments(MiscHelper.parseAttachmentList(_tmp_5));
                final String _tmpUuid;
                if (_stmt.isNull(_columnIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _stmt.getString(_columnIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final boolean _tmpIsArchived;
                final int _tmp_6;
                _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsArchived));
                // Same integer-to-boolean rule: 0 means not archived, any other value means
                // archived.
                _tmpIsArchived = _tmp_6 != 0;
                _item.setArchived(_tmpIsArchived);
                final long _tmpArchivedOn;
                _tmpArchivedOn = _stmt.getLong(_columnIndexOfArchivedOn);
                _item.setArchivedOn(_tmpArchivedOn);
                // The nested objects are attached only after every column of the row has been
                // read, so a converter failure midway adds no partial order to the list.
                _item.setBusinessInfo(_tmpBusiness);
                _item.setPurchaseOrderInfo(_tmpPurchaseOrderInfo);
                _item.setVendorInfo(_tmpVendorInfo);
                _item.setRecipientInfo(_tmpRecipientInfo);
                _item.setDiscount(_tmpDiscount);
                _item.setSignature(_tmpSignature);
                _item.setClientInfo(_tmpClientInfo);
                // Rows that fail conversion stop the whole call; the list built so far is not
                // returned.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both normal return and exception, so the prepared statement is always
            // released.
            _stmt.close();
        }
    }
}
