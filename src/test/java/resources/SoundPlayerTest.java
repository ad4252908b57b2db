/*
 * Tests SoundPlayer by listening. Each test loads a clip through loaded, plays it, turns recorded
 * audio into a string of windows, and may then check that no source lines stay open and no player
 * threads linger. The before-hook starts a fresh recorder per test and the after-hook closes it.
 */
package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.TargetDataLine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Records the default source, the sound device's monitor, in 100 ms windows: '#' for a loud one.
 * Lines here start a second or two late, so the recorder is read once before anything plays.
 * tone.wav lasts 1 s and is silent but for a 0.2 s tone from 0.6 s on.
 */
public class SoundPlayerTest {
	private TargetDataLine recorder;

	@Before
	public void startRecording() throws Exception {
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		recorder = AudioSystem.getTargetDataLine(format);
		recorder.open(format);
		recorder.start();
		record(1);
	}

	@After
	public void stopRecording() {
		recorder.close();
	}

	/**
	 * Each 1600-byte window holds 800 little-endian 16-bit samples, 100 ms at 8000 Hz. Reads loop
	 * because read may return fewer bytes. A window counts as loud when its mean square exceeds
	 * 1000 squared.
	 */
	private String record(int windows) {
		StringBuilder heard = new StringBuilder();
		byte[] window = new byte[1600];
		for(int w=0; w<windows; w++){
			for(int n=0; n<window.length; n+=recorder.read(window, n, window.length-n));
			long sum = 0;
			for(int i=0; i<window.length; i+=2){
				long sample = (short)((window[i]&0xff)|(window[i+1]<<8));
				sum += sample*sample;
			}
			heard.append(sum/800 > 1000*1000 ? '#' : '.');
		}
		return heard.toString();
	}

	private int openLines() {
		int lines = 0;
		// Sums the source lines open on every mixer, so zero means each player closed its line.
		for(Mixer.Info info : AudioSystem.getMixerInfo()) lines += AudioSystem.getMixer(info).getSourceLines().length;
		return lines;
	}

	/**
	 * True while any thread's stack still holds a frame in SoundPlayer code.
	 */
	private boolean playerThreadsLeft() {
		return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.anyMatch(frame -> frame.getClassName().equals(SoundPlayer.class.getName()));
	}

	private SoundPlayer loaded(String path) {
		SoundPlayer player = new SoundPlayer();
		player.load(path);
		return player;
	}

	@Test
	public void playOnceIsHeardAndEachPlayClosesItsLine() {
		SoundPlayer player = loaded("tone.wav");
		player.play();
		player.play();
		assertTrue(record(40).contains("#"));
		assertEquals(0, openLines());
	}

	@Test
	public void missingClipPlaysNothing() {
		loaded("missing.wav").play();
		loaded("missing.wav").playLoop();
		assertFalse(record(10).contains("#"));
		assertFalse(playerThreadsLeft());
	}

	@Test
	public void loopRepeatsClipUntilStopped() {
		SoundPlayer player = loaded("tone.wav");
		player.stop();
		player.playLoop();
		String heard = record(80);
		player.stop();
		record(10);
		// Keeps 50 windows, 5 s, from the first loud one. A 1 s clip gives one burst per repeat,
		// so 4 to 6 bursts leaves room for timing.
		heard = heard.substring(heard.indexOf('#')).substring(0, 50);
		int bursts = heard.split("#+", -1).length-1;
		assertTrue(heard, bursts >= 4 && bursts <= 6);
		assertEquals("..........", record(10));
		assertEquals(0, openLines());
	}
}
