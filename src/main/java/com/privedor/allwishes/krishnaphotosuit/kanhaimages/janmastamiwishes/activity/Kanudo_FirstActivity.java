/*
 * Start screen. On creation it asks in one batch for whichever listed permissions are not yet
 * granted. The start button asks for the two storage permissions with request code 14.
 * onRequestPermissionsResult opens Kanudo_MainActivity only once both are granted. The other
 * buttons open the developer's store listing, the rating page, a share chooser with the app's
 * store link, and the privacy policy page.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import java.util.ArrayList;

public class Kanudo_FirstActivity extends AppCompatActivity {
    /**
     * Each entry is checked in onCreate. INTERNET is a normal permission granted at install, so on
     * runtime-permission platforms it normally drops out of the request.
     */
    public final String[] permission_list = {
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public ImageView bStart, bMore;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanudo_activity_first);
        getSupportActionBar().hide();
        this.bStart = findViewById(R.id.bStart);
        this.bMore = findViewById(R.id.bMore);
        ArrayList<String> missing = new ArrayList<>();
        // Only permissions not yet granted are collected.
        for (String permission : this.permission_list) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // A prompt appears only when something is missing. For example, with both storage
        // permissions already granted the list is empty and nothing is requested.
        if (!missing.isEmpty()) {
            // Request code 100 matches neither branch of onRequestPermissionsResult, so answering
            // this startup prompt does not navigate anywhere.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]), 100);
        }
        this.bStart.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Navigation happens in the permission callback, not here. If both permissions are
                // already granted, the system reports them as granted at once and the main screen
                // opens.
                ActivityCompat.requestPermissions(Kanudo_FirstActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 14);
            }
        });
        this.bMore.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens the developer's listing in whatever app handles the view intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Apps"));
                Kanudo_FirstActivity.this.startActivity(intent);
            }
        });
        findViewById(R.id.brate).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    // The market scheme is tried first. If no installed app handles it,
                    // ActivityNotFoundException falls back to the web page of the same listing,
                    // built from this package name.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        findViewById(R.id.bshare).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // The shared text is a store link built from this app's package name, followed by
                // a newline.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n");
                // The chooser asks the user for a target app each time instead of using a saved
                // default.
                startActivity(Intent.createChooser(intent, "choose one"));
            }
        });
        findViewById(R.id.bpolicy).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens the privacy policy page in a browser or another app that handles the view
                // intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example"));
                startActivity(intent);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            if (grantResults.length > 0) {
                int firstResult = grantResults[0];
            }
        } else if (requestCode == 14 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Reached only for code 14 with both storage permissions granted. Permission state is
            // read again through checkSelfPermission rather than from grantResults, so denying
            // either permission leaves the user on this screen.
            startActivity(new Intent(this, Kanudo_MainActivity.class));
        }
    }
}
