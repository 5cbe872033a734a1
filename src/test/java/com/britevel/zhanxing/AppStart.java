package com.britevel.zhanxing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start: launches MainActivity as Android would, on this machine's host (Robolectric), with the
 * fortune stand-in reached through the JVM's HTTP proxy setting and every track known to the media host.
 * mvn -q test -Dtest=AppStart [-Dtaps=btn2,main_btn2,analysis_iv,analysisphoneFrag_gv#2]
 * A screen with no place in MainActivity is shown on its own with -Dfragment=com.example.zhanxing.Fragment_home
 * (the fortunes it shows are saved first, as the stand-in answers them today).
 * Each tap names a view id (name#i taps item i of a list or grid) in the dialog or screen on top.
 * Writes target/screen.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        // This must run before any activity is built: it registers the track info and sends HTTP
        // to the local fortune server.
        HttpServer server = Host.setUp();
        String fragment = System.getProperty("fragment");
        Activity activity;
        if (fragment == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        } else {
            // The date is yyyy-MM-dd, as the fortune query takes it. It is saved before the screen
            // is created so the screen finds it.
            Host.saveFortunes(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            activity = Host.show((androidx.fragment.app.Fragment) Class.forName(fragment).getConstructor().newInstance());
        }
        // An empty or missing taps property splits to one empty string, which the check below
        // skips.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dismissed dialog stays the latest one, so taps go to it only while it is showing.
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            // For name#i, parts[0] is the id name and parts[1] is the item index.
            String[] parts = tap.split("#");
            View view = root.findViewById(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()));
            if (parts.length > 1) {
                AdapterView<?> list = (AdapterView<?>) view;
                int i = Integer.parseInt(parts[1]);
                // getView builds a fresh row for the item. Its position also serves as its id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            } else {
                view.performClick();
            }
            // Runs the work the click posted before looking for a started activity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The next activity gets the started intent, and later taps look in it.
                // getNextStartedActivity consumes the intent, so each intent is followed once.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // 50 × 20 ms is about 1 s of real time. This lets worker threads finish and their posted
        // results run.
        for (int i = 0; i < 50; i++) { // what other threads fetch comes in, as a second passes on a device
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName() + (screen == activity.getWindow().getDecorView() ? "" : " + dialog"));
        printTexts(screen);
        // Ends any pressed-state animations so the capture shows views at rest.
        screen.jumpDrawablesToCurrentState();
        // The size comes from the laid-out decor view. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create target/, so the directory must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop(0);
    }

    private static void printTexts(View view) {
        // isShown is false if this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
