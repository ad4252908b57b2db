/*
 * Checks the frame size a default board gets, that drawing on the canvas shows when the board
 * paints, and that clear brings back white or the set background image. Each test stores its own
 * board in the field so the after-hook can dispose that board's frame.
 */
package resources;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class DrawingBoardTest {
	private DrawingBoard board;

	@After
	public void close() {
		board.getJFrame().dispose();
	}

	/**
	 * Paints the board into a fresh 200 by 100 image and masks off the top byte, so pixels compare
	 * with plain RGB values such as 0x0000ff.
	 */
	private int shownAt(int x, int y) {
		BufferedImage shot = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		board.paint(shot.getGraphics());
		return shot.getRGB(x, y) & 0xffffff;
	}

	@Test
	public void frameIsDrawingSizeGrownByInsets() {
		board = new DrawingBoard();
		assertEquals(1008, board.getJFrame().getWidth());
		assertEquals(630, board.getJFrame().getHeight());
	}

	@Test
	public void canvasDrawingShowsInPanel() {
		board = new DrawingBoard(200, 100);
		board.getCanvas().setColor(Color.BLUE);
		board.getCanvas().fillRect(10, 10, 20, 20);
		board.repaint();
		assertEquals(0x0000ff, shownAt(15, 15));
		assertEquals(0xffffff, shownAt(50, 50));
	}

	@Test
	public void clearRestoresWhiteOrBackground() {
		board = new DrawingBoard(200, 100);
		board.getCanvas().setColor(Color.BLUE);
		board.getCanvas().fillRect(0, 0, 200, 100);
		board.clear();
		assertEquals(0xffffff, shownAt(1, 1));
		board.setBackgroundImage("red.png");
		board.getCanvas().fillRect(0, 0, 200, 100);
		board.clear();
		assertEquals(0xff0000, shownAt(1, 1));
	}
}
