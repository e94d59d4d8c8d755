/*
 * Advances a gauge in the background until finish is called, the gauge reaches its maximum, or the
 * thread is interrupted.
 */
package unnamed;

import javax.microedition.lcdui.Gauge;

public final class ProgressThread extends Thread {
	private Gauge gauge;
	private volatile boolean stopRequested;
	
	public ProgressThread(Gauge g) {
		gauge = g;
	}
	
	public final void finish() {
		stopRequested = true;
	}
	
	public final void run() {
		long sleep = 1000;
		int step = 3;
		int max = gauge.getMaxValue();
		
		while (!stopRequested) {
			try {
				Thread.sleep(sleep);

				int position;
				if ((position=gauge.getValue()) < max) {
					// Slow down once past 75
					if (position > 75) {
						step = 1;
						sleep += 500;
					}
					
					if (position+step <= max) {
						gauge.setValue(position+step);
					}
				}
				else {
					break;
				}
			}
			catch (InterruptedException ie) {
				return;
			}
		}		
	}
}
