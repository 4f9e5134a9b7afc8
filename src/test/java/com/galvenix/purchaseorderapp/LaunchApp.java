/*
 * Runs the app's launch path under Robolectric and reports what it shows. main runs the single
 * test through JUnitCore and turns the outcome into the exit code. launch finds the launcher
 * activity, starts it and follows each activity it starts, then draws the topmost screen into a
 * PNG. printTexts walks that screen's views and prints their text. Each activity must be set up
 * and the main looper idled before its next started activity is read.
 */
package com.galvenix.purchaseorderapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as a launcher would: the manifest's Application, then the
 * activity with MAIN/LAUNCHER. Writes a PNG of the screen it shows (target/screen.png) and prints
 * the screen's visible texts. README: "Start the app".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static void main(String[] args) {
        // Running the class through JUnitCore makes its @RunWith runner apply, so the test runs
        // inside Robolectric.
        Result result = new JUnitCore().run(LaunchApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 0 only when the test passed and 1 on any failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
        // Takes the first match. With no MAIN/LAUNCHER activity in the package, the list is empty
        // and get(0) throws, failing the test.
        String name = launchers.get(0).activityInfo.name;
        intent.setClassName(context, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        System.out.println("Application: " + context.getClass().getName());
        System.out.println("Launcher: " + name);

        Activity launched = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Idling runs posted work, so any activity it starts is recorded before it is read.
        ShadowLooper.idleMainLooper();
        // The launcher activity may hand over to another screen (first run): show the one on top.
        Intent next = org.robolectric.Shadows.shadowOf(launched).getNextStartedActivity();
        Activity shown = launched;
        // Follows started activities until one starts nothing, or starts one by action alone with
        // no component.
        while (next != null && next.getComponent() != null) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper();
            next = org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity();
        }
        System.out.println("Screen: " + shown.getClass().getName());

        View root = shown.getWindow().getDecorView();
        // Measuring and laying out at exactly 1080 by 1920 gives the decor view the bitmap's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Transparent parts of the screen come out white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream throws if target does not
        // exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        System.out.println("Visible texts:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
