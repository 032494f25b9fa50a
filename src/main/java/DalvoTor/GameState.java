package DalvoTor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game screen that the MIDlet shows. It holds the state that GameCanvas and RaceCanvas share,
 * paints both of them with the banners, and hands keys and touches on to GameCanvas.
 */
public final class GameState extends Canvas {

    static GameMidlet midlet;
    static int screenWidth;
    static int screenHeight;
    // The base size that RaceCanvas scales its riders and blast from.
    static int baseWidth = 240;
    static int baseHeight = 320;
    static int edgeOffset = 0;
    static boolean keysEnabled = true;
    static boolean onStartScreen = true;
    static boolean gameRunning;
    static boolean gameSelected;
    static boolean adSelected;
    static boolean bottomAdVisible;
    static boolean bottomBannerVisible;
    static boolean crashed;
    static boolean levelDone;
    static boolean finished;
    static boolean showResult;
    static boolean running;

    final GameCanvas gameCanvas;
    final RaceCanvas raceCanvas;

    GameState() {
        // The game draws its own banners and takes the soft keys, so it uses the whole screen.
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        gameCanvas = new GameCanvas(this);
        raceCanvas = new RaceCanvas(this);
        gameCanvas.resetGame();
        raceCanvas.reset();
        gameCanvas.startTimer();
        raceCanvas.startTimer();
    }

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (gameRunning) {
            raceCanvas.drawFrame(g);
        }
        raceCanvas.paint(g);
        gameCanvas.paint(g);
        gameCanvas.paintBike(g);
        gameCanvas.paintBrake(g);
        gameCanvas.paintMeter(g);
        g.drawImage(AdLinks.bannerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(ImageCropper.closeImage, screenWidth, 0, Graphics.TOP | Graphics.RIGHT);
        if (bottomAdVisible || bottomBannerVisible) {
            g.drawImage(AdLinks.bannerImage, 0, screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
    }

    protected void keyPressed(int keyCode) {
        gameCanvas.keyPressed(keyCode);
        repaint();
    }

    protected void keyReleased(int keyCode) {
        gameCanvas.releaseKey(keyCode);
        repaint();
    }

    protected void pointerPressed(int x, int y) {
        gameCanvas.handleTouch(x, y);
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        gameCanvas.pointerReleased(x, y);
        repaint();
    }

    protected void pointerDragged(int x, int y) {
        gameCanvas.pointerDragged(x, y);
        repaint();
    }
}
