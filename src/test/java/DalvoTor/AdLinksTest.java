/*
 * Opens the links screen through goBack, paints it off screen to check its colours, then presses
 * keys and checks which URL each selection reports to the host.
 */
package DalvoTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * Drives the links screen that goBack shows.
 */
public class AdLinksTest {

    @Test
    public void linksScreenShowsItsPartsAndOpensTheSelectedLink() throws Exception {
        GameMidlet midlet = Host.start();
        midlet.goBack();
        AdLinks links = (AdLinks) Host.waitFor(AdLinks.class);
        Image image = Image.createImage(links.getWidth(), links.getHeight());
        links.paint(image.getGraphics());
        Set colours = Host.colours(image);
        // Banner, close image and the white text.
        assertTrue(colours.contains(new Integer(0x008080)));
        assertTrue(colours.contains(new Integer(0xC0C0C0)));
        assertTrue(colours.contains(new Integer(0xFFFFFF)));

        // Host keeps one URL queue for all tests, so earlier reports are dropped before the key
        // sequence.
        Host.clearUrls();
        int[] keys = {-2, -2, -1, -1};
        // Each key is followed by -5, and the URL reported next must match the same index; nextUrl
        // returns null after five seconds without one.
        String[] urls = {AdLinks.bannerLink, AdLinks.rateUrl, AdLinks.bannerLink, Constants.privacyPolicyUrl};
        for (int i = 0; i < keys.length; i++) {
            links.keyPressed(keys[i]);
            links.keyPressed(-5);
            assertEquals(urls[i], Host.nextUrl());
        }

        links.keyPressed(-7);
        assertEquals(AdLinks.rateUrl, AdLinks.bannerLink);
    }
}
