/*
 * A no-op Kotlin one-argument function that ignores the LoadError it receives and returns
 * Unit.INSTANCE.
 */
package app.finance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyErrorHandler extends Lambda<Unit> implements Function1<LoadError, Unit> {
    public static final EmptyErrorHandler INSTANCE = new EmptyErrorHandler();
    
    public EmptyErrorHandler() {
        // Arity 1 matches Function1<LoadError, Unit>.
        super(1);
    }
    
    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(LoadError loadError) {
        return Unit.INSTANCE;
    }
}
