/*
 * An immutable holder that checks nothing: typeUrl, value and the prefix type are kept as given,
 * and the boxed id may be null.
 */
package unnamed;

/**
 * A key as stored: the URL of its key type, its serialized key proto, how its output is prefixed,
 * and the key id its output carries (null for keys without a prefix).
 */
public final class SerializedKey {
    public final String typeUrl;
    public final ProtoBytes value;
    public final PrefixType outputPrefixType;
    public final Integer idRequirement;

    public SerializedKey(String typeUrl, ProtoBytes value, PrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
