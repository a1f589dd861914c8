/*
 * Static helpers for tax report spreadsheets. They prepare a Book with a report calculation
 * context. They scan sheet cells for TaxItemFormula user objects stored under "TAXITEM" and
 * collect their values into maps keyed by report sheet, row item and column item. They turn
 * detail-item blocks described by ItemLayoutParams into DetailItemDataInfo rows. Several lookups
 * fetch base data by number, each using the local factory when a Context is given and the remote
 * one when it is null, and returning the first match or null. The class keeps no state beyond
 * constants, so its methods can be called in any order.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.SyntaxErrorException;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.core.ICellDisplayProvider;
import com.dornemex.bos.ctrl.excel.core.KDSpread;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Cell;
import com.dornemex.bos.ctrl.excel.model.struct.CellBlock;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.ICompanyOrgUnit;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.newrpt.formula.ReportCalculateContext;
import com.dornemex.eas.fi.newrpt.formula.define.FormulaDefinition;
import com.dornemex.eas.fi.rpt.TableToolkit;
import com.dornemex.eas.fi.rpt.util.BookProperties;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.ITaxItemType;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeCollection;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.est.IRealEstateGroup;
import com.dornemex.eas.tm.td.est.RealEstateGroupCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.DetailItemDataEntryCollection;
import com.dornemex.eas.tm.td.structure.DetailItemDataEntryInfo;
import com.dornemex.eas.tm.td.structure.DetailItemDataInfo;
import com.dornemex.eas.tm.td.structure.ITaxReportItem;
import com.dornemex.eas.tm.td.structure.ITaxReportSheet;
import com.dornemex.eas.tm.td.structure.TaxReportItemCollection;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetCollection;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxValueTypeEnum;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.util.StringUtils;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StructureUtils {
	/**
	 * Character codes that isSpace accepts as blanks; trim strips only these from each end, so
	 * characters such as tab or newline are kept.
	 */
	private final static int SPACE_32 = 32;
    private final static int SPACE_12288 = 12288;
    private final static int SPACE_160 = 160;
    private final static int SPACE_8194 = 8194;
    private final static int SPACE_8195 = 8195;
    private final static int SPACE_8197 = 8197;
    private final static int SPACE_8201 = 8201;

    /**
     * Sets a new EntityViewInfo whose only filter item matches records whose sign field equals the
     * string "1".
     */
    public static void setTaxTypeFilter(KDBizPromptBox bizBox) {
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("sign","1",CompareType.EQUALS));
        ev.setFilter(filter);      
        bizBox.setEntityViewInfo(ev);          
    }
	
	/**
	 * Fits column col to the displayed text of the cell at (row, col), and does nothing when there
	 * is no spread manager or no graphics. Example: width 60 and text 55 px wide gives 60-55=5,
	 * which is under 12, so width becomes 67 and the column is set to 75. Text 40 px wide leaves
	 * width at 60 and sets 68. The 8 is added to the width read on each call, so calling again on
	 * an unchanged cell widens the column again.
	 */
	public static void autoSetColWidth(SpreadManager spreadManager, com.dornemex.bos.ctrl.excel.model.struct.Sheet sheet, int row, int col) {
        if (spreadManager == null) {
        	return;
        }
        final KDSpread spread = spreadManager.getSpreadContainer().getSpread();
        Graphics2D g2d = (Graphics2D) spread.getGraphics();
        if (g2d == null) return;
        Cell cell = sheet.getCell(row, col, false);
        int width = sheet.getColRange(col, col).getColumnWidth();
        // Measuring uses the font of the cell's own style, so the pixel width matches how that
        // cell is drawn.
        FontMetrics fm = g2d.getFontMetrics(cell.getStyle().getKDFont());
        ICellDisplayProvider cvp = spread.getCellDisplayProvider();
        // The display mode comes from the book's active sheet, not from the sheet argument. Only
        // String values are measured; other values keep the current width.
        Object value = cvp.getBaseValue(cell, spread.getBook().getActiveSheet().getSheetOption().getCellDisplayMode());
        if (value instanceof String) {
            int w = fm.stringWidth((String) value);
            if (w > width || width - w < 12) {
                width = w + 12;
            }
        }
        if(width > 0) {
        	sheet.getColRange(col, col).setColumnWidth(width + 8);
        }
    }
	
	public static Book prepareBook(Context ctx, TaxDraftRecordInfo recordInfo) throws Exception {
        //有数据时使用记录中的Book，否则新建一个空Book
		Book book = null;
		if(recordInfo.getData() != null) {
			book = recordInfo.getBook();
		} else {
			book = Book.Manager.getNewBook("Sheet1", 3);
		}
        // The returned book has automatic calculation turned off.
        book.setCalculate(false);
        // The book's saved properties supply the variables and the error provider that are handed
        // to the calculation context below.
        BookProperties p = BookProperties.loadFromBook(book);

        TaxDraftRptPropertyAdapter adapter = new TaxDraftRptPropertyAdapter();
        // The adapter is filled from the record before it goes into the context, so the registered
        // formulas see that record's report properties.
        adapter.initReportProperties(recordInfo, ctx);
        FormulaDefinition.registerFormulaToBook(book, new ReportCalculateContext(ctx, adapter, p.getVariables(), p.getErrorProvider(), null));
        
        return book;
    }
	
	/**
	 * Merges the formulas of all sheets into one map. A key found again on a later sheet replaces
	 * the earlier entry, and a book with no sheets gives an empty map.
	 */
	public static Map getItemformulaByBook(Book book) {
		List sheetList = new ArrayList();
		for (int i = 0; i < book.getSheetCount(); i++) {
			sheetList.add(book.getSheet(i));
		}
		Sheet sheet = null;
		Map itemData = new HashMap();
		for (int i = 0; i < sheetList.size(); i++) {
			sheet = (Sheet) sheetList.get(i);
			getItemFormulaBySheet(sheet, itemData);
		}
		return itemData;
	}

	/**
	 * Scans from (0,0) to one past the highest marked row and column. Each formula found is given
	 * its sheet and cell, which changes the object stored in the range. Its key joins the report
	 * sheet, row item and column item with "_", e.g. "S01_R1_C2", and a duplicate key keeps the
	 * last cell scanned.
	 */
	public static void getItemFormulaBySheet(Sheet sheet, Map data) {
		int row = sheet.getRows().getMaxIntMark() + 1;
		int col = sheet.getCols().getMaxIntMark() + 1;
		Sheet.ICellsIterator iter = sheet.getCellsIterator(0, 0, row, col,
				true, true);
		StringBuffer key = null;
		while (iter.hasNext()) {
			Cell cell = iter.next();
			Range range = sheet.getRange(cell);
			TaxItemFormula f = (TaxItemFormula) range.getUserObject("TAXITEM");
			if (f != null && f.getFormula() != null) {
				f.setSheet(sheet);
				f.setCell(cell);

				key = new StringBuffer();
				key.append(f.getReportSheet()).append("_");
				key.append(f.getRowItem()).append("_");
				key.append(f.getColumnItem());

				data.put(key.toString(), f);
			}
		}
	}
	
	/**
	 * For each cell, records plain item values into mapI. When dItems is non-null, it also builds
	 * the cell's detail item and adds it only if at least one entry was read.
	 */
	public static void scanItemFormulaDataBySheet(Context ctx,
			TaxDraftRecordInfo report, Sheet sheet, Map mapI,
			CoreBaseCollection dItems) throws BOSException {
		int row = sheet.getRows().getMaxIntMark() + 1;
		int col = sheet.getCols().getMaxIntMark() + 1;
		Sheet.ICellsIterator iter = sheet.getCellsIterator(0, 0, row, col,
				false, true);
		DetailItemDataInfo dItem = null;
		while (iter.hasNext()) {
			Cell cell = iter.next();
			parseItemData(sheet, cell, mapI);
			if (dItems != null) {
				dItem = parseDItemData(ctx, report, sheet, cell);
				if (dItem != null && dItem.getEntries().size() > 0) {
					dItems.add(dItem);
				}
			}
		}
	}

	/**
	 * Returns null for cells without layout parameters, so ordinary cells add no detail item.
	 */
	private static DetailItemDataInfo parseDItemData(Context ctx,
			TaxDraftRecordInfo report, Sheet sheet, Cell cell)
			throws BOSException {
		DetailItemDataInfo info = null;
		ItemLayoutParams itemParams = StructureUIHelper.getParametersFromCell(
				sheet, cell.getRow(), cell.getCol());
		if (itemParams != null) {
			info = parseDetailItemData(ctx, report, sheet, cell, itemParams);
		}
		return info;
	}
	
	/**
	 * Reads a block of rowCount rows and one column per header entry, anchored at the given cell.
	 * Entries keep logical indexes (j, i), while the cell actually read is shifted by spanRow and
	 * spanColumn to step over merged blocks.
	 */
	private static DetailItemDataInfo parseDetailItemData(Context ctx,
			TaxDraftRecordInfo report, Sheet sheet, Cell cell,
			ItemLayoutParams itemParams) throws BOSException {
		DetailItemDataInfo info = new DetailItemDataInfo();
		TaxReportSheetInfo sheetInfo = new TaxReportSheetInfo();
		// Only the id is set on a new sheet info, taken from the layout parameters.
		sheetInfo.setId(BOSUuid.read(itemParams.getSheetID()));
		info.setReport(report);
		info.setSheet(sheetInfo);
		info.setRow(cell.getRow());
		info.setCol(cell.getCol());
		info.setHeadSize(itemParams.getEntry().size());
		info.setNumber(itemParams.getNumber());

		DetailItemDataEntryCollection entryColl = new DetailItemDataEntryCollection();
		DetailItemDataEntryInfo entry = null;
		ItemLayoutEntryParams entryParams = null;
		int baseRow = cell.getRow();
		int baseCol = cell.getCol();
		int rowCount = itemParams.getRowCounter();
		List<ItemLayoutEntryParams> entryParamsList = itemParams.getEntry();
		Cell tempCell = null;
		CellBlock cellBlock = null;
		int spanRow = 0;
		int spanColumn = 0;

		int count = 0;
		boolean isVolidRow = true;
		// Each pass handles one logical row. spanColumn is reset here, but spanRow builds up over
		// all the rows.
		for (int j = 0; j < rowCount; j++) {
			spanColumn = 0;
			isVolidRow = true;
			int headsize = entryParamsList.size();
			for (int i = 0; i < headsize; i++) {
				entryParams = entryParamsList.get(i);
				entry = new DetailItemDataEntryInfo();
				entry.setParent(info);
				entry.setValueType(entryParams.getDataType());
				entry.setRow(j);
				entry.setCol(i);
				// Each entry of each row runs its own item query by number, so the number of
				// queries is rows times header entries.
				entry.setColumnItem(getTaxReportItemByNumber(ctx,entryParams.getNumber()));
				// Example: if column 0 is a merge 2 cells wide, spanColumn becomes 1, and entry
				// i=1 reads baseCol+2 instead of baseCol+1.
				tempCell = sheet.getCell(baseRow + j + spanRow, baseCol + i
						+ spanColumn, false);
				if (tempCell != null) {
					cellBlock = sheet.getMergeBlock(baseRow + j + spanRow,
							baseCol + i + spanColumn);
					if (cellBlock != null) {
						spanColumn += cellBlock.getWidth() - 1;
					}
					Object cellValue = getCellValue(sheet, tempCell,
							entryParams.getDataType());
					if (cellValue == null) {
						// An empty first column ends the row with no entries added for it.
						// isVolidRow is cleared, so that row is left out of count.
						if (i == 0) {
							isVolidRow = false;
							break;
						}
					} else {
                        // TXT entries keep text. All other types take the BigDecimal that
                        // getCellValue returns for them.
                        if(TaxValueTypeEnum.TXT.equals(entryParams.getDataType())){
                            entry.setTextValue(cellValue.toString());
                        }else{
                            entry.setValue((BigDecimal) cellValue);
                        }
						
						// Only cells with a value are added. An empty cell after the first column
						// just leaves that entry out and does not end the row.
						entryColl.add(entry);
					}
				}
			}
			// Rows skipped for an empty first column still advance j, so later rows keep their
			// original row index.
			if (isVolidRow) {
				count++;
			}
			// spanRow grows by the height minus one of the merge block looked up last in this row.
			// A block 2 high moves every later row down by one.
			if (cellBlock != null) {
				spanRow += cellBlock.getHeight() - 1;
			}
		}

		// The stored row count is the number of valid rows, so it can be smaller than the layout's
		// row counter.
		info.setRowCount(count);
		info.getEntries().addCollection(entryColl);
		return info;
	}

	/**
	 * Returns null when the cell's variant is empty or its value prints as a blank string.
	 * Otherwise a TXT type yields the range's display text. Other types yield a BigDecimal only
	 * when the variant is numeric and converts, and null otherwise, which in column 0 ends that
	 * row.
	 */
	private static Object getCellValue(Sheet sheet, Cell cell,
			TaxValueTypeEnum valueType) {
		Range range = sheet.getRange(cell);
		Variant var = range.getValue();
		Object cellValue = null;
		if (!var.isEmpty()) {
			cellValue = var.getValue();
		}
		Object value = null;
		if (cellValue != null && !cellValue.toString().equals("")) {
			if ("TXT".equals(valueType.getValue())) {
				value = range.getText();
			} else {
				if (var.isNumeric()) {
					try {
						value = var.toBigDecimal();
					} catch (SyntaxErrorException e1) {
						value = null;
					}
				} else {
					value = null;
				}
			}
		}
		return value;
	}

	/**
	 * mapI has two levels: report sheet id maps to an inner map keyed
	 * "sheet_row_column_valueType", and each value is the formula with its value set. The value
	 * type in the key is what keeps this key different from the one in getItemFormulaBySheet.
	 */
	private static void parseItemData(Sheet sheet, Cell cell, Map mapI) {
		Range range = sheet.getRange(cell);
		TaxItemFormula f = (TaxItemFormula) range.getUserObject("TAXITEM");
		if (f != null && f.getFormula() != null) {
			String sheetID = null;
			Map detailMap = null;

			f.setSheet(sheet);
			f.setCell(cell);

			sheetID = f.getReportSheet();
			// The inner map for a sheet is created the first time that sheet id is seen and reused
			// after that.
			if (!mapI.containsKey(sheetID)) {
				mapI.put(sheetID, new HashMap());
			}
			detailMap = (Map) mapI.get(sheetID);

			StringBuffer key = new StringBuffer();
			key.append(f.getReportSheet()).append("_");
			key.append(f.getRowItem()).append("_");
			key.append(f.getColumnItem()).append("_");
			key.append(f.getValueType());

			String ks = key.toString();
			Variant var = range.getValue();
			Object cellValue = null;
			if (!var.isEmpty()) {
				cellValue = var.getValue();
			}
			// An empty MONEY or QUANTITY cell counts as present and is stored as zero, so it still
			// gets an entry.
			boolean moneyOrQtyIsEmpty = false;
			if(("MONEY".equals(f.getValueType())||"QUANTITY".equals(f.getValueType()))&&cellValue==null){
			    moneyOrQtyIsEmpty = true;
			}
			if (cellValue != null && !cellValue.toString().equals("")
					|| moneyOrQtyIsEmpty) {
				Object value = null;
				// TXT items store the range's display text whatever the variant holds.
				if ("TXT".equals(f.getValueType())) {
					value = range.getText();
					f.setValue(value);
					detailMap.put(ks, f);
				} else {
					// A non-numeric value in a number-typed cell, or one that fails to convert,
					// puts no entry into detailMap.
					if (!moneyOrQtyIsEmpty && !var.isNumeric()) {
						value = range.getText();
					} else {
						try {
						    if(moneyOrQtyIsEmpty){
						        value = BigDecimal.ZERO;
						        f.setValue(value);
		                        detailMap.put(ks, f);
						    }else{
						        value = var.toBigDecimal();
						        f.setValue(value);
		                        detailMap.put(ks, f);
						    }
						} catch (SyntaxErrorException e1) {
							value = range.getText();
						}
					}
				}
			}
			return;
		}
	}
	
	/**
	 * Builds a sheet-qualified address from the syntax name, '!', and the text TableToolkit makes
	 * from column then row. Negative coordinates are raised to 0.
	 */
	public static String getCellLocation(Sheet sheet, Cell cell) {
        StringBuffer sb = new StringBuffer();
        sb.append(sheet.getSyntaxName()).append('!');
        int top = cell.getRow();
        int left = cell.getCol();
        top = top < 0 ? 0 : top;
        left = left < 0 ? 0 : left;
        sb.append(TableToolkit.xy2range(left, top));
        return sb.toString();
    }
	
	/**
	 * Same as the cell version, but it addresses the top-left corner of the range's bounds.
	 */
	public static String getCellLocation(Sheet sheet, Range range) {
        StringBuffer sb = new StringBuffer();
        sb.append(sheet.getSyntaxName()).append('!');
        int top = range.getBounds().getRow();
        int left = range.getBounds().getCol();
        top = top < 0 ? 0 : top;
        left = left < 0 ? 0 : left;
        sb.append(TableToolkit.xy2range(left, top));
        return sb.toString();
    }
	
	/**
	 * Example: sheet number "A01", row item "R1", column item "C1" and value type "MONEY" give
	 * =TaxItem("A01","R1","C1","MONEY").
	 */
	public static String constructFormula(TaxReportSheetInfo sheetInfo, TaxReportItemInfo rowData, TaxReportItemInfo columnData, TaxValueTypeEnum valueType) {
		StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("=TaxItem(");
        strBuffer.append("\"" + sheetInfo.getNumber() + "\",");
        strBuffer.append("\"" + rowData.getNumber() + "\",");
        strBuffer.append("\"" + columnData.getNumber() + "\",");
        strBuffer.append("\"" + valueType.getValue() + "\"");
        strBuffer.append(")");
		return strBuffer.toString();
	}
	
	/// 根据sheet编码获取报表
	/// Context ctx 上下文：为空时取远程接口，否则取本地接口
	/// String number 报表编码
	public static TaxReportSheetInfo getTaxReportSheetByNumber(Context ctx, String number) throws BOSException {
		// An empty number returns null without any query. When several sheets match, the first in
		// the returned collection is used.
		if(StringUtils.isEmpty(number)){
			return null;
		}
		TaxReportSheetInfo info = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		ITaxReportSheet iTaxReportSheet = null;
		if(ctx == null){
			iTaxReportSheet = TaxReportSheetFactory.getRemoteInstance();
		}else{
			iTaxReportSheet = TaxReportSheetFactory.getLocalInstance(ctx);
		}
		TaxReportSheetCollection coll = iTaxReportSheet.getTaxReportSheetCollection(view);
		if(coll.size() > 0){
			info = coll.get(0);
		}
		return info;
	}
    /**
     * 查询条件是报表编码、税种、填报类型
     * @param ctx
     * @param numbers
     * @param taxType
     * @param recordType
     * @return
     * @throws BOSException
     */
    public static TaxReportSheetInfo getTaxReportSheetByNumber(Context ctx, Set numbers, TaxItemTypeInfo taxType, RecordTypeEnum recordType) throws BOSException {
        TaxReportSheetInfo info = null;
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("number", numbers, CompareType.INCLUDE));
        if(taxType != null){
            filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxType.getId().toString(), CompareType.EQUALS));
        }
        if(recordType != null){
            filter.getFilterItems().add(new FilterItemInfo("recordType", Integer.valueOf(recordType.getValue()), CompareType.EQUALS));
        }
        view.setFilter(filter);
        ITaxReportSheet iTaxReportSheet = null;
        if(ctx == null){
            iTaxReportSheet = TaxReportSheetFactory.getRemoteInstance();
        }else{
            iTaxReportSheet = TaxReportSheetFactory.getLocalInstance(ctx);
        }
        TaxReportSheetCollection coll = iTaxReportSheet.getTaxReportSheetCollection(view);
        if(coll.size() > 0){
            info = coll.get(0);
        }
        return info;
    }
	
	/// 根据项目编码获取项目
	/// Context ctx 上下文：为空时取远程接口，否则取本地接口
	/// String number 项目编码
	public static TaxReportItemInfo getTaxReportItemByNumber(Context ctx, String number) throws BOSException {
		if(StringUtils.isEmpty(number)){
			return null;
		}
		TaxReportItemInfo info = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		ITaxReportItem iTaxReportItem = null;
		if(ctx == null){
			iTaxReportItem = TaxReportItemFactory.getRemoteInstance();
		}else{
			iTaxReportItem = TaxReportItemFactory.getLocalInstance(ctx);
		}
		TaxReportItemCollection coll = iTaxReportItem.getTaxReportItemCollection(view);
		if(coll.size() > 0){
			info = coll.get(0);
		}
		return info;
	}
	
	/**
     * 根据编码获取房地产特征组
     */
    public static RealEstateGroupInfo getBuildingTaxesGroupNumberByNumber(Context ctx, String number) throws BOSException {
		// Returns null for an empty number or when no group matches, and the first match
		// otherwise.
		if(StringUtils.isEmpty(number)){
			return null;
		}
		RealEstateGroupInfo info = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		IRealEstateGroup iRealEstateGroup = null;
		if(ctx == null){
			iRealEstateGroup = RealEstateGroupFactory.getRemoteInstance();
		}else{
			iRealEstateGroup = RealEstateGroupFactory.getLocalInstance(ctx);
		}
		RealEstateGroupCollection coll = iRealEstateGroup.getRealEstateGroupCollection(view);
		if(coll.size() > 0){
			info = coll.get(0);
		}
		return info;
    }
    
    /**
     * Looks up a tax item type by number. A null ctx uses the remote factory, and an empty number
     * or no match returns null.
     */
    public static TaxItemTypeInfo getTaxItemTypeByNumber(Context ctx, String number) throws BOSException {
		if(StringUtils.isEmpty(number)){
			return null;
		}
		TaxItemTypeInfo info = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		ITaxItemType iTaxItemType = null;
		if(ctx == null){
			iTaxItemType = TaxItemTypeFactory.getRemoteInstance();
		}else{
			iTaxItemType = TaxItemTypeFactory.getLocalInstance(ctx);
		}
		TaxItemTypeCollection coll = iTaxItemType.getTaxItemTypeCollection(view);
		if(coll.size() > 0){
			info = coll.get(0);
		}
		return info;
    }
	
	/**
	 * Looks up a company by number, using the same local-or-remote choice and first-match rule as
	 * the lookups above.
	 */
	public static CompanyOrgUnitInfo getCompanyByNumber(Context ctx, String number) throws BOSException {
		if(StringUtils.isEmpty(number)){
			return null;
		}
		CompanyOrgUnitInfo info = null;
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("number", number, CompareType.EQUALS));
		view.setFilter(filter);
		ICompanyOrgUnit iCompanyOrgUnit = null;
		if(ctx == null){
			iCompanyOrgUnit = CompanyOrgUnitFactory.getRemoteInstance();
		}else{
			iCompanyOrgUnit = CompanyOrgUnitFactory.getLocalInstance(ctx);
		}
		CompanyOrgUnitCollection coll = iCompanyOrgUnit.getCompanyOrgUnitCollection(view);
		if(coll.size() > 0){
			info = coll.get(0);
		}
		return info;
	}
	
	/// 根据int序列号获取fix位数字，不足fix位前面补0，超出则截取前fix位
	/// int seq 序列号
	/// int fix 长度
	public static String getFixSequenceNumber(int seq, int fix){
		// Examples: seq 7, fix 3 gives "007", and seq 12345, fix 3 gives "123". fix 0 gives an
		// empty string.
		StringBuffer seqStr = new StringBuffer(seq+"");
		int strLen = seqStr.length() ;
		if (strLen < fix){
			// The pad count comes from the length before any insert, so exactly fix - strLen zeros
			// are added.
			for (int i = 0; i < fix - strLen; i++)
			{
				seqStr.insert(0, "0");
				
			}
			return seqStr.toString();
		}
		return seqStr.substring(0, fix);
	}
	
	/// 去除字符串首尾的空格和特殊空白字符
	/// String str 字符串
	public static String trim(String str){
		// A null or empty input is returned as is.
		if (StringUtils.isEmpty(str)) return str;

	    char[] val = str.toCharArray();
	    int st = 0;
	    int len = val.length;

	    // Example: two leading blanks and one trailing blank make st 2 and len one less than the
	    // length. A string made only of blanks ends with st == len and returns an empty string.
	    while ((st < len) && (isSpace( val[st])))
	    {
	     st++;
	    }
	    // The st < len check stops the right scan from passing the left scan on strings made only
	    // of blanks.
	    while ((st < len) && (isSpace( val[(len - 1)])))
	    {
	     len--;
	    }
	    // When nothing was stripped, the same String instance is returned.
	    return ((st > 0) || (len < val.length)) ? str.substring(st, len) : str;
	}
	
	public static boolean isSpace(char aChar)
    {
		return (aChar == SPACE_32) || (aChar == SPACE_12288) || (aChar == SPACE_160) || (aChar == SPACE_8194) || (aChar == SPACE_8195) || (aChar == SPACE_8197) || (aChar == SPACE_8201);
    }
	
	/**
	 * 获得表格所选区域内的行，并把相关的行放入一个集合中
	 **/
	public static IRow[] getTableSelection(KDTable tbl){
		// Gathers the rows of every selection block in order. A block in mode 8 adds every table
		// row and stops reading any later blocks, though rows added from earlier blocks stay.
		// Overlapping blocks add the same row more than once.
		ArrayList blocks = tbl.getSelectManager().getBlocks();	
		ArrayList rows = new ArrayList();
		for (int i = 0; i < blocks.size(); i++) {
			KDTSelectBlock block = (KDTSelectBlock) blocks.get(i);
			if(block.getMode() == 8){
				for(int j = 0 ; j<tbl.getRowCount();j++){
					rows.add(tbl.getRow(j));
				}
				break ;
			}
			// Begin and end rows are put in order, so a block selected upward covers the same rows
			// as one selected downward.
			int smallLine = (block.getBeginRow() < block.getEndRow()? block.getBeginRow() : block.getEndRow());
			int bigLine = (block.getBeginRow() > block.getEndRow() ? block.getBeginRow() : block.getEndRow());
			for (int row = smallLine; row <= bigLine; row++) {
				rows.add(tbl.getRow(row));				
			}
		}
		return (IRow[])rows.toArray(new IRow[rows.size()]);
	}
	
	/**
	 * Returns id strings from a single CoreBaseInfo, a List, or an Object array. Null elements are
	 * skipped, and any other value, null included, gives an empty list. List or array elements
	 * that are not CoreBaseInfo throw ClassCastException.
	 */
	public static List getF7Value(Object value) {
		List ids = new ArrayList();
		
		if (value instanceof CoreBaseInfo) {
			CoreBaseInfo info = (CoreBaseInfo) value;
			if (info != null) ids.add(info.getId().toString());
		} else if (value instanceof List) {
			List list = (List) value;
			CoreBaseInfo info = null;
			for (Iterator it = list.iterator(); it.hasNext();) {
				info = (CoreBaseInfo) it.next();
				if (info != null) ids.add(info.getId().toString());
			}
		} else if (value instanceof Object[]) {
			Object[] objs = (Object[]) value;
			CoreBaseInfo info = null;
			for (int i = 0; i < objs.length; i++) {
				info = (CoreBaseInfo)objs[i];
				if (info != null) ids.add(info.getId().toString());
			}
		}
		return ids;
	}
	/**
	 * A one-character month gets a leading "0", so month "3" adds "03" after the year, while month
	 * "11" is added as is.
	 */
	public static String getPeriodNumber(String year, String month) {
		String periodNumber = null;
		if(month.length() == 1){
			periodNumber = year + "0" + month;
		}else{
			periodNumber = year + month;
		}
		return periodNumber;
	}
}
