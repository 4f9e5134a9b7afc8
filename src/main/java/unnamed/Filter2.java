/*
 * Single-method predicate that decides whether a given Rule is accepted.
 */
package unnamed;

public interface Filter2 {
    boolean accept(Rule rule);
}
