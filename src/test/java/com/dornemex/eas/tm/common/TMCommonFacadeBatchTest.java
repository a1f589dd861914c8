/*
 * Stores two machine invoices under the session's current finance unit, then runs a "delete" batch
 * over their ids. It checks that the result reports no errors and that neither invoice still
 * exists. The invoices must be stored before the batch call, because the batch receives only id
 * strings.
 */
package com.dornemex.eas.tm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.tm.common.invoicePool.IMachineInvoice;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** ITMCommonFacade.batchOperation locks the bills, runs the operation on each through its business object and reports the failures. */
class TMCommonFacadeBatchTest
{
    @Test
    void batchDeleteRunsOnEachBill() throws Exception
    {
        IMachineInvoice machines = MachineInvoiceFactory.getRemoteInstance();
        // The array length decides how many invoices are made and deleted. With 2, the numbers are
        // BATCH-0 and BATCH-1 and the invoice numbers are 77000 and 77001.
        String[] ids = new String[2];
        for (int i = 0; i < ids.length; i++) {
            MachineInvoiceInfo invoice = new MachineInvoiceInfo();
            invoice.setNumber("BATCH-" + i);
            invoice.setInvoiceNo("7700" + i);
            invoice.setInvoiceType(TMInvoiceType.INVOICETYPE_MACHINE);
            invoice.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
            IObjectPK pk = machines.addnew(invoice);
            // The primary key is kept as its string form, which is what batchOperation takes and
            // what ObjectUuidPK is rebuilt from below.
            ids[i] = pk.toString();
        }

        // The batch is called with the fixed first argument as given, the operation name "delete",
        // the stored ids and an empty parameter map.
        Map result = TMCommonFacadeFactory.getRemoteInstance().batchOperation("0BA9EFE6", "delete", ids, new HashMap());

        // The error count is compared with the string "0", so the test expects the result map to
        // hold it as a String; an Integer 0 would not be equal.
        assertEquals("0", result.get("ERROR_COUNT"));
        for (String id : ids) {
            // Each id string is turned back into a primary key to ask whether that bill still
            // exists.
            assertFalse(machines.exists(new ObjectUuidPK(id)));
        }
    }
}
