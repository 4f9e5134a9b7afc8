/*
 * Builds Vendor records from contact data and publishes them. Contacts, numbers, emails and
 * addresses are fetched concurrently through the repository. The three lookup maps are keyed by
 * contact id and attached to each contact. Each contact then becomes a Vendor owned by ownerId,
 * carrying only its first number, email and address.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.others.ContactData
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class VendorContactMapper(
    private val callback: ObservableData<List<Vendor>>,
    private val repository: ContactRepository,
    private val ownerId: Long
) {


    public suspend fun create(coroutineScope: CoroutineScope) {
        val contactsJob = coroutineScope.async {
            repository.getContacts()
        }

        val numbersJob = coroutineScope.async {
            repository.getNumbers()
        }

        val emailsJob = coroutineScope.async {
            repository.getEmails()
        }

        val addressesJob = coroutineScope.async {
            repository.getAddresses()
        }

        // All four lookups were started before the first await, so waiting in this order costs
        // only as long as the slowest one.
        val vendors = contactsJob.await() as ArrayList<ContactData>
        val numberMap = numbersJob.await() as HashMap<String, ArrayList<String>>
        val emailMap = emailsJob.await() as HashMap<String, ArrayList<String>>
        val addressMap = addressesJob.await() as HashMap<String, ArrayList<String>>


        for (contact in vendors) {
            // A contact with no entry in a map keeps the list it already had.
            numberMap[contact.id]?.let { contact.numbers = it }
            emailMap[contact.id]?.let { contact.emails = it }
            addressMap[contact.id]?.let { contact.addresses = it }
        }

        val newVendors = ArrayList<Vendor>()

        for (item in vendors) {
            val vendor = Vendor(vendorBusinessId = ownerId)

            vendor.vendorName = item.name
            // Only the first entry of each list is kept; an empty list gives an empty string
            // rather than an error.
            vendor.vendorPhone = if (item.numbers.isEmpty()) "" else item.numbers[0]

            vendor.vendorEmail = if (item.emails.isEmpty()) "" else item.emails[0]

            vendor.vendorAddressL1 = if (item.addresses.isEmpty()) "" else item.addresses[0]

            newVendors.add(vendor)
        }


        // The full list is published once, after every contact has been converted.
        callback.publish(newVendors)
    }


}
