// Stand-in for uCrop's aspect ratio option (the served uCrop 2.2.0 is built on android.support, whose screens
// cannot open next to androidx here): a title and the ratio x:y, 0:0 keeping the picture's own ratio.
package com.yalantis.ucrop.model;

public class AspectRatio {
    public final String title;
    public final float x;
    public final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }
}
