package DalvoTor;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host starts: it shows the game screen and, on goBack, the links screen.
 */
public final class GameMidlet extends MIDlet {

    private GameState gameState;

    protected void startApp() {
        GameState.midlet = this;
        if (gameState == null) {
            gameState = new GameState();
        }
        Display.getDisplay(this).setCurrent(gameState);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    final void goBack() {
        Display.getDisplay(this).setCurrent(new AdLinks(this));
    }
}
