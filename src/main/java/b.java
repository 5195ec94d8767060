import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VideoControl;

/**
 * Camera worker for SplashCanvas. Mode 0 opens the camera, mode 1 takes the photo; each ends by
 * setting the state that the polling loop acts on.
 */
final class b extends Thread {

	private final int				mode;

	private final SplashCanvas		s;

	b (int mode, SplashCanvas s) {
		this.mode = mode;
		this.s = s;
	}

	public void run () {
		try {
			if (mode == 0) {
				s.player = Manager.createPlayer ("capture://video");
				s.player.realize ();
				s.videoControl = (VideoControl) s.player.getControl ("VideoControl");
				s.videoControl.initDisplayMode (VideoControl.USE_DIRECT_VIDEO, s);
				s.videoControl.setVisible (true);
				s.player.start ();
				// Set last, so the poll sees READY only once the player has started.
				s.state = SplashCanvas.READY;
			} else {
				final byte[] photo = s.videoControl.getSnapshot (null);
				// Set by aj.commandAction before the camera opens; were it null, the append would
				// throw and the state become FAILED.
				final Form form = (Form) aj.a_35;
				form.append (Image.createImage (photo, 0, photo.length));
				form.append (WebClient.UI_TEXTS[106] + photo.length);
				s.state = SplashCanvas.CLOSE_GUI;
			}
		} catch (SecurityException e) {
			// the camera was refused: show the tips
			s.state = SplashCanvas.PAINT_INFO;
		} catch (Throwable e) {
			s.state = SplashCanvas.FAILED;
		}
	}
}
