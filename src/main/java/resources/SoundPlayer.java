/*
 * Loads a whole audio resource into memory, then plays it on a new thread, either once or looping,
 * through a source line opened with the stored format. Stopping works by recording the last
 * started thread in a volatile field that each playback loop checks before reading its next chunk.
 * load must run before play or playLoop, since run needs the format and bytes.
 */
package resources;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public class SoundPlayer implements Runnable{

	private AudioFormat af;
	private byte[] soundBytes;
	private Thread thread;
	/**
	 * Only the thread last started by play or playLoop can be stopped, because stop records just
	 * that one.
	 */
	private volatile Thread stoppedThread;
	private boolean shouldLoop;
	
	public void load(String fileName){
		ClassLoader cl = this.getClass().getClassLoader();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try{	
			// get audio stream
			
			AudioInputStream ais = AudioSystem.getAudioInputStream(cl.getResource(fileName));
			af = ais.getFormat();
			byte[] temp = new byte[10000];
			while(true){
				int count = ais.read(temp);
				if(count<0) break;
				baos.write(temp,0,count);				
			}
			
			ais.close();			
			baos.flush();
			baos.close();

		}catch(Exception e){}
		
		// On any failure soundBytes holds whatever bytes were read before it, possibly none.
		soundBytes = baos.toByteArray();
	}

	public void run(){
		SourceDataLine sourceDataLine;
		try{
			DataLine.Info info = new DataLine.Info(SourceDataLine.class, af);
			sourceDataLine = (SourceDataLine) AudioSystem.getLine(info);
			sourceDataLine.open(af);
			sourceDataLine.start();
		}catch(Exception e){
			return;
		}
		
		if(shouldLoop)			
			playSoundByLooping(sourceDataLine);
		else
			playOnce(sourceDataLine);
		sourceDataLine.close();

	}

	private void playSoundByLooping(SourceDataLine sourceDataLine){
		byte[] temp = new byte[6400];
		ByteArrayInputStream bais = new ByteArrayInputStream(soundBytes);
		
		while(stoppedThread!=Thread.currentThread()){
			try{
				int read = bais.read(temp);
				if(read<=0){
					// Reset rewinds to the first byte because no mark was set, so playback starts
					// the sound over.
					bais.reset();
					read = bais.read(temp);
				}
				while(true){
					// Waits in 100 ms steps until the line has room for more than a whole
					// 6400-byte chunk, so the write does not block.
					if(sourceDataLine.available()>temp.length){
						sourceDataLine.write(temp,0,read);
						break;	
					}else{
						Thread.currentThread().sleep(100);
					}
		
				} 

			}catch(Exception e){}
		}
	
	}
		
	private void playOnce(SourceDataLine sourceDataLine){
		byte[] temp = new byte[256];
		
		ByteArrayInputStream bais = new ByteArrayInputStream(soundBytes);
		
		while(stoppedThread!=Thread.currentThread()){
			try{
				int read = bais.read(temp);				
				if(read<=0){
					// Drain lets the queued audio finish playing before run closes the line.
					sourceDataLine.drain();
					break;
				}
				sourceDataLine.write(temp,0,read);							
			}catch(Exception e){}
		}
	}

	public void play(){
		shouldLoop=false;
		thread = new Thread(this);
		thread.start();
	}

	public void playLoop(){
		shouldLoop=true;
		thread = new Thread(this);
		thread.start();
	}

	public void stop(){
		stoppedThread=thread;
	}

}
