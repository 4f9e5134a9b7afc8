/*
 * Only passes the arity to Kotlin's Lambda, which reports it from getArity; each subclass supplies
 * its own invoke.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the small function objects the decompiled code makes (Kotlin's Lambda): it records the
 * number of arguments its invoke takes.
 */
public abstract class BaseFunction extends Lambda<Object> {

    protected BaseFunction(int arity) {
        super(arity);
    }
}
