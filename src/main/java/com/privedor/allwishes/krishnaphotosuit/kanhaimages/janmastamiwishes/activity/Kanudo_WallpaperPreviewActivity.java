/*
 * Shows a swipeable gallery of bundled drawables and acts on whichever page is current: saving it
 * as a JPEG, sharing it, or setting it as the system wallpaper. imgList is both the adapter's
 * source and the lookup in each action, so pager position i means imgList[i]. Save and share each
 * decode the resource again and write it into a folder named after the app under the public DCIM
 * directory, recording the written path in the file field. The opening page comes from the "pos1"
 * intent extra.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.WallpaperPagerAdapter;

public class Kanudo_WallpaperPreviewActivity extends AppCompatActivity {
    /**
     * Array order fixes pager positions: 43 entries, indices 0 to 42, and a caller passing pos1
     * must count in this same order.
     */
    public final int imgList[] = {R.drawable.krishna_1,
            R.drawable.krishna_2,
            R.drawable.krishna_3,
            R.drawable.krishna_4,
            R.drawable.krishna_5,
            R.drawable.krishna_6,
            R.drawable.krishna_7,
            R.drawable.krishna_8,
            R.drawable.krishna_9,
            R.drawable.krishna_10,
            R.drawable.krishna_11,
            R.drawable.krishna_12,
            R.drawable.krishna_13,
            R.drawable.krishna_14,
            R.drawable.krishna_15,
            R.drawable.krishna_16,
            R.drawable.krishna_17,
            R.drawable.krishna_18,
            R.drawable.krishna_19,
            R.drawable.krishna_20,
            R.drawable.krishna_21,
            R.drawable.krishna_22,
            R.drawable.krishna_23,
            R.drawable.krishna_24,
            R.drawable.krishna_25,
            R.drawable.krishna_26,
            R.drawable.krishna_27,
            R.drawable.krishna_28,
            R.drawable.krishna_29,
            R.drawable.krishna_30,
            R.drawable.krishna_31,
            R.drawable.krishna_32,
            R.drawable.krishna_33,
            R.drawable.krishna_34,
            R.drawable.kanudo_i1,
            R.drawable.kanudo_i2,
            R.drawable.kanudo_i3,
            R.drawable.kanudo_i4,
            R.drawable.kanudo_i5,
            R.drawable.kanudo_i6,
            R.drawable.kanudo_i8,
            R.drawable.kanudo_i9,
            R.drawable.kanudo_i10
    };

    public ViewPager pager;
    public WallpaperPagerAdapter pagerAdapter;
    /**
     * Set once in onCreate, before any button can be tapped.
     */
    public File dir;
    /**
     * Overwritten by each save or share, so it holds only the most recently written image.
     */
    public File file;

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanudo_activity_wallpaper_preview);

        getSupportActionBar().hide();

        pager = findViewById(R.id.viewPagerMain);
        pagerAdapter = new WallpaperPagerAdapter(this, imgList);
        Animation animationIn = AnimationUtils.loadAnimation(Kanudo_WallpaperPreviewActivity.this, R.anim.scale_up);
        Animation animationOut = AnimationUtils.loadAnimation(Kanudo_WallpaperPreviewActivity.this, R.anim.scale_down);

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + "/" + getApplicationContext().getString(R.string.app_name);

        dir = new File(path);
        // mkdir creates only the last path component; if that leaves the folder missing, mkdirs
        // creates the whole chain, and if both fail the later writes throw and reach the "Some
        // Problem" catch.
        dir.mkdir();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Button save = findViewById(R.id.bSaveImg);
        Button share = findViewById(R.id.bShare);
        Button wallpaper = findViewById(R.id.bSetWallpaper);

        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The name carries 14 digits, day-month-year then hour-minute-second, so two saves
                // within the same second get the same name and the second file overwrites the
                // first.
                String fileName = "IMG_" + new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date()) + ".jpg";
                String path = dir.getPath() + File.separator + fileName;

                file = new File(path);
                try {
                    Bitmap bm = BitmapFactory.decodeResource(Kanudo_WallpaperPreviewActivity.this.getResources(), imgList[pager.getCurrentItem()]);
                    FileOutputStream fos = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG setting; the drawable is decoded at full
                    // size each time.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    Toast.makeText(Kanudo_WallpaperPreviewActivity.this, "Image Save",
                            Toast.LENGTH_SHORT).show();
                    // The saved image's absolute path goes to the viewer as the "img" extra, and
                    // finishing here means back from the viewer does not return to this gallery.
                    Intent intent = new Intent(Kanudo_WallpaperPreviewActivity.this, Kanudo_ShowImgActivity.class);
                    intent.putExtra("img", file.toString());
                    startActivity(intent);
                    finish();
                } catch (Exception ex) {
                    Toast.makeText(Kanudo_WallpaperPreviewActivity.this, "Some Problem",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String fileName = "IMG_" + new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date()) + ".jpg";
                String path = dir.getPath() + File.separator + fileName;
                file = new File(path);
                try {
                    Bitmap bm = BitmapFactory.decodeResource(Kanudo_WallpaperPreviewActivity.this.getResources(), imgList[pager.getCurrentItem()]);
                    FileOutputStream fos = new FileOutputStream(file);
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();

                    // The authority must match a FileProvider declared for this package whose
                    // paths cover dir; otherwise getUriForFile throws IllegalArgumentException and
                    // the catch below handles it.
                    String authorities = getApplicationContext().getPackageName() + ".provider";
                    Uri contentUri = FileProvider.getUriForFile(Kanudo_WallpaperPreviewActivity.this, authorities, file);

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The read grant lets the receiving app open the content URI without storage
                    // permission of its own.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    shareIntent.setType("image/*");
                    // Unlike save, a successful share leaves this activity open, so the user
                    // returns to the gallery.
                    startActivity(Intent.createChooser(shareIntent, "Share"));
                } catch (Exception ex) {
                    Toast.makeText(Kanudo_WallpaperPreviewActivity.this, "Some Problem",
                            Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
        wallpaper.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {

                    Bitmap bitmap = BitmapFactory.decodeResource(Kanudo_WallpaperPreviewActivity.this.getResources(), imgList[pager.getCurrentItem()]);
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(Kanudo_WallpaperPreviewActivity.this);

                    // The decoded bitmap is handed straight to WallpaperManager; no file is
                    // written for this action.
                    wallpaperManager.setBitmap(bitmap);
                    Toast.makeText(Kanudo_WallpaperPreviewActivity.this, "Successfully Set Wallpaper", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(Kanudo_WallpaperPreviewActivity.this, "Some Problem", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });


        // Defaults to 0, the first image, when the extra is absent.
        int position = getIntent().getIntExtra("pos1", 0);
        // The adapter is set first because ViewPager ignores setCurrentItem while it has no
        // adapter.
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(position);
    }


}
