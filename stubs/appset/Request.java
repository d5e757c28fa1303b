// Stand-in for the app-set request options, which the remote call does not keep.
package appset;

public class Request {
}
