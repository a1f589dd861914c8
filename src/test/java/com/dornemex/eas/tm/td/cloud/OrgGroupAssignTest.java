/*
 * Adds a group through the remote IGroup service, assigns one company to it and reads the
 * membership back by group id. While that membership exists, deleteGroup answers with a refusal
 * string instead of deleting. After relieveOrgGrouop removes the membership, the same call reports
 * success and the group no longer exists.
 */
package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.launcher.ServerBoot;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * An organisation group gets a company assigned, refuses deletion while the company is in it,
 * and is deleted once the company is released.
 */
class OrgGroupAssignTest
{
    @Test
    void groupWithCompanyIsDeletedOnlyAfterRelease() throws Exception
    {
        ServerBoot.getClientContext();
        String company = "AAAAAAAAAAAAAAAAAAAAAMznrtQ=";
        GroupInfo group = new GroupInfo();
        group.setNumber("G31");
        group.setName("North");
        IGroup groups = GroupFactory.getRemoteInstance();
        String id = groups.addnew(group).toString();

        groups.assignOrgGroup(id, new String[] { company });
        OrgGroupCollection members = OrgGroupFactory.getRemoteInstance().getOrgGroupCollection("where group.id = '" + id + "'");
        assertEquals(1, members.size());
        assertEquals(company, members.get(0).getCompany().getId().toString());
        assertEquals("该分组存在组织，不允许删除!", groups.deleteGroup(id));

        // Release takes the ids of membership records, not the group id or the company id.
        groups.relieveOrgGrouop(Collections.singletonList(members.get(0).getId().toString()));
        assertEquals("删除成功", groups.deleteGroup(id));
        assertEquals(false, groups.exists("where id = '" + id + "'"));
    }
}
