// Stand-in for the ads SDK's load-failed callback: runs the app's handler.
package errorcallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FailedCallback implements Function0<Unit> {
    private final Function0<?> handler;

    public FailedCallback(Function0<?> handler, int kind) {
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        handler.invoke();
        return Unit.INSTANCE;
    }
}
