/*
 * Value holder pairing a required string with a byte code and an int count. Equality, hashing and
 * text form all use exactly these three fields, so two instances with the same values are
 * interchangeable as map keys or set members.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SubAndCount {
    public byte code;
    public int countFeSe;
    public String regular;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SubAndCount) {
                SubAndCount subAndCount = (SubAndCount) obj;
                if (Intrinsics.areEqual(this.regular, subAndCount.regular)) {
                    if ((this.code == subAndCount.code) && this.countFeSe == subAndCount.countFeSe) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-multiplier chain over regular, code and countFeSe, with a null regular counting as
     * 0 and a negative byte adding a negative value; for example, regular null, code 2 and count 5
     * give (0*31+2)*31+5 = 67.
     */
    public final int hashCode() {
        String str = this.regular;
        return ((((str != null ? str.hashCode() : 0) * 31) + this.code) * 31) + this.countFeSe;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SubAndCount(regular=");
        builder.append(this.regular);
        builder.append(", code=");
        builder.append((int) this.code);
        builder.append(", countFeSe=");
        builder.append(this.countFeSe);
        builder.append(")");
        return builder.toString();
    }

    public SubAndCount(String regular, byte code, int countFeSe) {
        if (regular != null) {
            this.regular = regular;
            this.code = code;
            this.countFeSe = countFeSe;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "regular");
        throw null;
    }
}
