package unnamed

/**
 * The clean-up block recorded for a migration that ran: invoking it removes the migrated keys
 * from their SharedPreferences file ([SharedPrefsMigrationCheck.cleanUp]). kind is the caller's
 * tag.
 */
class PrefsMigrationCoroutine(
    @JvmField val migration: SharedPrefsMigrationCheck,
    completion: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(completion: Any?): Any? {
        migration.cleanUp()
        return Unit
    }
}
