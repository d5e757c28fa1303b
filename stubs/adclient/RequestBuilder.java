// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the builder of a native-ad request.
package adclient;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
