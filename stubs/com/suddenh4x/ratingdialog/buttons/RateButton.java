// Stand-in for the rating library's dialog button (not served).
package com.suddenh4x.ratingdialog.buttons;

public final class RateButton {
    private final String text;

    public RateButton(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
