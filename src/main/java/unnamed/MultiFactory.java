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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * One class serves many unrelated roles; classId selects which constructor built it and which
 * branch get() takes, so the five Object fields mean different things per role.
 */
public final class MultiFactory implements po0, oo0, fa1 {
    public final int classId;
    public Object listener;
    public final Object source;
    public final Object provider;
    public final Object binding;
    public final Object dialog;

    /**
     * Role 14: keeps a copy of the given map, so later changes to the caller's map are not seen
     * here; the three other maps start empty.
     */
    public MultiFactory(Map map) {
        this.classId = 14;
        // Forces a NullPointerException early when map is null.
        map.getClass();
        this.source = new LinkedHashMap(map);
        this.provider = new LinkedHashMap();
        this.binding = new LinkedHashMap();
        this.dialog = new LinkedHashMap();
        this.listener = new ry(3, this);
    }

    public MultiFactory(LinearLayout linearLayout, RelativeLayout relativeLayout, ToolbarBinding toolbarBinding, ImageView imageView, CircularProgressIndicator circularProgressIndicator, ViewPager2 viewPager2) {
        this.classId = 0;
        this.source = relativeLayout;
        this.provider = toolbarBinding;
        this.binding = imageView;
        this.dialog = circularProgressIndicator;
        this.listener = viewPager2;
    }

