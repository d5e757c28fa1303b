// Stand-in for the awesome-app-rating library (not served): counts launches, then asks for a rating or starts Play's in-app review.
package com.suddenh4x.ratingdialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.translate.ui.RatingDialogClickListener;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.suddenh4x.ratingdialog.buttons.RateButton;
import com.suddenh4x.ratingdialog.preferences.MailSettings;
import com.suddenh4x.ratingdialog.preferences.RatingThreshold;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppRating {
    static final String TAG = "awesome_app_rating";
    static final String PREFERENCES = "awesome_app_rate";
    // Thresholds, written by the app and by setMinimumDays.
    static final String MINIMUM_LAUNCH_TIMES = "minimum_launch_times";
    static final String MINIMUM_DAYS = "minimum_days";
    static final String MINIMUM_LAUNCH_TIMES_AGAIN = "minimum_launch_times_to_show_again";
    static final String MINIMUM_DAYS_AGAIN = "minimum_days_to_show_again";
    // State kept by the library.
    static final String LAUNCH_TIMES = "launch_times";
    static final String FIRST_LAUNCH_TIME = "first_launch_time";
    static final String REMIND_LATER_TIME = "remind_later_time";
    static final String DO_NOT_SHOW_AGAIN = "do_not_show_again";
    static final int DEFAULT_LAUNCH_TIMES = 5;
    static final int DEFAULT_DAYS = 3;
    static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The activity whose launch was counted last: each launch counts once, however many prompts it checks. */
    private static WeakReference<Activity> countedLaunch = new WeakReference<>(null);

    private AppRating() {
    }

    public static final class Builder {
        private final AppCompatActivity activity;
        private final SharedPreferences preferences;
        private RatingThreshold ratingThreshold;
        private MailSettings mailSettings;
        private ReviewManager reviewManager;
        private Function1<? super Boolean, Unit> reviewCompleteListener;

        public Builder(AppCompatActivity activity) {
            this.activity = activity;
            preferences = activity.getSharedPreferences(PREFERENCES, 0);
        }

        public Builder setMinimumDays(int days) {
            preferences.edit().putInt(MINIMUM_DAYS, days).apply();
            return this;
        }

        public Builder setRatingThreshold(RatingThreshold ratingThreshold) {
            this.ratingThreshold = ratingThreshold;
            return this;
        }

        public Builder setMailSettingsForFeedbackDialog(MailSettings mailSettings) {
            this.mailSettings = mailSettings;
            return this;
        }

        public Builder useGoogleInAppReview() {
            reviewManager = ReviewManagerFactory.create(activity);
            return this;
        }

        public Builder setGoogleInAppReviewCompleteListener(Function1<? super Boolean, Unit> listener) {
            reviewCompleteListener = listener;
            return this;
        }

        /** Counts this launch, then shows the prompt when enough launches and days have passed. */
        public boolean showIfMeetsConditions() {
            if (countedLaunch.get() != activity) {
                countedLaunch = new WeakReference<>(activity);
                SharedPreferences.Editor editor = preferences.edit()
                        .putInt(LAUNCH_TIMES, preferences.getInt(LAUNCH_TIMES, 0) + 1);
                if (!preferences.contains(FIRST_LAUNCH_TIME)) {
                    editor.putLong(FIRST_LAUNCH_TIME, System.currentTimeMillis());
                }
                editor.apply();
            }
            if (preferences.getBoolean(DO_NOT_SHOW_AGAIN, false)) {
                return false;
            }
            boolean again = preferences.contains(REMIND_LATER_TIME);
            int launchTimes = preferences.getInt(again ? MINIMUM_LAUNCH_TIMES_AGAIN : MINIMUM_LAUNCH_TIMES, DEFAULT_LAUNCH_TIMES);
            int days = preferences.getInt(again ? MINIMUM_DAYS_AGAIN : MINIMUM_DAYS, DEFAULT_DAYS);
            long since = preferences.getLong(again ? REMIND_LATER_TIME : FIRST_LAUNCH_TIME, 0);
            if (preferences.getInt(LAUNCH_TIMES, 0) < launchTimes || System.currentTimeMillis() - since < days * DAY_MILLIS) {
                return false;
            }
            showNow();
            return true;
        }

        /** Shows the prompt at once; the next one waits for the "show again" launches and days. */
        public void showNow() {
            preferences.edit().putLong(REMIND_LATER_TIME, System.currentTimeMillis()).putInt(LAUNCH_TIMES, 0).apply();
            if (reviewManager != null) {
                reviewManager.requestReviewFlow().addOnCompleteListener(request -> {
                    if (request.isSuccessful()) {
                        reviewManager.launchReviewFlow(activity, request.getResult())
                                .addOnCompleteListener(flow -> reviewCompleted(flow.isSuccessful()));
                    } else {
                        Log.w(TAG, "In-app review request failed.", request.getException());
                        reviewCompleted(false);
                    }
                });
                return;
            }
            RatingBar stars = new RatingBar(activity);
            stars.setNumStars(5);
            stars.setStepSize(1f);
            FrameLayout frame = new FrameLayout(activity);
            frame.addView(stars, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // A plain AlertDialog with fixed English text, unlike the library's own dialog layouts
            // and translated strings.
            new AlertDialog.Builder(activity)
                    .setTitle("Rate this app")
                    .setView(frame)
                    .setPositiveButton("Rate", button(action(() -> rated(stars.getRating())), 0))
                    .setNeutralButton("Later", button(null, 0))
                    .setNegativeButton("Never", button(action(() -> preferences.edit().putBoolean(DO_NOT_SHOW_AGAIN, true).apply()), 0))
                    .show();
        }

        private void rated(float rating) {
            preferences.edit().putBoolean(DO_NOT_SHOW_AGAIN, true).apply();
            if (ratingThreshold == null || rating >= ratingThreshold.stars) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } else if (mailSettings != null) {
                RateButton noFeedback = new RateButton("No, thanks");
                new AlertDialog.Builder(activity)
                        .setTitle("Feedback")
                        .setMessage("Tell us what to make better.")
                        .setPositiveButton("Write mail", button(action(() -> activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mailSettings.getMailAddress()))
                                .putExtra(Intent.EXTRA_SUBJECT, mailSettings.getSubject()))), 0))
                        .setNegativeButton(noFeedback.getText(), button(noFeedback, 1))
                        .show();
            }
        }

        private void reviewCompleted(boolean successful) {
            if (reviewCompleteListener != null) {
                reviewCompleteListener.invoke(successful);
            }
        }

        private static Function1<DialogInterface, Unit> action(Runnable runnable) {
            return dialog -> {
                runnable.run();
                return Unit.INSTANCE;
            };
        }

        /** The dialogs' click listener is the library's own, which the app's code carries (variant 0: a callback, else a RateButton). */
        private static DialogInterface.OnClickListener button(Object callbackOrButton, int variant) {
            return new RatingDialogClickListener(callbackOrButton, variant);
        }
    }
}
