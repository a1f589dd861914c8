/*
 * Tests product codes through the remote IProductCode interface and, in two tests, through the
 * booted client screens. Every product comes from the product helper, which fixes the rate at 0.13
 * and the current control unit, so each test sets only what differs. The tests share one database,
 * so each uses its own product numbers; reusing a number would trip the duplicate-number rule that
 * the first test checks.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.im.basedata.MatchTccStrategyEnum;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Products are added through IProductCode and ProductCodeControllerBean; a second product with the same number is
 * refused; a forbidden product is deleted, a product with a sub-product is not.
 */
class ProductCodeTest
{
    @Test
    void productIsAddedAndDuplicateNumberRefused() throws Exception
    {
        IProductCode products = ProductCodeFactory.getRemoteInstance();
        IObjectPK pk = products.addnew(product("P-100", "Copper wire"));
        ProductCodeInfo stored = products.getProductCodeInfo(pk);
        assertEquals("Copper wire", stored.getName());
        // compareTo is used rather than equals because BigDecimal.equals counts scale: a stored
        // 0.1300 equals 0.13 by value but not by equals.
        assertEquals(0, new BigDecimal("0.13").compareTo(stored.getTaxRate()));

        // Only the number repeats here; the name differs, so the refusal rests on the number
        // alone.
        assertThrows(IMException.class, () -> products.addnew(product("P-100", "Other wire")));
    }

    /** Adding products by tax rate (IProductCode.addByTaxRate) from 0.11 to 0.09: the copy keeps its preferential policy. */
    @Test
    void copyByTaxRateKeepsThePreferentialPolicy() throws Exception
    {
        IProductCode products = ProductCodeFactory.getRemoteInstance();
        ProductCodeInfo pump = product("P-140", "Pump");
        pump.setTaxRate(new BigDecimal("0.11"));
        pump.setHasPreferential(true);
        pump.setPreferentialPolicies(PreferentialPoliciesEnum.CollectRefund);
        pump.setStatus(ProductCodeStatusEnum.USING);
        products.addnew(pump);
        // The map mixes kinds of entry. BigDecimal keys map an old rate to a new one, and the
        // String key suffix gives what is appended to the copy's number.
        Map rates = new HashMap();
        // The old rate is keyed in four-decimal form, 0.1100, not as the 0.11 set on the pump.
        rates.put(new BigDecimal("0.1100"), new BigDecimal("0.09"));
        rates.put("suffix", "_9");
        products.addByTaxRate(rates);

        // P-140 plus the suffix _9 gives the number of the copy.
        ProductCodeInfo copy = products.getProductCodeInfo("where number = 'P-140_9'");
        assertEquals(0, new BigDecimal("0.09").compareTo(copy.getTaxRate()));
        assertEquals(PreferentialPoliciesEnum.CollectRefund, copy.getPreferentialPolicies());
    }

    @Test
    void forbiddenLeafIsDeletedAndParentKept() throws Exception
    {
        IProductCode products = ProductCodeFactory.getRemoteInstance();
        ProductCodeInfo parent = product("P-110", "Cable");
        IObjectPK parentPk = products.addnew(parent);
        ProductCodeInfo child = product("P-111", "Copper cable");
        // The child hangs under the parent and is marked FORBIDDEN. The parent's status is left
        // unset.
        child.setParent(parent);
        child.setStatus(ProductCodeStatusEnum.FORBIDDEN);
        IObjectPK childPk = products.addnew(child);

        // batchDelete returns one entry per id it refused. The parent still has a child, so one
        // entry comes back. The parent must be tried first, because once the child is deleted it
        // would no longer have one.
        assertEquals(1, products.batchDelete(new ArrayList(Collections.singletonList(parentPk.toString()))).size());
        // The forbidden leaf is deleted with nothing refused, and exists then reports it gone.
        assertEquals(Collections.emptyList(), products.batchDelete(new ArrayList(Collections.singletonList(childPk.toString()))));
        assertFalse(products.exists(childPk));
    }

