/*
 * Callback that takes a loaded template list, finds the order's current template in it and fills a
 * screen's template tabs. invoke calls find to get the match, then dispatches on kind to the
 * customiser, preview or picker branch, casting owner to that screen's holder. Each branch calls
 * showPages, which splits stock from customised templates, builds one page per group, attaches tab
 * titles and returns the pager adapter for the owner to keep. Because owner is cast by kind, the
 * two must agree, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Receives the template list of a screen that offers templates and shows it in that screen's tabs
 * ("Templates", and "My Templates" when there are customised ones), with the order's current
 * template (customised id, or stock id) marked:
 * <ul>
 * <li>kind 0, the customiser (CustomizePanelController): the found template becomes the one
 * being customised;</li>
 * <li>kind 1, the order preview (PreviewHolder): the found template (else the order's own) is
 * set on the order and the order's page is drawn with it;</li>
 * <li>kind 2, the template picker (SelectTemplateActivity).</li>
 * </ul>
 * order is the order the template lists are made for (a sample order in the business's currency
 * and language for kinds 1 and 2).
 */
public final class OrderHandler implements ActionFunction {
    /**
     * Picks the branch in invoke: 0 the customiser, 1 the preview, and any other value the picker,
     * so owner must then be a SelectTemplateActivity.
     */
    public final int kind;
    /**
     * Cast by kind in invoke: a CustomizePanelController for 0, a PreviewHolder for 1, a
     * SelectTemplateActivity otherwise.
     */
    public final Object owner;
    /**
     * Chooses which id find compares: customizedId when true, templateId when false; the other id
     * is not looked at.
     */
    public final boolean customized;
    public final long customizedId;
    public final int templateId;
    /**
     * Used to build the pages for kinds 1 and 2; kind 0 builds its pages from the controller's
     * purchaseOrder instead.
     */
    public final Object order;

    /** Kind 0: the customiser; orders are the orders the customiser was given. */
    public OrderHandler(boolean customized, CustomizePanelController controller, long customizedId, List orders, int templateId) {
        // Reorders its arguments for the general constructor: the controller becomes owner and
        // orders is stored as order.
        this(controller, customized, customizedId, templateId, orders, 0);
    }

    public OrderHandler(Object owner, boolean customized, long customizedId, int templateId, Object order, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.customized = customized;
        this.customizedId = customizedId;
        this.templateId = templateId;
        this.order = order;
    }

    @Override
    public Object invoke(Object value) {
        // Anything that is not a List, null included, counts as an empty list, so find returns
        // null and the tabs show one empty Templates page.
        List<Template> templates = value instanceof List ? (List<Template>) value : new ArrayList<>();
        Template current = find(templates);
        switch (kind) {
            case 0: {
                CustomizePanelController controller = (CustomizePanelController) owner;
                CustomizeActivity activity = (CustomizeActivity) controller.activity;
                CustomizeBinding binding = (CustomizeBinding) controller.binding;
                PurchaseOrder purchaseOrder = (PurchaseOrder) controller.purchaseOrder;
                // The adapter is kept on the controller; onTemplateSelected runs only on a match,
                // so a template missing from the list leaves the customiser's selection unchanged.
                controller.templatesAdapter = showPages(activity, binding.tabLayoutTemplates, binding.viewPagerTemplates,
                        purchaseOrder, templates, current);
                if (current != null) {
                    controller.onTemplateSelected(current);
                }
                break;
            }
            case 1: {
                final PreviewHolder holder = (PreviewHolder) owner;
                PreviewActivity activity = (PreviewActivity) holder.activity;
                RecipientBinding binding = (RecipientBinding) holder.binding;
                PurchaseOrder purchaseOrder = (PurchaseOrder) holder.purchaseOrder;
                // Falls back to the business's own template when the list has no match, then
                // writes that one template to the holder, the activity and the order, so all three
                // carry the template that the pages mark.
                Template shown = current != null ? current : purchaseOrder.getBusinessInfo().getTemplate();
                holder.template = shown;
                activity.template = shown;
                purchaseOrder.getBusinessInfo().setTemplate(shown);
                // Pages are built from order, the sample order, not from the holder's
                // purchaseOrder; this branch does not keep the returned adapter.
                showPages(activity, (TabLayout) binding.tabLayoutTemplates, (ViewPager2) binding.viewPagerTemplates,
                        (PurchaseOrder) order, templates, shown);
                // A render job still pending from an earlier list is cancelled before a new one is
                // posted on templatePage to redraw the holder.
                if (holder.renderJob != null) {
                    ((RenderJob) holder.renderJob).cancel();
                }
                holder.renderJob = new RenderJob((MaterialCardView) binding.templatePage, () -> ValueCallback.redraw(holder)).post();
                break;
            }
            default: {
                SelectTemplateActivity activity = (SelectTemplateActivity) owner;
                activity.templateAdapter = showPages(activity, activity.binding.tabLayoutTemplates,
                        activity.binding.viewPagerTemplates, (PurchaseOrder) order, templates, current);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** The order's template in the list: by customised id for a customised one, else by stock id. */
    public final Template find(List<Template> templates) {
        // The first match wins. Example: with customized true and customizedId 7, only a
        // customised template with customizedId 7 matches; a stock template whose templateId is 7
        // is skipped by the isCustomized check.
        for (Template template : templates) {
            boolean same = customized
                    ? template.isCustomized() && template.getCustomizedId() == customizedId
                    : !template.isCustomized() && template.getTemplateId() == templateId;
            if (same) {
                return template;
            }
        }
        // Null when nothing matches, which is always the case for an empty list.
        return null;
    }

    /**
     * Puts one page per template group into pager (stock templates, then customised ones when
     * there are any), titles them in tabs and marks current; returns the pages' adapter.
     */
    static TemplatePagerAdapter showPages(FragmentActivity activity, TabLayout tabs, ViewPager2 pager,
            PurchaseOrder order, List<Template> templates, Template current) {
        // Each group keeps the list's order, so the index handed to a page is the template's
        // position in its own group. Example: [S1, C1, S2] with current S2 gives stock [S1, S2]
        // and index 1, and custom [C1] with index -1.
        ArrayList<Template> stock = new ArrayList<>();
        ArrayList<Template> custom = new ArrayList<>();
        for (Template template : templates) {
            (template.isCustomized() ? custom : stock).add(template);
        }
        final ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> pages = new ArrayList<>();
        titles.add(activity.getString(R.string.text_templates));
        // Index -1 when there is no current template or it belongs to the other group; the last
        // argument tells the page whether its templates are customised.
        pages.add(SelectTemplateActivity.newInstance(order, stock, current != null && !current.isCustomized() ? stock.indexOf(current) : -1, false));
        if (!custom.isEmpty()) {
            titles.add(activity.getString(R.string.text_my_templates));
            pages.add(SelectTemplateActivity.newInstance(order, custom, current != null && current.isCustomized() ? custom.indexOf(current) : -1, true));
        }
        TemplatePagerAdapter adapter = new TemplatePagerAdapter(activity, pages);
        pager.setAdapter(adapter);
        // Titles are looked up by position, so tab 0 is always Templates and tab 1, when present,
        // My Templates.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(titles.get(position))).attach();
        // Opens on My Templates only when the current template is customised and that page exists;
        // otherwise the pager stays on page 0, without animation.
        if (current != null && current.isCustomized() && pages.size() > 1) {
            pager.setCurrentItem(1, false);
        }
        return adapter;
    }
}
