/*
 * Finds and maintains "base point" cells on a sheet. A base point is a cell whose
 * ITEM_LAYOUT_PARAMS user object holds ItemLayoutParams as Gson JSON. getBasePointList scans the
 * sheet for these cells, getRectangle turns a base point's parameters into the block it covers,
 * and getBasePoint maps any cell back to its block. The before-add and before-delete hooks all
 * call beforeEditRowCol. It refuses to delete a base point's own row or column, and for row edits
 * inside a block's body it changes that block's row counter and writes the JSON back. Points use x
 * for the column and y for the row.
 */
package com.dornemex.eas.tm.td.structure.utils;

import com.google.gson.Gson;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.model.struct.CellBlock;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.fi.rpt.util.UserObjectHelper;
import com.dornemex.eas.tm.td.structure.TaxReportItemCollection;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.utils.Location;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * 结构设计界面的基准格辅助类
 */
public class StructureUIHelper {

	/**
	 * Key of the cell user object that holds the JSON form of ItemLayoutParams; non-empty text
	 * under this key marks a base point.
	 */
	public static final String ITEM_LAYOUT_PARAMS = "ItemLayoutParams"; //元素布局参数
	
	/**
	 * 
	 * 功能描述：得到表页中所有基准格的位置
	 * @param sheet
	 * @return
	 *
	 */
	public static ArrayList getBasePointList(Sheet sheet) {
		// The max marks are zero-based indices, so adding one gives the count to scan; the list
		// comes out in row-major order.
		int rowCount = sheet.getRows().getMaxIntMark() + 1;
		int columnCount = sheet.getCols().getMaxIntMark() + 1;
		ArrayList list = new ArrayList();
		Point point = null;
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < columnCount; j++) {
				if (isBasePointCell(sheet, i, j)) {
					// Point is (column, row), which matches the getRange(point.y, point.x) calls
					// elsewhere.
					point = new Point(j, i);
					list.add(point);
				}
			}
		}
		return list;
	}
	
	/**
	 * 
	 * 功能描述：根据一个单元格，得到基准单元格
	 * @param sheet
	 * @param point
	 * @return
	 *
	 */
	public static Point getBasePoint(Sheet sheet,Point point,ArrayList basePointList) {
		// Scans from the end, so when blocks overlap, the base point latest in row-major order
		// wins; null when no block contains the point.
		for(int i=basePointList.size()-1; i>=0; i--){
			Point element =(Point) basePointList.get(i);
			if(getRectangle(sheet,element).contains(point)){
				return element;
			}
		}
		return null;
	}

	/**
	 * 
	 * 功能描述：得到基准点的区域
	 * @param sheet
	 * @param basePoint
	 * @return
	 *
	 */
	public static Rectangle getRectangle(Sheet sheet,Point basePoint) {
		ItemLayoutParams itemParams = getParametersFromCell(sheet,basePoint.y,basePoint.x);
		if(itemParams!=null){
			// Width is the number of entries; height is the row counter, raised to 1 when zero so
			// the block still covers its base cell. E.g. base point (2,4) with 3 entries and
			// counter 0 covers columns 2 to 4 of row 4.
			int headWidth = itemParams.getEntry().size();
			int bodyHeight = itemParams.getRowCounter();
			if(bodyHeight == 0)
				bodyHeight = 1;
			return new Rectangle(basePoint.x,basePoint.y,headWidth,bodyHeight);
		}
		return null;
	}
	
    /**
     * 
     * 功能描述：判断是否基准格
     * @param sheet
     * @param rowIndex
     * @param colIndex
     * @return
     *
     */
    public static boolean isBasePointCell(Sheet sheet,int rowIndex,int colIndex){
    	Range range = sheet.getRange(rowIndex, colIndex);
		String json = (String)range.getUserObject(ITEM_LAYOUT_PARAMS);
		if(!StringUtils.isEmpty(json)){
			return true;
		}
		return false;
    }
    
    /**
     * 
     * 功能描述：从单元格中返回参数
     * @param sheet
     * @param rowIndex
     * @param colIndex
     * @return
     *
     */
    public static ItemLayoutParams getParametersFromCell(Sheet sheet,int rowIndex,int colIndex){
    	Range range = sheet.getRange(rowIndex, colIndex);
		// Reads the user object from the unprotected range, which is the same kind of range
		// saveBasePointCell writes to.
		range = UserObjectHelper.getUnprotectedRange(range);
		String json = (String)range.getUserObject(ITEM_LAYOUT_PARAMS);
		ItemLayoutParams itemParams = null;
		if(!StringUtils.isEmpty(json)){
			Gson gson=new Gson();
			// Null when the cell holds no layout text.
			itemParams = gson.fromJson(json,ItemLayoutParams.class);
		}
    	return itemParams;
    }
    
   
    /**
     * 
     * 功能描述：保存公式到基准格中
     * @param sheet
     * @param basePoint
     * @param formulaParams
     *
     */
    public static void saveBasePointCell(Sheet sheet,Point basePoint,ItemLayoutParams formulaParams){
    	Range range = sheet.getRange(basePoint.y, basePoint.x);
		range = UserObjectHelper.getUnprotectedRange(range);
		Gson gson=new Gson();
		// Replaces any earlier layout JSON in the cell.
		range.setUserObject(ITEM_LAYOUT_PARAMS, gson.toJson(formulaParams));
    }

    /**
     * 
     * 功能描述：保存公式到基准格中
     * @param range
     * @param formulaParams
     *
     */
    public static void saveBasePointCell(Range range,ItemLayoutParams formulaParams){
		range = UserObjectHelper.getUnprotectedRange(range);
		Gson gson=new Gson();
		range.setUserObject(ITEM_LAYOUT_PARAMS, gson.toJson(formulaParams));
    }
    

	/**
	 * 
	 * 功能描述：根据编码集合查询税务报表项目
	 * @return
	 * @throws BOSException 
	 *
	 */
	public static TaxReportItemCollection getTaxReportItemByNumber(Set numberSet) throws BOSException {
		EntityViewInfo view = new EntityViewInfo();  
		FilterInfo filter = new FilterInfo();  
		// 设置过滤
		filter.getFilterItems().add(new FilterItemInfo("number",numberSet, CompareType.INCLUDE)); 
		
		// 设置过滤
		view.setFilter(filter);  
		return TaxReportItemFactory.getRemoteInstance().getTaxReportItemCollection(view);
	}

	/**
	 * 
	 * 功能描述：根据配置的内容，得到配置行的默认行数
	 * @param analysisRange
	 * @return
	 *
	 */
	public static int getDefaultCounter(String analysisRange) {
		// Without "!" the result is 0; with a single cell after "!" it is 1; with a range such as
		// "Sheet!A3:B7" it is the difference of the first coordinates of the two corners plus one,
		// e.g. 3 and 7 give 5.
		if(!StringUtils.isEmpty(analysisRange)){
			String[] str = analysisRange.split("!");
			String cells[]=null;
			int[] point1 = null;
			int[] point2 = null;
			if(str.length > 1){
				cells = str[1].split(":");
				if(cells.length>1){
					point1 = Location.getCellRowAndColumn(cells[0]);
					point2 = Location.getCellRowAndColumn(cells[1]);
					return point2[0] - point1[0] + 1;
				}else
					return 1;
			} 
		}
    	return 0;
	}
	
	
	//*****************************系统事件
	/**
	 * 
	 * 功能描述：添加行前
	 * @return
	 *
	 */
	public static boolean beforeAddRow(Sheet sheet){
		return beforeEditRowCol(sheet,true,true);
	}
	
	/**
	 * 
	 * 功能描述：添加列前
	 * @return
	 *
	 */
	public static boolean beforeAddColumn(Sheet sheet){
		return beforeEditRowCol(sheet,false,true);
	}
	
	/**
	 * 
	 * 功能描述：删除行前
	 * @return
	 *
	 */
	public static boolean beforeDeleteRow(Sheet table){
		return beforeEditRowCol(table,true,false);
	}
	
	/**
	 * 
	 * 功能描述：删除列前
	 * @return
	 *
	 */
	public static boolean beforeDeleteColumn(Sheet table){
		return beforeEditRowCol(table,false,false);
	}
	

	/**
	 * 
	 * 功能描述：对行列事件进行验证
	 * @param sheet
	 * @param isRow
	 * @param isInsert
	 * @return
	 *
	 */
	public static boolean beforeEditRowCol(Sheet sheet,boolean isRow,boolean isInsert){
		//如果各个配置项都没有配置信息，则不处理
		List baseList = StructureUIHelper.getBasePointList(sheet);
		// With no base points there is nothing to check or update.
		if(baseList == null||baseList.size()==0)
			return false;
		
		Range selection = sheet.getSelectionRange();
		Map transaction = new HashMap();
		for(int i=0;i<selection.size();i++){
			CellBlock block = selection.getBlock(i);
			int start = isRow?block.getRow():block.getCol();
			int end = isRow?block.getRow2():block.getCol2();
			for(int j=start;j<=end;j++){
				// For inserts every position in the block is passed as the block's first index, so
				// inserting three rows counts three inserts against the block covering that row;
				// deletes pass each index. A true result means a base-point deletion was refused
				// and ends the method before any pending change is saved.
				boolean b = beforeRowColEdit(sheet, isInsert?start:j, isRow, isInsert, transaction, baseList);
				if(b==true){
					return true;
				}
			}
		}//end for
		//处理事务
		Iterator iterator = transaction.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry element =(Map.Entry) iterator.next();
			Point p = (Point)element.getKey();
			ItemLayoutParams value = (ItemLayoutParams)element.getValue();
			Range range = UserObjectHelper.getUnprotectedRange(sheet.getRange(p.y, p.x));
			//更新基准格的内容
			saveBasePointCell(range,value);
		}
		return false;
		
	}
	
	
	
	/**
	 * Checks one index against the base points in list order. Deleting a base point's own row or
	 * column shows an error and returns true. A row inside a block's body changes that block's
	 * counter by one in the shared transaction map. Column edits only get the deletion check.
	 */
	private static boolean beforeRowColEdit(Sheet sheet,int index, boolean isRow,boolean isInsert,Map transaction,List baseList) {
		int minimum=0,maximum=0,counter=0;
		Point basePoint = null;
		ItemLayoutParams param = null,param2 = null;
		for(int i=0;i<baseList.size();i++){
			basePoint = (Point)baseList.get(i);
			//判断合法性，基准点要小于行
			param = getParametersFromCell(sheet, basePoint.y, basePoint.x);
			// The body starts on the row under the base point and spans counter rows, e.g. base
			// row 4 with counter 3 covers rows 5 to 7.
			minimum = basePoint.y + 1;
			//不能删除基准点。
			if(!isInsert&&(isRow&&basePoint.y==index ||!isRow&&basePoint.x==index)){
				MsgBox.showError("基准点不能删除");
				return true;
			}
			counter = param.getRowCounter();
			
			maximum = minimum + counter - 1;
			if(!isRow||index<minimum||index>maximum){
				continue;
			}else{
				//同一基准点已有待更新的参数时，在其基础上累计
				param2 = (ItemLayoutParams)transaction.get(basePoint);
				if(param2==null)
					param2 = param;
				counter = param2.getRowCounter();
				counter = isInsert?++counter:--counter;
				param2.setRowCounter(counter);
				transaction.put(basePoint,param2);
				// Only the first base point whose body holds the index is changed.
				break;
			}
		}
		return false;
	}


}
