/*
 * Sets up the preset Head Office for red-info download, then downloads twice. Its tax number is
 * updated, platform settings are made for its full unit, and three forms are put under the
 * platform key HO. The first download runs before any disk record exists and must fail with
 * nothing kept. After the disk record is put under the tax number, the second download must keep
 * exactly the two forms in state TZD0000. Kept bills are found by the company id and the DOWNLOAD
 * source.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;

import java.math.BigDecimal;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

/** Red-info download: red information forms are fetched as DownLoadRedInvoiceUI does it for the session's company,
 *  the preset Head Office: IPwyServiceFacade builds the call (the company from its full unit), RedInvoiceQueryPwyService
 *  asks the company's tax disk (the shipped platform replacement: first for the disk's data, then for the forms of its
 *  taxpayer) and IMInvoiceRedFacade keeps each form of the company as a draft red bill; forms in another state are left
 *  out, and a platform error answer keeps nothing. */
class RedInfoDownloadTest
{
    private static final String TAX_NO = "91310000MA1IM0601";
    /**
     * The preset company's id, passed as the call's org id and used as the company filter when
     * reading kept bills.
     */
    private static final String HEAD_OFFICE = "AAAAAAAAAAAAAAAAAAAAAMznrtQ=";

    /**
     * Builds one red-info form of the given number and state, for blue invoice 00060001 of this
     * seller. Its negative amounts agree: -1 × 100 = -100, 13% tax gives -13, and -113 in all.
     */
    private static String form(String number, String state)
    {
        return "{\"hzxxbm\":\"" + number + "\",\"ztm\":\"" + state + "\",\"tkrq\":\"2026-12-10\",\"invoice\":{\"kpzl\":\"61\",\"fpdm\":\"031001900611\","
            + "\"fphm\":\"00060001\",\"ghf_mc\":\"Harbour Trading Co.\",\"ghf_nsrsbh\":\"91310000MA1FL0XX1X\",\"xhf_nsrsbh\":\"" + TAX_NO + "\","
            + "\"hjbhsje\":\"-100.00\",\"jshjje\":\"-113.00\",\"kphjse\":\"-13.00\",\"hsbz\":\"0\",\"items\":[{\"xmmc\":\"*Machinery*Pump\",\"xmsl\":\"-1\","
            + "\"xmdj\":\"100\",\"xmje\":\"-100.00\",\"sl\":\"0.13\",\"se\":\"-13.00\",\"taxcode\":{\"ssflbm\":\"1090000000000000000\",\"kce\":\"\"}}]}}";
    }

    private static PwyInvokeParam download() throws Exception
    {
        HashMap param = new HashMap();
        param.put("beginDate", "2026-12-01");
        param.put("endDate", "2026-12-14");
        PwyInvokeParam call = PwyServiceFacadeFactory.getRemoteInstance().invoke(
                new PwyActionParam(PwyServiceType.OPR_REDINVOICE_QUERY, TransSrcSystemEnum.easgui, HEAD_OFFICE, param));
        // The call is sent with no context and returned with its success flag, description and
        // action map.
        return PwyServiceHelper.invoke(null, call);
    }

    private static MakeInvoiceCollection kept() throws Exception
    {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("company.id", HEAD_OFFICE));
        // Only bills from the DOWNLOAD source are counted, so other bills of the company do not
        // change the asserted sizes.
        filter.getFilterItems().add(new FilterItemInfo("srcSystem", InvoiceSrcSystem.DOWNLOAD_VALUE));
        view.setFilter(filter);
        return MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceCollection(view);
    }

    @Test
    void redInfoFormsBecomeDraftRedBillsOfHeadOffice() throws Exception
    {
        CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(HEAD_OFFICE));
        company.setTaxNumber(TAX_NO);
        // The company is saved with the test tax number, the same one the settings and the disk
        // record are keyed by.
        CompanyOrgUnitFactory.getRemoteInstance().update(new ObjectUuidPK(HEAD_OFFICE), company);
        PlatformOnThisMachine.settings(FullOrgUnitFactory.getRemoteInstance().getFullOrgUnitInfo(new ObjectUuidPK(HEAD_OFFICE)), "HO", TAX_NO, OPTypeEnum.MakeInvoice);
        // Forms 601 and 603 are in state TZD0000 and 602 is in TZD0500; only the first two are
        // expected as bills.
        PlatformOnThisMachine.put("redinfo", "HO", "[" + form("6100000000000601", "TZD0000") + "," + form("6100000000000602", "TZD0500")
            + "," + form("6100000000000603", "TZD0000") + "]");

        // the company's tax disk is not on the platform yet: its error answer keeps nothing
        assertFalse(download().isSuccess());
        assertEquals(0, kept().size());

        // Putting the disk record under the tax number is the only change between the failing and
        // the succeeding download.
        PlatformOnThisMachine.put("disks", TAX_NO, "{\"jsph\":\"661000000006\",\"jspjh\":\"0\"}");
        PwyInvokeParam call = download();
        assertTrue(call.isSuccess(), call.getDescription());
        // successCount counts the two TZD0000 forms, matching the bills found next.
        assertEquals(2, call.getInvokeActionMap().get("successCount"));
        MakeInvoiceCollection bills = kept();
        assertEquals(2, bills.size());
        // A TreeSet sorts the numbers, so the string comparison below does not depend on query
        // order.
        java.util.Set<String> numbers = new java.util.TreeSet<String>();
        for (int i = 0; i < bills.size(); i++) {
            // Each bill is read again by id to get its entries and red fields.
            MakeInvoiceInfo red = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(bills.get(i).getId()));
            numbers.add(red.getRedVoiceNumber());
            assertTrue(red.isIsRedVoice());
            assertEquals(InvoiceBillStatus.TEMPSTROE, red.getStatus());
            assertEquals("00060001", red.getBlueVoiceNum());
            // compareTo ignores scale, so the entry's tax-inclusive amount matches -113 however
            // many decimals it holds.
            assertEquals(0, new BigDecimal("-113").compareTo(red.getEntries().get(0).getPriceTax()));
        }
        assertEquals("[6100000000000601, 6100000000000603]", numbers.toString());
    }
}
