package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Every variant passes the received object unchanged to the same function. The variant only
 * decides which activity's static field is read first.
 */
public final class ResultCallbackForwarder implements OnSuccessListener<Object> {
    public final int variant;

    public final Function1 function;

    public ResultCallbackForwarder(Lambda function, int i) {
        this.variant = i;
        // The cast happens here, so a function that is not an r6.l_2 fails at construction rather
        // than on delivery.
        this.function = (Function1) function;
    }

    @Override // Y2.e_2
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                s6.g_2.e("$tmp0", this.function);
                this.function.invoke(obj);
                break;
            case 1:
                int i = CameraTranslateActivity.DEFAULT_FLAG;
                s6.g_2.e("$tmp0", this.function);
                this.function.invoke(obj);
                break;
            default:
                int i2 = ImageTranslateActivity.initialState;
                s6.g_2.e("$tmp0", this.function);
                this.function.invoke(obj);
                break;
        }
    }
}
