/*
 * Saves used-car invoice requests through the remote IUsedCarInvoiceReq and drives the invoicing
 * checks through IUsedCarInvoiceReqFacade. The request helper builds one draft request with a
 * single priced line, and check builds the parameter map that the pre-invoice check reads. The
 * first test follows the order save, check, submit, audit, check, generate, because the
 * pre-invoice check flags the request until it is audited. The other tests adjust a line and check
 * the stored totals, and call the after-transform hook directly on a controller bean to see a
 * missing line rate filled in from a used-car product.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.cp.bc.ExpenseTypeFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.fi.ar.OtherBillFactory;
import com.dornemex.eas.fi.ar.OtherBillInfo;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;
import com.dornemex.eas.tm.common.TMException;
import com.dornemex.eas.tm.im.app.UsedCarInvoiceReqControllerBean;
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
 * A used-car invoice request is checked before invoicing (only audited requests qualify), submitted and audited
 * through IUsedCarInvoiceReq; generating the used-car invoice goes through the invoicing licence gate, which refuses.
 */
class UsedCarInvoiceReqTest
{
    @Test
    void auditedRequestQualifiesAndInvoicingIsRefusedWithoutLicence() throws Exception
    {
        UsedCarInvoiceReqInfo req = request("UREQ-2026-1", "Li Si", "440301198802021234", "Futian, Shenzhen", "0755-1234567",
            "B-54321", "REG-778", "LVIN0000000000003", "Acme X2");

        IUsedCarInvoiceReq reqs = UsedCarInvoiceReqFactory.getRemoteInstance();
        IObjectPK pk = reqs.save(req);
        // The line id is taken from the stored request and passed, with the request's pk, to each
        // check and generate call below.
        String entryId = reqs.getUsedCarInvoiceReqInfo(pk).getEntries().get(0).getId().toString();
        IUsedCarInvoiceReqFacade facade = UsedCarInvoiceReqFacadeFactory.getRemoteInstance();
        // Before audit, the request's pk appears as a key in the billErrMap of the check result.
        assertTrue(((Map) facade.checkBeforeInvoice(check(pk, entryId)).get("billErrMap")).containsKey(pk.toString()));

        reqs.submit(reqs.getUsedCarInvoiceReqInfo(pk));
        // audit is given a freshly read request after submit, not the object that was passed to
        // submit.
        reqs.audit(pk, reqs.getUsedCarInvoiceReqInfo(pk));
        assertEquals(MakeInvoiceReqStatusEnum.AUDITED, reqs.getUsedCarInvoiceReqInfo(pk).getStatus());
        Map ret = facade.checkBeforeInvoice(check(pk, entryId));
        // After audit, the line id is listed in volidEntryIds; the whole result is printed if it
        // is not.
        assertTrue(((Set) ret.get("volidEntryIds")).contains(entryId), String.valueOf(ret));

        InvoiceRespInfo resp = facade.generateUsedCarInvoice(Collections.singletonList(pk.toString()), Collections.singletonList(entryId), false, new HashMap());
        assertTrue(resp.getMkSucessBillIds().isEmpty());
        // generate does not throw here: its error text must equal the message that checkIMKLicense
        // throws, and no bill id is listed as made.
        String refusal = assertThrows(TMException.class, () -> IMInvoiceFacadeFactory.getRemoteInstance().checkIMKLicense()).getMessage();
        assertEquals(refusal, resp.getErrorMsg());
    }

    /** Adjusting a request's lines (IUsedCarInvoiceReq.adjustEntries) brings the request's totals, local-currency ones too, in line with them. */
    @Test
    void adjustedLinesUpdateTheTotals() throws Exception
    {
        UsedCarInvoiceReqInfo req = request("UREQ-2026-2", "Wang Wu", "440301198803031234", "Luohu, Shenzhen", "0755-7654321",
            "B-65432", "REG-779", "LVIN0000000000004", "Acme X3");

        IUsedCarInvoiceReq reqs = UsedCarInvoiceReqFactory.getRemoteInstance();
        IObjectPK pk = reqs.save(req);
        UsedCarInvoiceReqInfo adjusted = reqs.getUsedCarInvoiceReqInfo(pk);
        adjusted.getEntries().get(0).setPriceExcludingTax(new BigDecimal("60000"));
        adjusted.getEntries().get(0).setTax(new BigDecimal("300"));
        // The line is changed consistently: 60000 net plus 300 tax gives 60300 including tax.
        adjusted.getEntries().get(0).setPriceIncludingTax(new BigDecimal("60300"));
        // adjustEntries gets the pk and the changed object; the stored request read next must have
        // its totals taken from the line.
        reqs.adjustEntries(pk, adjusted);

        UsedCarInvoiceReqInfo stored = reqs.getUsedCarInvoiceReqInfo(pk);
        assertEquals(0, new BigDecimal("60300").compareTo(stored.getPriceIncludingTax()));
        assertEquals(0, new BigDecimal("300").compareTo(stored.getTax()));
        // The local-currency totals are expected to equal the plain totals, 60300 and 300.
        assertEquals(0, new BigDecimal("60300").compareTo(stored.getPriceIncludingTaxLocal()));
        assertEquals(0, new BigDecimal("300").compareTo(stored.getTaxLocal()));
    }

