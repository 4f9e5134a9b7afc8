/*
 * Imports the phone's contacts as vendors of the selected business. start imports at once when
 * READ_CONTACTS is granted, and otherwise asks for it through a launcher registered for that one
 * request. importContacts maps the contacts on the IO dispatcher and inserts only those whose key
 * is not stored yet. It then shows the count in a toast and notifies the activity's change
 * listeners, unless the activity is closing.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import com.galvenix.purchaseorderapp.ui.home.MainActivity
import com.galvenix.purchaseordermaker.pogenerator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * The vendor import from the phone's contacts, chosen in the Vendors tab's add prompt: asks for
 * the contacts permission first, then maps the contacts to vendors of the selected business
 * ([VendorContactMapper] over [ContactRepository]), stores the ones the business does not have yet
 * (same name, phone and email) and tells the home's tabs to reload.
 */
object VendorContactImport {
    private const val PERMISSION_KEY = "vendor_contacts_permission"

    /** Starts the import from the home screen (asking for READ_CONTACTS when it is not granted). */
    @JvmStatic
    fun start(activity: MainActivity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            importContacts(activity)
            return
        }
        // Registered on the activity's registry while it is needed only, and released with the answer.
        var launcher: ActivityResultLauncher<String>? = null
        // This form of register takes no lifecycle owner, so it works after the activity has
        // started, and only the unregister in the callback releases it.
        launcher = activity.activityResultRegistry.register(PERMISSION_KEY, ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            if (granted == true) {
                importContacts(activity)
            } else {
                Toast.makeText(activity, R.string.text_contacts_permission_denied, Toast.LENGTH_LONG).show()
            }
        }
        launcher.launch(Manifest.permission.READ_CONTACTS)
    }

    private fun importContacts(activity: MainActivity) {
        val provider = ViewModelProvider(activity)
        val businessManager = provider.get(BusinessManager::class.java)
        val vendorViewModel = provider.get(VendorViewModel::class.java)
        val dao = vendorViewModel.vendorRepository.dao
        val resolver = activity.applicationContext.contentResolver
        viewModelScope(vendorViewModel).launch {
            val businessId = BusinessManager.loadSelectedBusiness(businessManager).businessId
            val mapped = ObservableData<List<Vendor>>()
            // The four provider queries run on the IO dispatcher; the mapper publishes here.
            coroutineScope {
                // coroutineScope waits for the coroutines the mapper starts in the scope passed to
                // it, so mapped.value is complete when it is read below.
                VendorContactMapper(mapped, ContactRepository(resolver), businessId).create(this + Dispatchers.IO)
            }
            val contacts: List<Vendor> = mapped.value ?: emptyList()
            val imported = withContext(Dispatchers.IO) {
                val existing = dao.getVendors(businessId).map { key(it) }.toMutableSet()
                // add returns false for a key already in the set, so the filter drops contacts
                // that match a stored vendor and also repeats among the contacts. Example: " Ann
                // ", "555", "" and "ann", "555", "" share one key, and only the first is kept.
                val fresh = contacts.filter { existing.add(key(it)) }
                if (fresh.isNotEmpty()) {
                    dao.insertAll(fresh)
                }
                fresh.size
            }
            // If the activity closed during the work, the vendors stay inserted but no toast or
            // notification follows.
            if (activity.isFinishing || activity.isDestroyed) {
                return@launch
            }
            if (imported == 0) {
                Toast.makeText(activity, R.string.text_no_contacts_to_import, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, activity.resources.getQuantityString(R.plurals.text_contacts_imported, imported, imported),
                    Toast.LENGTH_LONG).show()
            }
            activity.notifyChangeListeners()
        }
    }

    /**
     * Each field is trimmed and lower-cased, and the NUL separator keeps the field boundaries in
     * the key, so "ab"+"c" and "a"+"bc" give different keys.
     */
    private fun key(vendor: Vendor): String =
        listOf(vendor.vendorName, vendor.vendorPhone, vendor.vendorEmail).joinToString("\u0000") { it.trim().lowercase() }
}
