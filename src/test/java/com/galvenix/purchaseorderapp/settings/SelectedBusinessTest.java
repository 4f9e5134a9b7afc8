/*
 * Checks that a business chosen on the businesses screen survives a restart of the app. Two
 * businesses are stored, and the second is picked and saved, which writes its id to
 * selected_business_id. The settings and database singletons are then dropped, as a new process
 * would start without them. A fresh MainActivity is launched from the launcher intent, and its
 * More tab must come to show the chosen business's name.
 */
package com.galvenix.purchaseorderapp.settings;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.database;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode;
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.ui.business.BusinessesActivity;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaseActivity;
import unnamed.DatabaseHolder;
import unnamed.EncryptedSettings;

/** The business the user chose stays the current one when the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class SelectedBusinessTest {

    @Test
    public void theChosenBusinessIsStillCurrentAfterARestart() throws Exception {
        onboard();
        // Both inserts run on a worker thread through io(). Their returned row ids are what the
        // saved selection is compared with.
        long firstId = io(() -> database().businessLoader().insertBlocking(business("Main Street Supply")));
        long harborId = io(() -> database().businessLoader().insertBlocking(business("Harbor Tools")));

        // The user picks the second business on the businesses screen and saves.
        BusinessesActivity businesses = start(BusinessesActivity.class, new Intent(context(), BusinessesActivity.class));
        RecyclerView list = businesses.findViewById(R.id.recyclerView);
        waitUntil("both businesses", () -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying the list out at 1080x1920 makes its adapter create row views, so
        // getChildAt can reach both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Rows are matched by name, not by position, so the test does not depend on the list's
        // order.
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvBusinessName)).getText().toString().equals("Harbor Tools")) row.performClick();
        }
        // The toolbar's save action is what stores the selection; performIdentifierAction returns
        // true only if the item was handled.
        assertTrue(((BaseActivity) businesses).toolbar.getMenu().performIdentifierAction(R.id.action_save, 0));
        assertEquals(harborId, prefs().getLong("selected_business_id", 0L));
        // Distinct ids give the check its meaning: if both businesses had the same id, picking the
        // wrong row would still pass.
        assertTrue(firstId != harborId);

        restart();
        MainActivity home = start(MainActivity.class, launcherIntent());
        // The splash layout going away marks the home screen as ready before the More tab is
        // opened.
        waitUntil("the home screen", () -> home.findViewById(R.id.splashLayout).getVisibility() == View.GONE);
        click(home, R.id.tabMore);
        waitUntil("the current business on the More tab",
                () -> "Harbor Tools".equals(((TextView) home.findViewById(R.id.tvBusinessName)).getText().toString()));
    }

    /** What a new process starts without: the settings and database objects already made. */
    private static void restart() {
        // Without this, getInstance would keep returning the settings object made before the
        // restart.
        EncryptedSettings.instance = null;
        // The database is closed and cleared under the holder's lock, so the two steps happen
        // together and the next access finds no database object.
        synchronized (DatabaseHolder.INSTANCE) {
            DatabaseHolder.INSTANCE.database.close();
            DatabaseHolder.INSTANCE.database = null;
        }
        idle();
    }

    private static <T> T io(Callable<T> call) throws Exception {
        // Each call gets a new single-thread executor and blocks in get() until a result or a
        // failure arrives. An exception thrown by the call comes back wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    private static Business business(String name) {
        // The business id is passed as 0; the ids the test compares are the ones insertBlocking
        // returns.
        CurrencyInfo dollars = new CurrencyInfo("United States", "US", "USD", "$", 0, 0, 2, "dd/MM/yyyy", "###,##0.00");
        return new Business(0, dollars, new LanguageInfo(), name, "", "", "", "", "", "PO00000", null, true, 7, new Template(),
                true, 1000L, 1000L, "", "", BusinessMode.NORMAL);
    }
}
