package unnamed;

/**
 * Resolves to the same fixed value every time and ignores the recipient binding.
 */
public final class ConstantResolver implements Resolver {
    public final int tag;
    public final Object value;

    public ConstantResolver(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object resolve(RecipientBinding recipientBinding) {
        return this.value;
    }
}
