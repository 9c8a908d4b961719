/*
 * Holds one school record, an int id and eleven descriptive strings, with no Parcel support.
 * Instances come from the full positional constructor, the id-and-udise seeding constructor, or
 * the mask constructor that swaps chosen arguments for defaults. equals and hashCode compare all
 * twelve fields, with null strings treated as equal and hashed as 0.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class School {
    public int id;

    /**
     * Any of these may be null, and every string accessor passes null through unchanged.
     */
    public String udise, name, cluster, bit, block, district;

    public String hm1, hm2, org, motto, address;

    public final int getId() {
        return this.id;
    }

    public final String getUdise() {
        return this.udise;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCluster() {
        return this.cluster;
    }

    public final String getBit() {
        return this.bit;
    }

    public final String getBlock() {
        return this.block;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final String getHm1Value() {
        return this.hm1;
    }

    public final String getHm2Value() {
        return this.hm2;
    }

    public final String getOrg() {
        return this.org;
    }

    public final String getMottoValue() {
        return this.motto;
    }

    public final String getAddress() {
        return this.address;
    }

    public School() {
        // Mask 4095 is 2^12 - 1, so all twelve bits are set. The id placeholder 0 is therefore
        // replaced by 3, and every string becomes null.
        this(0, null, null, null, null, null, null, null, null, null, null, null, 4095);
    }

    public School(int id, String udise, String name, String cluster, String bit, String block, String district,
                  String hm1,
                  String hm2,
                  String org,
                  String motto,
                  String address) {
        this.id = id;
        this.udise = udise;
        this.name = name;
        this.cluster = cluster;
        this.bit = bit;
        this.block = block;
        this.district = district;
        this.hm1 = hm1;
        this.hm2 = hm2;
        this.org = org;
        this.motto = motto;
        this.address = address;
    }

    /**
     * For seeding: the id and the UDISE code; every other string is null.
     */
    public School(int id, String udise) {
        // This calls the twelve-argument constructor directly, not the mask one, so the given id
        // is kept and is never replaced by 3.
        this(id, udise, null, null, null, null, null, null, null, null, null, null);
    }

    // Each set bit in mask replaces the matching argument with its default value
    public School(int id,
                  String udise,
                  String name,
                  String cluster,
                  String bit,
                  String block,
                  String district,
                  String hm1,
                  String hm2,
                  String org,
                  String motto,
                  String address,
                  int mask) {
        // Bit 0 swaps id for 3. Bits 1 to 11 (2 to 2048) cover udise through address and swap each
        // one for null, so setting a string's bit has the same effect as passing null. For
        // example, mask 1 gives id 3 and leaves every string as passed.
        this((mask & 1) != 0 ? 3 : id, (mask & 2) != 0 ? null : udise, (
                mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : cluster, (mask & 16) != 0 ? null : bit, (mask & 32) != 0 ? null : block, (mask & 64) != 0 ? null : district, (mask & 128) != 0 ? null : hm1, (mask & 256) != 0 ? null : hm2, (mask & 512) != 0 ? null : org, (mask & 1024) != 0 ? null : motto, (mask & 2048) != 0 ? null : address);
    }

    public String toString() {
        // Builds the form "School(id=..., udise=..., ...)" in field order, and null strings print
        // as "null".
        StringBuilder inti = new StringBuilder("School(id=");
        inti.append(this.id);
        inti.append(", udise=");
        inti.append(this.udise);
        inti.append(", name=");
        inti.append(this.name);
        inti.append(", cluster=");
        inti.append(this.cluster);
        inti.append(", bit=");
        inti.append(this.bit);
        inti.append(", block=");
        inti.append(this.block);
        inti.append(", district=");
        inti.append(this.district);
        inti.append(", hm1=");
        inti.append(this.hm1);
        inti.append(", hm2=");
        inti.append(this.hm2);
        inti.append(", org=");
        inti.append(this.org);
        inti.append(", motto=");
        inti.append(this.motto);
        inti.append(", address=");
        inti.append(this.address);
        inti.append(")");
        return inti.toString();
    }

    public int hashCode() {
        // Starts the chain with id * 31, adds each string's hash (0 when null), then multiplies by
        // 31 before the next string. For example, id 3 with every string null gives 3 * 31^11,
        // wrapped to int.
        int i = this.id * 31;
        String str = this.udise;
        int addressHash = 0;
        int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
        str = this.name;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.cluster;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.bit;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.block;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.district;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.hm1;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.hm2;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.org;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.motto;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = this.address;
        if (str != null) {
            addressHash = str.hashCode();
        }
        // The address hash is added last, without multiplying by 31.
        return hashCode + addressHash;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof School) {
            School school = (School) obj;
            // Checks the same twelve fields that hashCode uses, so equal schools always hash
            // alike.
            if ((this.id == school.id) && Intrinsics.areEqual(this.udise, school.udise) && Intrinsics.areEqual(this.name, school.name) && Intrinsics.areEqual(this.cluster, school.cluster) && Intrinsics.areEqual(this.bit, school.bit) && Intrinsics.areEqual(this.block, school.block) && Intrinsics.areEqual(this.district, school.district) && Intrinsics.areEqual(this.hm1, school.hm1) && Intrinsics.areEqual(this.hm2, school.hm2) && Intrinsics.areEqual(this.org, school.org) && Intrinsics.areEqual(this.motto, school.motto) && Intrinsics.areEqual(this.address, school.address)) {
                return true;
            }
        }
        return false;
    }
}
