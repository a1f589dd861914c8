package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * IM25: products are added through IProductCode and ProductCodeControllerBean; a second product with the same number is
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
        assertEquals(0, new BigDecimal("0.13").compareTo(stored.getTaxRate()));

        assertThrows(IMException.class, () -> products.addnew(product("P-100", "Other wire")));
    }

    @Test
    void forbiddenLeafIsDeletedAndParentKept() throws Exception
    {
        IProductCode products = ProductCodeFactory.getRemoteInstance();
        ProductCodeInfo parent = product("P-110", "Cable");
        IObjectPK parentPk = products.addnew(parent);
        ProductCodeInfo child = product("P-111", "Copper cable");
        child.setParent(parent);
        child.setStatus(ProductCodeStatusEnum.FORBIDDEN);
        IObjectPK childPk = products.addnew(child);

        assertEquals(1, products.batchDelete(new ArrayList(Collections.singletonList(parentPk.toString()))).size());
        assertEquals(Collections.emptyList(), products.batchDelete(new ArrayList(Collections.singletonList(childPk.toString()))));
        assertFalse(products.exists(childPk));
    }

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
