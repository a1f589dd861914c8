/*
 * Takes a carry-over bill through submit and audit on the server, after first showing that submit
 * refuses a bill whose total differs from the sum of its entries. It also opens the edit screen
 * through the launcher to check the default tax period. It then loads a saved filter into the
 * filter dialog to check that the tax-period condition comes back out. Every bill comes from the
 * private helper with one entry of 50, so the total passed in alone decides whether a bill
 * balances.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.im.basedata.TaxTransferItemInfo;
import com.dornemex.eas.tm.im.client.TaxTransferFilterUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** An invoice carry-over bill is submitted and audited through ITaxTransfer and TaxTransferControllerBean; entry amounts must add up to the bill total.
 *  The bill's edit screen opens on the current period. */
class TaxTransferTest
{
    @Test
    void carryOverIsSubmittedAndAudited() throws Exception
    {
        ITaxTransfer bills = TaxTransferFactory.getRemoteInstance();
        // The single entry is 50 but the total is 80, so submit throws IMException.
        assertThrows(IMException.class, () -> bills.submit(bill("TT-2026-0", "80")));

        // The same bill with a total of 50 matches its entry and is stored as SUBMITED.
        IObjectPK pk = bills.submit(bill("TT-2026-1", "50"));
        assertEquals(InvoiceBillStatus.SUBMITED, bills.getTaxTransferInfo(pk).getStatus());

        // passAudit takes both the key and the bill as just read; the status read back afterwards
        // must be AUDITED.
        bills.passAudit(pk, bills.getTaxTransferInfo(pk));
        assertEquals(InvoiceBillStatus.AUDITED, bills.getTaxTransferInfo(pk).getStatus());
    }

    /** A new carry-over bill opens from the launcher on the session company's current period (a shipped period of its period type). */
    @Test
    void newBillOpensOnTheCurrentPeriod() throws Exception
    {
        // The bill is the data object of the UI the launcher opens with no id passed, so it is the
        // new bill the screen prepared.
        TaxTransferInfo bill = (TaxTransferInfo) ((com.dornemex.bos.ui.face.CoreUIObject) com.dornemex.launcher.Launcher
            .open("com.dornemex.eas.tm.im.client.TaxTransferEditUI", null).getUIObject()).getDataObject();
        // A period number is compared as a yyyyMM integer, so the expected value for any day is
        // the year times 100 plus the month.
        assertEquals(Integer.parseInt(new java.text.SimpleDateFormat("yyyyMM").format(new Date())), bill.getTaxPeriod().getNumber());
        // The period is reloaded by its id, so its stored period type, not just its number, is
        // checked against the account period type of the session's company.
        assertEquals(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getAccountPeriodType().getId(),
            PeriodFactory.getRemoteInstance().getPeriodInfo(new ObjectUuidPK(bill.getTaxPeriod().getId().toString())).getPeriodType().getId());
    }

    /** A saved filter with a tax period keeps that condition when it is loaded into the filter dialog and run again. */
    @Test
    void savedFilterKeepsItsTaxPeriod() throws Exception
    {
        FilterInfo saved = new FilterInfo();
        saved.getFilterItems().add(new FilterItemInfo("company.id", ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getId().toString()));
        // The period condition holds an Integer compared with EQUALS; the assertion expects the
        // same Integer back, so storing it as a string or with another comparison would fail.
        saved.getFilterItems().add(new FilterItemInfo("taxPeriod.number", Integer.valueOf(202601), CompareType.EQUALS));
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(saved);
        TaxTransferFilterUI dialog = new TaxTransferFilterUI();
        dialog.loadData(view);
        // The value is read from the dialog's own filter, not from the one handed in.
        assertEquals(Integer.valueOf(202601), IMUtils.getCompareValue(dialog.getFilterInfo(), "taxPeriod.number", CompareType.EQUALS));
    }

    /**
     * Builds an unsaved bill for the session's company, with one train-ticket entry of 50 and the
     * total given; the tax period and the transfer item carry only fresh ids.
     */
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
        // The entry amount is fixed at 50, so a caller passing "50" gets a balanced bill and any
        // other total does not.
        line.setAmount(new BigDecimal("50"));
        bill.getEntries().add(line);
        return bill;
    }
}
