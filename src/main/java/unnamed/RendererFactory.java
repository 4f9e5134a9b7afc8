/*
 * Creates a renderer by type: 0 gives a PrimaryRenderer, and any other value gives a
 * SecondaryRenderer, each built with this factory.
 */
package unnamed;

public final class RendererFactory extends BaseDialogAction {
    public final int type;

    public RendererFactory(int type) {
        super(0);
        this.type = type;
    }

    public final Renderer createRenderer() {
        switch (this.type) {
            case 0:
                return new PrimaryRenderer(this);
            default:
                return new SecondaryRenderer(this);
        }
    }
}
