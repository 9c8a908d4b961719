/*
 * Holds a row keyed by a string id: a year byte, one nullable Double per month from June through
 * May, and four strings for dates and a message. Unlike the other records beside it, it is not
 * Parcelable and has a setter for every field, so any holder can change it in place. The full
 * constructor rejects a null id, while the mask constructor and the two shorter constructors pick
 * defaults by bit. equals and hashCode cover all eighteen fields.
 */
package app.model2;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class WorkingDays {
    public String id;

    public byte year;

    /**
     * Null means the month has no value, and equals keeps it distinct from 0.0.
     */
    @Nullable
    public Double jun;

    @Nullable
    public Double jul;

    @Nullable
    public Double aug;

    @Nullable
    public Double sep;

    @Nullable
    public Double oct;

    @Nullable
    public Double nov;

    @Nullable
    public Double dec;

    @Nullable
    public Double jan;

    @Nullable
    public Double feb;

    @Nullable
    public Double mar;

    @Nullable
    public Double apr;

    @Nullable
    public Double may;

    public String diwaliDate;

    public String cardMessage;

    public String resultDate;

    public String cardAgeDate;

    public final String getId() {
        return this.id;
    }

    public final byte getYear() {
        return this.year;
    }

    public final Double getJun() {
        return this.jun;
    }

    public final Double getJul() {
        return this.jul;
    }

    public final Double getAug() {
        return this.aug;
    }

    public final Double getSep() {
        return this.sep;
    }

    public final Double getOct() {
        return this.oct;
    }

    public final Double getNov() {
        return this.nov;
    }

    public final Double getDec() {
        return this.dec;
    }

    public final Double getJan() {
        return this.jan;
    }

    public final Double getFeb() {
        return this.feb;
    }

    public final Double getMar() {
        return this.mar;
    }

    public final Double getApr() {
        return this.apr;
    }

    public final Double getMay() {
        return this.may;
    }

    public final String getDiwaliDate() {
        return this.diwaliDate;
    }

    public final String getCardMessage() {
        return this.cardMessage;
    }

    public final String getResultDate() {
        return this.resultDate;
    }

    public final String getCardAgeDate() {
        return this.cardAgeDate;
    }

    /**
     * Unlike the full constructor, this setter does not check for null; equals and hashCode both
     * handle a null id.
     */
    public final void setId(String id) {
        this.id = id;
    }

    public final void setYear(byte year) {
        this.year = year;
    }

    public final void setJun(Double jun) {
        this.jun = jun;
    }

    public final void setJul(Double jul) {
        this.jul = jul;
    }

    public final void setAug(Double aug) {
        this.aug = aug;
    }

    public final void setSep(Double sep) {
        this.sep = sep;
    }

    public final void setOct(Double oct) {
        this.oct = oct;
    }

    public final void setNov(Double nov) {
        this.nov = nov;
    }

    public final void setDec(Double dec) {
        this.dec = dec;
    }

    public final void setJan(Double jan) {
        this.jan = jan;
    }

    public final void setFeb(Double feb) {
        this.feb = feb;
    }

    public final void setMar(Double mar) {
        this.mar = mar;
    }

    public final void setApr(Double apr) {
        this.apr = apr;
    }

    public final void setMay(Double may) {
        this.may = may;
    }

    public final void setDiwaliDate(String diwaliDate) {
        this.diwaliDate = diwaliDate;
    }

    public final void setCardMessage(String cardMessage) {
        this.cardMessage = cardMessage;
    }

    public final void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public final void setCardAgeDate(String cardAgeDate) {
        this.cardAgeDate = cardAgeDate;
    }

    public WorkingDays(String id, byte year, Double jun, Double jul, Double aug, Double sep, Double oct, Double nov, Double dec, Double jan, Double feb, Double mar, Double apr, Double may, String diwaliDate, String cardMessage, String resultDate, String cardAgeDate) {
        // A null id throws a NullPointerException naming "id" before any field is assigned.
        if (id == null) {
            Intrinsics.checkNotNullParameter(null, "id");
            throw null;
        }
        this.id = id;
        this.year = year;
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
        this.diwaliDate = diwaliDate;
        this.cardMessage = cardMessage;
        this.resultDate = resultDate;
        this.cardAgeDate = cardAgeDate;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public WorkingDays(String id, byte year, Double jun, Double jul, Double aug, Double sep, Double oct, Double nov, Double dec, Double jan, Double feb, Double mar, Double apr, Double may, String diwaliDate, String cardMessage, String resultDate, String cardAgeDate, int mask) {
        // Mask values run in parameter order, from 1 for id up to 131072 for cardAgeDate. Bit 1
        // gives id "year3", bit 2 gives year 3, and every other bit gives null. A caller's null id
        // reaches the full constructor's check only when bit 1 is clear.
        this((mask & 1) != 0 ? "year3" : id, (mask & 2) != 0 ? (byte) 3 : year, (mask & 4) != 0 ? (Double) null : jun, (mask & 8) != 0 ? (Double) null : jul, (mask & 16) != 0 ? (Double) null : aug, (mask & 32) != 0 ? (Double) null : sep, (mask & 64) != 0 ? (Double) null : oct, (mask & 128) != 0 ? (Double) null : nov, (mask & 256) != 0 ? (Double) null : dec, (mask & 512) != 0 ? (Double) null : jan, (mask & 1024) != 0 ? (Double) null : feb, (mask & 2048) != 0 ? (Double) null : mar, (mask & 4096) != 0 ? (Double) null : apr, (mask & 8192) != 0 ? (Double) null : may, (mask & 16384) != 0 ? (String) null : diwaliDate, (mask & 32768) != 0 ? (String) null : cardMessage, (mask & 65536) != 0 ? (String) null : resultDate, (mask & 131072) != 0 ? (String) null : cardAgeDate);
    }

    public WorkingDays() {
        // 262143 is 2^18 - 1, so every argument here is replaced. The null id never reaches the
        // check because it becomes "year3", and year becomes 3.
        this((String) null, (byte) 0, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (String) null, (String) null, (String) null, (String) null, 262143);
    }

    // Only the id is given; the other fields take the defaults of the mask constructor.
    public WorkingDays(String id) {
        // 262142 is 262143 minus 1, so only bit 1 is clear. The given id is kept and still checked
        // for null, year becomes 3, and every month and string is null.
        this(id, (byte) 0, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (Double) null, (String) null, (String) null, (String) null, (String) null, 262142);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WorkingDays) {
                WorkingDays that = (WorkingDays) other;
                // Months are compared with Double.equals through areEqual, so NaN matches NaN,
                // while 0.0 does not match -0.0.
                if (Intrinsics.areEqual(this.id, that.id) && this.year == that.year && Intrinsics.areEqual(this.jun, that.jun) && Intrinsics.areEqual(this.jul, that.jul) && Intrinsics.areEqual(this.aug, that.aug) && Intrinsics.areEqual(this.sep, that.sep) && Intrinsics.areEqual(this.oct, that.oct) && Intrinsics.areEqual(this.nov, that.nov) && Intrinsics.areEqual(this.dec, that.dec) && Intrinsics.areEqual(this.jan, that.jan) && Intrinsics.areEqual(this.feb, that.feb) && Intrinsics.areEqual(this.mar, that.mar) && Intrinsics.areEqual(this.apr, that.apr) && Intrinsics.areEqual(this.may, that.may) && Intrinsics.areEqual(this.diwaliDate, that.diwaliDate) && Intrinsics.areEqual(this.cardMessage, that.cardMessage) && Intrinsics.areEqual(this.resultDate, that.resultDate) && Intrinsics.areEqual(this.cardAgeDate, that.cardAgeDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String idValue = this.id;
        int nullHash = 0;
        // A null id hashes as 0, and the year byte is added before the next multiply. With a null
        // id and year 3, this starts at (0*31+3)*31 = 93.
        int result = ((idValue != null ? idValue.hashCode() : 0) * 31 + this.year) * 31;
        // Double.hashCode is derived from the value's bits, so equal months hash alike while 0.0
        // and -0.0 give different hashes, consistent with equals.
        int fieldHash = this.jun != null ? this.jun.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.jul != null ? this.jul.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.aug != null ? this.aug.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.sep != null ? this.sep.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.oct != null ? this.oct.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.nov != null ? this.nov.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.dec != null ? this.dec.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.jan != null ? this.jan.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.feb != null ? this.feb.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.mar != null ? this.mar.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.apr != null ? this.apr.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.may != null ? this.may.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.diwaliDate != null ? this.diwaliDate.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.cardMessage != null ? this.cardMessage.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = this.resultDate != null ? this.resultDate.hashCode() : 0;

        result = (result + fieldHash) * 31;
        fieldHash = nullHash;
        // cardAgeDate is the last field, so its hash is added without a further multiply by 31.
        if (this.cardAgeDate != null) {
            fieldHash = this.cardAgeDate.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // Each month prints through Double's string form, and missing months print as null.
        return "WorkingDays(id=" + this.id + ", year=" + this.year + ", jun=" + this.jun + ", jul=" + this.jul + ", aug=" + this.aug + ", sep=" + this.sep + ", oct=" + this.oct + ", nov=" + this.nov + ", dec=" + this.dec + ", jan=" + this.jan + ", feb=" + this.feb + ", mar=" + this.mar + ", apr=" + this.apr + ", may=" + this.may + ", diwaliDate=" + this.diwaliDate + ", cardMessage=" + this.cardMessage + ", resultDate=" + this.resultDate + ", cardAgeDate=" + this.cardAgeDate + ")";
    }
}
