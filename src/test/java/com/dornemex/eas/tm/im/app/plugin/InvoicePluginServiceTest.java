/*
 * Tests two steps of building invoices: splitting a line that exceeds the invoice's limit, and
 * converting a line's unit. Both split tests follow the same pattern. Each takes a snapshot of the
 * invoice's entries as they were, passes an empty collection for new lines, and passes the line
 * with a clone of it. It then adds whatever the invoice now holds to that collection and checks
 * that quantities and amounts still add up to the original line. The unit test stores a company
 * config, writes the material's unit rates straight into the database, and converts a two-box line
 * into pieces.
 */
package com.dornemex.eas.tm.im.app.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.BillEntryReqInfo;
import com.dornemex.eas.tm.im.BillReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigFactory;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum;
import com.dornemex.eas.tm.im.basedata.ParamConfigBizBillTypeEnum;
import com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum;
import com.dornemex.eas.tm.im.InvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.app.service.SplitLimitAmt4NoTaxAmtService;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.model.SplitLimitAmtParams;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** An over-limit invoice line is split by InvoicePluginService through SplitLimitAmtPlugin and the company's split service
 *  into lines under the limit whose quantities and amounts add up to the original line; a line's unit is converted by
 *  UnitConvertPlugin to the product code's unit, by the rates of the material's units. */
class InvoicePluginServiceTest
{
    @Test
    void overLimitLineIsSplitByQuantityRatio() throws Exception
    {
        InvoiceReqInfo req = new InvoiceReqInfo();
        req.setSrcSystem(IMConstant.SRCTYPE_IM_INVOICEREQ);
        // The request's source system is set to the invoice request type before the service is
        // built from it.
        InvoicePluginService plugins = new InvoicePluginService(ServerBoot.getClientContext(), req);

        MakeInvoiceInfo invoice = new MakeInvoiceInfo();
        invoice.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        invoice.setLimitAmt(new BigDecimal("250"));
        // Split method 0 with a quantity on the line. At 113 per unit, two units (226) fit under
        // the limit of 250 and three (339) do not, so the 10 units become 5 lines of 226.
        invoice.setLimitSplitMethod(0);
        MakeInvoiceEntryInfo line = line("1130.00", "1000.00", "130.00");
        line.setQuantity(new BigDecimal("10"));
        line.setPrice(new BigDecimal("113"));
        line.setNoTaxPrice(new BigDecimal("100"));
        invoice.getEntries().add(line);

        // as AbstractGenerateInvoiceReqHandler splits each line of a new invoice
        MakeInvoiceEntryCollection before = ((MakeInvoiceInfo) invoice.clone()).getEntries();
        MakeInvoiceEntryCollection added = new MakeInvoiceEntryCollection();
        plugins.splitLimitAmtEntry(invoice, before, added, line, (MakeInvoiceEntryInfo) line.clone());
        // The split pieces are spread over the collection passed in and the invoice's own entries,
        // so both are merged before the totals are checked.
        added.addCollection(invoice.getEntries());

        assertEquals(5, added.size());
        BigDecimal qty = BigDecimal.ZERO, priceTax = BigDecimal.ZERO, noTax = BigDecimal.ZERO, tax = BigDecimal.ZERO;
        for (int i = 0; i < added.size(); i++) {
            MakeInvoiceEntryInfo e = added.get(i);
            // Every piece must be at or under the limit, and the failing index and amount go into
            // the message.
            assertTrue(e.getPriceTax().compareTo(new BigDecimal("250")) <= 0, "line " + i + " over the limit: " + e.getPriceTax());
            qty = qty.add(e.getQuantity());
            priceTax = priceTax.add(e.getPriceTax());
            noTax = noTax.add(e.getNoTaxAmt());
            tax = tax.add(e.getTaxAmt());
        }
        // Each total must equal the original line's, so no rounding is lost across the pieces: 10
        // units, 1130 with tax, 1000 without tax and 130 tax.
        assertEquals(0, qty.compareTo(new BigDecimal("10")));
        assertEquals(0, priceTax.compareTo(new BigDecimal("1130")));
        assertEquals(0, noTax.compareTo(new BigDecimal("1000")));
        assertEquals(0, tax.compareTo(new BigDecimal("130")));
    }

    /** A line without a quantity is split by its amount alone, as the handler's default no-tax split does. */
    @Test
    void overLimitLineWithoutQuantityIsSplitByAmount() throws Exception
    {
        MakeInvoiceInfo invoice = new MakeInvoiceInfo();
        // This invoice has no company or split method, and its line has no quantity or price, so
        // the no-tax split service is called directly.
        invoice.setLimitAmt(new BigDecimal("100"));
        MakeInvoiceEntryInfo line = line("282.50", "250.00", "32.50");
        invoice.getEntries().add(line);

        MakeInvoiceEntryCollection before = ((MakeInvoiceInfo) invoice.clone()).getEntries();
        MakeInvoiceEntryCollection added = new MakeInvoiceEntryCollection();
        new SplitLimitAmt4NoTaxAmtService(SplitLimitAmtParams.custom().setCtx(ServerBoot.getClientContext()).build())
            .splitLimitAmtEntry(invoice, before, added, line, (MakeInvoiceEntryInfo) line.clone());
        added.addCollection(invoice.getEntries());

        // Split by amount alone, 282.50 with tax and 250 without tax give three pieces under the
        // limit of 100.
        assertEquals(3, added.size());
        BigDecimal noTax = BigDecimal.ZERO, priceTax = BigDecimal.ZERO;
        for (int i = 0; i < added.size(); i++) {
            noTax = noTax.add(added.get(i).getNoTaxAmt());
            priceTax = priceTax.add(added.get(i).getPriceTax());
        }
        // As with the quantity split, the pieces must add up to the original amounts.
        assertEquals(0, noTax.compareTo(new BigDecimal("250")));
        assertEquals(0, priceTax.compareTo(new BigDecimal("282.50")));
    }

