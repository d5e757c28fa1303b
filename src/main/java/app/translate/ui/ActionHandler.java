/*
 * Completion listener for the ads SDK's initialization call that does nothing with the result:
 * whatever kind it was built with, onInitializationComplete returns at once.
 */
package app.translate.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ActionHandler implements OnInitializationCompleteListener {
    public final int kind;

    public ActionHandler(final int kind) {
        this.kind = kind;
    }

    public final void onInitializationComplete(final InitializationStatus event) {
        // The initialization status is not used.
        switch (kind) {
            // Kind 0 and every other kind return in the same way, so the value stored in kind has
            // no effect.
            case 0:
                return;
            default:
                return;
        }
    }
}
