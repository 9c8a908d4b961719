/*
 * Models a subject row keyed by id, with year, std and div bytes, a code, optional scores, three
 * names, an optional teacher and note details, and carries it through an Android Parcel. Nullable
 * Byte fields travel as an int presence flag followed by the byte, and SubjectCreator reads back
 * in exactly the order writeToParcel writes, so the two must change together. A mask constructor
 * fills in defaults bit by bit, and the no-argument constructor sets every bit. equals and
 * hashCode cover all fourteen fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Subject implements Parcelable {

    public int id;

    public byte year;

    public byte std;

    public byte div;

    public byte subjectCode;

    public Byte formative;

    public Byte summative;

    public String subjectRegular;

    public String subjectLong;

    public String subjectShort;

    public Byte teacherId;

    public boolean isApplicable;

    public String noteLink;

    public Byte noteMedium;

    public static final Parcelable.Creator CREATOR = new SubjectCreator();

    /**
     * Stores every argument as given, with no null checks.
     */
    public Subject(int id, byte year, byte std, byte div, byte subjectCode, Byte formative, Byte summative,
                   String subjectRegular, String subjectLong, String subjectShort,
                   Byte teacherId, boolean isApplicable, String noteLink, Byte noteMedium) {
        this.id = id;
        this.year = year;
        this.std = std;
        this.div = div;
        this.subjectCode = subjectCode;
        this.formative = formative;
        this.summative = summative;
        this.subjectRegular = subjectRegular;
        this.subjectLong = subjectLong;
        this.subjectShort = subjectShort;
        this.teacherId = teacherId;
        this.isApplicable = isApplicable;
        this.noteLink = noteLink;
        this.noteMedium = noteMedium;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public Subject(int id, byte year, byte std, byte div, byte subjectCode,
                   Byte formative, Byte summative, String subjectRegular, String subjectLong,
                   String subjectShort, Byte teacherId, boolean isApplicable, String noteLink,
                   Byte noteMedium, int mask) {
        // Mask values follow parameter order: 1 selects id, 2 year, 4 std, and so on up to 8192
        // for noteMedium. The non-null defaults are id 1, year 3, std, div and subjectCode 1,
        // isApplicable true and noteMedium 1; the rest default to null. With mask 6, only year and
        // std are replaced, becoming 3 and 1.
        this((mask & 1) != 0 ? 1 : id,
                (mask & 2) != 0 ? (byte) 3 : year,
                (mask & 4) != 0 ? (byte) 1 : std,
                (mask & 8) != 0 ? (byte) 1 : div,
                (mask & 16) != 0 ? (byte) 1 : subjectCode,
                (mask & 32) != 0 ? (Byte) null : formative,
                (mask & 64) != 0 ? (Byte) null : summative,
                (mask & 128) != 0 ? (String) null : subjectRegular,
                (mask & 256) != 0 ? (String) null : subjectLong,
                (mask & 512) != 0 ? (String) null : subjectShort,
                (mask & 1024) != 0 ? (Byte) null : teacherId,
                (mask & 2048) != 0 ? true : isApplicable,
                (mask & 4096) != 0 ? (String) null : noteLink,
                (mask & 8192) != 0 ? Byte.valueOf((byte) 1) : noteMedium);
    }

    public Subject() {
        // 16383 is 2^14 - 1, so all fourteen bits are set and every argument passed here is
        // ignored. The result has id 1, year 3 and the other mask defaults.
        this(0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (Byte) null, (Byte) null,
                (String) null, (String) null, (String) null, (Byte) null, false,
                (String) null, (Byte) null, 16383);
    }

    public final int getId() {
        return this.id;
    }

    public final byte getStd() {
        return this.std;
    }

    public final byte getDiv() {
        return this.div;
    }

    public final byte getSubjectCode() {
        return this.subjectCode;
    }

    public final Byte getFormative() {
        return this.formative;
    }

    public final Byte getSummative() {
        return this.summative;
    }

    public final String getSubjectRegular() {
        return this.subjectRegular;
    }

    public final String getSubjectLong() {
        return this.subjectLong;
    }

    public final String getSubjectShort() {
        return this.subjectShort;
    }

    public final Byte getTeacherId() {
        return this.teacherId;
    }

    public final boolean isApplicable() {
        return this.isApplicable;
    }

    public final String getNoteLink() {
        return this.noteLink;
    }

    public final Byte getNoteMedium() {
        return this.noteMedium;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Kotlin check throws a NullPointerException naming the parameter before any write.
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        parcel.writeInt(this.id);
        parcel.writeByte(this.year);
        parcel.writeByte(this.std);
        parcel.writeByte(this.div);
        parcel.writeByte(this.subjectCode);
        // Each nullable Byte is written as int 1 followed by the byte, or as int 0 alone. The
        // creator reads the flag first to learn whether a byte follows.
        Byte value = this.formative;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeByte(value);
        } else {
            parcel.writeInt(0);
        }

        value = this.summative;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeByte(value);
        } else {
            parcel.writeInt(0);
        }

        // writeString encodes null on its own, so strings need no separate presence flag.
        parcel.writeString(this.subjectRegular);
        parcel.writeString(this.subjectLong);
        parcel.writeString(this.subjectShort);
        value = this.teacherId;
        if (value != null) {
            parcel.writeInt(1);
            parcel.writeByte(value);
        } else {
            parcel.writeInt(0);
        }

        // The boolean is stored as int 1 or 0, and the creator treats any nonzero int as true.
        parcel.writeInt(this.isApplicable ? 1 : 0);
        parcel.writeString(this.noteLink);
        value = this.noteMedium;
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
            if (other instanceof Subject) {
                Subject that = (Subject) other;
                // Boxed Byte fields are compared by value through areEqual, so two separately
                // boxed equal bytes match, and two nulls match.
                if (this.id == that.id && this.year == that.year && this.std == that.std && this.div == that.div && this.subjectCode == that.subjectCode && Intrinsics.areEqual(this.formative, that.formative) && Intrinsics.areEqual(this.summative, that.summative) && Intrinsics.areEqual(this.subjectRegular, that.subjectRegular) && Intrinsics.areEqual(this.subjectLong, that.subjectLong) && Intrinsics.areEqual(this.subjectShort, that.subjectShort) && Intrinsics.areEqual(this.teacherId, that.teacherId) && this.isApplicable == that.isApplicable && Intrinsics.areEqual(this.noteLink, that.noteLink) && Intrinsics.areEqual(this.noteMedium, that.noteMedium)) {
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
        // The five primitive fields are folded first with the 31 multiplier. For the no-argument
        // defaults (id 1, year 3, std 1, div 1, code 1), this line gives 32706, and the next gives
        // (32706*31+1)*31 = 31430497 before the nullable fields are added.
        int result = ((this.id * 31 + this.year) * 31 + this.std) * 31 + this.div;
        result = (result * 31 + this.subjectCode) * 31;
        int nullHash = 0;
        int fieldHash = this.formative != null ? this.formative.hashCode() : 0;


        result = (result + fieldHash) * 31;
        fieldHash = this.summative != null ? this.summative.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.subjectRegular != null ? this.subjectRegular.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.subjectLong != null ? this.subjectLong.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.subjectShort != null ? this.subjectShort.hashCode() : 0;
        result = (result + fieldHash) * 31;
        fieldHash = this.teacherId != null ? this.teacherId.hashCode() : 0;
        result = (result + fieldHash) * 31;
        // isApplicable adds 1 when true and 0 when false before the next multiply.
        fieldHash = this.isApplicable ? 1 : 0;
        int combined = fieldHash;
        if (fieldHash != 0) {
            combined = 1;
        }

        combined = (result + combined) * 31;
        fieldHash = nullHash;
        // A null noteLink contributes 0, as do all other null fields.
        if (this.noteLink != null) {
            fieldHash = this.noteLink.hashCode();
        }

        result = (combined + fieldHash) * 31;
        fieldHash = nullHash;
        if (this.noteMedium != null) {
            fieldHash = this.noteMedium.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // Boxed and null values print through string concatenation, so a missing score shows as
        // null.
        return "Subject(id=" + this.id + ", year=" + this.year + ", std=" + this.std + ", div=" + this.div + ", subjectCode=" + this.subjectCode + ", formative=" + this.formative + ", summative=" + this.summative + ", subjectRegular=" + this.subjectRegular + ", subjectLong=" + this.subjectLong + ", " + "subjectShort=" + this.subjectShort + ", teacherId=" + this.teacherId + ", isApplicable=" + this.isApplicable + ", noteLink=" + this.noteLink + ", noteMedium=" + this.noteMedium + ")";
    }

    public static final class SubjectCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // The Kotlin check throws a NullPointerException naming the parameter before any read.
            if (in == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            // Arguments are evaluated left to right, so each flag int is read just before its
            // optional byte, matching writeToParcel. Reordering these arguments would change the
            // wire format and misread every later field.
            return new Subject(in.readInt(), in.readByte(), in.readByte(), in.readByte(), in.readByte(),
                    in.readInt() != 0 ? Byte.valueOf(in.readByte()) : null,
                    in.readInt() != 0 ? Byte.valueOf(in.readByte()) : null, in.readString(),
                    in.readString(), in.readString(),
                    in.readInt() != 0 ? Byte.valueOf(in.readByte()) : null, in.readInt() != 0,
                    in.readString(), in.readInt() != 0 ? Byte.valueOf(in.readByte()) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Subject[size];
        }
    }

}
