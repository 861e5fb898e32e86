/*
 * Turns a list position into a ready GPUImage filter and lets a 0..100 slider value drive one
 * parameter of that filter. applyFilter looks the position up in the list from createFilterList,
 * builds the filter with createFilterForType and hands it to the listener. FilterAdjuster takes
 * such a filter, picks an adjuster by its class and writes the mapped value into it on each adjust
 * call.
 */
package com.obrinex.cameracatface.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

/**
 * The camera's filter list, built from the library's filters. Index 0 is the identity ("Normal").
 * Every entry has its own filter class, because CameraCatface keeps the current filter when the
 * new one has the same class. Each adjuster maps 50 to the value the filter is created with, as
 * the strength slider restarts at 50 on every filter change.
 */
public class GPUImageFilterTools {

    /**
     * applyFilter calls onGpuImageFilterMinMaxPosition before onGpuImageFilterChosenListener, each
     * once per call.
     */
    public interface OnGpuImageFilterChosenListener {
        void onGpuImageFilterChosenListener(GPUImageFilter filter, String name);

        /**
         * Arguments come as (max, min), in that order; for the 13-entry list this is (12, 0).
         */
        void onGpuImageFilterMinMaxPosition(int max, int min);
    }

    public enum FilterType {
        NORMAL, SEPIA, GRAYSCALE, WARM, COOL, VIVID, BRIGHT, FADE, VIGNETTE, SHARPEN, POSTERIZE,
        SKETCH, TOON
    }

    /**
     * Two parallel lists: addFilter appends to both, so names.get(i) is the label of
     * filters.get(i). Writing to either list directly breaks that pairing.
     */
    public static class FilterList {
        public List<String> names = new ArrayList<>();
        public List<FilterType> filters = new ArrayList<>();

        public void addFilter(String name, FilterType filter) {
            names.add(name);
            filters.add(filter);
        }
    }

    /**
     * A new list is built on each call, always in the same order, so a position means the same
     * filter on every call.
     */
    public static FilterList createFilterList() {
        FilterList filters = new FilterList();
        filters.addFilter("Normal", FilterType.NORMAL);
        filters.addFilter("Sepia", FilterType.SEPIA);
        filters.addFilter("Mono", FilterType.GRAYSCALE);
        filters.addFilter("Warm", FilterType.WARM);
        filters.addFilter("Cool", FilterType.COOL);
        filters.addFilter("Vivid", FilterType.VIVID);
        filters.addFilter("Bright", FilterType.BRIGHT);
        filters.addFilter("Fade", FilterType.FADE);
        filters.addFilter("Vignette", FilterType.VIGNETTE);
        filters.addFilter("Sharp", FilterType.SHARPEN);
        filters.addFilter("Poster", FilterType.POSTERIZE);
        filters.addFilter("Sketch", FilterType.SKETCH);
        filters.addFilter("Toon", FilterType.TOON);
        return filters;
    }

    /**
     * Reports the list bounds, then hands the filter at position to the listener. Returns its
     * display name.
     */
    public static String applyFilter(Activity activity, OnGpuImageFilterChosenListener listener,
                                     int position) {
        FilterList filters = createFilterList();
        listener.onGpuImageFilterMinMaxPosition(filters.filters.size() - 1, 0);
        // position must be within 0..12; List.get throws IndexOutOfBoundsException otherwise,
        // after the bounds were reported but before any filter is handed on.
        String name = filters.names.get(position);
        listener.onGpuImageFilterChosenListener(
                createFilterForType(activity, filters.filters.get(position)), name);
        return name;
    }

