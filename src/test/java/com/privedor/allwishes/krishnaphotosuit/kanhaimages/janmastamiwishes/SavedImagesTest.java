/*
 * Covers the image viewer reached after a save, the creations list, and the screen that shares or
 * deletes one creation. Test files are written into the shared folder by saved and then passed to
 * each screen as a path extra, so every test sets up the file system before starting the activity.
 * Share checks go through assertSharesFile, which requires a content Uri from the app's provider
 * with a read grant. sharedFile adds the chooser wrapper that the plain share buttons use, while
 * the three app-specific buttons send directly to a package.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ImgShareAndDeleteActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_MyCreationActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ShowImgActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The viewer after a save, my creations, and the share/delete screen. */
public class SavedImagesTest extends AppTest {

    /**
     * Creates folder when absent and writes a 20 by 20 PNG under the given name. The bytes are PNG
     * even when the name ends in .jpg, and BitmapFactory decodes by content, not by extension.
     */
    private File saved(String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The chooser's target, checked to share the file as a readable content Uri. */
    private Intent sharedFile(Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertSharesFile(send, file);
        return send;
    }

    /**
     * The Uri is tied to the file only by its path ending in the file name. The read-grant flag
     * must be set so the receiving app can open the Uri.
     */
    private void assertSharesFile(Intent send, File file) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(file.getName()));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void viewerShowsAndSharesTheSavedImage() throws IOException {
        File file = saved("IMG_01012026101010.jpg");
        Kanudo_ShowImgActivity viewer = start(Kanudo_ShowImgActivity.class, new Intent(app, Kanudo_ShowImgActivity.class).putExtra("img", file.getPath()));
        assertNotNull(((ImageView) viewer.findViewById(R.id.img_)).getDrawable());

        click(viewer, R.id.bShare);
        sharedFile(nextStarted(), file);

        // Parallel arrays: button i must send straight to packages[i], with no chooser, and show
        // missing[i] when that package cannot be started.
        int[] buttons = {R.id.bShareWp, R.id.instagram, R.id.facebook};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        String[] missing = {"Whatsapp have not been installed.", "Instagram have not been installed.", "Facebook have not been installed."};
        for (int i = 0; i < 3; i++) {
            click(viewer, buttons[i]);
            Intent send = nextStarted();
            assertEquals(packages[i], send.getPackage());
            assertSharesFile(send, file);
        }
        // With resolution checking on, none of the three packages has an installed activity. Each
        // start therefore fails, and the screen has to show its toast and stay open.
        org.robolectric.Shadows.shadowOf(app).checkActivities(true);
        for (int i = 0; i < 3; i++) {
            click(viewer, buttons[i]);
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void creationsListSavedImagesNewestFirstAndOpenTheTappedOne() throws IOException {
        Kanudo_MyCreationActivity creations = start(Kanudo_MyCreationActivity.class);
        // With an empty folder the placeholder text shows and the list has no rows.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.textView).getVisibility());
        assertEquals(0, ((RecyclerView) creations.findViewById(R.id.rimge)).getAdapter().getItemCount());

        saved("IMG_01012026101010.jpg");
        saved("IMG_02012026101010.jpg");
        // notes.png lacks IMG_ in its name, so it must be left out; three files give two rows.
        saved("notes.png");
        // Started again so the list is read after the files exist.
        creations = start(Kanudo_MyCreationActivity.class);
        List<String> expected = new ArrayList<>();
        // Expected order is listFiles order filtered on IMG_ in the path, then reversed, and it
        // must match the activity's myList exactly.
        for (File file : folder.listFiles()) {
            if (file.getPath().contains("IMG_")) {
                expected.add(file.getPath());
            }
        }
        Collections.reverse(expected);
        assertEquals(expected, creations.myList);
        assertEquals(View.GONE, creations.findViewById(R.id.textView).getVisibility());
        assertEquals(2, ((RecyclerView) creations.findViewById(R.id.rimge)).getAdapter().getItemCount());

        // Row 1 in that reversed order opens the share/delete screen with its path under key.
        tapItem(creations, R.id.rimge, 1);
        Intent open = nextStarted();
        assertEquals(Kanudo_ImgShareAndDeleteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(expected.get(1), open.getStringExtra("key"));
    }

    @Test
    public void shareAndDeleteScreenSharesAndDeletesOnlyOnYes() throws IOException {
        File file = saved("IMG_01012026101010.jpg");
        Kanudo_ImgShareAndDeleteActivity screen = start(Kanudo_ImgShareAndDeleteActivity.class, new Intent(app, Kanudo_ImgShareAndDeleteActivity.class).putExtra("key", file.getPath()));
        assertNotNull(((ImageView) screen.findViewById(R.id.img)).getDrawable());
        click(screen, R.id.bShare1);
        sharedFile(nextStarted(), file);

        click(screen, R.id.bDelete);
        // Delete asks first through an AlertDialog, read back as the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button must leave the file on disk and the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles briefly so any work posted by the button click runs before the checks.
        idle(50);
        assertTrue(file.exists());
        assertFalse(screen.isFinishing());

        click(screen, R.id.bDelete);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Only the positive button, labelled yes, deletes the file, shows the toast and finishes
        // the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        assertFalse(file.exists());
        assertEquals("Image this delete", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
