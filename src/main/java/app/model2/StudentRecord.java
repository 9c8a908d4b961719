/*
 * Stores one record keyed by the strings id and stdDivId, five byte values (year, sem, std, div,
 * subjectId) and eleven nullable Byte values fe1 to fe8 and se1 to se3, and sends it through
 * Android Parcels. writeToParcel writes the two strings, then the five bytes, then each nullable
 * value as an int flag optionally followed by a byte. StudentRecordCreator reads that same
 * sequence back and calls the checking constructor. Equality and hashing cover all eighteen fields
 * and handle nulls.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StudentRecord implements Parcelable {

    /**
     * The full constructor requires this non-null, though the public field can be reassigned
     * afterwards.
     */
    public String id;

    public String stdDivId;

    /**
     * Plain bytes always hold a value, so unlike fe1 to se3 they need no presence flag in the
     * Parcel.
     */
    public byte year;

    public byte sem;

    public byte std;

    public byte div;

    public byte subjectId;


    /**
     * Boxed Byte so null can stand for an absent value; the Parcel format and equals keep null
     * distinct from every byte, including 0.
     */
    public Byte fe1;

    public Byte fe2;

    public Byte fe3;

    public Byte fe4;

    public Byte fe5;

    public Byte fe6;

    public Byte fe7;

    public Byte fe8;


    /**
     * se1 to se3 follow fe8 in every ordered operation here: parcel writing, reading, equals,
     * hashCode and toString.
     */
    public Byte se1;

    public Byte se2;

    public Byte se3;


    /*Implementations for the parcelable*/
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        // The two strings and five bytes go first, in this order; createFromParcel reads them by
        // position, so any change must be made on both sides.
        parcel.writeString(this.id);
        parcel.writeString(this.stdDivId);
        parcel.writeByte(this.year);
        parcel.writeByte(this.sem);
        parcel.writeByte(this.std);
        parcel.writeByte(this.div);
        parcel.writeByte(this.subjectId);

        // each nullable mark is written as a presence flag followed by its value
        Byte fe1 = this.fe1;
        // Example: fe1 = 7 writes int 1 then byte 7, while fe1 = null writes only int 0; the
        // reader then skips readByte, keeping every later field aligned.
        if (fe1 != null) {
            parcel.writeInt(1);
            parcel.writeByte(fe1);
        } else {
            parcel.writeInt(0);
        }

        Byte fe2 = this.fe2;
        if (fe2 != null) {
            parcel.writeInt(1);
            parcel.writeByte(fe2);
        } else {
            parcel.writeInt(0);
        }

        Byte fe3 = this.fe3;
        if (fe3 != null) {
            parcel.writeInt(1);
            parcel.writeByte(fe3);
        } else {
            parcel.writeInt(0);
        }

        Byte fe4 = this.fe4;
        if (fe4 != null) {
            parcel.writeInt(1);
            parcel.writeByte(fe4);
        } else {
            parcel.writeInt(0);
        }

        Byte fe5 = this.fe5;
        if (fe5 != null) {
            parcel.writeInt(1);
            parcel.writeByte(fe5);
        } else {
            parcel.writeInt(0);
        }

        Byte fe6 = this.fe6;
        if (fe6 != null) {
            parcel.writeInt(1);
            parcel.writeByte(fe6);
        } else {
            parcel.writeInt(0);
        }

        Byte fe7 = this.fe7;
        if (fe7 != null) {
            parcel.writeInt(1);
            parcel.writeByte(fe7);
        } else {
            parcel.writeInt(0);
        }

        Byte fe8 = this.fe8;
        if (fe8 != null) {
            parcel.writeInt(1);
            parcel.writeByte(fe8);
        } else {
            parcel.writeInt(0);
        }

        Byte se1 = this.se1;
        if (se1 != null) {
            parcel.writeInt(1);
            parcel.writeByte(se1);
        } else {
            parcel.writeInt(0);
        }

        Byte se2 = this.se2;
        if (se2 != null) {
            parcel.writeInt(1);
            parcel.writeByte(se2);
        } else {
            parcel.writeInt(0);
        }

        Byte se3 = this.se3;
        if (se3 != null) {
            parcel.writeInt(1);
            parcel.writeByte(se3);
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getId() {
        return id;
    }

    public final String getStdDivId() {
        return stdDivId;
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
     * Only id and stdDivId are checked; a null in either fails with an exception before any field
     * is set, while the eleven Byte values may be null.
     */
    public StudentRecord(String id, String stdDivId, byte year, byte sem, byte std, byte div, byte subjectId, Byte fe1, Byte fe2, Byte fe3, Byte fe4, Byte fe5, Byte fe6, Byte fe7, Byte fe8, Byte se1, Byte se2, Byte se3) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        }
        if (stdDivId == null) {
            Intrinsics.checkNotNullParameter(null, "stdDivId");
            throw null;
        }
        this.id = id;
        this.stdDivId = stdDivId;
        this.year = year;
        this.sem = sem;
        this.std = std;
        this.div = div;
        this.subjectId = subjectId;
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

    /* Each set bit in mask replaces the matching argument with its default value */
    public StudentRecord(String id, String stdDivId, byte year, byte sem, byte std, byte div, byte subjectId, Byte fe1, Byte fe2, Byte fe3, Byte fe4, Byte fe5, Byte fe6, Byte fe7, Byte fe8, Byte se1, Byte se2, Byte se3, int mask) {
        // Mask bits map to the eighteen arguments in parameter order: bit 1 id, bit 2 stdDivId,
        // bits 4 to 64 the five bytes, bits 128 to 131072 fe1 through se3. Example: mask 128 |
        // 32768 = 32896 sets fe1 and se1 to null and keeps everything else.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : stdDivId, (mask & 4) != 0 ? (byte) 1 : year, (mask & 8) != 0 ? (byte) 1 : sem, (mask & 16) != 0 ? (byte) 1 : std, (mask & 32) != 0 ? (byte) 1 : div, (mask & 64) != 0 ? (byte) 1 : subjectId, (mask & 128) != 0 ? null : fe1, (mask & 256) != 0 ? null : fe2, (mask & 512) != 0 ? null : fe3, (mask & 1024) != 0 ? null : fe4, (mask & 2048) != 0 ? null : fe5, (mask & 4096) != 0 ? null : fe6, (mask & 8192) != 0 ? null : fe7, (mask & 16384) != 0 ? null : fe8, (mask & 32768) != 0 ? null : se1, (mask & 65536) != 0 ? null : se2, (mask & 131072) != 0 ? null : se3);
    }

    public StudentRecord() {
        // 0x3FFFF is 262143, the eighteen low bits all set, so every argument is replaced: both
        // strings become "", the five bytes become 1 and all Byte values become null; "" passes
        // the constructor's null checks.
        this(null, null, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, null, null, null, null, null, null, null, null, null, null, null, 0x3FFFF);
    }

    /*Equals*/
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Strings and Byte values are compared with Intrinsics.areEqual, which treats two nulls as
        // equal, so null and a stored 0 differ; primitive bytes compare by value.
        return obj instanceof StudentRecord
                && Intrinsics.areEqual(this.id, ((StudentRecord) obj).id)
                && Intrinsics.areEqual(this.stdDivId, ((StudentRecord) obj).stdDivId)
                && this.year == ((StudentRecord) obj).year
                && this.sem == ((StudentRecord) obj).sem
                && this.std == ((StudentRecord) obj).std
                && this.div == ((StudentRecord) obj).div
                && this.subjectId == ((StudentRecord) obj).subjectId
                && Intrinsics.areEqual(this.fe1, ((StudentRecord) obj).fe1)
                && Intrinsics.areEqual(this.fe2, ((StudentRecord) obj).fe2)
                && Intrinsics.areEqual(this.fe3, ((StudentRecord) obj).fe3)
                && Intrinsics.areEqual(this.fe4, ((StudentRecord) obj).fe4)
                && Intrinsics.areEqual(this.fe5, ((StudentRecord) obj).fe5)
                && Intrinsics.areEqual(this.fe6, ((StudentRecord) obj).fe6)
                && Intrinsics.areEqual(this.fe7, ((StudentRecord) obj).fe7)
                && Intrinsics.areEqual(this.fe8, ((StudentRecord) obj).fe8)
                && Intrinsics.areEqual(this.se1, ((StudentRecord) obj).se1)
                && Intrinsics.areEqual(this.se2, ((StudentRecord) obj).se2)
                && Intrinsics.areEqual(this.se3, ((StudentRecord) obj).se3);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int se3Hash = 0;
        // A null string or Byte contributes 0 and a Byte contributes its numeric value, so a null
        // mark and a mark of 0 hash the same even though equals tells them apart; fields fold in
        // equals order with multiplier 31, and int overflow wraps.
        int idHash = (id != null ? id.hashCode() : 0) * 31;
        String stdDivId = this.stdDivId;

        // Example for the no-argument object: both strings hash to 0 and each byte is 1, so the
        // chain runs 0, 1, 31, 32, 992, 993, 30783, 30784, 954304, 954305 and ends at 954305*31 =
        // 29583455.
        int scalarHash = (((((((((((idHash + (stdDivId != null ? stdDivId.hashCode() : 0)) * 31) + this.year) * 31) + this.sem) * 31) + this.std) * 31) + this.div) * 31) + this.subjectId) * 31;

        Byte fe1 = this.fe1;
        int fe1Hash = (scalarHash + (fe1 != null ? fe1.hashCode() : 0)) * 31;

        Byte fe2 = this.fe2;
        int fe2Hash = (fe1Hash + (fe2 != null ? fe2.hashCode() : 0)) * 31;

        Byte fe3 = this.fe3;
        int fe3Hash = (fe2Hash + (fe3 != null ? fe3.hashCode() : 0)) * 31;

        Byte fe4 = this.fe4;
        int fe4Hash = (fe3Hash + (fe4 != null ? fe4.hashCode() : 0)) * 31;

        Byte fe5 = this.fe5;
        int fe5Hash = (fe4Hash + (fe5 != null ? fe5.hashCode() : 0)) * 31;

        Byte fe6 = this.fe6;
        int fe6Hash = (fe5Hash + (fe6 != null ? fe6.hashCode() : 0)) * 31;

        Byte fe7 = this.fe7;
        int fe7Hash = (fe6Hash + (fe7 != null ? fe7.hashCode() : 0)) * 31;

        Byte fe8 = this.fe8;
        int fe8Hash = (fe7Hash + (fe8 != null ? fe8.hashCode() : 0)) * 31;

        Byte se1 = this.se1;
        int se1Hash = (fe8Hash + (se1 != null ? se1.hashCode() : 0)) * 31;

        Byte se2 = this.se2;
        int se2Hash = (se1Hash + (se2 != null ? se2.hashCode() : 0)) * 31;

        Byte se3 = this.se3;
        // se3 is added with no further multiply, so it closes the chain.
        if (se3 != null) {
            se3Hash = se3.hashCode();
        }
        return se2Hash + se3Hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Talvivia(id=");
        sb.append(this.id);
        sb.append(", stdDivId=");
        sb.append(this.stdDivId);
        sb.append(", year=");
        sb.append((int) this.year);
        sb.append(", sem=");
        sb.append((int) this.sem);
        sb.append(", std=");
        sb.append((int) this.std);
        sb.append(", div=");
        sb.append((int) this.div);
        sb.append(", subjectId=");
        sb.append((int) this.subjectId);
        sb.append(", fe1=");
        // A null Byte is appended as the text "null" by StringBuilder.append(Object).
        sb.append(this.fe1);
        sb.append(", fe2=");
        sb.append(this.fe2);
        sb.append(", fe3=");
        sb.append(this.fe3);
        sb.append(", fe4=");
        sb.append(this.fe4);
        sb.append(", fe5=");
        sb.append(this.fe5);
        sb.append(", fe6=");
        sb.append(this.fe6);
        sb.append(", fe7=");
        sb.append(this.fe7);
        sb.append(", fe8=");
        sb.append(this.fe8);
        sb.append(", se1=");
        sb.append(this.se1);
        sb.append(", se2=");
        sb.append(this.se2);
        sb.append(", se3=");
        sb.append(this.se3);
        sb.append(")");
        return sb.toString();
    }

    /*Creator*/
    public static final class StudentRecordCreator implements Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Reads the two strings and five bytes in the order writeToParcel wrote them.
                String id = parcel.readString();
                String stdDivId = parcel.readString();
                byte year = parcel.readByte();
                byte sem = parcel.readByte();
                byte std = parcel.readByte();
                byte div = parcel.readByte();
                byte subjectId = parcel.readByte();
                Byte fe1;
                Byte fe2;
                Byte fe3;
                Byte fe4;
                Byte fe5;
                Byte fe6;
                Byte fe7;
                Byte fe8;
                Byte se1;
                Byte se2;
                Byte se3;

                // Each flag int decides whether a byte follows: nonzero reads one byte and boxes
                // it, zero leaves the value null without consuming a byte.
                if (parcel.readInt() != 0) {
                    fe1 = Byte.valueOf(parcel.readByte());
                } else {
                    fe1 = null;
                }

                if (parcel.readInt() != 0) {
                    fe2 = Byte.valueOf(parcel.readByte());
                } else {
                    fe2 = null;
                }

                if (parcel.readInt() != 0) {
                    fe3 = Byte.valueOf(parcel.readByte());
                } else {
                    fe3 = null;
                }

                if (parcel.readInt() != 0) {
                    fe4 = Byte.valueOf(parcel.readByte());
                } else {
                    fe4 = null;
                }

                if (parcel.readInt() != 0) {
                    fe5 = Byte.valueOf(parcel.readByte());
                } else {
                    fe5 = null;
                }

                if (parcel.readInt() != 0) {
                    fe6 = Byte.valueOf(parcel.readByte());
                } else {
                    fe6 = null;
                }

                if (parcel.readInt() != 0) {
                    fe7 = Byte.valueOf(parcel.readByte());
                } else {
                    fe7 = null;
                }

                if (parcel.readInt() != 0) {
                    fe8 = Byte.valueOf(parcel.readByte());
                } else {
                    fe8 = null;
                }

                if (parcel.readInt() != 0) {
                    se1 = Byte.valueOf(parcel.readByte());
                } else {
                    se1 = null;
                }
                if (parcel.readInt() != 0) {
                    se2 = Byte.valueOf(parcel.readByte());
                } else {
                    se2 = null;
                }

                if (parcel.readInt() != 0) {
                    se3 = Byte.valueOf(parcel.readByte());
                } else {
                    se3 = null;
                }

                // The constructor fails here if either string came back null from the parcel.
                return new StudentRecord(id, stdDivId, year, sem, std, div, subjectId, fe1, fe2, fe3, fe4, fe5, fe6, fe7, fe8, se1, se2, se3);
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            return new StudentRecord[size];
        }

    }

    /**
     * Android looks up this public static field named CREATOR when rebuilding the object from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new StudentRecordCreator();
}