    /**
     * Each call returns a new filter instance, set to the value its FilterAdjuster gives at 50.
     */
    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        switch (type) {
            case SEPIA:
                return new GPUImageSepiaFilter(1.0f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case WARM:
                return new GPUImageWhiteBalanceFilter(6500.0f, 0.0f);
            case COOL:
                return new GPUImageRGBFilter(0.85f, 1.0f, 1.0f);
            case VIVID:
                return new GPUImageSaturationFilter(1.5f);
            case BRIGHT:
                return new GPUImageBrightnessFilter(0.15f);
            case FADE:
                return new GPUImageContrastFilter(0.7f);
            case VIGNETTE:
                return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f),
                        new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f);
            case SHARPEN:
                return new GPUImageSharpenFilter(1.0f);
            case POSTERIZE:
                return new GPUImagePosterizeFilter(10);
            case SKETCH:
                return new GPUImageSketchFilter();
            case TOON:
                return new GPUImageToonFilter();
            // NORMAL lands here: a plain GPUImageFilter draws the image unchanged.
            default:
                return new GPUImageFilter();
        }
    }

    /**
     * Sets the strength of a filter from a 0..100 value. getAdjuster() is null for a filter that
     * has no strength.
     */
    public static class FilterAdjuster {
        /**
         * Bound once in the constructor to the given filter; null when the filter's class matches
         * none of the checks.
         */
        private final Adjuster<? extends GPUImageFilter> adjuster;

        public FilterAdjuster(GPUImageFilter filter) {
            // Each instanceof check chooses the adjuster whose type parameter matches the filter,
            // which is what keeps the unchecked cast in Adjuster.filter correct.
            if (filter instanceof GPUImageSepiaFilter) {
                adjuster = new SepiaAdjuster().filter(filter);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                adjuster = new WhiteBalanceAdjuster().filter(filter);
            } else if (filter instanceof GPUImageRGBFilter) {
                adjuster = new RGBAdjuster().filter(filter);
            } else if (filter instanceof GPUImageSaturationFilter) {
                adjuster = new SaturationAdjuster().filter(filter);
            } else if (filter instanceof GPUImageBrightnessFilter) {
                adjuster = new BrightnessAdjuster().filter(filter);
            } else if (filter instanceof GPUImageContrastFilter) {
                adjuster = new ContrastAdjuster().filter(filter);
            } else if (filter instanceof GPUImageVignetteFilter) {
                adjuster = new VignetteAdjuster().filter(filter);
            } else if (filter instanceof GPUImageSharpenFilter) {
                adjuster = new SharpnessAdjuster().filter(filter);
            } else if (filter instanceof GPUImagePosterizeFilter) {
                adjuster = new PosterizeAdjuster().filter(filter);
            } else {
                // Filters of other classes, such as the grayscale filter and the plain
                // GPUImageFilter, end up here, so adjust does nothing for them.
                adjuster = null;
            }
        }

        /**
         * Typed as Object; a null result means adjust will have no effect on this filter.
         */
        public Object getAdjuster() {
            return adjuster;
        }

        /**
         * Values outside 0..100 are passed on and extrapolate, e.g. 150 on the sepia scale gives
         * intensity 3.0.
         */
        public void adjust(int percentage) {
            if (adjuster != null) {
                adjuster.adjust(percentage);
            }
        }

        /**
         * Holds the filter typed as T and maps a 0..100 value onto one parameter of it; each
         * subclass supplies adjust.
         */
        private abstract class Adjuster<T extends GPUImageFilter> {
            private T filter;

            @SuppressWarnings("unchecked")
            public Adjuster<T> filter(GPUImageFilter filter) {
                this.filter = (T) filter;
                return this;
            }

            public T getFilter() {
                return filter;
            }

            public abstract void adjust(int percentage);

            /**
             * Linear interpolation: percentage 0 gives start, 100 gives end, and start may exceed
             * end for a falling scale; e.g. 25 on 1.0..0.4 gives (0.4 - 1.0) * 25 / 100 + 1.0 =
             * 0.85.
             */
            protected float range(int percentage, float start, float end) {
                return (end - start) * percentage / 100.0f + start;
            }

            /**
             * Integer version: the division truncates toward zero, e.g. 1 on 19..1 gives -18 * 1 /
             * 100 = 0, so 19, while 50 gives -900 / 100 = -9, so 10.
             */
            protected int range(int percentage, int start, int end) {
                return (end - start) * percentage / 100 + start;
            }
        }

        private class SepiaAdjuster extends Adjuster<GPUImageSepiaFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setIntensity(range(percentage, 0.0f, 2.0f));
            }
        }

        private class WhiteBalanceAdjuster extends Adjuster<GPUImageWhiteBalanceFilter> {
            @Override
            public void adjust(int percentage) {
                // Temperature runs from 5000 at 0 up to 8000 at 100; the tint is left as created.
                getFilter().setTemperature(range(percentage, 5000.0f, 8000.0f));
            }
        }

        private class RGBAdjuster extends Adjuster<GPUImageRGBFilter> {
            @Override
            public void adjust(int percentage) {
                // A falling scale: 0 leaves red at 1.0, 100 cuts it to 0.7; green and blue are
                // untouched.
                getFilter().setRed(range(percentage, 1.0f, 0.7f));
            }
        }

        private class SaturationAdjuster extends Adjuster<GPUImageSaturationFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setSaturation(range(percentage, 1.0f, 2.0f));
            }
        }

        private class BrightnessAdjuster extends Adjuster<GPUImageBrightnessFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setBrightness(range(percentage, 0.0f, 0.3f));
            }
        }

        private class ContrastAdjuster extends Adjuster<GPUImageContrastFilter> {
            @Override
            public void adjust(int percentage) {
                // Falling scale: 0 keeps contrast at 1.0, 100 lowers it to 0.4.
                getFilter().setContrast(range(percentage, 1.0f, 0.4f));
            }
        }

        private class VignetteAdjuster extends Adjuster<GPUImageVignetteFilter> {
            @Override
            public void adjust(int percentage) {
                // Falling scale on the vignette start, from 0.6 at 0 to 0.0 at 100; the end stays
                // 0.75.
                getFilter().setVignetteStart(range(percentage, 0.6f, 0.0f));
            }
        }

        private class SharpnessAdjuster extends Adjuster<GPUImageSharpenFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setSharpness(range(percentage, 0.0f, 2.0f));
            }
        }

        private class PosterizeAdjuster extends Adjuster<GPUImagePosterizeFilter> {
            @Override
            public void adjust(int percentage) {
                // Uses the int range, so levels fall from 19 at 0 to 1 at 100, the strongest
                // posterizing at the top of the slider.
                getFilter().setColorLevels(range(percentage, 19, 1));
            }
        }
    }
}
