package com.bun.miitmdid.supplier;

/**
 * Stand-in for the MSA OAID SDK's id supplier (the vendor ships it only as a local aar).
 */
public interface IdSupplier {
    String getOAID();

    void shutDown();
}
