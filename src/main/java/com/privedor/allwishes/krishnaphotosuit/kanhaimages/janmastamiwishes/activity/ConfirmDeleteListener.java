/*
 * Handles the yes button of the delete dialog. It removes the image file whose path the viewer
 * activity holds, shows a short toast, and then closes that activity.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener owner;

    public ConfirmDeleteListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DeleteClickListener deleteClickListener = this.owner;
        new File(deleteClickListener.activity.imagePath).delete();
        Toast.makeText(deleteClickListener.activity, "Image " + "this delete", Toast.LENGTH_SHORT).show();
        // Closing the viewer after deletion keeps it from showing a file that is gone.
        deleteClickListener.activity.finish();
    }
}
