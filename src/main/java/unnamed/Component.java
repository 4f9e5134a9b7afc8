/*
 * Describes a Firebase component: the types it provides, its dependencies, flag and type codes,
 * the ComponentFactory that builds it, and the types it publishes. The constructor wraps each set
 * in an unmodifiable view, so holders of the fields cannot change them.
 */
package unnamed;

import com.google.firebase.components.ComponentFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;
    public final Set dependencies;
    public final int flags;
    public final int type;
    public final ComponentFactory factory;
    public final Set publishedTypes;
    public final Set providedTypes;

    public Component(String name, Set providedTypes, Set dependencies, int flags, int type, ComponentFactory factory, Set publishedTypes) {
        this.name = name;
        this.providedTypes = Collections.unmodifiableSet(providedTypes);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.flags = flags;
        this.type = type;
        this.factory = factory;
        this.publishedTypes = Collections.unmodifiableSet(publishedTypes);
    }

    public static DependencyBuilder dependencyOf(Dependency dependency) {
        return new DependencyBuilder(dependency, new Dependency[0]);
    }

    public static DependencyBuilder classDependencyOf(Class cls) {
        return new DependencyBuilder(cls, new Class[0]);
    }

    /**
     * Builds a component that provides cls and each extra interface, each wrapped by
     * Dependency.of. It has no dependencies or published types, zero flags and type, and a
     * ConstantResolver over obj as its factory. A null interface is passed to checkNotNull with
     * the message "Null interface".
     */
    public static Component createComponent(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(Dependency.of(cls));
        for (Class cls2 : clsArr) {
            SpringBuildHandler.checkNotNull(cls2, "Null interface");
            hashSet.add(Dependency.of(cls2));
        }
        // Passes new HashSet copies, so the unmodifiable views are not backed by these local sets.
        return new Component(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, new ConstantResolver(1, obj), hashSet3);
    }

    @Override
    public final String toString() {
        // Lists the provided types, then the flags, the type and the dependencies.
        return "Component<" + Arrays.toString(this.providedTypes.toArray()) + ">{" + this.flags + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
