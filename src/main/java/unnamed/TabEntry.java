/*
 * Holds the values of one tab and has no behaviour of its own. Every field is set once in the
 * constructor and only read afterwards, by the code that builds and switches the tabs.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One tab of a tab bar (ViewClickHandler): its view, its page, the value handed to the selection
 * listener (the tab's title) and the page's tag in the fragment manager.
 */
public final class TabEntry {
    public final View view;
    public final Fragment fragment;
    public final String stateValue;
    public final String tag;

    public TabEntry(View view, Fragment fragment, String stateValue, String tag) {
        this.view = view;
        this.fragment = fragment;
        this.stateValue = stateValue;
        this.tag = tag;
    }
}
