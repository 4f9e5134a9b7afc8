/*
 * Hosts the template customisation screen: onCreate binds the layout by hand, builds a
 * CustomizePanelController from the activity's view models and, when the intent carries a
 * "purchase_order", loads that order's template and wires the four option buttons to their panels.
 * Edits flow through the controller's selectedTemplate, while draftTemplate keeps the template as
 * first loaded. Back restores that draft and reselects it in the pager, while Save stores the
 * edited copy and returns it to the caller. applyBackgroundColor derives a readable text colour
 * from any background the user picks.
 */
package com.galvenix.purchaseorderapp.ui.po.customize

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import unnamed.AmountFormatter
import unnamed.BaseActivity
import unnamed.BindingErrors
import unnamed.ColorPalletViewModel
import unnamed.TemplateSelectListener
import unnamed.CoroutineScopeHolder
import unnamed.CustomizeBinding
import unnamed.CustomizePanelController
import unnamed.DesignOptionsViewModel
import unnamed.BaseFragment
import unnamed.IntentExtras
import unnamed.TemplatePagerAdapter
import unnamed.TemplateRepository
import unnamed.TemplateViewModel
import unnamed.ToolbarBinding
import unnamed.ViewFinder

/**
 * Implements TemplateSelectListener so template pages can report a pick. Nearly every method here
 * does nothing while presenter is null, which holds until onCreate reaches the controller
 * assignment.
 */
class CustomizeActivity : BaseActivity(), TemplateSelectListener {

    private lateinit var binding: CustomizeBinding
    /**
     * Each view model is fetched lazily from this activity's ViewModelProvider, so one instance is
     * kept per activity scope and is created on first access, mostly when onCreate hands it to the
     * controller.
     */
    private val paletteViewModel: AmountFormatter by lazy { ViewModelProvider(this)[AmountFormatter::class.java] }
    private val orderViewModel: TemplateRepository by lazy { ViewModelProvider(this)[TemplateRepository::class.java] }
    private val businessViewModel: ColorPalletViewModel by lazy { ViewModelProvider(this)[ColorPalletViewModel::class.java] }
    private val templateViewModel: TemplateViewModel by lazy { ViewModelProvider(this)[TemplateViewModel::class.java] }
    private val designViewModel: DesignOptionsViewModel by lazy { ViewModelProvider(this)[DesignOptionsViewModel::class.java] }
    private val colorViewModel: CoroutineScopeHolder by lazy { ViewModelProvider(this)[CoroutineScopeHolder::class.java] }
    private var presenter: CustomizePanelController? = null
    private val pageItems: ArrayList<Any> = ArrayList()
    private val headerItems: ArrayList<Any> = ArrayList()
    /**
     * Receives the controller's callback value and the snapshot made by saveTemplate; the latter
     * is what goes back in the result.
     */
    var template: Template = Template()


    companion object {
        const val DEFAULT_MODE = 0

    }

    /**
     * Builds an edited copy of the selected template and hands it to the controller.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so bgColor
     * must be a colour string such as "#RRGGBB".
     */
    fun applyBackgroundColor(bgColor: String) {
        presenter?.let {
            val updated = it.selectedTemplate.copy()
            updated.fieldBgColor = bgColor

            // --- Contrast Check ---
            val parsedColor = Color.parseColor(bgColor)
            val r = Color.red(parsedColor)
            val g = Color.green(parsedColor)
            val b = Color.blue(parsedColor)

            // Weighted sum of the raw 0–255 channels scaled to 0–1. For "#3366CC": 0.2126·51 +
            // 0.7152·102 + 0.0722·204 ≈ 98.5, and 98.5 / 255 ≈ 0.39, which is not above 0.5, so
            // the text turns white.
            val luminance = (0.2126 * r + 0.7152 * g + 0.0722 * b) / 255.0

            val textColor = if (luminance > 0.5) {
                Color.BLACK
            } else {
                Color.WHITE
            }

            // Masking drops the alpha byte, so Color.BLACK gives "#000000" and Color.WHITE gives
            // "#FFFFFF".
            updated.fieldTextColor = String.format("#%06X", 0xFFFFFF and textColor)

            // Type-specific updates
            when (updated.type) {
                // Type 0 takes the background as its title colour. Type 1 replaces the header
                // background only when it is a "#" colour string, so any other header background
                // is left alone. Every other type gets no extra change.
                0 -> {
                    updated.titleTextColor = bgColor
                }

                1 -> {
                    updated.headerBgInfo?.let { bgInfo ->
                        if (bgInfo.background?.startsWith("#") == true) {
                            updated.headerBgInfo = bgInfo.copy(background = bgColor)
                        }
                    }
                }
            }

            // Finally notify the presenter
            it.onTemplateSelected(updated)
        }
    }




