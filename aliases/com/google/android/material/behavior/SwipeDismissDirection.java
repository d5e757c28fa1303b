// Reads a SwipeDismissBehavior's swipe direction, which Material keeps package-private with no getter.
package com.google.android.material.behavior;

public final class SwipeDismissDirection {
    public static int of(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
