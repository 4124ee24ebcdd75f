/*
 * Parses a comma-separated rule into start count, interval, maximum, delay seconds, repeat count,
 * weight, ad type and placement, removing every space inside each field. Fewer than eight fields,
 * non-numeric first three fields, or a blank fourth or fifth field yield an all-zero rule with
 * empty strings.
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

public class AdRule {

    long startCount;
    long everyN;
    long maxCount;
    long delaySeconds;
    long repeatCount;
    long weight;
    String adType;
    String placement;

    /**
     * Example: "2, 3, 5, 10, 0, 1, Unity, home" gives 2, 3, 5, 10, repeat 0 raised to 1, weight 1,
     * "unity" and "home". Fields past the eighth are ignored.
     */
    public AdRule(String rField) {
        String[] values = rField.split(",");
        if(values.length>7) {
            // Fields four and five are only checked for being non-blank and field six not at all,
            // so non-numeric text there makes Long.parseLong throw out of the constructor.
            if (isNumeric(values[0].replace(" ","")) &&
                    isNumeric(values[1].replace(" ","")) &&
                    isNumeric(values[2].replace(" ","")) &&
                    !(values[3].replace(" ","").equals("")) &&
                    !(values[4].replace(" ","").equals(""))) {
                startCount = Long.parseLong(values[0].replace(" ",""));
                everyN = Long.parseLong(values[1].replace(" ",""));
                maxCount = Long.parseLong(values[2].replace(" ",""));
                delaySeconds = Long.parseLong(values[3].replace(" ",""));
                repeatCount = Long.parseLong(values[4].replace(" ",""));
                if (repeatCount < 1) {
                    repeatCount = 1;
                }
                weight = Long.parseLong(values[5].replace(" ",""));
                adType = values[6].replace(" ","").toLowerCase();
                placement = values[7].replace(" ","");
            } else {
                startCount = 0;
                everyN = 0;
                maxCount = 0;
                delaySeconds = 0;
                repeatCount = 0;
                weight = 0;
                adType = "";
                placement = "";
            }
        } else {
            startCount = 0;
            everyN = 0;
            maxCount = 0;
            delaySeconds = 0;
            repeatCount = 0;
            weight = 0;
            adType = "";
            placement = "";
        }
    }

    /**
     * Returns true when the text parses as a signed long; empty text, decimals and out-of-range
     * values give false.
     */
    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
