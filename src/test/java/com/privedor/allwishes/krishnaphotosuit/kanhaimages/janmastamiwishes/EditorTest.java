/*
 * Runs the same checks against both photo editors, each opened on the 40 by 30 test photo. The
 * checks cover panning and pinch-rotating the photo, swapping frames and filters, mirroring,
 * working with stickers, turning text into a sticker, and saving to DCIM, including a save that
 * cannot write. Helpers hide where the two editors differ: which static list holds stickers, which
 * field holds the current sticker and which extra selects a frame set. Private state such as the
 * GPUImage and its filter is read by reflection, so renaming those fields breaks these tests.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.Frame.Kanudo_FrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_JanmashtmiFrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.filter.Kanudo_GPUImageFilterTools;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ShowImgActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_TextActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.sticker.Kanudo_StickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;

/** Both editors, Kanudo_FrameActivity and Kanudo_JanmashtmiFrameActivity, run the same jobs. */
public class EditorTest extends AppTest {

    /**
     * Each call writes a fresh copy of the test photo and passes its file Uri as "key". Only
     * Kanudo_FrameActivity is given a frame set, through "ii".
     */
    private Activity open(Class<? extends Activity> editor, int frameSet) throws IOException {
        Intent intent = new Intent(app, editor).putExtra("key", Uri.fromFile(photo()).toString());
        if (editor == Kanudo_FrameActivity.class) {
            intent.putExtra("ii", frameSet);
        }
        return start(editor, intent);
    }

    private List<Activity> editors() throws IOException {
        // Frame editor first, then the Janmashtami editor; tests that index per-editor arrays rely
        // on this order.
        return Arrays.asList(open(Kanudo_FrameActivity.class, 0), open(Kanudo_JanmashtmiFrameActivity.class, 0));
    }

    private static List<View> stickerViews(Activity editor) {
        // Both lists are static fields of the editor classes, shared by every instance of that
        // class.
        return editor instanceof Kanudo_FrameActivity ? Kanudo_FrameActivity.stickerViews : Kanudo_JanmashtmiFrameActivity.stickerViews;
    }

    private static Kanudo_StickerView current(Activity editor) {
        return editor instanceof Kanudo_FrameActivity ? ((Kanudo_FrameActivity) editor).currentView : ((Kanudo_JanmashtmiFrameActivity) editor).activeSticker;
    }

