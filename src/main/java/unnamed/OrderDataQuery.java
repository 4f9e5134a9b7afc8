/*
 * Loads all rows of one of several local SQLite tables into the app's model objects, or empties
 * such a table, depending on a selector fixed when the object is built. A few selector values
 * instead run small callbacks that never touch the database. invoke switches on the selector and
 * casts its one argument to whatever that branch needs. Most often that is a DatabaseConnection,
 * on which a single SQL statement is prepared, stepped and closed. Purchase-order rows carry
 * flattened business, vendor, recipient, client, discount and signature columns, so their readers
 * rebuild each nested object field by field from the same row.
 */
package unnamed;

import kotlin.Unit;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.clientdata.Client;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.ItemPackageType;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrderInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.RecentPurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * One class stands behind many callbacks. Each numbered case from 0 to 28 in invoke does one job,
 * and any other selector value falls to the default branch. Which job runs depends only on
 * selector, so two instances with the same selector behave the same way.
 */
public final class OrderDataQuery implements ActionFunction {
   /**
    * Branch key read by invoke on every call. It is final, so an instance performs one job for its
    * whole life, and being public lets callers see which job that is.
    */
   public final int selector;

   /**
    * No range check happens here, so a value outside 0 to 28 is accepted and later sends invoke to
    * the default branch.
    */
   public OrderDataQuery(int selector) {
      this.selector = selector;
   }

   /**
    * The second argument is neither stored nor read, so any value, null included, gives the same
    * object as the one-argument constructor.
    */
   public OrderDataQuery(int selector, Object ignored) {
      this.selector = selector;
   }

