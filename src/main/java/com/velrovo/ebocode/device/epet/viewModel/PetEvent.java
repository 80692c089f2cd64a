/*
 * Immutable value pairing a creation timestamp with a category string; equality and hashing use
 * both fields, and a null category is allowed and hashes as 0.
 */
package com.velrovo.ebocode.device.epet.viewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PetEvent {

    public final long createTs;

    public final String category;

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PetEvent(create_ts=");
        stringBuilder.append(this.createTs).append(", category=");
        return stringBuilder.append(this.category).append(')').toString();
    }

    public PetEvent(long createTs, String category) {
        this.createTs = createTs;
        this.category = category;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PetEvent)) {
            return false;
        }
        PetEvent petEvent = (PetEvent) obj;
        if (this.createTs != petEvent.createTs) {
            return false;
        }
        return Intrinsics.areEqual(this.category, petEvent.category);
    }

    @Override
    public int hashCode() {
        long ts = this.createTs;
        // Folds the 64-bit timestamp into an int by XOR of its high and low halves, multiplies by
        // 31, then adds the category hash; for example createTs 1 gives 1 ^ 0 = 1, times 31 is 31,
        // plus the category hash.
        return (this.category == null ? 0 : this.category.hashCode()) + (((int) (ts ^ (ts >>> 32))) * 31);
    }
}
