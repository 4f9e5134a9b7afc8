package unnamed;

/**
 * An optional value that is present.
 */
public final class PresentValue {
    public final Object value;

    public PresentValue(Object value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        this.value = value;
    }

    public boolean isPresent() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PresentValue && ((PresentValue) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return 0x598df91c + value.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + value + ")";
    }
}
