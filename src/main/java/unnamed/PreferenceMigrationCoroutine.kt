/*
 * Holds three separate coroutine bodies, picked by the mode each constructor fixes: mode 0 reads
 * all stored preferences and restores them, then reports success or the exception as a Pair2; mode
 * 1 runs a list of migration checks and threads one value through each migrator that applies; mode
 * 2 reads a string from a Uri on the IO dispatcher, then runs a second background step on it and
 * posts the result to a LiveData. apply calls create, which copies the captured arguments into a
 * new instance, and then starts invokeSuspend on that copy. Across suspension points the same
 * untyped fields serve as saved locals, so their meaning depends on mode and label.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.net.Uri

class PreferenceMigrationCoroutine : SuspendingLambda, TwoArgLambda {
    var label = 0
    /**
     * Set once by the constructor; create uses it to rebuild the same kind of instance and
     * invokeSuspend uses it to route to the matching body.
     */
    val mode: Int
    /**
     * store, slot, uri and callback keep locals alive across suspensions, for example the iterator
     * is kept in store in mode 1, and the restorer is kept in store in mode 0.
     */
    var store: Any? = null
    var slot: Any? = null
    var uri: Any? = null
    var callback: Any? = null
    val input: Any?
    var output: Any? = null

    constructor(
        handler: Any?,
        viewModel: ItemSaveViewModel,
        uri: Uri,
        resultCallback: LiveData<Any?>,
        handler1: Any?,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        mode = 2
        store = handler
        slot = viewModel
        this.uri = uri
        callback = resultCallback
        input = handler1
    }

    /**
     * callback is left null here; create fills it with the lambda's first argument, which becomes
     * the starting value for the checks.
     */
    constructor(list: List<*>, list1: ArrayList<Any?>, completion: CoroutineContinuation?) : super(2, completion) {
        mode = 1
        input = list
        output = list1
    }

    constructor(
        dataStore: AppDataStore,
        source: DriveBackupSource,
        resultCallback: ObservableValue<Any?>,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        mode = 0
        input = dataStore
        callback = source
        output = resultCallback
    }

    override fun apply(scope: Any?, completion: Any?): Any? =
        (create(completion as CoroutineContinuation, scope) as PreferenceMigrationCoroutine).invokeSuspend(Unit)

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation =
        when (mode) {
            0 -> PreferenceMigrationCoroutine(
                input as AppDataStore,
                callback as DriveBackupSource,
                output as ObservableValue<Any?>,
                completion
            )
            // The scope value passed to apply is stored in callback, which runChecks reads as the
            // initial current value at label 0.
            1 -> PreferenceMigrationCoroutine(
                input as List<*>,
                output as ArrayList<Any?>,
                completion
            ).also { it.callback = value }
            else -> PreferenceMigrationCoroutine(
                store,
                slot as ItemSaveViewModel,
                uri as Uri,
                callback as LiveData<Any?>,
                input,
                completion
            )
        }

    override fun invokeSuspend(result: Any?): Any? {
        return when (mode) {
            0 -> runMigration(result)
            1 -> runChecks(result)
            else -> runResolve(result)
        }
    }

    private fun runMigration(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val y = output as ObservableValue<Any?>
        val xk1 = input as AppDataStore
        var o = result
        // Label 0 is a fresh start, label 1 resumes after readAll with the map in result, and
        // label 2 resumes after restore with its Boolean; any other label is rejected.
        if (label == 0) {
            CoroutineLauncher.checkResult(o)
        } else if (label != 1 && label != 2) {
            CoroutineErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            if (label != 2) {
                val t: PreferenceRestorer
                val u: Application
                val v: DriveBackupSource?
                if (label == 1) {
                    v = this.uri as DriveBackupSource?
                    u = this.slot as Application
                    t = this.store as PreferenceRestorer
                    CoroutineLauncher.checkResult(o)
                } else {
                    t = xk1.restorer
                    u = xk1.application
                    v = callback as DriveBackupSource?
                    store = t
                    slot = u
                    uri = v
                    label = 1
                    val serializable = xk1.preferenceSource.readAll(this)
                    if (serializable === suspended) {
                        return suspended
                    }
                    o = serializable
                }
                val map = o as Map<*, *>
                // The saved references are cleared before restore runs, since they are not needed
                // after this point.
                store = null
                slot = null
                uri = null
                label = 2
                o = t.restore(u, v, map, this)
                if (o === suspended) {
                    return suspended
                }
            } else {
                CoroutineLauncher.checkResult(o)
            }
            // The Boolean from restore is reported with a null error; an exception from either
            // step is reported instead as Pair2(false, e), and the body returns Unit in both
            // cases.
            val b = o as Boolean
            y.g(Pair2(b, null))
            return Unit
        } catch (e: Exception) {
            y.g(Pair2(false, e))
            e.printStackTrace()
            return Unit
        }
    }

    private fun runChecks(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var current: Any?
        val w: MutableList<Any?>
        val iterator: Iterator<*>
        lateinit var migration: SharedPrefsMigrationCheck
        var shouldMigrate: Any? = null
        var fetchNext = true
        // Label 0 starts iterating with the initial value; label 1 resumes with the Boolean from
        // needsMigration for the migration saved in slot; label 2 resumes with the value returned
        // by migrate as the new current value.
        when (label) {
            0 -> {
                CoroutineLauncher.checkResult(result)
                current = callback
                val list = input as List<*>
                w = output as ArrayList<Any?>
                iterator = list.iterator()
            }
            1 -> {
                current = uri
                migration = slot as SharedPrefsMigrationCheck
                iterator = store as Iterator<*>
                w = callback as MutableList<Any?>
                CoroutineLauncher.checkResult(result)
                shouldMigrate = result
                // With fetchNext false the loop first handles the resumed Boolean for the same
                // migration instead of advancing the iterator.
                fetchNext = false
            }
            2 -> {
                iterator = store as Iterator<*>
                w = callback as MutableList<Any?>
                CoroutineLauncher.checkResult(result)
                current = result
            }
            else -> {
                CoroutineErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            if (fetchNext) {
                if (!iterator.hasNext()) {
                    // The last current value is the result; with an empty list it is the initial
                    // value unchanged.
                    return current
                }
                migration = iterator.next() as SharedPrefsMigrationCheck
                // The whole loop state is saved before each suspending call so that a resume at
                // label 1 can rebuild it.
                callback = w
                store = iterator
                slot = migration
                uri = current
                label = 1
                shouldMigrate = migration.needsMigration(current, this)
                if (shouldMigrate === suspended) {
                    return suspended
                }
            }
            fetchNext = true
            if (shouldMigrate as Boolean) {
                // The entry is added before migrate runs, so w gains one PrefsMigrationCoroutine
                // per migration that needed running, in list order.
                w.add(PrefsMigrationCoroutine(migration, null, 0))
                callback = w
                store = iterator
                slot = null
                uri = null
                label = 2
                // The migrated value replaces current for the next check; with checks [A needs it,
                // B does not] and start value x, A turns x into x' and the result is x'.
                current = migration.migrator.migrate(
                    PreferencesSnapshot(migration.prefs.value as SharedPreferences, migration.keysToMigrate),
                    current,
                    this
                )
                if (current === suspended) {
                    return suspended
                }
            }
        }
    }

    private fun runResolve(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var o = result
        // Label 0 starts the Uri read, label 1 resumes with the string it produced, and label 2
        // resumes with the result of the second step.
        when (label) {
            0 -> {
                CoroutineLauncher.checkResult(o)
                val b = (slot as ItemSaveViewModel).getApplication<Application>()
                val v = uri as Uri
                label = 1
                DispatcherProvider.defaultDispatcher
                // label is set to 1 before switching to the IO dispatcher, so a resume continues
                // at the null check below with the string as result.
                o = CoroutineLauncher.switchContext(IoDispatcher.instance, BackgroundLambda(b, v, null, 22), this)
                if (o === suspended) {
                    return suspended
                }
            }
            1 -> CoroutineLauncher.checkResult(o)
            2 -> {
                val y = output as LiveData<Any?>
                CoroutineLauncher.checkResult(o)
                y.g(o)
                return Unit
            }
            else -> {
                CoroutineErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val s1 = o as String?
        val y = callback as LiveData<Any?>
        // A null string ends the flow with no columns and skips the second background step.
        if (s1 == null) {
            y.g(emptyList<String>())
            return Unit
        }
        // The LiveData is kept in output because the label 2 resume reads it from there to post
        // the second step's result.
        output = y
        label = 2
        DispatcherProvider.defaultDispatcher
        o = CoroutineLauncher.switchContext(IoDispatcher.instance, TextLambda(s1, null, 2), this)
        if (o === suspended) {
            return suspended
        }
        // When the second step finishes without suspending, its result is posted here, matching
        // what the label 2 branch does after a resume.
        y.g(o)
        return Unit
    }
}
