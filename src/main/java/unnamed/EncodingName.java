/*
 * Value object for a non-null encoding name, with equality, hashing and toString based on that
 * name alone.
 */
package unnamed;

public final class EncodingName {
    public final String name;

    public EncodingName(String str) {
        // A null name is rejected at construction, so equals and hashCode can dereference it
        // freely.
        if (str == null) {
            BindingErrors.throwNullPointer("name is null");
            throw null;
        }
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EncodingName)) {
            return false;
        }
        String str = ((EncodingName) obj).name;
        return this.name.equals(str);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Encoding{name=\"");
        return ObjectUtils.appendToString(builder, this.name, "\"}");
    }
}
