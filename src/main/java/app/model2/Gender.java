/*
 * Holds a gender entry, an int id with a code and a label string, and passes it through Android
 * Parcels. writeToParcel writes id, code and label in that order, and GenderCreator reads them
 * back in the same order. equals and hashCode use all three fields, and null strings compare equal
 * to each other.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Gender implements Parcelable {
    public int id;

    public String genderCode, genderLabel;

    public final int getId() {
        return this.id;
    }

    public final String getGenderCode() {
        return this.genderCode;
    }

    public final String getGenderLabel() {
        return this.genderLabel;
    }

    public Gender() {
        // Gives id 1 with a null code and a null label.
        this(1, null, null);
    }

    public Gender(int id, String genderCode, String genderLabel) {
        this.id = id;
        this.genderCode = genderCode;
        this.genderLabel = genderLabel;
    }


    public static final Creator CREATOR = new GenderCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order must stay the same as the read order in GenderCreator.createFromParcel.
        parcel.writeInt(this.id);
        parcel.writeString(this.genderCode);
        parcel.writeString(this.genderLabel);
    }

    public String toString() {
        StringBuilder inti = new StringBuilder("Gender(id=");
        inti.append(this.id);
        inti.append(", genderCode=");
        inti.append(this.genderCode);
        inti.append(", genderLabel=");
        inti.append(this.genderLabel);
        inti.append(")");
        return inti.toString();
    }

    public int hashCode() {
        // Computes (id * 31 + hash(code)) * 31 + hash(label), where a null string counts as 0. For
        // example, id 1 with both strings null gives 31 * 31 = 961.
        int i = this.id * 31;
        String str = this.genderCode;
        int labelHash = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        str = this.genderLabel;
        if (str != null) {
            labelHash = str.hashCode();
        }
        return hashCode + labelHash;
    }

    public boolean equals(Object obj) {
        // The identity check is inverted here. Different objects fall through to the field
        // comparison, and the same object reaches the final return true.
        if (this != obj) {
            if (obj instanceof Gender) {
                Gender gender = (Gender) obj;
                if ((this.id == gender.id) && Intrinsics.areEqual(this.genderCode, gender.genderCode) && Intrinsics.areEqual(this.genderLabel, gender.genderLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class GenderCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Arguments are evaluated from left to right, so the int and the two strings are read
            // in the order they were written.
            return new Gender(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public final Object[] newArray(int size) {
            return new Gender[size];
        }
    }
}
