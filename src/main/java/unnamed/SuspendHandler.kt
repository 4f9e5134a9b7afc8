package unnamed

// kind 0 handles an upstream error through the holder, kind 1 forwards a flag change to the refresh target
class SuspendHandler private constructor(
    private val kind: Int,
    private val holder: DataStoreHolder?
) : suspend (Any?, Any?) -> Any? {

  constructor(holder: DataStoreHolder) : this(0, holder)

  constructor() : this(1, null)

  override suspend fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
        0 -> {
            // The holder is non-null only for kind 0, set by the single-argument constructor.
            DataStoreHolder.handleError(holder!!)
            Unit
        }
        else -> RefreshTarget.refresh(p1 as RefreshTarget)
    }
  }
}
