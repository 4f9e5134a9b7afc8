/*
 * Supplies a search menu: it inflates menu_search, gives the search item an expand listener built
 * from the two filter callbacks, and passes queryHandler to the search view's query text listener.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;

import com.galvenix.purchaseordermaker.pogenerator.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchMenuProvider implements MenuProvider {
    public final Function0 firstFilter;
    public final Function0 secondFilter;
    public final Function1 queryHandler;

    public SearchMenuProvider(Function0 first, Function0 second, Function1 onQuery) {
        this.firstFilter  = first;
        this.secondFilter = second;
        this.queryHandler = onQuery;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuitem) {

        menuitem.getClass();

        // Returns true for every item, reporting each selection as handled without acting on it.
        return true;

    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuinflater) {


        menu.getClass();
        menuinflater.getClass();


        menuinflater.inflate(R.menu.menu_search, menu);

        MenuItem menuitem = menu.findItem(R.id.action_search);

        // With no action_search item in the menu, nothing is hooked up.
        if (menuitem != null) {


            menuitem.setOnActionExpandListener(new SearchExpandListener(this.firstFilter, this.secondFilter));


            View actionview = menuitem.getActionView();


            // A null action view fails here with NullPointerException, and the cast then requires
            // the appcompat SearchView.
            actionview.getClass();
            SearchView searchview = (SearchView) actionview;


            // Integer.MAX_VALUE lifts the width cap so the expanded field can span the available
            // bar.
            searchview.setMaxWidth(Integer.MAX_VALUE);


            searchview.setOnQueryTextListener(new SearchQueryListener(6, this.queryHandler));
        }
    }




}
