/*
 * Shows a purchase order's templates in a RecyclerView, as a list or a two-column grid, and keeps
 * one row marked as selected. onCreate reads the order, templates, start position and list flags
 * from the arguments, and onCreateView binds the view. onViewCreated builds the TemplateAdapter
 * from those values, using empty fallbacks, and scrolls to its selected row. refreshPage,
 * clearSelection and selectTemplate then change the adapter's selectedPosition and notify the
 * affected rows, and selectTemplate also scrolls smoothly to the new row.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class CustomizeListFragment extends BaseFragment {
    /**
     * Raw list read from the arguments; onViewCreated substitutes an empty list when it is null.
     */
    public ArrayList templates;
    public PurchaseOrder purchaseOrder;
    /**
     * Start position from the arguments, 0 when the key is absent; it is passed to the adapter.
     */
    public int position;
    /**
     * When true, selectTemplate looks templates up by customized id instead of template id.
     */
    public boolean isCustomList;
    /**
     * Chooses a two-column grid over the default list layout and is passed to the adapter as 1 or
     * 0.
     */
    public boolean isGrid;
    public OrderShareHelper viewModelFactory;
    public CustomizeListBinding binding;
    public TemplateAdapter adapter;
    public final MultiFactory customizeViewModel;
    public final MultiFactory templateViewModel;

    public CustomizeListFragment() {
        // Both view models come from lazies built with LazyThreadSafetyMode.NONE, which do no
        // locking, so getValue must be called from one thread.
        Lazy lazy = ColorParser.lazy(LazyThreadSafetyMode.NONE, new FunctionWrapper(24, new FragmentLambda(this, 0)));
        this.customizeViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelLambda(lazy, 4), new ViewModelInitializer(this, lazy, 1), new ViewModelLambda(lazy, 5));
        Lazy lazy2 = ColorParser.lazy(LazyThreadSafetyMode.NONE, new FunctionWrapper(25, new FragmentLambda(this, 1)));
        this.templateViewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(TemplateRepository.class), new ViewModelLambda(lazy2, 6), new ViewModelInitializer(this, lazy2, 0), new ViewModelLambda(lazy2, 7));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the host activity is gone nothing is read, and onViewCreated falls back to defaults.
        ActionHandler activity = (ActionHandler) getActivity();
        if (activity != null) {
            this.viewModelFactory = new OrderShareHelper(new TemplatePageBuilder(activity), activity);
            Bundle bundle2 = getArguments();
            if (bundle2 != null) {
                // From API 33 the untyped getParcelable and getParcelableArrayList are deprecated,
                // so BundleHelper is used there instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.purchaseOrder = (PurchaseOrder) BundleHelper.getParcelableCompat(bundle2);
                } else {
                    this.purchaseOrder = (PurchaseOrder) bundle2.getParcelable("purchase_order");
                }
                this.templates = Build.VERSION.SDK_INT >= 33 ? BundleHelper.getParcelableArrayListCompat(bundle2) : bundle2.getParcelableArrayList("templates");
                // Missing keys read as 0 and false.
                this.position = bundle2.getInt("position");
                this.isCustomList = bundle2.getBoolean("is_custom_list");
                this.isGrid = bundle2.getBoolean("is_grid");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the root must be the RecyclerView itself, since it is cast
        // and bound as both root and list.
        View inflate = layoutInflater.inflate(R.layout.fragment_customize_list, null, false);
        if (inflate != null) {
            RecyclerView recyclerView = (RecyclerView) inflate;
            this.binding = new CustomizeListBinding(recyclerView, recyclerView);
            return recyclerView;
        }
        BindingErrors.throwUninitialized("rootView");
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // requireActivity throws if the fragment is detached, unlike getActivity in onCreate.
        ActionHandler activity = (ActionHandler) requireActivity();
        PurchaseOrder purchaseOrder = this.purchaseOrder;
        if (purchaseOrder == null) {
            purchaseOrder = new PurchaseOrder();
        }
        OrderShareHelper orderShareHelper = this.viewModelFactory;
        // Built here when onCreate had no activity to build it from.
        if (orderShareHelper == null) {
            orderShareHelper = new OrderShareHelper(new TemplatePageBuilder(requireActivity()), requireActivity());
        }
        AmountFormatter amountFormatter = (AmountFormatter) this.customizeViewModel.getValue();
        ArrayList arrayList = this.templates;
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        // The premium flag is read once here; refreshPage updates it later.
        this.adapter = new TemplateAdapter(this, activity, purchaseOrder, orderShareHelper, amountFormatter, arrayList, this.position, this.isGrid ? 1 : 0, ((PreferencesViewModel) this.preferencesViewModel.getValue()).settings.isPremiumUser());
        if (this.isGrid) {
            CustomizeListBinding customizeListBinding = this.binding;
            if (customizeListBinding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            // Two spans, vertical orientation (1), not reversed.
            customizeListBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, 1, false));
        }
        CustomizeListBinding customizeListBinding2 = this.binding;
        if (customizeListBinding2 == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        customizeListBinding2.recyclerView.setAdapter(this.adapter);
        TemplateAdapter templateAdapter = this.adapter;
        if (templateAdapter != null) {
            // Restores the adapter's selected row without animation; scrollToItem ignores -1.
            scrollToItem(templateAdapter.selectedPosition, false);
        }
    }

    @Override
    public final void refreshPage() {
        // Does nothing unless the fragment is active. Pushes the current premium flag into the
        // adapter and redraws every row, then the selected row again.
        if (isFragmentActive()) {
            TemplateAdapter templateAdapter = this.adapter;
            if (templateAdapter != null) {
                boolean isPremiumUser = ((PreferencesViewModel) this.preferencesViewModel.getValue()).settings.isPremiumUser();
                templateAdapter.showPremium = isPremiumUser;
                templateAdapter.notifyDataSetChanged();
            }
            TemplateAdapter templateAdapter2 = this.adapter;
            if (templateAdapter2 != null) {
                templateAdapter2.notifyItemChanged(templateAdapter2.selectedPosition);
            }
        }
    }

    @Override
    public final void clearSelection() {
        if (isFragmentActive()) {
            TemplateAdapter templateAdapter = this.adapter;
            if (templateAdapter != null) {
                // The old row is remembered before selectedPosition becomes -1, so that row can be
                // redrawn unselected.
                int selectedPosition = templateAdapter.selectedPosition;
                templateAdapter.selectedPosition = -1;
                templateAdapter.notifyItemChanged(selectedPosition);
                templateAdapter.notifyItemChanged(templateAdapter.selectedPosition);
            }
        }
    }

    /**
     * -1 means no selection and is ignored. A smooth request posts a mode-0 ScrollToItemRunnable
     * to the RecyclerView's queue; otherwise the list jumps to i at once and then posts a mode-1
     * runnable.
     */
    public final void scrollToItem(int i, boolean smooth) {
        if (i == -1) {
            return;
        }
        CustomizeListBinding customizeListBinding = this.binding;
        if (smooth) {
            if (customizeListBinding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            customizeListBinding.recyclerView.post(new ScrollToItemRunnable(this, i, 0));
            return;
        }
        if (customizeListBinding == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        customizeListBinding.recyclerView.scrollToPosition(i);
        CustomizeListBinding customizeListBinding2 = this.binding;
        if (customizeListBinding2 == null) {
            Intrinsics.throwUninitialized("binding");
            throw null;
        }
        customizeListBinding2.recyclerView.post(new ScrollToItemRunnable(this, i, 1));
    }

    @Override
    public final void selectTemplate(Template template) {
        TemplateAdapter templateAdapter = this.adapter;
        if (templateAdapter != null) {
            ArrayList list = templateAdapter.templates;
            int index;
            if (this.isCustomList) {
                // getValue is called only to create the template view model before its static
                // lookup is used; the result is discarded.
                this.templateViewModel.getValue();
                index = TemplateRepository.findCustomizedIndex(template.getCustomizedId(), list);
            } else {
                this.templateViewModel.getValue();
                index = TemplateRepository.findTemplateIndex(list, template.getTemplateId());
            }
            // The old row is saved first so both the old and the new row are redrawn; e.g. moving
            // from row 2 to 5 refreshes 2 and 5.
            int previousPosition = templateAdapter.selectedPosition;
            templateAdapter.selectedPosition = index;
            templateAdapter.notifyItemChanged(previousPosition);
            templateAdapter.notifyItemChanged(templateAdapter.selectedPosition);
            scrollToItem(templateAdapter.selectedPosition, true);
        }
    }
}
