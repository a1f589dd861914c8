/*
 * Drives a selection dialog for base-data objects: a left tree narrows a paged main table, rows
 * are moved into a second table of chosen objects, and the chosen objects are handed back on OK.
 * Most behaviour is delegated to a NewCustomF7PromptDialog taken from the UI context under
 * "ObjF7Proxy", which supplies the base query view, tree model, tree-node filters, sorter,
 * selector and hooks. Subclasses supply the query PK, the business interface and how an object
 * becomes a table row. The chosen state lives in selectedObjIDs (id strings) and selectedObjs
 * (objects), which the add and remove paths update together with tblMainSelected. onLoad must read
 * the context before the combo box and components are set up, and onShow loads any preselected
 * data before building the tree.
 */
package com.dornemex.eas.tm.td.basedata.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.extendcontrols.util.BosHelper;
import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent;
import com.dornemex.bos.ctrl.kdf.table.IBlock;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.util.CtrlSwingUtilities;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.client.longtime.ILongTimeTask;
import com.dornemex.eas.base.permission.client.longtime.LongTimeDialog;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.NewCustomF7FieldsEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public abstract class NewCustomF7UI extends AbstractNewCustomF7UI 
{
	private static final Logger logger = CoreUIObject.getLogger(NewCustomF7UI.class);
	/**
	 * Assigned in getParamFromUIContext; nearly every method dereferences it, so nothing that uses
	 * it may run before onLoad reads the UI context.
	 */
	protected NewCustomF7PromptDialog dialog=null;
	/**
	 * Used directly by the query paths; when it is null, tblMain_doRequestRowSet leaves the
	 * request without a row set, so the main table gets no rows.
	 */
	protected MetaDataPK mainQueryPK;
	
    public NewCustomF7UI() throws Exception
    {
        super();
    }
    /**
     * Order matters here: the tables are parsed before the parent load, the tree starts with an
     * empty model, and the context is read before buildQuickQueryCombox and initComponent, because
     * both of them read settings from the dialog.
     */
    public void onLoad() throws Exception {
    	tblMain.checkParsed();
    	tblMainSelected.checkParsed();
    	super.onLoad();
    	leftTree.setModel(new DefaultTreeModel(null));
    	this.getParamFromUIContext();
    	this.buildQuickQueryCombox();
    	this.initComponent();
		this.onload_stepAddTreeData();
    	this.addListener4TblMain();
    }
    /**
     * Preselected data is loaded first because it also builds the real tree. The selection rule is
     * the same as in buildLeftTree: the root when it carries an object, otherwise its first child.
     */
    public void onShow() throws Exception {
    	super.onShow();
    	
    	this.initSelectedTableWithOrgData();

		DefaultKingdeeTreeNode node=(DefaultKingdeeTreeNode)leftTree.getModel().getRoot();
		if(node!=null && node.getUserObject()!=null)
			leftTree.setSelectionNode(node);
		else
			if(node!=null && node.getChildCount()>0)
				leftTree.setSelectionNode((DefaultKingdeeTreeNode)node.getChildAt(0));

    	// In single-select mode the chosen-objects panel is hidden and the split divider is
    	// collapsed to zero width, so only the main table shows.
    	if(!dialog.isMultiSelect()){
    		selectedContainer.setVisible(false);
    		tableSplitPane.setDividerSize(0);
    	}
    	
    	this.txtFieldValue.requestFocus();
    	
    	dialog.viewDidShow();
    }
    /**
     * Seeds the chosen objects from either explicit ids or a query SQL and always finishes by
     * building the left tree. With neither source set, it only builds the tree.
     */
    private void initSelectedTableWithOrgData() throws Exception {
    	if(this.selectedObjIDs.size()==0&&StringUtils.isEmpty(this.selectedObjIdSQL)){
			hasAlreadyInitSelectedTblMain=true;
    		this.buildLeftTree();
	    	return;
    	}

        // 已选数据的填充暂采用将所有数据一次填充
    	if(StringUtils.isEmpty(selectedObjIdSQL)){
    		CoreBaseCollection coll=getCollBySelectedObjIds(initFilterInfo());
    		if(coll!=null){
    			for(int i=0,j=coll.size();i<j;i++){
    				selectedObjs.add(coll.get(i));
    			}
    		}
    	}else{
    		try {
    			// The SQL branch relies on the subclass overrides: the base getObjInfosByQuerySQL
    			// returns null and the base createBizInfo returns null, which add nothing.
    			IRowSet iRowSet=this.getObjInfosByQuerySQL(this.selectedObjIdSQL);
    			// Keyed by id string, so a row set that returns the same id twice keeps only the
    			// last object built for it.
    			Map result=new HashMap();

    			if(iRowSet!=null){
    				CoreBaseInfo info=null;
    				while(iRowSet.next()){
    					info=this.createBizInfo(iRowSet);
    					if(info!=null){
    						result.put(info.getId().toString(), info);
    					}
    				}
    			}

    			if(result!=null&&result.size()>0){
    				selectedObjIDs.addAll(result.keySet());
    				selectedObjs.addAll(result.values());
    			}
			} catch (EASBizException e) {
				logger.error(e);
				hasAlreadyInitSelectedTblMain=true;
	    		// The flag is set before rethrowing, so the selected table counts as initialised
	    		// even when loading fails.
	    		throw new BOSException(e);
			}
    	}
    	this.fillDataToSelectTable();
		hasAlreadyInitSelectedTblMain=true;
    	this.buildLeftTree();
    }
	private QueryInfo queryInfo=null;
	/**
	 * Loaded lazily from the remote metadata loader and cached; it stays null while getMainQueryPK
	 * returns null, and later calls retry the load.
	 */
	protected QueryInfo getQueryInfo(){
		if(queryInfo==null && this.getMainQueryPK()!=null)
		{
			MetaDataPK pk = getMainQueryPK();
			queryInfo = MetaDataLoaderFactory.getRemoteMetaDataLoader().getQuery(pk);
		}
		return queryInfo;
	}
	protected IRowSet getObjInfosByQuerySQL(String selectedObjIdSQL) throws EASBizException, BOSException{
		return null;
	}
	
	protected CoreBaseInfo createBizInfo(IRowSet rs) throws SQLException{
		return null;
	}
    
	/**
	 * Set on every exit path of initSelectedTableWithOrgData.
	 */
	private boolean hasAlreadyInitSelectedTblMain=false;
    /**
     * 获取已选数据表格数据
     * 刷新时使用
     */
    protected void fillDataToSelectTable() throws BOSException
    {
    	Collection coll;
    	coll=dialog.beforeFillDataToSelectTable(selectedObjs);
    	//覆盖原有数据
    	if(coll==null) return;
    	
    	this.tblMainSelected.removeRows();

        CoreBaseInfo info;
        List cellValues;
        
        for(Iterator it=coll.iterator();it.hasNext();)
        {
        	info =(CoreBaseInfo) it.next();
            cellValues = this.getTableCellValues(info);
            this.fullfillRowValue(-1,cellValues);
        }
    }
    /**
     * Paged loader for the main table: the event carries the first and last row indexes, both
     * inclusive. For example, start 0 and end 49 give length 50, and the query is executed for
     * that window only.
     */
    protected void tblMain_doRequestRowSet(RequestRowSetEvent e)
    {
    	try {
    		long t2=System.currentTimeMillis();
    		// The view is rebuilt on each request, so tree selection, quick-search text and sorter
    		// changes take effect on the next refresh.
    		this.mainQuery =this.getEntityViewInfo();
    		logger.error("getEntityView cost: "+(System.currentTimeMillis()-t2));
    		logger.error("querySQL is: "+mainQuery.toString());
    		
    		IRowSet rowSet;
    		if(this.mainQueryPK!=null){
    			int start,length;
    			start=((Integer)e.getParam1()).intValue();
    			length=((Integer)e.getParam2()).intValue()-start+1;
    			long t1=System.currentTimeMillis();
    			IQueryExecutor exec = getQueryExecutor(this.mainQueryPK,this.mainQuery);
    			rowSet = exec.executeQuery(start, length);
    			logger.info("tblMain_doRequestRowSet cost: "+(System.currentTimeMillis()-t1));
    			e.setRowSet(rowSet);
    		}
		} catch (Exception ee) {
			handUIException(ee);
		}
		// Selection modes and the locked style are reapplied after each load, and the first row is
		// selected so that Enter or OK always has an active row when data exists.
		if(this.dialog.isMultiSelect()){
			tblMain.getSelectManager().setSelectMode(10);
			tblMainSelected.getSelectManager().setSelectMode(10);
		}else{
			tblMain.getSelectManager().setSelectMode(2);
			tblMainSelected.getSelectManager().setSelectMode(2);
		}
		KDTableUtil.setSelectedRow(tblMain, 0);
		tblMain.getStyleAttributes().setLocked(true);
    }
    /**
     * Returns an empty filter when there are no ids. Its only caller runs after the empty case has
     * already returned, so the INCLUDE item is always present there.
     */
    private FilterInfo initFilterInfo(){
    	FilterInfo filter=new FilterInfo();
    	if(selectedObjIDs!=null&&selectedObjIDs.size()>0){
    		filter.getFilterItems().add(new FilterItemInfo("id", selectedObjIDs,CompareType.INCLUDE));
    	}
    	return filter;
    }
    /**
     * Creates a new remote executor on each call, unlike the cached no-argument getQueryExecutor.
     */
    protected IQueryExecutor getQueryExecutor(IMetaDataPK queryPK,EntityViewInfo viewInfo)
    {
    	IQueryExecutor exec = QueryExecutorFactory.getRemoteInstance(queryPK);
    	exec.setObjectView(viewInfo);
    	return exec;
    }
    
    /**
     * 双击主表格进行操作
     */
    protected void doubleClick_actionPerformed(KDTMouseEvent e) throws Exception
    {
    	if(dialog.isMultiSelect()){
    		this.addDataToSelected();
    		tblMain.refresh();
    	}else{
    		this.btnOk_actionPerformed(null);
    	}
    }
    protected void initComponent(){
    	    	
    	// Enter is removed from the focus-forward keys so the listener below receives it and Enter
    	// runs a quick query instead of moving focus.
    	CtrlSwingUtilities.removeManagingFocusForwardTraversalKeys(txtFieldValue, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    	txtFieldValue.addKeyListener(new KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_ENTER)
					try {
						btnQuickQuery_actionPerformed(null);
					} catch (Exception e1) {
						logger.error(e1.getMessage(), e1);
						handleException(e1);
					}
			}

		});

    	selectedContainer.addButton(btnDownSelect);
    	selectedContainer.addButton(btnUpSelect);
    	selectedContainer.addButton(btnDownAll);
    	selectedContainer.addButton(btnUpAll);
    	
    	this.kDPanel4.setLayout(new FlowLayout(FlowLayout.LEFT));
    	this.kDPanel5.setLayout(new FlowLayout(FlowLayout.RIGHT));
    	this.kDPanel5.add(this.btnOk);
    	this.kDPanel5.add(this.btnCancel);
    	
    	// Moving all rows down makes sense only with multi-select, so the button is enabled only
    	// in that mode.
    	this.btnDownAll.setEnabled(dialog.isMultiSelect());
    	this.chkContainSub.setSelected(dialog.isDefaultContainSub());
    	
    	if(this.dialog.isMultiSelect()){
			tblMain.getSelectManager().setSelectMode(10);
			tblMainSelected.getSelectManager().setSelectMode(10);
		}else{
			tblMain.getSelectManager().setSelectMode(2);
			tblMainSelected.getSelectManager().setSelectMode(2);
		}
		tblMainSelected.getStyleAttributes().setLocked(true);
		
		this.chkContainSub.setSelected(dialog.isDefaultContainSub());
    	// Rows are fetched on demand through tblMain_doRequestRowSet rather than filled up front.
    	tblMain.getDataRequestManager().setDataRequestMode(1);
    	tblMain.setEditable(false);
    }
    /**
     * Fuzzy matching starts switched on. The three field choices are added in a fixed order, so
     * the index the dialog returns must match that order: 0 is number-and-name, 1 number, 2 name.
     */
    protected void buildQuickQueryCombox(){
    	checkBlured.setSelected(true);
    	comboField.removeAllItems();
    	comboField.addItem(NewCustomF7FieldsEnum.NUMBERANDNAME);
    	comboField.addItem(NewCustomF7FieldsEnum.NUMBER);
    	comboField.addItem(NewCustomF7FieldsEnum.NAME);
    	comboField.setSelectedIndex(dialog.getQueryFieldIndexOnUILoad());
    }
    /**
     * 从UI对象上下文初始化对话框对象参数
     *
     */
    protected void getParamFromUIContext(){
    	this.dialog=(NewCustomF7PromptDialog)this.getUIContext().get("ObjF7Proxy");
    	
    	if(this.getUIContext().get("selectedObjIDs")!=null)

    		this.selectedObjIDs=(Set)this.getUIContext().get("selectedObjIDs");
    	
    	if(this.getUIContext().get("selectedObjIdSQL")!=null)
    		this.selectedObjIdSQL=(String)this.getUIContext().get("selectedObjIdSQL");
    	//根据对话框中F7的值累加初始化id值
    	Set<String> promptInitDataId=this.getBizPromptBoxData();
    	selectedObjIDs.addAll(promptInitDataId);
    }
    
    /**
     * Returns an empty set when the dialog has no prompt box or the box holds no value. Otherwise
     * the box value is turned into a list by TDUtils.getF7Value and copied into a set, which drops
     * duplicates.
     */
    private Set<String> getBizPromptBoxData(){
    	KDBizPromptBox box=dialog.getBizPromptBox();
    	
    	Set<String> idSet = new HashSet<String>();
    	
    	if(box==null) return idSet;
    	
    	Object data=box.getData();
    	if(data==null) return idSet;
    	
    	List idList = TDUtils.getF7Value(data);
    	idSet=new HashSet(idList);
    	
    	return idSet;
    }
    
    /**
     * 添加选中值至已选表格
     * 
     * @throws BOSException
     */
    protected void addDataToSelected() throws BOSException{
    	CoreBaseCollection coll=this.getSelectedKeyValues();
    	this.fillDataToSelectTable(coll);
    }
    /**
     * Skips any object whose id string is already chosen, so adding the same rows twice never
     * duplicates them. For each new object it adds the id, then the object, then the table row,
     * keeping all three in step.
     */
    private void fillDataToSelectTable(CoreBaseCollection coll){
    	if(coll!=null){
    		for(int i=0,j=coll.size();i<j;i++){
    			CoreBaseInfo info=(CoreBaseInfo)coll.get(i);
    			//存在判断
    			if(!selectedObjIDs.contains(info.getId().toString())){
	    			this.selectedObjIDs.add(info.getId().toString());
	    			this.selectedObjs.add(info);
	    			List cellValues = this.getTableCellValues(info); 
	    			this.fullfillRowValue(-1,cellValues);
    			}
    		}
    	}
    }
	/**
	 * Chunk size for id INCLUDE filters. With 25000 ids the loops run for m = 0, 1, 2 and send ids
	 * 0–9999, 10000–19999 and 20000–24999 in separate collection queries.
	 */
	private final int criticalNum=10000;          //当批量处理的条目很大时，需要以该数字为邻界之一多次replace
    /**
     * 获得选中行集合对应的数据库OBJ对象集合
     * @throws BOSException 
     */
    private CoreBaseCollection getSelectedKeyValues() throws BOSException
    {
    	
        CoreBaseCollection coll=null ;
        
		int[] selectRows=KDTableUtil.getSelectedRows(tblMain);

		int size = tblMain.getSelectManager().size();
		if(size == 0 || tblMain.getSelectManager().getActiveRowIndex()<0)	return coll; //没有选中行
		else if(size == 1&&selectRows.length==1)							//一个分块且只选中一行
		{
			coll=this.handleOneRow();
		}
		else 
		{																
			List blockList = tblMain.getSelectManager().getBlocks();
	        int mode = 0;
	        if(blockList!=null&&blockList.size()==1){
	        	//tblMain多选
	        	mode = ((IBlock)tblMain.getSelectManager().getBlocks().get(0)).getMode();
	        }
	        if(mode==8){
	        	//遍历所有选中行
	        	coll=handleKeyFieldBySelectedIds();
	        }else{
	        	coll=handleMutiRows(selectRows);
	
	        }
	        
		}

        return coll;
    }
    /**
     * Reads the key cell of each selected row, skips null values, and fetches the objects in
     * chunks of criticalNum through the business interface, adding every chunk's collection to one
     * result.
     */
    private CoreBaseCollection handleMutiRows(int[] selectRows) throws BOSException{
    	CoreBaseCollection result=new CoreBaseCollection();

    	if(selectRows==null) return result;
    	
		int allIdSize = selectRows.length;
		Set tmp=new HashSet();
		for (int m=0;m<allIdSize/criticalNum+1;m++)
		{
			int j=(m+1)*criticalNum>allIdSize?allIdSize:(m+1)*criticalNum;
			for (int i = m*criticalNum; i < j; i++) 
		    {
				// A selected row without a key-field cell shows an error and calls SysUtil.abort.
				ICell cell=(tblMain.getRow(selectRows[i])).getCell(getKeyFieldName());
	            if (cell == null)
	            {
	                MsgBox.showError(EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Error_KeyField_Fail"));
	                SysUtil.abort();
	            }
	            if(cell.getValue()!=null)
	            	tmp.add(cell.getValue().toString());
	        }
			result.addCollection(this.getCollBySelectedObjIds(buildFilterInfo(tmp)));
			tmp.clear();
		}
    	return result;
    }
    /**
     * Collects ids from the full, unpaged main query, so rows not yet loaded into the table are
     * included, then fetches the objects in criticalNum-sized chunks.
     */
    private CoreBaseCollection handleKeyFieldBySelectedIds() throws BOSException{
    	List selectKeyIdFields = getQueryPkList();
    	CoreBaseCollection result=new CoreBaseCollection();
    	

    	if(selectKeyIdFields==null) return result;
    	
		int allIdSize = selectKeyIdFields.size();
		Set tmp=new HashSet();
		for (int m=0;m<allIdSize/criticalNum+1;m++)
		{
			int j=(m+1)*criticalNum>allIdSize?allIdSize:(m+1)*criticalNum;
			for (int i = m*criticalNum; i < j; i++) 
			{
				Object idObj=selectKeyIdFields.get(i);
				if(idObj!=null)
					tmp.add(idObj.toString());
			}
			result.addCollection(this.getCollBySelectedObjIds(buildFilterInfo(tmp)));
			tmp.clear();
		}
    	return result;
    }
    /**
     * Runs the current view without paging and reads the "id" column of every row. On failure the
     * error is shown and the ids read so far are returned.
     */
    protected  List getQueryPkList(){
    	List list=new ArrayList();
		try{
			IQueryExecutor iexec = getQueryExecutor(this.mainQueryPK, this.getEntityViewInfo());
			IRowSet rs=iexec.executeQuery();
			while(rs.next()){
				list.add(rs.getString("id"));
			}
		}
		catch(Exception e){
			handUIException(e);
		}
		return list;
	}

	/**
	 * Children are loaded lazily: each expansion asks for the expanded node's children before
	 * Swing shows them.
	 */
	private void onload_stepAddTreeData(){
		leftTree.addTreeWillExpandListener(new TreeWillExpandListener(){
			public void treeWillCollapse(TreeExpansionEvent event)
					throws ExpandVetoException {
			}
			
			public void treeWillExpand(TreeExpansionEvent event)
					throws ExpandVetoException {
				DefaultKingdeeTreeNode tmp=(DefaultKingdeeTreeNode)event.getPath().getLastPathComponent();
				if(tmp==null)	return;
				try {
					loadNode(tmp);
				} catch (Exception e) {
		    		handUIException(e);
				}
			}
			
		});
	}
	/**
	 * The "isChildLoaded" flag is stored on the node's object, so each node is loaded once. It is
	 * set only after getDirectChildNodes succeeds, so a failed load is retried on the next
	 * expansion.
	 */
	private void loadNode(DefaultKingdeeTreeNode tmp) throws Exception{
		CoreBaseInfo info=(CoreBaseInfo) tmp.getUserObject();
		if(info==null) return;
		
		if(info.getBoolean("isChildLoaded")) return;
		
		
		this.dialog.getDirectChildNodes(tmp);
		
		info.setBoolean("isChildLoaded", true);
	}
	
	
	
	/**
	 * Builds the quick-search filter from the text box. Text that is empty or only blanks gives an
	 * empty filter, which adds no restriction.
	 */
	protected FilterInfo getQuickSearchFilter(){
    	String value=StringUtils.isEmpty(txtFieldValue.getText())?null:txtFieldValue.getText().trim();
    	
    	if(StringUtils.isEmpty(value))
    		return new FilterInfo();
    	
    	NewCustomF7FieldsEnum field=(NewCustomF7FieldsEnum)comboField.getSelectedItem();
    	boolean isBlured=checkBlured.isSelected();
    	FilterInfo filter=new FilterInfo();
    	// When this flag is true, a plain LIKE is used; when false, both the column and the
    	// pattern are upper-cased.
    	boolean isCapitalSensitiveQuery=this.dialog.isCapitalSensitiveQuery();
    	//添加大小写不敏感
    	//1.模糊查询
    	if(isBlured){
			if(isCapitalSensitiveQuery){
	    		if(field.equals(NewCustomF7FieldsEnum.NAME)){
	        		filter.getFilterItems().add(new FilterItemInfo(prefix()+"name", "%"+value+"%",CompareType.LIKE));
	    		}
	    		else if(field.equals(NewCustomF7FieldsEnum.NUMBER)){
	        		filter.getFilterItems().add(new FilterItemInfo(prefix()+"number", "%"+value+"%",CompareType.LIKE));
	    		}
	    		else if(field.equals(NewCustomF7FieldsEnum.NUMBERANDNAME)){
	    			// The mask ORs the two items. For example, "ab" with the flag false and
	    			// number-and-name chosen gives upper(name) LIKE "%AB%" or upper(number) LIKE
	    			// "%AB%".
	    			filter.getFilterItems().add(new FilterItemInfo(prefix()+"name", "%"+value+"%",CompareType.LIKE));
	        		filter.getFilterItems().add(new FilterItemInfo(prefix()+"number", "%"+value+"%",CompareType.LIKE));
	        			filter.setMaskString("#0 or #1");
	    		}
			}
			else{
	    		if(field.equals(NewCustomF7FieldsEnum.NAME)){
	        		filter.getFilterItems().add(new FilterItemInfo("upper("+prefix()+"name)", "%"+value.toUpperCase()+"%",CompareType.LIKE,false,true));
	    		}
	    		else if(field.equals(NewCustomF7FieldsEnum.NUMBER)){
	        		filter.getFilterItems().add(new FilterItemInfo("upper("+prefix()+"number)", "%"+value.toUpperCase()+"%",CompareType.LIKE,false,true));
	    		}
	    		else if(field.equals(NewCustomF7FieldsEnum.NUMBERANDNAME)){
	    			filter.getFilterItems().add(new FilterItemInfo("upper("+prefix()+"name)", "%"+value.toUpperCase()+"%",CompareType.LIKE,false,true));
	        		filter.getFilterItems().add(new FilterItemInfo("upper("+prefix()+"number)", "%"+value.toUpperCase()+"%",CompareType.LIKE,false,true));
	        			filter.setMaskString("#0 or #1");
	    		}    				
			}
    	}
    	//2.不模糊查询
    	else{
    		// Without fuzzy matching the trimmed text must equal the field exactly;
    		// number-and-name still ORs the two comparisons.
    		if(field.equals(NewCustomF7FieldsEnum.NAME)){
        		filter.getFilterItems().add(new FilterItemInfo(prefix()+"name", value,CompareType.EQUALS));
    		}
    		else if(field.equals(NewCustomF7FieldsEnum.NUMBER)){
        		filter.getFilterItems().add(new FilterItemInfo(prefix()+"number", value,CompareType.EQUALS));
    		}
    		else if(field.equals(NewCustomF7FieldsEnum.NUMBERANDNAME)){
    			filter.getFilterItems().add(new FilterItemInfo(prefix()+"name", value,CompareType.EQUALS));
        		filter.getFilterItems().add(new FilterItemInfo(prefix()+"number", value,CompareType.EQUALS));
        			filter.setMaskString("#0 or #1");
    		}
    	}
    	return filter;
	}
	
	/**
	 * Prepended to the name and number paths in the quick-search filter; the default adds nothing,
	 * and subclasses may return a path qualifier.
	 */
	protected String prefix(){
		return "";
	}
	
	/**
	 * 构建主表格查询视图：对话框视图加上树节点过滤及排序
	 * @return 查询视图
	 */
	protected EntityViewInfo getEntityViewInfo() throws BOSException {
		// The tree filter is ANDed onto the dialog's filter. The sorter is replaced each time with
		// the dialog's current one.
		EntityViewInfo viewInfo=dialog.getEntityViewExceptTreeFilter();
    	FilterInfo treefilter=buildTreeNodeFilter();
        if (treefilter != null)
        	 viewInfo.getFilter().mergeFilter(treefilter, "and");
        
        viewInfo.setSorter(dialog.getSorterItemCollection());
        
        return viewInfo;
	}
	/**
	 * With no tree selection, or a selected path that does not end in a DefaultKingdeeTreeNode,
	 * the filter asks for id equal to the literal "nodata", so the query matches only a row with
	 * that exact id. Otherwise the filters of all selected nodes are ORed, and nodes without an
	 * object are skipped.
	 */
	protected FilterInfo buildTreeNodeFilter() throws BOSException{
		FilterInfo filter=new FilterInfo();
		
		try {
			Object objects[] = leftTree.getSelectionPaths();
			if(objects == null || objects.length == 0 || objects[0] == null || !(((TreePath)objects[0]).getLastPathComponent() instanceof DefaultKingdeeTreeNode)){
				
				filter.getFilterItems().add(new FilterItemInfo("id", "nodata", CompareType.EQUALS));
				return filter;
			}
			
			for(int i=0;i<objects.length;i++){
				Object userObject = ((DefaultKingdeeTreeNode)((TreePath)objects[i]).getLastPathComponent()).getUserObject();
				if(userObject != null)
				{
					filter.mergeFilter(dialog.buildTreeNodeFilter(userObject), "or");
				}
			}
		} catch (BOSException e) {
			// A failure while building a node filter is shown to the user, and the filter built up
			// to that point is still returned.
			ExceptionHandler.handle(e);
		}
		return filter;
	}

	/**
	 * 处理只选择一行的数据行
	 * 
	 * @return 本行所对应的值CoreBaseInfo并组装成一个集合
	 */
    protected CoreBaseCollection handleOneRow() throws BOSException{
    	Set tmp=new HashSet();

		int rowNum=tblMain.getSelectManager().get().getTop();
        ICell cell = (tblMain.getRow(rowNum)).getCell(getKeyFieldName());
        if (cell == null)
        {
            MsgBox.showError(EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Error_KeyField_Fail"));
            SysUtil.abort();
        }
        tmp.add(cell.getValue().toString());

        return getCollBySelectedObjIds(buildFilterInfo(tmp));
    }
    
	protected FilterInfo buildFilterInfo(Set selectedKeyValues){
		FilterInfo filter=new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", selectedKeyValues,CompareType.INCLUDE));
		return filter;
		
	}
	/**
	 * Loads full objects through the subclass's business interface. The dialog's selector is
	 * applied only when it has at least one item; otherwise the default selection is used.
	 */
	protected CoreBaseCollection getCollBySelectedObjIds(FilterInfo filterInfo) throws BOSException{
		EntityViewInfo viewInfo=new EntityViewInfo();
		viewInfo.setFilter(filterInfo);
		SelectorItemCollection sic=this.getSelectorCollection();
		if(sic!=null&&sic.size()>0){
			viewInfo.setSelector(sic);
		}
		return (CoreBaseCollection)getBizInterface().getCollection(viewInfo);
	}
    protected SelectorItemCollection getSelectorCollection(){
    	return dialog.getSelectorCollection();
    }
    /**
     * 主键字段名
     */
    protected String  getKeyFieldName(){
    	return "id";
    }
    /**
     * 对话框的值返回，使用内部变量集合
     */
    protected Collection getReturnValue(){
    	return !isCancel?selectedObjs:new HashSet();
    }
    
    /**
     * Starts true, so closing the window by any route other than OK reads as a cancel.
     */
    private boolean isCancel=true;    //是否取消 true取消 false 确定
    private Collection selectedObjs=new ArrayList();    	//已选的对象集合
    /**
     * Holds id strings; its membership is the duplicate check used when objects are added to
     * selectedObjs.
     */
    private Set selectedObjIDs=new HashSet();
    /**
     * When set, it takes precedence over selectedObjIDs as the source for the initial selection.
     */
    private String selectedObjIdSQL=null;
    
	public boolean isCancel() {
		return isCancel;
	}
	public void setCancel(boolean isCancel) {
		this.isCancel = isCancel;
	}
	public Collection getSelectedObjs() {
		return selectedObjs;
	}
	public void setSelectedObjs(Collection selectedObjs) {
		this.selectedObjs = selectedObjs;
	}
	public Set getSelectedObjIDs() {
		return selectedObjIDs;
	}
	public void setSelectedObjIDs(Set selectedObjIDs) {
		this.selectedObjIDs = selectedObjIDs;
	}
	public String getSelectedObjIdSQL() {
		return selectedObjIdSQL;
	}
	public void setSelectedObjIdSQL(String selectedObjIdSQL) {
		this.selectedObjIdSQL = selectedObjIdSQL;
	}
	

	private IQueryExecutor queryExecutor;
	/**
	 * Created lazily from mainQueryPK and then reused, unless a caller replaces it through the
	 * setter.
	 */
	public IQueryExecutor getQueryExecutor() {
		if(queryExecutor ==null)
		{
			queryExecutor = BosHelper.createQueryExecutor(this.mainQueryPK);
		}
		return queryExecutor;
	}
	public void setQueryExecutor(IQueryExecutor queryExecutor) {
		this.queryExecutor = queryExecutor;
	}
	
	/* 下移选中数据
	 */
	protected void btnDownSelect_actionPerformed(ActionEvent e) throws Exception {
		int count = tblMainSelected.getRowCount();
		// In single-select mode only one object may be chosen, so a non-empty chosen table blocks
		// further adds with a tip.
		if(!this.dialog.isMultiSelect() && count>0){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource","SingularModeTips"));
			return;
		}
		int i = tblMain.getSelectManager().getActiveRowIndex();
		if(i<0)	{
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource","MutiModeTips"));
			return;
		}
		this.addDataToSelected();
		tblMain.refresh();
	}
	
	/*  下移全部
	 */
	@Override
	protected void btnDownAll_actionPerformed(ActionEvent e) throws Exception {
		int count = tblMainSelected.getRowCount();
		if(!this.dialog.isMultiSelect() && count>0){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource","SingularModeTips"));
			return;
		}
		LongTimeDialog ltd=null;
		Object o=SwingUtilities.getWindowAncestor(this);
		if(o instanceof Dialog){
			ltd=new LongTimeDialog((Dialog)o);
		}else if(o instanceof Frame){
			ltd=new LongTimeDialog((Frame)o);
		}
		if(ltd!=null){
			ltd.setLongTimeTask(new ILongTimeTask(){
				public void afterExec(Object arg0) throws Exception {}        
				public Object exec() throws Exception {
					CoreBaseCollection coll=handleKeyFieldBySelectedIds();
			    	fillDataToSelectTable(coll);
					tblMain.refresh();
					return null;
				}
			});
			ltd.show();
		}
	}
	/* 上移选中数据
	 */
	protected void btnUpSelect_actionPerformed(ActionEvent e) throws Exception {
		int i = tblMainSelected.getSelectManager().getActiveRowIndex();
		if(i<0)	{
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource","MutiModeTips"));
		}
		this.removeDataFromSelected();

		this.afterRemoveDataFromSelected();
		tblMain.refresh();
	}

	/**
	 * 移除已选数据后根据是否多选等情况刷新页面
	 * @throws BOSException
	 */
	private void afterRemoveDataFromSelected() throws BOSException{
    	if(!this.dialog.isMultiSelect()){
            IBlock tem;
    		int size = tblMainSelected.getSelectManager().size();
            for (int i = 0; i < size; i++)
            {
                tem = KDTSelectBlock.change(tblMainSelected, tblMainSelected.getSelectManager().get(i));
                for (int j = tem.getTop(), bottom = tem.getBottom(); j <= bottom; j++)
                {
                    // Always removes at the block's top because each removal shifts later rows up.
                    // For example, a block of rows 3 to 5 removes row 3 three times.
                    tblMainSelected.removeRow(tem.getTop());
                }
            }
    	}else{
    		this.fillDataToSelectTable();
    	}
	}
	
	/* 上移全部 
	 */
	@Override
	protected void btnUpAll_actionPerformed(ActionEvent e) throws Exception {
		Set delObjIdlist=new HashSet();

		for(int i=0,j=tblMainSelected.getRowCount();i<j;i++){
			delObjIdlist.add(tblMainSelected.getRow(i).getCell(getKeyFieldName()).getValue());
		}
		this.selectedObjIDs.removeAll(delObjIdlist);
    	
    	List list=new ArrayList();
    	for(Iterator it=selectedObjs.iterator();it.hasNext();){
    		CoreBaseInfo info=(CoreBaseInfo)it.next();
    		if(delObjIdlist.contains(info.getId().toString())){
    			it.remove();
    		}
    	}
    	this.tblMainSelected.removeRows();
    	
		tblMain.refresh();
	}
	/**
	 * Removes from the id set and from the object list only; the table rows are updated afterwards
	 * by afterRemoveDataFromSelected.
	 */
	private void removeDataFromSelected(){
        Object obj;
        Set delObjIdlist=new HashSet();
        IBlock tem;
        int size = tblMainSelected.getSelectManager().size();
        for (int i = 0; i < size; i++)
        {
            tem = KDTSelectBlock.change(tblMainSelected, tblMainSelected.getSelectManager().get(i));
            for (int j = tem.getTop(), bottom = tem.getBottom(); j <= bottom; j++)
            {
            	obj=(tblMainSelected.getRow(j)).getCell(getKeyFieldName()).getValue();
                delObjIdlist.add(obj.toString());
            }
        }
        this.selectedObjIDs.removeAll(delObjIdlist);
    	
    	List list=new ArrayList();
    	for(Iterator it=selectedObjs.iterator();it.hasNext();){
    		CoreBaseInfo info=(CoreBaseInfo)it.next();
    		if(delObjIdlist.contains(info.getId().toString())){
    			list.add(info);
    		}
    	}
    	this.selectedObjs.removeAll(list);
	}
	
	protected void btnOk_actionPerformed(ActionEvent e) throws Exception {
		// The flag is set before delegating so that getReturnValue already returns the chosen
		// objects while the dialog handles OK.
		isCancel=false;
		dialog.btnOk_actionPerformed(e);
	}
	protected void btnCancel_actionPerformed(ActionEvent e) throws Exception {
    	super.btnCancel_actionPerformed(e);
		isCancel=true;
        this.getUIWindow().close();
	}
	protected void btnQuickQuery_actionPerformed(ActionEvent e) throws Exception {
    	// A quick query only rebuilds the tree; the new tree selection and the text filter then
    	// apply on the main table's next data request.
    	this.buildLeftTree();
	}
	/**
	 * 构建左树
	 * @throws Exception
	 */
	protected void buildLeftTree() throws Exception{
		TreeModel treeModel=dialog.buildTreeModel(null);
    	leftTree.setModel(treeModel);
    	if(treeModel.getRoot()!=null&&((DefaultKingdeeTreeNode)treeModel.getRoot()).getUserObject()!=null){
			leftTree.setRootVisible(true);
    	}else{
			leftTree.setRootVisible(false);
    	}
	    	
		leftTree.setShowsRootHandles(true);
		
		DefaultKingdeeTreeNode node=(DefaultKingdeeTreeNode)treeModel.getRoot();
		if(node!=null&&node.getUserObject()!=null)
			leftTree.setSelectionNode(node);
		else if(node!=null&&node.getChildCount()>0)
			leftTree.setSelectionNode((DefaultKingdeeTreeNode)node.getChildAt(0));
    	
    	// When the dialog does not accumulate across queries, every rebuild clears the chosen
    	// table, the id set and the object list.
    	if(!dialog.isCumulate()){
    		this.tblMainSelected.removeRows();
    		this.selectedObjIDs.clear();
    		this.selectedObjs.clear();
    	}
	}
	/**
	 * Refreshes the main table, so the rows are queried again under the new tree selection.
	 */
	protected void leftTree_valueChanged(TreeSelectionEvent e) throws Exception {
    	this.tblMain.refresh();
	}
	
	protected void chkContainSub_actionPerformed(ActionEvent e) throws Exception {
		this.tblMain.refresh();
	}
	/**
	 * 主表格的双击、数据填充及按键监听
	 */
	private void addListener4TblMain(){
		tblMain.addKDTMouseListener(new KDTMouseListener() {
			public void tableClicked(KDTMouseEvent e) {
				if (e.getClickCount() == 2 && e.getType() == 1)
            	{
            		try {
						doubleClick_actionPerformed(e);
					} catch (Exception e1) {
						handUIException(e1);
					}
            		return;
            	}
			}
		});
		tblMain.addKDTDataFillListener(new KDTDataFillListener() {
			public void afterDataFill(KDTDataRequestEvent e) {
				try {
					dialog.afterTableRequestData(e);
				} catch (EASBizException e1) {
					handUIException(e1);
				} catch (BOSException e1) {
					handUIException(e1);
				}
			}
		});
		tblMain.addKeyListener(new KeyListener(){
			public void keyPressed(KeyEvent e) {
				try {
					if(dialog.isMultiSelect() && e.isControlDown()&&e.getKeyCode()==KeyEvent.VK_A){
						// In multi-select mode, Ctrl+A sets the table's row count to the full row
						// count of the current query.
						tblMain.setRowCount(getQueryExecutor(NewCustomF7UI.this.mainQueryPK,getEntityViewInfo()).getRowCount());
					}else 
						if(e.getKeyCode()==KeyEvent.VK_ENTER)
							doubleClick_actionPerformed(null);

				} catch (BOSException e1) {
					handUIException(e1);
				} catch (Exception e2) {
					handUIException(e2);
				}
			}
			public void keyReleased(KeyEvent e) {
			}
			public void keyTyped(KeyEvent e) {
			}
		});
	}
	/**
	 * Turns an object into the cell values of one chosen-table row; fullfillRowValue writes them,
	 * and every add path here passes -1 as the row index.
	 */
	protected abstract List getTableCellValues(CoreBaseInfo info); 
	protected abstract void fullfillRowValue(int rowIndex,List cellValues);
	/**
	 * The business interface that loads full objects by id filter in getCollBySelectedObjIds.
	 */
	protected abstract ICoreBase getBizInterface() throws BOSException;
	
	public abstract MetaDataPK getMainQueryPK();
	
	/* 释放资源
	 */
	public boolean destroyWindow() {
    	try {
			if(this.dialog!=null)
				this.dialog.onWindowDestroy();
		} catch (Exception e) {
			handUIException(e);
		}
		return super.destroyWindow();
	}
}
