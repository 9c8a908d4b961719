/*
 * Holds an id string, three bytes (year, std, div) and three nullable values: divLetter plus two
 * Integer teacher fields. It moves them through Android Parcels. The mask constructor swaps in
 * defaults for flagged arguments before delegating to the full constructor, and the no-argument
 * form flags all seven. Each nullable Integer is serialized as an int presence flag, followed by
 * the value only when present, and StandardCreator must read that same sequence back.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Standard implements Parcelable
{
    @NotNull public String id;

    public byte year;          //Default 3
    public byte std;           //Default 1
    public byte div;           //Default 1
    @Nullable public String divLetter;         //Default null
    /**
     * teacher1 and teacher2 are boxed so that null stays distinct from every int value. The parcel
     * code therefore needs a presence flag for each of them.
     */
    @Nullable public Integer teacher1;         //Default null
    @Nullable public Integer teacher2;         //Default null

    public Standard(@NotNull String id, byte year, byte std, byte div
            , @Nullable String divLetter, @Nullable Integer teacher1, @Nullable Integer teacher2)
    {
        this.id = id;
        this.year = year;
        this.std = std;
        this.div = div;
        this.divLetter = divLetter;
        this.teacher1 = teacher1;
        this.teacher2 = teacher2;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags)
    {
        parcel.writeString(this.id);
        parcel.writeByte(this.year);
        parcel.writeByte(this.std);
        parcel.writeByte(this.div);
        // writeString accepts null, so divLetter needs no presence flag, unlike the two Integers
        // below.
        parcel.writeString(this.divLetter);
        Integer teacher = this.teacher1;
        Integer teacher1temp;
        // A flag of 1 means an int value follows, while a lone 0 stands for null. A set teacher
        // therefore takes two int slots in the parcel and a null one takes one.
        if (teacher != null)
        {
            parcel.writeInt(1);
            teacher1temp = teacher;
            parcel.writeInt(teacher1temp);
        } else
        {
            parcel.writeInt(0);
        }

        teacher = this.teacher2;
        Integer teacher2temp;
        if (teacher != null)
        {
            parcel.writeInt(1);
            teacher2temp = teacher;
            parcel.writeInt(teacher2temp);
        } else
        {
            parcel.writeInt(0);
        }
    }

    public Standard()
    {
        // Mask 127 sets bits 0 through 6, one per argument. This gives id "", year 3, std 1, div 1
        // and null for the three nullable fields, so the null id passed here is never stored.
        this((String) null, (byte) 0,
                (byte) 0, (byte) 0, (String) null, (Integer) null, (Integer) null, 127);
    }

    // Uses the default value for every argument whose bit is set in mask.
    public Standard(String id, byte year, byte std, byte div, String divLetter, Integer teacher1, Integer teacher2, int mask)
    {
        // Bit values follow the parameters: 1 id, 2 year, 4 std, 8 div, 16 divLetter, 32 teacher1,
        // 64 teacher2. For instance, mask 2 keeps everything except year, which becomes 3.
        this((mask & 1) != 0 ? "" : id
                , (mask & 2) != 0 ? (byte) 3 : year
                , (mask & 4) != 0 ? (byte) 1 : std
                , (mask & 8) != 0 ? (byte) 1 : div
                , (mask & 16) != 0 ? (String) null : divLetter
                , (mask & 32) != 0 ? (Integer) null : teacher1, (mask & 64) != 0 ? (Integer) null : teacher2);
    }

    @NotNull
    public final String getId()
    {
        return this.id;
    }

    public final byte getYear()
    {
        return this.year;
    }

    public final byte getStd()
    {
        return this.std;
    }

    public final byte getDiv()
    {
        return this.div;
    }

    @Nullable
    public final String getDivLetter()
    {
        return this.divLetter;
    }

    @Nullable
    public final Integer getTeacher1()
    {
        return this.teacher1;
    }

    @Nullable
    public final Integer getTeacher2()
    {
        return this.teacher2;
    }

    public int describeContents()
    {
        return 0;
    }

    @NotNull
    public static final Creator CREATOR = new StandardCreator();

    public static final class StandardCreator implements Creator
    {
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in)
        {
            String id = in.readString();
            byte year = in.readByte();
            byte std = in.readByte();
            byte div = in.readByte();
            String divLetter = in.readString();
            Integer teacher2 = null;
            Integer teacher1;
            // Any nonzero flag counts as present, and the next int is then the value. With flag 0
            // nothing more is read for this field, which keeps teacher2's flag aligned.
            if (in.readInt() != 0)
            {

                teacher1 = in.readInt();
            } else
            {
                teacher1 = null;
            }

            if (in.readInt() != 0)
            {
                teacher2 = in.readInt();
            }

            return new Standard(id, year, std, div, divLetter, teacher1, teacher2);
        }

        @NotNull
        public final Object[] newArray(int size)
        {
            return new Standard[size];
        }
    }

    public boolean equals(@Nullable Object obj)
    {
        if (this != obj) {
            if (obj instanceof Standard) {
                // areEqual treats two nulls as equal. Two Standards with no teachers and no
                // divLetter therefore compare equal when id, year, std and div match.
                if (Intrinsics.areEqual(this.id, ((Standard) obj).id) &&
                        this.year == ((Standard) obj).year &&
                        this.std == ((Standard) obj).std &&
                        this.div == ((Standard) obj).div &&
                        Intrinsics.areEqual(this.divLetter, ((Standard) obj).divLetter) &&
                        Intrinsics.areEqual(this.teacher1, ((Standard) obj).teacher1) &&
                        Intrinsics.areEqual(this.teacher2, ((Standard) obj).teacher2))
                    return true;
            } else
                return false;
        }
        else
            return true;

        return false;
    }

    public int hashCode()
    {
        String text = this.id;
        // A null id contributes 0 instead of throwing, and the same guard covers divLetter and
        // both teachers. An Integer hashes to its own int value, so teacher1 = 5 adds exactly 5 at
        // its step.
        int result = text != null ? text.hashCode() : 0;
        result = result * 31 + this.year;
        result = result * 31 + this.std;
        result = result * 31 + this.div;
        text = this.divLetter;
        result = result * 31 + (text != null ? text.hashCode() : 0);
        Integer teacher = this.teacher1;
        int withTeacher1 = result * 31 + (teacher != null ? teacher.hashCode() : 0);
        teacher = this.teacher2;
        Integer secondTeacher = teacher;
        result = withTeacher1 * 31 + (secondTeacher != null ? secondTeacher.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        // The text begins with "Std(" rather than the class name, then lists all seven fields in
        // declaration order.
        return "Std(id=" + this.id + ", year=" + this.year + ", std=" + this.std + ", div=" + this.div +
            ", divLetter=" + this.divLetter + ", teacher1=" + this.teacher1 + ", teacher2=" + this.teacher2
            + ")";
    }
}
