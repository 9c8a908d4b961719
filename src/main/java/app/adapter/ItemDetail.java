/*
 * Holds a pair of nullable strings with value equality, so two instances with the same item and
 * detail compare equal and hash alike.
 */
package app.adapter;

public final class ItemDetail {

    public String item;
    public String detail;

    public ItemDetail(String item, String detail) {
        this.item = item;
        this.detail = detail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemDetail)) {
            return false;
        }
        ItemDetail other = (ItemDetail) o;
        // A null field equals only null, which avoids calling equals on a null reference.
        return (item == null ? other.item == null : item.equals(other.item))
                && (detail == null ? other.detail == null : detail.equals(other.detail));
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the item hash plus the detail hash, with null counting as 0, which
        // keeps it consistent with equals.
        int result = (item != null ? item.hashCode() : 0) * 31;
        return result + (detail != null ? detail.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ItemsAndDetails(item=" + item + ", detail=" + detail + ")";
    }
}
