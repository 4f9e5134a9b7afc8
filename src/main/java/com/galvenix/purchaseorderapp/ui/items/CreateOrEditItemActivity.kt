/*
 * Edits one item's name, description, unit, package settings, price, discount and tax, and hands
 * the result back to the caller through setResult. onCreate reads the intent extras, resolves the
 * currency from a passed business or the current one, and only then calls setupViews. setupViews
 * fills the fields, attaches the text watchers and focus handlers, and sets the first total. While
 * the user types, the watchers store values and call updateAmounts, which re-reads every amount
 * field into item and refreshes the total. On blur, the focus handlers reformat the text, and the
 * set*Text helpers detach a field's watcher while they write so the write does not trigger it.
 */
package com.galvenix.purchaseorderapp.ui.items

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.Discount
import com.galvenix.purchaseorderapp.data.models.commons.DiscountType
import com.galvenix.purchaseorderapp.data.models.commons.ItemPackageType
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import unnamed.AmountFormatter
import unnamed.BaseActivity
import unnamed.BusinessManager
import unnamed.BusinessViewModel2
import unnamed.CreateItemBinding
import unnamed.DecimalTextWatcher
import unnamed.DecimalWatcherBase
import unnamed.FocusChangeHandler
import unnamed.IntentExtras
import unnamed.ItemSaveViewModel

class CreateOrEditItemActivity : BaseActivity() {

    /**
     * Set only when an item extra arrives. It drives the title, the new_item_created result flag,
     * whether the package type selector is shown, and whether save persists.
     */
    private var isEditMode = false
    /**
     * Read from the intent only in edit mode. It picks the save+delete menu and is echoed back in
     * the edit result.
     */
    private var editPurchaseOrderItem = false
    /**
     * When true, the discount, tax and amount sections are shown. Together with isEditMode, it
     * makes save return the item without persisting it.
     */
    private var fromOrderScreen = false

    /**
     * All four ViewModels are scoped to this activity and created on first access.
     */
    private val businessManagerViewModel by lazy { ViewModelProvider(this)[BusinessManager::class.java] }
    private val businessViewModel by lazy { ViewModelProvider(this)[BusinessViewModel2::class.java] }
    private val amountFormatterViewModel by lazy { ViewModelProvider(this)[AmountFormatter::class.java] }
    private val itemSaveViewModel by lazy { ViewModelProvider(this)[ItemSaveViewModel::class.java] }

    private lateinit var binding: CreateItemBinding

    /**
     * The working copy that every watcher, focus handler and save reads and mutates. onCreate
     * replaces it with the passed item or a fresh one.
     */
    var item: Item = Item()

    /** True when an existing item was passed in to edit. */
    val isEditing: Boolean
        get() = isEditMode
    /**
     * Holds a default until onCreate resolves the business. Its decimalDigits sets the price and
     * flat-discount precision, so setupViews must run after it is assigned.
     */
    private var currencyInfo: CurrencyInfo = CurrencyInfo()

    companion object {
        private const val DEFAULT_CODE = 0
    }

    /**
     * Used only when a package type is chosen. It rewrites the per-package text through the
     * detaching setter, so itemPerPkgWatcher does not fire. updateAmounts then derives quantity as
     * items per package × packages, for example 12 × 3 = 36.
     */
    private val noOfPkgWatcher = DecimalTextWatcher(this) {
        if (!item.isPkgTypeNone()) {
            val noOfPkg = readAmount(binding.etNoOfPkg, false)
            val itemPerPkg = item.itemPerPackage ?: BigDecimal.ONE
            setItemPerPkgText(itemPerPkg.toString())
            item.numberOfPackages = noOfPkg
            updateAmounts()
        }
    }

    /**
     * Stores the new per-package count only when a package type is chosen. Quantity is then
     * rederived in updateAmounts.
     */
    private val itemPerPkgWatcher = DecimalTextWatcher(this) {
        if (!item.isPkgTypeNone()) {
            val itemPerPkg = readAmount(binding.etItemPerPkg, false)
            item.itemPerPackage = itemPerPkg
            updateAmounts()
        }
    }

