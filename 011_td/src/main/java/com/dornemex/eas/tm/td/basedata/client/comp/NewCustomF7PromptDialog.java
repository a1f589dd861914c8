/*
 * Abstract F7 selector dialog that stores its settings (title, multi-select, selector, sorter and
 * outer filter, include-sub and cumulate flags) and builds the actual selection window when it is
 * needed. createF7UI opens a resizable modal dialog named by the subclass and puts this object
 * into the UI context under ObjF7Proxy, together with the ids that are already selected. The hooks
 * below read state back from that NewCustomF7UI: they build the table filter, load the tree one
 * level at a time, highlight rows that are already chosen, and commit the choice on OK. getData
 * and isCanceled then report the outcome to the caller. Subclasses must supply the UI name and the
 * tree-node filter, and they may supply the tree root and its children.
 */
package com.dornemex.eas.tm.td.basedata.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.AbstractPromptSelector;
import com.dornemex.bos.ctrl.extendcontrols.util.ParamHelper;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.OrgTreeInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.ComponentUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import org.apache.log4j.Logger;

public abstract class NewCustomF7PromptDialog extends AbstractPromptSelector {
	private static final Logger logger = 
        CoreUIObject.getLogger( NewCustomF7PromptDialog.class );

	/**
	 * Parent window for the created UI; createF7UI resolves it, replacing it with uiOwner's window
	 * when uiOwner is set.
	 */
	protected Window owner=null;
	protected IUIObject uiOwner=null;
	/**
	 * Created lazily by createF7UI; refresh sets it back to null, and most hooks below dereference
	 * it without a null check.
	 */
	protected NewCustomF7UI f7ui=null;

	private Set selectedObjIDs;
	/**
	 * Background colour given to table rows whose key is already in the selection, in multi-select
	 * mode only.
	 */
	private static final Color SELECTEDOBJ_COLOR=new Color(0xE1EDFF);
	private String selectedObjIdSQL=null;
	//配置参数
	private String title="";	

	private boolean multipleSelect=false;
	private SelectorItemCollection selectorCollection;
	private SorterItemCollection sorterCollection;
	private FilterInfo outerFilterInfo;
	private boolean isDefaultContainSub=true;//默认是勾选包含子
	private boolean isCumulate=true;//默认是勾选累计过滤
	
	private boolean  isCapitalSensitiveQuery;//F7快速查询是否大小写区分
	
	public NewCustomF7PromptDialog( ) {
		// The cast picks the Frame overload; a null owner is resolved later from the active
		// window.
		this((Frame)null);
	}
	
	public NewCustomF7PromptDialog(IUIObject _uiObject) {
		uiOwner=_uiObject;
		init();
	}

	public NewCustomF7PromptDialog(Frame _owner) {
		owner=_owner;
		init();
	}
	
	public NewCustomF7PromptDialog(Dialog _owner) {
		owner=_owner;
		init();
	}
	
	// 刷新：丢弃已创建的F7界面，下次使用时重新创建
	public void refresh(){
		f7ui=null;
	}

	protected void init(){
	}
	
	public void setInputData(HashMap params) throws Exception
	{
		
	}
	
	protected int getQueryFieldIndexOnUILoad()
	{
		return 0;
	}

	// show the UI
	public void show() {
		// Each call builds a new UI, so the previous window's state is not reused.
		createF7UI();
		if (f7ui!=null){
			f7ui.getUIWindow().show();
		}
	}

