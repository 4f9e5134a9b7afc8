/*
 * Converts stored text to model objects and back, and never throws on bad stored text: blank text,
 * JSON null or unparseable input reads as a new empty list, a default Template or zero. Writing
 * avoids NULL by substituting an empty list, a default Template, "0" or a default enum name.
 * Attachments, optional decimals and package types keep NULL instead. Every method is static, so
 * INSTANCE carries no state of its own.
 */
package unnamed;

import com.dalralin.chatai.data.datasources.local.converters.AttachmentListTypeToken;
import com.dalralin.chatai.data.datasources.local.converters.ItemListTypeToken;
import com.dalralin.chatai.data.datasources.local.converters.NoteListTypeToken;
import com.dalralin.chatai.data.datasources.local.converters.TaxListTypeToken;
import com.dalralin.chatai.data.datasources.local.converters.TemplateTypeToken;
import com.dalralin.chatai.data.datasources.local.converters.TermsConditionsListTypeToken;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;
import com.galvenix.purchaseorderapp.data.models.commons.ItemPackageType;
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus;
import com.galvenix.purchaseorderapp.data.models.orderdata.Attachment;
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The column converters of the app database, both ways: the list columns (items, taxes, notes,
 * terms, attachments) and the template are JSON (Gson with the type tokens of the converters
 * package), amounts are the decimal's plain text, enums their constant name. A value that does not
 * parse reads as an empty list, zero, or the enum's first/default constant. {@link #INSTANCE} is
 * what the DAOs hold as their template, decimal and status converters.
 */
public final class ListConverter {
    public static final ListConverter INSTANCE = new ListConverter();

    /**
     * One shared Gson serves every conversion; Gson instances are thread-safe, so database threads
     * can share it.
     */
    private static final Gson GSON = new Gson();

    // --- lists ---

    public static List<Tax> parseTaxList(String json) {
        return parseList(json, new TaxListTypeToken().getType());
    }

    /**
     * toTaxList, parseTermsList and toTermsConditionsList are plain aliases that return the same
     * result under other names.
     */
    public static List<Tax> toTaxList(String json) {
        return parseTaxList(json);
    }

    public static List<TermsConditions> parseTermsConditionsList(String json) {
        return parseList(json, new TermsConditionsListTypeToken().getType());
    }

    public static List<TermsConditions> parseTermsList(String json) {
        return parseTermsConditionsList(json);
    }

    public static List<TermsConditions> toTermsConditionsList(String json) {
        return parseTermsConditionsList(json);
    }

    public static List<Item> parseItemList(String json) {
        return parseList(json, new ItemListTypeToken().getType());
    }

    public static List<Notes> parseNoteList(String json) {
        return parseList(json, new NoteListTypeToken().getType());
    }

    public static List<Attachment> parseAttachmentList(String json) {
        return parseList(json, new AttachmentListTypeToken().getType());
    }

    /** Any list (or null, stored as an empty list) as JSON. */
    public static String listToJson(List<?> list) {
        return GSON.toJson(list == null ? new ArrayList<>() : list);
    }

    /** Attachments as JSON; a null list stays NULL in the column. */
    public static String attachmentsToJson(List<?> list) {
        return list == null ? null : GSON.toJson(list);
    }

    private static <T> List<T> parseList(String json, Type type) {
        // Whitespace-only text counts as empty: "  " gives an empty list without calling Gson.
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<T> list = GSON.fromJson(json, type);
            // Gson returns null for the text null, which also becomes an empty list. The result is
            // copied into an ArrayList, so the caller can always add to it.
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    // --- template ---

    public static Template parse(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new Template();
        }
        try {
            Template template = GSON.fromJson(json, new TemplateTypeToken().getType());
            return template == null ? new Template() : template;
        } catch (RuntimeException e) {
            return new Template();
        }
    }

    public static Template parseTemplate(String json) {
        return parse(json);
    }

    public static String templateToJson(Template template) {
        // A null template is written as the JSON of a new Template, so it reads back as that
        // default.
        return GSON.toJson(template == null ? new Template() : template);
    }

    // --- decimals ---

    public static BigDecimal parseDecimal(String text) {
        if (text == null || text.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            // The text is trimmed before parsing, so " 12.50 " reads as 12.50 with its scale kept.
            // Any text that is not a number, such as "abc", reads as zero.
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The decimal's plain text (no exponent), "0" for null. */
    public static String decimalToString(BigDecimal value) {
        return value == null ? "0" : value.toPlainString();
    }

    /**
     * An amount that the order lists sort by (ORDER BY total_amount): the integer part is padded
     * with zeros to 18 digits, so that the text order of two non-negative amounts is their numeric
     * order; it still reads back as the same decimal (same scale) and sums as a number.
     */
    public static String sortableDecimal(BigDecimal value) {
        // Null and negative amounts go out unpadded through decimalToString, so they do not follow
        // the padded text order.
        if (value == null || value.signum() < 0) {
            return decimalToString(value);
        }
        String plain = value.toPlainString();
        int point = plain.indexOf('.');
        // For example, 12.50 gives "12.50" with the point at index 2, so 16 zeros are prepended to
        // make "000000000000000012.50". Padded the same way, 9.5 sorts before 10, but unpadded
        // "9.5" would sort after "10". A value with 18 or more integer digits gets no zeros.
        int integerDigits = point < 0 ? plain.length() : point;
        StringBuilder builder = new StringBuilder();
        for (int i = integerDigits; i < 18; i++) {
            builder.append('0');
        }
        return builder.append(plain).toString();
    }

    /** An optional decimal: null stays NULL. */
    public static String nullableDecimalToString(BigDecimal value) {
        return value == null ? null : value.toPlainString();
    }

    // --- enums ---

    public static String statusName(PurchaseOrderStatus status) {
        // name() is called directly, so a null status throws here; this method has no default as
        // the discount and mode writers do.
        return status.name();
    }

    public static PurchaseOrderStatus parseStatus(String name) {
        if (name != null) {
            for (PurchaseOrderStatus status : PurchaseOrderStatus.values()) {
                // Matching is exact and case-sensitive; a null name, or one that matches no
                // constant, reads as PENDING.
                if (status.name().equals(name)) {
                    return status;
                }
            }
        }
        return PurchaseOrderStatus.PENDING;
    }

    public static DiscountType parseDiscountType(String name) {
        if (name != null) {
            for (DiscountType type : DiscountType.values()) {
                // The same rule applies here with PERCENTAGE as the fallback. Combined with
                // discountTypeName, a null type is stored and read back as PERCENTAGE.
                if (type.name().equals(name)) {
                    return type;
                }
            }
        }
        return DiscountType.PERCENTAGE;
    }

    public static String discountTypeName(DiscountType type) {
        return (type == null ? DiscountType.PERCENTAGE : type).name();
    }

    public static String businessModeName(BusinessMode mode) {
        return (mode == null ? BusinessMode.NORMAL : mode).name();
    }

    public static String packageTypeName(ItemPackageType type) {
        // Unlike the other enum writers, a null package type stays NULL in the column.
        return type == null ? null : type.name();
    }
}
