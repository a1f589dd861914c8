package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

/** IM2: generating invoice bills from an audited request goes through IMakeInvoiceReqFacade to IMInvoiceFacade.makeInvoice,
 *  whose licence check stays in force: with no licence the request comes back as failed, with the reason. */
class MakeInvoiceReqGenerateTest
{
    @Test
    void generationIsRefusedWithoutLicence() throws Exception
    {
        CurrencyInfo cny = new CurrencyInfo();
        cny.setNumber("CNY-G");
        cny.setPrecision(2);
        CurrencyFactory.getRemoteInstance().addnew(cny);
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("IMG1");
        company.setName("Invoice generation company");
        company.setBaseCurrency(cny);
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setNumber("REQ-GEN-1");
        req.setCompany(company);
        req.setCurrency(cny);
        req.setExchangeRate(BigDecimal.ONE);
        req.setRecOrgName("Harbour Trading Co.");
        req.setBizDate(new Date());
        req.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
        MakeInvoiceReqEntryInfo line = new MakeInvoiceReqEntryInfo();
        line.setProductName("Maintenance");
        line.setTaxClassificationCode("3040203000000000000");
        line.setQty(BigDecimal.ONE);
        line.setPrice(new BigDecimal("113"));
        line.setTaxRate(new BigDecimal("13"));
        line.setNoTaxPrice(new BigDecimal("100"));
        line.setPriceExcludingTax(new BigDecimal("100"));
        line.setTax(new BigDecimal("13"));
        line.setPriceIncludingTax(new BigDecimal("113"));
        req.getEntries().add(line);
        IMakeInvoiceReq reqs = MakeInvoiceReqFactory.getRemoteInstance();
        IObjectPK pk = reqs.save(req);
        reqs.submit(reqs.getMakeInvoiceReqInfo(pk));
        reqs.passAudit(pk, reqs.getMakeInvoiceReqInfo(pk));

        InvoiceRespInfo resp = MakeInvoiceReqFacadeFactory.getRemoteInstance()
                .generateInvoice(Arrays.asList(pk.toString()), false, true, "2", new HashMap());

        assertEquals(Arrays.asList(pk.toString()), resp.getBizFailBills());
        assertNotNull(resp.getErrorMsg());
        assertEquals(MakeInvoiceReqStatusEnum.AUDITED, reqs.getMakeInvoiceReqInfo(pk).getStatus());
    }
}
