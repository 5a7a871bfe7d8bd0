/*
 * Dismisses the delete confirmation dialog without touching the image when its no button is
 * pressed.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.content.DialogInterface;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
