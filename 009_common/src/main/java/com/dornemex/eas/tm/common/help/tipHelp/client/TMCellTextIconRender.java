/*
 * Draws a table cell's value as one line of text aligned by the cell style and, when the cell is
 * wide enough, draws a help icon just after the text. draw loads and scales the icon on its first
 * call and then picks a font and colour through readyFont. It cuts the text to the cell with
 * Swing's compound-label layout, works out a baseline from the alignments, and hands the icon's
 * rectangle to a shared CellIconRender. The rView and rText rectangles are scratch state kept on
 * the instance, so every draw call overwrites them.
 */
package com.dornemex.eas.tm.common.help.tipHelp.client;

import com.dornemex.bos.ctrl.common.util.FontUtil;
import com.dornemex.bos.ctrl.kdf.util.render.AbstractBasicRender;
import com.dornemex.bos.ctrl.kdf.util.render.CellIconRender;
import com.dornemex.bos.ctrl.kdf.util.style.Style;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.eas.base.uiframe.client.UIConfig;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * 单元格渲染：按样式对齐显示文字，空间足够时在文字后面显示帮助图标
 */
public class TMCellTextIconRender extends AbstractBasicRender {
    // 属性定义
    protected int spacing = 6; // 图案和文字之间的间隔
 
    // 属性定义
    // 帮助图标
    protected ImageIcon helpIcon = null;
    /**
     * Static, so every instance of this renderer shares one icon renderer.
     */
    private static CellIconRender iconRender = new CellIconRender();
    // 临时变量
    private Rectangle rView = new Rectangle();
    /**
     * layoutCompoundLabel writes both its icon and text results into this one rectangle; with no
     * icon passed, only the text result matters.
     */
    private Rectangle rText = new Rectangle(0, 0, 0, 0);
    
