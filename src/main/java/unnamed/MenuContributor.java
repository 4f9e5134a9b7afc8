/*
 * Lets several parts of a screen add items to one toolbar menu. The contributor list and the menu
 * callback are stored as tags on the toolbar view, so they live as long as that view and need no
 * separate registry. registeredOn creates the list on first use, and register, unregister and the
 * menu's preparation all share it.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Adds to the menu of a toolbar each time that menu is prepared. Contributors and the toolbar's
 * menu callback are kept on the toolbar view itself (as view tags).
 */
public interface MenuContributor {
    void prepareMenu(MenuModel menu);

    /** Registers contributor on toolbar; it is asked to prepare every later menu change. */
    static void register(View toolbar, MenuContributor contributor) {
        // addIfAbsent stops one contributor from being registered twice, so it is asked only once
        // per preparation.
        registeredOn(toolbar).addIfAbsent(contributor);
    }

    static void unregister(View toolbar, MenuContributor contributor) {
        registeredOn(toolbar).remove(contributor);
    }

    /** The contributors registered on toolbar, in registration order. */
    @SuppressWarnings("unchecked")
    static CopyOnWriteArrayList<MenuContributor> registeredOn(View toolbar) {
        Object list = toolbar.getTag(com.galvenix.purchaseordermaker.pogenerator.R.id.tag_menu_contributors);
        // The first lookup on a toolbar stores a new empty list that later calls share. The
        // copy-on-write list lets a contributor unregister while the list is being walked.
        if (list == null) {
            list = new CopyOnWriteArrayList<MenuContributor>();
            toolbar.setTag(com.galvenix.purchaseordermaker.pogenerator.R.id.tag_menu_contributors, list);
        }
        return (CopyOnWriteArrayList<MenuContributor>) list;
    }

    /** Sets the callback told after the contributors whenever toolbar's menu changes. */
    static void setCallback(View toolbar, MenuCallback callback) {
        toolbar.setTag(com.galvenix.purchaseordermaker.pogenerator.R.id.tag_menu_callback, callback);
    }

    static MenuCallback callbackOf(View toolbar) {
        // This gives null when no callback was set on the toolbar.
        return (MenuCallback) toolbar.getTag(com.galvenix.purchaseordermaker.pogenerator.R.id.tag_menu_callback);
    }
}
