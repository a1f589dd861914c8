package com.dornemex.eas.tm.td.cloud.datamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.launcher.ServerBoot;

import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * TD33: analysis dimensions mark the items of their entries as referenced (and release them on
 * delete when no other dimension uses them); a total item's formula resolves to its items; items are
 * disabled and enabled in batches by their state.
 */
class ItemDimensionTest
{
    @Test
    void dimensionsReferenceItemsAndItemsFollowTheirRules() throws Exception
    {
        ServerBoot.getClientContext();
        IItem items = ItemFactory.getRemoteInstance();
        ItemInfo a = item(items, "A33");
        ItemInfo b = item(items, "B33");
        ItemInfo c = item(items, "C33");

        IItemDimension dims = ItemDimensionFactory.getRemoteInstance();
        String first = dims.submit(dimension("D33-1", a, b)).toString();
        dims.submit(dimension("D33-2", b));
        assertTrue(items.getItemInfo(new ObjectUuidPK(a.getId())).isIsReference());
        dims.delete(new ObjectUuidPK(first));
        assertFalse(items.getItemInfo(new ObjectUuidPK(a.getId())).isIsReference());
        assertTrue(items.getItemInfo(new ObjectUuidPK(b.getId())).isIsReference());

        assertEquals(3, items.getItemListBySumItemFormula("(A33+B33)*C33").size());
        assertThrows(TDException.class, () -> items.getItemListBySumItemFormula("X33+Y33"));

        Set ids = Collections.singleton(c.getId().toString());
        assertTrue(items.cancel(ids).isEmpty());
        assertEquals(EnableStateEnum.DISABLE, items.getItemInfo(new ObjectUuidPK(c.getId())).getState());
        assertEquals(1, items.cancel(ids).size());
        assertTrue(items.cancelCancel(ids).isEmpty());
        assertEquals(EnableStateEnum.ENABLE, items.getItemInfo(new ObjectUuidPK(c.getId())).getState());
    }

    private static ItemInfo item(IItem items, String number) throws Exception
    {
        ItemInfo item = new ItemInfo();
        item.setNumber(number);
        item.setName("Item " + number);
        item.setStatPeriod(StatPeriodEnum.byMonth);
        item.setState(EnableStateEnum.ENABLE);
        item.setId(com.dornemex.bos.util.BOSUuid.read(items.submit(item).toString()));
        return item;
    }

    private static ItemDimensionInfo dimension(String number, ItemInfo... entries)
    {
        ItemDimensionInfo dim = new ItemDimensionInfo();
        dim.setNumber(number);
        dim.setName("Dimension " + number);
        dim.setState(EnableStateEnum.ENABLE);
        for (ItemInfo item : entries) {
            ItemDimensionEntryInfo entry = new ItemDimensionEntryInfo();
            entry.setItem(item);
            entry.setAlias(item.getNumber());
            entry.setStatPeriod(StatPeriodEnum.byMonth);
            dim.getEntry().add(entry);
        }
        return dim;
    }
}
