/*
 * Supplies a value chosen by kind: reflective handles into Android's SQLite database internals, a
 * unit marker, an empty list holder or true. Kind 1 builds on the thread-session method held by
 * SqliteReflection, and every reflective step yields null instead of throwing.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.galvenix.purchaseorderapp.ui.home.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectiveMethodProvider implements ValueSupplier {
    public ReflectiveMethodProvider(int kind, Object obj) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                try {
                    // getThreadSession is not public API, so it is looked up as a declared method
                    // and made accessible; any failure yields null.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable unused) {
                    return null;
                }
            case 1:
                try {
                    // static read that only forces class initialization
                    String[] unusedTable = SqliteReflection.STRING_TABLE;
                    Method sessionMethod = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (sessionMethod != null) {
                        // The return type of getThreadSession is the session class, which declares
                        // the four-argument beginTransaction looked up next; a missing class or
                        // method gives null.
                        Class<?> sessionClass = sessionMethod.getReturnType();
                        if (sessionClass != null) {
                            return sessionClass.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                        return null;
                    }
                    return null;
                } catch (Throwable ignored) {
                    return null;
                }
            case 2:
            case 3:
                return unit;
            case 4:
                // static read that only forces class initialization
                int unusedMarker = MainActivity.INIT_MARKER;
                return unit;
            case 5:
                // Wraps a new empty list with zero initial capacity.
                return ValueHolders.create(new ArrayList(0));
            case 6:
                return Boolean.TRUE;
            // Any kind above 6 or below 0 throws.
            default:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }

    public final int kind;

    public ReflectiveMethodProvider(int kind) {
        this.kind = kind;
    }
}
