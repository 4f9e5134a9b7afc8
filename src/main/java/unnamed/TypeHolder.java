/*
 * Holds one Class reference in a final field.
 */
package unnamed;

public final class TypeHolder {
    public final Class type;

    public TypeHolder(Class cls) {
        this.type = cls;
    }
}
