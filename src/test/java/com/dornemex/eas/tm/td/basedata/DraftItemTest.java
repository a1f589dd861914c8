/*
 * Exercises the draft item services through their remote factories after
 * ServerBoot.getClientContext. The first test stores a company, a tax item type, two submitted
 * items and a SAVING org relation for each, then walks through activation, inactivation and batch
 * removal; the second links a data source to an item twice. The item and relation helpers return
 * new ids as strings, which the services take in place of entity objects.
 */
package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Draft items of a company are activated and inactivated through their org relation by the
 * rules, and removed with their relation only while the relation is still saving; linking a data
 * source to a draft item reports whether the link was added.
 */
class DraftItemTest
{
    @Test
    void draftItemIsActivatedAndRemovedByTheRelationState() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C20");
        company.setName("Draft item company");
        // The company gets its id before addnew, built from its own BOS type, so the same object
        // can be set on the relations without reloading it.
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z120");
        vat.setName("VAT20");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);

        IDraftItem items = DraftItemFactory.getRemoteInstance();
        String first = item(items, "DI20-1", vat);
        String second = item(items, "DI20-2", vat);
        String rel1 = relation(first, vat, company);
        String rel2 = relation(second, vat, company);

        // active takes the item id and the relation id and moves rel1 from SAVING to AWAKEN. A
        // second activation of that pair, and an inactivation of the still-SAVING second pair,
        // both throw DraftItemException.
        items.active(first, rel1);
        IOrgToDraftItem relations = OrgToDraftItemFactory.getRemoteInstance();
        assertEquals(DraftItemStatus.AWAKEN, relations.getOrgToDraftItemInfo(new ObjectUuidPK(rel1)).getState());
        assertThrows(DraftItemException.class, () -> items.active(first, rel1));
        assertThrows(DraftItemException.class, () -> items.inActive(second, rel2));

        // remove takes parallel arrays of item ids and relation ids under billIds and relationIds
        // and returns a list of errors instead of throwing. Here one error comes back, while the
        // second item and its SAVING relation are deleted.
        Map params = new HashMap();
        params.put("billIds", new String[] { first, second });
        params.put("relationIds", new String[] { rel1, rel2 });
        List errors = items.remove(params);
        assertEquals(1, errors.size(), String.valueOf(errors));
        assertFalse(items.exists(new ObjectUuidPK(second)));
        assertFalse(relations.exists(new ObjectUuidPK(rel2)));

        // The first item outlived the removal, so it can still be inactivated, which takes its
        // relation from AWAKEN to NOAWAKEN.
        items.inActive(first, rel1);
        assertEquals(DraftItemStatus.NOAWAKEN, relations.getOrgToDraftItemInfo(new ObjectUuidPK(rel1)).getState());
    }

    @Test
    void addingADataSourceLinkReportsTheInsert() throws Exception
    {
        ServerBoot.getClientContext();
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z121");
        vat.setName("VAT21");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        String item = item(DraftItemFactory.getRemoteInstance(), "DI21-1", vat);
        DataSourceInfo source = new DataSourceInfo();
        source.setNumber("DS20-LINK");
        source.setName("Sales ledger 21");
        String sourceId = DataSourceFactory.getRemoteInstance().addnew(source).toString();
        // The control unit id is generated from the BOS type of a CtrlUnitInfo; it is not saved in
        // this test and serves only as a key of the link.
        String cu = BOSUuid.create(new CtrlUnitInfo().getBOSType().toString()).toString();

        IDraftItemToDataSource links = DraftItemToDataSourceFactory.getRemoteInstance();
        // addDraftItemDataSource returns true when it inserts a link and false when the same
        // control unit, item and source are already linked, so getDataSourceByParam finds a single
        // link.
        assertTrue(links.addDraftItemDataSource(cu, item, sourceId, null));
        assertFalse(links.addDraftItemDataSource(cu, item, sourceId, null));
        assertEquals(1, links.getDataSourceByParam(cu, item, null).size());
    }

    /**
     * Submits a new item of the given tax type, with its name built from its number (DI20-1 gives
     * "Item DI20-1"), and returns the new id as a string.
     */
    private static String item(IDraftItem items, String number, TaxItemTypeInfo type) throws Exception
    {
        DraftItemInfo item = new DraftItemInfo();
        item.setNumber(number);
        item.setName("Item " + number);
        item.setTaxItemType(type);
        return items.submit(item).toString();
    }

    /**
     * Builds an org relation for a stored item from its id alone: a fresh DraftItemInfo carrying
     * only that id stands for the item. The relation starts in SAVING, marked as added by the
     * company, and addnew returns its id as a string.
     */
    private static String relation(String itemId, TaxItemTypeInfo type, CompanyOrgUnitInfo company) throws Exception
    {
        OrgToDraftItemInfo relation = new OrgToDraftItemInfo();
        DraftItemInfo item = new DraftItemInfo();
        item.setId(BOSUuid.read(itemId));
        relation.setDraftItem(item);
        relation.setTaxTypeItem(type);
        relation.setState(DraftItemStatus.SAVING);
        relation.setCompanyOrgUnit(company);
        relation.setIsCompanyAdd(true);
        return OrgToDraftItemFactory.getRemoteInstance().addnew(relation).toString();
    }
}