	// creates f7 UI
	public void createF7UI(){
		try{
			if (uiOwner!=null) {
				// An owning UI object takes precedence over any Frame or Dialog passed in; if
				// neither gives a window, the focused window is used.
				owner=ComponentUtil.getOwnerWindow((Component)uiOwner);;
			}
			if (owner==null)
				owner=KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
			long t1=System.currentTimeMillis();
			IUIWindow uiWindow=UIFactory.createUIFactory(
					"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").
					create(getF7UIName(), buildUIContext());
			if (uiWindow instanceof KDDialog){
				((KDDialog)uiWindow).setResizable(true);
			}
			// The UI named by getF7UIName must be a NewCustomF7UI; a ClassCastException here is
			// handled by the catch below.
			f7ui=(NewCustomF7UI)uiWindow.getUIObject();
			if(uiWindow instanceof Dialog)
				((Dialog)uiWindow).setTitle(title);
			else if(uiWindow instanceof Frame)
				((Frame)uiWindow).setTitle(title);
			logger.info("createUI cost: "+(System.currentTimeMillis()-t1));
		}
		catch (Exception e) {
			// Any failure is reported to the user and then SysUtil.abort is called, so callers do
			// not continue with a null f7ui.
			ExceptionHandler.handle(e);
			SysUtil.abort();
		}
	}
	
	private Map buildUIContext(){
		UIContext uiContext=new UIContext(owner);
		uiContext.put("ObjF7Proxy", this);
		uiContext.put("selectedObjIDs", selectedObjIDs);
		uiContext.put("selectedObjIdSQL", selectedObjIdSQL);
		return uiContext;
	}

	// returns f7 ui name
	protected abstract String getF7UIName();


	protected abstract FilterInfo buildTreeNodeFilter(Object treeNodeObject) throws BOSException ;

	/**
	 * Builds the table query without the tree-node condition, which buildTreeNodeFilter supplies
	 * separately. The quick-search, outer and runtime filters are AND-ed in that order, and each
	 * null one is skipped. For example, quick search "code like A%" combined with outer "status=1"
	 * gives both conditions. f7ui must already exist.
	 */
	protected EntityViewInfo getEntityViewExceptTreeFilter() throws BOSException {
		EntityViewInfo result=new EntityViewInfo();
		FilterInfo filter=new FilterInfo();
		result.setFilter(filter);
		FilterInfo quickSearchfilter=f7ui.getQuickSearchFilter();
		if(quickSearchfilter!=null)
			filter.mergeFilter(quickSearchfilter, "and");
		FilterInfo outerFilter=getOuterFilterInfo();
		if(outerFilter!=null)
			filter.mergeFilter(outerFilter, "and");
		//如果有运行时过滤，需要合并运行时过滤条件
		FilterInfo tmpOuterFilter=handleRuntimeOuterFilterInfo();
		if(tmpOuterFilter!=null)
			filter.mergeFilter(tmpOuterFilter, "and");
		return result;
	}
	
	public boolean isChkSubSelected(){
		return f7ui.chkContainSub.isSelected();
	}
	
	/**
	 * 过滤运行时过滤条件
	 * @return
	 * @throws BOSException 
	 */
	protected FilterInfo handleRuntimeOuterFilterInfo() throws BOSException {
		return null;
	}

	public TreeModel buildTreeModel(final DefaultKingdeeTreeNode selectedNode) throws Exception {
		DefaultKingdeeTreeNode _selectedNode=selectedNode;
		_selectedNode = getDirectChildNodes(_selectedNode);
		return (TreeModel)new DefaultTreeModel(_selectedNode);
	}

	public DefaultKingdeeTreeNode getDirectChildNodes(
			DefaultKingdeeTreeNode selectedNode)
				throws EASBizException,	BOSException {
		// Tree expansion can arrive before show(), so the UI is created on demand.
		if(f7ui==null){
			createF7UI();
		}
		CoreBaseInfo userObject=null;
		//如果传进来的树节点是空，根据树节点的要实例化出树的顶节点
		if(selectedNode==null){
			userObject=prepareUserObject();
			
		}
		else{
			userObject=(CoreBaseInfo)selectedNode.getUserObject();
		}
		List childNodes=getDirectChildren(userObject);
		selectedNode=buildTreeByList(selectedNode,childNodes);
		// Marking the node's object as loaded records that its children have been fetched once.
		if(selectedNode!=null && selectedNode.getUserObject()!=null)
			((CoreBaseInfo)selectedNode.getUserObject())
				.setBoolean("isChildLoaded", true);
		return selectedNode;
	}

