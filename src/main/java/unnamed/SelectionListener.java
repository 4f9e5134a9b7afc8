/*
 * Has a single method, so a lambda can serve as the listener.
 */
package unnamed;

/**
 * Told by a tab bar (ViewClickHandler) which tab was selected: the tab view's id and the value
 * the tab was registered with (its title).
 */
public interface SelectionListener {
    void onSelected(int viewId, String stateValue);
}