    /** A request line transformed from a receivable line without a tax rate takes the rate of the used-car product of
     *  the line's expense item. */
    @Test
    void transformedLineWithoutRateTakesTheProductsRate() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ExpenseTypeInfo fee = new ExpenseTypeInfo();
        fee.setNumber("FEE-UCAR-T");
        fee.setName("Used car sale");
        ExpenseTypeFactory.getRemoteInstance().addnew(fee);
        ProductCodeInfo product = new ProductCodeInfo();
        product.setNumber("P-UCAR-T");
        product.setName("Used car");
        product.setTaxRate(new BigDecimal("0.005"));
        product.setExpenseItem(fee);
        product.setIsVehicle(true);
        // The product shares the receivable line's expense item, is marked as a vehicle and is in
        // USING status, which is how the test expects the hook to find it from the line.
        product.setStatus(ProductCodeStatusEnum.USING);
        product.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
        ProductCodeFactory.getRemoteInstance().addnew(product);
        OtherBillInfo bill = new OtherBillInfo();
        bill.setNumber("AR-UCAR-T");
        bill.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        bill.setBillDate(new Date());
        OtherBillentryInfo arLine = new OtherBillentryInfo();
        arLine.setExpenseItem(fee);
        bill.getEntry().add(arLine);
        // The receivable bill is stored before the request is built, because its line id is read
        // below and toString on a null id would throw NullPointerException.
        OtherBillFactory.getRemoteInstance().addnew(bill);

        UsedCarInvoiceReqInfo req = request("UREQ-2026-3", "Zhao Liu", "440301198804041234", "Nanshan, Shenzhen", "0755-1112223",
            "B-76543", "REG-780", "LVIN0000000000005", "Acme X4");
        UsedCarInvoiceReqEntryInfo line = req.getEntries().get(0);
        // Clearing the 0.5 rate set by the helper leaves the hook to fill it in.
        line.setTaxRate(null);
        line.setSourceBillEntryId(arLine.getId().toString());
        UsedCarInvoiceReqCollection reqs = new UsedCarInvoiceReqCollection();
        reqs.add(req);
        // The hook is called on a new controller bean with the client context, not through the
        // remote factory; it changes the line in place, so the line is checked directly afterward.
        new UsedCarInvoiceReqControllerBean()._handleAfterTransform(ctx, "transform", reqs);

        // The product's fractional rate of 0.005 appears on the line as the percentage 0.5, and
        // tax is recomputed from it: 50000 × 0.5 / 100 = 250.
        assertEquals(0, new BigDecimal("0.5").compareTo(line.getTaxRate()));
        assertEquals(0, new BigDecimal("250").compareTo(line.getTax()));
    }

    /** A new used-car request (TEMPSTROE, the session's company, a second-hand car market seller) of the buyer given, with one
     *  sedan line of the plate, registration, VIN and model given, priced 50000 plus 250 tax. */
    private static UsedCarInvoiceReqInfo request(String number, String buyerName, String buyerCardNo, String buyerAddress, String buyerPhone,
        String licensePlate, String registration, String vin, String model)
    {
        UsedCarInvoiceReqInfo req = new UsedCarInvoiceReqInfo();
        req.setNumber(number);
        req.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        req.setBizDate(new Date());
        req.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
        req.setSalerEnterpriseType(SalerEnterpriseType.SecondHandCarMarket);
        req.setBuyerName(buyerName);
        req.setBuyerCardNo(buyerCardNo);
        req.setBuyerAddress(buyerAddress);
        req.setBuyerPhoneNumber(buyerPhone);
        UsedCarInvoiceReqEntryInfo line = new UsedCarInvoiceReqEntryInfo();
        line.setLicensePlateNumber(licensePlate);
        line.setRegistrationNumber(registration);
        line.setVehicleType("Sedan");
        line.setVehicleIdentificationCode(vin);
        line.setFacPlateModel(model);
        line.setTransferInVehilceManager("Shenzhen VMO");
        line.setPriceExcludingTax(new BigDecimal("50000"));
        // Line rates are percentages: 0.5 on 50000 gives the 250 tax set next, and 50000 + 250 =
        // 50250 including tax.
        line.setTaxRate(new BigDecimal("0.5"));
        line.setTax(new BigDecimal("250"));
        line.setPriceIncludingTax(new BigDecimal("50250"));
        // The tax classification code is used as it stands.
        line.setTaxClassificationCode("1090305010000000000");
        req.getEntries().add(line);
        return req;
    }

    /**
     * Builds the map that checkBeforeInvoice reads: one bill id and one line id, each in its own
     * ArrayList, isReq false and invoiceType "1", all given as they stand.
     */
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
