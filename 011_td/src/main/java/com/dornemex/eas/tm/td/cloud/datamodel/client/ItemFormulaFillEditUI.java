/*
 * A dialog that lets the user pick items, optionally filtered by item type, from a left grid into
 * an ordered right grid, and then writes them into a spreadsheet sheet passed in through the UI
 * context. Two lists back the two grids: rptArr holds the unselected items shown in itemGrid, and
 * rptArrSelected holds the chosen items shown in itemSelectedGrid. Each grid row keeps its
 * ItemInfo in column 3, and the move actions read items back from there. The add and remove
 * actions update the lists and then redraw the grids from them. The reorder actions work the other
 * way: they change the right grid first and then rebuild rptArrSelected in the grid's row order.
 * On OK, each selected item goes into one sheet row, starting at the cell typed in txtPosition.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.fi.rpt.TableToolkit;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class ItemFormulaFillEditUI extends AbstractItemFormulaFillEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(ItemFormulaFillEditUI.class);
	private ArrayList rptArr = null;//未选择报表明细列表
    private ArrayList rptArrSelected = null;//已选择报表明细列表
    /**
     * Target sheet taken from the UI context key "rptTable"; initParam aborts loading when it is
     * absent, so later methods assume it is non-null.
     */
    private Sheet rptTable = null;
    /**
     * Number of selected rows recorded by the first moveDown("bottom") call; later calls stop when
     * the selection size differs, and actionMoveBottom resets it to 0.
     */
    private int rowsize = 0;
    
	public void setRptArr(ArrayList arr) {
		rptArr = arr;
	}

	/**
	 * Lazily creates the list, so this getter never returns null and callers may clear or append
	 * to it directly.
	 */
	public ArrayList getRptArr() {
		if (rptArr == null)	rptArr = new ArrayList();
		return rptArr;
	}

	public void setRptArrSelected(ArrayList arr) {
		rptArrSelected = arr;
	}

	/**
	 * Same lazy creation as getRptArr, for the selected list.
	 */
	public ArrayList getRptArrSelected() {
		if (rptArrSelected == null)	rptArrSelected = new ArrayList();
		return rptArrSelected;
	}
    
    public ItemFormulaFillEditUI() throws Exception
    {
        super();
    }

    /**
     * Order matters: initParam must run before loadOther, which reads the sheet's active cell, and
     * loadItem runs before any type is chosen, so it loads all items.
     */
    public void onLoad() throws Exception
    {
        super.onLoad();
        initParam();
        loadItem();
        initItemTypeF7();
        loadOther();
    }
    
    private void initParam()
	{
		rptTable = (Sheet) getUIContext().get("rptTable");
		if(rptTable == null)
		{
			MsgBox.showInfo(this, "报表不能为空");
			SysUtil.abort();
		}
	}
    
    /**
     * Clamps a negative active row or column to 0, so position text can be built even when the
     * sheet has no active cell.
     */
    private void loadOther()throws BOSException 
    {
		int top = rptTable.getActiveRow();
		int left = rptTable.getActiveCol();

		top = top < 0 ? 0 : top;
		left = left < 0 ? 0 : left;

		txtPosition.setText(TableToolkit.xy2range(left, top));//显示在Excel中选中得单元格
    }
    
    /**
     * Each change of the item type reloads the left list; a load failure is only logged, and the
     * grid keeps its previous rows.
     */
    private void initItemTypeF7() throws Exception {
		prmtItemType.setEditFormat("$name$");
		prmtItemType.setDisplayFormat("$name$");
		prmtItemType.setCommitFormat("$name$");
		prmtItemType.setQueryInfo("com.dornemex.eas.tm.td.cloud.app.ItemTypeQuery");
		prmtItemType.setEditable(false);
		prmtItemType.addDataChangeListener(new DataChangeListener() {

			public void dataChanged(DataChangeEvent eventObj) {
				try {
					loadItem();
				} catch (BOSException e) {
					logger.error("load rptitem error", e);
				}
			}
		});
	}
    
    public void storeFields()
    {
		super.storeFields();
	}
	
	protected void initWorkButton() {
		 super.initWorkButton();
		 
		 btnAdd.setIcon(EASResource.getIcon("imgTbtn_move_right"));
		 btnReduce.setIcon(EASResource.getIcon("imgTbtn_move_left"));
		 btnAddAll.setIcon(EASResource.getIcon("imgTbtn_moveall_right"));
		 btnReduceAll.setIcon(EASResource.getIcon("imgTbtn_moveall_left"));
		 btnMoveUp.setIcon(EASResource.getIcon("imgTbtn_movetop"));
		 btnMoveDown.setIcon(EASResource.getIcon("imgTbtn_movedown"));
		 btnMoveTop.setIcon(EASResource.getIcon("imgTbtn_movetop1"));
		 btnMoveBottom.setIcon(EASResource.getIcon("imgTbtn_movebottom"));
	}
	
	/**
	 * Fetches the items for the current type and removes those already in rptArrSelected, so an
	 * item never shows in both grids. The left list is then sorted, which requires ItemInfo
	 * elements to be mutually comparable for Collections.sort.
	 */
	private void loadItem() throws BOSException {
		getRptArr().clear();
		ItemCollection rptItemCL = getItemCollection();
		ItemCollection rptItemCL2 = (ItemCollection)rptItemCL.clone();
		int iCount = getRptArrSelected().size();
		//根据条件过滤指标项
		if (iCount > 0){
			for (int i = 0;i < iCount;i++){
				ItemInfo itemInfo = (ItemInfo)getRptArrSelected().get(i);
				if(rptItemCL.containsObject(itemInfo))
				{
					rptItemCL.remove(itemInfo);
				}
			}
		}
		addCollectionToArrayList(getRptArr(), rptItemCL);
		Collections.sort(getRptArr());
		addArrayListToTable(getRptArr(),itemGrid);
	}
	
	/**
	 * Appends the non-null elements of the collection to the end of arr. It returns null and
	 * leaves arr untouched when the collection is null or empty, so callers can pass the null
	 * result of the table readers safely.
	 */
	public static ArrayList addCollectionToArrayList(ArrayList arr, IObjectCollection collection) {
		if (collection != null && collection.size() != 0) {
			int i = arr.size();
			Object obj = null;
			for (Iterator iter = collection.iterator(); iter.hasNext();) {
				obj = iter.next();
				if (obj != null) {
					arr.add(i, obj);
				}
				i++;
			}
			return arr;
		} else {
			return null;
		}
	}
	
	/**
	 * Rebuilds the grid completely from the list. Columns 0 to 2 show number, name and id, and
	 * column 3 holds the ItemInfo itself, which every other grid reader depends on.
	 */
	private void addArrayListToTable(ArrayList rptArr, KDTable table) {
		table.checkParsed();
		table.removeRows();
		table.getStyleAttributes().setLocked(true);

		int count = rptArr.size();
		ItemInfo rpt = null;
		IRow r = null;
		for (int i = 0; i < count; i++) {
			rpt = (ItemInfo) rptArr.get(i);
			r = table.addRow();
			r.getCell(0).setValue(rpt.getNumber());
			r.getCell(1).setValue(rpt.getName());
			r.getCell(2).setValue(rpt.getId());
			r.getCell(3).setValue(rpt);
		}
	}
	
	/**
	 * With no item type chosen, no filter is set and all items are returned. The selector also
	 * loads sum mappings with source number and formula, because actionOk needs them to expand sum
	 * formulas.
	 */
	private ItemCollection getItemCollection() throws BOSException
	{
		ItemTypeInfo itemTypeInfo = (ItemTypeInfo)prmtItemType.getValue();
		EntityViewInfo view = new EntityViewInfo();
		if (itemTypeInfo != null) {
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("itemType.id", itemTypeInfo.getId().toString(),
							CompareType.EQUALS));
			view.setFilter(filter);
		}
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("sumItems.*"));
		sic.add(new SelectorItemInfo("sumItems.sourceItem.number"));
		sic.add(new SelectorItemInfo("sumItems.sourceItem.formula"));
		view.setSelector(sic);
		return ItemFactory.getRemoteInstance().getItemCollection(view);

	}
	
	/**
	 * Collects the items in every selected block from top to bottom and removes each one from the
	 * list that backs the table. When taking from the right grid with a type set, items of another
	 * type are dropped from the selected list but not returned, so they leave both lists. Returns
	 * null when nothing is selected.
	 */
	private ItemCollection getSelectedCollectionFromTable(KDTable table)
	{
		ItemCollection rptItemcol = null;
        int size = table.getSelectManager().size();
        for (int i = 0; i < size; ++i)
        {
            KDTSelectBlock sb = table.getSelectManager().get(i);
            for (int j = sb.getTop(); j <= sb.getBottom(); j++)
            {
            	if(rptItemcol==null)rptItemcol = new ItemCollection();
            	ItemInfo rptInfo = (ItemInfo)table.getRow(j).getCell(3).getValue();
            	if(table.getName().equals(itemSelectedGrid.getName()) && prmtItemType.getValue() != null)
            	{
	            	if(rptInfo.getItemType() != null && 
	            			!rptInfo.getItemType().getId().toString().equals(((ItemTypeInfo)prmtItemType.getValue()).getId().toString()))
	            	{
		        		getRptArrtemp(table).remove(rptInfo);
		        		continue;
		        	}
            	}
            	rptItemcol.add(rptInfo);
            	getRptArrtemp(table).remove(rptInfo);
            }
        }
        return rptItemcol;
	}
	
	/**
	 * Walks every row in grid order, removing each item from the backing list and collecting it,
	 * so appending the result afterwards restores that list in the grid's current row order.
	 */
	private ItemCollection getCollectionFromTable(KDTable table)
	{
		ItemCollection rptItemcol = null;
        int size = table.getRowCount();
        
        for (int j = 0; j < size; j++)
        {
        	if(rptItemcol==null)rptItemcol = new ItemCollection();
        	ItemInfo rptInfo = (ItemInfo)table.getRow(j).getCell(3).getValue();
        	if(table.getName().equals(itemSelectedGrid.getName()) && prmtItemType.getValue() != null)
        	{
	        	if(rptInfo.getItemType() != null && 
	        			!rptInfo.getItemType().getId().toString().equals(((ItemTypeInfo)prmtItemType.getValue()).getId().toString()))
	        	{
	        		getRptArrtemp(table).remove(rptInfo);
	        		rptItemcol.add(rptInfo);
	        		continue;
	        	}
        	}
        	rptItemcol.add(rptInfo);
        	getRptArrtemp(table).remove(rptInfo);
        	
        }
        return rptItemcol;
	}
	
	/**
	 * Maps a grid to its backing list; any other table yields null.
	 */
	private ArrayList getRptArrtemp(KDTable table){
		ArrayList rptArr = null;
		if (table.equals(itemGrid)){
			rptArr = getRptArr();
		}else if (table.equals(itemSelectedGrid)){
			rptArr = getRptArrSelected();
		}
		return rptArr;
	}

    /**
     * Moves the selected left rows to the end of the right list in their grid order; only the left
     * list is re-sorted.
     */
    public void actionAdd_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionAdd_actionPerformed(e);
        ItemCollection rptItemcol = getSelectedCollectionFromTable(itemGrid);
 		addCollectionToArrayList(getRptArrSelected(), rptItemcol);
 		addArrayListToTable(getRptArrSelected(),itemSelectedGrid);
 		
 		Collections.sort(getRptArr());
 		addArrayListToTable(getRptArr(),itemGrid);
    }

    /**
     * Moves the selected right rows back to the left list, then redraws both grids, sorting only
     * the left one.
     */
    public void actionReduce_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionReduce_actionPerformed(e);
        ItemCollection rptItemcol = getSelectedCollectionFromTable(itemSelectedGrid);
 		addCollectionToArrayList(getRptArr(), rptItemcol);
 		addArrayListToTable(getRptArrSelected(),itemSelectedGrid);
 		
 		Collections.sort(getRptArr());
 		addArrayListToTable(getRptArr(),itemGrid);
    }

    /**
     * The row move happens in the grid first; the selected list is then rebuilt to match the new
     * row order.
     */
    public void actionMoveUp_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionMoveUp_actionPerformed(e);
        moveUp();
        ItemCollection rptItemcol = getCollectionFromTable(itemSelectedGrid);
 		addCollectionToArrayList(getRptArrSelected(), rptItemcol);
    }

    public void actionMoveDown_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionMoveDown_actionPerformed(e);
        moveDown(null);
        ItemCollection rptItemcol = getCollectionFromTable(itemSelectedGrid);
 		addCollectionToArrayList(getRptArrSelected(), rptItemcol);
    }
    
	/**
	 * Moves every left item to the right, then sorts the right list, so the manual order built
	 * earlier is replaced by the natural sort.
	 */
	public void actionAddAll_actionPerformed(ActionEvent e) throws Exception {
		super.actionAddAll_actionPerformed(e);
		addArrayListToArrayList(getRptArrSelected(), getRptArr());
		getRptArr().clear();
		
		Collections.sort(getRptArrSelected());
		addArrayListToTable(getRptArrSelected(),itemSelectedGrid);
		addArrayListToTable(getRptArr(),itemGrid);
	}

	public void actionReduceAll_actionPerformed(ActionEvent e) throws Exception
	{
		super.actionReduceAll_actionPerformed(e);
		// When a type is chosen, selected items of a different type are discarded here instead of
		// returning to the left list, which only shows the current type.
		if (prmtItemType.getValue() != null){
			int iCount = getRptArrSelected().size();
			if (iCount > 0){
				// The size is re-read each pass and i is stepped back after a removal, because
				// remove shifts the following elements down one place.
				for (int i = 0;i < getRptArrSelected().size();i++){
					ItemInfo rptItemInfo = (ItemInfo)getRptArrSelected().get(i);
					if (rptItemInfo.getItemType() != null && !rptItemInfo.getItemType().getId().toString().equals(((ItemTypeInfo)prmtItemType.getValue()).getId().toString().toString())){
						getRptArrSelected().remove(rptItemInfo);
						i--;
					}
				}
			}
		}
		addArrayListToArrayList(getRptArr(),getRptArrSelected());
		getRptArrSelected().clear();
		addArrayListToTable(getRptArrSelected(),itemSelectedGrid);
		
		Collections.sort(getRptArr());
 		addArrayListToTable(getRptArr(),itemGrid);
	}
	
	/**
	 * Appends the non-null elements of arrFrom to the end of arrTo; it returns null and leaves
	 * arrTo unchanged when arrFrom is null or empty.
	 */
	public static ArrayList addArrayListToArrayList(ArrayList arrTo, ArrayList arrFrom) {
		if (arrFrom != null && arrFrom.size() != 0) {
			Object obj = null;
			int i = arrTo.size();
			int n = arrFrom.size();
			for (int j = 0; j < n; j++) {
				obj = arrFrom.get(j);
				if (obj != null) {
					arrTo.add(i, obj);
				}
				i++;
			}
			return arrTo;
		} else {
			return null;
		}
	}
    
	public void actionMoveTop_actionPerformed(ActionEvent e) throws Exception {
		super.actionMoveTop_actionPerformed(e);
		// Repeats single-step moves until moveUp returns false once the topmost selected row
		// reaches row 0.
		while (moveUp()) {
		}
		ItemCollection rptItemcol = getCollectionFromTable(itemSelectedGrid);
		addCollectionToArrayList(getRptArrSelected(), rptItemcol);
	}

	public void actionMoveBottom_actionPerformed(ActionEvent e) throws Exception {
		super.actionMoveBottom_actionPerformed(e);
		// Repeats single-step moves until the selection reaches the last row or its size changes
		// from the count recorded in rowsize.
		while (moveDown("bottom")) {
		}
		rowsize = 0;
		
		ItemCollection rptItemcol = getCollectionFromTable(itemSelectedGrid);
		addCollectionToArrayList(getRptArrSelected(), rptItemcol);
	}
	
	/**
	 * Parses the position text as a range on the sheet and aborts with an error when it does not
	 * resolve; the returned Point has x as column and y as row.
	 */
	private Point getStartPos()
	{
		String str = txtPosition.getText();
		Range range = rptTable.getRange(str, true);
		if(range == null || range.getBlock(0).getCol() < 0 || range.getBlock(0).getRow() < 0)
		{
			MsgBox.showError("填充位置设置有误，请修改！");
			SysUtil.abort();
		}
		return new Point(range.getBlock(0).getCol(), range.getBlock(0).getRow());
	}

	public void actionOk_actionPerformed(ActionEvent e) throws Exception
	{
		Point startP = getStartPos();
		int left = startP.x;
		int top = startP.y;
		
		rptTable.getMaxColIndex();
		rptTable.getMaxRowIndex();
		
		ItemInfo itemInfo = null;
		// Items are written in list order, one sheet row each: number in the start column, formula
		// in the next column, and for sum items the name in the column after that.
		int size = getRptArrSelected().size();
		
		for(int i = 0; i < size; i++){

			itemInfo = (ItemInfo)getRptArrSelected().get(i);

			rptTable.getRange(top, left).setValue(new Variant(itemInfo.getNumber())); //指标号
			if (!itemInfo.isIsSumItem())
				rptTable.getRange(top, left+1).setFormula("=" + itemInfo.getFormula());
			else
			{
				// Maps each source item number to its source item; if two mappings share a number,
				// the later one wins.
				ItemMappingCollection sumItems = itemInfo.getSumItems();
				Map sumItemsMap = new HashMap();
				Iterator sumItemsIter = sumItems.iterator();
				ItemMappingInfo mappingInfo = null;
				while(sumItemsIter.hasNext())
				{
					mappingInfo = (ItemMappingInfo)sumItemsIter.next();
					sumItemsMap.put(mappingInfo.getSourceItem().getNumber(), mappingInfo.getSourceItem());
				}
				
				// 按运算符和括号拆出汇总公式中的指标号，替换为源指标的公式
				Pattern pt = Pattern.compile("([\\(]*)([^\\+|^\\-|^\\*|^\\/|^\\(|^\\))]{1,})([\\+|\\-|\\*|\\/|\\(|\\)]*)");
				// Each match is a run of leading open brackets, an operand, and trailing operators
				// or brackets. For example, "A+B" with A mapped to formula x1 and B to x2*2 yields
				// "x1+" and then "x2*2", so the cell gets "=x1+x2*2".
				String sumItemFormula = itemInfo.getSumItemFormula();
				Matcher matcher = pt.matcher(sumItemFormula);
				String itemNumber = null;
				// The matcher keeps scanning the original formula text, so inserted formulas
				// are never scanned again.
				StringBuffer sumItemBuf = new StringBuffer();
				while(matcher.find())
				{
					itemNumber = matcher.group(2);
					// Operands not found in the map get no replacement call; the matcher still
					// copies their text on the next append, so they stay unchanged in the formula.
					if(sumItemsMap.containsKey(itemNumber))
						matcher.appendReplacement(sumItemBuf, Matcher.quoteReplacement(matcher.group(1)
								+ ((ItemInfo)sumItemsMap.get(itemNumber)).getFormula() + matcher.group(3)));
				}
				matcher.appendTail(sumItemBuf);
				sumItemFormula = sumItemBuf.toString();
				
				rptTable.getRange(top, left+1).setFormula("=" + sumItemFormula);
				rptTable.getRange(top, left+2).setValue(new Variant(itemInfo.getName()));
			}
			
			// Advances one row per item, so n items fill rows top through top+n-1.
			top = top + 1;
		}
		
		destroyWindow();
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception
	{
		getUIWindow().close();
		destroyWindow();
	}
	
	/**
	 * Moves each selected row of the right grid up one place and reselects it at its new index.
	 * The code treats rows[0] as the topmost selected row, and returns false when it is already at
	 * row 0, which ends the move-to-top loop. Example: with rows 2 and 3 selected, row 2 moves to
	 * 1 and then row 3 moves to 2.
	 */
	protected boolean moveUp(){
		IRow[] rows = getTableSelection(itemSelectedGrid);
		Arrays.sort(rows,new RowIdxComparer());
		if (rows.length > 0) {
			if (rows[0].getRowIndex() == 0) {
				return false;
			}
			itemSelectedGrid.getSelectManager().removeAll();
			boolean moved = false;
			for (int i = 0; i < rows.length; i++) {
				IRow row = rows[i];
				int r = rows[i].getRowIndex();
				if (r == 0){
					break;
				}
				moved = true;
				itemSelectedGrid.removeRow(r);
				itemSelectedGrid.addRow(r - 1, row);
				KDTSelectBlock sel = new KDTSelectBlock();
				sel.setTable(itemSelectedGrid);
				sel.setTop(r - 1);
				sel.setBottom(r - 1);
				sel.setMode(2);
				itemSelectedGrid.getSelectManager().add(sel);
			}
			if (moved) {
				itemSelectedGrid.setRefresh(true);
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Moves the selected rows of the right grid down one place, working from the last row back so
	 * that each lower row moves out of the way before the one above it. Example: with rows 1 and 2
	 * of four selected, row 2 moves to 3 and then row 1 moves to 2.
	 */
	protected boolean moveDown(String bottom){
		int rowcount = itemSelectedGrid.getRowCount();
		IRow[] rows = getTableSelection(itemSelectedGrid);
		Arrays.sort(rows, new RowIdxComparer());
		if (rows.length > 0) {
			
			// In bottom mode the first call records the selection size, and later calls return
			// false if it differs.
			if ("bottom".equals(bottom)) {
				if (rowsize == 0)
					rowsize = rows.length;
				else {
					if (rowsize != rows.length)
						return false;
				}
			}
			// 如果以及处于最下面，则返回
			if (rows[rows.length - 1].getRowIndex() == rowcount - 1)
				return false;
			
			itemSelectedGrid.getSelectManager().removeAll();
			boolean moved = false;
			for (int i = rows.length - 1; i >= 0; i--) {
				IRow row = rows[i];
				int r = row.getRowIndex();
				if (r == rowcount - 1)
					break;
				moved = true;
				itemSelectedGrid.removeRow(r);
				itemSelectedGrid.addRow(r + 1, row);
				KDTSelectBlock sel = new KDTSelectBlock();
				sel.setTable(itemSelectedGrid);
				sel.setTop(r + 1);
				sel.setBottom(r + 1);
				sel.setMode(2);
				itemSelectedGrid.getSelectManager().add(sel);
			}
			if (moved)
				itemSelectedGrid.setRefresh(true);
			
			return true;
		}
		return false;
	}
	
	/**
	 * Expands the selection blocks into row objects, taking the begin and end rows in either
	 * order. A block in mode 8 adds every row of the table and stops further block processing.
	 */
	protected IRow[] getTableSelection(KDTable tbl) {
		ArrayList blocks = tbl.getSelectManager().getBlocks();

		ArrayList rows = new ArrayList();
		int i = 0;
		while (i < blocks.size()) {
			KDTSelectBlock block = (KDTSelectBlock) blocks.get(i);
			if (block.getMode() != 8) {
				int smallLine;
				smallLine = block.getBeginRow() < block.getEndRow() ? block.getBeginRow() : block.getEndRow();
				int bigLine;
				bigLine = block.getBeginRow() > block.getEndRow() ? block.getBeginRow() : block.getEndRow();
				for (int row = smallLine; row <= bigLine; row++) {
					rows.add(tbl.getRow(row));
				}
			} else {
				for (int j = 0; j < tbl.getRowCount(); ++j) {
					rows.add(tbl.getRow(j));
				}
				break;
			}
			++i;
		}
		return (IRow[])rows.toArray(new IRow[rows.size()]);
	}

}
