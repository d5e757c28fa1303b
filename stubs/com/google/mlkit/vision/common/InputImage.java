// Stand-in for ML Kit's InputImage (not served): the picture decoded by javax.imageio for the Tesseract recognizer.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public final class InputImage {
    private final BufferedImage image;

    private InputImage(BufferedImage image) {
        this.image = image;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // javax.imageio reads no WebP, which Android decodes; such a file throws IOException
            // here.
            BufferedImage image = ImageIO.read(in);
            if (image == null) {
                throw new IOException("Not an image: " + uri);
            }
            return new InputImage(image);
        }
    }

    public BufferedImage getBufferedImage() {
        return image;
    }
}
