// Alias of kotlin.Unit.INSTANCE under the written name.
package results;

import kotlin.Unit;

public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
