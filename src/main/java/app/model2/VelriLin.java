/*
 * Holds an int id, three byte values std, sem and subjectId, and an optional note string, and
 * passes them through Android Parcels in a fixed field order shared by writeToParcel and
 * VelriLinCreator. Every field, the note included, takes part in equals, hashCode and toString,
 * with a null note handled in each.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/*Model class for the data entity Drop note*/
public final class VelriLin implements Parcelable {

    /*ID of the entity*/
    public int id;

    /*Standard for the subject*/
    public byte std;

    /*Semester associated with the Subject*/
    public byte sem;

    /**
     * Compared and hashed like std and sem; bit 8 of the mask constructor sets it to 1.
     */
    public byte subjectId;

    /*Note for the dropped subject*/
    public String velriLin;

    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            // The order id, std, sem, subjectId, velriLin must match the reads in VelriLinCreator.
            parcel.writeInt(this.id);
            parcel.writeByte(this.std);
            parcel.writeByte(this.sem);
            parcel.writeByte(this.subjectId);
            parcel.writeString(this.velriLin);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final byte getStd() {
        return this.std;
    }

    public final byte getSem() {
        return this.sem;
    }

    public final byte getSubjectId() {
        return this.subjectId;
    }

    public final String getVelriLin() {
        return this.velriLin;
    }

    /**
     * There are no checks here, so velriLin may be null.
     */
    public VelriLin(int id, byte std, byte sem, byte subjectId, String velriLin) {
        this.id = id;
        this.std = std;
        this.sem = sem;
        this.subjectId = subjectId;
        this.velriLin = velriLin;
    }

    /* Each set bit in mask replaces the matching argument with its default value */
    public VelriLin(int id, byte std, byte sem, byte subjectId, String velriLin, int mask) {
        // Example: the no-argument constructor passes 31, setting all five bits, so it yields id
        // 0, std, sem and subjectId 1 and a null note; bit 1 gives id 0, the same as the zero
        // passed with it there.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? (byte) 1 : std, (mask & 4) != 0 ? (byte) 1 : sem, (mask & 8) != 0 ? (byte) 1 : subjectId, (mask & 16) != 0 ? null : velriLin);
    }

    public VelriLin() {
        this(0, (byte) 0, (byte) 0, (byte) 0, (String) null, 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelriLin)) {
            return false;
        }
        VelriLin velriLin = (VelriLin) obj;
        // The note is compared with Intrinsics.areEqual, so two null notes count as equal.
        return this.id == velriLin.id && this.std == velriLin.std && this.sem == velriLin.sem && this.subjectId == velriLin.subjectId && Intrinsics.areEqual(this.velriLin, velriLin.velriLin);
    }

    public int hashCode() {
        // For id 0, std, sem and subjectId 1 and a null note, the chain runs 0, 1, 31, 32, 992,
        // 993 and ends at 993*31 = 30783, with the note adding 0.
        int hash = ((((((this.id * 31) + this.std) * 31) + this.sem) * 31) + this.subjectId) * 31;
        String note = this.velriLin;
        return hash + (note != null ? note.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VelriLin(id=");
        sb.append(this.id);
        sb.append(", std=");
        sb.append((int) this.std);
        sb.append(", sem=");
        sb.append((int) this.sem);
        sb.append(", subjectId=");
        sb.append((int) this.subjectId);
        sb.append(", velriLin=");
        sb.append(this.velriLin);
        sb.append(")");
        return sb.toString();
    }

    public static final class VelriLinCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Reads int, three bytes and a string in write order; a null note comes back null
                // and the unchecked constructor accepts it.
                return new VelriLin(parcel.readInt(), parcel.readByte(), parcel.readByte(), parcel.readByte(), parcel.readString());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        public final Object[] newArray(int size) {
            return new VelriLin[size];
        }
    }

    public static final Creator CREATOR = new VelriLinCreator();
}
