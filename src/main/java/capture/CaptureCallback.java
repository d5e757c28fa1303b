package capture;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Gets the camera intent the image picker built and launches it for the camera screen. */
public final class CaptureCallback extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final CameraTranslateActivity activity;
    public final int kind;

    public CaptureCallback(CameraTranslateActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Intent intent) {
        activity.getActivityResultLauncher().launch(intent);
        return Unit.INSTANCE;
    }
}