	/**
     * 决定使用的字体，并设置绘制颜色
     */
    private Font readyFont(Graphics2D g, String content, Style cs) {
        // 如果有默认字体，则优先使用
        Font font = FontUtil.getDefaultFont();
        // A global default font from FontUtil takes priority; only when there is none is the
        // style's font used, after validateFont has checked it against the content.
        if ( font == null ) {
            // 没有默认字体，使用样式中的字体
            font=(cs).getKDFont();
            font = FontUtil.validateFont(content, font);
        }
        // 进行黑白显示
        Color fontColor = cs.getFontColor();
        // In black-and-white mode any colour whose red, green and blue are not all equal becomes
        // black, while greys such as (128,128,128) keep their own colour.
        if (isBlackWhite() && (fontColor.getBlue() != fontColor.getRed() || fontColor.getBlue() != fontColor.getGreen())) {
            g.setColor(Color.BLACK);
        } else {
            g.setColor(fontColor);
        }
        g.setFont(font);
        return font;
    }
    /**
     * 绘制文字和帮助图标
     * @param g Graphics
     * @param clip 要绘制的范围
     * @param value 数据内容
     * @param cs 样式
     */
    public void draw(Graphics g,Shape clip,Object value,Style cs) {
    	// The icon is loaded once per instance, from an image folder chosen by the UI colour
    	// style, and scaled to 23 by 15 pixels; later calls reuse it.
    	if(helpIcon == null){
    		String path = "image/" + getUserColorName() + "/Table_Help.png";
    		URL url = TMToolTip.class.getResource(path);
    		helpIcon = new ImageIcon(url);
    		helpIcon.setImage(helpIcon.getImage().getScaledInstance(23, 15, Image.SCALE_SMOOTH));
    	}
    	
        // Only rectangular clips are drawn; any other Shape leaves the cell empty.
        if(clip instanceof Rectangle2D){
            Rectangle2D rect = clip.getBounds2D();
            double rx = rect.getX();
            double ry = rect.getY();
            double rw = rect.getWidth();
            double rh = rect.getHeight();

            // 准备字体
            String text = String.valueOf(value);
            Graphics2D g2d = (Graphics2D) g;
            Font font = readyFont(g2d, text, cs);
            g2d.setColor(cs.getFontColor());
            g2d.setFont(font);

            // 准备绘制
            LineMetrics lm = font.getLineMetrics(text, g2d.getFontRenderContext());
            float fontHeight = lm.getAscent() + lm.getDescent();
            Rectangle2D fontRect = font.getStringBounds(text, g2d.getFontRenderContext());
            // The width is measured on the full text before it is cut down, and both the alignment
            // and the icon check below use this width.
            double fontWidth = fontRect.getWidth();

            // 用layoutCompoundLabel按可用范围截取文字
            rView.x = (int) rx;
            rView.y = (int) ry;
            rView.width = (int) rw;
            rView.height = (int) rh;
            // Swing shortens the text to fit rView, ending it with an ellipsis, and only the
            // returned string is used afterwards.
            text = SwingUtilities.layoutCompoundLabel(g.getFontMetrics(), text, null, 0, 0, 0, 0, rView, rText, rText, 0);

            // 决定显示的位置(字体基线的位置)
            double x = 0;
            double y = 0;
            Styles.HorizontalAlignment hAlign = cs.getHorizontalAlign();
            Styles.VerticalAlignment vAlign = cs.getVerticalAlign();

            // 计算垂直位置
            if (vAlign == Styles.VerticalAlignment.TOP) {
                // Worked middle case: height 20, ascent 11, descent 3 give y = ry + (10 - 7) + 11
                // - 1 = ry + 13.
                y = ry + lm.getAscent();
            } else if (vAlign == Styles.VerticalAlignment.BOTTOM) {
                y = ry + rh - 1 - lm.getDescent();
            } else {
                float clipCenter = (float) rh / 2;
                float fontCenter = fontHeight / 2;
                y = ry + (clipCenter - fontCenter) + lm.getAscent() - 1;
            }

            // 计算水平位置
            if (hAlign == Styles.HorizontalAlignment.LEFT) {
                x = rx;
            } else if (hAlign == Styles.HorizontalAlignment.RIGHT) {
                // Right-aligned text ends one pixel inside the right edge, or leaves room for the
                // icon there when the icon is shown.
                x = rx + rw - 1 - fontWidth;
                // When the text, the spacing and the icon all fit, the text moves left to make
                // room for them: width 100, text 40, spacing 6 and a 23-pixel icon give x = rx +
                // 59 - 29 = rx + 30, and the icon then starts at rx + 76.
                if (rw > fontWidth + spacing + helpIcon.getIconWidth()) {
                    x -= spacing + helpIcon.getIconWidth();
                }
            } else {
                // Centring uses only the text width; if the icon is drawn, it is placed after the
                // centred text.
                double clipCenter = rw / 2;
                double fontCenter = fontWidth / 2;
                x = rx + (clipCenter - fontCenter);
            }

            // 绘制
            Shape oldClip = g2d.getClip();
            g2d.setClip(clip);
            g2d.drawString(text, (float) x, (float) y);

            // 判断是否需要绘制图标
            if (rw > fontWidth + spacing + helpIcon.getIconWidth()) {
                // 文字+图标都能绘制出，改变位置，图标紧跟在文字后面
                rView.x = (int) (x + fontWidth + spacing);
                rView.y = (int) ry;
                rView.width = helpIcon.getIconWidth();
                rView.height = (int) rh;
                // The icon rectangle spans the full cell height and is exactly as wide as the
                // icon.
                iconRender.draw(g, rView, helpIcon, cs);
            }
            g2d.setClip(oldClip);
            
        }
    }
    
    /**
     * 图标和文字中间的间隔（分割宽度）
     * @return int
     */
    public int getSpacing() {
        return spacing;
    }
    /**
     * 图标和文字中间的间隔（分割宽度）
     * @param spacing 要设置的 spacing。
     */
    public void setSpacing(int spacing) {
        // A change takes effect on the next draw, both in the fit check and in the gap before the
        // icon.
        this.spacing = spacing;
    }
    
    /**
     * Style 0 gives the green folder, 2 orange and 4 red; every other value, including 1 and 3,
     * keeps blue.
     */
    private String getUserColorName(){
		int colorStyle = UIConfig.getUiColorStyle();
		String color = "blue";
		switch(colorStyle){
		case 0:
			color = "green";
			break;
		case 2:
			color = "orange";
			break;
		case 4:
			color = "red";
			break;
		}
		return color;
	}
}
