/*
 * Shows every page of a purchase order from the intent, stacked inside a zoomable container.
 * onCreate binds the toolbar, the page container and the zoom layout by hand, and finishes when no
 * order was passed. Otherwise it asks the TemplateRepository for the order's template and observes
 * the result through a callback that holds this activity and the order. showPages launches a
 * coroutine in the activity's lifecycle scope. That coroutine fills binding.templatePage using the
 * shared pagesAdapter, the AmountFormatter and the given template.
 */
package com.galvenix.purchaseorderapp.ui.po.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.otaliastudios.zoom.ZoomLayout;

import kotlin.coroutines.Continuation;

import unnamed.AmountFormatter;
import unnamed.BackupDeleteCallback;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.ColorPalletsBinding;
import unnamed.CoroutineLauncher;
import unnamed.IntentExtras;
import unnamed.MultiFactory;
import unnamed.PageListLoaderKt;
import unnamed.ObserverCallback;
import unnamed.OrderShareHelper;
import unnamed.ViewModelOwnerProducer;
import unnamed.Reflection;
import unnamed.TemplatePageBuilder;
import unnamed.TemplateRepository;
import unnamed.ToolbarBinding;
import unnamed.ValueCallback;
import unnamed.ViewFinder;

public final class PreviewAllPagesActivity extends BaseActivity {

    public static final int DEFAULT_INT;

    /**
     * Assigned in onCreate only when all three required views exist.
     */
    public ColorPalletsBinding binding;

    /**
     * Gives the AmountFormatter that showPages passes to the page factory.
     */
    public final MultiFactory previewViewModel;

    /**
     * Gives the TemplateRepository used to load the order's template.
     */
    public final MultiFactory pagesViewModel;

    /**
     * Built once from a TemplatePageBuilder and this activity, then reused by every showPages
     * call.
     */
    public final OrderShareHelper pagesAdapter;

    public PreviewAllPagesActivity() {
        previewViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelOwnerProducer(this, 1), new ViewModelOwnerProducer(this, 0), new ViewModelOwnerProducer(this, 2));
        pagesViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TemplateRepository.class), new ViewModelOwnerProducer(this, 4), new ViewModelOwnerProducer(this, 3), new ViewModelOwnerProducer(this, 5));
        pagesAdapter = new OrderShareHelper(new TemplatePageBuilder(this), this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required views are checked in this order: toolbar, pages container, zoom layout. The
        // first one missing decides which id is reported.
        View inflate = getLayoutInflater().inflate(R.layout.activity_preview_pages, null, false);
        int id;
        View includeToolbar = ViewFinder.findChildViewById(inflate, R.id.includeToolbar);
        if (includeToolbar != null) {
            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
            ToolbarBinding includeToolbar1 = new ToolbarBinding(28, toolbar);
            LinearLayout llTemplatePage = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.pagesContainer);
            if (llTemplatePage != null) {
                ZoomLayout frameLayout2 = (ZoomLayout) ViewFinder.findChildViewById(inflate, R.id.zoomLayout);
                if (frameLayout2 != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    // The root, the toolbar binding and the pages container go into the binding.
                    binding = new ColorPalletsBinding(linearLayout, includeToolbar1, llTemplatePage, 4);
                    setContentView(linearLayout);
                    this.setupToolbar((MaterialToolbar) ((ToolbarBinding) binding.includeToolbar).root, getString(R.string.text_preview_all_pages), true);

                    Intent intent = getIntent();
                    PurchaseOrder parcelable = (PurchaseOrder) IntentExtras.getParcelable(intent, "purchase_order", PurchaseOrder.class);

                    // When the order is absent, the activity finishes and no template is loaded.
                    if (parcelable != null) {
                        if (parcelable != null) {
                            // The template stored in the order's business info is looked up. The
                            // observed value reaches a BackupDeleteCallback that holds both this
                            // activity and the order.
                            BackupDeleteCallback purchaseOrderSubscriber = new BackupDeleteCallback(11,
                                    this,
                                    parcelable);
                            ((TemplateRepository) pagesViewModel.getValue()).loadTemplate(parcelable.getBusinessInfo().getTemplate()).observe(this, new ObserverCallback(7, new ValueCallback(22, purchaseOrderSubscriber)));
                        }
                    } else {
                        finish();
                    }
                    return;
                } else {
                    id = R.id.zoomLayout;
                }
            } else {
                id = R.id.pagesContainer;
            }
        } else {
            id = R.id.includeToolbar;
        }
        // Reached only on a failed lookup. For example, a layout without pagesContainer sets id to
        // R.id.pagesContainer, and the message names that resource.
        BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * Draws every page of order in template, one under another, at the screen width with its page
     * number (PageListLoader; the zoom layout lets the user look closer).
     */
    public final void showPages(PurchaseOrder order, Template template) {
        // Skips rendering for an activity that is closing or already destroyed, because its page
        // container should no longer be filled.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The lifecycle scope cancels this coroutine when the activity is destroyed. The page
        // factory gets the shared adapter, the formatter, the template and the page container, and
        // it suspends through the supplied continuation.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                (scope, continuation) -> PageListLoaderKt.pdfPageFactory(pagesAdapter, this, order,
                        (AmountFormatter) previewViewModel.getValue(), template, (ViewGroup) binding.templatePage, true,
                        (Continuation) continuation), 3);
    }

    static {
        DEFAULT_INT = 0;
    }
}
