// Stand-in for androidx's ContentInfoCompat over a built platform ContentInfo, which it holds as the wrapped value.
package views;

import shared.TimeoutSetting;

public class ContentInfoHolder {
    public final TimeoutSetting compat;

    public ContentInfoHolder(TimeoutSetting compat) {
        this.compat = compat;
    }
}
