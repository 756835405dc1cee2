package com.galvolor.image.code2d;

import com.galvolor.size.YxrRectangle;

/**
 * Base for 2D code readers: locate the code in an image, then decode its value.
 */
public abstract class AYxrImageCode2D {

    /** calculate 2D code rectangle */
    public YxrRectangle calculateCodeRect(byte[] imageData, int imgWidth, int imgHeight) {

        // Default finds nothing; subclasses that can locate codes must override.
        return null;
    }

    /** analyse 2D code data value */
    public abstract String analyseCode2DValue(byte[] imageData, YxrRectangle code2DRect);

}
