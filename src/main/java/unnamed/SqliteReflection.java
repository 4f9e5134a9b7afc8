/*
 * Holds only static fields; each Lazy runs its ReflectiveMethodProvider lookup on the first read
 * of its value and keeps the result for later reads.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Reflective access to SQLiteDatabase internals: the thread session method and its
 * beginTransaction, looked up once on first use (null when unavailable). STRING_TABLE holds the
 * SQL conflict clauses by conflict algorithm.
 */
public final class SqliteReflection {
    /**
     * Indexed by SQLiteDatabase's CONFLICT_ constants, so CONFLICT_REPLACE (5) gives " OR REPLACE
     * ".
     */
    public static final String[] STRING_TABLE = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
    public static final Lazy threadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ReflectiveMethodProvider(0).get());
    public static final Lazy beginTransactionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new ReflectiveMethodProvider(1).get());

    private SqliteReflection() {
    }
}
