package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

/**
 * The app's config, stored as JSON under "vests" and as the newspaper of the remote node. The
 * dayashankarNN strings are AdRule strings.
 */
public class AppConfig {

    /**
     * Field names are the JSON keys under "vests" and the remote node's keys, so renaming a field
     * drops its value from stored and synced configs.
     */
    public long cove;
    public long latter;
    public long titanic;
    public long underwood;
    public long borne;
    public String evening;
    public String corrective;
    public String sankalpa;
    public String auto;
    public String dayashankar11;
    public String dayashankar12;
    public String dayashankar21;
    public String dayashankar22;
    public String dayashankar31;
    public String dayashankar32;
    public String dayashankar41;
    public String dayashankar42;
}
