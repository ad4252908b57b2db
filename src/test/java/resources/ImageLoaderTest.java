/*
 * Checks that load reads a classpath image at its pixel size, 4 by 3 for red.png, and gives null
 * for a file that is not an image.
 */
package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Image;

import org.junit.Test;

public class ImageLoaderTest {
	@Test
	public void loadsClasspathImage() {
		Image image = new ImageLoader().load("red.png");
		assertEquals(4, image.getWidth(null));
		assertEquals(3, image.getHeight(null));
	}

	@Test
	public void givesNullForNonImage() {
		assertNull(new ImageLoader().load("not-an-image.txt"));
	}
}
