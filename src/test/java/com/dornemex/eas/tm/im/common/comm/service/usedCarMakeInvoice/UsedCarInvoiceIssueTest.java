/*
 * Checks that an audited used-car invoice bill is issued end to end. A company and its tax disk
 * are seeded through PlatformOnThisMachine, and the bill is saved. The facade then builds the
 * invoke parameter, and the service chosen by PwyServiceHelper sends it. Finally the bill and the
 * disk are read back. The two checkBeforeCancel calls bracket the issue: voiding is refused before
 * it and allowed after it. The disk's "next" counter ties the seed to the assertions, because the
 * bill takes that number and the disk moves on by one.
 */
package com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IUsedCarMakeInvoiceFacade;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * An audited used-car invoice is issued as UsedCarMakeInvoiceListUI does it: IUsedCarMakeInvoiceFacade checks
 * it and builds the call, UsedCarMakeInvoicePwyService sends it to the tax disk's address of the platform setting (the
 * shipped invoice platform replacement), the disk issues it from its used-car roll and the answer marks the bill issued with
 * its invoice number; only then may it be voided.
 */
class UsedCarInvoiceIssueTest
{
    @Test
    void auditedUsedCarInvoiceIsIssued() throws Exception
    {
        // Registers the company under a code, a tax number and the MakeInvoice operation type; its
        // tax number keys the disk record and fills the saler fields below.
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM13", "91440300MA5IM1301", OPTypeEnum.MakeInvoice);
        // Seeds the disk under the "disks" store, keyed by tax number; the "usedcar" roll holds
        // the invoice code (fpdm) and the next number to issue, both of which the assertions
        // expect to see on the bill.
        PlatformOnThisMachine.put("disks", company.getTaxNumber(), "{\"jsph\":\"66100000013\",\"usedcar\":{\"fpdm\":\"244031900111\",\"next\":\"00023456\"}}");

        UsedCarMakeInvoiceInfo bill = new UsedCarMakeInvoiceInfo();
        bill.setNumber("UMK-2026-1");
        bill.setCompany(company);
        bill.setBizDate(new Date());
        // The bill is stored already AUDITED, so no submit or audit step runs before the issue
        // call is built.
        bill.setStatus(InvoiceBillStatus.AUDITED);
        bill.setBuyerName("Li Si");
        bill.setBuyerCardNo("440301198802021234");
        bill.setLicensePlateNumber("B-54321");
        bill.setRegistrationNumber("REG-778");
        bill.setVehicleType("Sedan");
        bill.setVehicleIdentificationCode("LVIN0000000000013");
        bill.setFacPlateModel("Acme X2");
        bill.setTransferInVehilceManager("Shenzhen VMO");
        bill.setPriceTaxTotal(new BigDecimal("50250"));
        bill.setSalerName(company.getName());
        bill.setSalerTaxNo(company.getTaxNumber());
        bill.setDrawertxt("Li");
        // addnew persists the bill; the facade methods identify it only by this key's string form.
        IObjectPK pk = UsedCarMakeInvoiceFactory.getRemoteInstance().addnew(bill);
        IUsedCarMakeInvoiceFacade facade = UsedCarMakeInvoiceFacadeFactory.getRemoteInstance();
        // An unissued bill must be refused for voiding with IMException.
        assertThrows(IMException.class, () -> facade.checkBeforeCancel(pk.toString()));

        // buildMakePwyParam takes a list of bill ids and returns one map per bill; only one id is
        // sent, so the first map's "invokeParam" is the call for this bill.
        ArrayList built = facade.buildMakePwyParam(new ArrayList(Arrays.asList(pk.toString())), TransSrcSystemEnum.easgui);
        IPwyService service = PwyServiceHelper.getPwyService(null, (PwyInvokeParam) ((Map) built.get(0)).get("invokeParam"));
        service.invoke();
        // The invoke parameter's description is the failure message, so a failed issue reports the
        // reason held in it.
        assertTrue(service.isSuccess(), service.getInvokeParam().getDescription());

        // Reloads the bill so the assertions see what handling the answer stored, not the local
        // object.
        UsedCarMakeInvoiceInfo issued = UsedCarMakeInvoiceFactory.getRemoteInstance().getUsedCarMakeInvoiceInfo(pk);
        assertEquals(InvoiceBillStatus.MAKED, issued.getStatus());
        // invoiceNo receives the disk's former "next" value, and invoiceNumber receives the roll
        // code fpdm.
        assertEquals("00023456", issued.getInvoiceNo());
        assertEquals("244031900111", issued.getInvoiceNumber());
        JSONObject disk = new JSONObject(PlatformOnThisMachine.read("disks", company.getTaxNumber()));
        // The counter advances by one and keeps eight digits: 00023456 becomes 00023457.
        assertEquals("00023457", disk.getJSONObject("usedcar").getString("next"));
        // The issued record is keyed "usedcar-<code>-<number>", and the test expects its
        // invoiceStatus to be "0".
        assertEquals("0", new JSONObject(PlatformOnThisMachine.read("issued", "usedcar-244031900111-00023456")).getString("invoiceStatus"));
        // After issuing, the same check must pass without throwing.
        facade.checkBeforeCancel(pk.toString());
    }
}
