/*
 * Holds a set of spans for sampling statistics. A static initializer makes two unmodifiable copies
 * of an empty latency and error sample-count map. It reports a null through NullChecks if either
 * copy is null.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class SpanSampleStats {

    public final HashSet spans = new HashSet();

    static {
        Map inParameter = Collections.EMPTY_MAP;


        java.util.Objects.requireNonNull(inParameter, "numbersOfLatencySampledSpans");
        final Map map2 = inParameter;
        // Each copy is a new HashMap wrapped as unmodifiable, so changes to the source map don't
        // reach the copies.
        final Map immutableMap = Collections.unmodifiableMap(new HashMap(map2));
        final Map immutableMap2 = Collections.unmodifiableMap(new HashMap(map2));
        if (immutableMap == null) {
            NullChecks.reportNull("Null numbersOfLatencySampledSpans");
        } else if (immutableMap2 == null) {
            NullChecks.reportNull("Null numbersOfErrorSampledSpans");
        }
    }
}
