package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.galvenix.purchaseorderapp.data.models.others.ContactData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The phone's contacts as the vendor import ({@link VendorContactMapper}) reads them from the
 * contacts provider (READ_CONTACTS): the contacts with a name, and their phone numbers, email
 * addresses and postal addresses, each keyed by contact id. Blocking: call off the main thread.
 */
public final class ContactRepository {
    public final ContentResolver resolver;

    public ContactRepository(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** The contacts that have a display name, by name. */
    public ArrayList<ContactData> getContacts() {
        ArrayList<ContactData> contacts = new ArrayList<>();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return contacts;
        }
        try {
            int idColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                String name = cursor.getString(nameColumn);
                if (id != null && name != null && !name.trim().isEmpty()) {
                    contacts.add(new ContactData(id, name.trim()));
                }
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    /** Phone numbers by contact id. */
    public HashMap<String, ArrayList<String>> getNumbers() {
        return valuesByContact(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER);
    }

    /** Email addresses by contact id. */
    public HashMap<String, ArrayList<String>> getEmails() {
        return valuesByContact(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.ADDRESS);
    }

    /** Postal addresses (as formatted by the contacts app) by contact id. */
    public HashMap<String, ArrayList<String>> getAddresses() {
        return valuesByContact(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID,
                ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS);
    }

    /** The non-empty values of one data kind, in the provider's order, grouped by contact id. */
    private HashMap<String, ArrayList<String>> valuesByContact(Uri uri, String idColumnName, String valueColumnName) {
        HashMap<String, ArrayList<String>> values = new HashMap<>();
        Cursor cursor = resolver.query(uri, new String[]{idColumnName, valueColumnName}, null, null, null);
        if (cursor == null) {
            return values;
        }
        try {
            int idColumn = cursor.getColumnIndexOrThrow(idColumnName);
            int valueColumn = cursor.getColumnIndexOrThrow(valueColumnName);
            while (cursor.moveToNext()) {
                String id = cursor.getString(idColumn);
                String value = cursor.getString(valueColumn);
                if (id == null || value == null || value.trim().isEmpty()) {
                    continue;
                }
                ArrayList<String> list = values.get(id);
                if (list == null) {
                    list = new ArrayList<>();
                    values.put(id, list);
                }
                list.add(value.trim());
            }
        } finally {
            cursor.close();
        }
        return values;
    }
}
