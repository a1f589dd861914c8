/*
 * nextId packs time, worker bits and a sequence into one long. The whole step holds a lock on the
 * class object, because lastTime and sequence are static and shared by every instance, while
 * workerId belongs to each instance.
 */
package com.dornemex.eas.tm.im.util;

/**
 * Unique, increasing 64-bit ids (time in milliseconds, worker bits and a sequence within the
 * millisecond), used as request serial numbers.
 */
public class IDWorker {

	private static final long EPOCH = 1577836800000L;
	private static long lastTime = -1L;
	private static long sequence = 0L;
	private final long workerId;

	public IDWorker() {
		// The mask keeps 10 bits, so the worker id is always between 0 and 1023.
		this((System.nanoTime() ^ Thread.currentThread().getId()) & 0x3FF);
	}

	public IDWorker(long workerId) {
		this.workerId = workerId & 0x3FF;
	}

	public long nextId() {
		synchronized (IDWorker.class) {
			long now = System.currentTimeMillis();
			if (now == lastTime) {
				sequence = (sequence + 1) & 0xFFF;
				// After 4096 ids in one millisecond the sequence wraps to 0, and this loop waits
				// until the clock passes lastTime, so the wrapped id falls in a later millisecond.
				if (sequence == 0) {
					while (now <= lastTime) {
						now = System.currentTimeMillis();
					}
				}
			} else {
				sequence = 0;
			}
			lastTime = now;
			// Example: 1000 ms after EPOCH, with worker 5 and sequence 3, the id is (1000 << 22) |
			// (5 << 12) | 3 = 4194304000 + 20480 + 3 = 4194324483.
			return ((now - EPOCH) << 22) | (workerId << 12) | sequence;
		}
	}
}
