// Stand-in for the image picker library's image sources (not served).
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA
}
