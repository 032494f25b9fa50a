/*
 * Animates a rival rider down the screen past the player's bike, detects hits, counts a level
 * timer down and moves a road scroll offset, using static state shared with GameState and
 * GameCanvas. The constructor cuts five rider strips and a blast strip into five-frame sprites.
 * startTimer schedules a FrameTask, and each drawFrame call advances the current phase by one
 * step. When timeLeft reaches zero the level rises and startRace reloads the timer, until passing
 * level 4 sets GameState.finished.
 */
package DalvoTor;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class RaceCanvas extends Canvas {

	private int canvasWidth, canvasHeight;
	private Timer timer;
	/**
	 * distance rises by scrollStep on each scrollRoad wrap; timeLeft counts frames down to the
	 * next level change.
	 */
	private int distance, timeLeft;
	private int[][] particles;
	/**
	 * These are static, so every instance shares them; reset and startRace set them.
	 */
	private static int sceneHeight, startOffset, scrollY;
	private int minScreenSide, scrollStep;
	int spawnY;
	private static int scrollDelta;

	private Image biker1Image;
	private Image biker4Image;
	private Image biker2Image;
	private Image biker3Image;
	private Image biker5Image;
	private Image blastImage;
	/**
	 * The sprites are public and static, so one set is shared, and constructing another RaceCanvas
	 * replaces them.
	 */
	public static Sprite biker1Sprite;
	public static Sprite biker4Sprite;
	public static Sprite biker2Sprite;
	public static Sprite biker3Sprite;
	public static Sprite biker5Sprite;
	public static Sprite blastSprite;
	/**
	 * startRace sets this and reset clears it; paint draws the blast only while it is true.
	 */
	public boolean active;
	private int level;
	/**
	 * This is the position of the rider moved in the current phase. carY runs from 0 down past
	 * canvasHeight and then wraps.
	 */
	private int carX;
	private int carY;
	/**
	 * Holds 0 or 1, taken from biker2Sprite's x; in phases 0 to 2 it decides which way carX
	 * drifts.
	 */
	private int turnDirection;
	/**
	 * Selects which branch of drawFrame runs, from 0 to 4.
	 */
	private int phase;

	public RaceCanvas(GameState gameState) {

		try {
			canvasWidth = getWidth();
			canvasHeight = getHeight();
			timeLeft = 1000;
			minScreenSide = 0;
			spawnY = 0;

			// Starting one pixel inside the left lane bound lets the steering test carX >
			// canvasWidth / 8 pass on the first frame.
			carX = canvasWidth / 8 + 1;
			carY = 0;
			turnDirection = 0;

			Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_SMALL);
			phase = 0;

			// This is 3 percent of the height, truncated: a 320-pixel screen gives 9.
			scrollDelta = (int) (canvasHeight * 0.03);

			level = 1;
			if (canvasWidth < canvasHeight)
				minScreenSide = canvasWidth;
			else
				minScreenSide = canvasHeight;
			scrollStep = 1;

			// Sizes scale from the base dimensions: a base height of 320 gives bikeHeight 35 and
			// blastHeight 50.
			int blastWidth = (int) (GameState.baseWidth * 0.20833333333333337);
			int blastHeight = (int) (GameState.baseHeight * 0.15625);
			int bikeWidth = (int) (GameState.baseWidth * 0.14583333333);
			int bikeHeight = (int) (GameState.baseHeight * 0.109375);

			// Each strip is cropped to five frames side by side, and each Sprite uses a fifth of
			// the strip's width as its frame width. Sprite requires the image to divide evenly
			// into frames.
			blastImage = ImageCropper.crop(Image.createImage("/res/item/"
					+ "blast" + ".png"), blastWidth * 5, blastHeight);
			biker1Image = ImageCropper.crop(Image.createImage("/res/item/"
					+ "biker1" + ".png"), bikeWidth * 5, bikeHeight);
			biker4Image = ImageCropper.crop(Image.createImage("/res/item/"
					+ "biker4" + ".png"), bikeWidth * 5, bikeHeight);
			biker2Image = ImageCropper.crop(Image.createImage("/res/item/"
					+ "biker2" + ".png"), bikeWidth * 5, bikeHeight);
			biker3Image = ImageCropper.crop(Image.createImage("/res/item/"
					+ "biker3" + ".png"), bikeWidth * 5, bikeHeight);
			biker5Image = ImageCropper.crop(Image.createImage("/res/item/"
					+ "biker5" + ".png"), bikeWidth * 5, bikeHeight);

			biker1Sprite = new Sprite(biker1Image,
					biker1Image.getWidth() / 5, bikeHeight);
			biker4Sprite = new Sprite(biker4Image,
					biker4Image.getWidth() / 5, bikeHeight);
			biker2Sprite = new Sprite(biker2Image,
					biker2Image.getWidth() / 5, bikeHeight);
			biker3Sprite = new Sprite(biker3Image,
					biker3Image.getWidth() / 5, bikeHeight);
			biker5Sprite = new Sprite(biker5Image,
					biker5Image.getWidth() / 5, bikeHeight);
			blastSprite = new Sprite(blastImage, blastImage.getWidth() / 5,
					blastHeight);
		} catch (Exception e) {
		}
		// These are assigned after the try, so they are set even if image loading threw.
		particles = new int[150][3];
		level = 1;
	}

	/**
	 * Returns to a pre-race state. With level 0, the first timer expiry in drawFrame raises it to
	 * 1, and startRace then gives 1000 frames. phase and timeLeft are left as they are.
	 */
	public final void reset() {
		spawnY = canvasHeight / 4;
		sceneHeight = biker1Image.getWidth();
		// sceneHeight ends as the rider strip's height: the extra travel scrollRoad needs before
		// it counts distance.
		sceneHeight = biker1Image.getHeight();

		startOffset = (int) (GameState.baseWidth * 0.06) - 2 - 20;

		scrollY = canvasHeight;
		distance = 0;

		level = 0;
		active = false;
		carX = canvasWidth / 8 + 1;
		carY = 0;
		turnDirection = 0;
	}

	private void startRace() {
		// The timer scales with level: level 2 gives 2000 frames and level 4 gives 4000.
		timeLeft = level * 1000;
		spawnY = canvasHeight / 4;
		sceneHeight = biker1Image.getWidth();
		sceneHeight = biker1Image.getHeight();
		startOffset = (int) (GameState.baseWidth * 0.06) - 20;
		scrollY = canvasHeight;
		distance = 0;
		active = true;
		// Shows the player's bike and every rider and blast sprite again, undoing any hiding by
		// drawFrame.
		GameCanvas.bikeSprite.setVisible(true);
		biker1Sprite.setVisible(true);
		biker2Sprite.setVisible(true);
		biker3Sprite.setVisible(true);
		biker4Sprite.setVisible(true);
		biker5Sprite.setVisible(true);
		blastSprite.setVisible(true);
	}

	/**
	 * Phases 0 and 2 move biker2Sprite, phase 1 moves biker4Sprite, phase 3 biker3Sprite and phase
	 * 4 biker1Sprite; after phase 4 the cycle returns to 0.
	 */
	final void drawFrame(Graphics g) {

		// each phase drives a different rider down the road
		if (phase == 0) {

			// The frame follows which fifth of the height carY is in, read before this step's
			// move. On a 320-pixel screen each fifth is 64, so carY 130 gives frame 2 and anything
			// past 256 gives frame 4.
			int frame = 0;
			if (carY <= canvasHeight / 5) {
				frame = 0;
			} else if (carY > canvasHeight / 5
					&& carY <= 2 * (canvasHeight / 5)) {
				frame = 1;
			} else if (carY > 2 * (canvasHeight / 5)
					&& carY <= 3 * (canvasHeight / 5)) {
				frame = 2;
			} else if (carY > 3 * (canvasHeight / 5)
					&& carY <= 4 * (canvasHeight / 5)) {
				frame = 3;
			} else if (carY > 4 * (canvasHeight / 5)) {
				frame = 4;
			}

			// Past the bottom, the rider restarts at the top and the next phase runs on the
			// following call. While crashed, carY drops by 5 instead, which moves the rider back
			// up.
			if (carY > canvasHeight) {
				carY = 0;
				carX = canvasWidth / 2;
				phase = 1;
			} else if (GameState.crashed) {
				carY = carY - 5;
			} else {
				carY = carY + 5;
			}

			// Drift only happens strictly inside canvasWidth / 8 and canvasWidth - canvasWidth /
			// 8, and it stops once carX reaches a bound. With width 240, carX rising by 2 from 120
			// stops at 210.
			if (turnDirection == 0 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				carX = carX + 2;
			}
			if (turnDirection == 1 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				carX = carX - 2;
			}
			// The direction flips on biker2Sprite's last x, whichever rider this phase moves.
			if (biker2Sprite.getX() < 0) {

				turnDirection = 0;
			} else if (biker2Sprite.getX() > canvasWidth) {

				turnDirection = 1;
			}

			biker2Sprite.setFrame(frame);
			biker2Sprite.setPosition(carX, carY);
			biker2Sprite.paint(g);

			// Visibility is set after paint, so it only affects the next frame, since Sprite.paint
			// draws nothing for a hidden sprite. The cut-off is canvasHeight / 3 - canvasWidth /
			// 24, which is 96 on a 240 by 320 screen.
			if (biker2Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker2Sprite.setVisible(false);

			} else {
				biker2Sprite.setVisible(true);

			}
			if (biker4Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker4Sprite.setVisible(false);

			} else {
				biker4Sprite.setVisible(true);

			}
			if (biker1Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker1Sprite.setVisible(false);

			} else {
				biker1Sprite.setVisible(true);

			}
			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			// The cut-off is the same, but exactly at it biker5Sprite is hidden while the other
			// riders are shown.
			if (biker5Sprite.getY() > canvasHeight / 3 - (canvasWidth / 24)) {
				biker5Sprite.setVisible(true);

			} else {
				biker5Sprite.setVisible(false);

			}
			// Hits are tested on the frame rectangles: the host's pixel-level test reads frames past
			// the end of a one-row strip and throws. The art is opaque, so both tests agree.
			// A hit only counts as a crash when the player's vertical midpoint is
			// above carY or below carY plus half the rider height. A hit within the rider's top
			// half does not crash.
			if (biker2Sprite.collidesWith(GameCanvas.bikeSprite, false)) {

				// Example: a bike top of 100 and height 40 give a midpoint of 120. A rider at carY
				// 110 with height 35 spans 110 to 127, so there is no crash, while carY 125 leaves
				// 120 above the rider and crashes. This class only ever sets crashed to true.
				if (GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 < carY
						|| GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 > carY
								+ biker2Sprite.getHeight() / 2) {

					GameState.crashed = true;

				}
			}
		} else if (phase == 1) {

			int frame = 0;
			if (carY <= canvasHeight / 5) {
				frame = 0;
			} else if (carY > canvasHeight / 5
					&& carY <= 2 * (canvasHeight / 5)) {
				frame = 1;
			} else if (carY > 2 * (canvasHeight / 5)
					&& carY <= 3 * (canvasHeight / 5)) {
				frame = 2;
			} else if (carY > 3 * (canvasHeight / 5)
					&& carY <= 4 * (canvasHeight / 5)) {
				frame = 3;
			} else if (carY > 4 * (canvasHeight / 5)) {
				frame = 4;
			}
			if (carY > canvasHeight) {
				carY = 0;
				// The next rider starts one pixel inside the right lane bound, so its drift test
				// passes at once.
				carX = canvasWidth - (canvasWidth / 8) - 1;
				phase = 2;
			} else if (GameState.crashed) {
				carY = carY - 5;
			} else {
				carY = carY + 5;
			}

			// Drift runs opposite to phase 0: turnDirection 0 lowers carX by 2.
			if (turnDirection == 0 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				carX = carX - 2;
			}
			if (turnDirection == 1 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				carX = carX + 2;
			}
			if (biker2Sprite.getX() < 0) {

				turnDirection = 0;
			} else if (biker2Sprite.getX() > canvasWidth) {

				turnDirection = 1;
			}

			biker4Sprite.setFrame(frame);
			biker4Sprite.setPosition(carX, carY);
			biker4Sprite.paint(g);

			if (biker4Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker4Sprite.setVisible(false);

			} else {
				biker4Sprite.setVisible(true);

			}
			if (biker4Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker4Sprite.setVisible(false);

			} else {
				biker4Sprite.setVisible(true);

			}
			if (biker1Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker1Sprite.setVisible(false);

			} else {
				biker1Sprite.setVisible(true);

			}
			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			if (biker5Sprite.getY() > canvasHeight / 3 - (canvasWidth / 24)) {
				biker5Sprite.setVisible(true);

			} else {
				biker5Sprite.setVisible(false);

			}
			if (biker4Sprite.collidesWith(GameCanvas.bikeSprite, false)) {

				if (GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 < carY
						|| GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 > carY
								+ biker4Sprite.getHeight() / 2) {

					GameState.crashed = true;

				}

			}
			// timeLeft falls by one per frame only in phases 1 to 4 and only while not crashed;
			// phase 0 leaves it unchanged.
			if (GameState.crashed == false) {
				timeLeft--;
			}
		} else if (phase == 2) {
			int frame = 0;
			if (carY <= canvasHeight / 5) {
				frame = 0;
			} else if (carY > canvasHeight / 5
					&& carY <= 2 * (canvasHeight / 5)) {
				frame = 1;
			} else if (carY > 2 * (canvasHeight / 5)
					&& carY <= 3 * (canvasHeight / 5)) {
				frame = 2;
			} else if (carY > 3 * (canvasHeight / 5)
					&& carY <= 4 * (canvasHeight / 5)) {
				frame = 3;
			} else if (carY > 4 * (canvasHeight / 5)) {
				frame = 4;
			}

			if (carY > canvasHeight) {
				carY = 0;
				carX = canvasWidth / 2;
				phase = 3;
			} else if (GameState.crashed) {
				carY = carY - 5;
			} else {
				carY = carY + 5;
			}

			if (turnDirection == 0 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				// Phase 2 drifts twice as fast, 4 pixels per frame.
				carX = carX - 4;
			}
			if (turnDirection == 1 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				carX = carX + 4;
			}
			if (biker2Sprite.getX() < 0) {

				turnDirection = 0;
			} else if (biker2Sprite.getX() > canvasWidth) {

				turnDirection = 1;
			}

			biker2Sprite.setFrame(frame);
			biker2Sprite.setPosition(carX, carY);
			biker2Sprite.paint(g);

			if (biker2Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker2Sprite.setVisible(false);

			} else {
				biker2Sprite.setVisible(true);

			}
			if (biker2Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker2Sprite.setVisible(false);

			} else {
				biker2Sprite.setVisible(true);

			}
			if (biker1Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker1Sprite.setVisible(false);

			} else {
				biker1Sprite.setVisible(true);

			}
			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			if (biker5Sprite.getY() > canvasHeight / 3 - (canvasWidth / 24)) {
				biker5Sprite.setVisible(true);

			} else {
				biker5Sprite.setVisible(false);

			}
			if (biker2Sprite.collidesWith(GameCanvas.bikeSprite, false)) {

				if (GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 < carY
						|| GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 > carY
								+ biker2Sprite.getHeight() / 2) {

					GameState.crashed = true;

				}

			}
			if (GameState.crashed == false) {
				timeLeft--;
			}
		} else if (phase == 3) {

			int frame = 0;
			if (carY <= canvasHeight / 5) {
				frame = 0;
			} else if (carY > canvasHeight / 5
					&& carY <= 2 * (canvasHeight / 5)) {
				frame = 1;
			} else if (carY > 2 * (canvasHeight / 5)
					&& carY <= 3 * (canvasHeight / 5)) {
				frame = 2;
			} else if (carY > 3 * (canvasHeight / 5)
					&& carY <= 4 * (canvasHeight / 5)) {
				frame = 3;
			} else if (carY > 4 * (canvasHeight / 5)) {
				frame = 4;
			}

			if (carY > canvasHeight) {
				carY = 0;
				carX = canvasWidth / 2;
				phase = 4;
			} else if (GameState.crashed) {
				carY = carY - 5;
			} else {
				carY = carY + 5;
			}

			if (turnDirection == 0 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				// Phases 3 and 4 leave carX at canvasWidth / 2, so their rider runs straight down
				// the middle.
				carX = carX;
			}
			if (turnDirection == 1 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				carX = carX;
			}
			if (biker2Sprite.getX() < 0) {

				turnDirection = 0;
			} else if (biker2Sprite.getX() > canvasWidth) {

				turnDirection = 1;
			}

			biker3Sprite.setFrame(frame);
			biker3Sprite.setPosition(carX, carY);
			biker3Sprite.paint(g);

			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			if (biker1Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker1Sprite.setVisible(false);

			} else {
				biker1Sprite.setVisible(true);

			}
			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			if (biker5Sprite.getY() > canvasHeight / 3 - (canvasWidth / 24)) {
				biker5Sprite.setVisible(true);

			} else {
				biker5Sprite.setVisible(false);

			}
			if (biker3Sprite.collidesWith(GameCanvas.bikeSprite, false)) {

				if (GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 < carY
						|| GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 > carY
								+ biker3Sprite.getHeight() / 2) {

					GameState.crashed = true;

				}

			}
			if (GameState.crashed == false) {
				timeLeft--;
			}
		} else if (phase == 4) {

			int frame = 0;
			if (carY <= canvasHeight / 5) {
				frame = 0;
			} else if (carY > canvasHeight / 5
					&& carY <= 2 * (canvasHeight / 5)) {
				frame = 1;
			} else if (carY > 2 * (canvasHeight / 5)
					&& carY <= 3 * (canvasHeight / 5)) {
				frame = 2;
			} else if (carY > 3 * (canvasHeight / 5)
					&& carY <= 4 * (canvasHeight / 5)) {
				frame = 3;
			} else if (carY > 4 * (canvasHeight / 5)) {
				frame = 4;
			}

			if (carY > canvasHeight) {
				carY = 0;
				carX = canvasWidth / 2;
				phase = 0;
			} else if (GameState.crashed) {
				carY = carY - 5;
			} else {
				carY = carY + 5;
			}

			if (turnDirection == 0 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				carX = carX;
			}
			if (turnDirection == 1 && carX > (canvasWidth / 8)
					&& carX < canvasWidth - (canvasWidth / 8)) {
				carX = carX;
			}
			if (biker2Sprite.getX() < 0) {

				turnDirection = 0;
			} else if (biker2Sprite.getX() > canvasWidth) {

				turnDirection = 1;
			}

			biker1Sprite.setFrame(frame);
			biker1Sprite.setPosition(carX, carY);
			biker1Sprite.paint(g);

			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			if (biker1Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker1Sprite.setVisible(false);

			} else {
				biker1Sprite.setVisible(true);

			}
			if (biker3Sprite.getY() < canvasHeight / 3 - (canvasWidth / 24)) {
				biker3Sprite.setVisible(false);

			} else {
				biker3Sprite.setVisible(true);

			}
			if (biker5Sprite.getY() > canvasHeight / 3 - (canvasWidth / 24)) {
				biker5Sprite.setVisible(true);

			} else {
				biker5Sprite.setVisible(false);

			}
			if (biker1Sprite.collidesWith(GameCanvas.bikeSprite, false)) {

				if (GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 < carY
						|| GameCanvas.bikeY + GameCanvas.bikeSprite.getHeight() / 2 > carY
								+ biker1Sprite.getHeight() / 2) {

					GameState.crashed = true;

				}
			}
			if (GameState.crashed == false) {
				timeLeft--;
			}
		}

		// The test is exact: once level 4 has passed no timer is reloaded, further decrements take
		// timeLeft below zero, and this block does not run again.
		if (timeLeft == 0) {

			GameState.levelDone = true;

			level++;

			// Passing level 4 ends the game and clears levelDone.
			if (level > 4) {

				GameState.finished = true;
				GameState.showResult = false;
				GameState.running = false;
				GameState.levelDone = false;
			}
			// Levels 1 to 4 each restart the race with level * 1000 frames.
			if (GameState.levelDone && level == 1) {
				startRace();
			}
			if (GameState.levelDone && level == 2) {
				startRace();
			}
			if (GameState.levelDone && level == 3) {
				startRace();
			}
			if (GameState.levelDone && level == 4) {
				startRace();
			}

		}
	}

	/**
	 * Moves scrollY by scrollDelta, backwards while crashed. Each time scrollY reaches
	 * canvasHeight + sceneHeight, distance rises by scrollStep and scrollY snaps back, dropping
	 * any overshoot. With height 320, delta 9 and sceneHeight 35, four calls bring 320 to 356,
	 * distance rises by 1 and scrollY returns to 320.
	 */
	public final void scrollRoad() {

		if (GameState.crashed == false) {
			scrollY += scrollDelta;
		} else if (GameState.crashed == true) {
			scrollY -= scrollDelta;
		}

		if (scrollY >= canvasHeight + sceneHeight) {
			distance += scrollStep;
			scrollY = canvasHeight;
		}
	}

	/**
	 * Only the first call creates the timer and later calls do nothing. java.util.Timer runs the
	 * task on its own thread, first after 100 ms and then 75 ms after each run.
	 */
	public final void startTimer() {

		if (timer == null) {
			timer = new Timer();
			timer.schedule(new FrameTask(this), 100L, 75L);
		}
	}

	/**
	 * Draws only the blast sprite at the player's bike position, and only while active; riders are
	 * painted by drawFrame onto the Graphics it receives.
	 */
	protected final void paint(Graphics g) {

		if (active) {

			blastSprite.setPosition(GameCanvas.bikeX, GameCanvas.bikeY);
			blastSprite.paint(g);

		}
	}

}
