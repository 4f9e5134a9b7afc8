/*
 * Lets the user choose a purchase-order template. onCreate binds a toolbar, a tab layout and a
 * view pager, sends the shared view model's alert messages to a TemplateActionHandler and adds the
 * select-template menu. When the intent carries a Business, its template becomes the initial
 * selection. A random purchase order is then requested with the business's currency and language,
 * and its observer receives the template's customized flag, customized ID and template ID.
 * onTemplateSelected keeps the latest choice in selectedTemplate.
 */
package com.galvenix.purchaseorderapp.ui.po.customize.templates;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.ClassReferences;
import unnamed.CompositeBinding;
import unnamed.CoroutineScopeHolder;
import unnamed.FunctionObserver;
import unnamed.IntentExtras;
import unnamed.LauncherCallback;
import unnamed.MultiFactory;
import unnamed.ObservableValue;
import unnamed.PurchaseOrderSubscriber;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.TemplateActionHandler;
import unnamed.CustomizeListFragment;
import unnamed.TemplateOwnerProducer;
import unnamed.TemplatePagerAdapter;
import unnamed.TemplateRepository;
import unnamed.TemplateSelectListener;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;

public final class SelectTemplateActivity extends BaseActivity implements TemplateSelectListener {
    public static final int VM_INITIAL_VALUE = 0;
    public static final int INITIAL_VALUE = 0;
    public CompositeBinding binding;
    public TemplatePagerAdapter templateAdapter;
    public final MultiFactory selectionViewModel;
    public final MultiFactory purchaseOrderViewModel;
    public Template selectedTemplate;
    public final ResultLauncher resultLauncher;

    /**
     * Sets up view-model holders for TemplateRepository and CoroutineScopeHolder and registers the
     * result launcher while the activity is being constructed.
     */
    public SelectTemplateActivity() {
        TemplateOwnerProducer selectionFactoryProducer = new TemplateOwnerProducer(this, 0);
        selectionViewModel = new MultiFactory(ClassReferences.kotlinClassOf(TemplateRepository.class),
                new TemplateOwnerProducer(this, 1), selectionFactoryProducer, new TemplateOwnerProducer(this, 2));
        TemplateOwnerProducer orderFactoryProducer = new TemplateOwnerProducer(this, 3);
        purchaseOrderViewModel = new MultiFactory(ClassReferences.kotlinClassOf(CoroutineScopeHolder.class),
                new TemplateOwnerProducer(this, 4), orderFactoryProducer, new TemplateOwnerProducer(this, 5));
        // A blank Template keeps selectedTemplate non-null until the intent's business or a user
        // selection replaces it.
        selectedTemplate = new Template();
        ResultContract contract = new ResultContract(1);
        resultLauncher = registerForResult(new LauncherCallback(28, this), contract);
    }

    /**
     * Builds a CustomizeListFragment whose arguments carry the order, the templates, the page
     * position and whether the list is a custom one.
     */
    public static CustomizeListFragment newInstance(PurchaseOrder purchaseOrder, List templateList, int position,
            boolean isCustom) {
        CustomizeListFragment fragment = new CustomizeListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("purchase_order", purchaseOrder);
        // putParcelableArrayList needs an ArrayList, so the given List is copied into a new one.
        arguments.putParcelableArrayList("templates", new ArrayList<>(templateList));
        arguments.putInt("position", position);
        arguments.putBoolean("is_custom_list", isCustom);
        // This factory always requests grid display, whatever the other arguments are.
        arguments.putBoolean("is_grid", true);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Method Function: Handles On Template Selected
     * @return void
     */
    @Override
    public final void onTemplateSelected(Template selectedTemplate) {
        // Only records the choice; no view or view model is updated here.
        this.selectedTemplate = selectedTemplate;
    }

    /**
     * Method Function: Overrides the onCreate method
     * @return void
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_select_template, null, false);
        // Each lookup sets missingId first, so a failed lookup reports the view it was searching
        // for.
        int missingId = R.id.includeToolbar;
        View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
        if (toolbarView != null) {
            MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
            ToolbarBinding toolbarBinding = new ToolbarBinding(28, toolbar);
            missingId = R.id.tabLayoutTemplates;
            TabLayout tabLayoutTemplates = (TabLayout) ViewFinder.findChildViewById(view, R.id.tabLayoutTemplates);
            if (tabLayoutTemplates != null) {
                missingId = R.id.viewPagerTemplates;
                ViewPager2 viewPagerTemplates = (ViewPager2) ViewFinder.findChildViewById(view,
                        R.id.viewPagerTemplates);
                if (viewPagerTemplates != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new CompositeBinding(root, toolbarBinding, tabLayoutTemplates, viewPagerTemplates, 5);
                    setContentView(root);
                    setupToolbar((MaterialToolbar) ((ToolbarBinding) binding.includeToolbar).toolbar,
                            getString(R.string.text_select_template), true);
                    // The alert observer uses this activity as its lifecycle owner.
                    ObservableValue alertMessage = getSharedViewModel().alertMessage;
                    TemplateActionHandler alertHandler = new TemplateActionHandler(this, 1);
                    alertMessage.observe(this, new FunctionObserver(2, alertHandler));
                    Business business = (Business) IntentExtras.getParcelable(getIntent(), "business",
                            Business.class);
                    if (business != null) {
                        selectedTemplate = business.getTemplate();
                        // The customized flag and both IDs are primitives read once here and
                        // captured by the subscriber, so later changes to selectedTemplate do not
                        // reach it.
                        boolean isCustomized = business.getTemplate().isCustomized();
                        long customizedId = business.getTemplate().getCustomizedId();
                        int templateId = business.getTemplate().getTemplateId();
                        CurrencyInfo currencyInfo = business.getCurrencyInfo();
                        LanguageInfo languageInfo = business.getLanguageInfo();
                        PurchaseOrderSubscriber onRandomOrder = new PurchaseOrderSubscriber(this, isCustomized,
                                customizedId, templateId, 2);
                        // getRandomPO is given the business's currency and language settings.
                        ObservableValue randomOrder = ((CoroutineScopeHolder) purchaseOrderViewModel.getValue())
                                .getRandomPO(currencyInfo, languageInfo);
                        randomOrder.observe(this, new FunctionObserver(2, onRandomOrder));
                    }
                    // The menu is added whether or not the intent carried a business.
                    setToolbarMenuItem(R.menu.menu_select_template, new TemplateActionHandler(this, 0));
                    return;
                }
            }
        }
        // Runs only when the toolbar, the tab layout or the view pager is missing.
        BindingErrors.throwError("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
