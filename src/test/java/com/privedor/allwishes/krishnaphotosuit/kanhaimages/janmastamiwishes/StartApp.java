/*
 * Starts the manifest's launcher activity under Robolectric, then moves the main looper 2.5 s
 * ahead so that any start the splash has delayed that long can fire. Robolectric records started
 * intents instead of launching them, so the second screen is built by hand from the recorded
 * intent. Its text is then collected from the view tree and its decor view is drawn into a bitmap.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a launcher would (the host's part, not a test): opens the manifest's launcher
 * activity, lets the splash's 2.5 s pass, prints the screen that then shows with the words on its
 * controls, and writes a screenshot of it to target/start-screen.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A manifest with no launcher activity gives null here, and the next line then fails with
        // a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name from the intent, so the test follows whatever the manifest
        // declares; setup() takes the activity through create, start, resume and making it
        // visible.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        // The recorded intent is consumed here, so a second call would return the next one or
        // null.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the main-thread work posted while the second activity was being set up, before its
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        StringBuilder words = new StringBuilder();
        collectWords(root, words);
        System.out.println("Controls:" + words);

        // Width and height come from the layout done during setup; a zero size makes createBitmap
        // throw. The xhdpi qualifier gives 2 px per dp.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The relative path resolves against the working directory, so the target folder must
        // already exist or opening the stream fails.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /**
     * Walks the tree depth first in child order. Buttons and EditTexts are TextViews too, so their
     * labels are included, while image-only views add nothing. isShown also checks every ancestor,
     * so text inside a hidden group is skipped.
     */
    private static void collectWords(View view, StringBuilder words) {
        if (view instanceof TextView && view.isShown()) {
            words.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWords(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
