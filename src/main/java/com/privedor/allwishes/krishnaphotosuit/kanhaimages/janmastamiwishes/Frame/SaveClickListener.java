/*
 * Starts a save when tapped: it takes the current sticker out of edit mode before capture, shows
 * the progress layout, and runs SaveRunnable two seconds later through a Handler on the calling
 * thread.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.Frame;

import android.os.Handler;
import android.view.View;

import java.io.File;

public final class SaveClickListener implements View.OnClickListener {
    public final Kanudo_FrameActivity activity;
    public final File file;

    @Override
    public final void onClick(View view) {
        if (activity.currentView != null) {
            activity.currentView.setInEdit(false);
        }
        activity.pbCat.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new SaveRunnable(this), 2000);
    }

    public SaveClickListener(Kanudo_FrameActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
}
