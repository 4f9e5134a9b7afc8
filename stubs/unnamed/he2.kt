package unnamed

/**
 * Stand-in for a source of Firebase sessions settings (minified he2): firebase-sessions is not
 * served here. Written from FallbackProbability's calls: [b] gives the source's sampling rate, or
 * null when it has none; [c] brings the source's settings up to date.
 */
interface he2 {
    fun b(): Double?

    suspend fun c()
}
