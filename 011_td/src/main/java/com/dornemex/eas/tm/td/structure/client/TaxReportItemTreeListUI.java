/*
 * Lists tax report items as a tree drawn inside a table, beside a left tree that holds only
 * non-leaf items. Four header controls (tax type, record type, report sheet, item dimension) feed
 * two filters: getTreeFilter for every table query and getLeftTreeFilter for the tree. Changing
 * any of these controls rebuilds the tree and reselects its first row. A tax type or record type
 * change also clears the report sheet and narrows its selector. After each data fill, the rows'
 * number cells become NumberExpandInfo values, which AccountTreeRender draws with expand icons;
 * clicks on an icon hide or show descendants, and children are fetched by parent id when needed.
 * The common query result is kept in commonQuery, ANDed into the main filter and copied back into
 * the header controls; add, edit, remove and both cancel actions check permissions or item state
 * first.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.render.IBasicRender;
import com.dornemex.bos.ctrl.kdf.util.render.SimpleTextRender;
import com.dornemex.bos.ctrl.kdf.util.style.Style;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.IQuerySolutionFacade;
import com.dornemex.eas.base.commonquery.QuerySolutionFacadeFactory;
import com.dornemex.eas.base.commonquery.ShareTypeEnum;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.core.Constants;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.client.tree.TreeBuilderFactory;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.query.QuickFilteringSupportManager;
import com.dornemex.eas.framework.util.FilterUtility;
import com.dornemex.eas.tm.td.FilterCommonStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.utils.StructureCommonProcessor;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.jdbc.rowset.IRowSet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

/**
 * Adds the tree-in-table behaviour to the base list. IPermSupport4ListUI is served by the
 * permission methods at the end, which report the CU property and the list's business interface.
 */
