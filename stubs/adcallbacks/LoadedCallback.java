// Stand-in for the ads SDK's ad-loaded callback: runs the app's handler.
package adcallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadedCallback implements Function0<Unit> {
    private final Function0<?> handler;

    public LoadedCallback(Function0<?> handler, int kind) {
        this.handler = handler;
    }

    @Override
    public Unit invoke() {
        handler.invoke();
        return Unit.INSTANCE;
    }
}
