/*
 * Previews one purchase order from the intent and lets the user switch its template. onCreate
 * binds the layout by hand and stops with the missing view's resource name if any required view is
 * absent. It then builds a PreviewHolder that bundles the binding, three view models, a page
 * renderer, a template callback and a Navigator, and stores it in pageController. Locale settings
 * for the order's currency and language are loaded and observed, and the template page card gets a
 * click handler. Later, onTemplateChanged acts only through pageController: it stops the running
 * render, records the new template and queues a redraw.
 */
package com.galvenix.purchaseorderapp.ui.po.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import unnamed.ActionCallback;
import unnamed.ActivityLauncher;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.ClickHandler2;
import unnamed.CoroutineScopeHolder;
import unnamed.IntentExtras;
import unnamed.MultiFactory;
import unnamed.Navigator;
import unnamed.ObserverAdapter;
import unnamed.ObserverCallback;
import unnamed.OrderShareHelper;
import unnamed.PreviewCallback;
import unnamed.PreviewHolder;
import unnamed.ViewModelOwnerProducer;
import unnamed.PurchaseOrderSubscriber;
import unnamed.RecipientBinding;
import unnamed.Reflection;
import unnamed.RenderJob;
import unnamed.ResultContract;
import unnamed.TaskRunnable;
import unnamed.TemplateChangeListener;
import unnamed.TemplatePageBuilder;
import unnamed.TemplateRepository;
import unnamed.ToolbarBinding;
import unnamed.ValueCallback;
import unnamed.ViewDirectionUtils;
import unnamed.ViewFinder;

public final class PreviewActivity extends BaseActivity implements TemplateChangeListener {

    public static final int DEFAULT_INT;

    /**
     * Assigned only after every required child view has been found.
     */
    public RecipientBinding binding;

    /**
     * Set only when an order came in the intent. While it is null, template changes are ignored.
     */
    public PreviewHolder pageController;

    /**
     * Gives an AmountFormatter through getValue(). The holder keeps it as both previewViewModel
     * and backgroundSource.
     */
    public final MultiFactory previewViewModel;

    /**
     * Gives the TemplateRepository. The holder keeps it as both templateRepository and
     * viewModelHolder.
     */
    public final MultiFactory pagesViewModel;

    /**
     * Gives the CoroutineScopeHolder that loads and exposes the locale settings for the order's
     * currency and language.
     */
    public final MultiFactory currencyViewModel;

    /**
     * A blank Template built with the same constructor arguments the holder starts with.
     */
    public Template template;

    /**
     * Registered while the activity is being constructed, with an ActionCallback receiving the
     * result.
     */
    public final ActivityLauncher resultLauncher;

