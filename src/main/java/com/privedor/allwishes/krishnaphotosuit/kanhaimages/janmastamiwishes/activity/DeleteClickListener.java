package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.view.View;

import androidx.appcompat.app.b;

/**
 * Asks for confirmation before deleting. "yes" goes to ConfirmDeleteListener and "No" to
 * CancelDeleteListener, so the tap itself never deletes anything.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final Kanudo_ImgShareAndDeleteActivity activity;

    public DeleteClickListener(Kanudo_ImgShareAndDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        b.a builder = new b.a(this.activity);
        builder.a.f = "Are you sure you want to delete this Image ?";
        builder.a.d = "Delete";
        builder.a.k = false;
        ConfirmDeleteListener confirmDeleteListener = new ConfirmDeleteListener(this);
        builder.a.g = "yes";
        builder.a.h = confirmDeleteListener;
        CancelDeleteListener cancelDeleteListener = new CancelDeleteListener();
        builder.a.i = "No";
        builder.a.j = cancelDeleteListener;
        builder.a().show();
    }
}
