/*
 * List screen for groups shown as a tree, with tblMain holding rows that carry a group.id column.
 * On load it hides most standard add, edit, view, remove, refresh and move buttons and menu items,
 * and gives the multidimensional view button copies of the view-user and view-group items. Import
 * opens the organisation dialog modally, assigns the returned ids to the selected tree group
 * through the remote group service, then refreshes. Removing relieves the selected rows' ids the
 * same way. The view actions open one of three assignment screens, chosen by a view type number,
 * in a frame or tab matching this window.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.uiframe.client.UINewFrame;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.List;

import org.apache.log4j.Logger;

public class GroupListUI extends AbstractGroupListUI
{
    private static final Logger logger = CoreUIObject.getLogger(GroupListUI.class);
    
    public GroupListUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception {
        super.onLoad();
       afterLoad();
    }
    
    private void afterLoad() {
        initBtnStatus();
    }
    
    
    private void initBtnStatus() {
        btnAddNew.setVisible(false);
        btnRemove.setVisible(false);
        btnView.setVisible(false);
        btnLocate.setVisible(false);
        btnEdit.setVisible(false);
        btnRefresh.setVisible(false);
        btnMoveTree.setVisible(false);

        menuItemGroupAddNew.setVisible(false);
        menuItemGroupView.setVisible(false);
        menuItemGroupEdit.setVisible(false);
        menuItemGroupRemove.setVisible(false);
        menuItemGroupMoveTree.setVisible(false);

        menuItemAddNew.setVisible(false);
        menuItemRemove.setVisible(false);
        menuItemView.setVisible(false);
        menuItemLocate.setVisible(false);
        menuItemEdit.setVisible(false);
        menuItemRefresh.setVisible(false);
        menuItemMoveTree.setVisible(false);
        
        btnAssign.setVisible(false);

        menuItemAssign.setVisible(false);
        
        //多维查看
        btnMultidimensionalView.setVisible(false);
       
        btnMyGroup.setVisible(false);
        
        menuMultidimensionalView.setVisible(false);
        menuItemMyGroup.setVisible(false);
        
        // Clones are attached because a Swing component can have only one parent, so adding the
        // originals would pull them out of their own menu.
        btnMultidimensionalView.addAssistMenuItem(TDUtils.cloneMenuItem(this.menuItemViewUser));
        btnMultidimensionalView.addAssistMenuItem(TDUtils.cloneMenuItem(this.menuItemViewGroup));
        menuMultidimensionalView.setIcon(EASResource.getIcon("imgTbtn_showlist"));

    }
    
    public void actionImportOrg_actionPerformed(ActionEvent e) throws Exception
    {   
        // The target group is read from getSelectedTreeNode further down, so a tree node must be
        // selected before the dialog opens.
        checkTreeNodeSelected(e);
        
        //引入组织
        UIContext uiContext = new UIContext(this);
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(GroupImportOrgUI.class.getName(), uiContext, null, OprtState.EDIT);

        // The dialog comes from the modal dialog factory, so show returns only after the dialog is
        // closed, and its result can be read immediately afterwards.
        uiWindow.show();

        GroupImportOrgUI orgUI = (GroupImportOrgUI) uiWindow.getUIObject();

        // On cancel nothing is sent to the server and the list is not refreshed.
        if (!orgUI.isCanceled()) {
            GroupInfo groupInfo = (GroupInfo) getSelectedTreeNode().getUserObject();
            List selectedOrgIds = (List) orgUI.getData();
            // The dialog returns a List of id strings, which are copied into the String array that
            // assignOrgGroup takes. For example, two picked organisations give an array of length
            // 2, both assigned to the selected group's id.
            String[] orgIds = new String[selectedOrgIds.size()];
            for (int i = 0; i < selectedOrgIds.size(); i++) {
                orgIds[i] = (String) selectedOrgIds.get(i);
            }
            GroupFactory.getRemoteInstance().assignOrgGroup(groupInfo.getId().toString(), orgIds);
            this.actionRefresh_actionPerformed(e);
        }
    }
    
    public void actionRemoveOrg_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();

        // Nothing is removed unless the user confirms. After the server call the list is refreshed
        // so the removed rows disappear.
        if (confirmRemove()) {//删除选定的组织
            List ids = getSelectedIdValues();
            GroupFactory.getRemoteInstance().relieveOrgGrouop(ids);
            this.actionRefresh_actionPerformed(e);
        }

    }
    
    public void actionAssign_actionPerformed(ActionEvent e) throws Exception
    {
        UIContext uiContext = new UIContext(this);
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
        .create(GroupAssignUI.class.getName(), uiContext, null, OprtState.EDIT);

        uiWindow.show();
    }
    
    public void actionGroupRemove_actionPerformed(ActionEvent e) throws Exception
    {
        //如果分组累下面存在数据，则禁止删除
        if (tblMain!=null&&tblMain.getRowCount() > 0) {
            String msg = TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "DataNotAllowDel", null);
            MsgBox.showWarning(this, msg);
            SysUtil.abort();
        }
        super.actionGroupRemove_actionPerformed(e);
    }
    
    private void showGroupAssignView(int viewType, String groupID)
            throws UIException
    {
        UIContext uiContext = new UIContext(this);
        uiContext.put("viewType", viewType);
        uiContext.put("group", groupID);
        String mode;
        // The assignment screen opens in the same kind of container as this list: a new frame when
        // this list is in a UINewFrame, otherwise a new tab.
        if (getUIWindow() instanceof UINewFrame)
            mode =  "com.dornemex.eas.base.uiframe.client.UINewFrameFactory";
        else
            mode =  "com.dornemex.eas.base.uiframe.client.UINewTabFactory";
        IUIWindow uiWindow = UIFactory
                .createUIFactory(mode).create(
                        getGroupAssignViewUI(viewType), uiContext, null);
        uiWindow.show();
     }
    
    public String getGroupAssignViewUI(int viewType)
    {
        String uiName = null;
        // 0 maps to the user view, 1 to the group view and 2 to the my-group view. Any other value
        // leaves uiName null, which is then passed on to the factory.
        if(0 == viewType)
        {
            uiName = GroupAssignViewUserUI.class.getName();
        }
        else
        if(1 == viewType)
        {
            uiName = GroupAssignViewGroupUI.class.getName();
        }
        else
        if(2 == viewType)
        {
            uiName = GroupAssignViewMyGroupUI.class.getName();
        }
        return uiName;
    }
    
    public void actionViewGroup_actionPerformed(ActionEvent e) throws Exception
    {
        // The group view opens without a group id, unlike the user view, which passes the group of
        // the selected row.
        showGroupAssignView(1, null);
    }
    
    public void actionViewUser_actionPerformed(ActionEvent e) throws Exception
    {
        checkTreeNodeSelected(e);
        checkSelected();
        int selectRows[] = KDTableUtil.getSelectedRows(tblMain);
        // Only the first selected row is used; its group.id cell gives the group that the user
        // view is opened for.
        String groupID = (String)tblMain.getRow(selectRows[0]).getCell("group.id").getValue();
        
        showGroupAssignView(0, groupID);
    }
    
    public void actionMyGroup_actionPerformed(ActionEvent e) throws Exception
    {
        showGroupAssignView(2, null);
    }
    
    protected String getRootName() {
        return TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Group", null);
    }

    protected IObjectPK getSelectedTreeKeyValue() {
       return null;
    }
    
    /**
     * The empty override makes the view action do nothing on this screen.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
    }
    
    protected boolean isIgnoreCUFilter() {
        return true;
    }

    protected String getGroupEditUIName() {
        return GroupEditUI.class.getName();
    }

    protected String getQueryFieldName() {
        // actionViewUser reads the same group.id cell from the selected row.
        return "group.id";
    }

    protected ITreeBase getTreeInterface() throws Exception {
        return GroupFactory.getRemoteInstance();
    }

    protected boolean isIgnoreTreeCUFilter()
    {
        return true;
    }


}
