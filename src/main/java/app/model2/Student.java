/*
 * Holds a record of thirty-two values: the strings id, name and regNo, the bytes std, div and
 * year, and nullable Strings, Bytes and Integers for every other field. It moves the record
 * through Android Parcels. The mask constructor maps each of the 32 bits of an int to one
 * parameter and swaps in a default when that bit is set; the no-argument form passes -1 so that
 * all of them default. writeToParcel and StudentCreator share one fixed field sequence, in which
 * nullable Byte and Integer values are preceded by an int presence flag. equals and hashCode use
 * every field.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Student implements Parcelable {

    /**
     * id, name and regNo are the three strings marked non-null. When defaulted, the mask
     * constructor fills them with "" rather than null.
     */
    @NotNull public String id;
    @NotNull public String name;
    /**
     * std, div and year are primitive bytes, so they always hold a value: 1, 1 and 3 when
     * defaulted. They are written with writeByte and carry no presence flag.
     */
    public byte std;
    public byte div;
    /**
     * The two roll numbers are boxed Bytes so that null can stand for no number. writeToParcel
     * encodes each one as an int flag followed by a byte.
     */
    @Nullable public Byte rollNoSem1;
    @Nullable public Byte rollNoSem2;
    @Nullable public String gender;
    @Nullable public String castId;
    @NotNull public String regNo;
    public byte year;

    @Nullable public String fatherName;
    @Nullable public String fatherPhone;
    @Nullable public String fatherWork;
    @Nullable public String motherName;
    @Nullable public String motherPhone;
    @Nullable public String motherWork;
    @Nullable public String motherTongue;
    @Nullable public String medium;

    @Nullable public String birthDate;
    @Nullable public String address;
    /**
     * The four measurements are boxed Integers. Each one is serialized with its own presence flag
     * in this order: weightSem1, heightSem1, weightSem2, heightSem2.
     */
    @Nullable public Integer weightSem1;
    @Nullable public Integer heightSem1;
    @Nullable public Integer weightSem2;
    @Nullable public Integer heightSem2;

    /**
     * These eight strings are the last entries in the parcel, and createFromParcel reads them back
     * inline inside its constructor call.
     */
    @Nullable public String studentID;
    @Nullable public String minority;
    @Nullable public String adhaar;
    @Nullable public String account;
    @Nullable public String branch;
    @Nullable public String IFSC;
    @Nullable public String admissionDate;
    @Nullable public String bloodGroup;

    public Student(
            @NotNull String id, @NotNull String name, byte std, byte div
            , @Nullable Byte rollNoSem1, @Nullable Byte rollNoSem2, @Nullable String gender
            , @Nullable String castId, @NotNull String regNo, byte year, @Nullable String fatherName
            , @Nullable String fatherPhone, @Nullable String fatherWork, @Nullable String motherName
            , @Nullable String motherPhone, @Nullable String motherWork, @Nullable String motherTongue
            , @Nullable String medium, @Nullable String birthDate, @Nullable String address
            , @Nullable Integer weightSem1, @Nullable Integer heightSem1, @Nullable Integer weightSem2
            , @Nullable Integer heightSem2, @Nullable String studentID, @Nullable String minority
            , @Nullable String adhaar, @Nullable String account, @Nullable String branch
            , @Nullable String IFSC, @Nullable String admissionDate, @Nullable String bloodGroup
    )
    {
        // Stores every argument reference directly. Both the mask constructor and StudentCreator
        // end up in this constructor.
        this.id = id;
        this.name = name;
        this.std = std;
        this.div = div;
        this.rollNoSem1 = rollNoSem1;
        this.rollNoSem2 = rollNoSem2;
        this.gender = gender;
        this.castId = castId;
        this.regNo = regNo;
        this.year = year;
        this.fatherName = fatherName;
        this.fatherPhone = fatherPhone;
        this.fatherWork = fatherWork;
        this.motherName = motherName;
        this.motherPhone = motherPhone;
        this.motherWork = motherWork;
        this.motherTongue = motherTongue;
        this.medium = medium;
        this.birthDate = birthDate;
        this.address = address;
        this.weightSem1 = weightSem1;
        this.heightSem1 = heightSem1;
        this.weightSem2 = weightSem2;
        this.heightSem2 = heightSem2;
        this.studentID = studentID;
        this.minority = minority;
        this.adhaar = adhaar;
        this.account = account;
        this.branch = branch;
        this.IFSC = IFSC;
        this.admissionDate = admissionDate;
        this.bloodGroup = bloodGroup;
    }

    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The sequence written here is the parcel layout. StudentCreator reads field by field in
        // the same order, so adding, removing or moving a field needs the same change in both
        // places.
        parcel.writeString(this.id);
        parcel.writeString(this.name);
        parcel.writeByte(this.std);
        parcel.writeByte(this.div);
        Byte rollNo = this.rollNoSem1;
        Byte rollNo1Value;
        // A present roll number writes int 1 and then the byte; for example, rollNoSem1 = 12
        // writes 1 followed by 12. A null one writes only int 0, with no byte after it.
        if (rollNo != null) {
            parcel.writeInt(1);
            rollNo1Value = rollNo;
            parcel.writeByte(rollNo1Value);
        } else {
            parcel.writeInt(0);
        }

        rollNo = this.rollNoSem2;
        Byte rollNo2Value;
        if (rollNo != null) {
            parcel.writeInt(1);
            rollNo2Value = rollNo;
            parcel.writeByte(rollNo2Value);
        } else {
            parcel.writeInt(0);
        }

        // Strings go through writeString, which accepts null, so gender through address need no
        // separate flag.
        parcel.writeString(this.gender);
        parcel.writeString(this.castId);
        parcel.writeString(this.regNo);
        parcel.writeByte(this.year);
        parcel.writeString(this.fatherName);
        parcel.writeString(this.fatherPhone);
        parcel.writeString(this.fatherWork);
        parcel.writeString(this.motherName);
        parcel.writeString(this.motherPhone);
        parcel.writeString(this.motherWork);
        parcel.writeString(this.motherTongue);
        parcel.writeString(this.medium);
        parcel.writeString(this.birthDate);
        parcel.writeString(this.address);
        // measure and measureValue are reused for all four measurements. Each block writes flag 1
        // plus the unboxed value, or 0 alone.
        Integer measure = this.weightSem1;
        Integer measureValue;
        if (measure != null) {
            parcel.writeInt(1);
            measureValue = measure;
            parcel.writeInt(measureValue);
        } else {
            parcel.writeInt(0);
        }

        measure = this.heightSem1;
        if (measure != null) {
            parcel.writeInt(1);
            measureValue = measure;
            parcel.writeInt(measureValue);
        } else {
            parcel.writeInt(0);
        }

        measure = this.weightSem2;
        if (measure != null) {
            parcel.writeInt(1);
            measureValue = measure;
            parcel.writeInt(measureValue);
        } else {
            parcel.writeInt(0);
        }

        measure = this.heightSem2;
        if (measure != null) {
            parcel.writeInt(1);
            measureValue = measure;
            parcel.writeInt(measureValue);
        } else {
            parcel.writeInt(0);
        }

        // The final eight strings must stay in this order because the reader consumes them by
        // position, from studentID through bloodGroup.
        parcel.writeString(this.studentID);
        parcel.writeString(this.minority);
        parcel.writeString(this.adhaar);
        parcel.writeString(this.account);
        parcel.writeString(this.branch);
        parcel.writeString(this.IFSC);
        parcel.writeString(this.admissionDate);
        parcel.writeString(this.bloodGroup);
    }

    public Student() {
        // Mask -1 has all 32 bits set, so every argument here is replaced. id, name and regNo
        // become "", std and div become 1, year becomes 3, and the other 26 fields become null.
        this(null,(null), (byte)0, (byte)0,null , null,
                null, null, (null), (byte)0, null, null, null, null
                , null, null, null, null, null, null, null
                , null, null, null, null, null, null, null, null, null, null, null, (-1));
    }

    // Uses the default value for every argument whose bit is set in mask.
    public Student(
            String id, String name, byte std, byte div
            , Byte rollNoSem1, Byte rollNoSem2, String gender, String castId
            , String regNo, byte year, String fatherName, String fatherPhone, String fatherWork
            , String motherName, String motherPhone, String motherWork, String motherTongue
            , String medium, String birthDate, String address, Integer weightSem1
            , Integer heightSem1, Integer weightSem2, Integer heightSem2, String studentID
            , String minority, String adhaar, String account, String branch, String IFSC
            , String admissionDate, String bloodGroup, int mask) {
        // Bit k matches the k-th parameter counting from 0, from value 1 for id up to 1073741824
        // for admissionDate. bloodGroup is the 32nd flag, so it uses the sign bit,
        // Integer.MIN_VALUE. For example, mask 512 + 4 sets year to 3 and std to 1 and keeps every
        // other argument as passed.
        this(
                (mask & 1) != 0
                        ? "" : id
                , (mask & 2)!=0
                        ? "" : name
                , (mask & 4)!=0
                        ? (byte) 1 : std
                , (mask & 8)!=0
                        ? (byte) 1 : div
                , (mask & 16)!=0
                        ? null : rollNoSem1
                , (mask & 32)!=0
                        ? null : rollNoSem2
                , (mask & 64)!=0
                        ? null : gender
                , (mask & 128)!=0
                        ? null : castId
                , (mask & 256)!=0
                        ? "" : regNo, (mask & 512)!=0
                        ? (byte) 3 : year
                , (mask & 1024)!=0
                        ? null : fatherName
                , (mask & 2048)!=0
                        ? null : fatherPhone, (mask & 4096)!=0
                        ? null : fatherWork
                , (mask & 8192)!=0
                        ? null : motherName, (mask & 16384)!=0
                        ? null : motherPhone
                , (mask & 32768)!=0
                        ? null : motherWork
                , (mask & 65536)!=0
                        ? null : motherTongue
                , (mask & 131072)!=0
                        ? null : medium
                , (mask & 262144)!=0
                        ? null : birthDate
                , (mask & 524288)!=0
                        ? null : address
                , (mask & 1048576)!=0
                        ? null : weightSem1
                , (mask & 2097152)!=0
                        ? null : heightSem1
                , (mask & 4194304)!=0
                        ? null : weightSem2
                , (mask & 8388608)!=0
                        ? null : heightSem2
                , (mask & 16777216)!=0
                        ? null : studentID
                , (mask & 33554432)!=0
                        ? null : minority
                , (mask & 67108864)!=0
                        ? null : adhaar
                , (mask & 134217728)!=0
                        ? null : account
                , (mask & 268435456)!=0
                        ? null : branch
                , (mask & 536870912)!=0
                        ? null : IFSC
                , (mask & 1073741824)!=0
                        ? null : admissionDate
                , (mask & Integer.MIN_VALUE)!=0
                        ? null : bloodGroup);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final byte getStd() {
        return this.std;
    }

    public final byte getDiv() {
        return this.div;
    }

    /**
     * Returns null when no roll number was given or when the mask constructor defaulted it.
     */
    @Nullable
    public final Byte getRollNoSem1() {
        return this.rollNoSem1;
    }

    @Nullable
    public final Byte getRollNoSem2() {
        return this.rollNoSem2;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    @Nullable
    public final String getCastId() {
        return this.castId;
    }

    @NotNull
    public final String getRegNo() {
        return this.regNo;
    }

    public final byte getYear() {
        return this.year;
    }

    @Nullable
    public final String getFatherName() {
        return this.fatherName;
    }

    @Nullable
    public final String getFatherPhone() {
        return this.fatherPhone;
    }

    @Nullable
    public final String getFatherWork() {
        return this.fatherWork;
    }

    @Nullable
    public final String getMotherName() {
        return this.motherName;
    }

    @Nullable
    public final String getMotherPhone() {
        return this.motherPhone;
    }

    @Nullable
    public final String getMotherWork() {
        return this.motherWork;
    }

    @Nullable
    public final String getMotherTongue() {
        return this.motherTongue;
    }

    @Nullable
    public final String getMedium() {
        return this.medium;
    }

    @Nullable
    public final String getBirthDate() {
        return this.birthDate;
    }

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final Integer getWeightSem1() {
        return this.weightSem1;
    }

    @Nullable
    public final Integer getHeightSem1() {
        return this.heightSem1;
    }

    @Nullable
    public final Integer getWeightSem2() {
        return this.weightSem2;
    }

    @Nullable
    public final Integer getHeightSem2() {
        return this.heightSem2;
    }

    @Nullable
    public final String getStudentID() {
        return this.studentID;
    }

    @Nullable
    public final String getMinority() {
        return this.minority;
    }

    @Nullable
    public final String getAdhaar() {
        return this.adhaar;
    }

    @Nullable
    public final String getAccount() {
        return this.account;
    }

    @Nullable
    public final String getBranch() {
        return this.branch;
    }

    @Nullable
    public final String getIFSC() {
        return this.IFSC;
    }

    @Nullable
    public final String getAdmissionDate() {
        return this.admissionDate;
    }

    @Nullable
    public final String getBloodGroup() {
        return this.bloodGroup;
    }

    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @NotNull
    public static final Creator CREATOR = new StudentCreator();

    public static final class StudentCreator implements Creator {
        @NotNull
        public final Object createFromParcel(@NotNull Parcel in) {
            // Reads mirror writeToParcel one to one. A single read out of order would shift every
            // later value into the wrong field.
            String id = in.readString();
            String name = in.readString();
            byte std = in.readByte();
            byte div = in.readByte();
            // The int flag decides whether a byte follows. A nonzero flag reads the byte and boxes
            // it; zero yields null and consumes nothing more.
            Byte rollNoSem1 = in.readInt() != 0
                    ? Byte.valueOf(in.readByte()) : null;
            Byte rollNoSem2 = in.readInt() != 0
                    ? Byte.valueOf(in.readByte()) : null;
            String gender = in.readString();
            String castId = in.readString();
            String regNo = in.readString();
            byte year = in.readByte();
            String fatherName = in.readString();
            String fatherPhone = in.readString();
            String fatherWork = in.readString();
            String motherName = in.readString();
            String motherPhone = in.readString();
            String motherWork = in.readString();
            String motherTongue = in.readString();
            String medium = in.readString();
            String birthDate = in.readString();
            String address = in.readString();
            // measure serves as scratch space. Each of these lines reads a flag and, when it is
            // nonzero, the value, and the result is copied into its named local before the next
            // line overwrites measure.
            Integer measure = in.readInt() != 0 ? in.readInt() : null;
            Integer weightSem1 = measure;
            measure = in.readInt() != 0 ? in.readInt() : null;

            Integer heightSem1 = measure;
            measure = in.readInt() != 0 ? in.readInt() : null;
            Integer weightSem2 = measure;
            // This last read is heightSem2. It stays in measure and is passed as that constructor
            // argument directly.
            measure = in.readInt() != 0 ? in.readInt() : null;
            // Java evaluates argument lists left to right, so the eight inline readString calls
            // land in studentID, minority, adhaar, account, branch, IFSC, admissionDate and
            // bloodGroup, in that order.
            return new Student(id, name, std, div, rollNoSem1, rollNoSem2
                    , gender, castId, regNo, year, fatherName, fatherPhone
                    , fatherWork, motherName, motherPhone, motherWork, motherTongue, medium
                    , birthDate, address, weightSem1, heightSem1, weightSem2, measure
                    , in.readString(), in.readString(), in.readString()
                    , in.readString(), in.readString(), in.readString()
                    , in.readString(), in.readString()
            );
        }

        @NotNull
        public final Object[] newArray(int size) {
            // Only allocates the array, whose slots start as null.
            return new Student[size];
        }
    }

    public boolean equals(@Nullable Object obj) {

        // The same object returns true, and a non-Student, including null, returns false.
        // Otherwise the chained || stops at the first differing field and returns false.
        if (this != obj) {
            if (obj instanceof Student) {
                // areEqual compares nullable values without throwing and treats two nulls as
                // equal. The byte fields std, div and year are compared with != directly.
                if (!Intrinsics.areEqual(this.id, ((Student) obj).id) ||
                        !Intrinsics.areEqual(this.name, ((Student) obj).name) ||
                        this.std != ((Student) obj).std ||
                        this.div != ((Student) obj).div ||
                        !Intrinsics.areEqual(this.rollNoSem1, ((Student) obj).rollNoSem1) ||
                        !Intrinsics.areEqual(this.rollNoSem2, ((Student) obj).rollNoSem2) ||
                        !Intrinsics.areEqual(this.gender, ((Student) obj).gender) ||
                        !Intrinsics.areEqual(this.castId, ((Student) obj).castId) ||
                        !Intrinsics.areEqual(this.regNo, ((Student) obj).regNo) ||
                        this.year != ((Student) obj).year ||
                        !Intrinsics.areEqual(this.fatherName, ((Student) obj).fatherName) ||
                        !Intrinsics.areEqual(this.fatherPhone, ((Student) obj).fatherPhone
                        ) || !Intrinsics.areEqual(this.fatherWork, ((Student) obj).fatherWork)
                        || !Intrinsics.areEqual(this.motherName, ((Student) obj).motherName
                ) || !Intrinsics.areEqual(this.motherPhone, ((Student) obj).motherPhone
                ) || !Intrinsics.areEqual(this.motherWork, ((Student) obj).motherWork)
                        || !Intrinsics.areEqual(this.motherTongue, ((Student) obj).motherTongue
                ) || !Intrinsics.areEqual(this.medium, ((Student) obj).medium)
                        || !Intrinsics.areEqual(this.birthDate, ((Student) obj).birthDate
                ) || !Intrinsics.areEqual(this.address, ((Student) obj).address)
                        || !Intrinsics.areEqual(this.weightSem1, ((Student) obj).weightSem1
                ) || !Intrinsics.areEqual(this.heightSem1, ((Student) obj).heightSem1
                ) || !Intrinsics.areEqual(this.weightSem2, ((Student) obj).weightSem2
                ) || !Intrinsics.areEqual(this.heightSem2, ((Student) obj).heightSem2
                ) || !Intrinsics.areEqual(this.studentID, ((Student) obj).studentID
                ) || !Intrinsics.areEqual(this.minority, ((Student) obj).minority
                ) || !Intrinsics.areEqual(this.adhaar, ((Student) obj).adhaar
                ) || !Intrinsics.areEqual(this.account, ((Student) obj).account
                ) || !Intrinsics.areEqual(this.branch, ((Student) obj).branch
                ) || !Intrinsics.areEqual(this.IFSC, ((Student) obj).IFSC
                ) || !Intrinsics.areEqual(this.admissionDate, ((Student) obj).admissionDate
                ) || !Intrinsics.areEqual(this.bloodGroup, ((Student) obj).bloodGroup)
                ) {
                    return false;
                }
            } else {
                return false;
            }
        }
        else return true;

        // Reached only when obj is a Student whose 32 fields all matched.
        return true;
    }

    public int hashCode() {
        // Folds all 32 fields with multiplier 31, so any two objects that equals accepts get the
        // same hash. A null reference adds 0, and a Byte or Integer adds its numeric value.
        // Example: id "a" (hash 97) and name null give 97 * 31 + 0 = 3007.
        int idHash = this.id != null ? this.id.hashCode() : 0;
        int result = idHash * 31 + (this.name != null ? this.name.hashCode() : 0);
        result = result * 31 + this.std;
        result = result * 31 + this.div;
        result = result * 31 + (this.rollNoSem1 != null ? this.rollNoSem1.hashCode() : 0);
        result = result * 31 + (this.rollNoSem2 != null ? this.rollNoSem2.hashCode() : 0);
        result = result * 31 + (this.gender != null ? this.gender.hashCode() : 0);
        result = result * 31 + (this.castId != null ? this.castId.hashCode() : 0);
        // regNo and year are folded in a single expression, (result * 31 + regNo hash) * 31 +
        // year, which equals doing the two steps separately.
        result = (result * 31 + (this.regNo != null ? this.regNo.hashCode() : 0)) * 31
                + this.year;
        result = result * 31 + (this.fatherName != null ? this.fatherName.hashCode() : 0);
        result = result * 31 + (this.fatherPhone != null ? this.fatherPhone.hashCode() : 0);
        result = result * 31 + (this.fatherWork != null ? this.fatherWork.hashCode() : 0);
        result = result * 31 + (this.motherName != null ? this.motherName.hashCode() : 0);
        result = result * 31 + (this.motherPhone != null ? this.motherPhone.hashCode() : 0);
        result = result * 31 + (this.motherWork != null ? this.motherWork.hashCode() : 0);
        result = result * 31 + (this.motherTongue != null ? this.motherTongue.hashCode() : 0);
        result = result * 31 + (this.medium != null ? this.medium.hashCode() : 0);
        result = result * 31 + (this.birthDate != null ? this.birthDate.hashCode() : 0);
        result = result * 31 + (this.address != null ? this.address.hashCode() : 0);
        // An Integer measurement adds its own value, so weightSem1 = 40 adds 40 at this step. The
        // repeated multiplication wraps around on overflow, as int arithmetic does.
        result = result * 31 + (this.weightSem1 != null ? this.weightSem1.hashCode() : 0);
        result = result * 31 + (this.heightSem1 != null ? this.heightSem1.hashCode() : 0);
        result = result * 31 + (this.weightSem2 != null ? this.weightSem2.hashCode() : 0);
        result = result * 31 + (this.heightSem2 != null ? this.heightSem2.hashCode() : 0);
        result = result * 31 + (this.studentID != null ? this.studentID.hashCode() : 0);
        result = result * 31 + (this.minority != null ? this.minority.hashCode() : 0);
        result = result * 31 + (this.adhaar != null ? this.adhaar.hashCode() : 0);
        result = result * 31 + (this.account != null ? this.account.hashCode() : 0);
        result = result * 31 + (this.branch != null ? this.branch.hashCode() : 0);
        result = result * 31 + (this.IFSC != null ? this.IFSC.hashCode() : 0);
        result = result * 31 + (this.admissionDate != null ? this.admissionDate.hashCode() : 0);
        result = result * 31 + (this.bloodGroup != null ? this.bloodGroup.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString()
    {
        // Lists all 32 fields in declaration order, and each null field prints as the text null.
        return "Student(id=" + this.id + ", name=" + this.name + ", std=" + this.std
                + ", div=" + this.div + ", rollNoSem1=" + this.rollNoSem1
                + ", rollNoSem2=" + this.rollNoSem2 + ", gender=" + this.gender
                + ", castId=" + this.castId + ", regNo=" + this.regNo + ", year=" + this.year
                + ", fatherName=" + this.fatherName + ", fatherPhone=" + this.fatherPhone
                + ", fatherWork=" + this.fatherWork + ", motherName=" + this.motherName
                + ", motherPhone=" + this.motherPhone + ", motherWork=" + this.motherWork
                + ", motherTongue=" + this.motherTongue + ", medium=" + this.medium
                + ", birthDate=" + this.birthDate + ", address=" + this.address
                + ", weightSem1=" + this.weightSem1 + ", heightSem1=" + this.heightSem1
                + ", weightSem2=" + this.weightSem2 + ", heightSem2=" + this.heightSem2
                + ", studentID=" + this.studentID + ", minority="
                + this.minority + ", adhaar=" + this.adhaar + ", account=" + this.account
                + ", branch=" + this.branch + ", IFSC=" + this.IFSC + ", admissionDate="
                + this.admissionDate + ", bloodGroup=" + this.bloodGroup + ")";
    }
}
