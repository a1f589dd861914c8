// Stand-in for the platform's com.dornemex.eas.framework.report.util.WindowMessage.
package com.dornemex.eas.framework.report.util;

public class WindowMessage
{
/** A small message window (width, height, title, message) telling that a background task ended; logged without a display. */
    public WindowMessage(String width, String height, String title, String message, Object monitorInfo)
    {
        org.apache.log4j.Logger.getLogger(WindowMessage.class).info(title + ": " + message);
        if (java.awt.GraphicsEnvironment.isHeadless()) return;
        javax.swing.SwingUtilities.invokeLater(() -> {
            javax.swing.JDialog d = new javax.swing.JDialog((java.awt.Frame) null, title, false);
            d.getContentPane().add(new javax.swing.JLabel(message, javax.swing.SwingConstants.CENTER));
            d.setSize(parse(width, 250), parse(height, 150));
            d.setLocationRelativeTo(null);
            d.setVisible(true);
        });
    }
    private static int parse(String s, int dflt) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; } }
}
