// Alias of a Bundle holding one string (androidx bundleOf) under the written name.
package bundles;

import android.os.Bundle;

public final class Bundles {
    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
