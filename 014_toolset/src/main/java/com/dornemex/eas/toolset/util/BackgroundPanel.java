/*
 * A panel that paints its image stretched to the panel's current width and height, on top of the
 * normal component painting.
 */
package com.dornemex.eas.toolset.util;

import java.awt.Graphics;
import java.awt.Image;

import com.dornemex.bos.ctrl.swing.KDPanel;

/**
 * 以图片铺满作背景的面板。
 */
public class BackgroundPanel extends KDPanel
{
    private static final long serialVersionUID = 1L;
    private Image image;

    public BackgroundPanel(Image image)
    {
        this.image = image;
        // Opaque only when there is no image, so with an image the parent shows through any
        // transparent parts of it.
        setOpaque(image == null);
    }

    public Image getImage()
    {
        return image;
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (image != null)
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
    }
}
