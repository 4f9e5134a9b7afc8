/*
 * Holds three values in immutable public fields, set once by the constructor; the count is typed
 * Number while the other two accept any object.
 */
package unnamed;

/**
 * Three values held together, read through the public fields: a count and two amounts (the
 * running totals of one day of the purchases-by-day report).
 */
public final class ValueTriple {
    public final Number first;
    public final Object second;
    public final Object third;

    public ValueTriple(Number first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
