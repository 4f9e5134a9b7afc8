/*
 * Holds one Dispatcher, built once at class load from KeyTemplates.defaultTemplate with the
 * argument 6.
 */
package unnamed;

public final class ScriptObjectBase {
    public static final Dispatcher dispatcher;

    static {
        final KeyTemplate template = KeyTemplates.defaultTemplate;
        dispatcher = new Dispatcher(template, 6);
    }
}
