package com.galvenix.purchaseorderapp;

import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Issue 5: the launcher, first-run onboarding, the first template and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallOnboardsThenLaterStartsOpenTheHome() {
        MainActivity home = onboard();
        assertTrue(prefs().getBoolean("on_board_displayed", false));
        assertTrue(home.getIntent().getBooleanExtra("from_onboard_screen", false));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabPurchases).getVisibility());

        MainActivity again = start(MainActivity.class, launcherIntent());
        waitUntil("the home screen", () -> again.findViewById(R.id.splashLayout).getVisibility() == View.GONE);
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tabMore).getVisibility());
    }
}
