package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** IM26: tax classification codes form a tree through ITaxClassificationCode; a node with children cannot be deleted, a leaf can. */
class TaxClassificationCodeTest
{
    @Test
    void parentWithChildIsKeptLeafIsDeleted() throws Exception
    {
        ITaxClassificationCode codes = TaxClassificationCodeFactory.getRemoteInstance();
        TaxClassificationCodeInfo parent = code("3040000000000000000", "Modern services", null);
        IObjectPK parentPk = codes.addnew(parent);
        IObjectPK childPk = codes.addnew(code("3040203000000000000", "Consulting", parent));

        assertThrows(IMException.class, () -> codes.delete(parentPk));
        codes.delete(childPk);
        assertFalse(codes.exists(childPk));
        assertTrue(codes.exists(parentPk));
    }

    private static TaxClassificationCodeInfo code(String number, String name, TaxClassificationCodeInfo parent)
    {
        TaxClassificationCodeInfo c = new TaxClassificationCodeInfo();
        c.setNumber(number);
        c.setName(name);
        c.setTaxRate(new BigDecimal("0.06"));
        c.setParent(parent);
        c.setIsLeaf(parent != null);
        return c;
    }
}
