/*
 * Lets the user pick a referenced business object for a destination property and turns the picked
 * object's id into a rule segment. setDestProperty takes the property's entity, and initTable
 * looks up the entity's default F7 query. If a query is named, initTable builds columns and a head
 * row from the query selector and loads rows lazily through a row-set listener. If no query is
 * named, it removes the list tab. Each row request runs the query remotely with the view from
 * getSearchAndDefEnv. That view combines getEntityView's control-unit based filter with any filter
 * the user confirmed in the locate dialog. Double-clicking a row reads its primary key cell and
 * builds a segment that returns that id.
 */
package com.dornemex.eas.tm.im.common.formula.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.extendcontrols.KDCommonPromptDialog;
import com.dornemex.bos.ctrl.extendcontrols.util.BosHelper;
import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent;
import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetListener;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.query.QueryFieldInfo;
import com.dornemex.bos.metadata.query.QueryFilterInfo;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.metadata.query.SelectorInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTPException;
import com.dornemex.eas.base.botp.BotpHelper;
import com.dornemex.eas.base.botp.util.BOTPTools;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.basedata.framework.IDataBaseD;
import com.dornemex.eas.basedata.framework.util.EntityControlTypeUtil;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.common.formula.model.RuleSegementInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.event.ChangeEvent;

import org.apache.log4j.Logger;

public class CommonRefObjRuleSegDefUI extends AbstractCommonRefObjRuleSegDefUI {
	private static final Logger logger = CoreUIObject.getLogger(CommonRefObjRuleSegDefUI.class);

	/**
	 * Name of the entity extended property that holds the default F7 query name.
	 */
	private static final String DEFAULTF7QUERY = "defaultF7Query";

	/**
	 * Set by initTable and then reused by every row request and by the query dialog.
	 */
	private IMetaDataPK queryPk;

	private QueryInfo queryInfo;

	/**
	 * Column key of the main object's primary key field in the query; the double-click handler
	 * reads the id from this column.
	 */
	private String mainKey;
	
	private EntityObjectInfo entity;
	
	/**
	 * Becomes true once initTable has loaded a query with a primary key.
	 */
	private boolean hasQyeryPK=false;

	/**
	 * output class constructor
	 */
	public CommonRefObjRuleSegDefUI() throws Exception {
		super();
	}

	/**
	 * 载入字段
	 */
	public void loadFields() {
		super.loadFields();
	}

	/**
	 * 提交字段
	 */
	public void storeFields() {
		super.storeFields();
	}

	protected void tblList_tableClicked(KDTMouseEvent e) throws Exception {

		super.tblList_tableClicked(e);
		if (e.getClickCount() == 2) {
			KDTSelectBlock selectBlock = tblList.getSelectManager().get();
			if (selectBlock != null) {
				int rowIndex = selectBlock.getTop();
				IRow row = tblList.getRow(rowIndex);
				// mainKey is only set when a query was loaded, and the key cell must hold a value
				// or toString fails.
				ICell cell = row.getCell(mainKey);
				String id = cell.getValue().toString();
				buildRuleSegment(id);
			}
		}
	}

	/**
	 * Loads the object by id and uses its toString as the fallback alias. A locale's name replaces
	 * the fallback only when the name exists and is non-null, and the zh_cn alias is the one
	 * stored. An id "abc" gives the expression return "abc".
	 */
	private void buildRuleSegment(String id) throws BOSException, BOTPException {
		IObjectValue objectValue = (IObjectValue) BotpHelper.getObjectById(null, id);
		String alias = objectValue.toString();
		String alias_zh_cn = alias;
		String alias_zh_hk = alias;
		String alias_zh_en = alias;
		if(objectValue.containsKey("name",zh_cn)&&objectValue.get("name",zh_cn)!=null)
		{	alias_zh_cn=objectValue.get("name",zh_cn).toString(); }
		if(objectValue.containsKey("name",zh_hk)&&objectValue.get("name",zh_hk)!=null)
		{	alias_zh_hk=objectValue.get("name",zh_hk).toString(); }
		if(objectValue.containsKey("name",zh_en)&&objectValue.get("name",zh_en)!=null)
		{	alias_zh_en=objectValue.get("name",zh_en).toString(); }
		RuleSegementInfo result = new RuleSegementInfo();
		result.setExpression("return \"" + id + "\"");
		result.setProperty(false);
		result.setExpressionAlias(alias_zh_cn);
		setData(result);
	}
	
