package com.garnolix.server.utils;

/**
 * Snowflake ids: milliseconds since EPOCH, a worker number and a sequence. The clock and the
 * sequence are shared by all instances, so ids from separate IdWorkers never repeat.
 */
public class IdWorker {

    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_ID = 1L;
    private static final int SEQUENCE_BITS = 12;
    private static final int WORKER_BITS = 10;
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;

    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    public long nextId() {
        synchronized (IdWorker.class) {
            long timestamp = System.currentTimeMillis();
            if (timestamp < lastTimestamp) {
                timestamp = lastTimestamp;
            }
            if (timestamp == lastTimestamp) {
                sequence = (sequence + 1) & SEQUENCE_MASK;
                if (sequence == 0) {
                    while (timestamp <= lastTimestamp) {
                        timestamp = System.currentTimeMillis();
                    }
                }
            } else {
                sequence = 0L;
            }
            lastTimestamp = timestamp;
            return ((timestamp - EPOCH) << (WORKER_BITS + SEQUENCE_BITS)) | (WORKER_ID << SEQUENCE_BITS) | sequence;
        }
    }
}
