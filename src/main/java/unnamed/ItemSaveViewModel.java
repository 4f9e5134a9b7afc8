/*
 * Builds the item editor Intents for the items screens and does their storage work. The open
 * methods build an Intent for the editor activity and hand it to items. saveItems and deleteItems
 * run the item DAO away from the calling thread and return a holder that receives the result
 * later. The DAO is taken from the app database singleton in the constructor and is shared by all
 * calls.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The items catalogue: saves and deletes items of a business; items carries an Intent the screen
 * starts (the item editor: for a new item, or, on the items tab, for the row tapped or edited).
 */
public final class ItemSaveViewModel extends AndroidViewModel {
    /** The item editor screen. */
    public static final String ITEM_EDITOR = "com.galvenix.purchaseorderapp.ui.items.CreateOrEditItemActivity";

    public final Application application;
    /** The items storage. */
    public final Repository repository;
    /** An Intent for the screen to start. */
    public final ObservableValue<Intent> items = new ObservableValue<>();

    public ItemSaveViewModel(Application application) {
        super(application);
        this.application = application;
        // The DAO is fetched once; Repository and every background task use this same instance.
        this.repository = new Repository(AppDatabase.getInstance(application).itemDao());
    }

    /** Posts the Intent of the item editor for a new item (editing an order line when fromOrder). */
    public final void openCreateItem(boolean fromOrder) {
        // The editor is named by a class-name string, so no compile-time reference to the activity
        // is needed.
        Intent intent = new Intent().setClassName(this.application, ITEM_EDITOR);
        intent.putExtra("from_order_screen", fromOrder);
        this.items.i(intent);
    }

    /** Posts the Intent of the item editor for the items tab's row at its selectedCount. */
    public final void setItemClicked(boolean clicked) {
        this.items.i(new Intent().setClassName(this.application, ITEM_EDITOR));
    }

    public final void edit(boolean requested) {
        setItemClicked(requested);
    }

    /** Saves item (new when its id is 0, else replaced) and posts its id. */
    public final ObservableData<Long> saveItems(final Item item) {
        // The holder is returned before the background work runs, so callers can observe it; the
        // id arrives once insertBlocking finishes.
        final ObservableData<Long> result = new ObservableData<>();
        // The DAO is read into a final local so the anonymous Runnable can use it.
        final ItemDao dao = this.repository.dao;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                result.postValue(dao.insertBlocking(item));
            }
        });
        return result;
    }

    /** Deletes the items and posts how many were deleted. */
    public final ObservableValue<Integer> deleteItems(List<Item> toDelete) {
        final ObservableValue<Integer> result = new ObservableValue<>();
        // toDelete is copied on the calling thread, so later changes to the caller's list do not
        // affect what is deleted. A null list throws here.
        final ArrayList<Item> list = new ArrayList<>(toDelete);
        final ItemDao dao = this.repository.dao;
        TemplateRepository.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Adds up the count each delete returns; an empty list posts 0.
                int count = 0;
                for (Item item : list) {
                    count += dao.deleteBlocking(item);
                }
                result.postValue(count);
            }
        });
        return result;
    }

    /** The items storage. */
    public static final class Repository {
        public final ItemDao dao;

        public Repository(ItemDao dao) {
            this.dao = dao;
        }
    }
}
