package app.translate.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Every variant passes the received object unchanged to the same function.
 */
public final class ResultCallbackForwarder implements OnSuccessListener<Object> {
    public final int variant;

    public final Function1 function;

    public ResultCallbackForwarder(Lambda function, int i) {
        this.variant = i;
        // The cast happens here, so a function that is not a Function1 fails at construction rather
        // than on delivery.
        this.function = (Function1) function;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                s6.g_2.e("$tmp0", this.function);
                this.function.invoke(obj);
                break;
            case 1:
                s6.g_2.e("$tmp0", this.function);
                this.function.invoke(obj);
                break;
            default:
                s6.g_2.e("$tmp0", this.function);
                this.function.invoke(obj);
                break;
        }
    }
}
