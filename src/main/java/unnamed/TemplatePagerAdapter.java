/*
 * Backs a ViewPager2 with a list of fragment pages and passes selection changes to every page.
 * setPages copies the given list, so later changes to the caller's list reach the pager only
 * through another setPages call. notifyDataSetChanged then rebuilds the pages. createFragment
 * needs every entry to be a Fragment, and the broadcast methods need a BaseFragment, for their
 * casts to hold.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager2 of template or colour lists: one fragment per page (fragments and
 * items are the same list, each page a BaseFragment). It also passes a selection to every page.
 */
public final class TemplatePagerAdapter extends FragmentStateAdapter {
    public ArrayList fragments;
    public ArrayList items;

    public TemplatePagerAdapter(FragmentActivity activity) {
        this(activity, new ArrayList());
    }

    public TemplatePagerAdapter(FragmentActivity activity, List pages) {
        super(activity);
        setPages(pages);
    }

    /** Replaces the pages. */
    public void setPages(List pages) {
        // A copy, so the caller's list and the adapter's pages stay independent.
        this.fragments = new ArrayList(pages);
        // Both fields refer to one list object, and pages() restores that whenever fragments is
        // replaced.
        this.items = this.fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) pages().get(position);
    }

    @Override
    public int getItemCount() {
        return pages().size();
    }

    /** Clears the selection on every page. */
    public void clearSelection() {
        for (Object page : pages()) {
            ((BaseFragment) page).clearSelection();
        }
    }

    /** Shows every page afresh (premium state, current selection). */
    public void r() {
        for (Object page : pages()) {
            ((BaseFragment) page).refreshPage();
        }
    }

    /** Marks template as the selected one on every page that lists it. */
    public void selectTemplate(Template template) {
        for (Object page : pages()) {
            ((BaseFragment) page).selectTemplate(template);
        }
    }

    private List pages() {
        // CustomizeInitializer replaces fragments directly; items follows it.
        if (this.items != this.fragments) {
            this.items = this.fragments;
        }
        return this.fragments;
    }
}
