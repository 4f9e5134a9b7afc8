/*
 * Pairs a contact's id and name with lists of numbers, emails and addresses.
 */
package com.galvenix.purchaseorderapp.data.models.others

data class ContactData(
    val id: String,
    val name: String
) {
    /**
     * These lists are declared in the body, so equals, hashCode and copy ignore them.
     */
    var numbers: ArrayList<String> = arrayListOf()
    var emails: ArrayList<String> = arrayListOf()
    var addresses: ArrayList<String> = arrayListOf()
}
