/*
 * Holds one evaluation record, a set of byte keys plus a student id and eleven optional byte
 * scores, and moves it across Android Parcels. writeToParcel fixes a wire order and
 * EvaluationCreator reads that same order back, so the two must always change together. Optional
 * scores travel as an int presence flag, followed by the byte only when the flag is 1. equals and
 * hashCode cover the same eighteen fields, so equal records hash alike. The no-argument
 * constructor goes through the mask constructor, which swaps chosen arguments for defaults.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class Evaluation implements Parcelable {
    public String id;

    /**
     * Primitive bytes, so these are always present and range from -128 to 127. Only the nullable
     * Byte fields below can be absent.
     */
    public byte year, sem, std, div, subjectId;

    public String studentId;

    /**
     * A null here means the score is absent. It survives parceling through the presence flag and
     * prints as "null" in toString.
     */
    public Byte fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8;

    public Byte se1, se2, se3;

    public final String getId() {
        return id;
    }

    public final byte getYear() {
        return year;
    }

    public final byte getSem() {
        return sem;
    }

    public final byte getStd() {
        return std;
    }

    public final byte getDiv() {
        return div;
    }

    public final byte getSubjectId() {
        return subjectId;
    }

    public final String getStudentId() {
        return studentId;
    }

    public final Byte getFe1() {
        return fe1;
    }

    public final Byte getFe2() {
        return fe2;
    }

    public final Byte getFe3() {
        return fe3;
    }

    public final Byte getFe4() {
        return fe4;
    }

    public final Byte getFe5() {
        return fe5;
    }

    public final Byte getFe6() {
        return fe6;
    }

    public final Byte getFe7() {
        return fe7;
    }

    public final Byte getFe8() {
        return fe8;
    }

    public final Byte getSe1() {
        return se1;
    }

    public final Byte getSe2() {
        return se2;
    }

    public final Byte getSe3() {
        return se3;
    }

    /**
     * Stores every argument as given, with no range or null checks. This is the constructor that
     * the mask constructor and the parcel reader both end in.
     */
    public Evaluation(String id, byte year, byte sem, byte std, byte div, byte subjectId, String studentId,
                      Byte fe1,
                      Byte fe2,
                      Byte fe3,
                      Byte fe4,
                      Byte fe5,
                      Byte fe6,
                      Byte fe7,
                      Byte fe8,
                      Byte se1,
                      Byte se2,
                      Byte se3) {
        this.id = id;
        this.year = year;
        this.sem = sem;
        this.std = std;
        this.div = div;
        this.subjectId = subjectId;

        this.studentId = studentId;

        this.fe1 = fe1;
        this.fe2 = fe2;
        this.fe3 = fe3;
        this.fe4 = fe4;
        this.fe5 = fe5;
        this.fe6 = fe6;
        this.fe7 = fe7;
        this.fe8 = fe8;

        this.se1 = se1;
        this.se2 = se2;
        this.se3 = se3;
    }


    /**
     * Android finds this static field by its name, CREATOR, when it rebuilds an Evaluation from a
     * Parcel.
     */
    public static final Creator CREATOR = new EvaluationCreator();

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the wire format, read back by EvaluationCreator: id, year,
        // sem, std, div, subjectId, studentId, then fe1 to fe8 and se1 to se3.
        parcel.writeString(this.id);

        parcel.writeByte(this.year);

        parcel.writeByte(this.sem);

        parcel.writeByte(this.std);

        parcel.writeByte(this.div);

        parcel.writeByte(this.subjectId);

        parcel.writeString(this.studentId);

        // Nullable bytes are written as a presence flag followed by the value
        if (this.fe1 != null) {
            // For example, fe1 = 5 writes int 1 and then byte 5. A null fe1 writes only int 0, so
            // the reader must not read a byte for it.
            parcel.writeInt(1);
            parcel.writeByte(this.fe1);
        } else {
            parcel.writeInt(0);
        }
        if (this.fe2 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.fe2);
        } else {
            parcel.writeInt(0);
        }
        if (this.fe3 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.fe3);
        } else {
            parcel.writeInt(0);
        }
        if (this.fe4 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.fe4);
        } else {
            parcel.writeInt(0);
        }
        if (this.fe5 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.fe5);
        } else {
            parcel.writeInt(0);
        }
        if (this.fe6 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.fe6);
        } else {
            parcel.writeInt(0);
        }
        if (this.fe7 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.fe7);
        } else {
            parcel.writeInt(0);
        }
        if (this.fe8 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.fe8);
        } else {
            parcel.writeInt(0);
        }

        if (this.se1 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.se1);
        } else {
            parcel.writeInt(0);
        }
        if (this.se2 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.se2);
        } else {
            parcel.writeInt(0);
        }
        if (this.se3 != null) {
            parcel.writeInt(1);
            parcel.writeByte(this.se3);
        } else {
            parcel.writeInt(0);
        }
    }

    public Evaluation() {
        // Mask 262143 is 2^18 - 1, so all eighteen bits are set and every placeholder here is
        // replaced. The result is id "", year 3, sem, std, div and subjectId 1, studentId "", and
        // all eleven scores null.
        this(null, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, null, null, null, null, null, null, null,
                null, null, null, null, null, 262143);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public Evaluation(String id, byte year, byte sem, byte std, byte div, byte subjectId, String studentId,
                      Byte fe1,
                      Byte fe2,
                      Byte fe3,
                      Byte fe4,
                      Byte fe5,
                      Byte fe6,
                      Byte fe7,
                      Byte fe8,
                      Byte se1,
                      Byte se2,
                      Byte se3,
                      int mask) {
        // Bit k picks the k-th argument, from bit 0 for id to bit 17 (131072) for se3. For
        // example, mask 6 sets bits 1 and 2, so year becomes 3 and sem becomes 1, while the rest
        // pass through unchanged.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? (byte) 3 : year, (mask & 4) != 0 ? (byte) 1 : sem, (mask & 8) != 0 ? (byte) 1 : std, (mask & 16) != 0 ? (byte) 1 : div, (mask & 32) != 0 ? (byte) 1 : subjectId, (mask & 64) != 0 ? "" : studentId, (mask & 128) != 0 ? null : fe1, (mask & 256) != 0 ? null : fe2, (mask & 512) != 0 ? null : fe3, (mask & 1024) != 0 ? null : fe4, (mask & 2048) != 0 ? null : fe5, (mask & 4096) != 0 ? null : fe6, (mask & 8192) != 0 ? null : fe7, (mask & 16384) != 0 ? null : fe8, (mask & 32768) != 0 ? null : se1, (mask & 65536) != 0 ? null : se2, (mask & 131072) != 0 ? null : se3);
    }

    public String toString() {
        // Builds the form "Evaluation(id=..., year=..., ...)" in field order. Byte fields print as
        // signed decimals and nulls print as "null".
        StringBuilder inti = new StringBuilder("Evaluation(id=");
        inti.append(this.id);
        inti.append(", year=");
        inti.append(this.year);
        inti.append(", sem=");
        inti.append(this.sem);
        inti.append(", std=");
        inti.append(this.std);
        inti.append(", div=");
        inti.append(this.div);
        inti.append(", subjectId=");
        inti.append(this.subjectId);
        inti.append(", studentId=");
        inti.append(this.studentId);
        inti.append(", fe1=");
        inti.append(this.fe1);
        inti.append(", fe2=");
        inti.append(this.fe2);
        inti.append(", fe3=");
        inti.append(this.fe3);
        inti.append(", fe4=");
        inti.append(this.fe4);
        inti.append(", fe5=");
        inti.append(this.fe5);
        inti.append(", fe6=");
        inti.append(this.fe6);
        inti.append(", fe7=");
        inti.append(this.fe7);
        inti.append(", fe8=");
        inti.append(this.fe8);
        inti.append(", se1=");
        inti.append(this.se1);
        inti.append(", se2=");
        inti.append(this.se2);
        inti.append(", se3=");
        inti.append(this.se3);
        inti.append(")");
        return inti.toString();
    }

    public int hashCode() {
        String str = this.id;
        int i = 0;
        // Folds the fields in as h = h * 31 + field, with null strings counted as 0 and bytes
        // added as signed ints. Overflow simply wraps. For example, id null, year 3 and sem 1 give
        // (0 * 31 + 3) * 31 + 1 = 94 before std is added.
        int hashCode = ((((((str != null ? str.hashCode() : 0) * 31 + this.year) * 31 + this.sem) * 31 + this.std) * 31 + this.div) * 31 + this.subjectId) * 31;
        str = this.studentId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Byte b = this.fe1;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.fe2;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.fe3;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.fe4;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.fe5;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.fe6;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.fe7;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.fe8;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.se1;
        hashCode = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.se2;
        // The final field, se3, is added without a trailing multiplication by 31, which ends the
        // chain.
        int hashCode2 = (hashCode + (b != null ? b.hashCode() : 0)) * 31;
        b = this.se3;
        if (b != null) {
            i = b.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Compares exactly the fields that hashCode uses, which keeps equal records with equal hashes.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for other types, so both of those fall through to
        // false.
        if (obj instanceof Evaluation) {
            Evaluation evaluation = (Evaluation) obj;
            if (Intrinsics.areEqual(this.id, evaluation.id)) {
                if ((this.year == evaluation.year) && this.sem == evaluation.sem
                        && (this.std == evaluation.std) && this.div == evaluation.div
                        && (this.subjectId == evaluation.subjectId)) {
                    if (Intrinsics.areEqual(this.studentId, evaluation.studentId)
                            && Intrinsics.areEqual(this.fe1, evaluation.fe1)
                            && Intrinsics.areEqual(this.fe2, evaluation.fe2)
                            && Intrinsics.areEqual(this.fe3, evaluation.fe3)
                            && Intrinsics.areEqual(this.fe4, evaluation.fe4)
                            && Intrinsics.areEqual(this.fe5, evaluation.fe5)
                            && Intrinsics.areEqual(this.fe6, evaluation.fe6)
                            && Intrinsics.areEqual(this.fe7, evaluation.fe7)
                            && Intrinsics.areEqual(this.fe8, evaluation.fe8)
                            && Intrinsics.areEqual(this.se1, evaluation.se1)
                            && Intrinsics.areEqual(this.se2, evaluation.se2)
                            && Intrinsics.areEqual(this.se3, evaluation.se3)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final class EvaluationCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments from left to right. Each readInt flag is therefore read
            // before its optional readByte, which matches the writer's layout, and a flag of 0
            // consumes no byte.
            return new Evaluation(
                    parcel.readString(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readByte(),
                    parcel.readString(),
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null,
                    parcel.readInt() != 0 ? parcel.readByte() : null);
        }

        @Override
        public final Object[] newArray(int size) {
            // Gives Android a typed array of nulls of the asked size.
            return new Evaluation[size];
        }
    }
}
