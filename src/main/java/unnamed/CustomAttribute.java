/*
 * An immutable key and value pair with value-based equality: equals compares both strings, and
 * hashCode mixes the two hashes so that equal attributes hash equally.
 */
package unnamed;

public final class CustomAttribute extends AttributeEntry {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        return "CustomAttribute{key=" + this.key + ", value=" + this.value + "}";
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof CustomAttribute) {
                // Only another CustomAttribute can be equal; any other AttributeEntry
                // subclass returns false.
                CustomAttribute attribute = (CustomAttribute) other;
                String otherKey = attribute.key;
                // A null key or value on this instance throws NullPointerException here and in
                // hashCode.
                if (this.key.equals(otherKey) && this.value.equals(attribute.value)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The key hash is XOR-ed with 1000003 and then multiplied by it; for example, a key hash
        // of 0 gives 1000003 * 1000003, with int overflow, which is then XOR-ed with the value's
        // hash.
        int hash = (this.key.hashCode() ^ 1000003) * 1000003;
        return this.value.hashCode() ^ hash;
    }
}
