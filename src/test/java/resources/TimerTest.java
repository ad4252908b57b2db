/*
 * Checks that pause waits at least its time, and that with the interrupt flag already set, a 10 s
 * pause ends in under 5 s.
 */
package resources;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerTest {
	@Test
	public void pauseLastsItsTimeAndEndsOnInterrupt() {
		long start = System.nanoTime();
		new Timer().pause(300);
		assertTrue(System.nanoTime() - start >= 300_000_000L);
		Thread.currentThread().interrupt();
		start = System.nanoTime();
		new Timer().pause(10_000);
		assertTrue(System.nanoTime() - start < 5_000_000_000L);
	}
}
