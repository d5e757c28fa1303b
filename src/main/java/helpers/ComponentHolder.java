package helpers;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * The main screen's in-app updater: target is Play's update manager, helper the install listener
 * registered on it, which installs a flexible update once it has been downloaded.
 */
public final class ComponentHolder {
    public final Activity activity;
    public AppUpdateManager target;
    public InstallStateUpdatedListener helper;

    public ComponentHolder(Activity activity) {
        this.activity = activity;
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        this.target = manager;
        this.helper = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                manager.completeUpdate();
            }
        };
        manager.registerListener(helper);
    }
}
