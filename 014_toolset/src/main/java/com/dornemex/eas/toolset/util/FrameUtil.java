/*
 * Places windows at the centre of the default screen, optionally sizing them first.
 */
package com.dornemex.eas.toolset.util;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * 窗口居中。
 */
public final class FrameUtil
{
    private FrameUtil()
    {
    }

    public static void onCenter(Window w)
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The position is clamped at zero: a 2000-pixel-wide window on a 1920 screen gets x =
        // max(0, -40) = 0.
        w.setLocation(Math.max(0, (screen.width - w.getWidth()) / 2), Math.max(0, (screen.height - w.getHeight()) / 2));
    }

    public static void onCenter(Window w, int width, int height)
    {
        w.setSize(width, height);
        onCenter(w);
    }
}
