/*
 * Receives the update information Play returns and starts a flexible in-app update only when one
 * is available and that type is allowed; otherwise nothing happens.
 */
package callbacks;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import helpers.ComponentHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The update check's answer: an available flexible update starts Play's update flow. */
public final class AppUpdateCallback extends Lambda<Unit> implements Function1<AppUpdateInfo, Unit> {
    /**
     * The request code with which the update flow's result returns to the holder's activity.
     */
    public static final int REQUEST_UPDATE = 500;

    public final ComponentHolder updater;
    public final int kind;

    public AppUpdateCallback(ComponentHolder updater, int kind) {
        // Arity 1: invoke takes one argument.
        super(1);
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AppUpdateInfo info) {
        // Both checks are needed: an available update that allows only the immediate type is
        // ignored.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                updater.target.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, updater.activity, REQUEST_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }
}
