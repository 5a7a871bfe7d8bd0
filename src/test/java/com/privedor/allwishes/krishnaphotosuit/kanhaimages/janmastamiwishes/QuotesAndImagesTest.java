/*
 * Exercises the quotes list and pager and the image grid and full-screen preview, checking that
 * tapped positions carry through intents. It also checks that the item on show is the one copied,
 * shared, saved or set. Lists are driven with tapItem on the RecyclerView and the index is read
 * back from the next started intent; the pager screens are then opened directly with that same
 * extra. The preview test compares pixels of the decoded drawable resource with the wallpaper, the
 * shared file and the saved file. It runs set, share and save in that order because saving
 * finishes the screen.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ImageActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_QuotesActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_QuotesShowActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ShowImgActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_WallpaperPreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class QuotesAndImagesTest extends AppTest {

    @Test
    public void quotesListOpensTheTappedQuote() {
        Kanudo_QuotesActivity quotes = start(Kanudo_QuotesActivity.class);
        // The adapter holds one row per entry of the activity's quotes array.
        assertEquals(quotes.quotes.length, ((RecyclerView) quotes.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        tapItem(quotes, R.id.recyclerview, 4);
        Intent open = nextStarted();
        assertEquals(Kanudo_QuotesShowActivity.class.getName(), open.getComponent().getClassName());
        // The tapped position, 4, is passed unchanged under key.
        assertEquals(4, open.getIntExtra("key", -1));
    }

    @Test
    public void quotePagerCopiesAndSharesTheShownQuote() {
        Kanudo_QuotesShowActivity pager = start(Kanudo_QuotesShowActivity.class, new Intent(app, Kanudo_QuotesShowActivity.class).putExtra("key", 4));
        ViewPager viewPager = pager.findViewById(R.id.viewPagerMain);
        // Opening the pager with key 4 selects page 4.
        assertEquals(4, viewPager.getCurrentItem());

        click(pager, R.id.btncopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is quotes[4], the page on show, read back from the clipboard service.
        assertEquals(pager.quotes[4], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());

        // Moving to page 6 before sharing checks that share follows the current page, not the
        // starting key.
        viewPager.setCurrentItem(6);
        click(pager, R.id.btnshare);
        // The activity starts a chooser; the text/plain send intent sits inside its EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(pager.quotes[6], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void imagesGridOpensThePreviewAtTheTappedImage() {
        Kanudo_ImageActivity images = start(Kanudo_ImageActivity.class);
        assertEquals(images.imgId.length, ((RecyclerView) images.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        tapItem(images, R.id.recyclerview, 7);
        Intent open = nextStarted();
        assertEquals(Kanudo_WallpaperPreviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("pos1", -1));
    }

    @Test
    public void previewSavesSharesAndSetsTheShownImage() {
        Intent intent = new Intent(app, Kanudo_WallpaperPreviewActivity.class).putExtra("pos1", 7);
        Kanudo_WallpaperPreviewActivity preview = start(Kanudo_WallpaperPreviewActivity.class, intent);
        assertEquals(7, ((ViewPager) preview.findViewById(R.id.viewPagerMain)).getCurrentItem());
        // Reference bitmap decoded from the same resource id; sameAs below compares dimensions and
        // pixels.
        Bitmap shown = BitmapFactory.decodeResource(app.getResources(), preview.imgList[7]);

        click(preview, R.id.bSetWallpaper);
        // The shadow wallpaper manager keeps the bitmap that was set for the system flag.
        assertTrue(shown.sameAs(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertEquals("Successfully Set Wallpaper", ShadowToast.getTextOfLatestToast());

        click(preview, R.id.bShare);
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream Uri points at the app's own provider authority, the package name plus
        // .provider.
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        // Sharing writes the shown image to preview.file and leaves the screen open.
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(preview.file.getPath())));
        assertFalse(preview.isFinishing());

        // Saving writes into folder as IMG_ followed by 14 digits and .jpg, opens the viewer with
        // that path under img, and finishes the preview.
        click(preview, R.id.bSaveImg);
        Intent viewer = nextStarted();
        assertEquals(Kanudo_ShowImgActivity.class.getName(), viewer.getComponent().getClassName());
        File saved = new File(viewer.getStringExtra("img"));
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().matches("IMG_\\d{14}\\.jpg"));
        assertTrue(shown.sameAs(BitmapFactory.decodeFile(saved.getPath())));
        assertTrue(preview.isFinishing());
    }
}
