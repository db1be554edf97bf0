/*
 * Interface exposing one boolean query, mcb$isInSnapshotPowderSnow, for implementing classes to
 * answer.
 */
package com.dalnefen.ice.conversion;

public interface ConversionHost {
    boolean mcb$isInSnapshotPowderSnow();
}