   /**
    * Reads the whole purchase_orders table into a list of PurchaseOrder objects, one per row, in
    * whatever order SQLite returns; there is no WHERE or ORDER BY. Each row holds its own copy of
    * the business, order info, vendor, recipient, client, discount and signature columns, so the
    * nested objects are rebuilt from that row and are not looked up in their own tables. The
    * throws clause lets parsing helpers raise checked exceptions, which invoke then passes on
    * unchanged.
    */
   private final Object readPurchaseOrders(Object p1) throws Exception {
      // The argument must be a DatabaseConnection; any other type fails at this cast with a
      // ClassCastException before a statement is prepared.
      DatabaseConnection db = (DatabaseConnection)p1;
      // Calling getClass on a null reference throws NullPointerException, so a null connection
      // fails here rather than inside query.
      db.getClass();
      // With SELECT * the column order is not fixed by this code, which is why every index below
      // is found by column name rather than assumed from a position.
      SqliteStatement stmt = db.query("SELECT * FROM purchase_orders");
      // Declared outside the try so the filled list can still be returned after the finally block
      // has closed the statement.
      ArrayList result;
      try {
         // All column indices are resolved once, before the first step, and then reused for every
         // row. Reading a new column means adding its lookup here and its read inside the loop.
         int popoId_idx = CursorUtils.columnIndex(stmt, "purchase_order_id");
         int il_idx = CursorUtils.columnIndex(stmt, "item_list");
         int sa_idx = CursorUtils.columnIndex(stmt, "subtotal_amount");
         int ta_idx = CursorUtils.columnIndex(stmt, "total_amount");
         int tta_idx = CursorUtils.columnIndex(stmt, "total_tax_amount");
         int tda_idx = CursorUtils.columnIndex(stmt, "total_discount_amount");
         int tsa_idx = CursorUtils.columnIndex(stmt, "total_shipping_amount");
         int tl_idx = CursorUtils.columnIndex(stmt, "tax_list");
         int nol_idx = CursorUtils.columnIndex(stmt, "note_list");
         int tocdl_idx = CursorUtils.columnIndex(stmt, "terms_conditions_list");
         int posta_idx = CursorUtils.columnIndex(stmt, "purchase_order_status");
         int ec_idx = CursorUtils.columnIndex(stmt, "export_count");
         int attachments_idx = CursorUtils.columnIndex(stmt, "attachments");
         int uuid_idx = CursorUtils.columnIndex(stmt, "uuid");
         int is_archived_idx = CursorUtils.columnIndex(stmt, "is_archived");
         int archived_on_idx = CursorUtils.columnIndex(stmt, "archived_on");
         int b_id_idx = CursorUtils.columnIndex(stmt, "business_id");
         int b_name_idx = CursorUtils.columnIndex(stmt, "business_name");
         int b_email_idx = CursorUtils.columnIndex(stmt, "business_email");
         int b_phone_idx = CursorUtils.columnIndex(stmt, "business_phone");
         int b_address_l1_idx = CursorUtils.columnIndex(stmt, "business_address_l1");
         int b_address_l2_idx = CursorUtils.columnIndex(stmt, "business_address_l2");
         int b_website_idx = CursorUtils.columnIndex(stmt, "business_website");
         int b_last_purchase_order_number_idx = CursorUtils.columnIndex(stmt, "last_purchase_order_number");
         int b_logo_idx = CursorUtils.columnIndex(stmt, "business_logo");
         int b_is_default_logo_idx = CursorUtils.columnIndex(stmt, "is_default_logo");
         int b_default_delivery_days_idx = CursorUtils.columnIndex(stmt, "default_delivery_days");
         int b_template_idx = CursorUtils.columnIndex(stmt, "template");
         int b_completed_stamp_on_po_idx = CursorUtils.columnIndex(stmt, "completed_stamp_on_po");
         int b_created_on_idx = CursorUtils.columnIndex(stmt, "created_on");
         int b_updated_on_idx = CursorUtils.columnIndex(stmt, "updated_on");
         int b_tax_name_idx = CursorUtils.columnIndex(stmt, "business_tax_name");
         int b_tax_id_idx = CursorUtils.columnIndex(stmt, "business_tax_id");
         int b_mode_idx = CursorUtils.columnIndex(stmt, "business_mode");
         int b_currency_country_idx = CursorUtils.columnIndex(stmt, "currency_country");
         int b_country_code_idx = CursorUtils.columnIndex(stmt, "country_code");
         int b_currency_code_idx = CursorUtils.columnIndex(stmt, "currency_code");
         int b_currency_symbol_idx = CursorUtils.columnIndex(stmt, "currency_symbol");
         int b_currency_format_idx = CursorUtils.columnIndex(stmt, "currency_format");
         int b_date_format_idx = CursorUtils.columnIndex(stmt, "date_format");
         int b_decimal_digits_idx = CursorUtils.columnIndex(stmt, "decimal_digits");
         int b_date_format_pattern_idx = CursorUtils.columnIndex(stmt, "date_format_pattern");
         int b_currency_format_pattern_idx = CursorUtils.columnIndex(stmt, "currency_format_pattern");
         // These two column names are camelCase while the others are snake_case; each string must
         // match the table's column name exactly.
         int b_language_code = CursorUtils.columnIndex(stmt, "languageCode");
         int b_language_code_name = CursorUtils.columnIndex(stmt, "languageName");
         int poi_po_num_idx = CursorUtils.columnIndex(stmt, "purchase_order_number");
         int poi_po_order_date_idx = CursorUtils.columnIndex(stmt, "purchase_order_order_date");
         int poi_po_dd_idx = CursorUtils.columnIndex(stmt, "purchase_order_delivery_days");
         int poi_po_del_date_idx = CursorUtils.columnIndex(stmt, "purchase_order_delivery_date");
         int poi_po_con_idx = CursorUtils.columnIndex(stmt, "purchase_order_created_on");
         int poi_po_uon_idx = CursorUtils.columnIndex(stmt, "purchase_order_updated_on");
         int poi_po_title_idx = CursorUtils.columnIndex(stmt, "purchase_order_title");
         int poi_po_title_for_num_idx = CursorUtils.columnIndex(stmt, "purchase_order_title_for_number");
         int vo_vid_idx = CursorUtils.columnIndex(stmt, "vendor_id");
         int vo_bid_idx = CursorUtils.columnIndex(stmt, "vendor_business_id");
         int vo_name_idx = CursorUtils.columnIndex(stmt, "vendor_name");
         int vo_email_idx = CursorUtils.columnIndex(stmt, "vendor_email");
         int vo_phone_idx = CursorUtils.columnIndex(stmt, "vendor_phone");
         int vo_address_l1_idx = CursorUtils.columnIndex(stmt, "vendor_address_l1");
         int vo_address_l2_idx = CursorUtils.columnIndex(stmt, "vendor_address_l2");
         int vo_detail_idx = CursorUtils.columnIndex(stmt, "vendor_detail");
         int vo_tax_name_idx = CursorUtils.columnIndex(stmt, "vendor_tax_name");
         int vo_tax_id_idx = CursorUtils.columnIndex(stmt, "vendor_tax_id");
         int re_rid_idx = CursorUtils.columnIndex(stmt, "recipient_id");
         int re_bid_idx = CursorUtils.columnIndex(stmt, "recipient_business_id");
         int re_name_idx = CursorUtils.columnIndex(stmt, "recipient_name");
         int re_email_idx = CursorUtils.columnIndex(stmt, "recipient_email");
         int re_phone_idx = CursorUtils.columnIndex(stmt, "recipient_phone");
         int re_address_l1_idx = CursorUtils.columnIndex(stmt, "recipient_address_l1");
         int re_address_l2_idx = CursorUtils.columnIndex(stmt, "recipient_address_l2");
         int re_delivery_instructions_idx = CursorUtils.columnIndex(stmt, "delivery_instructions");
         int dis_val_idx = CursorUtils.columnIndex(stmt, "discount_value");
         int dis_type_idx = CursorUtils.columnIndex(stmt, "discount_type");
         int sig_id_idx = CursorUtils.columnIndex(stmt, "signature_id");
         int sig_bid_idx = CursorUtils.columnIndex(stmt, "signature_business_id");
         int sig_data_idx = CursorUtils.columnIndex(stmt, "signature_data");
         int sig_amb_idx = CursorUtils.columnIndex(stmt, "make_auto_bold");
         // created_at is the signature's timestamp and is separate from created_on, which feeds
         // the Business object; mixing them up would give the signature the business creation
         // time.
         int sig_ca_idx = CursorUtils.columnIndex(stmt, "created_at");
         int cl_id_idx = CursorUtils.columnIndex(stmt, "client_id");
         int cl_bid_idx = CursorUtils.columnIndex(stmt, "client_business_id");
         int cl_name_idx = CursorUtils.columnIndex(stmt, "client_name");
         int cl_email_idx = CursorUtils.columnIndex(stmt, "client_email");
         int cl_phone_idx = CursorUtils.columnIndex(stmt, "client_phone");
         int cl_address_l1_idx = CursorUtils.columnIndex(stmt, "client_address_l1");
         int cl_address_l2_idx = CursorUtils.columnIndex(stmt, "client_address_l2");
         int cl_detail_idx = CursorUtils.columnIndex(stmt, "client_detail");
         int cl_tax_name_idx = CursorUtils.columnIndex(stmt, "client_tax_name");
         int cl_tax_id_idx = CursorUtils.columnIndex(stmt, "client_tax_id");
         // Starts empty, so a table with no rows yields an empty list, not null.
         result = new ArrayList();

         // step moves to the next row and returns false after the last one, which ends the loop;
         // every read in the body refers to the current row only.
         while (stmt.step()) {
            // The business part of the row is read first and packed into a Business object, the
            // same way the businesses table is read in case 0.
            long businessId = stmt.getLong(b_id_idx);
            String businessName = stmt.getString(b_name_idx);
            String businessEmail = stmt.getString(b_email_idx);
            String businessPhone = stmt.getString(b_phone_idx);
            String businessAddressL1 = stmt.getString(b_address_l1_idx);
            String businessAddressL2 = stmt.getString(b_address_l2_idx);
            String businessWebsite = stmt.getString(b_website_idx);
            String lastOrderNumber = stmt.getString(b_last_purchase_order_number_idx);
            // The blob is read only when the column is not NULL, so a business without a logo
            // keeps a null array.
            byte[] logo = stmt.isNull(b_logo_idx) ? null : stmt.getBlob(b_logo_idx);
            // Flags are stored as integers, and any non-zero value means true: 1 gives true and 0
            // gives false. The long is narrowed to int before the test, so a stored 4294967296
            // becomes 0 and reads as false.
            boolean isDefaultLogo = (int)stmt.getLong(b_is_default_logo_idx) != 0;
            // Narrowing to int keeps only the low 32 bits; ordinary values such as 30 pass through
            // unchanged.
            int deliveryDays = (int)stmt.getLong(b_default_delivery_days_idx);
            // The template column holds text that TemplateConverter turns into a Template object;
            // the same converter reads the template column of my_templates in case 10.
            Template template = TemplateConverter.parseTemplate(stmt.getString(b_template_idx));
            boolean completedStamp = (int)stmt.getLong(b_completed_stamp_on_po_idx) != 0;
            // Timestamps are kept as raw long values with no conversion.
            long createdOn = stmt.getLong(b_created_on_idx);
            long updatedOn = stmt.getLong(b_updated_on_idx);
            // Tax name and id test isNull first, so a NULL column becomes a null String.
            String taxName = stmt.isNull(b_tax_name_idx) ? null : stmt.getString(b_tax_name_idx);
            String taxId = stmt.isNull(b_tax_id_idx) ? null : stmt.getString(b_tax_id_idx);
            // business_mode is stored as text and turned into the BusinessMode enum by MiscHelper.
            BusinessMode mode = MiscHelper.parseBusinessMode(stmt.getString(b_mode_idx));
            String currencyCountry = stmt.getString(b_currency_country_idx);
            String countryCode = stmt.getString(b_country_code_idx);
            String currencyCode = stmt.getString(b_currency_code_idx);
            String currencySymbol = stmt.getString(b_currency_symbol_idx);
            // The three format numbers are narrowed from long to int like the other integer
            // columns.
            int currencyFormat = (int)stmt.getLong(b_currency_format_idx);
            int dateFormat = (int)stmt.getLong(b_date_format_idx);
            int decimalDigits = (int)stmt.getLong(b_decimal_digits_idx);
            String dateFormatPattern = stmt.getString(b_date_format_pattern_idx);
            String currencyFormatPattern = stmt.getString(b_currency_format_pattern_idx);
            // CurrencyInfo takes its nine values by position, so this order must follow its
            // constructor: country, country code, currency code and symbol, then the three
            // integers, then the two pattern strings.
            CurrencyInfo currInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
            String languageCode = stmt.getString(b_language_code);
            String languageName = stmt.getString(b_language_code_name);
            // Language code and name are paired into a LanguageInfo that goes into Business next
            // to the currency settings.
            LanguageInfo langInfo = new LanguageInfo(languageCode, languageName);
            // Business takes its twenty values by position. Several neighbours are Strings, so
            // swapping two of them would still compile but store the values in the wrong fields.
            Business businessDetail = new Business(
                                             businessId,
                                             currInfo,
                                             langInfo,
                                             businessName,
                                             businessEmail,
                                             businessPhone,
                                             businessAddressL1,
                                             businessAddressL2,
                                             businessWebsite,
                                             lastOrderNumber,
                                             logo,
                                             isDefaultLogo,
                                             deliveryDays,
                                             template,
                                             completedStamp,
                                             createdOn,
                                             updatedOn,
                                             taxName,
                                             taxId,
                                             mode
                                  );
            // Order fields come from the purchase_order_ prefixed columns, which keeps them apart
            // from the business created_on and updated_on columns in the same row.
            String orderNumber = stmt.getString(poi_po_num_idx);
            long orderDate = stmt.getLong(poi_po_order_date_idx);
            // Delivery days are narrowed to int, while the order and delivery dates stay long.
            int orderDeliveryDays = (int)stmt.getLong(poi_po_dd_idx);
            long deliveryDate = stmt.getLong(poi_po_del_date_idx);
            long orderCreatedOn = stmt.getLong(poi_po_con_idx);
            long orderUpdatedOn = stmt.getLong(poi_po_uon_idx);
            String title = stmt.getString(poi_po_title_idx);
            String titleForNumber = stmt.getString(poi_po_title_for_num_idx);
            PurchaseOrderInfo poi = new PurchaseOrderInfo(
                                             orderNumber, orderDate, orderDeliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, titleForNumber
                                  );
            // Vendor is filled through setters on an empty object, unlike Business and
            // PurchaseOrderInfo, which take all their values in constructors.
            Vendor vo = new Vendor();
            vo.setVendorId(stmt.getLong(vo_vid_idx));
            vo.setVendorBusinessId(stmt.getLong(vo_bid_idx));
            vo.setVendorName(stmt.getString(vo_name_idx));
            vo.setVendorEmail(stmt.getString(vo_email_idx));
            vo.setVendorPhone(stmt.getString(vo_phone_idx));
            vo.setVendorAddressL1(stmt.getString(vo_address_l1_idx));
            vo.setVendorAddressL2(stmt.getString(vo_address_l2_idx));
            vo.setVendorDetail(stmt.getString(vo_detail_idx));
            // A NULL vendor tax name is stored as an explicit null rather than read through
            // getString.
            if (stmt.isNull(vo_tax_name_idx)) {
               vo.setVendorTaxName(null);
            } else {
               vo.setVendorTaxName(stmt.getString(vo_tax_name_idx));
            }

            if (stmt.isNull(vo_tax_id_idx)) {
               vo.setVendorTaxId(null);
            } else {
               vo.setVendorTaxId(stmt.getString(vo_tax_id_idx));
            }

            // Recipient values are copied one by one; delivery_instructions has no recipient_
            // prefix but belongs to this group.
            Recipient re = new Recipient();
            re.setRecipientId(stmt.getLong(re_rid_idx));
            re.setRecipientBusinessId(stmt.getLong(re_bid_idx));
            re.setRecipientName(stmt.getString(re_name_idx));
            re.setRecipientEmail(stmt.getString(re_email_idx));
            re.setRecipientPhone(stmt.getString(re_phone_idx));
            re.setRecipientAddressL1(stmt.getString(re_address_l1_idx));
            re.setRecipientAddressL2(stmt.getString(re_address_l2_idx));
            re.setDeliveryInstructions(stmt.getString(re_delivery_instructions_idx));
            // Discount value and type sit in two text columns and are joined into one Discount
            // object.
            BigDecimal discountValue = DecimalConverter.parseDecimal(stmt.getString(dis_val_idx));
            // This reader parses the discount type with ConverterHolder, while the recent-order
            // reader uses DiscountConverter and the items branch uses ItemDao. A change to how
            // discount types are stored has to be made to work with each of them.
            DiscountType discountType = ConverterHolder.parseDiscountType(stmt.getString(dis_type_idx));
            Discount dis = new Discount(discountValue, discountType);
            Signature signature;
            // A row counts as having no signature only when all five signature columns are NULL,
            // and the order then gets a null signature.
            if (stmt.isNull(sig_id_idx)
               && stmt.isNull(sig_bid_idx)
               && stmt.isNull(sig_data_idx)
               && stmt.isNull(sig_amb_idx)
               && stmt.isNull(sig_ca_idx)) {
               signature = null;
            } else {
               // If even one of the five columns holds a value, all five are read and a Signature
               // is built from them.
               long signatureId = stmt.getLong(sig_id_idx);
               long signatureBusinessId = stmt.getLong(sig_bid_idx);
               byte[] signatureData = stmt.getBlob(sig_data_idx);
               // make_auto_bold follows the same non-zero-is-true rule as the other flags.
               boolean autoBold = (int)stmt.getLong(sig_amb_idx) != 0;
               long signatureCreatedAt = stmt.getLong(sig_ca_idx);
               signature = new Signature(signatureId, signatureBusinessId, signatureData, autoBold, signatureCreatedAt);
            }

            // Client values are copied through setters from the client_ prefixed columns, in the
            // same way as the vendor.
            Client cl = new Client();
            cl.setClientId(stmt.getLong(cl_id_idx));
            cl.setClientBusinessId(stmt.getLong(cl_bid_idx));
            cl.setClientName(stmt.getString(cl_name_idx));
            cl.setClientEmail(stmt.getString(cl_email_idx));
            cl.setClientPhone(stmt.getString(cl_phone_idx));
            cl.setClientAddressL1(stmt.getString(cl_address_l1_idx));
            cl.setClientAddressL2(stmt.getString(cl_address_l2_idx));
            cl.setClientDetail(stmt.getString(cl_detail_idx));
            cl.setClientTaxName(stmt.getString(cl_tax_name_idx));
            cl.setClientTaxId(stmt.getString(cl_tax_id_idx));
            // The order itself is built last, so the nested objects made above can be attached to
            // it.
            PurchaseOrder po = new PurchaseOrder();
            // purchase_order_id is the order's own key, distinct from the business, vendor,
            // recipient, client and signature ids in the same row.
            po.setPurchaseOrderId(stmt.getLong(popoId_idx));
            // item_list is a single text column that holds the order's whole item list, which
            // PageExporter parses; line items are not read from the items table.
            po.setItems(PageExporter.parseItemList(stmt.getString(il_idx)));
            // All five money totals are text columns parsed into BigDecimal by the same converter
            // used for the discount value.
            po.setSubTotalAmount(DecimalConverter.parseDecimal(stmt.getString(sa_idx)));
            po.setTotalAmount(DecimalConverter.parseDecimal(stmt.getString(ta_idx)));
            po.setTotalTaxAmount(DecimalConverter.parseDecimal(stmt.getString(tta_idx)));
            po.setTotalDiscountAmount(DecimalConverter.parseDecimal(stmt.getString(tda_idx)));
            po.setTotalShippingAmount(DecimalConverter.parseDecimal(stmt.getString(tsa_idx)));
            // Taxes, notes and terms are each stored as one text column per order and expanded
            // into lists here; the parsing is split between ListConverter and PageExporter.
            po.setTaxList(ListConverter.parseTaxList(stmt.getString(tl_idx)));
            po.setNoteList(PageExporter.parseNoteList(stmt.getString(nol_idx)));
            po.setTermsConditionsList(ListConverter.parseTermsConditionsList(stmt.getString(tocdl_idx)));
            // Status text is converted by PageExporter.parseStatus.
            po.setPurchaseOrderStatus(PageExporter.parseStatus(stmt.getString(posta_idx)));
            po.setExportCount((int)stmt.getLong(ec_idx));
            // attachments may be NULL, and in that case parseAttachmentList receives null rather
            // than a string.
            po.setAttachments(MiscHelper.parseAttachmentList(stmt.isNull(attachments_idx) ? null : stmt.getString(attachments_idx)));
            // A NULL uuid stays null on the order.
            if (stmt.isNull(uuid_idx)) {
               po.setUuid(null);
            } else {
               po.setUuid(stmt.getString(uuid_idx));
            }

            // is_archived uses the non-zero-is-true rule; archived_on is copied as a raw long
            // whether or not the order is archived.
            po.setArchived((int)stmt.getLong(is_archived_idx) != 0);
            po.setArchivedOn(stmt.getLong(archived_on_idx));
            // The nested objects are attached before the order enters the list, so each element is
            // complete when it is added.
            po.setBusinessInfo(businessDetail);
            po.setPurchaseOrderInfo(poi);
            po.setVendorInfo(vo);
            po.setRecipientInfo(re);
            po.setDiscount(dis);
            po.setSignature(signature);
            po.setClientInfo(cl);
            result.add(po);
         }
      } finally {
         // Closing in finally frees the statement whether the loop ends normally or a parser
         // throws. On a throw, the partly filled list is dropped and the error propagates.
         stmt.close();
      }

      // Returned as Object because invoke hands this value straight back to its caller.
      return result;
   }

