/*
 * Runs a dialog for picking tax report items. A tree on the left lists the items of one report
 * sheet and dimension, and a table on the right shows the chosen items. The chosen items are held
 * in one list, rptArrSelected. Every add, remove, clear or reorder changes that list first and
 * then redraws the table from it, or, for moves, rebuilds the list from the table's row order. The
 * caller passes the starting sheet, dimension and selection in the UI context and, once the window
 * closes, reads isCanceled() and getData().
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.framework.client.tree.DefaultLNTreeNodeCtrl;
import com.dornemex.eas.framework.client.tree.ILNTreeNodeCtrl;
import com.dornemex.eas.framework.client.tree.ITreeBuilder;
import com.dornemex.eas.framework.client.tree.KDTreeNode;
import com.dornemex.eas.framework.client.tree.TreeBuilderFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemCollection;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

public class TaxReportItemSelectedUI extends AbstractTaxReportItemSelectedUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxReportItemSelectedUI.class);

	private static final String COL_NUMBER = "number";

	private static final String COL_NAME = "name";

	private static final String COL_ID = "id";

	private static final String COL_OBJECT = "object";

	/**
	 * Counts the selected rows during a move-to-bottom; it is zero between moves, so the first
	 * moveDown("bottom") call records the count and later calls compare against it.
	 */
	private int rowsize = 0;

	private ITreeBuilder treeBuilder = null;

	private TreeSelectionListener treeSelectionListener = null;

	private KDTreeNode rootNode = null;

	private DataChangeListener reportSheetChangeListener = null;

	private ItemListener itemDimChangeListener = null;

	/**
	 * Starts as true, so closing the window any way other than OK reports a cancel.
	 */
	private boolean isCanceled = true;
	
	private boolean enabledMultiSelection = true;
	
	/**
	 * Holds the chosen items that back the table; it is created lazily by the getter, so callers
	 * never see null.
	 */
	private ArrayList rptArrSelected = null;

	public void setRptArrSelected(ArrayList arr){
		rptArrSelected = arr;
	}
	
	public ArrayList getRptArrSelected(){
		if(rptArrSelected==null){
			rptArrSelected = new ArrayList();
		}
		return rptArrSelected;
	}

	public TaxReportItemSelectedUI() throws Exception {
		super();
	}

	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();
	}

	/**
	 * Reads the context keys "reportSheet", "itemDimension", "rptItemSelected" and, if present,
	 * "enabledMultiSelection". It shows the passed selection in the table and fixes the sheet and
	 * dimension by disabling both editors. The tree is built only after the sheet and dimension
	 * are set, because getLeftTreeFilter reads those controls.
	 */
	protected void afterLoad() throws Exception {
		TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo) getUIContext().get("reportSheet");
		ReportItemDimensionEnum itemDimension = (ReportItemDimensionEnum) getUIContext().get("itemDimension");
		ArrayList arr = (ArrayList) getUIContext().get("rptItemSelected");
		if(getUIContext().containsKey("enabledMultiSelection")){
			enabledMultiSelection = ((Boolean)getUIContext().get("enabledMultiSelection")).booleanValue();
		}
		setRptArrSelected(arr);
		addArrayListToTable(arr, this.tblMain);

		this.prmtReportSheet.setValue(sheetInfo);
		this.comboItemDim.setSelectedItem(itemDimension);
		this.prmtReportSheet.setEnabled(false);
		this.comboItemDim.setEnabled(false);
		initTree();
		this.tblMain.getSelectManager().setSelectMode(10);
		this.prmtReportSheet.setHistoryRecordEnabled(false);
	}

	protected void initListener() {
		this.reportSheetChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				// Ignores events whose old and new values are equal, so the tree is rebuilt and
				// the selection cleared only when the sheet really changes.
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
					return;
				}
				try {
					reportSheet_dataChanged(e);
				} catch (Exception e1) {
					TaxReportItemSelectedUI.this.handleException(e1);
				}
			}
		};
		this.prmtReportSheet.addDataChangeListener(reportSheetChangeListener);

		this.itemDimChangeListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				try {
					itemDim_dataChanged(e);
				} catch (Exception e1) {
					handleException(e1);
				}
			}
		};
		this.comboItemDim.addItemListener(itemDimChangeListener);

		this.treeMain.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				try {
					treeMain_mouseClicked(e);
				} catch (Exception e1) {
					handleException(e1);
				}
			}
		});
	}

	protected void treeMain_mouseClicked(MouseEvent e) throws Exception {
		TreePath tp = treeMain.getSelectionPath();
		if (tp == null) {
			return;
		}
		DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) tp.getLastPathComponent();
		// A double-click on a leaf acts like the Add button; double-clicks on inner nodes do
		// nothing.
		if (e.getClickCount() == 2 && treeNode.isLeaf()) {
			actionAdd_actionPerformed(null);
		}
	}

	/**
	 * A new sheet means a new set of items, so the tree is rebuilt, the first row is selected and
	 * the chosen list is cleared, since the items chosen earlier belong to the old sheet.
	 */
	protected void reportSheet_dataChanged(DataChangeEvent e) throws Exception {
		initTree();
		treeMain.setSelectionRow(0);
		this.actionReduceAll_actionPerformed(null);
	}

	protected void itemDim_dataChanged(ItemEvent e) throws Exception {
		initTree();
		treeMain.setSelectionRow(0);
		this.actionReduceAll_actionPerformed(null);
	}

	/**
	 * Detaches the first tree selection listener while the tree is rebuilt and attaches it again
	 * afterwards, so the rebuild fires no selection events into it.
	 */
	protected void initTree() throws Exception {
		TreeSelectionListener[] listeners = treeMain.getTreeSelectionListeners();
		if (listeners.length > 0) {
			treeSelectionListener = listeners[0];
			treeMain.removeTreeSelectionListener(treeSelectionListener);
		}
		treeBuilder = TreeBuilderFactory.createTreeBuilder(this.getLNTreeNodeCtrl(), 6, this.getTreeExpandLevel(), getDefaultFilterForTree(), getSelectorForTree());
		if (this.getRootName() != null) {
			// The root's user object is a localized name string rather than a TaxReportItemInfo,
			// so traversalChildNode never collects the root.
			rootNode = new KDTreeNode(this.getRootObject());
			((DefaultTreeModel) this.treeMain.getModel()).setRoot(rootNode);
		} else {
			((DefaultTreeModel) this.treeMain.getModel()).setRoot(null);
		}
		treeBuilder.buildTree(treeMain);
		treeMain.addTreeSelectionListener(treeSelectionListener);
		treeMain.setShowPopMenuDefaultItem(true);
	}

	/**
	 * Adds every leaf under each selected tree node, skipping items already in the list. It then
	 * sorts the list by the items' natural ordering and redraws the table, so new items never
	 * simply pile up at the end.
	 */
	public void actionAdd_actionPerformed(ActionEvent e) throws Exception {
		KDTreeNode treeNode = (KDTreeNode) treeMain.getLastSelectedPathComponent();
		if (treeNode == null) {
			return;
		}

		addArrayListToArrayList(getRptArrSelected(), this.getTreeSelected(false));
		Collections.sort(getRptArrSelected());
		addArrayListToTable(getRptArrSelected(), tblMain);
	}

	private void checkTreeSelected() {
		KDTreeNode treeNode = (KDTreeNode) treeMain.getLastSelectedPathComponent();
		if (treeNode == null) {
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SelectItems", TDUtils.getLocale()));
			SysUtil.abort();
		}
	}

	public void actionReduce_actionPerformed(ActionEvent e) throws Exception {
		int size = tblMain.getSelectManager().size();
		if (size == 0)
			return;
		removeSelected(tblMain);
		Collections.sort(getRptArrSelected());
		addArrayListToTable(getRptArrSelected(), tblMain);
	}

	protected void checkTableSelected() {
		int size = tblMain.getSelectManager().size();
		if (size == 0) {
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SelectItems", TDUtils.getLocale()));
			SysUtil.abort();
		}
	}

	/**
	 * Walks each selection block from top to bottom and removes the item held in each row's hidden
	 * object cell. The list is compared with equals, so one removal drops only the first matching
	 * item.
	 */
	private void removeSelected(KDTable table) {
		int size = table.getSelectManager().size();
		for (int i = 0; i < size; ++i) {
			KDTSelectBlock sb = table.getSelectManager().get(i);
			for (int j = sb.getTop(), n = sb.getBottom(); j <= n; ++j) {
				TaxReportItemInfo info = (TaxReportItemInfo) table.getRow(j).getCell(COL_OBJECT).getValue();
				getRptArrSelected().remove(info);
			}
		}
	}

	public void actionAddAll_actionPerformed(ActionEvent e) throws Exception {
		addArrayListToArrayList(getRptArrSelected(), getTreeSelected(true));
		Collections.sort(getRptArrSelected());
		addArrayListToTable(getRptArrSelected(), tblMain);
	}

	public void actionReduceAll_actionPerformed(ActionEvent e) throws Exception {
		getRptArrSelected().clear();
		addArrayListToTable(getRptArrSelected(), tblMain);
	}

	/**
	 * Appends the non-null elements of the collection to the end of arr. If the collection is null
	 * or empty it returns null and leaves arr as it was.
	 */
	public ArrayList addCollectionToArrayList(ArrayList arr, IObjectCollection collection) {
		if (collection == null || collection.size() == 0)
			return null;

		int i = arr.size();
		Object obj = null;
		for (Iterator iter = collection.iterator(); iter.hasNext(); ++i) {
			obj = iter.next();
			if (obj != null)
				arr.add(i, obj);
		}
		return arr;
	}

	//上移
	public void actionMoveUp_actionPerformed(ActionEvent e) throws Exception {
		super.actionMoveUp_actionPerformed(e);

		moveUp();

		// getCollectionFromTable removes each table item from the list and returns them in table
		// order, and the next call appends them again. For example, with list [A,B,C] and C moved
		// up, the table reads A,C,B, so the list is emptied and refilled as [A,C,B].
		IObjectCollection rptFieldcol = getCollectionFromTable(tblMain);
		addCollectionToArrayList(getRptArrSelected(), rptFieldcol);
	}

	//下移
	public void actionMoveDown_actionPerformed(ActionEvent e) throws Exception {
		super.actionMoveDown_actionPerformed(e);

		moveDown(null);

		IObjectCollection rptItemcol = getCollectionFromTable(tblMain);
		addCollectionToArrayList(getRptArrSelected(), rptItemcol);
	}

	//置顶
	public void actionMoveTop_actionPerformed(ActionEvent e) throws Exception {

		super.actionMoveTop_actionPerformed(e);

		// Each moveUp shifts the selection one row and returns false once the topmost selected row
		// is at index 0, so gaps are kept. For example, rows 3 and 5 become 2,4, then 1,3, then
		// 0,2, and the loop stops there.
		while (this.moveUp())
			;

		IObjectCollection rptItemcol = getCollectionFromTable(tblMain);
		addCollectionToArrayList(getRptArrSelected(), rptItemcol);

	}

	//置底
	public void actionMoveBottom_actionPerformed(ActionEvent e) throws Exception {
		super.actionMoveBottom_actionPerformed(e);
		// rowsize is reset after the loop so the next move-to-bottom starts counting afresh.
		while (moveDown("bottom"))
			;
		rowsize = 0;

		IObjectCollection rptFieldcol = getCollectionFromTable(tblMain);
		addCollectionToArrayList(getRptArrSelected(), rptFieldcol);
	}

	/**
	 * Returns null for an empty table, which addCollectionToArrayList treats as nothing to add.
	 */
	private IObjectCollection getCollectionFromTable(KDTable table) {
		TaxReportItemCollection rptFieldcol = null;

		int size = table.getRowCount();
		for (int i = 0; i < size; ++i) {
			if (rptFieldcol == null)
				rptFieldcol = new TaxReportItemCollection();
			TaxReportItemInfo info = (TaxReportItemInfo) table.getRow(i).getCell(COL_OBJECT).getValue();
			rptFieldcol.add(info);
			getRptArrSelected().remove(info);
		}

		return rptFieldcol;
	}

	/**
	 * The selected rows are sorted by index and moved top first, so each row drops into the slot
	 * just freed above it. A row already at index 0 ends the loop, and the selection is rebuilt as
	 * one-row blocks at the new positions. The method returns true whenever there was a selection
	 * whose first row was not at the top.
	 */
	protected boolean moveUp() {
		IRow[] rows = getTableSelection(tblMain);
		Arrays.sort(rows, new RowIdxComparer());
		if (rows.length > 0) {
			if (rows[0].getRowIndex() == 0)
				return false;
			tblMain.getSelectManager().removeAll();
			boolean moved = false;
			for (int i = 0; i < rows.length; i++) {
				IRow row = rows[i];
				int r = rows[i].getRowIndex();
				if (r == 0)
					break;
				moved = true;
				tblMain.removeRow(r);
				tblMain.addRow(r - 1, row);

				KDTSelectBlock sel = new KDTSelectBlock();
				sel.setTable(tblMain);
				sel.setTop(r - 1);
				sel.setBottom(r - 1);
				sel.setMode(2);
				tblMain.getSelectManager().add(sel);
			}
			if (moved)
				tblMain.setRefresh(true);
			return true;
		}
		return false;

	}

	/**
	 * The mirror of moveUp: it moves the rows bottom first and stops at the last row. With
	 * "bottom", it also returns false once the number of selected rows differs from the count
	 * taken on the first call.
	 */
	protected boolean moveDown(String bottom) {
		int rowcount = tblMain.getRowCount();
		IRow[] rows = getTableSelection(tblMain);
		Arrays.sort(rows, new RowIdxComparer());
		if (rows.length > 0) {
			if ("bottom".equals(bottom)) {
				if (rowsize == 0)
					rowsize = rows.length;
				else if (rowsize != rows.length)
					return false;
			}
			if (rows[rows.length - 1].getRowIndex() == rowcount - 1)
				return false;
			tblMain.getSelectManager().removeAll();
			boolean moved = false;
			for (int i = rows.length - 1; i >= 0; i--) {
				IRow row = rows[i];
				int r = row.getRowIndex();
				if (r == rowcount - 1)
					break;
				moved = true;
				tblMain.removeRow(r);
				tblMain.addRow(r + 1, row);
				KDTSelectBlock sel = new KDTSelectBlock();
				sel.setTable(tblMain);
				sel.setTop(r + 1);
				sel.setBottom(r + 1);
				sel.setMode(2);
				tblMain.getSelectManager().add(sel);
			}
			if (moved)
				tblMain.setRefresh(true);
			return true;
		}
		return false;
	}

	// 得到当前已选的行
	protected IRow[] getTableSelection(KDTable tbl) {
		ArrayList blocks = tbl.getSelectManager().getBlocks();
		ArrayList rows = new ArrayList();
		for (int i = 0; i < blocks.size(); i++) {
			KDTSelectBlock block = (KDTSelectBlock) blocks.get(i);
			if (block.getMode() != 8) {
				int smallLine = (block.getBeginRow() < block.getEndRow() ? block.getBeginRow() : block.getEndRow());
				int bigLine = (block.getBeginRow() > block.getEndRow() ? block.getBeginRow() : block.getEndRow());
				for (int row = smallLine; row <= bigLine; row++)
					rows.add(tbl.getRow(row));
			} else {
				for (int j = 0; j < tbl.getRowCount(); j++) {
					rows.add(tbl.getRow(j));
				}
				break;
			}
		}
		return (IRow[]) rows.toArray(new IRow[rows.size()]);
	}

	// 选中左侧树所有选中的子节点
	public List<TaxReportItemInfo> getTreeSelected(boolean isAll) {
		List<TaxReportItemInfo> treeSelected = new ArrayList<TaxReportItemInfo>();
		DefaultMutableTreeNode node = null;

		if (isAll) {
			node = rootNode;
			traversalChildNode(node, treeSelected);
		} else {
			TreePath[] paths = treeMain.getSelectionPaths();
			TreePath path = null;

			for (int i = 0; i < paths.length; ++i) {
				path = paths[i];
				node = (KDTreeNode) path.getLastPathComponent();
				traversalChildNode(node, treeSelected);
			}
		}
		return treeSelected;
	}

	protected void traversalChildNode(DefaultMutableTreeNode node, List<TaxReportItemInfo> treeSelected) {
		if (node.isLeaf() && node.getUserObject() instanceof TaxReportItemInfo) {
			TaxReportItemInfo info = (TaxReportItemInfo) node.getUserObject();
			treeSelected.add(info);
		}
		DefaultMutableTreeNode child = null;
		for (int i = 0; i < node.getChildCount(); ++i) {
			child = (DefaultMutableTreeNode) node.getChildAt(i);
			traversalChildNode(child, treeSelected);
		}
	}

	/**
	 * Appends each non-null element of arrFrom not already in arrTo, as judged by equals, keeping
	 * the order of arrFrom. It returns null when arrFrom is null or empty, and otherwise returns
	 * arrTo itself.
	 */
	public static List addArrayListToArrayList(List arrTo, List arrFrom) {
		if (arrFrom == null || arrFrom.size() == 0)
			return null;

		Object obj = null;
		int i = arrTo.size();

		for (int j = 0, n = arrFrom.size(); j < n; ++j) {
			obj = arrFrom.get(j);
			if (obj != null && !arrTo.contains(obj))
				arrTo.add(arrTo.size(), obj);
			++i;
		}

		return arrTo;
	}

	/**
	 * Rebuilds the table from scratch in list order and locks it against editing. The item itself
	 * goes in the object cell, which removeSelected and getCollectionFromTable later read back.
	 * Each item needs a non-null id, because its string form fills the id column.
	 */
	private void addArrayListToTable(ArrayList rptArr, KDTable table) {
		table.checkParsed();
		table.removeRows();
		table.getStyleAttributes().setLocked(true);

		int count = rptArr.size();
		TaxReportItemInfo info = null;
		IRow row = null;

		for (int i = 0; i < count; ++i) {
			info = (TaxReportItemInfo) rptArr.get(i);
			row = table.addRow();
			row.getCell(COL_NUMBER).setValue(info.getNumber());
			row.getCell(COL_NAME).setValue(info.getName());
			row.getCell(COL_ID).setValue(info.getId().toString());
			row.getCell(COL_OBJECT).setValue(info);
		}
	}

	protected SelectorItemCollection getSelectorForTree() {
		SelectorItemCollection sc = new SelectorItemCollection();
		sc.add("name");
		sc.add("number");
		sc.add("level");
		sc.add("longnumber");
		sc.add("isLeaf");
		return sc;
	}

	/**
	 * Starts from an empty filter and ANDs in the sheet filter. If the merge throws a
	 * BOSException, the message is shown and the action is aborted.
	 */
	protected FilterInfo getDefaultFilterForTree() {
		FilterInfo filter = new FilterInfo();
		FilterInfo treeFilter = this.getLeftTreeFilter();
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
	 * Filters by the sheet id when the prompt holds a TaxReportSheetInfo, and otherwise adds an
	 * itemDimension item equal to -1 instead. It then adds the combo's dimension, if set, and
	 * always adds the state filter.
	 */
	protected FilterInfo getLeftTreeFilter() {
		FilterInfo filter = new FilterInfo();
		if (prmtReportSheet.getData() != null && prmtReportSheet.getData() instanceof TaxReportSheetInfo) {
			TaxReportSheetInfo reportSheetInfo = (TaxReportSheetInfo) prmtReportSheet.getData();
			filter.getFilterItems().add(new FilterItemInfo("reportSheet.id", reportSheetInfo.getId().toString(), CompareType.EQUALS));
		} else
			filter.getFilterItems().add(new FilterItemInfo("itemDimension", new Integer(-1), CompareType.EQUALS));

		if (comboItemDim.getSelectedItem() != null && comboItemDim.getSelectedItem() instanceof ReportItemDimensionEnum) {
			ReportItemDimensionEnum itemDimension = (ReportItemDimensionEnum) comboItemDim.getSelectedItem();
			filter.getFilterItems().add(new FilterItemInfo("itemDimension", new Integer(itemDimension.getValue()), CompareType.EQUALS));
		}
		// 只加载状态为2的数据
		filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
		return filter;
	}

	protected String getRootName() {
		return TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "RootName", TDUtils.getLocale());
	}

	protected Object getRootObject() {
		return getRootName();
	}

	/**
	 * 返回初始化的树的深度
	 */
	protected int getTreeInitialLevel() {
		return 6;
	}

	/**
	 * 返回树长开的级次
	 */
	protected int getTreeExpandLevel() {
		return 6;
	}

	/**
	 * 得到一个左树ControlForTree的实现
	 */
	protected ILNTreeNodeCtrl getLNTreeNodeCtrl() throws Exception {
		return new DefaultLNTreeNodeCtrl(this.getTreeInterface());
	}

	/**
	 * 左树的长开接口，复写此实现你的接口
	 */
	protected ITreeBase getTreeInterface() throws Exception {
		return TaxReportItemFactory.getRemoteInstance();
	}

	/**
	 * Aborts through SysUtil.abort if nothing is chosen, or if multi-selection is off and more
	 * than one item is chosen. In both cases the window stays open.
	 */
	private void checkRequiredFields() {
		if (getRptArrSelected().size() == 0) {
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SelectItems", TDUtils.getLocale()));
			SysUtil.abort();
		}
		if(!this.enabledMultiSelection && getRptArrSelected().size()>1){
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SelectOne", TDUtils.getLocale()));
			SysUtil.abort();
		}
	}

	/**
	 * isCanceled is cleared only after checkRequiredFields passes, because a failed check aborts
	 * before this line.
	 */
	public void actionOk_actionPerformed(ActionEvent e) throws Exception {
		checkRequiredFields();
		this.isCanceled = false;
		this.getUIWindow().close();
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.isCanceled = true;
		this.getUIWindow().close();
	}

	public boolean isCanceled() {
		return isCanceled;
	}

	/**
	 * Returns the same list object the dialog edits, so it reflects every add, remove and reorder.
	 */
	public Object getData() {
		return this.getRptArrSelected();
	}

	/**
	 * Orders rows by their current index, so moveUp and moveDown can process the selection from
	 * one end.
	 */
	class RowIdxComparer implements Comparator {
		public int compare(Object row1, Object row2) {
			return ((IRow) row1).getRowIndex() - ((IRow) row2).getRowIndex();
		}
	}

	protected void initWorkButton() {
		super.initWorkButton();
		this.btnAdd.setIcon(EASResource.getIcon("imgTbtn_move_right"));
		this.btnReduce.setIcon(EASResource.getIcon("imgTbtn_move_left"));
		this.btnAddAll.setIcon(EASResource.getIcon("imgTbtn_moveall_right"));
		this.btnReduceAll.setIcon(EASResource.getIcon("imgTbtn_moveall_left"));

		this.btnMoveUp.setIcon(EASResource.getIcon("imgTbtn_movetop"));
		this.btnMoveDown.setIcon(EASResource.getIcon("imgTbtn_movedown"));
		this.btnMoveTop.setIcon(EASResource.getIcon("imgTbtn_movetop1"));
		this.btnMoveBottom.setIcon(EASResource.getIcon("imgTbtn_movebottom"));
	}
}
