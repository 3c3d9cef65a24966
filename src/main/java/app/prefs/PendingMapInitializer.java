package app.prefs;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Creates the empty map that a TransactionEditor stages its values in. */
public final class PendingMapInitializer implements Function0<Map<String, Object>> {
    public static final PendingMapInitializer INSTANCE = new PendingMapInitializer();

    @Override
    public Map<String, Object> invoke() {
        return new LinkedHashMap<>();
    }
}
