/*
 * Reuses FrameAdapter's square cells for the bundled images and supplies its own listener. That
 * listener starts the wallpaper preview with the tapped index as the int extra "pos1".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_WallpaperPreviewActivity;

/**
 * The grid of bundled images. A tap opens the wallpaper preview at that image ("pos1").
 */
public class ImageAdapter extends FrameAdapter {

    /**
     * The anonymous listener is created in the super call and captures only the activity
     * parameter, which is why that parameter is final.
     */
    public ImageAdapter(final Activity activity, int[] images) {
        super(activity, images, new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                Intent intent = new Intent(activity, Kanudo_WallpaperPreviewActivity.class);
                intent.putExtra("pos1", position);
                activity.startActivity(intent);
            }
        });
    }
}
