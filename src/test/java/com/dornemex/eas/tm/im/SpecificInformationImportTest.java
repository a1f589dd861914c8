/*
 * Creates draft invoice bills and feeds them row tables through MakeInvoiceSpecificdataImport.
 * transmit checks a row table and converts it into a bill that carries the special-business data,
 * and submit stores that bill. Each row table maps a row index to a map of column name to
 * DataToken, built by the rows and lease helpers. The bill-number column ties a row to a bill
 * added beforehand, so that bill must exist before transmit runs. The tests read the stored data
 * as quoted key-value pairs, expect bad flags, unknown bill numbers and reversed lease dates to be
 * rejected, and check that refreshing the cached field map does not duplicate an extension field.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.tm.im.app.MakeInvoiceSpecificdataImport;
import com.dornemex.eas.tm.im.common.uihelper.SpecificServiceUtils;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** Special-business data (construction service, property lease) is imported onto an invoice bill through the MakeInvoiceSpecificdataImport plugin. */
class SpecificInformationImportTest
{
    @Test
    void constructionDataIsImportedOntoBill() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setNumber("MK-SPEC-1");
        bill.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        bill.setStatus(InvoiceBillStatus.TEMPSTROE);
        // The construction category set here matches the construction columns that the rows helper
        // fills.
        bill.setSpecificService(SpecificServiceEnum.ConstructionService);
        IObjectPK pk = MakeInvoiceFactory.getRemoteInstance().addnew(bill);

        MakeInvoiceSpecificdataImport plugin = new MakeInvoiceSpecificdataImport();
        // transmit runs first against ctx to check and convert the row table, and submit then
        // stores the bill that transmit returns.
        plugin.submit(plugin.transmit(rows("MK-SPEC-1", "1"), ctx), ctx);
        SpecificInformationInfo spec = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(pk).getSpecificInformation();
        // The linked record is read again by its id through its own factory, and specInfoData is
        // checked on that copy.
        spec = SpecificInformationFactory.getRemoteInstance().getSpecificInformationInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(spec.getId()));
        assertTrue(spec.getSpecInfoData().contains("\"jzfwfsd\":\"Shenzhen\""), spec.getSpecInfoData());
        // The cross-city value "1" given to rows comes back under kdsbz, and the simple address
        // comes back under jzfwfsd.
        assertTrue(spec.getSpecInfoData().contains("\"kdsbz\":\"1\""), spec.getSpecInfoData());

        // Both failures are raised by transmit, before anything is submitted: a cross-city value
        // of "maybe", and a bill number, MK-NONE, that no stored bill has.
        assertThrows(TaskExternalException.class, () -> plugin.transmit(rows("MK-SPEC-1", "maybe"), ctx));
        assertThrows(TaskExternalException.class, () -> plugin.transmit(rows("MK-NONE", "1"), ctx));
    }

    @Test
    void leaseMustNotEndBeforeItStarts() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setNumber("MK-SPEC-2");
        bill.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        bill.setStatus(InvoiceBillStatus.TEMPSTROE);
        bill.setSpecificService(SpecificServiceEnum.EstateOperate);
        MakeInvoiceFactory.getRemoteInstance().addnew(bill);

        MakeInvoiceSpecificdataImport plugin = new MakeInvoiceSpecificdataImport();
        // Dates are yyyyMMdd strings; an end of 20251231 before a start of 20260101 is rejected.
        assertThrows(TaskExternalException.class, () -> plugin.transmit(lease("20260101", "20251231"), ctx));
        // A valid lease is checked on the bill that transmit returns, with no submit, so the
        // converted data is already on that object; the end date appears under zlqz.
        SpecificInformationInfo spec = ((MakeInvoiceInfo) plugin.transmit(lease("20260101", "20261231"), ctx)).getSpecificInformation();
        assertTrue(spec.getSpecInfoData().contains("\"zlqz\":\"20261231\""), spec.getSpecInfoData());
    }

    /** A refresh of the special-business fields (as the edit screen does on opening) lists an extension field of a built-in category once. */
    @Test
    void refreshListsAnExtensionFieldOnce() throws Exception
    {
        SpecificServiceFieldExtendsInfo field = new SpecificServiceFieldExtendsInfo();
        field.setSpecificService("04");
        field.setSystemName("wagonNumber");
        field.setDisplayName("Wagon number");
        field.setTransName("cxh");
        field.setTransSpecType("hwysfwdzfpmxbList");
        field.setPanelName(SpecificServiceUtils.SPECINFOENTRIESPanelName);
        IObjectPK pk = SpecificServiceFieldExtendsFactory.getRemoteInstance().addnew(field);
        try {
            // Refreshing twice checks that a second refresh does not add the field again: the list
            // for category 04 must hold wagonNumber exactly once.
            SpecificServiceUtils.refreshSpecServiceFieldMap();
            SpecificServiceUtils.refreshSpecServiceFieldMap();
            assertEquals(1, SpecificServiceUtils.specServiceFieldMap.get("04").stream()
                .filter(f -> "wagonNumber".equals(f.getSystemName())).count());
        } finally {
            // The extension field is deleted in finally, so it is not left stored whether the test
            // passes or fails.
            SpecificServiceFieldExtendsFactory.getRemoteInstance().delete(pk);
        }
    }

    /**
     * Builds a one-row table for the property-lease import; the lease columns carry a 2 suffix,
     * and the bill number is fixed to MK-SPEC-2.
     */
    private static Hashtable lease(String from, String to)
    {
        Hashtable line = new Hashtable();
        String[][] values = { { "FNumber", "MK-SPEC-2" }, { "FSimpleAddress2", "Shenzhen" }, { "FDetailedAddress2", "Futian 8" }, { "FIsCrosscity2", "0" },
                { "FLeaseStartDate2", from }, { "FLeaseEndDate2", to }, { "FPropertyNum2", "P-1" }, { "FAreaUnit2", AreaUnitEnum.SQUAREMETERS_VALUE } };
        // Each DataToken is keyed by the same column name it carries.
        for (String[] v : values) line.put(v[0], new DataToken(v[0], v[1]));
        Hashtable rows = new Hashtable();
        // The single row is keyed by row index 0.
        rows.put(Integer.valueOf(0), line);
        return rows;
    }

    /**
     * Builds a one-row table for the construction import, with the bill number and cross-city
     * value given.
     */
    private static Hashtable rows(String number, String crossCity)
    {
        Hashtable line = new Hashtable();
        line.put("FNumber", new DataToken("FNumber", number));
        line.put("FSimpleAddress", new DataToken("FSimpleAddress", "Shenzhen"));
        line.put("FDetailedAddress", new DataToken("FDetailedAddress", "Nanshan 1"));
        line.put("FIsCrosscity", new DataToken("FIsCrosscity", crossCity));
        line.put("FBuildingName", new DataToken("FBuildingName", "Tower A"));
        line.put("FLandVatNum", new DataToken("FLandVatNum", "LV-1"));
        Hashtable rows = new Hashtable();
        rows.put(Integer.valueOf(0), line);
        return rows;
    }
}
