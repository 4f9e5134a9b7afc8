/*
 * A named boolean flag with a kind tag; only kind 0 has its own text form. The two-argument
 * constructor always sets kind 1, so flags made with it print with Object's default toString.
 */
package unnamed;

public final class TaggedFlag {
    public final int kind;
    public final String name;
    public final boolean enabled;

    public TaggedFlag(String flagName, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
        this.name = flagName;
    }

    public TaggedFlag(int kind, String name, boolean enabled) {
        this.kind = kind;
        this.name = name;
        this.enabled = enabled;
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                String str = this.name;
                int length = String.valueOf(str).length();
                // Capacity is the name length plus 7: two braces and up to five characters for
                // "false". For name "abc" and true, this gives "{abc}true" with capacity 10, and a
                // null name prints as "{null}".
                StringBuilder sb = new StringBuilder(length + 7);
                sb.append("{");
                sb.append(str);
                sb.append("}");
                sb.append(this.enabled);
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
