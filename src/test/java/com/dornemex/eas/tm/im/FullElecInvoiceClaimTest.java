/*
 * Sets up stored companies, users and full-electric invoices through the remote factories, then
 * drives the full-electric invoice facade and checks its answers against what is read back from
 * storage. The claim tests pass invoice ids as strings in an ArrayList and read the facade's
 * result map, where an empty errorMsg means success. Each test builds its own data and leaves the
 * context's caller as it found it. The tax-transfer test builds three invoices with the special
 * helper, each differing only in transferred tax and confirmation, so one rule decides each
 * outcome.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.IFullElectricInvoice;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Full-electric invoices are claimed by another company (not once accepted) and checked for tax transfer through IFullElecInvoiceFacade. */
class FullElecInvoiceClaimTest
{
    @Test
    void invoiceIsClaimedByOtherCompany() throws Exception
    {
        // The claiming company gets its id before addnew so the same id can be passed to the
        // facade and compared with the invoice's company afterwards.
        CompanyOrgUnitInfo other = new CompanyOrgUnitInfo();
        other.setNumber("FE02");
        other.setName("Claiming company");
        other.setId(BOSUuid.create(other.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(other);

        FullElectricInvoiceInfo inv = new FullElectricInvoiceInfo();
        inv.setNumber("FE-CLAIM-1");
        inv.setInvoiceNo("24442000000011110001");
        inv.setTotalAmount(new BigDecimal("106.00"));
        // The invoice starts under the session's current financial company, so a successful claim
        // shows up as its company id changing.
        inv.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        IFullElectricInvoice invoices = FullElectricInvoiceFactory.getRemoteInstance();
        IObjectPK pk = invoices.addnew(inv);

        // the claim is made (and logged) by a user of the system
        UserInfo claimer = new UserInfo();
        claimer.setNumber("fe-claimer");
        claimer.setName("Claimer");
        IObjectPK user = UserFactory.getRemoteInstance().addnew(claimer);
        // The caller is switched to the new user for the claim and put back in the finally block,
        // because the client context is shared and later tests would otherwise run as this user.
        Context ctx = ServerBoot.getClientContext();
        IObjectPK caller = ctx.getCaller();
        ctx.setCaller(user);
        try {
            ArrayList ids = new ArrayList();
            ids.add(pk.toString());
            Map ret = FullElecInvoiceFacadeFactory.getRemoteInstance().claimInvoice(ids, other.getId().toString());
            // The whole result map is the assertion message, so a refusal shows the facade's
            // errorMsg together with any other keys it returned.
            assertEquals("", ret.get("errorMsg"), String.valueOf(ret));
            // Read back from storage rather than from inv, which still holds the company it was
            // created with.
            assertEquals(other.getId(), invoices.getFullElectricInvoiceInfo(pk).getCompany().getId());
        } finally {
            ctx.setCaller(caller);
        }
    }

    @Test
    void acceptedInvoiceIsNotClaimed() throws Exception
    {
        CompanyOrgUnitInfo own = ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
        FullElectricInvoiceInfo inv = new FullElectricInvoiceInfo();
        inv.setNumber("FE-CLAIM-2");
        inv.setInvoiceNo("24442000000011110002");
        inv.setIsAccept(true);
        inv.setCompany(own);
        IFullElectricInvoice invoices = FullElectricInvoiceFactory.getRemoteInstance();
        IObjectPK pk = invoices.addnew(inv);

        ArrayList ids = new ArrayList();
        ids.add(pk.toString());
        // The target is a newly made company id; the refusal must leave the invoice under its own
        // company, as the next assertion reads back.
        Map ret = FullElecInvoiceFacadeFactory.getRemoteInstance().claimInvoice(ids, BOSUuid.create(own.getBOSType().toString()).toString());
        assertFalse(((String) ret.get("errorMsg")).isEmpty());
        assertEquals(own.getId(), invoices.getFullElectricInvoiceInfo(pk).getCompany().getId());
    }

    @Test
    void taxTransferNeedsAConfirmedSpecialInvoiceWithTaxLeft() throws Exception
    {
        IFullElecInvoiceFacade facade = FullElecInvoiceFacadeFactory.getRemoteInstance();
        // Each invoice carries 100 of tax: with 30 transferred, 70 is left and the check record is
        // confirmed, so this call must return without an exception.
        facade.checkTaxTransfer(ids(special("FE-TT-1", "30", true)));
        // With 100 of 100 transferred nothing is left, and the call is refused even though the
        // deduction is confirmed.
        assertThrows(IncomeInvoiceException.class, () -> facade.checkTaxTransfer(ids(special("FE-TT-2", "100", true))));
        // Nothing is transferred, so tax is left, but the check record is not confirmed and the
        // call is refused.
        assertThrows(IncomeInvoiceException.class, () -> facade.checkTaxTransfer(ids(special("FE-TT-3", "0", false))));
    }

    /** A full-electric special invoice with tax 100 of which some is transferred; its deduction confirmed (on its check record) or not. */
    private static FullElectricInvoiceInfo special(String number, String transferred, boolean confirmed) throws Exception
    {
        FullElectricInvoiceInfo inv = new FullElectricInvoiceInfo();
        inv.setNumber(number);
        // The invoice number takes the bill number's last character, so FE-TT-1 and FE-TT-2 get
        // different numbers; two bill numbers ending in the same character would give the same
        // invoice number.
        inv.setInvoiceNo("2444200000001111" + number.substring(number.length() - 1) + "000");
        inv.setInvoiceType(TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL);
        inv.setTotalTaxAmount(new BigDecimal("100"));
        inv.setTransferTaxAmt(new BigDecimal(transferred));
        inv.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        IObjectPK pk = FullElectricInvoiceFactory.getRemoteInstance().addnew(inv);
        // Reloaded after addnew because the check record is read from the stored invoice; the
        // in-memory object never had one set.
        inv = FullElectricInvoiceFactory.getRemoteInstance().getFullElectricInvoiceInfo(pk);
        if (confirmed) {
            CheckAbsInfo check = inv.getCheckAbs();
            check.setConfirmState(ConfirmStateEnum.Confirmed);
            // The confirmation is saved on the check record itself through its own factory, not on
            // the invoice.
            CheckAbsFactory.getRemoteInstance().update(new ObjectUuidPK(check.getId()), check);
        }
        return inv;
    }

    /**
     * Wraps one invoice's id, as a string, in the list form the facade takes.
     */
    private static ArrayList ids(FullElectricInvoiceInfo inv)
    {
        ArrayList ids = new ArrayList();
        ids.add(inv.getId().toString());
        return ids;
    }
}
