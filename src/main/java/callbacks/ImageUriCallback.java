package callbacks;

import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.R;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.mlkit.vision.text.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The image screen's two callbacks. Mode 0 gets the picker's intent and launches it; any other
 * mode gets the recognized text: it closes the progress dialog, joins the lines into the source
 * field and, when "camera_ads" is "come", shows the preloaded interstitial or loads one.
 */
public final class ImageUriCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ImageTranslateActivity activity;
    public final int mode;

    public ImageUriCallback(ImageTranslateActivity activity, int mode) {
        super(1);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Unit invoke(Object obj) {
        if (mode == 0) {
            activity.getPickDocumentLauncher().launch((Intent) obj);
            return Unit.INSTANCE;
        }
        activity.dialog.dismiss();
        StringBuilder sb = new StringBuilder();
        for (Text.TextBlock block : ((Text) obj).getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                sb.append(line.getText().replace("\n", " ")).append("\n");
            }
        }
        activity.sourcetext.getText().clear();
        if ("come".equals(activity.remoteConfig.getString("camera_ads"))) {
            InterstitialAd ad = activity.pendingInterstitialAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(new InterstitialDismissCallback(activity, 1));
                ad.show(activity);
            } else {
                InterstitialAd.load(activity, activity.getString(R.string.speak_interstitial),
                        new AdRequest.Builder().build(), new InterstitialLoadCallback(activity, 0));
            }
        }
        activity.sourcetext.setText(sb.toString().trim());
        return Unit.INSTANCE;
    }
}
