/*
 * Supplies a shared empty registry and a lazily chosen global one. getGlobalInstance uses
 * double-checked locking on the volatile globalInstance. The first caller invokes the static
 * getEmptyRegistry of ExtensionRegistryLoader.registryClass by reflection and falls back to
 * emptyInstance if the class is null, the call throws or it returns null. That result is cached
 * for all later callers.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite emptyInstance;
    public static volatile ExtensionRegistryLite globalInstance;

    static {
        ExtensionRegistryLite extensionRegistryLite = new ExtensionRegistryLite();
        Map map = Collections.EMPTY_MAP;
        emptyInstance = extensionRegistryLite;
    }

    public static ExtensionRegistryLite getEmptyRegistry() {
        return emptyInstance;
    }

    public static ExtensionRegistryLite getGlobalInstance() {
        ExtensionRegistryLite extensionRegistryLite = globalInstance;
        if (extensionRegistryLite == null) {
            synchronized (ExtensionRegistryLite.class) {
                extensionRegistryLite = globalInstance;
                if (extensionRegistryLite == null) {
                    Class<?> cls = ExtensionRegistryLoader.registryClass;
                    ExtensionRegistryLite extensionRegistryLite2 = null;
                    if (cls != null) {
                        try {
                            // Any exception from the reflective lookup or call is swallowed, so
                            // the fallback below applies.
                            extensionRegistryLite2 = (ExtensionRegistryLite) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception unused) {
                        }
                    }
                    extensionRegistryLite = extensionRegistryLite2 != null ? extensionRegistryLite2 : emptyInstance;
                    globalInstance = extensionRegistryLite;
                }
            }
        }
        return extensionRegistryLite;
    }
}
