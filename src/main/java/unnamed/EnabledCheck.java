/*
 * Has a single method, so a lambda can implement it.
 */
package unnamed;

/**
 * Says whether a feature is on.
 */
public interface EnabledCheck {
    boolean isEnabled();
}
