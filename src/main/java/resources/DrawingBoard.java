/*
 * Opens a window holding this panel and keeps an off-screen image the size of the drawing area;
 * callers draw onto that image through getCanvas, and paint copies it onto the panel. Each
 * constructor sets the size first and then runs prepare, so the frame, image and canvas all exist
 * once construction ends. clear and setBackgroundImage reset the image to plain white or to the
 * loaded background.
 */
package resources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class DrawingBoard extends JPanel{
	
	public static int TOP_INSET = 30;
	public static int LEFT_INSET = 8;
	private int width=1000;
	private int height=600;
	private Graphics2D g;
	private Image image;
	private Graphics2D canvas;
	private boolean useBKImage;
	private Image bg;
	private JFrame frame;
	
	public DrawingBoard() {
		prepare();
	}
	
	public DrawingBoard(int _width, int _height) {
		width=_width;
		height=_height;
		
		prepare();
	}
	
	public void prepare() {
		frame=new JFrame();
		
		frame.setSize(width,height);
		
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
		
		// Set Layout Manager
		Container contentPane = frame.getContentPane();
		contentPane.setLayout(new BorderLayout());
		// Set Background Color
		this.setBackground(Color.WHITE);
		
		// Add Panel
		contentPane.add(this, BorderLayout.CENTER);
		
		g=(Graphics2D) this.getGraphics();
		image=new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
		
		canvas = (Graphics2D) image.getGraphics();
		canvas.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		canvas.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		
		canvas.setColor(Color.WHITE);
		canvas.fillRect(0,0,width,height);

		// Enlarges the frame by the insets so the window border sits outside the width by height
		// drawing area; with the defaults the frame becomes 1008 by 630.
		frame.setSize(width+LEFT_INSET,height+TOP_INSET);
	}	
	
	public void setBackgroundImage(String bkPath) {
		try{
		ClassLoader cl = this.getClass().getClassLoader();
		bg = ImageIO.read(cl.getResource(bkPath));
		}catch(IOException | IllegalArgumentException e){}
		// A missing resource or an unreadable file leaves bg null, so clear falls back to the
		// white fill.
		useBKImage=bg!=null;		
		canvas.drawImage(bg,0,0,this);
	}
	
	public Graphics2D getCanvas() {
		return canvas;
	}

	public void clear() {
		if(useBKImage){
			canvas.drawImage(bg,0,0,this);
		}else{
			canvas.setColor(Color.WHITE);
			canvas.fillRect(0,0,width,height);
		}
	}

	/**
	 * Copies only the buffered image, so whatever was drawn on the canvas appears whenever the
	 * panel is painted.
	 */
	public void paint(Graphics g){
		g.drawImage(image,0,0,this);
	}

	public JFrame getJFrame(){
		return frame;
	}
}