	public void setDestProperty(PropertyInfo prop) {
		super.setDestProperty(prop);
		entity = destBotpProperty.getEntity();
		initTable();
	}

	private void initTable() {
		String queryName=entity.getExtendedProperty(DEFAULTF7QUERY);
		if(queryName!=null&&queryName.length()>0)
		{
			queryPk = new MetaDataPK(queryName);
			//取出查询需要的元数据
			IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
			queryInfo = loader.getQuery(queryPk);
			
			// Merges the common query filter into the query's default filter; if merging fails the
			// error is logged and the unmerged filter is kept.
			QueryFilterInfo queryFilter=queryInfo.getDefaultFilter();
			Context ctx=null;
			try {
				queryFilter=BotpHelper.MergeCommonQuery(ctx,queryFilter);
			} catch (BOSException e1) {
				logger.error(e1.getMessage(), e1);
			}
			queryInfo.setDefaultFilter(queryFilter);
			mainKey = BosHelper.getMainObjectPKField(queryInfo);
			SelectorInfo selector=queryInfo.getSelector();	
			// One column is created per selector field, in selector order. Each column's key is
			// the field name, which lets the "query" bind contents map row-set fields to columns.
			int size=selector.getFields().size();
			String bindContents[] = new String[size];
			tblList.getSelectManager().setSelectMode(2);
			tblList.getStyleAttributes().setLocked(true);
			for (int i = 0; i < size; i++) {
				IColumn col = tblList.addColumn(i);
				QueryFieldInfo field = (QueryFieldInfo) selector.getFields().get(i);
				Map exProperties = field.getExtendedProperties();
				// Visibility and width may arrive as Boolean/Integer or as String; values of any
				// other type leave the column's defaults.
				if (exProperties != null) {
					Object visible = exProperties.get("isVisibleForKDTable");
					if (visible instanceof Boolean) {
						col.getStyleAttributes().setHided(!((Boolean) visible).booleanValue());
					} else if (visible instanceof String) {
						col.getStyleAttributes().setHided(
								!KDCommonPromptDialog.stringToboolean((String) visible));
					}
					Object colWidth = exProperties.get("ColWidthInKDTable");
					if (colWidth instanceof Integer) {
						col.setWidth(((Integer) colWidth).intValue());
					} else if (colWidth instanceof String) {
						col.setWidth(KDCommonPromptDialog.stringToint((String) colWidth));
					}
				}
				bindContents[i] = field.getName();
				col.setKey(bindContents[i]);
			}		
			tblList.putBindContents("query", bindContents);
			tblList.setFormatXml((String) null);
			tblList.checkParsed(true);
			// Head row captions use each field's display name in the origin locale, falling back
			// to the field name when that is null or empty.
			IRow row=tblList.addHeadRow();
			for (int i = 0; i < size; i++)
			{
				QueryFieldInfo field = (QueryFieldInfo) selector.getFields().get(i);
				String displayName = field.getDisplayName(SysContext.getSysContext().getOriginLocale());
				if (displayName == null || displayName.equals(""))
				{
				    displayName = field.getName();
				}
				row.getCell(i).setValue(displayName);
			}
			// Rows are fetched on demand; each request goes through kdtTable_doRequestRowSet.
			tblList.addRequestRowSetListener(new RequestRowSetListener()
			{
				public void doRequestRowSet(RequestRowSetEvent e)
				{
					kdtTable_doRequestRowSet(e); // 增加异步加载数据的监听
				}
			});
			tblList.getDataRequestManager().setDataRequestMode(1);
			
		}else{
			// Without a default query the list tab is removed, queryInfo stays null, and
			// hasQyeryPK stays false.
			tab.remove(this.pnlList);
		}
		tblList.refresh();
		tblList.doLayout();
		if (queryInfo!=null&&queryInfo.getQueryPK()!=null) {
			setHasQyeryPK(true);
		}
	}
	
	protected void kdtTable_doRequestRowSet(RequestRowSetEvent e) {
		// Param1 is the first row index and param2 the last, inclusive, so start 0 and end 49 give
		// length 50. Errors go to ExceptionHandler, and no row set is set on the event.
		int start = ((Integer) e.getParam1()).intValue();
		int length = ((Integer) e.getParam2()).intValue() - start + 1;
		try {
			IQueryExecutor queryExecutor =  QueryExecutorFactory
				.getRemoteInstance(queryPk);
			queryExecutor.option().isAutoIgnoreZero=true;
			queryExecutor.option().isAutoTranslateBoolean=true;
			queryExecutor.option().isAutoTranslateEnum=true;
			queryExecutor.setObjectView(getSearchAndDefEnv());
			IRowSet rowSet = queryExecutor.executeQuery(start, length);
			e.setRowSet(rowSet);
		} catch (Exception ee) {
			ExceptionHandler.handle(ee);
		}

	}
	
