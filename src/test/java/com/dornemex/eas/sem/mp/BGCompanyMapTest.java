/*
 * Integration test against a running server context. It inserts an organisation tree, two grouping
 * units and a non-business-unit company directly with SQL, then drives the budget company-map
 * facade. The second updateCompanyMap call maps the company to the second unit and sends the first
 * unit with a null company. The test then expects the lookup to answer the second unit's number.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The budget-organisation map of a tree is replaced as a whole and answers the budget unit's number for a company; companies that are no business units are offered as virtual ones. */
class BGCompanyMapTest
{
    private static final String COMPANY = "AAAAAAAAAAAAAAAAAAAAAMznrtQ=";

    @Test
    void mapAnswersTheBudgetUnitOfACompany() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        // the platform's organisation tree, two budget (grouping) units and a company that is no business unit
        DbUtil.execute(ctx, "insert into T_ORG_Tree (FID, FNumber) values (?, ?)", new Object[]{"MP15-TREE", "MP15-T"});
        DbUtil.execute(ctx, "insert into T_ORG_BaseUnit (FID, FNumber, FIsGrouping) values (?, ?, 1)", new Object[]{"MP15-U1", "MP15-A"});
        DbUtil.execute(ctx, "insert into T_ORG_BaseUnit (FID, FNumber, FIsGrouping) values (?, ?, 1)", new Object[]{"MP15-U2", "MP15-B"});
        // Inserted with FIsBizUnit 0, so the virtual-company list below is expected to contain it;
        // COMPANY is never inserted here and is expected to be absent.
        DbUtil.execute(ctx, "insert into T_ORG_Company (FID, FNumber, FIsBizUnit) values (?, ?, 0)", new Object[]{"MP15-VIRTUAL", "MP15-V"});
        IBGCompanyMapFacade facade = BGCompanyMapFacadeFactory.getLocalInstance(ctx);

        // Each row is an array of tree id, unit id and company id, in that order.
        facade.updateCompanyMap(Arrays.asList(new Object[]{new String[]{"MP15-TREE", "MP15-U1", COMPANY}}));
        facade.updateCompanyMap(Arrays.asList(new Object[]{new String[]{"MP15-TREE", "MP15-U2", COMPANY}, new String[]{"MP15-TREE", "MP15-U1", null}}));

        assertEquals("MP15-B", facade.getNumber("MP15-T", COMPANY));
        List virtual = facade.getVirtureCompanyOrg();
        assertTrue(virtual.contains("MP15-VIRTUAL"));
        assertFalse(virtual.contains(COMPANY));
    }
}
