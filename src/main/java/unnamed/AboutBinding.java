/*
 * Holds the views of several layouts in one type by passing them through ViewBindingHolder's slots
 * and then exposing each slot under every name a caller uses. Each constructor fills every alias
 * field and leaves null the ones its layout lacks, so callers can read any name without a type
 * check. Only the panel path looks views up itself, by id under the given root; the other two take
 * views already found.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * A merged binding ({@link ViewBindingHolder} with more names):
 * <ul>
 * <li>(root, a, b, c, recyclerView, kind): a list screen; firstView, secondView, thirdView are a,
 * b, c (businesses, kind 4: the new-business card, the toolbar binding, the pro badge; restore
 * list, kind 5: cancel and select buttons, the toolbar binding);</li>
 * <li>(tabItems, tabMore, tabPurchases, tabVendors, 25): the home screen's tab bar;</li>
 * <li>{@link #bind(View)}: an included panel; for the empty-list panel (include_empty_state)
 * container/layout/emptyLayout is the panel, icon/image/emptyIcon its icon, title/emptyTitle/emptyText
 * its title, subtitle/emptySubtitle its description; for the share card optionOne..optionFour (send,
 * print, download, share), also named tvShare, tvPrint, tvSave, tvDrive.</li>
 * </ul>
 */
public final class AboutBinding extends ViewBindingHolder {
    /**
     * Only the first constructor can give recyclerView a value; the other two set it null.
     */
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object recyclerView;

    public final Object tabItems;
    public final Object tabMore;
    public final Object tabPurchases;
    public final Object tabVendors;

    /**
     * Panel aliases: container, layout and emptyLayout always name the same root in every
     * constructor, and the other names are non-null only in the panel constructor.
     */
    public final Object container;
    public final Object layout;
    public final Object emptyLayout;
    public final Object icon;
    public final Object image;
    public final Object title;
    public final Object emptyTitle;
    public final Object subtitle;
    public final Object emptyIcon;
    public final Object emptyText;
    public final Object emptySubtitle;
    public final Object tvShare;
    public final Object tvPrint;
    public final Object tvSave;
    public final Object tvDrive;

    public AboutBinding(ViewGroup root, Object first, Object second, Object third, Object recyclerView, int kind) {
        // The last four slots are null here; container, layout and emptyLayout below take the root
        // parameter itself.
        super(kind, root, first, second, third, recyclerView, null, null, null, null);
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.recyclerView = recyclerView;
        this.tabItems = null;
        this.tabMore = null;
        this.tabPurchases = null;
        this.tabVendors = null;
        this.container = root;
        this.layout = root;
        this.emptyLayout = root;
        this.icon = null;
        this.image = null;
        this.title = null;
        this.emptyTitle = null;
        this.subtitle = null;
        this.emptyIcon = null;
        this.emptyText = null;
        this.emptySubtitle = null;
        this.tvShare = null;
        this.tvPrint = null;
        this.tvSave = null;
        this.tvDrive = null;
    }

    public AboutBinding(View tabItems, View tabMore, View tabPurchases, View tabVendors, int kind) {
        // The holder's root is tabItems's parent. It is null when tabItems is detached, the cast
        // throws if that parent is not a ViewGroup, and a null tabItems throws at getParent.
        super(kind, (ViewGroup) tabItems.getParent(), tabItems, tabMore, tabPurchases, tabVendors, null, null, null, null);
        this.firstView = tabItems;
        this.secondView = tabMore;
        this.thirdView = tabPurchases;
        this.recyclerView = null;
        this.tabItems = tabItems;
        this.tabMore = tabMore;
        this.tabPurchases = tabPurchases;
        this.tabVendors = tabVendors;
        // Reads the root the holder kept, so these follow the parent lookup above rather than any
        // argument.
        this.container = this.root;
        this.layout = this.root;
        this.emptyLayout = this.root;
        this.icon = null;
        this.image = null;
        this.title = null;
        this.emptyTitle = null;
        this.subtitle = null;
        this.emptyIcon = null;
        this.emptyText = null;
        this.emptySubtitle = null;
        this.tvShare = null;
        this.tvPrint = null;
        this.tvSave = null;
        this.tvDrive = null;
    }

    private AboutBinding(View panel) {
        // A panel that is not a ViewGroup gets a null root. Each findViewById searches the panel
        // and its descendants and yields null for an id the panel lacks, so a share card leaves
        // the empty-state names null and vice versa.
        super(0, panel instanceof ViewGroup ? (ViewGroup) panel : null, panel,
                panel.findViewById(R.id.ivEmptyIcon), panel.findViewById(R.id.tvEmptyTitle),
                panel.findViewById(R.id.tvEmptyDescription),
                panel.findViewById(R.id.optionOne), panel.findViewById(R.id.optionTwo),
                panel.findViewById(R.id.optionThree), panel.findViewById(R.id.optionFour));
        // Read back from the holder's slots, which super(...) has already filled by this point.
        this.firstView = this.first;
        this.secondView = this.second;
        this.thirdView = this.third;
        this.recyclerView = null;
        this.tabItems = null;
        this.tabMore = null;
        this.tabPurchases = null;
        this.tabVendors = null;
        this.container = panel;
        this.layout = panel;
        this.emptyLayout = panel;
        // One view backs several names: the second slot is icon, image and emptyIcon; the third is
        // title, emptyTitle and emptyText; the fourth is subtitle and emptySubtitle.
        this.icon = this.second;
        this.image = this.second;
        this.title = this.third;
        this.emptyTitle = this.third;
        this.subtitle = this.fourth;
        this.emptyIcon = this.second;
        this.emptyText = this.third;
        this.emptySubtitle = this.fourth;
        this.tvShare = this.optionOne;
        this.tvPrint = this.optionTwo;
        this.tvSave = this.optionThree;
        this.tvDrive = this.optionFour;
    }

    /** Binds an included panel whose root is view (the views a panel lacks stay null). */
    public static AboutBinding bind(View view) {
        // Builds a new binding on every call; nothing is cached between calls.
        return new AboutBinding(view);
    }
}