   /**
    * Reads the recent_purchase_order table into RecentPurchaseOrder objects. The row layout and
    * the per-row rebuilding match readPurchaseOrders, plus one extra column for the owning
    * business. The two readers are parallel copies, so a change to a shared column has to be made
    * in both.
    */
   private final Object readRecentPurchaseOrders(Object p1) throws Exception {
      DatabaseConnection db = (DatabaseConnection)p1;
      db.getClass();
      SqliteStatement stmt = db.query("SELECT * FROM recent_purchase_order");
      ArrayList result;
      try {
         // recent_order_business_id is looked up only in this reader and is set on each
         // RecentPurchaseOrder.
         int rpo_br_businessId_idx = CursorUtils.columnIndex(stmt, "recent_order_business_id");
         int popoId_idx = CursorUtils.columnIndex(stmt, "purchase_order_id");
         int il_idx = CursorUtils.columnIndex(stmt, "item_list");
         int sa_idx = CursorUtils.columnIndex(stmt, "subtotal_amount");
         int ta_idx = CursorUtils.columnIndex(stmt, "total_amount");
         int tta_idx = CursorUtils.columnIndex(stmt, "total_tax_amount");
         int tda_idx = CursorUtils.columnIndex(stmt, "total_discount_amount");
         int tsa_idx = CursorUtils.columnIndex(stmt, "total_shipping_amount");
         int tl_idx = CursorUtils.columnIndex(stmt, "tax_list");
         int nol_idx = CursorUtils.columnIndex(stmt, "note_list");
         int tocdl_idx = CursorUtils.columnIndex(stmt, "terms_conditions_list");
         int posta_idx = CursorUtils.columnIndex(stmt, "purchase_order_status");
         int ec_idx = CursorUtils.columnIndex(stmt, "export_count");
         int attachments_idx = CursorUtils.columnIndex(stmt, "attachments");
         int uuid_idx = CursorUtils.columnIndex(stmt, "uuid");
         int is_archived_idx = CursorUtils.columnIndex(stmt, "is_archived");
         int archived_on_idx = CursorUtils.columnIndex(stmt, "archived_on");
         int b_id_idx = CursorUtils.columnIndex(stmt, "business_id");
         int b_name_idx = CursorUtils.columnIndex(stmt, "business_name");
         int b_email_idx = CursorUtils.columnIndex(stmt, "business_email");
         int b_phone_idx = CursorUtils.columnIndex(stmt, "business_phone");
         int b_address_l1_idx = CursorUtils.columnIndex(stmt, "business_address_l1");
         int b_address_l2_idx = CursorUtils.columnIndex(stmt, "business_address_l2");
         int b_website_idx = CursorUtils.columnIndex(stmt, "business_website");
         int b_last_purchase_order_number_idx = CursorUtils.columnIndex(stmt, "last_purchase_order_number");
         int b_logo_idx = CursorUtils.columnIndex(stmt, "business_logo");
         int b_is_default_logo_idx = CursorUtils.columnIndex(stmt, "is_default_logo");
         int b_default_delivery_days_idx = CursorUtils.columnIndex(stmt, "default_delivery_days");
         int b_template_idx = CursorUtils.columnIndex(stmt, "template");
         int b_completed_stamp_on_po_idx = CursorUtils.columnIndex(stmt, "completed_stamp_on_po");
         int b_created_on_idx = CursorUtils.columnIndex(stmt, "created_on");
         int b_updated_on_idx = CursorUtils.columnIndex(stmt, "updated_on");
         int b_tax_name_idx = CursorUtils.columnIndex(stmt, "business_tax_name");
         int b_tax_id_idx = CursorUtils.columnIndex(stmt, "business_tax_id");
         int b_mode_idx = CursorUtils.columnIndex(stmt, "business_mode");
         int b_currency_country_idx = CursorUtils.columnIndex(stmt, "currency_country");
         int b_country_code_idx = CursorUtils.columnIndex(stmt, "country_code");
         int b_currency_code_idx = CursorUtils.columnIndex(stmt, "currency_code");
         int b_currency_symbol_idx = CursorUtils.columnIndex(stmt, "currency_symbol");
         int b_currency_format_idx = CursorUtils.columnIndex(stmt, "currency_format");
         int b_date_format_idx = CursorUtils.columnIndex(stmt, "date_format");
         int b_decimal_digits_idx = CursorUtils.columnIndex(stmt, "decimal_digits");
         int b_date_format_pattern_idx = CursorUtils.columnIndex(stmt, "date_format_pattern");
         int b_currency_format_pattern_idx = CursorUtils.columnIndex(stmt, "currency_format_pattern");
         int b_language_code = CursorUtils.columnIndex(stmt, "languageCode");
         int b_language_code_name = CursorUtils.columnIndex(stmt, "languageName");
         int poi_po_num_idx = CursorUtils.columnIndex(stmt, "purchase_order_number");
         int poi_po_order_date_idx = CursorUtils.columnIndex(stmt, "purchase_order_order_date");
         int poi_po_dd_idx = CursorUtils.columnIndex(stmt, "purchase_order_delivery_days");
         int poi_po_del_date_idx = CursorUtils.columnIndex(stmt, "purchase_order_delivery_date");
         int poi_po_con_idx = CursorUtils.columnIndex(stmt, "purchase_order_created_on");
         int poi_po_uon_idx = CursorUtils.columnIndex(stmt, "purchase_order_updated_on");
         int poi_po_title_idx = CursorUtils.columnIndex(stmt, "purchase_order_title");
         int poi_po_title_for_num_idx = CursorUtils.columnIndex(stmt, "purchase_order_title_for_number");
         int vo_vid_idx = CursorUtils.columnIndex(stmt, "vendor_id");
         int vo_bid_idx = CursorUtils.columnIndex(stmt, "vendor_business_id");
         int vo_name_idx = CursorUtils.columnIndex(stmt, "vendor_name");
         int vo_email_idx = CursorUtils.columnIndex(stmt, "vendor_email");
         int vo_phone_idx = CursorUtils.columnIndex(stmt, "vendor_phone");
         int vo_address_l1_idx = CursorUtils.columnIndex(stmt, "vendor_address_l1");
         int vo_address_l2_idx = CursorUtils.columnIndex(stmt, "vendor_address_l2");
         int vo_detail_idx = CursorUtils.columnIndex(stmt, "vendor_detail");
         int vo_tax_name_idx = CursorUtils.columnIndex(stmt, "vendor_tax_name");
         int vo_tax_id_idx = CursorUtils.columnIndex(stmt, "vendor_tax_id");
         // The discount columns are looked up before the recipient columns here, unlike in
         // readPurchaseOrders; lookup order has no effect because each index is found by name.
         int dis_val_idx = CursorUtils.columnIndex(stmt, "discount_value");
         int dis_type_idx = CursorUtils.columnIndex(stmt, "discount_type");
         int re_rid_idx = CursorUtils.columnIndex(stmt, "recipient_id");
         int re_bid_idx = CursorUtils.columnIndex(stmt, "recipient_business_id");
         int re_name_idx = CursorUtils.columnIndex(stmt, "recipient_name");
         int re_email_idx = CursorUtils.columnIndex(stmt, "recipient_email");
         int re_phone_idx = CursorUtils.columnIndex(stmt, "recipient_phone");
         int re_address_l1_idx = CursorUtils.columnIndex(stmt, "recipient_address_l1");
         int re_address_l2_idx = CursorUtils.columnIndex(stmt, "recipient_address_l2");
         int re_delivery_instructions_idx = CursorUtils.columnIndex(stmt, "delivery_instructions");
         int sig_id_idx = CursorUtils.columnIndex(stmt, "signature_id");
         int sig_bid_idx = CursorUtils.columnIndex(stmt, "signature_business_id");
         int sig_data_idx = CursorUtils.columnIndex(stmt, "signature_data");
         int sig_amb_idx = CursorUtils.columnIndex(stmt, "make_auto_bold");
         int sig_ca_idx = CursorUtils.columnIndex(stmt, "created_at");
         int cl_id_idx = CursorUtils.columnIndex(stmt, "client_id");
         int cl_bid_idx = CursorUtils.columnIndex(stmt, "client_business_id");
         int cl_name_idx = CursorUtils.columnIndex(stmt, "client_name");
         int cl_email_idx = CursorUtils.columnIndex(stmt, "client_email");
         int cl_phone_idx = CursorUtils.columnIndex(stmt, "client_phone");
         int cl_address_l1_idx = CursorUtils.columnIndex(stmt, "client_address_l1");
         int cl_address_l2_idx = CursorUtils.columnIndex(stmt, "client_address_l2");
         int cl_detail_idx = CursorUtils.columnIndex(stmt, "client_detail");
         int cl_tax_name_idx = CursorUtils.columnIndex(stmt, "client_tax_name");
         int cl_tax_id_idx = CursorUtils.columnIndex(stmt, "client_tax_id");
         // Starts empty, so an empty table gives an empty list.
         result = new ArrayList();

         // Each step yields one RecentPurchaseOrder; the business, order info and vendor parts
         // below follow the same conversions as in readPurchaseOrders.
         while (stmt.step()) {
            long businessId = stmt.getLong(b_id_idx);
            String businessName = stmt.getString(b_name_idx);
            String businessEmail = stmt.getString(b_email_idx);
            String businessPhone = stmt.getString(b_phone_idx);
            String businessAddressL1 = stmt.getString(b_address_l1_idx);
            String businessAddressL2 = stmt.getString(b_address_l2_idx);
            String businessWebsite = stmt.getString(b_website_idx);
            String lastOrderNumber = stmt.getString(b_last_purchase_order_number_idx);
            // A NULL logo stays null instead of being read as a blob.
            byte[] logo = stmt.isNull(b_logo_idx) ? null : stmt.getBlob(b_logo_idx);
            boolean isDefaultLogo = (int)stmt.getLong(b_is_default_logo_idx) != 0;
            int deliveryDays = (int)stmt.getLong(b_default_delivery_days_idx);
            Template template = TemplateConverter.parseTemplate(stmt.getString(b_template_idx));
            boolean completedStamp = (int)stmt.getLong(b_completed_stamp_on_po_idx) != 0;
            long createdOn = stmt.getLong(b_created_on_idx);
            long updatedOn = stmt.getLong(b_updated_on_idx);
            String taxName = stmt.isNull(b_tax_name_idx) ? null : stmt.getString(b_tax_name_idx);
            String taxId = stmt.isNull(b_tax_id_idx) ? null : stmt.getString(b_tax_id_idx);
            BusinessMode mode = MiscHelper.parseBusinessMode(stmt.getString(b_mode_idx));
            String currencyCountry = stmt.getString(b_currency_country_idx);
            String countryCode = stmt.getString(b_country_code_idx);
            String currencyCode = stmt.getString(b_currency_code_idx);
            String currencySymbol = stmt.getString(b_currency_symbol_idx);
            int currencyFormat = (int)stmt.getLong(b_currency_format_idx);
            int dateFormat = (int)stmt.getLong(b_date_format_idx);
            int decimalDigits = (int)stmt.getLong(b_decimal_digits_idx);
            String dateFormatPattern = stmt.getString(b_date_format_pattern_idx);
            String currencyFormatPattern = stmt.getString(b_currency_format_pattern_idx);
            CurrencyInfo currInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
            String languageCode = stmt.getString(b_language_code);
            String languageName = stmt.getString(b_language_code_name);
            LanguageInfo langInfo = new LanguageInfo(languageCode, languageName);
            Business businessDetail = new Business(
                                             businessId,
                                             currInfo,
                                             langInfo,
                                             businessName,
                                             businessEmail,
                                             businessPhone,
                                             businessAddressL1,
                                             businessAddressL2,
                                             businessWebsite,
                                             lastOrderNumber,
                                             logo,
                                             isDefaultLogo,
                                             deliveryDays,
                                             template,
                                             completedStamp,
                                             createdOn,
                                             updatedOn,
                                             taxName,
                                             taxId,
                                             mode
                                  );
            String orderNumber = stmt.getString(poi_po_num_idx);
            long orderDate = stmt.getLong(poi_po_order_date_idx);
            int orderDeliveryDays = (int)stmt.getLong(poi_po_dd_idx);
            long deliveryDate = stmt.getLong(poi_po_del_date_idx);
            long orderCreatedOn = stmt.getLong(poi_po_con_idx);
            long orderUpdatedOn = stmt.getLong(poi_po_uon_idx);
            String title = stmt.getString(poi_po_title_idx);
            String titleForNumber = stmt.getString(poi_po_title_for_num_idx);
            PurchaseOrderInfo poi = new PurchaseOrderInfo(
                                             orderNumber, orderDate, orderDeliveryDays, deliveryDate, orderCreatedOn, orderUpdatedOn, title, titleForNumber
                                  );
            Vendor vo = new Vendor();
            vo.setVendorId(stmt.getLong(vo_vid_idx));
            vo.setVendorBusinessId(stmt.getLong(vo_bid_idx));
            vo.setVendorName(stmt.getString(vo_name_idx));
            vo.setVendorEmail(stmt.getString(vo_email_idx));
            vo.setVendorPhone(stmt.getString(vo_phone_idx));
            vo.setVendorAddressL1(stmt.getString(vo_address_l1_idx));
            vo.setVendorAddressL2(stmt.getString(vo_address_l2_idx));
            vo.setVendorDetail(stmt.getString(vo_detail_idx));
            if (stmt.isNull(vo_tax_name_idx)) {
               vo.setVendorTaxName(null);
            } else {
               vo.setVendorTaxName(stmt.getString(vo_tax_name_idx));
            }

            if (stmt.isNull(vo_tax_id_idx)) {
               vo.setVendorTaxId(null);
            } else {
               vo.setVendorTaxId(stmt.getString(vo_tax_id_idx));
            }

            BigDecimal discountValue = DecimalConverter.parseDecimal(
               stmt.getString(dis_val_idx)
            );
            // The discount type is parsed with DiscountConverter here, where the purchase-order
            // reader uses ConverterHolder.
            DiscountType discountType = DiscountConverter.parseDiscountType(stmt.getString(dis_type_idx));
            Discount dis = new Discount(discountValue, discountType);
            Recipient re = new Recipient();
            re.setRecipientId(stmt.getLong(re_rid_idx));
            re.setRecipientBusinessId(stmt.getLong(re_bid_idx));
            re.setRecipientName(stmt.getString(re_name_idx));
            re.setRecipientEmail(stmt.getString(re_email_idx));
            re.setRecipientPhone(stmt.getString(re_phone_idx));
            re.setRecipientAddressL1(stmt.getString(re_address_l1_idx));
            re.setRecipientAddressL2(stmt.getString(re_address_l2_idx));
            re.setDeliveryInstructions(stmt.getString(re_delivery_instructions_idx));
            Signature signature;
            // As in the purchase-order reader, only an all-NULL set of five signature columns
            // yields a null signature.
            if (stmt.isNull(sig_id_idx)
               && stmt.isNull(sig_bid_idx)
               && stmt.isNull(sig_data_idx)
               && stmt.isNull(sig_amb_idx)
               && stmt.isNull(sig_ca_idx)) {
               signature = null;
            } else {
               long signatureId = stmt.getLong(sig_id_idx);
               long signatureBusinessId = stmt.getLong(sig_bid_idx);
               byte[] signatureData = stmt.getBlob(sig_data_idx);
               boolean autoBold = (int)stmt.getLong(sig_amb_idx) != 0;
               long signatureCreatedAt = stmt.getLong(sig_ca_idx);
               signature = new Signature(signatureId, signatureBusinessId, signatureData, autoBold, signatureCreatedAt);
            }

            Client cl = new Client();
            cl.setClientId(stmt.getLong(cl_id_idx));
            cl.setClientBusinessId(stmt.getLong(cl_bid_idx));
            cl.setClientName(stmt.getString(cl_name_idx));
            cl.setClientEmail(stmt.getString(cl_email_idx));
            cl.setClientPhone(stmt.getString(cl_phone_idx));
            cl.setClientAddressL1(stmt.getString(cl_address_l1_idx));
            cl.setClientAddressL2(stmt.getString(cl_address_l2_idx));
            cl.setClientDetail(stmt.getString(cl_detail_idx));
            cl.setClientTaxName(stmt.getString(cl_tax_name_idx));
            cl.setClientTaxId(stmt.getString(cl_tax_id_idx));
            // The recent order is assembled after its nested objects, in the same order as the
            // purchase-order reader.
            RecentPurchaseOrder rpo = new RecentPurchaseOrder();
            rpo.setRecentOrderBusinessId(stmt.getLong(rpo_br_businessId_idx));
            rpo.setPurchaseOrderId(stmt.getLong(popoId_idx));
            // The item list comes from the row's own item_list text, not from the items table.
            rpo.setItems(PageExporter.parseItemList(stmt.getString(il_idx)));
            rpo.setSubTotalAmount(DecimalConverter.parseDecimal(stmt.getString(sa_idx)));
            rpo.setTotalAmount(DecimalConverter.parseDecimal(stmt.getString(ta_idx)));
            rpo.setTotalTaxAmount(DecimalConverter.parseDecimal(stmt.getString(tta_idx)));
            rpo.setTotalDiscountAmount(DecimalConverter.parseDecimal(stmt.getString(tda_idx)));
            rpo.setTotalShippingAmount(DecimalConverter.parseDecimal(stmt.getString(tsa_idx)));
            rpo.setTaxList(ListConverter.parseTaxList(stmt.getString(tl_idx)));
            rpo.setNoteList(PageExporter.parseNoteList(stmt.getString(nol_idx)));
            rpo.setTermsConditionsList(ListConverter.parseTermsConditionsList(stmt.getString(tocdl_idx)));
            rpo.setPurchaseOrderStatus(PageExporter.parseStatus(stmt.getString(posta_idx)));
            rpo.setExportCount((int)stmt.getLong(ec_idx));
            // A NULL attachments column reaches parseAttachmentList as null.
            rpo.setAttachments(MiscHelper.parseAttachmentList(stmt.isNull(attachments_idx) ? null : stmt.getString(attachments_idx)));
            if (stmt.isNull(uuid_idx)) {
               rpo.setUuid(null);
            } else {
               rpo.setUuid(stmt.getString(uuid_idx));
            }

            // Archive flag and time follow the same rules as in readPurchaseOrders.
            rpo.setArchived((int)stmt.getLong(is_archived_idx) != 0);
            rpo.setArchivedOn(stmt.getLong(archived_on_idx));
            rpo.setBusinessInfo(businessDetail);
            // Order info goes through setOrderDetail on this type, where PurchaseOrder uses
            // setPurchaseOrderInfo.
            rpo.setOrderDetail(poi);
            rpo.setVendorInfo(vo);
            rpo.setDiscount(dis);
            rpo.setRecipientInfo(re);
            rpo.setSignature(signature);
            rpo.setClientInfo(cl);
            result.add(rpo);
         }
      } finally {
         // The statement is closed even when a row fails to parse, and the error then propagates
         // without a partial list.
         stmt.close();
      }

      return result;
   }

