package com.galvenix.purchaseorderapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import com.android.billingclient.api.StandInBillingStore;

import unnamed.AppDatabase;
import unnamed.DatabaseHolder;
import unnamed.EncryptedSettings;

/** Drives the app as a user would: starts screens from intents, waits for background work. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The app's settings file. */
    public static SharedPreferences prefs() {
        return context().getSharedPreferences("purchase_order_prefs", Context.MODE_PRIVATE);
    }

    public static AppDatabase database() {
        return AppDatabase.getInstance(context());
    }

    /** Starts an activity from an intent, as the system would, and lets its first work run. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity the given one asked the system to start last (waiting for it), checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitUntil("a screen started from " + from.getClass().getSimpleName(),
                () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return start(expected, next);
    }

    /**
     * Run after each test of a class with several: the test's background work (storage, billing)
     * ends, then what the app and its libraries keep in statics goes (the settings instance, the
     * database, androidx's view-model factory, FileProvider's folders, the billing stand-in's store),
     * so that the next test's Application, made before its {@code @Before}, builds its own.
     */
    public static void forgetApp() {
        try {
            for (int i = 0; i < 10; i++) {
                idle();
                Thread.sleep(20);
            }
            StandInBillingStore.reset();
            EncryptedSettings.instance = null;
            synchronized (DatabaseHolder.INSTANCE) {
                if (DatabaseHolder.INSTANCE.database != null) DatabaseHolder.INSTANCE.database.close();
                DatabaseHolder.INSTANCE.database = null;
            }
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            synchronized (roots.get(null)) {
                ((Map<?, ?>) roots.get(null)).clear();
            }
        } catch (InterruptedException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main thread and background work run until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        assertTrue(view.performClick());
        idle();
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * A fresh install's first start: the launcher, the four onboarding pages, the first template,
     * then the home screen, which it returns.
     */
    public static MainActivity onboard() {
        MainActivity launcher = start(MainActivity.class, launcherIntent());
        OnBoardActivity onboarding = follow(launcher, OnBoardActivity.class);
        for (int page = 0; page < 4; page++) click(onboarding, R.id.btnContinue);
        SelectTemplateIntroActivity firstTemplate = follow(onboarding, SelectTemplateIntroActivity.class);
        waitUntil("the templates", () -> firstTemplate.findViewById(R.id.btnSelectTemplate).hasOnClickListeners());
        click(firstTemplate, R.id.btnSelectTemplate);
        waitUntil("the home screen to be started", () -> Shadows.shadowOf(firstTemplate).peekNextStartedActivity() != null);
        MainActivity home = follow(firstTemplate, MainActivity.class);
        waitUntil("the home screen", () -> home.findViewById(R.id.splashLayout).getVisibility() == View.GONE);
        return home;
    }

    /** Runs a storage call off the main thread (as the app does) and returns its value. */
    public static <T> T stored(java.util.concurrent.Callable<T> call) {
        java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return pool.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            pool.shutdown();
        }
    }

    /** Every text on the activity's screen by view id, for failure messages. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void dump(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView && view.getId() != View.NO_ID) {
            out.append(view.getResources().getResourceEntryName(view.getId())).append('=')
                    .append(((android.widget.TextView) view).getText()).append("; ");
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out);
        }
    }

    /** Waits for the text of a view; on time-out reports the screen. */
    public static void waitText(Activity activity, int id, String expected) {
        try {
            waitUntil(activity.getResources().getResourceEntryName(id),
                    () -> ((android.widget.TextView) activity.findViewById(id)).getText().toString().equals(expected));
        } catch (AssertionError e) {
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " expected " + expected + " on " + screen(activity));
        }
    }
}
