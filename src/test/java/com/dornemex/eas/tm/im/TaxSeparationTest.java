/*
 * Exercises price-tax separation in two ways. One test saves a bill through the remote
 * ITaxSeparation, which fills in tax, net amount and unit price from the tax-inclusive line. The
 * other tests run Action directly on in-memory relations between separation lines and invoices.
 * The save test stores its product code, measure unit and auxiliary account type first, so the
 * bill's references point at stored records. The Action tests give each line a fresh id and a
 * bill, switch tax inclusion off, call action and read the invoices it produced.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeFactory;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A price-tax separation bill saved through ITaxSeparation and TaxSeparationControllerBean gets its tax split out. */
class TaxSeparationTest
{
    @Test
    void saveSeparatesTaxFromTheIncludingAmount() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        ProductCodeInfo product = new ProductCodeInfo();
        product.setNumber("SEP-001");
        product.setName("Steel bar");
        product.setIsLeaf(true);
        // The line sets no rate of its own, so the 13% split expected below comes from this
        // product: 113.00 / 1.13 = 100.00 net and 13.00 tax.
        product.setTaxRate(new BigDecimal("0.13"));
        product.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
        ProductCodeFactory.getRemoteInstance().addnew(product);
        MeasureUnitInfo unit = new MeasureUnitInfo();
        unit.setNumber("KG");
        MeasureUnitFactory.getRemoteInstance().addnew(unit);
        AsstActTypeInfo asst = new AsstActTypeInfo();
        asst.setNumber("CUS");
        AsstActTypeFactory.getRemoteInstance().addnew(asst);

        TaxSeparationInfo bill = new TaxSeparationInfo();
        bill.setNumber("SEP-2026-1");
        bill.setBizDate(new Date());
        bill.setAsstActType(asst);
        bill.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        TaxSeparationEntryInfo line = new TaxSeparationEntryInfo();
        line.setProductCode(product);
        line.setMeasureUnit(unit);
        line.setPriceIncludingTax(new BigDecimal("113.00"));
        // priceIncludingTax is the line total, not a unit price: 113.00 over a quantity of 3 gives
        // the unit price of 37.67 checked below (37.666… rounded to two places).
        line.setQuantity(new BigDecimal("3"));
        bill.getEntries().add(line);

        ITaxSeparation bills = TaxSeparationFactory.getRemoteInstance();
        IObjectPK pk = bills.save(bill);

        TaxSeparationInfo saved = bills.getTaxSeparationInfo(pk);
        // compareTo is used instead of equals, so a scale difference such as 13 against 13.00 does
        // not fail the check.
        assertEquals(0, new BigDecimal("13.00").compareTo(saved.getTax()));
        assertEquals(0, new BigDecimal("100.00").compareTo(saved.getPriceExcludingTax()));
        assertEquals(0, new BigDecimal("37.67").compareTo(saved.getEntries().get(0).getPrice()));
        // A newly saved bill is expected in the untreated status.
        assertEquals(TaxSeparationStatusEnum.untreated, saved.getStatus());
    }

    /** Lines at 13% and 6% split onto one invoice give it the sum of their taxes. */
    @Test
    void invoiceTaxIsTheSumOfItsLinesTaxes() throws Exception
    {
        TaxSeparationInfo bill = new TaxSeparationInfo();
        List<TaxSepInvoiceRelationInfo> relations = new ArrayList<TaxSepInvoiceRelationInfo>();
        for (String rate : new String[] { "0.13", "0.06" }) {
            TaxSeparationEntryInfo line = new TaxSeparationEntryInfo();
            line.setId(BOSUuid.create(line.getBOSType()));
            // Both lines point at the same bill, and the test expects Action to put them on one
            // invoice.
            line.setBill(bill);
            line.setTaxRate(new BigDecimal(rate));
            TaxSepInvoiceRelationInfo relation = new TaxSepInvoiceRelationInfo();
            relation.setTaxSepEntry(line);
            relation.setAmount(new BigDecimal("100"));
            relation.setAmountTotal(new BigDecimal("100"));
            relation.setQuantityTotal(BigDecimal.ONE);
            relations.add(relation);
        }
        Action action = new Action(relations);
        // With tax inclusion off, each amount of 100 is taken as net: 100 × 0.13 + 100 × 0.06 = 13
        // + 6 = 19 tax, the total asserted below.
        action.setisInTax(false);
        action.action();
        assertEquals(1, action.getInvoiceList().size());
        assertEquals(0, new BigDecimal("19").compareTo(action.getInvoiceList().get(0).getTaxAmtTotal()));
    }

    /** A split with tax inclusion switched off gives invoices that are not marked tax-inclusive. */
    @Test
    void invoiceKeepsTheSplitsTaxInclusion() throws Exception
    {
        TaxSeparationEntryInfo line = new TaxSeparationEntryInfo();
        line.setId(BOSUuid.create(line.getBOSType()));
        line.setBill(new TaxSeparationInfo());
        line.setTaxRate(new BigDecimal("0.13"));
        TaxSepInvoiceRelationInfo relation = new TaxSepInvoiceRelationInfo();
        relation.setTaxSepEntry(line);
        relation.setAmount(new BigDecimal("100"));
        relation.setAmountTotal(new BigDecimal("100"));
        relation.setQuantityTotal(BigDecimal.ONE);
        // Here the single-relation constructor is used, and the one invoice it yields must report
        // isIsContainTax as false.
        Action action = new Action(relation);
        action.setisInTax(false);
        action.action();
        assertEquals(1, action.getInvoiceList().size());
        assertEquals(false, action.getInvoiceList().get(0).isIsContainTax());
    }
}
