/*
 * Drives the customize screen's four option lists (templates, colors, headers and page
 * backgrounds) and keeps the chosen template on a working purchase order. onOptionClicked hides
 * every list and switches the toolbar to list mode, then shows the tapped list. If that list's
 * adapter is still null, it starts an observed load instead. collapseIfOpen and setToolbarMode
 * close the lists again, and releaseAdapters clears the selections. The constructor taking views
 * only stores layout views and leaves all controller fields null.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CustomizePanelController {
    /**
     * Stored as KeyEvent.Callback and cast back to CustomizeActivity wherever activity methods are
     * needed; null in the view-only form.
     */
    public final KeyEvent.Callback activity;
    /**
     * The CustomizeBinding that every panel method casts and reads, so those methods need the
     * second constructor.
     */
    public final Object binding;
    /**
     * TemplateRepository whose getTemplates feeds the template list.
     */
    public final Object presenter;
    /**
     * ColorPalletViewModel in whose scope the color list is loaded.
     */
    public final Object colorSource;
    /**
     * DesignOptionsViewModel that loads both the header list and the page background list.
     */
    public final Object headerSource;
    public final Object backgroundSource;
    public final Object extraSource;
    /** Told each template the user settles on (CustomizeActivity keeps it as its result). */
    public final ExtraOptionsSource callback;
    /**
     * These adapters start null; onOptionClicked takes null to mean "not loaded yet" and starts a
     * load instead of just showing the list.
     */
    public TemplatePagerAdapter templatesAdapter;
    public TemplatePagerAdapter colorsAdapter;
    public OptionListAdapter pageBgAdapter;
    public OptionListAdapter headerAdapter;
    public final Object previewHelper;
    /**
     * Working order whose business info gets the template from onTemplateSelected, and whose
     * template is read when the template list opens.
     */
    public Object purchaseOrder;
    public Object draftOrder;
    /**
     * Replaced by onTemplateSelected; starts as a blank Template.
     */
    public Template selectedTemplate;
    public Template draftTemplate;
    // The views of activity_purchase_order_detail, in the binding form.
    public LinearLayout root;
    public MaterialTextView btnDuplicate, btnExport, btnSend, btnShare, tvDeliveryIn, tvPOAmount, tvVendor;
    public FrameLayout flAttach, flIcons;
    public BackupSync includeExportRemain;
    public ToolbarBinding includeToolbar;
    public ImageView ivAttach, ivPageZoom;
    public LinearLayout llPurchaseOrderInfo;
    public MaterialCardView llTemplatePage;
    public MaterialButton tvPOStatus;

    // Binding form: the same fields hold the views of a layout.
    public CustomizePanelController(LinearLayout layout, MaterialTextView firstText, MaterialTextView secondText,
            MaterialTextView thirdText, MaterialTextView fourthText, FrameLayout firstFrame, FrameLayout secondFrame,
            BackupSync includedView, ToolbarBinding nestedView, ImageView firstImage,
            ImageView secondImage, LinearLayout innerLayout, MaterialCardView card, MaterialTextView fifthText,
            MaterialTextView sixthText, MaterialButton button, MaterialTextView seventhText) {
        // Every controller field is null here, so an instance built this way can only be used
        // through its view fields.
        this.activity = null;
        this.binding = null;
        this.presenter = null;
        this.colorSource = null;
        this.headerSource = null;
        this.backgroundSource = null;
        this.extraSource = null;
        this.callback = null;
        this.previewHelper = null;
        this.root = layout;
        this.btnDuplicate = firstText;
        this.btnExport = secondText;
        this.btnSend = thirdText;
        this.btnShare = fourthText;
        this.flAttach = firstFrame;
        this.flIcons = secondFrame;
        this.includeExportRemain = includedView;
        this.includeToolbar = nestedView;
        this.ivAttach = firstImage;
        this.ivPageZoom = secondImage;
        this.llPurchaseOrderInfo = innerLayout;
        this.llTemplatePage = card;
        this.tvDeliveryIn = fifthText;
        this.tvPOAmount = sixthText;
        this.tvPOStatus = button;
        this.tvVendor = seventhText;
    }

    public CustomizePanelController(CustomizeActivity activity, CustomizeBinding binding, CoroutineScopeHolder repository,
            TemplateRepository presenter, ColorPalletViewModel colorSource, DesignOptionsViewModel headerSource,
            AmountFormatter backgroundSource, ExtraOptionsSource extraSource) {
        this.activity = activity;
        this.binding = binding;
        this.presenter = presenter;
        this.colorSource = colorSource;
        this.headerSource = headerSource;
        this.backgroundSource = backgroundSource;
        this.extraSource = extraSource;
        // The same object is stored twice, once untyped as extraSource and once typed as callback.
        this.callback = extraSource;
        this.previewHelper = new OrderShareHelper(new TemplatePageBuilder(activity), activity);
        // Both orders and both templates start as new blank objects, not null.
        this.purchaseOrder = new PurchaseOrder();
        this.draftOrder = new PurchaseOrder();
        this.selectedTemplate = new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 16777215, null);
        this.draftTemplate = new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 16777215, null);
    }

    public boolean collapseIfOpen() {
        CustomizeBinding views = (CustomizeBinding) this.binding;
        // Visibility 0 is View.VISIBLE; the panel counts as open if any of the four lists is
        // visible.
        boolean isPanelOpen = ((LinearLayout) views.llTemplatesList).getVisibility() == 0 ||
                ((LinearLayout) views.llColorList).getVisibility() == 0 ||
                ((LinearLayout) views.llPageBgList).getVisibility() == 0 ||
                ((LinearLayout) views.llHeaderList).getVisibility() == 0;

        if (isPanelOpen) {
            // setToolbarMode(true) hides every list and brings back the action row and back arrow;
            // the return value tells the caller whether anything was closed.
            setToolbarMode(true);
        }

        return isPanelOpen;
    }

    // Clears the selection in every adapter.
    public void releaseAdapters() {
        TemplatePagerAdapter templatePagerAdapter = this.templatesAdapter;
        if (templatePagerAdapter != null) {
            templatePagerAdapter.clearSelection();
        }

        templatePagerAdapter = this.colorsAdapter;
        if (templatePagerAdapter != null) {
            templatePagerAdapter.clearSelection();
        }

        OptionListAdapter optionListAdapter;
        int positionToRefresh;
        if (this.headerAdapter != null) {
            optionListAdapter = (OptionListAdapter) this.headerAdapter;

            // The old position is saved before the reset to -1 so that row can be redrawn without
            // its selection.
            positionToRefresh = optionListAdapter.selectedPosition;
            optionListAdapter.selectedPosition = -1;
            optionListAdapter.notifyItemChanged(positionToRefresh);
            optionListAdapter.notifyItemChanged(optionListAdapter.selectedPosition);
        }

        if (this.pageBgAdapter != null) {
            optionListAdapter = (OptionListAdapter) this.pageBgAdapter;

            positionToRefresh = optionListAdapter.selectedPosition;
            optionListAdapter.selectedPosition = -1;
            optionListAdapter.notifyItemChanged(positionToRefresh);
            optionListAdapter.notifyItemChanged(optionListAdapter.selectedPosition);
        }
    }

    public void setTemplatePage(boolean isFreeTemplate) {
        CustomizeBinding views = (CustomizeBinding) this.binding;
        // A free template moves the pager to page 1 only when the adapter has at least two items;
        // with one item, the pager stays where it is.
        if (isFreeTemplate) {
            TemplatePagerAdapter adapter = (TemplatePagerAdapter) this.templatesAdapter;
            if (adapter != null && adapter.items.size() > 1) {
                ((ViewPager2) views.viewPagerTemplates).setCurrentItem(1, false);
            }
        } else {
            ((ViewPager2) views.viewPagerTemplates).setCurrentItem(0, false);
        }

        TemplatePagerAdapter pagerAdapter = (TemplatePagerAdapter) this.templatesAdapter;
        if (pagerAdapter != null) {
            pagerAdapter.r();
        }
    }

    public void onTemplateSelected(Template template) {
        // The field is updated first, then the order's business info; the preview work is posted
        // to the template card's queue, so it runs after the current UI work.
        this.selectedTemplate = template;
        ((PurchaseOrder) this.purchaseOrder).getBusinessInfo().setTemplate(template);
        ((MaterialCardView) ((CustomizeBinding) this.binding).llTemplatePage).post(new TaskRunnable(11, this, template));
    }

    /**
     * true restores the main customize mode with its title and back arrow; false is list mode with
     * a close icon, and the caller sets the title.
     */
    public void setToolbarMode(boolean hasExtraPanel) {
        CustomizeActivity activity = (CustomizeActivity) this.activity;
        CustomizeBinding views = (CustomizeBinding) this.binding;
        ((LinearLayout) views.llTemplatesList).setVisibility(View.GONE);
        ((LinearLayout) views.llColorList).setVisibility(View.GONE);
        ((LinearLayout) views.llHeaderList).setVisibility(View.GONE);
        ((LinearLayout) views.llPageBgList).setVisibility(View.GONE);

        LinearLayout linearLayout;
        if (hasExtraPanel) {
            linearLayout = (LinearLayout) views.llCustomAction;
            linearLayout.setVisibility(View.VISIBLE);
            activity.setToolbarTitle(activity.getString(R.string.text_customize));
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            }
        } else {
            linearLayout = (LinearLayout) views.llCustomAction;
            linearLayout.setVisibility(View.GONE);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
            }
        }
    }

    public void onOptionClicked(View v) {
        CustomizeActivity activity = (CustomizeActivity) this.activity;
        // This hides all lists and the action row before v is shown, so v must be one of the four
        // list layouts, matched by id below.
        this.setToolbarMode(false);
        v.setVisibility(View.VISIBLE);
        int viewId = v.getId();

        if (viewId == R.id.llTemplatesList) {
            activity.setToolbarTitle(activity.getString(R.string.text_template));
            // The current template's id, customized flag and customizedId go to the subscriber
            // built for the first load.
            int templateId = ((PurchaseOrder) this.purchaseOrder).getBusinessInfo().getTemplate().getTemplateId();
            boolean customized = ((PurchaseOrder) this.purchaseOrder).getBusinessInfo().getTemplate().isCustomized();
            long customizedId = ((PurchaseOrder) this.purchaseOrder).getBusinessInfo().getTemplate().getCustomizedId();
            TemplatePagerAdapter templatesAdapter = this.templatesAdapter;
            // Only the first opening starts an observation; later openings just show the list with
            // its existing adapter.
            if (templatesAdapter == null) {
                PurchaseOrderSubscriber subscriber = new PurchaseOrderSubscriber(this, customized, customizedId, templateId, 0);
                ObservableValue templatesLD = ((TemplateRepository) this.presenter).getTemplates();
                ObserverAdapter forwarder = new ObserverAdapter(12, subscriber);
                templatesLD.observe(activity, new ObserverAdapter(14, forwarder));
                return;
            }
        } else if (viewId == R.id.llColorList) {
            activity.setToolbarTitle(activity.getString(R.string.text_colors));
            TemplatePagerAdapter colorsAdapter = this.colorsAdapter;
            if (colorsAdapter == null) {
                ColorPalletViewModel vm = (ColorPalletViewModel) this.colorSource;
                ObservableValue colorsLD = new ObservableValue();
                // Each load creates a fresh ObservableValue, filled by a block launched in the
                // view model's scope; its observed value goes to CustomizeInitializer with mode 3.
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(vm), null, null, new PaletteLoadBlock(colorsLD, vm, null, 4), 3);
                CustomizeInitializer callback = new CustomizeInitializer(this, 3);
                colorsLD.observe(activity, new ObserverAdapter(14, callback));
                return;
            }
        } else if (viewId == R.id.llHeaderList) {
            activity.setToolbarTitle(activity.getString(R.string.text_header));
            OptionListAdapter headerAdapter = this.headerAdapter;
            if (headerAdapter == null) {
                DesignOptionsViewModel vm = (DesignOptionsViewModel) this.headerSource;
                ObservableValue headersLD = new ObservableValue();
                // The header and page-background lists share one view model; the last block
                // argument (0 or 1) and the matching CustomizeInitializer mode decide which list
                // is loaded and where it goes.
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(vm), null, null, new DesignOptionsLoadBlock(headersLD, vm, null, 0), 3);
                CustomizeInitializer callback = new CustomizeInitializer(this, 0);
                headersLD.observe(activity, new ObserverAdapter(14, callback));
                return;
            }
        } else if (viewId == R.id.llPageBgList) {
            activity.setToolbarTitle(activity.getString(R.string.text_shades));
            OptionListAdapter pageBgAdapter = this.pageBgAdapter;
            if (pageBgAdapter == null) {
                DesignOptionsViewModel vm = (DesignOptionsViewModel) this.headerSource;
                ObservableValue pageBGLD = new ObservableValue();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(vm), null, null, new DesignOptionsLoadBlock(pageBGLD, vm, null, 1), 3);
                CustomizeInitializer callback = new CustomizeInitializer(this, 1);
                // No return follows, but nothing comes after the branch, so the effect matches the
                // other branches.
                pageBGLD.observe(activity, new ObserverAdapter(14, callback));
            }
        }

    }
}