    /**
     * Adapters are released before the new template is applied, and the controller is given
     * template.copy() rather than the caller's instance.
     */
    override fun onTemplateSelected(template: Template) {
        presenter?.let {
            it.releaseAdapters()
            it.onTemplateSelected(template.copy())

        }
    }


    /**
     * Stores the template as the user left it among the business's customised templates
     * (my_templates; a template customised before keeps its row), then returns it as "template".
     */
    private fun saveTemplate() {
        // Without a controller there is nothing to save, so the screen stays open.
        val controller = presenter ?: return
        val order = controller.purchaseOrder as PurchaseOrder
        template = controller.selectedTemplate.copy()
        // The snapshot is taken before the save starts. The result is set and the activity
        // finishes only once the observer delivers the saved row's id.
        templateViewModel.saveCustomTemplate(order.businessInfo.businessId, template).observe(this) { id ->
            template.customizedId = (id as Number).toLong()
            // The template's list thumbnail was drawn with its old colours: drawn again when next shown.
            unnamed.MiscHelper.getCachedTemplateFile(this, template.getCustomizedOrTemplateIdForCache())?.delete()
            // The caller reads the saved template from the "template" extra.
            setResult(RESULT_OK, android.content.Intent().putExtra("template", template))
            finish()
        }
    }

