/*
 * Builds a machine invoice in the pool and a non-compliant record with one untreated point, then
 * runs nonCompliantInvoiceHandler over that point through the remote interface. Afterwards it
 * checks that the point and the pool invoice both read back as processed. The only link the test
 * sets between the two records is the invoice key string plus the same invoice code and number.
 */
package com.dornemex.eas.tm.common.invoicePool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Handling every open point of a non-compliant invoice marks the points and the pool invoice as processed. */
class NonCompliantInvoiceHandlingTest
{
    @Test
    void handlingAllPointsMarksTheInvoiceProcessed() throws Exception
    {
        // Both records take the session's current financial unit as their company.
        Context ctx = ServerBoot.getClientContext();
        MachineInvoiceInfo invoice = new MachineInvoiceInfo();
        invoice.setNumber("NC-1");
        invoice.setInvoiceCode("044031900111");
        invoice.setInvoiceNo("00066666");
        invoice.setInvoiceType(TMInvoiceType.INVOICETYPE_MACHINE);
        invoice.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        // The pool invoice starts untreated, so the second assertion can only pass if handling
        // changes it.
        invoice.setNonCompliantState(NonCompliantStateEnum.untreated);
        IObjectPK invoicePK = MachineInvoiceFactory.getRemoteInstance().addnew(invoice);

        NonCompliantInvoiceInfo nc = new NonCompliantInvoiceInfo();
        // The record points at the pool invoice by its key as a string, not by an object
        // reference.
        nc.setInvoiceID(invoicePK.toString());
        nc.setInvoiceCode("044031900111");
        nc.setInvoiceNo("00066666");
        nc.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        NonCompliantInvoiceEntryInfo point = new NonCompliantInvoiceEntryInfo();
        point.setNonCompliantState(NonCompliantStateEnum.untreated);
        nc.getEntry().add(point);
        INonCompliantInvoice ncs = NonCompliantInvoiceFactory.getRemoteInstance();
        IObjectPK ncPK = ncs.addnew(nc);
        // The point's id is taken from the stored copy, because the locally built entry was never
        // given one.
        NonCompliantInvoiceInfo stored = ncs.getNonCompliantInvoiceInfo(ncPK);

        // The handler reads its input from a raw map under these keys: entryIds holds a list of
        // entry id strings, and curUser, handlingSuggest and successNum go alongside it.
        List entryIds = new ArrayList();
        entryIds.add(stored.getEntry().get(0).getId().toString());
        Map params = new HashMap();
        params.put("entryIds", entryIds);
        params.put("curUser", ContextUtil.getCurrentUserInfo(ctx));
        params.put("handlingSuggest", "re-issued by the seller");
        // successNum starts at 0; the test never reads it back.
        params.put("successNum", Integer.valueOf(0));
        ncs.nonCompliantInvoiceHandler(ncPK, params);

        // This reads the record fresh from the server, because stored was fetched before handling
        // and still holds the old state.
        assertEquals(NonCompliantStateEnum.processed, ncs.getNonCompliantInvoiceInfo(ncPK).getEntry().get(0).getNonCompliantState());
        assertEquals(NonCompliantStateEnum.processed, MachineInvoiceFactory.getRemoteInstance().getMachineInvoiceInfo(invoicePK).getNonCompliantState());
    }
}
