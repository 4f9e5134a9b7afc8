/*
 * Returns the first of primary.b() and secondary.b() that is non-null and within [0, 1], else 1.0,
 * so primary 1.5 with secondary 0.3 gives 0.3.
 */
package unnamed

class FallbackProbability(
    val primary: he2,
    val secondary: he2
) {

    fun resolveProbability(): Double {
        val number = primary.b()
        if (number != null) {
            val d = number.toDouble()
            if (0.0 <= d && d <= 1.0) {
                return d
            }
        }
        val number1 = secondary.b()
        if (number1 != null) {
            val d = number1.toDouble()
            if (0.0 <= d && d <= 1.0) {
                return d
            }
        }
        return 1.0
    }

    suspend fun awaitBoth() {
        primary.c()
        secondary.c()
    }
}
