package DalvoTor;

import java.util.TimerTask;

/**
 * The race's timer task: each tick scrolls the road.
 */
final class FrameTask extends TimerTask {

    private final RaceCanvas raceCanvas;

    FrameTask(RaceCanvas raceCanvas) {
        this.raceCanvas = raceCanvas;
    }

    public void run() {
        raceCanvas.scrollRoad();
    }
}
