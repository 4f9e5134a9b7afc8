/*
 * Decides, for each observer class, whether lifecycle events reach it through generated adapter
 * classes (status 2) or through reflection over marked methods (status 1). The status goes into
 * statusCache and, for status 2, the adapter constructors go into callbacksCache. getInfoType
 * first looks for a class named after the observer with a _LifecycleAdapter suffix. Failing that,
 * it checks for LifecycleEventMarker methods, and if there are none it combines the cached
 * constructors of observer superclasses and interfaces, resolving those first. instantiateAdapter
 * then builds an adapter from one cached constructor.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class LifecycleInfoCache {

    /**
     * Maps an observer Class to its status, 1 or 2; a result of 0 is never stored, so that class
     * is looked up again on the next call.
     */
    public static final HashMap statusCache = new HashMap();
    /**
     * Maps a Class to its list of adapter constructors, filled only when status 2 is stored.
     */
    public static final HashMap callbacksCache = new HashMap();

    /**
     * Calls the constructor with the observer and wraps each of the three checked reflection
     * failures in a RuntimeException, so callers need no throws clause.
     */
    public static GeneratedAdapter instantiateAdapter(Constructor constructor, LifecycleObserver observer) {
        try {
            return (GeneratedAdapter) constructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static int getInfoType(Class klass) {
        Integer status = (Integer) statusCache.get(klass);
        if (status != null) {
            return status.intValue();
        } else {
            // getCanonicalName is null for anonymous and local classes, which go straight to
            // status 1 in the outer else.
            if (klass.getCanonicalName() != null) {
                try {
                    Package p = klass.getPackage();
                    String name = klass.getCanonicalName();
                    String fullPackage = p != null ? p.getName() : "";
                    // The bare getClass() calls here and below only throw NullPointerException
                    // when the value is null.
                    fullPackage.getClass();
                    // Strips the package prefix plus its dot: for com.a.Outer.Inner in package
                    // com.a, substring(6) leaves Outer.Inner, which becomes
                    // Outer_Inner_LifecycleAdapter and then com.a.Outer_Inner_LifecycleAdapter.
                    if (fullPackage.length() != 0) {
                        name.getClass();
                        int startIndex = fullPackage.length() + 1;
                        name = name.substring(startIndex);
                    }

                    name.getClass();
                    String separator = ".";
                    String replaceWith = "_";
                    String adapterSimpleName = StringsKt.replace(name, separator, replaceWith).concat("_LifecycleAdapter");
                    String adapterName = fullPackage.length() != 0 ? fullPackage + "." + adapterSimpleName : adapterSimpleName;
                    Class adapterClass = Class.forName(adapterName);
                    Class parameterType = klass;
                    Constructor constructor = adapterClass.getDeclaredConstructor(parameterType);
                    // Made accessible so instantiateAdapter can call a non-public constructor.
                    if (!constructor.isAccessible()) {
                        constructor.setAccessible(true);
                    }

                    Constructor adapterConstructor = constructor;
                    if (constructor != null) {
                        callbacksCache.put(klass, ArrayUtils.listOf(adapterConstructor));
                        statusCache.put(klass, 2);
                        return 2;
                    }
                } catch (ClassNotFoundException e) {
                    // no generated adapter; fall back to the annotated methods
                } catch (NoSuchMethodException e) {
                    // The adapter class exists but has no constructor taking klass, so this
                    // reports 0 and caches nothing.
                    LogUtils.handleException(e);
                    return 0;
                }

                ClassInfoRegistry registry = ClassInfoRegistry.INSTANCE;
                HashMap hasLifecycleMethodsCache = registry.hasLifecycleMethodsCache;
                Boolean cached = (Boolean) hasLifecycleMethodsCache.get(klass);
                boolean hasLifecycleMethods;
                // Only a negative answer is stored here; when a marked method exists, createInfo
                // receives all declared methods and the scan stops at the first match.
                if (cached == null) {
                    Method[] declaredMethods;
                    // getDeclaredMethods fails with NoClassDefFoundError when a method signature
                    // names a class missing at run time, and the error is rethrown with guidance.
                    try {
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    hasLifecycleMethods = false;
                    for (Method method : declaredMethods) {
                        if (method.getAnnotation(LifecycleEventMarker.class) != null) {
                            registry.createInfo(klass, declaredMethods);
                            hasLifecycleMethods = true;
                            break;
                        }
                    }
                    if (!hasLifecycleMethods) {
                        hasLifecycleMethodsCache.put(klass, Boolean.FALSE);
                    }
                } else {
                    hasLifecycleMethods = cached;
                }

                // Without marked methods, the class can still use adapters if its observer
                // ancestors do.
                if (!hasLifecycleMethods) {
                    Class superclass = klass.getSuperclass();
                    ArrayList superclassCallbacks;
                    if ((superclass != null && LifecycleObserver.class.isAssignableFrom(superclass))) {
                        superclass.getClass();
                        // A superclass resolved to reflection makes this class use reflection as
                        // well.
                        if (getInfoType(superclass) == 1) {
                            statusCache.put(klass, 1);
                            return 1;
                        }

                        Object obj = callbacksCache.get(superclass);
                        obj.getClass();
                        // Copied so that appending interface constructors leaves the superclass's
                        // cached list unchanged.
                        superclassCallbacks = new ArrayList((Collection) obj);
                    } else {
                        superclassCallbacks = null;
                    }

                    Class[] interfaces = klass.getInterfaces();
                    interfaces.getClass();

                    for (Class intrface : interfaces) {
                        if ((intrface != null && LifecycleObserver.class.isAssignableFrom(intrface))) {
                            if (getInfoType(intrface) == 1) {
                                statusCache.put(klass, 1);
                                return 1;
                            }

                            // Created on demand when no observer superclass supplied a list.
                            if (superclassCallbacks == null) {
                                superclassCallbacks = new ArrayList();
                            }

                            Collection interfaceCallbacks = (Collection) callbacksCache.get(intrface);
                            interfaceCallbacks.getClass();
                            superclassCallbacks.addAll(interfaceCallbacks);
                        }
                    }

                    // Example: a superclass cached as [A] and one observer interface cached as [B]
                    // give [A, B] and status 2; with no observer ancestor the list stays null.
                    if (superclassCallbacks != null) {
                        callbacksCache.put(klass, superclassCallbacks);
                        statusCache.put(klass, 2);
                        return 2;
                    }
                }

                // Reached when marked methods exist or no observer ancestor contributed
                // constructors.
                statusCache.put(klass, 1);
                return 1;
            } else {
                statusCache.put(klass, 1);
                return 1;
            }
        }
    }
}
