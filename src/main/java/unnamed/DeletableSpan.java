package unnamed;

/**
 * Marks a run of text (an emoji) that a backspace removes whole rather than one character at a
 * time.
 */
public class DeletableSpan {
}
