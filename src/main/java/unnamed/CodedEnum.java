package unnamed;

/**
 * An enum whose constants carry a stable numeric code for encoding (not their ordinal).
 */
public interface CodedEnum {
    int getCode();
}
