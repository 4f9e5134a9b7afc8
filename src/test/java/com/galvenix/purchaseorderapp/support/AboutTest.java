/*
 * Drives the app from a finished onboarding to the More tab and opens the About screen, checking
 * its toolbar title and version text. It then follows the terms link and the privacy link, which
 * both open the same web-page activity, and checks the page each one loads. Each screen is reached
 * by a click followed by taking the started activity, so the steps must run in order.
 */
package com.galvenix.purchaseorderapp.support;

import static com.galvenix.purchaseorderapp.AppTestSupport.onboard;
import static com.galvenix.purchaseorderapp.AppTestSupport.click;
import static com.galvenix.purchaseorderapp.AppTestSupport.follow;
import static com.galvenix.purchaseorderapp.AppTestSupport.idle;
import static com.galvenix.purchaseorderapp.AppTestSupport.launcherIntent;
import static com.galvenix.purchaseorderapp.AppTestSupport.start;
import static com.galvenix.purchaseorderapp.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseorderapp.ui.support.AboutActivity;
import com.galvenix.purchaseorderapp.ui.support.TermsPolicyActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The About screen with the version, and the terms and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Reads the title of the toolbar included in a screen's layout. String.valueOf turns a null
     * title into the text "null", so a missing title fails the equality check instead of throwing.
     */
    private static String title(android.app.Activity screen) {
        MaterialToolbar toolbar = screen.findViewById(R.id.includeToolbar);
        return String.valueOf(toolbar.getTitle());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheTermsAndThePrivacyPolicy() {
        MainActivity home = onboard();
        click(home, R.id.tabMore);
        // The About card is looked up only once it exists in the More tab's view tree; clicking
        // earlier would find nothing to click.
        waitUntil("the More tab", () -> home.findViewById(R.id.cardAboutUs) != null);
        click(home, R.id.cardAboutUs);
        AboutActivity about = follow(home, AboutActivity.class);
        assertEquals(about.getString(R.string.text_about_us), title(about));
        assertEquals("Version 2.2", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());

        click(about, R.id.tvTerms);
        TermsPolicyActivity terms = follow(about, TermsPolicyActivity.class);
        WebView page = terms.findViewById(R.id.webViewTerms);
        assertEquals("https://www.vendor.example/purchaseordermaker/terms.html", Shadows.shadowOf(page).getLastLoadedUrl());
        assertEquals(terms.getString(R.string.text_terms_of_service), title(terms));
        // The terms page is loaded with the web view's cache turned off.
        assertEquals(WebSettings.LOAD_NO_CACHE, page.getSettings().getCacheMode());

        click(about, R.id.tvPolicy);
        // Runs pending main-thread work before the second start from the same About screen is
        // followed.
        idle();
        // The privacy page reuses TermsPolicyActivity and its web view; only the loaded address
        // and the title differ.
        TermsPolicyActivity policy = follow(about, TermsPolicyActivity.class);
        assertEquals("https://www.vendor.example/purchaseordermaker/privacypolicy.html",
                Shadows.shadowOf((WebView) policy.findViewById(R.id.webViewTerms)).getLastLoadedUrl());
        assertEquals(policy.getString(R.string.text_privacy_policy), title(policy));
    }
}
