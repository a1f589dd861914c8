// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.style.Styles.
package com.dornemex.bos.ctrl.kdf.util.style;

public class Styles
{
/** Style constants. */
    public static StyleAttributes getEmptySA() { return new StyleAttributes(); }
    public static StyleAttributes getDefaultSA() { return new StyleAttributes(); }

    public static final class HorizontalAlignment
    {
        public static final HorizontalAlignment LEFT = new HorizontalAlignment(javax.swing.SwingConstants.LEFT);
        public static final HorizontalAlignment CENTER = new HorizontalAlignment(javax.swing.SwingConstants.CENTER);
        public static final HorizontalAlignment RIGHT = new HorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        private final int value;
        private HorizontalAlignment(int value) { this.value = value; }
        public int getValue() { return value; }
        public static HorizontalAlignment getAlignment(String name)
        {
            return "right".equalsIgnoreCase(name) ? RIGHT : "center".equalsIgnoreCase(name) ? CENTER : LEFT;
        }
    }

    public static final class VerticalAlignment
    {
        public static final VerticalAlignment TOP = new VerticalAlignment(javax.swing.SwingConstants.TOP);
        public static final VerticalAlignment MIDDLE = new VerticalAlignment(javax.swing.SwingConstants.CENTER);
        public static final VerticalAlignment BOTTOM = new VerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        private final int value;
        private VerticalAlignment(int value) { this.value = value; }
        public int getValue() { return value; }
    }
}
