/*
 * Hosts a photo editor that lays a selectable frame over a user-picked photo. The user can pan,
 * pinch-zoom and rotate the photo, mirror it, apply GPUImage filters, and add bitmap stickers or
 * text stickers returned by Kanudo_TextActivity. onCreate binds the views, loads the image from
 * the "key" URI extra, and wires three horizontal pickers (frames, filters, stickers). Their
 * listeners change the frame drawable, refilter originalBitmap into currentBitmap, or add a
 * Kanudo_StickerView to stickerContainer. Tool panels switch as pairs: a toolbar button shows one
 * relative layout and one linear panel, and every close or done button returns both groups to the
 * main ones. Saving is handed to SaveClickListener, which reads activeSticker, progressLayout and
 * canvasLayout from this activity.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.activity;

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
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.filter.Kanudo_GPUImageFilterTools;
import com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.sticker.Kanudo_StickerView;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import unnamed.FrameAdapter;
import unnamed.OnItemSelectedListener;
import unnamed.StickerOperationListener;

public class Kanudo_JanmashtmiFrameActivity extends Activity implements View.OnTouchListener {
    /**
     * Every sticker added through the sticker picker or the text screen is appended here; the list
     * is static, so it is shared across instances, and onCreate replaces it with a fresh empty
     * list.
     */
    public static ArrayList<View> stickerViews;
    /**
     * Set by SaveImageTask to the JPEG it writes; its path is then handed on to
     * Kanudo_ShowImgActivity.
     */
    public File savedFile;
    /**
     * The view that SaveImageTask draws into a bitmap to produce the saved image.
     */
    public RelativeLayout canvasLayout;
    /**
     * Overlay shown by SaveClickListener while a save is pending and hidden by SaveImageTask when
     * the save ends.
     */
    public LinearLayout progressLayout;
    /**
     * The four relative layouts (mainLayout, frameLayout, filterLayout, stickerLayout) are
     * switched by showRelativePanel and resetRelativePanels, which leave exactly one of them
     * visible.
     */
    public RelativeLayout mainLayout;
    public RelativeLayout frameLayout;
    public RelativeLayout filterLayout;
    public RelativeLayout stickerLayout;
    /**
     * The four linear panels follow the same one-visible rule through showLinearPanel and
     * resetLinearPanels, and every button here switches them together with the matching relative
     * layout.
     */
    public LinearLayout mainPanel;
    public LinearLayout framePanel;
    public LinearLayout filterPanel;
    public LinearLayout stickerPanel;
    public ImageView frameCloseButton;
    public ImageView frameDoneButton;
    public ImageView filterCloseButton;
    public ImageView filterDoneButton;
    public ImageView stickerCloseButton;
    public ImageView stickerDoneButton;
    public LinearLayout frameButton;
    public LinearLayout filterButton;
    public LinearLayout flipButton;
    public LinearLayout stickerButton;
    public LinearLayout textButton;
    public ImageView saveButton;
    public ImageView mainImage;
    public ImageView frameImage;
    public RelativeLayout stickerContainer;
    public RecyclerView frameRecycler;
    public RecyclerView filterRecycler;
    public RecyclerView stickerRecycler;
    public String imagePath;
    /**
     * Bitmap currently shown, replaced after each filter choice or mirror.
     */
    public Bitmap currentBitmap;
    /**
     * Unfiltered source: every filter is applied to this rather than to currentBitmap, so a new
     * filter replaces the previous one instead of stacking on it. It starts as the same object as
     * currentBitmap.
     */
    public Bitmap originalBitmap;

    /**
     * Holds the last filter set by filterListener; when createFilter returns null, the previous
     * filter stays set.
     */
    public GPUImage gpuImage;
    /**
     * Sticker currently in edit mode; adding a sticker switches the previous one out of edit mode,
     * and SaveClickListener switches it off before capture.
     */
    public Kanudo_StickerView activeSticker;

    // these matrices will be used to move and zoom image
    public final Matrix savedMatrix = new Matrix();
    /**
     * Finger position at ACTION_DOWN; drag offsets are measured from here.
     */
    public final PointF startPoint = new PointF();
    /**
     * 0 = no gesture, 1 = one-finger drag, 2 = two-finger pinch and rotate, as set in onTouch.
     */
    public int touchMode = 0;
    /**
     * Non-null only from ACTION_POINTER_DOWN until the next up or down action; onTouch applies
     * rotation only while it is set.
     */
    public float[] pointerYs = null;
    /**
     * Matrix applied to mainImage. Each move rebuilds it from savedMatrix, so a gesture's change
     * is measured from the gesture start rather than compounding event by event.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Finger span at ACTION_POINTER_DOWN, used as the denominator of the pinch scale.
     */
    public float oldDistance = 1f;
    /**
     * Midpoint of the two fingers at ACTION_POINTER_DOWN, used as the pivot for scaling.
     */
    public final PointF midPoint = new PointF();
    /**
     * Angle of the line between the fingers at ACTION_POINTER_DOWN; the rotation applied is the
     * change from this angle.
     */
    public float oldRotation = 0;
    /**
     * Sticker drawables indexed by picker position; stickerListener decodes the entry at the
     * tapped index.
     */
    public final int[] stickerIds = new int[]{
            R.drawable.kanudo_s1,
            R.drawable.kanudo_s2,
            R.drawable.kanudo_s3,
            R.drawable.kanudo_s4,
            R.drawable.kanudo_s5,
            R.drawable.kanudo_s6,
            R.drawable.kanudo_s7,
            R.drawable.kanudo_s8,
            R.drawable.kanudo_s9,
            R.drawable.kanudo_s10,
            R.drawable.kanudo_s11,
            R.drawable.kanudo_s12,
            R.drawable.kanudo_s13,
            R.drawable.kanudo_s14,
            R.drawable.kanudo_s15,
            R.drawable.kanudo_s16,
            R.drawable.kanudo_s17,
            R.drawable.kanudo_s18,
            R.drawable.kanudo_s19,
            R.drawable.kanudo_s20,
            R.drawable.kanudo_s21,
            R.drawable.kanudo_s22,
            R.drawable.kanudo_s23,
            R.drawable.kanudo_s24,
            R.drawable.kanudo_s25,
            R.drawable.kanudo_s26,
            R.drawable.kanudo_s27,
            R.drawable.kanudo_s28,
            R.drawable.kanudo_s29,
            R.drawable.kanudo_s30,
            R.drawable.kanudo_s31,
            R.drawable.kanudo_s32,
            R.drawable.kanudo_s3,
            R.drawable.kanudo_s34,
            R.drawable.kanudo_s35,
            R.drawable.kanudo_s3,
            R.drawable.kanudo_s37,
            R.drawable.kanudo_s38,
            R.drawable.kanudo_s39,
            R.drawable.kanudo_s40};

    /**
     * Frame overlays indexed by picker position; index 0 is shown when the screen opens.
     */
    public final int[] frameIds = new int[]{
            R.drawable.kanudo_janmashtami_frame1,
            R.drawable.kanudo_janmashtami_frame2,
            R.drawable.kanudo_janmashtami_frame3,
            R.drawable.kanudo_janmashtami_frame4,
            R.drawable.kanudo_janmashtami_frame5,
            R.drawable.kanudo_janmashtami_frame6,
            R.drawable.kanudo_janmashtami_frame7,
            R.drawable.kanudo_janmashtami_frame8,
            R.drawable.kanudo_janmashtami_frame9,
            R.drawable.kanudo_janmashtami_frame10,
            R.drawable.kanudo_janmashtami_frame11,
            R.drawable.kanudo_janmashtami_frame12
    };

    /**
     * Filter thumbnails for the filter picker. A tap at position p makes filterListener read
     * filterTools.filters at p, except at position 0, which skips the lookup.
     */
    public final int[] filterIds = new int[]{
            R.drawable.kanudo_filter_normal,
            R.drawable.kanudo_filter_in1977,
            R.drawable.kanudo_filter_amaro,
            R.drawable.kanudo_filter_brannan,
            R.drawable.kanudo_filter_early_bird,
            R.drawable.kanudo_filter_hefe,
            R.drawable.kanudo_filter_hudson,
            R.drawable.kanudo_filter_inkwell,
            R.drawable.kanudo_filter_lomofi,
            R.drawable.kanudo_filter_lord_kelvin,
            R.drawable.kanudo_filter_nashville,
            R.drawable.kanudo_filter_rise,
            R.drawable.kanudo_filter_sierra,
            R.drawable.kanudo_filter_sutro,
            R.drawable.kanudo_filter_toaster,
            R.drawable.kanudo_filter_valencia,
            R.drawable.kanudo_filter_walden,
            R.drawable.kanudo_filter_xproii
    };


    /**
     * Held as fields, typed by the marker sub-interfaces declared at the end of the class.
     */
    public StickerSelectedListener stickerListener;
    public FilterSelectedListener filterListener;

    /**
     * Filter types registered in onCreate; filterListener reads its filters list by tapped
     * position.
     */
    public final Kanudo_GPUImageFilterTools.FilterNameMap filterTools = new Kanudo_GPUImageFilterTools.FilterNameMap();

    /**
     * Hides all four relative layouts and then shows rFrame. Hiding first means the call works
     * whichever layout was open before.
     */
    public static void showRelativePanel(Kanudo_JanmashtmiFrameActivity kanudoJanmashtmiFrameActivity, RelativeLayout rFrame) {
        kanudoJanmashtmiFrameActivity.mainLayout.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.frameLayout.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.filterLayout.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.stickerLayout.setVisibility(View.GONE);
        rFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Linear counterpart of showRelativePanel: hides mainPanel, framePanel, filterPanel and
     * stickerPanel, then shows ll2.
     */
    public static void showLinearPanel(Kanudo_JanmashtmiFrameActivity kanudoJanmashtmiFrameActivity, LinearLayout ll2) {
        kanudoJanmashtmiFrameActivity.mainPanel.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.framePanel.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.filterPanel.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.stickerPanel.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the relative layouts to the main toolbar state: hides all four, then shows
     * mainLayout.
     */
    public static void resetRelativePanels(Kanudo_JanmashtmiFrameActivity kanudoJanmashtmiFrameActivity) {
        kanudoJanmashtmiFrameActivity.mainLayout.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.frameLayout.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.filterLayout.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.stickerLayout.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the linear panels to the main state: hides all four, then shows mainPanel.
     */
    public static void resetLinearPanels(Kanudo_JanmashtmiFrameActivity kanudoJanmashtmiFrameActivity) {
        kanudoJanmashtmiFrameActivity.mainPanel.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.framePanel.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.filterPanel.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.stickerPanel.setVisibility(View.GONE);
        kanudoJanmashtmiFrameActivity.mainPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Returns a new bitmap mirrored left to right; the input bitmap is not modified.
     */
    public static Bitmap mirrorBitmap(final Bitmap bmp) {
        // للقلب رأسياً استبدل preScale(1,-1)
        final Matrix mirror = new Matrix();

        // A scale of -1 on x maps each pixel at x to -x, and createBitmap shifts the result back
        // into bounds. In a 100-pixel-wide image, column 0 ends up at column 99.
        mirror.preScale(-1, 1);

        // filter=true smooths sampling; the output size equals the input's, because only the sign
        // of the scale changes.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mirror, true);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, in the range -180..180. For
     * pointer 0 at (100,100) and pointer 1 at (0,0), atan2(100,100) gives 45. The event must carry
     * at least two pointers.
     */
    public static float getRotationAngle(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);
    }

    /**
     * Distance in pixels between the first two pointers; (0,0) and (30,40) give 50. The event must
     * carry at least two pointers.
     */
    public static float getPinchSpan(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Handles the text screen's result (request 15, launched by textButton) by wrapping
     * Kanudo_TextActivity.resultBitmap in a new sticker inside stickerContainer. Results other
     * than RESULT_OK are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 15) {

            Bitmap bitmap = Kanudo_TextActivity.resultBitmap;

            Kanudo_StickerView textSticker = new Kanudo_StickerView(this);
            textSticker.setStickerBitmap(bitmap);
            textSticker.setOperationListener(new StickerOperationListener(this, textSticker));

            // The container's own layout params are set to its current width and height, centred,
            // set back on the container and also passed as the sticker's params, so the sticker
            // spans the whole container. Before the container is laid out, its width and height
            // read as 0.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) stickerContainer.getLayoutParams();
            lp.width = stickerContainer.getWidth();
            lp.height = stickerContainer.getHeight();
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            stickerContainer.setLayoutParams(lp);
            stickerContainer.addView(textSticker, lp);
            stickerViews.add(textSticker);
            // Switch the previous sticker out of edit mode before the new one becomes
            // activeSticker.
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }

            activeSticker = textSticker;
            activeSticker.setInEdit(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanudo_activity_janmashtmi_frame);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        // Expects the "key" extra to hold the photo's URI string; Uri.parse throws on null.
        imagePath = getIntent().getStringExtra("key");
        // Reset on each onCreate so stickers from an earlier instance are not carried over.
        stickerViews = new ArrayList<>();
        this.saveButton = findViewById(R.id.bSaveFrame);

        canvasLayout = this.findViewById(R.id.mainRLayout);
        progressLayout = this.findViewById(R.id.ProgressLayout);
        this.mainLayout = this.findViewById(R.id.rMain);
        this.frameLayout = this.findViewById(R.id.rFrame);
        this.filterLayout = this.findViewById(R.id.rFilter);
        this.stickerLayout = this.findViewById(R.id.rSticker);
        this.mainPanel = this.findViewById(R.id.ll1);
        this.framePanel = this.findViewById(R.id.ll2);
        this.filterPanel = this.findViewById(R.id.ll3);
        this.stickerPanel = this.findViewById(R.id.ll4);
        this.frameCloseButton = this.findViewById(R.id.frameClose);
        this.frameDoneButton = this.findViewById(R.id.frameDone);
        this.filterCloseButton = this.findViewById(R.id.filterClose);
        this.filterDoneButton = this.findViewById(R.id.filterDone);
        this.stickerCloseButton = this.findViewById(R.id.stickerClose);
        this.stickerDoneButton = this.findViewById(R.id.stickerDone);
        this.frameButton = this.findViewById(R.id.bFrame);
        this.filterButton = this.findViewById(R.id.bFiler);
        this.stickerButton = this.findViewById(R.id.bSticker);
        this.flipButton = this.findViewById(R.id.bFilep);
        this.textButton = this.findViewById(R.id.bText);
        this.mainImage = this.findViewById(R.id.mainImage);
        this.frameImage = this.findViewById(R.id.img_frame);
        this.stickerContainer = this.findViewById(R.id.stickerLayout);

        this.frameRecycler = this.findViewById(R.id.rRecyclerFrame);
        this.filterRecycler = this.findViewById(R.id.rRecyclerFilter);
        this.stickerRecycler = this.findViewById(R.id.rRecyclerSticker);
        // The first frame shows until the user picks another.
        frameImage.setImageDrawable(getResources().getDrawable(frameIds[0]));
        mainImage.setImageURI(Uri.parse(imagePath));

        // on a image touch listener
        mainImage.setOnTouchListener(this);
        gpuImage = new GPUImage(this);

        mainImage.invalidate();
        // Reads back the bitmap that setImageURI just produced. This works only when the image
        // loads as a BitmapDrawable; otherwise the cast or the getBitmap call fails.
        this.currentBitmap = ((BitmapDrawable) mainImage.getDrawable()).getBitmap();
        // Both fields refer to the same bitmap until a filter or a flip replaces them.
        this.originalBitmap = currentBitmap;

        // Each toolbar button opens its tool by switching both panel groups together.
        this.frameButton.setOnClickListener(view -> {
            showRelativePanel(this, this.frameLayout);
            showLinearPanel(this, this.framePanel);
        });

        this.filterButton.setOnClickListener(view -> {
            showRelativePanel(this, this.filterLayout);
            showLinearPanel(this, this.filterPanel);
        });

        this.stickerButton.setOnClickListener(view -> {
            showRelativePanel(this, this.stickerLayout);
            showLinearPanel(this, this.stickerPanel);
        });

        // The close and done buttons of all three tools behave the same way. They return both
        // panel groups to the main state and do not undo anything the tool changed.
        this.frameCloseButton.setOnClickListener(view -> {
            resetRelativePanels(this);
            resetLinearPanels(this);
        });

        this.frameDoneButton.setOnClickListener(view -> {
            resetRelativePanels(this);
            resetLinearPanels(this);
        });
        this.filterCloseButton.setOnClickListener(view -> {
            resetRelativePanels(this);
            resetLinearPanels(this);
        });

        this.filterDoneButton.setOnClickListener(view -> {
            resetRelativePanels(this);
            resetLinearPanels(this);
        });
        this.stickerCloseButton.setOnClickListener(view -> {
            resetRelativePanels(this);
            resetLinearPanels(this);
        });

        this.stickerDoneButton.setOnClickListener(view -> {
            resetRelativePanels(this);
            resetLinearPanels(this);
        });

        // Mirrors both bitmaps so that a filter chosen later, which starts from originalBitmap,
        // keeps the flip; each tap toggles the orientation back.
        this.flipButton.setOnClickListener(view -> {
            this.currentBitmap = mirrorBitmap(this.currentBitmap);
            this.originalBitmap = mirrorBitmap(this.originalBitmap);
            this.mainImage.setImageBitmap(this.currentBitmap);
        });

        // The save folder is DCIM/<app name> on shared storage. mkdir creates only the last level;
        // mkdirs, run when the folder still does not exist, also creates missing parents.
        final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + getApplicationContext().getString(R.string.app_name));
        folder.mkdir();

        if (!folder.exists()) {
            folder.mkdirs();
        }

        // The names are not used in this class; filterListener reads filterTools.filters by the
        // tapped position.
        filterTools.addFilter("default", Kanudo_GPUImageFilterTools.FilterType.I_1977);
        filterTools.addFilter("1977", Kanudo_GPUImageFilterTools.FilterType.I_1977);
        filterTools.addFilter("Amaro", Kanudo_GPUImageFilterTools.FilterType.I_AMARO);
        filterTools.addFilter("Brannan", Kanudo_GPUImageFilterTools.FilterType.I_BRANNAN);
        filterTools.addFilter("Earlybird", Kanudo_GPUImageFilterTools.FilterType.I_EARLYBIRD);
        filterTools.addFilter("Hefe", Kanudo_GPUImageFilterTools.FilterType.I_HEFE);
        filterTools.addFilter("Hudson", Kanudo_GPUImageFilterTools.FilterType.I_HUDSON);
        filterTools.addFilter("Inkwell", Kanudo_GPUImageFilterTools.FilterType.I_INKWELL);
        filterTools.addFilter("Lomo", Kanudo_GPUImageFilterTools.FilterType.I_LOMO);
        filterTools.addFilter("LordKelvin", Kanudo_GPUImageFilterTools.FilterType.I_LORDKELVIN);
        filterTools.addFilter("Nashville", Kanudo_GPUImageFilterTools.FilterType.I_NASHVILLE);
        filterTools.addFilter("Rise", Kanudo_GPUImageFilterTools.FilterType.I_RISE);
        filterTools.addFilter("Sierra", Kanudo_GPUImageFilterTools.FilterType.I_SIERRA);
        filterTools.addFilter("sutro", Kanudo_GPUImageFilterTools.FilterType.I_SUTRO);
        filterTools.addFilter("Toaster", Kanudo_GPUImageFilterTools.FilterType.I_TOASTER);
        filterTools.addFilter("Valencia", Kanudo_GPUImageFilterTools.FilterType.I_VALENCIA);
        filterTools.addFilter("Walden", Kanudo_GPUImageFilterTools.FilterType.I_WALDEN);
        filterTools.addFilter("Xproll", Kanudo_GPUImageFilterTools.FilterType.I_XPROII);
        filterTools.addFilter("Contrast", Kanudo_GPUImageFilterTools.FilterType.CONTRAST);
        filterTools.addFilter("Brightness", Kanudo_GPUImageFilterTools.FilterType.BRIGHTNESS);
        filterTools.addFilter("Sepia", Kanudo_GPUImageFilterTools.FilterType.SEPIA);
        filterTools.addFilter("Vignette", Kanudo_GPUImageFilterTools.FilterType.VIGNETTE);
        filterTools.addFilter("ToneCurve", Kanudo_GPUImageFilterTools.FilterType.TONE_CURVE);
        filterTools.addFilter("Lookup (Amatorka)", Kanudo_GPUImageFilterTools.FilterType.LOOKUP_AMATORKA);

        // Swaps the overlay drawable for the frame at the tapped position; the photo and stickers
        // stay as they are.
        OnItemSelectedListener frameListener = new OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int position) {
                frameImage.setImageDrawable(getResources().getDrawable(frameIds[position]));
            }
        };

        // Decodes the chosen sticker resource into a new Kanudo_StickerView and adds it to
        // stickerContainer, the same way onActivityResult adds text stickers.
        stickerListener = new StickerSelectedListener() {
            @Override
            public final void onItemSelected(int position) {
                Kanudo_StickerView sticker = new Kanudo_StickerView(Kanudo_JanmashtmiFrameActivity.this);
                sticker.setStickerBitmap(BitmapFactory.decodeResource(getResources(), stickerIds[position]));
                sticker.setOperationListener(new StickerOperationListener(Kanudo_JanmashtmiFrameActivity.this, sticker));

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) stickerContainer.getLayoutParams();
                lp.width = stickerContainer.getWidth();
                lp.height = stickerContainer.getHeight();
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                stickerContainer.setLayoutParams(lp);
                stickerContainer.addView(sticker, lp);
                stickerViews.add(sticker);
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                activeSticker = sticker;
                activeSticker.setInEdit(true);
            }
        };

        filterListener = new FilterSelectedListener() {
            @Override
            public final void onItemSelected(int position) {
                // Each tap builds its filter afresh and reapplies it to originalBitmap.
                GPUImageFilter filter = new GPUImageFilter();

                // Position 0 keeps the plain GPUImageFilter created above; other positions look up a
                // filter type by index.
                if (position != 0) {
                    filter = Kanudo_GPUImageFilterTools.createFilter(Kanudo_JanmashtmiFrameActivity.this,
                            filterTools.filters.get(position));
                }
                // If createFilter returns null, gpuImage keeps its previous filter, and that
                // filter is applied again below.
                if (filter != null) {
                    gpuImage.setFilter(filter);
                }
                // Always starts from originalBitmap, so choosing one filter and then another shows
                // only the second.
                currentBitmap = gpuImage.getBitmapWithFilterApplied(originalBitmap);
                mainImage.setImageBitmap(currentBitmap);
            }
        };

        // All three pickers use FrameAdapter, each with its own id array and listener, laid out as
        // horizontal lists.
        FrameAdapter frameAdapter = new FrameAdapter(this, frameIds,
                frameListener);

        frameRecycler.setHasFixedSize(true);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameRecycler.setAdapter(frameAdapter);

        FrameAdapter stickerAdapter = new FrameAdapter(this, stickerIds, stickerListener);

        stickerRecycler.setHasFixedSize(true);
        stickerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stickerRecycler.setAdapter(stickerAdapter);

        FrameAdapter filterAdapter = new FrameAdapter(this, filterIds,
                filterListener);

        filterRecycler.setHasFixedSize(true);
        filterRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        filterRecycler.setAdapter(filterAdapter);

        // Request code 15 is the code onActivityResult checks before it reads the text bitmap.
        this.textButton.setOnClickListener(view -> startActivityForResult(new Intent(Kanudo_JanmashtmiFrameActivity.this, Kanudo_TextActivity.class), 15));
        // SaveClickListener gets the folder created above and reads this activity's fields when it
        // is clicked.
        saveButton.setOnClickListener(new SaveClickListener(Kanudo_JanmashtmiFrameActivity.this, folder));

    }

    /**
     * Turns pan, pinch-zoom and rotate gestures on mainImage into changes to matrix, which is
     * applied after every event.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer-index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match whichever finger changed.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot the matrix so the drag is applied relative to where the image was when
                // the finger went down.
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                pointerYs = null;
                break;

            case MotionEvent.ACTION_UP:
                touchMode = 0;
                pointerYs = null;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the gesture. With touchMode at 0, the remaining
                // finger does not drag until a new ACTION_DOWN.
                touchMode = 0;
                pointerYs = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Record span, midpoint and angle at the moment the second finger lands; later
                // moves compare against these values.
                oldDistance = getPinchSpan(event);
                savedMatrix.set(matrix);
                midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                touchMode = 2;
                // Later code only checks that pointerYs is non-null, which turns on rotation for
                // this pinch.
                pointerYs = new float[4];
                pointerYs[0] = event.getY(0);
                pointerYs[1] = event.getY(1);
                pointerYs[2] = event.getY(0);
                pointerYs[3] = event.getY(1);
                oldRotation = getRotationAngle(event);
                break;

            case MotionEvent.ACTION_MOVE:

                if (touchMode == 1) {
                    matrix.set(savedMatrix);
                    // Drag: a start at (100,200) and a current point of (130,190) translate the
                    // saved matrix by (30,-10).
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);

                } else if (touchMode == 2 && event.getPointerCount() == 2) {
                    // Reached only with exactly two fingers down; the matrix is rebuilt from
                    // savedMatrix on each move.
                    float newDistance = getPinchSpan(event);
                    matrix.set(savedMatrix);
                    // A span of 10 px or less skips scaling. Otherwise an old span of 100 and a
                    // new span of 150 give a scale of 1.5 around the first midpoint.
                    if (newDistance > 10f) {
                        float scale = (newDistance / oldDistance);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                    if ((pointerYs != null)) {

                        float newRotation = getRotationAngle(event);
                        float deltaAngle = newRotation - oldRotation;
                        // Rotation pivots on the view centre, computed as integer halves of the
                        // measured size, rather than on the finger midpoint.
                        matrix.postRotate(deltaAngle, (mainImage.getMeasuredWidth() / 2), (mainImage.getMeasuredHeight() / 2));
                    }
                }
                break;
        }

        // Applied after every action, including ones that leave the matrix unchanged; returning
        // true consumes the stream, so later move and up events keep arriving.
        view.setImageMatrix(matrix);
        return true;
    }

    /**
     * Marker sub-interface that adds nothing to OnItemSelectedListener; it only types the
     * filterListener field.
     */
    interface FilterSelectedListener extends OnItemSelectedListener {
    }

    /**
     * Marker sub-interface that adds nothing to OnItemSelectedListener; it only types the
     * stickerListener field.
     */
    interface StickerSelectedListener extends OnItemSelectedListener {
    }


    /**
     * Closes the editor without saving; takes a View, as a click handler does.
     */
    public void imgBack(View view) {
        finish();
    }
}
