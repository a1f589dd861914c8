package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.im.basedata.SalerEnterpriseType;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * IM13: a used-car invoice request is checked before invoicing (only audited requests qualify), submitted and audited
 * through IUsedCarInvoiceReq; generating the used-car invoice goes through the invoicing licence gate, which refuses.
 */
class UsedCarInvoiceReqTest
{
    @Test
    void auditedRequestQualifiesAndInvoicingIsRefusedWithoutLicence() throws Exception
    {
        UsedCarInvoiceReqInfo req = new UsedCarInvoiceReqInfo();
        req.setNumber("UREQ-2026-1");
        req.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        req.setBizDate(new Date());
        req.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
        req.setSalerEnterpriseType(SalerEnterpriseType.SecondHandCarMarket);
        req.setBuyerName("Li Si");
        req.setBuyerCardNo("440301198802021234");
        req.setBuyerAddress("Futian, Shenzhen");
        req.setBuyerPhoneNumber("0755-1234567");
        UsedCarInvoiceReqEntryInfo line = new UsedCarInvoiceReqEntryInfo();
        line.setLicensePlateNumber("B-54321");
        line.setRegistrationNumber("REG-778");
        line.setVehicleType("Sedan");
        line.setVehicleIdentificationCode("LVIN0000000000003");
        line.setFacPlateModel("Acme X2");
        line.setTransferInVehilceManager("Shenzhen VMO");
        line.setPriceExcludingTax(new BigDecimal("50000"));
        line.setTaxRate(new BigDecimal("0.5"));
        line.setTax(new BigDecimal("250"));
        line.setPriceIncludingTax(new BigDecimal("50250"));
        line.setTaxClassificationCode("1090305010000000000");
        req.getEntries().add(line);

        IUsedCarInvoiceReq reqs = UsedCarInvoiceReqFactory.getRemoteInstance();
        IObjectPK pk = reqs.save(req);
        String entryId = reqs.getUsedCarInvoiceReqInfo(pk).getEntries().get(0).getId().toString();
        IUsedCarInvoiceReqFacade facade = UsedCarInvoiceReqFacadeFactory.getRemoteInstance();
        assertTrue(((Map) facade.checkBeforeInvoice(check(pk, entryId)).get("billErrMap")).containsKey(pk.toString()));

        reqs.submit(reqs.getUsedCarInvoiceReqInfo(pk));
        reqs.audit(pk, reqs.getUsedCarInvoiceReqInfo(pk));
        assertEquals(MakeInvoiceReqStatusEnum.AUDITED, reqs.getUsedCarInvoiceReqInfo(pk).getStatus());
        Map ret = facade.checkBeforeInvoice(check(pk, entryId));
        assertTrue(((Set) ret.get("volidEntryIds")).contains(entryId), String.valueOf(ret));

        InvoiceRespInfo resp = facade.generateUsedCarInvoice(Collections.singletonList(pk.toString()), Collections.singletonList(entryId), false, new HashMap());
        assertTrue(resp.getMkSucessBillIds().isEmpty());
        String refusal = assertThrows(TMException.class, () -> IMInvoiceFacadeFactory.getRemoteInstance().checkIMKLicense()).getMessage();
        assertEquals(refusal, resp.getErrorMsg());
    }

    private static Map check(IObjectPK pk, String entryId)
    {
        Map param = new HashMap();
        param.put("billIds", new java.util.ArrayList(Collections.singletonList(pk.toString())));
        param.put("entryIds", new java.util.ArrayList(Collections.singletonList(entryId)));
        param.put("isReq", Boolean.FALSE);
        param.put("invoiceType", "1");
        return param;
    }
}
