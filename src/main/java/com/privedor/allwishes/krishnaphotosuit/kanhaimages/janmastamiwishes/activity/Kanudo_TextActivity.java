/*
 * Lets the user type a line of text, style it with a font from assets, a size and a color, and
 * return it as a bitmap. Every edit goes to two views at once: previewText, whose text decides
 * whether the styling controls and the done button respond, and mainText, which the done step
 * renders. Four buttons switch among four option panels through showOnlyPanel. On done, mainText
 * is drawn into a fixed-size bitmap stored in the static resultBitmap, the result is set to OK and
 * the activity finishes, so the caller reads resultBitmap once that result arrives.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.IOException;

import unnamed.FontListAdapter;
import unnamed.OnItemSelectedListener;

public class Kanudo_TextActivity extends AppCompatActivity {

    /**
     * Static, so the launching activity can read the rendered text without passing the bitmap
     * through an Intent; each done replaces it.
     */
    public static Bitmap resultBitmap;
    public TextView previewText;
    public TextView mainText;
    public RecyclerView styleList;
    public EditText textInput;
    public SeekBar sizeSeekBar;
    public ColorSeekBar colorSeekBar;
    public String fontNames[];
    public RelativeLayout previewLayout;
    public ImageView doneImage;
    /**
     * Each of the four panels has a button of the same kind; showOnlyPanel keeps at most one panel
     * visible.
     */
    public LinearLayout addTextPanel, stylePanel, sizePanel, colorPanel, addTextButton, styleButton, sizeButton, colorButton;

    public void imgBack(View view) {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanudo_activity_text);

        getSupportActionBar().hide();

        mainText = findViewById(R.id.mainTextView);
        doneImage = findViewById(R.id.imgDone);
        previewLayout = findViewById(R.id.rr4);
        addTextPanel = findViewById(R.id.lAddText);
        stylePanel = findViewById(R.id.lTStyle);
        sizePanel = findViewById(R.id.lTSize);
        colorPanel = findViewById(R.id.lTColor);
        addTextButton = findViewById(R.id.bAddText);
        styleButton = findViewById(R.id.bTStyle);
        sizeButton = findViewById(R.id.bTSize);
        colorButton = findViewById(R.id.bTColor);
        textInput = findViewById(R.id.EditTextData);
        previewText = findViewById(R.id.bTextData);
        styleList = findViewById(R.id.recyclerStyle);
        sizeSeekBar = findViewById(R.id.textSize);
        colorSeekBar = findViewById(R.id.seekcolor);

        try {
            // Entries are file names under assets/font. onItemSelected indexes this same array by
            // adapter position, so the adapter and the lookup must share one listing.
            fontNames = getAssets().list("font");
        } catch (IOException e1) {
        }

        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No empty-text check here, because this panel is where the text gets entered.
                showOnlyPanel(Kanudo_TextActivity.this, addTextPanel);
            }
        });
        styleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matches("") is true only when the whole text is empty, so this guard, repeated
                // for size, color, font choice and done, blocks styling until something has been
                // typed.
                if (previewText.getText().toString().matches("")) {
                    Toast.makeText(Kanudo_TextActivity.this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                        // getCurrentFocus() returns null when no view holds focus, which makes
                        // this call throw; the empty catch swallows that so the panel still
                        // switches.
                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    showOnlyPanel(Kanudo_TextActivity.this, stylePanel);
                }

            }
        });
        sizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewText.getText().toString().matches("")) {
                    Toast.makeText(Kanudo_TextActivity.this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    showOnlyPanel(Kanudo_TextActivity.this, sizePanel);
                }

            }
        });
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (previewText.getText().toString().matches("")) {
                    Toast.makeText(Kanudo_TextActivity.this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    showOnlyPanel(Kanudo_TextActivity.this, colorPanel);
                }

            }
        });

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current input is copied into both views on each change, keeping them
                // identical; all later styling is likewise applied to both.
                previewText.setText(s);
                mainText.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress below 15 is ignored, so this listener never sets a size under 30; above
                // that the size is double the progress, e.g. progress 20 gives setTextSize(40), in
                // sp since the one-argument setTextSize uses scaled pixels.
                if (15 <= progress) {
                    previewText.setTextSize(progress * 2);
                    mainText.setTextSize(progress * 2);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                previewText.setTextColor(color);
                mainText.setTextColor(color);
            }
        });

        OnItemSelectedListener fontListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                if (previewText.getText().toString().matches("")) {
                    Toast.makeText(Kanudo_TextActivity.this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                } else {
                    // The adapter position indexes the same fontNames array the adapter was built
                    // from, and the asset path is rebuilt as "font/" plus that file name; a new
                    // Typeface is created for each view on every tap.
                    previewText.setTypeface(Typeface.createFromAsset(getAssets(), "font/" + fontNames[position]));
                    mainText.setTypeface(Typeface.createFromAsset(getAssets(), "font/" + fontNames[position]));
                }
            }
        };

        // The adapter receives the font listing and the listener, which it calls with the tapped
        // position.
        FontListAdapter adapter = new FontListAdapter(this, fontNames, fontListener);
        styleList.setHasFixedSize(true);
        styleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        styleList.setAdapter(adapter);

        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Tapping the preview area only dismisses the keyboard, with the same
                    // null-focus guard as the panel buttons.
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
            }
        });
        doneImage.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (previewText.getText().toString().matches("")) {
                    Toast.makeText(Kanudo_TextActivity.this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                } else {
                    previewText.clearComposingText();
                    // Reads previewText's current laid-out size and pins it as exact layout params
                    // before laying it out at the origin; the cast requires previewText's parent
                    // to be a LinearLayout, or it throws ClassCastException.
                    int height = previewText.getHeight();
                    int width = previewText.getWidth();

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) previewText.getLayoutParams();
                    params.width = width;
                    params.height = height;
                    previewText.setLayoutParams(params);
                    previewText.layout(0, 0, width, height);

                    previewText.setText(textInput.getText());
                    previewText.setTextSize(sizeSeekBar.getProgress());

                    // The bitmap is always 1150 x 400 ARGB_8888, about 1,840,000 bytes, whatever
                    // mainText's size; mainText draws from its own top-left, so anything past
                    // those bounds is cut off and unused area stays transparent.
                    Bitmap bmp1 = Bitmap.createBitmap(1150, 400, Bitmap.Config.ARGB_8888);
                    mainText.draw(new Canvas(bmp1));


                    if (bmp1 != null) {
                        // Stored before setResult and finish so the value is in place when the
                        // caller's result callback runs.
                        resultBitmap = bmp1;
                        setResult(Activity.RESULT_OK);
                        finish();
                    }


                }
            }
        });


    }

    /**
     * Hides all four panels and then shows the given one, so passing any of the four leaves
     * exactly that panel visible; static, so it reaches the views through the activity argument.
     */
    public static void showOnlyPanel(Kanudo_TextActivity activity, LinearLayout panel) {
        activity.addTextPanel.setVisibility(View.GONE);
        activity.stylePanel.setVisibility(View.GONE);
        activity.sizePanel.setVisibility(View.GONE);
        activity.colorPanel.setVisibility(View.GONE);
        panel.setVisibility(View.VISIBLE);
    }
}
