// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the data of a native-ad request.
package adclient;

public final class RequestData {
    public RequestData(RequestBuilder builder) {
    }
}
