/*
 * Equality holds only against other StrictEqualsWrapper instances, then follows the inherited
 * comparison.
 */
package unnamed;

public final class StrictEqualsWrapper extends AbstractEquals {

    @Override
    public boolean equals(Object o) {
        if (o instanceof StrictEqualsWrapper) {
            return super.equals(o);
        }
        return false;
    }

}
