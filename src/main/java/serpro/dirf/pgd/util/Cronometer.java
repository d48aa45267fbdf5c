package serpro.dirf.pgd.util;

public class Cronometer {

	private long startTime;
	private long stopTime;
	private long lapStartTime;
	private long lapStopTime;
	private boolean running=false;
	
	public Cronometer() {
	}
	
	/**
	* To start the stopwatch.
	*/
	public void start() {
		// All marks are set to the same instant, so elapsed and lap read 0 right after start.
		startTime=System.currentTimeMillis();
		stopTime=startTime;
		lapStartTime=startTime;
		lapStopTime=startTime;
		running=true;
	}
	
	/**
	* To stop the stopwatch.
	*/
	public void stop() {
		stopTime=System.currentTimeMillis();
		lapStopTime=stopTime;
		running=false;
	}
	
	/**
	* Returns only the last start-lap time (on the
	* difference between the last start and lap
	* command).
	* 
	* @return the last start-lap time
	*/
	public long getLap() {
		// The lap start moves to the lap end on every call. After stop, the first call returns the
		// time up to stop, and later calls return 0.
		if (running)
			lapStopTime=System.currentTimeMillis();
			long result=lapStopTime-lapStartTime;
			lapStartTime=lapStopTime;
			return result;
	}
	
	/**
	* Returns the current stopwatch time in ms.
	* 
	* @return the current stopwatch time in ms.
	*/
	public long getElapsed() {
		// After stop the elapsed time stays frozen at stop minus start.
		if (running) {
			stopTime=System.currentTimeMillis();
		}
		return stopTime-startTime;
	}
	
	/**
	* Is the stopwatch running?
	* 
	* @return true if the watch is running
	*/
	public boolean isRunning() {
		return running;
	}
} // End of class