    public MultiFactory(Object source, Object provider, Object binding, Object dialog, Object listener, int classId) {
        this.classId = classId;
        this.source = source;
        this.provider = provider;
        this.binding = binding;
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * The views land in fields in a different order than the parameters: binding gets the select
     * icon and provider the edit text.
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
     * Role 4: builds the tax dialog; for an existing tax the name is prefilled, while the rate is
     * always prefilled from the tax.
     */
    public MultiFactory(Context context, boolean isNew, Tax tax, AmountFormatter amountFormatter, wv0 onSave) {
        this.classId = 4;
        context.getClass();
        tax.getClass();
        amountFormatter.getClass();
        this.source = tax;
        this.provider = amountFormatter;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_new_tax, (ViewGroup) null, false);
        // missingId tracks the view being looked up, so the failure message names the first
        // required view that is absent.
        int missingId = R.id.etTaxName;
        TextInputEditText textInputEditText = (TextInputEditText) fy.h(inflate, R.id.etTaxName);
        if (textInputEditText != null) {
            missingId = R.id.etTaxRate;
            TextInputEditText textInputEditText2 = (TextInputEditText) fy.h(inflate, R.id.etTaxRate);
            if (textInputEditText2 != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new ColorPalletsBinding(linearLayout, textInputEditText, textInputEditText2, 15);
                ch1 alertDialogBuilder = new ch1(context, R.style.MaterialAlertDialogTheme);
                final DecimalInputWatcher inputWatcher = new DecimalInputWatcher();
                this.listener = inputWatcher;
                final FocusChangeHandler focusHandler = new FocusChangeHandler(3, this);
                n7 alertParams = (n7) alertDialogBuilder.p;
                alertParams.o = linearLayout;
                if (isNew) {
                    alertDialogBuilder.s(R.string.text_tax_new);
                } else {
                    alertDialogBuilder.s(R.string.text_tax_edit);
                    textInputEditText.setText(tax.getTaxName());
                }
                alertDialogBuilder.r(R.string.text_save, new DialogClickListener(this, onSave, 3));
                alertDialogBuilder.q(R.string.text_cancel, new CancelFilterListener());
                Dialog alertDialog = alertDialogBuilder.e();
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        // -1 is MATCH_PARENT, so the dialog spans the full width.
                        attributes.width = -1;
                        attributes.height = context.getResources().getDimensionPixelSize(R.dimen.dialog_min_height_tax);
                    }
                    // Attributes are written back even when null, so the call happens whenever a
                    // window exists.
                    window.setAttributes(attributes);
                }
                this.dialog = alertDialog;
                // The rate field allows 2 decimal places and is capped at 100.
                inputWatcher.bind(textInputEditText2, 2, BigDecimal.valueOf(100L));
                String plainString = tax.getTaxRate().toPlainString();
                plainString.getClass();
                String formatted = AmountFormatter.formatRate(plainString);
                // The watcher is detached while the formatted value is set, so the programmatic
                // text is not reformatted or reported as user input.
                textInputEditText2.removeTextChangedListener(inputWatcher);
                textInputEditText2.setText(formatted);
                textInputEditText2.addTextChangedListener(inputWatcher);
                textInputEditText2.setOnFocusChangeListener(focusHandler);
                return;
            }
        }
        BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        // Not reached when fail throws; the throw keeps the compiler from seeing a path that
        // leaves final fields unassigned.
        throw null;
    }

    /**
     * Role 5: builds the shipping dialog with the amount shown in the currency's format and
     * decimal digits.
     */
    public MultiFactory(Context context, CurrencyInfo currencyInfo, BigDecimal bigDecimal, AmountFormatter amountFormatter, j60 onSave) {
        this.classId = 5;
        currencyInfo.getClass();
        bigDecimal.getClass();
        amountFormatter.getClass();
        this.source = currencyInfo;
        this.provider = amountFormatter;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_shipping, (ViewGroup) null, false);
        int missingId = R.id.etShipping;
        TextInputEditText textInputEditText = (TextInputEditText) fy.h(inflate, R.id.etShipping);
        if (textInputEditText != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            this.binding = new TextInputHolder(linearLayout, textInputEditText);
            ch1 alertDialogBuilder = new ch1(context, R.style.MaterialAlertDialogTheme);
            final DecimalInputWatcher inputWatcher = new DecimalInputWatcher();
            this.listener = inputWatcher;
            final FocusChangeHandler focusHandler = new FocusChangeHandler(4, this);
            n7 alertParams = (n7) alertDialogBuilder.p;
            alertParams.o = linearLayout;
            alertDialogBuilder.s(R.string.text_shipping);
            alertDialogBuilder.r(R.string.text_save, new DialogClickListener(5, onSave, this));
            alertDialogBuilder.q(R.string.text_cancel, new CancelFilterListener());
            Dialog alertDialog = alertDialogBuilder.e();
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
            // Decimal places follow the currency, so a currency with 0 digits accepts whole
            // amounts only.
            DecimalInputWatcher.bindDefault(inputWatcher, textInputEditText, currencyInfo.getDecimalDigits());
            String plainString = bigDecimal.toPlainString();
            plainString.getClass();
            String formatted = AmountFormatter.formatAmount(amountFormatter, plainString, currencyInfo);
            // Same detach and reattach as the tax dialog, for the same reason.
            textInputEditText.removeTextChangedListener(inputWatcher);
            textInputEditText.setText(formatted);
            textInputEditText.addTextChangedListener(inputWatcher);
            textInputEditText.setOnFocusChangeListener(focusHandler);
            return;
        }
        BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw null;
    }

    public MultiFactory(jv modelClass, uv0 supplier, uv0 supplier2, uv0 supplier3) {
        this.classId = 17;
        this.source = modelClass;
        this.provider = supplier;
        this.binding = supplier2;
        this.dialog = supplier3;
    }

    /**
     * Role 18: the map passed in must not be empty; the check runs after the map is stored.
     */
    public MultiFactory(jl1 executor, x24 delegate, HashMap hashMap) {
        this.classId = 18;
        this.source = new ConcurrentHashMap();
        executor.getClass();
        this.provider = executor;
        delegate.getClass();
        this.binding = delegate;
        this.listener = hashMap;
        r90.c(!hashMap.isEmpty());
        this.dialog = ny3.c;
    }

    /**
     * Inflates the common list dialog and returns null only when fail does not throw.
     */
    public static MultiFactory inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_common_list, (ViewGroup) null, false);
        int missingId = R.id.btnCancel;
        MaterialButton materialButton = (MaterialButton) fy.h(inflate, R.id.btnCancel);
        if (materialButton != null) {
            missingId = R.id.btnSave;
            MaterialButton materialButton2 = (MaterialButton) fy.h(inflate, R.id.btnSave);
            if (materialButton2 != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) fy.h(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.tvTitle;
                    TextView textView = (TextView) fy.h(inflate, R.id.tvTitle);
                    if (textView != null) {
                        return new MultiFactory((LinearLayout) inflate, materialButton, materialButton2, recyclerView, textView, 2);
                    }
                }
            }
        }
        BindingErrors.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Stores the value under key and pushes it to any holder registered for that key in either
     * map; a key with no holders only updates the stored value.
     */
    public void set(Object value, String key) {
        key.getClass();
        ((LinkedHashMap) this.source).put(key, value);
        dj2 firstHolder = (dj2) ((LinkedHashMap) this.binding).get(key);
        if (firstHolder != null) {
            firstHolder.c(value);
        }
        dj2 secondHolder = (dj2) ((LinkedHashMap) this.dialog).get(key);
        if (secondHolder != null) {
            secondHolder.c(value);
        }
    }

    @Override
    public Object get() {
        // Each branch reads five providers in a fixed order and passes them to the constructor in
        // that order; a branch is picked by classId, and any id other than 1 or 13 takes the
        // default.
        switch (this.classId) {
            case 1:
                Executor executor = (Executor) ((bx1) this.source).get();
                kk1 registry = (kk1) ((bx1) this.provider).get();
                nk0 workScheduler = (nk0) ((h02) this.binding).get();
                r82 eventStore = (r82) ((bx1) this.dialog).get();
                r82 guard = (r82) ((bx1) this.listener).get();
                return new ld0(executor, registry, workScheduler, eventStore, guard);
            case 13:
                oq2 client = (oq2) ((bx1) this.source).get();
                vq0 requestContext = (vq0) ((bx1) this.provider).get();
                ac config = (ac) ((bx1) this.binding).get();
                r52 repository = (r52) ((bx1) this.dialog).get();
                fe2 cache = (fe2) ((ax1) this.listener).get();
                return new q52(client, requestContext, config, repository, cache);
            default:
                // The default branch reads a field directly rather than calling get().
                nq0 connections = (nq0) ((z3) this.source).n;
                vq0 sessionContext = (vq0) ((bx1) this.provider).get();
                td2 fallback = (td2) ((bx1) this.binding).get();
                om0 options = (om0) ((ax1) this.dialog).get();
                k30 job = (k30) ((bx1) this.listener).get();
                return new md2(connections, sessionContext, fallback, options, job);
        }
    }

    @Override
    public Object getValue() {
        // Lazy: the first successful result is cached in listener and later calls return it
        // without building a provider again.
        a03 cached = (a03) this.listener;
        if (cached != null) {
            return cached;
        }
        g03 store = (g03) ((uv0) this.provider).a();
        d03 factory = (d03) ((uv0) this.binding).a();
        c70 extras = (c70) ((uv0) this.dialog).a();
        store.getClass();
        factory.getClass();
        extras.getClass();
        f03 viewModelProvider = new f03(store, factory, extras);
        jv modelClass = (jv) this.source;
        // The key is derived from the qualified class name, so one key per class; local and
        // anonymous classes have no such name and are rejected.
        String qualifiedName = modelClass.b();
        if (qualifiedName != null) {
            Object value = viewModelProvider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            this.listener = value;
            return value;
        }
        ky0.x("Local and anonymous classes can not be ViewModels");
        return null;
    }

    /**
     * Builds a payload from the event, stamping it with two readings taken from the runtime, and
     * hands the send off to the scheduler's executor, so the callback fires later on that
     * executor.
     */
    public void process(oi event, ss2 callback) {
        if (this.dialog != null) {
            xr2 transformer = (xr2) this.dialog;
            il0 encoding = (il0) this.binding;
            rs2 runtime = (rs2) this.listener;
            ld0 scheduler = runtime.c;
            uj transportContext = ((uj) this.source).b(event.b);
            k3 builder = new k3();
            builder.f = new HashMap();
            builder.d = runtime.a.h();
            builder.e = runtime.b.h();
            String str = (String) this.provider;
            builder.a = str;
            builder.c = new cl0(encoding, (byte[]) transformer.apply(event.a));
            // b is cleared explicitly before the builder is finished.
            builder.b = null;
            pi payload = builder.b();
            Executor executor = scheduler.b;
            jd0 runnable = new jd0(scheduler, transportContext, callback, payload, 0);
            executor.execute(runnable);
            return;
        }
        BindingErrors.fail("Null transformer");
    }
}
