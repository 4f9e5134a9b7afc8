/*
 * Robolectric tests use these helpers to drive the real screens. Activities are built from
 * intents, the main looper is idled so posted work runs, and waitUntil polls while background
 * threads finish. A test opens a screen, acts on it, moves to the screens it starts and hands
 * results back. View trees are turned into strings for assertions and failure messages, and
 * forgetApp clears shared statics between tests.
 */
package com.galvenix.purchaseorderapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.ui.home.MainActivity;
import com.galvenix.purchaseorderapp.ui.onboard.OnBoardActivity;
import com.galvenix.purchaseorderapp.ui.po.customize.templates.SelectTemplateIntroActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import com.android.billingclient.api.StandInBillingStore;

import unnamed.AppDatabase;
import unnamed.BusinessManager;
import unnamed.DatabaseHolder;
import unnamed.EncryptedSettings;

/** Drives the app as a user would: starts screens from intents, waits for background work. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Returns the Application Robolectric made for the current test; every helper below reaches
     * resources and storage through it.
     */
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
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist when this returns.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling then runs what those callbacks posted to the main looper.
        idle();
        return activity;
    }

    /** Starts the activity the given one asked the system to start last (waiting for it), checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // The start may come from background work, so it is polled for. Peeking leaves the intent
        // in place for the take below.
        waitUntil("a screen started from " + from.getClass().getSimpleName(),
                () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        // Taking the intent removes it, so a later follow from the same screen sees the next one.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        // An implicit intent has no component, and this line then throws NullPointerException, so
        // follow suits explicit starts only.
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
            // Ten rounds of idling plus a 20 ms sleep give background threads about 200 ms. What
            // they post back to the main thread runs before any static below is cleared.
            for (int i = 0; i < 10; i++) {
                idle();
                Thread.sleep(20);
            }
            StandInBillingStore.reset();
            EncryptedSettings.instance = null;
            // Closing and clearing happen under the holder's monitor, so code locking it never
            // sees a closed database still set.
            synchronized (DatabaseHolder.INSTANCE) {
                if (DatabaseHolder.INSTANCE.database != null) DatabaseHolder.INSTANCE.database.close();
                DatabaseHolder.INSTANCE.database = null;
            }
            // The androidx factory keeps its single instance in this private field. Nulling it
            // makes the next getInstance build one for the next test's Application.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // FileProvider caches its path setup per authority in sCache; clearing it makes each
            // provider read its paths again.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            synchronized (roots.get(null)) {
                ((Map<?, ?>) roots.get(null)).clear();
            }
        } catch (InterruptedException | ReflectiveOperationException e) {
            // An interrupted sleep, or a field a library no longer has, fails the test rather than
            // leaving this test's state behind.
            throw new AssertionError(e);
        }
    }

    /** Runs what is queued on the main thread. */
    public static void idle() {
        // Runs only tasks already due. Delayed posts wait until the looper's clock reaches them.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main thread and background work run until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is checked after the condition, so a condition that turns true in the last
        // round still passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first applies what background threads posted back before the check. With 20
            // ms sleeps, the 10 s limit allows about 500 rounds.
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
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test.
        assertTrue(view.performClick());
        idle();
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** A fresh install's first start up to the first template: the launcher, the four onboarding pages. */
    public static SelectTemplateIntroActivity firstTemplate() {
        MainActivity launcher = start(MainActivity.class, launcherIntent());
        OnBoardActivity onboarding = follow(launcher, OnBoardActivity.class);
        // Continue is pressed once per page, four times in all. After that, onboarding must start
        // the template screen.
        for (int page = 0; page < 4; page++) click(onboarding, R.id.btnContinue);
        SelectTemplateIntroActivity firstTemplate = follow(onboarding, SelectTemplateIntroActivity.class);
        // A click listener on Select signals that the template screen is ready; clicking earlier
        // would fail inside click.
        waitUntil("the templates", () -> firstTemplate.findViewById(R.id.btnSelectTemplate).hasOnClickListeners());
        return firstTemplate;
    }

    /** A fresh install's first start: {@link #firstTemplate()}, Select, then the home screen, which it returns. */
    public static MainActivity onboard() {
        SelectTemplateIntroActivity firstTemplate = firstTemplate();
        click(firstTemplate, R.id.btnSelectTemplate);
        waitUntil("the home screen to be started", () -> Shadows.shadowOf(firstTemplate).peekNextStartedActivity() != null);
        MainActivity home = follow(firstTemplate, MainActivity.class);
        // Home counts as loaded only when the splash layout is GONE; INVISIBLE keeps waiting.
        waitUntil("the home screen", () -> home.findViewById(R.id.splashLayout).getVisibility() == View.GONE);
        return home;
    }

    /** Runs a storage call off the main thread (as the app does) and returns its value. */
    public static <T> T stored(java.util.concurrent.Callable<T> call) {
        // A new single thread per call keeps the call off the main thread. shutdown in finally
        // lets that thread end whether the call returned or threw.
        java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return pool.submit(call).get();
        } catch (Exception e) {
            // A failure inside the call arrives as the cause of an ExecutionException. Any failure
            // ends the test with an AssertionError.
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
        // Only TextViews with an id are listed, EditTexts included, as entry name, equals sign and
        // text. For example, a view named qty showing 3 adds "qty=3; ".
        if (view instanceof android.widget.TextView && view.getId() != View.NO_ID) {
            out.append(view.getResources().getResourceEntryName(view.getId())).append('=')
                    .append(((android.widget.TextView) view).getText()).append("; ");
        }
        // Children are visited depth first in index order, so the output follows the view tree.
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
            // Only the time-out is replaced, by a message naming the id, the wanted text and every
            // text on screen.
            throw new AssertionError(activity.getResources().getResourceEntryName(id) + " expected " + expected + " on " + screen(activity));
        }
    }

    /** Types text into the field id of activity. */
    public static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), field);
        // Focus comes first, as with a user's tap, so focus-dependent listeners run before the
        // text changes.
        field.requestFocus();
        // setText fires the field's TextWatchers once with the whole text, not per keystroke.
        field.setText(text);
        idle();
    }

    public static void type(Dialog dialog, int id, String text) {
        EditText field = dialog.findViewById(id);
        assertNotNull("no field in dialog", field);
        field.setText(text);
        idle();
    }

    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        // A null text reads as the empty string.
        return view.getText() == null ? "" : view.getText().toString();
    }

    /** Taps the toolbar action id (the options menu the screen added). */
    public static void menu(Activity activity, int id) {
        // Idling first lets the options menu be built before the item is looked up.
        idle();
        // clickMenuItem returns false when no item has the id or nothing handled it.
        assertTrue("menu item not handled", Shadows.shadowOf(activity).clickMenuItem(id));
        idle();
    }

    /** The intent from asked the system to start last, without taking it. */
    public static Intent started(Activity from) {
        // Peeking leaves the intent queued, so a later follow can still take it.
        Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /**
     * Hands the result that finished screen set to from, which started it for a result with the
     * Intent started (as the system does when the finished screen goes away); returns the result's
     * data. The request is the one that start made, found by the Intent itself: the host's
     * receiveResult matches by the Intent's filter, so another open request for the same screen
     * would take the result.
     */
    public static Intent returnResult(Activity from, Intent started, Activity finished) {
        ShadowActivity shadow = Shadows.shadowOf(finished);
        // A result is read only from a screen that has called finish.
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        Intent data = shadow.getResultIntent();
        // Robolectric keeps each start-for-result record in a private field of its instrumentation
        // shadow, which is read here by reflection.
        List<ShadowActivity.IntentForResult> requests = ReflectionHelpers.getField(
                Shadow.extract(ShadowInstrumentation.getInstrumentation()), "startedActivitiesForResults");
        // Records are matched by identity, not equals, so only the request made with this exact
        // Intent object counts.
        ShadowActivity.IntentForResult request = requests.stream().filter(r -> r.intent == started).findFirst().orElse(null);
        assertNotNull("no request made with this Intent", request);
        // A null target delivers to the activity itself, with the request's code and the finished
        // screen's result code and data.
        Shadows.shadowOf(from).internalCallDispatchActivityResult(null, request.requestCode, shadow.getResultCode(), data);
        idle();
        return data;
    }

    /** The dialog shown last, still showing (waits for one to show). */
    public static Dialog dialog() {
        // A dialog that was shown and then dismissed keeps the poll going until a showing one is
        // the latest.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The row at position of list, laid out as on a phone screen. */
    public static View row(RecyclerView list, int position) {
        idle();
        // The width is exactly 1080 px and the height at most 4000 px; only rows that fit in that
        // height get laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder is null for a position not laid out, such as one beyond the 4000 px or past
        // the end.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The texts a row shows, one per line. */
    public static String rowText(RecyclerView list, int position) {
        return shownText(row(list, position));
    }

    /** The texts view shows (itself and the views in it), one per line. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // INVISIBLE and GONE views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditTexts are left out and empty texts add nothing, so a row showing Pens and 2 gives
        // those two texts, each followed by a newline.
        if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence shown = ((TextView) view).getText();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The text of a view in every row of the list, each row bound as the list binds it on screen. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder per position, bound outside layout, reaches rows the screen would
            // have scrolled away. The list is passed as parent for layout params.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView view = holder.itemView.findViewById(id);
            // A row without the view adds an empty string, so there is one entry per item; no
            // adapter means an empty list.
            texts.add(view == null ? "" : view.getText().toString());
        }
        return texts;
    }

    /** Picks an entry of a dropdown as a tap on it does: the text, then the item-click listener. */
    public static void choose(AutoCompleteTextView dropdown, int position) {
        ListAdapter adapter = dropdown.getAdapter();
        // Passing false keeps the dropdown from filtering and opening its list on the new text.
        dropdown.setText(String.valueOf(adapter.getItem(position)), false);
        AdapterView.OnItemClickListener listener = dropdown.getOnItemClickListener();
        // Parent and view are null and the id equals the position, so this suits listeners that
        // read only the position; an unset listener throws NullPointerException.
        listener.onItemClick(null, null, position, position);
        idle();
    }

    /** The business the app works on now, as the screens load it. */
    public static Business business() {
        // runBlocking drives the suspending load to its end on the worker thread of stored, off
        // the main thread.
        return stored(() -> kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BusinessManager.loadValue(new BusinessManager((android.app.Application) context()), continuation)));
    }

    public static String symbol() {
        // The business is reloaded on each call, so a currency change made earlier in the test
        // shows up.
        return business().getCurrencyInfo().getCurrencySymbol();
    }

    /** Another app's provider that the app only queries (contacts, picked files): the rest does nothing. */
    public abstract static class QueryOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider started.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns no uri, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