    /**
     * Starts from getEntityView's view and AND-merges the locate dialog's filter into it. The
     * merge happens only when both filters exist; otherwise the view is returned unchanged.
     */
    protected EntityViewInfo getSearchAndDefEnv() {    	   	
		EntityViewInfo defaultEnv=getEntityView();
		
        if(searchEnv != null)
        {
            FilterInfo filter = searchEnv.getFilter();
            if(filter != null)
            {
                FilterInfo defFilter = defaultEnv.getFilter();
                if(defFilter != null)
                {
                    try
                    {
                        defFilter.mergeFilter(filter, "And");
                        defaultEnv.setFilter(defFilter);
                    }
                    catch(Exception e)
                    {
                        ExceptionHandler.handle(e);
                    }
                }
            }
        }
        return defaultEnv;
    }	
    
    /**
     * Builds the list filter from the current control unit. Entities based on DataBaseD get their
     * filter from the remote business object on the id and adminCU.id fields. For other entities a
     * non-empty controlType takes precedence: S4 gets a control-unit filter, while S1–S3 and other
     * values keep an empty filter. Then come a BOTP F7 filter from the list UI, AND-merged with
     * the S4-style filter, a group filter for GeneralAsstActType, and a business-unit-only filter
     * for CompanyOrgUnit.
     */
    protected EntityViewInfo getEntityView() {   	   	
		String glAsstActTypeGrp = "glAsstActTypeGrp";
		EntityViewInfo cuEvi = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		CtrlUnitInfo ctrlUnit = SysContext.getSysContext().getCurrentCtrlUnit();
		IObjectPK ctrlUnitPk = new ObjectUuidPK(ctrlUnit.getId().toString());
		if(this.entity.getBaseEntity()!=null&&this.entity.getBaseEntity().getFullName().equals("com.dornemex.eas.basedata.framework.app.DataBaseD"))
		{
			try {
				String dataBaseDInterface=this.entity.getBusinessInterface();
				Class dataBaseDModel=Class.forName(dataBaseDInterface);
				BOSObjectType bosType=entity.getType();
				IDataBaseD dataBaseDImpl=(IDataBaseD)BOSObjectFactory.createRemoteBOSObject(bosType, dataBaseDModel);
				filter=dataBaseDImpl.getDatabaseDFilter(ctrlUnitPk,"id","adminCU.id");
			} catch (Exception e) {
				// On failure the filter stays the empty FilterInfo created above.
				handleException(e);
			}
		}else
		{
			// 获取控制类型
			String controlType = this.entity.getExtendedProperty("controlType");
			EntityViewInfo botpF7View = null;
			FilterInfo botpF7Filter = null;
			String f7ListUIName = (String)this.entity.getExtendedProperty("listUI");
			CoreUI listUI = null;
			if(!StringUtils.isEmpty(f7ListUIName))
			{
				try
				{
					// The list UI is created without initialization only to ask for its BOTP F7
					// view; any error is logged as a warning and leaves botpF7Filter null.
					IUIObject uiObj = BOTPTools.createUIObjectNoInit(f7ListUIName);
					if(uiObj instanceof CoreUI)
					{
						listUI = (CoreUI)uiObj;
						botpF7View = listUI.getBOTPF7FilterInfo(getUIContext());
						if(botpF7View != null)
						{
							botpF7Filter = botpF7View.getFilter();
						}
					}
				}
				catch(Exception e)
				{
					logger.warn("getBotpF7FilterInfo error!", e);
				}
			}	
			if (controlType != null && controlType.length() > 0) {
				if (controlType.equalsIgnoreCase("S1") || controlType.equalsIgnoreCase("S2")
						|| controlType.equalsIgnoreCase("S3")) {
				} else if (controlType.equalsIgnoreCase("S4")) {
					filter = EntityControlTypeUtil.getFilterInfoForControlTypeS4(ctrlUnit.getId().toString(),
							ctrlUnit.getLongNumber());
				}
			}else  if(botpF7Filter != null)
			{
				try
				{
					filter = EntityControlTypeUtil.getFilterInfoForControlTypeS4(ctrlUnit.getId().toString(),
							ctrlUnit.getLongNumber());
					filter.mergeFilter(botpF7Filter, "and");
				} catch (BOSException e) {
					handleException(e);
				}				
			} else if (this.entity.getFullName().equalsIgnoreCase(
			"com.dornemex.eas.basedata.master.auxacct.app.GeneralAsstActType") && getUIContext().get(glAsstActTypeGrp) != null) {
				// An empty group id leaves the filter empty.
				String glAsstActTypeGrpId = getUIContext().get(glAsstActTypeGrp).toString();
				if (glAsstActTypeGrpId.length() > 0) {
					try {
						filter = EntityControlTypeUtil.getFilterInfoForControlTypeS4(ctrlUnit.getId().toString(),
								ctrlUnit.getLongNumber());
						FilterInfo glAsstActTypeGrpFilter = new FilterInfo();
						glAsstActTypeGrpFilter.getFilterItems().add(
								new FilterItemInfo("group.id", glAsstActTypeGrpId));
						filter.mergeFilter(glAsstActTypeGrpFilter, "and");
					} catch (BOSException e) {
						handleException(e);
					}
				}
			} else if(this.entity.getFullName().equalsIgnoreCase("com.dornemex.eas.basedata.org.app.CompanyOrgUnit"))
			{//只显示业务单元
				filter.getFilterItems().add(new FilterItemInfo("isBizUnit",Boolean.TRUE,CompareType.EQUALS));
			}
		}
		cuEvi.setFilter(filter);
		return cuEvi;
    }
    
