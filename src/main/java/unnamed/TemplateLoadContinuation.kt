package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate

suspend fun TemplateDao.loadTemplates(callback: MutableLiveData<List<MyTemplate>>) {
    val result =getAll()
    // Assigning value requires the main thread; a caller on another dispatcher would throw here.
    callback.value = result;
}

suspend fun TemplateDao.loadCustomizedTemplates(
    callback: MutableLiveData<List<*>>
) {

    // Each template takes the id of its customized entry before being published
    val result = getAll().map {
        // Mutates the template inside each customized entry, so the shared objects carry the id
        // too.
        it.template.customizedId = it.id
        it.template
    }
    callback.value = result
}
