/*
 * Tracks which ViewPager2 page's fragment is primary, and can also pack its fields into a
 * ConfigSnapshot. The fields are untyped and cast at each use: toState reads them as JSON values,
 * a date and the id, while updateSelectedPage reads owner as a TemplatePagerAdapter and container
 * as a ViewPager2. Each method therefore expects the fields to hold the types it casts to.
 */
package unnamed;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PagerSelectionTracker {
    /**
     * The index of the page last made primary, compared with the pager's current item so that
     * repeat selections can be skipped.
     */
    public long id;
    public Object primaryJson;
    public Object secondaryJson;
    public Object date;
    public Object container;
    public Object owner;

    /**
     * Returns the RecyclerView's parent only when it is a ViewPager2; any other parent, including
     * null, is passed to the error helper.
     */
    public static ViewPager2 findViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        CoroutineErrorHelper.throwUnexpectedType(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

    /**
     * Each field is cast to the type that ConfigSnapshot takes, so a field holding some other type
     * throws ClassCastException here.
     */
    public ConfigSnapshot toState() throws JSONException {
        return new ConfigSnapshot((JSONObject) this.primaryJson, (Date) this.date, (JSONArray) this.container, (JSONObject) this.secondaryJson, this.id, (JSONArray) this.owner);
    }

    public void updateSelectedPage(boolean force) {
        TemplatePagerAdapter templatePagerAdapter = (TemplatePagerAdapter) this.owner;
        FragmentIdMap fragments = templatePagerAdapter.fragments;
        PagerFragmentManager fragmentManager = templatePagerAdapter.fragmentManager;
        // Nothing changes while fragment state is saved, while the pager is not idle (scroll state
        // 0), or when there are no fragments or no pages.
        if (fragmentManager.isStateSaved() || ((ViewPager2) this.container).getScrollState() != 0 || fragments.size() == 0 || templatePagerAdapter.pages.size() == 0) {
            return;
        }
        int currentItem = ((ViewPager2) this.container).getCurrentItem();
        if (currentItem >= templatePagerAdapter.pages.size()) {
            return;
        }
        // The current item index is used directly as the fragment key, so fragments must be keyed
        // by page position.
        long pageId = currentItem;
        // Without force, selecting the page already recorded in id again does nothing.
        if (pageId == this.id && !force) {
            return;
        }
        PageFragment fragment = (PageFragment) fragments.get(pageId);
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // The id is recorded before the transaction is built, and it is kept even if the
        // transaction ends up with no operations.
        this.id = pageId;
        // Only the current page is resumed; every other added page is capped at STARTED
        FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
        PageFragment primaryFragment = null;
        for (int i = 0; i < fragments.size(); i++) {
            long key = fragments.keyAt(i);
            PageFragment candidate = (PageFragment) fragments.valueAt(i);
            if (candidate.isAdded()) {
                // Every added fragment other than the current one is capped at STARTED, and only
                // the current one ends up with menuVisible set to true.
                if (key != this.id) {
                    transaction.setMaxLifecycle(candidate, LifecycleState.STARTED);
                } else {
                    primaryFragment = candidate;
                }
                boolean isPrimary = key == this.id;
                if (candidate.menuVisible != isPrimary) {
                    candidate.menuVisible = isPrimary;
                }
            }
        }
        // RESUMED is set after the loop, so the primary fragment's operation is queued after all
        // of the STARTED caps.
        if (primaryFragment != null) {
            transaction.setMaxLifecycle(primaryFragment, LifecycleState.RESUMED);
        }
        // The transaction is enqueued only when it holds operations; one already marked for the
        // back stack goes to the error helper instead.
        if (!transaction.ops.isEmpty()) {
            if (!transaction.addToBackStack) {
                transaction.manager.enqueueAction(transaction, false);
                return;
            }
            CoroutineErrorHelper.throwIllegalState("This transaction is already being added to the back stack");
        }
    }
}
