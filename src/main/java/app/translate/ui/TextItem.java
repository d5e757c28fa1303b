/*
 * One text entry for TextListAdapter: the content, which must not be null, and an isTranslated
 * flag that selects the row view type.
 */
package app.translate.ui;

public final class TextItem {
    public final String content;
    public final boolean isTranslated;

    public TextItem(String content, boolean isTranslated) {
        s6.g_2.e("content", content);
        this.content = content;
        this.isTranslated = isTranslated;
    }
}
