package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.CameraTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.ImageTranslateActivity;

/**
 * Every variant passes the received object unchanged to the same function. The variant only
 * decides which activity's static field is read first.
 */
public final class ResultCallbackForwarder implements Y2.e_2 {
    public final int variant;

    public final r6.l_2 function;

    public ResultCallbackForwarder(s6.h_2 function, int i) {
        this.variant = i;
        // The cast happens here, so a function that is not an r6.l_2 fails at construction rather
        // than on delivery.
        this.function = (r6.l_2) function;
    }

    @Override // Y2.e_2
    public final void d(Object obj) {
        switch (this.variant) {
            case 0:
                s6.g_2.e("$tmp0", this.function);
                this.function.i(obj);
                break;
            case 1:
                int i = CameraTranslateActivity.DEFAULT_FLAG;
                s6.g_2.e("$tmp0", this.function);
                this.function.i(obj);
                break;
            default:
                int i2 = ImageTranslateActivity.DEFAULT_INT;
                s6.g_2.e("$tmp0", this.function);
                this.function.i(obj);
                break;
        }
    }
}
