// Stand-in for an inlined Google Mobile Ads SDK internal (not served): the builder of a native-ad request; d lists test devices.
package f2;

import java.util.ArrayList;
import java.util.List;

public final class x0_2 {
    public final List<String> d = new ArrayList<>();
}
