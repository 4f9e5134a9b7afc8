/*
 * Checks the app's start paths under Robolectric: first-run onboarding into home, a later start
 * straight to home, the premium gate on the first-template picker, and the update prompt. Each
 * test drives screens through the AppTestSupport helpers and reads the shared preferences they
 * write. The @Before method lets pending start-up work finish and clears app state. The @After
 * method empties the shared template list and clears state again, so no test sees another's data.
 */
package com.galvenix.purchaseorderapp;

import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.dialog;
import static com.galvenix.purchaseorderapp.AppTestSupport.firstTemplate;
import static com.galvenix.purchaseorderapp.AppTestSupport.forgetApp;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.menu;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.purchaseorderapp.data.models.templatedata.Template;
import com.galvenix.purchaseorderapp.data.models.templatedata.TemplateListSingleton;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseorderapp.ui.upgrade.UpgradeToPremiumActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.gson.Gson;

import unnamed.MiscHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/** The launcher, first-run onboarding, the first template and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void storeAnswered() {
        idle(); // the billing client's start-up refresh of an empty store
        forgetApp(); // in case the last test's background work made them again
    }

    @After
    public void forget() {
        // The template list is a process-wide singleton. Resetting it keeps the premium test's two
        // templates out of later tests.
        TemplateListSingleton.getInstance().init(new ArrayList<>(), 0);
        forgetApp();
    }

    @Test
    public void freshInstallOnboardsThenLaterStartsOpenTheHome() {
        MainActivity home = onboard();
        // The onboarding flag is set by the time home opens, and the second start below goes
        // straight home with it set.
        assertTrue(prefs().getBoolean("on_board_displayed", false));
        assertTrue(home.getIntent().getBooleanExtra("from_onboard_screen", false));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabPurchases).getVisibility());

        MainActivity again = start(MainActivity.class, launcherIntent());
        // The splash layout going away marks home as ready. No further started activity shows this
        // start did not detour through onboarding.
        waitUntil("the home screen", () -> again.findViewById(R.id.splashLayout).getVisibility() == View.GONE);
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tabMore).getVisibility());
    }

    /**
     * On the first-template screen a free user who swipes to a premium template and
     * selects it is sent to the upgrade screen, and onboarding stays open; Skip then leads home.
     */
    @Test
    public void freeUserSelectingAPremiumFirstTemplateIsSentToTheUpgradeScreen() {
        // The hidden template data would list the premium templates; the test's list stands in for it.
        Template premium = new Gson().fromJson("{\"templateId\":2,\"isPremium\":true}", Template.class);
        // Index 0 is a default template and index 1 is the premium one parsed from JSON, so one
        // page forward reaches the premium template.
        TemplateListSingleton.getInstance().init(List.of(new Template(), premium), 0);
        SelectTemplateIntroActivity firstTemplate = firstTemplate();
        ViewPager2 pager = firstTemplate.findViewById(R.id.viewPagerTemplates);
        waitUntil("the template pages", () -> pager.getAdapter() != null);
        for (String id : List.of("1", "2")) {
            // A preview file named by template id must already be in the cache for both templates.
            assertTrue("the stored preview of template " + id, new File(firstTemplate.getCacheDir(), "templates/" + id).exists());
        }
        // The preview is drawn at the preview width, so its page is not cut on the right.
        Bitmap preview = BitmapFactory.decodeFile(new File(firstTemplate.getCacheDir(), "templates/1").getPath());
        assertEquals(MiscHelper.getPreviewWidth(firstTemplate), preview.getWidth());
        // The pro badge is hidden on the first, non-premium page.
        assertEquals(View.GONE, firstTemplate.findViewById(R.id.ivPro).getVisibility());

        // Moving without smooth scrolling changes the page at once. idle then lets the screen
        // update the badge.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        idle();
        assertEquals(View.VISIBLE, firstTemplate.findViewById(R.id.ivPro).getVisibility());
        click(firstTemplate, R.id.btnSelectTemplate);
        Intent upgrade = Shadows.shadowOf(firstTemplate).getNextStartedActivity();
        assertEquals(UpgradeToPremiumActivity.class.getName(), upgrade.getComponent().getClassName());
        // Selecting a premium template does not complete onboarding, so the flag stays unset.
        assertFalse(prefs().getBoolean("on_board_displayed", false));

        // Skip completes onboarding: home opens with from_onboard_screen and the flag becomes set.
        menu(firstTemplate, R.id.action_skip);
        Intent home = Shadows.shadowOf(firstTemplate).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("from_onboard_screen", false));
        assertTrue(prefs().getBoolean("on_board_displayed", false));
    }

    @Test
    public void anOlderInstallIsHeldAtTheUpdatePromptWhichOpensTheStore() throws Exception {
        MainActivity again = startOlderInstall();
        AlertDialog prompt = (AlertDialog) dialog();
        assertEquals(again.getString(R.string.text_update_message), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the store details page for this package, read back as the data
        // of the next started activity.
        assertEquals(Uri.parse("market://details?id=" + again.getPackageName()), Shadows.shadowOf(again).getNextStartedActivity().getData());
        // The click does not dismiss the prompt.
        assertTrue("the prompt stays up", prompt.isShowing());
    }

    /** The network drops and comes back with the update prompt up; the launch's check counted, so one prompt stays. */
    @Test
    public void aReconnectWithTheUpdatePromptUpLeavesOnePrompt() throws Exception {
        MainActivity home = startOlderInstall();
        dialog();
        ConnectivityManager manager = home.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager connectivity = Shadows.shadowOf(manager);
        NetworkInfo online = manager.getActiveNetworkInfo();
        Network network = manager.getActiveNetwork();
        connectivity.setActiveNetworkInfo(null);
        // Every registered callback hears the loss and then the return, while the active network
        // info is cleared and restored to match.
        connectivity.getNetworkCallbacks().forEach(callback -> callback.onLost(network));
        idle();
        connectivity.setActiveNetworkInfo(online);
        connectivity.getNetworkCallbacks().forEach(callback -> callback.onAvailable(network));
        idle();
        // Counts only dialogs still showing, so a second prompt added on reconnect would make the
        // count two.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    /** An install older than the served version, onboarded, started from the launcher. */
    private static MainActivity startOlderInstall() throws Exception {
        onboard();
        PackageInfo installed = context().getPackageManager().getPackageInfo(context().getPackageName(), 0);
        // Rewrites the installed package's version code and reinstalls it, so the start below sees
        // this version as installed.
        installed.setLongVersionCode(21);
        Shadows.shadowOf(context().getPackageManager()).installPackage(installed);
        return start(MainActivity.class, launcherIntent());
    }
}
