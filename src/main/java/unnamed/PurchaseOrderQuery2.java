/*
 * Reads purchase orders for one business from the purchase_orders table and turns each row into a
 * PurchaseOrder object graph with business, currency, language, order-info, vendor, recipient,
 * discount, signature and client parts. The constructor fixes the business id and a query
 * selector. invoke takes an SQLiteConnection and uses the selector to choose between a
 * vendor-grouped list query and a single-row query for the latest updated order. Both paths bind
 * the business id, resolve every column position once, map rows with the same field-by-field
 * steps, and close the statement in a finally block. Text-encoded columns such as amounts, lists,
 * statuses and templates go to static parser helpers, and integer flags become booleans by
 * comparison with zero.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ActionFunction, so callers pass a connection to invoke and get back an Object. That
 * Object is either a List of PurchaseOrder or a single PurchaseOrder or null, depending on the
 * queryIndex chosen at construction, and callers must cast it accordingly.
 */
public final class PurchaseOrderQuery2 implements ActionFunction {
  /**
   * Chooses the query in invoke: 0 runs the vendor-grouped list query, and every other value,
   * negative ones included, falls to the default branch that returns at most one order.
   */
  public final  int queryIndex;

  /**
   * Bound to the only placeholder in either SQL string, so every row read has business_id equal to
   * this value; it is copied into a local before binding.
   */
  public final  long businessId;

  /**
   * Supplies templateConverter, which each mapped row reads into a local just before the template
   * column is parsed.
   */
  public final  ConverterHolder converters;

  /**
   * Stores the three values unchanged and runs no query, so the object can be built ahead of time
   * while the database work happens only when invoke is called.
   */
  public PurchaseOrderQuery2(final long businessId, final ConverterHolder converters,
      final int queryIndex) {
    this.queryIndex = queryIndex;
    this.businessId = businessId;
    this.converters = converters;
  }

