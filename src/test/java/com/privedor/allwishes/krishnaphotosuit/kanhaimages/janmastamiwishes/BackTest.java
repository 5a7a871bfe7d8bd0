/*
 * Opens each screen in turn and checks that clicking the first view whose text matches "Back"
 * finishes it. Every screen gets the same intent, holding both a file Uri string and a plain path,
 * so each screen that needs a photo has one whichever extra it reads.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.Frame.Kanudo_FrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ImageActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ImgShareAndDeleteActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_JanmashtmiFrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_MyCreationActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_QuotesActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_QuotesShowActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ShowImgActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_TextActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_WallpaperPreviewActivity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackTest extends AppTest {

    @Test
    public void backControlsCloseTheirScreens() throws IOException {
        String photo = photo().getPath();
        // The screens are started one after another in the same test; each is left open and only
        // its finishing flag is read.
        List<Class<? extends Activity>> screens = Arrays.asList(Kanudo_FrameActivity.class, Kanudo_JanmashtmiFrameActivity.class,
                Kanudo_TextActivity.class, Kanudo_ShowImgActivity.class, Kanudo_MyCreationActivity.class, Kanudo_ImgShareAndDeleteActivity.class,
                Kanudo_QuotesActivity.class, Kanudo_QuotesShowActivity.class, Kanudo_ImageActivity.class, Kanudo_WallpaperPreviewActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // "key" holds the photo as a file Uri string and "img" holds it as a plain path.
            Intent intent = new Intent(app, screen).putExtra("key", Uri.fromFile(new File(photo)).toString()).putExtra("img", photo);
            if (screen == Kanudo_ImgShareAndDeleteActivity.class) {
                // This screen reads "key" as a plain path, the form CreationAdapter passes, so the
                // Uri string is replaced.
                intent.putExtra("key", photo);
            }
            Activity activity = start(screen, intent);
            ArrayList<View> back = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches displayed text ignoring case. get(0) throws if a screen
            // has no such view, which fails the test for that screen.
            activity.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
            back.get(0).performClick();
            // The screen's simple name is the failure message, so a failure names the screen that
            // stayed open.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
