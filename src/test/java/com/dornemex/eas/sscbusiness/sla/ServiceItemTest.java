/*
 * Saves a service item in one share center, then checks the uniqueness rule for names. Another
 * item with the same name in that center must be refused with EASBizException. The same name in a
 * different center must be stored.
 */
package com.dornemex.eas.sscbusiness.sla;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** Service item names are unique within a share center; another center may reuse them. */
class ServiceItemTest
{
    /**
     * Builds an unsaved, enabled item with a fresh id, so items made by two calls differ in id
     * even when their number and name match.
     */
    private static ServiceItemInfo item(String number, String name, FullOrgUnitInfo center)
    {
        ServiceItemInfo i = new ServiceItemInfo();
        i.setId(BOSUuid.create(i.getBOSType()));
        i.setNumber(number);
        i.setName(name);
        i.setShareCenter(center);
        i.setIsEnable(true);
        return i;
    }

    /**
     * Each call gives a center with a new id. The center is never stored; only its id tells one
     * center from another.
     */
    private static FullOrgUnitInfo center()
    {
        FullOrgUnitInfo c = new FullOrgUnitInfo();
        c.setId(BOSUuid.create(c.getBOSType()));
        return c;
    }

    @Test
    void nameIsUniqueWithinItsShareCenter() throws Exception
    {
        IServiceItem items = ServiceItemFactory.getLocalInstance(ServerBoot.getClientContext());
        FullOrgUnitInfo centerA = center();
        items.save(item("SL2-1", "SL2 audit", centerA));

        // Same center and same name, only the number differs, so the refusal comes from the name
        // rule.
        assertThrows(EASBizException.class, () -> items.save(item("SL2-2", "SL2 audit", centerA)));
        // A second call to center() gives a different center, so the name "SL2 audit" is allowed
        // again here.
        ServiceItemInfo other = item("SL2-3", "SL2 audit", center());
        items.save(other);
        // The item's existence is checked by its id, which the helper set before saving.
        assertTrue(items.exists(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(other.getId())));
    }
}
