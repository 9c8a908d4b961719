/*
 * Holds an integer id with a code and a label string, and lets Android pass it between components
 * as a Parcelable by writing and reading the three fields in one fixed order. The full constructor
 * rejects null strings, so every instance built through it carries a non-null code and label,
 * including those rebuilt by CasteCreator. Equality and hashing cover all three fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * model class for the castes
 */
public final class Caste implements Parcelable {

    public int id;

    public String castCode;

    public String castLabel;

    /**
     * Writes id, code, label in the same order CasteCreator reads them back; reordering either
     * side would shift each value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeInt(this.id);
            parcel.writeString(this.castCode);
            parcel.writeString(this.castLabel);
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

    public final String getCastCode() {
        return this.castCode;
    }

    public final String getCastLabel() {
        return this.castLabel;
    }

    /**
     * A null code or label fails with an exception before any field is set, so no partly built
     * object is returned.
     */
    public Caste(int id, String castCode, String castLabel) {
        if (castCode == null) {
            Intrinsics.checkNotNullParameter(null, "castCode");
            throw null;
        } else if (castLabel != null) {
            this.id = id;
            this.castCode = castCode;
            this.castLabel = castLabel;
        } else {
            Intrinsics.checkNotNullParameter(null, "castLabel");
            throw null;
        }
    }

    /* Each set bit in mask replaces the matching argument with its default value */
    public Caste(int id, String castCode, String castLabel, int mask) {
        // Example: mask 7 sets bits 1, 2 and 4, so all arguments are ignored and the result has id
        // 1 and "GEN" for both code and label; mask 2 replaces only the code.
        this((mask & 1) != 0 ? 1 : id, (mask & 2) != 0 ? "GEN" : castCode, (mask & 4) != 0 ? "GEN" : castLabel);
    }

    public Caste() {
        this(0, (String) null, (String) null, 7);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Caste)) {
            return false;
        }
        Caste cast = (Caste) obj;
        return this.id == cast.id && Intrinsics.areEqual(this.castCode, cast.castCode) && Intrinsics.areEqual(this.castLabel, cast.castLabel);
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0; for id 1 and
     * both strings null the result is (1*31+0)*31+0 = 961.
     */
    public int hashCode() {
        int idHash = this.id * 31;
        String cast = this.castCode;
        int labelHash = 0;
        int codeHash = (idHash + (cast != null ? cast.hashCode() : 0)) * 31;
        String label = this.castLabel;
        if (label != null) {
            labelHash = label.hashCode();
        }
        return codeHash + labelHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Cast(id=");
        sb.append(this.id);
        sb.append(", castCode=");
        sb.append(this.castCode);
        sb.append(", castLabel=");
        sb.append(this.castLabel);
        sb.append(")");
        return sb.toString();
    }

    public static final class CasteCreator implements Creator {
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // If a public string field was set to null before writing, readString yields null
                // here and the constructor fails.
                return new Caste(parcel.readInt(), parcel.readString(), parcel.readString());
            }
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        public final Object[] newArray(int size) {
            return new Caste[size];
        }
    }

    public static final Creator CREATOR = new CasteCreator();
}
