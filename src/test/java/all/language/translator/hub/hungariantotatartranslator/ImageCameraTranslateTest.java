/*
 * End-to-end Robolectric tests for the image and camera translate screens. A PNG of two lines of
 * Hungarian words is drawn once and returned as the result of the picker or capture activity. The
 * screens run text recognition on it and then translate from Hungarian to Tatar through the server
 * that ServerRule runs for the class. Recognition and translation finish off the main thread, so
 * await polls and idles the main looper until the text fields fill. Other tests cover the picker's
 * error and cancel results and an image file that does not exist.
 */
package all.language.translator.hub.hungariantotatartranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import callbacks.ImageUriCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import common.TranslationState;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import translator.server.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ImageCameraTranslateTest {
    @ClassRule
    public static final ServerRule server = new ServerRule();
    private static Uri png;

    /** A picture of two lines of Hungarian words from the stand-in server's word list. */
    @BeforeClass
    public static void drawPicture() throws Exception {
        // White 600 × 200 canvas; the two 40-point lines sit at baselines 80 and 160, 80 px apart,
        // so they do not overlap.
        BufferedImage picture = new BufferedImage(600, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 200);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 40));
        g.drawString("fekete macska", 30, 80);
        g.drawString("nagy ház", 30, 160);
        // A temp file removed at JVM exit gives a file Uri that the screens open like any picked
        // image.
        File file = File.createTempFile("words", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        png = Uri.fromFile(file);
    }

    @Before
    public void hungarianToTatarWithShippedSettings() {
        // The direction and the counter are static and shared, so each test sets them again; the
        // shipped config supplies camera_ads and the other tags.
        TranslationState.sourceCode = "hu";
        TranslationState.targetCode = "tt";
        TranslationState.adCounter = 0;
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /** Idles the main looper until done, for at most 30 s (OCR and translation take a moment). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 30,000 ms from the first check, polling every 20 ms. Each pass fails
        // once the clock passes the deadline and otherwise idles the looper, so results posted
        // from worker threads get delivered.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Answers the activity the screen started last, as the host would. */
    private static Intent answer(Activity activity, int resultCode, Intent data) {
        // Takes the newest started-for-result request and replays a result to it, then idles so
        // that the screen's result callback runs.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return asked;
    }

    /** The recognised lines land joined in the source field; translate then gives the Tatar words. */
    private static void assertRecognisedAndTranslated(TextView source, TextView target, Activity activity, int translateId)
            throws InterruptedException {
        // Recognition returns the two lines joined by a newline, in drawing order.
        await(() -> source.length() > 0);
        assertEquals("fekete macska\nnagy ház", source.getText().toString());
        activity.findViewById(translateId).performClick();
        await(() -> target.length() > 0);
        // The expected Tatar keeps the source's two-line shape.
        assertEquals("кара мәче\nзур өй", target.getText().toString());
    }

    @Test
    public void pickedImageIsRecognisedAndTranslated() throws Exception {
        ImageTranslateActivity activity = Robolectric.buildActivity(ImageTranslateActivity.class).setup().get();
        int shown = InterstitialAd.showCount;
        activity.cardsourceimage.performClick();
        assertEquals("image/*", answer(activity, Activity.RESULT_OK, new Intent().setData(png)).getType());
        assertRecognisedAndTranslated(activity.sourcetext, activity.targettext, activity, 2131231341);
        // camera_ads "come": the interstitial loaded at start is shown once the text is in.
        assertEquals(shown + 1, InterstitialAd.showCount);
        // After the ad is shown, the screen drops its held interstitial and its progress dialog is
        // closed.
        assertNull(activity.pendingInterstitialAd);
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void photoIsRecognisedAndTranslated() throws Exception {
        CameraTranslateActivity activity = Robolectric.buildActivity(CameraTranslateActivity.class).setup().get();
        int shown = InterstitialAd.showCount;
        activity.cardsourceimage.performClick();
        Intent asked = answer(activity, Activity.RESULT_OK, new Intent().setData(png));
        // The camera screen asks for a capture; the answer here also carries the PNG Uri as data.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        assertRecognisedAndTranslated(activity.sourcetext, activity.targettext, activity, R.id.translate_button);
        assertEquals(shown + 1, InterstitialAd.showCount);
        assertNull(activity.backupInterstitialAd);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The picker's error result shows its message; a cancelled one shows "Task Cancelled". */
    @Test
    public void pickerErrorAndCancelAreToasted() {
        CameraTranslateActivity camera = Robolectric.buildActivity(CameraTranslateActivity.class).setup().get();
        camera.cardsourceimage.performClick();
        answer(camera, 64, new Intent().putExtra("extra.error", "No camera"));
        assertEquals("No camera", ShadowToast.getTextOfLatestToast());
        camera.cardsourceimage.performClick();
        answer(camera, Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast());
        // A cancelled capture leaves the source field empty.
        assertEquals("", camera.sourcetext.getText().toString());

        // The image screen before API 33: the picker's intent goes through pickDocumentLauncher.
        ImageTranslateActivity image = Robolectric.buildActivity(ImageTranslateActivity.class).setup().get();
        new G1.a_2(image).b(new ImageUriCallback(image, 0));
        answer(image, 64, new Intent().putExtra("extra.error", "Too big"));
        assertEquals("Too big", ShadowToast.getTextOfLatestToast());
        new G1.a_2(image).b(new ImageUriCallback(image, 0));
        answer(image, Activity.RESULT_CANCELED, null);
        assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast());
        // From API 33 the system picker's cancel gives no image, and nothing happens.
        image.cardsourceimage.performClick();
        answer(image, Activity.RESULT_CANCELED, null);
        // Four toasts in all, two per screen; the cancelled system picker added none and opened no
        // dialog.
        assertEquals(4, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** An image that cannot be read closes the progress dialog on both screens. */
    @Test
    public void unreadableImageClosesTheProgressDialog() {
        // A file Uri with no file behind it, so opening the image fails.
        Uri missing = Uri.fromFile(new File("missing.png"));
        ImageTranslateActivity image = Robolectric.buildActivity(ImageTranslateActivity.class).setup().get();
        image.cardsourceimage.performClick();
        answer(image, Activity.RESULT_OK, new Intent().setData(missing));
        assertFalse(image.dialog.isShowing());
        CameraTranslateActivity camera = Robolectric.buildActivity(CameraTranslateActivity.class).setup().get();
        camera.cardsourceimage.performClick();
        answer(camera, Activity.RESULT_OK, new Intent().setData(missing));
        // The latest dialog must be the camera screen's own dialog and not the image screen's, so
        // the next check is about the camera screen.
        assertTrue(ShadowDialog.getLatestDialog() != image.dialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
