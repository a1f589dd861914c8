// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.render.AbstractBasicRender.
package com.dornemex.bos.ctrl.kdf.util.render;

public class AbstractBasicRender implements IBasicRender
{
    // Base of the cell renderers that draw a cell's value themselves.
    private boolean blackWhite;
    /** Whether the table draws in black and white (e.g. for printing). */
    public boolean isBlackWhite() { return blackWhite; }
    public void setBlackWhite(boolean blackWhite) { this.blackWhite = blackWhite; }
    public void draw(java.awt.Graphics g, java.awt.Shape clip, Object value, com.dornemex.bos.ctrl.kdf.util.style.Style style) { }
}
