/*
 * Drives template choice and customisation from a new order's template card, through
 * SelectTemplateActivity and CustomizeActivity, and back to the order. It checks the chosen
 * template, its colours, its my_templates row and the premium lock. Results are passed back by
 * hand: each test peeks at the intent the parent started, lets the child finish, and then
 * returnResult hands the child's result to that parent. Pager pages are found by the fragment tag
 * "f" plus the page index. Database reads and writes run on a separate thread through blocking().
 */
package com.galvenix.purchaseorderapp.templates;

import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInBillingStore;
import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.CustomizeActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateActivity;
import com.galvenix.purchaseorderapp.ui.po.preview.PreviewActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BaseActivity;
import unnamed.ColorPaletteFragment;
import unnamed.CustomizeListFragment;

/** Choose the order's template and customise it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesTest {

    /**
     * The next test's application starts with its own store, settings, database and view models
     * (androidx's view-model factory keeps the first Application it was given).
     */
    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    @Test
    public void customisedColoursReachTheOrder() throws Exception {
        CreatePurchaseOrderActivity create = newOrder();
        // Peeks at the SelectTemplateActivity start without consuming it. follow() can still take
        // it, and returnResult can later answer the same intent.
        Intent selectIntent = Shadows.shadowOf(create).peekNextStartedActivity();
        SelectTemplateActivity select = openTemplates(create);
        CustomizeListFragment stock = page(select, 0);
        // The stock page holds a single template, with id 1.
        assertEquals(1, stock.adapter.getItemCount());
        choose(stock, 0);
        assertEquals(1, select.selectedTemplate.getTemplateId());

        // Uses swatch 2 shaded by half; the returned hex is what the order's field background must
        // become.
        String colour = customise(select, 2, true);
        // Saving in the customise screen also finishes the template screen with the customised
        // template as its result.
        assertTrue(select.isFinishing());
        returnResult(create, selectIntent, select);
        Template used = create.purchaseOrder.getBusinessInfo().getTemplate();
        assertEquals(colour, used.getFieldBgColor());
        assertTrue(used.isCustomized());

        click(create, R.id.btnPreviewOrder);
        PreviewActivity preview = follow(create, PreviewActivity.class);
        ViewGroup orderPage = preview.findViewById(R.id.llTemplatePage);
        waitUntil("the order page", () -> orderPage.getChildCount() > 0 && orderPage.getWidth() > 0);
        // More than 100 pixels in exactly that colour show that the page is drawn with it. The
        // exact match relies on the native graphics mode set on the class.
        assertTrue("the page shows the chosen colour", pixels(orderPage, Color.parseColor(colour)) > 100);
    }

    @Test
    public void aCustomisedTemplateComesBackUnderMyTemplatesAndKeepsItsRow() throws Exception {
        CreatePurchaseOrderActivity create = newOrder();
        Intent selectIntent = Shadows.shadowOf(create).peekNextStartedActivity();
        SelectTemplateActivity select = openTemplates(create);
        choose(page(select, 0), 0);
        String first = customise(select, 2, false);
        returnResult(create, selectIntent, select);
        // The row id is kept so the second save can be shown to update that row rather than add a
        // new one.
        long customizedId = create.purchaseOrder.getBusinessInfo().getTemplate().getCustomizedId();

        // Again: the customised template is offered under "My Templates", chosen.
        click(create, R.id.cardOrderTemplate);
        selectIntent = Shadows.shadowOf(create).peekNextStartedActivity();
        SelectTemplateActivity again = openTemplates(create);
        ViewPager2 pager = again.findViewById(R.id.viewPagerTemplates);
        // A customised template adds a second page, and the pager opens on page 1 with that
        // template selected.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        CustomizeListFragment mine = page(again, 1);
        assertEquals(1, mine.adapter.getItemCount());
        assertEquals(0, mine.adapter.selectedPosition);
        assertEquals(first, mine.adapter.templates.get(0).getFieldBgColor());

        // Customised once more: the same my_templates row holds the new colours.
        String second = customise(again, 5, false);
        // Swatch 5 gives a different colour from swatch 2, so a stale row would fail the checks
        // below.
        assertNotEquals(first, second);
        returnResult(create, selectIntent, again);
        Template used = create.purchaseOrder.getBusinessInfo().getTemplate();
        assertEquals(customizedId, used.getCustomizedId());
        assertEquals(second, used.getFieldBgColor());
        // The blocking DAO call runs off the main thread through blocking(). One row after two
        // saves shows the row was updated in place.
        List<MyTemplate> rows = blocking(() -> database().templateDao().getAllBlocking());
        assertEquals(1, rows.size());
        assertEquals(second, rows.get(0).getTemplate().getFieldBgColor());
    }

    @Test
    public void premiumTemplatesAreTaggedAndLockedForFreeUsers() throws Exception {
        CreatePurchaseOrderActivity create = newOrder();
        // The row is inserted before the template screen opens, so its list loads with the premium
        // row in it.
        storePremiumTemplate();
        SelectTemplateActivity select = openTemplates(create);
        // The premium template is the only my_templates row, so it sits on page 1 at row 0.
        CustomizeListFragment mine = showPage(select, 1);
        View row = row(mine, 0);
        assertTrue(mine.adapter.templates.get(0).isPremium());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivProTag).getVisibility());
        choose(mine, 0);

        // For a free user, both save and customise start the upgrade screen instead of finishing
        // or opening customisation.
        menu(select, R.id.action_save);
        assertUpgradeScreen(select);
        assertFalse(select.isFinishing());
        menu(select, R.id.action_customize);
        assertUpgradeScreen(select);
        // Both upgrade starts were consumed by the checks above, so nothing else was started.
        assertNull(Shadows.shadowOf(select).getNextStartedActivity());

        // The stock template stays free to use.
        CustomizeListFragment stock = showPage(select, 0);
        assertEquals(View.GONE, row(stock, 0).findViewById(R.id.ivProTag).getVisibility());
        choose(stock, 0);
        menu(select, R.id.action_save);
        assertTrue(select.isFinishing());
        // The result intent carries the chosen Template as a parcelable under the key "template".
        assertEquals(1, ((Template) Shadows.shadowOf(select).getResultIntent().getParcelableExtra("template")).getTemplateId());
    }

    @Test
    public void premiumUsersUsePremiumTemplates() throws Exception {
        // An owned, acknowledged subscription is registered before the app starts, so its billing
        // check marks the user as premium, which the subscription setting then shows.
        StandInBillingStore.addOwnedPurchase("subs", new Purchase(
                "{\"orderId\":\"GPA.8\",\"productIds\":[\"po_maker_app_sub_1_month\"],"
                        + "\"purchaseState\":1,\"purchaseToken\":\"tok-8\",\"acknowledged\":true,\"autoRenewing\":true}", "sig"));
        CreatePurchaseOrderActivity create = newOrder();
        assertTrue(prefs().getBoolean("subscription", false));
        storePremiumTemplate();
        SelectTemplateActivity select = openTemplates(create);
        CustomizeListFragment mine = showPage(select, 1);
        // Premium users see no PRO tag, and saving the premium template finishes the screen.
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.ivProTag).getVisibility());
        choose(mine, 0);
        menu(select, R.id.action_save);
        assertTrue(select.isFinishing());
        Template chosen = Shadows.shadowOf(select).getResultIntent().getParcelableExtra("template");
        assertTrue(chosen.isPremium());
        assertEquals(7, chosen.getTemplateId());
    }

    /**
     * A customised premium template among the default business's my_templates (the bundled
     * premium templates are absent here, so this is the one premium template a list can hold).
     */
    private static void storePremiumTemplate() throws Exception {
        // Only the id, the premium flag and the type are set; every other field is left as Gson
        // leaves it.
        Template premium = new Gson().fromJson("{\"templateId\":7,\"isPremium\":true,\"type\":0}", Template.class);
        long now = System.currentTimeMillis();
        // Both timestamps get the same time, and the insert runs off the main thread.
        blocking(() -> database().templateDao().insertBlocking(new MyTemplate(0L, 7, 1L, premium, now, now)));
    }

    private static CustomizeListFragment showPage(SelectTemplateActivity select, int index) {
        ViewPager2 pager = select.findViewById(R.id.viewPagerTemplates);
        assertTrue(pager.getAdapter().getItemCount() > index);
        // Jumps to the page without smooth scrolling. The page's fragment may be created later,
        // hence the wait for the fragment and its adapter.
        pager.setCurrentItem(index, false);
        waitUntil("template page " + index, () -> page(select, index) != null && page(select, index).adapter != null);
        return page(select, index);
    }

    private static View row(CustomizeListFragment page, int position) {
        RecyclerView rows = page.binding.recyclerView;
        // getChildAt counts the children that have been laid out, so it matches adapter positions
        // only while the list is scrolled to the top.
        waitUntil("the template rows", () -> rows.getChildCount() > position);
        return rows.getChildAt(position);
    }

    private static void assertUpgradeScreen(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no upgrade screen", next);
        // Checks the class name of the started component, consuming that start.
        assertEquals(UpgradeToPremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The order form, opened from the home screen after a first start; its template card tapped. */
    private static CreatePurchaseOrderActivity newOrder() {
        MainActivity home = onboard();
        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity create = follow(home, CreatePurchaseOrderActivity.class);
        // The form is ready once its binding exists and the order number has been filled in.
        waitUntil("the order form", () -> create.binding != null && create.binding.tvPONumber.getText().length() > 0);
        click(create, R.id.cardOrderTemplate);
        return create;
    }

    private static SelectTemplateActivity openTemplates(CreatePurchaseOrderActivity create) {
        SelectTemplateActivity select = follow(create, SelectTemplateActivity.class);
        ViewPager2 pager = select.findViewById(R.id.viewPagerTemplates);
        // Waits for the adapter, the current page's fragment and its list adapter, whichever page
        // the pager opens on.
        waitUntil("the template pages", () -> pager.getAdapter() != null
                && page(select, pager.getCurrentItem()) != null && page(select, pager.getCurrentItem()).adapter != null);
        return select;
    }

    /** Taps the template row at position of a template page. */
    private static void choose(CustomizeListFragment page, int position) {
        // performClick returns true only when a click listener ran, so a row without one fails
        // here.
        assertTrue(row(page, position).findViewById(R.id.llTemplatePageItem).performClick());
        idle();
    }

    /**
     * Customises the chosen template: its colour becomes swatch number swatch of the first
     * palette (darkened by half on the shade bar when shade), then saves; the template screen
     * gets the result. Gives the colour.
     */
    private static String customise(SelectTemplateActivity select, int swatch, boolean shade) {
        menu(select, R.id.action_customize);
        // Peeked so the same intent can be answered after the customise screen finishes.
        Intent customizeIntent = Shadows.shadowOf(select).peekNextStartedActivity();
        CustomizeActivity customize = follow(select, CustomizeActivity.class);
        click(customize, R.id.btnColors);
        // The colours button shows the palette fragment; only a resumed palette fragment is used.
        waitUntil("the palettes", () -> palette(customize) != null && palette(customize).binding != null);
        ColorPaletteFragment palette = palette(customize);
        RecyclerView swatches = (RecyclerView) palette.binding.recyclerView;
        waitUntil("the swatches", () -> swatches.getChildCount() > swatch);
        assertTrue(swatches.getChildAt(swatch).performClick());
        idle();
        // The palette records the tapped swatch as a hex string.
        String colour = palette.selectedColor;
        if (shade) {
            View bar = (View) palette.binding.colorSeekbar;
            long now = SystemClock.uptimeMillis();
            // A down event and an up event at the bar's centre move the shade to half, and both
            // must be handled by the bar.
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent touch = MotionEvent.obtain(now, now, action, bar.getWidth() / 2f, bar.getHeight() / 2f, 0);
                assertTrue(bar.dispatchTouchEvent(touch));
                touch.recycle();
            }
            // Advances the main looper by 500 ms so that updates posted with a delay after the
            // touch can run.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            int base = Color.parseColor(colour);
            // Halves each channel with integer division and formats the result as six upper-case
            // hex digits without alpha; for example, #FF8040 becomes #7F4020.
            colour = String.format("#%06X", Color.rgb(Color.red(base) / 2, Color.green(base) / 2, Color.blue(base) / 2) & 0xFFFFFF);
        }
        menu(customize, R.id.action_save);
        // Saving finishes the screen only after the template is stored, which can take more than
        // one idle.
        waitUntil("the template saved", customize::isFinishing);
        returnResult(select, customizeIntent, customize);
        return colour;
    }

    private static CustomizeListFragment page(FragmentActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which here is the
            // page index. Returns null while that page has not been created.
            if (f instanceof CustomizeListFragment && ("f" + index).equals(f.getTag())) return (CustomizeListFragment) f;
        }
        return null;
    }

    private static ColorPaletteFragment palette(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ColorPaletteFragment && f.isResumed()) return (ColorPaletteFragment) f;
        }
        return null;
    }

    /** How many pixels of the view, drawn, have exactly this colour. */
    private static int pixels(View view, int colour) {
        // The bitmap takes the view's current size, so the view must already be laid out with a
        // non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Compares full ARGB values, so only opaque pixels match a colour parsed from a
                // six-digit hex.
                if (bitmap.getPixel(x, y) == colour) count++;
            }
        }
        return count;
    }

    private static void menu(Activity activity, int itemId) {
        // Fires the toolbar menu item as a tap would, and fails if the item is missing or
        // unhandled. The idle then lets the item's effects run.
        assertTrue(((BaseActivity) activity).toolbar.getMenu().performIdentifierAction(itemId, 0));
        idle();
    }

    private static <T> T blocking(Callable<T> call) throws Exception {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Exception> err = new AtomicReference<>();
        // Runs the call on a new thread and joins it, so the call stays off the main thread while
        // the caller still waits. Any exception is captured there and rethrown here.
        Thread thread = new Thread(() -> {
            try {
                out.set(call.call());
            } catch (Exception e) {
                err.set(e);
            }
        });
        thread.start();
        thread.join();
        if (err.get() != null) throw err.get();
        return out.get();
    }
}
