/*
 * Mirrors fragment view lifecycles into the activity's changeListeners list once it is registered
 * with a FragmentManager. A BaseFragment is added when its view appears and any fragment is
 * removed when its view goes, so the list holds at most one entry per page.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

/**
 * Keeps the home screen's change listeners (MainActivity.changeListeners, told by
 * notifyChangeListeners to reload) to the tab pages whose view exists: a page joins when its view
 * is created (a tab is added when first selected) and leaves when its view is destroyed, so a tab
 * never opened is not asked to reload.
 */
public final class TabPageListeners extends FragmentManager.FragmentLifecycleCallbacks {
    public final MainActivity activity;

    public TabPageListeners(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle savedInstanceState) {
        // The contains check stops a page from being added a second time when its view is
        // recreated while it is still listed, since it would then be told to reload twice for
        // every notification.
        if (fragment instanceof BaseFragment && !activity.changeListeners.contains(fragment)) {
            activity.changeListeners.add(fragment);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager manager, Fragment fragment) {
        // Removes any fragment, not only BaseFragment pages, and removing one that is not listed
        // changes nothing.
        activity.changeListeners.remove(fragment);
    }
}
