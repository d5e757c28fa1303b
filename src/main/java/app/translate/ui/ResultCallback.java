/*
 * A one-argument Kotlin function whose mode picks one of two unrelated jobs. Mode 0 takes ML Kit
 * recognized Text and dismisses the AlertDialog passed as target. It then joins the text one line
 * per recognized line, trims it, and writes it into the camera activity's sourcetext, after
 * possibly showing or loading an interstitial. Any other mode completes the x.h_2 held in target
 * from a Throwable argument. The argument may be a CancellationException, another error, or null,
 * in which case the value comes from context's f().
 */
package app.translate.ui;

import A5.r0_2;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.mlkit.vision.text.Text;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int mode;
    public final Object target;
    public final Object context;

    public ResultCallback(Object target, int mode, Object context) {
        // super(1) gives the Kotlin Lambda base an arity of 1, matching Function1.
        super(1);
        this.mode = mode;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Text recognizedText = (Text) obj;
                ((AlertDialog) this.target).dismiss();
                s6.g_2.b(recognizedText);
                CameraTranslateActivity activity = (CameraTranslateActivity) this.context;
                activity.getClass();
                StringBuilder sb = new StringBuilder();
                // Each recognized line has its own newlines replaced by spaces and ends with one
                // newline, so a null line text adds just "\n". Example: lines "Hello" and
                // "wor\nld" give "Hello\nwor ld\n".
                for (Iterator iterator = Collections.unmodifiableList(recognizedText.getTextBlocks()).iterator(); iterator.hasNext();) {
                    Text.TextBlock block = (Text.TextBlock) iterator.next();
                    List lines;
                    // The line list is read while holding the block's monitor.
                    synchronized (block) {
                        lines = block.getLines();
                    }
                    for (Text.Line line : (List<Text.Line>) lines) {
                        String str = (String) line.getText();
                        if (str == null) {
                            str = "";
                        }
                        sb.append(str.replace("\n", " "));
                        sb.append("\n");
                    }
                }
                String joined = sb.toString();
                s6.g_2.d("toString(...)", joined);
                // Trim leading and trailing whitespace
                int end = joined.length() - 1;
                int start = 0;
                boolean startFound = false;
                // startFound switches the loop from moving start forward to moving end backward.
                // If every character counts as blank, start passes end and substring returns "".
                // An empty join gives end = -1, so the loop is skipped and the result is also "".
                while (start <= end) {
                    boolean isBlank = s6.g_2.f(joined.charAt(!startFound ? start : end), 32) <= 0;
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true;
                        } else {
                            start++;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        end--;
                    }
                }
                String trimmed = joined.substring(start, end + 1);
                EditText editText = activity.sourcetext;
                if (editText == null) {
                    s6.g_2.i("sourcetext");
                    throw null;
                }
                // Existing text is cleared first; the trimmed text is set only after the ad step.
                if (editText.getText().toString().length() > 0) {
                    EditText editText2 = activity.sourcetext;
                    if (editText2 == null) {
                        s6.g_2.i("sourcetext");
                        throw null;
                    }
                    editText2.getText().clear();
                }
                // Only when camera_ads reads "come": a loaded backup interstitial is shown with an
                // AdEventListener in mode 1, which clears that slot when the ad closes or fails.
                // Otherwise, a load into the backup slot starts through AdLoadListener mode 0 for
                // a later scan.
                if (Intrinsics.areEqual(activity.remoteConfig.getString("camera_ads"), "come")) {
                    InterstitialAd interstitialAd = activity.backupInterstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(new AdEventListener(activity, 1));
                        InterstitialAd interstitialAd2 = activity.backupInterstitialAd;
                        if (interstitialAd2 != null) {
                            interstitialAd2.show(activity);
                        }
                    } else {
                        r0_2 requestBuilder = new r0_2(22);
                        Y1.d_2 adRequest = new Y1.d_2(requestBuilder);
                        InterstitialAd.load(activity, activity.getResources().getString(2131820577), adRequest, new AdLoadListener(activity, 0));
                    }
                }
                // The text is set whether or not an ad was shown, so it lands after any show call.
                TextView textView = activity.sourcetext;
                if (textView != null) {
                    textView.setText(trimmed);
                    return Unit.INSTANCE;
                }
                s6.g_2.i("sourcetext");
                throw null;
            // Every branch sets completer.d to true. Fields a, b and c are cleared only when the
            // call on completer.b.w returns true, and nothing more happens when completer.b is
            // null.
            default:
                Throwable error = (Throwable) obj;
                x.h_2 completer = (x.h_2) this.target;
                if (error != null) {
                    // A CancellationException leads to cancel(true), and any other error is passed
                    // to j. A null error goes to the else branch, which passes context's f()
                    // result to i.
                    if (error instanceof CancellationException) {
                        completer.d = true;
                        x.j future = completer.b;
                        if (future != null && future.w.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    } else {
                        completer.d = true;
                        x.j future = completer.b;
                        if (future != null && future.w.j(error)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                        }
                    }
                } else {
                    Object value = ((A6.B_2) this.context).f();
                    completer.d = true;
                    x.j future = completer.b;
                    if (future != null && future.w.i(value)) {
                        completer.a = null;
                        completer.b = null;
                        completer.c = null;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
