package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * Turns one kind of image model into the data Glide decodes (Glide's ModelLoader).
 */
public interface DataLoader<Model, Data> extends ModelLoader<Model, Data> {
}
