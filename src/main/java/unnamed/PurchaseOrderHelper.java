/*
 * Formats money amounts with per-format separators, maps delivery-term day counts to labels,
 * builds a filled-in sample purchase order, and passes orders through intents. The same final
 * class also implements several small callback interfaces whose methods do not depend on one
 * another. Formatting flows from formatCurrency or formatAmountDown into createDecimalFormat,
 * which picks the separators, and then into GroupedDecimalFormat. The sample order reads its texts
 * from resources and its signature image from an asset that is decoded with values from
 * DataHolder, so the holder must be filled first. algorithmType is the only instance state, and
 * getInstance is the only method that reads it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.galvenix.purchaseorderapp.data.datasources.PurchaseOrderLib;
import com.galvenix.purchaseorderapp.data.models.base.DataHolder;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.Discount;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.Provider;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;

public final class PurchaseOrderHelper implements ResourceEncoder, ModelLoader, PoolResetter, ResourceTranscoder, ConfigSource, ScrollHelper, ValueProvider2 {
    public static PurchaseOrderHelper instance;
    /**
     * Chooses what getInstance builds: 0 gives a KeyAgreement, and any other value gives a Mac.
     */
    public final int algorithmType;

    public PurchaseOrderHelper(int i) {
        this.algorithmType = i;
    }

    /**
     * This constructor ignores its loader arguments and fixes the type at 12, so getInstance on
     * such an object returns a Mac.
     */
    public PurchaseOrderHelper(LoaderContext loaderContext, LoaderOptions loaderOptions) {
        this.algorithmType = 12;
    }

    /**
     * Builds the formatter from the currency's format index and sets both fraction-digit limits to
     * its decimal digits, so every amount shows exactly that many places. For example, 12.5 with 2
     * digits shows as 12.50, and with 0 digits and HALF_UP it shows as 13.
     */
    public static String formatCurrency(BigDecimal formatCurrency, CurrencyInfo currencyInfo, RoundingMode roundingMode) {
        String formatted;
        if(formatCurrency == null) {
            throw new NullPointerException("parameter formatCurrency is null");
        }
        if(currencyInfo == null) {
            throw new NullPointerException("parameter currencyInfo is null");
        }
        if(roundingMode == null) {
            throw new NullPointerException("parameter roundingMode is null");
        }
        // Format indexes 0 to 5 select their own pattern, and 6 or above fall back to pattern 0.
        // createDecimalFormat still receives the original index, and its default branch maps that
        // to the same separators as format 0.
        String pattern = currencyInfo.getCurrencyFormat() < 6 ? CloseableHelper.currencyPatterns[currencyInfo.getCurrencyFormat()] : CloseableHelper.currencyPatterns[0];
        DecimalFormat format = PurchaseOrderHelper.createDecimalFormat(currencyInfo.getCurrencyFormat(), pattern);
        format.setMinimumFractionDigits(currencyInfo.getDecimalDigits());
        format.setMaximumFractionDigits(currencyInfo.getDecimalDigits());
        format.setRoundingMode(roundingMode);
        formatted = GroupedDecimalFormat.format(format, formatCurrency);
        if(((Object)formatted) == null) {
            throw new NullPointerException("method format return null");
        }
        return formatted;
    }

    /**
     * Follows the same flow as formatCurrency but takes the pattern string from the caller and
     * always uses two places, truncated toward zero. For example, 12.349 becomes 12.34 and -12.349
     * becomes -12.34.
     */
    public static String formatAmountDown(int currencyFormat, String currency, BigDecimal usdAmount) {
        // two decimal places, rounded down
        String formatted;
        RoundingMode rm = RoundingMode.DOWN;
        DecimalFormat df = PurchaseOrderHelper.createDecimalFormat(currencyFormat, currency);
        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        df.setRoundingMode(rm);
        formatted = GroupedDecimalFormat.format(df, usdAmount);
        if(((Object)formatted) == null) {
            throw new NullPointerException("method format return null");
        }
        return formatted;
    }

    public static DecimalFormat createDecimalFormat(int currencyFormat, String currency) {
        if(currency == null) {
            throw new NullPointerException("parameter currency is null");
        }
        // Starts from the default locale's symbols and overrides only the decimal separator, the
        // grouping separator and the zero digit, so other symbols such as the minus sign still
        // follow the device locale. Setting the zero digit to '0' keeps ASCII digits on locales
        // that use another digit set.
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormat().getDecimalFormatSymbols();
        // Formats 0 and 3 use '.' and ','. Formats 1 and 4 swap them to ',' and '.'. Format 2 uses
        // '.' with a space for grouping, and format 5 uses ',' with a space.
        switch(currencyFormat) {
        case 0: 
        case 3: {
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormatSymbols.setGroupingSeparator(',');
            decimalFormatSymbols.setZeroDigit('0');
            return GroupedDecimalFormat.of(currency, decimalFormatSymbols);
        }
        case 1: 
        case 4: {
            decimalFormatSymbols.setDecimalSeparator(',');
            decimalFormatSymbols.setGroupingSeparator('.');
            decimalFormatSymbols.setZeroDigit('0');
            return GroupedDecimalFormat.of(currency, decimalFormatSymbols);
        }
        case 2: {
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormatSymbols.setGroupingSeparator(' ');
            decimalFormatSymbols.setZeroDigit('0');
            return GroupedDecimalFormat.of(currency, decimalFormatSymbols);
        }
        case 5: {
            decimalFormatSymbols.setDecimalSeparator(',');
            decimalFormatSymbols.setGroupingSeparator(' ');
            decimalFormatSymbols.setZeroDigit('0');
            return GroupedDecimalFormat.of(currency, decimalFormatSymbols);
        }
        }
        // Any other index, including a negative one, gets the same separators as format 0.
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormatSymbols.setGroupingSeparator(',');
        decimalFormatSymbols.setZeroDigit('0');
        return GroupedDecimalFormat.of(currency, decimalFormatSymbols);
    }

    /**
     * Returns the delivery-term choices keyed by day count. -2 maps to the custom label, -1 to
     * none, 0 to on-receipt and 1 to next day. Any other value N maps to N, a space and the days
     * label, so 30 gives "30 " followed by that label.
     */
    public static LinkedHashMap getDeliveryTermsDays(Application context) {
        if(context == null) {
            throw new NullPointerException("parameter context is null");
        }
        int[] delTermsDays = context.getResources().getIntArray(R.array.po_delivery_terms_days);
        if(delTermsDays == null) {
            throw new NullPointerException("assignment to property delTermsDays is null");
        }
        // LinkedHashMap keeps insertion order, so iteration follows the resource array. A value
        // repeated in the array keeps its first position and its label is simply overwritten.
        LinkedHashMap delTermsDaysHash = new LinkedHashMap();
        for(int i: delTermsDays) {
            switch(i) {
            case -2: {
                delTermsDaysHash.put(i, context.getString(R.string.text_custom));
                break;
            }
            case -1: {
                delTermsDaysHash.put(i, context.getString(R.string.text_none));
                break;
            }
            case 0: {
                delTermsDaysHash.put(i, context.getString(R.string.text_delivery_on_receipt));
                break;
            }
            case 1: {
                delTermsDaysHash.put(i, context.getString(R.string.text_next_day));
                break;
            }
            default: {
                delTermsDaysHash.put(i, i + " " + context.getString(R.string.text_days));
            }
            }
        }
        return delTermsDaysHash;
    }

    /**
     * Builds a demonstration order whose stored amounts agree with its items and totals. Texts
     * come from string resources, amounts are fixed decimals, and a signature is attached only
     * when its asset decodes to a bitmap.
     */
    public static PurchaseOrder createSampleOrder(Context context, CurrencyInfo currencyInfo, LanguageInfo languageInfo) {
        if(context == null) {
            throw new NullPointerException("parameter context is null");
        }
        if(currencyInfo == null) {
            throw new NullPointerException("parameter currencyInfo is null");
        }
        if(languageInfo == null) {
            throw new NullPointerException("parameter languageInfo is null");
        }
        PurchaseOrder newOrder = new PurchaseOrder(0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, false, 0L, true, 8388607, null);
        newOrder.getPurchaseOrderInfo().setNumber("PO00001");
        newOrder.getBusinessInfo().setBusinessName(context.getString(R.string.text_sample_biz_name));
        newOrder.getBusinessInfo().setBusinessAddressL1(context.getString(R.string.text_sample_biz_addr_l1));
        newOrder.getBusinessInfo().setBusinessAddressL2(context.getString(R.string.text_sample_biz_addr_l2));
        newOrder.getBusinessInfo().setBusinessEmail(context.getString(R.string.text_sample_biz_email));
        newOrder.getBusinessInfo().setBusinessWebsite(context.getString(R.string.text_sample_biz_website));
        newOrder.getBusinessInfo().setBusinessPhone(context.getString(R.string.text_sample_biz_phone));
        newOrder.getBusinessInfo().setCurrencyInfo(currencyInfo);
        newOrder.getBusinessInfo().setLanguageInfo(languageInfo);
        newOrder.getVendorInfo().setVendorName(context.getString(R.string.text_sample_vendor_name));
        newOrder.getVendorInfo().setVendorEmail(context.getString(R.string.text_sample_vendor_email));
        newOrder.getVendorInfo().setVendorAddressL1(context.getString(R.string.text_sample_vendor_addr_l1));
        newOrder.getVendorInfo().setVendorAddressL2(context.getString(R.string.text_sample_vendor_addr_l2));
        newOrder.getVendorInfo().setVendorPhone(context.getString(R.string.text_sample_vendor_phone));
        newOrder.getRecipientInfo().setRecipientName(context.getString(R.string.text_sample_recipient_name));
        newOrder.getRecipientInfo().setRecipientEmail(context.getString(R.string.text_sample_recipient_email));
        newOrder.getRecipientInfo().setRecipientAddressL1(context.getString(R.string.text_sample_recipient_addr_l1));
        newOrder.getRecipientInfo().setRecipientAddressL2(context.getString(R.string.text_sample_recipient_addr_l2));
        newOrder.getRecipientInfo().setRecipientPhone(context.getString(R.string.text_sample_recipient_phone));
        // add items
        Item item1 = new Item();
        // Item 1: 218 x 8 = 1744. The 5% discount of 87.20 leaves 1656.80, the 3% tax of 49.704 is
        // kept as 49.70, and the amount is 1656.80 + 49.70 = 1706.50.
        item1.setItemName("NovaTech Wireless Mouse");
        item1.setItemPrice(new BigDecimal("218"));
        item1.getDiscount().setDiscountType(DiscountType.PERCENTAGE);
        item1.getDiscount().setDiscountValue(new BigDecimal("5"));
        item1.setItemQuantity(new BigDecimal("8"));
        item1.setItemAmount(new BigDecimal("1706.5"));
        item1.setItemDiscountAmount(new BigDecimal("87.20"));
        item1.setItemTaxAmount(new BigDecimal("49.70"));
        item1.setItemTaxRate(new BigDecimal("3"));
        newOrder.getItems().add(item1);
        Item item2 = new Item();
        // Item 2: 59 x 30 = 1770. The 3% discount of 53.10 leaves 1716.90, the 8% tax of 137.352
        // is kept as 137.35, and the amount is 1854.25.
        item2.setItemName("SkyDesk Laptop Stand");
        item2.setItemPrice(new BigDecimal("59"));
        item2.getDiscount().setDiscountType(DiscountType.PERCENTAGE);
        item2.getDiscount().setDiscountValue(new BigDecimal("3"));
        item2.setItemDiscountAmount(new BigDecimal("53.10"));
        item2.setItemQuantity(new BigDecimal("30"));
        item2.setItemAmount(new BigDecimal("1854.25"));
        item2.setItemTaxAmount(new BigDecimal("137.35"));
        item2.setItemTaxRate(new BigDecimal("8"));
        newOrder.getItems().add(item2);
        Item item3 = new Item();
        // Item 3 has no discount: 138 x 65 = 8970, plus 5% tax of 448.5, gives 9418.5.
        item3.setItemName("VisionPro Webcam");
        item3.setItemPrice(new BigDecimal("138"));
        item3.setItemQuantity(new BigDecimal("65"));
        item3.setItemAmount(new BigDecimal("9418.5"));
        item3.setItemTaxAmount(new BigDecimal("448.5"));
        item3.setItemTaxRate(new BigDecimal("5"));
        newOrder.getItems().add(item3);
        Item item4 = new Item();
        // Item 4 has neither discount nor tax, so its amount is just 598 x 9 = 5382.
        item4.setItemName("TechCore Laptop");
        item4.setItemPrice(new BigDecimal("598"));
        item4.setItemQuantity(new BigDecimal("9"));
        item4.setItemAmount(new BigDecimal("5382"));
        item4.setItemDescription("15-inch Full HD IPS Display, Intel Core i9, 32 GB Ram");
        newOrder.getItems().add(item4);

        // A 7% order discount on 18361.25 is 1285.2875, stored truncated as 1285.28.
        newOrder.setDiscount(new Discount(new BigDecimal("7"), DiscountType.PERCENTAGE));
        newOrder.setTotalDiscountAmount(new BigDecimal("1285.28"));
        newOrder.setTaxList(new ArrayList());
        // The 5.25% VAT applies after the order discount: 18361.25 - 1285.28 = 17075.97, and 5.25%
        // of that is 896.488, stored as 896.48.
        newOrder.getTaxList().add(new Tax(0L, 0L, false, null, null, "VAT 5.25%", new BigDecimal("5.25"), 0L, 0L, 415, null));
        newOrder.setTotalTaxAmount(new BigDecimal("896.48"));
        newOrder.setTotalShippingAmount(new BigDecimal("275"));
        // 1706.5 + 1854.25 + 9418.5 + 5382 = 18361.25.
        newOrder.setSubTotalAmount(new BigDecimal("18361.25")); // row sum
        // 18361.25 - 1285.28 + 896.48 + 275 = 18247.45.
        newOrder.setTotalAmount(new BigDecimal("18247.45")); // ((row sum of amount) - (total discount amount) + (total tax amount) + (total shipping amount))

        TermsConditions sampleTerm = new TermsConditions(0, 0, false, null, 0, 0, 0x3F, null);
        sampleTerm.setTermsAndConditionsDesc(context.getString(R.string.text_sample_payment_terms_text));
        newOrder.getTermsConditionsList().add(sampleTerm);

        Notes sampleNote = new Notes(0, 0, false, null, 0, 0, 0x3F, null);
        sampleNote.setNote(context.getString(R.string.text_sample_note));
        newOrder.getNoteList().add(sampleNote);
        String language = Locale.getDefault().getLanguage();
        // Picks the signature asset by device language. zh, ja and de use the de file, while es
        // and pt have their own. fr, it and ru share the fr file. fil, ms, in, hi, and en with
        // country IN in any letter case share the fil file. Every other locale, such as en-US,
        // gets sample_sign.webp.
        String que = !FileNameHelper.areEqual("zh", language) && !FileNameHelper.areEqual("ja", language) && !FileNameHelper.areEqual("de", language) ? (FileNameHelper.areEqual("es", language) ? "sample_sign_es.webp" : (FileNameHelper.areEqual("pt", language) ? "sample_sign_pt.webp" : (!FileNameHelper.areEqual("fr", language) && !FileNameHelper.areEqual("it", language) && !FileNameHelper.areEqual("ru", language) ? (!FileNameHelper.areEqual("fil", language) && !FileNameHelper.areEqual("ms", language) && !FileNameHelper.areEqual("in", language) && !FileNameHelper.areEqual("hi", language) && (!FileNameHelper.areEqual("en", language) || !StringUtilsKt.equals(Locale.getDefault().getCountry(), "in", true)) ? "sample_sign.webp" : "sample_sign_fil.webp") : "sample_sign_fr.webp"))) : "sample_sign_de.webp";
        String k = "templates/resource/sign/".concat(que);
        // generate sample signature
        if(DataHolder.INSTANCE.isDataEmpty()) {
            PurchaseOrderLib.INSTANCE.initHolderData(context);
        }
        String key = DataHolder.INSTANCE.getKey();
        // Missing holder values are replaced with empty strings so that init never receives null.
        String key2 = key == null ? "" : key;
        String iv = DataHolder.INSTANCE.getIv();
        String iv2 = iv == null ? "" : iv;
        String algo = DataHolder.INSTANCE.getAlgo();
        String algo2 = algo == null ? "" : algo;
        String tran = DataHolder.INSTANCE.getTran();
        // The decoder must be initialized with these four values before loadBitmap reads the asset
        // at k.
        PoObfuscation.init(algo2, tran == null ? "" : tran, key2, iv2);
        Bitmap bitmap = PoObfuscation.loadBitmap(context, k);
        // If decoding yields no bitmap, the order is returned without a signature instead of
        // failing.
        if(bitmap != null) {
            newOrder.setSignature(new Signature(0L, 0L, BitmapUtils.encode(bitmap), false, 0L, 16, null));
        }

        return newOrder;
    }

    /**
     * Takes the raw data held by the wrapped drawable's frame decoder and returns it as a byte
     * resource.
     */
    @Override
    public Resource transform(Resource resource, EncodeOptions options) {
        ByteBuffer buffer = ((FrameLoader) ((GifDrawableWrapper) resource.get()).state.frameLoader).decoder.rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtil.bufferRef;
        SafeArray safeArray;
        // The backing array is taken only from a writable buffer that has one; otherwise safeArray
        // stays null and the bytes are copied.
        if(!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            safeArray = new SafeArray(array, arrayOffset, limit);
        } else {
            safeArray = null;
        }
        // reuse the backing array when it covers the whole buffer, otherwise copy the bytes
        byte[] bytes;
        // The backing array is reused directly only when it starts at offset 0 and the limit spans
        // its full length.
        if(safeArray != null && safeArray.offset == 0 && safeArray.limit == ((byte[]) safeArray.data).length) {
            bytes = buffer.array();
        } else {
            // The copy reads from position 0 up to the limit through a separate read-only view, so
            // the position of buffer itself is left untouched.
            ByteBuffer copySource = buffer.asReadOnlyBuffer();
            bytes = new byte[copySource.limit()];
            ByteBuffer rewound = (ByteBuffer) ((Buffer) copySource).position(0);
            copySource.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public Object create() {
        // Each call builds a new PooledResource; nothing is cached.
        return new PooledResource();
    }

    /**
     * Looks up the algorithm named str from the given provider, or from the installed providers
     * when provider is null. A NoSuchAlgorithmException or other checked failure is rethrown
     * unchanged through sneakyThrow, so callers receive it without it being declared.
     */
    @Override
    public Object getInstance(String str, Provider provider) {
        try {
            switch(algorithmType) {
                case 0:
                    return provider == null ? KeyAgreement.getInstance(str) : KeyAgreement.getInstance(str, provider);
                default:
                    return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
            }
        } catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Empties the given list in place. obj must be a List, or the cast throws ClassCastException.
     */
    @Override
    public void clearList(Object obj) {
        ((List)obj).clear();
    }

    @Override
    public Object get() {
        // Every call returns the same DefaultInstance singleton.
        return DefaultInstance.INSTANCE;
    }

    /**
     * Both scroll callbacks do nothing.
     */
    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public ResourceLoader buildModelLoader(LoaderRegistry factory) {
        // Asks the registry for its Uri-to-InputStream loader and wraps that loader in LoaderImpl
        // with 0.
        return new LoaderImpl(factory.build(Uri.class, InputStream.class), 0);
    }

    /** The same single value as get(), for ConfigSource. */
    @Override
    public Object getValue() {
        return get();
    }

    /** The authority of the app's FileProvider (see the manifest and res/xml/order_file_paths.xml). */
    public static final String FILE_PROVIDER_AUTHORITY = "org.pageshare.fileprovider";

    /** The content uri other apps get for one of the app's files (through its FileProvider). */
    public static Uri fileUri(Context context, java.io.File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        return androidx.core.content.FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
    }

    /**
     * Puts order into intent under "purchase_order". An order too big for an intent (logos and
     * signatures make it large) is written to a cache file instead, and the extra then holds the
     * file's path with "purchase_order_ixt_file" set; IntentExtras.getParcelableExtraCompat reads
     * both forms.
     */
    public static void putOrder(android.content.Intent intent, PurchaseOrder order, Context context) {
        String key = "purchase_order";
        // A null order removes any earlier value, so the receiver finds no order at all.
        if (order == null) {
            intent.removeExtra(key);
            return;
        }
        // The order is marshalled once to measure its size. recycle runs in finally so the parcel
        // is released even if writing throws.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        byte[] bytes;
        try {
            parcel.writeParcelable(order, 0);
            bytes = parcel.marshall();
        } finally {
            parcel.recycle();
        }
        // The limit is 256 * 1024 = 262144 bytes, so a 300000-byte order goes to a file while a
        // 200000-byte one stays inline.
        if (bytes.length > 256 * 1024) {
            java.io.File directory = new java.io.File(context.getCacheDir(), "intent_extras");
            // The result of mkdirs is ignored. If the directory cannot be made, opening the stream
            // throws and the inline path below is used.
            directory.mkdirs();
            // A random UUID suffix keeps separate calls from writing to the same file.
            java.io.File file = new java.io.File(directory, key + "_" + java.util.UUID.randomUUID());
            try (java.io.FileOutputStream output = new java.io.FileOutputStream(file)) {
                output.write(bytes);
                intent.putExtra(key, file.getAbsolutePath());
                intent.putExtra(key + "_ixt_file", true);
                return;
            } catch (java.io.IOException e) {
                // On a write failure the partial file is removed, and control falls through to put
                // the order inline.
                file.delete();
            }
        }
        intent.putExtra(key, order);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
