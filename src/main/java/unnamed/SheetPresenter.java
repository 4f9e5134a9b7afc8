/*
 * Interface with a single method; implementers decide how animate and fromUser affect the toggle.
 */
package unnamed;

/** A sheet that a click opens or closes (ClickHandler2 case 7): toggle(animate, fromUser). */
public interface SheetPresenter {
    void toggle(boolean animate, boolean fromUser);
}
