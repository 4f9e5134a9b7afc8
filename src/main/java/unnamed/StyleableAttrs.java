/*
 * EMOJI_COMPAT_ENABLED is an index into the TypedArray obtained with ATTRS, not a resource id.
 */
package unnamed;

/**
 * The styleable attributes the app's text-view helper reads: appcompat's AppCompatTextView set,
 * and the index of emojiCompatEnabled in it.
 */
public final class StyleableAttrs {
    public static final int[] ATTRS = androidx.appcompat.R.styleable.AppCompatTextView;
    public static final int EMOJI_COMPAT_ENABLED = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled;

    private StyleableAttrs() {
    }
}
