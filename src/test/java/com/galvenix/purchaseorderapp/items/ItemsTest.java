/*
 * Drives the Items tab of the home screen, the item editor, the item picker and the order screen
 * through their real views under Robolectric, then checks both what the screens show and what the
 * database holds. Each test begins from a fresh install and forgets the app afterwards, so stored
 * items, units and the free-item counter in the preferences start empty. The helpers store items
 * directly through the item DAO, find the Items tab's fragment, read the current business from its
 * view model and wait for the editor to be ready. Tests wait on these before typing, because the
 * screens load their data asynchronously. A screen started by another is captured with started,
 * entered with follow, and its result handed back with returnResult, so these calls come in the
 * order a real navigation would take.
 */
package com.galvenix.purchaseorderapp.items;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.AppTestSupport.returnResult;
import static com.galvenix.purchaseorderapp.AppTestSupport.row;
import static com.galvenix.purchaseorderapp.AppTestSupport.rowText;
import static com.galvenix.purchaseorderapp.AppTestSupport.started;
import static com.galvenix.purchaseorderapp.AppTestSupport.stored;
import static com.galvenix.purchaseorderapp.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;
import com.galvenix.purchaseorderapp.ui.po.create.CreatePurchaseOrderActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.BusinessManager;
import unnamed.ItemSelectionFragment;

