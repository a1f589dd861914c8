/*
 * A list screen for data import and export templates, with a folder tree on the left and a
 * template table for the selected folder. Folder add, view and edit actions open
 * TemplateFolderEditUI in the matching state, then rebuild the tree and reload the list. The ids
 * of the folders the user has expanded are kept in expandedNodes. A will-expand listener adds and
 * removes those ids, and initTree replays them after each rebuild. Export reads the first selected
 * row into a DatataskParameter, and user-defined template actions discard the DIETemplate entity
 * cache afterwards. F11 and F9 key bindings open other dialogs with a shared context map.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.cache.CacheServiceFactory;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.backport.Collections;
import com.dornemex.eas.base.commonquery.IQuerySolutionFacade;
import com.dornemex.eas.base.commonquery.QuerySolutionFacadeFactory;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.DynQueryListUI;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.client.tree.TreeBuilderFactory;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tools.datatask.DIETemplate;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.IDIETemplate;
import com.dornemex.eas.tools.datatask.ITemplateFolder;
import com.dornemex.eas.tools.datatask.TemplateFolderFactory;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;
import com.dornemex.eas.tools.datatask.util.EASResourceJoinUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class DIETemplateListUI extends AbstractDIETemplateListUI
{
    /**
     * Only the F11 and F9 key actions use this logger, to log a UIException raised while their
     * dialog is created.
     */
    private static final Logger logger = CoreUIObject.getLogger(DIETemplateListUI.class);

    /**
     * The resource bundle name used for every message this screen looks up through EASResource or
     * EASResourceJoinUtil.
     */
    private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";
    
    /**
     * 记录模板分类的展开状态
     */
    private Set<String> expandedNodes = new HashSet<String>();
    /**
     * Only this one instance exists, so initTree can detach and re-attach the same listener around
     * a tree rebuild.
     */
    private TreeExpandRecordListener treeExpandListener = new TreeExpandRecordListener();
     

    /**
     * The key bindings are registered once per instance, after the base constructor has run.
     */
    public DIETemplateListUI() throws Exception
    {
        super();
        addAssisFunction();        
    }
	
    protected boolean isIgnoreCUFilter() {
    	return false;
    	
    }
    /**
     * Passed to TreeBuilderFactory.createTreeBuilder in initTree as the expand level.
     */
    protected int getTreeExpandLevel(){
    	return 10;
    }
    /**
     * 导出模板文件
     */
    public void actionExportTemplate_actionPerformed(ActionEvent e) throws Exception {
    	DatataskParameter param = getExportParam1();
    	if (param == null) {
    	    throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
    	}
    	// The solution name is cut again, to the part after its last dot. For example "x.y"
    	// becomes "y", and a name with no dot is kept whole.
    	String number = param.solutionName;
    	String[] tmp = number.split("\\.");
        number = tmp[tmp.length-1];
    	String sheetName = param.alias;
    	// export returns the written file path or null, and nothing is shown for null. An
    	// exception is caught and reported as a failure message with its text, so it never leaves
    	// this action.
    	TemplateExport te = new TemplateExport(number,sheetName);
    	te.setParentComp(this);
    	try {
    		String filePath = te.export();
			if(filePath != null){
				MsgBox.showInfo(this, EASResourceJoinUtil.getString(RESOURCE, "templatefilepath", new Object[] { formatStr(filePath) }));
			}
		} catch (Exception ex) {
			MsgBox.showInfo(this, EASResourceJoinUtil.getString(RESOURCE, "exporttemplatefilefail", new Object[]{ex.getMessage()}));
		}
    }
    
    /**
     * 过长的字符串换行
     * @param str
     * @return
     */
    private String formatStr(String str){
		// Splits the string into chunks of 39 characters, each full chunk followed by a newline.
		// For example, length 100 gives group 2: [0,39) and [39,78) each end with a newline, then
		// [78,100) is appended without one. Length 78 ends in a newline, and an empty string gives
		// "".
		StringBuilder lineStr = new StringBuilder();
		int len = str.length();
		int group = str.length()/39;
		for(int i=0;i<group;i++){
			lineStr.append(str.substring(i*39, (i+1)*39)+"\n");
		}
		if(len-group*39>0){
			lineStr.append(str.substring(group*39, len));
		}
		return lineStr.toString();
	}
    
    protected DatataskParameter getExportParam1() {
        DatataskParameter param = new DatataskParameter();
        initSelectTemplate(param);
        // The mode is always set to 64. When no row is selected, solutionName and alias stay
        // unset.
        param.datataskMode = 64;
        return param;
    }
    private void initSelectTemplate(DatataskParameter param) {
        // Only the top row of the current select block is read. Other selected rows are ignored.
        KDTSelectBlock selectBlock = tblMain.getSelectManager().get();
        if(selectBlock !=null){
        	int rowIndex = selectBlock.getTop();//只取第一行
	        IRow row = tblMain.getRow(rowIndex);
	        if (row == null) {
	            return;
	        }
	        // 得到模板集的编码
	        ICell cell = row.getCell("number");
	        if (cell == null) {
	            // SysUtil.abort stops the action after the error, so the code below never sees a
	            // missing column.
	            MsgBox.showError(EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Error_KeyField_Fail"));
	            SysUtil.abort();
	        }
	        // The number is cut to the segment after the last "!", so "folder!tpl" gives "tpl".
	        // Export then also cuts at the last dot, so "f!x.y" ends up as "y".
	        String longNumber = cell.getValue().toString();
	        String[] tmp = longNumber.split("!");
	        String number = tmp[tmp.length-1];
	        param.solutionName = number;
	        // 集合中的具体模板;
	        cell = row.getCell("sheetName");
	        if (cell == null) {
	            MsgBox.showError(EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Error_KeyField_Fail"));
	            SysUtil.abort();
	        }
	        // A row with an empty sheet name falls back to "sheet1".
	        if (cell.getValue() != null) {
	            param.alias = cell.getValue().toString();
	        } else {
	            param.alias = "sheet1";
	        }
        }
    }
    public void onLoad() throws Exception  {
    	super.onLoad();
    	
    	// Runs after the base load, so the model the base load builds is the one expanded here.
    	expandRootNode();
    }
    public void loadFields() {
    	super.loadFields();
    	
    }
    /**
     * Opens the first child of the root once on load. A root without children is left as it is.
     */
    private void expandRootNode() {
    	TreeModel model = treeMain.getModel();
    	if(model !=null){
    		// The root must be a TreeNode with at least one child. The path passed on has two
    		// elements: the root and its first child.
    		if(model.getRoot()!=null && model.getRoot() instanceof TreeNode && ((TreeNode)model.getRoot()).getChildCount()>0){
    			TreeNode node = (TreeNode)model.getRoot();
    			TreeNode node1 = node.getChildAt(0);
    			treeMain.expandPath(new TreePath(new Object[]{node,node1}));
    		}
    	}
	}
	public void storeFields() {
		super.storeFields();
		
	}
	/**
	 * Names the parent folder's long-number field to the base list class.
	 */
	protected String getLongNumberFieldName(){
		return "parentFolder.longNumber";
	}
	
	@Override
	protected void initWorkButton() {
		super.initWorkButton();
		this.btnQuery.setVisible(true);
		this.btnMoveTree.setVisible(true);
		this.btnMoveTree.setText("");
		// Each folder button gets the same treatment: a grey line border, fact type 1, no text and
		// a tree icon.
		this.btnAddTemplateFolder.setBorder(BorderFactory.createLineBorder(new Color(0xA2A2A2)));
		this.btnAddTemplateFolder.setFactType(1);
		this.btnAddTemplateFolder.setText(null);
		this.btnAddTemplateFolder.setIcon(EASResource.getIcon("imgTree_new"));
		this.menuItemAddTemplateFolder.setIcon(EASResource.getIcon("imgTree_new"));
		this.btnExportTemplate.setIcon(EASResource.getIcon("imgTbtn_dcdwj"));
		this.menuItemExportTemplate.setIcon(EASResource.getIcon("imgTbtn_dcdwj"));
		this.btnViewTemplateFolder.setBorder(BorderFactory.createLineBorder(new Color(0xA2A2A2)));
		this.btnViewTemplateFolder.setFactType(1);
		this.btnViewTemplateFolder.setText(null);
		this.btnViewTemplateFolder.setIcon(EASResource.getIcon("imgTree_view"));
		this.btnEditTemplateFolder.setBorder(BorderFactory.createLineBorder(new Color(0xA2A2A2)));
		this.btnEditTemplateFolder.setFactType(1);
		this.btnEditTemplateFolder.setText(null);
		this.btnEditTemplateFolder.setIcon(EASResource.getIcon("imgTree_edit"));
		this.btnDelTemplateFolder.setBorder(BorderFactory.createLineBorder(new Color(0xA2A2A2)));
		this.btnDelTemplateFolder.setFactType(1);
		this.btnDelTemplateFolder.setText(null);
		this.btnDelTemplateFolder.setIcon(EASResource.getIcon("imgTree_delete"));
		
    	// The folder buttons and the move button are placed in the tree view's control pane.
    	this.treeView.getControlPane().add(this.btnAddTemplateFolder);
    	this.treeView.getControlPane().add(this.btnViewTemplateFolder);
    	this.treeView.getControlPane().add(this.btnEditTemplateFolder);
    	this.treeView.getControlPane().add(this.btnDelTemplateFolder);
    	this.treeView.getControlPane().add(this.btnMoveTree);
		
	}
	/**
     * 显示对话框
     * @param strUI 界面
     * @param map 对话框上下文
     * @return 当前对话框窗口
     */
    private IUIWindow showDialog(String strUI, Map map, String status) throws Exception {
         // This mutates the caller's map by adding the owner. A UIException is printed and null is
         // returned, so callers must allow for a null window; any other exception propagates.
         map.put("Owner", this);
          IUIFactory uiFactory=null;
          try {
              uiFactory=UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
              IUIWindow curDialog=uiFactory.create(strUI,map,null,status);

              curDialog.show();

              return curDialog;

          } catch (UIException ex1) {

              ex1.printStackTrace();
              return null;

          }
    }
    protected boolean isIncludeAllChildren(){
    	return true;
    }
    @Override
	public void actionAddTemplateFolder_actionPerformed(ActionEvent e)
			throws Exception {
    	// checkSelect aborts here if folders exist and none is selected. When the tree is empty,
    	// the dialog opens without a parent folder.
    	checkSelect();
    	KDTreeNode node = TemplateUtils.getSelectTreeNode(treeMain);
    	UIContext uiContext = new UIContext(this);
    	uiContext.put("Owner", this);
		if(node!=null){
			uiContext.put("parentFolder", getTemplateFolderInfo(node));
		}
		showDialog(TemplateFolderEditUI.class.getName(), uiContext, OprtState.ADDNEW);
		// The tree is rebuilt after the dialog so the new folder appears. initTree then restores
		// the expanded folders and selects the first row.
		initTree();
		refreshList();
	}
    @Override
    public void actionViewTemplateFolder_actionPerformed(ActionEvent e)
                throws Exception {
        checkSelect();
        KDTreeNode node = TemplateUtils.getSelectTreeNode(treeMain);
        UIContext uiContext = new UIContext(this);
        uiContext.put("Owner", this);
        if (node != null){
            // The dialog receives the selected folder's id and its parent's info. The parent node
            // is cast to KDTreeNode.
            TemplateFolderInfo tmp = this.getTemplateFolderInfo(node);
            TemplateFolderInfo tmpParent = getTemplateFolderInfo((KDTreeNode)node.getParent());
            uiContext.put("parentFolder", tmpParent);
            uiContext.put("ID", tmp.getId().toString());
        }
        showDialog(TemplateFolderEditUI.class.getName(), uiContext, OprtState.VIEW);
        initTree();
        refreshList();
    }
	private TemplateFolderInfo getTemplateFolderInfo(KDTreeNode node){
		// Returns null for a null user object. Any user object other than TemplateFolderInfo
		// throws ClassCastException.
		Object tmpO = node.getUserObject();
		TemplateFolderInfo parentTFInfo = null;
		if(tmpO!=null){
			parentTFInfo = (TemplateFolderInfo)tmpO;
		}
		return parentTFInfo;
	}
	/**
	 * Because this returns null, initTree sets the model root to null before building, and the
	 * tree builder supplies the root.
	 */
	protected String getRootName(){
		return null;
	}
	protected Object getRootObject() {
		return null;
	}
	public void actionDelTemplateFolder_actionPerformed(ActionEvent e)
			throws Exception {
		// Only a folder without child nodes may be deleted, and only after the confirm dialog
		// returns 0.
		if(this.isCanDelSltedNode()){
			int confirmResult = MsgBox.showConfirm2(this, EASResource.getString(RESOURCE,"confirmRemove"));
			if (confirmResult == 0) {
				KDTreeNode node = TemplateUtils.getSelectTreeNode(treeMain);
				TemplateFolderInfo tfInfo = this.getTemplateFolderInfo(node);
				ITemplateFolder iTF = TemplateFolderFactory.getRemoteInstance();
				// The folder is deleted on the server, then its node is removed from the local
				// tree without a rebuild, and the template list is reloaded.
				iTF.delete(new ObjectUuidPK(tfInfo.getId()));
				treeMain.removeNodeFromParent(node);
				refreshList();
			}
		}
	}
	private boolean isCanDelSltedNode(){
		KDTreeNode node = TemplateUtils.getSelectTreeNode(treeMain);
		if(node.getChildCount()>0){
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"cannotRemoveWithSon"));
			return false;
		}
		return true;
	}
	public void actionEditTemplateFolder_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelect();
    	KDTreeNode node = TemplateUtils.getSelectTreeNode(treeMain);
    	UIContext uiContext = new UIContext(this);
    	uiContext.put("Owner", this);
		if(node!=null){
			// Same context as the view action, but the dialog opens in EDIT state.
			TemplateFolderInfo tmp = this.getTemplateFolderInfo(node);
			TemplateFolderInfo tmpParent = getTemplateFolderInfo((KDTreeNode)node.getParent());
			uiContext.put("parentFolder", tmpParent);
			uiContext.put("ID", tmp.getId().toString());
		}
		showDialog(TemplateFolderEditUI.class.getName(), uiContext, OprtState.EDIT);
		initTree();
		refreshList();
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// A new template requires a selected folder whenever the tree has folders.
		checkSelect();
		super.actionAddNew_actionPerformed(e);
	}
    protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception {
        //选中单行
        if(e.getPrevSelectBlock() == null){
            return;
        }
        if(!e.getPrevSelectBlock().equals(e.getSelectBlock())){
            if(e.getSelectBlock().getBeginRow() == e.getSelectBlock().getEndRow()){
            }
        }
    }
    
    public Map getUIContext() {
		// Each call adds the selected folder as parentFolder to the base context. With no
		// selection, the existing parentFolder entry is left as it was.
		Map tmp = super.getUIContext();
		KDTreeNode node = TemplateUtils.getSelectTreeNode(treeMain);
    	if(node!=null){
    		TemplateFolderInfo info = getTemplateFolderInfo(node);
			tmp.put("parentFolder", info);
		}
		return tmp;
	}
	private void checkSelect() {
		KDTreeNode node = TemplateUtils.getSelectTreeNode(treeMain);
		// Fails only when the root has at least one child and nothing is selected, so an empty
		// tree passes. SysUtil.abort ends the calling action.
		if(treeMain.getModel().getChildCount(treeMain.getModel().getRoot())>0 && node==null){
			MsgBox.showError(this, EASResource.getString(RESOURCE,"selectOneNode"));
			SysUtil.abort();
		}
	}
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		super.actionEdit_actionPerformed(e);
	}
    public void actionView_actionPerformed(ActionEvent e) throws Exception {
    	super.actionView_actionPerformed(e);
	}
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
    	super.actionRemove_actionPerformed(e);
	}
	/**
	 * 取树业务接口
	 */
	protected ITreeBase getTreeInterface() throws Exception {
		// The tree is loaded from template folders, while the list below comes from DIETemplate.
		return TemplateFolderFactory.getRemoteInstance();
	}
	/**
	 * 取列表业务接口
	 */
	protected ICoreBase getBizInterface() throws Exception {
		return DIETemplateFactory.getRemoteInstance();
	}
	/**
	 * 返回编辑界面名字
	 */
	protected String getEditUIName() {
		return com.dornemex.eas.tools.datatask.client.DIETemplateEditUI.class.getName();
	}
	protected void refresh(ActionEvent e) throws Exception {
		ItemAction action = getActionFromActionEvent(e);
		
		// In either branch the reload goes through actionRefresh_actionPerformed.
		if (e != null && action != null && (action.equals(actionRemove) || action.equals(actionEdit))) {
			
			actionRefresh_actionPerformed(e);
		}
		else {
			
			actionRefresh_actionPerformed(e);
		}
	}
	
	private void addAssisFunction() {
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F11"),"DataCenterFunction");
		// The context map is fetched once and captured by the actions below. Its busType entry is
		// set to 2, and the F11 and F9 dialogs share that same map.
		final Map map=getUIContext();
		map.put("busType",new Integer(2));
		getActionMap().put("DataCenterFunction",new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Opens a modal dialog through UIModelDialogFactory. A creation failure is
					// only logged at info level.
					IUIWindow uiWindow=UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.base.forewarn.client.TestForewarnUI",map, null,null) ;
					uiWindow.show();
				} catch (UIException e1) {
					logger.info("", e1);
				}
			}
		});
		
		final Map uiContext=getUIContext();
		map.put("busType",new Integer(2));
		getActionMap().put("DynQueryFunction",new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				uiContext.put("Owner",this);
				uiContext.put("parentUIName",DIETemplateListUI.class.getName() );
				uiContext.put("queryFullName",mainQueryPK.getFullName());
				UIUtil.showDialog(DynQueryListUI.class.getName(),uiContext,OprtState.ADDNEW,DIETemplateListUI.this);
			}
		});
		
		// F9 opens the solution list UI with the same shared map as F11.
		this.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F9"),"DIEFunction");
		map.put("busType",new Integer(2));
		this.getActionMap().put("DIEFunction",new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				try {
					IUIWindow uiWindow=UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.tools.datatask.client.DEToolSolutionListUI",map, null,null) ;
					uiWindow.show();
				} catch (UIException e1) {
					logger.info("", e1);
				}
			}
		});		
	}
	public void actionAddNewUserDefine_actionPerformed(ActionEvent e) throws Exception {
		Map ctx = this.getUIContext();
		// The selected template key is passed to the wizard as selectedData.
		ctx.put("selectedData", this.getSelectedKeyValue());
		IUIWindow window = this.showDialog(UDWizardContainerUI.class.getName(), ctx, OprtState.ADDNEW);
		UDWizardContainerUI ui = window != null ? (UDWizardContainerUI) window.getUIObject() : null;
		// The list is refreshed only when the wizard returned a window and was not cancelled. The
		// window is then closed.
		if (ui != null && !ui.isCanceled()) {
			btnRefresh.doClick();
		}
		if (window != null)
			window.close();
		
		// 清空模板缓存
        DIETemplate template = new DIETemplate();
        // 清除实体的缓存
        CacheServiceFactory.getInstance().discardType(template.getType());		
	}

	public void actionRemoveUserDefineTemplate_actionPerformed(ActionEvent e) throws Exception {
		this.checkSelected();
		// Only a template that passes isSelectedUserDefineTemplate is removed, through the base
		// remove; the cache is then discarded as on add.
		if (this.isSelectedUserDefineTemplate()) {
			super.actionRemove_actionPerformed(e);
			// 清空模板缓存
	        DIETemplate template = new DIETemplate();
	        // 清除实体的缓存
	        CacheServiceFactory.getInstance().discardType(template.getType());		
		} else {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"cannotRemoveSysTemplate"));
		}
	}
	
	private boolean isSelectedUserDefineTemplate() throws Exception {
		// Loads only the isAutoMapping flag of the field entries for the selected template.
		IDIETemplate dt = (IDIETemplate) this.getBizInterface();
		SelectorItemCollection selector = new SelectorItemCollection();
		selector.add(new SelectorItemInfo("fieldEntries.isAutoMapping"));
		DIETemplateInfo info = dt.getDIETemplateInfo(new ObjectUuidPK(this.getSelectedKeyValue()), selector);
		DIETemplateFieldEntryCollection coll = info.getFieldEntries();
		if (coll == null) {
			// A template counts as user-defined when every field entry is auto-mapped. A null or
			// empty entry collection returns true, while flags [true, false] return false at the
			// second entry.
			return true;
		}
		int size = coll.size();
		for (int i = 0; i < size; i ++) {
			DIETemplateFieldEntryInfo entryInfo = coll.get(i);
			if (!entryInfo.isIsAutoMapping()) return false;
		}
		return true;
	}
    
    /**
     * The query dialog is created once and reused by later queries, so it keeps its state between
     * them.
     */
    CommonQueryDialog dialog = null;
	public void actionQuery_actionPerformed(ActionEvent e) throws Exception {
		IQuerySolutionFacade iQuery = QuerySolutionFacadeFactory.getRemoteInstance();
		String queryName = getQueryInfo(this.mainQueryPK).getFullName();
		// The dialog is shown only when neither default-query check is true; otherwise the action
		// does nothing.
		if ((!isPerformDefaultQuery(iQuery, queryName)) && (!isFirstDefaultQuery())) {			
			if (dialog == null) {
				dialog = initCommonQueryDialog();
				dialog.setMaxReturnCountVisible(true);
			}

			if (dialog.show()) {
				this.tHelper.setDialog(dialog);
				// The maximum row count is read from the query facade for this UI class and query
				// name.
				this.MaxReturnRowCount = iQuery.getMaxNumView(getClass().getName(), queryName);

				this.mainQuery.getSorter().clear();

				// mainQuery is replaced by a clone of the dialog result, and the original result
				// becomes the default view.
				this.mainQuery = getEntityViewInfo((EntityViewInfo) dialog.getEntityViewInfoResult().clone());
				this.setDefaultEntityViewInfo(dialog.getEntityViewInfoResult());

				
				// When the result has its own sort order, the ignore-order flag is on for this
				// execQuery and reset to false afterwards.
				if ((this.mainQuery.getSorter() != null) && (this.mainQuery.getSorter().size() > 0)) {
					this.setIsIgnoreOrder(true);
				}

				doQuery(dialog);
				setLocatePre(true);
				execQuery();
				setIsIgnoreOrder(false);
			} else {
				this.tHelper.setDialog(dialog);
				// A cancelled dialog is still stored in the helper, then the action aborts.
				SysUtil.abort();
			}
		}
		
	}
	public void actionRefresh_actionPerformed(ActionEvent e) throws Exception {
		// Reloads by calling the tree selection handler with a null event.
		treeMain_valueChanged(null);
	}
	public void actionMoveTree_actionPerformed(ActionEvent e) throws Exception {
		checkSelect();
		super.actionMoveTree_actionPerformed(e);
	}
	
	/**
	 * Holds the first selection listener while initTree rebuilds the tree, so the same object can
	 * be re-added.
	 */
	private TreeSelectionListener treeSelectionListener;
	/**
     * 初始化模板分类树
     * 
     * @throws Exception
     */
	protected void initTree() throws Exception {
        // 临时保存这个selectionlistener
        javax.swing.event.TreeSelectionListener listeners[] = treeMain.getTreeSelectionListeners();
        // Requires at least one registered selection listener. Both the selection listener and the
        // expansion listener are detached, so building the tree neither reaches the selection
        // handler nor records the builder's own expansions in expandedNodes.
        treeSelectionListener = listeners[0];
        treeMain.removeTreeSelectionListener(treeSelectionListener);
        treeMain.removeTreeWillExpandListener(treeExpandListener);
        treeBuilder = TreeBuilderFactory.createTreeBuilder(getLNTreeNodeCtrl(), getTreeInitialLevel(), getTreeExpandLevel(), getDefaultFilterForTree(),getSelectorForTree());
        if (getRootName() != null) {
            KDTreeNode rootNode = new KDTreeNode(getRootObject());
            ((DefaultTreeModel) treeMain.getModel()).setRoot(rootNode);
        }
        else {
            ((DefaultTreeModel) treeMain.getModel()).setRoot(null);
        }
        treeBuilder.buildTree(treeMain);
        
        // The listeners are re-attached before expandNodes, so replayed expansions pass through
        // TreeExpandRecordListener.
        treeMain.addTreeWillExpandListener(treeExpandListener);
        treeMain.addTreeSelectionListener(treeSelectionListener);
        treeMain.setShowPopMenuDefaultItem(true);
        initPopmenu();
        expandNodes();
        
		// Selecting row 0 reaches the restored selection listener.
		if (treeMain.getRowCount() > 0) {
			treeMain.setSelectionRow(0);
		}
    }
    
    private void expandNodes() {
    	Object rootObj = treeMain.getModel().getRoot();
    	// Row 0 is always expanded. The recursive replay runs only when the root is a
    	// DefaultMutableTreeNode.
    	treeMain.expandRow(0);//打开根
    	if (!(rootObj instanceof DefaultMutableTreeNode)) {
    		return;
    	}
    	DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) rootObj;
    	Stack<TreeNode> pathNodes = new Stack<TreeNode>();
    	doExpand(rootNode, pathNodes);
	}
    
    private void doExpand(DefaultMutableTreeNode node, Stack<TreeNode> pathNodes) {
    	// pathNodes always holds the chain from the start node to the current node and becomes the
    	// TreePath to expand. The finally block pops on every return, so the stack stays balanced
    	// through the recursion.
    	pathNodes.push(node);
    	try {
    		CoreBaseInfo coreBaseInfo = tryCastToBizObject(node.getUserObject());
    		if (coreBaseInfo == null) {
    			return;
    		}
    		String id = coreBaseInfo.getId().toString();
    		// Descent continues only through nodes whose id is in expandedNodes. A folder not in
    		// the set stops the walk, so its expanded descendants stay closed until it is opened
    		// again.
    		if (expandedNodes.contains(id)) {
    			treeMain.expandPath(new TreePath(pathNodes.toArray(new TreeNode[pathNodes.size()])));
    			// The user object is passed to tryCastToBizObject, which accepts either a node or
    			// a CoreBaseInfo.
    			List<Object> childrenObjs = Collections.list(node.children());
    			for (Object childObj : childrenObjs) {
    				if (!(childObj instanceof DefaultMutableTreeNode)) {
    					continue;
    				}
    				DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) childObj;
    				this.doExpand(childNode, pathNodes);
    			}
    			return;
    		}
    	} finally {
    		pathNodes.pop();
    	}
    }
    
	QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true,true);
	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		// The two true flags are passed to the constructor, and the base class receives the result
		// of supportExecutionWithoutFilters.
		return qfsi.supportExecutionWithoutFilters();
	}
	
	private static CoreBaseInfo tryCastToBizObject(Object obj) {
		// A tree node is unwrapped to its user object, and a CoreBaseInfo is returned as is.
		// Anything else, including null, gives null.
		if (obj instanceof DefaultMutableTreeNode) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) obj;
			Object userObject = node.getUserObject();
			if (userObject instanceof CoreBaseInfo) {
				return (CoreBaseInfo) userObject;
			}
		} else if (obj instanceof CoreBaseInfo) {
			return (CoreBaseInfo) obj;
		}
		return null;
	}
	
	/**
	 * Keeps expandedNodes in step with the user's expand and collapse actions, and on each
	 * expansion reopens child folders that were open before.
	 */
	private class TreeExpandRecordListener implements TreeWillExpandListener {
		private boolean isExpanding = false;

		@Override
		public void treeWillExpand(TreeExpansionEvent event)
				throws ExpandVetoException {
			// doExpand calls expandPath, which fires this method again. While the flag is set,
			// those nested events return at once, so only the outer event records and replays.
			if (isExpanding) {//防止递归
				return;
			}
			isExpanding = true;
			try {
				TreePath path = event.getPath();
				Object nodeObj = path.getLastPathComponent();
				CoreBaseInfo coreBaseInfo = tryCastToBizObject(nodeObj);
				if (coreBaseInfo != null) {
					String id = coreBaseInfo.getId().toString();
					expandedNodes.add(id);	
				}
				if (nodeObj instanceof DefaultMutableTreeNode) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodeObj;
					for (Object childNodeObj : Collections.list(node.children())) {
						if (!(childNodeObj instanceof DefaultMutableTreeNode)) {
							continue;
						}
						DefaultMutableTreeNode child = (DefaultMutableTreeNode) childNodeObj;
						// Each child starts from a fresh stack holding the parent's full path from
						// the root, so every TreePath doExpand builds begins at the root.
						Stack<TreeNode> expandPath = new Stack<TreeNode>();
						expandPath.addAll(Arrays.asList(node.getPath()));
						doExpand(child, expandPath);
					}
				}
			} finally {
				// The flag is reset in finally so that an exception cannot leave later expansions
				// ignored.
				isExpanding = false;
			}
		}

		@Override
		public void treeWillCollapse(TreeExpansionEvent event)
				throws ExpandVetoException {
			TreePath path = event.getPath();
			Object[] nodeObjs = path.getPath();
			// Only the collapsed folder's own id is removed, and its descendants' ids stay. For
			// example, with A and its child B open, collapsing A removes A; expanding A again adds
			// A, and the replay reopens B.
			CoreBaseInfo coreBaseInfo = tryCastToBizObject(nodeObjs[nodeObjs.length-1]);
			if (coreBaseInfo != null) {
				String id = coreBaseInfo.getId().toString();
				expandedNodes.remove(id);
			}
		}
	}
}