	/**
	 * The default null makes buildTreeByList return the given node unchanged, or a new empty node
	 * when none was given.
	 */
	protected List getDirectChildren( CoreBaseInfo userObject) throws EASBizException,	BOSException{
		return null;
	}
	public DefaultKingdeeTreeNode buildTreeByList(DefaultKingdeeTreeNode root, List childNodes){
		// Without a root, the first child becomes the root and the remaining children hang under
		// it. For example, [A, B, C] gives A with children B and C.
		if(root==null){
			if(childNodes==null||childNodes.size()==0)
				return new DefaultKingdeeTreeNode();
			root=new DefaultKingdeeTreeNode(childNodes.get(0));
			for(int i=1;i<childNodes.size();i++){
				DefaultKingdeeTreeNode tmp=new DefaultKingdeeTreeNode(childNodes.get(i));
				root.add(tmp);
			}
		}
		else{
			if(childNodes==null||childNodes.size()==0)
				return root;
			int j=childNodes.size();
			for(int i=0;i<j;i++){
				DefaultKingdeeTreeNode temp=new DefaultKingdeeTreeNode(childNodes.get(i));
				// Org tree entries take their display text from toString; other objects keep the
				// node's default text.
				if(childNodes.get(i) instanceof OrgTreeInfo){
					temp.setText(childNodes.get(i).toString());
				}
				root.add(temp);
			}
		}
		return root;
	}

	// 快速查询
	protected String getQuickQueryValue(){
		// Input is trimmed, and blank input yields null. For example, "  ab " gives "ab", while "
		// " trims to "" and so returns null.
		String value=StringUtils.isEmpty(f7ui.txtFieldValue.getText()) ? null:f7ui.txtFieldValue.getText().trim();
		if(!StringUtils.isEmpty(value))
			return value;
		return null;
	}
	/*
	 * 准备出树的顶节点
	 */
	protected CoreBaseInfo prepareUserObject() throws BOSException{
		return null;
	}
	/*	预处理显示已选择的数据项
	 * 
	 */
	protected Collection beforeFillDataToSelectTable( Collection selectedObjs) throws BOSException{
		return selectedObjs;
	}

	protected void viewDidShow(){
	}

	protected void onWindowDestroy() throws Exception{
	}

	// 返回选择的数据
	public Object getData(){
		// Returns null when no UI exists or nothing was returned. Otherwise it returns the whole
		// array in multi-select mode, or only the first object.
		if(f7ui==null)
			return null;
		Collection selectedObjs=f7ui.getReturnValue();
		if(selectedObjs==null || selectedObjs.size()==0)
			return null;
		IObjectValue[] values=getObjInfos(selectedObjs);
		if(values==null || values.length==0)
			return null;
		if(multipleSelect){
			return values;
		}
		else{
			return values[0];
		}
	}

	protected IObjectValue[] getObjInfos(final Collection selectedObjs) {
		if(selectedObjs==null || selectedObjs.size()==0)
			return null;
		// The array is typed CoreBaseInfo, so every selected element must be a CoreBaseInfo for
		// the stores below to succeed.
		IObjectValue[] objInfos=new CoreBaseInfo[selectedObjs.size()];
		Iterator it=selectedObjs.iterator();
		int i=0;
		while (it.hasNext()) {
			objInfos[i++]=(IObjectValue)it.next();
		}
		return objInfos;
	}

	// 是否点击取消按钮退出
	public boolean isCanceled() {
		// A dialog that was never created counts as not cancelled.
		if (f7ui==null)
			return false;
		return f7ui.isCancel();
	}