/** The items catalogue of the Items tab, and picking an item for an order. */
@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    /**
     * Runs before every test, so each one starts with the app in its first-install state.
     */
    @Before
    public void freshInstall() {
        com.galvenix.purchaseorderapp.catalog.Screens.freshInstall();
    }

    /**
     * Clears the app state the test built, so no settings, database or view models carry into the
     * next test.
     */
    @After
    public void forgetApp() {
        AppTestSupport.forgetApp();
    }

    /**
     * Every database call made from the test thread goes through stored(...). The list comes back
     * in whatever order the DAO returns it.
     */
    static List<Item> storedItems(long businessId) {
        return stored(() -> database().itemDao().getItemsByBusiness(businessId));
    }

    /**
     * Inserts a catalogue item directly, bypassing the editor. The price string goes through the
     * BigDecimal constructor, so "0.20" keeps its two decimal places.
     */
    static void storeItem(long businessId, String name, String price) {
        Item item = new Item();
        item.setItemBusinessId(businessId);
        item.setItemName(name);
        item.setItemPrice(new BigDecimal(price));
        stored(() -> database().itemDao().insertBlocking(item));
    }

    /**
     * The tab is clicked first so that its page exists in the fragment manager. The first
     * ItemSelectionFragment found is returned, and the AssertionError fails the test if the tab
     * produced none.
     */
    static ItemSelectionFragment itemsTab(MainActivity home) {
        click(home, R.id.tabItems);
        for (androidx.fragment.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof ItemSelectionFragment) return (ItemSelectionFragment) page;
        }
        throw new AssertionError("no Items tab page");
    }

    /** The business the home screen works for (a default one until a business is saved). */
    static Business currentBusiness(MainActivity home) {
        // Observes the current-business LiveData on the home screen's lifecycle and collects every
        // emission. Only the first is returned, and later values are ignored.
        List<Business> seen = new ArrayList<>();
        new ViewModelProvider(home).get(BusinessManager.class).getCurrentBusiness().observe(home, seen::add);
        waitUntil("the current business", () -> !seen.isEmpty());
        return seen.get(0);
    }

    /** The item editor once its business has arrived and its fields are set up. */
    static void awaitEditor(CreateOrEditItemActivity editor) {
        // A business id of 0 is read as "not yet set", so the wait ends only after the editor's
        // item holds a real business id. Callers read that id afterwards to query stored items.
        waitUntil("the item editor", () -> editor.getItem().getItemBusinessId() != 0L);
    }

    @Test
    public void anItemAddedOnTheItemsTabIsListedAndPickedForAnOrder() {
        // Before anything is added, the tab shows its empty layout. The wait proves the list has
        // loaded and found no items.
        MainActivity home = onboard();
        ItemSelectionFragment tab = itemsTab(home);
        waitUntil("the empty Items tab", () -> tab.getView().findViewById(R.id.includeEmptyLayout).isShown());

        // "New" opens a dialog, and its cardNew starts the editor. idle lets that start be
        // recorded before started reads it.
        click(home, R.id.btnNew);
        dialog().findViewById(R.id.cardNew).performClick();
        idle();
        // The intent is captured before follow, so the editor's result can later be delivered to
        // home against the request that opened it.
        Intent editorIntent = started(home);
        CreateOrEditItemActivity editor = follow(home, CreateOrEditItemActivity.class);
        awaitEditor(editor);
        // The id is taken from the editor, so the stored-item checks below query the same business
        // the editor saves into.
        long businessId = editor.getItem().getItemBusinessId();
        type(editor, R.id.etItemName, "Copper pipe 15mm");
        type(editor, R.id.etItemDescription, "3 m length");
        type(editor, R.id.etItemPrice, "12.50");
        type(editor, R.id.etUnit, "M");
        menu(editor, R.id.action_save);
        waitUntil("the item saved", editor::isFinishing);
        List<Item> saved = storedItems(businessId);
        assertEquals(1, saved.size());
        assertEquals("Copper pipe 15mm", saved.get(0).getItemName());
        // compareTo is used rather than equals, so a stored 12.5 with a different scale still
        // matches.
        assertEquals(0, new BigDecimal("12.50").compareTo(saved.get(0).getItemPrice()));
        assertEquals("M", saved.get(0).getItemUnit());

        // Delivers the editor's result to home. The tab's list is then waited on until it holds
        // exactly the one saved row.
        returnResult(home, editorIntent, editor);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("the item listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(rowText(list, 0).contains("Copper pipe 15mm"));
        // Saving through the editor counted one item against the free allowance.
        assertEquals(1, prefs().getInt("free_items_created", 0));
        // A tap on the row opens the item in the editor.
        row(list, 0).performClick();
        idle();
        // getNextStartedActivity removes the intent from the queue, so the later started checks do
        // not see this editor launch.
        assertEquals("Copper pipe 15mm", Shadows.shadowOf(home).getNextStartedActivity().<Item>getParcelableExtra("item").getItemName());

        // The order screen's "add item" opens the picker; the picked item is opened as an order
        // line (quantity, discount, tax) and goes back to the order.
        click(home, R.id.tabPurchases);
        click(home, R.id.btnNew);
        CreatePurchaseOrderActivity order = follow(home, CreatePurchaseOrderActivity.class);
        // Waits until the order has taken the business the item was saved under, so the picker
        // lists that business's items.
        waitUntil("the order screen", () -> order.purchaseOrder.getBusinessInfo().getBusinessId() == businessId);
        order.binding.btnAddItem.performClick();
        // peekNextStartedActivity leaves the intent queued, so started can still read it next.
        waitUntil("the item picker", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent pickerIntent = started(order);
        SelectItemActivity picker = follow(order, SelectItemActivity.class);
        RecyclerView choices = picker.findViewById(R.id.recyclerView);
        // Exactly one choice is offered: the catalogue item saved above.
        waitUntil("the items to pick", () -> choices.getAdapter().getItemCount() == 1);
        // While searching, the create-new card gives way and the results stay shown.
        com.galvenix.purchaseorderapp.catalog.Screens.search(picker, "copper");
        assertTrue(!picker.findViewById(R.id.cardCreateNew).isShown() && choices.isShown());
        // Picking an item opens the editor again as an order line, instead of returning straight
        // to the order.
        row(choices, 0).performClick();
        Intent lineIntent = started(picker);
        CreateOrEditItemActivity line = follow(picker, CreateOrEditItemActivity.class);
        awaitEditor(line);
        // Only the quantity is typed. The price comes from the catalogue item, so the amount
        // checked below is 3 × 12.50 = 37.50.
        type(line, R.id.etItemQty, "3");
        menu(line, R.id.action_save);
        waitUntil("the order line", line::isFinishing);
        // Results go back innermost first, line to picker and then picker to order, matching the
        // stack of started screens.
        returnResult(picker, lineIntent, line);
        returnResult(order, pickerIntent, picker);

        assertEquals(1, order.purchaseOrder.getItems().size());
        Item onOrder = order.purchaseOrder.getItems().get(0);
        assertEquals("Copper pipe 15mm", onOrder.getItemName());
        assertEquals(0, new BigDecimal("3").compareTo(onOrder.getItemQuantity()));
        assertEquals(0, new BigDecimal("37.50").compareTo(onOrder.getItemAmount()));
        // The order line is not a new catalogue item.
        assertEquals(1, storedItems(businessId).size());
    }

    @Test
    public void aFreeUsersFourthItemLeadsToTheUpgradeScreen() {
        MainActivity home = onboard();
        // Items are stored under the current business's id, so the Items tab lists them.
        Business business = currentBusiness(home);
        long businessId = business.getBusinessId();
        storeItem(businessId, "Bolt", "0.20");
        storeItem(businessId, "Nut", "0.10");
        storeItem(businessId, "Washer", "0.05");
        ItemSelectionFragment tab = itemsTab(home);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("the items listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Three stored items show up in the counter as three created, which fills the free
        // allowance that the next "new" runs into.
        assertEquals(3, prefs().getInt("free_items_created", 0));

        click(home, R.id.btnNew);
        // The tab's "new" starts the upgrade screen. The intent is then removed, so nothing stale
        // stays queued for the picker part.
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(home).getComponent().getClassName());
        Shadows.shadowOf(home).getNextStartedActivity();

        // Starts the picker on its own, with the business and the flag for a call from the order
        // screen. Its create button must meet the same limit.
        SelectItemActivity picker = start(SelectItemActivity.class,
                new Intent().putExtra("business", business).putExtra("from_order_screen", true));
        click(picker, R.id.btnCreate);
        waitUntil("the upgrade screen", () -> Shadows.shadowOf(picker).peekNextStartedActivity() != null);
        assertEquals(UpgradeToPremiumActivity.class.getName(), started(picker).getComponent().getClassName());
        // Neither path added an item.
        assertEquals(3, storedItems(businessId).size());
    }

    @Test
    public void anOrderLineIsEditedAndDeletedInTheItemEditor() {
        // An order screen started with no extras, while no catalogue item is stored yet.
        CreatePurchaseOrderActivity order = start(CreatePurchaseOrderActivity.class,
                new Intent(com.galvenix.purchaseorderapp.AppTestSupport.context(), CreatePurchaseOrderActivity.class));
        // A number on screen shows that the order has loaded before any button is pressed.
        waitUntil("the order's number", () -> order.binding.tvPONumber.getText().length() > 0);
        // No catalogue items yet: "add item" opens the editor for a new line.
        order.binding.btnAddItem.performClick();
        waitUntil("the item editor", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent newLine = started(order);
        CreateOrEditItemActivity editor = follow(order, CreateOrEditItemActivity.class);
        // Waits for the price field to show, not for a business id as awaitEditor does.
        waitUntil("the item form", () -> editor.findViewById(R.id.etItemPrice).isShown());
        type(editor, R.id.etItemName, "Sand");
        type(editor, R.id.etItemQty, "2");
        type(editor, R.id.etItemPrice, "4.00");
        menu(editor, R.id.action_save);
        waitUntil("the line", editor::isFinishing);
        // The saved line appears in the order's in-memory item list.
        returnResult(order, newLine, editor);
        assertEquals(1, order.purchaseOrder.getItems().size());

        // A tap on the line opens it again, with a delete action; saving changes the line in place.
        RecyclerView lines = order.binding.recyclerViewItems;
        row(lines, 0).performClick();
        waitUntil("the line editor", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent editLine = started(order);
        // This extra marks the reopened editor as editing an existing order line.
        assertTrue(editLine.getBooleanExtra("edit_purchase_order_item", false));
        CreateOrEditItemActivity lineEditor = follow(order, CreateOrEditItemActivity.class);
        waitUntil("the item form", () -> lineEditor.findViewById(R.id.etItemPrice).isShown());
        type(lineEditor, R.id.etItemQty, "5");
        menu(lineEditor, R.id.action_save);
        waitUntil("the edited line", lineEditor::isFinishing);
        returnResult(order, editLine, lineEditor);
        assertEquals(1, order.purchaseOrder.getItems().size());
        // The amount is recomputed from the new quantity, 5 × 4.00 = 20.00. The line is replaced
        // in place, so the list still has one entry.
        assertEquals(0, new BigDecimal("20.00").compareTo(order.purchaseOrder.getItems().get(0).getItemAmount()));

        row(lines, 0).performClick();
        waitUntil("the line editor", () -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent deleteLine = started(order);
        CreateOrEditItemActivity deleter = follow(order, CreateOrEditItemActivity.class);
        waitUntil("the item form", () -> deleter.findViewById(R.id.etItemPrice).isShown());
        // Delete finishes the editor at once, which is why isFinishing is checked without a wait.
        menu(deleter, R.id.action_delete);
        assertTrue(deleter.isFinishing());
        returnResult(order, deleteLine, deleter);
        assertTrue(order.purchaseOrder.getItems().isEmpty());
        // Only the first save made a catalogue item.
        assertEquals(1, stored(() -> database().itemDao().getAllBlocking()).size());
    }

    @Test
    public void theItemsTabSearchesAndDeletesAfterAsking() {
        MainActivity home = onboard();
        // Two of the names contain "M8", so the lowercase query "m8" is expected to match exactly
        // those two.
        long businessId = currentBusiness(home).getBusinessId();
        storeItem(businessId, "Bolt M8", "0.20");
        storeItem(businessId, "Nut M8", "0.10");
        storeItem(businessId, "Washer", "0.05");
        ItemSelectionFragment tab = itemsTab(home);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitUntil("the items listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // The toolbar's search field hands each change to the tab.
        tab.onSearchQueryChanged("m8");
        waitUntil("the search", () -> list.getAdapter().getItemCount() == 2);
        tab.onSearchQueryChanged("");
        waitUntil("the whole list", () -> list.getAdapter().getItemCount() == 3);

        // Row order is not assumed, so the washer's position is found from the row text.
        int washer = -1;
        for (int i = 0; i < 3; i++) if (rowText(list, i).contains("Washer")) washer = i;
        row(list, washer).findViewById(R.id.btnMore).performClick();
        // Choosing delete in the row's popup only asks first, so the item is still stored until
        // confirm.
        com.galvenix.purchaseorderapp.catalog.Screens.popupChoose(R.id.action_delete);
        assertEquals(3, storedItems(businessId).size());
        com.galvenix.purchaseorderapp.catalog.Screens.confirm();
        waitUntil("the item deleted", () -> storedItems(businessId).size() == 2);
        waitUntil("the list", () -> list.getAdapter().getItemCount() == 2);
        // Deleting frees a place under the free limit.
        assertEquals(2, prefs().getInt("free_items_created", 0));

        // In selection mode the selected rows go after asking, and the mode ends.
        assertTrue(Shadows.shadowOf(home).clickMenuItem(R.id.action_delete));
        row(list, 0).performClick();
        tab.actionMode.getMenu().performIdentifierAction(R.id.action_delete_selected, 0);
        com.galvenix.purchaseorderapp.catalog.Screens.confirm();
        // Waits for both the row to disappear and the tab's actionMode field to clear, which marks
        // the mode as ended.
        waitUntil("the selected item deleted", () -> list.getAdapter().getItemCount() == 1 && tab.actionMode == null);
        assertEquals(1, storedItems(businessId).size());
    }

    /** The codes the unit picker of the item editor offers, once it has them. */
    static List<String> offeredUnits(CreateOrEditItemActivity editor) {
        // The adapter is set only once the units have loaded, so the wait guards the read. Entries
        // are collected as strings in adapter order.
        AutoCompleteTextView unit = editor.findViewById(R.id.etUnit);
        waitUntil("the unit list", () -> unit.getAdapter() != null);
        List<String> units = new ArrayList<>();
        for (int i = 0; i < unit.getAdapter().getCount(); i++) units.add(unit.getAdapter().getItem(i).toString());
        return units;
    }

    /** The item editor for a new item, opened from the Items tab's "new" button. */
    static CreateOrEditItemActivity newItem(MainActivity home) {
        // Follows the same steps as the first test, and returns the editor only after awaitEditor.
        click(home, R.id.btnNew);
        dialog().findViewById(R.id.cardNew).performClick();
        idle();
        CreateOrEditItemActivity editor = follow(home, CreateOrEditItemActivity.class);
        awaitEditor(editor);
        return editor;
    }

    @Test
    public void theUnitPickerOffersTheSavedUnitsAndLearnsANewOne() {
        MainActivity home = onboard();
        long businessId = currentBusiness(home).getBusinessId();
        // Stores one unit for this business and one for businessId + 1, a different business, so
        // the picker must filter by business. The picker offers the fourth argument, "CRATE",
        // rather than "Crate".
        stored(() -> database().unitDao().insertBlocking(new ItemUnit(0L, businessId, "Crate", "CRATE")));
        stored(() -> database().unitDao().insertBlocking(new ItemUnit(0L, businessId + 1, "Box", "BOX")));
        // Opening the tab first makes its "new" button the one newItem presses.
        itemsTab(home);

        // The business's own units, and none of another business or made up.
        CreateOrEditItemActivity editor = newItem(home);
        assertEquals(Collections.singletonList("CRATE"), offeredUnits(editor));
        type(editor, R.id.etItemName, "Apples");
        type(editor, R.id.etUnit, "Sack");
        menu(editor, R.id.action_save);
        waitUntil("the item saved", editor::isFinishing);
        // The item keeps the unit as typed; the new unit joins the business's units.
        assertEquals("Sack", storedItems(businessId).get(0).getItemUnit());
        // The unit typed as "Sack" is learned as a second unit for this business.
        waitUntil("the new unit stored", () -> stored(() -> database().unitDao().getByBusiness(businessId)).size() == 2);

        // A fresh editor offers the learned unit by its upper-case code, "SACK", after "CRATE".
        assertEquals(Arrays.asList("CRATE", "SACK"), offeredUnits(newItem(home)));
    }
}
