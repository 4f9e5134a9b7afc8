/*
 * Holds a signature image as raw bytes, with its ids, a bold flag and a creation time taken from
 * the clock when the object is built. equals and hashCode are overridden because the data-class
 * versions would compare the byte array by reference.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Calendar

@Parcelize
data class Signature (
    @SerializedName("signature_id")
    val signatureId: Long = 0,
    @SerializedName("signature_business_id")
    val signatureBusinessId: Long = 0,
    @SerializedName("signature_data")
    val signatureData: ByteArray,
    @SerializedName("make_auto_bold")
    val makeAutoBold: Boolean = true,
    @SerializedName("created_at")
    val createdOn: Long = Calendar.getInstance().timeInMillis
): Parcelable {
    // Compares the ids and the signature bytes only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees that this cast succeeds.
        other as Signature

        if (signatureId != other.signatureId) return false
        if (signatureBusinessId != other.signatureBusinessId) return false
        // contentEquals compares the bytes, so makeAutoBold and createdOn never affect equality.
        if (!signatureData.contentEquals(other.signatureData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = signatureId.hashCode()
        result = 31 * result + signatureBusinessId.hashCode()
        // contentHashCode matches contentEquals, so equal signatures hash alike; multiplying by 31
        // folds each field in turn.
        result = 31 * result + signatureData.contentHashCode()
        return result
    }
}