    /**
     * With no package type, quantity is typed directly with 2 decimals. The callback is empty
     * because updateAmounts reads the text itself.
     */
    private val qtyWatcher = DecimalTextWatcher(this) {
        if (item.isPkgTypeNone()) {
            amountFormatter().formatAsYouType(
                binding.etItemQty, 2, {}
            )
            updateAmounts()
        }
    }

    /**
     * Price precision follows the currency, and the total is recomputed inside the formatter
     * callback.
     */
    private val priceWatcher = DecimalTextWatcher(this) {
        amountFormatter().formatAsYouType(
            binding.etItemPrice, currencyInfo.decimalDigits, { _, _ ->
                updateAmounts()
            })
    }

    /**
     * A percentage uses 2 decimals and takes the callback's first value. A flat discount uses the
     * currency digits and takes the second value, updating only when that value is non-null.
     */
    private val discountWatcher = DecimalTextWatcher(this) {
        val percentage = isPercentDiscount()
        if (percentage) {
            amountFormatter().formatAsYouType(
                binding.etDiscount, 2,
            ) { discount, _ ->
                item.discount.discountValue = discount
                updateAmounts()
            }
        } else {
            amountFormatter().formatAsYouType(
                binding.etDiscount, currencyInfo.decimalDigits,
            ) { _, amount ->
                if (amount != null) {
                    item.discount.discountValue = amount
                    updateAmounts()
                }
            }
        }
    }

    /**
     * Tax is a rate with 2 decimals. The callback's first value becomes itemTaxRate.
     */
    private val taxWatcher = DecimalTextWatcher(this) {
        amountFormatter().formatAsYouType(binding.etTax, 2,
            { value, _ ->
                item.itemTaxRate = value
                updateAmounts()
            })
    }

    /**
     * On blur, the text is re-read, with the small flag true only for a flat discount, and
     * rewritten formatted. This setText goes straight to the field with discountWatcher still
     * attached, so the watcher also runs on it. Afterwards the filter limit is refreshed because
     * the subtotal may have changed. On focus, all text is selected so typing replaces it.
     */
    private val discountFocus =
        FocusChangeHandler(this) { _, isFocused ->
            if (!isFocused) {
                val newValue = readAmount(binding.etDiscount, !isPercentDiscount())
                item.discount.discountValue = newValue
                binding.etDiscount.setText(
                    formatValue(
                        item.discount.discountValue.toPlainString(),
                        isPercentDiscount()
                    )
                )
                updateAmounts()
                updateDiscountFilter()
            } else binding.etDiscount.selectAll()
        }

    /**
     * On blur, the price is re-read, stored and rewritten in currency format. On focus, all text
     * is selected.
     */
    private val priceFocus =
        FocusChangeHandler(this) { _, isFocused ->
            if (!isFocused) {
                val newValue = readAmount(binding.etItemPrice, true)
                item.itemPrice = newValue
                binding.etItemPrice.setText(
                    formatValue(
                        item.itemPrice.toPlainString(),
                        false
                    )
                )
                updateAmounts()
            } else binding.etItemPrice.selectAll()
        }

    /**
     * On blur, the tax rate is re-read and rewritten in percentage format.
     */
    private val taxFocus =
        FocusChangeHandler(this) { _, isFocused ->
            if (!isFocused) {
                val newValue = readAmount(binding.etTax, false)
                item.itemTaxRate = newValue
                binding.etTax.setText(
                    formatValue(
                        item.itemTaxRate.toPlainString(),
                        true
                    )
                )
                updateAmounts()
            } else binding.etTax.selectAll()
        }

    /**
     * With no package type, blur normalises the typed quantity through setQtyText, which detaches
     * the watcher. Otherwise the hidden quantity field only gets its "1" default.
     */
    private val qtyFocus =
        FocusChangeHandler(this) { v, isFocused ->
            if (!isFocused) {
                if (item.isPkgTypeNone()) {
                    val newValue = readAmount(binding.etItemQty, false)
                    item.itemQuantity = newValue
                    setQtyText(item.itemQuantity.toString())
                    updateAmounts()
                } else {
                    ensureQtyDefault()
                }
            } else binding.etItemQty.selectAll()
        }

