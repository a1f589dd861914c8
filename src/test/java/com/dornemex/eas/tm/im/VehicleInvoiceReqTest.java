/*
 * Takes one vehicle invoice request through its life: saved as a draft, audit refused before
 * submit, then submit and audit, then two generate calls that must both report the licence
 * refusal. The request is built inline with one line priced at 100000 net plus 13000 tax at a rate
 * of 13. The refusal text comes from calling checkIMKLicense directly and catching its
 * TMException. Both generate responses, by ids and by objects, must carry exactly that message.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.im.common.InvoiceTypeEnum;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * A vehicle invoice request is saved, submitted and audited through IVehicleInvoiceReq; generating its invoice
 * through IVehicleInvoiceReqFacade (by ids, or given the request and its lines) goes through the invoicing licence gate,
 * which refuses.
 */
class VehicleInvoiceReqTest
{
    @Test
    void requestIsAuditedAndInvoicingRefusedWithoutLicence() throws Exception
    {
        VehicleInvoiceReqInfo req = new VehicleInvoiceReqInfo();
        req.setNumber("VREQ-2026-1");
        req.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        req.setBizDate(new Date());
        req.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
        req.setInvoiceType(InvoiceTypeEnum.VEHICLEINVOICE);
        req.setBuyerName("Zhang San");
        req.setBuyerCardNo("440301199001011234");
        req.setBuyerTaxNo("440301199001011234");
        VehicleInvoiceReqEntryInfo line = new VehicleInvoiceReqEntryInfo();
        line.setVehicleType("Sedan");
        line.setFacPlateModel("Acme X1");
        line.setOrigin("Shenzhen");
        line.setVehicleIdentificationCode("LVIN0000000000002");
        line.setPriceExcludingTax(new BigDecimal("100000"));
        // The rate is a percentage: 13 on 100000 gives 13000 tax and 113000 including tax.
        line.setTaxRate(new BigDecimal("13"));
        line.setTax(new BigDecimal("13000"));
        line.setPriceIncludingTax(new BigDecimal("113000"));
        line.setTaxClassificationCode("1090305010000000000");
        req.getEntries().add(line);

        IVehicleInvoiceReq reqs = VehicleInvoiceReqFactory.getRemoteInstance();
        IObjectPK pk = reqs.save(req);
        VehicleInvoiceReqInfo saved = reqs.getVehicleInvoiceReqInfo(pk);
        assertEquals(MakeInvoiceReqStatusEnum.TEMPSTROE, saved.getStatus());
        // the local-currency totals are the line totals
        assertEquals(0, new BigDecimal("113000").compareTo(saved.getPriceIncludingTaxLocal()));
        assertEquals(0, new BigDecimal("13000").compareTo(saved.getTaxLocal()));
        // Auditing a draft that was never submitted throws IMException, so submit has to come
        // first.
        assertThrows(IMException.class, () -> reqs.audit(pk, saved));
        reqs.submit(saved);
        // audit gets the request read again after submit.
        reqs.audit(pk, reqs.getVehicleInvoiceReqInfo(pk));
        VehicleInvoiceReqInfo audited = reqs.getVehicleInvoiceReqInfo(pk);
        assertEquals(MakeInvoiceReqStatusEnum.AUDITED, audited.getStatus());

        String entryId = audited.getEntries().get(0).getId().toString();
        InvoiceRespInfo resp = VehicleInvoiceReqFacadeFactory.getRemoteInstance().generateInvoice(
                Collections.singletonList(pk.toString()), Collections.singletonList(entryId), false, new HashMap());
        // An empty list of made bill ids, together with the licence message as error text, shows
        // the refusal is reported in the response rather than thrown.
        assertTrue(resp.getMkSucessBillIds().isEmpty());
        String refusal = assertThrows(TMException.class, () -> IMInvoiceFacadeFactory.getRemoteInstance().checkIMKLicense()).getMessage();
        assertEquals(refusal, resp.getErrorMsg());
        // given the request and its lines themselves, as the interface names them, it is refused the same way
        InvoiceRespInfo byObjects = VehicleInvoiceReqFacadeFactory.getRemoteInstance().generateInvoice(
                Collections.singletonList(audited), Arrays.asList(audited.getEntries().toArray()), false, new HashMap());
        // The object form of generateInvoice gets the audited request and a list of its lines, and
        // must give the same error text.
        assertEquals(refusal, byObjects.getErrorMsg());
    }
}
