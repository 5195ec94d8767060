import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The start-up screen. It shows the stage b_3 while the MIDlet starts.
 */
final class am extends Canvas {

	/**
	 * Full screen mode, applied by d.
	 */
	boolean							b							= false;

	/**
	 * The stage: 1 while starting, 0 once the main canvas has taken over.
	 */
	int								b_3							= 0;

	am (WebClient midlet) {}

	void d (int stage) {
		b_3 = stage;
		// Full screen mode is applied again at each stage change.
		setFullScreenMode (b);
		repaint ();
	}

	protected void paint (Graphics g) {
		final int lineHeight = g.getFont ().getHeight ();
		g.setColor (0xFFFFFF);
		g.fillRect (0, 0, getWidth (), getHeight ());
		g.setColor (0x000000);
		g.drawString (WebClient.STARTUP_TEXTS[0] + WebClient.STARTUP_TEXTS[1], 2, 2,
			Graphics.TOP | Graphics.LEFT);
		if (b_3 != 0) {
			// Stage 1 draws entry 2 under the title; stage 0 draws only the title line.
			g.drawString (WebClient.STARTUP_TEXTS[1 + b_3], 2, 2 + lineHeight,
				Graphics.TOP | Graphics.LEFT);
		}
	}
}
