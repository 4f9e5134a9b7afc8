/*
 * Callback that fills in part of a customization screen's controller, with the branch fixed by the
 * mode given at construction. Modes 0 and 1 wrap a list of strings in an option adapter, store it
 * on the controller and attach it to the header or the page-background RecyclerView. Mode 2 stores
 * a purchase order on the controller. Any other mode builds a colour pager holding one palette
 * fragment, with the template's field background colour preselected. Every branch returns Unit and
 * reads the controller's activity and binding, which must already hold a CustomizeActivity and a
 * CustomizeBinding for the casts to succeed.
 */
package unnamed;

import kotlin.Unit;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomizeInitializer implements ActionFunction {
    
    /**
     * Chooses the branch in invoke: 0, 1 or 2, and any other value builds the colour pager.
     */
    public final int mode;
    
    /**
     * Shared target whose adapter and purchase-order fields are written and whose binding views
     * receive the adapters.
     */
    public final CustomizePanelController controller;
    
    public CustomizeInitializer(CustomizePanelController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }
    
    @Override
    public final Object invoke(Object input) {
        switch (mode) {
            case 0: {
                List<String> data = (List<String>) input;
                Unit result = Unit.INSTANCE;
                // The last argument tells the two option adapters apart: 0 here for the header
                // list, 1 in the page-background branch.
                OptionListAdapter adapter = new OptionListAdapter(
                        data,
                        controller,
                        (CustomizeActivity) controller.activity,
                        0
                );
                controller.headerAdapter = adapter;
                RecyclerView rv;
                rv = (RecyclerView) ((CustomizeBinding) controller.binding).recyclerViewHeaderList;
                rv.setAdapter(adapter);
                return result;
            }
            case 1: {
                List<String> data = (List<String>) input;
                Unit result = Unit.INSTANCE;
                OptionListAdapter adapter = new OptionListAdapter(
                        data,
                        controller,
                        (CustomizeActivity) controller.activity,
                        1
                );
                controller.pageBgAdapter = adapter;
                RecyclerView rv;
                rv = (RecyclerView) ((CustomizeBinding) controller.binding).recyclerViewPageList;
                rv.setAdapter(adapter);
                return result;
            }
            case 2: {
                PurchaseOrder value = (PurchaseOrder) input;
                // getClass() only forces a NullPointerException on null input, so a null order is
                // never stored.
                value.getClass();
                controller.purchaseOrder = value;
                return Unit.INSTANCE;
            }
            default: {
                List<String> inputList = (List<String>) input;
                Unit result = Unit.INSTANCE;
                ArrayList<BaseFragment> list = new ArrayList<>();
                // Position -1 means no palette entry is preselected. It stays -1 when the template
                // is not customized or its colour is not in the list.
                int i = -1;
                if (((Template) controller.selectedTemplate).isCustomized()) {
                    inputList.getClass();
                    String bgColor = ((Template) controller.selectedTemplate).getFieldBgColor();
                    // Throws on a customized template that has no field background colour.
                    bgColor.getClass();
                    int index = 0;
                    Iterator iterator = inputList.iterator();
                    while (iterator.hasNext()) {
                        String item = (String) iterator.next();
                        // The loop stops at the first match, so with duplicate colours the
                        // earliest one wins; for example, list [red, blue, green] with colour blue
                        // gives position 1.
                        if (Intrinsics.areEqual(item, bgColor)) {
                            i = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                inputList.getClass();
                ColorPaletteFragment fragment = new ColorPaletteFragment();
                Bundle args = new Bundle();
                // Bundle.putStringArrayList takes an ArrayList, so the incoming List is copied
                // into one.
                args.putStringArrayList("color_list", new ArrayList<>(inputList));
                args.putInt("position", i);
                fragment.setArguments(args);
                list.add(fragment);
                TemplatePagerAdapter adapter = new TemplatePagerAdapter((CustomizeActivity) controller.activity);
                controller.colorsAdapter = adapter;
                // The pager adapter gets a one-item list, so the pager has a single page.
                adapter.fragments = list;
                CustomizeBinding binding = (CustomizeBinding) controller.binding;
                ViewPager2 viewPager = (ViewPager2) binding.viewPagerColors;
                TabLayout tabLayout = (TabLayout) binding.tabLayoutColors;
                // Swiping is turned off, so pages can change only through the tabs.
                viewPager.setUserInputEnabled(false);
                viewPager.setAdapter((TemplatePagerAdapter) controller.colorsAdapter);
                // This comes after setAdapter because TabLayoutMediator.attach fails when the
                // ViewPager2 has no adapter yet.
                new TabLayoutMediator(tabLayout, viewPager, new TabConfigLambda(28)).attach();
                tabLayout.addOnTabSelectedListener(new TabSelectionListener(0));
                return result;
            }
        }
    }
}
