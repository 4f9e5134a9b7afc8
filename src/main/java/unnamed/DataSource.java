package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Fetches the data of one image source for Glide (Glide's DataFetcher).
 */
public interface DataSource<T> extends DataFetcher<T> {
}