    /** A new normal invoice line at 13% of the amounts given (with tax, without tax, tax). */
    private static MakeInvoiceEntryInfo line(String priceTax, String noTaxAmt, String taxAmt)
    {
        // Each call gets the same fixed id; each test uses only one line built this way.
        MakeInvoiceEntryInfo line = new MakeInvoiceEntryInfo();
        line.setId(BOSUuid.create("5A63A7BA"));
        line.setBillRowType(RowType.NORMAL_ROW);
        line.setPriceTax(new BigDecimal(priceTax));
        line.setNoTaxAmt(new BigDecimal(noTaxAmt));
        line.setTaxAmt(new BigDecimal(taxAmt));
        // The rate is fixed at 13%, so the callers pass amounts that are consistent with it, such
        // as 1000 + 130 = 1130.
        line.setTaxRate(new BigDecimal("0.13"));
        return line;
    }

    @Test
    void lineUnitFollowsTheProductCode() throws Exception
    {
        // A separate company is used so that its config, with the unit taken from the product
        // code, applies only to this test.
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber("IM03");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        InvoiceParamConfigInfo config = new InvoiceParamConfigInfo();
        config.setNumber("CFG-IM03");
        config.setCompany(company);
        config.setStatus(ParamConfigStatusEnum.Active);
        config.setBizBillType(ParamConfigBizBillTypeEnum.MakeInvoiceReq);
        config.setMeasureUnitCarryType(MeasureUnitCarryTypeEnum.ProductCode);
        InvoiceParamConfigFactory.getRemoteInstance().addnew(config);

        // the material's units: a box of 12 pieces, the piece its basic unit
        MeasureUnitInfo box = new MeasureUnitInfo(), piece = new MeasureUnitInfo();
        box.setId(BOSUuid.create(box.getBOSType()));
        box.setName("box");
        piece.setId(BOSUuid.create(piece.getBOSType()));
        piece.setName("piece");
        String material = BOSUuid.create("4409E7F0").toString();
        // The rows are written over a raw connection, and the connection and statement close when
        // the block ends.
        try (java.sql.Connection c = ServerBoot.getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement("insert into T_BD_MultiMeasureUnit (FID, FSeq, FMaterialID, FMeasureUnitID, FQtyPrecision, FBaseConvsRate, FConversionRate, FIsBasicUnit) values (?, ?, ?, ?, 2, ?, ?, ?)")) {
            Object[][] rows = {{box, 1, "12", 0}, {piece, 2, "1", 1}};
            for (Object[] r : rows) {
                // Each row gets a new FID; FSeq orders the box first and the piece second, and
                // only the piece is flagged as the basic unit.
                ps.setString(1, BOSUuid.create("525D7864").toString());
                ps.setInt(2, (Integer) r[1]);
                ps.setString(3, material);
                ps.setString(4, ((MeasureUnitInfo) r[0]).getId().toString());
                ps.setBigDecimal(5, new BigDecimal((String) r[2]));
                ps.setBigDecimal(6, new BigDecimal((String) r[2]));
                ps.setInt(7, (Integer) r[3]);
                ps.executeUpdate();
            }
        }

        InvoiceReqInfo req = new InvoiceReqInfo();
        req.setSrcSystem(IMConstant.SRCTYPE_IM_INVOICEREQ);
        BillReqInfo billReq = new BillReqInfo();
        billReq.setCompanyID(company.getId().toString());
        BillEntryReqInfo entryReq = new BillEntryReqInfo();
        entryReq.setMaterialID(material);
        // A base quantity of 24 pieces matches the line's 2 boxes at 12 pieces each.
        entryReq.setBaseQty(new BigDecimal("24"));
        MakeInvoiceReqEntryInfo reqLine = new MakeInvoiceReqEntryInfo();
        reqLine.setBaseUnit(piece);
        entryReq.setObjectValue(reqLine);
        billReq.setEntrys(Arrays.asList(entryReq));
        req.setBills(Arrays.asList(billReq));

        ProductCodeInfo product = new ProductCodeInfo();
        product.setId(BOSUuid.create(product.getBOSType()));
        // The product code's unit is the piece, so the line, sold in boxes, is converted to
        // pieces.
        product.setUnit(piece);
        MakeInvoiceEntryInfo line = new MakeInvoiceEntryInfo();
        line.setEntryName(product);
        line.setMeasureUnit(box);
        line.setBillRowType(RowType.NORMAL_ROW);
        line.setQuantity(new BigDecimal("2"));
        line.setNoTaxAmt(new BigDecimal("200.00"));
        line.setPriceTax(new BigDecimal("226.00"));
        new InvoicePluginService(ServerBoot.getClientContext(), req).unitConvert(new MakeInvoiceInfo(), line, billReq, entryReq);

        assertEquals("piece", line.getMakeInvoiceUnit());
        // assertEquals on BigDecimal also compares scale, so the quantity must come back as
        // exactly 24.00 and the prices with ten decimals.
        assertEquals(new BigDecimal("24.00"), line.getQuantity());
        // 200.00 / 24 = 8.333…, rounded half up to ten places.
        assertEquals(new BigDecimal("8.3333333333"), line.getNoTaxPrice());
        // 226.00 / 24 = 9.41666…, rounded half up to ten places.
        assertEquals(new BigDecimal("9.4166666667"), line.getPrice());
    }
}
