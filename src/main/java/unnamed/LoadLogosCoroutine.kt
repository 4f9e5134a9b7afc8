package unnamed

import com.galvenix.purchaseorderapp.data.models.businessdata.BusinessLogo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the logos the app bundles (JSON lists of BusinessLogo under the assets folder
 * businesslogo/data) off the main thread and posts them to result. The bundled logos are not part
 * of this build, and a file that does not read as such a list is skipped, so the list may be empty.
 */
class LoadLogosCoroutine(
    val result: mm1<Any?>,
    val viewModel: BusinessLogoViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val logos = withContext(Dispatchers.IO) { load() }
        result.i(logos)
    }

    private fun load(): List<BusinessLogo> {
        val assets = viewModel.getApplication<android.app.Application>().assets
        val files = try {
            assets.list(FOLDER) ?: emptyArray()
        } catch (e: java.io.IOException) {
            emptyArray()
        }
        val type = TypeToken.getParameterized(List::class.java, BusinessLogo::class.java).type
        val logos = ArrayList<BusinessLogo>()
        for (name in files.sorted()) {
            try {
                assets.open("$FOLDER/$name").bufferedReader().use { reader ->
                    Gson().fromJson<List<BusinessLogo>>(reader, type)?.let { logos.addAll(it) }
                }
            } catch (e: Exception) {
                // Not a plain logo list (the bundled files are stored encrypted): skipped.
            }
        }
        return logos
    }

    companion object {
        const val FOLDER = "businesslogo/data"
    }
}