    /** The match screen's Match (IProductCode.matchTccCode): the invoice platform (the shipped replacement) answers
     *  the codes of the product's name, and the product takes the leaf code of that merge code. */
    @Test
    void productIsMatchedToTheCodeThePlatformNames() throws Exception
    {
        // Only the id of the current financial unit is copied onto a new FullOrgUnitInfo, which is
        // what the platform settings take.
        FullOrgUnitInfo company = new FullOrgUnitInfo();
        company.setId(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getId());
        // Registers platform settings for this company and make-invoice operations under IM25,
        // with an empty second value.
        PlatformOnThisMachine.settings(company, "IM25", "", OPTypeEnum.MakeInvoice);
        // Queues the answer to the goodscodes request: one entry naming Steel pipe and giving the
        // same number as the classification code below.
        PlatformOnThisMachine.put("goodscodes", "im25", "[{\"goodsName\":\"Steel pipe\",\"goodsCode\":\"1080209990000000000\"}]");
        TaxClassificationCodeInfo code = new TaxClassificationCodeInfo();
        code.setNumber("1080209990000000000");
        code.setName("Steel pipes");
        code.setMergeCode("1080209990000000000");
        code.setTaxRate(new BigDecimal("0.13"));
        // The number and the merge code both equal the value the platform answers, so the match
        // lands on this code, and its id is what the product must end up with.
        TaxClassificationCodeFactory.getRemoteInstance().addnew(code);

        IProductCode products = ProductCodeFactory.getRemoteInstance();
        IObjectCollection toMatch = new ProductCodeCollection();
        // The product is read back after addnew, so the collection holds the stored object with
        // its id.
        toMatch.addObject(products.getProductCodeInfo(products.addnew(product("P-125", "Steel pipe DN50"))));
        Map params = new HashMap();
        params.put("productCodes", toMatch);
        // Parameters go in by name in one map. The result map hands the matched products back
        // under the same productCodes key.
        params.put("matchTccStrategy", MatchTccStrategyEnum.firstMatch);
        params.put("ignoreMatched", true);
        IObjectCollection matched = (IObjectCollection) products.matchTccCode(params).get("productCodes");
        assertEquals(code.getId(), ((ProductCodeInfo) matched.getObject(0)).getTaxClassificationCode().getId());
    }

    /** The product list shows a product's rate as its format "%{0.##########}f" gives it. */
    @Test
    void productListShowsTheRate() throws Exception
    {
        // The list screen needs the booted client. The product is added first, so the list opens
        // with it.
        ServerBoot.boot();
        ProductCodeFactory.getRemoteInstance().addnew(product("P-130", "Copper rod"));
        com.dornemex.eas.framework.client.ListUI list = (com.dornemex.eas.framework.client.ListUI) com.dornemex.launcher.Launcher
            .open("com.dornemex.eas.tm.im.basedata.client.ProductListUI", null).getUIObject();
        com.dornemex.bos.ctrl.kdf.table.KDTable table = list.getMainTable();
        // Scans every row for P-130. A match returns from the test; running off the end fails with
        // the AssertionError below.
        for (int r = 0; r < table.getRowCount(); r++) {
            if (!"P-130".equals(table.getCell(r, "number").getValue())) continue;
            int c = table.getColumnIndex("taxRate");
            // prepareRenderer yields the label the table actually draws, so the text reflects the
            // column's format rather than the stored value's own toString.
            assertEquals("0.13", ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(r, c), r, c)).getText());
            return;
        }
        throw new AssertionError("P-130 not listed");
    }

    /** Picking a stored no-taxation code of rate 0.00 on a new product locks the preferential flag on, with policy NoTaxation. */
    @Test
    void noTaxationCodeLocksThePolicy() throws Exception
    {
        ServerBoot.boot();
        TaxClassificationCodeInfo code = new TaxClassificationCodeInfo();
        code.setNumber("6000000000000000000");
        code.setName("No taxation");
        code.setTaxRate(new BigDecimal("0.00"));
        // The special-management value is the alias of NoTaxation, the rate is 0.00, and the code
        // is a leaf; together these are the conditions under test.
        code.setVATSpecialManagement(PreferentialPoliciesEnum.NoTaxation.getAlias());
        code.setIsLeaf(true);
        ITaxClassificationCode codes = TaxClassificationCodeFactory.getRemoteInstance();
        // The copy read back by its key is what goes into the prompt, so it carries the stored id.
        TaxClassificationCodeInfo stored = codes.getTaxClassificationCodeInfo(codes.addnew(code));
        // Opens a new product edit screen. Its controls are private fields, reached by name
        // through MakeInvoiceLifecycleTest.field.
        com.dornemex.bos.ui.face.CoreUIObject ui = (com.dornemex.bos.ui.face.CoreUIObject) com.dornemex.launcher.Launcher
            .open("com.dornemex.eas.tm.im.basedata.client.ProductEditUI", null).getUIObject();
        ((com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox) MakeInvoiceLifecycleTest.field(ui, "prmtTaxClassificationCode")).setValue(stored);
        javax.swing.JCheckBox preferential = (javax.swing.JCheckBox) MakeInvoiceLifecycleTest.field(ui, "chkHasPreferential");
        assertEquals(true, preferential.isSelected());
        // Selected and disabled means the flag is on and the user cannot turn it off.
        assertFalse(preferential.isEnabled());
        assertEquals(PreferentialPoliciesEnum.NoTaxation, ((javax.swing.JComboBox) MakeInvoiceLifecycleTest.field(ui, "comboPreferentialPolicies")).getSelectedItem());
    }

    /**
     * Builds an unsaved product with number, name, rate 0.13 and the current control unit. Callers
     * change the rest before addnew.
     */
    private static ProductCodeInfo product(String number, String name)
    {
        ProductCodeInfo p = new ProductCodeInfo();
        p.setNumber(number);
        p.setName(name);
        p.setTaxRate(new BigDecimal("0.13"));
        p.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        return p;
    }
}
