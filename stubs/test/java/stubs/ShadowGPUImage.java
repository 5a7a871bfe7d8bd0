/*
 * Device stand-in: there is no GPU under Robolectric. This shadow of GPUImage lets the library's
 * GL check pass and returns a copy of the input instead of rendering the filter, so the editors'
 * own code and GPUImage's classes run. Registered in src/test/resources/robolectric.properties.
 */
package stubs;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        // recycle is ignored, so the input stays usable; GPUImage recycles it when recycle is
        // true.
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
