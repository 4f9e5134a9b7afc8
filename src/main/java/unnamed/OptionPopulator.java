/*
 * A single callback, so callers can pass a lambda that gets each tab and its index.
 */
package unnamed;

/**
 * Labels the tab at a position of a filter's tab bar.
 */
public interface OptionPopulator {
    void populateFilterOptions(Tab tab, int position);
}
