package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

/**
 * Pairs a caravan with a long value.
 */
public class sonic {

    public caravan newspaper;
    public long role;
}
