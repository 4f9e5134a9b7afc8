/*
 * Runs one of four read queries on a DatabaseConnection, chosen by kind, with id bound as the
 * single parameter and holder cast to the type that supplies converters for that query. Kind 0
 * reads one Business row, kind 1 every Item of a business, kind 2 one RecentPurchaseOrder through
 * loadRecentOrder, and any other kind every Tax of a business, newest first. Each branch prepares
 * a statement, resolves column indexes by name, steps through rows building model objects, and
 * closes the statement in a finally block whether it returns or throws. Single-row queries return
 * null when nothing matches; list queries return an empty list.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.ItemPackageType;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.RecentPurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * invoke changes none of the three final fields, so one instance can be invoked more than once;
 * each call prepares and closes its own statement.
 */
public final class QueryTask implements ActionFunction {
  /**
   * Selects the query: 0 business, 1 items, 2 recent order; every other value, negative ones
   * included, runs the tax query in the default branch.
   */
  public final int kind;
  /**
   * Bound to the sole placeholder; it is matched against business_id for kind 0 and against the
   * per-table business column (item_business_id, recent_order_business_id, tax_business_id) for
   * the others.
   */
  public final long id;
  /**
   * Must match kind: BusinessLoader for 0, ItemDao for 1, DiscountConverter for 2, TaxLoader
   * otherwise. A mismatch is not caught anywhere here and fails with ClassCastException when
   * invoke casts it.
   */
  public final Object holder;

  /**
   * Stores the arguments without checking them, so a wrong kind and holder pairing only shows up
   * when invoke runs.
   */
  public QueryTask(int kind, long id, Object holder) {
    this.kind = kind;
    this.id = id;
    this.holder = holder;
  }

