// Stand-in for library interfaces merged here: a reactive value callback, a content-info builder and the swipe-dismiss action.
package views;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public interface Emitter {
    void emit(Object obj);

    ContentInfoHolder buildContentInfo();

    void applyExtras(Bundle bundle);

    void setLinkUri(Uri uri);

    void setFlags(int flags);

    boolean dismissView(View view);
}
