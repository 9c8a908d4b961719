package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tAttendance row: a student's attended days for each month of the year, jun through may.
 * An unrecorded month is null.
 */
public final class AttendanceRecord implements Parcelable {
    public String id;
    public byte year;
    public byte std;
    public byte div;
    public Double jun;
    public Double jul;
    public Double aug;
    public Double sep;
    public Double oct;
    public Double nov;
    public Double dec;
    public Double jan;
    public Double feb;
    public Double mar;
    public Double apr;
    public Double may;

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

    public AttendanceRecord() {
    }

    public final Double[] months() {
        return new Double[]{jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, apr, may};
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeByte(this.year);
        parcel.writeByte(this.std);
        parcel.writeByte(this.div);
        for (Double month : months()) {
            parcel.writeValue(month);
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AttendanceRecord> CREATOR = new Parcelable.Creator<AttendanceRecord>() {
        public AttendanceRecord createFromParcel(Parcel in) {
            ClassLoader loader = Double.class.getClassLoader();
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
