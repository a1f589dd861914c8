/*
 * Adds two temporarily saved sales bills for the current financial company, one of each invoice
 * type, and asks the volume-invoice facade to check them before issuing. The check returns a
 * collection of problems, which is empty when the bills may go ahead. A system parameter row with
 * value '0' is inserted for the company first, so the check runs under that setting.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** Roll (volume) invoices are checked through IMakeVolumnInvoiceFacade before issuing: only VAT special bills of one kind, without tax-disk control. */
class MakeVolumnInvoiceFacadeTest
{
    @Test
    void onlyBillsOfTheVolumeTypeMayBeIssuedTogether() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ctx);
        // This must run before the check. The company id fills the single placeholder.
        DbUtil.execute(ctx, "insert into T_BAS_SysParam (FNumber, FOrgUnitID, FValue) values ('VATM015', ?, '0')", new Object[] { company.getId().toString() });
        String vat = bill("MK-VOL-1", PayInvoiceTypeEnum.VALUEADDEDTAXINV);
        String common = bill("MK-VOL-2", PayInvoiceTypeEnum.COMMONINVOICE);

        IMakeVolumnInvoiceFacade facade = MakeVolumnInvoiceFacadeFactory.getRemoteInstance();
        // One VAT bill alone yields no problems. The list is a mutable ArrayList copy of the
        // fixed-size Arrays.asList view.
        assertTrue(facade.checkBeforeInvoice(new ArrayList(Arrays.asList(vat))).isEmpty());
        // Mixing a VAT bill with a common-invoice bill yields exactly one problem entry.
        assertEquals(1, facade.checkBeforeInvoice(new ArrayList(Arrays.asList(vat, common))).size());
    }

    private static String bill(String number, PayInvoiceTypeEnum type) throws Exception
    {
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setNumber(number);
        bill.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        bill.setStatus(InvoiceBillStatus.TEMPSTROE);
        bill.setInvoiceType(type);
        bill.setIsPurchaseInvoice(false);
        // addnew returns the new bill's primary key, and its string form is what
        // checkBeforeInvoice receives in the lists.
        return MakeInvoiceFactory.getRemoteInstance().addnew(bill).toString();
    }
}
