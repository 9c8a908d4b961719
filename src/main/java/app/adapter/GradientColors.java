/*
 * Value holder for a pair of color strings, compared and hashed field by field, with null allowed
 * in either field.
 */
package app.adapter;

import java.util.Objects;

public final class GradientColors {
    public String startColor;
    public String endColor;

    public GradientColors(String startColor, String endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GradientColors) {
                GradientColors gradientColors = (GradientColors) obj;
                // Objects.equals counts two nulls as equal, so ("a", null) equals another ("a",
                // null).
                if (Objects.equals(this.startColor, gradientColors.startColor) && Objects.equals(this.endColor, gradientColors.endColor)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.startColor;
        // The hash is 31 times the start hash plus the end hash, with a null field counting as 0;
        // both fields are mutable, so an instance must not change while it is a hash key.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.endColor;
        return result + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed label reads GradientStartEnd rather than the class name.
        stringBuilder.append("GradientStartEnd(startColor=");
        stringBuilder.append(this.startColor);
        stringBuilder.append(", endColor=");
        stringBuilder.append(this.endColor);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
