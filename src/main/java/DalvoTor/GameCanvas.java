/*
 * Draws and drives the bike game's control screen. The constructor loads and scales the sprite
 * sheets; resetGame then sets the gear, steering frame, layout coordinates and the menu limits
 * that the paint and input methods read. Key and touch handlers do three things: move the menu
 * position between ad slots and the game entry, shift the gear while moving the bike sideways, and
 * set the brake frame and hold counter. State is shared through static fields here and in
 * GameState and RaceCanvas. startTimer schedules a RepaintTask for this canvas every 60 ms.
 */
package DalvoTor;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class GameCanvas extends Canvas {

    private Image bikeImage;
    private Image steeringImage;
    private Image meterImage;
    private Image brakeImage;
    private Timer timer;
    static Sprite bikeSprite;
    static Sprite steeringSprite;
    private static Sprite meterSprite;
    static Sprite brakeSprite;
    static int bikeX;
    static int bikeY;
    private int frame;
    public static boolean leftHeld = false;
    public static boolean rightHeld = false;
    private int firstPosition;
    private int lastPosition;
    int neutralPosition = 1;
    int position = neutralPosition;
    private int brakeFrame;
    private int steeringX;
    private int steeringY;
    private int meterX;
    private int meterY;
    public static int holdCounter = 0;
    GameState gameState;
    private int gear;
    private int offset,  brakeY,  touchX;
    private boolean[] adSlotsEnabled = {true,true};


    public GameCanvas(GameState gameState) {

        this.gameState = gameState;

        try {
            // The sheet holds 7 frames side by side, so its width is 7 frame widths of 27.5% of
            // the screen width each. With screenWidth 240 a frame is 66 px wide and the sheet 462
            // px. The height is one eighth of the screen.
            bikeImage = ImageCropper.scaleImage(Image.createImage("/res/item/bike.png"), (int) (GameState.screenWidth*0.275)*7, (int) (GameState.screenHeight*0.125));
        } catch (IOException ex) {
            System.out.println("Hellloooo = " + ex);
        }
        try {
            // Seven steering frames, each 0.25 × 1.2 = 30% of the screen width wide and 18.75% of
            // the screen height tall.
            steeringImage = ImageCropper.scaleImage(Image.createImage("/res/item/steering.png"), (int) (GameState.screenWidth*0.25*1.2)*7, (int) (GameState.screenHeight*0.1875));
        } catch (Exception e) {
        }
        try {
            // Four brake frames, each one eighth of the screen width.
            brakeImage = ImageCropper.scaleImage(Image.createImage("/res/item/break.png"), (int) (GameState.screenWidth*0.125)*4, (int) (GameState.screenHeight*0.125));
        } catch (Exception e) {
        }
        try {
           meterImage = ImageCropper.scaleImage(Image.createImage("/res/item/meter.png"), (int) (GameState.screenWidth*0.16666666666666663), (int) (GameState.screenHeight*0.125));
        } catch (Exception e) {
        }

        // Dividing the scaled sheet width by the frame count gives the frame width, so each frame
        // index picks one slice. The steering sheet is cut the same way.
        bikeSprite = new Sprite(bikeImage, bikeImage.getWidth() / 7, bikeImage.getHeight());
        steeringSprite = new Sprite(steeringImage, steeringImage.getWidth() / 7, steeringImage.getHeight());
        // paintBrake selects frame brakeFrame, which is only ever set to 0 or 1, out of these four
        // frames.
        brakeSprite = new Sprite(brakeImage, brakeImage.getWidth() / 4, brakeImage.getHeight());
        // The meter has a single frame covering the whole image.
        meterSprite = new Sprite(meterImage);

    }

    /**
     * Both held flags are cleared before updateFrame runs, so none of its conditions match and
     * frame keeps the centre value 3. The remaining lines lay out the controls along the bottom
     * edge and set the menu limits.
     */
    final void resetGame() {

        leftHeld = false;
        rightHeld = false;
        frame = 3;
        brakeFrame = 0;
        gear = 1;
        updateFrame();
        neutralPosition = 1;
        position = neutralPosition;
        // The meter's left edge is one brake width plus one meter width from the screen edge.
        meterX = 0
                + brakeSprite.getWidth()
                + meterSprite.getWidth();
        meterY = GameState.screenHeight
                - meterSprite.getHeight();
        // The steering wheel sits one wheel width in from the right edge. pointerDragged tests
        // this same horizontal strip.
        steeringX = GameState.screenWidth
                - (2 * steeringSprite.getWidth());
        steeringY = GameState.screenHeight
                - steeringSprite.getHeight();
        offset = 0;
        brakeY = GameState.screenHeight
                - brakeSprite.getHeight();
        bikeX = (GameState.screenWidth / 4)
                + 5;
        bikeY = (GameState.screenHeight
                - 50 + GameState.edgeOffset)
                - steeringSprite.getHeight()
                - (bikeSprite.getHeight() / 2);

        // With both slots enabled the menu runs from 0 to neutralPosition + 1 = 2. A disabled slot
        // narrows the range on that side.
        if (adSlotsEnabled[0]) {
            firstPosition = 0;
        } else {
            firstPosition = 1;
        }

        if (adSlotsEnabled[1]) {
            lastPosition = neutralPosition + 1;
        } else {
            lastPosition = neutralPosition;
        }

    }

    /**
     * Draws only the bike, always with frame 3. The steering, brake and meter are drawn by their
     * own methods.
     */
    protected final void paint(Graphics g) {

        bikeSprite.setFrame(3);
        bikeSprite.setPosition(bikeX, bikeY);
        bikeSprite.paint(g);

    }

    protected final void paintBike(Graphics g) {

        steeringSprite.setFrame(frame);
        steeringSprite.setPosition(steeringX, steeringY);
        steeringSprite.paint(g);


        // At the end frames 0 and 6, every repaint shifts once more and marks the direction as
        // held. A wheel turned fully therefore keeps shifting and moving the bike on each paint.
        if (frame == 0) {
            shiftDown();
            leftHeld = true;
        }

        if (frame == 6) {
            shiftUp();
            rightHeld = true;
        }

    }

    protected final void paintBrake(Graphics g) {

        brakeSprite.setFrame(brakeFrame);
        brakeSprite.setPosition(0, brakeY);
        brakeSprite.paint(g);

    }

    protected final void paintMeter(Graphics g) {
        meterSprite.setPosition(meterX, meterY);
        meterSprite.paint(g);
    }

    final void startTimer() {
        // The null check keeps repeated calls from starting a second timer. The first repaint
        // comes after 60 ms and then every 60 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new RepaintTask(this), 60L, 60L);
        }
    }

    /**
     * gear drops while it is at least 0, so it can reach -1. When left is held, the bike moves 5
     * px left, but not once bikeX is at or below minus one eighth of the sprite width.
     */
    private void shiftDown() {
        if (GameState.gameRunning) {
            if (gear >= 0) {
                gear--;
            }

            if (leftHeld && bikeX > (-(bikeSprite.getWidth() / 8))) {
                bikeX -= 5;
            }
            updateFrame();
        }
    }

    /**
     * Maps gear and held direction to a steering frame. Gears without an entry (3, -1, 7) and
     * released keys leave frame as it was. With both keys held at gear 1, the left check comes
     * last and gives 1; at gears 2, 4, 5 and 6, right wins.
     */
    private void updateFrame() {
        if (gear == 0 && leftHeld) {
            frame = 0;
        }

        if (gear == 1 && rightHeld) {
            frame = 4;
        }

        if (gear == 1 && leftHeld) {
            frame = 1;
        }

        if (gear == 2 && leftHeld) {
            frame = 2;
        }


        if (gear == 2 && rightHeld) {
            frame = 4;
        }

        if (gear == 4 && leftHeld) {
            frame = 2;
        }

        if (gear == 4 && rightHeld) {
            frame = 4;
        }

        if (gear == 5 && leftHeld) {
            frame = 2;
        }

        if (gear == 5 && rightHeld) {
            frame = 6;
        }

        if (gear == 6 && leftHeld) {
            frame = 2;
        }

        if (gear == 6 && rightHeld) {
            frame = 6;
        }
    }

    /**
     * gear rises while it is at most 6, so it can reach 7. When right is held, the bike moves 5 px
     * right while bikeX is below half the screen width plus the sprite width.
     */
    private void shiftUp() {
        if (GameState.gameRunning) {

            if (gear <= 6) {
                gear++;
            }

            if (rightHeld && bikeX < (GameState.screenWidth / 2) + bikeSprite.getWidth()) {
                bikeX += 5;
            }
            updateFrame();
        }
    }