    /**
     * On blur, an empty or zero per-package count becomes "1". The setText passes through the
     * attached watcher, which recomputes the total.
     */
    private val itemPerPkgFocus = FocusChangeHandler(this) { v, isFocused ->
        if (!isFocused) {
            ensureItemPerPkgDefault()
        }
    }

    /**
     * The same blur default applies to the package count.
     */
    private val noOfPkgFocus = FocusChangeHandler(this) { v, isFocused ->
        if (!isFocused) {
            ensureNoOfPkgDefault()
        }
    }

    /**
     * Every field is re-read on each call instead of trusting values the watchers stored, so the
     * order in which watchers fired does not matter. Example: price 10 × qty 3 gives a subtotal of
     * 30. If discountAmount yields 3, the amount after discount is 27. A 5% tax adds 1.35, for a
     * total of 28.35.
     */
    private fun updateAmounts() {
        // With a package type, quantity is items per package (default 1) times the typed package
        // count.
        val qty = if (item.isPkgTypeNone()) readAmount(binding.etItemQty, false) else {
            (item.itemPerPackage ?: BigDecimal.ONE).multiply(
                readAmount(binding.etNoOfPkg, false)
            )
        }
        item.itemQuantity = qty
        item.itemPrice = readAmount(binding.etItemPrice, true)
        item.itemTaxRate = readAmount(binding.etTax, false)
        item.discount.discountValue = readAmount(binding.etDiscount, !isPercentDiscount())
        val itemPrice = item.itemPrice
        val itemQuantity = item.itemQuantity
        val discount = item.discount
        val itemTaxRate = item.itemTaxRate
        val itemSubTotal = itemPrice.multiply(itemQuantity)
        val itemDiscountAmount = amountFormatter().discountAmount(discount, itemSubTotal)
        // Tax is applied to the subtotal after the discount
        val itemAfterDiscount = itemSubTotal.subtract(itemDiscountAmount)
        // Dividing by 100 always has a terminating result, so no MathContext is needed here.
        val itemTaxAmount = itemTaxRate.divide(BigDecimal(100)).multiply(itemAfterDiscount)
        val itemAfterTax = itemAfterDiscount.add(itemTaxAmount)
        // Only the stored results are cut to 2 places, and they are truncated rather than rounded,
        // for example 28.357 becomes 28.35. Intermediate values keep full precision.
        item.itemAmount = itemAfterTax.setScale(2, RoundingMode.DOWN)
        item.itemDiscountAmount = itemDiscountAmount.setScale(2, RoundingMode.DOWN)
        item.itemTaxAmount = itemTaxAmount.setScale(2, RoundingMode.DOWN)
        binding.tvAmount.text = amountFormatter().getValue(item.itemAmount, currencyInfo)
    }

    private fun setupViews() {
        binding.etUnit.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.tvPackageType.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Setup toolbar menu
        if (editPurchaseOrderItem) addMenu(R.menu.menu_save_delete) {
            if (it == R.id.action_save) save()
            // Delete takes the line off the order, which reads delete_purchase_order_item.
            if (it == R.id.action_delete) {
                // Returns only a delete flag, without the item.
                setResult(RESULT_OK, Intent().putExtra("delete_purchase_order_item", true))
                finish()
            }
        } else addMenu(R.menu.menu_save) {
            when (it) {
                R.id.action_save -> save()
            }
        }

        // The dropdown lists display names. The click listener maps the chosen text back by
        // display name and falls back to NONE.
        val packageTypes = ItemPackageType.entries.map { it.getDisplayName(this) }.toTypedArray()
        binding.tvPackageType.setSimpleItems(packageTypes)
        binding.tvPackageType.setText(
            (item.itemPackageType?.getDisplayName(this))
                ?: ItemPackageType.NONE.getDisplayName(this), false
        )

        binding.tvPackageType.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val text = parent.getItemAtPosition(position).toString()
                item.itemPackageType = ItemPackageType.entries.firstOrNull { it.getDisplayName(this) == text } ?: ItemPackageType.NONE
                // Switching to NONE resets both package counts to 1, so quantity comes only from
                // the quantity field.
                if (item.itemPackageType == ItemPackageType.NONE) {
                    item.itemPerPackage = BigDecimal.ONE
                    item.numberOfPackages = BigDecimal.ONE
                }

                updateVisibilities()
                updateAmounts()
            }

