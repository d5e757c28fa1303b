// Stand-in for the rating library's threshold (not served): the stars from which a rating goes to the store.
package com.suddenh4x.ratingdialog.preferences;

public enum RatingThreshold {
    FOUR(4f);

    public final float stars;

    RatingThreshold(float stars) {
        this.stars = stars;
    }
}
