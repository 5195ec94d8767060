/*
 * Starts one MIDlet in MicroEmulator's headless launcher and runs every test against that shared
 * instance, so each test must put back the settings, record and screen it changes; the finally
 * blocks and the @After method do that. Screen changes and the camera worker run on other threads,
 * so tests poll with waitFor instead of checking at once. The camera.image property names the PNG
 * that the capture player returns as its snapshot.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the MIDlet once in MicroEmulator's headless launcher and drives it as the phone would.
 */
public class WebClientTest {

	private static WebClient midlet;

	@BeforeClass
	public static void start () throws Exception {
		org.microemu.app.Headless.main (new String[] { "--usesystemclassloader", "--quiet", "WebClient" });
		// Waits until the MIDlet has its instance and display set and start-up has made the main
		// canvas current.
		waitFor (() -> WebClient.instance != null && WebClient.instance.display != null
			&& WebClient.instance.display.getCurrent () == WebClient.mainCanvas);
		midlet = WebClient.instance;
	}

	@After
	public void home () throws Exception {
		// With no property set, createPlayer throws, so the next camera opened fails unless its
		// test sets the property again.
		System.clearProperty ("camera.image");
		WebClient.mainCanvas.p_3 ();
		waitFor (() -> midlet.display.getCurrent () == WebClient.mainCanvas);
	}

	/**
	 * Polls every 20 ms for up to 10 seconds. The condition is checked before the clock, so a
	 * condition that is already true passes even after the deadline.
	 */
	private static void waitFor (Callable<Boolean> condition) throws Exception {
		final long end = System.currentTimeMillis () + 10000;
		while (!condition.call ()) {
			assertTrue ("timed out", System.currentTimeMillis () < end);
			Thread.sleep (20);
		}
	}

	private static byte[] storedSettings () throws Exception {
		final RecordStore store = RecordStore.openRecordStore (al.k, false);
		try {
			// r.b adds a record only when the store has none, so the settings are always record 1
			// and the only record.
			assertEquals (1, store.getNumRecords ());
			return store.getRecord (1);
		} finally {
			store.closeRecordStore ();
		}
	}

	private static SplashCanvas openCamera () throws Exception {
		// Calls the handler directly, as if the user chose Upload Image. That fills a_35 and a_34,
		// but the display switches later, so the test waits.
		WebClient.mainCanvas.commandAction (WebClient.mainCanvas.uploadCommand, WebClient.mainCanvas);
		final SplashCanvas camera = (SplashCanvas) aj.a_34;
		waitFor (() -> midlet.display.getCurrent () == camera);
		return camera;
	}

	private static SplashCanvas readyCamera (File png) throws Exception {
		System.setProperty ("camera.image", png.getPath ());
		final SplashCanvas camera = openCamera ();
		// READY is set by worker b in mode 0 once the player has started.
		waitFor (() -> camera.state == SplashCanvas.READY);
		return camera;
	}

	@Test
	public void startUpShowsMainCanvasAndStoresSettings () throws Exception {
		assertSame (WebClient.mainCanvas, midlet.display.getCurrent ());
		assertEquals (0, midlet.startupScreen.b_3);
		assertTrue (midlet.startupDone);
		assertEquals (3, storedSettings ().length);
	}

	@Test
	public void resumeChoosesScreenByStartupStage () throws Exception {
		midlet.pauseApp ();
		midlet.startApp ();
		waitFor (() -> midlet.display.getCurrent () == WebClient.mainCanvas);

		// With stage 1 the resume is expected to show the start-up screen. The finally block puts
		// back 0 so later tests see a finished start-up.
		midlet.startupScreen.b_3 = 1;
		try {
			midlet.pauseApp ();
			midlet.startApp ();
			waitFor (() -> midlet.display.getCurrent () == midlet.startupScreen);
		} finally {
			midlet.startupScreen.b_3 = 0;
		}
	}

