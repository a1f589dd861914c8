/*
 * Lists the distinct row and column items of the tax item formulas stored on a cell range that the
 * user selects in a report sheet. onLoad reads rptSheet, spreadManager and editData from the UI
 * context, then builds a range selector through spreadManager, then listens for its
 * "RangeSelected" property; these steps must run in that order, since each needs what the previous
 * one set. On every selection, parseItemFormulaBySheetArea collects the TaxItemFormula objects
 * attached to the cells. properyChange then deduplicates their items into txtRowItems and
 * txtColumnItems, quoting each item when cbIsShowMark is ticked.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.impl.facade.rangesel.RangeSelector;
import com.dornemex.bos.ctrl.excel.model.struct.Cell;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;
import com.dornemex.eas.tm.td.utils.Location;
import com.dornemex.util.StringUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ItemFormulaAnalysisUI extends AbstractItemFormulaAnalysisUI
{
    private static final Logger logger = CoreUIObject.getLogger(ItemFormulaAnalysisUI.class);
    /**
     * These three come from the caller through the UI context keys "rptSheet", "spreadManager" and
     * "editData", and are null until initContext runs.
     */
    private Sheet rptSheet = null;
    private SpreadManager spreadManager = null;
    private IObjectValue editData = null;
    private PropertyChangeListener propertyChangeListener = null;
    private RangeSelector selectorChooser = null;
    public ItemFormulaAnalysisUI() throws Exception
    {
        super();
    }
    public void onLoad() throws Exception {
    	super.onLoad();
    	initContext();
    	initControl();
    	addListener();
    }
    private void initContext() {
    	rptSheet = (Sheet)getUIContext().get("rptSheet");
    	spreadManager = (SpreadManager)getUIContext().get("spreadManager");
    	editData = (IObjectValue)getUIContext().get("editData");
    }
    private void initControl() {
    	// Needs spreadManager from initContext; the checkbox starts ticked, so items are quoted by
    	// default.
    	selectorChooser = initSelectedRange(selectorContainer);
		cbIsShowMark.setSelected(true);
    }
    private RangeSelector initSelectedRange(KDLabelContainer container){
		RangeSelector chooser=spreadManager.createRangeSelector(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SELECTAREA", TDUtils.getLocale()));
		container.setBoundEditor(chooser);
		return chooser;
	}
	protected void addListener(){
		//给选取框的属性改变事件添加监听器
		if(propertyChangeListener==null){
			propertyChangeListener=new PropertyChangeListener(){
            	public void propertyChange(PropertyChangeEvent e) {
					try {
						properyChange(e);
					} catch (Exception e1) {
						// Exceptions from parsing are shown through handUIException instead of
						// escaping the property-change event.
						handUIException(e1);
					}
            	}
    		};
    		selectorChooser.addPropertyChangeListener("RangeSelected", propertyChangeListener);
		}
	}
	private void properyChange(PropertyChangeEvent e) throws EASBizException, BOSException {
		List formulaList = parseItemFormulaBySheetArea();
		// A null list means no usable range was selected, so both fields are cleared; an empty
		// list also yields empty text through getItemString.
		if(formulaList==null) {
			txtColumnItems.setText("");
			txtRowItems.setText("");
		} else {	
			List rowItems = new ArrayList();
			List columnItems = new ArrayList();
			TaxItemFormula itemFormula = null;
			for(Iterator it=formulaList.iterator();it.hasNext();) {
				itemFormula = (TaxItemFormula)it.next();
				// contains keeps the first-seen order and drops repeats, e.g. formulas with row
				// items A, B, A give [A, B].
				if(!rowItems.contains(itemFormula.getRowItem())) {
					rowItems.add(itemFormula.getRowItem());
				}
				if(!columnItems.contains(itemFormula.getColumnItem())) {
					columnItems.add(itemFormula.getColumnItem());
				}
			}
			txtColumnItems.setText(getItemString(columnItems));
			txtRowItems.setText(getItemString(rowItems));
			
		}
	}
	private String getItemString(List items) {
		// Items [A, B] give "A","B" with the checkbox ticked and A,B without; an empty list gives
		// an empty string.
		boolean isShowMark = cbIsShowMark.isSelected();
		StringBuffer itemTxt = new StringBuffer();
		int size = items.size();
		for(int i=0;i<size;i++) {
			if(i>0) {
				itemTxt.append(",");
			}
			if(isShowMark) {
				itemTxt.append("\"").append(items.get(i)).append("\"");
			} else {
				itemTxt.append(items.get(i));
			}
		}
		return itemTxt.toString();
	}
	public java.util.List<TaxItemFormula> parseItemFormulaBySheetArea() throws EASBizException, BOSException {
		//得到选中的字符串
		String rangeText = selectorChooser.getText();
		//如果没有选中取数区域
		if(StringUtils.isEmpty(rangeText)) {
			return null;
		}
		// The text is expected as sheet!cell or sheet!cell:cell, e.g. "S!B2:D5" gives cells B2 and
		// D5; text without "!" yields null.
		String[] str = rangeText.split("!");
		if(str.length<=1)return null;
		String[] cells = str[1].split(":");
		int[] point1 = Location.getCellRowAndColumn(cells[0]);
    	int[] point2 = null;
    	// A single cell such as "S!B2" leaves point2 null, so the range below collapses to that
    	// one cell.
    	if(cells.length>1){
    		point2 = Location.getCellRowAndColumn(cells[1]);
    	}
		int row1=point1[0],column1=point1[1];
		int row2=point1[0],column2=point1[1];
		if(point2!=null){
			row2=point2[0];column2=point2[1];
		}
		java.util.List<TaxItemFormula>  list = new ArrayList<TaxItemFormula> ();
    	Sheet.ICellsIterator iter = rptSheet.getCellsIterator(row1, column1, row2, column2, true, true);
		StringBuffer key;
		while(iter.hasNext()){
			Cell cell = iter.next();
			Range range=rptSheet.getRange(cell);
			// Only cells carrying a "TAXITEM" user object with a non-null formula are kept; all
			// others are skipped.
			TaxItemFormula f = (TaxItemFormula)range.getUserObject("TAXITEM");
			if(f == null || f.getFormula()==null)continue;
			// The sheet and cell are set on the object stored on the range itself, so each call
			// updates those stored objects.
			f.setSheet(rptSheet);
			f.setCell(cell);
			key=new StringBuffer();
			key.append(f.getReportSheet()).append("_");
			key.append(f.getRowItem()).append("_");
			key.append(f.getColumnItem()).append("_");
			key.append(f.getValueType());
			list.add(f);
		}
	  return list;
	}
}
