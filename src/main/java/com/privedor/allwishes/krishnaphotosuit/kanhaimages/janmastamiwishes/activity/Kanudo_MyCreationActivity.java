/*
 * Lists images saved in a folder named after the app inside the public DCIM directory. load()
 * rebuilds the list on create and on every resume, keeping only paths that contain "IMG_" and
 * reversing their order. CreationAdapter shows them in a two-column grid, and a text view appears
 * when none are found.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import unnamed.CreationAdapter;

public class Kanudo_MyCreationActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView textView;
    /**
     * Handed to each new CreationAdapter. It is cleared at the start of load, so repeated loads do
     * not duplicate paths.
     */
    public final ArrayList<String> myList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanudo_activity_my_creation);
        getSupportActionBar().hide();
        recyclerView = findViewById(R.id.rimge);
        textView = findViewById(R.id.textView);
        load();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here picks up files deleted in the share-and-delete screen, or added
        // elsewhere, once the user returns.
        load();
    }

    public final void load() {
        myList.clear();
        File myFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getApplicationContext().getString(R.string.app_name));
        // Creates the folder when it does not exist yet. If creation fails, isDirectory is false
        // and the list stays empty.
        myFile.mkdir();

        if (myFile.isDirectory()) {
            for (int i = 0; i < myFile.listFiles().length; i++) {
                String path = myFile.listFiles()[i].getPath();
                // The match is on the whole path. For example, ".../IMG_12.jpg" passes and
                // ".../photo.png" does not.
                if (path.contains("IMG_")) {
                    myList.add(path);
                }
            }
        }

        // listFiles returns entries in no guaranteed order, so reversing changes the order but
        // does not sort by date.
        Collections.reverse(myList);

        // An empty list shows the placeholder text instead of a blank grid.
        if (myList.size() == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        CreationAdapter recyclerViewAdapter = new CreationAdapter(this, myList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(recyclerViewAdapter);

    }

    public void onBack(View view) {
        // Closes this screen directly with finish rather than going through onBackPressed.
        finish();
    }
}
