/*
 * Carries one attendance row between screens as a Parcelable. The twelve month fields, the
 * months() array, the constructor and the parcel format all use one fixed order from jun to may.
 * writeToParcel and CREATOR must keep that order in step. Months are boxed Doubles, so a null
 * survives both the parcel and the record.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * One tAttendance row: a student's attended days for each month of the year, jun through may.
 * An unrecorded month is null.
 */
public final class AttendanceRecord implements Parcelable {
    /**
     * The tests insert rows with the student's id here and find them by it.
     */
    public String id;
    public byte year;
    public byte std;
    public byte div;
    @Nullable public Double jun;
    @Nullable public Double jul;
    @Nullable public Double aug;
    @Nullable public Double sep;
    @Nullable public Double oct;
    @Nullable public Double nov;
    @Nullable public Double dec;
    @Nullable public Double jan;
    @Nullable public Double feb;
    @Nullable public Double mar;
    @Nullable public Double apr;
    @Nullable public Double may;

    /**
     * The parameter order is the parcel read order, so CREATOR can pass its reads straight in.
     */
    public AttendanceRecord(String id, byte year, byte std, byte div, Double jun, Double jul, Double aug, Double sep, Double oct, Double nov, Double dec, Double jan, Double feb, Double mar, Double apr, Double may) {
        this.id = id;
        this.year = year;
        this.std = std;
        this.div = div;
        this.jun = jun;
        this.jul = jul;
        this.aug = aug;
        this.sep = sep;
        this.oct = oct;
        this.nov = nov;
        this.dec = dec;
        this.jan = jan;
        this.feb = feb;
        this.mar = mar;
        this.apr = apr;
        this.may = may;
    }

    /**
     * Leaves id and every month null; year, std and div are 0.
     */
    public AttendanceRecord() {
    }

    /**
     * Builds a new array on each call, so changing the array leaves the fields untouched; half
     * days such as 18.5 are kept.
     */
    public final Double[] months() {
        return new Double[]{jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may};
    }

    @Nullable
    public final Double getJun() {
        return jun;
    }

    @Nullable
    public final Double getJul() {
        return jul;
    }

    @Nullable
    public final Double getAug() {
        return aug;
    }

    @Nullable
    public final Double getSep() {
        return sep;
    }

    @Nullable
    public final Double getOct() {
        return oct;
    }

    @Nullable
    public final Double getNov() {
        return nov;
    }

    @Nullable
    public final Double getDec() {
        return dec;
    }

    @Nullable
    public final Double getJan() {
        return jan;
    }

    @Nullable
    public final Double getFeb() {
        return feb;
    }

    @Nullable
    public final Double getMar() {
        return mar;
    }

    @Nullable
    public final Double getApr() {
        return apr;
    }

    @Nullable
    public final Double getMay() {
        return may;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeByte(this.year);
        parcel.writeByte(this.std);
        parcel.writeByte(this.div);
        for (Double month : months()) {
            // writeValue writes a type tag before each value, so a null month comes back as null
            // rather than 0.
            parcel.writeValue(month);
        }
    }

    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    public static final Parcelable.Creator<AttendanceRecord> CREATOR = new Parcelable.Creator<AttendanceRecord>() {
        public AttendanceRecord createFromParcel(Parcel in) {
            // Double is a bootstrap class, so this loader is null, which readValue accepts for
            // built-in types such as Double and for null.
            ClassLoader loader = Double.class.getClassLoader();
            // Reads a string, three bytes and then twelve values, the exact order in which
            // writeToParcel wrote them.
            return new AttendanceRecord(in.readString(), in.readByte(), in.readByte(), in.readByte()
                    , (Double) in.readValue(loader), (Double) in.readValue(loader), (Double) in.readValue(loader)
                    , (Double) in.readValue(loader), (Double) in.readValue(loader), (Double) in.readValue(loader)
                    , (Double) in.readValue(loader), (Double) in.readValue(loader), (Double) in.readValue(loader)
                    , (Double) in.readValue(loader), (Double) in.readValue(loader), (Double) in.readValue(loader));
        }

        public AttendanceRecord[] newArray(int size) {
            return new AttendanceRecord[size];
        }
    };
}