        val discountTypes = resources.getStringArray(R.array.discount_types)
        // The listener below treats the option "%" as percentage and any other option as flat.
        if (isPercentDiscount()) binding.etDiscountType.setText(
            discountTypes[0],
            false
        ) else binding.etDiscountType.setText(discountTypes[1], false)
        binding.etDiscountType.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val option = parent.getItemAtPosition(position).toString()
                // The type changes only when it actually differs, but the discount limits are
                // refreshed on every pick.
                if (option == "%" && !(isPercentDiscount())) {
                    item.discount.discountType = DiscountType.PERCENTAGE
                    updateAmounts()
                } else if (option != "%" && ((isPercentDiscount()))) {
                    item.discount.discountType = DiscountType.FLAT
                    updateAmounts()
                }

                updateDiscountFilter()
            }

        binding.etItemName.setText(item.itemName)
        binding.etItemDescription.setText(item.itemDescription)
        binding.etUnit.setText(item.itemUnit)

        // Quantity allows 2 decimals, the package counts allow whole numbers only, and price
        // follows the currency digits.
        DecimalWatcherBase.attach(qtyWatcher, binding.etItemQty, 2)
        DecimalWatcherBase.attach(itemPerPkgWatcher, binding.etItemPerPkg, 0)
        DecimalWatcherBase.attach(noOfPkgWatcher, binding.etNoOfPkg, 0)
        DecimalWatcherBase.attach(priceWatcher, binding.etItemPrice, currencyInfo.decimalDigits)
        // A percentage is capped at 100. A flat discount is capped through maxFlatDiscount of
        // price × quantity.
        discountWatcher.setLimits(
            binding.etDiscount, if (isPercentDiscount()) 2 else currencyInfo.decimalDigits,
            if (isPercentDiscount()) BigDecimal.valueOf(100) else amountFormatter().maxFlatDiscount(
                item.itemPrice.multiply(item.itemQuantity)
            )
        )
        taxWatcher.setLimits(binding.etTax, 2, BigDecimal.valueOf(100))

        // Initial values go in through the detaching setters, so the watchers do not fire while
        // the fields are filled.
        setPriceText(
            formatValue(
                item.itemPrice.toPlainString(),
                false
            ), false
        )
        setDiscountText(
            formatValue(
                item.discount.discountValue.toPlainString(),
                isPercentDiscount()
            ), false
        )
        setTaxText(
            formatValue(
                item.itemTaxRate.toPlainString(),
                true
            ), false
        )
        setQtyText(item.itemQuantity.toString())
        // A null count, or one that prints as "0", becomes 1 so the package arithmetic always has
        // a factor.
        item.itemPerPackage =
            (if ((item.itemPerPackage ?: 0).toString() == "0") null else item.itemPerPackage)
                ?: BigDecimal.ONE
        item.numberOfPackages =
            (if ((item.numberOfPackages ?: 0).toString() == "0") null else item.numberOfPackages)
                ?: BigDecimal.ONE
        setItemPerPkgText(item.itemPerPackage.toString())
        setNoOfPkgText(item.numberOfPackages.toString())
        // Visibility is set first, then the total, so tvAmount shows the loaded item's amount.
        updateVisibilities()
        updateAmounts()

        // Focus handlers are attached last, after all the initial text has been written.
        binding.etItemPrice.onFocusChangeListener = priceFocus
        binding.etDiscount.onFocusChangeListener =
            discountFocus
        binding.etTax.onFocusChangeListener = taxFocus
        binding.etItemQty.onFocusChangeListener =
            qtyFocus
        binding.etItemPerPkg.onFocusChangeListener =
            itemPerPkgFocus
        binding.etNoOfPkg.onFocusChangeListener =
            noOfPkgFocus

        unitLoader()
    }

    /**
     * Observes the business's units. On a non-empty list, the unit field gets a dropdown adapter
     * with threshold 0; an empty or null list leaves the field as it is.
     */
    private fun unitLoader() {
        businessViewModel.units(item.itemBusinessId).observe(this) {
            if (!it.isNullOrEmpty()) {
                runOnUiThread {
                    binding.etUnit.threshold = 0
                    val adapter: ArrayAdapter<String> = ArrayAdapter(
                        this,
                        android.R.layout.simple_dropdown_item_1line, it
                    )
                    binding.etUnit.setAdapter(adapter)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar, getString(R.string.text_new_item), true)

        // Get business and item from intent
        val business = IntentExtras.getParcelableExtra(intent, "business", Business::class.java) as Business?
        val item = IntentExtras.getParcelableExtra(intent, "item", Item::class.java) as Item?
        fromOrderScreen = intent.getBooleanExtra("from_order_screen", false)
        if (item != null) {
            isEditMode = true
            editPurchaseOrderItem = intent.getBooleanExtra("edit_purchase_order_item", false)
            setupToolbar(binding.includeToolbar.toolbar, getString(R.string.text_edit_item), true)
        } else {
            isEditMode = false
            editPurchaseOrderItem = false
        }
        this.item = item ?: Item()

        // Without a business extra, setupViews waits until the current business arrives non-null.
        // Until then, no watchers or handlers are attached.
        if (business == null) {
            businessManagerViewModel.getCurrentBusiness().observe(this) {
                if (it != null) {
                    currencyInfo = it.currencyInfo
                    this.item.itemBusinessId = it.businessId
                    setupViews()
                }
            }
        } else {
            currencyInfo = business.currencyInfo
            this.item.itemBusinessId = business.businessId
            setupViews()
        }
    }

    /**
     * From the order screen, the pricing sections are shown, and either quantity or package count
     * is shown depending on package type. Outside the order screen, pricing and quantity are
     * hidden and only the package type is offered.
     */
    private fun updateVisibilities() {
        val pkgTypeNone = item.isPkgTypeNone()
        if (fromOrderScreen) {
            binding.llDiscount.visibility = View.VISIBLE
            binding.llAmountLayout.visibility = View.VISIBLE
            binding.tilTax.visibility = View.VISIBLE
            binding.tvTaxInfo.visibility = View.VISIBLE
            binding.includeDivider.root.visibility = View.VISIBLE
            binding.tilItemPerPkg.visibility = View.GONE

            if (isEditMode) {
                // Example hint: "Number of packages (12 Items/Box)", built from items per package
                // and the package type name. A missing count shows as 1.
                val itemPerPackage = item.itemPerPackage?.toPlainString() ?: BigDecimal.ONE
                val pkgType = item.getPkgType().getDisplayNameSameCase(this)
                binding.tilNoOfPkg.hint =
                    "${getString(R.string.text_number_of_pkg)} ($itemPerPackage ${getString(R.string.text_items)}/$pkgType)"
            }

            if (pkgTypeNone) {
                binding.tilQty.visibility = View.VISIBLE
                binding.tilNoOfPkg.visibility = View.GONE
            } else {
                binding.tilQty.visibility = View.GONE
                binding.tilNoOfPkg.visibility = View.VISIBLE
            }
            // In edit mode from an order, the package type is fixed, so its selector and
            // per-package field stay hidden.
            if (isEditMode) {
                binding.tilPkgType.visibility = View.GONE
                binding.tilItemPerPkg.visibility = View.GONE
            } else {
                binding.tilPkgType.visibility = View.VISIBLE
                updatePackageTypeViews()
            }
        } else {
            binding.llDiscount.visibility = View.GONE
            binding.llAmountLayout.visibility = View.GONE
            binding.tilTax.visibility = View.GONE
            binding.tvTaxInfo.visibility = View.GONE
            binding.includeDivider.root.visibility = View.GONE

            binding.tilQty.visibility = View.GONE
            binding.tilNoOfPkg.visibility = View.GONE
            binding.tilPkgType.visibility = View.VISIBLE
            updatePackageTypeViews()
        }
    }

    /**
     * With no package type, the selector text takes the placeholder colour, and the per-package
     * field is hidden and reset to "1" without firing its watcher.
     */
    private fun updatePackageTypeViews() {
        val pkgTypeNone = item.isPkgTypeNone()
        if (pkgTypeNone) {
            binding.tvPackageType.setTextColor(binding.tilPkgType.placeholderTextColor)
            binding.tilItemPerPkg.visibility = View.GONE
            setItemPerPkgText("1")
        } else {
            binding.tvPackageType.setTextColor(binding.etUnit.textColors)
            binding.tilItemPerPkg.visibility = View.VISIBLE
        }
    }

    /**
     * Null text is parsed as an empty string. The small flag is true for price and flat discount,
     * and false for quantity, packages, tax and percentage discount.
     */
    private fun readAmount(editText: TextInputEditText, small: Boolean): BigDecimal {
        val formatter = amountFormatter()
        val amount = formatter.parseAmount(
            editText.text?.toString() ?: "", currencyInfo, small
        )
        return amount
    }

    /**
     * Percentages go through percentage() and everything else through the currency formatter.
     */
    private fun formatValue(value: String, percentage: Boolean): String {
        return if (percentage) {
            amountFormatter().percentage(value)
        } else {
            amountFormatter().formatCurrency(
                value, currencyInfo
            )
        }
    }

    private fun unformatValue(value: String, percentage: Boolean): String {
        return if (percentage) {
            value.replace("%", "")
        } else {
            amountFormatter().unformatCurrency(value, currencyInfo)
        }
    }

    private fun isPercentDiscount(): Boolean {
        return item.discount.discountType == DiscountType.PERCENTAGE
    }

    private fun amountFormatter(): AmountFormatter {
        return amountFormatterViewModel
    }

    /**
     * Applies only to a flat discount above price × quantity. Example: price 10 × qty 2 with a
     * discount of 25 clamps the discount to 20. The field is rewritten through the detaching
     * setter and the total recomputed.
     */
    private fun clampFlatDiscount() {
        val gross = item.itemPrice.multiply(item.itemQuantity)
        if (item.discount.discountType == DiscountType.FLAT && item.discount.discountValue > gross) {
            item.discount.discountValue = gross
            item.itemDiscountAmount = gross
            setDiscountText(
                amountFormatter().getValue(item.discount.discountValue, currencyInfo),
                false
            )
            updateAmounts()

        }
    }

    /**
     * Empty text, or text that parses as the integer 0 such as "0" or "00", becomes "1". Text like
     * "0.5" is not an Int and is left alone. Returns whether a replacement happened.
     */
    private fun ensureItemPerPkgDefault(): Boolean {
        if (binding.etItemPerPkg.text.isNullOrEmpty()
            || binding.etItemPerPkg.text.toString().toIntOrNull() == 0
        ) {
            binding.etItemPerPkg.setText("1")
            return true
        }
        return false
    }

    /**
     * Applies the same default rule to the package count field.
     */
    private fun ensureNoOfPkgDefault(): Boolean {
        if (binding.etNoOfPkg.text.isNullOrEmpty()
            || binding.etNoOfPkg.text.toString().toIntOrNull() == 0
        ) {
            binding.etNoOfPkg.setText("1")
            return true
        }
    return false
    }

    /**
     * Applies the same default rule to the quantity field.
     */
    private fun ensureQtyDefault(): Boolean {
        if (binding.etItemQty.text.isNullOrEmpty() || binding.etItemQty.text.toString()
                .toIntOrNull() == 0
        ) {
            binding.etItemQty.setText("1")
            return true
        }
        return false
    }

    private fun save() {
        // A blank name stops the save and shows the error on the field.
        if (binding.etItemName.text.isNullOrBlank()) {
            binding.etItemName.error = getString(R.string.text_please_enter_item_name)
            return
        }

        // The "Item" fallback applies only to null text, since blank names were rejected above.
        item.itemName = binding.etItemName.text?.toString() ?: "Item"
        item.itemDescription = binding.etItemDescription.text?.toString() ?: ""
        item.itemUnit = binding.etUnit.text?.toString() ?: ""

        // Clamping happens before the item is copied or returned, so a flat discount never exceeds
        // the gross amount.
        clampFlatDiscount()

        // The check runs asynchronously. When it reports a nonzero count, the unit text is
        // replaced with the package type's display name.
        this.businessViewModel.checkUnitExists(
            binding.etUnit.text.toString().uppercase(Locale.ROOT),
            item.itemBusinessId
        )
            .observe(this) { i ->
                if (i != null && i != 0) {
                    binding.etUnit.setText(item.getPkgType().getDisplayName(this@CreateOrEditItemActivity))
                }
            }

        // These defaults write to fields whose watchers are attached, so the item may be
        // recomputed here.
        ensureQtyDefault()

        ensureItemPerPkgDefault()

        ensureNoOfPkgDefault()

        // New items, and any save not from the order screen, are persisted. The stored copy drops
        // line-specific values: quantity 1, packages 1, default discount and zero amounts. The
        // returned item keeps them and only gains the id produced by saveItems.
        if (!isEditMode || !fromOrderScreen) {

            this.itemSaveViewModel.saveItems(
                item.copy(
                    itemDiscountAmount = BigDecimal.ZERO,
                    itemAmount = BigDecimal.ZERO,
                    itemQuantity = BigDecimal.ONE,
                    discount = Discount(),
                    itemTaxAmount = BigDecimal.ZERO,
                    numberOfPackages = BigDecimal.ONE
                )
            ).observe(this) {
                item.itemId = it
                val resultIntent = Intent().apply {
                    putExtra("item", item)
                    putExtra("new_item_created", !isEditMode)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        } else {

            // Editing a line from the order screen skips persistence and returns the edited item
            // with the edit flag.
            val resultIntent = Intent().apply {
                putExtra("item", item)
                putExtra("edit_purchase_order_item", editPurchaseOrderItem)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Each setter detaches its watcher while writing so the programmatic text is not reformatted
     * or recalculated. It is re-attached afterwards, so these setters also attach a watcher the
     * first time they run.
     */
    private fun setPriceText(text: String, selectAll: Boolean) {
        binding.etItemPrice.removeTextChangedListener(priceWatcher)
        binding.etItemPrice.setText(text)
        if (selectAll) binding.etItemPrice.selectAll()
        binding.etItemPrice.addTextChangedListener(priceWatcher)
    }

    private fun setQtyText(text: String) {
        binding.etItemQty.removeTextChangedListener(qtyWatcher)
        binding.etItemQty.setText(text)
        binding.etItemQty.addTextChangedListener(qtyWatcher)
    }

    private fun setItemPerPkgText(text: String) {
        binding.etItemPerPkg.removeTextChangedListener(itemPerPkgWatcher)
        binding.etItemPerPkg.setText(text)
        binding.etItemPerPkg.addTextChangedListener(itemPerPkgWatcher)
    }

    private fun setNoOfPkgText(text: String) {
        binding.etNoOfPkg.removeTextChangedListener(noOfPkgWatcher)
        binding.etNoOfPkg.setText(text)
        binding.etNoOfPkg.addTextChangedListener(noOfPkgWatcher)
    }

    private fun setTaxText(text: String, selectAll: Boolean) {
        binding.etTax.removeTextChangedListener(taxWatcher)
        binding.etTax.setText(text)
        if (selectAll) binding.etTax.selectAll()
        binding.etTax.addTextChangedListener(taxWatcher)
    }

    private fun setDiscountText(text: String, selectAll: Boolean) {
        binding.etDiscount.removeTextChangedListener(discountWatcher)
        binding.etDiscount.setText(text)
        if (selectAll) binding.etDiscount.selectAll()
        binding.etDiscount.addTextChangedListener(discountWatcher)
    }

    /**
     * Called after a discount blur or a type pick. A flat discount gets currency precision and a
     * cap from maxFlatDiscount of the current price × quantity; a percentage gets 2 decimals and a
     * cap of 100.
     */
    private fun updateDiscountFilter() {
        val isFlat = item.discount.discountType == DiscountType.FLAT
        if (isFlat) {
            discountWatcher.setLimits(
                binding.etDiscount, currencyInfo.decimalDigits,
                amountFormatter().maxFlatDiscount(item.itemPrice.multiply(item.itemQuantity))
            )
        } else discountWatcher.setLimits(
            binding.etDiscount, 2, BigDecimal.valueOf(100)
        )
    }
}
