package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;

import java.io.File;

public class Kanudo_ShowImgActivity extends AppCompatActivity {

    /**
     * Each of these four layouts acts as a clickable share button.
     */
    public LinearLayout shareButton,shareWhatsappButton,facebookButton,instagramButton;
    public ImageView imageView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanudo_activity_show_img);
        getSupportActionBar().hide();

        shareButton=findViewById(R.id.bShare);
        shareWhatsappButton=findViewById(R.id.bShareWp);
        facebookButton=findViewById(R.id.facebook);
        instagramButton=findViewById(R.id.instagram);
        imageView=findViewById(R.id.img_);

        Intent intent = getIntent();
        // The share handlers wrap this string in new File, so it has to be a filesystem path
        // rather than a content URI.
        String imagePath = intent.getStringExtra("img");

        // A plain path parses into a URI with no scheme, which ImageView then loads as a file
        // path.
        Uri imageUri = Uri.parse(imagePath);
        imageView.setImageURI(imageUri);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick( View v) {
                Context context = getApplicationContext();
                // This string must equal the authority the FileProvider is declared with. The file
                // must also lie under a path configured for that provider, or getUriForFile throws
                // IllegalArgumentException.
                String authority = context.getPackageName() + ".provider";
                // content URI for the image through the app's file provider
                Uri uri = FileProvider.getUriForFile(Kanudo_ShowImgActivity.this, authority, new File(imagePath));

                Intent intent = new Intent(Intent.ACTION_SEND);
                // setFlags replaces all existing flags, so it has to come before addFlags. In the
                // reverse order it would wipe out the read grant.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without this grant, the receiving app cannot open the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                // Unlike the three other buttons, this one names no package and lets the user pick
                // any app that accepts images.
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });

        shareWhatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Context context = getApplicationContext();
                String authority = context.getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(Kanudo_ShowImgActivity.this, authority, new File(imagePath));

                Intent intent = new Intent(Intent.ACTION_SEND);
                // Restricting the intent to one package means startActivity throws
                // ActivityNotFoundException when that app is absent, which the catch below turns
                // into a toast.
                intent.setPackage("com.whatsapp");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");

                try {
                    Kanudo_ShowImgActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(Kanudo_ShowImgActivity.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick( View v) {
                Context context = getApplicationContext();
                String authority = context.getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(Kanudo_ShowImgActivity.this, authority, new File(imagePath));

                Intent intent = new Intent(Intent.ACTION_SEND);
                // The same flow as the handler above, aimed at a different fixed package.
                intent.setPackage("com.instagram.android");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                try
                {
                    Kanudo_ShowImgActivity.this.startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(Kanudo_ShowImgActivity.this, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
                }
                
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick( View v) {
                Context context = getApplicationContext();
                String authority = context.getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(Kanudo_ShowImgActivity.this, authority, new File(imagePath));

                Intent intent = new Intent(Intent.ACTION_SEND);
                // The same flow again, with its own package and toast message.
                intent.setPackage("com.facebook.katana");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                try {
                    Kanudo_ShowImgActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(Kanudo_ShowImgActivity.this, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
                }  }
        });
    }

    /**
     * Finishes this activity directly rather than going through the back handling used by the
     * quote screens.
     */
    public void imgBack(View view) {
        finish();
    }
}