   /**
    * Reads every row of terms_conditions into TermsConditions objects, using the same pattern as
    * the other readers: prepare, look up indices by name, step through the rows, and close in
    * finally.
    */
   private final Object readTermsConditions(Object p1) throws Exception {
      DatabaseConnection db = (DatabaseConnection)p1;
      db.getClass();
      SqliteStatement stmt = db.query("SELECT * FROM terms_conditions");
      ArrayList result;
      try {
         int toc_tocId_idx = CursorUtils.columnIndex(stmt, "terms_id");
         int toc_tocbId_idx = CursorUtils.columnIndex(stmt, "terms_business_id");
         int toc_isSelected_idx = CursorUtils.columnIndex(stmt, "is_selected");
         int toc_toc_desc_idx = CursorUtils.columnIndex(stmt, "terms_conditions_desc");
         int toc_ca_idx = CursorUtils.columnIndex(stmt, "created_at");
         int toc_ua_idx = CursorUtils.columnIndex(stmt, "updated_at");
         result = new ArrayList();

         while (stmt.step()) {
            long termsId = stmt.getLong(toc_tocId_idx);
            long termsBusinessId = stmt.getLong(toc_tocbId_idx);
            // is_selected uses the non-zero-is-true rule, so 1 marks a selected entry.
            boolean isSelected = (int)stmt.getLong(toc_isSelected_idx) != 0;
            String description = stmt.getString(toc_toc_desc_idx);
            long createdAt = stmt.getLong(toc_ca_idx);
            long updatedAt = stmt.getLong(toc_ua_idx);
            // Constructor arguments are positional: id, owning business id, selected flag,
            // description, then created and updated times.
            TermsConditions termsConditions = new TermsConditions(termsId, termsBusinessId, isSelected, description, createdAt, updatedAt);
            result.add(termsConditions);
         }
      } finally {
         stmt.close();
      }

      // An empty table gives an empty list.
      return result;
   }

