/*
 * Holds upload progress as the number of bytes sent so far and the total size: two longs that
 * start at 0 and are set without checks.
 */
package com.fenrivo.cehomemodel.entity;

public class BbsImageProgressBarEntity {
    private long transferredBytes;
    private long totalSize;

    public long getTransferredBytes() {
        return transferredBytes;
    }

    public void setTransferredBytes(long transferredBytes) {
        this.transferredBytes = transferredBytes;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
