package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

public class MakeInvoicePrintPreviewUI extends AbstractMakeInvoicePrintPreviewUI
{
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoicePrintPreviewUI.class);
    
    public MakeInvoicePrintPreviewUI() throws Exception
    {
        super();
    }
    
    public void paint(Graphics g) {
		super.paint(g);
		// Loads the background from the class's own resource directory on every paint; without
		// the image only the panel itself is painted.
		java.net.URL url = this.getClass().getResource("paperInvoice.jpg");
		if (url == null) {
			return;
		}
		Image image = new ImageIcon(url).getImage();
		
		Image img1 = image.getScaledInstance(858, 524, Image.SCALE_SMOOTH);
        
		Image img2 = new ImageIcon(img1).getImage();
		
        // Drawn at the origin after super.paint, so the 858x524 image covers whatever the panel
        // painted.
        g.drawImage(img2, 0, 0, this);
	}
}
