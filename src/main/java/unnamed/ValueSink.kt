package unnamed

/** The live data a suspend lambda of the app writes its one result into. */
typealias ValueSink<T> = androidx.lifecycle.MutableLiveData<T>
