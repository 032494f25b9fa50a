package DalvoTor;

import java.util.TimerTask;

/**
 * GameCanvas's timer task: each tick repaints the game screen.
 */
final class RepaintTask extends TimerTask {

    private final GameCanvas gameCanvas;

    RepaintTask(GameCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
    }

    public void run() {
        gameCanvas.gameState.repaint();
    }
}
