/*
 * Base for the app's Robolectric tests. Each test gets the application, a public external storage
 * directory and a fresh FileProvider cache, then drives screens by starting them, clicking views,
 * tapping list items and sending raw touches. After each action the main looper is advanced by a
 * fixed time, so posted and delayed work has run before the test checks anything. folder is the
 * DCIM subfolder named after the app, where tests look for saved images.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

/** Runs the app's screens under Robolectric as a device would, with DCIM on external storage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    protected Application app;
    protected File folder;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        // Points the public external storage directory at the external storage root, so DCIM
        // resolves under it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps the storage roots of the first test of this JVM; each test has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The folder is only named here; nothing in this setup creates it.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getString(R.string.app_name));
    }

    protected static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task due within that time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible, so its views are laid out before the idle.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(50);
        return activity;
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(50);
    }

    /** Taps the item at that position of a list or strip. */
    protected static void tapItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolls first because findViewHolderForAdapterPosition returns null for an item that is
        // not laid out, and the click below would then throw.
        list.scrollToPosition(position);
        idle(50);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(50);
    }

    protected Intent nextStarted() {
        // Pops the next intent passed to startActivity on the application, or null when none is
        // left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets an app with that package answer intents for it, as if it were installed. */
    protected void install(Intent intent, String packageName) {
        // A minimal ResolveInfo: only the package and a made-up activity name are filled in.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** A photo whose left half is red and right half blue. */
    protected File photo() throws IOException {
        // 40 by 30 pixels: columns 0 to 19 stay red and 20 to 39 are set to blue, so a mirror
        // swaps the colours at x = 0 and x = 39.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels are exactly red and blue; the quality argument
            // has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A touch with one pointer per x, y pair; the last pointer is the one that went down or up. */
    protected static boolean touch(View view, int action, float... xy) {
        // Each x, y pair is one pointer whose id equals its index; an odd trailing value is
        // ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // Pointer down and up carry the index of the changing pointer in the action bits. With
            // two pairs, index 1 is shifted into place, giving ACTION_POINTER_DOWN | 1 <<
            // ACTION_POINTER_INDEX_SHIFT.
            action |= (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. Meta state, buttons, device, edge flags, source
        // and flags are zero, and both precisions are 1.
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        // dispatchTouchEvent goes through the view's normal routing, so a ViewGroup passes the
        // touch to its children as a real tap would. The return value says whether anything
        // consumed it.
        boolean handled = view.dispatchTouchEvent(event);
        event.recycle();
        return handled;
    }

    /** One finger down, a move on the way and up at the end. */
    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // The midpoint move makes the drag two steps, so code that measures from the down is
        // exercised on a move that is not the first.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }
}
