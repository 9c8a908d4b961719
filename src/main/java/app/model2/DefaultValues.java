/*
 * Groups an id with six optional strings used as default values and carries them through Android
 * Parcels. The full constructor accepts null for every string, and the creator passes readString
 * results straight through, so null fields survive a round trip. Equality treats two nulls as
 * equal, and hashing counts a null field as 0.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/*Data class for the default values for student details*/
public final class DefaultValues implements Parcelable {

    /* ID of the entity*/
    public int id;

    /*Mother tongue*/
    public String motherTongue;

    /* medium*/
    public String medium;

    /*Address*/
    public String address;

    /*Father's work*/
    public String fatherWork;

    public String motherWork;

    public String cast;

    /* Utility methods for parcelable*/
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes seven values in the order id, motherTongue, medium, address, fatherWork,
        // motherWork, cast; DefaultValuesCreator reads them back in that same order.
        if (parcel != null) {
            parcel.writeInt(this.id);
            parcel.writeString(this.motherTongue);
            parcel.writeString(this.medium);
            parcel.writeString(this.address);
            parcel.writeString(this.fatherWork);
            parcel.writeString(this.motherWork);
            parcel.writeString(this.cast);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special contents flag applies.
     */
    public int describeContents() {
        return 0;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getFatherWork() {
        return this.fatherWork;
    }

    public final String getMotherWork() {
        return this.motherWork;
    }

    public final String getCast() {
        return this.cast;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Assigns all seven values with no null checks, so any string may be null.
     */
    public DefaultValues(int id, String motherTongue, String medium, String address, String fatherWork, String motherWork, String cast) {
        this.id = id;
        this.motherTongue = motherTongue;
        this.medium = medium;
        this.address = address;
        this.fatherWork = fatherWork;
        this.motherWork = motherWork;
        this.cast = cast;
    }

    /*
     * Each set bit in mask replaces the matching argument with its default value:
     * id defaults to 1, all other values default to null
     * */
    public DefaultValues(int id, String motherTongue, String medium, String address, String fatherWork, String motherWork, String cast, int mask) {
        // The motherWork test is written with == 0 and the arguments swapped, yet behaves like the
        // others: bit 32 set gives null. Example: mask 9 sets bits 1 and 8, giving id 1 and a null
        // address while keeping the other arguments.
        this((mask & 1) != 0 ? 1 : id, (mask & 2) != 0 ? null : motherTongue, (mask & 4) != 0 ? null : medium, (mask & 8) != 0 ? null : address, (mask & 16) != 0 ? null : fatherWork, (mask & 32) == 0 ? motherWork : null, (mask & 64) != 0 ? null : cast);
    }

    /**
     * Mask 127 sets all seven bits, so the result has id 1 and every string null.
     */
    public DefaultValues() {
        this(0, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 127);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultValues)) {
            return false;
        }
        DefaultValues defaultValues = (DefaultValues) obj;
        return this.id == defaultValues.id && Intrinsics.areEqual(this.motherTongue, defaultValues.motherTongue) && Intrinsics.areEqual(this.medium, defaultValues.medium) && Intrinsics.areEqual(this.address, defaultValues.address) && Intrinsics.areEqual(this.fatherWork, defaultValues.fatherWork) && Intrinsics.areEqual(this.motherWork, defaultValues.motherWork) && Intrinsics.areEqual(this.cast, defaultValues.cast);
    }

    public int hashCode() {
        int idHash = this.id * 31;
        String motherTongue = this.motherTongue;
        int castHash = 0;
        // Each step adds one field's hash to the running total and multiplies by 31; with id 1 and
        // every string null the chain gives 31, 961, 29791 and so on up to 31^6 = 887503681, which
        // is returned since a null cast adds 0.
        int motherTongueHash = (idHash + (motherTongue != null ? motherTongue.hashCode() : 0)) * 31;
        String medium = this.medium;
        int mediumHash = (motherTongueHash + (medium != null ? medium.hashCode() : 0)) * 31;
        String address = this.address;
        int addressHash = (mediumHash + (address != null ? address.hashCode() : 0)) * 31;
        String fatherWork = this.fatherWork;
        int fatherWorkHash = (addressHash + (fatherWork != null ? fatherWork.hashCode() : 0)) * 31;
        String motherWork = this.motherWork;
        int motherWorkHash = (fatherWorkHash + (motherWork != null ? motherWork.hashCode() : 0)) * 31;
        String cast = this.cast;
        if (cast != null) {
            castHash = cast.hashCode();
        }
        return motherWorkHash + castHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DefaultValues(id=");
        sb.append(this.id);
        sb.append(", motherTongue=");
        sb.append(this.motherTongue);
        sb.append(", medium=");
        sb.append(this.medium);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", fatherWork=");
        sb.append(this.fatherWork);
        sb.append(", motherWork=");
        sb.append(this.motherWork);
        sb.append(", cast=");
        sb.append(this.cast);
        sb.append(")");
        return sb.toString();
    }

    public static final class DefaultValuesCreator implements Creator {
        /**
         * Passes each readString result straight to the unchecked constructor, so a field written
         * as null comes back null.
         */
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                return new DefaultValues(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        public final Object[] newArray(int size) {
            return new DefaultValues[size];
        }
    }

    public static final Creator CREATOR = new DefaultValuesCreator();
}
