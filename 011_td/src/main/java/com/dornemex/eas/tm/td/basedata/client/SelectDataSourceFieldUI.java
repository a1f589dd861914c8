/*
 * A dialog that shows a tree of data-source fields and lets the user pick one leaf whose user
 * object is a PropertyMeta. onLoad reads the data source, org objects, property name and config
 * entry from the UI context and builds the tree. Confirm, or a double-click on a leaf, stores the
 * chosen node in fieldValue and closes the window. The caller then reads isCancel and getData.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.util.DraftItemDataSourceTreeUtil;
import com.dornemex.eas.tm.td.basedata.util.FindTreeNodeUtil;
import com.dornemex.eas.tm.td.basedata.util.PropertyMeta;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import org.apache.log4j.Logger;

public class SelectDataSourceFieldUI extends AbstractSelectDataSourceFieldUI 
{
	private static final Logger logger = CoreUIObject.getLogger(SelectDataSourceFieldUI.class);
	private static Map entityMap =  new HashMap();
	public static final String SELECT_BIZ_TYPE ="selectBizType";
	public static final String UI_TITLE ="UI_Title";
	public static final String SEARCH_STR ="searchStr";
	
	private static final long serialVersionUID = 1L;
 
    /**
     * Starts true, so closing the window in any way other than a successful pick reads as
     * cancelled.
     */
    private boolean isCancel = true;
    /**
     * Set only by getSelectField, so getData returns null until a pick succeeds.
     */
    private Object fieldValue;
    private DataSourceInfo dataQuery;
    private CompanyOrgUnitInfo fieldModel;
    private FullOrgUnitInfo fullOrgUnitInfo;
    private String propertyName;
    private AccountConfigEntryInfo configEntry;
    
    /**
     * 选择叶子节点时，确定按钮可用
     */
    protected void tree_Changed(TreeSelectionEvent e) {
        DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)this.kDTree.getLastSelectedPathComponent();
        if (treeNode == null)
        {
        	return;
        	
        }
        // 若选择节点为非叶子节点
        if(!treeNode.isLeaf())
        {
        }
        else
        {
            btnComfire.setEnabled(true);
        }
	}
	
	public SelectDataSourceFieldUI() throws Exception
	{
		super();
		toolBar.setVisible(false);
		this.btnComfire.setEnabled(false);
		this.btnCancel.setEnabled(true);
		// Forwards each tree selection change to tree_Changed.
		kDTree.addTreeSelectionListener(new TreeSelectionListener(){
            public void valueChanged(TreeSelectionEvent e) {
            	tree_Changed(e);
            }
        });
//      设置搜索框
		FindTreeNodeUtil util = new FindTreeNodeUtil(kDTree);
		// The search box and button come from a FindTreeNodeUtil bound to kDTree and replace the
		// generated fields.
		txtFind = util.getFindNextTxt();
		btnFind = util.getFindNextBtn();
		btnFind.setIcon(EASResource.getIcon("imgTbtn_find"));
		btnFind.setToolTipText(EASResource.getString("com.dornemex.eas.scm.barcode.BARCODEAutoGenerateResource", "196_SelectEntityUI"));
	}
	
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Re-enables confirm, which the constructor disabled, so confirm works before any leaf is
		// chosen; getSelectField guards that case.
		this.btnComfire.setEnabled(true);
		this.btnCancel.setEnabled(true);
        // These keys must match what the caller puts in the context; SelectQueryFieldSelector.show
        // puts no "configEntry", so configEntry is null when the dialog is opened from it.
        dataQuery = (DataSourceInfo)this.getUIContext().get("DataSource");        
        fieldModel =(CompanyOrgUnitInfo) this.getUIContext().get("BalanceField");
        propertyName = (String) this.getUIContext().get("getPropertyName");
        fullOrgUnitInfo =  (FullOrgUnitInfo)this.getUIContext().get("fullOrgUnitInfo");
        configEntry =  (AccountConfigEntryInfo)this.getUIContext().get("configEntry");
        initQueryTree();
	}
	
	private  void initQueryTree() {
		try{
			 DefaultKingdeeTreeNode root = DraftItemDataSourceTreeUtil.getDataQueryRoot( dataQuery,fieldModel,propertyName,configEntry,null,fullOrgUnitInfo);
			// A null root clears the model, leaving an empty tree; build errors go to
			// handUIException instead of propagating out of onLoad.
			if (root == null) {
				kDTree.setModel(null);
			} else {
				kDTree.setModel(new KingdeeTreeModel(root));
				// Expands the first level and makes a single click toggle a node.
				kDTree.expandOnLevel(1);
				kDTree.setToggleClickCount(1);
			}
		}catch(Exception e) {
			this.handUIException(e);
		}
		
	}
	
	public void storeFields()
	{
		super.storeFields();
	}
	
	protected void treeQueryTable_mouseClicked(MouseEvent e) throws Exception {
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)this.kDTree.getLastSelectedPathComponent();
		// A double-click on a leaf takes the same path as the confirm action.
		if(e.getClickCount() == 2 && treeNode != null && treeNode.isLeaf())
		{
			getSelectField();
			// Set only after getSelectField returns; when it aborts, the flag stays true and the
			// window stays open.
			isCancel = false;
			disposeUIWindow();
		}
	}
	public void actionComfire_actionPerformed(ActionEvent e) throws Exception {
		getSelectField();
		isCancel = false;
		disposeUIWindow();
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		isCancel = true;
		disposeUIWindow();
	}
    
    public boolean isCancel()	{
    	return isCancel;
    }
    
    public Object getData() {
    	return fieldValue;
    }
    
    /**
     * 返回基础资料的属性
     */
    private void getSelectField()	{
    	// 树上选中的节点
    	DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode)this.kDTree.getLastSelectedPathComponent();
        // With nothing selected, the user is told and the action aborts, so the window stays open.
        if (treeNode == null) 
        {
	        MsgBox.showInfo(EASResource.getString(
					"com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", "94_BalanceFieldSelectUI"));
	        SysUtil.abort();
        }
        Object nodeObject = treeNode.getUserObject();
        // A selected node that holds anything other than a PropertyMeta gets the same message and
        // aborts.
        if(!(nodeObject instanceof PropertyMeta)) {
	        MsgBox.showInfo(EASResource.getString(
					"com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", "94_BalanceFieldSelectUI"));            		
	        SysUtil.abort();        	
        }
        
    	PropertyMeta field =  (PropertyMeta)treeNode.getUserObject();
    	fieldValue = (Object) field;            	
    }
}
