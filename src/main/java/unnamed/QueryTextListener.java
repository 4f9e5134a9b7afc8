package unnamed;

/** Follows a search field: onWarning gets the text as it changes, onError the text submitted. */
public interface QueryTextListener {
    void onError(String text);

    void onWarning(String text);
}
