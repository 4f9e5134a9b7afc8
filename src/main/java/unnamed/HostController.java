/*
 * Holds the FragmentManager through which a host's fragment transactions run; the field is fixed
 * at construction.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Drives the fragments of a host: manager runs their pending transactions.
 */
public final class HostController {
    public final FragmentManager manager;

    public HostController(FragmentManager manager) {
        this.manager = manager;
    }
}
