/*
 * Reads a company's tax disk through the platform, then sets the roll it reports as the one in
 * use, and checks the change on the disk record that PlatformOnThisMachine keeps. The disk record
 * is put under the company's tax number before any call. The company's platform setting is looked
 * up once, and its id goes as pwyId into both calls. The set call takes the roll object from the
 * query's parsed answer, so the query must be run and parsed first.
 */
package com.dornemex.eas.tm.im.client.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.parser.TaxCardParser;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardInfo;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardVolumnInfo;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The invoice rolls on a company's tax disk are read and the roll in use is set, as MakeVolumnInvoiceClientService
 * does before issuing roll invoices: the calls are built by IPwyServiceFacade and sent to the tax disk's address of the
 * platform setting (the shipped invoice platform replacement); TaxCardParser picks the roll holding the next number.
 */
class TaxCardVolumeTest
{
    /**
     * Card answer nested in the disk record: ptfphm is one below the next number the test expects.
     * The single roll_volumn entry starts at 1001 with amount 50 and remainder 20, so the expected
     * roll runs 1001 to 1050, with the twenty numbers 1031 to 1050 still free. The other volume
     * lists are empty.
     */
    private static final String CARD = "{\"jsph\":\"05-661234567890\",\"jspjh\":\"0\","
            + "\"ptfpdm\":\"044031900111\",\"ptfphm\":\"00001030\",\"jsfpdm\":\"\",\"jsfphm\":\"\",\"normal_papery_volumn\":[],"
            + "\"roll_volumn\":[{\"invoice_code\":\"044031900111\",\"invoice_num\":\"1001\",\"remainder\":20,\"amount\":50,"
            + "\"purchase_person\":\"Wang\",\"vol_no\":\"1\"}],\"special_papery_volumn\":[],\"elec_volumn\":[],\"elec_special_volumn\":[]}";

    @Test
    void rollIsReadFromTaxDiskAndSet() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM11", "91440300MA5IM1101", OPTypeEnum.MakeInvoice);
        // The outer jsph has no prefix, and that value, not the card's own prefixed jsph, is the
        // one asserted for the parsed card.
        PlatformOnThisMachine.put("disks", company.getTaxNumber(), "{\"jsph\":\"661234567890\",\"card\":" + CARD + "}");
        PwySettingInfo setting = PwySettingFactory.getRemoteInstance().getCollectionByCompany(company.getId().toString(), OPTypeEnum.MakeInvoice, null, null);
        String orgId = company.getId().toString();
        Map params = new HashMap();
        params.put("isUpdateInvoiceInvMgr", false);
        params.put("pwyId", setting.getId().toString());
        // buildPwyParam takes a list of actions and returns the built calls in a list; with one
        // action, the query call is its first element.
        List calls = PwyServiceFacadeFactory.getRemoteInstance().buildPwyParam(
                Arrays.asList(new PwyActionParam(PwyServiceType.OPR_INV_PAPER_TAXCARD, TransSrcSystemEnum.easgui, orgId, null, params)));
        IPwyService query = PwyServiceHelper.getPwyService(null, (PwyInvokeParam) calls.get(0));
        query.invoke();
        assertTrue(query.isSuccess(), query.getInvokeParam().getDescription());
        // TaxCardParser gets no context and reads the platform's raw answer from the retInfo key.
        Map answer = new HashMap();
        answer.put("retInfo", query.getInvokeParam().getRevMsg());
        TaxCardInfo card = (TaxCardInfo) new TaxCardParser().parse(null, answer);
        TaxCardVolumnInfo roll = card.getSelectedTaxCardVolumnInfo();
        assertEquals("661234567890", card.getJsph());
        assertEquals("00001031", roll.getNext_invoice_num());
        assertEquals("00001050", roll.getLast_invoice_num());

        // A fresh map keeps the query's isUpdateInvoiceInvMgr entry out of the set call.
        params = new HashMap();
        params.put("taxCardVolumnInfo", roll);
        params.put("pwyId", setting.getId().toString());
        PwyInvokeParam call = PwyServiceFacadeFactory.getRemoteInstance().invoke(
                new PwyActionParam(PwyServiceType.OPR_INV_PAPER_SETVOLUMN, TransSrcSystemEnum.easgui, orgId, null, params));
        IPwyService set = PwyServiceHelper.getPwyService(null, call);
        set.invoke();
        assertTrue(set.isSuccess(), set.getInvokeParam().getDescription());
        // Setting the roll writes its next number into volumeInUse.fphm of the disk record put at
        // the start.
        assertEquals("00001031", new JSONObject(PlatformOnThisMachine.read("disks", company.getTaxNumber())).getJSONObject("volumeInUse").getString("fphm"));
    }
}
