/*
 * A Kotlin one-argument function that picks its behaviour by kind. Kind 0 treats the argument as a
 * Boolean, detaches itself from an AdProvider and forwards the value to the wrapped callback.
 */
package app.ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DispatchLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final Object callback;

    public DispatchLambda(final int kind, final Object target, final Function1 callback) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    public DispatchLambda(final int kind, final Object target, final Object callback) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        // Any kind other than 0 does nothing and returns Unit.
        switch (this.kind) {
            case 0: {
                // The argument must be a non-null Boolean, or unboxing throws. The provider's
                // listener is cleared before the callback runs, so a callback that sets a new
                // listener keeps it.
                final boolean result = (Boolean)o;
                ((AdProvider)this.target).listener = null;
                ((Function1)this.callback).invoke(result);
                return unit;
            }
        }
        return unit;
    }
}