  /**
   * Runs the grouped query and maps each result row into a new PurchaseOrder, returning an
   * ArrayList that is empty, not null, when the business has no orders. The parameter is typed
   * Object and cast to SQLiteConnection, so any other argument throws ClassCastException before
   * SQL runs.
   */
  private Object queryAll(final Object _connection) {
    final long _tmpBusinessId = businessId;
    final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
    // GROUP BY vendor_id collapses each vendor's orders into one row, and the groups are ordered
    // by each vendor's earliest purchase_order_order_date. Example: vendor 7 with orders dated 100
    // and 50 and vendor 9 with one dated 80 give two rows, vendor 7 first (minimum 50), then
    // vendor 9 (80). With SELECT *, the other columns of a row come from one of that vendor's
    // orders, so this is not a full listing; rows with a NULL vendor_id share one group.
    final String _sql = "SELECT * FROM purchase_orders WHERE business_id = ? GROUP BY vendor_id ORDER BY MIN(purchase_order_order_date)";
    // The statement is prepared before the try, so a failing prepare leaves nothing to close; once
    // it exists, the finally block releases it on every exit, including exceptions thrown by the
    // row parsers.
    final SQLiteStatement _stmt = _connection_1.prepare(_sql);
    try {
      // SQLite placeholders are numbered from 1, so index 1 targets the single ? in the WHERE
      // clause.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _tmpBusinessId);
      // Every column position is looked up by name once, before stepping, and reused for each row,
      // since positions depend on the result shape and not on the row. The names must match the
      // table's column names exactly.
      final int _columnIndexOfPurchaseOrderId = CursorUtils.getColumnIndex(_stmt, "purchase_order_id");
      final int _columnIndexOfItemList = CursorUtils.getColumnIndex(_stmt, "item_list");
      final int _columnIndexOfSubTotalAmount = CursorUtils.getColumnIndex(_stmt, "subtotal_amount");
      final int _columnIndexOfTotalAmount = CursorUtils.getColumnIndex(_stmt, "total_amount");
      final int _columnIndexOfTotalTaxAmount = CursorUtils.getColumnIndex(_stmt, "total_tax_amount");
      final int _columnIndexOfTotalDiscountAmount = CursorUtils.getColumnIndex(_stmt, "total_discount_amount");
      final int _columnIndexOfTotalShippingAmount = CursorUtils.getColumnIndex(_stmt, "total_shipping_amount");
      final int _columnIndexOfTaxList = CursorUtils.getColumnIndex(_stmt, "tax_list");
      final int _columnIndexOfNoteList = CursorUtils.getColumnIndex(_stmt, "note_list");
      final int _columnIndexOfTermsConditionsList = CursorUtils.getColumnIndex(_stmt, "terms_conditions_list");
      final int _columnIndexOfPurchaseOrderStatus = CursorUtils.getColumnIndex(_stmt, "purchase_order_status");
      final int _columnIndexOfExportCount = CursorUtils.getColumnIndex(_stmt, "export_count");
      final int _columnIndexOfAttachmentNameList = CursorUtils.getColumnIndex(_stmt, "attachments");
      final int _columnIndexOfUuid = CursorUtils.getColumnIndex(_stmt, "uuid");
      final int _columnIndexOfIsArchived = CursorUtils.getColumnIndex(_stmt, "is_archived");
      final int _columnIndexOfArchivedOn = CursorUtils.getColumnIndex(_stmt, "archived_on");
      // The business_id column feeds the id of the nested Business rather than a field of
      // PurchaseOrder itself; the business_ columns that follow fill the same Business.
      final int _columnIndexOfId = CursorUtils.getColumnIndex(_stmt, "business_id");
      final int _columnIndexOfName = CursorUtils.getColumnIndex(_stmt, "business_name");
      final int _columnIndexOfEmail = CursorUtils.getColumnIndex(_stmt, "business_email");
      final int _columnIndexOfPhone = CursorUtils.getColumnIndex(_stmt, "business_phone");
      final int _columnIndexOfAddressL1 = CursorUtils.getColumnIndex(_stmt, "business_address_l1");
      final int _columnIndexOfAddressL2 = CursorUtils.getColumnIndex(_stmt, "business_address_l2");
      final int _columnIndexOfWebsite = CursorUtils.getColumnIndex(_stmt, "business_website");
      final int _columnIndexOfLastPurchaseOrderNumber = CursorUtils.getColumnIndex(_stmt, "last_purchase_order_number");
      final int _columnIndexOfLogo = CursorUtils.getColumnIndex(_stmt, "business_logo");
      final int _columnIndexOfIsDefaultLogo = CursorUtils.getColumnIndex(_stmt, "is_default_logo");
      final int _columnIndexOfDefaultDeliveryDays = CursorUtils.getColumnIndex(_stmt, "default_delivery_days");
      final int _columnIndexOfTemplate = CursorUtils.getColumnIndex(_stmt, "template");
      final int _columnIndexOfCompletedStampOnPo = CursorUtils.getColumnIndex(_stmt, "completed_stamp_on_po");
      final int _columnIndexOfCreatedOn = CursorUtils.getColumnIndex(_stmt, "created_on");
      final int _columnIndexOfUpdatedOn = CursorUtils.getColumnIndex(_stmt, "updated_on");
      final int _columnIndexOfTaxName = CursorUtils.getColumnIndex(_stmt, "business_tax_name");
      final int _columnIndexOfTaxId = CursorUtils.getColumnIndex(_stmt, "business_tax_id");
      final int _columnIndexOfBusinessMode = CursorUtils.getColumnIndex(_stmt, "business_mode");
      final int _columnIndexOfCountry = CursorUtils.getColumnIndex(_stmt, "currency_country");
      final int _columnIndexOfCountryCode = CursorUtils.getColumnIndex(_stmt, "country_code");
      final int _columnIndexOfCurrencyCode = CursorUtils.getColumnIndex(_stmt, "currency_code");
      final int _columnIndexOfCurrencySymbol = CursorUtils.getColumnIndex(_stmt, "currency_symbol");
      final int _columnIndexOfCurrencyFormat = CursorUtils.getColumnIndex(_stmt, "currency_format");
      final int _columnIndexOfDateFormat = CursorUtils.getColumnIndex(_stmt, "date_format");
      final int _columnIndexOfDecimalDigits = CursorUtils.getColumnIndex(_stmt, "decimal_digits");
      final int _columnIndexOfDateFormatPattern = CursorUtils.getColumnIndex(_stmt, "date_format_pattern");
      final int _columnIndexOfCurrencyFormatPattern = CursorUtils.getColumnIndex(_stmt, "currency_format_pattern");
      // languageCode and languageName are camel-case column names, unlike the snake_case names
      // around them; together they fill the LanguageInfo passed into Business.
      final int _columnIndexOfLanguageCode = CursorUtils.getColumnIndex(_stmt, "languageCode");
      final int _columnIndexOfLanguageName = CursorUtils.getColumnIndex(_stmt, "languageName");
      final int _columnIndexOfPurchaseOrderNumber = CursorUtils.getColumnIndex(_stmt, "purchase_order_number");
      final int _columnIndexOfOrderDate = CursorUtils.getColumnIndex(_stmt, "purchase_order_order_date");
      final int _columnIndexOfDeliveryDays = CursorUtils.getColumnIndex(_stmt, "purchase_order_delivery_days");
      final int _columnIndexOfDeliveryDate = CursorUtils.getColumnIndex(_stmt, "purchase_order_delivery_date");
      final int _columnIndexOfPurchaseOrderCreatedOn = CursorUtils.getColumnIndex(_stmt, "purchase_order_created_on");
      final int _columnIndexOfPurchaseOrderUpdatedOn = CursorUtils.getColumnIndex(_stmt, "purchase_order_updated_on");
      final int _columnIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "purchase_order_title");
      final int _columnIndexOfTitleForNumber = CursorUtils.getColumnIndex(_stmt, "purchase_order_title_for_number");
      // Vendor, recipient, signature and client values all live as flat, prefixed columns of the
      // same purchase_orders row, so each nested object is rebuilt from this one row without
      // further queries.
      final int _columnIndexOfVendorId = CursorUtils.getColumnIndex(_stmt, "vendor_id");
      final int _columnIndexOfVendorBusinessId = CursorUtils.getColumnIndex(_stmt, "vendor_business_id");
      final int _columnIndexOfVendorName = CursorUtils.getColumnIndex(_stmt, "vendor_name");
      final int _columnIndexOfVendorEmail = CursorUtils.getColumnIndex(_stmt, "vendor_email");
      final int _columnIndexOfVendorPhone = CursorUtils.getColumnIndex(_stmt, "vendor_phone");
      final int _columnIndexOfVendorAddressL1 = CursorUtils.getColumnIndex(_stmt, "vendor_address_l1");
      final int _columnIndexOfVendorAddressL2 = CursorUtils.getColumnIndex(_stmt, "vendor_address_l2");
      final int _columnIndexOfVendorDetail = CursorUtils.getColumnIndex(_stmt, "vendor_detail");
      final int _columnIndexOfVendorTaxName = CursorUtils.getColumnIndex(_stmt, "vendor_tax_name");
      final int _columnIndexOfVendorTaxId = CursorUtils.getColumnIndex(_stmt, "vendor_tax_id");
      final int _columnIndexOfRecipientId = CursorUtils.getColumnIndex(_stmt, "recipient_id");
      final int _columnIndexOfRecipientBusinessId = CursorUtils.getColumnIndex(_stmt, "recipient_business_id");
      final int _columnIndexOfRecipientName = CursorUtils.getColumnIndex(_stmt, "recipient_name");
      final int _columnIndexOfRecipientEmail = CursorUtils.getColumnIndex(_stmt, "recipient_email");
      final int _columnIndexOfRecipientPhone = CursorUtils.getColumnIndex(_stmt, "recipient_phone");
      final int _columnIndexOfRecipientAddressL1 = CursorUtils.getColumnIndex(_stmt, "recipient_address_l1");
      final int _columnIndexOfRecipientAddressL2 = CursorUtils.getColumnIndex(_stmt, "recipient_address_l2");
      final int _columnIndexOfDeliveryInstructions = CursorUtils.getColumnIndex(_stmt, "delivery_instructions");
      // discount_value and discount_type are read as a pair and combined into one Discount per
      // row.
      final int _columnIndexOfDiscountValue = CursorUtils.getColumnIndex(_stmt, "discount_value");
      final int _columnIndexOfDiscountType = CursorUtils.getColumnIndex(_stmt, "discount_type");
      // The five signature positions are also used together for the all-NULL test that decides
      // whether a Signature is built at all.
      final int _columnIndexOfSignatureId = CursorUtils.getColumnIndex(_stmt, "signature_id");
      final int _columnIndexOfSignatureBusinessId = CursorUtils.getColumnIndex(_stmt, "signature_business_id");
      final int _columnIndexOfSignature = CursorUtils.getColumnIndex(_stmt, "signature_data");
      final int _columnIndexOfMakeAutoBold = CursorUtils.getColumnIndex(_stmt, "make_auto_bold");
      final int _columnIndexOfCreatedAt = CursorUtils.getColumnIndex(_stmt, "created_at");
      // The client columns make a third party object beside vendor and recipient, all taken from
      // this single row.
      final int _columnIndexOfClientId = CursorUtils.getColumnIndex(_stmt, "client_id");
      final int _columnIndexOfClientBusinessId = CursorUtils.getColumnIndex(_stmt, "client_business_id");
      final int _columnIndexOfClientName = CursorUtils.getColumnIndex(_stmt, "client_name");
      final int _columnIndexOfClientEmail = CursorUtils.getColumnIndex(_stmt, "client_email");
      final int _columnIndexOfClientPhone = CursorUtils.getColumnIndex(_stmt, "client_phone");
      final int _columnIndexOfClientAddressL1 = CursorUtils.getColumnIndex(_stmt, "client_address_l1");
      final int _columnIndexOfClientAddressL2 = CursorUtils.getColumnIndex(_stmt, "client_address_l2");
      final int _columnIndexOfClientDetail = CursorUtils.getColumnIndex(_stmt, "client_detail");
      final int _columnIndexOfClientTaxName = CursorUtils.getColumnIndex(_stmt, "client_tax_name");
      final int _columnIndexOfClientTaxId = CursorUtils.getColumnIndex(_stmt, "client_tax_id");
      // Collects one PurchaseOrder per grouped row in the order the SQL returns them, that is, by
      // ascending earliest order date per vendor.
      final List<PurchaseOrder> _result = new ArrayList<PurchaseOrder>();
      // step advances to the next row and returns false after the last one; each iteration builds
      // a fresh object graph, so no nested object is shared between list entries.
      while (_stmt.step()) {
        final PurchaseOrder _item;
        final Business _tmpBusiness;
        final CurrencyInfo _tmpCurrencyInfo;
        final String _tmpCountry;
        final String _tmpCountryCode;
        final String _tmpCurrencyCode;
        final String _tmpCurrencySymbol;
        final int _tmpCurrencyFormat;
        final int _tmpDateFormat;
        final int _tmpDecimalDigits;
        final String _tmpDateFormatPattern;
        final String _tmpCurrencyFormatPattern;
        final LanguageInfo _tmpLanguageInfo;
        final String _tmpLanguageCode;
        final String _tmpLanguageName;
        final long _tmpId;
        // The Business pieces are read first because its constructor also needs CurrencyInfo and
        // LanguageInfo, which are built just before it from the currency and language columns.
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final String _tmpName;
        _tmpName = _stmt.getText(_columnIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _stmt.getText(_columnIndexOfEmail);
        final String _tmpPhone;
        _tmpPhone = _stmt.getText(_columnIndexOfPhone);
        final String _tmpAddressL1;
        _tmpAddressL1 = _stmt.getText(_columnIndexOfAddressL1);
        final String _tmpAddressL2;
        _tmpAddressL2 = _stmt.getText(_columnIndexOfAddressL2);
        final String _tmpWebsite;
        _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
        final String _tmpLastPurchaseOrderNumber;
        _tmpLastPurchaseOrderNumber = _stmt.getText(_columnIndexOfLastPurchaseOrderNumber);
        final byte[] _tmpLogo;
        // The logo blob is checked for SQL NULL, so a business without a logo yields a null byte
        // array in Business.
        if (_stmt.isNull(_columnIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _stmt.getBlob(_columnIndexOfLogo);
        }
        final boolean _tmpIsDefaultLogo;
        final int _tmp;
        // Flags are stored as integers and become true for any nonzero value: 1 and 2 both give
        // true, and only 0 gives false. The long is narrowed to int first, so a stored 4294967296
        // (2^32) would narrow to 0 and read as false.
        _tmp = (int) (_stmt.getLong(_columnIndexOfIsDefaultLogo));
        _tmpIsDefaultLogo = _tmp != 0;
        final int _tmpDefaultDeliveryDays;
        // The (int) cast keeps only the low 32 bits of the stored long; values within int range,
        // such as 14 days, pass through unchanged, while 4294967301 would become 5.
        _tmpDefaultDeliveryDays = (int) (_stmt.getLong(_columnIndexOfDefaultDeliveryDays));
        final Template _tmp_1;
        final String _tmpValue;
        // The template is stored as text and converted into a Template by
        // TemplateConverter.parseTemplate; what that method does with null or unknown text decides
        // what Business receives.
        _tmpValue = _stmt.getText(_columnIndexOfTemplate);
        final TemplateConverter _converterTemplateConverter = converters.templateConverter;
        _tmp_1 = TemplateConverter.parseTemplate(_tmpValue);
        final boolean _tmpCompletedStampOnPo;
        final int _tmp_2;
        _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCompletedStampOnPo));
        _tmpCompletedStampOnPo = _tmp_2 != 0;
        final long _tmpCreatedOn;
        _tmpCreatedOn = _stmt.getLong(_columnIndexOfCreatedOn);
        final long _tmpUpdatedOn;
        _tmpUpdatedOn = _stmt.getLong(_columnIndexOfUpdatedOn);
        final String _tmpTaxName;
        // Business tax name and tax id are NULL-checked, so SQL NULL is mapped to a Java null
        // explicitly instead of going through getText.
        if (_stmt.isNull(_columnIndexOfTaxName)) {
          _tmpTaxName = null;
        } else {
          _tmpTaxName = _stmt.getText(_columnIndexOfTaxName);
        }
        final String _tmpTaxId;
        if (_stmt.isNull(_columnIndexOfTaxId)) {
          _tmpTaxId = null;
        } else {
          _tmpTaxId = _stmt.getText(_columnIndexOfTaxId);
        }
        final BusinessMode _tmpBusinessMode;
        final String _tmp_3;
        // The business mode is stored as text and mapped to a BusinessMode by
        // MiscHelper.parseBusinessMode.
        _tmp_3 = _stmt.getText(_columnIndexOfBusinessMode);
        _tmpBusinessMode = MiscHelper.parseBusinessMode(_tmp_3);
        _tmpCountry = _stmt.getText(_columnIndexOfCountry);
        _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode);
        _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
        _tmpCurrencySymbol = _stmt.getText(_columnIndexOfCurrencySymbol);
        // Currency format, date format and decimal digits are integer columns narrowed to int; the
        // two pattern columns beside them are read as text.
        _tmpCurrencyFormat = (int) (_stmt.getLong(_columnIndexOfCurrencyFormat));
        _tmpDateFormat = (int) (_stmt.getLong(_columnIndexOfDateFormat));
        _tmpDecimalDigits = (int) (_stmt.getLong(_columnIndexOfDecimalDigits));
        _tmpDateFormatPattern = _stmt.getText(_columnIndexOfDateFormatPattern);
        _tmpCurrencyFormatPattern = _stmt.getText(_columnIndexOfCurrencyFormatPattern);
        // Argument order must follow the CurrencyInfo constructor, not the column order; swapping,
        // say, the two format ints would still compile and silently mix them up.
        _tmpCurrencyInfo = new CurrencyInfo(_tmpCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
        _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode);
        _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
        _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
        // The constructor takes id, currency info and language info first, then the remaining
        // business columns; all twenty arguments are positional, so this order is the only link
        // between each column and its field.
        _tmpBusiness = new Business(_tmpId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpName,_tmpEmail,_tmpPhone,_tmpAddressL1,_tmpAddressL2,_tmpWebsite,_tmpLastPurchaseOrderNumber,_tmpLogo,_tmpIsDefaultLogo,_tmpDefaultDeliveryDays,_tmp_1,_tmpCompletedStampOnPo,_tmpCreatedOn,_tmpUpdatedOn,_tmpTaxName,_tmpTaxId,_tmpBusinessMode);
        final PurchaseOrderInfo _tmpPurchaseOrderInfo;
        final String _tmpPurchaseOrderNumber;
        _tmpPurchaseOrderNumber = _stmt.getText(_columnIndexOfPurchaseOrderNumber);
        final long _tmpOrderDate;
        // The order date is read as a raw long; it is the column the grouped query aggregates with
        // MIN to order the vendor groups.
        _tmpOrderDate = _stmt.getLong(_columnIndexOfOrderDate);
        final int _tmpDeliveryDays;
        _tmpDeliveryDays = (int) (_stmt.getLong(_columnIndexOfDeliveryDays));
        final long _tmpDeliveryDate;
        _tmpDeliveryDate = _stmt.getLong(_columnIndexOfDeliveryDate);
        final long _tmpPurchaseOrderCreatedOn;
        _tmpPurchaseOrderCreatedOn = _stmt.getLong(_columnIndexOfPurchaseOrderCreatedOn);
        final long _tmpPurchaseOrderUpdatedOn;
        _tmpPurchaseOrderUpdatedOn = _stmt.getLong(_columnIndexOfPurchaseOrderUpdatedOn);
        final String _tmpTitle;
        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
        final String _tmpTitleForNumber;
        _tmpTitleForNumber = _stmt.getText(_columnIndexOfTitleForNumber);
        // PurchaseOrderInfo is built from eight positional values: number, order date, delivery
        // days, delivery date, created, updated, title and title-for-number.
        _tmpPurchaseOrderInfo = new PurchaseOrderInfo(_tmpPurchaseOrderNumber,_tmpOrderDate,_tmpDeliveryDays,_tmpDeliveryDate,_tmpPurchaseOrderCreatedOn,_tmpPurchaseOrderUpdatedOn,_tmpTitle,_tmpTitleForNumber);
        final Vendor _tmpVendorInfo;
        // Vendor uses a no-argument constructor plus setters, so unlike Business its fields are
        // matched by setter name rather than by argument position.
        _tmpVendorInfo = new Vendor();
        _tmpVendorInfo.setVendorId(_stmt.getLong(_columnIndexOfVendorId));
        _tmpVendorInfo.setVendorBusinessId(_stmt.getLong(_columnIndexOfVendorBusinessId));
        _tmpVendorInfo.setVendorName(_stmt.getText(_columnIndexOfVendorName));
        _tmpVendorInfo.setVendorEmail(_stmt.getText(_columnIndexOfVendorEmail));
        _tmpVendorInfo.setVendorPhone(_stmt.getText(_columnIndexOfVendorPhone));
        _tmpVendorInfo.setVendorAddressL1(_stmt.getText(_columnIndexOfVendorAddressL1));
        _tmpVendorInfo.setVendorAddressL2(_stmt.getText(_columnIndexOfVendorAddressL2));
        _tmpVendorInfo.setVendorDetail(_stmt.getText(_columnIndexOfVendorDetail));
        // Only the two vendor tax columns get explicit NULL checks; the other vendor text columns
        // are passed straight from getText.
        if (_stmt.isNull(_columnIndexOfVendorTaxName)) {
          _tmpVendorInfo.setVendorTaxName(null);
        } else {
          _tmpVendorInfo.setVendorTaxName(_stmt.getText(_columnIndexOfVendorTaxName));
        }
        if (_stmt.isNull(_columnIndexOfVendorTaxId)) {
          _tmpVendorInfo.setVendorTaxId(null);
        } else {
          _tmpVendorInfo.setVendorTaxId(_stmt.getText(_columnIndexOfVendorTaxId));
        }
        final Recipient _tmpRecipientInfo;
        // Recipient is filled the same way as Vendor and also carries delivery_instructions; none
        // of its columns is NULL-checked here.
        _tmpRecipientInfo = new Recipient();
        _tmpRecipientInfo.setRecipientId(_stmt.getLong(_columnIndexOfRecipientId));
        _tmpRecipientInfo.setRecipientBusinessId(_stmt.getLong(_columnIndexOfRecipientBusinessId));
        _tmpRecipientInfo.setRecipientName(_stmt.getText(_columnIndexOfRecipientName));
        _tmpRecipientInfo.setRecipientEmail(_stmt.getText(_columnIndexOfRecipientEmail));
        _tmpRecipientInfo.setRecipientPhone(_stmt.getText(_columnIndexOfRecipientPhone));
        _tmpRecipientInfo.setRecipientAddressL1(_stmt.getText(_columnIndexOfRecipientAddressL1));
        _tmpRecipientInfo.setRecipientAddressL2(_stmt.getText(_columnIndexOfRecipientAddressL2));
        _tmpRecipientInfo.setDeliveryInstructions(_stmt.getText(_columnIndexOfDeliveryInstructions));
        final Discount _tmpDiscount;
        final BigDecimal _tmpValue_1;
        final String _tmp_4;
        // The discount value is stored as text and parsed to BigDecimal, then paired with the
        // DiscountType parsed from discount_type.
        _tmp_4 = _stmt.getText(_columnIndexOfDiscountValue);
        _tmpValue_1 = DecimalConverter.parseDecimal(_tmp_4);
        final DiscountType _tmp_5;
        final String _tmp_6;
        _tmp_6 = _stmt.getText(_columnIndexOfDiscountType);
        // parseDiscountType is called statically on ConverterHolder, not on the converters
        // instance passed to the constructor.
        _tmp_5 = ConverterHolder.parseDiscountType(_tmp_6);
        _tmpDiscount = new Discount(_tmpValue_1,_tmp_5);
        final Signature _tmpSignature;
        // No signature when every signature column is null
        if (((_stmt.isNull(_columnIndexOfSignatureId) && _stmt.isNull(_columnIndexOfSignatureBusinessId)) && _stmt.isNull(_columnIndexOfSignature)) && _stmt.isNull(_columnIndexOfMakeAutoBold) && _stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpSignature = null;
        } else {
          // The check is all-or-nothing: if even one of the five columns holds a value, for
          // example only signature_id = 3, this branch builds a Signature and reads the other four
          // columns as well.
          final long _tmpSignatureId;
          _tmpSignatureId = _stmt.getLong(_columnIndexOfSignatureId);
          final long _tmpSignatureBusinessId;
          _tmpSignatureBusinessId = _stmt.getLong(_columnIndexOfSignatureBusinessId);
          final byte[] _tmpSignature_1;
          _tmpSignature_1 = _stmt.getBlob(_columnIndexOfSignature);
          final boolean _tmpMakeAutoBold;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMakeAutoBold));
          _tmpMakeAutoBold = _tmp_7 != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          _tmpSignature = new Signature(_tmpSignatureId,_tmpSignatureBusinessId,_tmpSignature_1,_tmpMakeAutoBold,_tmpCreatedAt);
        }
        final Client _tmpClientInfo;
        // Client is filled entirely through setters; its tax name and tax id are read with getText
        // directly, without the NULL checks used for the business and vendor tax columns.
        _tmpClientInfo = new Client();
        _tmpClientInfo.setClientId(_stmt.getLong(_columnIndexOfClientId));
        _tmpClientInfo.setClientBusinessId(_stmt.getLong(_columnIndexOfClientBusinessId));
        _tmpClientInfo.setClientName(_stmt.getText(_columnIndexOfClientName));
        _tmpClientInfo.setClientEmail(_stmt.getText(_columnIndexOfClientEmail));
        _tmpClientInfo.setClientPhone(_stmt.getText(_columnIndexOfClientPhone));
        _tmpClientInfo.setClientAddressL1(_stmt.getText(_columnIndexOfClientAddressL1));
        _tmpClientInfo.setClientAddressL2(_stmt.getText(_columnIndexOfClientAddressL2));
        _tmpClientInfo.setClientDetail(_stmt.getText(_columnIndexOfClientDetail));
        _tmpClientInfo.setClientTaxName(_stmt.getText(_columnIndexOfClientTaxName));
        _tmpClientInfo.setClientTaxId(_stmt.getText(_columnIndexOfClientTaxId));
        // The PurchaseOrder itself is created only after all nested parts exist; it is then filled
        // column by column and finally linked to those parts.
        _item = new PurchaseOrder();
        _item.setPurchaseOrderId(_stmt.getLong(_columnIndexOfPurchaseOrderId));
        final String _tmp_8;
        _tmp_8 = _stmt.getText(_columnIndexOfItemList);
        // item_list and note_list are stored as text and expanded by PageExporter parsers, while
        // tax_list and terms_conditions_list go through ListConverter, so a change to one of these
        // column formats must be matched in the right helper.
        _item.setItems(PageExporter.parseItemList(_tmp_8));
        final BigDecimal _tmpSubTotalAmount;
        final String _tmp_9;
        _tmp_9 = _stmt.getText(_columnIndexOfSubTotalAmount);
        // Each of the five amount columns (subtotal, total, tax, discount, shipping) is read as
        // text and parsed with DecimalConverter.parseDecimal, the same helper used for the
        // discount value.
        _tmpSubTotalAmount = DecimalConverter.parseDecimal(_tmp_9);
        _item.setSubTotalAmount(_tmpSubTotalAmount);
        final BigDecimal _tmpTotalAmount;
        final String _tmp_10;
        _tmp_10 = _stmt.getText(_columnIndexOfTotalAmount);
        _tmpTotalAmount = DecimalConverter.parseDecimal(_tmp_10);
        _item.setTotalAmount(_tmpTotalAmount);
        final BigDecimal _tmpTotalTaxAmount;
        final String _tmp_11;
        _tmp_11 = _stmt.getText(_columnIndexOfTotalTaxAmount);
        _tmpTotalTaxAmount = DecimalConverter.parseDecimal(_tmp_11);
        _item.setTotalTaxAmount(_tmpTotalTaxAmount);
        final BigDecimal _tmpTotalDiscountAmount;
        final String _tmp_12;
        _tmp_12 = _stmt.getText(_columnIndexOfTotalDiscountAmount);
        _tmpTotalDiscountAmount = DecimalConverter.parseDecimal(_tmp_12);
        _item.setTotalDiscountAmount(_tmpTotalDiscountAmount);
        final BigDecimal _tmpTotalShippingAmount;
        final String _tmp_13;
        _tmp_13 = _stmt.getText(_columnIndexOfTotalShippingAmount);
        _tmpTotalShippingAmount = DecimalConverter.parseDecimal(_tmp_13);
        _item.setTotalShippingAmount(_tmpTotalShippingAmount);
        final String _tmp_14;
        _tmp_14 = _stmt.getText(_columnIndexOfTaxList);
        _item.setTaxList(ListConverter.parseTaxList(_tmp_14));
        final String _tmp_15;
        _tmp_15 = _stmt.getText(_columnIndexOfNoteList);
        _item.setNoteList(PageExporter.parseNoteList(_tmp_15));
        final String _tmp_16;
        _tmp_16 = _stmt.getText(_columnIndexOfTermsConditionsList);
        _item.setTermsConditionsList(ListConverter.parseTermsList(_tmp_16));
        final String _tmp_17;
        _tmp_17 = _stmt.getText(_columnIndexOfPurchaseOrderStatus);
        // The status text becomes the order's status through PageExporter.parseStatus.
        _item.setPurchaseOrderStatus(PageExporter.parseStatus(_tmp_17));
        final int _tmpExportCount;
        // Export count is narrowed from long to int like the other integer columns, keeping the
        // low 32 bits.
        _tmpExportCount = (int) (_stmt.getLong(_columnIndexOfExportCount));
        _item.setExportCount(_tmpExportCount);
        final String _tmp_18;
        // The attachment text is NULL-checked and null is passed on to
        // MiscHelper.parseAttachmentList, so that helper decides what an order without attachments
        // receives.
        if (_stmt.isNull(_columnIndexOfAttachmentNameList)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _stmt.getText(_columnIndexOfAttachmentNameList);
        }
        _item.setAttachments(MiscHelper.parseAttachmentList(_tmp_18));
        // A NULL uuid is set explicitly as null rather than skipped, so the field is assigned on
        // every row.
        if (_stmt.isNull(_columnIndexOfUuid)) {
          _item.setUuid(null);
        } else {
          _item.setUuid(_stmt.getText(_columnIndexOfUuid));
        }
        final boolean _tmpIsArchived;
        final int _tmp_19;
        // is_archived follows the zero/nonzero rule: 0 means not archived and any other integer
        // means archived; archived_on is read as a long whatever the flag says.
        _tmp_19 = (int) (_stmt.getLong(_columnIndexOfIsArchived));
        _tmpIsArchived = _tmp_19 != 0;
        _item.setArchived(_tmpIsArchived);
        final long _tmpArchivedOn;
        _tmpArchivedOn = _stmt.getLong(_columnIndexOfArchivedOn);
        _item.setArchivedOn(_tmpArchivedOn);
        // These seven setters attach the nested objects built above, after every column read, so
        // an exception thrown by any parser earlier leaves no partly linked order in the list.
        _item.setBusinessInfo(_tmpBusiness);
        _item.setPurchaseOrderInfo(_tmpPurchaseOrderInfo);
        _item.setVendorInfo(_tmpVendorInfo);
        _item.setRecipientInfo(_tmpRecipientInfo);
        _item.setDiscount(_tmpDiscount);
        _item.setSignature(_tmpSignature);
        _item.setClientInfo(_tmpClientInfo);
        // The order joins the result list only once it is fully populated.
        _result.add(_item);
      }
      // The return happens inside try, so finally closes the statement after the list is built and
      // before the caller receives it.
      return _result;
    } finally {
      // close runs whether the loop completes or a parser throws, so this method does not leave
      // the prepared statement open.
      _stmt.close();
    }
  }

  /**
   * Entry point: dispatches on queryIndex, and the type of what it returns depends on that value,
   * a List of PurchaseOrder for 0 and a single PurchaseOrder or null otherwise.
   */
  @Override
  public Object invoke(final Object _connection) {
    // 0: one order per vendor; otherwise the most recently updated order
    switch(queryIndex) {
      case 0: return queryAll(_connection);
      // Covers every queryIndex other than 0 and repeats the row mapping of queryAll inline for at
      // most one row.
      default: {
        final long _tmpBusinessId = businessId;
        // ORDER BY purchase_order_updated_on DESC with LIMIT 1 keeps the order with the largest
        // updated timestamp for this business. Example: orders updated at 200 and 350 return the
        // 350 one; if two orders share the largest value, the SQL does not fix which one comes
        // back.
        final String _sql = "SELECT * FROM purchase_orders WHERE business_id=? ORDER BY purchase_order_updated_on DESC LIMIT 1";
        // The connection is cast inline here, so a non-SQLiteConnection argument throws
        // ClassCastException before the statement exists.
        final SQLiteStatement _stmt = ((SQLiteConnection) _connection).prepare(_sql);
        try {
          int _argIndex = 1;
          // Binds the business id to parameter 1, the only placeholder in this query.
          _stmt.bindLong(_argIndex, _tmpBusinessId);
          // These lookups mirror those in queryAll one for one, so a column renamed in the table
          // must be changed in both lists.
          final int _columnIndexOfPurchaseOrderId = CursorUtils.getColumnIndex(_stmt, "purchase_order_id");
          final int _columnIndexOfItemList = CursorUtils.getColumnIndex(_stmt, "item_list");
          final int _columnIndexOfSubTotalAmount = CursorUtils.getColumnIndex(_stmt, "subtotal_amount");
          final int _columnIndexOfTotalAmount = CursorUtils.getColumnIndex(_stmt, "total_amount");
          final int _columnIndexOfTotalTaxAmount = CursorUtils.getColumnIndex(_stmt, "total_tax_amount");
          final int _columnIndexOfTotalDiscountAmount = CursorUtils.getColumnIndex(_stmt, "total_discount_amount");
          final int _columnIndexOfTotalShippingAmount = CursorUtils.getColumnIndex(_stmt, "total_shipping_amount");
          final int _columnIndexOfTaxList = CursorUtils.getColumnIndex(_stmt, "tax_list");
          final int _columnIndexOfNoteList = CursorUtils.getColumnIndex(_stmt, "note_list");
          final int _columnIndexOfTermsConditionsList = CursorUtils.getColumnIndex(_stmt, "terms_conditions_list");
          final int _columnIndexOfPurchaseOrderStatus = CursorUtils.getColumnIndex(_stmt, "purchase_order_status");
          final int _columnIndexOfExportCount = CursorUtils.getColumnIndex(_stmt, "export_count");
          final int _columnIndexOfAttachmentNameList = CursorUtils.getColumnIndex(_stmt, "attachments");
          final int _columnIndexOfUuid = CursorUtils.getColumnIndex(_stmt, "uuid");
          final int _columnIndexOfIsArchived = CursorUtils.getColumnIndex(_stmt, "is_archived");
          final int _columnIndexOfArchivedOn = CursorUtils.getColumnIndex(_stmt, "archived_on");
          final int _columnIndexOfId = CursorUtils.getColumnIndex(_stmt, "business_id");
          final int _columnIndexOfName = CursorUtils.getColumnIndex(_stmt, "business_name");
          final int _columnIndexOfEmail = CursorUtils.getColumnIndex(_stmt, "business_email");
          final int _columnIndexOfPhone = CursorUtils.getColumnIndex(_stmt, "business_phone");
          final int _columnIndexOfAddressL1 = CursorUtils.getColumnIndex(_stmt, "business_address_l1");
          final int _columnIndexOfAddressL2 = CursorUtils.getColumnIndex(_stmt, "business_address_l2");
          final int _columnIndexOfWebsite = CursorUtils.getColumnIndex(_stmt, "business_website");
          final int _columnIndexOfLastPurchaseOrderNumber = CursorUtils.getColumnIndex(_stmt, "last_purchase_order_number");
          final int _columnIndexOfLogo = CursorUtils.getColumnIndex(_stmt, "business_logo");
          final int _columnIndexOfIsDefaultLogo = CursorUtils.getColumnIndex(_stmt, "is_default_logo");
          final int _columnIndexOfDefaultDeliveryDays = CursorUtils.getColumnIndex(_stmt, "default_delivery_days");
          final int _columnIndexOfTemplate = CursorUtils.getColumnIndex(_stmt, "template");
          final int _columnIndexOfCompletedStampOnPo = CursorUtils.getColumnIndex(_stmt, "completed_stamp_on_po");
          final int _columnIndexOfCreatedOn = CursorUtils.getColumnIndex(_stmt, "created_on");
          final int _columnIndexOfUpdatedOn = CursorUtils.getColumnIndex(_stmt, "updated_on");
          final int _columnIndexOfTaxName = CursorUtils.getColumnIndex(_stmt, "business_tax_name");
          final int _columnIndexOfTaxId = CursorUtils.getColumnIndex(_stmt, "business_tax_id");
          final int _columnIndexOfBusinessMode = CursorUtils.getColumnIndex(_stmt, "business_mode");
          final int _columnIndexOfCountry = CursorUtils.getColumnIndex(_stmt, "currency_country");
          final int _columnIndexOfCountryCode = CursorUtils.getColumnIndex(_stmt, "country_code");
          final int _columnIndexOfCurrencyCode = CursorUtils.getColumnIndex(_stmt, "currency_code");
          final int _columnIndexOfCurrencySymbol = CursorUtils.getColumnIndex(_stmt, "currency_symbol");
          final int _columnIndexOfCurrencyFormat = CursorUtils.getColumnIndex(_stmt, "currency_format");
          final int _columnIndexOfDateFormat = CursorUtils.getColumnIndex(_stmt, "date_format");
          final int _columnIndexOfDecimalDigits = CursorUtils.getColumnIndex(_stmt, "decimal_digits");
          final int _columnIndexOfDateFormatPattern = CursorUtils.getColumnIndex(_stmt, "date_format_pattern");
          final int _columnIndexOfCurrencyFormatPattern = CursorUtils.getColumnIndex(_stmt, "currency_format_pattern");
          final int _columnIndexOfLanguageCode = CursorUtils.getColumnIndex(_stmt, "languageCode");
          final int _columnIndexOfLanguageName = CursorUtils.getColumnIndex(_stmt, "languageName");
          final int _columnIndexOfPurchaseOrderNumber = CursorUtils.getColumnIndex(_stmt, "purchase_order_number");
          final int _columnIndexOfOrderDate = CursorUtils.getColumnIndex(_stmt, "purchase_order_order_date");
          final int _columnIndexOfDeliveryDays = CursorUtils.getColumnIndex(_stmt, "purchase_order_delivery_days");
          final int _columnIndexOfDeliveryDate = CursorUtils.getColumnIndex(_stmt, "purchase_order_delivery_date");
          final int _columnIndexOfPurchaseOrderCreatedOn = CursorUtils.getColumnIndex(_stmt, "purchase_order_created_on");
          final int _columnIndexOfPurchaseOrderUpdatedOn = CursorUtils.getColumnIndex(_stmt, "purchase_order_updated_on");
          final int _columnIndexOfTitle = CursorUtils.getColumnIndex(_stmt, "purchase_order_title");
          final int _columnIndexOfTitleForNumber = CursorUtils.getColumnIndex(_stmt, "purchase_order_title_for_number");
          final int _columnIndexOfVendorId = CursorUtils.getColumnIndex(_stmt, "vendor_id");
          final int _columnIndexOfVendorBusinessId = CursorUtils.getColumnIndex(_stmt, "vendor_business_id");
          final int _columnIndexOfVendorName = CursorUtils.getColumnIndex(_stmt, "vendor_name");
          final int _columnIndexOfVendorEmail = CursorUtils.getColumnIndex(_stmt, "vendor_email");
          final int _columnIndexOfVendorPhone = CursorUtils.getColumnIndex(_stmt, "vendor_phone");
          final int _columnIndexOfVendorAddressL1 = CursorUtils.getColumnIndex(_stmt, "vendor_address_l1");
          final int _columnIndexOfVendorAddressL2 = CursorUtils.getColumnIndex(_stmt, "vendor_address_l2");
          final int _columnIndexOfVendorDetail = CursorUtils.getColumnIndex(_stmt, "vendor_detail");
          final int _columnIndexOfVendorTaxName = CursorUtils.getColumnIndex(_stmt, "vendor_tax_name");
          final int _columnIndexOfVendorTaxId = CursorUtils.getColumnIndex(_stmt, "vendor_tax_id");
          final int _columnIndexOfRecipientId = CursorUtils.getColumnIndex(_stmt, "recipient_id");
          final int _columnIndexOfRecipientBusinessId = CursorUtils.getColumnIndex(_stmt, "recipient_business_id");
          final int _columnIndexOfRecipientName = CursorUtils.getColumnIndex(_stmt, "recipient_name");
          final int _columnIndexOfRecipientEmail = CursorUtils.getColumnIndex(_stmt, "recipient_email");
          final int _columnIndexOfRecipientPhone = CursorUtils.getColumnIndex(_stmt, "recipient_phone");
          final int _columnIndexOfRecipientAddressL1 = CursorUtils.getColumnIndex(_stmt, "recipient_address_l1");
          final int _columnIndexOfRecipientAddressL2 = CursorUtils.getColumnIndex(_stmt, "recipient_address_l2");
          final int _columnIndexOfDeliveryInstructions = CursorUtils.getColumnIndex(_stmt, "delivery_instructions");
          final int _columnIndexOfDiscountValue = CursorUtils.getColumnIndex(_stmt, "discount_value");
          final int _columnIndexOfDiscountType = CursorUtils.getColumnIndex(_stmt, "discount_type");
          final int _columnIndexOfSignatureId = CursorUtils.getColumnIndex(_stmt, "signature_id");
          final int _columnIndexOfSignatureBusinessId = CursorUtils.getColumnIndex(_stmt, "signature_business_id");
          final int _columnIndexOfSignature = CursorUtils.getColumnIndex(_stmt, "signature_data");
          final int _columnIndexOfMakeAutoBold = CursorUtils.getColumnIndex(_stmt, "make_auto_bold");
          final int _columnIndexOfCreatedAt = CursorUtils.getColumnIndex(_stmt, "created_at");
          final int _columnIndexOfClientId = CursorUtils.getColumnIndex(_stmt, "client_id");
          final int _columnIndexOfClientBusinessId = CursorUtils.getColumnIndex(_stmt, "client_business_id");
          final int _columnIndexOfClientName = CursorUtils.getColumnIndex(_stmt, "client_name");
          final int _columnIndexOfClientEmail = CursorUtils.getColumnIndex(_stmt, "client_email");
          final int _columnIndexOfClientPhone = CursorUtils.getColumnIndex(_stmt, "client_phone");
          final int _columnIndexOfClientAddressL1 = CursorUtils.getColumnIndex(_stmt, "client_address_l1");
          final int _columnIndexOfClientAddressL2 = CursorUtils.getColumnIndex(_stmt, "client_address_l2");
          final int _columnIndexOfClientDetail = CursorUtils.getColumnIndex(_stmt, "client_detail");
          final int _columnIndexOfClientTaxName = CursorUtils.getColumnIndex(_stmt, "client_tax_name");
          final int _columnIndexOfClientTaxId = CursorUtils.getColumnIndex(_stmt, "client_tax_id");
          // Declared final without a value so that each branch below assigns it exactly once: a
          // mapped order when a row exists, null otherwise.
          final PurchaseOrder _result;
          // A single step is enough because LIMIT 1 yields at most one row; false means the
          // business has no orders.
          if (_stmt.step()) {
            final Business _tmpBusiness;
            final CurrencyInfo _tmpCurrencyInfo;
            final String _tmpCountry;
            final String _tmpCountryCode;
            final String _tmpCurrencyCode;
            final String _tmpCurrencySymbol;
            final int _tmpCurrencyFormat;
            final int _tmpDateFormat;
            final int _tmpDecimalDigits;
            final String _tmpDateFormatPattern;
            final String _tmpCurrencyFormatPattern;
            final LanguageInfo _tmpLanguageInfo;
            final String _tmpLanguageCode;
            final String _tmpLanguageName;
            final long _tmpId;
            // From here the mapping repeats queryAll step for step, so any change to how a column
            // is converted has to be made in both places to keep the two queries returning alike
            // objects.
            _tmpId = _stmt.getLong(_columnIndexOfId);
            final String _tmpName;
            _tmpName = _stmt.getText(_columnIndexOfName);
            final String _tmpEmail;
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
            final String _tmpPhone;
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
            final String _tmpAddressL1;
            _tmpAddressL1 = _stmt.getText(_columnIndexOfAddressL1);
            final String _tmpAddressL2;
            _tmpAddressL2 = _stmt.getText(_columnIndexOfAddressL2);
            final String _tmpWebsite;
            _tmpWebsite = _stmt.getText(_columnIndexOfWebsite);
            final String _tmpLastPurchaseOrderNumber;
            _tmpLastPurchaseOrderNumber = _stmt.getText(_columnIndexOfLastPurchaseOrderNumber);
            final byte[] _tmpLogo;
            // Same NULL check on business_logo as in queryAll: no logo gives a null array.
            if (_stmt.isNull(_columnIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _stmt.getBlob(_columnIndexOfLogo);
            }
            final boolean _tmpIsDefaultLogo;
            final int _tmp;
            // Flag conversion matches queryAll: 0 is false, and any other value is true.
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsDefaultLogo));
            _tmpIsDefaultLogo = _tmp != 0;
            final int _tmpDefaultDeliveryDays;
            _tmpDefaultDeliveryDays = (int) (_stmt.getLong(_columnIndexOfDefaultDeliveryDays));
            final Template _tmp_1;
            final String _tmpValue;
            _tmpValue = _stmt.getText(_columnIndexOfTemplate);
            final TemplateConverter _converterTemplateConverter = converters.templateConverter;
            // Template text is parsed by TemplateConverter.parseTemplate, as in the list query.
            _tmp_1 = TemplateConverter.parseTemplate(_tmpValue);
            final boolean _tmpCompletedStampOnPo;
            final int _tmp_2;
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfCompletedStampOnPo));
            _tmpCompletedStampOnPo = _tmp_2 != 0;
            final long _tmpCreatedOn;
            _tmpCreatedOn = _stmt.getLong(_columnIndexOfCreatedOn);
            final long _tmpUpdatedOn;
            _tmpUpdatedOn = _stmt.getLong(_columnIndexOfUpdatedOn);
            final String _tmpTaxName;
            if (_stmt.isNull(_columnIndexOfTaxName)) {
              _tmpTaxName = null;
            } else {
              _tmpTaxName = _stmt.getText(_columnIndexOfTaxName);
            }
            final String _tmpTaxId;
            if (_stmt.isNull(_columnIndexOfTaxId)) {
              _tmpTaxId = null;
            } else {
              _tmpTaxId = _stmt.getText(_columnIndexOfTaxId);
            }
            final BusinessMode _tmpBusinessMode;
            final String _tmp_3;
            _tmp_3 = _stmt.getText(_columnIndexOfBusinessMode);
            // Business mode text goes through MiscHelper.parseBusinessMode here too.
            _tmpBusinessMode = MiscHelper.parseBusinessMode(_tmp_3);
            _tmpCountry = _stmt.getText(_columnIndexOfCountry);
            _tmpCountryCode = _stmt.getText(_columnIndexOfCountryCode);
            _tmpCurrencyCode = _stmt.getText(_columnIndexOfCurrencyCode);
            _tmpCurrencySymbol = _stmt.getText(_columnIndexOfCurrencySymbol);
            _tmpCurrencyFormat = (int) (_stmt.getLong(_columnIndexOfCurrencyFormat));
            _tmpDateFormat = (int) (_stmt.getLong(_columnIndexOfDateFormat));
            _tmpDecimalDigits = (int) (_stmt.getLong(_columnIndexOfDecimalDigits));
            _tmpDateFormatPattern = _stmt.getText(_columnIndexOfDateFormatPattern);
            _tmpCurrencyFormatPattern = _stmt.getText(_columnIndexOfCurrencyFormatPattern);
            // Positional CurrencyInfo construction in the same argument order as in queryAll.
            _tmpCurrencyInfo = new CurrencyInfo(_tmpCountry,_tmpCountryCode,_tmpCurrencyCode,_tmpCurrencySymbol,_tmpCurrencyFormat,_tmpDateFormat,_tmpDecimalDigits,_tmpDateFormatPattern,_tmpCurrencyFormatPattern);
            _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode);
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
            _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode,_tmpLanguageName);
            // Same twenty positional Business arguments as in queryAll; both calls must stay
            // identical when the constructor changes.
            _tmpBusiness = new Business(_tmpId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpName,_tmpEmail,_tmpPhone,_tmpAddressL1,_tmpAddressL2,_tmpWebsite,_tmpLastPurchaseOrderNumber,_tmpLogo,_tmpIsDefaultLogo,_tmpDefaultDeliveryDays,_tmp_1,_tmpCompletedStampOnPo,_tmpCreatedOn,_tmpUpdatedOn,_tmpTaxName,_tmpTaxId,_tmpBusinessMode);
            final PurchaseOrderInfo _tmpPurchaseOrderInfo;
            final String _tmpPurchaseOrderNumber;
            _tmpPurchaseOrderNumber = _stmt.getText(_columnIndexOfPurchaseOrderNumber);
            final long _tmpOrderDate;
            _tmpOrderDate = _stmt.getLong(_columnIndexOfOrderDate);
            final int _tmpDeliveryDays;
            _tmpDeliveryDays = (int) (_stmt.getLong(_columnIndexOfDeliveryDays));
            final long _tmpDeliveryDate;
            _tmpDeliveryDate = _stmt.getLong(_columnIndexOfDeliveryDate);
            final long _tmpPurchaseOrderCreatedOn;
            _tmpPurchaseOrderCreatedOn = _stmt.getLong(_columnIndexOfPurchaseOrderCreatedOn);
            final long _tmpPurchaseOrderUpdatedOn;
            _tmpPurchaseOrderUpdatedOn = _stmt.getLong(_columnIndexOfPurchaseOrderUpdatedOn);
            final String _tmpTitle;
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
            final String _tmpTitleForNumber;
            _tmpTitleForNumber = _stmt.getText(_columnIndexOfTitleForNumber);
            // PurchaseOrderInfo is assembled from the eight order columns, including the updated
            // timestamp that selected this row.
            _tmpPurchaseOrderInfo = new PurchaseOrderInfo(_tmpPurchaseOrderNumber,_tmpOrderDate,_tmpDeliveryDays,_tmpDeliveryDate,_tmpPurchaseOrderCreatedOn,_tmpPurchaseOrderUpdatedOn,_tmpTitle,_tmpTitleForNumber);
            final Vendor _tmpVendorInfo;
            // Vendor, Recipient and Client are again filled through setters from prefixed columns
            // of this same row.
            _tmpVendorInfo = new Vendor();
            _tmpVendorInfo.setVendorId(_stmt.getLong(_columnIndexOfVendorId));
            _tmpVendorInfo.setVendorBusinessId(_stmt.getLong(_columnIndexOfVendorBusinessId));
            _tmpVendorInfo.setVendorName(_stmt.getText(_columnIndexOfVendorName));
            _tmpVendorInfo.setVendorEmail(_stmt.getText(_columnIndexOfVendorEmail));
            _tmpVendorInfo.setVendorPhone(_stmt.getText(_columnIndexOfVendorPhone));
            _tmpVendorInfo.setVendorAddressL1(_stmt.getText(_columnIndexOfVendorAddressL1));
            _tmpVendorInfo.setVendorAddressL2(_stmt.getText(_columnIndexOfVendorAddressL2));
            _tmpVendorInfo.setVendorDetail(_stmt.getText(_columnIndexOfVendorDetail));
            if (_stmt.isNull(_columnIndexOfVendorTaxName)) {
              _tmpVendorInfo.setVendorTaxName(null);
            } else {
              _tmpVendorInfo.setVendorTaxName(_stmt.getText(_columnIndexOfVendorTaxName));
            }
            // The vendor tax id and tax name keep their explicit NULL checks in this copy as well.
            if (_stmt.isNull(_columnIndexOfVendorTaxId)) {
              _tmpVendorInfo.setVendorTaxId(null);
            } else {
              _tmpVendorInfo.setVendorTaxId(_stmt.getText(_columnIndexOfVendorTaxId));
            }
            final Recipient _tmpRecipientInfo;
            _tmpRecipientInfo = new Recipient();
            _tmpRecipientInfo.setRecipientId(_stmt.getLong(_columnIndexOfRecipientId));
            _tmpRecipientInfo.setRecipientBusinessId(_stmt.getLong(_columnIndexOfRecipientBusinessId));
            _tmpRecipientInfo.setRecipientName(_stmt.getText(_columnIndexOfRecipientName));
            _tmpRecipientInfo.setRecipientEmail(_stmt.getText(_columnIndexOfRecipientEmail));
            _tmpRecipientInfo.setRecipientPhone(_stmt.getText(_columnIndexOfRecipientPhone));
            _tmpRecipientInfo.setRecipientAddressL1(_stmt.getText(_columnIndexOfRecipientAddressL1));
            _tmpRecipientInfo.setRecipientAddressL2(_stmt.getText(_columnIndexOfRecipientAddressL2));
            _tmpRecipientInfo.setDeliveryInstructions(_stmt.getText(_columnIndexOfDeliveryInstructions));
            final Discount _tmpDiscount;
            final BigDecimal _tmpValue_1;
            final String _tmp_4;
            // Discount value and type are parsed separately and combined into one Discount.
            _tmp_4 = _stmt.getText(_columnIndexOfDiscountValue);
            _tmpValue_1 = DecimalConverter.parseDecimal(_tmp_4);
            final DiscountType _tmp_5;
            final String _tmp_6;
            _tmp_6 = _stmt.getText(_columnIndexOfDiscountType);
            _tmp_5 = ConverterHolder.parseDiscountType(_tmp_6);
            _tmpDiscount = new Discount(_tmpValue_1,_tmp_5);
            final Signature _tmpSignature;
            // No signature when every signature column is null
            if (((_stmt.isNull(_columnIndexOfSignatureId) && _stmt.isNull(_columnIndexOfSignatureBusinessId)) && _stmt.isNull(_columnIndexOfSignature)) && _stmt.isNull(_columnIndexOfMakeAutoBold) && _stmt.isNull(_columnIndexOfCreatedAt)) {
              // As in the list query, a Signature is left out only when all five signature columns
              // are NULL.
              _tmpSignature = null;
            } else {
              // One non-NULL signature column is enough to reach this branch, which then reads all
              // five columns into a new Signature.
              final long _tmpSignatureId;
              _tmpSignatureId = _stmt.getLong(_columnIndexOfSignatureId);
              final long _tmpSignatureBusinessId;
              _tmpSignatureBusinessId = _stmt.getLong(_columnIndexOfSignatureBusinessId);
              final byte[] _tmpSignature_1;
              _tmpSignature_1 = _stmt.getBlob(_columnIndexOfSignature);
              final boolean _tmpMakeAutoBold;
              final int _tmp_7;
              _tmp_7 = (int) (_stmt.getLong(_columnIndexOfMakeAutoBold));
              _tmpMakeAutoBold = _tmp_7 != 0;
              final long _tmpCreatedAt;
              _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
              _tmpSignature = new Signature(_tmpSignatureId,_tmpSignatureBusinessId,_tmpSignature_1,_tmpMakeAutoBold,_tmpCreatedAt);
            }
            final Client _tmpClientInfo;
            // Client fields are set without NULL checks, mirroring queryAll.
            _tmpClientInfo = new Client();
            _tmpClientInfo.setClientId(_stmt.getLong(_columnIndexOfClientId));
            _tmpClientInfo.setClientBusinessId(_stmt.getLong(_columnIndexOfClientBusinessId));
            _tmpClientInfo.setClientName(_stmt.getText(_columnIndexOfClientName));
            _tmpClientInfo.setClientEmail(_stmt.getText(_columnIndexOfClientEmail));
            _tmpClientInfo.setClientPhone(_stmt.getText(_columnIndexOfClientPhone));
            _tmpClientInfo.setClientAddressL1(_stmt.getText(_columnIndexOfClientAddressL1));
            _tmpClientInfo.setClientAddressL2(_stmt.getText(_columnIndexOfClientAddressL2));
            _tmpClientInfo.setClientDetail(_stmt.getText(_columnIndexOfClientDetail));
            _tmpClientInfo.setClientTaxName(_stmt.getText(_columnIndexOfClientTaxName));
            _tmpClientInfo.setClientTaxId(_stmt.getText(_columnIndexOfClientTaxId));
            // The returned order is created after its parts; its own columns are filled first and
            // the nested objects are attached at the end.
            _result = new PurchaseOrder();
            _result.setPurchaseOrderId(_stmt.getLong(_columnIndexOfPurchaseOrderId));
            final String _tmp_8;
            _tmp_8 = _stmt.getText(_columnIndexOfItemList);
            // Item and note lists are parsed by PageExporter, tax and terms lists by
            // ListConverter, and the five amounts by DecimalConverter, exactly as in the list
            // query.
            _result.setItems(PageExporter.parseItemList(_tmp_8));
            final BigDecimal _tmpSubTotalAmount;
            final String _tmp_9;
            _tmp_9 = _stmt.getText(_columnIndexOfSubTotalAmount);
            _tmpSubTotalAmount = DecimalConverter.parseDecimal(_tmp_9);
            _result.setSubTotalAmount(_tmpSubTotalAmount);
            final BigDecimal _tmpTotalAmount;
            final String _tmp_10;
            _tmp_10 = _stmt.getText(_columnIndexOfTotalAmount);
            _tmpTotalAmount = DecimalConverter.parseDecimal(_tmp_10);
            _result.setTotalAmount(_tmpTotalAmount);
            final BigDecimal _tmpTotalTaxAmount;
            final String _tmp_11;
            _tmp_11 = _stmt.getText(_columnIndexOfTotalTaxAmount);
            _tmpTotalTaxAmount = DecimalConverter.parseDecimal(_tmp_11);
            _result.setTotalTaxAmount(_tmpTotalTaxAmount);
            final BigDecimal _tmpTotalDiscountAmount;
            final String _tmp_12;
            _tmp_12 = _stmt.getText(_columnIndexOfTotalDiscountAmount);
            _tmpTotalDiscountAmount = DecimalConverter.parseDecimal(_tmp_12);
            _result.setTotalDiscountAmount(_tmpTotalDiscountAmount);
            final BigDecimal _tmpTotalShippingAmount;
            final String _tmp_13;
            _tmp_13 = _stmt.getText(_columnIndexOfTotalShippingAmount);
            _tmpTotalShippingAmount = DecimalConverter.parseDecimal(_tmp_13);
            _result.setTotalShippingAmount(_tmpTotalShippingAmount);
            final String _tmp_14;
            _tmp_14 = _stmt.getText(_columnIndexOfTaxList);
            _result.setTaxList(ListConverter.parseTaxList(_tmp_14));
            final String _tmp_15;
            _tmp_15 = _stmt.getText(_columnIndexOfNoteList);
            _result.setNoteList(PageExporter.parseNoteList(_tmp_15));
            final String _tmp_16;
            _tmp_16 = _stmt.getText(_columnIndexOfTermsConditionsList);
            _result.setTermsConditionsList(ListConverter.parseTermsList(_tmp_16));
            final String _tmp_17;
            _tmp_17 = _stmt.getText(_columnIndexOfPurchaseOrderStatus);
            // Status, export count, attachments, uuid, archived flag and archived time follow,
            // each converted as in queryAll.
            _result.setPurchaseOrderStatus(PageExporter.parseStatus(_tmp_17));
            final int _tmpExportCount;
            _tmpExportCount = (int) (_stmt.getLong(_columnIndexOfExportCount));
            _result.setExportCount(_tmpExportCount);
            final String _tmp_18;
            // A NULL attachment column is passed as null to MiscHelper.parseAttachmentList.
            if (_stmt.isNull(_columnIndexOfAttachmentNameList)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _stmt.getText(_columnIndexOfAttachmentNameList);
            }
            _result.setAttachments(MiscHelper.parseAttachmentList(_tmp_18));
            // A NULL uuid is stored as an explicit null.
            if (_stmt.isNull(_columnIndexOfUuid)) {
              _result.setUuid(null);
            } else {
              _result.setUuid(_stmt.getText(_columnIndexOfUuid));
            }
            final boolean _tmpIsArchived;
            final int _tmp_19;
            // Archived flag: any nonzero integer means archived.
            _tmp_19 = (int) (_stmt.getLong(_columnIndexOfIsArchived));
            _tmpIsArchived = _tmp_19 != 0;
            _result.setArchived(_tmpIsArchived);
            final long _tmpArchivedOn;
            _tmpArchivedOn = _stmt.getLong(_columnIndexOfArchivedOn);
            _result.setArchivedOn(_tmpArchivedOn);
            // Attaching the nested objects last means the order is complete when it leaves this
            // branch.
            _result.setBusinessInfo(_tmpBusiness);
            _result.setPurchaseOrderInfo(_tmpPurchaseOrderInfo);
            _result.setVendorInfo(_tmpVendorInfo);
            _result.setRecipientInfo(_tmpRecipientInfo);
            _result.setDiscount(_tmpDiscount);
            _result.setSignature(_tmpSignature);
            _result.setClientInfo(_tmpClientInfo);
          } else {
            // When no row exists for this business id, the method returns null instead of an empty
            // object, so callers of this query must check for null.
            _result = null;
          }
          // Returned inside try, so the finally block closes the statement after the value is
          // chosen.
          return _result;
        } finally {
          // Closes the statement in every case: a row mapped, no row found, or a converter
          // throwing.
          _stmt.close();
        }
      }
    }
  }
}
