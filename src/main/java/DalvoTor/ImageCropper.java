package DalvoTor;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Scales and crops images, and holds the close button's image.
 */
public final class ImageCropper {

    static Image closeImage;

    static {
        try {
            closeImage = Image.createImage("/res/item/close.png");
        } catch (IOException e) {
        }
    }

    private ImageCropper() {
    }

    /**
     * Returns src scaled to width x height by nearest pixel, keeping its transparency.
     */
    static Image scaleImage(Image src, int width, int height) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int[] srcPixels = new int[srcWidth * srcHeight];
        src.getRGB(srcPixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = srcPixels[(y * srcHeight / height) * srcWidth + x * srcWidth / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }

    /**
     * Returns the top-left width x height of src.
     */
    static Image crop(Image src, int width, int height) {
        return Image.createImage(src, 0, 0, width, height, Sprite.TRANS_NONE);
    }
}
