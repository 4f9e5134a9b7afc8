/*
 * liveDataOf only calls getLiveData, for callers that want a static function rather than an
 * instance method.
 */
package unnamed;

/**
 * A view model that holds the list a screen shows (the template list of TemplateRepository), as
 * live data.
 */
public interface ViewModelHolder {
    LiveData getLiveData();

    static LiveData liveDataOf(ViewModelHolder holder) {
        return holder.getLiveData();
    }
}