public class TaxReportItemTreeListUI extends AbstractTaxReportItemTreeListUI
		implements IPermSupport4ListUI {

	private static final Logger logger = CoreUIObject.getLogger(TaxReportItemTreeListUI.class);

	/**
	 * Column keys of the status and scheduled-flag cells read by checkStateEnableEdit; a state of
	 * "2" or a true flag there blocks editing.
	 */
	public static final String TBL_STATE = "state";
	public static final String TBL_ISSCHEDULED = "isScheduled";

	// 树选择监听器
	private TreeSelectionListener treeSelectionListener;

	/** 冻结列的颜色 */
	private final Color freezeColor = new Color(232, 232, 227);

	/**
	 * Renderer set on the number column in afterLoad; tblMain_tableClicked also asks it whether a
	 * click hit an expand icon, so it must exist before the table can be clicked.
	 */
	AccountTreeRender treeRender;
	/**
	 * When true, the afterDataFill listener skips converting the filled rows' number cells into
	 * NumberExpandInfo.
	 */
	boolean flag = false;
	/**
	 * Null until the common query dialog has run; buildTreeFilter ANDs its filter into each later
	 * main filter and loadData copies its items back into the header controls.
	 */
	private EntityViewInfo commonQuery = null; // 普通查询时使用的查询类信息对象

	/** 税种改变监听 */
	private DataChangeListener taxTypeChangeListener = null;
	/** 填报类型改变监听 */
	private ItemListener recordTypeChangeListener = null;
	/** 税目税率表改变监听 */
	private DataChangeListener reportSheetChangeListener = null;
	/** 项目维度改变监听 */
	private ItemListener itemDimChangeListener = null;

	/**
	 * Created in onLoad only after afterLoad returns; the edit, remove and cancel checks all go
	 * through it.
	 */
	private ListUIHelper uiHelper = null;

	/**
	 * Id of the current control unit, read once in onLoad and passed to every uiHelper permission
	 * check.
	 */
	private String currentCUID;

	/**
	 * output class constructor
	 */
	public TaxReportItemTreeListUI() throws Exception {
		super();
	}

	public void onLoad() throws Exception {

		// The query action stays hidden while the base class loads and is made visible again at
		// the start of afterLoad; the table definition is parsed before the base onLoad runs.
		this.actionQuery.setVisible(false);
		this.tblMain.checkParsed();
		super.onLoad();
		this.afterLoad();
		
		this.uiHelper = new ListUIHelper(this);
		this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();

	}

	protected void initListener() {
		super.initListener();
		tblMain.addKDTDataFillListener(new KDTDataFillListener() {
			public void afterDataFill(KDTDataRequestEvent e) {
				// lastRow is inclusive, so end + 1 is passed as the exclusive bound: a fill of
				// rows 0 to 9 calls setTreeDisplayStyle(0, 10).
				int start = e.getFirstRow();
				int end = e.getLastRow();
				if (!flag) {
					setTreeDisplayStyle(start, end + 1);
				}
			}

		});

		// 当税种改变时
		taxTypeChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				// Events whose old and new tax type are equal are ignored, so setting the same
				// value again does not rebuild the tree; handler exceptions go to handleException
				// instead of escaping the Swing event.
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
					return;
				}
				try {
					taxType_dataChanged(e);
				} catch (Exception e1) {
					handleException(e1);
				}
			}
		};
		this.prmtTaxType.addDataChangeListener(taxTypeChangeListener);
		// 当填报类型改变时
		recordTypeChangeListener = new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				// There is no old/new comparison here, so every item event the combo fires runs
				// the handler.
				try {
					recordType_dataChanged(e);
				} catch (Exception e1) {
					handleException(e1);
				}
				
			}
		};
		this.comboRecordType.addItemListener(recordTypeChangeListener);
		// 当税目税率表改变时
		reportSheetChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
					return;
				}
				try {
					reportSheet_dataChanged(e);
				} catch (Exception e1) {
					handleException(e1);
				}
			}
		};
		this.prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
		// 项目维度改变时
		itemDimChangeListener = new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				try {
					itemDim_dataChanged(e);
				} catch (Exception e1) {
					handleException(e1);
				}
				
			}
		};
		this.comboItemDimension.addItemListener(itemDimChangeListener);
	}

	protected void taxType_dataChanged(DataChangeEvent e) throws Exception {
		// The sheet listener is detached while the sheet is cleared so that clearing does not
		// start reportSheet_dataChanged and a second tree rebuild; it is attached again at the
		// end.
		this.prmtReportSheet.removeDataChangeListener(reportSheetChangeListener);
		this.prmtReportSheet.setValue(null);
		
		// 更新税目税率表F7过滤条件
		setReportSheetF7Filter();
		
		// Rebuilds the left tree from the new header values, runs the tree selection handler with
		// no event, then selects the first tree row.
		initTree();
		treeMain_valueChanged(null);
		treeMain.setSelectionRow(0);

		this.prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
	}
	
	protected void recordType_dataChanged(ItemEvent e) throws Exception {
		// Same steps as taxType_dataChanged: a new record type can make the chosen sheet invalid,
		// so it is cleared with its listener detached and the sheet selector filter is rebuilt.
		this.prmtReportSheet.removeDataChangeListener(reportSheetChangeListener);
		this.prmtReportSheet.setValue(null);
		
		// 更新税目税率表F7过滤条件
		setReportSheetF7Filter();
		
		initTree();
		treeMain_valueChanged(null);
		treeMain.setSelectionRow(0);

		this.prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
	}
	
	protected void reportSheet_dataChanged(DataChangeEvent e) throws Exception {
		
		// A sheet or dimension change only narrows the item filter, so the sheet selector is left
		// alone and only the tree is rebuilt and reset to its first row.
		initTree();
		treeMain_valueChanged(null);
		treeMain.setSelectionRow(0);
	}
	
	protected void itemDim_dataChanged(ItemEvent e) throws Exception {
		
		initTree();
		treeMain_valueChanged(null);
		treeMain.setSelectionRow(0);
	}
	
	/**
	 * 税种或填报类型发生改变时，设置税目税率表过滤条件
	 */
	protected void setReportSheetF7Filter() {
		
		// Builds the sheet selector's candidate filter. Tax type id and record type are added only
		// when a real value is chosen, so the FilterCommonStatusEnum.NULL placeholder adds no
		// record-type item; the state item is added in every case.
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		Object value = this.prmtTaxType.getValue();
		if (value != null && value instanceof TaxItemTypeInfo) {
			TaxItemTypeInfo taxType = (TaxItemTypeInfo) value;
			filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxType.getId().toString(), CompareType.EQUALS));
		}
		value = this.comboRecordType.getSelectedItem();
		if (value != null && value instanceof RecordTypeEnum) {
			RecordTypeEnum recordType = (RecordTypeEnum) value;
			filter.getFilterItems().add(new FilterItemInfo("recordType", recordType.getValue(), CompareType.EQUALS));
		}
		filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));// 已启用
		
		view.setFilter(filter);
		this.prmtReportSheet.setEntityViewInfo(view);
	}
	
	private void setTreeDisplayStyle(int start, int end) {
		// Replaces each String number cell in [start, end) with a NumberExpandInfo built from the
		// row's id, level, isLeaf and number, and marks it expanded because the loaded rows are
		// all visible. Rows flagged by isCFreeze first get the grey freeze background.
		int count = end;

		for (int i = start; i < count; i++) {
			IRow row = this.tblMain.getRow(i);
			if (row != null) {
				if (row.getCell("isCFreeze") != null) {
					boolean isCFreeze = ((Boolean) row.getCell("isCFreeze")
							.getValue()).booleanValue();
					if (isCFreeze) {
						row.getStyleAttributes().setBackground(freezeColor);
					}
				}

				String id = (String) row.getCell("id").getValue();
				// Level defaults to 1 when the cell is empty or not an Integer; isLeaf likewise
				// defaults to false below.
				int level = 1;
				if (row.getCell("level").getValue() != null
						&& row.getCell("level").getValue() instanceof Integer) {
					level = ((Integer) row.getCell("level").getValue())
							.intValue();
				}
				Object numberValue = row.getCell("number").getValue();
				// This also keeps a cell from being converted twice, since a cell that already
				// holds a NumberExpandInfo is not a String.
				if (!(numberValue instanceof String)) {
					return;// number列的值不是字符串时结束处理
				}
				String acctNumber = (String) numberValue;

				boolean isAcctLeaf = false;
				if (row.getCell("isLeaf").getValue() != null
						&& row.getCell("isLeaf").getValue() instanceof Boolean) {
					isAcctLeaf = ((Boolean) row.getCell("isLeaf").getValue())
							.booleanValue();
				}

				NumberExpandInfo acctNumberExpandInfo = new NumberExpandInfo();
				acctNumberExpandInfo.setAcctId(id);
				acctNumberExpandInfo.setLevel(level);
				acctNumberExpandInfo.setLeaf(isAcctLeaf);
				acctNumberExpandInfo.setNumber(acctNumber);
				acctNumberExpandInfo.setExpandStatus(true);

				row.getCell("number").setValue(acctNumberExpandInfo);
			}
		}
	}

	protected String getKeyFieldName() {
		return "id";
	}

	/**
	 * 初始化工作按钮
	 */
	protected void initWorkButton() {
		super.initWorkButton();
		// 显示作废和反作废
		this.btnCancel.setEnabled(true);
		this.btnCancelCancel.setEnabled(true);
		this.btnCancel.setVisible(true);
		this.btnCancelCancel.setVisible(true);		
	}

	protected void afterLoad() throws BOSException, EASBizException {

		// Undoes the hiding done in onLoad.
		actionQuery.setVisible(true);
		
		// Combos and the tax type filter must be set up before setDefaultValue puts values into
		// them, and the defaults must be in place before buildTreeFilter and execQuery read the
		// header.
		initControl();
		// 设置默认值
        setDefaultValue();

		treeRender = new AccountTreeRender();
		// The renderer draws NumberExpandInfo cells as indented text with an icon and draws any
		// other value as plain text.
		this.tblMain.getColumn("number").setRenderer(treeRender);// 对树形目录排序处理

		IQuerySolutionFacade iQuery = null;
		iQuery = QuerySolutionFacadeFactory.getRemoteInstance();
		String queryName = getQueryInfo(mainQueryPK).getFullName();

		// Loads the saved default filter for this UI and query. A missing one is replaced by an
		// empty view, so tempQuery is built from getEntityViewInfo in every case.
		EntityViewInfo ev = (EntityViewInfo) iQuery.getDefaultFilterInfo(
				this.getClass().getName(), queryName);

		EntityViewInfo tempQuery = null;
		if (ev == null) {
			ev = new EntityViewInfo();
		}
		if (ev != null) {
			tempQuery = getEntityViewInfo(ev);
		}

		// buildTreeFilter replaces mainQuery's filter using the selected node and the header
		// controls; tempQuery takes over only when that new filter has items.
		buildTreeFilter();

		if (tempQuery != null && FilterUtility.hasFilterItem(mainQuery.getFilter())) {
			mainQuery = tempQuery;
		}
		
		// 排序
		if (getCurrentOrder() != null) {
			mainQuery.getSorter().add(getCurrentOrder());
		} else {
			mainQuery.getSorter().add(new SorterItemInfo(this.getLongNumberFieldName()));// 排序
		}
		
		// 初始化查询
		this.execQuery();
		// Include-all-children is switched on only after the first query, so later buildTreeFilter
		// calls no longer add the level restriction.
		setIncludeAllChildren(true);
        // 冻结列
        this.tblMain.getViewManager().setFreezeView(0, 3);
	}

	private void initControl() {
		// Each combo starts with the FilterCommonStatusEnum.NULL placeholder. The filter builders
		// ignore it because it fails their instanceof test, so choosing it removes that condition.
		this.comboItemDimension.removeAllItems();
		this.comboItemDimension.addItem(FilterCommonStatusEnum.NULL);
		this.comboItemDimension.addItems(ReportItemDimensionEnum.getEnumList().toArray());
		this.comboRecordType.removeAllItems();
		this.comboRecordType.addItem(FilterCommonStatusEnum.NULL);
		this.comboRecordType.addItems(RecordTypeEnum.getEnumList().toArray());
		
    	StructureUtils.setTaxTypeFilter(this.prmtTaxType);
	}
	
	private void setDefaultValue() throws EASBizException, BOSException {
		// Preselects a fixed tax type, loaded remotely by its primary key, and the TaxDeclare
		// record type; a failed lookup propagates and stops afterLoad.
		TaxItemTypeInfo taxTypeInfo = TaxItemTypeFactory.getRemoteInstance()
				.getTaxItemTypeInfo(new ObjectUuidPK("Xip0em3cA6rgU0ETqMAGKduK96Y="));
		this.prmtTaxType.setValue(taxTypeInfo);
		this.comboRecordType.setSelectedItem(RecordTypeEnum.TaxDeclare);
	}
	
	protected IQueryExecutor getQueryExecutor(IMetaDataPK queryPK,
			EntityViewInfo viewInfo) {
		// Every query made through here, including the child fetch in expandAcct, gets the current
		// header conditions ANDed onto a clone of the given view; a view with no filter simply
		// takes the header filter.
		EntityViewInfo view = (EntityViewInfo) viewInfo.clone();
		FilterInfo filter = getTreeFilter();
		try {
			if (view.getFilter() == null) {
				view.setFilter(filter);
			} else {
				view.getFilter().mergeFilter(filter, "and");
			}
		} catch (BOSException e) {
			e.printStackTrace();
		}
		return super.getQueryExecutor(queryPK, view);
	}

	/**
	 * output actionQuery_actionPerformed method
	 */
	public void actionQuery_actionPerformed(ActionEvent evt) throws Exception {
		// After the base action has updated mainQuery, a clone is kept as commonQuery so later
		// tree-driven filters can AND it in, and loadData mirrors its items into the header.
		super.actionQuery_actionPerformed(evt);
		commonQuery = (EntityViewInfo) mainQuery.clone();
		loadData();
	}

	/**
	 * 根据选中的树节点、树过滤条件、默认过滤条件和普通查询条件构造主查询过滤
	 */
	protected void buildTreeFilter() {
		// Without a selected node or a mainQuery there is nothing to build, and mainQuery keeps
		// its current filter.
		KDTreeNode treeNode = getSelectedTreeNode();
		if (treeNode == null) {
			return;
		}
		if (mainQuery == null) {
			return;
		}
		if (mainQuery.getFilter() == null) {
			mainQuery.setFilter(new FilterInfo());
		}
		FilterItemCollection col = new FilterItemCollection();
		// For a selected item with long number "01!02", #0 matches "01!02" itself and #1 matches
		// LIKE "01!02!%", its descendants. When not all children are included, #2 limits rows to
		// the node's level minus one.
		if (treeNode.getUserObject() instanceof com.dornemex.eas.framework.TreeBaseInfo) {
			col.add(new FilterItemInfo(this
					.getLongNumberFieldName(),
					((com.dornemex.eas.framework.TreeBaseInfo) treeNode
							.getUserObject()).getLongNumber()));
			col.add(new FilterItemInfo(this
					.getLongNumberFieldName(),
					((com.dornemex.eas.framework.TreeBaseInfo) treeNode.getUserObject())
							.getLongNumber()
							+ "!%", CompareType.LIKE));
			if (!isIncludeAllChildren()) {
				col
						.add(new FilterItemInfo(
								"level",
								new Integer(
										((com.dornemex.eas.framework.TreeBaseInfo) treeNode
												.getUserObject()).getLevel() - 1)));
				mainQuery.getFilter().setMaskString("#0 or (#1 and #2)");
			} else {
				mainQuery.getFilter().setMaskString("#0 or #1");
			}
		} else {
			// The root node holds no TreeBaseInfo, so its only possible item is a level-1
			// restriction, giving mask "#0". With all children included the collection stays empty
			// and only the header, default and common filters apply.
			if (!isIncludeAllChildren()) {
				col.add(new FilterItemInfo("level", new Integer(1)));
			}
		}

		FilterInfo filterInfo = new FilterInfo();// 建新的过滤条件
		Iterator iter = col.iterator();
		while (iter.hasNext()) {
			filterInfo.getFilterItems().add((FilterItemInfo) iter.next());
		}
		int count = col.size();
		if (count > 0) {
			// This joins the collected items with OR, for example two items give "#0 OR #1", while
			// three give "#0 OR (#1 AND #2)" so the level limits the descendant match. The result
			// is then ANDed with the header and default filters below.
			StringBuffer master = new StringBuffer();
			for (int i = 0; i < count; i++) {
				if (i > 0) {
					master.append(" OR ");
				}
				master.append("#");
				master.append(i);
			}
			filterInfo.setMaskString(count == 3 ? "#0 OR (#1 AND #2)" : master.toString());
		}
		// The header filter is ANDed first, then this UI's default filter; a merge failure shows
		// or handles the error and aborts the action.
		FilterInfo treeFilter = getTreeFilter();
		try {
			if (treeFilter != null) {
				filterInfo.mergeFilter(treeFilter, "AND");
			}
		} catch (BOSException ex) {
			MsgBox.showError(this, ex.getMessage());
			super.abort();
		}
		try {
			if (this.getDefaultFilterForQuery() != null
					&& this.getDefaultFilterForQuery().getFilterItems().size() > 0) {
				filterInfo.mergeFilter(this.getDefaultFilterForQuery(), "AND");// 过滤自己的数据
			}
		} catch (BOSException ex) {
			super.handleException(ex);
			super.abort();
		}
		// The rebuilt filter replaces mainQuery's previous filter before the common query filter
		// is ANDed onto it.
		mainQuery.setFilter(filterInfo);

		// 标准查询
		if (this.commonQuery != null) {
			try {
				mainQuery.getFilter().mergeFilter(commonQuery.getFilter(),
						"AND");
			} catch (BOSException e) {
				super.handleException(e);
				super.abort();
			}
		}

		if (getCurrentOrder() != null) {
			mainQuery.getSorter().add(getCurrentOrder());
		}
	}

	/**
	 * 获得树形过滤条件，主要是将查询窗口和新增的插件过滤放在一块过滤
	 */
	protected FilterInfo getTreeFilter() {
		// Each header control adds one EQUALS item only when it holds a real value: tax type id,
		// the sheet's record type, sheet id and item dimension. With nothing chosen the filter is
		// empty and merging it restricts nothing.
		FilterInfo filter = new FilterInfo();
		if (this.prmtTaxType.getData() != null && this.prmtTaxType.getData() instanceof TaxItemTypeInfo) {
			TaxItemTypeInfo taxTypeInfo = (TaxItemTypeInfo) this.prmtTaxType.getData();
			filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxTypeInfo.getId().toString(), CompareType.EQUALS));
		}
		if (this.comboRecordType.getSelectedItem() != null && this.comboRecordType.getSelectedItem() instanceof RecordTypeEnum) {
			RecordTypeEnum recordType = (RecordTypeEnum) this.comboRecordType.getSelectedItem();
			filter.getFilterItems().add(new FilterItemInfo("reportSheet.recordType", recordType.getValue(), CompareType.EQUALS));
		}
		if (this.prmtReportSheet.getData() != null && this.prmtReportSheet.getData() instanceof TaxReportSheetInfo) {
			TaxReportSheetInfo reportSheetInfo = (TaxReportSheetInfo) this.prmtReportSheet.getData();
			filter.getFilterItems().add(new FilterItemInfo("reportSheet.id", reportSheetInfo.getId().toString(), CompareType.EQUALS));
		}
		if (this.comboItemDimension.getSelectedItem() != null && this.comboItemDimension.getSelectedItem() instanceof ReportItemDimensionEnum) {
			ReportItemDimensionEnum recordType = (ReportItemDimensionEnum) this.comboItemDimension.getSelectedItem();
			filter.getFilterItems().add(new FilterItemInfo("itemDimension", recordType.getValue(), CompareType.EQUALS));
		}
		
		return filter;
	}

	/**
	 * 对普通查询窗口赋值
	 */
	protected void loadData() {
		// All four header controls are cleared first, so any control whose property is absent from
		// the common query ends up empty.
		this.prmtTaxType.setData(null);
		this.comboRecordType.setSelectedItem(null);
		this.prmtReportSheet.setData(null);
		this.comboItemDimension.setSelectedItem(null);
		
		FilterInfo filterInfo = commonQuery.getFilter();
		// An empty or missing common filter leaves the controls cleared.
		if (filterInfo == null || filterInfo.getFilterItems().size() == 0)
			return;
		FilterItemCollection currentFilterItemCollection = this.commonQuery
				.getFilter().getFilterItems();
		for (int i = 0; i < currentFilterItemCollection.size(); i++) {
			FilterItemInfo filterItemInfo = currentFilterItemCollection.get(i);
			// Items are matched by property name, ignoring case. The checks are separate ifs, but
			// the names differ, so each item fills at most one control.
			if (filterItemInfo.getPropertyName()
					.equalsIgnoreCase("taxType.id")) {
				// The id string is turned back into a tax type by a remote lookup; on failure the
				// error is reported and the control stays empty.
				String id = ((String) filterItemInfo.getCompareValue());
				try {
					TaxItemTypeInfo data = TaxItemTypeFactory.getRemoteInstance()
							.getTaxItemTypeInfo(new ObjectUuidPK(BOSUuid.read(id)));
					this.prmtTaxType.setData(data);
				} catch (Exception e) {
					handUIException(e);
				}
			} if (filterItemInfo.getPropertyName()
					.equalsIgnoreCase("reportSheet.recordType")) {
				// The compare value must be an Integer here. A value of -1 selects the NULL
				// placeholder, and any other number is looked up as a RecordTypeEnum.
				int type = ((Integer) filterItemInfo.getCompareValue());
				if ("-1".equals(filterItemInfo.getCompareValue().toString())) {// 校验逻辑---
					this.comboRecordType.setSelectedItem(FilterCommonStatusEnum.NULL);
				} else {
					this.comboRecordType.setSelectedItem(RecordTypeEnum.getEnum(type));
					
				}
			} if (filterItemInfo.getPropertyName()
					.equalsIgnoreCase("reportSheet.id")) {
				String id = ((String) filterItemInfo.getCompareValue());
				try {
					TaxReportSheetInfo data = TaxReportSheetFactory.getRemoteInstance()
							.getTaxReportSheetInfo(new ObjectUuidPK(BOSUuid.read(id)));
					this.prmtReportSheet.setData(data);
				} catch (Exception e) {
					handUIException(e);
				}
			} if (filterItemInfo.getPropertyName()
					.equalsIgnoreCase("itemDimension")) {
				// Same convention for item dimension: -1 selects the placeholder, and other values
				// select the matching ReportItemDimensionEnum.
				int type = ((Integer) filterItemInfo.getCompareValue());
				if ("-1".equals(filterItemInfo.getCompareValue().toString())) {// 校验逻辑---
					this.comboItemDimension.setSelectedItem(FilterCommonStatusEnum.NULL);
				} else {
					this.comboItemDimension.setSelectedItem(ReportItemDimensionEnum.getEnum(type));
				}
			}
		}
	}

	// @执行刷新
	protected void initTree() throws Exception {
		// The first registered tree selection listener is taken out for the rebuild and kept in
		// treeSelectionListener, which setTreeSelectionListenersEnable later removes and re-adds;
		// this keeps building and selecting nodes from refreshing the list.
		TreeSelectionListener[] listeners = treeMain
				.getTreeSelectionListeners();
		treeSelectionListener = listeners[0];
		treeMain.removeTreeSelectionListener(treeSelectionListener);
		// The builder uses getDefaultFilterForTree, so only non-leaf items that match the header
		// controls become nodes, loaded with the fields from getSelectorForTree.
		treeBuilder = TreeBuilderFactory.createTreeBuilder(this
				.getLNTreeNodeCtrl(), 3,
				this.getTreeExpandLevel(), this.getDefaultFilterForTree(), this
						.getSelectorForTree());

		// A non-null root name installs a root node built from getRootObject, and the builder
		// fills in the children under it.
		if (this.getRootName() != null) {
			KDTreeNode rootNode = new KDTreeNode(getRootObject());
			// 设置rootNode，refreshBySelectTree会根据rootNode构造属于它的根节点
			((DefaultTreeModel) treeMain.getModel()).setRoot(rootNode);
		} else {
			// 当没root时 要设置一个空值
			((DefaultTreeModel) treeMain.getModel()).setRoot(null);
		}
		treeBuilder.buildTree(this.treeMain);

		treeMain.addTreeSelectionListener(this.treeSelectionListener);
		this.treeMain.setShowPopMenuDefaultItem(true);

		// SelectNode runs after the listener is back and switches it off and on itself while
		// restoring the selection.
		initPopmenu();
		SelectNode();
	}

	public void tblMain_tableClicked(KDTMouseEvent e)
			throws Exception {
		// Single clicks on column index 1 are handled here and never reach the base handler; the
		// row toggles only when the click falls inside the icon span the renderer recorded. All
		// other clicks go to super.
		if (e.getClickCount() == 1) {
			int columnIndex = e.getColIndex();
			// 只首先处理number列的展开/合并操作
			if (columnIndex == 1) {
				int rowIndex = e.getRowIndex();
				IRow row = this.tblMain.getRow(rowIndex);
				if (row == null || row.getCell("number") == null) {
					return;
				}
				// The cell must already hold a NumberExpandInfo, set either by the data fill
				// listener or by expandAcct for fetched children.
				NumberExpandInfo numberExpandInfo = (NumberExpandInfo) row
						.getCell("number").getValue();
				if (this.treeRender.inRect(numberExpandInfo, e.getX(), e.getY())) {
					setTreeDisplayStyle(row);
				}
				return;
			}
		}
		super.tblMain_tableClicked(e);
	}

	protected String getLongNumberFieldName() {
		return "longNumber";
	}

	/**
	 * Fields loaded for each tree node; level and the long number are read by buildTreeFilter and
	 * SelectNode.
	 */
	protected SelectorItemCollection getSelectorForTree() {
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add("name");
		sc.add("level");
		sc.add("longnumber");
		sc.add("isLeaf");
		return sc;
	}

	// -----------------------------------------------------------------------
	// --功能:在列表界面展示树形目录
	// --#################################---

	private void setTreeDisplayStyle(IRow row) {
		// Leaf rows have nothing to show or hide, so clicks on them do nothing.
		boolean isAcctLeaf = ((Boolean) row.getCell("isLeaf").getValue())
				.booleanValue();
		if (isAcctLeaf) {
			return;
		}
		expandAcct(row);
	}

	/*
	 * 展开选中的科目
	 */
	private void expandAcct(IRow row) {
		// Toggles one row. An expanded row collapses by hiding the rows that follow it. A
		// collapsed row expands by showing its direct children and, through expandChildAcct, any
		// of their subtrees that were left expanded.
		NumberExpandInfo acctNumberExpandInfo = (NumberExpandInfo) row.getCell(
				"number").getValue();
		boolean isExpandStatus = acctNumberExpandInfo.isExpandStatus();
		String acctId = (String) row.getCell("id").getValue();

		int level = 0;
		if (row.getCell("level") != null) {
			level = ((Integer) row.getCell("level").getValue()).intValue();
		}

		if (isExpandStatus) {// 如果已经处于展开状态则收缩
			acctNumberExpandInfo.setExpandStatus(false);

			// Collapse walk: starting at the next row, each row is hidden and marked collapsed
			// until a row whose level is not deeper than the clicked one. For a level-2 row at
			// index 5 followed by levels 3, 4 and 2, rows 6 and 7 are hidden and the walk stops at
			// row 8.
			int i = row.getRowIndex() + 1;

			// Repainting is paused during the walk and done once at the end.
			tblMain.setRefresh(false);
			int count = tblMain.getRowCount();
			for (; i < count; i++) {
				IRow child = tblMain.getRow(i);
				if (child.getCell("level") != null) {
					int level2 = ((Integer) child.getCell("level").getValue())
							.intValue();
					if (level2 <= level) {
						break;
					}
				}

				NumberExpandInfo childInfo = (NumberExpandInfo) child.getCell(
						"number").getValue();
				childInfo.setExpandStatus(false);

				child.getStyleAttributes().setHided(true);
			}
			tblMain.setRefresh(true);
			tblMain.reLayoutAndPaint();
			return;
		}

		acctNumberExpandInfo.setExpandStatus(true);
		boolean hasChildrenDataGotten = false;

		// Children are fetched only when the clicked row is the last row of the table; when any
		// row follows it, the rows after it are taken as already loaded.
		int i = row.getRowIndex() + 1;

		if (i < tblMain.getRowCount()) {
			IRow next = tblMain.getRow(i);
			NumberExpandInfo nextNumberExpandInfo = (NumberExpandInfo) next.getCell("number").getValue();
			hasChildrenDataGotten = true;
		}

		if (hasChildrenDataGotten == false) {// 如果该科目的子科目还没有被取到
			setCursorOfWair();

			// Child query: items whose parent.id is the clicked id, with the header filter added
			// by getQueryExecutor.
			EntityViewInfo childQuery = new EntityViewInfo();
			FilterInfo childFilter = new FilterInfo();
			childQuery.setFilter(childFilter);
			childFilter.getFilterItems().add(
					new FilterItemInfo("parent.id", acctId));
			childFilter.setMaskString("#0");

			IRowSet rowset = null;
			try {
				rowset = this.getQueryExecutor(mainQueryPK, childQuery)
						.executeQuery();

				if (rowset != null && rowset.size() > 0) {
					// Fetched rows are inserted just below the clicked row in result order, and
					// columns without a field name are skipped. The number column gets a collapsed
					// NumberExpandInfo, so the renderer draws a plus icon for it.
					int start = row.getRowIndex() + 1;
					while (rowset.next()) {
						IRow child = tblMain.addRow(start);
						start++;
						int colcount = tblMain.getColumnCount();
						for (int col = 0; col < colcount; col++) {
							IColumn column = tblMain.getColumn(col);
							String field = column.getFieldName();
							if (field == null || field.length() < 1) {
								continue;
							}
							Object value = rowset.getObject(field);
							if (field.equals("number")) {
								NumberExpandInfo childNumberExpandInfo = new NumberExpandInfo();
								childNumberExpandInfo.setAcctId(rowset.getString("id"));
								childNumberExpandInfo.setLevel(rowset.getInt("level"));
								childNumberExpandInfo.setLeaf(rowset.getBoolean("isLeaf"));
								childNumberExpandInfo.setNumber(rowset.getString("number"));
								childNumberExpandInfo.setExpandStatus(false);
								value = childNumberExpandInfo;
							}
							child.getCell(col).setValue(value);
						}
					}
				}
			} catch (BOSException e) {
				handleException(e);
			} catch (SQLException e) {
				handleException(e);
			} finally {
				setCursorOfDefault();
			}
		}

		// Each later row whose parent.id is the clicked id is unhidden through expandChildAcct;
		// this scan runs to the end of the table instead of stopping at the subtree boundary.
		int count = tblMain.getRowCount();
		for (; i < count; i++) {
			IRow child = tblMain.getRow(i);

			NumberExpandInfo childNumberExpandInfo = (NumberExpandInfo) child
					.getCell("number").getValue();
			childNumberExpandInfo.getNumber();
			String parentId = (String) child.getCell("parent.id").getValue();
			if (parentId != null && parentId.equals(acctId)) {
				expandChildAcct(child);
			}
		}
	}

	/*
	 * 显示子科目
	 */
	private void expandChildAcct(IRow row) {
		// Unhides the row. If the row is itself expanded, the method recurses into its direct
		// children among the following rows, stopping at the first row whose number does not start
		// with this row's number. That stop relies on the long-number sort keeping each subtree
		// contiguous.
		NumberExpandInfo acctNumberExpandInfo = (NumberExpandInfo) row.getCell(
				"number").getValue();
		String acctNumber = acctNumberExpandInfo.getNumber();
		boolean isExpandStatus = acctNumberExpandInfo.isExpandStatus();
		String acctId = (String) row.getCell("id").getValue();

		row.getStyleAttributes().setHided(false);
		if (isExpandStatus) {// 如果已经是展开状态则继续显示其直接下级
			int i = row.getRowIndex() + 1;
			int count = tblMain.getRowCount();
			for (; i < count; i++) {
				IRow child = tblMain.getRow(i);
				NumberExpandInfo childNumberExpandInfo = (NumberExpandInfo) child
						.getCell("number").getValue();

				String childNumber = childNumberExpandInfo.getNumber();
				if (!childNumber.startsWith(acctNumber)) {
					return;
				}

				// 计算科目孩子id
				String parentId = (String) child.getCell("parent.id").getValue();
				// Only direct children recurse here; deeper rows are reached through their own
				// parent's call.
				if (parentId.equals(acctId)) {
					expandChildAcct(child);
				}
			}
		}
	}

	protected String getRootName() {
		// Localized root label from the structure resource for the current locale; a non-null
		// value makes initTree install a root node.
		String sRootName = null;
		sRootName = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "REPORTITEM", SysContext.getSysContext().getLocale());
		return sRootName;
	}

	/**
	 * 选择节点<br>
	 * 重写了SelectNode()方法，加了一个setTreeSelectionListenersEnable(boolean flag)
	 * ，用于控制参数的传入，如果false，不执行自动刷新列表方法
	 */
	protected void SelectNode() throws EASBizException, BOSException, Exception {
		// The listener is off for the whole method, so selecting a path here does not refresh the
		// list; each exit path turns it back on.
		setTreeSelectionListenersEnable(false); // 阻止refreshBySelectNode 被调用
		DefaultKingdeeTreeNode selectNode = (DefaultKingdeeTreeNode) ((DefaultTreeModel) this.treeMain
				.getModel()).getRoot();
		if (null == selectNode) {
			setTreeSelectionListenersEnable(true);
			return;
		}
		// The root's top-level children are the candidates for the branch that contains the
		// selected row.
		Object[] nodeArray = new Object[selectNode.getChildCount()];
		for (int j = 0; j < selectNode.getChildCount(); j++) {
			nodeArray[j] = selectNode.getChildAt(j);
		}
		TreeBaseInfo selectRow = null;
		try {
			// The selected table row's id is read back as a tree item to get its long number.
			// Lookup failures only print a stack trace and lead to the early return below.
			if (getSelectedKeyValue() != null) {
				selectRow = getTreeInterface().getTreeBaseInfo(
						new ObjectUuidPK(this.getSelectedKeyValue()));
			}
		} catch (EASBizException e) {
			e.printStackTrace();
		} catch (BOSException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String fullLN = "";
		if (selectRow != null) {
			fullLN = selectRow.getLongNumber();
		} else {
       	 setTreeSelectionListenersEnable(true);
			return;
		}
		DefaultKingdeeTreeNode selectNode2 = null;
		for (int j = 0; j < nodeArray.length; j++) {
			if (nodeArray[j] == null
					|| !(nodeArray[j] instanceof DefaultKingdeeTreeNode)) {
				continue;
			}
			DefaultKingdeeTreeNode tempNode = (DefaultKingdeeTreeNode) nodeArray[j];
			if (tempNode.getUserObject() != null) {
				TreeBaseInfo tempTree = (TreeBaseInfo) tempNode.getUserObject();
				// A child matches when its long number followed by "!" starts the selected long
				// number: child "01" matches "01!02!03" but not "010!1".
				if (fullLN.indexOf(tempTree.getLongNumber() + "!") == 0) {
					selectNode2 = tempNode;
					break;
				}
			}

		}
		if (selectNode2 != null && selectNode2.getChildCount() > 0
				&& selectNode2.getChildAt(0) != null
				&& selectNode2.getChildAt(0).toString() == null) {
			if (selectNode2 != null && selectNode2.getPath() != null) {
				TreePath path = new TreePath(selectNode2.getPath());
				treeMain.setSelectionPath(path);
			}
            setTreeSelectionListenersEnable(true);

		}
		// The base SelectNode runs with the listener off, and the listener is enabled again
		// afterwards.
		setTreeSelectionListenersEnable(false);
		super.SelectNode();
		 setTreeSelectionListenersEnable(true);
	}
	
	/**
	 * 启动、暂停TreeSelection事件
	 * 
	 * @param flag
	 */
	public void setTreeSelectionListenersEnable(boolean flag) {
		// Removing first means enabling twice never registers the listener twice, and removing a
		// listener that is absent has no effect in Swing.
		treeMain.removeTreeSelectionListener(treeSelectionListener);
		if (flag) {
			treeMain.addTreeSelectionListener(treeSelectionListener);
		}
	}
	
	// 快速过滤支持：无过滤条件时也执行查询
	QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true,
			true);

	protected QuickFilteringSupportItems getQuickFilteringSupport() {
		// Returns the supportExecutionWithoutFilters result of qfsi, so a quick filter with no
		// conditions still queries.
		return qfsi.supportExecutionWithoutFilters();
	}

	protected QuickFilteringSupportManager createQuickFilteringSupportManager()
			throws Exception {
		QuickFilteringSupportManager manager = super
				.createQuickFilteringSupportManager();
		// The must-query-at-first flag is set on the support items after the base manager has been
		// created.
		getQuickFilteringSupport().setMustQueryAtFirst(true);
		return manager;
	}

	/** 校验分录状态是否为已启用 **/
	protected void checkStateEnableEdit() throws Exception {
		// Requires a selected row. An enabled state ("2") or a true scheduled flag shows a
		// localized message and aborts, so the calling action stops before its base step.
		checkSelected();
		IRow row = KDTableUtil.getSelectedRow(getDetailTable());
		BizEnumValueDTO state = (BizEnumValueDTO) row.getCell(TBL_STATE).getValue();
		if ("2".equals(state.getString())) {
			MsgBox
					.showInfo(TDUtils
							.getString(
									"com.dornemex.eas.tm.td.structure.TaxStructureResource",
									"ENABLENOEDIT",
									SysContext.getSysContext()
											.getLocale()));
			
			SysUtil.abort();
		}
		Boolean isShcheduled = (Boolean) row.getCell(TBL_ISSCHEDULED)
				.getValue();

		if (isShcheduled) {
			MsgBox.showInfo(
					TDUtils.getString(
							"com.dornemex.eas.tm.td.structure.TaxStructureResource",
							"BASEDATA_EIDT_SCHEDULEDERROR",
							SysContext.getSysContext().getLocale()));
			SysUtil.abort();
		}
	}
	
	@Override
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// The create permission for tree items is checked by key before the base add runs.
		TDUtils.checkPermission(null, null, null, "td_taxreportitemtree_new"); 
        super.actionAddNew_actionPerformed(e);
    }

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// State and schedule checks come first, then the helper checks that the current control
		// unit may edit the selected item; both must pass before the base edit runs.
		checkStateEnableEdit();
		
		this.uiHelper.checkCanEdit(this.currentCUID, this.getSelectedKeyValue());
		
		super.actionEdit_actionPerformed(e);
	}

	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		
		// The helper checks the current control unit against all selected ids. After the base
		// removal the list is refreshed, which also reruns the tree selection handler.
		this.uiHelper.checkCanRemove(this.currentCUID, this.getSelectedIdValues());
		
		super.actionRemove_actionPerformed(e);
		refreshList();
	}
	
	protected CommonQueryDialog initCommonQueryDialog() {
		// 自定义查询处理

		CommonQueryDialog dialog = new CommonQueryDialog();

		// When this UI has no window of its own, the owner window from the UI context becomes the
		// dialog's owner.
		if (this.getUIWindow() == null) {
			dialog.setOwner((Component) getUIContext().get("OwnerWindow"));
		} else {
			dialog.setOwner(this);
		}

		dialog.setUiObject(this);
		dialog.setParentUIClassName(this.getClass().getName());
		dialog.setQueryObjectPK(getMainQueryPK());
		dialog.setShowShareType(16);
		dialog.setCurrentShareType(
				ShareTypeEnum.USER_NOORG_LEVEL);

		try {
			// The processor and the item filter panel share one try, so a failure in either is
			// reported and the dialog is still returned, possibly without the panel.
			dialog.setProcessor(new StructureCommonProcessor(this));
			TaxReportItemFilterUI filterUI = new TaxReportItemFilterUI();
			dialog.addUserPanel(filterUI);
		} catch (Exception e) {
			handleException(e);
		}
		dialog.setWidth(600);
		dialog.setHeight(400);

		dialog.setShowFilter(true);
		dialog.setShowSorter(false);
		dialog.setShowToolbar(true);

		return dialog;

	}
	
	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		
		this.uiHelper.checkBaseDataPermission(this.currentCUID, this.getSelectedIdValues());
		
		// The user must confirm. When the batch request framework is in prepare mode, the prepared
		// handler runs before cancelCancel.
		String cancelMsg = EASResource
				.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
		if (!confirmDialog(cancelMsg)) {
			return;
		}
		if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
			prepareCancelCancel(null).callHandler();
		}
		cancelCancel();
		refreshList();
	}
	
	@Override
	public void refreshList() throws Exception {
		// The base refresh is wrapped by saveCurrentLocation and restoreCurrentLocation, and then
		// the tree selection handler runs with no event.
		saveCurrentLocation();
		super.refreshList();
		restoreCurrentLocation();
		treeMain_valueChanged(null);
	}
	
	@Override
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		// Permission is checked against the selected ids before the base cancel, and the list is
		// refreshed afterwards.
		this.uiHelper.checkBaseDataPermission(this.currentCUID, this.getSelectedIdValues());
		super.actionCancel_actionPerformed(e);
		refreshList();
	}

	@Override
	protected FilterInfo getDefaultFilterForTree() {
		// Only non-leaf items become tree nodes; leaves appear only as table rows. The header
		// conditions are ANDed on, and a merge failure shows the error and aborts.
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(
				new FilterItemInfo("isleaf", Constants.FALSE));
		// 获得左侧树附加过滤条件
		FilterInfo treeFilter = getLeftTreeFilter();

		try {
			if (treeFilter != null) {
				filter.mergeFilter(treeFilter, "AND");
			}
		} catch (BOSException ex) {
			MsgBox.showError(this, ex.getMessage());
			super.abort();
		}
		return filter;
	}
	
	/**
	 * 获得项目左侧树附加过滤条件
	 * @return
	 */
	protected FilterInfo getLeftTreeFilter() {
		// Same conditions as getTreeFilter, except that tax type is matched through
		// reportSheet.taxType.id instead of taxType.id.
		FilterInfo filter = new FilterInfo();
		if (this.prmtTaxType.getData() != null && this.prmtTaxType.getData() instanceof TaxItemTypeInfo) {
			TaxItemTypeInfo taxTypeInfo = (TaxItemTypeInfo) this.prmtTaxType.getData();
			filter.getFilterItems().add(new FilterItemInfo("reportSheet.taxType.id", taxTypeInfo.getId().toString(), CompareType.EQUALS));
		}
		if (this.comboRecordType.getSelectedItem() != null && this.comboRecordType.getSelectedItem() instanceof RecordTypeEnum) {
			RecordTypeEnum recordType = (RecordTypeEnum) this.comboRecordType.getSelectedItem();
			filter.getFilterItems().add(new FilterItemInfo("reportSheet.recordType", recordType.getValue(), CompareType.EQUALS));
		}
		if (this.prmtReportSheet.getData() != null && this.prmtReportSheet.getData() instanceof TaxReportSheetInfo) {
			TaxReportSheetInfo reportSheetInfo = (TaxReportSheetInfo) this.prmtReportSheet.getData();
			filter.getFilterItems().add(new FilterItemInfo("reportSheet.id", reportSheetInfo.getId().toString(), CompareType.EQUALS));
		}
		if (this.comboItemDimension.getSelectedItem() != null && this.comboItemDimension.getSelectedItem() instanceof ReportItemDimensionEnum) {
			ReportItemDimensionEnum recordType = (ReportItemDimensionEnum) this.comboItemDimension.getSelectedItem();
			filter.getFilterItems().add(new FilterItemInfo("itemDimension", recordType.getValue(), CompareType.EQUALS));
		}
		
		return filter;
	}
	
	protected boolean isOrderForClickTableHead() {
		return false;
	}
	
	protected String getEditUIName() {
		return "com.dornemex.eas.tm.td.structure.client.TaxReportItemEditUI";
	}

	/**
	 * SelectNode looks up tree items through this remote facade.
	 */
	protected ITreeBase getTreeInterface() throws Exception {
		return TaxReportItemFactory.getRemoteInstance();
	}
	
	@Override
	protected KDTable getDetailTable() {
		return this.tblMain;
	}

	protected boolean isIgnoreCUFilter() { 
		return true;
	}

	/**
	 * Value held in each number cell once it is converted. It carries the item id, level and leaf
	 * flag for drawing and hit testing, and the expand flag that expandAcct toggles.
	 */
	class NumberExpandInfo {
		private String acctId;
		private String number;
		private boolean isExpandStatus;
		private int level;
		private boolean isLeaf;

		public boolean isExpandStatus() {
			return isExpandStatus;
		}

		public void setExpandStatus(boolean isExpandStatus) {
			this.isExpandStatus = isExpandStatus;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		/**
		 * Returns the number, so code that reads the cell value as text sees the item number
		 * rather than the object.
		 */
		public String toString() {
			return number;
		}

		public int getLevel() {
			return level;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public boolean isLeaf() {
			return isLeaf;
		}

		public void setLeaf(boolean isLeaf) {
			this.isLeaf = isLeaf;
		}

		public String getAcctId() {
			return acctId;
		}

		public void setAcctId(String acctId) {
			this.acctId = acctId;
		}
	}

	/**
	 * Draws a NumberExpandInfo indented by level times TABSIZE pixels, with a box icon before the
	 * text, and remembers each item's icon rectangle by id for inRect.
	 */
	class AccountTreeRender implements IBasicRender {
		private int TABSIZE = 8;
		private int ICONSIZE = 10;
		private int margin = 2;
		protected SimpleTextRender simpleRender = new SimpleTextRender();
		/**
		 * Icon rectangles keyed by item id and overwritten on every paint; an item that was never
		 * painted has no entry, and inRect then returns false.
		 */
		protected HashMap acctIdToPos = new HashMap();

		protected void drawExpanded(Graphics g, int x, int y) {
			g.drawRect(x, y, ICONSIZE, ICONSIZE);
			// With ICONSIZE 10 and margin 2, the line is 6 pixels long, from x+2 to x+8 at y+5;
			// drawCollapsed adds a vertical bar from y+2 to y+8, making a plus.
			int lineSize = ICONSIZE - 2 * margin;
			g.drawLine(x + margin, y + ICONSIZE / 2, x + margin + lineSize, y
					+ ICONSIZE / 2);
		}

		protected void drawCollapsed(Graphics g, int x, int y) {
			g.drawRect(x, y, ICONSIZE, ICONSIZE);
			int lineSize = ICONSIZE - 2 * margin;
			g.drawLine(x + margin, y + ICONSIZE / 2, x + margin + lineSize, y
					+ ICONSIZE / 2);
			g.drawLine(x + ICONSIZE / 2, y + margin, x + ICONSIZE / 2, y
					+ margin + lineSize);
		}

		protected void drawLeaf(Graphics g, int x, int y) {
		}

		public boolean inRect(NumberExpandInfo numberExpandInfo, int x, int y) {
			String acctId = numberExpandInfo.getAcctId();
			Rectangle rec = (Rectangle) acctIdToPos.get(acctId);
			if (rec != null) {
				// Only the horizontal span is compared, with both ends excluded: an icon at x 16
				// accepts clicks at x 17 to 25 anywhere in the row's height.
				return (rec.getX() < x) && ((rec.getX() + rec.getWidth()) > x);
			}
			return false;
		}

		public void draw(Graphics graphics, Shape clip, Object obj, Style style) {
			if (obj instanceof NumberExpandInfo) {
				NumberExpandInfo numberExpandInfo = (NumberExpandInfo) obj;
				// Example: level 2 in a cell at x 0 with height 20 puts the icon at (16, 5), 10 by
				// 10, and the text at x 34 with width rect.width minus 34.
				int ident = numberExpandInfo.getLevel() * TABSIZE;
				Rectangle rect = clip.getBounds();
				int x = rect.x + ident;
				int y = rect.y + (rect.height - ICONSIZE) / 2;

				Rectangle iconRect = new Rectangle(x, y, ICONSIZE, ICONSIZE);
				// The rectangle is stored at paint time, so clicks are tested against the item's
				// latest painted position.
				acctIdToPos.put(numberExpandInfo.getAcctId(), iconRect);

				simpleRender.draw(graphics, new Rectangle(x + ICONSIZE
						+ TABSIZE, rect.y, rect.width - x - ICONSIZE - TABSIZE,
						rect.height), numberExpandInfo.getNumber(), style);
				paintIcon(graphics, numberExpandInfo, iconRect);
			} else if (obj != null) {
				// Any other non-null value, such as a number not yet converted, is drawn as plain
				// text; null draws nothing.
				simpleRender.draw(graphics, clip, obj.toString(), style);
			}
		}

		private void paintIcon(Graphics graphics,
				NumberExpandInfo numberExpandInfo, Rectangle rect) {
			// Leaves get no icon; for other items the expand flag chooses a minus or a plus box.
			if (numberExpandInfo.isLeaf()) {
				drawLeaf(graphics, rect.x, rect.y);

			} else if (numberExpandInfo.isExpandStatus()) {
				drawExpanded(graphics, rect.x, rect.y);
			} else if (!numberExpandInfo.isExpandStatus()) {
				drawCollapsed(graphics, rect.x, rect.y);
			}
		}
	}
	
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// Reports "CU" as the organization property for every org type.
		return "CU";
	}

	@Override
	public void initPermActions() throws BOSException, EASBizException {

	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the list's own business interface.
		return this.getBizInterface();
	}

	@Override
	public void initPermMainOrgContext(String orgID) throws Exception {
		// Main organization setup is passed to the UI's own context initialization.
		this.initUIMainOrgContext(orgID);
	}
}
