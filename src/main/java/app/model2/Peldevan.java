/*
 * Holds one row of six values and carries it through an Android Parcel: writeToParcel flattens the
 * fields, and CREATOR's createFromParcel rebuilds an equal object from the same bytes. equals,
 * hashCode and toString cover all six fields, so a record read back from a parcel equals the one
 * written. The fields are public and mutable, so a record used as a map key must not change while
 * it is stored.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable record for one row. It has no default or mask constructor, so every field must be
 * supplied. writeToParcel and PeldevanCreator share one field order, and a change to one needs the
 * same change in the other.
 */
public final class Peldevan implements Parcelable {

    public int id;

    public byte peldevanCode;

    public String peldevanRegular;

    public String peldevanLong;

    public String peldevanShort;

    public String peldevanCategory;

    /**
     * Android looks up this static field by name to rebuild instances, so it must keep the name
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Peldevan.PeldevanCreator();

    public final int getId() {
        return this.id;
    }

    public final byte getPeldevanCode() {
        return this.peldevanCode;
    }

    public final String getPeldevanRegular() {
        return this.peldevanRegular;
    }

    public final String getPeldevanLong() {
        return this.peldevanLong;
    }

    public final String getPeldevanShort() {
        return this.peldevanShort;
    }

    public final String getPeldevanCategory() {
        return this.peldevanCategory;
    }

    public Peldevan(int id, byte peldevanCode, String peldevanRegular, String peldevanLong, String peldevanShort, String peldevanCategory) {
        this.id = id;
        this.peldevanCode = peldevanCode;
        this.peldevanRegular = peldevanRegular;
        this.peldevanLong = peldevanLong;
        this.peldevanShort = peldevanShort;
        this.peldevanCategory = peldevanCategory;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Kotlin check throws a NullPointerException naming the parameter before anything is
        // written.
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        // The wire order is int, byte, then four strings. writeString records null with its own
        // marker, so null strings survive the round trip.
        parcel.writeInt(this.id);
        parcel.writeByte(this.peldevanCode);
        parcel.writeString(this.peldevanRegular);
        parcel.writeString(this.peldevanLong);
        parcel.writeString(this.peldevanShort);
        parcel.writeString(this.peldevanCategory);
    }

    public static final class PeldevanCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            // Java evaluates arguments left to right, so these reads consume the parcel in the
            // same order writeToParcel produced.
            return new Peldevan(in.readInt(), in.readByte(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Peldevan[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Peldevan) {
                Peldevan that = (Peldevan) other;
                // areEqual treats two nulls as equal and otherwise calls equals, so null strings
                // compare without throwing.
                if (this.id == that.id && this.peldevanCode == that.peldevanCode && Intrinsics.areEqual(this.peldevanRegular, that.peldevanRegular) && Intrinsics.areEqual(this.peldevanLong, that.peldevanLong) && Intrinsics.areEqual(this.peldevanShort, that.peldevanShort) && Intrinsics.areEqual(this.peldevanCategory, that.peldevanCategory)) {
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
        // Each field is folded in as result times 31 plus its hash, with null counting as 0. For
        // id 2, code 5 and all strings null, this starts at (2*31+5)*31 = 2077 and is multiplied
        // by 31 three more times, giving 61875907. A negative byte code lowers the sum.
        int result = (this.id * 31 + this.peldevanCode) * 31;
        int nullHash = 0;
        int fieldHash = this.peldevanRegular != null ? this.peldevanRegular.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.peldevanLong != null ? this.peldevanLong.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.peldevanShort != null ? this.peldevanShort.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = nullHash;
        if (this.peldevanCategory != null) {
            fieldHash = this.peldevanCategory.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        return "Peldevan(id=" + this.id + ", peldevanCode=" + this.peldevanCode + ", peldevanRegular=" + this.peldevanRegular + ", peldevanLong=" + this.peldevanLong + ", peldevanShort=" + this.peldevanShort + ", peldevanCategory=" + this.peldevanCategory + ")";
    }
}
