package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * IM1: an invoice request of the session's company is saved, submitted, audited, withdrawn and closed through IMakeInvoiceReq
 * and MakeInvoiceReqControllerBean into the shipped database (the company's base currency and parameters are preset rows).
 */
class MakeInvoiceReqLifecycleTest
{
    @Test
    void requestIsSavedSubmittedAuditedWithdrawnAndClosed() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ctx.setCaller(new ObjectUuidPK(BOSUuid.create("FF1A0C0B").toString()));

        // the session's company as shipped (db/schema.sql), with its preset base currency
        CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ctx);
        CurrencyInfo cny = company.getBaseCurrency();

        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setCurrency(cny);
        req.setExchangeRate(BigDecimal.ONE);
        req.setAsstActName("Test customer Ltd.");
        req.setNumber("REQ-2026-0001");
        req.setCompany(company);
        req.setBizDate(new Date());
        req.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
        MakeInvoiceReqEntryInfo line = new MakeInvoiceReqEntryInfo();
        line.setProductName("Consulting service");
        line.setTaxClassificationCode("3040203000000000000");
        line.setQty(new BigDecimal("2"));
        line.setPrice(new BigDecimal("106"));
        line.setTaxRate(new BigDecimal("6"));
        line.setNoTaxPrice(new BigDecimal("100"));
        line.setPriceExcludingTax(new BigDecimal("200"));
        line.setTax(new BigDecimal("12"));
        line.setPriceIncludingTax(new BigDecimal("212"));
        req.getEntries().add(line);

        IMakeInvoiceReq reqs = MakeInvoiceReqFactory.getRemoteInstance();
        IObjectPK pk = reqs.save(req);
        MakeInvoiceReqInfo saved = reqs.getMakeInvoiceReqInfo(pk);
        assertEquals(MakeInvoiceReqStatusEnum.TEMPSTROE, saved.getStatus());
        assertEquals("REQ-2026-0001", saved.getNumber());

        reqs.submit(saved);
        assertEquals(MakeInvoiceReqStatusEnum.SUBMITED, reqs.getMakeInvoiceReqInfo(pk).getStatus());

        reqs.passAudit(pk, reqs.getMakeInvoiceReqInfo(pk));
        MakeInvoiceReqInfo audited = reqs.getMakeInvoiceReqInfo(pk);
        assertEquals(MakeInvoiceReqStatusEnum.AUDITED, audited.getStatus());
        assertNotNull(audited.getAuditTime());

        reqs.billWithdraw4IERP(pk);
        assertEquals(MakeInvoiceReqStatusEnum.TEMPSTROE, reqs.getMakeInvoiceReqInfo(pk).getStatus());

        reqs.submit(reqs.getMakeInvoiceReqInfo(pk));
        reqs.passAudit(pk, reqs.getMakeInvoiceReqInfo(pk));
        reqs.close4IERP(pk);
        assertEquals(MakeInvoiceReqStatusEnum.DELETED, reqs.getMakeInvoiceReqInfo(pk).getStatus());
    }
}
