/*
 * Drives the one GameState that the shared host started, calling its key and pointer methods
 * directly and checking the static flags, sprite frames, painted colours and reported URLs.
 * Because the midlet starts only once and GameState's fields are static, the @Before method resets
 * them and puts the game back on screen before each test. paint() checks a still picture, frame()
 * runs one paint on the host's thread, and setRace writes private RaceCanvas counters.
 */
package DalvoTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Set;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives the game screen that the host shows by its own key and pointer methods.
 */
public class GameStateTest {

    private GameState game;

    @Before
    public void showANewGame() throws Exception {
        GameMidlet midlet = Host.start();
        game = (GameState) Host.shownAtStart;
        // A previous test may have left the links screen current, so the game is shown again
        // before any input.
        Display.getDisplay(midlet).setCurrent(game);
        assertNotNull(Host.waitFor(GameState.class));
        // These statics outlive each test, so they are cleared by hand before resetGame and reset
        // rebuild the canvases.
        GameState.gameRunning = false;
        GameState.onStartScreen = true;
        GameState.gameSelected = false;
        GameState.adSelected = false;
        GameState.crashed = false;
        game.gameCanvas.resetGame();
        game.raceCanvas.reset();
        Host.clearUrls();
    }

    /**
     * Paints on the test thread into a mutable image the size of the screen, for colour or frame
     * checks.
     */
    private Image paint() {
        Image image = Image.createImage(game.getWidth(), game.getHeight());
        game.paint(image.getGraphics());
        return image;
    }

    /** Runs one frame of the race on the host's own painting thread. */
    private void frame() {
        // serviceRepaints waits until the queued paint has run; while gameRunning is set, that
        // paint calls raceCanvas.drawFrame, so each call advances the race by one frame.
        game.repaint();
        game.serviceRepaints();
    }

    @Test
    public void startShowsBannerCloseBikeSteeringMeterAndBrake() {
        assertTrue(Host.shownAtStart instanceof GameState);
        Set colours = Host.colours(paint());
        // The placeholder colours of banner, close, bike, steering, break (meter sprite) and meter (brake sprite).
        int[] parts = {0x008080, 0xC0C0C0, 0x0000FF, 0x808080, 0xFF8000, 0x800080};
        // The hex text is the failure message, so a missing part is named by its colour.
        for (int i = 0; i < parts.length; i++) {
            assertTrue(Integer.toHexString(parts[i]), colours.contains(new Integer(parts[i])));
        }
    }

    @Test
    public void upAndDownWrapAndFireOpensTheAdOrStartsTheRace() throws Exception {
        // Traced from position 0: -2 gives 2 with adSelected, -2 again wraps to 0, -1 gives 2, -5
        // there reports adUrl without racing, -1 gives 1 with gameSelected, and -5 starts the
        // race.
        game.keyPressed(-2);
        assertEquals(2, game.gameCanvas.position);
        assertTrue(GameState.adSelected);
        game.keyPressed(-2);
        assertEquals(0, game.gameCanvas.position);
        game.keyPressed(-1);
        assertEquals(2, game.gameCanvas.position);
        game.keyPressed(-5);
        assertEquals(AdLinks.adUrl, Host.nextUrl());
        assertFalse(GameState.gameRunning);
        game.keyPressed(-1);
        assertEquals(1, game.gameCanvas.position);
        assertTrue(GameState.gameSelected);
        game.keyPressed(-5);
        assertTrue(GameState.gameRunning);
        assertFalse(GameState.onStartScreen);
    }

    @Test
    public void tapOnTheBannerOpensTheAdAndTapInTheMiddleStartsTheRace() throws Exception {
        // The point (2, 2) lies inside the top banner, which paint draws at the top-left corner.
        game.pointerPressed(2, 2);
        assertEquals(AdLinks.adUrl, Host.nextUrl());
        assertFalse(GameState.gameRunning);
        game.pointerPressed(GameState.screenWidth / 2, GameState.screenHeight / 2);
        assertTrue(GameState.gameRunning);
        assertFalse(GameState.onStartScreen);
        assertTrue(GameState.gameSelected);
    }