/**
 * Position 0 and position neutralPosition + 1 are the two ad slots; both open the same ad URL
 * through platformRequest, and any exception is ignored. The neutral position starts the race by
 * setting the GameState flags and showing the race sprites.
 */
private void activate() {
        if (position == 0) {
            try {
                GameState.midlet.platformRequest(AdLinks.adUrl);
                return;
            } catch (Exception e) {
                return;
            }
         }
        if (position == (neutralPosition + 1) ) {
        try {
                GameState.midlet.platformRequest(AdLinks.adUrl);
                return;
            } catch (Exception e) {
                return;
            }
        }
       else if (position == neutralPosition) {
            position = neutralPosition;
            GameState.gameRunning = true;
            GameState.onStartScreen = false;
            GameState.gameSelected = true;
            GameState.adSelected = false;
            GameState.gameSelected = true;
            RaceCanvas.biker1Sprite.setVisible(true);
            RaceCanvas.biker2Sprite.setVisible(true);
            RaceCanvas.biker3Sprite.setVisible(true);
            RaceCanvas.biker4Sprite.setVisible(true);
            RaceCanvas.biker5Sprite.setVisible(true);
            bikeSprite.setVisible(true);
            RaceCanvas.biker5Sprite.setVisible(true);
            RaceCanvas.blastSprite.setVisible(true);

        }

    }
    public final void keyPressed(int keyCode) {
        // No key has any effect while keysEnabled is false. Each listed number is matched as an
        // alternative code for the key above it.
        if (GameState.keysEnabled) {
            switch (keyCode) {


                case -5:
                    activate();
                    return;
                case Canvas.KEY_NUM4:
                case 102:
                    if (GameState.gameRunning) {
                        leftHeld = true;
                        shiftDown();
                        // Overrides whatever frame updateFrame chose, so a left press always shows
                        // frame 1.
                        frame = 1;
                    } else {
                        // Outside a race this key does the same as KEY_NUM8.
                        holdCounter = 30;
                        brakeFrame = 1;
                    }
                    return;
                case Canvas.KEY_NUM6:
                case 104:
                    if (GameState.gameRunning) {
                        rightHeld = true;
                        // Set before shiftUp, so updateFrame may still replace 5 with 4 or 6,
                        // depending on the gear.
                        frame = 5;
                        shiftUp();
                    }
                    return;
                case -1:
                    // Moving below firstPosition wraps to lastPosition: with limits 0 and 2,
                    // position 0 becomes 2 and counts as an ad slot.
                    position--;
                    if (position != neutralPosition) {
                        GameState.adSelected = true;
                        GameState.gameSelected = false;
                    }
                    if (position == neutralPosition) {
                        GameState.adSelected = false;
                        GameState.gameSelected = true;
                    }
                    if (position < firstPosition) {
                        GameState.adSelected = true;
                        GameState.gameSelected = false;
                        position = lastPosition;
                    }
                    return;
                case -2:

                    // Moving past lastPosition wraps to firstPosition. With limits 0 and 2,
                    // position 2 becomes 3, then 0, which counts as an ad slot.
                    position++;
                     if (position != neutralPosition) {
                        GameState.adSelected = true;
                        GameState.gameSelected = false;
                    }
                    if (position == neutralPosition) {
                        GameState.adSelected = false;
                        GameState.gameSelected = true;
                    }
                    if (position > lastPosition) {
                        GameState.adSelected = true;
                        GameState.gameSelected = false;
                        position = firstPosition;
                    }
                    return;

                case Canvas.KEY_NUM8:
                case 98:
                    // Held for 30 while braking; the matching release sets it back to 0.
                    holdCounter = 30;
                    brakeFrame = 1;
                    break;
                case -7:
                    GameState.midlet.goBack();
                    break;
            }
        }
    }

    /**
     * Frames 0 to 3 step up by one and frames 4 to 6 step down by one; frame 3 goes to 4.
     */
    private void steerLeftFrame() {


        if (frame >= 0 && frame <= 3) {
            frame++;
            System.out.println("steeringframeleft:" + frame);
        } else if (frame <= 6 && frame >= 3) {
            frame--;
        }
    }

    /**
     * Frames 0 to 3 step up by one and frames 4 to 6 step down; values outside 0 to 6 stay
     * unchanged.
     */
    private void steerRightFrame() {

        if (frame >= 0 && frame <= 3) {
            frame+=1;
             System.out.println("steeringframeright:" + frame);
        } else if (frame <= 6 && frame > 3) {
            frame-=1;
        }
    }

    protected final void releaseKey(int keyCode) {
        // Outside a race, the releases for keys 4 and 6 both fall through to the key 8 release and
        // clear the brake.
        switch (keyCode) {
            case Canvas.KEY_NUM4:
            case 102:
                if (GameState.gameRunning) {
                    leftHeld = false;
                    steerLeftFrame();

                    frame = 3;
                    return;
                }
                // Outside a race this falls through to the KEY_NUM8 release.
            case Canvas.KEY_NUM6:
            case 104:

                if (GameState.gameRunning) {
                    rightHeld = false;
                    steerRightFrame();
                    frame = 3;
                    return;
                }
            // A release of key 6 outside a race reaches this point too.
            case Canvas.KEY_NUM8:
            case 98:
                holdCounter = 0;
                brakeFrame = 0;
                return;
        }
    }

    final void handleTouch(int x, int y) {
        // A touch in the top banner opens the ad, except over the close button width at the right
        // and at x = 0. The two branches below do the same in the bottom strip when the bottom ad
        // or bottom banner is shown.
        if (y < (AdLinks.bannerImage.getHeight()) && x > 0 && x < (GameState.screenWidth
                - ImageCropper.closeImage.getWidth())) {
            System.out.println("Top ADS");
            GameState.adSelected = true;
            position = 0;
             System.out.println("ddds:" + GameState.gameRunning);
            try {
                GameState.midlet.platformRequest(AdLinks.adUrl);
            } catch (Exception e) {
            }
        } else if (y >= (GameState.screenHeight
                - AdLinks.bannerImage.getHeight()) && GameState.bottomAdVisible) {
            System.out.println("Top ADS");
            GameState.adSelected = true;
            position = 0;
             System.out.println("ddds:" + GameState.gameRunning);
            try {
                GameState.midlet.platformRequest(AdLinks.adUrl);
            } catch (Exception e) {
            }
        } else if (y >= (GameState.screenHeight
                - AdLinks.bannerImage.getHeight()) && GameState.bottomBannerVisible) {
            System.out.println("Top ADS");
            GameState.adSelected = true;
            position = 0;
             System.out.println("ddds:" + GameState.gameRunning);
            try {
                GameState.midlet.platformRequest(AdLinks.adUrl);
            } catch (Exception e) {
            }

        }

        // Any touch below the banner height sets the race running while the bottom ad is hidden;
        // the next check does the same for the bottom banner.
        if (y > (AdLinks.bannerImage.getHeight()) && !GameState.bottomAdVisible) {
            GameState.gameRunning = true;
            GameState.adSelected = false;
            position = neutralPosition;

        }
         if (y > (AdLinks.bannerImage.getHeight()) && !GameState.bottomBannerVisible) {
            GameState.gameRunning = true;
            GameState.adSelected = false;
            position = neutralPosition;

        } else if (x > (GameState.screenWidth
                - ImageCropper.closeImage.getWidth())
                && (y < 0
                + ImageCropper.closeImage.getHeight())) {
            AdLinks.bannerImage = AdLinks.defaultBannerImage;
                GameState.midlet.goBack();
        }


        // A touch on the brake acts as the 8 key. The fields are set here directly, so they take
        // effect even while keyPressed ignores keys.
        if (x > 0 && x < (0 + brakeSprite.getWidth())
                && y < GameState.screenHeight
                && y > (GameState.screenHeight
                - brakeSprite.getHeight())) {
            brakeFrame = 1;
            holdCounter = 30;
            // The fields are already set, so this call has no further effect while keys are
            // disabled.
            keyPressed(Canvas.KEY_NUM8);
        }


        // On the start screen, with no bottom ad or banner shown, a tap in the band between 50 −
        // edgeOffset and screenHeight − 50 + edgeOffset starts the race.
        if (x > 0
                && y
                > 0
                + (50
                - GameState.edgeOffset)
                && y
                < (GameState.screenHeight
                - 50
                + GameState.edgeOffset)
                && GameState.onStartScreen
                && !GameState.bottomAdVisible
                && !GameState.bottomBannerVisible) {
            position = neutralPosition;
            GameState.gameRunning = true;
            GameState.onStartScreen = false;

            if (!GameState.bottomAdVisible) {
                GameState.gameSelected = true;
            }
            GameState.adSelected = false;
        }

        if (GameState.gameSelected
                && GameState.gameRunning
                && !leftHeld
                && !rightHeld) {
            // Records the reference point that pointerDragged measures steering movement from.
            this.touchX = x;
        }
    }

    protected final void pointerReleased(int x, int y) {
        // Releasing over the brake clears it. Any other release during a race resets the drag
        // reference and recentres the wheel.
        if (x > 0 && x < (0
                + brakeSprite.getWidth())
                && y < GameState.screenHeight && y > (GameState.screenHeight
                - brakeSprite.getHeight())) {
            brakeFrame = 0;
            keyReleased(Canvas.KEY_NUM8);
            holdCounter = 0;
        } else if (GameState.gameSelected
                && GameState.gameRunning
                && !leftHeld
                && !rightHeld) {
           this.touchX = x;
           frame = 3;
        }
    }

    protected final void pointerDragged(int x, int y) {
        // Drags count only inside the steering wheel's rectangle during a race. Each shift needs 5
        // px of movement from touchX, and touchX moves to the new x after every shift. From touchX
        // 100, a drag to 94 shifts down once and sets touchX to 94; a drag to 91 then does
        // nothing.
        if (x < (GameState.screenWidth
                - steeringSprite.getWidth())
                && x > (GameState.screenWidth
                - (2 * steeringSprite.getWidth()))
                && y < GameState.screenHeight && y > (GameState.screenHeight
                - steeringSprite.getHeight()) && GameState.gameSelected
                && GameState.gameRunning) {
            if (this.touchX - x >= 5) {
                leftHeld = true;
                shiftDown();
                this.touchX = x;
            }
            if (this.touchX - x <= (-5)) {
                rightHeld = true;
                shiftUp();
                this.touchX = x;
            }
        }
    }
}
