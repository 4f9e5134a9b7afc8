/*
 * Does not override equals, so two markers with the same name and value stay distinct. toString
 * wraps the name in angle brackets.
 */
package unnamed;

/** A marker object with a name and a number, compared by identity (a coroutines symbol). */
public final class NamedConstant {
    public final String name;
    public final int value;

    public NamedConstant(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
