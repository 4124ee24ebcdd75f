package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

/**
 * The remote node: the config as newspaper and its version as role. The field names are the
 * node's keys.
 */
public class ConfigNode {

    public AppConfig newspaper;
    /**
     * Compared with the local version kept in "xnxx" to decide which config a launch applies.
     */
    public long role;
}
