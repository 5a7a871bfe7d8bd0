/*
 * Draws the editor's canvasLayout into a JPEG in the folder given to SaveClickListener, then opens
 * Kanudo_ShowImgActivity on the new file and closes the editor. On any exception it shows an error
 * toast and closes the editor as well.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveImageTask implements Runnable {
    private final SaveClickListener clickListener;

    public SaveImageTask(SaveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void run() {
        // Day-month-year-hour-minute-second stamp of 14 digits; two saves within the same second
        // get the same name, and the later one overwrites the earlier.
        String timeStamp = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + ".jpg";
        clickListener.activity.savedFile = new File(clickListener.folder.getPath() + File.separator + imageFileName);
        try {

            clickListener.activity.canvasLayout.setDrawingCacheEnabled(true);
            clickListener.activity.canvasLayout.buildDrawingCache();

            // render the edited layout into a bitmap
            View canvasView = clickListener.activity.canvasLayout;
            // A view with zero width or height makes createBitmap throw, which lands in the catch
            // below.
            Bitmap bm = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
            canvasView.draw(new Canvas(bm));

            FileOutputStream out = new FileOutputStream(clickListener.activity.savedFile);
            // Quality 100; JPEG stores no alpha channel.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Toast.makeText(clickListener.activity, "Image Save", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(clickListener.activity, Kanudo_ShowImgActivity.class);
            // The viewer receives the file path under the "img" extra.
            intent.putExtra("img", clickListener.activity.savedFile.toString());
            clickListener.activity.startActivity(intent);
            clickListener.activity.finish();

            clickListener.activity.progressLayout.setVisibility(View.GONE);

        } catch (Exception e) {
            Toast.makeText(clickListener.activity, "Some Problem", Toast.LENGTH_SHORT).show();
            clickListener.activity.progressLayout.setVisibility(View.GONE);
            clickListener.activity.finish();
        }

    }
}
