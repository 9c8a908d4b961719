/*
 * Holds the five values of one query row (stuId, sub, note, noteMedium and gender) as
 * SingleNoteCallable builds them. It compares and hashes by all five fields and prints them in
 * toString.
 */
package app.dropdown;

import kotlin.jvm.internal.Intrinsics;

public final class SwapNote {

    public SwapNote(String stuId,
                    byte sub,
                    String note,
                    byte noteMedium,
                    String gender) {

        // The three strings must be non-null when the object is built; the fields are public and
        // mutable, so later writes are not checked.
        if(stuId==null){Intrinsics.checkNotNullParameter(null, "stuId");throw null;}
        if(note==null){Intrinsics.checkNotNullParameter(null, "note");throw null;}
        if(gender==null){Intrinsics.checkNotNullParameter(null, "gender");throw null;}

        this.stuId = stuId;
        this.sub = sub;
        this.note = note;
        this.noteMedium = noteMedium;
        this.gender = gender;
    }

    public String stuId;
    public byte sub;
    public String note;
    public byte noteMedium;
    public String gender;

    @Override
    public String toString() {
        return "SwapNote(stuId=" + this.stuId +
                ", sub=" + sub +
                ", note=" + note +
                ", noteMedium=" + noteMedium +
                ", gender=" + gender +
                ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal objects hash equally;
        // a null string counts as 0, and a byte adds its signed value.
        return (((((this.stuId != null ? this.stuId.hashCode() : 0) * 31 +
                this.sub) * 31 + (this.note != null ? this.note.hashCode() : 0)) *
                31 + this.noteMedium) * 31 + (this.gender != null ? this.gender.hashCode() : 0));
    }
    @Override
    public boolean equals(Object other){
        // The same reference returns true at once; otherwise every field must match, with strings
        // compared null-safely.
        if (this != other) {
            if (other instanceof SwapNote) {
                if (Intrinsics.areEqual(this.stuId, ((SwapNote) other).stuId) && this.sub == ((SwapNote) other).sub && Intrinsics.areEqual(this.note, ((SwapNote) other).note) && this.noteMedium == ((SwapNote) other).noteMedium && Intrinsics.areEqual(this.gender, ((SwapNote) other).gender)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
