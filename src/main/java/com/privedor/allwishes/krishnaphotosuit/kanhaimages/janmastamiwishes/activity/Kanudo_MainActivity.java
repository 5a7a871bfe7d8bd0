/*
 * Main menu. Three buttons open the system image picker, each with its own request code. Three
 * others open Kanudo_MyCreationActivity, Kanudo_QuotesActivity and Kanudo_ImageActivity.
 * onActivityResult takes the first picked image and routes it by request code. Codes 1 and 2 open
 * Kanudo_FrameActivity with "ii" set to 0 or 1, and code 3 opens Kanudo_JanmashtmiFrameActivity.
 * In every case the image URI travels as a string in the "key" extra.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.Frame.Kanudo_FrameActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

public class Kanudo_MainActivity extends Activity {

    public ImageView bStart_2, bSuit, bFrame2, bMyCreation, btnquotes, btnimage;

    @Override
    @SuppressLint("MissingInflatedId")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanudo_activity_main);
        // This class extends plain Activity, where getActionBar() returns null when the theme has
        // no action bar, so it is checked before hiding.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        bStart_2 = findViewById(R.id.bStart_frame);
        bSuit = findViewById(R.id.bSuit);
        bFrame2 = findViewById(R.id.bFrame2);
        bMyCreation = findViewById(R.id.bMyCreation);
        btnquotes = findViewById(R.id.btnquotes);
        btnimage = findViewById(R.id.btnimage);
        bStart_2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                // Lets the picker return several images, but onActivityResult uses only the first.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 1 makes onActivityResult open Kanudo_FrameActivity with "ii" 0.
                Kanudo_MainActivity.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            }
        });
        this.bSuit.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Same picker as the first button. Only request code 2 differs, and it selects
                // "ii" 1.
                Kanudo_MainActivity.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
            }
        });
        this.bFrame2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Request code 3 sends the pick to Kanudo_JanmashtmiFrameActivity instead of the
                // frame screen.
                Kanudo_MainActivity.this.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 3);
            }
        });
        this.bMyCreation.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Kanudo_MainActivity.this.startActivity(new Intent(Kanudo_MainActivity.this, Kanudo_MyCreationActivity.class));
            }
        });
        this.btnquotes.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Kanudo_MainActivity.this.startActivity(new Intent(Kanudo_MainActivity.this, Kanudo_QuotesActivity.class));
            }
        });
        this.btnimage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Kanudo_MainActivity.this.startActivity(new Intent(Kanudo_MainActivity.this, Kanudo_ImageActivity.class));
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick falls through and nothing opens.
        if (resultCode == RESULT_OK) {
            // With several images picked, data is null and the first one is in the clip data.
            Uri picked = intent.getData() == null && intent.getClipData() != null
                    ? intent.getClipData().getItemAt(0).getUri() : intent.getData();
            // Example: after tapping bSuit, requestCode is 2, so the second branch sends "ii" 1
            // with the picked URI.
            if (requestCode == 1) {
                // String.valueOf turns a null URI into the text "null" rather than throwing, and
                // that text is what the next screen receives.
                String imageUri = String.valueOf(picked);
                Intent frameIntent1 = new Intent(this, Kanudo_FrameActivity.class);
                // "ii" tells apart the two buttons that share Kanudo_FrameActivity: 0 for bStart_2
                // and 1 for bSuit.
                frameIntent1.putExtra("ii", 0);
                frameIntent1.putExtra("key", imageUri);
                startActivity(frameIntent1);
            } else if (requestCode == 2) {
                String imageUri = String.valueOf(picked);
                Intent frameIntent2 = new Intent(this, Kanudo_FrameActivity.class);
                frameIntent2.putExtra("ii", 1);
                frameIntent2.putExtra("key", imageUri);
                startActivity(frameIntent2);
            } else if (requestCode == 3) {
                String imageUri = String.valueOf(picked);
                Intent janmashtmiFrameIntent = new Intent(this, Kanudo_JanmashtmiFrameActivity.class);
                // This screen gets only the URI string, with no "ii" extra.
                janmashtmiFrameIntent.putExtra("key", imageUri);
                startActivity(janmashtmiFrameIntent);
            }
        }
    }
}
