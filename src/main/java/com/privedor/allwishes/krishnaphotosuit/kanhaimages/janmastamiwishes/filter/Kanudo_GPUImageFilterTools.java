/*
 * Maps every FilterType to a freshly built GPUImage filter, each made from a library filter class
 * with its settings written into the code and nothing read from assets or files. createFilter
 * holds no state, so each call returns a new instance that the caller owns and may hand to a
 * GPUImage. An editor fills FilterNameMap.filters alongside its strip of thumbnails and passes the
 * type found at a position to createFilter.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The editors' filters: each FilterType is built from GPUImage's own filter classes, with no
 * image or curve file.
 */
public final class Kanudo_GPUImageFilterTools {

    /**
     * Private so the class, which has only static members and nested types, cannot be
     * instantiated.
     */
    private Kanudo_GPUImageFilterTools() {
    }

    /**
     * Every constant needs its own case in createFilter. A constant without one reaches the
     * default branch and throws, and the everyFilterType test in EditorTest would catch that.
     */
    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII, CONTRAST,
        BRIGHTNESS, SEPIA, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA
    }

    /**
     * Filter types in the order they were added; the editors read them by strip position. The
     * name is only a label.
     */
    public static class FilterNameMap {
        /**
         * Public and mutable. Callers read it by index, and duplicates are kept, so adding the
         * same type twice gives it two positions.
         */
        public final List<FilterType> filters = new ArrayList<>();

        public void addFilter(String name, FilterType type) {
            filters.add(type);
        }
    }

    /**
     * Several types share a filter class with different settings. For example, I_EARLYBIRD and
     * I_HUDSON both scale the red, green and blue channels, and I_1977 and LOOKUP_AMATORKA both
     * use a saturation filter. The class alone therefore does not identify a type.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        switch (type) {
            case I_1977:
                return new GPUImageSaturationFilter(1.6f);
            case I_AMARO:
                return new GPUImageExposureFilter(0.4f);
            case I_BRANNAN:
                return new GPUImageHighlightShadowFilter(0.3f, 0.8f);
            case I_EARLYBIRD:
                return new GPUImageRGBFilter(1.2f, 1.0f, 0.8f);
            case I_HEFE:
                return new GPUImageGammaFilter(1.6f);
            case I_HUDSON:
                return new GPUImageRGBFilter(0.9f, 1.0f, 1.25f);
            case I_INKWELL:
                return new GPUImageGrayscaleFilter();
            case I_LOMO:
                return new GPUImagePosterizeFilter(6);
            case I_LORDKELVIN:
                return new GPUImageWhiteBalanceFilter(7500f, 0f);
            case I_NASHVILLE:
                return new GPUImageHueFilter(30f);
            case I_RISE:
                // The levels, colour-balance and tone-curve filters are built with no arguments
                // and then configured through setters before being returned, so the caller gets
                // them already set.
                GPUImageLevelsFilter levels = new GPUImageLevelsFilter();
                levels.setMin(0f, 1.3f, 1f);
                return levels;
            case I_SIERRA:
                return new GPUImageHazeFilter(0.2f, 0f);
            case I_SUTRO:
                return new GPUImageMonochromeFilter(0.8f, new float[]{0.4f, 0.3f, 0.5f, 1f});
            case I_TOASTER:
                return new GPUImageFalseColorFilter(0.3f, 0f, 0f, 1f, 0.8f, 0.4f);
            case I_VALENCIA:
                GPUImageColorBalanceFilter balance = new GPUImageColorBalanceFilter();
                balance.setMidtones(new float[]{0.2f, 0.05f, -0.1f});
                return balance;
            case I_WALDEN:
                return new GPUImageWhiteBalanceFilter(4000f, 40f);
            case I_XPROII:
                return new GPUImageVibranceFilter(1.2f);
            case CONTRAST:
                return new GPUImageContrastFilter(2.0f);
            case BRIGHTNESS:
                return new GPUImageBrightnessFilter(0.25f);
            case SEPIA:
                return new GPUImageSepiaToneFilter();
            case VIGNETTE:
                // Centre (0.5, 0.5) is the middle of the image in the filter's normalised
                // coordinates, and the colour array is black. The values 0.3 and 0.75 are where
                // the darkening starts and where it ends.
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f);
            case TONE_CURVE:
                GPUImageToneCurveFilter curve = new GPUImageToneCurveFilter();
                // The three control points keep black and white fixed and lift the middle: an
                // input of 0.5 comes out at 0.65, and the curve passes between the points.
                curve.setRgbCompositeControlPoints(new PointF[]{new PointF(0f, 0f), new PointF(0.5f, 0.65f), new PointF(1f, 1f)});
                return curve;
            case LOOKUP_AMATORKA:
                return new GPUImageSaturationFilter(0.6f);
            // Reached only by a FilterType with no case above. A null type never gets here,
            // because switching on a null enum throws NullPointerException first.
            default:
                throw new IllegalArgumentException("No filter for " + type);
        }
    }
}
