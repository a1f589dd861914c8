/*
 * Static helpers that build a TaxAdvMsgBox with a common title, show it and return the button the
 * user pressed. Each public method only picks the message type and the button set, and passes the
 * caller's message, detail and parameter map to the private show.
 */
package com.dornemex.eas.tm.td.common;

import com.dornemex.eas.util.client.EASResource;

import java.awt.Component;
import java.util.Map;

/**
 * Message boxes of the tax declaration screens, shown through TaxAdvMsgBox. The report variants
 * add a "view check results" button: its result is 99, so the caller can open the check results.
 */
public class TaxMsgBox
{
    private static String getTitle()
    {
        // Every box takes its title from the promotInfoBox resource key.
        return EASResource.getString("promotInfoBox");
    }

    private static int show(Component parent, String msg, String detail, int messageType, int option, Map params)
    {
        TaxAdvMsgBox box = TaxAdvMsgBox.createAdvMsgBox(parent, getTitle(), msg, detail, messageType, option, params);
        box.show();
        return box.getResult();
    }

    /** Yes | No | Detail, side by side; returns YES_OPTION or NO_OPTION. */
    public static int showConfirm3(Component parent, String msg, String detail)
    {
        return show(parent, msg, detail, TaxAdvMsgBox.QUESTION_MESSAGE, TaxAdvMsgBox.YES_NO_ADV_OPTION, null);
    }

    /** Confirmation with the check-result button: 0 goes on, 99 asks to show the check results. */
    public static int showReportConfirm4a(String msg, String detail, Map params)
    {
        // The same box with no parent component.
        return showReportConfirm4a(null, msg, detail, params);
    }

    public static int showReportConfirm4a(Component parent, String msg, String detail, Map params)
    {
        return show(parent, msg, detail, TaxAdvMsgBox.QUESTION_MESSAGE, TaxAdvMsgBox.REPORT_YES_NO_CANCEL_ADV_OPTION, params);
    }

    /**
     * Message, detail and OK, with the check-result button (result 99). An option of
     * DETAIL_OK_OPTION is shown as the report variant REPORT_DETAIL_OK_OPTION.
     */
    public static int showReportDetailAndOK(Component parent, String msg, String detail, int option, Map params)
    {
        // Only DETAIL_OK_OPTION is swapped for its report form; any other option passes through
        // unchanged, and every variant uses ERROR_MESSAGE.
        int opt = option == TaxAdvMsgBox.DETAIL_OK_OPTION ? TaxAdvMsgBox.REPORT_DETAIL_OK_OPTION : option;
        return show(parent, msg, detail, TaxAdvMsgBox.ERROR_MESSAGE, opt, params);
    }
}
