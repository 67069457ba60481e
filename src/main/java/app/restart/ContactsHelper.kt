/*
 * Builds a contact-view intent from an id and lookup key, compares the device API level, and
 * checks whether a string holds only digits.
 */
package app.restart

import android.content.Intent
import android.os.Build
import android.provider.ContactsContract
import text.StringDecoder

class ContactsHelper {

    fun createContactIntent(contactId: Long, lookupKey: String): Intent {
        val uri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey)
        return Intent(StringDecoder.decode("")).setDataAndType(uri, StringDecoder.decode(""))
    }

    fun isSdkBelow(level: Int): Boolean = Build.VERSION.SDK_INT < level

    fun isAllDigits(input: String): Boolean {
        // The scan runs from the end; an empty string never enters the loop and returns true.
        for (i in input.length - 1 downTo 0) {
            if (!Character.isDigit(input[i])) {
                return false
            }
        }
        return true
    }
}
