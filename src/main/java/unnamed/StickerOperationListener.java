/*
 * Connects a sticker view to whichever of the two editors created it. onDelete detaches the
 * sticker and drops it from that editor's static sticker list. onSelect moves edit mode from the
 * editor's current sticker to this one. Exactly one editor field is non-null, depending on the
 * constructor used, and every method branches on frameEditor to pick it.
 */
package unnamed;

import android.view.ViewGroup;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.Frame.Kanudo_FrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_JanmashtmiFrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.sticker.Kanudo_StickerView;

/**
 * Acts on one sticker of an editor when the sticker reports a touch: its delete handle removes
 * it, a touch on it makes it the editor's one sticker in edit.
 */
public class StickerOperationListener {
    /**
     * Null when the listener is built for the other editor.
     */
    public final Kanudo_FrameActivity frameEditor;
    public final Kanudo_JanmashtmiFrameActivity janmashtmiEditor;
    public final Kanudo_StickerView sticker;

    public StickerOperationListener(Kanudo_FrameActivity editor, Kanudo_StickerView sticker) {
        this.frameEditor = editor;
        this.janmashtmiEditor = null;
        this.sticker = sticker;
    }

    public StickerOperationListener(Kanudo_JanmashtmiFrameActivity editor, Kanudo_StickerView sticker) {
        this.frameEditor = null;
        this.janmashtmiEditor = editor;
        this.sticker = sticker;
    }

    public void onDelete() {
        ((ViewGroup) sticker.getParent()).removeView(sticker);
        if (frameEditor != null) {
            Kanudo_FrameActivity.stickerViews.remove(sticker);
        } else {
            Kanudo_JanmashtmiFrameActivity.stickerViews.remove(sticker);
        }
    }

    public void onSelect() {
        // Takes edit mode off the previous sticker first, so at most one sticker shows its border
        // and handles. current is null before any selection.
        Kanudo_StickerView current = frameEditor != null ? frameEditor.currentView : janmashtmiEditor.activeSticker;
        if (current != null) {
            current.setInEdit(false);
        }
        if (frameEditor != null) {
            frameEditor.currentView = sticker;
        } else {
            janmashtmiEditor.activeSticker = sticker;
        }
        sticker.setInEdit(true);
        // Moving the sticker to the front makes it draw above the other stickers and get touches
        // first, since a parent offers touches to its last child first.
        sticker.bringToFront();
    }
}