    @Test
    public void keysAndDragsSteerTheBikeWhileRacing() {
        game.keyPressed(-5);
        int x = GameCanvas.bikeX;
        // Each steering key moves bikeX by 5, so left then right returns it to x.
        game.keyPressed(Canvas.KEY_NUM4);
        assertEquals(x - 5, GameCanvas.bikeX);
        game.keyReleased(Canvas.KEY_NUM4);
        game.keyPressed(Canvas.KEY_NUM6);
        assertEquals(x, GameCanvas.bikeX);
        game.keyReleased(Canvas.KEY_NUM6);
        paint();
        assertEquals(3, GameCanvas.steeringSprite.getFrame());

        // A drag of 6 px to the left inside the steering band is one step.
        int bandX = GameState.screenWidth - GameCanvas.steeringSprite.getWidth() * 3 / 2;
        int bandY = GameState.screenHeight - 2;
        game.pointerPressed(bandX, bandY);
        game.pointerDragged(bandX - 6, bandY);
        // The bike is at x after the right key, so one step left brings it back to x - 5.
        assertEquals(x - 5, GameCanvas.bikeX);
    }

    @Test
    public void brakeKeyAndBrakeTouchHoldUntilReleased() {
        game.keyPressed(Canvas.KEY_NUM8);
        assertEquals(30, GameCanvas.holdCounter);
        paint();
        assertEquals(1, GameCanvas.brakeSprite.getFrame());
        game.keyReleased(Canvas.KEY_NUM8);
        assertEquals(0, GameCanvas.holdCounter);
        paint();
        assertEquals(0, GameCanvas.brakeSprite.getFrame());

        // The bottom-left corner acts like the brake key, holding 30 until the pointer is
        // released.
        game.pointerPressed(1, GameState.screenHeight - 1);
        assertEquals(30, GameCanvas.holdCounter);
        game.pointerReleased(1, GameState.screenHeight - 1);
        assertEquals(0, GameCanvas.holdCounter);
    }

    @Test
    public void framesFinishALevelAndShowTheBlastAtTheBike() {
        game.keyPressed(-5);
        // No rider can hit a hidden bike, so the level clock runs to its end.
        GameCanvas.bikeSprite.setVisible(false);
        // The bound of 5000 frames keeps a level that never ends from hanging the test.
        for (int i = 0; i < 5000 && !game.raceCanvas.active; i++) {
            frame();
        }
        assertTrue(game.raceCanvas.active);
        assertTrue(GameCanvas.bikeSprite.isVisible());
        paint();
        assertEquals(GameCanvas.bikeX, RaceCanvas.blastSprite.getX());
        assertEquals(GameCanvas.bikeY, RaceCanvas.blastSprite.getY());
    }

    /**
     * Reflection sets private int fields; a renamed field throws NoSuchFieldException and fails
     * the test.
     */
    private void setRace(String name, int value) throws Exception {
        Field field = RaceCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(game.raceCanvas, value);
    }

    @Test
    public void theFourthLevelIsRacedAndPassingItFinishesTheGame() throws Exception {
        // The private counters are set directly instead of playing through the earlier levels.
        GameState.finished = false;
        setRace("level", 3);
        setRace("phase", 1);
        setRace("timeLeft", 1);
        // drawFrame is called on the test thread with an off-screen Graphics, so gameRunning need
        // not be set.
        Graphics g = Image.createImage(game.getWidth(), game.getHeight()).getGraphics();
        // startRace shows the bike again, so it is hidden each frame and no rider can hit it.
        for (int i = 0; i < 10000 && !GameState.finished; i++) {
            GameCanvas.bikeSprite.setVisible(false);
            game.raceCanvas.drawFrame(g);
        }
        assertTrue(GameState.finished);
    }

    @Test
    public void aRiderHittingTheBikeCrashesWhileTheTimerRepaints() throws Exception {
        game.keyPressed(-5);
        // The race is driven only by the timers that GameState's constructor started; the loop
        // polls for up to five seconds.
        for (int i = 0; i < 500 && !GameState.crashed; i++) {
            Thread.sleep(10);
        }
        assertTrue(GameState.crashed);
    }

    @Test
    public void rightSoftKeyAndCloseButtonGoBackToTheLinks() throws Exception {
        game.keyPressed(-7);
        assertNotNull(Host.waitFor(AdLinks.class));
        Display.getDisplay(GameState.midlet).setCurrent(game);
        assertNotNull(Host.waitFor(GameState.class));
        // The close image is drawn at the top-right corner, so this tap lands on it.
        game.pointerPressed(GameState.screenWidth - 1, 1);
        assertNotNull(Host.waitFor(AdLinks.class));
    }
}
