/*
 * Static, stateless helper that edits a report object in place; nothing is returned or copied.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.TaxReportStatusEnum;

/**
 * Helpers shared by the other-report list and edit screens.
 */
public class TaxOtherReportUIHelper
{
    /**
     * Prepares a copied report for saving as a new one: it starts in the saved state and carries
     * no voucher of the report it was copied from.
     */
    public static void setFieldNull(TaxOtherReportInfo info)
    {
        // Null input is ignored rather than rejected.
        if (info == null)
            return;
        info.setState(TaxReportStatusEnum.SAVE);
        // The voucher flag and the voucher id, number and type are cleared together, so no partial
        // voucher link survives.
        info.setIsVoucher(false);
        info.setVoucherID(null);
        info.setVoucherNumber(null);
        info.setVoucherType(null);
    }
}
