/*
 * Holds two independent tests of organisation groups. One uses the remote group service to assign
 * a company, try a delete, release the company and delete again; the other boots, shows
 * GroupAssignUI and sets the selected cell of the new group's row through the table model.
 */
package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.cloud.client.GroupAssignUI;
import com.dornemex.launcher.ServerBoot;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * An organisation group gets a company assigned, refuses deletion while the company is in it,
 * and is deleted once the company is released. On the assign screen, ticking a group selects it.
 */
class OrgGroupAssignTest
{
    @Test
    void groupWithCompanyIsDeletedOnlyAfterRelease() throws Exception
    {
        ServerBoot.getClientContext();
        // A fixed company id, passed as is to assignOrgGroup and compared with the
        // getId().toString() of the member's company.
        String company = "AAAAAAAAAAAAAAAAAAAAAMznrtQ=";
        GroupInfo group = new GroupInfo();
        group.setNumber("G31");
        group.setName("North");
        IGroup groups = GroupFactory.getRemoteInstance();
        String id = groups.addnew(group).toString();

        groups.assignOrgGroup(id, new String[] { company });
        // Members are found with a query on group.id; a single assignment gives exactly one member
        // row.
        OrgGroupCollection members = OrgGroupFactory.getRemoteInstance().getOrgGroupCollection("where group.id = '" + id + "'");
        assertEquals(1, members.size());
        assertEquals(company, members.get(0).getCompany().getId().toString());
        // deleteGroup reports its outcome as a returned message, not as an exception: while the
        // company is a member, it returns the refusal text and leaves the group in place.
        assertEquals("该分组存在组织，不允许删除!", groups.deleteGroup(id));

        // Release takes the ids of the member rows of OrgGroup, not company ids.
        groups.relieveOrgGrouop(Collections.singletonList(members.get(0).getId().toString()));
        assertEquals("删除成功", groups.deleteGroup(id));
        assertEquals(false, groups.exists("where id = '" + id + "'"));
    }

    @Test
    void tickingAGroupOnTheAssignScreenSelectsIt() throws Exception
    {
        // This test calls ServerBoot.boot, not getClientContext, before the window is shown.
        ServerBoot.boot();
        GroupInfo group = new GroupInfo();
        group.setNumber("G42A");
        group.setName("South");
        String id = GroupFactory.getRemoteInstance().addnew(group).toString();
        IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(GroupAssignUI.class.getName(), new UIContext(null), null, OprtState.EDIT);
        w.show();
        // tblCompanyForAssigned is declared on the superclass of the concrete UI, so
        // getDeclaredField is called on getSuperclass().
        java.lang.reflect.Field f = w.getUIObject().getClass().getSuperclass().getDeclaredField("tblCompanyForAssigned");
        f.setAccessible(true);
        KDTable groups = (KDTable) f.get(w.getUIObject());
        // row stays -1 when no row's number cell carries a GroupInfo with the new group's id.
        int row = -1;
        for (int r = 0; r < groups.getRowCount(); r++)
            if (id.equals(((GroupInfo) groups.getRow(r).getCell("number").getUserObject()).getId().toString())) row = r;
        // the user's tick, as the table's check box editor stores it
        groups.getModel().setValueAt(Boolean.TRUE, row, groups.getColumnIndex("selected"));
        assertEquals(Boolean.TRUE, groups.getRow(row).getCell("selected").getValue());
    }
}
