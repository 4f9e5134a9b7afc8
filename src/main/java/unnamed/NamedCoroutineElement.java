package unnamed;

public final class NamedCoroutineElement extends KeyedContextElement {
    public static final AttachmentConverter KEY = new AttachmentConverter(23);
    public final String name;

    public NamedCoroutineElement() {
        super(KEY);
        this.name = "Room Invalidation Tracker Refresh";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedCoroutineElement)) {
            return false;
        }
        NamedCoroutineElement namedCoroutineElement = (NamedCoroutineElement) other;
        if (!RuntimeChecks.areEqual(this.name, namedCoroutineElement.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "CoroutineName(" + this.name + ')';
    }
}
