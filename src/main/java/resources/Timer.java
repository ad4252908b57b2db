/*
 * Pauses the calling thread for the given milliseconds, ignoring any interruption.
 */
package resources;

public class Timer{
	public Timer(){
	}
	
	public void pause(int millisec){
		try{
			Thread.currentThread().sleep(millisec);
		}catch(InterruptedException e){}
	}
		
}
