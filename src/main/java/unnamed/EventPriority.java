/*
 * The constants are declared DEFAULT, VERY_LOW, HIGHEST, so their ordinal order does not follow
 * urgency.
 */
package unnamed;

/** How urgently a queued event is delivered. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
