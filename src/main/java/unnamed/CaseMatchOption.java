/*
 * Holds a single option that asks text matching to ignore letter case.
 */
package unnamed;

public enum CaseMatchOption {
    IGNORE_CASE
}
