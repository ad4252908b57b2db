import java.awt.Image;

import resources.DrawingBoard;
import resources.ImageLoader;
import resources.SoundPlayer;
import resources.Timer;

/**
 * Moves a sprite across a board over a background while a clip loops, then plays a one-shot clip.
 * The art beside this file is plain placeholders. The window stays until it is closed.
 */
public class Example {
	public static void main(String[] args) {
		DrawingBoard board = new DrawingBoard(400, 300);
		board.setBackgroundImage("background.png");
		Image sprite = new ImageLoader().load("sprite.png");
		SoundPlayer music = new SoundPlayer();
		music.load("loop.wav");
		music.playLoop();
		Timer timer = new Timer();
		for(int x=0; x<=360; x+=4){
			board.clear();
			board.getCanvas().drawImage(sprite, x, 130, null);
			board.repaint();
			timer.pause(30);
		}
		music.stop();
		SoundPlayer jingle = new SoundPlayer();
		jingle.load("once.wav");
		jingle.play();
	}
}