    public void initUIContentLayout()
    {
    	super.initUIContentLayout();
   	    this.pnlTree.setLayout(new BorderLayout());
    	this.pnlTree.add(treeView,BorderLayout.CENTER);
    	this.pnlList.setLayout(new BorderLayout());
    	this.pnlList.add(this.tblList,BorderLayout.CENTER);
    }

	public boolean isHasQyeryPK() {
		return hasQyeryPK;
	}

	public void setHasQyeryPK(boolean ishasQyeryPK) {
		this.hasQyeryPK = ishasQyeryPK;
	}
	
	/**
     * 返回在快速定位框中的关键字
     */
    protected String[] getLocateNames(){
        // Keys offered in the quick-locate box.
        String locateNames[] = new String[2];
        locateNames[0] = "number";
        locateNames[1] = "name";
        return locateNames;
    }
    
    /**
     * 定位
     */
    public void actionLocate_actionPerformed(ActionEvent e) throws Exception
    {
        // The dialog is created once and reused on later locates.
        if(dialog == null)
        {
            dialog = initCommonQueryDialog();
            dialog.setMaxReturnCountVisible(true);
        }
   	    // On OK the confirmed view becomes searchEnv and the table is refreshed, so new row
   	    // requests use it through getSearchAndDefEnv. Cancel aborts the action through
   	    // SysUtil.abort.
   	    if(dialog.show())
        {
      	    tHelper.setDialog(dialog);
            searchEnv = dialog.getEntityViewInfoResult();
            tblList.refresh();
        }
        else
        {
      	    tHelper.setDialog(dialog);
            SysUtil.abort();
        }
    }
    
    /**
     * 初始化CommonQueryDialog
     */
    protected CommonQueryDialog initCommonQueryDialog(){    	    	
        CommonQueryDialog dialog = new CommonQueryDialog();
        // Without a UI window, the owner is taken from the "OwnerWindow" entry of the UI context.
        if(getUIWindow() == null)
        {
            dialog.setOwner((Component)getUIContext().get("OwnerWindow"));
        }
        else
        {
            dialog.setOwner(this);
        }
        dialog.setUiObject(this);
        dialog.setParentUIClassName(getClass().getName());
        dialog.setQueryObjectPK(queryPk);
        dialog.setTitle((new StringBuilder()).append(getUITitle()).append(" - ").append(EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Query_Filter")).toString());
        tHelper.setDialog(dialog);
        return dialog;
    }
    
    private CommonQueryDialog dialog = null;
    
    /**
     * Filter view chosen in the locate dialog; it is null until a search is confirmed.
     */
    private EntityViewInfo searchEnv = null;
    
    @Override
    protected void tab_stateChanged(ChangeEvent e) throws Exception {
    	int selectIndex = this.tab.getSelectedIndex();
		// The locate button is hidden while the first tab is selected and shown on any other tab.
		if (selectIndex == 0) {
			btnLocate.setVisible(false);
		} else {
			btnLocate.setVisible(true);
		}
    }
}
