/*
 * Dialog that shows a metadata tree and lets the user pick entries from it. onLoad reads its
 * options from the UI context, builds the tree through getRoot and installs it. Tree selection
 * events show the chosen entry's key and enable OK only for non-package entries. OK or a
 * double-click runs selectNode, which copies the selected entries into returnValue and closes the
 * window if the leaf rule holds; Cancel sets isCanceled and disposes the window. Callers such as
 * QueryDataSelector read isCanceled and getReturnValues afterwards.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.view.IBriefViewTreeNode;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.SubSystemUtils;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class SltEntityAndQueryUI extends AbstractSltEntityAndQueryUI
{
    private final static Logger logger = CoreUIObject.getLogger(SltEntityAndQueryUI.class);
    
    /**
     * Null until OK or Cancel is pressed; a double-click confirm leaves it unchanged.
     */
    private String EXIT_STATUS = null;
    
    public static final String CONFIRM_EXIT = "confirm";
    
    public static final String CANCEL_EXIT = "cancel";
    
    /**
     * 选中的返回值,
     */
    protected MetaDataBriefInfo[] returnValue = null;
    
    protected boolean isMultiSelect = false;
    
    protected boolean isMustSelectLeaf = false;
    
    protected BOSObjectType[] types = null;
    
    protected boolean isRemoveEmptyPackage = false;
    
    protected String title = null;
    
    protected String mdbViewName = null;
    
    /**
     * Starts false and is set true only by Cancel. A window closed some other way keeps it false,
     * so a caller sees no cancel and a possibly null returnValue.
     */
    public boolean isCanceled = false;
    
    public SltEntityAndQueryUI() throws Exception
    {
        super();
        
        
    }
    
    public void storeFields()
    {
       super.storeFields();
        
    }

    public void onLoad(){
        Map map = this.getUIContext();
        if(map.get("Title") != null)
        	this.title = (String)map.get("Title");
        // These Boolean entries are unboxed directly, so the context must hold all three; Title is
        // optional.
        this.isMultiSelect = ((Boolean)map.get("isMultiSelect")).booleanValue();
        this.isMustSelectLeaf = ((Boolean)map.get("isMustSelectLeaf")).booleanValue();
        this.mdbViewName = (String)map.get("mdbViewName");
        this.types = (BOSObjectType[])map.get("types");
        this.isRemoveEmptyPackage = ((Boolean)map.get("isRemoveEmptyPackage")).booleanValue();
        IBriefViewTreeNode root = getRoot();
        final DefaultTreeModel model = new DefaultTreeModel(SubSystemUtils.getKDTreeNode(root));
        baseDataTree.setModel(model);
    }

    public MetaDataBriefInfo getMetaDataBrief(){
        DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)baseDataTree.getLastSelectedPathComponent();
        // Returns null for no selection or for nodes whose user object is not MetaDataBriefInfo,
        // so valueChanged then leaves the field and OK button as they were.
        if (treeNode == null || treeNode.getUserObject() == null || !(treeNode.getUserObject() instanceof MetaDataBriefInfo)){
            return null;
        }
        return (MetaDataBriefInfo)treeNode.getUserObject();
    }

    /**
     * 
     * 描述：选择节点的时候，把pk值填入输入框
     * @param e
     * @throws Exception
     * @see com.dornemex.eas.tools.datatask.client.AbstractSltEntityAndQueryUI#baseDataTree_valueChanged(javax.swing.event.TreeSelectionEvent)
     */
    protected void baseDataTree_valueChanged(TreeSelectionEvent e) throws Exception {
    	
        MetaDataBriefInfo mdInfo = this.getMetaDataBrief();
        if (mdInfo == null){
            return;
        }
        field_pk.setText(mdInfo.getMetaDataPK().getFullName());
        // OK is disabled while a package node is selected and enabled for any other metadata type.
        if (MetaDataTypeList.PACKAGE.equals(mdInfo.getMetaDataType())){
            okBtn.setEnabled(false);
        }
        else{
            okBtn.setEnabled(true);
        }
    }

    /**
     * @param e
     * @throws Exception
     * @see com.dornemex.eas.tools.datatask.client.AbstractSltEntityAndQueryUI#okBtn_actionPerformed(java.awt.event.ActionEvent)
     */
    protected void okBtn_actionPerformed(ActionEvent e) throws Exception {
        // The confirm status is recorded even when selectNode refuses the selection and the window
        // stays open.
        EXIT_STATUS = this.CONFIRM_EXIT;
        if(selectNode()){
        	getUIWindow().close();
        }
        
    }

    private boolean selectNode(){
        TreePath[] paths = baseDataTree.getSelectionPaths();
        // With nothing selected this returns true without touching returnValue or isCanceled, so
        // OK still closes the window.
        if (paths == null)
            return true;
        DefaultKingdeeTreeNode treeNode;
        this.returnValue = new MetaDataBriefInfo[paths.length];
        for (int i=0;i<paths.length;i++){
            treeNode = (DefaultKingdeeTreeNode)(paths[i].getLastPathComponent());
            returnValue[i] = (MetaDataBriefInfo)treeNode.getUserObject();
            // With isMustSelectLeaf set, the first non-leaf path stops the loop and returns false,
            // leaving returnValue partly filled and the window open.
            if (this.isMustSelectLeaf){         
                if (treeNode.isLeaf() == false){
                    return false;
                }                    
            }
        }
        isCanceled = false;
        return true;
    }
    
    /**
     * @param e
     * @throws Exception
     * @see com.dornemex.eas.tools.datatask.client.AbstractSltEntityAndQueryUI#cancelBtn_actionPerformed(java.awt.event.ActionEvent)
     */
    protected void cancelBtn_actionPerformed(ActionEvent e) throws Exception {
        EXIT_STATUS = this.CANCEL_EXIT;
        this.isCanceled = true;

		// Cancel disposes the window, while confirm only closes it.
		this.disposeUIWindow();
        
    }

    public String getExitStatus() {
        return EXIT_STATUS;
    }
    
    public MetaDataBriefInfo[] getReturnValues(){
        return this.returnValue;
    }

    protected IBriefViewTreeNode getRoot(){
        IBriefViewTreeNode root = null;
        // Picks one of four tree sources: by view name when mdbViewName is set, else the general
        // subsystem, each narrowed to types when that array is non-empty. QueryDataSelector's
        // context takes the named-view path with one type.
        if(this.mdbViewName == null){
            if(this.types != null && this.types.length > 0){
                root = SubSystemUtils.getBaseSubSystem(this.types);
            }else{
                root = SubSystemUtils.getSubSystem();
            }
        }else{
            if(this.types != null && this.types.length > 0){
                root = SubSystemUtils.getSubSystemByName(this.mdbViewName,this.types);
            }else{
                root = SubSystemUtils.getSubSystemByName(this.mdbViewName);
            }
        }
        // Empty packages are pruned from whichever root was chosen when the context asked for it.
        if(this.isRemoveEmptyPackage){
            return SubSystemUtils.getRemoveEmptyPackageNode(root);
        }else{
            return root;
        }
    }

    protected void baseDataTree_mouseClicked(MouseEvent e) throws Exception {
        super.baseDataTree_mouseClicked(e);
        // A double-click confirms through the same selectNode check as OK, and only while OK is enabled.
        if(e.getClickCount() == 2 && okBtn.isEnabled()){
            if(selectNode()){
            	getUIWindow().close();
            }
        }
    }

    public String getUITitle()
    {
        // Uses the context's Title when onLoad found one, else the inherited title.
        if(this.title == null)
            return super.getUITitle();
        else
            return this.title;
    }

}
