/*
 * Holds a free-text note tied to a set of byte keys, a student id and an optional subject, and
 * passes it through Android Parcels. writeToParcel writes the fields in declaration order, and
 * NotesCreator reads them in the same order into the positional constructor. The nullable
 * subjectId is written as a presence flag plus a byte. equals and hashCode both use all eight
 * fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Notes implements Parcelable {
    public String id;

    /**
     * The order here is year, std, div, sem, unlike Evaluation's year, sem, std, div. The
     * constructor, the parcel layout and hashCode all follow this order.
     */
    public byte year, std, div, sem;
    public String studentId;

    /**
     * Nullable here, unlike the primitive subjectId in Evaluation, so a note can exist without a
     * subject.
     */
    public Byte subjectId;
    public String note;

    public final String getId() {
        return this.id;
    }

    public final byte getYearValue() {
        return this.year;
    }

    public final byte getStdValue() {
        return this.std;
    }

    public final byte getDiv() {
        return this.div;
    }

    public final byte getSem() {
        return this.sem;
    }

    public final String getStudentIdValue() {
        return this.studentId;
    }

    public final Byte getSubjectIdValue() {
        return this.subjectId;
    }

    public final String getNote() {
        return this.note;
    }

    /**
     * The byte parameters come in the order year, std, div, sem, so swapping two of them compiles
     * silently and mixes up the values.
     */
    public Notes(String id, byte year,
                 byte std, byte div, byte sem,
                 String studentId,
                 Byte subjectId,
                 String note) {
        this.id = id;
        this.year = year;
        this.std = std;
        this.div = div;
        this.sem = sem;
        this.studentId = studentId;
        this.subjectId = subjectId;
        this.note = note;
    }

    public static final Creator CREATOR = new NotesCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each write must line up one to one with the reads in NotesCreator.
        parcel.writeString(this.id);
        parcel.writeByte(this.year);

        parcel.writeByte(this.std);

        parcel.writeByte(this.div);

        parcel.writeByte(this.sem);

        parcel.writeString(this.studentId);

        // Nullable byte is written as a presence flag followed by the value
        Byte subjectId = this.subjectId;
        if (subjectId != null) {
            parcel.writeInt(1);
            parcel.writeByte(subjectId);
        } else {
            parcel.writeInt(0);
        }
        // The note comes after the subjectId flag and its optional byte. A reader that skipped the
        // flag would read the wrong data here.
        parcel.writeString(this.note);
    }

    public String toString() {
        StringBuilder inti = new StringBuilder("Notes(id=");
        inti.append(this.id);
        inti.append(", year=");
        inti.append(this.year);
        inti.append(", std=");
        inti.append(this.std);
        inti.append(", div=");
        inti.append(this.div);
        inti.append(", sem=");
        inti.append(this.sem);
        inti.append(", studentId=");
        inti.append(this.studentId);
        inti.append(", subjectId=");
        inti.append(this.subjectId);
        inti.append(", note=");
        inti.append(this.note);
        inti.append(")");
        return inti.toString();
    }

    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Uses the same multiply-by-31 chain as Evaluation, over id, year, std, div, sem,
        // studentId, subjectId and note. Nulls count as 0, and the last field, note, is added
        // without a final multiplication.
        int hashCode = (((((str != null ? str.hashCode() : 0) * 31 + this.year) * 31 + this.std) * 31 + this.div) * 31 + this.sem) * 31;
        str = this.studentId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Byte b = this.subjectId;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        str = this.note;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Notes) {
            Notes notes = (Notes) obj;
            // Byte subjectIds are compared with Intrinsics.areEqual, so two nulls match and a null
            // never matches a value.
            if (Intrinsics.areEqual(this.id, notes.id) && (this.year == notes.year) && this.std == notes.std && this.div == notes.div && this.sem == notes.sem && Intrinsics.areEqual(this.studentId, notes.studentId) && Intrinsics.areEqual(this.subjectId, notes.subjectId) && Intrinsics.areEqual(this.note, notes.note)) {
                return true;
            }
        }
        return false;
    }

    public static final class NotesCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // The readInt flag is evaluated before its readByte, and a flag of 0 yields null
            // without reading a byte. This leaves the final readString aligned with the note.
            return new Notes(
                    parcel.readString(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readString(),
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readString()
            );
        }

        /**
         * Returns an array of nulls of the requested length.
         */
        @Override
        public final Object[] newArray(int size) {
            return new Notes[size];
        }
    }
}
