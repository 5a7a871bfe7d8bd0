/*
 * Checks that the main menu's photo buttons launch an image chooser and route the picked photo to
 * the right editor, and that the other buttons open their screens. Each picker is started for
 * result. The test feeds a result back through receiveResult with the same intent, which runs the
 * menu's result handler as if the user had picked a photo. The pick helper consumes both the
 * for-result record and the plain started intent, so the next nextStarted call sees only what the
 * result handler launched.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.Frame.Kanudo_FrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ImageActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_JanmashtmiFrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_MainActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_MyCreationActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_QuotesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MainMenuTest extends AppTest {

    /** Clicks a picker and returns what it asked for, checking it is an image pick. */
    private ShadowActivity.IntentForResult pick(Kanudo_MainActivity menu, int button) {
        click(menu, button);
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        // Pulls the same intent off the plain started list, so the nextStarted call after the
        // result yields the editor, not this chooser.
        assertEquals(started.intent, nextStarted());
        // The started intent is a chooser wrapping the GET_CONTENT request in EXTRA_INTENT.
        Intent getContent = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());
        return started;
    }

    @Test
    public void pickedPhotoOpensTheEditorOfItsPicker() {
        Kanudo_MainActivity menu = start(Kanudo_MainActivity.class);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Parallel arrays: button i has request code i + 1 and should open editors[i]; the first
        // two share one editor class.
        int[] buttons = {R.id.bStart_frame, R.id.bSuit, R.id.bFrame2};
        Class<?>[] editors = {Kanudo_FrameActivity.class, Kanudo_FrameActivity.class, Kanudo_JanmashtmiFrameActivity.class};
        for (int i = 0; i < 3; i++) {
            ShadowActivity.IntentForResult started = pick(menu, buttons[i]);
            // Request codes run 1, 2, 3 in button order, e.g. bFrame2 at i = 2 uses 3.
            assertEquals(i + 1, started.requestCode);
            shadowOf(menu).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(photo));
            Intent editor = nextStarted();
            assertEquals(editors[i].getName(), editor.getComponent().getClassName());
            // The picked Uri travels as a string extra under key.
            assertEquals(photo.toString(), editor.getStringExtra("key"));
            if (i < 2) {
                // ii tells the two FrameActivity launches apart: 0 for bStart_frame, 1 for bSuit.
                assertEquals(i, editor.getIntExtra("ii", -1));
            } else {
                // The third editor gets no ii extra at all.
                assertEquals(false, editor.hasExtra("ii"));
            }
        }

        ShadowActivity.IntentForResult started = pick(menu, R.id.bSuit);
        // A cancelled pick with null data must start nothing.
        shadowOf(menu).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());
    }

    @Test
    public void menuOpensCreationsQuotesAndImages() {
        Kanudo_MainActivity menu = start(Kanudo_MainActivity.class);
        click(menu, R.id.bMyCreation);
        assertEquals(Kanudo_MyCreationActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(menu, R.id.btnquotes);
        assertEquals(Kanudo_QuotesActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(menu, R.id.btnimage);
        assertEquals(Kanudo_ImageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
