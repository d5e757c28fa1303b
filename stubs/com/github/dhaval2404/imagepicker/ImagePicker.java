// Stand-in for the image picker library (not served): builds the system gallery or camera intent; the host returns the image.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unlike the library, which starts its own picker activity that crops and compresses, this stub
 * only builds a system gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE) intent, puts
 * the options on it as extras and hands it to the callback.
 */
public final class ImagePicker {
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error == null ? "Unknown Error!" : error;
    }

    public static final class Builder {
        private final Activity activity;
        private ImageProvider provider = ImageProvider.GALLERY;
        private boolean crop;
        private int maxWidth;
        private int maxHeight;
        private long maxSizeKb;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder provider(ImageProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        /** Hands the intent to the caller, which starts it; the picked image comes back as its result's data Uri. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = provider == ImageProvider.CAMERA
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra("extra.crop", crop)
                    .putExtra("extra.max_width", maxWidth)
                    .putExtra("extra.max_height", maxHeight)
                    .putExtra("extra.image_max_size", maxSizeKb);
            onResult.invoke(intent);
        }
    }
}
