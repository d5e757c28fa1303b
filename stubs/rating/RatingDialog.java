// Stand-in for the rating library's builder under the name the main screen uses: hands on to AppRating.Builder.
package rating;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.play.core.review.ReviewManager;
import com.suddenh4x.ratingdialog.AppRating;
import com.suddenh4x.ratingdialog.preferences.RatingThreshold;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ratingstore.StoreConfig;

public final class RatingDialog {
    private final AppRating.Builder builder;
    /** The caller's review manager; AppRating makes its own when in-app review is used. */
    public ReviewManager reviewProvider;
    public final Options options = new Options();

    public RatingDialog(AppCompatActivity activity) {
        builder = new AppRating.Builder(activity);
    }

    public void setMode(int minimumDays) {
        builder.setMinimumDays(minimumDays);
    }

    public void applyDefaults() {
        builder.setRatingThreshold(RatingThreshold.FOUR);
    }

    public boolean showIfMeetsConditions() {
        return configured().showIfMeetsConditions();
    }

    public void showNow() {
        configured().showNow();
    }

    private AppRating.Builder configured() {
        if (options.useInAppReview) {
            builder.useGoogleInAppReview();
        }
        if (options.completeListener != null) {
            builder.setGoogleInAppReviewCompleteListener(options.completeListener);
        }
        if (options.storeConfig != null) {
            builder.setMailSettingsForFeedbackDialog(options.storeConfig.mailSettings);
        }
        return builder;
    }

    public static final class Options {
        public boolean useInAppReview;
        public Function1<? super Boolean, Unit> completeListener;
        public StoreConfig storeConfig;
    }
}
