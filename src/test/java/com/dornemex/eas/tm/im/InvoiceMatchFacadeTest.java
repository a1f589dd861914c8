/*
 * Writes a supplier row straight into its table, then uses the check-account facade to verify the
 * supplier's sign-in and to store and page invoice relations, and the manual match facade to add
 * one more relation and read them all. Relations are maps of billId, entryId and invoiceNumber
 * built by the relation helper.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.im.md5.MD5Util;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Invoices are linked to business bill entries through ICheckAccountFacade and IManualMatchFacade; suppliers sign in with their password. */
class InvoiceMatchFacadeTest
{
    @Test
    void invoicesAreLinkedToBillEntries() throws Exception
    {
        ICheckAccountFacade check = CheckAccountFacadeFactory.getRemoteInstance();
        // The supplier row is inserted directly so the sign-in check reads a known stored
        // password.
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ps = c.prepareStatement("insert into T_TMIM_Supplier (FID, FSupplierNumber, FSupplierPassword) values ('S1', 'SUP01', 'secret')")) {
            ps.executeUpdate();
        }
        // The password is given as supplier number, a bar, and the MD5 string of the stored
        // password; the plain password is refused.
        check.checkSupplierPassword("SUP01|" + MD5Util.getMD5String("secret"));
        assertThrows(BOSException.class, () -> check.checkSupplierPassword("SUP01|secret"));

        String bill = BOSUuid.create("A1B2C3D4").toString();
        String entry = BOSUuid.create("A1B2C3D5").toString();
        // Both calls name the same bill and entry, so the second replaces the first and one row is
        // left, holding INV-2.
        check.updateRelationsData(Arrays.asList(relation(bill, entry, "INV-1")));
        check.updateRelationsData(Arrays.asList(relation(bill, entry, "INV-2")));
        // takeBillData runs the given query and returns page 0 of up to 10 rows together with the
        // total row count.
        Map page = check.takeBillData("select fbillid as billId, finvoicenumber as invoiceNumber from T_TMIM_Relations", 0, 10);
        assertEquals(1, page.get("rowCount"));
        IRowSet rows = (IRowSet) page.get("rowSet");
        rows.next();
        assertEquals("INV-2", rows.getString("invoiceNumber"));

        IManualMatchFacade manual = ManualMatchFacadeFactory.getRemoteInstance();
        String otherTypeBill = BOSUuid.create("0E0F0A0B").toString();
        // A bill id of another BOS type is refused.
        assertThrows(BOSException.class, () -> manual.updateRelationsData(Arrays.asList(relation(otherTypeBill, entry, "INV-2"))));
        // A fresh entry id of the entry's type adds a second row for INV-2 beside the one stored
        // above.
        manual.updateRelationsData(Arrays.asList(relation(bill, BOSUuid.create("A1B2C3D5").toString(), "INV-2")));
        IRowSet all = (IRowSet) manual.takeBillData("select fbillentryid from T_TMIM_Relations where finvoicenumber = 'INV-2'").get("rowSet");
        assertEquals(2, all.size());
    }

    /**
     * Builds one relation map with the keys both facades read.
     */
    private static Map relation(String billId, String entryId, String invoiceNumber)
    {
        Map m = new HashMap();
        m.put("billId", billId);
        m.put("entryId", entryId);
        m.put("invoiceNumber", invoiceNumber);
        return m;
    }
}
