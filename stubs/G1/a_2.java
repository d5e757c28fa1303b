// Stand-in for the image picker's builder fields under the name the screens use: hands on to ImagePicker.
package G1;

import android.app.Activity;
import android.content.Intent;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private final Activity activity;
    /** Image source. */
    public H1.a_2 a = H1.a_2.GALLERY;
    /** Crop. */
    public boolean c;
    /** Maximum width and height. */
    public int d;
    public int e;
    /** Maximum size in bytes. */
    public long f;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void b(Function1<? super Intent, Unit> onResult) {
        ImagePicker.Builder builder = ImagePicker.with(activity).provider(ImageProvider.valueOf(a.name()));
        if (c) {
            builder.crop();
        }
        builder.maxResultSize(d, e).compress((int) (f / 1024)).createIntent(onResult);
    }
}