    private static Bitmap shown(Activity editor, int id) {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(id)).getDrawable()).getBitmap();
    }

    private Bitmap drawable(int id) {
        // Decodes the resource afresh so that sameAs compares pixels rather than objects.
        return BitmapFactory.decodeResource(app.getResources(), id);
    }

    /** Taps a sticker in the sticker strip and returns the sticker view it added. */
    private static Kanudo_StickerView addSticker(Activity editor, int position) {
        click(editor, R.id.bSticker);
        tapItem(editor, R.id.rRecyclerSticker, position);
        ViewGroup container = editor.findViewById(R.id.stickerLayout);
        // The newest sticker is the container's last child, since it was just added and no touch
        // has reordered the children.
        return (Kanudo_StickerView) container.getChildAt(container.getChildCount() - 1);
    }

    private static float[] mapped(Activity editor, float x, float y) {
        float[] point = {x, y};
        ((ImageView) editor.findViewById(R.id.mainImage)).getImageMatrix().mapPoints(point);
        return point;
    }

    @Test
    public void photoShowsUnderFirstFrameAndOneFingerPansIt() throws IOException {
        // For each editor: the expected number of frames in the strip and the frame shown first.
        // Kanudo_FrameActivity offers 10 frames with set 0 and 12 with set 1.
        int[][] sets = {{10, R.drawable.kanudo_f1}, {12, R.drawable.kanudo_frm1}, {12, R.drawable.kanudo_janmashtami_frame1}};
        List<Activity> editors = Arrays.asList(open(Kanudo_FrameActivity.class, 0), open(Kanudo_FrameActivity.class, 1), open(Kanudo_JanmashtmiFrameActivity.class, 0));
        for (int i = 0; i < 3; i++) {
            Activity editor = editors.get(i);
            // Width 40 shows the photo is held at its own size, not rescaled.
            assertEquals(40, shown(editor, R.id.mainImage).getWidth());
            assertTrue(shown(editor, R.id.img_frame).sameAs(drawable(sets[i][1])));
            assertEquals(sets[i][0], ((RecyclerView) editor.findViewById(R.id.rRecyclerFrame)).getAdapter().getItemCount());

            // The drag moves by (50, 30), so the photo's origin lands exactly at (50, 30), the
            // matrix having started with no offset.
            drag(editor.findViewById(R.id.mainImage), 100, 100, 150, 130);
            assertTrue(Arrays.equals(new float[]{50, 30}, mapped(editor, 0, 0)));
        }
    }

    @Test
    public void twoFingersZoomAboutTheirMidpointAndRotate() throws IOException {
        for (Activity editor : editors()) {
            View image = editor.findViewById(R.id.mainImage);
            touch(image, MotionEvent.ACTION_DOWN, 100, 100);
            // The second finger comes down 100 px right of the first; that spacing and direction
            // are the reference for the moves below.
            touch(image, MotionEvent.ACTION_POINTER_DOWN, 100, 100, 200, 100);
            touch(image, MotionEvent.ACTION_MOVE, 100, 100, 300, 100);
            // Spacing 100 to 200 doubles the photo about the midpoint (150, 100).
            assertTrue(Arrays.equals(new float[]{-150, -100}, mapped(editor, 0, 0)));
            // The midpoint itself stays put under the zoom.
            assertTrue(Arrays.equals(new float[]{150, 100}, mapped(editor, 150, 100)));

            // Spacing of 10 px or less is no zoom.
            touch(image, MotionEvent.ACTION_MOVE, 100, 100, 105, 100);
            // Each move is computed from the state when the second finger came down, so a no-zoom
            // move brings the matrix back to identity rather than keeping the earlier doubling.
            assertTrue(Arrays.equals(new float[]{0, 0}, mapped(editor, 0, 0)));

            // The second finger swung a quarter turn: the photo turns with it, same size.
            touch(image, MotionEvent.ACTION_MOVE, 100, 100, 100, 200);
            // Relative to the first finger, the second finger's vector turns from (100, 0) to (0,
            // 100): the same length and a quarter turn, so the unit x vector maps to (0, 1).
            float[] vector = {1, 0};
            ((ImageView) image).getImageMatrix().mapVectors(vector);
            assertEquals(0, vector[0], 1e-4);
            assertEquals(1, vector[1], 1e-4);
            // Ends the gesture in order: pointer up for the second finger, then the final up.
            touch(image, MotionEvent.ACTION_POINTER_UP, 100, 100, 100, 200);
            touch(image, MotionEvent.ACTION_UP, 100, 100);
        }
    }

    @Test
    public void frameStripReplacesTheOverlay() throws IOException {
        int[] third = {R.drawable.kanudo_f3, R.drawable.kanudo_janmashtami_frame3};
        List<Activity> editors = editors();
        for (int i = 0; i < 2; i++) {
            Activity editor = editors.get(i);
            // The frame button swaps the main toolbar ll1 for the frame panel ll2.
            click(editor, R.id.bFrame);
            assertEquals(View.VISIBLE, editor.findViewById(R.id.ll2).getVisibility());
            assertEquals(View.GONE, editor.findViewById(R.id.ll1).getVisibility());
            // Position 2 is the third frame: kanudo_f3 in the frame editor and
            // kanudo_janmashtami_frame3 in the other.
            tapItem(editor, R.id.rRecyclerFrame, 2);
            assertTrue(shown(editor, R.id.img_frame).sameAs(drawable(third[i])));
            // frameDone swaps the panels back.
            click(editor, R.id.frameDone);
            assertEquals(View.VISIBLE, editor.findViewById(R.id.ll1).getVisibility());
            assertEquals(View.GONE, editor.findViewById(R.id.ll2).getVisibility());
        }
    }

    @Test
    public void filterStripAppliesTheFilterRegisteredAtThatPosition() throws IOException {
        for (Activity editor : editors()) {
            // Reads the editor's private GPUImage here and, below, that GPUImage's private filter
            // field.
            GPUImage gpuImage = ReflectionHelpers.getField(editor, "gpuImage");
            Bitmap original = shown(editor, R.id.mainImage);
            click(editor, R.id.bFiler);
            tapItem(editor, R.id.rRecyclerFilter, 3);
            // Strip position 3 gives the highlight/shadow filter that createFilter builds for
            // I_BRANNAN, the third FilterType.
            assertEquals(GPUImageHighlightShadowFilter.class, ReflectionHelpers.getField(gpuImage, "filter").getClass());
            // "Rise" has its own filter, not Nashville's.
            tapItem(editor, R.id.rRecyclerFilter, 11);
            // Position 11 matches I_RISE, the eleventh FilterType, consistent with position 3
            // above.
            assertEquals(GPUImageLevelsFilter.class, ReflectionHelpers.getField(gpuImage, "filter").getClass());
            // Position 0 gives the plain GPUImageFilter, and the shown photo then equals the
            // original, so choosing it undoes any filter.
            tapItem(editor, R.id.rRecyclerFilter, 0);
            assertEquals(GPUImageFilter.class, ReflectionHelpers.getField(gpuImage, "filter").getClass());
            assertTrue(shown(editor, R.id.mainImage).sameAs(original));
        }
    }

    @Test
    public void flipMirrorsThePhotoAndTheBaseFiltersRead() throws IOException {
        for (Activity editor : editors()) {
            // The test photo's left column is red before any change.
            assertEquals(Color.RED, shown(editor, R.id.mainImage).getPixel(0, 0));
            click(editor, R.id.bFilep);
            // After the mirror, the blue right half is on the left.
            assertEquals(Color.BLUE, shown(editor, R.id.mainImage).getPixel(0, 0));
            click(editor, R.id.bFiler);
            // Position 5 applies a filter; the pixels checked show it ran on the mirrored photo,
            // with both pure colours coming through unchanged.
            tapItem(editor, R.id.rRecyclerFilter, 5);
            assertEquals(Color.BLUE, shown(editor, R.id.mainImage).getPixel(0, 0));
            assertEquals(Color.RED, shown(editor, R.id.mainImage).getPixel(39, 0));
        }
    }

    @Test
    public void stickersAreAddedSelectedMovedAndDeleted() throws IOException {
        for (Activity editor : editors()) {
            ViewGroup container = editor.findViewById(R.id.stickerLayout);
            Kanudo_StickerView first = addSticker(editor, 0);
            Kanudo_StickerView second = addSticker(editor, 1);
            // Each sticker is its own child of the sticker container, in the order added.
            assertEquals(2, container.getChildCount());
            assertEquals(Arrays.asList(first, second), stickerViews(editor));
            // Adding a sticker makes it the one in edit and takes edit mode off the previous one.
            assertFalse(first.inEdit);
            assertTrue(second.inEdit);
            assertSame(second, current(editor));

            // Both start centred: drag the top one away, then touch the one below.
            float cx = container.getWidth() / 2f, cy = container.getHeight() / 2f;
            // The second sticker, the last child, gets the touch first and is dragged 200 px
            // right, uncovering the first at the centre.
            drag(container, cx, cy, cx + 200, cy);
            // A down and up at the centre now hit only the first sticker, which is selected and
            // brought to the front, becoming child 1.
            touch(container, MotionEvent.ACTION_DOWN, cx, cy);
            touch(container, MotionEvent.ACTION_UP, cx, cy);
            assertTrue(first.inEdit);
            assertFalse(second.inEdit);
            assertSame(first, current(editor));
            assertSame(first, container.getChildAt(1));
            // The second sticker's centre x, halfway along its top edge, is cx + 200 within half a
            // pixel, since it was only translated.
            assertEquals(cx + 200, second.corners()[0] + (second.corners()[2] - second.corners()[0]) / 2, 0.5);

            // The delete handle sits on the top-left corner.
            float[] corners = first.corners();
            // The first sticker is in edit, so a down on its top-left handle deletes it without
            // any up.
            touch(container, MotionEvent.ACTION_DOWN, corners[0], corners[1]);
            assertEquals(1, container.getChildCount());
            assertSame(second, container.getChildAt(0));
            // Deletion also drops the sticker from the editor's static list.
            assertEquals(Arrays.asList(second), stickerViews(editor));
        }
    }

    @Test
    public void cornerHandleScalesAndRotatesAndTouchesBesideStickersReachThePhoto() throws IOException {
        for (Activity editor : editors()) {
            ViewGroup container = editor.findViewById(R.id.stickerLayout);
            Kanudo_StickerView sticker = addSticker(editor, 0);
            float[] c = sticker.corners();
            // The checks below treat the sticker as square, using one half-side for both axes; the
            // bottom-right handle is at (cx + half, cy + half).
            float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2, half = (c[4] - c[0]) / 2;
            // Drag the bottom-right handle to twice its distance, a quarter turn on.
            drag(container, c[4], c[5], cx - 2 * half, cy + 2 * half);
            c = sticker.corners();
            // Scaled by 2 and turned a quarter clockwise about the centre, the top-left corner
            // moves from (-half, -half) to (2 half, -2 half) relative to the centre. The
            // bottom-right corner moves to (-2 half, 2 half).
            assertEquals(cx + 2 * half, c[0], 0.5);
            assertEquals(cy - 2 * half, c[1], 0.5);
            assertEquals(cx - 2 * half, c[4], 0.5);

            // A down at (5, 5) is outside the sticker and its handles, so the sticker declines it.
            assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 5, 5));
            // The same drag on the canvas pans the photo by (20, 10), showing the touch passed
            // through the sticker layer.
            drag(editor.findViewById(R.id.mainRLayout), 5, 5, 25, 15);
            assertTrue(Arrays.equals(new float[]{20, 10}, mapped(editor, 0, 0)));
        }
    }

    @Test
    public void textEditorResultBecomesASticker() throws IOException {
        List<Activity> editors = editors();
        // Request codes the two editors use for the text screen: 10 for the frame editor and 15
        // for the other.
        int[] codes = {10, 15};
        for (int i = 0; i < 2; i++) {
            Activity editor = editors.get(i);
            click(editor, R.id.bText);
            ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(Kanudo_TextActivity.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(codes[i], started.requestCode);

            // A cancelled result adds no sticker.
            shadowOf(editor).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            ViewGroup container = editor.findViewById(R.id.stickerLayout);
            assertEquals(0, container.getChildCount());

            // Runs the text screen with the very intent the editor started.
            Kanudo_TextActivity text = start(Kanudo_TextActivity.class, started.intent);
            ((EditText) text.findViewById(R.id.EditTextData)).setText("Jai Shri Krishna");
            idle(50);
            click(text, R.id.imgDone);
            assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
            // Only the result code is delivered, with no data. The sticker's bitmap is the static
            // Kanudo_TextActivity.resultBitmap, shared through the class rather than the intent.
            shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
            Kanudo_StickerView sticker = (Kanudo_StickerView) container.getChildAt(0);
            assertSame(Kanudo_TextActivity.resultBitmap, sticker.bitmap);
            // A new text sticker starts in edit and becomes the current one.
            assertTrue(sticker.inEdit);
            assertSame(sticker, current(editor));
        }
    }

    @Test
    public void saveRendersTheCanvasToDcimAndOpensTheViewer() throws IOException {
        for (Activity editor : editors()) {
            addSticker(editor, 0);
            // Saving first takes edit mode off the current sticker, so its border and handles are
            // not in the image.
            click(editor, R.id.bSaveFrame);
            assertFalse(current(editor).inEdit);
            assertEquals(View.VISIBLE, editor.findViewById(R.id.ProgressLayout).getVisibility());
            // Nothing starts at once; the save completes only after the looper is advanced.
            assertEquals(null, nextStarted());
            // Two seconds of looper time covers the save's delayed work.
            idle(2000);

            Intent viewer = nextStarted();
            assertEquals(Kanudo_ShowImgActivity.class.getName(), viewer.getComponent().getClassName());
            File saved = new File(viewer.getStringExtra("img"));
            assertEquals(folder, saved.getParentFile());
            // The file name is IMG_ followed by 14 digits and .jpg, in the app's DCIM folder.
            assertTrue(saved.getName(), saved.getName().matches("IMG_\\d{14}\\.jpg"));
            View canvas = editor.findViewById(R.id.mainRLayout);
            Bitmap image = BitmapFactory.decodeFile(saved.getPath());
            // The saved image matches the mainRLayout view's size pixel for pixel.
            assertEquals(canvas.getWidth(), image.getWidth());
            assertEquals(canvas.getHeight(), image.getHeight());
            assertTrue(editor.isFinishing());
            // Deleted so that later saves and tests start without it.
            saved.delete();
        }
    }

    @Test
    public void saveThatCannotWriteSaysSomeProblem() throws IOException {
        Activity editor = open(Kanudo_JanmashtmiFrameActivity.class, 0);
        Activity other = open(Kanudo_FrameActivity.class, 0);
        // Deleting the folder, which only works if it is empty, and creating a plain file at its
        // path means the save cannot write inside it.
        folder.delete();
        assertTrue(folder.createNewFile());
        for (Activity each : Arrays.asList(editor, other)) {
            click(each, R.id.bSaveFrame);
            idle(2000);
            // Both editors report the failure with the same toast, hide the progress layout and
            // still finish.
            assertEquals("Some Problem", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, each.findViewById(R.id.ProgressLayout).getVisibility());
            assertTrue(each.isFinishing());
        }
        // No viewer is started for either failed save.
        assertEquals(null, nextStarted());
    }

    @Test
    public void everyFilterTypeGivesAWorkingFilterOfItsOwn() {
        // Loops over all FilterType values, so a new constant without its own case fails here; the
        // context passed is the application.
        for (Kanudo_GPUImageFilterTools.FilterType type : Kanudo_GPUImageFilterTools.FilterType.values()) {
            GPUImageFilter filter = Kanudo_GPUImageFilterTools.createFilter(app, type);
            // The type name is the failure message.
            assertNotEquals(type.name(), GPUImageFilter.class, filter.getClass());
        }
    }
}
