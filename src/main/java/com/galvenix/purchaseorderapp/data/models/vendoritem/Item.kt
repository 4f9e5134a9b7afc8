/*
 * Holds one vendor line item: Gson maps its fields to snake_case JSON keys, and the class also
 * builds display text and packs itself into an Android Parcel by hand. The package fields are
 * nullable, so the display helpers read them through fallbacks to NONE or ONE. writeToParcel and
 * createFromParcel must read and write the same fields in the same order. isSelected is a Java
 * transient field, so Gson skips it by default, but it still travels through parcels.
 */
package com.galvenix.purchaseorderapp.data.models.vendoritem

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galvenix.purchaseorderapp.data.models.commons.Discount
import com.galvenix.purchaseorderapp.data.models.commons.ItemPackageType
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

data class Item(
    @SerializedName("item_id") var itemId: Long = 0L,
    @SerializedName("item_business_id") var itemBusinessId: Long = 0,
    @SerializedName("item_name") var itemName: String = "",
    @SerializedName("item_price") var itemPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("item_quantity") var itemQuantity: BigDecimal = BigDecimal.ONE,
    @SerializedName("item_unit") var itemUnit: String = "",
    @SerializedName("item_discount") var discount: Discount = Discount(),
    @SerializedName("item_tax_rate") var itemTaxRate: BigDecimal = BigDecimal.ZERO,
    @SerializedName("item_description") var itemDescription: String = "",
    @SerializedName("item_amount") var itemAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("discount_amount") var itemDiscountAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("tax_amount") var itemTaxAmount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("item_package_type") var itemPackageType: ItemPackageType? = ItemPackageType.NONE,
    @SerializedName("items_per_package") var itemPerPackage: BigDecimal? = BigDecimal.ONE,
    @SerializedName("number_of_packages") var numberOfPackages: BigDecimal? = BigDecimal.ONE,
    @Transient var isSelected: Boolean = false
) : Parcelable {

    /**
     * toPlainString avoids exponent notation, so a value of 1E+1 prints as "10". A null value
     * prints as "1".
     */
    private fun getItemPerPackage(): String =
        itemPerPackage?.toPlainString() ?: BigDecimal.ONE.toPlainString()

    private fun getNoOfPackages(): String =
        numberOfPackages?.toPlainString() ?: BigDecimal.ONE.toPlainString()

    /**
     * When the package type is null or NONE, only the name is returned. Otherwise the package
     * count and the type's display name are added in brackets: name "Rice" with 3 packages gives
     * "Rice (3 <display name>)".
     */
    fun getItemNameWithPkgInfo(context: Context): String = if(isPkgTypeNone())
        itemName
    else
        "$itemName (${getNoOfPackages()} ${getPkgType().getDisplayNameSameCase(context)})"

    fun getPkgType(): ItemPackageType = itemPackageType ?: ItemPackageType.NONE

    /**
     * A quantity of 2.50 with unit "kg" gives "2.50 kg". An empty unit gives just "2.50".
     */
    fun getQuantity() = if(itemUnit.isNotEmpty()) "${itemQuantity.toPlainString()} $itemUnit" else itemQuantity.toPlainString()

    // Function to check if item package type is none
    fun isPkgTypeNone(): Boolean =
        (itemPackageType ?: ItemPackageType.NONE) == ItemPackageType.NONE

    /**
     * The field order here is the wire format that createFromParcel reads back, so any reordering
     * or addition must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(itemId)
        parcel.writeLong(itemBusinessId)
        parcel.writeString(itemName)
        parcel.writeSerializable(itemPrice)
        parcel.writeSerializable(itemQuantity)
        parcel.writeString(itemUnit)
        // Discount writes its fields inline into the same parcel, and the reader calls Discount's
        // creator at the matching position.
        discount.writeToParcel(parcel, flags)
        parcel.writeSerializable(itemTaxRate)
        parcel.writeString(itemDescription)
        parcel.writeSerializable(itemAmount)
        parcel.writeSerializable(itemDiscountAmount)
        parcel.writeSerializable(itemTaxAmount)
        // A 0/1 flag comes before the enum name, so the reader knows whether a string follows and
        // can restore null.
        if (itemPackageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(itemPackageType?.name)
        }
        // writeSerializable accepts null, so these nullable amounts come back as null rather than
        // the default ONE.
        parcel.writeSerializable(itemPerPackage)
        parcel.writeSerializable(numberOfPackages)
        parcel.writeInt(if (isSelected) 1 else 0) // Write the boolean as an integer
    }

    override fun describeContents(): Int {
        return 0
    }

    // Parcelable implementation.
    companion object CREATOR : Parcelable.Creator<Item> {
        /**
         * Each read consumes the next value in write order. A mismatch shows up as a
         * ClassCastException on the casts or as misread values.
         */
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcelableCreator<Discount>().createFromParcel(parcel),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                if(parcel.readInt() == 0) null else ItemPackageType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0 // Read the boolean as an integer
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
