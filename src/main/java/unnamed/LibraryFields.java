/*
 * Reaches members of a given class by reflection and makes them accessible on each call; lookups
 * are not cached. Any reflective failure becomes an IllegalStateException whose message is the
 * owner's class name, a dot and the member name, with the original failure as the cause.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Access to a library class's own (non-public) state, for the app's copies of that library's
 * internal listeners (AnimatorCallbackAdapter): reads and writes a declared field, calls a
 * declared one-int method.
 */
public final class LibraryFields {
    private LibraryFields() {
    }

    public static Object get(Object target, Class<?> owner, String name) {
        try {
            // getDeclaredField looks only at owner itself, so owner must be the declaring class,
            // not a subclass. For a static field the target argument is ignored.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    public static void set(Object target, Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    public static void call(Object target, Class<?> owner, String name, int argument) {
        try {
            // Only a parameter declared as primitive int matches, so a method taking Integer is
            // not found. An exception thrown inside the method arrives as
            // InvocationTargetException and is wrapped like a lookup failure.
            Method method = owner.getDeclaredMethod(name, int.class);
            method.setAccessible(true);
            method.invoke(target, argument);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }
}