  /**
   * __db must be a DatabaseConnection or the cast in each branch throws. The result is typed
   * Object and is a Business, List of Item, RecentPurchaseOrder or List of Tax, so callers must
   * cast it according to kind.
   */
  @Override
  public Object invoke(Object __db) {
    // Each case ends in a return, so no branch falls through into the next.
    switch (kind) {
      case 0: {
        // This holder is needed only for its templateConverter.
        final BusinessLoader this$ = (BusinessLoader) holder;
        // The statement is created before the try, so if prepare itself throws there is no
        // statement and nothing for the finally block to close.
        final SqliteStatement _cursor = ((DatabaseConnection) __db).prepare("SELECT * FROM businesses WHERE business_id=?");
        try {
          // SQLite parameter indexes start at 1; the post-increment leaves _argIndex at 2, which
          // nothing reads since the query has one placeholder.
          int _argIndex = 1;
          _cursor.bindLong(_argIndex++, id);
          // Indexes are resolved by column name once, before stepping, so the column order of
          // SELECT * does not matter and every row read reuses them.
          final int _columnIndexOfBusinessId = SqliteDriver.column(_cursor, "business_id");
          final int _columnIndexOfBusinessName = SqliteDriver.column(_cursor, "business_name");
          final int _columnIndexOfBusinessEmail = SqliteDriver.column(_cursor, "business_email");
          final int _columnIndexOfBusinessPhone = SqliteDriver.column(_cursor, "business_phone");
          final int _columnIndexOfBusinessAddressL1 = SqliteDriver.column(_cursor, "business_address_l1");
          final int _columnIndexOfBusinessAddressL2 = SqliteDriver.column(_cursor, "business_address_l2");
          final int _columnIndexOfBusinessWebsite = SqliteDriver.column(_cursor, "business_website");
          final int _columnIndexOfLastPurchaseOrderNumber = SqliteDriver.column(_cursor, "last_purchase_order_number");
          final int _columnIndexOfBusinessLogo = SqliteDriver.column(_cursor, "business_logo");
          final int _columnIndexOfIsDefaultLogo = SqliteDriver.column(_cursor, "is_default_logo");
          final int _columnIndexOfDefaultDeliveryDays = SqliteDriver.column(_cursor, "default_delivery_days");
          final int _columnIndexOfTemplate = SqliteDriver.column(_cursor, "template");
          final int _columnIndexOfCompletedStampOnPo = SqliteDriver.column(_cursor, "completed_stamp_on_po");
          final int _columnIndexOfCreatedOn = SqliteDriver.column(_cursor, "created_on");
          final int _columnIndexOfUpdatedOn = SqliteDriver.column(_cursor, "updated_on");
          final int _columnIndexOfBusinessTaxName = SqliteDriver.column(_cursor, "business_tax_name");
          final int _columnIndexOfBusinessTaxId = SqliteDriver.column(_cursor, "business_tax_id");
          final int _columnIndexOfBusinessMode = SqliteDriver.column(_cursor, "business_mode");
          final int _columnIndexOfCurrencyCountry = SqliteDriver.column(_cursor, "currency_country");
          final int _columnIndexOfCountryCode = SqliteDriver.column(_cursor, "country_code");
          final int _columnIndexOfCurrencyCode = SqliteDriver.column(_cursor, "currency_code");
          final int _columnIndexOfCurrencySymbol = SqliteDriver.column(_cursor, "currency_symbol");
          final int _columnIndexOfCurrencyFormat = SqliteDriver.column(_cursor, "currency_format");
          final int _columnIndexOfDateFormat = SqliteDriver.column(_cursor, "date_format");
          final int _columnIndexOfDecimalDigits = SqliteDriver.column(_cursor, "decimal_digits");
          final int _columnIndexOfDateFormatPattern = SqliteDriver.column(_cursor, "date_format_pattern");
          final int _columnIndexOfCurrencyFormatPattern = SqliteDriver.column(_cursor, "currency_format_pattern");
          // These two column names are camelCase unlike the rest; the lookup string must match the
          // schema name exactly.
          final int _columnIndexOfLanguageCode = SqliteDriver.column(_cursor, "languageCode");
          final int _columnIndexOfLanguageName = SqliteDriver.column(_cursor, "languageName");
          // Stays null when no row matches.
          Business _result = null;
          // An if, not a while: only the first matching row is mapped and any further rows are
          // ignored.
          if (_cursor.step()) {
            final long _tmpBusinessId = _cursor.getLong(_columnIndexOfBusinessId);
            final String _tmpBusinessName = _cursor.getString(_columnIndexOfBusinessName);
            final String _tmpBusinessEmail = _cursor.getString(_columnIndexOfBusinessEmail);
            final String _tmpBusinessPhone = _cursor.getString(_columnIndexOfBusinessPhone);
            final String _tmpBusinessAddressL1 = _cursor.getString(_columnIndexOfBusinessAddressL1);
            final String _tmpBusinessAddressL2 = _cursor.getString(_columnIndexOfBusinessAddressL2);
            final String _tmpBusinessWebsite = _cursor.getString(_columnIndexOfBusinessWebsite);
            final String _tmpLastPurchaseOrderNumber = _cursor.getString(_columnIndexOfLastPurchaseOrderNumber);
            // business_logo is checked with isNull and kept as null in that case; the plain string
            // columns above are read with no such check.
            final byte[] _tmpBusinessLogo;
            if (_cursor.isNull(_columnIndexOfBusinessLogo)) {
              _tmpBusinessLogo = null;
            } else {
              _tmpBusinessLogo = _cursor.getBlob(_columnIndexOfBusinessLogo);
            }
            // Booleans are stored as integers: the long is narrowed to int and any non-zero value
            // is true, so 1 gives true and 0 gives false. Narrowing keeps only the low 32 bits, so
            // a stored 4294967296 becomes 0 and reads as false.
            final boolean _tmpIsDefaultLogo = (int) _cursor.getLong(_columnIndexOfIsDefaultLogo) != 0;
            final int _tmpDefaultDeliveryDays = (int) _cursor.getLong(_columnIndexOfDefaultDeliveryDays);
            final String _tmpTemplate = _cursor.getString(_columnIndexOfTemplate);
            // The template column's text is handed unchanged to the holder's templateConverter,
            // which turns it into a Template.
            final Template _tmpTemplateInfo = this$.templateConverter.parse(_tmpTemplate);
            final boolean _tmpCompletedStampOnPo = (int) _cursor.getLong(_columnIndexOfCompletedStampOnPo) != 0;
            final long _tmpCreatedOn = _cursor.getLong(_columnIndexOfCreatedOn);
            final long _tmpUpdatedOn = _cursor.getLong(_columnIndexOfUpdatedOn);
            final String _tmpBusinessTaxName;
            if (_cursor.isNull(_columnIndexOfBusinessTaxName)) {
              _tmpBusinessTaxName = null;
            } else {
              _tmpBusinessTaxName = _cursor.getString(_columnIndexOfBusinessTaxName);
            }
            final String _tmpBusinessTaxId;
            if (_cursor.isNull(_columnIndexOfBusinessTaxId)) {
              _tmpBusinessTaxId = null;
            } else {
              _tmpBusinessTaxId = _cursor.getString(_columnIndexOfBusinessTaxId);
            }
            // business_mode is text mapped to the BusinessMode enum by
            // MiscHelper.parseBusinessMode.
            final BusinessMode _tmpBusinessMode = MiscHelper.parseBusinessMode(_cursor.getString(_columnIndexOfBusinessMode));
            final String _tmpCurrencyCountry = _cursor.getString(_columnIndexOfCurrencyCountry);
            final String _tmpCountryCode = _cursor.getString(_columnIndexOfCountryCode);
            final String _tmpCurrencyCode = _cursor.getString(_columnIndexOfCurrencyCode);
            final String _tmpCurrencySymbol = _cursor.getString(_columnIndexOfCurrencySymbol);
            // currency_format, date_format and decimal_digits are read as longs and narrowed to
            // int.
            final int _tmpCurrencyFormat = (int) _cursor.getLong(_columnIndexOfCurrencyFormat);
            final int _tmpDateFormat = (int) _cursor.getLong(_columnIndexOfDateFormat);
            final int _tmpDecimalDigits = (int) _cursor.getLong(_columnIndexOfDecimalDigits);
            final String _tmpDateFormatPattern = _cursor.getString(_columnIndexOfDateFormatPattern);
            final String _tmpCurrencyFormatPattern = _cursor.getString(_columnIndexOfCurrencyFormatPattern);
            // Nine currency and format columns are folded into one CurrencyInfo; the constructor
            // takes them by position, so reordering the arguments would silently swap fields that
            // share a type.
            final CurrencyInfo _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry, _tmpCountryCode, _tmpCurrencyCode, _tmpCurrencySymbol, _tmpCurrencyFormat, _tmpDateFormat, _tmpDecimalDigits, _tmpDateFormatPattern, _tmpCurrencyFormatPattern);
            final String _tmpLanguageCode = _cursor.getString(_columnIndexOfLanguageCode);
            final String _tmpLanguageName = _cursor.getString(_columnIndexOfLanguageName);
            // languageCode and languageName together form the LanguageInfo.
            final LanguageInfo _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode, _tmpLanguageName);
            // Business takes id, currency and language first, then the remaining values in the
            // same order as the columns were read, ending with tax name, tax id and mode; order
            // matters because many neighbouring arguments are Strings.
            _result = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessAddressL1,_tmpBusinessAddressL2,_tmpBusinessWebsite,_tmpLastPurchaseOrderNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDeliveryDays,_tmpTemplateInfo,_tmpCompletedStampOnPo,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpBusinessMode);
          }
          return _result;
        } finally {
          // Closing in finally releases the statement whether the row was mapped or a read or
          // parse threw.
          _cursor.close();
        }
      }
      case 1: {
        // ItemDao supplies both decimalConverter and parseDiscountType for this branch.
        final ItemDao this$ = (ItemDao) holder;
        // There is no ORDER BY, so items come back in whatever order SQLite yields them.
        final SqliteStatement _cursor = ((DatabaseConnection) __db).prepare("SELECT * FROM items WHERE item_business_id=?");
        try {
          int _argIndex = 1;
          _cursor.bindLong(_argIndex++, id);
          final int _columnIndexOfItemId = SqliteDriver.column(_cursor, "item_id");
          final int _columnIndexOfItemBusinessId = SqliteDriver.column(_cursor, "item_business_id");
          final int _columnIndexOfItemName = SqliteDriver.column(_cursor, "item_name");
          final int _columnIndexOfItemPrice = SqliteDriver.column(_cursor, "item_price");
          final int _columnIndexOfItemQuantity = SqliteDriver.column(_cursor, "item_quantity");
          final int _columnIndexOfItemUnit = SqliteDriver.column(_cursor, "item_unit");
          final int _columnIndexOfItemTaxRate = SqliteDriver.column(_cursor, "item_tax_rate");
          final int _columnIndexOfItemDescription = SqliteDriver.column(_cursor, "item_description");
          final int _columnIndexOfItemAmount = SqliteDriver.column(_cursor, "item_amount");
          final int _columnIndexOfDiscountAmount = SqliteDriver.column(_cursor, "discount_amount");
          final int _columnIndexOfTaxAmount = SqliteDriver.column(_cursor, "tax_amount");
          final int _columnIndexOfItemPackageType = SqliteDriver.column(_cursor, "item_package_type");
          final int _columnIndexOfItemsPerPackage = SqliteDriver.column(_cursor, "items_per_package");
          final int _columnIndexOfNumberOfPackages = SqliteDriver.column(_cursor, "number_of_packages");
          final int _columnIndexOfItemDiscountValue = SqliteDriver.column(_cursor, "item_discount_value");
          final int _columnIndexOfItemDiscountType = SqliteDriver.column(_cursor, "item_discount_type");
          // Starts empty and is returned as is when no row matches, so callers get an empty list
          // rather than null.
          final List<Item> _result = new ArrayList<Item>();
          // Every matching row becomes exactly one Item appended in row order.
          while (_cursor.step()) {
            final Item _item;
            // The item's Discount is assembled first from item_discount_value, parsed as a
            // decimal, and item_discount_type, parsed by the holder; it is attached to the item
            // only at the end with setDiscount.
            final String _tmpItemDiscountValue;
            _tmpItemDiscountValue = _cursor.getString(_columnIndexOfItemDiscountValue);
            final BigDecimal _tmpItemDiscountValue_1 = this$.decimalConverter.parseDecimal(_tmpItemDiscountValue);
            final DiscountType _tmpItemDiscountType = this$.parseDiscountType(_cursor.getString(_columnIndexOfItemDiscountType));
            final Discount _tmpItemDiscount = new Discount(_tmpItemDiscountValue_1, _tmpItemDiscountType);
            final String _tmpItemPackageType;
            com.galvenix.purchaseorderapp.data.models.commons.ItemPackageType _tmpItemPackageType_1;
            // Item is built with its no-argument constructor and filled through setters, unlike
            // Business and Tax, which receive all values in their constructors.
            _item = new Item();
            final long _tmpItemId;
            _tmpItemId = _cursor.getLong(_columnIndexOfItemId);
            _item.setItemId(_tmpItemId);
            final long _tmpItemBusinessId;
            _tmpItemBusinessId = _cursor.getLong(_columnIndexOfItemBusinessId);
            _item.setItemBusinessId(_tmpItemBusinessId);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_columnIndexOfItemName);
            _item.setItemName(_tmpItemName);
            final BigDecimal _tmpItemPrice;
            final String _tmp;
            // Price, quantity, tax rate and the amount columns are read as text and turned into
            // BigDecimal by the holder's decimalConverter.
            _tmp = _cursor.getString(_columnIndexOfItemPrice);
            _tmpItemPrice = this$.decimalConverter.parseDecimal(_tmp);
            _item.setItemPrice(_tmpItemPrice);
            final BigDecimal _tmpItemQuantity;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_columnIndexOfItemQuantity);
            _tmpItemQuantity = this$.decimalConverter.parseDecimal(_tmp_1);
            _item.setItemQuantity(_tmpItemQuantity);
            final String _tmpItemUnit;
            _tmpItemUnit = _cursor.getString(_columnIndexOfItemUnit);
            _item.setItemUnit(_tmpItemUnit);
            final BigDecimal _tmpItemTaxRate;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_columnIndexOfItemTaxRate);
            _tmpItemTaxRate = this$.decimalConverter.parseDecimal(_tmp_2);
            _item.setItemTaxRate(_tmpItemTaxRate);
            final String _tmpItemDescription;
            _tmpItemDescription = _cursor.getString(_columnIndexOfItemDescription);
            _item.setItemDescription(_tmpItemDescription);
            final BigDecimal _tmpItemAmount;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_columnIndexOfItemAmount);
            _tmpItemAmount = this$.decimalConverter.parseDecimal(_tmp_3);
            _item.setItemAmount(_tmpItemAmount);
            final BigDecimal _tmpItemDiscountAmount;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_columnIndexOfDiscountAmount);
            _tmpItemDiscountAmount = this$.decimalConverter.parseDecimal(_tmp_4);
            _item.setItemDiscountAmount(_tmpItemDiscountAmount);
            final BigDecimal _tmpItemTaxAmount;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_columnIndexOfTaxAmount);
            _tmpItemTaxAmount = this$.decimalConverter.parseDecimal(_tmp_5);
            _item.setItemTaxAmount(_tmpItemTaxAmount);
            // item_package_type may be null; isNull is checked so that a null column reaches the
            // fallback below.
            if (_cursor.isNull(_columnIndexOfItemPackageType)) {
              _tmpItemPackageType = null;
            } else {
              _tmpItemPackageType = _cursor.getString(_columnIndexOfItemPackageType);
            }
            // Null, or text that StringUtils.isEmpty accepts, gives NONE; otherwise valueOf needs
            // the exact enum constant name. Any exception, such as the IllegalArgumentException
            // valueOf throws for an unknown name, is caught and also gives NONE, so one unreadable
            // package type does not abort the whole list.
            try {
              if (_tmpItemPackageType != null && !StringUtils.isEmpty(_tmpItemPackageType)) {
                _tmpItemPackageType_1 = ItemPackageType.valueOf(_tmpItemPackageType);
              } else {
                _tmpItemPackageType_1 = ItemPackageType.NONE;
              }
            } catch(Exception e) {
              _tmpItemPackageType_1 = ItemPackageType.NONE;
            }
            _item.setItemPackageType(_tmpItemPackageType_1);
            final BigDecimal _tmpItemPerPackage;
            final String _tmp_6;
            // items_per_package and number_of_packages may be null; the null is handed to
            // decimalConverter.parseDecimal as it is, and whatever it returns is stored on the
            // item.
            if (_cursor.isNull(_columnIndexOfItemsPerPackage)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_columnIndexOfItemsPerPackage);
            }
            _tmpItemPerPackage = this$.decimalConverter.parseDecimal(_tmp_6);
            _item.setItemPerPackage(_tmpItemPerPackage);
            final BigDecimal _tmpNumberOfPackages;
            final String _tmp_7;
            if (_cursor.isNull(_columnIndexOfNumberOfPackages)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_columnIndexOfNumberOfPackages);
            }
            _tmpNumberOfPackages = this$.decimalConverter.parseDecimal(_tmp_7);
            _item.setNumberOfPackages(_tmpNumberOfPackages);
            // The Discount built at the top of the loop is attached only after every other field
            // has been set.
            _item.setDiscount(_tmpItemDiscount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
      // Kind 2 is handled in loadRecentOrder, which reads the same id field and casts holder to
      // DiscountConverter.
      case 2: {
        return loadRecentOrder(__db);
      }
      // Reached for every kind other than 0, 1 and 2.
      default: {
        final TaxLoader this$ = (TaxLoader) holder;
        // ORDER BY updated_at DESC puts the most recently updated tax first; taxes with equal
        // updated_at values have no defined order among themselves.
        final SqliteStatement _cursor = ((DatabaseConnection) __db).prepare("SELECT * FROM taxes WHERE tax_business_id=? ORDER BY updated_at DESC");
        try {
          int _argIndex = 1;
          _cursor.bindLong(_argIndex++, id);
          final int _columnIndexOfTaxId = SqliteDriver.column(_cursor, "tax_id");
          final int _columnIndexOfTaxBusinessId = SqliteDriver.column(_cursor, "tax_business_id");
          final int _columnIndexOfIsSelected = SqliteDriver.column(_cursor, "is_selected");
          final int _columnIndexOfTaxName = SqliteDriver.column(_cursor, "tax_name");
          final int _columnIndexOfTaxDisplayName = SqliteDriver.column(_cursor, "tax_display_name");
          final int _columnIndexOfTaxDisplayNameForTemplate = SqliteDriver.column(_cursor, "tax_display_name_for_template");
          final int _columnIndexOfTaxRate = SqliteDriver.column(_cursor, "tax_rate");
          final int _columnIndexOfCreatedAt = SqliteDriver.column(_cursor, "created_at");
          final int _columnIndexOfUpdatedAt = SqliteDriver.column(_cursor, "updated_at");
          // Returned empty, not null, when the business has no taxes.
          final List<Tax> _result = new ArrayList<Tax>();
          while (_cursor.step()) {
            final Tax _item;
            final long _tmpTaxId;
            _tmpTaxId = _cursor.getLong(_columnIndexOfTaxId);
            final long _tmpTaxBusinessId;
            _tmpTaxBusinessId = _cursor.getLong(_columnIndexOfTaxBusinessId);
            final boolean _tmpIsSelected;
            final int _tmp;
            // is_selected is an integer flag narrowed to int; any non-zero value means selected.
            _tmp = (int) _cursor.getLong(_columnIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final String _tmpTaxName;
            _tmpTaxName = _cursor.getString(_columnIndexOfTaxName);
            final String _tmpTaxDisplayName;
            _tmpTaxDisplayName = _cursor.getString(_columnIndexOfTaxDisplayName);
            final String _tmpTaxDisplayNameForTemplate;
            _tmpTaxDisplayNameForTemplate = _cursor.getString(_columnIndexOfTaxDisplayNameForTemplate);
            final BigDecimal _tmpTaxRate;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_columnIndexOfTaxRate);
            // tax_rate text goes through the holder's decimalConverter, the same way item amounts
            // do in kind 1.
            _tmpTaxRate = this$.decimalConverter.parseDecimal(_tmp_1);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_columnIndexOfUpdatedAt);
            // Tax receives all nine values by position, in the order the columns were read.
            _item = new Tax(_tmpTaxId,_tmpTaxBusinessId,_tmpIsSelected,_tmpTaxName,_tmpTaxDisplayName,_tmpTaxDisplayNameForTemplate,_tmpTaxRate,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    }
  }

  /**
   * Maps the single recent_purchase_order row for the business id into a RecentPurchaseOrder, or
   * returns null when there is none. The row flattens several embedded objects (business, order
   * detail, vendor, discount, recipient, signature, client) into prefixed columns, and each is
   * rebuilt here. Only templateConverter and parseDiscountType come from the holder; decimals go
   * through the static DecimalConverter.parseDecimal and the list and status columns through
   * static helpers.
   */
  private Object loadRecentOrder(Object __db) {
    final long _orderBusinessId = id;
    final DiscountConverter this$ = (DiscountConverter) holder;
    // As in the other branches, prepare runs outside the try, so the finally block only ever
    // closes a statement that was actually created.
    final SqliteStatement _cursor = ((DatabaseConnection) __db).prepare("SELECT * FROM recent_purchase_order WHERE recent_order_business_id=?");
    try {
      int _argIndex = 1;
      _cursor.bindLong(_argIndex++, _orderBusinessId);
      // Every index is resolved once up front; the names carry each embedded object's prefix, and
      // business_id here is the embedded Business's own id, distinct from recent_order_business_id
      // used in the WHERE clause.
      final int _columnIndexOfRecentOrderBusinessId = SqliteDriver.column(_cursor, "recent_order_business_id");
      final int _columnIndexOfPurchaseOrderId = SqliteDriver.column(_cursor, "purchase_order_id");
      final int _columnIndexOfItemList = SqliteDriver.column(_cursor, "item_list");
      final int _columnIndexOfSubtotalAmount = SqliteDriver.column(_cursor, "subtotal_amount");
      final int _columnIndexOfTotalAmount = SqliteDriver.column(_cursor, "total_amount");
      final int _columnIndexOfTotalTaxAmount = SqliteDriver.column(_cursor, "total_tax_amount");
      final int _columnIndexOfTotalDiscountAmount = SqliteDriver.column(_cursor, "total_discount_amount");
      final int _columnIndexOfTotalShippingAmount = SqliteDriver.column(_cursor, "total_shipping_amount");
      final int _columnIndexOfTaxList = SqliteDriver.column(_cursor, "tax_list");
      final int _columnIndexOfNoteList = SqliteDriver.column(_cursor, "note_list");
      final int _columnIndexOfTermsConditionsList = SqliteDriver.column(_cursor, "terms_conditions_list");
      final int _columnIndexOfPurchaseOrderStatus = SqliteDriver.column(_cursor, "purchase_order_status");
      final int _columnIndexOfExportCount = SqliteDriver.column(_cursor, "export_count");
      final int _columnIndexOfAttachments = SqliteDriver.column(_cursor, "attachments");
      final int _columnIndexOfUuid = SqliteDriver.column(_cursor, "uuid");
      final int _columnIndexOfIsArchived = SqliteDriver.column(_cursor, "is_archived");
      final int _columnIndexOfArchivedOn = SqliteDriver.column(_cursor, "archived_on");
      final int _columnIndexOfBusinessId = SqliteDriver.column(_cursor, "business_id");
      final int _columnIndexOfBusinessName = SqliteDriver.column(_cursor, "business_name");
      final int _columnIndexOfBusinessEmail = SqliteDriver.column(_cursor, "business_email");
      final int _columnIndexOfBusinessPhone = SqliteDriver.column(_cursor, "business_phone");
      final int _columnIndexOfBusinessAddressL1 = SqliteDriver.column(_cursor, "business_address_l1");
      final int _columnIndexOfBusinessAddressL2 = SqliteDriver.column(_cursor, "business_address_l2");
      final int _columnIndexOfBusinessWebsite = SqliteDriver.column(_cursor, "business_website");
      final int _columnIndexOfLastPurchaseOrderNumber = SqliteDriver.column(_cursor, "last_purchase_order_number");
      final int _columnIndexOfBusinessLogo = SqliteDriver.column(_cursor, "business_logo");
      final int _columnIndexOfIsDefaultLogo = SqliteDriver.column(_cursor, "is_default_logo");
      final int _columnIndexOfDefaultDeliveryDays = SqliteDriver.column(_cursor, "default_delivery_days");
      final int _columnIndexOfTemplate = SqliteDriver.column(_cursor, "template");
      final int _columnIndexOfCompletedStampOnPo = SqliteDriver.column(_cursor, "completed_stamp_on_po");
      final int _columnIndexOfCreatedOn = SqliteDriver.column(_cursor, "created_on");
      final int _columnIndexOfUpdatedOn = SqliteDriver.column(_cursor, "updated_on");
      final int _columnIndexOfBusinessTaxName = SqliteDriver.column(_cursor, "business_tax_name");
      final int _columnIndexOfBusinessTaxId = SqliteDriver.column(_cursor, "business_tax_id");
      final int _columnIndexOfBusinessMode = SqliteDriver.column(_cursor, "business_mode");
      final int _columnIndexOfCurrencyCountry = SqliteDriver.column(_cursor, "currency_country");
      final int _columnIndexOfCountryCode = SqliteDriver.column(_cursor, "country_code");
      final int _columnIndexOfCurrencyCode = SqliteDriver.column(_cursor, "currency_code");
      final int _columnIndexOfCurrencySymbol = SqliteDriver.column(_cursor, "currency_symbol");
      final int _columnIndexOfCurrencyFormat = SqliteDriver.column(_cursor, "currency_format");
      final int _columnIndexOfDateFormat = SqliteDriver.column(_cursor, "date_format");
      final int _columnIndexOfDecimalDigits = SqliteDriver.column(_cursor, "decimal_digits");
      final int _columnIndexOfDateFormatPattern = SqliteDriver.column(_cursor, "date_format_pattern");
      final int _columnIndexOfCurrencyFormatPattern = SqliteDriver.column(_cursor, "currency_format_pattern");
      final int _columnIndexOfLanguageCode = SqliteDriver.column(_cursor, "languageCode");
      final int _columnIndexOfLanguageName = SqliteDriver.column(_cursor, "languageName");
      final int _columnIndexOfPurchaseOrderNumber = SqliteDriver.column(_cursor, "purchase_order_number");
      final int _columnIndexOfPurchaseOrderOrderDate = SqliteDriver.column(_cursor, "purchase_order_order_date");
      final int _columnIndexOfPurchaseOrderDeliveryDays = SqliteDriver.column(_cursor, "purchase_order_delivery_days");
      final int _columnIndexOfPurchaseOrderDeliveryDate = SqliteDriver.column(_cursor, "purchase_order_delivery_date");
      final int _columnIndexOfPurchaseOrderCreatedOn = SqliteDriver.column(_cursor, "purchase_order_created_on");
      final int _columnIndexOfPurchaseOrderUpdatedOn = SqliteDriver.column(_cursor, "purchase_order_updated_on");
      final int _columnIndexOfPurchaseOrderTitle = SqliteDriver.column(_cursor, "purchase_order_title");
      final int _columnIndexOfPurchaseOrderTitleForNumber = SqliteDriver.column(_cursor, "purchase_order_title_for_number");
      final int _columnIndexOfVendorId = SqliteDriver.column(_cursor, "vendor_id");
      final int _columnIndexOfVendorBusinessId = SqliteDriver.column(_cursor, "vendor_business_id");
      final int _columnIndexOfVendorName = SqliteDriver.column(_cursor, "vendor_name");
      final int _columnIndexOfVendorEmail = SqliteDriver.column(_cursor, "vendor_email");
      final int _columnIndexOfVendorPhone = SqliteDriver.column(_cursor, "vendor_phone");
      final int _columnIndexOfVendorAddressL1 = SqliteDriver.column(_cursor, "vendor_address_l1");
      final int _columnIndexOfVendorAddressL2 = SqliteDriver.column(_cursor, "vendor_address_l2");
      final int _columnIndexOfVendorDetail = SqliteDriver.column(_cursor, "vendor_detail");
      final int _columnIndexOfVendorTaxName = SqliteDriver.column(_cursor, "vendor_tax_name");
      final int _columnIndexOfVendorTaxId = SqliteDriver.column(_cursor, "vendor_tax_id");
      final int _columnIndexOfDiscountValue = SqliteDriver.column(_cursor, "discount_value");
      final int _columnIndexOfDiscountType = SqliteDriver.column(_cursor, "discount_type");
      final int _columnIndexOfRecipientId = SqliteDriver.column(_cursor, "recipient_id");
      final int _columnIndexOfRecipientBusinessId = SqliteDriver.column(_cursor, "recipient_business_id");
      final int _columnIndexOfRecipientName = SqliteDriver.column(_cursor, "recipient_name");
      final int _columnIndexOfRecipientEmail = SqliteDriver.column(_cursor, "recipient_email");
      final int _columnIndexOfRecipientPhone = SqliteDriver.column(_cursor, "recipient_phone");
      final int _columnIndexOfRecipientAddressL1 = SqliteDriver.column(_cursor, "recipient_address_l1");
      final int _columnIndexOfRecipientAddressL2 = SqliteDriver.column(_cursor, "recipient_address_l2");
      final int _columnIndexOfDeliveryInstructions = SqliteDriver.column(_cursor, "delivery_instructions");
      final int _columnIndexOfSignatureId = SqliteDriver.column(_cursor, "signature_id");
      final int _columnIndexOfSignatureBusinessId = SqliteDriver.column(_cursor, "signature_business_id");
      final int _columnIndexOfSignatureData = SqliteDriver.column(_cursor, "signature_data");
      final int _columnIndexOfMakeAutoBold = SqliteDriver.column(_cursor, "make_auto_bold");
      // created_at belongs to the signature group: it is read only when building the Signature,
      // while the embedded Business uses created_on.
      final int _columnIndexOfCreatedAt = SqliteDriver.column(_cursor, "created_at");
      final int _columnIndexOfClientId = SqliteDriver.column(_cursor, "client_id");
      final int _columnIndexOfClientBusinessId = SqliteDriver.column(_cursor, "client_business_id");
      final int _columnIndexOfClientName = SqliteDriver.column(_cursor, "client_name");
      final int _columnIndexOfClientEmail = SqliteDriver.column(_cursor, "client_email");
      final int _columnIndexOfClientPhone = SqliteDriver.column(_cursor, "client_phone");
      final int _columnIndexOfClientAddressL1 = SqliteDriver.column(_cursor, "client_address_l1");
      final int _columnIndexOfClientAddressL2 = SqliteDriver.column(_cursor, "client_address_l2");
      final int _columnIndexOfClientDetail = SqliteDriver.column(_cursor, "client_detail");
      final int _columnIndexOfClientTaxName = SqliteDriver.column(_cursor, "client_tax_name");
      final int _columnIndexOfClientTaxId = SqliteDriver.column(_cursor, "client_tax_id");
      // Remains null until the row has been fully mapped.
      RecentPurchaseOrder _result = null;
      // Only the first row is mapped; a second row for the same business would be ignored.
      if (_cursor.step()) {
        final RecentPurchaseOrder _item;
        final List<Item> _tmpItems;
        final String _tmpItemList;
        // item_list holds the whole item list as one text value, expanded into Item objects by
        // PageExporter.parseItemList.
        _tmpItemList = _cursor.getString(_columnIndexOfItemList);
        _tmpItems = PageExporter.parseItemList(_tmpItemList);
        final BigDecimal _tmpSubTotalAmount;
        final String _tmp;
        _tmp = _cursor.getString(_columnIndexOfSubtotalAmount);
        // Totals use the static DecimalConverter.parseDecimal here, whereas the item and tax
        // branches call parseDecimal through their holder's decimalConverter field.
        _tmpSubTotalAmount = DecimalConverter.parseDecimal(_tmp);
        final BigDecimal _tmpTotalAmount;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_columnIndexOfTotalAmount);
        _tmpTotalAmount = DecimalConverter.parseDecimal(_tmp_1);
        final BigDecimal _tmpTotalTaxAmount;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_columnIndexOfTotalTaxAmount);
        _tmpTotalTaxAmount = DecimalConverter.parseDecimal(_tmp_2);
        final BigDecimal _tmpTotalDiscountAmount;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_columnIndexOfTotalDiscountAmount);
        _tmpTotalDiscountAmount = DecimalConverter.parseDecimal(_tmp_3);
        final BigDecimal _tmpTotalShippingAmount;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_columnIndexOfTotalShippingAmount);
        _tmpTotalShippingAmount = DecimalConverter.parseDecimal(_tmp_4);
        final List<Tax> _tmpTaxList;
        final String _tmpTaxList_1;
        _tmpTaxList_1 = _cursor.getString(_columnIndexOfTaxList);
        // The tax list, notes, terms and status are each stored as text and rebuilt by static
        // parsers in ListConverter and PageExporter.
        _tmpTaxList = ListConverter.parseTaxList(_tmpTaxList_1);
        final String _tmpNoteList_1;
        _tmpNoteList_1 = _cursor.getString(_columnIndexOfNoteList);
        final var _tmpNoteList = PageExporter.parseNoteList(_tmpNoteList_1);
        final String _tmpTermsConditionsList_1;
        _tmpTermsConditionsList_1 = _cursor.getString(_columnIndexOfTermsConditionsList);
        final var _tmpTermsConditionsList = ListConverter.parseTermsConditionsList(_tmpTermsConditionsList_1);
        final var _tmpPurchaseOrderStatus = PageExporter.parseStatus(_cursor.getString(_columnIndexOfPurchaseOrderStatus));
        final int _tmpExportCount;
        // export_count is read as a long and narrowed to int.
        _tmpExportCount = (int) _cursor.getLong(_columnIndexOfExportCount);
        final String _tmpAttachments_1;
        // attachments may be null; the null goes to MiscHelper.parseAttachmentList unchanged and
        // its result is stored.
        if (_cursor.isNull(_columnIndexOfAttachments)) {
          _tmpAttachments_1 = null;
        } else {
          _tmpAttachments_1 = _cursor.getString(_columnIndexOfAttachments);
        }
        final var _tmpAttachments = MiscHelper.parseAttachmentList(_tmpAttachments_1);
        final String _tmpUuid;
        // uuid is nullable and stays null when the column is null.
        if (_cursor.isNull(_columnIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_columnIndexOfUuid);
        }
        final boolean _tmpIsArchived;
        final int _tmp_5;
        // Integer flag narrowed to int; any non-zero value means archived.
        _tmp_5 = (int) _cursor.getLong(_columnIndexOfIsArchived);
        _tmpIsArchived = _tmp_5 != 0;
        final long _tmpArchivedOn;
        // archived_on is read with getLong and no isNull check, unlike uuid above.
        _tmpArchivedOn = _cursor.getLong(_columnIndexOfArchivedOn);
        // The embedded Business is rebuilt exactly as in kind 0 from the same column names, so any
        // change to how a Business is mapped has to be made in both places.
        final Business _tmpBusinessInfo;
        final long _tmpBusinessId;
        _tmpBusinessId = _cursor.getLong(_columnIndexOfBusinessId);
        final String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_columnIndexOfBusinessName);
        final String _tmpBusinessEmail;
        _tmpBusinessEmail = _cursor.getString(_columnIndexOfBusinessEmail);
        final String _tmpBusinessPhone;
        _tmpBusinessPhone = _cursor.getString(_columnIndexOfBusinessPhone);
        final String _tmpBusinessAddressL1;
        _tmpBusinessAddressL1 = _cursor.getString(_columnIndexOfBusinessAddressL1);
        final String _tmpBusinessAddressL2;
        _tmpBusinessAddressL2 = _cursor.getString(_columnIndexOfBusinessAddressL2);
        final String _tmpBusinessWebsite;
        _tmpBusinessWebsite = _cursor.getString(_columnIndexOfBusinessWebsite);
        final String _tmpLastPurchaseOrderNumber;
        _tmpLastPurchaseOrderNumber = _cursor.getString(_columnIndexOfLastPurchaseOrderNumber);
        final byte[] _tmpBusinessLogo;
        if (_cursor.isNull(_columnIndexOfBusinessLogo)) {
          _tmpBusinessLogo = null;
        } else {
          _tmpBusinessLogo = _cursor.getBlob(_columnIndexOfBusinessLogo);
        }
        final boolean _tmpIsDefaultLogo;
        final int _tmp_6;
        _tmp_6 = (int) _cursor.getLong(_columnIndexOfIsDefaultLogo);
        _tmpIsDefaultLogo = _tmp_6 != 0;
        final int _tmpDefaultDeliveryDays;
        _tmpDefaultDeliveryDays = (int) _cursor.getLong(_columnIndexOfDefaultDeliveryDays);
        final String _tmpTemplate;
        _tmpTemplate = _cursor.getString(_columnIndexOfTemplate);
        final Template _tmpTemplateInfo;
        // Template parsing is the one business field that needs the holder, here through its
        // templateConverter.
        _tmpTemplateInfo = this$.templateConverter.parse(_tmpTemplate);
        final boolean _tmpCompletedStampOnPo;
        final int _tmp_7;
        _tmp_7 = (int) _cursor.getLong(_columnIndexOfCompletedStampOnPo);
        _tmpCompletedStampOnPo = _tmp_7 != 0;
        final long _tmpCreatedOn;
        _tmpCreatedOn = _cursor.getLong(_columnIndexOfCreatedOn);
        final long _tmpUpdatedOn;
        _tmpUpdatedOn = _cursor.getLong(_columnIndexOfUpdatedOn);
        final String _tmpBusinessTaxName;
        if (_cursor.isNull(_columnIndexOfBusinessTaxName)) {
          _tmpBusinessTaxName = null;
        } else {
          _tmpBusinessTaxName = _cursor.getString(_columnIndexOfBusinessTaxName);
        }
        final String _tmpBusinessTaxId;
        if (_cursor.isNull(_columnIndexOfBusinessTaxId)) {
          _tmpBusinessTaxId = null;
        } else {
          _tmpBusinessTaxId = _cursor.getString(_columnIndexOfBusinessTaxId);
        }
        final BusinessMode _tmpBusinessMode;
        _tmpBusinessMode = MiscHelper.parseBusinessMode(_cursor.getString(_columnIndexOfBusinessMode));
        final String _tmpCurrencyCountry;
        _tmpCurrencyCountry = _cursor.getString(_columnIndexOfCurrencyCountry);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_columnIndexOfCountryCode);
        final String _tmpCurrencyCode;
        _tmpCurrencyCode = _cursor.getString(_columnIndexOfCurrencyCode);
        final String _tmpCurrencySymbol;
        _tmpCurrencySymbol = _cursor.getString(_columnIndexOfCurrencySymbol);
        final int _tmpCurrencyFormat;
        _tmpCurrencyFormat = (int) _cursor.getLong(_columnIndexOfCurrencyFormat);
        final int _tmpDateFormat;
        _tmpDateFormat = (int) _cursor.getLong(_columnIndexOfDateFormat);
        final int _tmpDecimalDigits;
        _tmpDecimalDigits = (int) _cursor.getLong(_columnIndexOfDecimalDigits);
        final String _tmpDateFormatPattern;
        _tmpDateFormatPattern = _cursor.getString(_columnIndexOfDateFormatPattern);
        final String _tmpCurrencyFormatPattern;
        _tmpCurrencyFormatPattern = _cursor.getString(_columnIndexOfCurrencyFormatPattern);
        final CurrencyInfo _tmpCurrencyInfo;
        _tmpCurrencyInfo = new CurrencyInfo(_tmpCurrencyCountry, _tmpCountryCode, _tmpCurrencyCode, _tmpCurrencySymbol, _tmpCurrencyFormat, _tmpDateFormat, _tmpDecimalDigits, _tmpDateFormatPattern, _tmpCurrencyFormatPattern);
        final String _tmpLanguageCode;
        _tmpLanguageCode = _cursor.getString(_columnIndexOfLanguageCode);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_columnIndexOfLanguageName);
        final LanguageInfo _tmpLanguageInfo;
        _tmpLanguageInfo = new LanguageInfo(_tmpLanguageCode, _tmpLanguageName);
        _tmpBusinessInfo = new Business(_tmpBusinessId,_tmpCurrencyInfo,_tmpLanguageInfo,_tmpBusinessName,_tmpBusinessEmail,_tmpBusinessPhone,_tmpBusinessAddressL1,_tmpBusinessAddressL2,_tmpBusinessWebsite,_tmpLastPurchaseOrderNumber,_tmpBusinessLogo,_tmpIsDefaultLogo,_tmpDefaultDeliveryDays,_tmpTemplateInfo,_tmpCompletedStampOnPo,_tmpCreatedOn,_tmpUpdatedOn,_tmpBusinessTaxName,_tmpBusinessTaxId,_tmpBusinessMode);
        // The order detail takes eight values by position: number, order date, delivery days,
        // delivery date, created, updated, title and title for number.
        final PurchaseOrderInfo _tmpOrderDetail;
        final String _tmpPurchaseOrderNumber;
        _tmpPurchaseOrderNumber = _cursor.getString(_columnIndexOfPurchaseOrderNumber);
        final long _tmpPurchaseOrderOrderDate;
        _tmpPurchaseOrderOrderDate = _cursor.getLong(_columnIndexOfPurchaseOrderOrderDate);
        final int _tmpPurchaseOrderDeliveryDays;
        _tmpPurchaseOrderDeliveryDays = (int) _cursor.getLong(_columnIndexOfPurchaseOrderDeliveryDays);
        final long _tmpPurchaseOrderDeliveryDate;
        _tmpPurchaseOrderDeliveryDate = _cursor.getLong(_columnIndexOfPurchaseOrderDeliveryDate);
        final long _tmpPurchaseOrderCreatedOn;
        _tmpPurchaseOrderCreatedOn = _cursor.getLong(_columnIndexOfPurchaseOrderCreatedOn);
        final long _tmpPurchaseOrderUpdatedOn;
        _tmpPurchaseOrderUpdatedOn = _cursor.getLong(_columnIndexOfPurchaseOrderUpdatedOn);
        final String _tmpPurchaseOrderTitle;
        _tmpPurchaseOrderTitle = _cursor.getString(_columnIndexOfPurchaseOrderTitle);
        final String _tmpPurchaseOrderTitleForNumber;
        _tmpPurchaseOrderTitleForNumber = _cursor.getString(_columnIndexOfPurchaseOrderTitleForNumber);
        _tmpOrderDetail = new PurchaseOrderInfo(_tmpPurchaseOrderNumber,_tmpPurchaseOrderOrderDate,_tmpPurchaseOrderDeliveryDays,_tmpPurchaseOrderDeliveryDate,_tmpPurchaseOrderCreatedOn,_tmpPurchaseOrderUpdatedOn,_tmpPurchaseOrderTitle,_tmpPurchaseOrderTitleForNumber);
        // Vendor, like Recipient and Client below, is created empty and filled through setters;
        // among these three groups only the vendor's tax name and tax id are checked with isNull.
        final Vendor _tmpVendorInfo;
        _tmpVendorInfo = new Vendor();
        final long _tmpVendorId;
        _tmpVendorId = _cursor.getLong(_columnIndexOfVendorId);
        _tmpVendorInfo.setVendorId(_tmpVendorId);
        final long _tmpVendorBusinessId;
        _tmpVendorBusinessId = _cursor.getLong(_columnIndexOfVendorBusinessId);
        _tmpVendorInfo.setVendorBusinessId(_tmpVendorBusinessId);
        final String _tmpVendorName;
        _tmpVendorName = _cursor.getString(_columnIndexOfVendorName);
        _tmpVendorInfo.setVendorName(_tmpVendorName);
        final String _tmpVendorEmail;
        _tmpVendorEmail = _cursor.getString(_columnIndexOfVendorEmail);
        _tmpVendorInfo.setVendorEmail(_tmpVendorEmail);
        final String _tmpVendorPhone;
        _tmpVendorPhone = _cursor.getString(_columnIndexOfVendorPhone);
        _tmpVendorInfo.setVendorPhone(_tmpVendorPhone);
        final String _tmpVendorAddressL1;
        _tmpVendorAddressL1 = _cursor.getString(_columnIndexOfVendorAddressL1);
        _tmpVendorInfo.setVendorAddressL1(_tmpVendorAddressL1);
        final String _tmpVendorAddressL2;
        _tmpVendorAddressL2 = _cursor.getString(_columnIndexOfVendorAddressL2);
        _tmpVendorInfo.setVendorAddressL2(_tmpVendorAddressL2);
        final String _tmpVendorDetail;
        _tmpVendorDetail = _cursor.getString(_columnIndexOfVendorDetail);
        _tmpVendorInfo.setVendorDetail(_tmpVendorDetail);
        final String _tmpVendorTaxName;
        if (_cursor.isNull(_columnIndexOfVendorTaxName)) {
          _tmpVendorTaxName = null;
        } else {
          _tmpVendorTaxName = _cursor.getString(_columnIndexOfVendorTaxName);
        }
        _tmpVendorInfo.setVendorTaxName(_tmpVendorTaxName);
        final String _tmpVendorTaxId;
        if (_cursor.isNull(_columnIndexOfVendorTaxId)) {
          _tmpVendorTaxId = null;
        } else {
          _tmpVendorTaxId = _cursor.getString(_columnIndexOfVendorTaxId);
        }
        _tmpVendorInfo.setVendorTaxId(_tmpVendorTaxId);
        // The order-level discount pairs discount_value, parsed as a decimal, with discount_type,
        // parsed by the holder's parseDiscountType; Discount takes the value first and the type
        // second.
        final Discount _tmpDiscount;
        final BigDecimal _tmpDiscountValue;
        final String _tmpDiscountValue_1;
        _tmpDiscountValue_1 = _cursor.getString(_columnIndexOfDiscountValue);
        _tmpDiscountValue = DecimalConverter.parseDecimal(_tmpDiscountValue_1);
        final DiscountType _tmpDiscountType;
        _tmpDiscountType = this$.parseDiscountType(_cursor.getString(_columnIndexOfDiscountType));
        _tmpDiscount = new Discount(_tmpDiscountValue, _tmpDiscountType);
        final Recipient _tmpRecipientInfo;
        _tmpRecipientInfo = new Recipient();
        final long _tmpRecipientId;
        _tmpRecipientId = _cursor.getLong(_columnIndexOfRecipientId);
        _tmpRecipientInfo.setRecipientId(_tmpRecipientId);
        final long _tmpRecipientBusinessId;
        _tmpRecipientBusinessId = _cursor.getLong(_columnIndexOfRecipientBusinessId);
        _tmpRecipientInfo.setRecipientBusinessId(_tmpRecipientBusinessId);
        final String _tmpRecipientName;
        _tmpRecipientName = _cursor.getString(_columnIndexOfRecipientName);
        _tmpRecipientInfo.setRecipientName(_tmpRecipientName);
        final String _tmpRecipientEmail;
        _tmpRecipientEmail = _cursor.getString(_columnIndexOfRecipientEmail);
        _tmpRecipientInfo.setRecipientEmail(_tmpRecipientEmail);
        final String _tmpRecipientPhone;
        _tmpRecipientPhone = _cursor.getString(_columnIndexOfRecipientPhone);
        _tmpRecipientInfo.setRecipientPhone(_tmpRecipientPhone);
        final String _tmpRecipientAddressL1;
        _tmpRecipientAddressL1 = _cursor.getString(_columnIndexOfRecipientAddressL1);
        _tmpRecipientInfo.setRecipientAddressL1(_tmpRecipientAddressL1);
        final String _tmpRecipientAddressL2;
        _tmpRecipientAddressL2 = _cursor.getString(_columnIndexOfRecipientAddressL2);
        _tmpRecipientInfo.setRecipientAddressL2(_tmpRecipientAddressL2);
        final String _tmpDeliveryInstructions;
        _tmpDeliveryInstructions = _cursor.getString(_columnIndexOfDeliveryInstructions);
        _tmpRecipientInfo.setDeliveryInstructions(_tmpDeliveryInstructions);
        final Signature _tmpSignature;
        // The Signature is null only when all five of its columns are null; if any one of them
        // holds a value, all five are read and passed to the Signature constructor.
        if (((((_cursor.isNull(_columnIndexOfSignatureId)) && (_cursor.isNull(_columnIndexOfSignatureBusinessId))) && (_cursor.isNull(_columnIndexOfSignatureData))) && (_cursor.isNull(_columnIndexOfMakeAutoBold))) && (_cursor.isNull(_columnIndexOfCreatedAt))) {
          _tmpSignature = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_columnIndexOfSignatureId);
          final long _tmpBusinessId_1;
          _tmpBusinessId_1 = _cursor.getLong(_columnIndexOfSignatureBusinessId);
          final byte[] _tmpImageData;
          _tmpImageData = _cursor.getBlob(_columnIndexOfSignatureData);
          final boolean _tmpMakeAutoBold;
          final int _tmp_8;
          _tmp_8 = (int) _cursor.getLong(_columnIndexOfMakeAutoBold);
          _tmpMakeAutoBold = _tmp_8 != 0;
          final long _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getLong(_columnIndexOfCreatedAt);
          _tmpSignature = new Signature(_tmpId,_tmpBusinessId_1,_tmpImageData,_tmpMakeAutoBold,_tmpCreatedAt);
        }
        // Client columns, including tax name and tax id, are read without isNull checks.
        final Client _tmpClientInfo;
        _tmpClientInfo = new Client();
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_columnIndexOfClientId);
        _tmpClientInfo.setClientId(_tmpClientId);
        final long _tmpClientBusinessId;
        _tmpClientBusinessId = _cursor.getLong(_columnIndexOfClientBusinessId);
        _tmpClientInfo.setClientBusinessId(_tmpClientBusinessId);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_columnIndexOfClientName);
        _tmpClientInfo.setClientName(_tmpClientName);
        final String _tmpClientEmail;
        _tmpClientEmail = _cursor.getString(_columnIndexOfClientEmail);
        _tmpClientInfo.setClientEmail(_tmpClientEmail);
        final String _tmpClientPhone;
        _tmpClientPhone = _cursor.getString(_columnIndexOfClientPhone);
        _tmpClientInfo.setClientPhone(_tmpClientPhone);
        final String _tmpClientAddressL1;
        _tmpClientAddressL1 = _cursor.getString(_columnIndexOfClientAddressL1);
        _tmpClientInfo.setClientAddressL1(_tmpClientAddressL1);
        final String _tmpClientAddressL2;
        _tmpClientAddressL2 = _cursor.getString(_columnIndexOfClientAddressL2);
        _tmpClientInfo.setClientAddressL2(_tmpClientAddressL2);
        final String _tmpClientDetail;
        _tmpClientDetail = _cursor.getString(_columnIndexOfClientDetail);
        _tmpClientInfo.setClientDetail(_tmpClientDetail);
        final String _tmpClientTaxName;
        _tmpClientTaxName = _cursor.getString(_columnIndexOfClientTaxName);
        _tmpClientInfo.setClientTaxName(_tmpClientTaxName);
        final String _tmpClientTaxId;
        _tmpClientTaxId = _cursor.getString(_columnIndexOfClientTaxId);
        _tmpClientInfo.setClientTaxId(_tmpClientTaxId);
        // The RecentPurchaseOrder is assembled only after every embedded part has been read while
        // the cursor sits on the row; its own two columns, recent_order_business_id and
        // purchase_order_id, are read last.
        _item = new RecentPurchaseOrder();
        final long _tmpRecentOrderBusinessId;
        _tmpRecentOrderBusinessId = _cursor.getLong(_columnIndexOfRecentOrderBusinessId);
        _item.setRecentOrderBusinessId(_tmpRecentOrderBusinessId);
        final long _tmpPurchaseOrderId;
        _tmpPurchaseOrderId = _cursor.getLong(_columnIndexOfPurchaseOrderId);
        _item.setPurchaseOrderId(_tmpPurchaseOrderId);
        _item.setItems(_tmpItems);
        _item.setSubTotalAmount(_tmpSubTotalAmount);
        _item.setTotalAmount(_tmpTotalAmount);
        _item.setTotalTaxAmount(_tmpTotalTaxAmount);
        _item.setTotalDiscountAmount(_tmpTotalDiscountAmount);
        _item.setTotalShippingAmount(_tmpTotalShippingAmount);
        _item.setTaxList(_tmpTaxList);
        _item.setNoteList(_tmpNoteList);
        _item.setTermsConditionsList(_tmpTermsConditionsList);
        _item.setPurchaseOrderStatus(_tmpPurchaseOrderStatus);
        _item.setExportCount(_tmpExportCount);
        _item.setAttachments(_tmpAttachments);
        _item.setUuid(_tmpUuid);
        _item.setArchived(_tmpIsArchived);
        _item.setArchivedOn(_tmpArchivedOn);
        _item.setBusinessInfo(_tmpBusinessInfo);
        _item.setOrderDetail(_tmpOrderDetail);
        _item.setVendorInfo(_tmpVendorInfo);
        _item.setDiscount(_tmpDiscount);
        _item.setRecipientInfo(_tmpRecipientInfo);
        _item.setSignature(_tmpSignature);
        _item.setClientInfo(_tmpClientInfo);
        // _result is assigned only here, so the method returns null when no row matched.
        _result = _item;
      }
      return _result;
    } finally {
      // Closed in finally both on the normal path and when any parser or read throws.
      _cursor.close();
    }
  }
}
