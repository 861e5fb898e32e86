/*
 * Holds integer ids for the editor's image source, brush and sticker layers. The IntDef lets lint
 * flag values other than 1, 2 or 3 where ID is used, and source retention removes the annotation
 * from compiled code.
 */
package com.obrinex.catface.features.editupdate;

import androidx.annotation.IntDef;

import java.lang.annotation.RetentionPolicy;

public class Retention {
    @IntDef({
            ID.STICKER, ID.BRUSH_SRC, ID.IMG_SRC,
    })
    @java.lang.annotation.Retention(RetentionPolicy.SOURCE)
    public @interface ID {
        int IMG_SRC = 1;
        int BRUSH_SRC = 2;
        int STICKER = 3;
    }
}
