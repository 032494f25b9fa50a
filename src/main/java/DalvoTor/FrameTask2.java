package DalvoTor;

import java.util.TimerTask;

/**
 * GameCanvas's timer task: each tick repaints the game screen.
 */
final class FrameTask2 extends TimerTask {

    private final GameCanvas gameCanvas;

    FrameTask2(GameCanvas gameCanvas) {
        this.gameCanvas = gameCanvas;
    }

    public void run() {
        gameCanvas.gameState.repaint();
    }
}
