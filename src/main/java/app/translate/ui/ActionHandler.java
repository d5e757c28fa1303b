package app.translate.ui;

public final class ActionHandler {
    public final int kind;

    public ActionHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * Every kind returns at once, so calling this has no effect.
     */
    public final void handle(final d2.a_2 event) {
        // The initialization status is not used.
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
