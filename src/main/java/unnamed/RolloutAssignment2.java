/*
 * Immutable value type whose equality, hash code and string form all cover the same five fields.
 */
package unnamed;

/**
 * Assignment of a rollout variant: the rollout and variant ids, the affected parameter key and its assigned value,
 * and the template version.
 */
public final class RolloutAssignment2 extends RolloutBase {
    public final String rolloutId;

    public final String variantId;

    public final String parameterKey;

    public final String parameterValue;

    public final long templateVersion;

    public RolloutAssignment2(String rolloutId, String variantId, String parameterKey,
                             String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The four strings are compared with equals, so none may be null; templateVersion is
        // compared numerically.
        if (o instanceof RolloutBase) {
            RolloutAssignment2 that = (RolloutAssignment2) (RolloutBase) o;
            return (this.rolloutId.equals(that.rolloutId)) && (this.variantId.equals(that.variantId))
                    && (this.parameterKey.equals(that.parameterKey))
                    && (this.parameterValue.equals(that.parameterValue))
                    && (this.templateVersion == that.templateVersion);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and then xors in the next field in declaration order, so
        // swapping two field values usually changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= rolloutId.hashCode();
        h *= 1000003;
        h ^= variantId.hashCode();
        h *= 1000003;
        h ^= parameterKey.hashCode();
        h *= 1000003;
        h ^= parameterValue.hashCode();
        h *= 1000003;
        // The long is folded by xoring its high 32 bits into its low 32 bits; the compound ^=
        // narrows the result to int.
        h ^= (templateVersion >>> 32) ^ templateVersion;
        return h;
    }

    @Override
    public final String toString() {
        // The label printed is RolloutAssignment, not the class name.
        return "RolloutAssignment{" + "rolloutId=" + rolloutId + ", " + "variantId=" + variantId + ", "
                + "parameterKey=" + parameterKey + ", " + "parameterValue=" + parameterValue + ", "
                + "templateVersion=" + templateVersion + "}";
    }
}
