package com.dornemex.eas.tm.im.common.comm.service.usedCarMakeInvoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IUsedCarMakeInvoiceFacade;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetCollection;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingFactory;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * IM13: an audited used-car invoice is issued as UsedCarMakeInvoiceListUI does it: IUsedCarMakeInvoiceFacade checks
 * it and builds the call, UsedCarMakeInvoicePwyService sends it to the tax disk's address of the platform setting (a
 * small server on this machine) and the answer marks the bill issued with its invoice number; only then may it be voided.
 */
class UsedCarInvoiceIssueTest
{
    private final List<String> msgSettings = new ArrayList<String>();

    @Test
    void auditedUsedCarInvoiceIsIssued() throws Exception
    {
        HttpServer disk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        disk.createContext("/", ex -> {
            String json = ex.getRequestURI().getPath().contains("token") ? "{\"errcode\":\"0000\",\"description\":\"ok\",\"access_token\":\"TK-13\"}"
                    : "{\"errcode\":\"0\",\"description\":\"ok\",\"sjd\":{\"fphm\":\"00023456\",\"fpdm\":\"244031900111\"}}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        disk.start();
        CommunicationSetInfo comm = null;
        String[] oldUrls = null;
        try {
            String base = "http://127.0.0.1:" + disk.getAddress().getPort();
            CommunicationSetCollection all = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection();
            comm = all.size() > 0 ? all.get(0) : new CommunicationSetInfo();
            oldUrls = new String[] { comm.getPwyURL(), comm.getPwyDevURL() };
            if (all.size() == 0) comm.setNumber("COMM-IM13");
            comm.setPwyURL(base);
            comm.setPwyDevURL(base);
            comm.setPwySocketURL("ws://127.0.0.1:1/");
            if (all.size() > 0) CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            else CommunicationSetFactory.getRemoteInstance().addnew(comm);
            msgType(PwyServiceType.OPR_INV_USEDCAR_MAKE, "/usedcar/make", UsedCarMakeInvoicePwyService.class);
            CompanyOrgUnitInfo company = company(base);

            UsedCarMakeInvoiceInfo bill = new UsedCarMakeInvoiceInfo();
            bill.setNumber("UMK-2026-1");
            bill.setCompany(company);
            bill.setBizDate(new Date());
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
            IObjectPK pk = UsedCarMakeInvoiceFactory.getRemoteInstance().addnew(bill);
            IUsedCarMakeInvoiceFacade facade = UsedCarMakeInvoiceFacadeFactory.getRemoteInstance();
            assertThrows(IMException.class, () -> facade.checkBeforeCancel(pk.toString()));

            ArrayList built = facade.buildMakePwyParam(new ArrayList(Arrays.asList(pk.toString())), TransSrcSystemEnum.easgui);
            IPwyService service = PwyServiceHelper.getPwyService(null, (PwyInvokeParam) ((Map) built.get(0)).get("invokeParam"));
            service.invoke();
            assertTrue(service.isSuccess(), service.getInvokeParam().getDescription());

            UsedCarMakeInvoiceInfo issued = UsedCarMakeInvoiceFactory.getRemoteInstance().getUsedCarMakeInvoiceInfo(pk);
            assertEquals(InvoiceBillStatus.MAKED, issued.getStatus());
            assertEquals("00023456", issued.getInvoiceNo());
            assertEquals("244031900111", issued.getInvoiceNumber());
            facade.checkBeforeCancel(pk.toString());
        } finally {
            disk.stop(0);
            for (String id : msgSettings) TaxMsgSettingFactory.getRemoteInstance().delete(new ObjectUuidPK(id));
            if (comm != null && comm.getId() != null) {
                comm.setPwyURL(oldUrls[0]);
                comm.setPwyDevURL(oldUrls[1]);
                if (oldUrls[0] == null) CommunicationSetFactory.getRemoteInstance().delete(new ObjectUuidPK(comm.getId()));
                else CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            }
        }
    }

    private static CompanyOrgUnitInfo company(String diskAddress) throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber("IM13");
        company.setName("Company IM13");
        company.setTaxNumber("91440300MA5IM1301");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        FullOrgUnitInfo org = new FullOrgUnitInfo();
        org.setId(company.getId());
        org.setNumber("IM13");
        org.setName(company.getName());
        org.setIsCompanyOrgUnit(true);
        FullOrgUnitFactory.getRemoteInstance().addnew(org);
        PwySettingInfo setting = new PwySettingInfo();
        setting.setNumber("PWY-IM13");
        setting.setCompany(org);
        setting.setOpType(OPTypeEnum.MakeInvoice);
        setting.setStatus(PwySettingStatusEnum.USING);
        setting.setClientId("cid-13");
        setting.setClientSecret("secret");
        setting.setSecretKey("0123456789abcdef");
        setting.setHttpAddress(diskAddress);
        PwySettingFactory.getRemoteInstance().addnew(setting);
        return company;
    }

    private void msgType(PwyServiceType type, String path, Class impl) throws Exception
    {
        if (PwyServiceHelper.getMsgSetting(null, type.getValue()) != null) return;
        TaxMsgSettingInfo msg = new TaxMsgSettingInfo();
        msg.setNumber("M" + type.getValue());
        msg.setMsgType(type);
        msg.setInterfacePath(path);
        msg.setInterfaceImpClass(impl.getName());
        msg.setIsWriterLog(true);
        msg.setConnectionTimeout(5000);
        msg.setSoTimeout(5000);
        msgSettings.add(TaxMsgSettingFactory.getRemoteInstance().addnew(msg).toString());
    }
}