	@Test
	public void exitClosesCameraAndStoresSettings () throws Exception {
		final SplashCanvas camera = readyCamera (picture ());
		final byte font = r.settings[0];
		// Sets the font id to a value it doesn't hold, so the array comparison proves the record
		// was rewritten rather than left from before.
		r.settings[0] = (byte) (font == 2 ? 0 : 2);
		try {
			midlet.destroyApp (true);
			assertNull (camera.player);
			assertArrayEquals (r.settings, storedSettings ());
		} finally {
			r.settings[0] = font;
			r.b (true);
			camera.commandAction (camera.cancelCommand, camera);
			waitFor (() -> aj.a_34 == null);
		}
	}

	@Test
	public void photoLandsOnUploadForm () throws Exception {
		final File png = picture ();
		final SplashCanvas camera = readyCamera (png);
		// Key 5 is expected to start worker b in mode 1. That worker adds the image and the size
		// text to a_35.
		camera.keyPressed (Canvas.KEY_NUM5);
		waitFor (() -> midlet.display.getCurrent () == aj.a_35);
		final Form form = (Form) aj.a_35;
		assertEquals (2, form.size ());
		// 8 is the width of the PNG made by picture.
		assertEquals (8, ((ImageItem) form.get (0)).getImage ().getWidth ());
		assertEquals (WebClient.UI_TEXTS[106] + png.length (), ((StringItem) form.get (1)).getText ());
		assertNull (aj.a_34);
	}

	@Test
	public void cameraFailureThenCancelReturnsToMainCanvas () throws Exception {
		final SplashCanvas camera = openCamera ();
		// No camera.image is set here, so createPlayer throws and worker b's catch sets FAILED.
		waitFor (() -> camera.state == SplashCanvas.FAILED);
		camera.commandAction (camera.cancelCommand, camera);
		waitFor (() -> midlet.display.getCurrent () == WebClient.mainCanvas);
		assertNull (aj.a_34);
		assertNull (aj.a_35);
	}

	@Test
	public void lineBreakingKeepsTextWithinWidth () {
		final Font font = r.a_18 (1);
		final String text = "one two three four supercalifragilisticexpialidocious five";
		// The width fits "one two three" exactly, so the long word can't fit and must be cut.
		// Trace: the line grows to 13 characters, because the next space pushes it over the width.
		// The last space before that is at index 7, so the line ends at 8 with "one two ".
		final int width = font.stringWidth ("one two three");
		assertTrue (font.stringWidth ("supercalifragilisticexpialidocious") > width);
		final char[][] lines = r.a (text, width, font);
		final StringBuffer joined = new StringBuffer ();
		for (int i = 0; i < lines.length; i++) {
			assertTrue (lines[i].length > 0);
			assertTrue (font.charsWidth (lines[i], 0, lines[i].length) <= width);
			joined.append (lines[i]);
		}
		assertEquals (text, joined.toString ());
		assertEquals ("one two ", new String (lines[0]));
		// No single character is 1 pixel wide or less, so each line falls back to one character: 3
		// lines.
		assertEquals (3, r.a ("abc", 1, font).length);
	}

	@Test
	public void settingsReadBackFromStoredRecord () throws Exception {
		final byte[] saved = storedSettings ();
		final RecordStore store = RecordStore.openRecordStore (al.k, false);
		// Overwrites the record with font 2, full screen on and mouse mode on. r.g loads these
		// values and aj.g copies the font id.
		store.setRecord (1, new byte[] { 2, 1, 1 }, 0, 3);
		store.closeRecordStore ();
		try {
			r.g ();
			WebClient.mainCanvas.g ();
			assertEquals (2, WebClient.mainCanvas.d);
			assertTrue (r.a (aj.f_9));
			assertTrue (r.a ((byte) 2));
		} finally {
			System.arraycopy (saved, 0, r.settings, 0, 3);
			r.b (true);
			WebClient.mainCanvas.g ();
		}
	}

	@Test
	public void freeSpaceIsNegativeForRefusedStore () {
		// A null store name can't be opened, and a_17 turns any exception into -1.
		assertEquals (-1, WebClient.mainCanvas.a_17 (null, 0));
		assertTrue (WebClient.mainCanvas.a_17 (al.k, 0) >= 0);
	}

	private static File picture () throws Exception {
		final File png = File.createTempFile ("camera", ".png");
		png.deleteOnExit ();
		ImageIO.write (new BufferedImage (8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
		return png;
	}
}
