/*
 * Covers two paths of TMToolTipUtil. For a plain Swing control, the tip is written as JSON into
 * the "ToolTipText" client property, replacing the text set earlier, and can be parsed back field
 * by field. For a KDTable, a tip whose name matches a column key gives that column's head cell a
 * TMCellTextIconRender, which is then drawn once onto an offscreen image.
 */
package com.dornemex.eas.tm.common.help.tipHelp.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.util.style.Style;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMCellTextIconRender;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** A field tooltip is stored on its control as JSON and read back; the control's own tooltip text is replaced; a table head with a tip paints its help icon. */
class TMToolTipUtilTest
{
    @Test
    void tooltipIsStoredOnTheControl()
    {
        JLabel field = new JLabel("发票代码");
        // A plain tooltip is set first so that the test can show it is replaced by the stored
        // JSON.
        field.setToolTipText("plain");
        TMToolTipUtil.setToolTipInfo(field, new TMToolTipInfo("invoiceCode", "发票上打印的12位代码", "帮助;http://localhost/help/code"));

        Object json = field.getClientProperty("ToolTipText");
        // isCustomToolTip separates the stored JSON from ordinary tooltip text.
        assertTrue(TMToolTipUtil.isCustomToolTip(json.toString()));
        // getToolTipInfo parses the JSON back, and the name, text and url must match what was set.
        TMToolTipInfo read = TMToolTipUtil.getToolTipInfo(json.toString());
        assertEquals("invoiceCode", read.getName());
        assertEquals("发票上打印的12位代码", read.getText());
        assertEquals("帮助;http://localhost/help/code", read.getUrl());
        // Ordinary text such as "plain" gives null rather than an info object.
        assertNull(TMToolTipUtil.getToolTipInfo("plain"));
    }

    @Test
    void tableHeadWithATipPaintsItsHelpIcon()
    {
        KDTable table = new KDTable();
        // The column key "invoiceCode" matches the tip's name at 497, which is how the tip finds
        // its column.
        table.addColumn().setKey("invoiceCode");
        // The head row is added before the tip is set, so a head cell exists for the renderer to
        // be put on.
        table.addHeadRow().getCell(0).setValue("发票代码");
        TMToolTipUtil.setToolTipInfo(table, new TMToolTipInfo("invoiceCode", "发票上打印的12位代码", null));

        ICell head = table.getHead().getRow(0).getCell(0);
        // The head cell's renderer must have been replaced by the text-and-icon renderer.
        assertTrue(head.getRenderer() instanceof TMCellTextIconRender);
        // The style carries only a font colour.
        StyleAttributes sa = new StyleAttributes();
        sa.setFontColor(Color.BLACK);
        // Drawing goes to a 200 by 20 offscreen image. No pixels are checked, so the test passes
        // as long as draw completes without throwing.
        BufferedImage image = new BufferedImage(200, 20, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        ((TMCellTextIconRender) head.getRenderer()).draw(g, new Rectangle(0, 0, 200, 20), head.getValue(), new Style(sa));
        // The graphics context is released after the single draw.
        g.dispose();
    }
}
