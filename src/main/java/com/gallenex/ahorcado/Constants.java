package com.gallenex.ahorcado;

/**
 * AD_BANNER is the ad unit id passed to AdView; FONT_TYPE is an asset path for the menu font.
 */
public class Constants {

    // Banner ad unit ID
    public static final String AD_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    // Style
    public static final String FONT_TYPE = "fonts/lettersTittles.ttf";

}
