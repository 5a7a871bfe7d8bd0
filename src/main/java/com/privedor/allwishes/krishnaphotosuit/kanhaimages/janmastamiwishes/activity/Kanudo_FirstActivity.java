package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import java.util.ArrayList;

import unnamed.ContextHelper;

/**
 * Start screen. On launch it asks for any listed permission not yet held. The start button opens
 * Kanudo_MainActivity only once both storage permissions are granted.
 */
public class Kanudo_FirstActivity extends AppCompatActivity {
    /**
     * Checked on every onCreate. Only entries not yet granted are requested, under request code
     * 100.
     */
    public final String[] permission_list = {
            "android.permission.INTERNET",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    public ImageView bStart, bMore;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanudo_activity_first);
        getSupportActionBar().hide();
        this.bStart = (ImageView) findViewById(R.id.bStart);
        this.bMore = (ImageView) findViewById(R.id.bMore);
        ArrayList arrayList = new ArrayList();
        // checkPermission returns 0 (PERMISSION_GRANTED) for held permissions, so only missing
        // ones are collected. A null entry throws before any request is made.
        for (String str : this.permission_list) {
            Object lock = ContextHelper.lock;
            if (str == null) {
                throw new NullPointerException("permission must be non-null");
            } else if (checkPermission(str, Process.myPid(), Process.myUid()) != 0) {
                arrayList.add(str);
            }
        }
        // An empty request is skipped, so a user who already granted everything sees no dialog.
        if (!arrayList.isEmpty()) {
            ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[arrayList.size()]), 100);
        }
        this.bStart.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Request code 14 is the one onRequestPermissionsResult matches to open the main
                // screen.
                ActivityCompat.requestPermissions(Kanudo_FirstActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 14);
            }
        });
        this.bMore.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("https://play.google.com/store/apps/developer?id=");
                stringBuilder.append("Sample%20Apps");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
                Kanudo_FirstActivity.this.startActivity(intent);
            }
        });
        findViewById(R.id.brate).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The market scheme opens the store app. If no app handles it, startActivity
                // throws ActivityNotFoundException and the web page is opened instead.
                Context context = Kanudo_FirstActivity.this;
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("market://details?id=");
                    stringBuilder.append(context.getApplicationContext().getPackageName());
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString())));
                } catch (ActivityNotFoundException unused) {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("http://play.google.com/store/apps/details?id=");
                    stringBuilder2.append(context.getApplicationContext().getPackageName());
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder2.toString())));
                }
            }
        });
        findViewById(R.id.bshare).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                Kanudo_FirstActivity mainActivity = Kanudo_FirstActivity.this;
                intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getString(R.string.app_name));
                StringBuilder stringBuilder = new StringBuilder();
                // The shared text is the store link for this app's package, followed by a newline.
                stringBuilder.append("https://play.google.com/store/apps/details?id=");
                stringBuilder.append(mainActivity.getApplicationContext().getPackageName());
                stringBuilder.append("\n");
                intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                mainActivity.startActivity(Intent.createChooser(intent, "choose one"));
            }
        });
        findViewById(R.id.bpolicy).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example"));
                Kanudo_FirstActivity mainActivity = Kanudo_FirstActivity.this;
                mainActivity.startActivity(intent);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only request code 14 leads anywhere. Both storage permissions are checked again instead of
     * reading grantResults, so a partial grant does not open the main screen.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            if (grantResults.length > 0) {
                int firstResult = grantResults[0];
            }
        } else if (requestCode == 14 && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            startActivity(new Intent(this, Kanudo_MainActivity.class));
        }
    }
}
