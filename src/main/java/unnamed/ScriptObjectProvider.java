/*
 * Each provider creates one ScriptObjectBase in its constructor and wraps it in a LazyHolder. get
 * returns the holder's value, cast to ScriptObjectBase.
 */
package unnamed;

public final class ScriptObjectProvider implements ObjectProvider {
    public static final ScriptObjectProvider INSTANCE = new ScriptObjectProvider();

    @Override
    public final ScriptObjectBase get() {
        return (ScriptObjectBase) holder.value;
    }

    public final LazyHolder holder;

    public ScriptObjectProvider() {
        final ScriptObjectBase instance = new ScriptObjectBase();
        this.holder = new LazyHolder(instance);
    }
}
