package DalvoTor;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the MIDlet once in MicroEmulator, with no display, and collects the URLs that the
 * MIDlet hands to platformRequest.
 */
public final class Host {

    private static final String URL_REPORT = "the following URL: ";
    private static final Vector urls = new Vector();
    private static GameMidlet midlet;
    static Displayable shownAtStart;

    public static synchronized GameMidlet start() throws Exception {
        if (midlet == null) {
            Message.addListener(new MessageListener() {
                public void showMessage(int level, String title, String text, Throwable t) {
                    int at = text.indexOf(URL_REPORT);
                    if (at >= 0) {
                        synchronized (urls) {
                            urls.addElement(text.substring(at + URL_REPORT.length()));
                            urls.notifyAll();
                        }
                    }
                }
            });
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "DalvoTor.GameMidlet"});
            midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
            shownAtStart = waitFor(Displayable.class);
        }
        return midlet;
    }

    /** Returns the screen that the host shows once it is of the given type, or null after five seconds. */
    static Displayable waitFor(Class type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Displayable current = Display.getDisplay(midlet).getCurrent();
            if (type.isInstance(current)) {
                return current;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** Returns the colours that an image holds. */
    static Set colours(Image image) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        Set colours = new HashSet();
        for (int i = 0; i < pixels.length; i++) {
            colours.add(new Integer(pixels[i] & 0xFFFFFF));
        }
        return colours;
    }

    /** Forgets the URLs reported so far. */
    public static void clearUrls() {
        synchronized (urls) {
            urls.removeAllElements();
        }
    }

    /** Returns the next URL that the host reports, or null when none comes within five seconds. */
    public static String nextUrl() throws InterruptedException {
        synchronized (urls) {
            if (urls.isEmpty()) {
                urls.wait(5000);
            }
            if (urls.isEmpty()) {
                return null;
            }
            String url = (String) urls.firstElement();
            urls.removeElementAt(0);
            return url;
        }
    }
}