	protected void btnOk_actionPerformed(ActionEvent e) throws Exception {
		// In multi-select mode an empty selection shows a tip and returns early, leaving the
		// dialog open.
		if(multipleSelect){
			int count=f7ui.getSelectedObjIDs().size();
			if(count==0)
			{
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "MutiModeTips"));
				return;
			}
		}
        else{
        	// In single-select mode the earlier selection is cleared and rebuilt through
        	// addDataToSelected, so only what that call adds remains.
        	f7ui.getSelectedObjIDs().clear();
        	f7ui.getSelectedObjs().clear();
        	f7ui.addDataToSelected();
        }
		// Clearing the cancel flag before closing makes isCanceled report false and lets getData
		// return the selection.
		f7ui.setCancel(false);
        f7ui.getUIWindow().close();
	}
	protected void afterTableRequestData(final KDTDataRequestEvent e) throws EASBizException, BOSException{
		KDTable tblMain=(KDTable)e.getSource();
		IRow row=null;
		// A count of -1 or 0 means there are no rows to style.
		int rowCount=tblMain.getRowCount3();
		if(rowCount==-1||rowCount==0)
			return;
		String keyColumnName=f7ui.getKeyFieldName();
		if (multipleSelect) {
			String id=null;
			// Only the rows in the requested range are styled. Each key cell's value is compared
			// as a string with the selected ids, so a null key cell would fail here.
			for(int i=e.getFirstRow();i<=e.getLastRow();i++){
				row=tblMain.getRow(i);
				id=row.getCell(keyColumnName).getValue().toString();
				if(f7ui.getSelectedObjIDs().contains(id)){
					row.getStyleAttributes().setBackground(SELECTEDOBJ_COLOR);
				}
			}
		}
	}

	public FilterInfo getOuterFilterInfo() {
		return outerFilterInfo;
	}

	public void setOuterFilterInfo(FilterInfo outerFilterInfo) {
		// Successive calls are combined with AND rather than replacing each other. For example,
		// setting "status=1" and then "org=X" filters on both.
		if(this.outerFilterInfo==null){
			this.outerFilterInfo=outerFilterInfo;
		}
		else{
			try {
				this.outerFilterInfo.mergeFilter(outerFilterInfo, "and");
			} catch (Exception e){
				ExceptionHandler.handle(e);
			}
		}
	}

	public boolean isCapitalSensitiveQuery() {
		// The system parameter is read on every call; only a value of "true", in any letter case,
		// enables case-sensitive quick search.
		boolean isCapitalSensitiveQuery=false;		
		String capitalSensitiveQuery=ParamHelper.getCapitalSensitiveQuery();		  
		if("true".equalsIgnoreCase(capitalSensitiveQuery)){
			isCapitalSensitiveQuery=true;
		}
		return isCapitalSensitiveQuery;
	}

	// setTitle
	public void setTitle(String _title) {
		this.title=_title;
	}
	public String getTtile() {
		return title;
	}
	protected SelectorItemCollection getSelectorCollection() {
		return selectorCollection;
	}
	public void setSelectorCollection(SelectorItemCollection coll) {
		selectorCollection = coll;
	}
	protected SorterItemCollection getSorterItemCollection(){
		return sorterCollection;
	}
	
	public void setSorterItemCollection(SorterItemCollection coll)
	{
		sorterCollection=coll;
	}
	public boolean isMultiSelect() {
		return multipleSelect;
	}
	/**
	 * This flag decides whether getData returns an array or a single object, whether OK rebuilds
	 * the selection, and whether rows are highlighted.
	 */
	public void setMultiSelect(boolean multipleSelect) {
		this.multipleSelect=multipleSelect;
	}
	
	public boolean isDefaultContainSub() {
		return isDefaultContainSub;
	}


	public void setDefaultContainSub(boolean isDefaultContainSub) {
		this.isDefaultContainSub = isDefaultContainSub;
	}


	public boolean isCumulate() {
		return isCumulate;
	}


	public void setCumulate(boolean isCumulate) {
		this.isCumulate = isCumulate;
	}
}
