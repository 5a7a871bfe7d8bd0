/*
 * Displays one saved image whose file path arrives in the "key" extra, and lets the user share or
 * delete it. Sharing wraps the path in a FileProvider content URI and grants the receiving app
 * read access. Deleting goes through DeleteClickListener, whose dialog removes the file and
 * finishes this activity.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import java.io.File;

public class Kanudo_ImgShareAndDeleteActivity extends AppCompatActivity {
    public ImageView bDelete, bShare, img;
    /**
     * Plain file path, read by the share handler and, through DeleteClickListener, by
     * ConfirmDeleteListener.
     */
    public String imagePath;

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanudo_activity_img_share_and_delete);
        getSupportActionBar().hide();
        this.bShare = findViewById(R.id.bShare1);
        this.bDelete = findViewById(R.id.bDelete);
        this.img = findViewById(R.id.img);
        imagePath = getIntent().getStringExtra("key");
        this.img.setImageURI(Uri.parse(imagePath));
        this.bShare.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // getUriForFile needs a FileProvider registered under this authority whose
                // configured paths cover the file. Otherwise it throws IllegalArgumentException.
                Uri providerUri = FileProvider.getUriForFile(Kanudo_ImgShareAndDeleteActivity.this, getPackageName() + ".provider", new File(imagePath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without this flag the receiving app could not open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, providerUri);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });
        this.bDelete.setOnClickListener(new DeleteClickListener(this));
    }

    public void onBack(View view) {
        onBackPressed();
    }
}
