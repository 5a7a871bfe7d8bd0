/*
 * Opens a confirmation dialog when the image viewer's delete button is tapped. Its yes button is
 * wired to ConfirmDeleteListener and its no button to CancelDeleteListener.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DeleteClickListener implements View.OnClickListener {

    /**
     * Viewer whose imagePath the confirm handler deletes and which it then finishes.
     */
    public final Kanudo_ImgShareAndDeleteActivity activity;

    public DeleteClickListener(Kanudo_ImgShareAndDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("Are you sure you want to delete this Image ?");
        builder.setTitle("Delete");
        // Not cancelable, so back or an outside tap cannot dismiss it, and the user must pick yes
        // or no.
        builder.setCancelable(false);
        // Passing this lets the confirm handler reach the activity through its owner field.
        ConfirmDeleteListener confirmDeleteListener = new ConfirmDeleteListener(this);
        builder.setPositiveButton("yes", confirmDeleteListener);
        CancelDeleteListener cancelDeleteListener = new CancelDeleteListener();
        builder.setNegativeButton("No", cancelDeleteListener);
        builder.create().show();
    }
}
