/*
 * Stand-in for the camera, which MicroEmulator lacks: it comes before the emulator's Manager on the
 * class path. "capture://video" opens a stand-in camera when the system property camera.image
 * names a readable file; each snapshot is that file's bytes.
 */
package javax.microedition.media;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.microedition.media.control.VideoControl;

public final class Manager {

	public static Player createPlayer (String locator) throws IOException, MediaException {
		final String image = System.getProperty ("camera.image");
		if ("capture://video".equals (locator) && image != null && new File (image).canRead ()) {
			return new Camera (new File (image));
		}
		throw new MediaException ("No player for " + locator);
	}

	/**
	 * A Player that is also its own VideoControl.
	 */
	private static final class Camera implements Player, VideoControl {

		private final File			image;

		private int					state						= UNREALIZED;

		Camera (File image) {
			this.image = image;
		}

		public void realize () {
			if (state == UNREALIZED) {
				state = REALIZED;
			}
		}

		public void prefetch () {
			realize ();
			if (state == REALIZED) {
				state = PREFETCHED;
			}
		}

		public void start () {
			prefetch ();
			if (state == PREFETCHED) {
				state = STARTED;
			}
		}

		public void stop () {
			if (state == STARTED) {
				state = PREFETCHED;
			}
		}

		public void deallocate () {
			if (state == PREFETCHED) {
				state = REALIZED;
			}
		}

		public void close () {
			state = CLOSED;
		}

		public long setMediaTime (long now) {
			return 0;
		}

		public long getMediaTime () {
			return 0;
		}

		public int getState () {
			return state;
		}

		public long getDuration () {
			return TIME_UNKNOWN;
		}

		public String getContentType () {
			return "video/raw";
		}

		public void setLoopCount (int count) {}

		/**
		 * Listeners are dropped, so no player events are ever delivered, unlike a real Player.
		 */
		public void addPlayerListener (PlayerListener listener) {}

		public void removePlayerListener (PlayerListener listener) {}

		public Control[] getControls () {
			return new Control[] { this };
		}

		public Control getControl (String type) {
			return type.endsWith ("VideoControl") ? this : null;
		}

		public Object initDisplayMode (int mode, Object arg) {
			return null;
		}

		public void setVisible (boolean visible) {}

		/**
		 * imageType is ignored and the file's bytes are returned unchanged, whereas the Mobile
		 * Media API returns the image encoded in the requested format.
		 */
		public byte[] getSnapshot (String imageType) throws MediaException {
			try {
				return Files.readAllBytes (image.toPath ());
			} catch (IOException e) {
				throw new MediaException (e.getMessage ());
			}
		}
	}
}
