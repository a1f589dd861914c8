/*
 * Checks that organisation classification groups persist and can be removed by a condition string.
 * Two groups numbered MP16-1 and MP16-2 are added, and a LIKE filter on the MP16- prefix counts
 * them. A delete by number then removes one, and the same filter returns only the other.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** Organisation classification groups are kept, and removed by a condition. */
class OrgClassTest
{
    @Test
    void groupsAreKeptAndRemovedByCondition() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        IOrgClassGroup groups = OrgClassGroupFactory.getLocalInstance(ctx);
        for (String n : new String[] {"MP16-1", "MP16-2"}) {
            OrgClassGroupInfo g = new OrgClassGroupInfo();
            g.setNumber(n);
            g.setName("MP16 region " + n);
            groups.addnew(g);
        }
        EntityViewInfo mine = new EntityViewInfo();
        mine.setFilter(new FilterInfo());
        // The % wildcard with CompareType.LIKE matches every number starting with MP16-. The
        // counts below assume only the rows added here carry that prefix.
        mine.getFilter().getFilterItems().add(new FilterItemInfo("number", "MP16-%", CompareType.LIKE));

        assertEquals(2, groups.getOrgClassGroupCollection(mine).size());
        // delete returns the keys it removed, so a length of 1 shows that the condition matched
        // exactly one row.
        assertEquals(1, groups.delete("where number = 'MP16-1'").length);
        assertEquals("MP16-2", groups.getOrgClassGroupCollection(mine).get(0).getNumber());
    }
}
