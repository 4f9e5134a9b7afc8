/*
 * Runs one of several suspending bodies chosen by an integer kind, casting the single target to
 * the type that body needs and returning its result or Unit. Kind 0 runs the scheduled backup
 * check for a worker, and kind 2 reads the first CSV row of a file path. The other kinds collect a
 * flow, run a task, read preferences, or load data. A target of the wrong type for its kind fails
 * with a ClassCastException at the cast.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import androidx.work.ListenableWorker
import com.galvenix.purchaseorderapp.ui.backup.schedule.AutoBackupWorker
import java.io.FileReader
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

// Several coroutine bodies sharing one class; [kind] selects the body and [target] is the object it works on.
class AutoBackupCoroutine(
    private val target: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> doWork(target as AutoBackupWorker)
            1 -> {
                (target as Flow<*>).collect()
                Unit
            }
            2 -> readFirstRow()
            3 -> {
                (target as TaskHolder).task.execute()
                Unit
            }
            4 -> {
                val data = (target as SettingsRepository).preferencesStore.dataStore.data
                // Only the first preferences snapshot is read; if the flow completes without
                // emitting, an empty map is returned instead.
                data.firstOrNull()?.asMap() ?: emptyMap<Any, Any>()
            }
            5 -> (target as RepositoryHolder).repository.load()
            6 -> {
                val repository = target as ItemRepository
                // Loads on the IO dispatcher, then sorts with ItemComparator and keeps at most the
                // first five, so three items yield all three.
                val items = withContext(Dispatchers.IO) { repository.getAll() }
                items.sortedWith(ItemComparator()).take(5)
            }
            7 -> (target as LocalDataSource).fetch()
            else -> {
                (target as StartupTask).execute()
                Unit
            }
        }
    }

    private suspend fun doWork(worker: AutoBackupWorker): ListenableWorker.Result {
    val context = worker.context
    try {
      val connectivityManager =
          context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val networkInfo = connectivityManager.activeNetworkInfo
      // Retries when there is no active network, or when it is neither connecting nor connected;
      // the negations bind before the or.
      if (networkInfo == null || !networkInfo.isConnectedOrConnecting && !networkInfo.isConnected) {
        return ListenableWorker.Result.retry()
      }

        val preferences = BusinessPrefs.getInstance(context)
        // A positive value restricts the backup to that day of the week
        if (preferences.autoBackupDayOfWeek > 0) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a stored 2 backs up only on
            // Mondays, while other days still return success without a backup.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            if (preferences.autoBackupDayOfWeek == today) {
                worker.runBackup()
            }
        } else {
            worker.runBackup()
        }

      return ListenableWorker.Result.success()
    } catch (e: Exception) {
      return ListenableWorker.Result.failure()
    }
  }

    // Reads the first row of the CSV file at the target path; on failure reports on the main thread and yields an empty list
    private suspend fun readFirstRow(): List<String> {
        try {
            return or(FileReader(target as String)).use { reader ->
                reader.C()?.toList() ?: emptyList()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { e.printStackTrace() }
        }
        return emptyList()
    }

}
