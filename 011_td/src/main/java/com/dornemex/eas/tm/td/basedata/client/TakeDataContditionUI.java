/*
 * Edits one take-data condition. The condition names which data-source fields give the
 * organisation, the group organisation and the date filter, and can carry a data-form expression
 * and a filter built in a shared panel. Org links and per-field value expressions sit on separate
 * tables. onLoad reads the source type and ids from the UI context, loads the referenced records
 * and removes the tabs that type does not use; loadFields then fills the form, the filter panel
 * and the three tables. Each table row keeps its persistent entity as the row user object, which
 * is created when a value is picked and cleared when the value is removed. actionSubmit validates,
 * submits the condition, rewrites the stored mappings and links from those row objects, and
 * reloads the form in VIEW or EDIT depending on status.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.data.SortType;
import com.dornemex.bos.metadata.entity.CardinalityType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.entity.RelationshipType;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.FieldsMappingCollection;
import com.dornemex.eas.tm.td.basedata.FieldsMappingFactory;
import com.dornemex.eas.tm.td.basedata.FieldsMappingInfo;
import com.dornemex.eas.tm.td.basedata.OrgToAccountCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum;
import com.dornemex.eas.tm.td.basedata.util.PropertyMeta;
import com.dornemex.eas.tm.td.basedata.util.PropertyMetaUtil;
import com.dornemex.eas.tm.td.basedata.util.RuleSegementInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.client.ConditionCustomFilterUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TakeDataContditionUI extends AbstractTakeDataContditionUI
{
	/**
	 * Cache that getBillEntryPropertyName checks first, keyed by BOS type id.
	 */
	public Map<String, String> billEntryNameMap = new HashMap<String, String>();

	/**
	 * These listener fields are built once in addListener and kept, so removeListener can detach
	 * the same instances before each reload.
	 */
	private SelectorListener getDataSelectorListener;

	private SelectorListener orgTestSelectorListener;

	private SelectorListener bizDateSelectorListener;

	private SelectorListener proidYearSelectorListener;

	/**
	 * Loaded by setOrgUnitInfo from unitInfo and passed to the data-form selector as its company
	 * scope.
	 */
	private CompanyOrgUnitInfo companyOrgUnitInfo;

	/**
	 * Loaded in onLoad from the orgUnitId context value and passed to the period-year and
	 * business-date selectors.
	 */
	private FullOrgUnitInfo fullOrgUnitInfo;

	private CtrlUnitInfo unitInfo;

	/**
	 * Loaded in onLoad from dsId. It feeds the filter panel and the property lookups in
	 * showUILayout, and it is the data source written into editData on save and submit.
	 */
	private DataSourceInfo dataSourceInfo;

	private SelectorListener getDataFormListener;

	private PreChangeListener getDataFormChangeListener;

	private ItemListener itemListener;

	/**
	 * Created on the first initFilterPanel call and reused afterwards; storeFields reads the
	 * filter from it, so it must exist before any store.
	 */
	private CommonDataSourceFilterPanel commonFilterPanel;

	/**
	 * Current data-form rule segment. showUILayout rebuilds it from editData, setExperment1
	 * replaces it on each pick, and storeFields writes it back.
	 */
	private RuleSegementInfo dataFormExp;

	/**
	 * Source type from the UI context. It decides which tabs onLoad keeps and whether
	 * checkBeforeSubmit requires a data form.
	 */
	private DSTypeEnum dsType;

	private String accountId;

	private AccountConfigInfo accountConfigInfo;

	private String dataFetchId;

	private DataFetchInfo dataFetchInfo;

	/**
	 * True when the context gives no isCanModify; when false, add, edit, remove and copy are
	 * disabled after load and after every button refresh.
	 */
	private Boolean isCanModify = Boolean.valueOf(true);

	/**
	 * Action lookup handed to EditUIHelper.initBtnStatus; the actionSave key holds actionSubmit.
	 */
	private Map btnMap;

	private EditUIHelper uiHelper;

	private static final String COL_ID = "id";

	private static final String COL_CONFIGFIELD = "configField";

	private static final String COL_VALUEEXPRESSION = "valueExpression";

	private static final String COL_ORGID = "id";

	private static final String COL_ORGNUMBER = "orgNumber";

	private static final String COL_ORGNAME = "orgName";

	private KDTEditAdapter tblMainKDTEditAdapter;

	public TakeDataContditionUI() throws Exception
	{
		this.uiHelper = new EditUIHelper(this);
		this.btnMap = new HashMap();

		this.btnMap.put("actionRemove", this.actionRemove);
		this.btnMap.put("actionCancel", this.actionCancel);
		this.btnMap.put("actionCancelCancel", this.actionCancelCancel);
		this.btnMap.put("actionEdit", this.actionEdit);
		this.btnMap.put("actionSave", this.actionSubmit);
		this.btnMap.put("actionCopy", this.actionCopy);

		// After any cell edit in the org table, orgTable_Changed refreshes that row's org name or
		// clears the row; errors are shown instead of propagated.
		this.tblMainKDTEditAdapter = new KDTEditAdapter()
		{
			public void editStopped(KDTEditEvent e)
			{
				try
				{
					TakeDataContditionUI.this.orgTable_Changed(e.getRowIndex(), e.getColIndex());
				} catch (Exception exc) {
					TakeDataContditionUI.this.handUIException(exc);
				}
			}
		};
		this.orgTable.addKDTEditListener(this.tblMainKDTEditAdapter);
	}

	public void actionEdit_actionPerformed(ActionEvent e)
			throws Exception
	{
		// Aborts before the framework switches to edit mode when the condition is ACTIVE;
		// initBtnStatus then reapplies the status rules to the buttons.
		checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
		initBtnStatus();
	}

	public void actionRemove_actionPerformed(ActionEvent e)
			throws Exception
	{
		checkStateEnableRemove();
		super.actionRemove_actionPerformed(e);
	}

	protected void checkStateEnableEdit()
	{
		// An ACTIVE condition cannot be edited: a warning is shown and SysUtil.abort stops the
		// calling action.
		if (TakeDataStatusEnum.ACTIVE.equals(this.editData.getStatus())) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "state_saveBanEdit"));

			SysUtil.abort();
		}
	}

	protected void checkStateEnableRemove() {
		// Same ACTIVE guard as checkStateEnableEdit, with its own message, applied before removal.
		if (TakeDataStatusEnum.ACTIVE.equals(this.editData.getStatus())) {
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "select_activeDelete"));

			SysUtil.abort();
		}
	}

	/**
	 * Installs a selector limited by the type name Integer, scoped to the data source now in the
	 * box and to the org loaded in onLoad. Both the period year and period month boxes reach it
	 * through one shared listener.
	 */
	protected void initPeriodYearF7(SelectorEvent e)
	{
		KDPromptBox f7Box = (KDPromptBox)e.getSource();

		setOrgUnitInfo();

		SelectQueryFieldSelector selector = new SelectQueryFieldSelector((DataSourceInfo)this.prmtDataSource.getData(), this.fullOrgUnitInfo, "Integer");

		f7Box.setSelector(selector);
	}

	/**
	 * Loads companyOrgUnitInfo at most once. It runs only while that field is null and unitInfo is
	 * set; a failed load is shown and leaves the field null, so the next call tries again.
	 */
	private void setOrgUnitInfo() {
		if ((this.companyOrgUnitInfo == null) && (this.unitInfo != null)) {
			String id = this.unitInfo.getId().toString();
			try {
				this.companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(new ObjectUuidPK(BOSUuid.read(id)));
			}
			catch (Exception e) {
				handUIException(e);
			}
		}
	}

	/**
	 * Same as initPeriodYearF7, but with the type name Date, for the business-date box.
	 */
	protected void initBizDataF7(SelectorEvent e)
	{
		KDPromptBox f7Box = (KDPromptBox)e.getSource();

		setOrgUnitInfo();

		SelectQueryFieldSelector selector = new SelectQueryFieldSelector((DataSourceInfo)this.prmtDataSource.getData(), this.fullOrgUnitInfo, "Date");

		f7Box.setSelector(selector);
	}

	/**
	 * Selector over the current data source with no org or type limit; the org field and group org
	 * field boxes share it.
	 */
	protected void initOrgTestF7(SelectorEvent e)
	{
		KDPromptBox f7Box = (KDPromptBox)e.getSource();

		setOrgUnitInfo();

		SelectQueryFieldSelector selector = new SelectQueryFieldSelector((DataSourceInfo)this.prmtDataSource.getData());

		f7Box.setSelector(selector);
	}

	/**
	 * Runs before the data-form box accepts a pick. The picked RuleSegementInfo becomes
	 * dataFormExp, and the box shows its alias and keeps the segment as its user object. A cleared
	 * pick sets dataFormExp to null, which makes storeFields clear the stored data form. In VIEW
	 * nothing changes.
	 */
	protected void setExperment1(PreChangeEvent e)
	{
		if (getOprtState().equals("VIEW")) {
			return;
		}
		KDPromptBox f7Box = (KDPromptBox)e.getSource();
		this.dataFormExp = ((RuleSegementInfo)e.getData());
		if (this.dataFormExp != null) {
			e.setData(this.dataFormExp.getExpressionAlias());
			f7Box.setUserObject(this.dataFormExp);
		}
	}

	protected void setGetDataFormListener(SelectorEvent e) {
		if (getOprtState().equals("VIEW")) {
			return;
		}
		KDPromptBox f7Box = (KDPromptBox)e.getSource();

		setOrgUnitInfo();

		// A box with no selector, or with any selector other than SelectQueryFieldSelector, gets a
		// selector scoped to the company org; otherwise the new selector has no org. In both cases
		// it is seeded with the current dataFormExp, so the dialog opens on the stored expression.
		if ((f7Box.getSelector() == null) || (!(f7Box.getSelector() instanceof SelectQueryFieldSelector))) {
			DataQueryFieldSelector selector = new DataQueryFieldSelector((DataSourceInfo)this.prmtDataSource.getData(), this.companyOrgUnitInfo);

			selector.setRuleSegInfo(this.dataFormExp);
			f7Box.setSelector(selector);
		} else {
			DataQueryFieldSelector selector = new DataQueryFieldSelector((DataSourceInfo)this.prmtDataSource.getData());

			selector.setRuleSegInfo(this.dataFormExp);
			f7Box.setSelector(selector);
		}
	}

	/**
	 * Points the filter panel at the current data source and at the condition's stored FilterInfo.
	 * The first call builds a 580 by 300 panel, passing the constant 10, and sets its enabled
	 * state from the operation state at that moment. Later calls only reload the data and the
	 * table. Errors go to handleException.
	 */
	private void initFilterPanel()
	{
		try {
			FilterInfo filter = this.editData.getFilterInfo();
			if (this.commonFilterPanel != null) {
				this.commonFilterPanel.setDataQuery(this.dataSourceInfo);
				this.commonFilterPanel.setFilterInfo(filter);
				this.commonFilterPanel.reInitTable();
			} else {
				int wight = 580;
				int height = 300;
				this.commonFilterPanel = new CommonDataSourceFilterPanel(this.dataSourceInfo, filter, wight, height, 10);

				this.panelFilter.add(this.commonFilterPanel);
				this.commonFilterPanel.setBounds(0, 0, wight, height);
				if (("EDIT".equals(getOprtState())) || ("ADDNEW".equals(getOprtState())))
					this.commonFilterPanel.setEnabled(true);
				else
					this.commonFilterPanel.setEnabled(false);
			}
		}
		catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Shows the boxes for one date filter type: YearAndMonth shows year and month, BizDate shows
	 * the business-date field, and PeriodID shows the period id field. Any other value leaves
	 * visibility unchanged. With clear set, all four values are nulled first, as happens when the
	 * user changes the combo; loading passes false so stored values survive.
	 */
	protected void setComponentEnable(DataFilterTypeEnum dataFilterTypeEnum, boolean clear)
	{
		if (clear) {
			this.prmtPriodYear.setValue(null);
			this.prmtPriodMonth.setValue(null);
			this.prmtPeriodIDField.setValue(null);
			this.prmtBizDateField.setValue(null);
		}
		if (DataFilterTypeEnum.YearAndMonth.equals(dataFilterTypeEnum)) {
			this.contBizDateField.setVisible(false);
			this.contPeriodIdField.setVisible(false);
			this.contPeriodYear.setVisible(true);
			this.prmtPriodYear.setRequired(true);
			this.contPeriodMonth.setVisible(true);
			this.prmtPriodMonth.setRequired(true);
		} else if (DataFilterTypeEnum.BizDate.equals(dataFilterTypeEnum)) {
			this.contBizDateField.setVisible(true);
			this.prmtBizDateField.setRequired(true);
			this.contPeriodIdField.setVisible(false);
			this.contPeriodYear.setVisible(false);
			this.contPeriodMonth.setVisible(false);
		} else if (DataFilterTypeEnum.PeriodID.equals(dataFilterTypeEnum)) {
			this.contBizDateField.setVisible(false);
			this.contPeriodIdField.setVisible(true);
			this.prmtPeriodIDField.setRequired(true);
			this.contPeriodYear.setVisible(false);
			this.contPeriodMonth.setVisible(false);
		}
	}

	/**
	 * Selector over the current data source for the period id box.
	 */
	protected void initFilterF7(SelectorEvent e)
	{
		KDPromptBox f7Box = (KDPromptBox)e.getSource();

		SelectQueryFieldSelector selector = new SelectQueryFieldSelector((DataSourceInfo)this.prmtDataSource.getData());

		f7Box.setSelector(selector);
	}

	public void onLoad()
			throws Exception
	{
		// These context values are read before super.onLoad, so later loading code finds
		// dataSourceInfo, accountConfigInfo and dataFetchInfo already set.
		this.dsType = ((DSTypeEnum)getUIContext().get("dsType"));
		this.accountId = ((String)getUIContext().get("accountId"));
		this.dataFetchId = ((String)getUIContext().get("dataFetchId"));
		this.isCanModify = Boolean.valueOf(getUIContext().get("isCanModify") == null ? true : ((Boolean)getUIContext().get("isCanModify")).booleanValue());

		this.fullOrgUnitInfo = FullOrgUnitFactory.getRemoteInstance().getFullOrgUnitInfo(new ObjectUuidPK((String)getUIContext().get("orgUnitId")));

		// dsId must be in the context; if it is missing, toString throws NullPointerException
		// here.
		String dsId = getUIContext().get("dsId").toString();
		this.dataSourceInfo = DataSourceFactory.getRemoteInstance().getDataSourceInfo(new ObjectUuidPK(dsId));

		this.prmtGetDataForm.setEditable(false);
		this.prmtGetDataForm.setRefresh(false);
		this.btnCustomFillter.setVisible(false);

		this.prmtGetDataForm.setDisplayFormat("$expressionAlias$");
		this.prmtGroupOrgField.setVisible(false);
		this.groupOrgFieldContainer.setVisible(false);
		// Tab layout by source type. Each removeTabAt shifts the later tabs left, so removing
		// index 1 twice drops the tabs that started at positions 1 and 2. Removing index 0 two or
		// three times drops the first two or three tabs. DataAnalysis keeps every tab.
		if (DSTypeEnum.Account.equals(this.dsType)) {
			this.accountConfigInfo = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(this.accountId));

			this.prmtGetDataForm.setEnabled(false);
			this.contGetDataForm.setVisible(false);
			this.prmtGroupOrgField.setVisible(true);
			this.groupOrgFieldContainer.setVisible(true);
			this.kDTabbedPane1.removeTabAt(1);
			this.kDTabbedPane1.removeTabAt(1);
		} else if (DSTypeEnum.DataAnalysis.equals(this.dsType))
		{
		}
		else if (DSTypeEnum.DataFetch.equals(this.dsType)) {
			this.dataFetchInfo = DataFetchFactory.getRemoteInstance().getDataFetchInfo(new ObjectUuidPK(this.dataFetchId));

			this.prmtGetDataForm.setEnabled(false);
			this.contGetDataForm.setVisible(false);
			this.kDTabbedPane1.removeTabAt(0);
			this.kDTabbedPane1.removeTabAt(0);
			this.btnCustomFillter.setVisible(true);
		} else {
			this.prmtGetDataForm.setEnabled(true);
			this.contGetDataForm.setVisible(true);
			this.kDTabbedPane1.removeTabAt(0);
			this.kDTabbedPane1.removeTabAt(0);
			this.kDTabbedPane1.removeTabAt(0);
		}

		super.onLoad();

		this.btnCopy.setVisible(false);
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);

		this.chkMenuItemSubmitAndAddNew.setSelected(false);

		this.btnCancel.setVisible(true);
		this.btnCancelCancel.setVisible(true);

		// Group org is optional; storeFields clears it whenever its box is empty.
		this.prmtGroupOrgField.setRequired(false);

		this.prmtGroupOrgField.setEditable(false);
		initControl();

		if (!this.isCanModify.booleanValue()) {
			this.actionAddNew.setEnabled(false);
			this.actionEdit.setEnabled(false);
			this.actionRemove.setEnabled(false);
			this.actionCopy.setEnabled(false);
		}
	}

	private void initControl() {
		initOrgF7();
	}

	/**
	 * Sets up the org number column with a multi-select org prompt as editor, a number renderer
	 * and a read-only name editor. checkParsed runs first so the columns can be looked up by key.
	 */
	private void initOrgF7() {
		this.orgTable.checkParsed();

		KDBizPromptBox orgF7 = new KDBizPromptBox();

		orgF7.setEditable(true);
		orgF7.setQueryInfo("com.dornemex.eas.basedata.org.app.FullOrgUnitQuery");
		orgF7.setDisplayFormat("$number$");
		orgF7.setEditFormat("$number$");
		orgF7.setCommitFormat("$number$");

		KDTDefaultCellEditor orgF7Editor = new KDTDefaultCellEditor(orgF7);
		this.orgTable.getColumn("orgNumber").setEditor(orgF7Editor);

		ObjectValueRender orgRender = new ObjectValueRender();
		orgRender.setFormat(new BizDataFormat("$number$"));
		this.orgTable.getColumn("orgNumber").setRenderer(orgRender);

		KDTextField orgName = new KDTextField();
		orgName.setEditable(false);
		KDTDefaultCellEditor cellEditor = new KDTDefaultCellEditor(orgName);
		this.orgTable.getColumn("orgName").setEditor(cellEditor);
		orgF7.setEnabledMultiSelection(true);
		// Handles a multi-select pick in the edited row. Orgs already in the table are dropped;
		// the rest fill the edited row and new rows inserted below it. Example: row 0 holds A, and
		// the user edits row 1 and picks A, B and C. B goes into row 1, a row is inserted at index
		// 2, and C fills it. Each filled row gets a new OrgToAccountInfo as its row user object.
		orgF7.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e) {
				Object o = orgF7.getValue();

				// Only array values from the multi-select are handled; a single value or null
				// leaves the table unchanged.
				if ((!(o instanceof FullOrgUnitInfo[])) && (!(o instanceof Object[])))
					return;
				KDTSelectBlock ksb = TakeDataContditionUI.this.orgTable.getSelectManager().get();

				int beginRow = ksb.getBeginRow();
				FullOrgUnitInfo[] orgInfos = (FullOrgUnitInfo[])null;
				if ((o instanceof FullOrgUnitInfo[])) {
					orgInfos = (FullOrgUnitInfo[])o;
				} else {
					if (!(o instanceof Object[])) return;
					Object[] objects = (Object[])o;
					if (objects.length == 0) return;
					orgInfos = new FullOrgUnitInfo[objects.length];
					System.arraycopy(objects, 0, orgInfos, 0, objects.length);
				}
				Map orgMap = new HashMap();

				// The org the edited row held before this pick; it is restored if every picked org
				// is already in the table.
				Object prevOrg = TakeDataContditionUI.this.orgTable.getCell(beginRow, 0).getUserObject();
				FullOrgUnitInfo selectData = (prevOrg instanceof FullOrgUnitInfo) ? (FullOrgUnitInfo)prevOrg : null;

				// Collects the ids of orgs already placed in the table. Cells still holding an
				// array, as the edited cell may during the pick, are skipped so the cast to
				// FullOrgUnitInfo holds.
				for (int i = 0; i < TakeDataContditionUI.this.orgTable.getRowCount(); i++) {
					ICell cell = TakeDataContditionUI.this.orgTable.getCell(i, 0);
					Object data = cell.getValue();
					if ((data != null) && (!(data instanceof Object[]))) {
						orgMap.put(((FullOrgUnitInfo)data).getId().toString(), data);
					}
				}
				// Detached while rows are rewritten so value changes made here cannot re-enter
				// this handler; it is added back at the end.
				orgF7.removeChangeListener(this);

				// keep only the selected orgs that are not yet in the table
				int length = orgInfos.length;
				// Only orgs already in the table are filtered out; repeats within the pick itself
				// are not checked against each other.
				List orgs = new ArrayList();
				for (int i = 0; i < length; i++) {
					Object value = orgMap.get(orgInfos[i].getId().toString());
					if (value == null) {
						orgs.add(orgInfos[i]);
					}
				}
				IRow curRow2 = null;
				if ((orgs != null) && (orgs.size() > 0)) {
					for (int i = 0; i < orgs.size(); i++) {
						if (orgs.get(i) != null) {
							// The i-th new org goes into row beginRow + i. Its value, the cell
							// user object and a fresh OrgToAccountInfo as row user object are set
							// together; storeAccountConfig saves that row object.
							curRow2 = TakeDataContditionUI.this.orgTable.getRow(beginRow + i);
							int curCol = 0;
							curRow2.getCell(curCol).setValue(null);
							curRow2.getCell(curCol).setValue(orgs.get(i));
							curRow2.getCell(curCol).setUserObject(orgs.get(i));

							IObjectValue editData = TakeDataContditionUI.this.createNewOrgData((FullOrgUnitInfo)orgs.get(i));
							curRow2.setUserObject(editData);
							TakeDataContditionUI.this.orgTable_Changed(beginRow + i, 0);
							// Before the next org is written, a row is inserted just below, so
							// rows under the edited one are pushed down instead of overwritten.
							// The last org needs no extra row.
							if (i < orgs.size() - 1)
								TakeDataContditionUI.this.insertLine((FullOrgUnitInfo)orgs.get(i), beginRow + i + 1);
						}
					}
				}
				else {
					// Every selection was a duplicate. The row gets its previous org back, and its
					// user object is cleared only when it had no org, so submit does not save it.
					try {
						curRow2 = TakeDataContditionUI.this.orgTable.getRow(beginRow);
						curRow2.getCell(0).setValue(null);
						curRow2.getCell(0).setValue(selectData);
						curRow2.getCell(0).setUserObject(selectData);

						if (selectData == null)
							curRow2.setUserObject(null);
						TakeDataContditionUI.this.orgTable_Changed(beginRow, 0);
					} catch (Exception ex) {
						TakeDataContditionUI.this.handleException(ex);
					}
				}
				orgF7.addChangeListener(this);
			}
		});
	}

	/**
	 * Keeps orgName in step with orgNumber. A FullOrgUnitInfo fills in the name; any other value,
	 * null included, clears both cells. Other columns are ignored, and the multi-select handler
	 * passes column 0, so column 0 must be the orgNumber column for that path to refresh names.
	 */
	protected void orgTable_Changed(int rowIndex, int colIndex)
	{
		String fieldName = this.orgTable.getColumnKey(colIndex);
		if ("orgNumber".equalsIgnoreCase(fieldName)) {
			Object value = this.orgTable.getCell(rowIndex, fieldName).getValue();
			if ((value != null) && ((value instanceof FullOrgUnitInfo))) {
				this.orgTable.getCell(rowIndex, "orgName").setValue(((FullOrgUnitInfo)value).getName());
			} else {
				this.orgTable.getCell(rowIndex, "orgNumber").setValue(null);
				this.orgTable.getCell(rowIndex, "orgName").setValue(null);
			}
		}
	}

	/**
	 * Adds a row at the given index during a multi-select fill; the caller overwrites its cells on
	 * the next loop turn.
	 */
	protected void insertLine(FullOrgUnitInfo unitInfo, int row)
	{
		IRow irow = null;

		irow = this.orgTable.addRow(row);
		this.orgTable.getCell(row, "orgNumber").setValue(unitInfo.getName());
		irow.getCell(0).setValue(unitInfo.getName());
		irow.getCell(0).setUserObject(unitInfo);
	}

	/**
	 * New link between editData and one org, with a fresh id. Once placed as a row user object,
	 * storeAccountConfig saves it on the next submit.
	 */
	protected IObjectValue createNewOrgData(FullOrgUnitInfo unitInfo)
	{
		OrgToAccountInfo orgToAccountInfo = new OrgToAccountInfo();
		orgToAccountInfo.setId(BOSUuid.create(orgToAccountInfo.getBOSType()));
		orgToAccountInfo.setCondition(this.editData);
		orgToAccountInfo.setOrgUnit(unitInfo);
		return orgToAccountInfo;
	}

	/**
	 * Rewrites all org links of this condition by saving every row that has a user object and then
	 * deleting the condition's other links. An empty table leaves no links. Save errors propagate
	 * and stop the submit before anything is deleted.
	 */
	private void storeAccountConfig() throws EASBizException, BOSException {
		if ((this.editData == null) || (this.editData.getId() == null))
			return;
		// The condition test alone would match every stored link of this condition; the id test
		// added below narrows the delete to links no row still holds.
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("condition.id", this.editData.getId().toString(), CompareType.EQUALS));

		IRow row = null;
		CoreBaseCollection coll = new CoreBaseCollection();
		List ids = new ArrayList();
		int count = this.orgTable.getRowCount();
		for (int i = 0; i < count; i++) {
			row = this.orgTable.getRow(i);
			// Rows without a user object, such as rows added with the add-line button and never
			// given an org, are not saved, and their ids do not enter the kept list.
			if (row.getUserObject() != null) {
				coll.add((CoreBaseInfo)row.getUserObject());
				ids.add(((CoreBaseInfo)row.getUserObject()).getId().toString());
			}
		}
		// Example: rows holding links a and b save both, and the delete then removes only this
		// condition's links whose ids are neither a nor b.
		if (coll.size() > 0) {
			OrgToAccountFactory.getRemoteInstance().saveBatchData(coll);
			filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.NOTINCLUDE));
		}
		OrgToAccountFactory.getRemoteInstance().delete(filter);
	}

	/**
	 * Same save-then-delete rewrite for account field mappings. Rows whose expression was
	 * cleared have no user object and drop out. Save errors are shown and abort the submit.
	 */
	private void storeFieldConfig()
			throws EASBizException, BOSException
	{
		if ((this.editData == null) || (this.editData.getId() == null)) {
			return;
		}

		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("condition.id", this.editData.getId().toString(), CompareType.EQUALS));

		IRow row = null;
		CoreBaseCollection coll = new CoreBaseCollection();
		List ids = new ArrayList();
		int count = this.fieldTable.getRowCount();
		FieldsMappingInfo fieldsMappingInfo = null;
		for (int i = 0; i < count; i++) {
			row = this.fieldTable.getRow(i);
			if (row.getUserObject() != null) {
				fieldsMappingInfo = (FieldsMappingInfo)row.getUserObject();
				coll.add(fieldsMappingInfo);
				ids.add(fieldsMappingInfo.getId().toString());
			}
		}
		if (coll.size() > 0)
			try {
				FieldsMappingFactory.getRemoteInstance().saveBatchData(coll);
				filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.NOTINCLUDE));
			} catch (Exception e) {
				handUIExceptionAndAbort(e);
			}
		FieldsMappingFactory.getRemoteInstance().delete(filter);
	}

	/**
	 * Same save-then-delete rewrite for data-fetch field mappings, with the same error handling
	 * as storeFieldConfig.
	 */
	private void storeDataFieldConfig()
			throws EASBizException, BOSException
	{
		if ((this.editData == null) || (this.editData.getId() == null)) {
			return;
		}

		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("condition.id", this.editData.getId().toString(), CompareType.EQUALS));

		IRow row = null;
		CoreBaseCollection coll = new CoreBaseCollection();
		List ids = new ArrayList();
		int count = this.dataFieldTable.getRowCount();
		DataFetchFieldsMappingInfo fieldsMappingInfo = null;
		for (int i = 0; i < count; i++) {
			row = this.dataFieldTable.getRow(i);
			if (row.getUserObject() != null) {
				fieldsMappingInfo = (DataFetchFieldsMappingInfo)row.getUserObject();
				coll.add(fieldsMappingInfo);
				ids.add(fieldsMappingInfo.getId().toString());
			}
		}
		if (coll.size() > 0)
			try
			{
				DataFetchFieldsMappingFactory.getRemoteInstance().saveBatchData(coll);
				filter.getFilterItems().add(new FilterItemInfo("id", ids, CompareType.NOTINCLUDE));
			} catch (Exception e) {
				handUIExceptionAndAbort(e);
			}
		DataFetchFieldsMappingFactory.getRemoteInstance().delete(filter);
	}

	/**
	 * Rebuilds the data-fetch mapping table from the fetch's entries in seq order, skipping
	 * entries marked as scheduled. It returns at once when no fetch was loaded, which is the case
	 * for every source type except DataFetch. loadFields calls it on each reload, so existing rows
	 * are removed first to avoid duplicates.
	 */
	private void initDataFieldTable()
	{
		if (this.dataFetchInfo == null) {
			return;
		}

		this.dataFieldTable.removeRows();

		this.dataFieldTable.checkParsed();
		// Field names are locked; only the value expression column takes edits.
		this.dataFieldTable.getColumn("configField").getStyleAttributes().setLocked(true);
		this.dataFieldTable.getColumn("valueExpression").getStyleAttributes().setLocked(false);
		DataFetchEntryInfo configEntry = null;
		DataFetchEntryCollection coll = this.dataFetchInfo.getEntry();
		coll.sort("seq");
		for (int i = 0; i < coll.size(); i++) {
			configEntry = coll.get(i);
			if (!configEntry.isIsScheduled())
				addRow(configEntry);
		}
	}

	/**
	 * Account version of initDataFieldTable, with no scheduled filter; it returns when no account
	 * config was loaded.
	 */
	private void initFieldTable()
	{
		if (this.accountConfigInfo == null) {
			return;
		}

		this.fieldTable.removeRows();

		this.fieldTable.checkParsed();
		this.fieldTable.getColumn("configField").getStyleAttributes().setLocked(true);
		this.fieldTable.getColumn("valueExpression").getStyleAttributes().setLocked(false);
		AccountConfigEntryInfo configEntry = null;
		AccountConfigEntryCollection coll = this.accountConfigInfo.getEntry();
		coll.sort("seq");
		for (int i = 0; i < coll.size(); i++) {
			configEntry = coll.get(i);
			addRow(configEntry);
		}
	}

	/**
	 * Adds one row per fetch entry; the entry named ID gets no row. Outside ADDNEW, the stored
	 * mapping for this entry and this condition is queried, and the first match is used. The cell
	 * shows the alias, or the raw expression when the alias is empty. On a query error the error
	 * is reported, and the row still appears with no mapping.
	 */
	private void addRow(DataFetchEntryInfo entry) {
		if (entry == null) {
			return;
		}
		if (entry.getName().equals("ID")) {
			return;
		}
		IRow row = this.dataFieldTable.addRow();

		row.getCell("id").setValue(entry.getId());
		row.getCell("configField").setValue(entry.getAlias());
		row.getCell("configField").setUserObject(entry);

		DataFetchFieldsMappingInfo mappingInfo = null;
		if (!getOprtState().equals("ADDNEW")) {
			try {
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("dataFetchEntry.id", entry.getId().toString(), CompareType.EQUALS));

				filter.getFilterItems().add(new FilterItemInfo("condition.id", this.editData.getId().toString(), CompareType.EQUALS));

				view.setFilter(filter);
				DataFetchFieldsMappingCollection coll = DataFetchFieldsMappingFactory.getRemoteInstance().getDataFetchFieldsMappingCollection(view);

				if ((coll != null) && (coll.size() > 0))
					mappingInfo = coll.get(0);
			}
			catch (BOSException e) {
				handleException(e);
			}
		}
		if (mappingInfo != null) {
			if (StringUtil.isEmpty(mappingInfo.getExpressionAlias()))
				row.getCell("valueExpression").setValue(mappingInfo.getValueExpression());
			else
				row.getCell("valueExpression").setValue(mappingInfo.getExpressionAlias());
		}
		else {
			row.getCell("valueExpression").setValue(null);
		}
		// Each row gets its own editor, so the rule segment remembered on that prompt belongs to
		// this row only.
		row.getCell("valueExpression").setEditor(new KDTDefaultCellEditor(getDataFetchValueExpressionF7(this.dataFieldTable)));

		// A null row object means the row has no mapping. storeDataFieldConfig skips such a row,
		// and any mapping stored for it earlier falls outside the kept ids and is deleted.
		row.setUserObject(mappingInfo);
	}

	/**
	 * Value expression prompt for the data-fetch table. willShow builds the selector for the row
	 * being edited, and preChange turns the picked rule segment into that row's mapping.
	 */
	private KDBizPromptBox getDataFetchValueExpressionF7(KDTable table)
	{
		KDBizPromptBox valueF7 = new KDBizPromptBox();
		valueF7.setEditable(false);
		valueF7.setRefresh(false);
		valueF7.addSelectorListener(new SelectorListener()
		{
			public void willShow(SelectorEvent e) {
				KDPromptBox f7Box = (KDPromptBox)e.getSource();

				int rowIndex = table.getEditManager().getEditRowIndex();
				IRow row = table.getRow(rowIndex);

				DataFetchEntryInfo entry = (DataFetchEntryInfo)row.getCell("configField").getUserObject();

				// The prompt's own rule segment takes priority. When it has none yet, one is
				// seeded from the row's stored mapping, so the dialog starts from the saved
				// expression and alias.
				RuleSegementInfo ruleSegInfo = (RuleSegementInfo)f7Box.getUserObject();
				if (ruleSegInfo == null) {
					ruleSegInfo = new RuleSegementInfo();
					Object obj = row.getUserObject();
					if (obj != null) {
						DataFetchFieldsMappingInfo mappingInfo = (DataFetchFieldsMappingInfo)obj;

						ruleSegInfo.setExpression(mappingInfo.getValueExpression());
						ruleSegInfo.setExpressionAlias(mappingInfo.getExpressionAlias());
					}
				}

				DataQueryFieldSelector selector = new DataQueryFieldSelector((DataSourceInfo)TakeDataContditionUI.this.prmtDataSource.getData(), entry, ruleSegInfo);

				f7Box.setSelector(selector);
			}
		});
		valueF7.addPreChangeListener(new PreChangeListener()
		{
			public void preChange(PreChangeEvent e) {
				KDPromptBox f7Box = (KDPromptBox)e.getSource();

				int rowIndex = table.getEditManager().getEditRowIndex();
				IRow row = table.getRow(rowIndex);

				// A pick copies the expression and alias into the row mapping, creating the
				// mapping with a fresh id on first use, and the cell shows the alias. Clearing
				// removes the row mapping, so the next submit deletes the stored one.
				if (e.getData() != null) {
					RuleSegementInfo ruleSegInfo = (RuleSegementInfo)e.getData();

					DataFetchFieldsMappingInfo mappingInfo = (DataFetchFieldsMappingInfo)row.getUserObject();
					if (mappingInfo == null) {
						DataFetchEntryInfo entry = (DataFetchEntryInfo)row.getCell("configField").getUserObject();

						mappingInfo = TakeDataContditionUI.this.createDataFetchFieldsMappingData(entry);
					}
					mappingInfo.setValueExpression(ruleSegInfo.getExpression());
					mappingInfo.setExpressionAlias(ruleSegInfo.getExpressionAlias());
					row.setUserObject(mappingInfo);

					e.setData(ruleSegInfo.getExpressionAlias());
					f7Box.setUserObject(ruleSegInfo);
				} else {
					row.setUserObject(null);
					e.setData(null);
					f7Box.setUserObject(null);
				}
				e.setResult(1);
			}
		});
		return valueF7;
	}

	/**
	 * New mapping with a fresh id that links the entry to editData.
	 */
	private DataFetchFieldsMappingInfo createDataFetchFieldsMappingData(DataFetchEntryInfo entry)
	{
		DataFetchFieldsMappingInfo mappingInfo = new DataFetchFieldsMappingInfo();

		mappingInfo.setId(BOSUuid.create(mappingInfo.getBOSType()));
		mappingInfo.setDataFetchEntry(entry);
		mappingInfo.setCondition(this.editData);
		return mappingInfo;
	}

	/**
	 * Outside ADDNEW, refills the org table with this condition's stored links, ordered by org
	 * number ascending. A query failure is shown and aborts. In ADDNEW the table keeps its current
	 * rows.
	 */
	private void initOrgTable() {
		if (!getOprtState().equals("ADDNEW")) {
			this.orgTable.removeRows();

			this.orgTable.checkParsed();
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("condition.id", this.editData.getId().toString(), CompareType.EQUALS));

			view.setFilter(filter);
			view.setSelector(getOrgSelectors());
			SorterItemCollection sorterColl = new SorterItemCollection();
			SorterItemInfo sorterItem = new SorterItemInfo("orgUnit.number");
			sorterItem.setSortType(SortType.ASCEND);
			sorterColl.add(sorterItem);
			view.setSorter(sorterColl);

			OrgToAccountCollection coll = null;

			try
			{
				coll = OrgToAccountFactory.getRemoteInstance().getOrgToAccountCollection(view);
			}
			catch (BOSException e) {
				handUIExceptionAndAbort(e);
			}

			if ((coll != null) && (coll.size() > 0)) {
				int size = coll.size();
				for (int i = 0; i < size; i++)
					addRow(coll.get(i));
			}
		}
	}

	/**
	 * Loads the link fields plus the full condition and org unit, so addRow can read the org name
	 * without another query.
	 */
	public SelectorItemCollection getOrgSelectors()
	{
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("condition.*"));
		sic.add(new SelectorItemInfo("orgUnit.*"));
		return sic;
	}

	/**
	 * Row for a stored link. The loaded link stays as the row user object, so a later submit saves
	 * it again under the same id and keeps it out of the delete.
	 */
	protected void addRow(OrgToAccountInfo accountInfo)
	{
		if (accountInfo == null) {
			return;
		}

		IRow row = this.orgTable.addRow();

		row.getCell("id").setValue(accountInfo.getId());
		row.getCell("orgNumber").setValue(accountInfo.getOrgUnit());
		row.getCell("orgNumber").setUserObject(accountInfo.getOrgUnit());
		row.getCell("orgName").setValue(accountInfo.getOrgUnit().getName());

		row.setUserObject(accountInfo);
	}

	/**
	 * Adds an empty row, which holds no link until an org is picked.
	 */
	public void actionAddLine_actionPerformed(ActionEvent e)
			throws Exception
	{
		if (getOprtState().equals("VIEW")) {
			return;
		}
		this.orgTable.addRow();
	}

	/**
	 * The removed row's link is deleted from the store on the next submit, because its id is no
	 * longer in the kept list.
	 */
	public void actionDeleteLine_actionPerformed(ActionEvent e)
			throws Exception
	{
		if (getOprtState().equals("VIEW")) {
			return;
		}
		checkSelected();
		IRow row = KDTableUtil.getSelectedRow(this.orgTable);

		if (confirmRemove())
			this.orgTable.removeRow(row.getRowIndex());
	}

	/**
	 * Clears all rows after confirmation; the next submit then deletes every stored link of this
	 * condition.
	 */
	public void actionClearLine_actionPerformed(ActionEvent e)
			throws Exception
	{
		if (getOprtState().equals("VIEW")) {
			return;
		}
		if (confirmRemove())
			this.orgTable.removeRows();
	}

	/**
	 * Aborts the calling action when the org table is empty or has no selection.
	 */
	public void checkSelected()
	{
		if ((this.orgTable.getRowCount() == 0) || (this.orgTable.getSelectManager().size() == 0)) {
			MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));

			SysUtil.abort();
		}
	}

	protected boolean confirmRemove()
	{
		if (MsgBox.isYes(MsgBox.showConfirm2(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete")))) {
			return true;
		}
		return false;
	}

	/**
	 * Account version of the data-fetch addRow. It queries by accountConfigEntry.id and condition
	 * id, and follows the same rules for what the cell shows and what the row holds.
	 */
	private void addRow(AccountConfigEntryInfo configEntry)
	{
		if (configEntry == null) {
			return;
		}
		if (configEntry.getName().equals("ID")) {
			return;
		}
		IRow row = this.fieldTable.addRow();

		row.getCell("id").setValue(configEntry.getId());
		row.getCell("configField").setValue(configEntry.getAlias());
		row.getCell("configField").setUserObject(configEntry);

		FieldsMappingInfo mappingInfo = null;
		if (!getOprtState().equals("ADDNEW")) {
			try {
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				filter.getFilterItems().add(new FilterItemInfo("accountConfigEntry.id", configEntry.getId().toString(), CompareType.EQUALS));

				filter.getFilterItems().add(new FilterItemInfo("condition.id", this.editData.getId().toString(), CompareType.EQUALS));

				view.setFilter(filter);
				FieldsMappingCollection coll = FieldsMappingFactory.getRemoteInstance().getFieldsMappingCollection(view);

				if ((coll != null) && (coll.size() > 0))
					mappingInfo = coll.get(0);
			}
			catch (BOSException e) {
				handleException(e);
			}
		}
		if (mappingInfo != null) {
			if (StringUtil.isEmpty(mappingInfo.getExpressionAlias()))
				row.getCell("valueExpression").setValue(mappingInfo.getValueExpression());
			else
				row.getCell("valueExpression").setValue(mappingInfo.getExpressionAlias());
		}
		else {
			row.getCell("valueExpression").setValue(null);
		}
		row.getCell("valueExpression").setEditor(new KDTDefaultCellEditor(getValueExpressionF7(this.fieldTable)));

		row.setUserObject(mappingInfo);
	}

	/**
	 * Same willShow and preChange logic as getDataFetchValueExpressionF7, applied to account
	 * entries and FieldsMappingInfo rows.
	 */
	private KDBizPromptBox getValueExpressionF7(KDTable table)
	{
		KDBizPromptBox valueF7 = new KDBizPromptBox();
		valueF7.setEditable(false);
		valueF7.setRefresh(false);
		valueF7.addSelectorListener(new SelectorListener()
		{
			public void willShow(SelectorEvent e) {
				KDPromptBox f7Box = (KDPromptBox)e.getSource();

				int rowIndex = table.getEditManager().getEditRowIndex();
				IRow row = table.getRow(rowIndex);

				AccountConfigEntryInfo configEntry = (AccountConfigEntryInfo)row.getCell("configField").getUserObject();

				RuleSegementInfo ruleSegInfo = (RuleSegementInfo)f7Box.getUserObject();
				if (ruleSegInfo == null) {
					ruleSegInfo = new RuleSegementInfo();
					Object obj = row.getUserObject();
					if (obj != null) {
						FieldsMappingInfo mappingInfo = (FieldsMappingInfo)obj;

						ruleSegInfo.setExpression(mappingInfo.getValueExpression());
						ruleSegInfo.setExpressionAlias(mappingInfo.getExpressionAlias());
					}
				}

				DataQueryFieldSelector selector = new DataQueryFieldSelector((DataSourceInfo)TakeDataContditionUI.this.prmtDataSource.getData(), configEntry, ruleSegInfo);

				f7Box.setSelector(selector);
			}
		});
		valueF7.addPreChangeListener(new PreChangeListener()
		{
			public void preChange(PreChangeEvent e) {
				KDPromptBox f7Box = (KDPromptBox)e.getSource();

				int rowIndex = table.getEditManager().getEditRowIndex();
				IRow row = table.getRow(rowIndex);

				if (e.getData() != null) {
					RuleSegementInfo ruleSegInfo = (RuleSegementInfo)e.getData();

					FieldsMappingInfo mappingInfo = (FieldsMappingInfo)row.getUserObject();
					if (mappingInfo == null) {
						AccountConfigEntryInfo configEntry = (AccountConfigEntryInfo)row.getCell("configField").getUserObject();

						mappingInfo = TakeDataContditionUI.this.createFieldsMappingData(configEntry);
					}
					mappingInfo.setValueExpression(ruleSegInfo.getExpression());
					mappingInfo.setExpressionAlias(ruleSegInfo.getExpressionAlias());
					row.setUserObject(mappingInfo);

					e.setData(ruleSegInfo.getExpressionAlias());
					f7Box.setUserObject(ruleSegInfo);
				} else {
					row.setUserObject(null);
					e.setData(null);
					f7Box.setUserObject(null);
				}
				e.setResult(1);
			}
		});
		return valueF7;
	}

	/**
	 * New account mapping with a fresh id that links the entry to editData.
	 */
	private FieldsMappingInfo createFieldsMappingData(AccountConfigEntryInfo configEntry)
	{
		FieldsMappingInfo mappingInfo = new FieldsMappingInfo();

		mappingInfo.setId(BOSUuid.create(mappingInfo.getBOSType()));
		mappingInfo.setAccountConfigEntry(configEntry);
		mappingInfo.setCondition(this.editData);
		return mappingInfo;
	}

	/**
	 * Rebuilds the whole form from editData. Listeners are detached first, so filling the combo
	 * and prompts cannot fire the date-type listener, which would null the period and date fields.
	 * The filter panel, the three tables and the buttons are set up after the listeners are back.
	 */
	public void loadFields()
	{
		removeListener();
		super.loadFields();
		showUILayout();
		doActionView();
		initFilterPanel();
		addListener();
		initFieldTable();
		initDataFieldTable();
		initOrgTable();
		initBtnStatus();
	}

	/**
	 * Locks typing in the prompt boxes, so values come only from their selectors. INACTIVE and
	 * SAVED count as light for EditUIHelper. A saved condition that is not new also gets both
	 * cancel actions enabled.
	 */
	private void initBtnStatus()
	{
		this.prmtOrgFiled.setEditable(false);
		this.prmtGroupOrgField.setEditable(false);
		this.prmtGetDataForm.setEditable(false);
		this.prmtPriodYear.setEditable(false);
		this.prmtPriodMonth.setEditable(false);
		this.prmtPeriodIDField.setEditable(false);
		this.prmtBizDateField.setEditable(false);

		TakeDataStatusEnum status = this.editData.getStatus();
		boolean isLight = false;
		if ((TakeDataStatusEnum.INACTIVE.equals(status)) || (TakeDataStatusEnum.SAVED.equals(status)))
			isLight = true;
		this.uiHelper.initBtnStatus(this.btnMap, isLight);

		if ((TakeDataStatusEnum.SAVED.equals(status)) && (!getOprtState().equals("ADDNEW"))) {
			this.actionCancelCancel.setEnabled(true);
			this.actionCancel.setEnabled(true);
		}
		if (!this.isCanModify.booleanValue()) {
			this.actionAddNew.setEnabled(false);
			this.actionEdit.setEnabled(false);
			this.actionRemove.setEnabled(false);
			this.actionCopy.setEnabled(false);
		}
	}

	/**
	 * Copies editData into the form. dataFormExp is rebuilt from the stored expression and alias,
	 * so an untouched data-form box is written back unchanged by storeFields. Each stored SQL
	 * field name is turned back into a PropertyMeta of the current data source.
	 */
	private void showUILayout() {
		this.dataFormExp = new RuleSegementInfo();

		this.dataFormExp.setExpression(this.editData.getGetDataForm());
		this.dataFormExp.setExpressionAlias(this.editData.getGetDataFormAlias());

		this.prmtGetDataForm.setValue(this.editData.getGetDataFormAlias());
		this.prmtGetDataForm.setUserData(this.dataFormExp);
		this.btnSave.setVisible(false);

		this.prmtDataSource.setEnabled(false);
		this.prmtDataSource.setValue(this.dataSourceInfo);
		this.comboStatus.setEnabled(false);

		if (editData != null) {
			setComponentEnable(this.editData.getDateFilterType(), false);
		} else {
			setComponentEnable(DataFilterTypeEnum.YearAndMonth, false);
		}
		this.prmtOrgFiled.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getOrgField()));

		this.prmtGroupOrgField.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getGroupOrgField()));

		this.prmtPriodYear.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getPeriodYear()));

		this.prmtPriodMonth.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getPeriodMonth()));

		this.prmtBizDateField.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getBizDateField()));

		this.prmtPeriodIDField.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getPeriodIdField()));
	}

	/**
	 * In VIEW only, re-reads the condition from the server and fills the data form from that
	 * record. The org fields and the date field that matches the filter type are filled from
	 * editData. The combo is set while listeners are still detached, so no values are cleared.
	 * Errors are shown.
	 */
	private void doActionView()
	{
		if (getOprtState().equals("VIEW"))
			try {
				TakeDataContditionInfo info = TakeDataContditionFactory.getRemoteInstance().getTakeDataContditionInfo(new ObjectUuidPK(this.editData
						.getId()));

				String dataForm = info.getGetDataFormAlias();
				this.prmtGetDataForm.setValue(dataForm);
				this.dataFormExp = new RuleSegementInfo();
				this.dataFormExp.setExpression(info.getGetDataForm());
				this.dataFormExp.setExpressionAlias(info.getGetDataFormAlias());
				this.prmtGetDataForm.setUserObject(this.dataFormExp);

				this.prmtOrgFiled.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getOrgField()));

				this.prmtGroupOrgField.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getGroupOrgField()));

				DataFilterTypeEnum typeEnum = this.editData.getDateFilterType();

				if (DataFilterTypeEnum.BizDate.equals(typeEnum)) {
					this.prmtBizDateField.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getBizDateField()));
				} else if (DataFilterTypeEnum.PeriodID.equals(typeEnum)) {
					this.prmtPeriodIDField.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getPeriodIdField()));
				} else if (DataFilterTypeEnum.YearAndMonth.equals(typeEnum)) {
					this.prmtPriodYear.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getPeriodYear()));

					this.prmtPriodMonth.setData(PropertyMetaUtil.getPropertyMeta(this.dataSourceInfo, this.editData.getPeriodMonth()));
				}

				setComponentEnable(typeEnum, false);

				this.comboDateFilterType.setSelectedItem(typeEnum);
			} catch (Exception e) {
				handUIException(e);
			}
	}

	public void actionCopy_actionPerformed(ActionEvent e)
			throws Exception
	{
		super.actionCopy_actionPerformed(e);
	}

	/**
	 * Saves the condition alone; org links and field mappings are written only by actionSubmit.
	 * The data source is set first, and afterwards the form reopens in VIEW when ACTIVE and in
	 * EDIT otherwise.
	 */
	public void actionSave_actionPerformed(ActionEvent e)
			throws Exception
	{
		this.editData.setDataSource(this.dataSourceInfo);
		super.actionSave_actionPerformed(e);
		if (TakeDataStatusEnum.ACTIVE.equals(this.editData.getStatus()))
			setOprtState("VIEW");
		else {
			setOprtState("EDIT");
		}
		setDataObject(this.editData);
		loadFields();
	}

	/**
	 * Needs a stored condition: without an id it warns and aborts. If EditUIHelper's save-or-exit
	 * prompt returns false, the action stops there.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception
	{
		if (this.editData.getId() == null) {
			MsgBox.showWarning(this, TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "ActiveBeforeSave", TDUtils.getLocale()));

			SysUtil.abort();
		}

		if (!this.uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave, this.btnSave, isModifySave())) {
			return;
		}
		super.actionCancelCancel_actionPerformed(e);
		if (TakeDataStatusEnum.ACTIVE.equals(this.editData.getStatus()))
			setOprtState("VIEW");
		else {
			setOprtState("EDIT");
		}
		// After the framework action, the condition is read back by id, the form is reloaded and
		// the saved flags are reset, so the form counts as unmodified.
		setDataObject(getValue(new ObjectUuidPK(this.editData.getId().toString())));
		loadFields();
		initOldData(this.editData);
		setSave(true);
		setSaved(true);
	}

	public void actionCancel_actionPerformed(ActionEvent e)
			throws Exception
	{
		// After the framework cancel, the form goes to VIEW and the buttons follow the new status.
		super.actionCancel_actionPerformed(e);
		setOprtState("VIEW");
		initBtnStatus();
	}

	public void actionSubmit_actionPerformed(ActionEvent e)
			throws Exception
	{
		this.editData.setDataSource(this.dataSourceInfo);
		// Validation runs before the framework submit, so an invalid form aborts before anything
		// is stored.
		checkBeforeSubmit();
		super.actionSubmit_actionPerformed(e);
		// These writes run after checkBeforeSubmit and after the condition itself is submitted,
		// so a validation abort or failed submit leaves the stored links and mappings untouched.
		storeFieldConfig();
		storeDataFieldConfig();
		storeAccountConfig();
		if (TakeDataStatusEnum.ACTIVE.equals(this.editData.getStatus()))
			setOprtState("VIEW");
		else {
			setOprtState("EDIT");
		}
		setDataObject(this.editData);
		loadFields();
	}

	protected void doAfterSubmit(IObjectPK pk)
			throws Exception
	{
		super.doAfterSubmit(pk);
	}

	/**
	 * Registers the form listeners. Each is built once and reused, so the removeListener call at
	 * the start of loadFields detaches exactly these instances. A user change of the date type
	 * combo calls setComponentEnable with clear set.
	 */
	private void addListener() {
		if (this.itemListener == null) {
			this.itemListener = new ItemListener()
			{
				public void itemStateChanged(ItemEvent e) {
					TakeDataContditionUI.this.setComponentEnable((DataFilterTypeEnum)e.getItem(), true);
				}
			};
		}
		this.comboDateFilterType.addItemListener(this.itemListener);

		if (this.getDataSelectorListener == null) {
			this.getDataSelectorListener = new SelectorListener()
			{
				public void willShow(SelectorEvent e) {
					TakeDataContditionUI.this.initFilterF7(e);
				}
			};
		}
		this.prmtPeriodIDField.addSelectorListener(this.getDataSelectorListener);
		if (this.orgTestSelectorListener == null) {
			this.orgTestSelectorListener = new SelectorListener()
			{
				public void willShow(SelectorEvent e) {
					TakeDataContditionUI.this.initOrgTestF7(e);
				}
			};
		}
		this.prmtOrgFiled.addSelectorListener(this.orgTestSelectorListener);

		this.prmtGroupOrgField.addSelectorListener(this.orgTestSelectorListener);

		if (this.proidYearSelectorListener == null) {
			this.proidYearSelectorListener = new SelectorListener()
			{
				public void willShow(SelectorEvent e) {
					TakeDataContditionUI.this.initPeriodYearF7(e);
				}
			};
		}
		// Year and month share one listener, so both open the Integer selector.
		this.prmtPriodYear.addSelectorListener(this.proidYearSelectorListener);
		this.prmtPriodMonth.addSelectorListener(this.proidYearSelectorListener);

		if (this.bizDateSelectorListener == null) {
			this.bizDateSelectorListener = new SelectorListener()
			{
				public void willShow(SelectorEvent e) {
					TakeDataContditionUI.this.initBizDataF7(e);
				}
			};
		}
		this.prmtBizDateField.addSelectorListener(this.bizDateSelectorListener);
		if (this.getDataFormListener == null) {
			this.getDataFormListener = new SelectorListener()
			{
				public void willShow(SelectorEvent e) {
					TakeDataContditionUI.this.setGetDataFormListener(e);
				}
			};
		}
		this.prmtGetDataForm.addSelectorListener(this.getDataFormListener);
		if (this.getDataFormChangeListener == null) {
			this.getDataFormChangeListener = new PreChangeListener()
			{
				public void preChange(PreChangeEvent e) {
					TakeDataContditionUI.this.setExperment1(e);
				}
			};
		}
		this.prmtGetDataForm.addPreChangeListener(this.getDataFormChangeListener);
	}

	private void removeListener()
	{
		this.comboDateFilterType.removeItemListener(this.itemListener);
		this.prmtOrgFiled.removeSelectorListener(this.orgTestSelectorListener);
		this.prmtGroupOrgField.removeSelectorListener(this.orgTestSelectorListener);
		this.prmtPriodYear.removeSelectorListener(this.proidYearSelectorListener);
		this.prmtPriodMonth.removeSelectorListener(this.proidYearSelectorListener);
		this.prmtBizDateField.removeSelectorListener(this.bizDateSelectorListener);
		this.prmtPeriodIDField.removeSelectorListener(this.getDataSelectorListener);
		this.prmtGetDataForm.removeSelectorListener(this.getDataFormListener);
		this.prmtGetDataForm.removePreChangeListener(this.getDataFormChangeListener);
	}

	protected ICoreBase getBizInterface() throws Exception
	{
		return TakeDataContditionFactory.getRemoteInstance();
	}

	protected IObjectValue createNewData()
	{
		// New conditions start as SAVED with business-date filtering, a generated number and the
		// data source loaded in onLoad.
		TakeDataContditionInfo info = new TakeDataContditionInfo();

		info.setId(BOSUuid.create("D91004CE"));
		info.setDataSource(this.dataSourceInfo);
		info.setNumber(TDUtils.getNumberString());
		info.setStatus(TakeDataStatusEnum.SAVED);
		info.setDateFilterType(DataFilterTypeEnum.BizDate);
		return info;
	}

	/**
	 * Returns the cached name when present. Otherwise it loads the entity and returns "id" when
	 * the entity has a property with that name. It returns null when the entity, its properties or
	 * such a property is missing.
	 */
	public String getBillEntryPropertyName(String bosTypeID)
	{
		if (this.billEntryNameMap.containsKey(bosTypeID)) {
			return this.billEntryNameMap.get(bosTypeID);
		}

		EntityObjectInfo billEntity = null;

		billEntity = getEntityObjectInfo(bosTypeID);

		if (billEntity == null) {
			return null;
		}

		String entryPropertyName = null;

		PropertyCollection col = billEntity.getEntityProperties();

		if (CollectionUtil.isEmpty(col)) {
			return null;
		}

		PropertyInfo property = null;
		int size = col.size();
		for (int i = 0; i < size; i++) {
			property = col.get(i);

			if (property.getName().equals("id")) {
				return property.getName();
			}

		}

		return entryPropertyName;
	}

	public boolean isEntryProperty(EntityObjectInfo parent, PropertyInfo property)
	{
		if ((parent == null) || (property == null) || (!(property instanceof LinkPropertyInfo)))
		{
			return true;
		}

		RelationshipInfo relation = ((LinkPropertyInfo)property).getRelationship();

		if (((relation.getType() == RelationshipType.COMPOSITION) || (Boolean.TRUE.toString().equalsIgnoreCase(property.getExtendedProperty("isEntries"))))

				&& (relation.getClientObject().getFullName().equals(parent.getFullName())) && ((relation.getSupplierCardinality() == CardinalityType.ONE_TO_UNBOUNDED) || (relation.getSupplierCardinality() == CardinalityType.ZERO_TO_UNBOUNDED))) {
			return true;
		}

		return true;
	}

	/**
	 * Checks, in order, the number, name, data source, org field, data form (for DraftItem only)
	 * and the fields of the selected date type. The first failure shows a message, focuses the box
	 * and aborts. A non-empty number is trimmed and stored in editData.
	 */
	protected void checkBeforeSubmit() throws Exception
	{
		String message = null;
		if (StringUtil.isEmpty(this.txtNumber.getText())) {
			message = EASResource.getString("com.dornemex.eas.basedata.scm.common.SCMResource.NumberBlank");

			this.txtNumber.requestFocus();
			MsgBox.showInfo(this, message);
			SysUtil.abort();
		} else {
			this.editData.setNumber(this.txtNumber.getText().trim());
			this.txtNumber.requestFocus();
		}

		if (StringUtil.isEmpty(this.txtName.getText())) {
			message = EASResource.getString("com.dornemex.eas.basedata.scm.im.inv.BDScmImInvResource.NameNotNull");

			this.txtName.requestFocus();
			MsgBox.showInfo(this, message);
			SysUtil.abort();
		}

		if (this.prmtDataSource.getData() == null) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", "66_BalanceDataModelEditUI"));

			this.prmtDataSource.requestFocus();
			SysUtil.abort();
		}

		if (this.prmtOrgFiled.getData() == null) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "orgFieldNotNull"));

			this.prmtOrgFiled.requestFocus();
			SysUtil.abort();
		}

		if ((DSTypeEnum.DraftItem.equals(this.dsType)) && (this.prmtGetDataForm.getData() == null)) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "getDataNotNull"));

			this.prmtGetDataForm.requestFocus();
			SysUtil.abort();
		}

		if (DataFilterTypeEnum.BizDate.equals(this.comboDateFilterType.getSelectedItem())) {
			if (this.prmtBizDateField.getData() == null) {
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "bizDateFieldNotNull"));

				this.prmtBizDateField.requestFocus();
				SysUtil.abort();
			}
		} else if (DataFilterTypeEnum.PeriodID.equals(this.comboDateFilterType.getSelectedItem())) {
			if (this.prmtPeriodIDField.getData() == null) {
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "periodIdFieldNotNull"));

				this.prmtPeriodIDField.requestFocus();
				SysUtil.abort();
			}
		} else if (DataFilterTypeEnum.YearAndMonth.equals(this.comboDateFilterType.getSelectedItem())) {
			// YearAndMonth needs both the year and the month field.
			if (this.prmtPriodYear.getData() == null) {
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "periodYearNotNull"));

				this.prmtPriodYear.requestFocus();
				SysUtil.abort();
			}
			if (this.prmtPriodMonth.getData() == null) {
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "periodMonthNotNull"));

				this.prmtPriodMonth.requestFocus();
				SysUtil.abort();
			}
		}
	}

	/**
	 * Writes prompt values into editData as full SQL field names in the origin locale. Group org
	 * and data form are cleared when empty, while the other fields keep their earlier value when
	 * their box is empty. A filter that fails verify aborts; otherwise the filter, its mask and
	 * the query filter are stored as strings.
	 */
	public void storeFields()
	{
		super.storeFields();

		if (this.prmtOrgFiled.getData() != null) {
			this.editData.setOrgField(((PropertyMeta)this.prmtOrgFiled.getData()).getFullSQLFieldName(SysContext.getSysContext().getOriginLocale()));
		}

		if (this.prmtGroupOrgField.getData() != null) {
			this.editData.setGroupOrgField(((PropertyMeta)this.prmtGroupOrgField.getData()).getFullSQLFieldName(SysContext.getSysContext()
					.getOriginLocale()));
		}
		else
		{
			this.editData.setGroupOrgField(null);
		}

		// A data form is kept only when both the box value and dataFormExp are present.
		if ((this.prmtGetDataForm.getData() != null) && (this.dataFormExp != null)) {
			this.editData.setGetDataForm(this.dataFormExp.getExpression());
			this.editData.setGetDataFormAlias(this.dataFormExp.getExpressionAlias());
		}
		else
		{
			this.editData.setGetDataForm(null);
			this.editData.setGetDataFormAlias(null);
		}

		if (this.prmtPriodYear.getData() != null) {
			this.editData.setPeriodYear(((PropertyMeta)this.prmtPriodYear.getData()).getFullSQLFieldName(SysContext.getSysContext().getOriginLocale()));
		}

		if (this.comboDateFilterType.getSelectedItem() != null) {
			this.editData.setDateFilterType((DataFilterTypeEnum)this.comboDateFilterType.getSelectedItem());
		}

		if (this.prmtPriodMonth.getData() != null) {
			this.editData.setPeriodMonth(((PropertyMeta)this.prmtPriodMonth.getData()).getFullSQLFieldName(SysContext.getSysContext().getOriginLocale()));
		}

		if (this.prmtBizDateField.getData() != null) {
			this.editData.setBizDateField(((PropertyMeta)this.prmtBizDateField.getData()).getFullSQLFieldName(SysContext.getSysContext().getOriginLocale()));
		}

		if (this.prmtPeriodIDField.getData() != null) {
			this.editData.setPeriodIdField(((PropertyMeta)this.prmtPeriodIDField.getData()).getFullSQLFieldName(SysContext.getSysContext().getOriginLocale()));
		}

		if (!this.commonFilterPanel.verify()) {
			SysUtil.abort();
		}
		this.editData.setDataFilter(this.commonFilterPanel.getFilterInfo().toString());
		this.editData.setDataFilterMask(this.commonFilterPanel.getFilterInfo().getMaskString());
		this.editData.setQueryDataFilter(this.commonFilterPanel.getQueryFilterInfo().toString());
	}

	public EntityObjectInfo getEntityObjectInfo(String bosTypeID)
	{
		// Uses the remote metadata loader, since no context is passed.
		return getEntityObjectInfo(null, bosTypeID);
	}

	/**
	 * Entity cache for getEntityObjectInfo. Only found entities are stored, so a missing type is
	 * looked up again on each call.
	 */
	public Map<String, EntityObjectInfo> entiytyMap = new HashMap();

	/**
	 * Returns null for an empty id and the cached entity when there is one. Otherwise it loads
	 * through the local loader when ctx is given and the remote loader when it is null.
	 */
	public EntityObjectInfo getEntityObjectInfo(Context ctx, String bosTypeID) {
		if (StringUtil.isEmpty(bosTypeID))
			return null;
		if (this.entiytyMap.containsKey(bosTypeID))
			return this.entiytyMap.get(bosTypeID);
		BOSObjectType bosType = BOSObjectType.create(bosTypeID);
		IMetaDataLoader iMeta = null;

		if (ctx == null)
			iMeta = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		else {
			iMeta = MetaDataLoaderFactory.getLocalMetaDataLoader(ctx);
		}

		EntityObjectInfo entity = iMeta.getEntity(bosType);
		if (entity != null) {
			this.entiytyMap.put(bosTypeID, entity);
		}
		return entity;
	}

	public SelectorItemCollection getSelectors()
	{
		SelectorItemCollection sic = super.getSelectors();
		// Adds all of this entity's own fields to the parent selectors.
		sic.add(new SelectorItemInfo("*"));

		return sic;
	}

	/**
	 * Opens the custom filter dialog; it does nothing in ADDNEW. The dialog gets the condition id,
	 * the fetch id and the current custom filter. On confirm, the result goes into editData only,
	 * so it is stored by the next save or submit.
	 */
	public void actionCustomFilter_actionPerformed(ActionEvent e)
			throws Exception
	{
		if (getOprtState().equals("ADDNEW")) {
			return;
		}

		UIContext uiContext = new UIContext(this);

		uiContext.put("conditionId", this.editData.getId().toString());
		uiContext.put("dataFetchId", this.dataFetchId);
		uiContext.put("customFilter", this.editData.getCustomFilter());

		String uiClass = "com.dornemex.eas.tm.td.cloud.datamodel.client.ConditionCustomFilterUI";

		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);

		uiWindow.show();
		ConditionCustomFilterUI filterUI = (ConditionCustomFilterUI)uiWindow.getUIObject();

		// The dialog result is read once show returns, and applied only when the dialog reports a
		// confirm.
		if (filterUI.isConfirm)
			this.editData.setCustomFilter(filterUI.getCustomFilter());
	}
}
