/*
 * Holds an id, a name and two byte values for year and gender, with getters and setters, and moves
 * them between Android components as a Parcelable. writeToParcel and ClassTeacherCreator must
 * agree on the order int, string, byte, byte. equals, hashCode and toString each use all four
 * fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/*Model class for the Class teacher entity*/
public final class ClassTeacher implements Parcelable {

    public int id;

    public String name;

    public byte year;

    public byte gender;

    /**
     * Field order here must mirror createFromParcel exactly, since Parcel values are read back by
     * position, not by name.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeInt(this.id);
            parcel.writeString(this.name);
            parcel.writeByte(this.year);
            parcel.writeByte(this.gender);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final byte getYear() {
        return this.year;
    }

    public final byte getGender() {
        return this.gender;
    }

    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Unlike the constructor, this setter has no null check, so name can become null after
     * construction; equals compares it null-safely and hashCode counts it as 0.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setYear(byte year) {
        this.year = year;
    }

    public final void setGender(byte gender) {
        this.gender = gender;
    }

    /**
     * Only name is checked; a null name fails with an exception before any field is assigned.
     */
    public ClassTeacher(int id, String name, byte year, byte gender) {
        if (name != null) {
            this.id = id;
            this.name = name;
            this.year = year;
            this.gender = gender;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "name");
        throw null;
    }

    /* Each set bit in mask replaces the matching argument with its default value */
    public ClassTeacher(int id, String name, byte year, byte gender, int mask) {
        // Example: the no-argument constructor passes mask 15, so every bit is set and the result
        // has id 1, name "", year 3 and gender 1; mask 4 would replace only the year.
        this((mask & 1) != 0 ? 1 : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? (byte) 3 : year, (mask & 8) != 0 ? (byte) 1 : gender);
    }

    public ClassTeacher() {
        this(0, (String) null, (byte) 0, (byte) 0, 15);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassTeacher)) {
            return false;
        }
        ClassTeacher classTeacher = (ClassTeacher) obj;
        return this.id == classTeacher.id && Intrinsics.areEqual(this.name, classTeacher.name) && this.year == classTeacher.year && this.gender == classTeacher.gender;
    }

    public int hashCode() {
        int idHash = this.id * 31;
        String name = this.name;
        // For id 1, null name, year 3 and gender 1: ((1*31+0)*31+3)*31+1 = 29885. Bytes are
        // signed, so a negative year lowers the sum, and int arithmetic wraps on overflow.
        return ((((idHash + (name != null ? name.hashCode() : 0)) * 31) + this.year) * 31) + this.gender;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClassTeacher(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", year=");
        sb.append((int) this.year);
        sb.append(", gender=");
        sb.append((int) this.gender);
        sb.append(")");
        return sb.toString();
    }

    public static final class ClassTeacherCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Reads int, string, byte, byte in the order writeToParcel wrote them; a null name
                // read back after setName(null) makes the constructor fail.
                return new ClassTeacher(parcel.readInt(), parcel.readString(), parcel.readByte(), parcel.readByte());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        public final Object[] newArray(int size) {
            return new ClassTeacher[size];
        }
    }

    public static final Creator CREATOR = new ClassTeacherCreator();
}
