package com.dornemex.eas.tm.common.help.tipHelp.client.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** TC14: a field tooltip is stored on its control as JSON and read back; the control's own tooltip text is replaced. */
class TMToolTipUtilTest
{
    @Test
    void tooltipIsStoredOnTheControl()
    {
        JLabel field = new JLabel("发票代码");
        field.setToolTipText("plain");
        TMToolTipUtil.setToolTipInfo(field, new TMToolTipInfo("invoiceCode", "发票上打印的12位代码", "帮助;http://localhost/help/code"));

        Object json = field.getClientProperty("ToolTipText");
        assertTrue(TMToolTipUtil.isCustomToolTip(json.toString()));
        TMToolTipInfo read = TMToolTipUtil.getToolTipInfo(json.toString());
        assertEquals("invoiceCode", read.getName());
        assertEquals("发票上打印的12位代码", read.getText());
        assertEquals("帮助;http://localhost/help/code", read.getUrl());
        assertNull(TMToolTipUtil.getToolTipInfo("plain"));
    }
}
