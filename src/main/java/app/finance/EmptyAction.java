/*
 * A no-op Kotlin zero-argument function whose invoke just returns Unit.INSTANCE. The shared
 * INSTANCE lets callers pass it without allocating.
 */
package app.finance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();
    
    public EmptyAction() {
        // Arity 0 matches Function0.
        super(0);
    }
    
    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
