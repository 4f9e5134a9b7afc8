package unnamed;

import kotlin.jvm.functions.Function0;

/** A callback taking no argument (Kotlin's {@code () -> Any?}). */
public interface NoArgFunction extends Function0<Object> {
}
