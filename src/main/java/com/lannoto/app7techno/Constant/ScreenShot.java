package com.lannoto.app7techno.Constant;

/**
 * Held by the calculator screens, which take their screenshots themselves.
 */
public class ScreenShot {
}
