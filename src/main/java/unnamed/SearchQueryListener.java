/*
 * Passes every query text change and every submitted query to one callback, so the callback can't
 * tell typing from submitting.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.functions.Function1;

/**
 * The query listener of a search field ({@link SearchMenuProvider}, kind 6): every change of the
 * text, and a submitted query, goes to onQuery.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Function1 onQuery;

    public SearchQueryListener(int kind, Function1 onQuery) {
        this.kind = kind;
        this.onQuery = onQuery;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        onQuery.invoke(query);
        // Returning true marks the submit as handled, so the search view takes no default action
        // of its own.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Runs on each keystroke, including when the text is cleared to empty.
        onQuery.invoke(newText);
        return true;
    }
}
