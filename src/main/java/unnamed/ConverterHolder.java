/*
 * Bundles a DAO's database handle with its column converters, so query code reaches both as fields
 * of one object.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.commons.DiscountType;

/**
 * What every DAO of the app database holds: the database it runs on ({@code database}, also
 * {@code db}) and the column converters its queries use ({@link ListConverter}, under the names
 * the query classes give them).
 */
public class ConverterHolder {
    public final AppDatabase database;
    /**
     * Always the same object as database, since the one constructor argument sets both.
     */
    public final AppDatabase db;
    /**
     * A new TemplateConverter is built for each holder, while the two ListConverter fields below
     * share the single INSTANCE.
     */
    public final TemplateConverter templateConverter = new TemplateConverter(1);
    public final ListConverter decimalConverter = ListConverter.INSTANCE;
    public final ListConverter statusConverter = ListConverter.INSTANCE;

    public ConverterHolder(AppDatabase database) {
        this.database = database;
        this.db = database;
    }

    /** The stored discount type; PERCENTAGE when the column holds no known type. */
    public static DiscountType parseDiscountType(String name) {
        // Delegates to ListConverter, so the fallback rule for unknown names lives in one place.
        return ListConverter.parseDiscountType(name);
    }
}
