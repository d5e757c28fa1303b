// Stand-in for the image picker's image-source enum under the name the screens use (constant.ImageProvider).
package H1;

public enum a_2 {
    GALLERY,
    CAMERA
}
