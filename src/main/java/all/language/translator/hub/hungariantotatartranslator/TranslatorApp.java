package all.language.translator.hub.hungariantotatartranslator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.translate.ui.AppOpenAdManager;
import app.translate.ui.OnShowAdCompleteListener;

import common.AppConfig;

/**
 * The application: counts its started activities to see it come to the front. The first start
 * loads the app-open ad; each later return to the front shows it, unless a screen has set
 * AppConfig.status to "not_come" because it left for the camera or the picker.
 */
public final class TranslatorApp extends Application implements Application.ActivityLifecycleCallbacks, OnShowAdCompleteListener {
    public final AppOpenAdManager appOpenAdManager = new AppOpenAdManager();
    private int startedActivities;
    private boolean changingConfigurations;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A screen recreated for a configuration change is no return to the front.
        if (++startedActivities == 1 && !changingConfigurations && !"not_come".equals(AppConfig.status)) {
            appOpenAdManager.showAdIfAvailable(activity, this);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        startedActivities--;
    }

    @Override
    public void onShowAdComplete() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
