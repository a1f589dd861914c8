package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** IM18: an invoice carry-over bill is submitted and audited through ITaxTransfer and TaxTransferControllerBean; entry amounts must add up to the bill total. */
class TaxTransferTest
{
    @Test
    void carryOverIsSubmittedAndAudited() throws Exception
    {
        ITaxTransfer bills = TaxTransferFactory.getRemoteInstance();
        assertThrows(IMException.class, () -> bills.submit(bill("TT-2026-0", "80")));

        IObjectPK pk = bills.submit(bill("TT-2026-1", "50"));
        assertEquals(InvoiceBillStatus.SUBMITED, bills.getTaxTransferInfo(pk).getStatus());

        bills.passAudit(pk, bills.getTaxTransferInfo(pk));
        assertEquals(InvoiceBillStatus.AUDITED, bills.getTaxTransferInfo(pk).getStatus());
    }

    private static TaxTransferInfo bill(String number, String total)
    {
        TaxTransferInfo bill = new TaxTransferInfo();
        bill.setNumber(number);
        bill.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        bill.setTransferDate(new Date());
        PeriodInfo period = new PeriodInfo();
        period.setId(BOSUuid.create(period.getBOSType()));
        bill.setTaxPeriod(period);
        TaxTransferItemInfo item = new TaxTransferItemInfo();
        item.setId(BOSUuid.create(item.getBOSType()));
        bill.setTaxTransferItem(item);
        bill.setTotalTaxAmount(new BigDecimal(total));
        TaxTransferEntryInfo line = new TaxTransferEntryInfo();
        line.setTaxTransferInvoiceType(TaxTransferInvoiceType.INVOICETYPE_TRAIN);
        line.setInvoiceNumber("T0001");
        line.setAmount(new BigDecimal("50"));
        bill.getEntries().add(line);
        return bill;
    }
}
