package com.dornemex.eas.tm.im.common.comm.service.vehicleMakeInvoice;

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
import com.dornemex.eas.tm.im.IVehicleMakeInvoiceFacade;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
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
 * IM12: an audited vehicle invoice is issued as VehicleMakeInvoiceListUI does it: IVehicleMakeInvoiceFacade checks
 * it and builds the call, VehicleMakeInvoicePwyService sends it to the tax disk's address of the platform setting (a
 * small server on this machine) and the answer marks the bill issued with its invoice number; only then may it be voided.
 */
class VehicleInvoiceIssueTest
{
    private final List<String> msgSettings = new ArrayList<String>();

    @Test
    void auditedVehicleInvoiceIsIssued() throws Exception
    {
        HttpServer disk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        disk.createContext("/", ex -> {
            String json = ex.getRequestURI().getPath().contains("token") ? "{\"errcode\":\"0000\",\"description\":\"ok\",\"access_token\":\"TK-12\"}"
                    : "{\"errcode\":\"0\",\"description\":\"ok\",\"fphm\":\"00012345\",\"fpdm\":\"144031900111\"}";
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
            if (all.size() == 0) comm.setNumber("COMM-IM12");
            comm.setPwyURL(base);
            comm.setPwyDevURL(base);
            comm.setPwySocketURL("ws://127.0.0.1:1/");
            if (all.size() > 0) CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            else CommunicationSetFactory.getRemoteInstance().addnew(comm);
            msgType(PwyServiceType.OPR_INV_VEHICLE_MAKE, "/vehicle/make", VehicleMakeInvoicePwyService.class);
            CompanyOrgUnitInfo company = company(base);

            VehicleMakeInvoiceInfo bill = new VehicleMakeInvoiceInfo();
            bill.setNumber("VMK-2026-1");
            bill.setCompany(company);
            bill.setBizDate(new Date());
            bill.setStatus(InvoiceBillStatus.AUDITED);
            bill.setBuyerName("Zhang San");
            bill.setBuyerCardNo("440301199001011234");
            bill.setVehicleType("Sedan");
            bill.setFacPlateModel("Acme X1");
            bill.setOrigin("Shenzhen");
            bill.setVehicleIdentificationCode("LVIN0000000000012");
            bill.setTaxRate(new BigDecimal("13"));
            bill.setPriceTaxTotal(new BigDecimal("113000"));
            bill.setSalerName(company.getName());
            bill.setSalerTaxNo(company.getTaxNumber());
            bill.setDrawertxt("Li");
            IObjectPK pk = VehicleMakeInvoiceFactory.getRemoteInstance().addnew(bill);
            IVehicleMakeInvoiceFacade facade = VehicleMakeInvoiceFacadeFactory.getRemoteInstance();
            assertThrows(IMException.class, () -> facade.checkBeforeCancel(pk.toString()));

            ArrayList built = facade.buildMakePwyParam(new ArrayList(Arrays.asList(pk.toString())), TransSrcSystemEnum.easgui);
            IPwyService service = PwyServiceHelper.getPwyService(null, (PwyInvokeParam) ((Map) built.get(0)).get("invokeParam"));
            service.invoke();
            assertTrue(service.isSuccess(), service.getInvokeParam().getDescription());

            VehicleMakeInvoiceInfo issued = VehicleMakeInvoiceFactory.getRemoteInstance().getVehicleMakeInvoiceInfo(pk);
            assertEquals(InvoiceBillStatus.MAKED, issued.getStatus());
            assertEquals("00012345", issued.getInvoiceNo());
            assertEquals("144031900111", issued.getInvoiceNumber());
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
        company.setNumber("IM12");
        company.setName("Company IM12");
        company.setTaxNumber("91440300MA5IM1201");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        FullOrgUnitInfo org = new FullOrgUnitInfo();
        org.setId(company.getId());
        org.setNumber("IM12");
        org.setName(company.getName());
        org.setIsCompanyOrgUnit(true);
        FullOrgUnitFactory.getRemoteInstance().addnew(org);
        PwySettingInfo setting = new PwySettingInfo();
        setting.setNumber("PWY-IM12");
        setting.setCompany(org);
        setting.setOpType(OPTypeEnum.MakeInvoice);
        setting.setStatus(PwySettingStatusEnum.USING);
        setting.setClientId("cid-12");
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
