/*
 * Hosts the photo editing screen: the picked image in mainImage can be dragged, pinch-zoomed and
 * rotated by touch, flipped, and filtered through GPUImage, while a frame overlay, stickers and
 * text stickers are layered over it inside captureView. Three horizontal lists share FrameAdapter,
 * and each has its own OnItemSelectedListener that applies a frame, adds a sticker or filters the
 * picture at once. Filters always start from sourceBitmap and write currentBit, and a flip updates
 * both so they stay aligned. The tool buttons swap which bottom panels are visible, and saving is
 * handed to SaveClickListener along with the DCIM folder prepared here.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.Frame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.R;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity.Kanudo_TextActivity;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.filter.Kanudo_GPUImageFilterTools;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.sticker.Kanudo_StickerView;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.OnItemSelectedListener;
import unnamed.StickerOperationListener;
import unnamed.FrameAdapter;

public class Kanudo_FrameActivity extends Activity implements View.OnTouchListener {
    /**
     * Every sticker view added to waterMarkImg, whether from the sticker list or from the text
     * screen; it is static and is replaced by an empty list on each onCreate.
     */
    public static ArrayList<View> stickerViews;
    public LinearLayout ToulPanel2;
    public LinearLayout ToulPanel3;
    public LinearLayout ToulPanel4;
    public ImageView btnSaveFrame;
    public RelativeLayout captureView;
    /**
     * Bitmap currently shown, holding the filtered and/or flipped result; it is recomputed from
     * sourceBitmap on each filter pick.
     */
    public Bitmap currentBit;
    public RelativeLayout framePanel;
    public RelativeLayout framePnel2;
    public ImageView frameimg;
    /**
     * Frame drawables for the frame list, chosen in onCreate by frmStyl; index 0 is the frame
     * shown at start.
     */
    public int[] frmIds;
    /**
     * Comes from the intent extra "ii": 1 selects the twelve-frame set, and any other value,
     * including the default 0, selects the ten-frame set.
     */
    public int frmStyl;
    public RecyclerView frmrvFrame;
    public RecyclerView frmrvSticker;
    public RecyclerView frmtvFiler;
    public String imgpth;
    /**
     * Sticker currently in edit mode; adding a sticker turns the previous one off first, and the
     * save listener clears it before capture.
     */
    public Kanudo_StickerView currentView;
    public LinearLayout ll;
    public OnItemSelectedListener onStickerSelectedListener;
    public OnItemSelectedListener onfiltersselctedListener;
    public LinearLayout pbCat;
    public RelativeLayout rlStkr;
    public RelativeLayout rltool3;
    public GPUImage gpuImage;
    public RelativeLayout waterMarkImg;
    public ImageView ivclosF;
    public ImageView ivdoneF;
    public ImageView ivclosFil;
    public ImageView ivdoneFil;
    public ImageView ivclosStkr;
    public ImageView ivDoneStkr;
    public LinearLayout bFrame;
    public LinearLayout bFilter;
    public LinearLayout bflip;
    public LinearLayout bSticker;
    public LinearLayout bText;
    /**
     * Names the selectable filter types; the filter listener fetches a type from its filters by
     * the tapped position.
     */
    public final Kanudo_GPUImageFilterTools.FilterNameMap filterNameMap = new Kanudo_GPUImageFilterTools.FilterNameMap();

    /**
     * matrix is the live transform of mainImage; savedMatrix is its snapshot at the start of a
     * gesture, and each move rebuilds matrix from that snapshot, so changes are measured from
     * where the gesture began instead of piling up event by event.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();

    public final PointF start = new PointF();
    public final PointF mid = new PointF();
    /**
     * Gesture state: mode is 0 for none, 1 for a one-finger drag and 2 for a two-finger zoom and
     * rotate; oldDist and oldRotation hold the finger distance and angle when the second finger
     * went down, and lastEvent is non-null only during a two-finger gesture.
     */
    public float oldDist = 1f;
    public float oldRotation = 0;
    public float[] lastEvent = null;
    public int mode = 0;

    /**
     * Unfiltered picture that every filter is applied to; after onCreate only the flip button
     * replaces it.
     */
    public Bitmap sourceBitmap;

    /**
     * Handles the text screen's result (request code 10, started by bText): the bitmap left in the
     * static Kanudo_TextActivity.resultBitmap becomes a new sticker, added the same way the
     * sticker list adds one.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results add nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    Bitmap bitmap = Kanudo_TextActivity.resultBitmap;
                    final Kanudo_StickerView imgStickerView = new Kanudo_StickerView(this);
                    imgStickerView.setStickerBitmap(bitmap);
                    imgStickerView.setOperationListener(new StickerOperationListener(this, imgStickerView));
                    // The container's own params object is sized to the container's current size,
                    // centred, and also handed to the new sticker view.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waterMarkImg.getLayoutParams();
                    layoutParams.width = waterMarkImg.getWidth();
                    layoutParams.height = waterMarkImg.getHeight();
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    waterMarkImg.setLayoutParams(layoutParams);
                    waterMarkImg.addView(imgStickerView, layoutParams);
                    // Editing moves to the new sticker, and the previous one leaves edit mode
                    // first, so only one sticker is in edit at a time.
                    stickerViews.add(imgStickerView);
                    if (currentView != null) {
                        currentView.setInEdit(false);
                    }
                    currentView = imgStickerView;
                    currentView.setInEdit(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds the views, picks the frame set, loads the picked image, wires every button and list,
     * registers the filters and prepares the save folder.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanudo_activity_frame);
        if (getActionBar() != null) {
            getActionBar().hide();
        }

        frmStyl = getIntent().getIntExtra("ii", 0);
        // "key" is expected to hold a URI string for the picked image; it is parsed and loaded
        // into mainImage below.
        imgpth = getIntent().getStringExtra("key");
        stickerViews = new ArrayList<>();

        btnSaveFrame = (ImageView) findViewById(R.id.bSaveFrame);
        captureView = (RelativeLayout) findViewById(R.id.mainRLayout);

        pbCat = (LinearLayout) findViewById(R.id.ProgressLayout);

        framePnel2 = (RelativeLayout) findViewById(R.id.rMain);
        framePanel = (RelativeLayout) findViewById(R.id.rFrame);
        rltool3 = (RelativeLayout) findViewById(R.id.rFilter);
        rlStkr = (RelativeLayout) findViewById(R.id.rSticker);

        ll = (LinearLayout) findViewById(R.id.ll1);
        ToulPanel2 = (LinearLayout) findViewById(R.id.ll2);
        ToulPanel3 = (LinearLayout) findViewById(R.id.ll3);
        ToulPanel4 = (LinearLayout) findViewById(R.id.ll4);

        ivclosF = (ImageView) findViewById(R.id.frameClose);
        ivdoneF = (ImageView) findViewById(R.id.frameDone);
        ivclosFil = (ImageView) findViewById(R.id.filterClose);
        ivdoneFil = (ImageView) findViewById(R.id.filterDone);
        ivclosStkr = (ImageView) findViewById(R.id.stickerClose);
        ivDoneStkr = (ImageView) findViewById(R.id.stickerDone);

        bFrame = (LinearLayout) findViewById(R.id.bFrame);
        bFilter = (LinearLayout) findViewById(R.id.bFiler);
        bSticker = (LinearLayout) findViewById(R.id.bSticker);
        bflip = (LinearLayout) findViewById(R.id.bFilep);
        bText = (LinearLayout) findViewById(R.id.bText);

        mainImage = (ImageView) findViewById(R.id.mainImage);
        frameimg = (ImageView) findViewById(R.id.img_frame);
        waterMarkImg = (RelativeLayout) findViewById(R.id.stickerLayout);
        frmrvFrame = (RecyclerView) findViewById(R.id.rRecyclerFrame);
        frmtvFiler = (RecyclerView) findViewById(R.id.rRecyclerFilter);
        frmrvSticker = (RecyclerView) findViewById(R.id.rRecyclerSticker);

        if (frmStyl == 1) {
            frmIds= new int[]{
                    R.drawable.kanudo_frm1, R.drawable.kanudo_frm2,
                    R.drawable.kanudo_frm3, R.drawable.kanudo_frm4, R.drawable.kanudo_frm5,
                    R.drawable.kanudo_frm6, R.drawable.kanudo_frm7, R.drawable.kanudo_frm8,
                    R.drawable.kanudo_frm9, R.drawable.kanudo_frm10, R.drawable.kanudo_frm11,
                    R.drawable.kanudo_frm12};

        }else{
            frmIds = new int[]{
                    R.drawable.kanudo_f1,
                    R.drawable.kanudo_f2, R.drawable.kanudo_f3,
                    R.drawable.kanudo_f4, R.drawable.kanudo_f5,
                    R.drawable.kanudo_f6, R.drawable.kanudo_f7,
                    R.drawable.kanudo_f8, R.drawable.kanudo_f9,
                    R.drawable.kanudo_f10};

        }

        // The frame overlay starts on the first frame of the chosen set.
        frameimg.setImageDrawable(getResources().getDrawable(frmIds[0]));
        mainImage.setImageURI(Uri.parse(imgpth));
        mainImage.setOnTouchListener(this);
        gpuImage = new GPUImage(this);

        mainImage.invalidate();
        // Reads the bitmap straight from the ImageView, so setImageURI above must have produced a
        // BitmapDrawable; sourceBitmap and currentBit start as the same object.
        currentBit = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();
        sourceBitmap = currentBit;

        // Each tool button shows its own pair of panels: framePanel with ToulPanel2, rltool3 with
        // ToulPanel3, and rlStkr with ToulPanel4.
        bFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRelativePanel(Kanudo_FrameActivity.this, framePanel);
                showLinearPanel(Kanudo_FrameActivity.this, ToulPanel2);
            }
        });
        bFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRelativePanel(Kanudo_FrameActivity.this, rltool3);
                showLinearPanel(Kanudo_FrameActivity.this, ToulPanel3);
            }
        });
        bSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRelativePanel(Kanudo_FrameActivity.this, rlStkr);
                showLinearPanel(Kanudo_FrameActivity.this, ToulPanel4);
            }
        });

        // The close and done buttons of all three panels do the same thing, returning to
        // framePnel2 and ll; frame, filter and sticker picks are already applied when tapped.
        ivclosF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRelativePanels(Kanudo_FrameActivity.this);
                resetLinearPanels(Kanudo_FrameActivity.this);
            }
        });
        ivdoneF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRelativePanels(Kanudo_FrameActivity.this);
                resetLinearPanels(Kanudo_FrameActivity.this);
            }
        });
        ivclosFil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRelativePanels(Kanudo_FrameActivity.this);
                resetLinearPanels(Kanudo_FrameActivity.this);
            }
        });
        ivdoneFil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRelativePanels(Kanudo_FrameActivity.this);
                resetLinearPanels(Kanudo_FrameActivity.this);
            }
        });

        ivclosStkr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRelativePanels(Kanudo_FrameActivity.this);
                resetLinearPanels(Kanudo_FrameActivity.this);
            }
        });

        ivDoneStkr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRelativePanels(Kanudo_FrameActivity.this);
                resetLinearPanels(Kanudo_FrameActivity.this);
            }
        });

        // Mirrors both the shown bitmap and the source, so a filter picked afterwards still
        // matches the flipped view; the current filter look is kept because currentBit is flipped
        // rather than recomputed.
        bflip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentBit = Kanudo_FrameActivity.flipBitmap(currentBit);
                sourceBitmap = Kanudo_FrameActivity.flipBitmap(sourceBitmap);
                mainImage.setImageBitmap(currentBit);
            }
        });

        // The save folder is DCIM/<app name> on shared external storage; mkdirs is tried if the
        // single-level mkdir left it missing, and the File is handed to SaveClickListener.
        File file = new File(new StringBuilder()
                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM))
                .append("/").append(getApplicationContext().getString(R.string.app_name))
                .toString());

        file.mkdir();
        if (!file.exists()) {
            file.mkdirs();
        }
        filterNameMap.addFilter("default", Kanudo_GPUImageFilterTools.FilterType.I_1977);
        filterNameMap.addFilter("1977", Kanudo_GPUImageFilterTools.FilterType.I_1977);
        filterNameMap.addFilter("Amaro", Kanudo_GPUImageFilterTools.FilterType.I_AMARO);
        filterNameMap.addFilter("Brannan", Kanudo_GPUImageFilterTools.FilterType.I_BRANNAN);
        filterNameMap.addFilter("Earlybird", Kanudo_GPUImageFilterTools.FilterType.I_EARLYBIRD);
        filterNameMap.addFilter("Hefe", Kanudo_GPUImageFilterTools.FilterType.I_HEFE);
        filterNameMap.addFilter("Hudson", Kanudo_GPUImageFilterTools.FilterType.I_HUDSON);
        filterNameMap.addFilter("Inkwell", Kanudo_GPUImageFilterTools.FilterType.I_INKWELL);
        filterNameMap.addFilter("Lomo", Kanudo_GPUImageFilterTools.FilterType.I_LOMO);
        filterNameMap.addFilter("LordKelvin", Kanudo_GPUImageFilterTools.FilterType.I_LORDKELVIN);
        filterNameMap.addFilter("Nashville", Kanudo_GPUImageFilterTools.FilterType.I_NASHVILLE);
        filterNameMap.addFilter("Rise", Kanudo_GPUImageFilterTools.FilterType.I_RISE);
        filterNameMap.addFilter("Sierra", Kanudo_GPUImageFilterTools.FilterType.I_SIERRA);
        filterNameMap.addFilter("sutro", Kanudo_GPUImageFilterTools.FilterType.I_SUTRO);
        filterNameMap.addFilter("Toaster", Kanudo_GPUImageFilterTools.FilterType.I_TOASTER);
        filterNameMap.addFilter("Valencia", Kanudo_GPUImageFilterTools.FilterType.I_VALENCIA);
        filterNameMap.addFilter("Walden", Kanudo_GPUImageFilterTools.FilterType.I_WALDEN);
        filterNameMap.addFilter("Xproll", Kanudo_GPUImageFilterTools.FilterType.I_XPROII);
        filterNameMap.addFilter("Contrast", Kanudo_GPUImageFilterTools.FilterType.CONTRAST);
        filterNameMap.addFilter("Brightness", Kanudo_GPUImageFilterTools.FilterType.BRIGHTNESS);
        filterNameMap.addFilter("Sepia", Kanudo_GPUImageFilterTools.FilterType.SEPIA);
        filterNameMap.addFilter("Vignette", Kanudo_GPUImageFilterTools.FilterType.VIGNETTE);
        filterNameMap.addFilter("ToneCurve", Kanudo_GPUImageFilterTools.FilterType.TONE_CURVE);
        filterNameMap.addFilter("Lookup (Amatorka)", Kanudo_GPUImageFilterTools.FilterType.LOOKUP_AMATORKA);

        // Swaps only the overlay drawable; pos indexes frmIds, the same array the frame adapter is
        // built from.
        OnItemSelectedListener onFrameSelectedListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int pos) {
                frameimg.setImageDrawable(getResources().getDrawable(frmIds[pos]));
            }
        };

        // Decodes the tapped sticker drawable and adds it as a new centred sticker view sized to
        // waterMarkImg, then gives it edit mode.
        onStickerSelectedListener = new  OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int pos) {
                final Kanudo_StickerView imgStickerView = new Kanudo_StickerView(Kanudo_FrameActivity.this);
                imgStickerView.setStickerBitmap(BitmapFactory.decodeResource(getResources(),
                        stickerIds[pos]));
                imgStickerView.setOperationListener(new StickerOperationListener(Kanudo_FrameActivity.this, imgStickerView));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waterMarkImg.getLayoutParams();
                layoutParams.width = waterMarkImg.getWidth();
                layoutParams.height = waterMarkImg.getHeight();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                waterMarkImg.setLayoutParams(layoutParams);
                waterMarkImg.addView(imgStickerView, layoutParams);
                stickerViews.add(imgStickerView);
                if (currentView != null) {
                    currentView.setInEdit(false);
                }
                currentView = imgStickerView;
                currentView.setInEdit(true);
            }
        };

        onfiltersselctedListener = new OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int pos) {
                // If createFilter returns null, the filter already set on gpuImage stays and is
                // applied again.
                GPUImageFilter noneFilter = new GPUImageFilter();
                Kanudo_GPUImageFilterTools.FilterType filterType = null;

                // Position 0 keeps the plain GPUImageFilter. Any other position builds the filter
                // registered at that position.
                if (pos != 0) {
                    filterType = filterNameMap.filters.get(pos);
                    noneFilter = Kanudo_GPUImageFilterTools.createFilter(Kanudo_FrameActivity.this, filterType);

                }
                if (noneFilter != null) {
                    gpuImage.setFilter(noneFilter);
                }

                // Always filters sourceBitmap, not currentBit, so picking filter A and then B
                // gives B alone, and position 0 gives back the plain picture.
                currentBit = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
                mainImage.setImageBitmap(currentBit);
            }
        };

        // Each list is horizontal and receives the same id array that its listener indexes, so a
        // tapped position lines up with that array.
        FrameAdapter adapter = new FrameAdapter(this, frmIds, onFrameSelectedListener);
        frmrvFrame.setHasFixedSize(true);
        frmrvFrame.setLayoutManager(new LinearLayoutManager(Kanudo_FrameActivity.this, RecyclerView.HORIZONTAL, false));
        frmrvFrame.setAdapter(adapter);

        FrameAdapter adapter2 = new FrameAdapter(this, stickerIds, onStickerSelectedListener);

        frmrvSticker.setHasFixedSize(true);
        frmrvSticker.setLayoutManager(new LinearLayoutManager(Kanudo_FrameActivity.this, RecyclerView.HORIZONTAL, false));
        frmrvSticker.setAdapter(adapter2);

        FrameAdapter filterAdapter = new FrameAdapter(this, filterIds, onfiltersselctedListener);
        frmtvFiler.setHasFixedSize(true);
        frmtvFiler.setLayoutManager(new LinearLayoutManager(Kanudo_FrameActivity.this, RecyclerView.HORIZONTAL, false));
        frmtvFiler.setAdapter(filterAdapter);

        bText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Request code 10 is the one onActivityResult looks for.
                startActivityForResult(new Intent(Kanudo_FrameActivity.this, Kanudo_TextActivity.class), 10);
            }
        });

        btnSaveFrame.setOnClickListener(new SaveClickListener(this, file));
    }

    public File savedPhoto;

    /**
     * Returns a new bitmap mirrored left to right: preScale(-1, 1) negates x, and createBitmap
     * over the full width and height applies it with filtering.
     */
    public static Bitmap flipBitmap(Bitmap bitmap)
    {
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Hides ll and the three tool-option rows, then shows the given row.
     */
    public static void showLinearPanel(Kanudo_FrameActivity paramFrameSelectionActivity, LinearLayout ToulPanel)
    {
        paramFrameSelectionActivity.ll.setVisibility(View.GONE);
        paramFrameSelectionActivity.ToulPanel2.setVisibility(View.GONE);
        paramFrameSelectionActivity.ToulPanel3.setVisibility(View.GONE);
        paramFrameSelectionActivity.ToulPanel4.setVisibility(View.GONE);
        ToulPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves ll as the only visible row of the four.
     */
    public static void resetLinearPanels(Kanudo_FrameActivity paramFrameSelectionActivity)
    {
        paramFrameSelectionActivity.ll.setVisibility(View.GONE);
        paramFrameSelectionActivity.ToulPanel2.setVisibility(View.GONE);
        paramFrameSelectionActivity.ToulPanel3.setVisibility(View.GONE);
        paramFrameSelectionActivity.ToulPanel4.setVisibility(View.GONE);
        paramFrameSelectionActivity.ll.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves framePnel2 as the only visible panel of the four.
     */
    public static void resetRelativePanels(Kanudo_FrameActivity paramFrameSelectionActivity)
    {
        paramFrameSelectionActivity.framePnel2.setVisibility(View.GONE);
        paramFrameSelectionActivity.framePanel.setVisibility(View.GONE);
        paramFrameSelectionActivity.rltool3.setVisibility(View.GONE);
        paramFrameSelectionActivity.rlStkr.setVisibility(View.GONE);
        paramFrameSelectionActivity.framePnel2.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all four relative panels, then shows the given one.
     */
    public static void showRelativePanel(Kanudo_FrameActivity paramFrameSelectionActivity, RelativeLayout paramRelativeLayout)
    {
        paramFrameSelectionActivity.framePnel2.setVisibility(View.GONE);
        paramFrameSelectionActivity.framePanel.setVisibility(View.GONE);
        paramFrameSelectionActivity.rltool3.setVisibility(View.GONE);
        paramFrameSelectionActivity.rlStkr.setVisibility(View.GONE);
        paramRelativeLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Sticker drawables, set up with the instance so they exist before onCreate builds the sticker
     * adapter; a tapped sticker position indexes this array.
     */
    public final int[] stickerIds = new int[]{
            R.drawable.kanudo_s1, R.drawable.kanudo_s2, R.drawable.kanudo_s3, R.drawable.kanudo_s4,
            R.drawable.kanudo_s5, R.drawable.kanudo_s6, R.drawable.kanudo_s7, R.drawable.kanudo_s8,
            R.drawable.kanudo_s9, R.drawable.kanudo_s10, R.drawable.kanudo_s11, R.drawable.kanudo_s12,
            R.drawable.kanudo_s13, R.drawable.kanudo_s14, R.drawable.kanudo_s15, R.drawable.kanudo_s16,
            R.drawable.kanudo_s17, R.drawable.kanudo_s18, R.drawable.kanudo_s19, R.drawable.kanudo_s20,
            R.drawable.kanudo_s21, R.drawable.kanudo_s22, R.drawable.kanudo_s23, R.drawable.kanudo_s24,
            R.drawable.kanudo_s25, R.drawable.kanudo_s26, R.drawable.kanudo_s27, R.drawable.kanudo_s28,
            R.drawable.kanudo_s29, R.drawable.kanudo_s30, R.drawable.kanudo_s31, R.drawable.kanudo_s32,
            R.drawable.kanudo_s3, R.drawable.kanudo_s34, R.drawable.kanudo_s35, R.drawable.kanudo_s3,
            R.drawable.kanudo_s37, R.drawable.kanudo_s38, R.drawable.kanudo_s39,R.drawable.kanudo_s40};
    /**
     * Thumbnails for the filter list; position 0 is the plain picture, which matches the
     * listener's pos == 0 case.
     */
    public final int[] filterIds = new int[]{
            R.drawable.kanudo_filter_normal,
            R.drawable.kanudo_filter_in1977,
            R.drawable.kanudo_filter_amaro, R.drawable.kanudo_filter_brannan,
            R.drawable.kanudo_filter_early_bird, R.drawable.kanudo_filter_hefe,
            R.drawable.kanudo_filter_hudson, R.drawable.kanudo_filter_inkwell,
            R.drawable.kanudo_filter_lomofi, R.drawable.kanudo_filter_lord_kelvin,
            R.drawable.kanudo_filter_nashville, R.drawable.kanudo_filter_rise,
            R.drawable.kanudo_filter_sierra, R.drawable.kanudo_filter_sutro,
            R.drawable.kanudo_filter_toaster, R.drawable.kanudo_filter_valencia,
            R.drawable.kanudo_filter_walden, R.drawable.kanudo_filter_xproii};
    public ImageView mainImage;

    /**
     * Closes the screen without saving; it takes a View so it can serve as a click handler.
     */
    public void imgBack(View view) {
        finish();
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, from atan2, so it lies in
     * -180..180; e.g. pointer 0 at (100,100) and pointer 1 at (0,0) give 45. The event needs at
     * least two pointers.
     */
    public static float fingerAngle(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Straight-line distance between the first two pointers; e.g. a gap of 30 by 40 pixels gives
     * 50. The event needs at least two pointers.
     */
    public static float fingerDistance(MotionEvent event) {
        float delta_x = event.getX(0) - event.getX(1);
        float delta_y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(delta_x * delta_x + delta_y * delta_y);
    }

    /**
     * Turns touch gestures on mainImage into its image matrix: one finger drags, and two fingers
     * scale about their midpoint and rotate about the view centre. It returns true so the rest of
     * each gesture keeps arriving.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // handle touch events here
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The snapshot lets every move in this drag be measured from the touch-down
                // position.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = 1;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to zoom and rotate and records the start distance,
                // midpoint and angle that later move events compare against.
                oldDist = fingerDistance(event);
                savedMatrix.set(matrix);
                // mid point of the first two fingers
                float x = event.getX(0) + event.getX(1);
                float y = event.getY(0) + event.getY(1);
                mid.set(x / 2, y / 2);
                mode = 2;
                lastEvent = new float[4];
                lastEvent[0] = event.getY(0);
                lastEvent[1] = event.getY(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                oldRotation = fingerAngle(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; the remaining finger does nothing until a new
            // touch-down.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode != 1) {
                    if (mode == 2 && event.getPointerCount() == 2) {
                        // Scale is the ratio to the starting distance: fingers 100 px apart
                        // spreading to 150 give 1.5; a distance of 10 px or less skips scaling for
                        // that event.
                        float newDistance = fingerDistance(event);
                        matrix.set(savedMatrix);
                        if (newDistance > 10f) {
                            float scale = (newDistance / oldDist);
                            matrix.postScale(scale, scale, mid.x, mid.y);
                        }

                        // Rotation is the change in finger angle since the second finger went
                        // down, e.g. from 30 to 75 degrees turns the image 45 degrees; it is
                        // applied after the scale, on top of the same snapshot.
                        if (lastEvent != null) {
                            float newRotation = fingerAngle(event);
                            float deltaAngle = newRotation - oldRotation;

                            // These are integer halves of the measured size, so an odd width such
                            // as 301 gives 150.
                            float originX = mainImage.getMeasuredWidth() / 2;
                            float originY = mainImage.getMeasuredHeight() / 2;
                            matrix.postRotate(deltaAngle, originX, originY);
                        }
                    }
                } else {
                    // The drag offset is measured from the touch-down point, not from the previous
                    // move.
                    matrix.set(savedMatrix);
                    float dx = event.getX() - start.x;
                    float dy = event.getY() - start.y;
                    matrix.postTranslate(dx, dy);
                }
                break;
        }
        // The matrix is pushed to the view on every event, including events that changed nothing.
        view.setImageMatrix(matrix);
        return true;
    }

}
