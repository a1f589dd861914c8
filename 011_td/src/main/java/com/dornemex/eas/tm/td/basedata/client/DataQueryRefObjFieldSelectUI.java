/*
 * Shows the rows of the object that a field refers to, so that a user can pick one and turn it
 * into a rule segment. initValueTable finds the entity from the field model's BOS type and loads
 * the query named by the entity's defaultF7Query property. It builds the table columns from that
 * query, and rows are then fetched in batches through kdtTable_doRequestRowSet. Each row request
 * filters by getSearchAndDefEnv, which ANDs the locate dialog's search view (searchEnv) into the
 * control-unit filter from getEntityView. A double-click reads the row's primary key and writes a
 * "return" expression for that id into the segment and the value field.
 */
package com.dornemex.eas.tm.td.basedata.client;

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
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.QueryFieldInfo;
import com.dornemex.bos.metadata.query.QueryFilterInfo;
import com.dornemex.bos.metadata.query.QueryInfo;
import com.dornemex.bos.metadata.query.SelectorInfo;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BotpHelper;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.basedata.framework.IDataBaseD;
import com.dornemex.eas.basedata.framework.util.EntityControlTypeUtil;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.td.basedata.util.RuleSegementInfo;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class DataQueryRefObjFieldSelectUI extends
		AbstractDataQueryRefObjFieldSelectUI {
	private static final long serialVersionUID = 1L;
	private Logger logger = Logger.getLogger(DataQueryRefObjFieldSelectUI.class);

	/**
	 * Key of the entity extended property whose value is the name of the query used to list
	 * values.
	 */
	private static final String DEFAULTF7QUERY = "defaultF7Query";
	// 内部对象的QUERY信息
	private MetaDataPK queryPk; // metaDataPK Object
	private QueryInfo queryInfo;// queryInfo Object
	/**
	 * Name of the main object's primary-key field in the query; it is also a column key, so a
	 * double-click can read the id from that column.
	 */
	private String mainKey; // queryInfo主键

	/**
	 * Resolved in initValueTable; getEntityView reads it on every row request, so it must be set
	 * before any rows are requested.
	 */
	private EntityObjectInfo entity;

	/**
	 * Turns on the cancel, OK, formula and locate buttons before the parent's load runs.
	 */
	@Override
	// 重载父类的onLoad();让返回键,确定键等被点击
	public void onLoad() throws Exception {
		btnCancel.setEnabled(true);
		btnOK.setEnabled(true);
		btnFormula.setEnabled(true);
		btnLocate.setEnabled(true);
		super.onLoad();
	}

	/**
	 * Sends table clicks to tblList_tableClicked and tab switches to tabPanel_stateChanged.
	 */
	public DataQueryRefObjFieldSelectUI() throws Exception {
		super();
		tblList.addKDTMouseListener(new KDTMouseListener() {
			public void tableClicked(KDTMouseEvent e) {
				tblList_tableClicked(e);
			}
		});
		tabPanel.addChangeListener(new javax.swing.event.ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				tabPanel_stateChanged(e);
			}
		});

	}

	/**
	 * Leaves the value list out of the panel when there is no field model, or when the entity has
	 * no defaultF7Query. Otherwise it builds one column per selector field, in selector order.
	 * Each column is keyed by the field name, so cell lookups by mainKey match the query's own
	 * field names.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void initValueTable() {// 初始化值的things:例如部门、币别、摘要。。。
		// 1.判断:如果getFieldModel()比较特殊:只显示freeEntry * 因此时,值表中不显示值的数据.
		if (this.getFieldModel() == null) {
			tabPanel.remove(pnlList);
			return;
		} else {
			entity = SCMMDUtil.getEntityByBosType(this.getFieldModel()
					.getBOSType().toString());
		}
		// 如果EntityObject是空,见鬼了..
		if (entity == null) {
			return;
		}

		// 获得扩展属性defaultF7Query
		String queryName = entity.getExtendedProperty(DEFAULTF7QUERY);
		// 从扩显属性中得到QueryPk
		if (queryName != null && queryName.length() > 0) {
			queryPk = MetaDataPK.create(queryName);
			// 从DefaultQueryPk中得到queryInfo
			IMetaDataLoader loader = MetaDataLoaderFactory
					.getRemoteMetaDataLoader();
			queryInfo = loader.getQuery(queryPk);
			// 获得这个队列中的defaultFilter
			QueryFilterInfo queryFilter = queryInfo.getDefaultFilter();
			Context ctx = null;
			try {
				queryFilter = BotpHelper.MergeCommonQuery(ctx, queryFilter);
			} catch (BOSException e1) {
				logger.error(e1.getMessage(), e1);
			}
			queryInfo.setDefaultFilter(queryFilter);

			// 得到主关键字段
			mainKey = BosHelper.getMainObjectPKField(queryPk);
			SelectorInfo selector = queryInfo.getSelector();
			// 直接从Select中取得列数.
			int size = selector.getFields().size();
			String[] bindContents = new String[size];
			// 选择模式: 整行选择
			tblList.getSelectManager().setSelectMode(2);
			tblList.getStyleAttributes().setLocked(true);

			for (int i = 0; i < size; i++) {
				IColumn col = tblList.addColumn(i);
				QueryFieldInfo field = (QueryFieldInfo) selector.getFields()
						.get(i);
				// 考虑是否显示
				Map exProperties = field.getExtendedProperties();
				// Hiding and width come from the field's isVisibleForKDTable and ColWidthInKDTable
				// properties, which may be stored as Boolean/Integer or as strings; any other type
				// leaves the column's default.
				if (exProperties != null) {
					Object visible = exProperties.get("isVisibleForKDTable");
					if (visible instanceof Boolean) {
						col.getStyleAttributes()
								.setHided(!((Boolean) visible).booleanValue());
					} else if (visible instanceof String) {
						col.getStyleAttributes()
								.setHided(
										!KDCommonPromptDialog
												.stringToboolean((String) visible));
					}
					Object colWidth = exProperties.get("ColWidthInKDTable");
					if (colWidth instanceof Integer) {
						col.setWidth(((Integer) colWidth).intValue());
					} else if (colWidth instanceof String) {
						col.setWidth(KDCommonPromptDialog
								.stringToint((String) colWidth));
					}
				}
				bindContents[i] = field.getName();
				col.setKey(bindContents[i]);

			}
			// The bind array runs parallel to the columns, so the executor's result fields land in
			// the columns that share their names.
			tblList.putBindContents("query", bindContents);
			tblList.setFormatXml((String) null);
			tblList.checkParsed(true);

			IRow row = tblList.addHeadRow();
			for (int i = 0; i < size; i++) {
				QueryFieldInfo field = (QueryFieldInfo) selector.getFields()
						.get(i);
				// The header uses the display name in the original locale; when it is null or
				// empty, the raw field name is shown.
				String displayName = field.getDisplayName(SysContext
						.getSysContext().getOriginLocale());
				if (displayName == null || displayName.equals("")) {
					displayName = field.getName();
				}
				row.getCell(i).setValue(displayName);
			}

			// 需要添加表格数据的事件
			// 表格数据请求
			tblList.addRequestRowSetListener(new RequestRowSetListener() {
				public void doRequestRowSet(RequestRowSetEvent e) {
					kdtTable_doRequestRowSet(e);
				}
			});
			// 按需分批请求数据
			tblList
					.getDataRequestManager()
					.setDataRequestMode(1);

		}
		// 删除掉多余的tablePanel
		else {
			tabPanel.remove(pnlList);
		}
		tblList.refresh();
		tblList.doLayout();
		// The flag is raised only when a query was actually loaded; it stays false when the list
		// tab was removed.
		if (queryInfo != null && queryInfo.getQueryPK() != null) {
			this.setHasQyeryPK(true);
		}

	}

	/**
	 * 表格点选完毕后自动生成公式*
	 */
	protected void tblList_tableClicked(KDTMouseEvent e) {
		// Only a double-click acts, and it uses the top row of the current selection block. The
		// cell's value is turned into a string and used as the object id.
		if (e.getClickCount() == 2) {
			KDTSelectBlock selectBlock = tblList.getSelectManager().get();
			if (selectBlock != null) {
				int rowIndex = selectBlock.getTop();
				IRow row = tblList.getRow(rowIndex);
				ICell cell = row.getCell(mainKey);

				String id = cell.getValue().toString();

				buildRuleSegment(id);
			}
		}
	}

	// 构建Rule段
	private void buildRuleSegment(String id) {
		IObjectValue objectValue = null;
		try {
			// The object is loaded by id alone, with a null context.
			objectValue = BotpHelper.getObjectById(null, id);
		} catch (Exception e) {
			this.handleException(e);
		}
		// 得到中文 否则就直接显示FIELD
		String alias = objectValue.toString();
		String alias_zh_cn = alias;
		// Prefers the object's zh_cn name as the alias; if that is missing or null, the object's
		// toString is kept.
		if (objectValue.containsKey("name", zh_cn)) {
			if (objectValue.get("name", zh_cn) != null) {
				alias_zh_cn = objectValue.get("name", zh_cn).toString();
			}
		}

		// The segment returns the id as a string literal; for id "abc" the expression is return
		// "abc". It is marked as not a property, and its alias is shown in the value field.
		RuleSegementInfo result = (RuleSegementInfo) super.getData();
		result.setExpression("return \"" + id + "\"");
		result.setProperty(false);
		// 这个可以在代码段中修改等等
		result.setExpressionAlias(alias_zh_cn);
		txtValueExpression.setText(result.getExpressionAlias());
	}

	
	
	
	
	/**
	 * The event gives the first and last row indexes, both included, so for 0 and 49 the length is
	 * 49 - 0 + 1 = 50. A new remote executor is built for each batch from queryPk.
	 */
	protected void kdtTable_doRequestRowSet(RequestRowSetEvent e) {
		int start = (Integer) e.getParam1();
		int length = ((Integer) e.getParam2()).intValue() - start + 1;
		try {
			IQueryExecutor queryExecutor = QueryExecutorFactory
					.getRemoteInstance(queryPk);
			queryExecutor.option().isAutoIgnoreZero = true;
			queryExecutor.option().isAutoTranslateBoolean = true;
			queryExecutor.option().isAutoTranslateEnum = true;
			// Each batch is filtered by the current search view joined with the control-unit
			// filter, so a refresh after locate changes which rows come back.
			queryExecutor.setObjectView(getSearchAndDefEnv());
			com.dornemex.jdbc.rowset.IRowSet rowSet = queryExecutor
					.executeQuery(start, length);
			e.setRowSet(rowSet);
		} catch (Exception ee) {
			ExceptionHandler.handle(ee);
		}
	}
	
	/**
	 * 根据查询条件和基础数据权限过滤条件组合成最终的查询条件
	 * 
	 * @return
	 */
	protected com.dornemex.bos.metadata.entity.EntityViewInfo getSearchAndDefEnv() {
		// The search filter is joined with "And" only when both searchEnv and the default view
		// have a filter. If the default view has no filter, the default view is returned
		// unchanged. A failed merge is reported and the default view is still returned.
		com.dornemex.bos.metadata.entity.EntityViewInfo defaultEnv = getEntityView();
		if (searchEnv != null) {
			com.dornemex.bos.metadata.entity.FilterInfo filter = searchEnv
					.getFilter();
			if (filter != null) {
				// 首先检查是否有基础资料权限过滤
				com.dornemex.bos.metadata.entity.FilterInfo defFilter = defaultEnv
						.getFilter();
				if (defFilter != null) {
					try {
						defFilter.mergeFilter(filter, "And");
						defaultEnv.setFilter(defFilter);
					} catch (Exception e) {
						ExceptionHandler.handle(e);
					}
				}
			}
		}
		return defaultEnv;
	}

	
	/**
	 * 默认的过滤条件
	 * 
	 * @return
	 */
	protected com.dornemex.bos.metadata.entity.EntityViewInfo getEntityView() {
		// Builds a view whose filter depends on the entity type, starting from an empty filter.
		// Entities based on DataBaseD get the filter from their own remote business object for the
		// current control unit. Other entities may get the S4 control-type filter, joined with the
		// BOTP F7 filter from their list UI or with an auxiliary-group filter. A company org unit
		// gets a filter on isBizUnit = true.
		String glAsstActTypeGrp = "glAsstActTypeGrp"; // 过滤辅助项分组
		com.dornemex.bos.metadata.entity.EntityViewInfo cuEvi = new com.dornemex.bos.metadata.entity.EntityViewInfo();
		com.dornemex.bos.metadata.entity.FilterInfo filter = new com.dornemex.bos.metadata.entity.FilterInfo();
		CtrlUnitInfo ctrlUnit = SysContext.getSysContext()
				.getCurrentCtrlUnit();
		IObjectPK ctrlUnitPk = new ObjectUuidPK(ctrlUnit.getId().toString());

		// 模型继承的是DataBaseD
		if (entity.getBaseEntity() != null
				&& entity.getBaseEntity().getFullName().equals(
						"com.dornemex.eas.basedata.framework.app.DataBaseD")) {

			try {
				String dataBaseDInterface = entity.getBusinessInterface();
				Class dataBaseDModel = Class.forName(dataBaseDInterface);
				BOSObjectType bosType = entity.getType();

				IDataBaseD dataBaseDImpl = (IDataBaseD) BOSObjectFactory
						.createRemoteBOSObject(bosType, dataBaseDModel);

				// 一级控制
				filter = dataBaseDImpl.getDatabaseDFilter(ctrlUnitPk, "id",
						"adminCU.id");
			} catch (Exception e) {
				handleException(e);
			}
		} else {
			String controlType = entity
					.getExtendedProperty("controlType");
			com.dornemex.bos.metadata.entity.EntityViewInfo botpF7View = null;
			com.dornemex.bos.metadata.entity.FilterInfo botpF7Filter = null;
			String f7ListUIName = entity
					.getExtendedProperty("listUI");
			CoreUI listUI = null;
			// The list UI is created without being initialised, only to ask it for its BOTP F7
			// filter view. Any failure is logged as a warning and leaves botpF7Filter null.
			if (!com.dornemex.util.StringUtils.isEmpty(f7ListUIName)) {
				try {
					IUIObject uiObj = com.dornemex.eas.base.botp.util.BOTPTools
							.createUIObjectNoInit(f7ListUIName);
					if ((uiObj instanceof CoreUI)) {
						listUI = (CoreUI) uiObj;
						botpF7View = listUI
								.getBOTPF7FilterInfo(getUIContext());
						if (botpF7View != null) {
							botpF7Filter = botpF7View.getFilter();
						}
					}
				} catch (Exception e) {
					logger.warn("getBotpF7FilterInfo error!", e);
				}
			}
			// 二级控制
			if ((controlType != null) && (controlType.length() > 0)) {
				if ((!controlType.equalsIgnoreCase("S1"))
						&& (!controlType.equalsIgnoreCase("S2"))
						&& (!controlType.equalsIgnoreCase("S3"))
						&& (controlType.equalsIgnoreCase("S4"))) {
					filter = EntityControlTypeUtil
							.getFilterInfoForControlTypeS4(ctrlUnit.getId()
									.toString(), ctrlUnit.getLongNumber());
				} // 三级控制暂不处理
			}
			else if (botpF7Filter != null) {
				try {
					// 默认设为控制类型4
					filter = EntityControlTypeUtil
							.getFilterInfoForControlTypeS4(ctrlUnit.getId()
									.toString(), ctrlUnit.getLongNumber());
					// 合并通过f7挂界面获取的过滤条件
					filter.mergeFilter(botpF7Filter, "and");
				} catch (BOSException e) {
					handleException(e);
				}
			} // 增加辅助属性对辅助项分组的过滤
			else if (entity
					.getFullName()
					.equalsIgnoreCase(
							"com.dornemex.eas.basedata.master.auxacct.app.GeneralAsstActType")
					&& getUIContext().get(glAsstActTypeGrp) != null) {
				String glAsstActTypeGrpId = getUIContext().get(glAsstActTypeGrp)
						.toString();
				if (glAsstActTypeGrpId.length() > 0) {
					try {
						// 构造默认的过滤条件
						filter = EntityControlTypeUtil
								.getFilterInfoForControlTypeS4(ctrlUnit.getId()
										.toString(), ctrlUnit.getLongNumber());
						// 加入分组过滤
						com.dornemex.bos.metadata.entity.FilterInfo glAsstActTypeGrpFilter = new com.dornemex.bos.metadata.entity.FilterInfo();
						glAsstActTypeGrpFilter.getFilterItems().add(
								new FilterItemInfo("group.id",
										glAsstActTypeGrpId));
						filter.mergeFilter(glAsstActTypeGrpFilter, "and");
					} catch (BOSException e) {
						handleException(e);
					}
				}
			} else if (entity
					.getFullName()
					.equalsIgnoreCase(
							"com.dornemex.eas.basedata.org.app.CompanyOrgUnit")) {
				filter.getFilterItems().add(
						new FilterItemInfo("isBizUnit", Boolean.TRUE,
								com.dornemex.bos.metadata.query.util.CompareType.EQUALS));
			}
		}
		cuEvi.setFilter(filter);
		return cuEvi;
	}

	/**
	 * Lets callers tell whether a query was loaded for the value list.
	 */
	private boolean hasQyeryPK = false;

	public boolean isHasQyeryPK() {
		return hasQyeryPK;
	}

	public void setHasQyeryPK(boolean ishasQyeryPK) {
		this.hasQyeryPK = ishasQyeryPK;
	}
	
	
	/**
	 * Created on the first locate and reused afterwards, so earlier conditions stay in the dialog.
	 */
	private CommonQueryDialog dialog = null;

	/**
	 * The locate helper searches by the number and name fields.
	 */
	protected String[] getLocateNames() {
		String[] locateNames = new String[2];
		locateNames[0] = "number";
		locateNames[1] = "name";
		return locateNames;
	}

	/**
	 * When the dialog is confirmed, its view becomes searchEnv and the refresh requests rows again
	 * through getSearchAndDefEnv. When it is cancelled, the action is aborted and searchEnv keeps
	 * its earlier value.
	 */
	public void actionLocate_actionPerformed(ActionEvent e) throws Exception {
		if (dialog == null)
		{
			dialog = initCommonQueryDialog();
			dialog.setMaxReturnCountVisible(true);
		}
		if (dialog.show())
		{
			tHelper.setDialog(dialog);
			searchEnv = dialog.getEntityViewInfoResult();
			// 将数据显示到界面，参照清单界面刷新数据
			tblList.refresh();
		} else
		{
			tHelper.setDialog(dialog);
			SysUtil.abort();
		}
	}
	

	/**
	 * With no window of its own, the dialog is owned by the OwnerWindow component taken from the
	 * UI context. It queries the same queryPk as the value list.
	 */
	protected CommonQueryDialog initCommonQueryDialog() {
		CommonQueryDialog dialog = new CommonQueryDialog();
		if (this.getUIWindow() == null) {
			dialog.setOwner((java.awt.Component) this.getUIContext().get(
					"OwnerWindow"));
		} else {
			dialog.setOwner(this);
		}

		dialog.setUiObject(this);
		dialog.setParentUIClassName(this.getClass().getName());
		dialog.setQueryObjectPK(queryPk);
		dialog.setTitle(getUITitle()
				+ " - "
				+ EASResource
						.getString("com.dornemex.eas.framework.FrameWorkResource.Query_Filter"));
		tHelper.setDialog(dialog);
		return dialog;
	}
	
	/**
	 * Null until a locate is confirmed; after that, getSearchAndDefEnv joins it into every row
	 * request.
	 */
	private com.dornemex.bos.metadata.entity.EntityViewInfo searchEnv = null;
	
	/**
	 * Locate is hidden on the first tab and shown on any other tab.
	 */
	protected void tabPanel_stateChanged(ChangeEvent e) {
		int selectIndex = tabPanel.getSelectedIndex();
		if(selectIndex == 0)
		{
			btnLocate.setVisible(false);
		}else
		{
			btnLocate.setVisible(true);
		}
	}

}
