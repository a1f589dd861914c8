/*
 * Fills account-formula results into the sheets of a Book. calculateReport visits each sheet, and
 * calculateSheet scans every cell for base-point cells and reads their parameters. calculateCell
 * gets a data grid from the formula facade and writes it with undo and listeners switched off.
 * fillSheet deletes rows the previous fill added beyond defaultCounter, inserts rows for extra
 * data, and writes values in order or by matching key columns. It then saves the new row and
 * column counters in the base-point cell so the next run can size its clearing.
 */
package com.dornemex.eas.tm.td.account.formula;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Cell;
import com.dornemex.bos.ctrl.excel.model.struct.CellBlock;
import com.dornemex.bos.ctrl.excel.model.struct.InsertType;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.FormulaFacadeFactory;
import com.dornemex.eas.tm.td.FormulaTypeEnum;
import com.dornemex.eas.tm.td.IFormulaFacade;
import com.dornemex.eas.tm.td.utils.Location;

import java.awt.Point;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AccountFormulaCalculateService {
	private static Logger logger = CoreUIObject.getLogger(AccountFormulaCalculateService.class);
	private Context ctx = null;
	/**
	 * A null context makes getFormulaFacade use the remote facade; otherwise the local facade
	 * bound to this context is used.
	 */
	public AccountFormulaCalculateService(Context ctx){
		this.ctx = ctx;
	}
	
	public void calculateReport(ReportBaseInfo reportInfo,Book book) throws EASBizException, BOSException {
		Sheet sheet = null;
		for(int i = 0; i < book.getSheetCount(); i ++){
			sheet = book.getSheet(i);
			calculateSheet(reportInfo,sheet);
		}
	}
	
	public void calculateSheet(ReportBaseInfo reportInfo,Sheet sheet) throws EASBizException, BOSException{
		Point basePoint = null;
        AccountFormulaParams formulaParams = null;
        // Both bounds are the max mark plus one, so the last used row and column are included.
        // Point keeps the column as x and the row as y.
        for (int i = 0; i < sheet.getRows().getMaxIntMark() + 1; i++) {
            for (int j = 0; j < sheet.getCols().getMaxIntMark() + 1; j++) {
            	if(FormulaHelper.isBasePointCell(sheet, i, j)){
            		 basePoint = new Point(j,i);
                     formulaParams = FormulaHelper.getParametersFromCell(sheet, basePoint.y,basePoint.x);
                     // Base-point cells whose parameters cannot be read are skipped.
                     if(formulaParams!=null){
	                     calculateCell(reportInfo,sheet,basePoint, formulaParams);
                     }
            	}
            }
        }        
	}
	
	
	public void calculateCell(ReportBaseInfo reportInfo,Sheet sheet, Point basePoint, AccountFormulaParams formulaParams)  throws EASBizException, BOSException{
        // The facade gets the formula type, parameters and report and returns its grid under
        // "data". A missing grid reaches fillSheet as null, which only logs.
        Map params = new HashMap();
        params.put("formulaType", FormulaTypeEnum.AccountFormula);
        params.put("formulaParams", formulaParams);
        params.put("reportInfo", reportInfo);
        Map ret = getFormulaFacade().execute(params);
        
        Object[][] data = (Object[][])ret.get("data");
        try{
        	//填充期间关闭撤销，这些修改无法在excel中撤销或重做，请注意
        	sheet.getBook().getUndoManager().startGroup();
        	sheet.getBook().getUndoManager().enable(false);
        	sheet.getBook().setSkipListeners(true);
        	fillSheet(sheet, basePoint, data, formulaParams);
        } finally {
            sheet.getBook().getUndoManager().endGroup();
            sheet.getBook().getUndoManager().enable(true);
            sheet.getBook().setSkipListeners(false);
        }
    }
	
	private void fillSheet(Sheet sheet, Point basePoint, Object[][] data, AccountFormulaParams formulaParams) {
		if(data == null){
			logger.error("[fillSheet] data is null");
			return;
		}
        // clear region 
        doClearCell(sheet, basePoint, formulaParams);
        // Rows to write: data.length normally, or defaultCounter in column-match mode, since
        // matching only writes existing rows. Example: 5 data rows with defaultCounter 3 gives 5
        // normally and 3 when matching.
        int insertLength = data.length;
        if(formulaParams.isColumnMatch()){
        	insertLength = formulaParams.getDefaultCounter();
        }
        // insert rows
        fillData(sheet, basePoint, data,formulaParams, insertLength);
        // Never below defaultCounter; the 5-row example stores 5, and the next doClearCell reads
        // it.
        formulaParams.setRowCounter(insertLength> formulaParams.getDefaultCounter() ?insertLength:formulaParams.getDefaultCounter());
        // count new column range
        formulaParams.setColCounter(FormulaHelper.getHeadSize(formulaParams));
        // save base point in cell
        saveBasePoint(sheet, basePoint, formulaParams);
    }
	
	/**
	 * Deletes the old region only if it grew past the default rows. Example: base row 5,
	 * defaultCounter 3, rowCounter 7 gives row2 = 11 > 7, so rows 8..11 are removed. Otherwise the
	 * old values are overwritten in place.
	 */
	private void doClearCell(Sheet sheet, Point basePoint, AccountFormulaParams formulaParams){
		int dataRow = getRow(formulaParams);
        int dataCol = getCol(formulaParams);
        int row = basePoint.y;
        int row2 = row + dataRow - 1;
        int col = basePoint.x;
        int col2 = col + dataCol - 1;
        // On the first fill rowCounter is -1, so getRow gives defaultCounter and row2 equals the
        // limit; nothing is deleted.
        if (row2 > formulaParams.getDefaultCounter() + basePoint.y - 1) {
            sheet.getRange(row + formulaParams.getDefaultCounter(), col, row2, col2).delete(true);
        }
	}
	
	private int getRow(AccountFormulaParams formulaParams) {
        return formulaParams.getRowCounter() > formulaParams.getDefaultCounter() ? formulaParams.getRowCounter() : formulaParams.getDefaultCounter();
    }
	
	private int getCol(AccountFormulaParams formulaParams){
		return formulaParams.getColCounter() > FormulaHelper.getHeadSize(formulaParams) ? formulaParams.getColCounter() : FormulaHelper.getHeadSize(formulaParams);
	}
	
	
	private void fillData(Sheet sheet, Point basePoint, Object[][] data, AccountFormulaParams formulaParams, int insertLength){
		// One insert per row beyond defaultCounter: with insertLength 5 and defaultCounter 3, i
		// takes 4 and 5, giving two inserts. Each is made just below the base row in every head
		// column, taking style from above.
		if (insertLength > formulaParams.getDefaultCounter()) {
            Range range = null;
            int spanRow = 0;
            int spanColumn = 0;
            for (int i = formulaParams.getDefaultCounter() + 1; i <= insertLength; i++) {
                spanRow = 0;
                spanColumn = 0;
                for (int j = 0; j < FormulaHelper.getHeadSize(formulaParams); j ++) {
                    range = sheet.getRange(basePoint.y + 1 + spanRow, basePoint.x + j + spanColumn);
                    // In ROW_INSERTMODE the block's end column becomes 16383, so the insert
                    // reaches from this column to 16383 instead of one cell.
                    if (1 == formulaParams.getInsertMode()) {
                        range.getBlock(0).setCol2(16383);
                    }
                    range.insert(true,InsertType.FLLOW_UP_STYLE);
                    // A merged block on the row above is repeated on the new row with the same
                    // size. spanRow and spanColumn grow by its extra size; e.g. a block 2 wide
                    // adds 1, so head column j+1 is inserted at x + j + 2.
                    CellBlock cellBlock = sheet.getMergeBlock(basePoint.y+ spanRow, basePoint.x + j + spanColumn);
                    if (cellBlock != null) {
                        int row = basePoint.y + 1 + spanRow;
                        int col = basePoint.x + j + spanColumn;
                        int row2 = row + cellBlock.getHeight() - 1;
                        int col2 = col + cellBlock.getWidth() - 1;
                        sheet.getRange(row, col, row2, col2).merge();
                        spanRow += cellBlock.getHeight()-1;
                        spanColumn += cellBlock.getWidth()-1;
                    }
                }
            }
        }
        
        Object[] rowData = null;
        List<AccountFormulaColumnParams> hideColumns = FormulaHelper.getHideColumns(formulaParams);
        //如果是行列匹配的模式，则重新排列data的数据顺序
        if(formulaParams.isColumnMatch()){
        	// Each of the insertLength sheet rows from the base point builds a key from its own
        	// match cells. It receives the data row stored under that key by buildMatchDataMap, if
        	// there is one. Unmatched sheet rows keep their values, and data rows without a sheet
        	// row are not written.
        	List<AccountFormulaColumnParams> matchColumns = FormulaHelper.getMatchColumns(formulaParams.getColumnParams());
			//依据列匹配排序数据
        	Map<String,Object[]> dataMap = FormulaHelper.buildMatchDataMap(data, matchColumns, formulaParams);
        	int row = -1;
        	String key = null;
        	int length = insertLength;
        	for(int i = 0; i < length; i ++){
        		row = basePoint.y+i;
        		key = getMatchFieldDim(sheet,matchColumns,row);
        		if(dataMap.containsKey(key)){
        			rowData = dataMap.get(key);
        			insertRow(sheet, basePoint, rowData, i, formulaParams, hideColumns);
        		}
        	}
        }else{
        	int length = insertLength;
	        // insertLength equals data.length here, so every data row is written at basePoint.y +
	        // i.
	        for (int i = 0; i < length; i++) {
	            rowData = data[i];
	            insertRow(sheet, basePoint, rowData, i, formulaParams, hideColumns);
	        }
        }
	}
	
	/**
	 * With insertSeq the base column gets the 1-based row number and values start one column
	 * right. Example: base x 2 and i 0 put 1 in column 2 and the first value in column 3.
	 */
	private void insertRow(Sheet sheet, Point basePoint, Object[] rowData, int i ,AccountFormulaParams formulaParams, List<AccountFormulaColumnParams> hideColumns){
		Cell cell = null;
        int colIndex = basePoint.x;
        int spanColumn = 0;
        int dataLength = 0;
        if (formulaParams.isInsertSeq()) {
        	CellBlock cellBlock = sheet.getMergeBlock(basePoint.y + i,colIndex);
        	if (cellBlock != null) {
        		spanColumn += cellBlock.getWidth()-1;
        	}
            cell = sheet.getCell(basePoint.y + i, colIndex, true);
            cell.setValue(new Variant(i + 1));
            colIndex++;
        }
        
        int j = 0;
        dataLength = rowData.length;
        
        // Only the leading rowData.length - hideColumns.size() values are written; the trailing
        // ones never reach the sheet.
        if(hideColumns.size() > 0){
        	dataLength -= hideColumns.size();
        }
        Object cellData;
        
        for (int length = j + dataLength; j < length; j++) {
            cellData = rowData[j];
            cell = sheet.getCell(basePoint.y + i, colIndex + j + spanColumn, true);
            
            // Checked after the cell is taken, so a merge shifts only later values: a block 3 wide
            // pushes the next value 2 extra columns right.
            CellBlock cellBlock = sheet.getMergeBlock(basePoint.y + i,colIndex + j + spanColumn);
            if (cellBlock != null) {
                spanColumn += cellBlock.getWidth()-1;
            }
            
            if (cellData != null){
                cell.setValue(new Variant(cellData));
            }
            else
            {
            	// Writing nullVariant keeps the cell from holding the previous run's value.
            	cell.setValue(Variant.nullVariant);
            }
        }
	}
	
	/**
	 * Joins each match column's converted cell value, in list order, with "_$$_". Returns null
	 * when there are no match columns.
	 */
	private String getMatchFieldDim(Sheet sheet,List<AccountFormulaColumnParams> matchColumns, int row){
		String dim = null;
		int size = matchColumns.size();
		AccountFormulaColumnParams column = null;
		for(int j = 0; j < size; j ++){
			if(j == 0){
				dim = "";
			}
			column = matchColumns.get(j);
			// The reference is the trimmed match field plus the 1-based row, so field "B" at row
			// index 4 reads "B5".
			int[] cellPos = Location.getCellRowAndColumn(column.getMatchField().trim() + (row + 1));
			Object value = sheet.getRange(cellPos[0], cellPos[1]).getValue().getValue();
			if(j!=0){
				dim += "_$$_";
			}
			dim += FormulaHelper.getFieldDimValue(value, column.getDataType());
		}
		return dim;
	}
	
	private void saveBasePoint(Sheet sheet, Point basePoint, AccountFormulaParams formulaParams){
		FormulaHelper.saveBasePointCell(sheet, basePoint, formulaParams);
	}

	
	private IFormulaFacade getFormulaFacade() throws BOSException {
		return ctx == null ? FormulaFacadeFactory.getRemoteInstance()  : FormulaFacadeFactory.getLocalInstance(ctx);
	}
}
