/*
 * Holds view references for several unrelated screens, builds the tax and shipping edit dialogs,
 * and acts as a lazily created ViewModel lookup. classId records which constructor ran, and the
 * five shared Object fields change meaning with it. Each dialog constructor inflates a layout and
 * binds a decimal input watcher, kept in listener, and a focus handler to the amount field. It
 * then keeps the built Dialog in dialog. For role 17, getValue runs three producers, builds a
 * ViewModelProvider and caches the model in listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * One class serves many unrelated roles; classId selects which constructor built it, so the five
 * Object fields mean different things per role.
 */
public final class MultiFactory implements Lazy<Object> {
    /**
     * Four constructors fix it at 0, 4, 5 or 17. The generic and description constructors take it
     * from the caller, and inflate passes 2.
     */
    public final int classId;
    /**
     * Not final because getValue writes the created ViewModel here. In the dialog roles it holds
     * the DecimalInputWatcher, and in role 0 the ViewPager2.
     */
    public Object listener;
    /**
     * In role 17 these hold the model class and three producers. In the dialog roles they hold the
     * Tax or CurrencyInfo, the AmountFormatter, the view holder and the built Dialog.
     */
    public final Object source;
    public final Object provider;
    public final Object binding;
    public final Object dialog;
    /** Role 0 (template intro screen binding) and the five-view bindings read these by name. */
    public Object includeToolbar, ivPro, progressBar, first, second, third, fourth, messageText;

    /**
     * Role 0 stores the relative layout, toolbar, pro icon, progress indicator and pager, and
     * copies three of them into the named fields.
     */
    public MultiFactory(LinearLayout linearLayout, RelativeLayout relativeLayout, ToolbarBinding toolbarBinding, ImageView imageView, CircularProgressIndicator circularProgressIndicator, ViewPager2 viewPager2) {
        this.classId = 0;
        this.source = relativeLayout;
        this.provider = toolbarBinding;
        this.binding = imageView;
        this.dialog = circularProgressIndicator;
        this.listener = viewPager2;
        this.includeToolbar = toolbarBinding;
        this.ivPro = imageView;
        this.progressBar = circularProgressIndicator;
    }

    /**
     * Each argument goes into its positional field and is mirrored, in order, into first, second,
     * third, fourth and messageText.
     */
    public MultiFactory(Object source, Object provider, Object binding, Object dialog, Object listener, int classId) {
        this.classId = classId;
        this.source = source;
        this.provider = provider;
        this.binding = binding;
        this.dialog = dialog;
        this.listener = listener;
        this.first = source;
        this.second = provider;
        this.third = binding;
        this.fourth = dialog;
        this.messageText = listener;
    }

    /**
     * The select icon goes to binding and the edit field to provider, the reverse of the parameter
     * order. The named fields stay null.
     */
    public MultiFactory(ViewGroup viewGroup, ImageView ivDescriptionSelect, View etDescription, View tvDescriptionText, View ivDescriptionEdit, int classId) {
        this.classId = classId;
        this.source = viewGroup;
        this.binding = ivDescriptionSelect;
        this.provider = etDescription;
        this.dialog = tvDescriptionText;
        this.listener = ivDescriptionEdit;
    }

