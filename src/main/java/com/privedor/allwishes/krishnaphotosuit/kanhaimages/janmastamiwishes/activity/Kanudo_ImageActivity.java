/*
 * Shows a fixed set of bundled drawable images in a grid with three columns. The resource id array
 * is handed to ImageAdapter, which is set as the RecyclerView's adapter.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import unnamed.ImageAdapter;

public class Kanudo_ImageActivity extends AppCompatActivity {
    /**
     * Drawable resource ids passed to ImageAdapter in this order. There are 43 entries: 34 krishna
     * images and 9 kanudo images.
     */
    public final int[] imgId = {R.drawable.krishna_1, R.drawable.krishna_2, R.drawable.krishna_3, R.drawable.krishna_4, R.drawable.krishna_5, R.drawable.krishna_6, R.drawable.krishna_7, R.drawable.krishna_8, R.drawable.krishna_9, R.drawable.krishna_10, R.drawable.krishna_11, R.drawable.krishna_12, R.drawable.krishna_13, R.drawable.krishna_14, R.drawable.krishna_15, R.drawable.krishna_16, R.drawable.krishna_17, R.drawable.krishna_18, R.drawable.krishna_19, R.drawable.krishna_20, R.drawable.krishna_21, R.drawable.krishna_22, R.drawable.krishna_23, R.drawable.krishna_24, R.drawable.krishna_25, R.drawable.krishna_26, R.drawable.krishna_27, R.drawable.krishna_28, R.drawable.krishna_29, R.drawable.krishna_30, R.drawable.krishna_31, R.drawable.krishna_32, R.drawable.krishna_33, R.drawable.krishna_34, R.drawable.kanudo_i1, R.drawable.kanudo_i2, R.drawable.kanudo_i3, R.drawable.kanudo_i4, R.drawable.kanudo_i5, R.drawable.kanudo_i6, R.drawable.kanudo_i8, R.drawable.kanudo_i9, R.drawable.kanudo_i10};
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanudo_activity_image);
        getSupportActionBar().hide();
        this.recyclerView = findViewById(R.id.recyclerview);
        ImageAdapter imageAdapter = new ImageAdapter(this, this.imgId);
        // Span count 3 puts three cells in each row, so 43 entries fill 14 full rows plus a 15th
        // row holding one image.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Takes a View, the signature a layout's onClick attribute needs, and acts like pressing back.
     */
    public void onBack(View view) {
        onBackPressed();
    }
}