   /**
    * Runs the job chosen by selector on its single argument. Database branches return an ArrayList
    * of model objects, a boxed count, or Unit after a delete. The other branches return a
    * FailureResult or null, a formatted String, a fallback value, or a Boolean from stepping a
    * statement.
    */
   @Override
   public final Object invoke(Object p1) {
      // The single try around the whole switch lets checked exceptions from the private readers
      // escape, even though invoke declares none.
      try {
         switch(this.selector) {
         // Reads every row of businesses into Business objects, with the same column names and
         // conversions as the business part of the purchase-order rows.
         case 0: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            // Column indices are looked up by name from this SELECT *, so the table's column order
            // does not matter.
            SqliteStatement stmt = db.query("SELECT * FROM businesses");
            ArrayList result;
            try {
               int b_idx = CursorUtils.columnIndex(stmt, "business_id");
               int bn_idx = CursorUtils.columnIndex(stmt, "business_name");
               int be_idx = CursorUtils.columnIndex(stmt, "business_email");
               int bp_idx = CursorUtils.columnIndex(stmt, "business_phone");
               int ba1_idx = CursorUtils.columnIndex(stmt, "business_address_l1");
               int ba2_idx = CursorUtils.columnIndex(stmt, "business_address_l2");
               int bw_idx = CursorUtils.columnIndex(stmt, "business_website");
               int po_num_idx = CursorUtils.columnIndex(stmt, "last_purchase_order_number");
               int logo_idx = CursorUtils.columnIndex(stmt, "business_logo");
               int is_default_logo_idx = CursorUtils.columnIndex(stmt, "is_default_logo");
               int dd_idx = CursorUtils.columnIndex(stmt, "default_delivery_days");
               int template_idx = CursorUtils.columnIndex(stmt, "template");
               int csop_idx = CursorUtils.columnIndex(stmt, "completed_stamp_on_po");
               int con_idx = CursorUtils.columnIndex(stmt, "created_on");
               int uon_idx = CursorUtils.columnIndex(stmt, "updated_on");
               int btn_idx = CursorUtils.columnIndex(stmt, "business_tax_name");
               int btid_idx = CursorUtils.columnIndex(stmt, "business_tax_id");
               int mode_idx = CursorUtils.columnIndex(stmt, "business_mode");
               int cic_idx = CursorUtils.columnIndex(stmt, "currency_country");
               int cin_idx = CursorUtils.columnIndex(stmt, "country_code");
               int cci_idx = CursorUtils.columnIndex(stmt, "currency_code");
               int cis_idx = CursorUtils.columnIndex(stmt, "currency_symbol");
               int cif_idx = CursorUtils.columnIndex(stmt, "currency_format");
               int cid_idx = CursorUtils.columnIndex(stmt, "date_format");
               int cidc_idx = CursorUtils.columnIndex(stmt, "decimal_digits");
               int cidfp_idx = CursorUtils.columnIndex(stmt, "date_format_pattern");
               int cicfp_idx = CursorUtils.columnIndex(stmt, "currency_format_pattern");
               int lc_idx = CursorUtils.columnIndex(stmt, "languageCode");
               int ln_idx = CursorUtils.columnIndex(stmt, "languageName");
               // Starts empty, so no businesses means an empty list.
               result = new ArrayList();

               while (stmt.step()) {
                  long businessId = stmt.getLong(b_idx);
                  String businessName = stmt.getString(bn_idx);
                  String businessEmail = stmt.getString(be_idx);
                  String businessPhone = stmt.getString(bp_idx);
                  String businessAddressL1 = stmt.getString(ba1_idx);
                  String businessAddressL2 = stmt.getString(ba2_idx);
                  String businessWebsite = stmt.getString(bw_idx);
                  String lastOrderNumber = stmt.getString(po_num_idx);
                  byte[] logo;
                  // A business without a logo keeps a null array because getBlob is only called on
                  // a non-NULL column.
                  if (stmt.isNull(logo_idx)) {
                     logo = null;
                  } else {
                     logo = stmt.getBlob(logo_idx);
                  }

                  // Both flags below are stored as integers, and any non-zero value reads as true.
                  boolean isDefaultLogo = (int)stmt.getLong(is_default_logo_idx) != 0;
                  int deliveryDays = (int)stmt.getLong(dd_idx);
                  Template template = TemplateConverter.parseTemplate(stmt.getString(template_idx));
                  boolean completedStamp = (int)stmt.getLong(csop_idx) != 0;
                  long createdOn = stmt.getLong(con_idx);
                  long updatedOn = stmt.getLong(uon_idx);
                  // NULL tax columns become null Strings instead of being read.
                  String taxName = stmt.isNull(btn_idx) ? null : stmt.getString(btn_idx);
                  String taxId = stmt.isNull(btid_idx) ? null : stmt.getString(btid_idx);
                  BusinessMode mode = MiscHelper.parseBusinessMode(stmt.getString(mode_idx));
                  String currencyCountry = stmt.getString(cic_idx);
                  String countryCode = stmt.getString(cin_idx);
                  String currencyCode = stmt.getString(cci_idx);
                  String currencySymbol = stmt.getString(cis_idx);
                  int currencyFormat = (int)stmt.getLong(cif_idx);
                  int dateFormat = (int)stmt.getLong(cid_idx);
                  int decimalDigits = (int)stmt.getLong(cidc_idx);
                  String dateFormatPattern = stmt.getString(cidfp_idx);
                  String currencyFormatPattern = stmt.getString(cicfp_idx);
                  // Same positional order as CurrencyInfo elsewhere in this class: the four
                  // strings, the three integers, then the two patterns.
                  CurrencyInfo currInfo = new CurrencyInfo(currencyCountry, countryCode, currencyCode, currencySymbol, currencyFormat, dateFormat, decimalDigits, dateFormatPattern, currencyFormatPattern);
                  String languageCode = stmt.getString(lc_idx);
                  String languageName = stmt.getString(ln_idx);
                  LanguageInfo langInfo = new LanguageInfo(languageCode, languageName);
                  // Positional constructor shared with the purchase-order readers; keeping the
                  // argument order identical in all three places keeps the fields consistent.
                  Business business = new Business(
                                            businessId,
                                            currInfo,
                                            langInfo,
                                            businessName,
                                            businessEmail,
                                            businessPhone,
                                            businessAddressL1,
                                            businessAddressL2,
                                            businessWebsite,
                                            lastOrderNumber,
                                            logo,
                                            isDefaultLogo,
                                            deliveryDays,
                                            template,
                                            completedStamp,
                                            createdOn,
                                            updatedOn,
                                            taxName,
                                            taxId,
                                            mode
                                 );
                  result.add(business);
               }
            } finally {
               // The statement is closed even if a template or mode fails to parse.
               stmt.close();
            }

            return result;
         }
         // Returns the number of rows in businesses as a boxed Integer.
         case 1: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT COUNT(*) FROM businesses");
            int count;
            try {
               // COUNT(*) yields one row, so the 0 in the else branch is used only if no row comes
               // back. The count is read from column 0 and narrowed to int.
               if (stmt.step()) {
                  count = (int)stmt.getLong(0);
               } else {
                  count = 0;
               }
            } finally {
               // Closed before the count is returned, whichever branch ran.
               stmt.close();
            }

            return count;
         }
         // Deletes every row of businesses; there is no WHERE clause.
         case 2: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM businesses");
            try {
               // A DELETE is carried out by stepping the prepared statement once, and its Boolean
               // result is not needed.
               stmt.step();
            } finally {
               stmt.close();
            }

            // Unit.INSTANCE is the Kotlin value a callback returns when it has no result; every
            // delete branch ends this way.
            return Unit.INSTANCE;
         }
         // Keeps the argument only when it is a FailureResult and maps anything else, null
         // included, to null; no database access takes place.
         case 3: {
            Object wrapper = p1;
            return wrapper instanceof FailureResult ? (FailureResult)wrapper : null;
         }
         // Formats a map entry as the key, a space-colon-space separator, then the value. For
         // example, key "ids" with an Object array holding 1 and 2 gives "ids : [1, 2]".
         case 4: {
            Map.Entry de = (Map.Entry)p1;
            de.getClass();
            // The key must be a String; any other key type fails at this cast.
            String key = (String)de.getKey();
            Object value = de.getValue();
            StringBuilder builder = new StringBuilder().append(key).append(" : ");
            // Only Object arrays are expanded element by element. A primitive array such as int[]
            // is not an Object[], so it is appended through its default toString.
            if (value instanceof Object[]) {
               value = Arrays.toString((Object[])value);
               value.getClass();
            }

            // A null value is appended as the text null by StringBuilder.
            return builder.append(value).toString();
         }
         // Handles a corrupted DataStore of session configs: it logs a warning with the exception
         // and returns SessionConfigDefaults.FALLBACK, so the caller receives a value instead of
         // the error.
         case 5: {
            CorruptionException exc = (CorruptionException)p1;
            exc.getClass();
            // The exception is passed as the throwable argument of Log.w, so its stack trace is
            // logged under the fixed tag.
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exc);
            return SessionConfigDefaults.FALLBACK;
         }
         // Reads every row of items into Item objects. Prices, quantities, tax rate and amounts
         // are text columns parsed into BigDecimal.
         case 6: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT * FROM items");
            ArrayList result;
            try {
               int i_idx = CursorUtils.columnIndex(stmt, "item_id");
               int ib_idx = CursorUtils.columnIndex(stmt, "item_business_id");
               int itn_idx = CursorUtils.columnIndex(stmt, "item_name");
               int ip_idx = CursorUtils.columnIndex(stmt, "item_price");
               int iq_idx = CursorUtils.columnIndex(stmt, "item_quantity");
               int iu_idx = CursorUtils.columnIndex(stmt, "item_unit");
               int itr_idx = CursorUtils.columnIndex(stmt, "item_tax_rate");
               int ides_idx = CursorUtils.columnIndex(stmt, "item_description");
               int ia_idx = CursorUtils.columnIndex(stmt, "item_amount");
               int disca_idx = CursorUtils.columnIndex(stmt, "discount_amount");
               int taxa_idx = CursorUtils.columnIndex(stmt, "tax_amount");
               int pk_idx = CursorUtils.columnIndex(stmt, "item_package_type");
               int ppk_idx = CursorUtils.columnIndex(stmt, "items_per_package");
               int gr_idx = CursorUtils.columnIndex(stmt, "number_of_packages");
               int ipd_idx = CursorUtils.columnIndex(stmt, "item_discount_value");
               int itd_idx = CursorUtils.columnIndex(stmt, "item_discount_type");
               // Starts empty, so no items means an empty list.
               result = new ArrayList();

               while (stmt.step()) {
                  // The item's own discount is built before the Item and attached near the end of
                  // the row.
                  BigDecimal discountValue = DecimalConverter.parseDecimal(stmt.getString(ipd_idx));
                  // Item discount types are parsed by ItemDao.parseDiscountType, not by the
                  // converters the order readers use.
                  DiscountType discountType = ItemDao.parseDiscountType(stmt.getString(itd_idx));
                  Discount newDisc = new Discount(discountValue, discountType);
                  Item item = new Item();
                  item.setItemId(stmt.getLong(i_idx));
                  item.setItemBusinessId(stmt.getLong(ib_idx));
                  item.setItemName(stmt.getString(itn_idx));
                  // Price and quantity are parsed from text; item_unit, just below, stays a plain
                  // String and is not linked to the item_units table.
                  item.setItemPrice(DecimalConverter.parseDecimal(stmt.getString(ip_idx)));
                  item.setItemQuantity(DecimalConverter.parseDecimal(stmt.getString(iq_idx)));
                  item.setItemUnit(stmt.getString(iu_idx));
                  item.setItemTaxRate(DecimalConverter.parseDecimal(stmt.getString(itr_idx)));
                  item.setItemDescription(stmt.getString(ides_idx));
                  item.setItemAmount(DecimalConverter.parseDecimal(stmt.getString(ia_idx)));
                  // The discount and tax amounts are stored per item next to item_amount, as
                  // separate text columns.
                  item.setItemDiscountAmount(DecimalConverter.parseDecimal(stmt.getString(disca_idx)));
                  item.setItemTaxAmount(DecimalConverter.parseDecimal(stmt.getString(taxa_idx)));
                  String packageTypeName;
                  // A NULL package type column becomes null here, and the check below turns null
                  // into NONE.
                  if (stmt.isNull(pk_idx)) {
                     packageTypeName = null;
                  } else {
                     packageTypeName = stmt.getString(pk_idx);
                  }

                  // Unknown or empty package types fall back to NONE
                  ItemPackageType packageType;
                  // Enum.valueOf accepts only an exact constant name and throws
                  // IllegalArgumentException for any other text; the catch turns that into NONE,
                  // so one bad row does not abort the whole read.
                  try {
                     packageType = packageTypeName != null && !StringUtils.isEmptyText(packageTypeName)
                        ? ItemPackageType.valueOf(packageTypeName)
                        : ItemPackageType.NONE;
                  } catch (Exception e) {
                     packageType = ItemPackageType.NONE;
                  }

                  item.setItemPackageType(packageType);
                  // items_per_package and number_of_packages may be NULL, and in that case
                  // parseDecimal receives null.
                  item.setItemPerPackage(DecimalConverter.parseDecimal(stmt.isNull(ppk_idx) ? null : stmt.getString(ppk_idx)));
                  item.setNumberOfPackages(DecimalConverter.parseDecimal(stmt.isNull(gr_idx) ? null : stmt.getString(gr_idx)));
                  item.setDiscount(newDisc);
                  // Each item is added only after all its fields, including the package data and
                  // discount, are set.
                  result.add(item);
               }
            } finally {
               // Closed in finally, even when a decimal parse throws.
               stmt.close();
            }

            return result;
         }
         // Deletes every row of items with a single step.
         case 7: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM items");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Reads every row of item_units into ItemUnit objects, built positionally from id, owning
         // business id, name and code.
         case 8: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT * FROM item_units");
            ArrayList result;
            try {
               int u_idx = CursorUtils.columnIndex(stmt, "unit_id");
               int ub_idx = CursorUtils.columnIndex(stmt, "unit_business_id");
               int unn_idx = CursorUtils.columnIndex(stmt, "unit_name");
               int unc_idx = CursorUtils.columnIndex(stmt, "unit_code");
               result = new ArrayList();

               while (stmt.step()) {
                  long unitId = stmt.getLong(u_idx);
                  long unitBusinessId = stmt.getLong(ub_idx);
                  String unitName = stmt.getString(unn_idx);
                  String unitCode = stmt.getString(unc_idx);
                  ItemUnit unit = new ItemUnit(unitId, unitBusinessId, unitName, unitCode);
                  result.add(unit);
               }
            } finally {
               stmt.close();
            }

            return result;
         }
         // Deletes every row of item_units and returns Unit.
         case 9: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM item_units");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Reads every row of my_templates into MyTemplate objects.
         case 10: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT * FROM my_templates");
            ArrayList result;
            try {
               int id_idx = CursorUtils.columnIndex(stmt, "id");
               int tcid_idx = CursorUtils.columnIndex(stmt, "template_id");
               int tb_idx = CursorUtils.columnIndex(stmt, "template_business_id");
               int tc_idx = CursorUtils.columnIndex(stmt, "template");
               int ca_idx = CursorUtils.columnIndex(stmt, "created_at");
               int uda_idx = CursorUtils.columnIndex(stmt, "updated_at");
               result = new ArrayList();

               while (stmt.step()) {
                  long id = stmt.getLong(id_idx);
                  // template_id is narrowed to int, while the row id and the business id stay
                  // long.
                  int templateId = (int)stmt.getLong(tcid_idx);
                  long templateBusinessId = stmt.getLong(tb_idx);
                  // The template body is parsed by the same TemplateConverter used for the
                  // business template column.
                  Template template = TemplateConverter.parseTemplate(stmt.getString(tc_idx));
                  long createdAt = stmt.getLong(ca_idx);
                  long updatedAt = stmt.getLong(uda_idx);
                  // Positional arguments: row id, template id, business id, parsed template, then
                  // created and updated times.
                  MyTemplate mt = new MyTemplate(id, templateId, templateBusinessId, template, createdAt, updatedAt);
                  result.add(mt);
               }
            } finally {
               stmt.close();
            }

            return result;
         }
         // Deletes every row of my_templates and returns Unit.
         case 11: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM my_templates");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Reads every row of notes into Notes objects; the column layout matches terms_conditions
         // except for the id and text names.
         case 12: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT * FROM notes");
            ArrayList result;
            try {
               int n_idx = CursorUtils.columnIndex(stmt, "note_id");
               int nb_idx = CursorUtils.columnIndex(stmt, "note_business_id");
               int ns_idx = CursorUtils.columnIndex(stmt, "is_selected");
               int note_idx = CursorUtils.columnIndex(stmt, "note");
               int na_idx = CursorUtils.columnIndex(stmt, "created_at");
               int nu_idx = CursorUtils.columnIndex(stmt, "updated_at");
               result = new ArrayList();

               while (stmt.step()) {
                  long noteId = stmt.getLong(n_idx);
                  long noteBusinessId = stmt.getLong(nb_idx);
                  // is_selected follows the non-zero-is-true rule.
                  boolean isSelected = (int)stmt.getLong(ns_idx) != 0;
                  String note = stmt.getString(note_idx);
                  long createdAt = stmt.getLong(na_idx);
                  long updatedAt = stmt.getLong(nu_idx);
                  Notes notes = new Notes(noteId, noteBusinessId, isSelected, note, createdAt, updatedAt);
                  result.add(notes);
               }
            } finally {
               stmt.close();
            }

            return result;
         }
         // Deletes every row of notes and returns Unit.
         case 13: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM notes");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Delegates to readPurchaseOrders with the same connection argument and returns its list
         // unchanged.
         case 14:
            return readPurchaseOrders(p1);
         // Deletes every row of purchase_orders; the recent_purchase_order table is left alone and
         // is cleared by case 17.
         case 15: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM purchase_orders");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Delegates to readRecentPurchaseOrders with the same connection argument.
         case 16:
            return readRecentPurchaseOrders(p1);
         // Deletes every row of recent_purchase_order and returns Unit.
         case 17: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM recent_purchase_order");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Reads every row of recipients into Recipient objects, using the same column names as
         // the recipient part of order rows.
         case 18: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT * FROM recipients");
            ArrayList result;
            try {
               int re_rid_idx = CursorUtils.columnIndex(stmt, "recipient_id");
               int re_bid_idx = CursorUtils.columnIndex(stmt, "recipient_business_id");
               int re_name_idx = CursorUtils.columnIndex(stmt, "recipient_name");
               int re_email_idx = CursorUtils.columnIndex(stmt, "recipient_email");
               int re_phone_idx = CursorUtils.columnIndex(stmt, "recipient_phone");
               int re_address_l1_idx = CursorUtils.columnIndex(stmt, "recipient_address_l1");
               int re_address_l2_idx = CursorUtils.columnIndex(stmt, "recipient_address_l2");
               int re_delivery_instructions_idx = CursorUtils.columnIndex(stmt, "delivery_instructions");
               result = new ArrayList();

               // Each row fills a fresh Recipient through setters, so no object is shared between
               // list entries.
               while (stmt.step()) {
                  Recipient re = new Recipient();
                  re.setRecipientId(stmt.getLong(re_rid_idx));
                  re.setRecipientBusinessId(stmt.getLong(re_bid_idx));
                  re.setRecipientName(stmt.getString(re_name_idx));
                  re.setRecipientEmail(stmt.getString(re_email_idx));
                  re.setRecipientPhone(stmt.getString(re_phone_idx));
                  re.setRecipientAddressL1(stmt.getString(re_address_l1_idx));
                  re.setRecipientAddressL2(stmt.getString(re_address_l2_idx));
                  re.setDeliveryInstructions(stmt.getString(re_delivery_instructions_idx));
                  result.add(re);
               }
            } finally {
               stmt.close();
            }

            return result;
         }
         // Deletes every row of recipients and returns Unit.
         case 19: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM recipients");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         case 20:
            p1.getClass();
            throw new kotlin.NotImplementedError();
         case 21:
            p1.getClass();
            return ConstantsHolder.instance.scale(2147418112) + 65536;
         // Reads every row of signatures into Signature objects. Unlike order rows, there is no
         // all-NULL check, so every row yields a Signature.
         case 22: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT * FROM signatures");
            ArrayList result;
            try {
               int si_id_idx = CursorUtils.columnIndex(stmt, "signature_id");
               int si_bid_idx = CursorUtils.columnIndex(stmt, "signature_business_id");
               int si_data_idx = CursorUtils.columnIndex(stmt, "signature_data");
               int si_amb_idx = CursorUtils.columnIndex(stmt, "make_auto_bold");
               int si_ca_idx = CursorUtils.columnIndex(stmt, "created_at");
               result = new ArrayList();

               while (stmt.step()) {
                  long signatureId = stmt.getLong(si_id_idx);
                  long signatureBusinessId = stmt.getLong(si_bid_idx);
                  // signature_data is read with getBlob directly, without the isNull test the
                  // business logo uses.
                  byte[] signatureData = stmt.getBlob(si_data_idx);
                  boolean autoBold = (int)stmt.getLong(si_amb_idx) != 0;
                  long createdAt = stmt.getLong(si_ca_idx);
                  // Positional arguments: id, business id, image data, bold flag, creation time.
                  Signature signature = new Signature(signatureId, signatureBusinessId, signatureData, autoBold, createdAt);
                  result.add(signature);
               }
            } finally {
               stmt.close();
            }

            return result;
         }
         // Deletes every row of signatures and returns Unit.
         case 23: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM signatures");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Lists the distinct work_spec_id values of SystemIdInfo as Strings. DISTINCT removes
         // duplicates, and no order is requested.
         case 24: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
            ArrayList result;
            try {
               result = new ArrayList();

               while (stmt.step()) {
                  // Only one column is selected, so it is read by position 0 instead of by name.
                  result.add(stmt.getString(0));
               }
            } finally {
               stmt.close();
            }

            return result;
         }
         // Reads every row of taxes into Tax objects.
         case 25: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("SELECT * FROM taxes");
            ArrayList result;
            try {
               int t_tid_idx = CursorUtils.columnIndex(stmt, "tax_id");
               int t_bid_idx = CursorUtils.columnIndex(stmt, "tax_business_id");
               int ts_idx = CursorUtils.columnIndex(stmt, "is_selected");
               int tn_idx = CursorUtils.columnIndex(stmt, "tax_name");
               int tdn_idx = CursorUtils.columnIndex(stmt, "tax_display_name");
               int tdnp_idx = CursorUtils.columnIndex(stmt, "tax_display_name_for_template");
               int tr_idx = CursorUtils.columnIndex(stmt, "tax_rate");
               int tc_idx = CursorUtils.columnIndex(stmt, "created_at");
               int tu_idx = CursorUtils.columnIndex(stmt, "updated_at");
               result = new ArrayList();

               while (stmt.step()) {
                  long taxId = stmt.getLong(t_tid_idx);
                  long taxBusinessId = stmt.getLong(t_bid_idx);
                  // is_selected uses the non-zero-is-true rule.
                  boolean isSelected = (int)stmt.getLong(ts_idx) != 0;
                  String taxName = stmt.getString(tn_idx);
                  String displayName = stmt.getString(tdn_idx);
                  // tax_display_name_for_template is a third name string kept next to tax_name and
                  // tax_display_name.
                  String tdnp = stmt.getString(tdnp_idx);
                  // tax_rate is stored as text and parsed into BigDecimal like the money amounts.
                  BigDecimal tr = DecimalConverter.parseDecimal(stmt.getString(tr_idx));
                  long createdAt = stmt.getLong(tc_idx);
                  long updatedAt = stmt.getLong(tu_idx);
                  // Nine positional arguments: id, business id, flag, the three name strings,
                  // rate, then created and updated times.
                  Tax tax = new Tax(taxId, taxBusinessId, isSelected, taxName, displayName, tdnp, tr, createdAt, updatedAt);
                  result.add(tax);
               }
            } finally {
               stmt.close();
            }

            return result;
         }
         // Deletes every row of taxes and returns Unit.
         case 26: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM taxes");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Delegates to readTermsConditions with the connection argument.
         case 27:
            return readTermsConditions(p1);
         // Deletes every row of terms_conditions and returns Unit.
         case 28: {
            DatabaseConnection db = (DatabaseConnection)p1;
            db.getClass();
            SqliteStatement stmt = db.query("DELETE FROM terms_conditions");
            try {
               stmt.step();
            } finally {
               stmt.close();
            }

            return Unit.INSTANCE;
         }
         // Any selector outside 0 to 28 lands here. The argument must be a SqliteStatement, which
         // is stepped once and its Boolean result returned. The statement is not closed here, so
         // closing it stays with whoever passed it in.
         default: {
            SqliteStatement stmt = (SqliteStatement)p1;
            stmt.getClass();
            return stmt.step();
         }
         }
      } catch (Throwable error) {
         // rethrow never returns normally; the throw in front only tells the compiler that this
         // path ends.
         throw rethrow(error);
      }
   }

   // Rethrows checked exceptions without wrapping them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
      // The cast to the type variable is erased and unchecked, so no cast happens at run time, and
      // the original throwable, checked or not, propagates with its own type and stack trace.
      throw (T)error;
   }
}
