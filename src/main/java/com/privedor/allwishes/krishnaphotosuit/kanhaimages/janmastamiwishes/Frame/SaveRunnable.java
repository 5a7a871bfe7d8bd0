/*
 * Renders captureView, with its picture, frame and stickers, into a new bitmap and writes it as a
 * quality-100 JPEG into the folder held by SaveClickListener, then opens Kanudo_ShowImgActivity on
 * the saved path and closes the editor. The path is stored in the activity's savedPhoto field. Any
 * exception during sizing, file creation or writing ends in a short message, and the editor also
 * closes; both outcomes hide the progress layout.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.Frame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_ShowImgActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveRunnable implements Runnable {
    public final SaveClickListener clickListener;

    @Override
    public final void run() {
        // The name is IMG_ plus 14 digits: day, month, year, hours, minutes and seconds from the
        // device clock.
        String timeStamp = new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date());
        clickListener.activity.savedPhoto = new File(clickListener.file.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        try {
            clickListener.activity.captureView.setDrawingCacheEnabled(true);
            clickListener.activity.captureView.buildDrawingCache();
            View view = clickListener.activity.captureView;
            // Draws the view onto an ARGB_8888 canvas of its current size; a zero width or height
            // makes createBitmap throw, which the catch handles.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            FileOutputStream fileOutputStream = new FileOutputStream(clickListener.activity.savedPhoto);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            Toast.makeText(clickListener.activity, "Image Save", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(clickListener.activity, Kanudo_ShowImgActivity.class);
            intent.putExtra("img", clickListener.activity.savedPhoto.toString());
            clickListener.activity.startActivity(intent);
            clickListener.activity.finish();
            clickListener.activity.pbCat.setVisibility(View.GONE);
        } catch (Exception e) {
            Toast.makeText(clickListener.activity, "Some Problem", Toast.LENGTH_SHORT).show();
            clickListener.activity.pbCat.setVisibility(View.GONE);
            clickListener.activity.finish();
        }
    }

    public SaveRunnable(SaveClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
