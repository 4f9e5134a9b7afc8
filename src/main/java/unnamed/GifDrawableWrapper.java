/*
 * Builds a GifState around the given frame loader at construction. The state's only field is that
 * loader, reached as state.frameLoader.
 */
package unnamed;

/** An animated GIF drawable: its state holds the frame loader, which holds the GIF's bytes. */
public final class GifDrawableWrapper {
    public final GifState state;

    public GifDrawableWrapper(FrameLoader frameLoader) {
        this.state = new GifState(frameLoader);
    }

    /** The shareable part of a GIF drawable. */
    public static final class GifState {
        public final FrameLoader frameLoader;

        public GifState(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
