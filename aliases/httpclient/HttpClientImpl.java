// Apache HttpClient's DefaultHttpClient under the name the translation client uses.
package httpclient;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class HttpClientImpl extends DefaultHttpClient {
    public HttpParams params() {
        return getParams();
    }
}
