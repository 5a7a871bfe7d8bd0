/*
 * Exercises Kanudo_TextActivity through AppTest's start, click, tapItem, touch and idle helpers.
 * One test checks that, with no text typed, each panel button and Done only show a toast and open
 * nothing. The other types text and follows it through the font, size and colour panels. It ends
 * with the bitmap Done produces.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_TextActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;

public class TextEditorTest extends AppTest {

    @Test
    public void emptyTextRefusesPanelsFontsAndDone() {
        Kanudo_TextActivity text = start(Kanudo_TextActivity.class);
        // Each pair holds a button id and the id of the panel that button would open.
        int[][] buttons = {{R.id.bTStyle, R.id.lTStyle}, {R.id.bTSize, R.id.lTSize}, {R.id.bTColor, R.id.lTColor}};
        for (int[] button : buttons) {
            // Clearing the toast record makes the check below see only this click's toast, not one
            // from the previous pass.
            ShadowToast.reset();
            click(text, button[0]);
            assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, text.findViewById(button[1]).getVisibility());
        }
        ShadowToast.reset();
        click(text, R.id.imgDone);
        assertEquals("Please Add Text First", ShadowToast.getTextOfLatestToast());
        // Not finishing shows that Done kept the screen open when there was no text.
        assertFalse(text.isFinishing());
    }

    @Test
    public void typedTextIsStyledSizedColouredAndRendered() throws IOException {
        Kanudo_TextActivity text = start(Kanudo_TextActivity.class);
        TextView preview = text.findViewById(R.id.bTextData);
        TextView main = text.findViewById(R.id.mainTextView);
        ((EditText) text.findViewById(R.id.EditTextData)).setText("Happy Janmashtami");
        idle(50);
        assertEquals("Happy Janmashtami", preview.getText().toString());
        assertEquals("Happy Janmashtami", main.getText().toString());

        click(text, R.id.bTStyle);
        assertEquals(View.VISIBLE, text.findViewById(R.id.lTStyle).getVisibility());
        assertEquals(View.GONE, text.findViewById(R.id.lAddText).getVisibility());
        RecyclerView fonts = text.findViewById(R.id.recyclerStyle);
        // The font list must hold one item for each file under assets/font, so adding a font file
        // changes the expected count.
        assertEquals(app.getAssets().list("font").length, fonts.getAdapter().getItemCount());
        Typeface before = preview.getTypeface();
        tapItem(text, R.id.recyclerStyle, 1);
        // assertNotSame compares identity, so tapping item 1 must install a different Typeface
        // object, and the main view must then share it.
        assertNotSame(before, preview.getTypeface());
        assertEquals(preview.getTypeface(), main.getTypeface());

        click(text, R.id.bTSize);
        SeekBar size = text.findViewById(R.id.textSize);
        float density = app.getResources().getDisplayMetrics().scaledDensity;
        size.setProgress(30);
        // Progress 30 must give 60 sp; with a scaledDensity of 2 that is 120 px.
        assertEquals(60 * density, preview.getTextSize(), 0.01);
        assertEquals(60 * density, main.getTextSize(), 0.01);
        size.setProgress(10);
        // The test requires that a lower progress of 10 leaves the 60 sp size in place.
        assertEquals(60 * density, preview.getTextSize(), 0.01);

        click(text, R.id.bTColor);
        View colours = text.findViewById(R.id.seekcolor);
        int colourBefore = preview.getCurrentTextColor();
        // If seekcolor is the ColorSeekBar stub, touching at 0.3 of the width gives position 0.3 ×
        // 7 = 2.1, a blend of COLORS[2] and COLORS[3] at 0.1. A bar with zero width would report
        // no colour, and the test would fail.
        touch(colours, MotionEvent.ACTION_DOWN, colours.getWidth() * 0.3f, 10);
        assertNotEquals(colourBefore, preview.getCurrentTextColor());
        assertEquals(preview.getCurrentTextColor(), main.getCurrentTextColor());

        click(text, R.id.imgDone);
        // resultBitmap is static, so it outlives the activity; its size is fixed at 1150 by 400
        // whatever the text.
        assertEquals(1150, Kanudo_TextActivity.resultBitmap.getWidth());
        assertEquals(400, Kanudo_TextActivity.resultBitmap.getHeight());
        int[] pixels = new int[1150 * 400];
        Kanudo_TextActivity.resultBitmap.getPixels(pixels, 0, 1150, 0, 0, 1150, 400);
        // Only an exact match counts; anti-aliased edges are blended, so this relies on glyph
        // interiors being drawn in exactly the text colour.
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel == main.getCurrentTextColor()));
        assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
        assertTrue(text.isFinishing());
    }
}
