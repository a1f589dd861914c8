// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes.
package com.dornemex.bos.ctrl.kdf.util.style;

import java.awt.Color;
import java.awt.Font;

public class StyleAttributes
{
/** The look of a table row, column or cell. */
    private boolean locked, hided, wrapText;
    private String numberFormat;
    private Styles.HorizontalAlignment horizontalAlign;
    private Styles.VerticalAlignment verticalAlign;
    private Color background, fontColor;
    private Font font;
    private int weight;

    public boolean isLocked() { return locked; }
    public void setLocked(boolean b) { locked = b; }
    public boolean isHided() { return hided; }
    public void setHided(boolean b) { hided = b; }
    public boolean isWrapText() { return wrapText; }
    public void setWrapText(boolean b) { wrapText = b; }
    public String getNumberFormat() { return numberFormat; }
    public void setNumberFormat(String f) { numberFormat = f; }
    public Styles.HorizontalAlignment getHorizontalAlign() { return horizontalAlign; }
    public void setHorizontalAlign(Styles.HorizontalAlignment a) { horizontalAlign = a; }
    public Styles.VerticalAlignment getVerticalAlign() { return verticalAlign; }
    public void setVerticalAlign(Styles.VerticalAlignment a) { verticalAlign = a; }
    public Color getBackground() { return background; }
    public void setBackground(Color c) { background = c; }
    public Color getFontColor() { return fontColor; }
    public void setFontColor(Color c) { fontColor = c; }
    public Font getFont() { return font; }
    public void setFont(Font f) { font = f; }
    public int getWeight() { return weight; }
    public void setWeight(int w) { weight = w; }
    public void setWeight(float w) { weight = (int) w; }
    public void setBold(boolean b) { weight = b ? 1 : 0; }
    public boolean isBold() { return weight > 0; }
}
