/*
 * Exercises the rating flow of the app, including the star dialog opened from the More tab. Its
 * send button routes by star count: four or more stars go to the store page, and three stars go to
 * a feedback dialog that drafts a mail. The file also covers the support and share actions, and
 * the prompts the app shows by itself on every fourth launch and after the first saved order. The
 * tests share state through the settings read by prefs(), which hold the launch counter and the
 * flag that stops further prompts, so each test wipes the app before and after it runs. Started
 * activities are read from the home screen's shadow, which is cleared before an action so that
 * only the new start is seen.
 */
package com.galvenix.purchaseorderapp.support;

import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.context;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.prefs;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvenix.purchaseorderapp.AppTestSupport;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Rating the app, the feedback mail, and when the app asks for stars by itself. */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

    /**
     * Runs before each test. Pending work runs first and the wipe comes after it, so state written
     * after the previous test's wipe is removed as well.
     */
    @Before
    public void storeAnswered() {
        idle(); // the billing client's start-up refresh of an empty store
        AppTestSupport.forgetApp(); // in case the last test's background work made them again
    }

    /** The next test's application starts with its own settings and database. */
    @After
    public void settle() {
        AppTestSupport.forgetApp();
    }

    // ---- what a user does ----

    private static DialogFragment ratingDialog(MainActivity home) {
        // Idles first so that a dialog shown or dismissed by the last action is committed before
        // the lookup. Returns null when no fragment tagged RatingDialog is present.
        idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("RatingDialog");
    }

    private static DialogFragment openRatingFromTheMoreTab(MainActivity home) {
        click(home, R.id.tabMore);
        // The Rate Us card is clicked only after it has been laid out in the More tab.
        waitUntil("the More tab", () -> home.findViewById(R.id.cardRateUs) != null);
        click(home, R.id.cardRateUs);
        DialogFragment rating = ratingDialog(home);
        assertNotNull("the star dialog", rating);
        // The fragment alone only shows that a dialog was requested; isShowing confirms the dialog
        // window itself is up.
        assertTrue(rating.getDialog().isShowing());
        return rating;
    }

    /** Picks stars in the star dialog and taps send; returns what was started. */
    private static Intent sendStars(MainActivity home, DialogFragment rating, float stars) {
        Dialog dialog = rating.getDialog();
        View send = dialog.findViewById(R.id.bt_ratingSend);
        // Send stays disabled until a rating is set, so the dialog must still be at zero stars
        // when this runs.
        assertFalse("send waits for stars", send.isEnabled());
        ((RatingBar) dialog.findViewById(R.id.bt_ratingBar)).setRating(stars);
        assertTrue(send.isEnabled());
        // Clears earlier starts so the return value is only what this tap started, or null when
        // send starts nothing, as it does for three stars.
        Shadows.shadowOf(home).clearNextStartedActivities();
        send.performClick();
        idle();
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    /**
     * Builds the smallest activity entry that lets the package manager shadow report that some app
     * handles an intent. The activity name is the package name with a fixed suffix.
     */
    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    /** A later start of the app from the launcher, once the home is up and its update check done. */
    private static ActivityController<MainActivity> launch() {
        // setup() takes a fresh MainActivity through create, start, resume and visible with the
        // launcher intent, and the app counts this as a new launch.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
        MainActivity home = controller.get();
        // The splash layout turning GONE marks the home screen as ready.
        waitUntil("the home screen", () -> home.findViewById(R.id.splashLayout).getVisibility() == View.GONE);
        // Several idles let chained main-thread work finish before the caller inspects the screen,
        // such as the update check and a possible rating prompt.
        for (int i = 0; i < 5; i++) idle();
        return controller;
    }

    private static void close(ActivityController<MainActivity> controller) {
        // Tears the activity down in lifecycle order so the next launch() starts with no home
        // activity alive.
        controller.pause().stop().destroy();
        idle();
    }

    // ---- the tests ----

    @Test
    public void fiveStarsFromTheMoreTabLeadToTheStorePage() {
        MainActivity home = onboard();
        DialogFragment rating = openRatingFromTheMoreTab(home);
        assertEquals(home.getString(R.string.text_rate_title),
                ((TextView) rating.getDialog().findViewById(R.id.tv_title)).getText().toString());

        // Five stars take the store path.
        Intent store = sendStars(home, rating, 5f);
        assertNotNull("the store page", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent uses the market scheme with this app's own package id.
        assertEquals(Uri.parse("market://details?id=" + context().getPackageName()), store.getData());
        assertNull("the star dialog closed", ratingDialog(home));
        // Sending stars clears the flag that allows further prompts; the read defaults to true
        // when the flag was never written.
        assertFalse("rated: not asked again", prefs().getBoolean("show_rate_dialog_again", true));
    }

    @Test
    public void supportWritesAMailAndShareSendsTheStoreLinkAsText() {
        MainActivity home = onboard();
        click(home, R.id.tabMore);
        waitUntil("the More tab", () -> home.findViewById(R.id.cardSupport) != null);
        // Clears earlier starts so the next start read is the support mail chooser.
        Shadows.shadowOf(home).clearNextStartedActivities();

        click(home, R.id.cardSupport);
        Intent chooser = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("the mail apps to choose from", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT. The mail is a SENDTO intent with a
        // bare mailto: address, so only mail apps match, and the recipient travels in EXTRA_EMAIL.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("support@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mail body begins with the app version, the same version the About screen shows.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("App version: 2.2"));

        // The feature image is not shipped: the app is shared as text with its store link.
        click(home, R.id.cardShareApp);
        // There is no clearing here because getNextStartedActivity already took the support
        // chooser, so this start is the share chooser.
        chooser = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("the apps to share with", chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // No image stream is attached, and the text ends with the package id that the store link
        // carries.
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(context().getPackageName()));
    }

    @Test
    public void withoutAStoreAppFourStarsOpenTheWebStorePage() {
        MainActivity home = onboard();
        String packageName = context().getPackageName();
        // Only a browser is installed: the market link has no app, the web page has one.
        Shadows.shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)),
                app("web.browser"));
        // With checkActivities(true), starting an intent that no activity resolves throws
        // ActivityNotFoundException. The app therefore has to fall back from the market link to
        // the web link that the browser entry resolves.
        Shadows.shadowOf((Application) context()).checkActivities(true);

        // Four stars still take the store path.
        Intent store = sendStars(home, openRatingFromTheMoreTab(home), 4f);
        assertNotNull("the web store page", store);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName), store.getData());
    }

    @Test
    public void fewerStarsLeadToTheFeedbackMail() {
        MainActivity home = onboard();
        Intent started = sendStars(home, openRatingFromTheMoreTab(home), 3f);
        // Three stars start nothing. Instead the star dialog closes and a feedback dialog tagged
        // fragment_rate opens.
        assertNull("no store page for three stars", started);
        assertNull(ratingDialog(home));
        DialogFragment feedback = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_rate");
        assertNotNull("the feedback dialog", feedback);
        Dialog dialog = feedback.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.text_thank_feedback),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // Nothing written: the field says so and nothing is sent.
        dialog.findViewById(R.id.bt_feedbackSend).performClick();
        idle();
        // Sending an empty field sets an error on its input layout and leaves the dialog open.
        assertNotNull(((TextInputLayout) dialog.findViewById(R.id.text_input)).getError());
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        // A mail app is there: the feedback goes to it as a draft.
        Shadows.shadowOf(context().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), app("mail.app"));
        // Typed, as a keyboard does, into the field's text.
        ((EditText) dialog.findViewById(R.id.etFeedback)).getText().append("Sorting items by name would help");
        // This time the field has text, and the mail handler registered above lets the send
        // resolve.
        dialog.findViewById(R.id.bt_feedbackSend).performClick();
        idle();
        Intent mail = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull("the feedback mail", mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body holds the star count as a float, a blank line, and then the feedback; for
        // example, 3f gives "Stars: 3.0".
        assertTrue(body, body.startsWith("Stars: 3.0\n\nFeedback: Sorting items by name would help"));
        assertNull("the feedback dialog closed", home.getSupportFragmentManager().findFragmentByTag("fragment_rate"));
        // Sending feedback also counts as rated, so the app does not prompt again.
        assertFalse(prefs().getBoolean("show_rate_dialog_again", true));
    }

    @Test
    public void everyFourthLaunchAsksForStarsUntilTheUserHasRated() {
        // Onboarding is launch 1 and stores a count of 1.
        MainActivity first = onboard();                                   // launch 1
        assertNull(ratingDialog(first));
        assertEquals(1, prefs().getInt("app_launch_count", 0));
        ActivityController<MainActivity> second = launch();                // launch 2
        assertEquals(2, prefs().getInt("app_launch_count", 0));
        // Turning the phone rebuilds the screen: that is no launch.
        second.recreate();
        // A recreate is a configuration change and not a new start, so the counter must stay at 2.
        waitUntil("the home screen", () -> second.get().findViewById(R.id.splashLayout).getVisibility() == View.GONE);
        for (int i = 0; i < 5; i++) idle();
        assertEquals(2, prefs().getInt("app_launch_count", 0));
        close(second);
        // Each launch is closed before the next one, so only one home activity is alive at a time.
        close(launch());                                                   // launch 3
        assertEquals(3, prefs().getInt("app_launch_count", 0));

        ActivityController<MainActivity> fourth = launch();                // launch 4 asks
        DialogFragment rating = ratingDialog(fourth.get());
        assertNotNull("the star dialog on the fourth launch", rating);
        assertTrue(rating.getDialog().isShowing());
        // On the launch that prompts, the counter resets to 0 instead of reaching 4. Launches 5, 6
        // and 7 then count 1 to 3, and launch 8 prompts again.
        assertEquals(0, prefs().getInt("app_launch_count", -1));
        // Closed without stars: asked again three launches later.
        rating.getDialog().findViewById(R.id.ivClose).performClick();
        // Closing with the X dismisses the dialog without a rating, so prompts stay on.
        assertNull(ratingDialog(fourth.get()));
        close(fourth);

        for (int launch = 5; launch <= 7; launch++) {
            ActivityController<MainActivity> later = launch();
            assertNull("launch " + launch, ratingDialog(later.get()));
            close(later);
        }
        ActivityController<MainActivity> eighth = launch();
        rating = ratingDialog(eighth.get());
        assertNotNull("asked again on the eighth launch", rating);
        // Rating on launch 8 clears the prompt flag.
        sendStars(eighth.get(), rating, 5f);
        close(eighth);

        // Rated: never asked again.
        for (int launch = 9; launch <= 13; launch++) {
            // Launches 9 to 13 include launch 12, which would prompt if the flag still allowed it.
            ActivityController<MainActivity> later = launch();
            assertNull("launch " + launch, ratingDialog(later.get()));
            close(later);
        }
    }

    @Test
    public void theFirstSavedOrderAsksForStarsWithCongratulations() {
        MainActivity home = onboard();
        // Clicking New starts the order screen for a result, and the test answers that request
        // itself.
        click(home, R.id.btnNew);
        Intent orderScreen = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(orderScreen);
        // The order screen saved the first order (which it records) and comes back with OK.
        prefs().edit().putBoolean("first_order_created", true).commit();
        // Delivering RESULT_OK to the home screen triggers the prompt check. Because the
        // first-order flag is set, the prompt shows the congratulations message.
        Shadows.shadowOf(home).receiveResult(orderScreen, Activity.RESULT_OK, new Intent());
        DialogFragment rating = ratingDialog(home);
        assertNotNull("the star dialog after the first order", rating);
        assertEquals(home.getString(R.string.text_congrats_po),
                ((TextView) rating.getDialog().findViewById(R.id.tvMessage)).getText().toString());
        // The home screen records that the first-order prompt was shown, so later orders get the
        // plain message.
        assertTrue(prefs().getBoolean("rate_dialog_display_on_first", false));
        rating.getDialog().findViewById(R.id.ivClose).performClick();
        assertNull(ratingDialog(home));

        // Rated from the next prompt: the following saved orders do not ask again.
        click(home, R.id.btnNew);
        orderScreen = Shadows.shadowOf(home).getNextStartedActivity();
        // The user has not rated yet, so the next OK result prompts again, now with the ordinary
        // rate message.
        Shadows.shadowOf(home).receiveResult(orderScreen, Activity.RESULT_OK, new Intent());
        rating = ratingDialog(home);
        assertNotNull("asked again after the next order", rating);
        assertEquals(home.getString(R.string.text_rate_message),
                ((TextView) rating.getDialog().findViewById(R.id.tvMessage)).getText().toString());
        sendStars(home, rating, 5f);
        click(home, R.id.btnNew);
        orderScreen = Shadows.shadowOf(home).getNextStartedActivity();
        Shadows.shadowOf(home).receiveResult(orderScreen, Activity.RESULT_OK, new Intent());
        // After rating, another saved order shows no dialog.
        assertNull(ratingDialog(home));
    }
}
