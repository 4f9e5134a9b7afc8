package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Resolves to the same fixed value every time and ignores the component container.
 */
public final class ConstantResolver implements ComponentFactory {
    public final int tag;
    public final Object value;

    public ConstantResolver(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object create(ComponentContainer recipientBinding) {
        return this.value;
    }
}
