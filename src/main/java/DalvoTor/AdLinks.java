package DalvoTor;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The links screen, which owns the MenuScreen.
 *
 * Stand-in: its statics are what an ad service would deliver, and that service is not rebuilt.
 * The banners are the placeholder banner image and the links point at this machine.
 */
public final class AdLinks extends Canvas {

    static Image bannerImage;
    static Image defaultBannerImage;
    static String adUrl = "http://localhost/ad";
    static String rateUrl = "http://localhost/rate";
    static String bannerLink = "http://localhost/banner";
    static String adLink = "http://localhost/ad";

    static {
        try {
            bannerImage = Image.createImage("/res/item/banner.png");
        } catch (IOException e) {
        }
        defaultBannerImage = bannerImage;
    }

    GameMidlet midlet;
    int yOffset = 0;
    private MenuScreen menu;

    AdLinks(GameMidlet midlet) {
        this.midlet = midlet;
        // MenuScreen takes the soft keys and lays itself out on the whole screen.
        setFullScreenMode(true);
        menu = new MenuScreen(this);
    }

    protected void paint(Graphics g) {
        g.setColor(0x202020);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(bannerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(bannerImage, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
        menu.drawMenu(g);
    }

    protected void keyPressed(int keyCode) {
        menu.handleKey(keyCode);
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        menu.handlePointer(x, y);
        repaint();
    }
}
