/*
 * Holds five byte values (year, sem, std, div, sub) and three strings (divLetter, teacher1,
 * teacher2), and moves them across Android Parcel boundaries. Construction funnels through the
 * mask constructor. The no-argument and five-argument forms each pass a bitmask, so the flagged
 * arguments are swapped for fixed defaults before the full constructor assigns the fields.
 * writeToParcel writes the fields in declaration order, and SettingCreator reads them back in that
 * same order, so the two must change together. equals, hashCode and toString all cover the same
 * eight fields.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Setting implements Parcelable {

    public byte year;
    public byte sem;
    public byte std;
    public byte div;
    public byte sub;

    @NotNull public String divLetter;
    @NotNull public String teacher1;
    @NotNull public String teacher2;

    public Setting(
            byte year, byte sem, byte std, byte div, byte sub
            , @NotNull String divLetter
            , @NotNull String teacher1
            , @NotNull String teacher2
    ) {
        this.year = year;
        this.sem = sem;
        this.std = std;
        this.div = div;
        this.sub = sub;
        this.divLetter = divLetter;
        this.teacher1 = teacher1;
        this.teacher2 = teacher2;
    }

    // 5-argument form the Kotlin callers use: divLetter and both teachers take their defaults
    public Setting(byte year, byte sem, byte std, byte div, byte sub) {
        // Mask 224 is 32 + 64 + 128, setting bits 5, 6 and 7. So divLetter becomes "-", teacher1
        // becomes "Teacher of First Sem" and teacher2 becomes "Teacher of Second Sem", and the
        // three nulls passed here are never stored.
        this(year, sem, std, div, sub, null, null, null, 224);
    }

    public final byte getYear() {
        return this.year;
    }

    public final byte getSem() {
        return this.sem;
    }

    public final byte getStd() {
        return this.std;
    }

    public final byte getDiv() {
        return this.div;
    }

    @NotNull
    public final String getDivLetter() {
        return this.divLetter;
    }

    public final void setStd(byte std) {
        this.std = std;
    }

    public final void setDiv(byte div) {
        this.div = div;
    }

    public final void setDivLetter(@NotNull String divLetter) {
        this.divLetter = divLetter;
    }

    public final void setTeacher1(@NotNull String teacher1) {
        this.teacher1 = teacher1;
    }

    public final void setTeacher2(@NotNull String teacher2) {
        this.teacher2 = teacher2;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The write sequence is the parcel layout: five bytes, then three strings. Moving one
        // write without the matching read in SettingCreator shifts every later field.
        parcel.writeByte(this.year);
        parcel.writeByte(this.sem);
        parcel.writeByte(this.std);
        parcel.writeByte(this.div);
        parcel.writeByte(this.sub);
        parcel.writeString(this.divLetter);
        parcel.writeString(this.teacher1);
        parcel.writeString(this.teacher2);
    }

    public Setting() {
        // Mask 255 sets all eight low bits, so every argument here is discarded. The result is
        // year 3, sem 1, std 1, div 1, sub 1 and the three default strings.
        this((byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0
                , (String) null, (String) null, (String) null, 255);
    }

    // Uses the default value for every argument whose bit is set in mask.
    public Setting(
            byte year, byte sem, byte std, byte div, byte sub
            , String divLetter, String teacher1, String teacher2, int mask
    ) {
        // Bits follow parameter order, from value 1 for year up to value 128 for teacher2; higher
        // bits are ignored. For example, mask 3 replaces year with 3 and sem with 1 and keeps the
        // other six arguments as passed.
        this(
                (mask & 1) != 0
                        ? (byte) 3 : year
                , (mask & 2) != 0
                        ? (byte) 1 : sem
                , (mask & 4) != 0
                        ? (byte) 1 : std
                , (mask & 8) != 0
                        ? (byte) 1 : div
                , (mask & 16) != 0
                        ? (byte) 1 : sub
                , (mask & 32) != 0
                        ? "-" : divLetter
                , (mask & 64) != 0
                        ? "Teacher of First Sem" : teacher1
                , (mask & 128) != 0
                        ? "Teacher of Second Sem" : teacher2);
    }

    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @NotNull
    public static final Creator CREATOR = new SettingCreator();

    public static final class SettingCreator implements Creator {
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            // Java evaluates arguments left to right, so the five readByte calls and then the
            // three readString calls consume the parcel in the order writeToParcel produced it.
            return new Setting(in.readByte(), in.readByte(), in.readByte(), in.readByte(), in.readByte()
                    , in.readString(), in.readString(), in.readString());
        }
        @NotNull
        public final Object[] newArray(int size) {
            return new Setting[size];
        }
    }

    public boolean equals(@Nullable Object obj) {
        // The same object returns true, and a non-Setting, including null, returns false.
        // Otherwise all eight fields must match, with strings compared null-safely by areEqual;
        // any mismatch falls through to the final return false.
        if (this != obj) {
            if (obj instanceof Setting) {
                if (this.year == ((Setting) obj).year &&
                        this.sem == ((Setting) obj).sem &&
                        this.std == ((Setting) obj).std &&
                        this.div == ((Setting) obj).div &&
                        this.sub == ((Setting) obj).sub &&
                        Intrinsics.areEqual(this.divLetter, ((Setting) obj).divLetter) &&
                        Intrinsics.areEqual(this.teacher1, ((Setting) obj).teacher1) &&
                        Intrinsics.areEqual(this.teacher2, ((Setting) obj).teacher2))
                    return true;
            } else {
                return false;
            }
        } else return true;

        return false;
    }

    public int hashCode() {
        // Bytes widen to int with their sign, so a negative byte lowers the sum. Example: year 3
        // and sem 1 give 3 * 31 + 1 = 94 before std is folded in. A null string adds 0.
        int result = this.year;
        result = result * 31 + this.sem;
        result = result * 31 + this.std;
        result = result * 31 + this.div;
        result = result * 31 + this.sub;
        String text = this.divLetter;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.teacher1;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        text = this.teacher2;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        // Produces text such as Setting(year=3, sem=1, std=1, div=1, sub=1, divLetter=-, ...),
        // naming all eight fields in declaration order.
        return (new StringBuilder())
                .append("Setting(year=")
                .append(this.year)
                .append(", sem=")
                .append(this.sem)
                .append(", std=")
                .append(this.std)
                .append(", div=")
                .append(this.div)
                .append(", sub=")
                .append(this.sub)
                .append(", divLetter=")
                .append(this.divLetter)
                .append(", teacher1=")
                .append(this.teacher1)
                .append(", teacher2=")
                .append(this.teacher2)
                .append(")")
                .toString();
    }
}
