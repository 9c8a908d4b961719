/*
 * Parcelable record for one report: an id, six text fields, four margin values, four flags, an
 * orientation and a webInterface string. writeToParcel and ReportCreator.createFromParcel move the
 * fields through a Parcel in one fixed order, and equals, hashCode and toString cover every field.
 * The 17-argument constructor rejects null for any of the eight strings. The mask constructor
 * substitutes per-bit defaults before delegating to it, which is how the no-argument constructor
 * builds a fully defaulted report.
 */
package app.report;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Report implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild Report instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ReportCreator();
    public boolean attendance;
    public int bottom;
    public boolean cast;
    public String detail;
    public boolean gender;
    public String head;
    public String html;
    public int left;
    public String orientation;
    public String paper;
    public boolean percent;
    public int reportId;
    public int right;
    public String title;
    public int top;
    public String type;
    public String webInterface;

    public static final class ReportCreator implements Parcelable.Creator {
        /**
         * Reads values in exactly the order writeToParcel writes them, and each boolean comes back
         * from an int as true for any non-zero value. Any null string read from the parcel makes
         * the Report constructor throw.
         */
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                Report report = new Report(parcel.readInt(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readInt() != 0, parcel.readString(), parcel.readString());
                return report;
            }
            // A null parcel is rejected with an exception naming the parameter in.
            Intrinsics.checkNotNullParameter(null, "in");
            throw null;
        }

        /**
         * Lets the platform allocate typed arrays when unparcelling lists of reports.
         */
        public final Object[] newArray(int i) {
            return new Report[i];
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: reordering, adding or removing a write without the same
     * change in createFromParcel shifts every later value. Booleans go out as 1 or 0 ints.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeInt(this.reportId);
            parcel.writeString(this.head);
            parcel.writeString(this.type);
            parcel.writeString(this.title);
            parcel.writeString(this.detail);
            parcel.writeString(this.html);
            parcel.writeString(this.paper);
            parcel.writeInt(this.left);
            parcel.writeInt(this.top);
            parcel.writeInt(this.right);
            parcel.writeInt(this.bottom);
            parcel.writeInt(this.gender ? 1 : 0);
            parcel.writeInt(this.cast ? 1 : 0);
            parcel.writeInt(this.attendance ? 1 : 0);
            parcel.writeInt(this.percent ? 1 : 0);
            parcel.writeString(this.orientation);
            parcel.writeString(this.webInterface);
            return;
        }
        // A null parcel throws before anything is written.
        Intrinsics.checkNotNullParameter(null, "parcel");
        throw null;
    }

    /**
     * Two reports are equal only if all seventeen fields match; strings are compared null-safely,
     * so two nulls count as equal.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Report) {
                Report report = (Report) obj;
                // The id and the six leading strings are compared first in one expression; every
                // nested check after it returns false on its own mismatch, so the first differing
                // field ends the comparison.
                if ((this.reportId == report.reportId) && Intrinsics.areEqual(this.head, report.head) && Intrinsics.areEqual(this.type, report.type) && Intrinsics.areEqual(this.title, report.title) && Intrinsics.areEqual(this.detail, report.detail) && Intrinsics.areEqual(this.html, report.html) && Intrinsics.areEqual(this.paper, report.paper)) {
                    if (this.left == report.left) {
                        if (this.top == report.top) {
                            if (this.right == report.right) {
                                if (this.bottom == report.bottom) {
                                    if (this.gender == report.gender) {
                                        if (this.cast == report.cast) {
                                            if (this.attendance == report.attendance) {
                                                if ((this.percent == report.percent) && Intrinsics.areEqual(this.orientation, report.orientation) && Intrinsics.areEqual(this.webInterface, report.webInterface)) {
                                                    return true;
                                                }
                                                return false;
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds fields in constructor parameter order with the 31 multiplier, counting null strings as
     * 0 and booleans as 1 or 0, over the same fields equals compares, so equal reports hash alike;
     * int overflow simply wraps.
     */
    public final int hashCode() {
        int idHash = this.reportId * 31;
        String head = this.head;
        int webInterfaceHash = 0;
        int headHash = (idHash + (head != null ? head.hashCode() : 0)) * 31;
        String type = this.type;
        int typeHash = (headHash + (type != null ? type.hashCode() : 0)) * 31;
        String title = this.title;
        int titleHash = (typeHash + (title != null ? title.hashCode() : 0)) * 31;
        String detail = this.detail;
        int detailHash = (titleHash + (detail != null ? detail.hashCode() : 0)) * 31;
        String html = this.html;
        int htmlHash = (detailHash + (html != null ? html.hashCode() : 0)) * 31;
        String paper = this.paper;
        int marginHash = (((((((((htmlHash + (paper != null ? paper.hashCode() : 0)) * 31) + this.left) * 31) + this.top) * 31) + this.right) * 31) + this.bottom) * 31;
        // Each flag adds 1 when true, so flipping a single flag changes the hash by a power of 31,
        // wrapped to int.
        int genderHash = (marginHash + (this.gender ? 1 : 0)) * 31;
        int castHash = (genderHash + (this.cast ? 1 : 0)) * 31;
        int attendanceHash = (castHash + (this.attendance ? 1 : 0)) * 31;
        int percentHash = (attendanceHash + (this.percent ? 1 : 0)) * 31;
        String orientation = this.orientation;
        int orientationHash = (percentHash + (orientation != null ? orientation.hashCode() : 0)) * 31;
        String webInterface = this.webInterface;
        if (webInterface != null) {
            webInterfaceHash = webInterface.hashCode();
        }
        return orientationHash + webInterfaceHash;
    }

    /**
     * Debug text lists every field, with the id shown under the label id.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("Report(id=");
        builder.append(this.reportId);
        builder.append(", head=");
        builder.append(this.head);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", detail=");
        builder.append(this.detail);
        builder.append(", html=");
        builder.append(this.html);
        builder.append(", paper=");
        builder.append(this.paper);
        builder.append(", left=");
        builder.append(this.left);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", right=");
        builder.append(this.right);
        builder.append(", bottom=");
        builder.append(this.bottom);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", cast=");
        builder.append(this.cast);
        builder.append(", attendance=");
        builder.append(this.attendance);
        builder.append(", percent=");
        builder.append(this.percent);
        builder.append(", orientation=");
        builder.append(this.orientation);
        builder.append(", webInterface=");
        return builder.append(this.webInterface).append(")").toString();
    }

    /**
     * Strings are checked in parameter order, so when several are null the exception names the
     * first one; for example, a null type and a null paper report type.
     */
    public Report(int reportId, String head, String type, String title, String detail, String html, String paper, int left, int top, int right, int bottom, boolean gender, boolean cast, boolean attendance, boolean percent, String orientation, String webInterface) {
        if (head == null) {
            Intrinsics.checkNotNullParameter(null, "head");
            throw null;
        } else if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        } else if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        } else if (detail == null) {
            Intrinsics.checkNotNullParameter(null, "detail");
            throw null;
        } else if (html == null) {
            Intrinsics.checkNotNullParameter(null, "html");
            throw null;
        } else if (paper == null) {
            Intrinsics.checkNotNullParameter(null, "paper");
            throw null;
        } else if (orientation == null) {
            Intrinsics.checkNotNullParameter(null, "orientation");
            throw null;
        } else if (webInterface != null) {
            // Reached only when all eight strings are non-null, so a freshly constructed Report
            // has no null string fields.
            this.reportId = reportId;
            this.head = head;
            this.type = type;
            this.title = title;
            this.detail = detail;
            this.html = html;
            this.paper = paper;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.gender = gender;
            this.cast = cast;
            this.attendance = attendance;
            this.percent = percent;
            this.orientation = orientation;
            this.webInterface = webInterface;
        } else {
            Intrinsics.checkNotNullParameter(null, "webInterface");
            throw null;
        }
    }

    /**
     * 131071 is 0x1FFFF, with all 17 low bits set, so every null or zero argument here is replaced
     * by its default and the main constructor's null checks pass. The result has id 1, empty head
     * and type, margins of 10 and all four flags false.
     */
    public Report() {
        this(0, null, null, null, null, null, null, 0, 0, 0, 0, false, false, false, false, null, null, 131071);
    }

    // Every parameter whose bit is set in defaultsMask is replaced by its default value
    public Report(int reportId, String head, String type, String title, String detail, String html, String paper, int left, int top, int right, int bottom, boolean gender, boolean cast, boolean attendance, boolean percent, String orientation, String webInterface, int defaultsMask) {
        // Bit n of defaultsMask belongs to the nth parameter counting from 0: reportId is bit 0,
        // paper is bit 6, left to bottom are bits 7 to 10 and webInterface is bit 16. For example,
        // mask 0x40 | 0x8000 swaps in only the paper and orientation defaults and keeps every
        // other argument, so the other strings must then be non-null.
        this((defaultsMask & 1) != 0 ? 1 : reportId,
                (defaultsMask & 2) != 0 ? "" : head,
                (defaultsMask & 4) != 0 ? "" : type,
                (defaultsMask & 8) != 0 ? "title" : title,
                (defaultsMask & 0x10) != 0 ? "detail" : detail,
                (defaultsMask & 0x20) != 0 ? "blank.html" : html,
                (defaultsMask & 0x40) != 0 ? "A4" : paper,
                (defaultsMask & 0x80) != 0 ? 10 : left,
                (defaultsMask & 0x100) != 0 ? 10 : top,
                (defaultsMask & 0x200) != 0 ? 10 : right,
                (defaultsMask & 0x400) != 0 ? 10 : bottom,
                (defaultsMask & 0x800) != 0 ? false : gender,
                (defaultsMask & 0x1000) != 0 ? false : cast,
                (defaultsMask & 0x2000) != 0 ? false : attendance,
                (defaultsMask & 0x4000) != 0 ? false : percent,
                (defaultsMask & 0x8000) != 0 ? "portrait" : orientation,
                (defaultsMask & 0x10000) != 0 ? "NBK0" : webInterface);
    }
}