    /**
     * Each back press first reverts the preview to draftTemplate, discarding unsaved edits, and
     * then either collapses an open panel or leaves the screen.
     */
    override fun onBackPressed() {

        val presenter = presenter
        if (presenter == null) {
            super.onBackPressed()
            return
        }

        // Rebind current draft
        presenter.onTemplateSelected(presenter.draftTemplate)
        presenter.releaseAdapters()
        // Switches the pager to the customised or the stock page to match where the draft came
        // from.
        presenter.setTemplatePage(presenter.draftTemplate.isCustomized())

        if (presenter.draftTemplate.isCustomized()) {
            presenter.templatesAdapter?.let {
                // Index 1 of the pager items is taken as the customized-template page and index 0
                // as the stock page.
                val adapter = it.items[1] as BaseFragment
                adapter.selectTemplate(presenter.draftTemplate)
            }
        } else {
            presenter.templatesAdapter?.let {
                val adapter = it.items[0] as BaseFragment
                adapter.selectTemplate(presenter.draftTemplate)
            }
        }


        // The callback is told about the controller's selectedTemplate after the draft has been
        // applied to the controller.
        presenter.callback.onTemplateChanged(presenter.selectedTemplate)

        // The screen stays open when collapseIfOpen returns true; on false the default back
        // handling runs.
        if (!presenter.collapseIfOpen()) {
            super.onBackPressed()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent and bound by hand below; the root must be a
        // LinearLayout or the cast further down throws.
        val view = layoutInflater.inflate(R.layout.activity_customize, null, false)

        // Reports a required view that is missing from the inflated layout
        fun missingView(id: Int) =
            BindingErrors.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup returns early through missingView when its view is absent, before
        // setContentView, so a layout with a missing view never gets a binding or a controller.
        val btnColors = ViewFinder.findChildViewById(view, R.id.btnColors) as LinearLayout?
            ?: return missingView(R.id.btnColors)
        val btnHeaders = ViewFinder.findChildViewById(view, R.id.btnHeaders) as LinearLayout?
            ?: return missingView(R.id.btnHeaders)
        val btnShades = ViewFinder.findChildViewById(view, R.id.btnShades) as LinearLayout?
            ?: return missingView(R.id.btnShades)
        val btnTemplates = ViewFinder.findChildViewById(view, R.id.btnTemplates) as LinearLayout?
            ?: return missingView(R.id.btnTemplates)
        val includeToolbar = ViewFinder.findChildViewById(view, R.id.includeToolbar) as MaterialToolbar?
            ?: return missingView(R.id.includeToolbar)
        val toolbar = ToolbarBinding(28, includeToolbar as MaterialToolbar)
        val llColorList = ViewFinder.findChildViewById(view, R.id.llColorList) as LinearLayout?
            ?: return missingView(R.id.llColorList)
        val llCustomAction = ViewFinder.findChildViewById(view, R.id.llCustomAction) as LinearLayout?
            ?: return missingView(R.id.llCustomAction)
        val llHeaderList = ViewFinder.findChildViewById(view, R.id.llHeaderList) as LinearLayout?
            ?: return missingView(R.id.llHeaderList)
        val llPageBgList = ViewFinder.findChildViewById(view, R.id.llPageBgList) as LinearLayout?
            ?: return missingView(R.id.llPageBgList)
        val llTemplatePage = ViewFinder.findChildViewById(view, R.id.llTemplatePage) as MaterialCardView?
            ?: return missingView(R.id.llTemplatePage)
        val llTemplatesList = ViewFinder.findChildViewById(view, R.id.llTemplatesList) as LinearLayout?
            ?: return missingView(R.id.llTemplatesList)
        val recyclerViewHeaderList = ViewFinder.findChildViewById(view, R.id.recyclerViewHeaderList) as RecyclerView?
            ?: return missingView(R.id.recyclerViewHeaderList)
        val recyclerViewPageList = ViewFinder.findChildViewById(view, R.id.recyclerViewPageList) as RecyclerView?
            ?: return missingView(R.id.recyclerViewPageList)
        val tabLayoutColors = ViewFinder.findChildViewById(view, R.id.tabLayoutColors) as TabLayout?
            ?: return missingView(R.id.tabLayoutColors)
        val tabLayoutTemplates = ViewFinder.findChildViewById(view, R.id.tabLayoutTemplates) as TabLayout?
            ?: return missingView(R.id.tabLayoutTemplates)
        val viewPagerColors = ViewFinder.findChildViewById(view, R.id.viewPagerColors) as ViewPager2?
            ?: return missingView(R.id.viewPagerColors)
        val viewPagerTemplates = ViewFinder.findChildViewById(view, R.id.viewPagerTemplates) as ViewPager2?
            ?: return missingView(R.id.viewPagerTemplates)

        // All views were found, so the binding can be built and shown.
        val root = view as LinearLayout
        binding = CustomizeBinding(
            root,
            btnColors,
            btnHeaders,
            btnShades,
            btnTemplates,
            toolbar,
            llColorList,
            llCustomAction,
            llHeaderList,
            llPageBgList,
            llTemplatePage,
            llTemplatesList,
            recyclerViewHeaderList,
            recyclerViewPageList,
            tabLayoutColors,
            tabLayoutTemplates,
            viewPagerColors,
            viewPagerTemplates,
        )
        setContentView(root)


        // Setup toolbar
        setupToolbar(binding.toolbar.toolbar as MaterialToolbar, getString(R.string.text_customize), true)

        // While templates load, the llTemplatePage card is shown and the template list is hidden;
        // both swap back once loading is false.
        orderViewModel.loading.observe(this) { loading ->
            (binding.llTemplatePage as MaterialCardView).visibility = if (loading) View.VISIBLE else View.GONE
            (binding.llTemplatesList as LinearLayout).visibility = if (loading) View.GONE else View.VISIBLE
        }

        (binding.llColorList as LinearLayout).visibility = View.VISIBLE
        (binding.llPageBgList as LinearLayout).visibility = View.GONE

        // Observe templates
        orderViewModel.templates.observe(this) { templates ->


        }

        // The order is optional. Without it the controller is still created, but it gets no order,
        // no template and no button handlers.
        val order = IntentExtras.getExtra(intent, "purchase_order", PurchaseOrder::class.java) as PurchaseOrder?
        val businessId = order?.businessInfo?.businessId

        // The last argument stores any template the controller reports into this activity's
        // template property.
        val controller = CustomizePanelController(
            this,
            binding,
            colorViewModel,
            orderViewModel,
            businessViewModel,
            designViewModel,
            paletteViewModel,
            { template = it }
        )
        presenter = controller
        if (order != null) {
            controller.purchaseOrder = order
            val currencyInfo: CurrencyInfo = order.businessInfo.currencyInfo
            val languageInfo: LanguageInfo = order.businessInfo.languageInfo
            // The order built from the business's currency and language is given to the controller
            // as draftOrder once it arrives.
            colorViewModel.getRandomPO(currencyInfo, languageInfo)
                .observe(this) { controller.draftOrder = it }

            // Selected and draft start as the same loaded template, so the draft is what back
            // later reverts to.
            orderViewModel.template(order.businessInfo.template).observe(this) {
                controller.selectedTemplate = it
                controller.draftTemplate = it
                controller.onTemplateSelected(it)
                controller.setToolbarMode(true)
            }
            (binding.btnTemplates as LinearLayout).setOnClickListener {
                controller.onOptionClicked(binding.llTemplatesList as View)
            }
            (binding.btnColors as LinearLayout).setOnClickListener {
                controller.onOptionClicked(binding.llColorList as View)
            }
            (binding.btnShades as LinearLayout).setOnClickListener {
                controller.onOptionClicked(binding.llPageBgList as View)
            }
            (binding.btnHeaders as LinearLayout).setOnClickListener {
                controller.onOptionClicked(binding.llHeaderList as View)
            }
        }



        // Save menu
        setupMenu(R.menu.menu_save) { itemId ->
            when ((itemId as android.view.MenuItem).itemId) {
                // Save keeps the customised template in my_templates and returns it.
                R.id.action_save -> {
                    // Menu handling returns true once Save has been handled, and false for any
                    // other item.
                    saveTemplate()
                    true
                }

                else -> false
            }
        }


    }
}