    /**
     * Builds the tax dialog. isNew picks the title and whether the name is prefilled, while the
     * rate field is always filled from the tax.
     */
    public MultiFactory(Context context, boolean isNew, Tax tax, AmountFormatter amountFormatter, Object onSave) {
        this.classId = 4;
        // getClass throws NullPointerException on a null argument, so the constructor fails before
        // anything is inflated.
        context.getClass();
        tax.getClass();
        amountFormatter.getClass();
        this.source = tax;
        this.provider = amountFormatter;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_new_tax, (ViewGroup) null, false);
        // missingId always names the view being looked up. So if etTaxName is found but etTaxRate
        // is not, the error reports etTaxRate.
        int missingId = R.id.etTaxName;
        TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.etTaxName);
        if (textInputEditText != null) {
            missingId = R.id.etTaxRate;
            TextInputEditText textInputEditText2 = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.etTaxRate);
            if (textInputEditText2 != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new ColorPalletsBinding(linearLayout, textInputEditText, textInputEditText2, 15);
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme);
                final DecimalInputWatcher inputWatcher = new DecimalInputWatcher();
                this.listener = inputWatcher;
                final FocusChangeHandler focusHandler = new FocusChangeHandler(3, this);
                alertDialogBuilder.setView(linearLayout);
                if (isNew) {
                    alertDialogBuilder.setTitle(R.string.text_tax_new);
                } else {
                    alertDialogBuilder.setTitle(R.string.text_tax_edit);
                    textInputEditText.setText(tax.getTaxName());
                }
                alertDialogBuilder.setPositiveButton(R.string.text_save, new DialogClickListener(this, onSave, 3));
                alertDialogBuilder.setNegativeButton(R.string.text_cancel, new CancelFilterListener());
                Dialog alertDialog = alertDialogBuilder.create();
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        // -1 is WindowManager.LayoutParams.MATCH_PARENT, so the dialog spans the
                        // full width; its height comes from a dimension resource.
                        attributes.width = -1;
                        attributes.height = context.getResources().getDimensionPixelSize(R.dimen.dialog_min_height_tax);
                    }
                    window.setAttributes(attributes);
                }
                this.dialog = alertDialog;
                inputWatcher.bind(textInputEditText2, 2, BigDecimal.valueOf(100L));
                String plainString = tax.getTaxRate().toPlainString();
                plainString.getClass();
                String formatted = AmountFormatter.formatRate(plainString);
                // The watcher is detached while the formatted rate is written, so this setText is
                // not handled as user input.
                textInputEditText2.removeTextChangedListener(inputWatcher);
                textInputEditText2.setText(formatted);
                textInputEditText2.addTextChangedListener(inputWatcher);
                textInputEditText2.setOnFocusChangeListener(focusHandler);
                return;
            }
        }
        // If fail returns instead of throwing, throw null raises a NullPointerException. The
        // constructor therefore never completes with its final fields unassigned.
        BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw null;
    }

    /**
     * Follows the same sequence as the tax dialog, but has one amount field formatted for the
     * currency. The currency's decimal digits are passed to the watcher.
     */
    public MultiFactory(Context context, CurrencyInfo currencyInfo, BigDecimal bigDecimal, AmountFormatter amountFormatter, Object onSave) {
        this.classId = 5;
        currencyInfo.getClass();
        bigDecimal.getClass();
        amountFormatter.getClass();
        this.source = currencyInfo;
        this.provider = amountFormatter;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_shipping, (ViewGroup) null, false);
        int missingId = R.id.etShipping;
        TextInputEditText textInputEditText = (TextInputEditText) ViewFinder.findChildViewById(inflate, R.id.etShipping);
        if (textInputEditText != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            this.binding = new TextInputHolder(linearLayout, textInputEditText);
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme);
            final DecimalInputWatcher inputWatcher = new DecimalInputWatcher();
            this.listener = inputWatcher;
            final FocusChangeHandler focusHandler = new FocusChangeHandler(4, this);
            alertDialogBuilder.setView(linearLayout);
            alertDialogBuilder.setTitle(R.string.text_shipping);
            alertDialogBuilder.setPositiveButton(R.string.text_save, new DialogClickListener(this, onSave, 5));
            alertDialogBuilder.setNegativeButton(R.string.text_cancel, new CancelFilterListener());
            Dialog alertDialog = alertDialogBuilder.create();
            Window window = alertDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.width = -1;
                    attributes.height = context.getResources().getDimensionPixelSize(R.dimen.dialog_min_height_discount_shipping);
                }
                window.setAttributes(attributes);
            }
            this.dialog = alertDialog;
            DecimalInputWatcher.bindDefault(inputWatcher, textInputEditText, currencyInfo.getDecimalDigits());
            String plainString = bigDecimal.toPlainString();
            plainString.getClass();
            // toPlainString runs first, so a value of 1E+2 reaches the formatter as 100, not in
            // exponent form.
            String formatted = AmountFormatter.formatAmount(amountFormatter, plainString, currencyInfo);
            textInputEditText.removeTextChangedListener(inputWatcher);
            textInputEditText.setText(formatted);
            textInputEditText.addTextChangedListener(inputWatcher);
            textInputEditText.setOnFocusChangeListener(focusHandler);
            return;
        }
        BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw null;
    }

    public MultiFactory(Object modelClass, Object supplier, Object supplier2, Object supplier3) {
        this.classId = 17;
        this.source = modelClass;
        this.provider = supplier;
        this.binding = supplier2;
        this.dialog = supplier3;
    }

    /**
     * Looks up the cancel button, save button, recycler view and title in that order, and stops at
     * the first one that is absent.
     */
    public static MultiFactory inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_common_list, (ViewGroup) null, false);
        int missingId = R.id.btnCancel;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.btnCancel);
        if (materialButton != null) {
            missingId = R.id.btnSave;
            MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.btnSave);
            if (materialButton2 != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.tvTitle;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvTitle);
                    if (textView != null) {
                        // The root lands in first, cancel in second, save in third, the recycler
                        // view in fourth and the title in messageText.
                        return new MultiFactory((LinearLayout) inflate, materialButton, materialButton2, recyclerView, textView, 2);
                    }
                }
            }
        }
        BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public Object getValue() {
        // A non-null listener means a model already exists, so it is returned without invoking the
        // producers again.
        Object cached = this.listener;
        if (cached != null) {
            return cached;
        }
        // The three producers give the store, the factory and the creation extras; each result is
        // placed by its type, so the order the callers pass them in does not matter.
        ViewModelStore store = null;
        ViewModelProvider.Factory factory = null;
        CreationExtras extras = CreationExtras.Empty.INSTANCE;
        for (Object producer : new Object[]{this.provider, this.binding, this.dialog}) {
            // Each producer runs once per uncached call. A result of none of the recognized types
            // is ignored.
            Object produced = ((Function0<?>) producer).invoke();
            if (produced instanceof ViewModelStoreOwner) {
                // A ViewModelStoreOwner, such as an activity or fragment, is unwrapped to its
                // store.
                produced = ((ViewModelStoreOwner) produced).getViewModelStore();
            }
            if (produced instanceof ViewModelStore) {
                store = (ViewModelStore) produced;
            } else if (produced instanceof ViewModelProvider.Factory) {
                factory = (ViewModelProvider.Factory) produced;
            } else if (produced instanceof CreationExtras) {
                extras = (CreationExtras) produced;
            }
        }
        // Having no store is fatal. A missing factory or missing extras fall back to defaults
        // instead.
        Objects.requireNonNull(store, "No ViewModelStore produced");
        if (factory == null) {
            factory = new ViewModelProvider.NewInstanceFactory();
        }
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, factory, extras);
        // source may be a Java Class or a Kotlin KClass; anything else throws ClassCastException.
        Class<?> modelClass = this.source instanceof Class ? (Class<?>) this.source
                : JvmClassMappingKt.getJavaClass((KClass<?>) this.source);
        String qualifiedName = modelClass.getCanonicalName();
        if (qualifiedName != null) {
            // The key matches the default key that ViewModelProvider.get(Class) builds, so both
            // lookups share one instance. For a.b.Model the key ends in DefaultKey:a.b.Model.
            Object value = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    (Class<ViewModel>) modelClass);
            this.listener = value;
            return value;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public boolean isInitialized() {
        // True once getValue has cached a model. In other roles the constructors write listener
        // directly.
        return this.listener != null;
    }
}
