/*
 * Stores a company and a tax item type, then saves one enabled taxpayer base for the company with
 * two tax entries. The second entry is left empty. The saved record is then run through the list
 * operations: a second base for the same company is refused, batchDelete is refused while the base
 * is enabled, and cancel and cancelCancel switch it between DISABLE and ABLE. Only after it is
 * disabled does batchDelete remove it.
 */
package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * A company's taxpayer base info is saved with its tax entries (numbered in order), a second
 * active one for the company is refused, and it is disabled, enabled and deleted by the rules.
 */
class TaxBaseTest
{
    @Test
    void taxBaseIsSavedAndMaintainedByItsRules() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C22");
        company.setName("Base company");
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z122");
        vat.setName("VAT");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        ITaxBase bases = TaxBaseFactory.getRemoteInstance();
        TaxBaseInfo base = taxBase(company, "TB22");
        TaxBaseEntryInfo rate = new TaxBaseEntryInfo();
        rate.setTaxItemTypeID(vat);
        rate.setTaxRate(new BigDecimal("0.13"));
        base.getTaxBaseEntry().add(rate);
        // The second entry is left empty on purpose; it is still saved and gets a sequence number.
        base.getTaxBaseEntry().add(new TaxBaseEntryInfo());
        IObjectPK pk = bases.save(base);
        TaxBaseInfo saved = bases.getTaxBaseInfo(pk);
        assertEquals("91110000TB22", saved.getTaxpayerIdetifyNO());
        assertEquals(2, saved.getTaxBaseEntry().size());
        // Entries are sorted by seq first, so index 0 is the rated entry and index 1 the empty
        // one, with seq 2.
        saved.getTaxBaseEntry().sort("seq");
        assertEquals(0, new BigDecimal("0.13").compareTo(saved.getTaxBaseEntry().get(0).getTaxRate()));
        assertEquals(2, saved.getTaxBaseEntry().get(1).getSeq());
        // The second base has its own number and taxpayer id but the same company, and is refused.
        assertThrows(EASBizException.class, () -> bases.save(taxBase(company, "TB22-2")));

        Set ids = Collections.singleton(pk.toString());
        // batchDelete returns one item for the id it refused because the base is still enabled,
        // and an empty result once it has deleted it.
        assertEquals(1, bases.batchDelete(ids).size());
        assertTrue(bases.cancel(ids).isEmpty());
        assertEquals(TaxInfoState.DISABLE, bases.getTaxBaseInfo(pk).getState());
        assertTrue(bases.cancelCancel(ids).isEmpty());
        assertEquals(TaxInfoState.ABLE, bases.getTaxBaseInfo(pk).getState());
        // The base is disabled again because deletion succeeds only in the DISABLE state.
        bases.cancel(ids);
        assertTrue(bases.batchDelete(ids).isEmpty());
        assertTrue(!bases.exists(pk));
    }

    private static TaxBaseInfo taxBase(CompanyOrgUnitInfo company, String number)
    {
        TaxBaseInfo base = new TaxBaseInfo();
        base.setNumber(number);
        base.setCompany(company);
        base.setTaxpayerIdetifyNO("91110000" + number);
        base.setState(TaxInfoState.ABLE);
        return base;
    }
}
