// Stand-in for the Play services ApiException as read here: the served exception, its status code also kept as a field.
package exceptions;

public class ApiException extends com.google.android.gms.common.api.ApiException {
    public final Status status;

    public ApiException(int code) {
        super(new com.google.android.gms.common.api.Status(code));
        this.status = new Status(code);
    }

    public static final class Status {
        public final int code;

        Status(int code) {
            this.code = code;
        }
    }
}
