/*
 * Reads an image from the classpath by resource path, returning null when the resource is missing
 * or cannot be read.
 */
package resources;

import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;

public class ImageLoader {
	public ImageLoader(){
	}
	
	public Image load(String imagePath){
		Image loaded = null;
		try{
			ClassLoader cl = this.getClass().getClassLoader();
			loaded = ImageIO.read(cl.getResource(imagePath));
		}catch(IOException | IllegalArgumentException e){}
		return loaded;
	}
}
