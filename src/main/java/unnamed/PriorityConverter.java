package unnamed;

/**
 * Stores a delivery priority as its number (its position in DeliveryPriority).
 */
public final class PriorityConverter {
    private PriorityConverter() {
    }

    public static DeliveryPriority fromInt(int value) {
        DeliveryPriority[] all = DeliveryPriority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }

    public static int toInt(DeliveryPriority priority) {
        return priority.ordinal();
    }
}
