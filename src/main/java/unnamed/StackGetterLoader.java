/*
 * Picks a StackGetter once, at class load. Each named class is tried in order through reflection
 * and its no-argument constructor, and the first that loads becomes STACK_GETTER; if none does, a
 * plain StackGetter is used.
 */
package unnamed;

public abstract class StackGetterLoader {

    public static final String[] STACK_GETTER_CLASS_NAMES;
    public static final StackGetter STACK_GETTER;

    static {
        STACK_GETTER_CLASS_NAMES = new String[]{"com.google.common.flogger.util.StackWalkerStackGetter", "com.google.common.flogger.util.JavaLangAccessStackGetter"};
        int i = 0;
        while (true) {
            StackGetter stackGetter;
            if (i < 2) {
                String str = STACK_GETTER_CLASS_NAMES[i];
                stackGetter = null;
                try {
                    // Any Throwable, whether a missing class, a wrong type or a failing
                    // constructor, moves on to the next name.
                    stackGetter = (StackGetter) Class.forName(str).asSubclass(StackGetter.class).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable unused) {
                }
                if (stackGetter == null) {
                    i++;
                    continue;
                }
            } else {
                stackGetter = new StackGetter();
            }
            STACK_GETTER = stackGetter;
            break;
        }
    }
}
