/*
 * A key made of a size and an array class. equals and hashCode both use the two fields, so equal
 * keys match in hash-based lookups. offer hands the key back to its factory through release.
 */
package unnamed;

public final class PrimaryRenderer implements Renderer {
    public final RendererFactory factory;
    public int size;
    public Class arrayClass;

    public PrimaryRenderer(RendererFactory rendererFactory) {
        this.factory = rendererFactory;
    }

    @Override
    public final void offer() {
        this.factory.release(this);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PrimaryRenderer)) {
            return false;
        }
        PrimaryRenderer other = (PrimaryRenderer) obj;
        return this.size == other.size && this.arrayClass == other.arrayClass;
    }

    public final int hashCode() {
        // The hash is size times 31 plus the class's hash, with a null class adding 0. For
        // example, size 4 with no class gives 124.
        int i = this.size * 31;
        Class cls = this.arrayClass;
        return i + (cls != null ? cls.hashCode() : 0);
    }

    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + '}';
    }
}
