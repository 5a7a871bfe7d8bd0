/*
 * Starts a save when tapped: it takes the active sticker out of edit mode, shows the progress
 * overlay, then schedules SaveImageTask to run two seconds later.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.os.Handler;
import android.view.View;

import java.io.File;

public final class SaveClickListener implements View.OnClickListener {

    final File folder;
    final Kanudo_JanmashtmiFrameActivity activity;

    public SaveClickListener(Kanudo_JanmashtmiFrameActivity activity, File folder) {
        this.activity = activity;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        if (activity.activeSticker != null) {
            activity.activeSticker.setInEdit(false);
        }
        activity.progressLayout.setVisibility(View.VISIBLE);

        // Handler() binds to the current thread's looper, which is the UI thread for a click, so
        // the task can work with views.
        Handler handler = new Handler();
        Runnable runnable = new SaveImageTask(SaveClickListener.this);
        handler.postDelayed(runnable, 2000L);


    }
}
