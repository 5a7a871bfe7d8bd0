/*
 * Drives the splash screen and the first screen under Robolectric, checking timed navigation,
 * storage-permission gating of the start button, and the outbound link buttons. Each test builds
 * its activity through the AppTest helpers start, click and idle. It then reads the launched
 * intents one at a time with nextStarted, so assertions must follow the order in which the
 * activity starts them. Permission results are delivered by calling onRequestPermissionsResult
 * directly, with the shadow application's granted set updated first to match.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_FirstActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_MainActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

public class FirstScreensTest extends AppTest {
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Test
    public void splashOpensFirstScreenAfterTwoAndAHalfSeconds() {
        Kanudo_SplashScreenActivity splash = Robolectric.buildActivity(Kanudo_SplashScreenActivity.class).setup().get();
        // 2400 ms is just short of the delay; the next 100 ms brings the total to 2500. The pair
        // pins the launch to fall between these two points.
        idle(2400);
        assertNull(nextStarted());
        idle(100);
        assertEquals(Kanudo_FirstActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOpensMainMenuOnlyWithBothStoragePermissions() {
        Kanudo_FirstActivity first = start(Kanudo_FirstActivity.class);
        // Creating the screen already requests the activity's permission_list with code 100,
        // before any click.
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(first.permission_list), Arrays.asList(request.requestedPermissions));

        click(first, R.id.bStart);
        request = shadowOf(first).getLastRequestedPermission();
        assertEquals(14, request.requestCode);
        // Drops anything started so far, so the null checks below test only what the result
        // callback launches.
        shadowOf(app).clearNextStartedActivities();
        // Refused: nothing opens.
        first.onRequestPermissionsResult(14, request.requestedPermissions, new int[]{-1, -1});
        assertNull(nextStarted());
        // Only one granted: still nothing.
        shadowOf(app).grantPermissions(READ);
        first.onRequestPermissionsResult(14, request.requestedPermissions, new int[]{0, -1});
        assertNull(nextStarted());

        shadowOf(app).grantPermissions(WRITE);
        first.onRequestPermissionsResult(14, request.requestedPermissions, new int[]{0, 0});
        assertEquals(Kanudo_MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstScreenAsksNothingWhenAllIsGranted() {
        // INTERNET is granted too; with all three already held, the screen makes no request at
        // all.
        shadowOf(app).grantPermissions("android.permission.INTERNET", READ, WRITE);
        Kanudo_FirstActivity first = start(Kanudo_FirstActivity.class);
        assertNull(shadowOf(first).getLastRequestedPermission());
    }

    @Test
    public void linksOpenStoreShareAndPolicy() {
        String pkg = app.getPackageName();
        Kanudo_FirstActivity first = start(Kanudo_FirstActivity.class);

        click(first, R.id.bMore);
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Apps", more.getDataString());

        click(first, R.id.brate);
        assertEquals("market://details?id=" + pkg, nextStarted().getDataString());

        click(first, R.id.bshare);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + pkg + "\n", share.getStringExtra(Intent.EXTRA_TEXT));

        click(first, R.id.bpolicy);
        // Compared as a Uri through getData rather than as a data string.
        assertEquals(Uri.parse("https://privacy-policy.example"), nextStarted().getData());

        // Without a store app, rating falls back to the store's web page.
        String web = "http://play.google.com/store/apps/details?id=" + pkg;
        install(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), "browser");
        // From here on, starting an intent that no installed activity resolves throws. Only the
        // http page is installed, so the market: intent fails and the rate button has to take its
        // other path.
        shadowOf(app).checkActivities(true);
        click(first, R.id.brate);
        assertEquals(web, nextStarted().getDataString());
    }
}
