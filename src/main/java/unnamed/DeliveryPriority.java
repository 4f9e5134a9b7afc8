/*
 * Three priority constants; their declaration order DEFAULT, VERY_LOW, HIGHEST fixes their
 * ordinals as 0, 1 and 2.
 */
package unnamed;

/**
 * How urgently queued events are delivered.
 */
public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
