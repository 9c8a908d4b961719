/*
 * Holds an id, two optional strings and an optional medium byte, and moves them through an Android
 * Parcel. writeToParcel and SubstituteCreator use the same write and read order. The nullable
 * medium is sent as an int presence flag followed by the byte. The mask constructor substitutes
 * defaults bit by bit, and equals, hashCode and toString use all four fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Substitute implements Parcelable {

    public int id;

    public String male;

    public String female;

    public Byte medium;

    public static final Parcelable.Creator CREATOR = new Substitute.SubstituteCreator();

    public Substitute(int id, String male, String female, Byte medium) {
        this.id = id;
        this.male = male;
        this.female = female;
        this.medium = medium;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Substitute(int id, String male, String female, Byte medium, int mask) {
        // Mask values 1, 2, 4 and 8 select id, male, female and medium, with defaults 0, null,
        // null and 1. Mask 8 keeps the given id and strings and sets medium to 1.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? (String) null : male, (mask & 4) != 0 ? (String) null : female, (mask & 8) != 0 ? Byte.valueOf((byte) 1) : medium);
    }

    public Substitute() {
        // Mask 15 sets all four bits, so the result has id 0, both strings null and medium 1, not
        // null.
        this(0, (String) null, (String) null, (Byte) null, 15);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        parcel.writeInt(this.id);
        parcel.writeString(this.male);
        parcel.writeString(this.female);
        // Writes int 1 plus the byte when medium is present, or int 0 alone when it is absent.
        Byte value = this.medium;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeByte(value);
        } else {
            parcel.writeInt(0);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Substitute) {
                Substitute that = (Substitute) other;
                if (this.id == that.id && Intrinsics.areEqual(this.male, that.male) && Intrinsics.areEqual(this.female, that.female) && Intrinsics.areEqual(this.medium, that.medium)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded with the 31 multiplier, and null counts as 0. For id 4 with every
        // other field null, the result is 4*31*31*31 = 119164.
        int result = this.id * 31;
        int nullHash = 0;
        int fieldHash = this.male != null ? this.male.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.female != null ? this.female.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = nullHash;
        if (this.medium != null) {
            fieldHash = this.medium.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "Substitute(id=" + this.id + ", male=" + this.male + ", female=" + this.female + ", medium=" + this.medium + ")";
    }

    public static final class SubstituteCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            // Reads id, then two strings, then the flag; the byte is read only when the flag is
            // nonzero.
            return new Substitute(in.readInt(), in.readString(), in.readString(), in.readInt() != 0 ? Byte.valueOf(in.readByte()) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new Substitute[size];
        }
    }
}