    public PreviewActivity() {
        previewViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelOwnerProducer(this, 1), new ViewModelOwnerProducer(this, 0), new ViewModelOwnerProducer(this, 2));
        pagesViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TemplateRepository.class), new ViewModelOwnerProducer(this, 4), new ViewModelOwnerProducer(this, 3), new ViewModelOwnerProducer(this, 5));
        currencyViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(CoroutineScopeHolder.class), new ViewModelOwnerProducer(this, 7), new ViewModelOwnerProducer(this, 6), new ViewModelOwnerProducer(this, 8));
        template = new Template(0, false, 0, 0, 0, null, null,
                null, null, null, null, null, null,
                null, false, null, null, null, null, 0L,
                null, null, null, null, 0xffffff, null);
        resultLauncher = registerForResult(new ActionCallback(20, this), new ResultContract(1));
    }

    @Override
    public final void onTemplateChanged(Template selectedTemplate) {
        // Works on a copy of pageController, which is null when no order was loaded; in that case
        // the call does nothing.
        PreviewHolder previewHolder = pageController;
        if (previewHolder != null) {
            // Drop the running render before drawing the newly selected template
            RenderJob renderJob = (RenderJob) previewHolder.renderJob;
            if (renderJob != null) {
                renderJob.cancel();
            }
            // The holder, the template callback and the order's business info all receive the same
            // template before the redraw is posted. The TaskRunnable on the card's message queue
            // therefore runs after these updates and after the current UI work.
            previewHolder.template = selectedTemplate;
            ((PreviewCallback) previewHolder.templateCallback).applyTemplate(selectedTemplate);
            ((PurchaseOrder) previewHolder.purchaseOrder).getBusinessInfo().setTemplate(selectedTemplate);
            ((MaterialCardView) ((RecipientBinding) previewHolder.binding).templatePage)
                    .post(new TaskRunnable(17, previewHolder, selectedTemplate));
        }
    }

    /**
     * Each required child is looked up in nesting order: icon frame, toolbar, zoom icon, template
     * card, tab layout, view pager. The first one that is missing sets id and falls through to
     * BindingErrors.fail. Only the fully bound path returns early.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_preview, null, false);
        int id;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flPreviewIcons);
        if (frameLayout != null) {
            View includeToolbar = ViewFinder.findChildViewById(inflate, R.id.includeToolbar);
            if (includeToolbar != null) {
                MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
                ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivZoomPreview);
                if (imageView != null) {
                    MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildViewById(inflate, R.id.llTemplatePage);
                    if (materialCardView != null) {
                        TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, R.id.tabLayoutTemplates);
                        if (tabLayout != null) {
                            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(inflate, R.id.viewPagerTemplates);
                            if (viewPager2 != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                // The binding holds the inflated root plus the six children found
                                // above.
                                RecipientBinding recipientBinding = new RecipientBinding(linearLayout,
                                        frameLayout,
                                        toolbarBinding,
                                        imageView,
                                        materialCardView,
                                        tabLayout,
                                        viewPager2);
                                binding = recipientBinding;
                                // The content view is set only once every lookup has succeeded.
                                setContentView(linearLayout);
                                setupToolbar((MaterialToolbar) ((ToolbarBinding) binding.includeToolbar).root,
                                        getString(R.string.text_preview),
                                        true);

                                // This runs before the order check, so premium status is observed
                                // even when the activity then finishes.
                                getPremiumViewModel().premiumStatus.observe(this, new ObserverCallback(6,
                                        new PreviewCallback(this, 1)));

                                Intent intent = getIntent();
                                // When there is no "purchase_order" extra, the else branch
                                // finishes the activity and no holder is built.
                                PurchaseOrder purchaseOrder = (PurchaseOrder) IntentExtras.getParcelable(intent,
                                        "purchase_order", PurchaseOrder.class);
                                if (purchaseOrder != null) {
                                    RecipientBinding previewBinding = binding;
                                    CoroutineScopeHolder currencyModel = (CoroutineScopeHolder) currencyViewModel.getValue();
                                    TemplateRepository templateModel = (TemplateRepository) pagesViewModel.getValue();
                                    AmountFormatter previewModel = (AmountFormatter) previewViewModel.getValue();
                                    PreviewCallback templateCallback = new PreviewCallback(this, 2);
                                    // The holder is filled field by field. The same
                                    // OrderShareHelper serves as both pageRenderer and
                                    // shareHelper, and the single PreviewCallback with code 2
                                    // becomes the templateCallback that onTemplateChanged later
                                    // uses.
                                    PreviewHolder previewHolder = new PreviewHolder();
                                    previewHolder.activity = this;
                                    previewHolder.binding = previewBinding;
                                    previewHolder.currencyViewModel = currencyModel;
                                    previewHolder.templateRepository = templateModel;
                                    previewHolder.previewViewModel = previewModel;
                                    previewHolder.templateCallback = templateCallback;
                                    previewHolder.pageRenderer = new OrderShareHelper(new TemplatePageBuilder(this), this);
                                    // The template list comes from the template view model; a tap on
                                    // the page asks the navigator for the all-pages preview.
                                    previewHolder.viewModelHolder = templateModel;
                                    previewHolder.shareHelper = previewHolder.pageRenderer;
                                    previewHolder.backgroundSource = previewModel;
                                    // ViewModelProvider(this) scopes the Navigator to this
                                    // activity. Its state is observed here with PreviewCallback
                                    // code 3.
                                    Navigator navigator = new ViewModelProvider(this).get(Navigator.class);
                                    previewHolder.navigator = navigator;
                                    navigator.state.observe(this, new ObserverAdapter(27, new PreviewCallback(this, 3)));
                                    // Starting values so the holder never has a null order or
                                    // template. The order is replaced at once by the one from the
                                    // intent.
                                    previewHolder.purchaseOrder = new PurchaseOrder();
                                    previewHolder.template = new Template(0, false, 0, 0, 0, null, null,
                                            null, null, null, null, null, null,
                                            null, false, null, null, null, null, 0L,
                                            null, null, null, null, 0xffffff, null);
                                    // Published before the locale observers and the click handler
                                    // are attached, so onTemplateChanged can reach the holder from
                                    // here on.
                                    pageController = previewHolder;
                                    if (purchaseOrder != null) {
                                        previewHolder.purchaseOrder = purchaseOrder;
                                        // The order's template id, customized flag and customized
                                        // id go into the PurchaseOrderSubscriber together with the
                                        // holder.
                                        int templateId = purchaseOrder.getBusinessInfo().getTemplate().getTemplateId();
                                        boolean customized = purchaseOrder.getBusinessInfo().getTemplate().isCustomized();
                                        long customizedId = purchaseOrder.getBusinessInfo().getTemplate().getCustomizedId();
                                        CurrencyInfo currencyInfo = purchaseOrder.getBusinessInfo().getCurrencyInfo();
                                        LanguageInfo languageInfo = purchaseOrder.getBusinessInfo().getLanguageInfo();
                                        PurchaseOrderSubscriber subscriber = new PurchaseOrderSubscriber(previewHolder, customized, customizedId, templateId, 1);

                                        // The value returned by loadLocaleSettings for this
                                        // currency and language goes to the subscriber. The shared
                                        // localeSettings value goes to the holder through its own
                                        // callback.
                                        currencyModel.loadLocaleSettings(currencyInfo, languageInfo).observe(this, new ObserverAdapter(21,
                                                new ValueCallback(24, subscriber)));
                                        currencyModel.localeSettings.observe(this, new ObserverAdapter(21,
                                                new ValueCallback(25, previewHolder)));

                                        ((MaterialCardView) previewBinding.templatePage).setOnClickListener(new ClickHandler2(10,
                                                previewHolder));

                                        // Arabic documents are laid out right to left
                                        boolean direction = "ar".equalsIgnoreCase(purchaseOrder.getBusinessInfo().getLanguageInfo().getLanguageCode());
                                        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL and 0 is
                                        // LTR. For example, the code "AR" matches "ar" ignoring
                                        // case, so the icon frame switches to RTL and the zoom
                                        // icon is mirrored; "en" gives 0 and no mirroring.
                                        View frameLayout2 = (FrameLayout) this.binding.previewIcons;
                                        int layoutDirection = direction ? 1 : 0;
                                        if (frameLayout2.getLayoutDirection() != layoutDirection) {
                                            frameLayout2.setLayoutDirection(layoutDirection);
                                        }

                                        ViewDirectionUtils.mirror((ImageView) binding.zoomPreview, direction);
                                    }
                                } else {
                                    finish();
                                }
                                // This runs on both branches, so the save menu is set up even
                                // after finish() has been called.
                                setupMenu(R.menu.menu_save, new PreviewCallback(this, 0));
                                return;
                            } else {
                                id = R.id.viewPagerTemplates;
                            }
                        } else {
                            id = R.id.tabLayoutTemplates;
                        }
                    } else {
                        id = R.id.llTemplatePage;
                    }
                } else {
                    id = R.id.ivZoomPreview;
                }
            } else {
                id = R.id.includeToolbar;
            }
        } else {
            id = R.id.flPreviewIcons;
        }
        // Reached only when a lookup failed. For example, if llTemplatePage is absent, the first
        // three lookups succeed, id becomes R.id.llTemplatePage, and the message ends with that
        // resource name.
        BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    static {
        DEFAULT_INT = 0;
    }
}
