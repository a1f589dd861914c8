/*
 * Shows a tree of groups and, for the selected group, a read-only table of the records that link
 * organizations to groups. Loading builds the tree from the remote group service. It then moves
 * the group maintenance buttons from the toolbar into the tree pane and gives them icons.
 * Selecting a node checks that the group still exists, stores it in sourceTreeNode and runs
 * execQuery, which fetches the matching org-group records and adds one table row for each. The
 * group add, view and edit actions first validate the selection, then open the group edit dialog
 * in the matching operation state.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.framework.client.tree.DefaultLNTreeNodeCtrl;
import com.dornemex.eas.framework.client.tree.ILNTreeNodeCtrl;
import com.dornemex.eas.framework.client.tree.ITreeBuilder;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.client.tree.TreeBuilderFactory;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.OrgGroupInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;

import org.apache.log4j.Logger;

public class OrgGroupListUI extends AbstractOrgGroupListUI
{
    private static final Logger logger = CoreUIObject.getLogger(OrgGroupListUI.class);
    
    /**
     * Holds the listener that initTree takes off the tree, so it can be put back once the tree
     * model has been rebuilt.
     */
    private TreeSelectionListener treeSelectionListener  = null;
    private ITreeBuilder treeBuilder = null;
    private KDTreeNode rootNode = null;
    /**
     * The group chosen in the tree, set on each selection change and read by execQuery to build
     * its filter; null when the label root or nothing is selected.
     */
    private TreeBaseInfo sourceTreeNode;
    
    /**
     * Column keys of tblMain that execQuery writes; COL_OBJECT holds the whole OrgGroupInfo behind
     * each row.
     */
    private static final String COL_ORGNUMBER = "orgNumber";
    
    private static final String COL_ORGNAME = "orgName";
    
    private static final String COL_GROUP = "group";
    
    private static final String COL_OBJECT = "OBJECT";
    
    public OrgGroupListUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception
    {
        super.onLoad();
        // Runs only after the superclass load returns, so the tree and button changes are applied
        // on top of it.
        afterLoad();
    }
        
    public void loadFields()
    {
        super.loadFields();
    }

    @Override
    protected void initListener()
    {
        if(treeSelectionListener == null) {
            // Wraps treeMain_valueChanged so that any exception it throws goes to handUIException
            // instead of leaving the Swing listener.
            treeMain.addTreeSelectionListener( 
                new TreeSelectionListener() {
                    public void valueChanged(TreeSelectionEvent e) {
                        try {
                            treeMain_valueChanged(e);
                        }
                        catch (Exception exc) {
                            handUIException(exc);
                        }
                    }
                }
            );
        }
    }
    
    protected void afterLoad() throws Exception {
        this.initTree();
        this.initGroupButton();
        this.initWorkButton();
        // Adds the user and group view actions as extra menu items on the multidimensional view
        // button.
        this.btnMultidimensionalView.addAssistMenuItem(this.actionViewUser);
        this.btnMultidimensionalView.addAssistMenuItem(this.actionViewGroup);
    }
    
    private KDTreeNode getSelectedTreeNode()
    {
        // Returns the last node of the current selection path, or null when nothing is selected;
        // the cast assumes every node in treeMain is a KDTreeNode.
        return (KDTreeNode)treeMain.getLastSelectedPathComponent();
    }

    protected  void treeMain_valueChanged(TreeSelectionEvent e) throws Exception     {
        // A null result means the label root is selected or nothing is selected; the table then
        // stays as it was, because execQuery is not called.
        sourceTreeNode = getSelectedTreeItem();
        if(sourceTreeNode != null) {
            execQuery();
        }
    }    
    
    public TreeBaseInfo getSelectedTreeItem() throws EASBizException, BOSException
    {
        TreeBaseInfo sourceTreeNode = null;
        // Only nodes that carry a TreeBaseInfo count as groups; the root created from
        // getRootObject holds a String, so it gives null here.
        if (getSelectedTreeNode() == null || !(getSelectedTreeNode().getUserObject() instanceof TreeBaseInfo)) {
            return null;
        }
        sourceTreeNode = (TreeBaseInfo) getSelectedTreeNode().getUserObject();
        // Asks the server whether the group still exists, so a group deleted elsewhere raises
        // CHECKEXIST instead of being queried.
        if (!getTreeInterface().exists(new ObjectUuidPK(sourceTreeNode.getId()))) {
            throw new EASBizException(EASBizException.CHECKEXIST);
        }
        return sourceTreeNode;
    }
    
    public String getGroupEditUIName(){
        return "com.dornemex.eas.tm.td.cloud.client.GroupEditUI";
        
    }
    public void openGroupEditUI(String oprtState) throws EASBizException,BOSException{
        // Null when the label root is selected; the cast assumes the group tree holds only
        // GroupInfo objects.
        GroupInfo groupInfo=(GroupInfo)this.getSelectedTreeItem();
        UIContext uiContext = new UIContext(this);
        // 新建时可能选中的是根节点, 此时没有分组
        if (groupInfo != null) {
            uiContext.put("ID",groupInfo.getId().toString());
        }
        // This key is put even when the group is null, so the edit UI always receives it; ID is
        // added only for an existing group.
        uiContext.put("groupInfo",groupInfo);
        // Creates GroupEditUI through the named model-dialog factory, passing this UI inside the
        // context and the requested operation state.
        IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(getGroupEditUIName(), uiContext, null, oprtState);
        w.show();
    }
    
    public void actionGroupAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        // Stops the action when the selection is invalid, so openGroupEditUI is never reached
        // without a group for view or edit.
        checkTreeNodeSelected(e);
        openGroupEditUI(OprtState.ADDNEW);
        refresh(e);
    }
    
    public void actionGroupView_actionPerformed(ActionEvent e) throws Exception
    {
        checkTreeNodeSelected(e);
        openGroupEditUI(OprtState.VIEW);
        refresh(e);
    }
    
    public void actionGroupEdit_actionPerformed(ActionEvent e) throws Exception
    {
        checkTreeNodeSelected(e);
        openGroupEditUI(OprtState.EDIT);
        refresh(e);
    }
    
    public void actionGroupRemove_actionPerformed(ActionEvent e) throws Exception
    {
    }
    
    
    /*
     * 检查树节点选择情况
     * 新建时只需选中树节点, 其他操作需选中分组; 
     */
    public void checkTreeNodeSelected(ActionEvent e){
        // Example: with the label root selected, AddNew passes both checks and opens the editor
        // with no group, while View or Edit stops with the Msg_Root_CannotSelected message.
        KDTreeNode treeNode = this.getSelectedTreeNode();
        Action action = getActionFromActionEvent(e);
        if(treeNode == null) {
            MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Leaf_MustSelected"));
            // Stops the action once the message is shown; the checks below read treeNode and need
            // it non-null.
            SysUtil.abort();
        }
        if(!action.equals(actionGroupAddNew) && !(treeNode.getUserObject() instanceof TreeBaseInfo)) {
            MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Root_CannotSelected"));
            SysUtil.abort();
        }
        if(!action.equals(actionGroupAddNew) && (treeNode.getUserObject() instanceof TreeBaseInfo)){
            try {
                // For a group chosen for view or edit, confirms on the server that it still
                // exists; any failure is printed and the action is aborted without a message.
                checkTreeObjectExists(e);
            } catch (Exception e1) {
                e1.printStackTrace();
                SysUtil.abort();
            }
        }
    }
    
    private void checkTreeObjectExists(ActionEvent e) throws Exception {
        KDTreeNode treeNode = this.getSelectedTreeNode();
        // A node without a user object is let through unchecked.
        if(treeNode.getUserObject() == null){
            return;
        }
        // Same existence check as getSelectedTreeItem, but keyed by the id converted to a string.
        if(!this.getTreeInterface().exists(new ObjectUuidPK(((TreeBaseInfo)treeNode.getUserObject()).getId().toString()))) {
            throw new EASBizException(EASBizException.CHECKEXIST);
        }
    }
    
    public void refresh(ActionEvent e){
    }
     
    protected void execQuery() throws BOSException
    {
        tblMain.repaint();
        // Rows are cleared before the null check, so calling this with no group leaves the table
        // empty.
        tblMain.removeRows();
        if (sourceTreeNode == null) {
            return;
        }
        String longNumber = sourceTreeNode.getLongNumber();
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        if (isIncludeSub.isSelected()) {
            // The group itself and every group whose long number continues it with "!", e.g. "01"
            // gives "01" plus "01!02", not "0101". Without sub-groups, only an exact match is taken.
            filter.getFilterItems().add(new FilterItemInfo("group.longNumber",longNumber,CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("group.longNumber",longNumber+"!%",CompareType.LIKE));
            // The mask refers to the filter items by index, #0 for the exact match and #1 for the
            // LIKE pattern, and joins them with or.
            filter.setMaskString("#0 or #1");
        } else {
            filter.getFilterItems().add(new FilterItemInfo("group.longNumber",longNumber,CompareType.EQUALS));
        }
        view.setFilter(filter);
        SelectorItemCollection sic = new SelectorItemCollection();
        // Loads every field of the record plus its company and group, which the loop below reads
        // for the number, name and group columns.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("company.*"));
        sic.add(new SelectorItemInfo("group.*"));
        view.setSelector(sic);
        
        // One remote call returns every matching record, and the rows are added in the order the
        // collection gives them.
        OrgGroupCollection orgGroupColl = OrgGroupFactory.getRemoteInstance().getOrgGroupCollection(view);
        int count = orgGroupColl.size();
        OrgGroupInfo info = null;
        IRow row = null;
        for(int i = 0; i < count; i++) {
            info = orgGroupColl.get(i);
            row = tblMain.addRow();
            row.getCell(COL_ORGNUMBER).setValue(info.getCompany().getNumber());
            row.getCell(COL_ORGNAME).setValue(info.getCompany().getName());
            // The group cell receives the GroupInfo object itself, not one of its text fields.
            row.getCell(COL_GROUP).setValue(info.getGroup());
            row.getCell(COL_OBJECT).setValue(info);
        }
        tblMain.setRefresh(true);
        tblMain.reLayoutAndPaint();
        // The table is made read-only only after it has been filled.
        tblMain.setEditable(false);
        tblMain.getSelectManager().setSelectMode(10);
        
    }
    protected void initGroupButton(){
        // The four group buttons are placed in the tree view's control pane, next to the tree they
        // act on.
        this.treeMainView.getControlPane().add(this.btnGroupAddNew);
        this.treeMainView.getControlPane().add(this.btnGroupView);
        this.treeMainView.getControlPane().add(this.btnGroupEdit);
        this.treeMainView.getControlPane().add(this.btnGroupRemove);
    }
    protected void initWorkButton() {
        // The group buttons are taken off the toolbar before the superclass sets it up, so they
        // appear only in the tree pane; the icons below are set after super.initWorkButton, so
        // they are applied last.
        this.getUIToolBar().remove(this.btnGroupAddNew);
        this.getUIToolBar().remove(this.btnGroupView);
        this.getUIToolBar().remove(this.btnGroupEdit);
        this.getUIToolBar().remove(this.btnGroupRemove);
        super.initWorkButton();
        // A null text leaves the tree pane buttons as icon-only buttons.
        this.btnGroupAddNew.setText(null);
        this.btnGroupAddNew.setIcon(EASResource.getIcon("imgTree_new"));
        this.btnGroupView.setText(null);
        this.btnGroupView.setIcon(EASResource.getIcon("imgTree_view"));
        this.btnGroupEdit.setText(null);
        this.btnGroupEdit.setIcon(EASResource.getIcon("imgTree_edit"));
        this.btnGroupRemove.setText(null);
        this.btnGroupRemove.setIcon(EASResource.getIcon("imgTree_delete"));
        this.btnAddNew.setIcon(EASResource.getIcon("imgTbtn_citecompany"));
        this.btnRemove.setIcon(EASResource.getIcon("imgTbtn_delete"));
        this.btnAssign.setIcon(EASResource.getIcon("imgTbtn_distribute"));
        this.btnMultidimensionalView.setIcon(EASResource.getIcon("imgTbtn_showlist"));
    }
    
    protected void initTree() throws Exception {
        // The first registered listener is detached while the model is replaced and rebuilt, so
        // building the tree triggers no selection queries; it is attached again afterwards.
        TreeSelectionListener[] listeners = treeMain.getTreeSelectionListeners();
        if(listeners.length > 0){
            treeSelectionListener = listeners[0];
            treeMain.removeTreeSelectionListener(treeSelectionListener);
        }
        treeBuilder = TreeBuilderFactory.createTreeBuilder(getLNTreeNodeCtrl(),getTreeInitialLevel(),
                getTreeExpandLevel(),getDefaultFilterForTree(),getSelectorForTree());
        // A non-null name gives a label root whose user object is a String, which the selection
        // checks treat as holding no group.
        if(getRootName() != null){
            rootNode = new KDTreeNode(getRootObject());
            ((DefaultTreeModel)treeMain.getModel()).setRoot(rootNode);
        }else{
            ((DefaultTreeModel)treeMain.getModel()).setRoot(null);
        }
        treeBuilder.buildTree(treeMain);
        treeMain.addTreeSelectionListener(treeSelectionListener);
        treeMain.setShowPopMenuDefaultItem(true);
    }
    
    /**
     * Fields loaded for each tree node; the long number is what execQuery later filters the
     * org-group records on.
     */
    protected SelectorItemCollection getSelectorForTree() {
        SelectorItemCollection sc = new SelectorItemCollection();
        sc.add("name");
        sc.add("number");
        sc.add("level");
        sc.add("longnumber");
        sc.add("isLeaf");
        return sc;
    }
    
    protected FilterInfo getDefaultFilterForTree() {
        FilterInfo filter = new FilterInfo();
        // Subclasses narrow the tree through getLeftTreeFilter; its conditions are joined with AND
        // onto an empty filter, so the result carries just those conditions.
        FilterInfo treeFilter = getLeftTreeFilter();
        try {
            if(treeFilter != null) {
                filter.mergeFilter(treeFilter,"AND");
            }
        } catch (BOSException ex) {
            // If the merge fails, the error is shown and the load is aborted.
            MsgBox.showError(this, ex.getMessage());
            super.abort();
        }
        return filter;
    }
    
    protected FilterInfo getLeftTreeFilter(){
        return new FilterInfo();
    }
    
    protected String getRootName() {
        // Root label text; an override that returns null makes initTree set no label root.
        return "\u5206\u7ec4";
    }
    
    protected Object getRootObject() {
        return getRootName();
    }
    protected int getTreeInitialLevel() {
        // Passed to the tree builder, together with getTreeExpandLevel, as the initial load level
        // and the expand level.
        return 6;
    }
    protected int getTreeExpandLevel() {
        return 6;
    }
    protected ILNTreeNodeCtrl getLNTreeNodeCtrl() throws Exception{
        // The node control uses the same group service as the existence checks.
        return new DefaultLNTreeNodeCtrl(this.getTreeInterface());
    }
    protected ITreeBase getTreeInterface() throws BOSException {
        // Tree loading and every existence check on the selected group go through this remote
        // group service.
        return GroupFactory.getRemoteInstance();
    }
}
