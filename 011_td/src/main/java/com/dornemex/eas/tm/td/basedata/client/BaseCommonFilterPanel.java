/*
 * Provides an abstract Swing panel in which a user builds a query filter as rows of a six-column
 * table (left bracket, condition, compare sign, compare value, right bracket, logic) and turns
 * those rows into a FilterInfo whose items are referenced by index in a mask formula. jbInit lays
 * out four small buttons above the table and calls initTable, which builds the columns, loads rows
 * from the stored filterInfo through loadFilter, hooks the edit listener and pads the table with
 * empty rows. Edit events lock or unlock the sign and value cells and install their editors, while
 * subclasses supply the condition and value editors through abstract hooks. getFilterInfo and
 * getQueryFilterInfo rebuild filterInfo or queryFilterInfo from the current rows on every call,
 * and verify checks for incomplete rows and unbalanced brackets. The constructor does not create
 * kdtTable, so jbInit has to run before any method that touches the table.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDScrollBar;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.commonquery.CompareSignDateEnum;
import com.dornemex.eas.base.commonquery.CompareSignEnum;
import com.dornemex.eas.base.commonquery.CompareSignStringEnum;
import com.dornemex.eas.base.commonquery.LeftBracketSignEnum;
import com.dornemex.eas.base.commonquery.LogicSignEnum;
import com.dornemex.eas.base.commonquery.QueryUtils;
import com.dornemex.eas.base.commonquery.RightBracketSignEnum;
import com.dornemex.eas.base.commonquery.RowObject;
import com.dornemex.eas.base.commonquery.client.CommonFilterUtil;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.commonquery.client.IFilterPanel;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.util.CommonFilterConstant;
import com.dornemex.eas.tm.td.basedata.util.CommonFilterPanelUtil;
import com.dornemex.eas.tm.td.basedata.util.PropertyMeta;
import com.dornemex.eas.tm.td.utils.NullUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JScrollBar;

import org.apache.log4j.Logger;

/**
 * Subclasses fill in four hooks: loadCondition and loadCompareValue are called by loadFilter when
 * a stored filter row is shown, setConditionCell by initTableEditor and reInitCondition, and
 * editedCompareValueCellAfter by editedCellAfter after a column 3 edit. Columns are addressed by
 * fixed indexes throughout: 0 left bracket, 1 condition, 2 compare sign, 3 compare value, 4 right
 * bracket, 5 logic.
 */
public abstract class BaseCommonFilterPanel extends CustomerQueryPanel implements IFilterPanel {
	private static final long serialVersionUID = 1L;
    
	/**
	 * Resource bundle name for the tooltips of the add, delete and clear buttons; the insert
	 * button takes its tooltip from another bundle.
	 */
	public static final String commonFilterRes = "com.dornemex.eas.base.commonquery.client.CommonFilterPanel";
    /**
     * Gaps and button size for the null layout in jbInit; the four buttons sit right-aligned in
     * one strip along the top edge, SPACE apart.
     */
    private int  				 SPACE  = 3;
    private int  				 SMALL_SPACE = 1;
    /**
     * Worked example of the button strip with width 600: clear at x = 600 - 22 - 3 = 575, delete
     * at 600 - 25 * 2 = 550, insert at 525 and add at 500, all at y = 3 with size 22 by 19.
     */
    private int 				 SMALL_BUTTON_WIDTH = 22;
    private int					 SMALL_BUTTON_HEIGHT= 19;
    /**
     * Created in jbInit and refilled in place by reInitTable; each row holds one filter condition.
     * It is null until jbInit runs.
     */
    protected KDTable 	 		 kdtTable;
    private KDWorkButton 		 addRowButton;    
    private KDWorkButton 		 insertRowButton;    
    private KDWorkButton 		 delRowButton;
    private KDWorkButton 		 clearButton;
    /**
     * Size handed to the constructor; jbInit and reInitTable derive the preferred size and every
     * child bound from these values rather than from the laid-out size.
     */
    private int width            ;
    private int height           ;
    /**
     * Only stored and returned through setPanelName and getPanelName.
     */
    private String panelName     ;    
    /**
     * Minimum row count that fillLeftRows pads the table up to; the constructor always overwrites
     * this initial 10.
     */
    private int defaultRows = 10;
	/**
	 * Column widths in table order, filled by calculateWidths during construction; initTable reads
	 * one entry per column code, so the array needs at least as many entries as
	 * FILTER_COLUMN_CODEs.
	 */
	private int[] FILTER_COLUMN_WIDTHs;
	
    protected Logger logger = Logger.getLogger(BaseCommonFilterPanel.class); 
    
    /**
     * Serves as both input and output: fillFilterTableBody reads its items to fill the table, and
     * setCurrentFilterInfo replaces it with a new object built from the rows. After a successful
     * getFilterInfo call the object handed in earlier is no longer held here.
     */
    protected FilterInfo filterInfo;       
    /**
     * Result of setCurrentInnerFilterInfo, built from the same rows with extra handling for date
     * keywords, strings and date equality; setQueryFilterInfo can set it directly, but
     * getQueryFilterInfo rebuilds it before returning.
     */
    protected FilterInfo queryFilterInfo;
	
	/**
	 * Only stores the arguments and computes the widths; no Swing component is built here.
	 * calculateWidths runs while this constructor runs, so an override must not depend on instance
	 * fields of the subclass, which Java has not yet initialised at that point.
	 */
	public BaseCommonFilterPanel(FilterInfo filterInfo, int width, int height, int defaultRows) throws Exception{       
        this.filterInfo = filterInfo;        
        this.width = width;
        this.height = height;	
        this.defaultRows = defaultRows;
		this.FILTER_COLUMN_WIDTHs = calculateWidths();	   
    }
	
	/**
	 * 
	 * 重载该方法需要考虑:
	 * 1.设置此行的第1列单元格，即条件列 
	 * 2.设置值，如果值为一个已知内容控件，在设置此行的第2列单元格 
	 * 3.设置第2列单元格的内容为可编辑或不可编辑 
	 * 
	 * @throws Exception
	 */
	protected abstract void loadCondition(int rowIndex, RowObject aRowObject) throws Exception;
	/**
	 * Called by loadFilter for column 3 with the stored compare value of a filter item, after the
	 * bracket, condition and compare sign of that row have been loaded.
	 */
	protected abstract void loadCompareValue(int rowIndex, RowObject aRowObject) throws Exception;
	/**
	 * Installs the editor of the condition cell (column 1) for a row; invoked by initTableEditor
	 * for every new or padded row and by reInitCondition for every row.
	 */
	protected abstract void setConditionCell(int rowIndex) throws Exception;
	/**
	 * 条件选择后执行方法
	 * 目前默认处理为：
	 *       条件为空时锁定第2列和第3列
	 *       否则解锁第2列和第3列，并清除第2列的编辑器
	 *	  
	 * @param e
	 * @throws Exception
	 */
	protected void editedCondtionCellAfter(KDTEditEvent e) throws Exception {
		// When reached through editedCellAfter the condition is already non-null, because that
		// method returns early on a null value, so there the else branch runs. The compare-sign
		// editor cleared below is rebuilt right afterwards by setCompareSignCell in
		// editedCellAfter.
		int rowIndex = e.getRowIndex();
		IRow row = kdtTable.getRow(rowIndex);
		if (row.getCell(1).getValue() == null) {
			row.getCell(2).getStyleAttributes().setLocked(true);	
			row.getCell(3).getStyleAttributes().setLocked(true);			
		} else {
			row.getCell(2).getStyleAttributes().setLocked(false);
			row.getCell(3).getStyleAttributes().setLocked(false);
			row.getCell(2).setEditor(null);
			
		}
	}
	/**
	 * 比较值选择后执行方法
	 *	  
	 * @param e
	 * @throws Exception
	 */
	protected abstract void editedCompareValueCellAfter(KDTEditEvent e) throws Exception;

	/**
	 * Returns the toString of the column 1 value, which becomes the property name of the filter
	 * items built for the row; the row must have a condition, since a null value raises a
	 * NullPointerException here. Subclasses can override to map the condition to another property
	 * path.
	 */
	protected String getConditionString(IRow iRow) throws Exception{
		return iRow.getCell(1).getValue().toString();
	}
	/**
	 * Overridable accessor for the raw column 3 value, with no conversion for prompt-box editors
	 * or dates.
	 */
	protected Object getCompareValue(IRow iRow) throws Exception{
		return iRow.getCell(3).getValue();
	}
	
	/**
	 * Rebuilds filterInfo from the table: each row that is not blank adds one FilterItemInfo and
	 * one formula piece 'left #n right logic ', where n is the index of the item just added, so
	 * mask numbers follow item order. For example, two rows whose bracket and logic texts are '('
	 * '' 'OR' and '' ')' 'AND' give '( #0  OR  #1 ) AND ' before the last character is cut off. An
	 * exception leaves the earlier filterInfo in place, because the field is assigned only at the
	 * end.
	 */
	protected void setCurrentFilterInfo() throws Exception{	
        int rowCount = kdtTable.getRowCount(); 
        FilterInfo newFilterInfo = new FilterInfo();
        // With no rows at all the result is an empty FilterInfo without a mask string.
        if (rowCount > 0 ) {
            StringBuffer sbFormula = new StringBuffer();
                IRow iRow = null;
                for (int i = 0; i < rowCount; i++) {
                    // Blank rows, in which every column text is empty, are skipped entirely and
                    // take no item index.
                    if ( !isBlankRow(i)){
                        iRow = kdtTable.getRow(i);
                        // The compare text is lowercased so the string tests below, such as 'left
                        // like', match regardless of how the sign renders; the bracket and logic
                        // texts go into the formula unchanged.
                        String leftBracket  = Util.getValue(iRow.getCell(0).getValue()).toString();
                        String condition    = getConditionString(iRow);
                        String compare      = Util.getValue(iRow.getCell(2).getValue()).toString().toLowerCase();
                        String rightBracket = Util.getValue(iRow.getCell(4).getValue()).toString();
                        String logic        = Util.getValue(iRow.getCell(5).getValue()).toString(); 
                        // Folds 'left like' and 'right like' into 'like' and 'not left like' into
                        // 'not like' before any branch; CompareType.getEnum later sees only the
                        // folded text, while the wildcard placement still comes from the untouched
                        // enum kept in compareSign.
                        if ("left like".equals(compare) || "right like".equals(compare))
                        	compare = "like";
                        else if("not left like".equals(compare))  
                        	compare = "not like";
                        Object compareValue = null;                    
                        
                        // Column 1 must hold a PropertyMeta or the cast throws; its property
                        // supplies the name used to read values from picked objects and the
                        // 'dataType' attribute that selects the numeric, F7 or plain branch
                        // further down.
                        PropertyMeta propertyMeta=(PropertyMeta)iRow.getCell(1).getValue();
                        String propertyName=propertyMeta.getProperty().getName();
                        String dataType=(String)propertyMeta.getProperty().get("dataType");
                        // A link property gets dataType 'f7', and the value read from a picked
                        // object switches to the first key property of the related supplier
                        // object's logical key, so the filter compares that key rather than the
                        // link itself.
                        if (propertyMeta.getProperty() instanceof LinkPropertyInfo) {
                        	dataType="f7";
                    	    // 换成 供应商对象的主键
                    	    ((LinkPropertyInfo)propertyMeta.getProperty()).getRelationship().getSupplierObject();
                    	    propertyName=
                    	    ((LinkPropertyInfo)propertyMeta.getProperty()).getRelationship().getSupplierObject().getLogicalKey().getKeyPropertys().get(0).getName();
       	            } 					  
                        
                        // Works out compareValue. With a KDBizPromptBox editor its data is used: a
                        // String as is, an IObjectValue or a one-element array of one through its
                        // propertyName value, and any other array formatted to text; data of any
                        // other type, including null, leaves compareValue null. Any other editor,
                        // or none, uses the raw cell value, and a Date is converted by
                        // CommonFilterPanelUtil.getDate from the property data type and the date
                        // compare sign.
                        ICell compareValueCell=iRow.getCell(3);
                        if (compareValueCell.getEditor()!=null && compareValueCell.getEditor().getComponent()!=null){
	                        Object obj = iRow.getCell(3).getEditor().getComponent();
	                        if      (obj instanceof KDBizPromptBox) {
	                            KDBizPromptBox promptBox = (KDBizPromptBox)obj;
	                            Object f7Data=promptBox.getData();
	                            if (f7Data instanceof String)
	                            {
	                            	compareValue=(String)f7Data;
	                            }
	                            else if (f7Data instanceof IObjectValue)
	                            {
	                                IObjectValue objectValue=(IObjectValue)f7Data;
	                                compareValue=Util.getValue(objectValue.get(propertyName));
	                            }
	                            else if (f7Data instanceof Object[]) {
	                            	Object[] arrF7Data=(Object[])f7Data;
	                            	if (arrF7Data.length==1 && arrF7Data[0] instanceof IObjectValue){
		                            	IObjectValue objectValue=(IObjectValue)arrF7Data[0];
		                                compareValue=Util.getValue(objectValue.get(propertyName));
	                            	} else {	      
	                            	    String propName=propertyName;
			                            // Chooses the formatter for a multi-object selection: the
			                            // display formatter when the condition does not end with
			                            // 'id' and the edit formatter is absent or its text lacks
			                            // the property name, otherwise the edit formatter. For
			                            // example, 'supplier.name' with no edit formatter is
			                            // rendered by the display formatter, while a condition
			                            // ending in 'id' always uses the edit formatter.
			                            if (!condition.endsWith("id") && (promptBox.getEditFormatter()==null || promptBox.getEditFormatter().toString().indexOf(propName)<0))
			                            	compareValue=promptBox.getDisplayFormatter().valueToString(f7Data);
			                            else
			                            	compareValue=promptBox.getEditFormatter().valueToString(f7Data);
	                            	}
	                            }
	                        }
	                        else{
	                        	compareValue=Util.getValue(iRow.getCell(3).getValue()); 
		                        if(compareValue instanceof Date){
		                        	String dateType=dataType;
		                        	compareValue=CommonFilterPanelUtil.getDate((Date)compareValue,dateType,CompareSignDateEnum.getEnum(compare));
		                        }	                        		                        	
	                        }
                        } else {
                        	compareValue=Util.getValue(iRow.getCell(3).getValue());                        	
	                        if(compareValue instanceof Date){
	                        	String dateType=dataType;
	                        	compareValue=CommonFilterPanelUtil.getDate((Date)compareValue,dateType,CompareSignDateEnum.getEnum(compare));
	                        }	
                        }
                        	                       
                        // compareSign keeps the original cell object, not the lowercased text,
                        // because the include and like tests below compare enum identity.
                        Object compareSign = iRow.getCell(2).getValue();
                        // The branches are tried in this order and the first match wins: include
                        // signs, date compare signs, date function signs, IS, IS NOT, field
                        // judgements, then the general case that chooses by data type. Each branch
                        // adds exactly one item and one formula piece.
                        if (CommonFilterUtil.isIncludeSign(compareSign)) {
                                               	    
                            // For include signs the value is first turned into a string by
                            // NullUtils.isNull2Empty and then passed through processIncludeValue.
                            FilterItemInfo includeFilter = new FilterItemInfo(condition,
                                CommonFilterPanelUtil.processIncludeValue(NullUtils.isNull2Empty(compareValue)),
                                CompareType.getEnum(compare));
                            newFilterInfo.getFilterItems().add( includeFilter);
                            sbFormula.append(leftBracket).append(" ")
                                     .append( "#").append(String.valueOf(
                                         newFilterInfo.getFilterItems().size() - 1))
                                     .append(" ")
                                     .append(rightBracket).append(" ")
                                     .append(logic).append(" ");
                        }
                        else if ((CommonFilterUtil.isDateCompareSign(compare))) {                       	
                        	// For a date compare sign the sign text itself becomes the item value,
                        	// compared with EQUALS, and the typed compare value is not used.
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition, compare,	CompareType.EQUALS);
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } else if (QueryUtils.isDateFunctionCompareSign(compare)) {                       	
                        	// A date function sign stores sign and value joined by '$'; a sign
                        	// text 'in_x_days_after' with value 3 would be stored as
                        	// 'in_x_days_after$3', compared with EQUALS.
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition, compare+"$"+compareValue,	 CompareType.EQUALS);	
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                           
                        } else if ((compare.equalsIgnoreCase("IS")) || (compare.equalsIgnoreCase("IS"))) {
                            // IS and IS NOT ignore the compare value and store the marker text
                            // 'EMPTY' with CompareType.IS or ISNOT.
                            FilterItemInfo filterItemInfo = new FilterItemInfo(condition, "EMPTY", CompareType.IS);
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");
                        }
                        else if ((compare.equalsIgnoreCase("IS NOT")) ||
                            (compare.equalsIgnoreCase("IS NOT"))) {
                            FilterItemInfo filterItemInfo = new FilterItemInfo(condition, "EMPTY", CompareType.ISNOT);
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                                        .append(String.valueOf(
                                             newFilterInfo.getFilterItems().size() - 1)).append(" ")
                            .append(rightBracket).append(" ").append(logic).append(" ");
                        }
                        //not is null compare type
                        else if(CommonFilterUtil.isFieldJudge(compare)) {           	
                            // Field judgements are built entirely by
                            // CommonFilterUtil.getFieldFilter from the sign, condition and value.
                            FilterItemInfo filterItemInfo4 = CommonFilterUtil.getFieldFilter(compare,condition,compareValue);
                            newFilterInfo.getFilterItems().add(filterItemInfo4);
                            
                            sbFormula.append(leftBracket).append(" ")
                                     .append( "#").append(String.valueOf(
                                         newFilterInfo.getFilterItems().size() - 1))
                                     .append(" ")
                                     .append(rightBracket).append(" ")
                                     .append(logic).append(" ");
                        }
                        else {
                            // For like signs the compare text is cut to its last four characters,
                            // which after the earlier folding is 'like' for both the left and
                            // right variants, and the not-left variant becomes 'not like'.
                            if (CommonFilterUtil.isLikeSign(compareSign)){
                                if (compareSign == CompareSignStringEnum.LEFTLIKESIGN) {
                                    compare = compare.substring(compare.length() -
                                        4, compare.length());
                                }
                                else if (compareSign == CompareSignStringEnum.RIGHTLIKESIGN) {
                                    compare = compare.substring(compare.length() -
                                        4, compare.length());
                                }
                                else if (compareSign == CompareSignStringEnum.NOTLEFTLIKESIGN){
                                    compare = "not like";
                                }
                                // getLikeCompareValue receives the original sign enum, not the
                                // folded text, so the left and right distinction lost in compare
                                // is carried into the value instead.
                                compareValue = CommonFilterUtil.getLikeCompareValue(compareValue, compareSign);
                            }		           
		           
	                        FilterItemInfo filterItemInfo = null ;
	                        
	                        // Numeric fields: text without a '.' on a non-DECIMAL type becomes an
	                        // Integer, so '42' gives 42 and text such as 'abc' throws
	                        // NumberFormatException; otherwise the control decimal format parses
	                        // it, so '12.5' gives a Number of 12.5, and a ParseException is only
	                        // logged, leaving the item value null.
	                        if(CommonFilterUtil.isIntType(dataType)){
	                            Object tmpCompareValue=null;
	                            if ((NullUtils.isNull2Empty(compareValue)).indexOf(".")<0 && !DataType.DECIMAL.getName().equals(dataType))
	                            	tmpCompareValue=new Integer(NullUtils.isNull2Empty(compareValue));
	                            else {
			                        NumberFormat nf = CtrlFormatUtilities.getDecimalFormat();
			                        try {
										tmpCompareValue = nf.parse(NullUtils.isNull2Empty(compareValue));
									} catch (ParseException e) {
										logger.error(e);
									}	                            	
	                            }
	                            filterItemInfo = new FilterItemInfo(condition,tmpCompareValue,CompareType.getEnum(compare));
	                            newFilterInfo.getFilterItems().add(filterItemInfo);
	                            sbFormula.append(leftBracket).append(" ")
	                                     .append( "#").append(String.valueOf(
	                                         newFilterInfo.getFilterItems().size() - 1))
	                                     .append(" ")
	                                     .append(rightBracket).append(" ")
	                                     .append(logic).append(" ");
	                        }
	                        else if( CommonFilterUtil.isF7Type(dataType)){
	                        	filterItemInfo = new FilterItemInfo(condition,compareValue,CompareType.getEnum(compare));
	                            newFilterInfo.getFilterItems().add(filterItemInfo);
	                            sbFormula.append(leftBracket).append(" ")
	                                     .append( "#").append(String.valueOf(
	                                         newFilterInfo.getFilterItems().size() - 1))
	                                     .append(" ")
	                                     .append(rightBracket).append(" ")
	                                     .append(logic).append(" ");
	                            
	                        }
	                        else {
	                            // treat other json property type as CommonEntity -- string
	                        	filterItemInfo = new FilterItemInfo(condition,compareValue,CompareType.getEnum(compare));
	                            newFilterInfo.getFilterItems().add(filterItemInfo);
	                            sbFormula.append(leftBracket).append(" ")
	                                     .append( "#").append(String.valueOf(
	                                         newFilterInfo.getFilterItems().size() - 1))
	                                     .append(" ")
	                                     .append(rightBracket).append(" ")
	                                     .append(logic).append(" ");
	                        }
                        }
                    }
                }//for
            // The mask is set only when some row was added; dropping the last character removes
            // the trailing space of the final piece, while the last row's logic text, if any,
            // stays in the mask, which is why verify expects that cell empty on the last used row.
            String strFormula = sbFormula.toString();
            if (strFormula != null && !strFormula.trim().equalsIgnoreCase("")) {
                newFilterInfo.setMaskString(strFormula.substring(0, strFormula.length() -1));
            }
        }//end if
        // Replaces the stored filter only after every row converted without an exception.
        filterInfo = newFilterInfo;
    }
	/**
	 * Builds queryFilterInfo from the same rows by the same piece-per-row scheme as
	 * setCurrentFilterInfo, but with its own rules: F7 values are detected through
	 * Util.isF7CompareValue, date keywords are matched by name, string and F7 fields go through
	 * QueryUtils.setStringFilter, and date equality and inequality expand into several items. Here
	 * one row may therefore add more than one item, and its formula piece must reference all of
	 * them.
	 */
	private void setCurrentInnerFilterInfo() throws Exception{	
        int rowCount = kdtTable.getRowCount(); 
        FilterInfo newFilterInfo = new FilterInfo();
        if (rowCount > 0 ) {
            StringBuffer sbFormula = new StringBuffer();
                IRow iRow = null;
                for (int i = 0; i < rowCount; i++) {
                    if ( !isBlankRow(i)){
                        iRow = kdtTable.getRow(i);
                        String leftBracket  = Util.getValue(iRow.getCell(0).getValue()).toString();
                        String condition    = getConditionString(iRow);
                        String compare      = Util.getValue(iRow.getCell(2).getValue()).toString().toLowerCase();
                        String rightBracket = Util.getValue(iRow.getCell(4).getValue()).toString();
                        String logic        = Util.getValue(iRow.getCell(5).getValue()).toString(); 
                        if ("left like".equals(compare) || "right like".equals(compare))
                        	compare = "like";
                        else if("not left like".equals(compare))  
                        	compare = "not like";
                        Object compareValue = null;                    
                        
                        PropertyMeta propertyMeta=(PropertyMeta)iRow.getCell(1).getValue();
                        String propertyName=propertyMeta.getProperty().getName();
                        String dataType=(String)propertyMeta.getProperty().get("dataType");
                        if (propertyMeta.getProperty() instanceof LinkPropertyInfo) {
                        	dataType="f7";
                    	    // 换成 供应商对象的主键
                    	    ((LinkPropertyInfo)propertyMeta.getProperty()).getRelationship().getSupplierObject();
                    	    propertyName=
                    	    ((LinkPropertyInfo)propertyMeta.getProperty()).getRelationship().getSupplierObject().getLogicalKey().getKeyPropertys().get(0).getName();
       	            } 					  
                        
                        // When Util.isF7CompareValue reports an F7 value, the column 3 editor
                        // component is cast straight to KDBizPromptBox, so that check must imply
                        // such an editor; the value rules then match setCurrentFilterInfo.
                        if (Util.isF7CompareValue(iRow)){
	                        Object obj = iRow.getCell(3).getEditor().getComponent();
	                        KDBizPromptBox promptBox = (KDBizPromptBox)obj;
                            Object f7Data=promptBox.getData();
                            if (f7Data instanceof String)
                            {
                            	compareValue=(String)f7Data;
                            }
                            else if (f7Data instanceof IObjectValue)
                            {
                                IObjectValue objectValue=(IObjectValue)f7Data;
                                compareValue=Util.getValue(objectValue.get(propertyName));
                            }
                            else if (f7Data instanceof Object[]) {
                            	Object[] arrF7Data=(Object[])f7Data;
                            	if (arrF7Data.length==1 && arrF7Data[0] instanceof IObjectValue){
	                            	IObjectValue objectValue=(IObjectValue)arrF7Data[0];
	                                compareValue=Util.getValue(objectValue.get(propertyName));
                            	} else {	      
                            	    String propName=propertyName;
		                            if (!condition.endsWith("id") && (promptBox.getEditFormatter()==null || promptBox.getEditFormatter().toString().indexOf(propName)<0))
		                            	compareValue=promptBox.getDisplayFormatter().valueToString(f7Data);
		                            else
		                            	compareValue=promptBox.getEditFormatter().valueToString(f7Data);
                            	}
                            }
                        } else {
                        	// Any other row uses the raw cell value, with a Date converted by
                        	// CommonFilterPanelUtil.getDate from the data type and the date
                        	// compare sign.
                        	compareValue=Util.getValue(iRow.getCell(3).getValue());                        	
	                        if(compareValue instanceof Date){
	                        	compareValue=CommonFilterPanelUtil.getDate((Date)compareValue,dataType,CompareSignDateEnum.getEnum(compare));
	                        }	
                        }
                        	                       
                        Object compareSign = iRow.getCell(2).getValue();
                        if (CommonFilterUtil.isIncludeSign(compareSign)) {
                                               	    
                            FilterItemInfo includeFilter = new FilterItemInfo(condition,
                                CommonFilterPanelUtil.processIncludeValue(NullUtils.isNull2Empty(compareValue)),
                                CompareType.getEnum(compare));
                            newFilterInfo.getFilterItems().add( includeFilter);
                            sbFormula.append(leftBracket).append(" ")
                                     .append( "#").append(String.valueOf(
                                         newFilterInfo.getFilterItems().size() - 1))
                                     .append(" ")
                                     .append(rightBracket).append(" ")
                                     .append(logic).append(" ");
                        }
                        //特殊日期的处理逻辑
                        else if (compare.equalsIgnoreCase("YESTERDAY")) {                       		
                        	// Each named date keyword is stored as its upper-case name compared
                        	// with '=', ignoring the typed value; the eleven keywords handled here
                        	// are the same ones checkCurrentHasBlankCol lets pass with an empty
                        	// column.
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"YESTERDAY",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("TODAY")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"TODAY",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("TOMORROW")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"TOMORROW",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("LASTWEEK")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"LASTWEEK",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("THISWEEK")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"THISWEEK",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("NEXTWEEK")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"NEXTWEEK",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("LASTMONTH")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"LASTMONTH",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("THISMONTH")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"THISMONTH",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("NEXTMONTH")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"NEXTMONTH",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("BEFORETODAY")) {                       		
                        	// The stored value is the constant name, not the cell text, so the
                        	// case of the compare text in the cell does not change the item.
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"BEFORETODAY",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.equalsIgnoreCase("AFTERTODAY")) {                       		
                        	FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"AFTERTODAY",	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");                            
                        } 
                        else if (compare.toUpperCase(Locale.ENGLISH).startsWith("IN_X_DAYS_AFTER")) {
							FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"IN_X_DAYS_AFTER$"+compareValue,	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");
                        } else if (compare.toUpperCase(Locale.ENGLISH).startsWith("IN_X_DAYS_EQUAL")) {
							FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"IN_X_DAYS_EQUAL$"+compareValue,	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");
                        } else if (compare.toUpperCase(Locale.ENGLISH).startsWith("IN_X_DAYS_BEFORE")) {
							FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"IN_X_DAYS_BEFORE$"+compareValue,	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");
                        } else if (compare.toUpperCase(Locale.ENGLISH).startsWith("X_DAYS_AGO_AFTER")) {
							FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"X_DAYS_AGO_AFTER$"+compareValue,	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");
                        } else if (compare.toUpperCase(Locale.ENGLISH).startsWith("X_DAYS_AGO_EQUAL")) {
							FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"X_DAYS_AGO_EQUAL$"+compareValue,	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");
                        } else if (compare.toUpperCase(Locale.ENGLISH).startsWith("X_DAYS_AGO_BEFORE")) {
							FilterItemInfo filterItemInfo = new FilterItemInfo(condition,"X_DAYS_AGO_BEFORE$"+compareValue,	 CompareType.getEnum("="));
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");
                        }
                        else if ((compare.equalsIgnoreCase("IS")) || (compare.equalsIgnoreCase("IS"))) {
                            // IS and IS NOT are handled as in setCurrentFilterInfo, but only after
                            // the date keywords and day-count signs.
                            FilterItemInfo filterItemInfo = new FilterItemInfo(condition, "EMPTY", CompareType.IS);
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                            .append(String.valueOf(
                                newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");
                        }
                        else if ((compare.equalsIgnoreCase("IS NOT")) ||
                            (compare.equalsIgnoreCase("IS NOT"))) {
                            FilterItemInfo filterItemInfo = new FilterItemInfo(condition, "EMPTY", CompareType.ISNOT);
                            newFilterInfo.getFilterItems().add(filterItemInfo);
                            sbFormula.append(leftBracket).append(" ").append("#")
                                        .append(String.valueOf(
                                             newFilterInfo.getFilterItems().size() - 1)).append(" ")
                            .append(rightBracket).append(" ").append(logic).append(" ");
                        }
                        //not is null compare type
                        else if(CommonFilterUtil.isFieldJudge(compare)) {           	
                            FilterItemInfo filterItemInfo4 = CommonFilterUtil.getFieldFilter(compare,condition,compareValue);
                            newFilterInfo.getFilterItems().add(filterItemInfo4);
                            
                            sbFormula.append(leftBracket).append(" ")
                                     .append( "#").append(String.valueOf(
                                         newFilterInfo.getFilterItems().size() - 1))
                                     .append(" ")
                                     .append(rightBracket).append(" ")
                                     .append(logic).append(" ");
                        }
                        else {
                            if (CommonFilterUtil.isLikeSign(compareSign)){
                                if (compareSign == CompareSignStringEnum.LEFTLIKESIGN) {
                                    compare = compare.substring(compare.length() -
                                        4, compare.length());
                                }
                                else if (compareSign == CompareSignStringEnum.RIGHTLIKESIGN) {
                                    compare = compare.substring(compare.length() -
                                        4, compare.length());
                                }
                                else if (compareSign == CompareSignStringEnum.NOTLEFTLIKESIGN){
                                    compare = "not like";
                                }
                                compareValue = CommonFilterUtil.getLikeCompareValue(compareValue, compareSign);
                            }		           
		           
	                        FilterItemInfo filterItemInfo = null ;
	                        
	                        // Numeric values follow the same Integer or decimal parsing rules as
	                        // in setCurrentFilterInfo, including a null value after a logged
	                        // ParseException.
	                        if(CommonFilterUtil.isIntType(dataType)){
	                            Object oCompareValue=null;
	                            if ((NullUtils.isNull2Empty(compareValue)).indexOf(".")<0 && !DataType.DECIMAL.getName().equals(dataType))
	                                oCompareValue=new Integer(NullUtils.isNull2Empty(compareValue));
	                            else {
			                        NumberFormat nf = CtrlFormatUtilities.getDecimalFormat();
			                        try {
			                        	oCompareValue = nf.parse(NullUtils.isNull2Empty(compareValue));
									} catch (ParseException e) {
										logger.error(e);
									}	                            	
	                            }
	                            filterItemInfo = new FilterItemInfo(condition,oCompareValue,CompareType.getEnum(compare));
	                            newFilterInfo.getFilterItems().add(filterItemInfo);
	                            sbFormula.append(leftBracket).append(" ")
	                                     .append( "#").append(String.valueOf(
	                                         newFilterInfo.getFilterItems().size() - 1))
	                                     .append(" ")
	                                     .append(rightBracket).append(" ")
	                                     .append(logic).append(" ");
	                        }  
	                        else if( dataType.equalsIgnoreCase("F7")){
	                        	Object[] value=QueryUtils.setStringFilter(leftBracket,rightBracket,logic,newFilterInfo,sbFormula,condition,
	                            		CommonFilterPanelUtil.processStringValue(NullUtils.isNull2Empty(compareValue)),CompareType.getEnum(compare));
	                            newFilterInfo=(FilterInfo)value[0];
	                            sbFormula=(StringBuffer)value[1];
	                        }
	                        else if(dataType.equals(DataType.DATE.getName())&&compare.equalsIgnoreCase(CompareType.EQUALS.toString())){
	                        	newFilterInfo = CommonFilterUtil.getEqualDateFilter(newFilterInfo,condition,compareValue);
	                        	sbFormula.append(leftBracket).append(" ").append("#")
	                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 2)).append(" ").append("AND").append(" ").append("#")
	                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 1)).append(" ").append(rightBracket).append(" ").append(logic).append(" ");	                            
	                        }
	                        else if(dataType.equals(DataType.DATE.getName())&&compare.equalsIgnoreCase(CompareType.NOTEQUALS.toString())){
	                        	newFilterInfo = CommonFilterUtil.getNotEqualDateFilter(newFilterInfo,condition,compareValue);
	                        	sbFormula.append(leftBracket).append(" ").append("#")
	                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 3)).append(" ").append("OR").append(" ").append("#")
	                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 2)).append(" ").append("OR").append(" ").append("#")
	                            .append(String.valueOf(newFilterInfo.getFilterItems().size() - 1)).append(rightBracket).append(" ").append(logic).append(" ");	                            
	                        }
	                        else if(dataType.equalsIgnoreCase(DataType.STRING.getName())) {
	                            // treat other json property type as CommonEntity -- string
	                            Object[] value=QueryUtils.setStringFilter(leftBracket,rightBracket,logic,newFilterInfo,sbFormula,condition,
	                            		CommonFilterPanelUtil.processStringValue(NullUtils.isNull2Empty(compareValue)),CompareType.getEnum(compare));
	                            newFilterInfo=(FilterInfo)value[0];
	                            sbFormula=(StringBuffer)value[1];
	                        }else {
	                            // treat other json property type as CommonEntity -- string
	                        	filterItemInfo = new FilterItemInfo(condition,compareValue,CompareType.getEnum(compare));
	                            newFilterInfo.getFilterItems().add(filterItemInfo);
	                            sbFormula.append(leftBracket).append(" ")
	                                     .append( "#").append(String.valueOf(
	                                         newFilterInfo.getFilterItems().size() - 1))
	                                     .append(" ")
	                                     .append(rightBracket).append(" ")
	                                     .append(logic).append(" ");
	                        }
                        }
                    }
                }//for
            // Same removal of the trailing space as in setCurrentFilterInfo.
            String strFormula = sbFormula.toString();
            if (strFormula != null && !strFormula.trim().equalsIgnoreCase("")) {
                newFilterInfo.setMaskString(sbFormula.toString().substring(0, strFormula.length() -1));
            }
        }//end if
        // Assigned only after all rows converted, so a failure keeps the previous queryFilterInfo.
        queryFilterInfo = newFilterInfo;
    }	
	
	
	/**
	 * Default widths, one per column in table order, covering the six column indexes used by
	 * loadFilter; subclasses override to resize columns.
	 */
	protected int[] calculateWidths() {
		int[] widths = {56, 172, 72, 112, 56, 47};
	    return widths;
	}
	
	/**
	 * Returns the width given to the constructor, not a measured size.
	 */
	public int getWidth() {
        return width;
    }
    
    /**
     * Builds the panel with a null layout, so every child is placed by setBounds from width and
     * height. The table starts at y = SPACE + SMALL_BUTTON_HEIGHT + SMALL_SPACE = 23, below the
     * button strip, and is width - 6 wide and height - 28 high; for a 600 by 300 panel that is 594
     * by 272.
     */
    protected void jbInit() throws Exception {
        this.setLayout(null);        
        this.setPreferredSize(new Dimension(width,height));
        
        addRowButton  = new KDWorkButton();
        addRowButton.setIcon(EASResource.getIcon("imgTbtn_addline"));
        addRowButton.setToolTipText(EASResource.getString(commonFilterRes,"addRow"));
        addRowButton.setBounds(new Rectangle(width - (SMALL_BUTTON_WIDTH + SPACE) * 4 ,SPACE, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT));
        // Each button forwards to a protected handler, so subclasses can change a button's action
        // by overriding that handler.
        addRowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addRowButton_actionPerformed(e);
			}        	
        });        
        this.add(addRowButton);

        insertRowButton      = new KDWorkButton();
        insertRowButton.setIcon(EASResource.getIcon("imgTbtn_insert"));
        // The insert tooltip comes from a different resource bundle through TDUtils, using the
        // locale TDUtils reports.
        insertRowButton.setToolTipText(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource","Entries_InsertRow",TDUtils.getLocale()));
        insertRowButton.setBounds(new Rectangle(width - (SMALL_BUTTON_WIDTH + SPACE) * 3 ,SPACE, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT));
        insertRowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				insertRowButton_actionPerformed(e);
			}        	
        });             
        this.add(insertRowButton);

        delRowButton  = new KDWorkButton();        
        delRowButton.setIcon(EASResource.getIcon("imgTbtn_deleteline"));
        delRowButton.setToolTipText(EASResource.getString(commonFilterRes,"removeRow"));
        delRowButton.setBounds(new Rectangle(width - (SMALL_BUTTON_WIDTH + SPACE) * 2 ,SPACE, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT));
        delRowButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delRowButton_actionPerformed(e);
			}        	
        });
        this.add(delRowButton);

        clearButton = new KDWorkButton();        
        clearButton.setIcon(EASResource.getIcon("imgTbtn_clear"));
        clearButton.setToolTipText(EASResource.getString(commonFilterRes,"clear"));
        clearButton.setBounds(new Rectangle(width - SMALL_BUTTON_WIDTH - SPACE, SPACE, SMALL_BUTTON_WIDTH, SMALL_BUTTON_HEIGHT));
        clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				clearButton_actionPerformed(e);
			}        	
        });
        this.add(clearButton);

        // initTable fills the table before it receives bounds and is added to the panel.
        kdtTable = new KDTable() ;                  
        initTable();

        kdtTable.setBounds(new Rectangle(SPACE ,SPACE + SMALL_BUTTON_HEIGHT + SMALL_SPACE, width - SPACE * 2, height - SPACE * 3 - SMALL_BUTTON_HEIGHT));
        this.add(kdtTable);
    }

    /**
     * Rebuilds the table in a fixed order: columns and header first, so rows can be added, then
     * the rows of the stored filterInfo, then the edit listener, then padding and one extra row.
     */
    protected void initTable() throws Exception{
        // remove KDTable's columns first
        kdtTable.removeColumns();        
        kdtTable.getLayoutManager().setVerticalScrollBar(new KDScrollBar(JScrollBar.VERTICAL));
        // Add columns
        int columnSize = CommonFilterConstant.FILTER_COLUMN_CODEs.length;
        for (int i = 0; i < columnSize; i++) {
            IColumn iColumn = kdtTable.addColumn();
            iColumn.setWidth(FILTER_COLUMN_WIDTHs[i]);
        }

        //  Add Head Row
        IRow headRow = kdtTable.addHeadRow();
        for (int i = 0; i < columnSize; i++) {
            //  Set resouse string to column header
            headRow.getCell(i).setValue(EASResource.getString("com.dornemex.eas.base.commonquery.client.CommonEntityFilter", CommonFilterConstant.FILTER_COLUMN_CODEs[i]));
        }

        // Load down table body from filter info
        fillFilterTableBody();

        // Add KDTEditListener
        addTableListener();

        // Fill up to the default row count, then add one more row
        fillLeftRows();
        // For example, a filterInfo with 3 items gives 3 loaded rows, padding to a defaultRows of
        // 10 adds 7, and this call makes 11; with 12 items no padding happens and the table ends
        // with 13 rows.
        addRow();
    }

    /**
     * Adds one row per filter item and loads it through loadFilter; nothing happens when
     * filterInfo is null. Brackets and logic come from the RowObject list that
     * CommonFilterPanelUtil.getRowInfos derives from the filter, which must hold at least one
     * entry per item, while condition, compare and value are taken from the item itself.
     */
    protected void fillFilterTableBody() throws Exception {
    	if(this.filterInfo==null)
    		return;
        int filterSize = filterInfo.getFilterItems().size();
        ArrayList rowInfos = CommonFilterPanelUtil.getRowInfos(filterInfo);
        for (int i = 0; i < filterSize; ++i) {
            RowObject rowObject = (RowObject)rowInfos.get(i);
            FilterItemInfo filterItemInfo = (FilterItemInfo)filterInfo.
                                            getFilterItems().get(i);

            // Each row is inserted at index i, so loaded items keep their order at the top of the
            // table.
            kdtTable.addRow(i);
            rowObject.setLeftBracket(rowObject.getLeftBracket());
            rowObject.setCondition(filterItemInfo.getPropertyName());
            // A null compare value turns the row into an emptiness check: with EQUALS it shows
            // EMPTY, with any other compare type NOTEMPTY, so a stored NOTEQUALS item with a null
            // value appears as NOTEMPTY.
            if(filterItemInfo.getCompareValue()==null){
            	if(CompareType.EQUALS.equals(filterItemInfo.getCompareType()))
            		rowObject.setCompare(CompareType.EMPTY.getName());
            	else
            	rowObject.setCompare(CompareType.NOTEMPTY.getName());
            }else
            rowObject.setCompare(filterItemInfo.getCompareType().getName());
            rowObject.setCompareValue(filterItemInfo.getCompareValue());
            rowObject.setRightBracket(rowObject.getRightBracket());
            rowObject.setLogic(rowObject.getLogic());

            // loadFilter fills the six columns of the new row in column order, including the
            // subclass hooks for condition and value.
            loadFilter(i, rowObject);
        }
    }

    /**
     * Exceptions thrown while handling an edit are passed to ExceptionHandler instead of
     * propagating out of the table's edit event.
     */
    private void addTableListener() {
        kdtTable.addKDTEditListener(new KDTEditAdapter() {
            public void editStopped(KDTEditEvent e) {
                try {
                    kdtTable_editStopped(e);
                } catch (Exception e1) {
                    ExceptionHandler.handle(e1);
                }
            }
            
        });
    }

    /**
     * Runs when any cell edit ends: increaseRow first, then editedCellAfter for the
     * column-specific follow-up; an override that skips super loses both steps.
     */
    protected void kdtTable_editStopped(KDTEditEvent e) throws Exception {
        //count filter row when edit logic sign cell
        increaseRow(e);
        //add other table logic after the cell is edited
        editedCellAfter(e);
    }
    /**
     * Handles a mouse event of type 1 on column 2 by rebuilding the compare-sign editor of that
     * row; events with a negative row index, other columns or other types do nothing.
     */
    private void onMouseClicked(KDTMouseEvent e) throws Exception{
        int columnIndex = e.getColIndex();
        int rowIndex = e.getRowIndex();

        if (rowIndex < 0)
            return;
        if (e.getType() == 1) {
	        switch (columnIndex) {
	            case 2:
	                setCompareSignCell(rowIndex); 	                
	                break;          
	            default:
	                return;
	        }   
        }
        
    }
    /**
     * Adds a row only when the edit was on the logic column of the last table row, that cell has a
     * value, the row is not blank and checkCurrentHasBlankCol reports no missing column for it.
     */
    private void increaseRow(KDTEditEvent e) throws Exception {
    	int rowIndex = e.getRowIndex();
    	int colIndex = e.getColIndex();
        if (colIndex == 5 && rowIndex == kdtTable.getRowCount() -1  ) {
            Object object = kdtTable.getRow(rowIndex).getCell(5).getValue();
            if ( object != null && object.toString() != null
                && !isBlankRow(rowIndex) && !checkCurrentHasBlankCol(rowIndex)) {
                addRow();
            }
        }
    }
    /**
     * Dispatches follow-up work by edited column. Clearing the condition resets the sign and value
     * cells of that row (editor, value and number format), while clearing any other column does
     * nothing more; non-null edits go to the column's handler, and edits to columns 0, 4 and 5
     * need none.
     */
    private void editedCellAfter(KDTEditEvent e) throws Exception{	
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        Object object=kdtTable.getRow(rowIndex).getCell(colIndex).getValue();
        if(object==null){
        	if(colIndex==1){
        		resetCell(kdtTable.getRow(rowIndex).getCell(2));
        		resetCell(kdtTable.getRow(rowIndex).getCell(3));
        	}
        	return;
        }
        switch (colIndex) {
            case 1:
            	editedCondtionCellAfter(e);
            	setCompareSignCell(rowIndex);                
                break;
            case 2:
                // The sign combo is reinstalled and both cells unlocked before the sign is
                // examined, so switching from a null-judge sign back to another sign unlocks
                // column 3 again.
                setCompareSignCell(rowIndex); 
            	editedCompareSignCellAfter(e);
                break;
            case 3:
            	editedCompareValueCellAfter(e);
            	break;
            default:
                break;
        }
    }
    /**
     * Subclasses can override to react to other signs; keeping the null-judge handling needs a
     * call to super.
     */
    protected void editedCompareSignCellAfter(KDTEditEvent e) throws Exception{
    	IRow row = kdtTable.getRow(e.getRowIndex());
        ICell iCell = row.getCell(3);
        ICell iSignCell = row.getCell(2);
        Object signValue = iSignCell.getValue();
        //处理符号为isnull and is not null 时清空并lock比较值列
        String filterCompareSign =Util.getValue(signValue).toString();
        if (CommonFilterUtil.isNullJudge(filterCompareSign)){
        	iCell.setValue(null);
        	iCell.getStyleAttributes().setLocked(true);
        	return ;
        }
    }
    /**
     * Prepares editors for a new or padded row: bracket, condition and logic columns. The
     * compare-sign column gets its combo only once a condition is chosen, and no method of this
     * class installs a column 3 editor.
     */
    protected void initTableEditor(int rowIndex) throws Exception{
        // Left bracket column
        setLeftBracketCell(rowIndex);
        // Condition column
        setConditionCell(rowIndex);
        // Right bracket column
        setRightBracketCell(rowIndex);
        // Logic sign column
        setLogicSignCell(rowIndex);       
    }
    /**
     * Installs the left-bracket combo only when the cell has no editor, so repeated calls keep
     * existing choices; the options are the LeftBracketSignEnum values plus a null entry added by
     * addObjectToArray.
     */
    protected void setLeftBracketCell(int rowIndex) {
        int columnIndex = 0;
        ICell iCell = kdtTable.getRow(rowIndex).getCell(columnIndex);
        if (iCell.getEditor() == null)
            CommonFilterPanelUtil.setComboBoxField(iCell,
                    CommonFilterPanelUtil.
                    addObjectToArray(LeftBracketSignEnum.getEnumList().toArray(), null));
    }

    /**
     * Same pattern as the left bracket, for column 4 with the RightBracketSignEnum values and a
     * null entry.
     */
    protected void setRightBracketCell(int rowIndex) {
        int columnIndex = 4;
        ICell iCell = kdtTable.getRow(rowIndex).getCell(columnIndex);
        if (iCell.getEditor() == null)
            CommonFilterPanelUtil.setComboBoxField(iCell,
                    CommonFilterPanelUtil.
                    addObjectToArray(RightBracketSignEnum.getEnumList().toArray(), null));

    }

    /**
     * Same pattern for column 5 with the LogicSignEnum values and a null entry.
     */
    protected void setLogicSignCell(int rowIndex) {
        int columnIndex = 5;
        ICell iCell = kdtTable.getRow(rowIndex).getCell(columnIndex);
        if (iCell.getEditor() == null)
            CommonFilterPanelUtil.setComboBoxField(iCell,
                    CommonFilterPanelUtil.
                    addObjectToArray(LogicSignEnum.getEnumList().toArray(), null));

    }
    /**
     * Locks both the sign and value cells while the row has no condition. Otherwise it unlocks
     * them and always replaces the sign combo with the list from getCompareSignEnumArray plus a
     * null entry, unlike the bracket and logic setters, which keep an existing editor; overriding
     * getCompareSignEnumArray changes the offered signs.
     */
    protected void setCompareSignCell(int rowIndex) {
        int columnIndex = 2;
        ICell iCell = kdtTable.getRow(rowIndex).getCell(columnIndex);	
        //如果第1列条件为空,则第2列和第3列为不可编辑.
        if (kdtTable.getRow(rowIndex).getCell(1).getValue() == null) { 
        	kdtTable.getRow(rowIndex).getCell(2).getStyleAttributes().setLocked(true);
        	kdtTable.getRow(rowIndex).getCell(3).getStyleAttributes().setLocked(true);
        } else {
        	kdtTable.getRow(rowIndex).getCell(2).getStyleAttributes().setLocked(false);
			kdtTable.getRow(rowIndex).getCell(3).getStyleAttributes().setLocked(false);
            CommonFilterPanelUtil.setComboBoxField(iCell,
                    CommonFilterPanelUtil.
                    addObjectToArray(getCompareSignEnumArray().toArray(), null));
        }
        
    }
    
    /**
     * Loads a stored row through the loader for each column index 0 to 5; any further index in
     * FILTER_COLUMN_CODEs falls to the default case and is skipped.
     */
    protected void loadFilter(int rowIndex, RowObject rowObject) throws Exception{
        int length = CommonFilterConstant.FILTER_COLUMN_CODEs.length;
        for (int i = 0; i < length; i++) {
            switch (i) {
                case 0:
                    loadLeftBracket(rowIndex, rowObject);
                    break;
                case 1:
                	loadCondition(rowIndex, rowObject);
                    break;
                case 2:
                    loadCompareSign(rowIndex, rowObject);
                    break;
                case 3:
                    loadCompareValue(rowIndex, rowObject);
                    break;
                case 4:
                    loadRightBracket(rowIndex, rowObject);
                    break;
                case 5:
                    loadLogicSign(rowIndex, rowObject);
                    break;
                default: break;
            }
        } 
    }

    /**
     * Passes the full LeftBracketSignEnum list and the stored left bracket to setEnumComboBoxField
     * for column 0.
     */
    private void loadLeftBracket(int rowIndex, RowObject rowObject){
        List valueList = EnumUtils.getEnumList(LeftBracketSignEnum.class.
                                               getName());
        ICell iCell = kdtTable.getRow(rowIndex).getCell(0);
        CommonFilterPanelUtil.setEnumComboBoxField(iCell, valueList,
                rowObject.getLeftBracket());
    }

    /**
     * The stored compare name is first mapped by getRealCompare, so a LIKE item is shown as the
     * matching like variant, and then matched against the same sign list the editing combo uses.
     */
    protected void loadCompareSign(int rowIndex, RowObject rowObject){
    	String compare = getRealCompare(rowObject);
        List valueList =getCompareSignEnumArray();
        ICell iCell = kdtTable.getRow(rowIndex).getCell(2);
        CommonFilterPanelUtil.setEnumComboBoxField(iCell, valueList,
        		compare);
    }
    /**
     * Recovers the like variant from the wildcard positions of the stored value, which must be a
     * String for LIKE and NOT LIKE. For LIKE: '%abc%' gives 'like', '%abc' gives 'right like', and
     * 'abc%' or 'abc' give 'left like'. For NOT LIKE: '%abc%' gives 'not like' and 'abc%' gives
     * 'not left like'. Every other compare name is returned unchanged.
     */
    protected String getRealCompare(RowObject rowObject){
    	String compare=rowObject.getCompare();
    	if ("LIKE".equalsIgnoreCase(compare) || "NOT LIKE".equalsIgnoreCase(compare)){
    		
    		String compareValue=(String)rowObject.getCompareValue();
    		if ("LIKE".equalsIgnoreCase(compare))
        	{
                if (NullUtils.isNull2Empty(compareValue).startsWith("%")
                    && NullUtils.isNull2Empty(compareValue).endsWith("%")) {
                    return "LIKE".toLowerCase();
                }
                else if (NullUtils.isNull2Empty(compareValue).startsWith("%")) {
                    return "RIGHT LIKE".toLowerCase();
                }
                else {
                	return "LEFT LIKE".toLowerCase();
                }
        	} else if ("NOT LIKE".equalsIgnoreCase(compare)) {
                if (NullUtils.isNull2Empty(compareValue).startsWith("%")
                        && NullUtils.isNull2Empty(compareValue).endsWith("%")) {
                        return "NOT LIKE".toLowerCase();
                }else if (NullUtils.isNull2Empty(compareValue).endsWith("%")) {
                    return "NOT LEFT LIKE".toLowerCase();
                }
           }
           return compareValue;
    	} else
    		return rowObject.getCompare();
    }

    /**
     * Passes the RightBracketSignEnum list and the stored right bracket to setEnumComboBoxField
     * for column 4.
     */
    protected void loadRightBracket(int rowIndex, RowObject rowObject) {
        List valueList = EnumUtils.getEnumList(RightBracketSignEnum.class.
                                               getName());
        ICell iCell = kdtTable.getRow(rowIndex).getCell(4);
        CommonFilterPanelUtil.setEnumComboBoxField(iCell, valueList,
                rowObject.getRightBracket());
    }

    /**
     * Passes the LogicSignEnum list and the stored logic sign to setEnumComboBoxField for column
     * 5.
     */
    protected void loadLogicSign(int rowIndex, RowObject rowObject) {
        List valueList = EnumUtils.getEnumList(LogicSignEnum.class.getName());
        ICell iCell = kdtTable.getRow(rowIndex).getCell(5);
        CommonFilterPanelUtil.setEnumComboBoxField(iCell, valueList,
                rowObject.getLogic());
    }
    
    /**
     * Appends rows until the table has defaultRows, each prepared by initTableEditor; a table
     * already at or above that count is left as is. For example, 4 rows and a defaultRows of 10
     * add 6.
     */
    private void fillLeftRows() throws Exception{
        int rowCount = kdtTable.getRowCount();
        if ( rowCount < defaultRows){
            for (int i = 0; i < defaultRows - rowCount; i++) {
                IRow row = kdtTable.addRow();
                initTableEditor(row.getRowIndex());
            }
        }
    }
    
    /**
     * Reinstalls the condition editor on every row, then calls clear, which empties the table and
     * pads it with defaultRows new rows whose editors come from initTableEditor; entered
     * conditions are therefore dropped.
     */
    public void reInitCondition() throws Exception {
        for ( int i = 0; i < kdtTable.getRowCount();i++) {
            setConditionCell(i);
        }
        clear();
    }
    
    /**
     * Removes the table component, refills the same kdtTable object through initTable from the
     * current filterInfo, and adds it back with the bounds jbInit uses; validate and repaint make
     * Swing lay out and redraw the changed child.
     */
    public void reInitTable() throws Exception {
		remove(kdtTable);
        initTable();
        kdtTable.setBounds(new Rectangle(SPACE ,SPACE + SMALL_BUTTON_HEIGHT + SMALL_SPACE, width - SPACE * 2, height - SPACE * 3 - SMALL_BUTTON_HEIGHT));        
        this.add(kdtTable);

        this.validate();
        this.repaint();
    }
    
    /**
     * Replaces filterInfo with the filter of entityViewInfo and shows it: all rows removed, one
     * row per item loaded, then padding to defaultRows. Unlike initTable no extra row is appended
     * after padding, and a null filter leaves only the padded empty rows.
     */
    public void loadData(EntityViewInfo entityViewInfo){
        clearTable();
        setFilterInfo(entityViewInfo.getFilter());
        try {
            fillFilterTableBody(); 
            fillLeftRows();
        } catch (Exception e) {
            ExceptionHandler.handle(e);
        }
    }
    /**
     * Clears editor, value and number format of a cell so it can take a new editor; style
     * attributes are touched only when present.
     */
    private void resetCell(ICell cell){
    	cell.setEditor(null);
    	cell.setValue(null);    	
    	if(cell.getStyleAttributes()!=null)
    		cell.getStyleAttributes().setNumberFormat("");
    }

    //---------------------- UI event handle --------------------------------//

    protected void addRowButton_actionPerformed(ActionEvent e) {
        try {
            addRow();
        } catch (Exception e1) {
        	ExceptionHandler.handle(e1);
        }
    }
    
    /**
     * Inserts a row according to the current selection (see insertLine) and prepares its editors
     * at the returned index.
     */
    protected void insertRowButton_actionPerformed(ActionEvent e) {
        try {
            int currentRowSize = insertLine(kdtTable);
            initTableEditor(currentRowSize);
        } catch (Exception e1) {
            ExceptionHandler.handle(e1);
        }
    }
    
    /**
     * Nothing is removed when the active row index is -1 or lower.
     */
    protected void delRowButton_actionPerformed(ActionEvent e) {
        int selectedRowIndex = kdtTable.getSelectManager().getActiveRowIndex();
        if (selectedRowIndex > -1 ) {
            delRow();
        }
    }

    /**
     * Empties the table and pads it back to defaultRows; filterInfo itself is not changed.
     */
    protected void clearButton_actionPerformed(ActionEvent e) {
        clear();
    }

    /**
     * Appends a row at the end and prepares its bracket, condition and logic editors.
     */
    private void addRow() throws Exception{
        int currentRowSize = kdtTable.getRowCount();
        kdtTable.addRow(currentRowSize);
        initTableEditor(currentRowSize);
    }
    /**
     * Returns the index of the new row, or -1 for a null table. With a selection that is not a
     * column selection, the row is inserted at the selection's top row, pushing that row down; a
     * block starting at row 2 puts the new row at index 2 and the old row 2 moves to 3. A column
     * selection or no selection appends at the end.
     */
    protected int insertLine(KDTable table) {
        if (table == null)
             return -1;
        IRow row = null;
        if (table.getSelectManager().size() > 0) {
             int top = table.getSelectManager().get().getTop();
             if (isTableColumnSelected(table)) {
                  row = table.addRow();
            }
             else {             
                  row = table.addRow(top);
            }
        }
        else {
             row = table.addRow();
        }
        return row.getRowIndex();
    }

    /**
     * Reports a column selection when the block returned by getSelectManager().get() has mode 4 or
     * 8; an empty selection gives false.
     */
    protected final boolean isTableColumnSelected(KDTable table) {
        if (table.getSelectManager().size() > 0) {
             KDTSelectBlock block = table.getSelectManager().get();
             if (block.getMode() == 4
                 || block.getMode() == 8) {
                 return true;
            }
        }
        return false;
    }
        
    /**
     * Removes the active row; the button handler checks first that the index is not negative.
     */
    private void delRow() {
        int selectedRowIndex = kdtTable.getSelectManager().getActiveRowIndex();
        kdtTable.removeRow(selectedRowIndex);
    }

    /**
     * Used by clear and loadData before the table is refilled.
     */
    protected void clearTable() {
        kdtTable.removeRows();
    }

    /**
     * Leaves defaultRows empty rows with fresh editors; an exception from padding is passed to
     * ExceptionHandler.
     */
    public void clear() {
        clearTable();
        try {
            fillLeftRows();
        } catch (Exception e) {
            ExceptionHandler.handle(e);
        }
    }

    /**
    *   Get filter info object
    *
    */
   public FilterInfo getFilterInfo() {
       // Rebuilds filterInfo from the current rows on every call and returns it; if the rebuild
       // throws, the error goes to ExceptionHandler and the previous filterInfo is returned.
       try {
		setCurrentFilterInfo();
	} catch (Exception e) {
        ExceptionHandler.handle(e);
	}
       return filterInfo;
   }
   public FilterInfo getQueryFilterInfo() {
       // Rebuilds queryFilterInfo on every call; if the rebuild throws, the error goes to
       // ExceptionHandler and the previous value is returned.
       try {
		setCurrentInnerFilterInfo();
	} catch (Exception e) {
        ExceptionHandler.handle(e);
	}
       return queryFilterInfo;
   }
   public void setQueryFilterInfo(FilterInfo filterInfo ){
	   // getQueryFilterInfo rebuilds the field from the table before returning it, so the value
	   // set here is seen only if that rebuild fails.
	   this.queryFilterInfo=filterInfo;
   }
   public FilterInfo getInnerFilterInfo() {
	// Returns the rebuilt filterInfo, not queryFilterInfo.
	return this.getFilterInfo();
   }

	/**
	 * 控件标识
	 */
	public String getPanelName() {
		return panelName;
	}

	public void setFilterInfo(FilterInfo filterInfo) {
		// Only stores the filter; the table shows it after initTable, reInitTable or
		// fillFilterTableBody runs, and the next getFilterInfo replaces it with what the table
		// holds.
		this.filterInfo=filterInfo;
		
	}

	public void setPanelName(String panelName) {
		this.panelName=panelName;
		
	}

	public boolean verify() {
        // Runs the incomplete-row check before the bracket check, shows a warning for the first
        // failure only and returns false; true means both passed.
        boolean flag = true;
        String existBlankColumnWarning = getExistBlankColumnWarning();
        if ( existBlankColumnWarning != null ) {
            MsgBox.showWarning(this,existBlankColumnWarning);
            return false;
        }
        String bracketNotMatchingWarning = getBracketNotMatchingWarning();
        if ( bracketNotMatchingWarning != null ) {
            MsgBox.showWarning(this, bracketNotMatchingWarning);
            return false;
        }

        return flag;
    }
        
    protected String getExistBlankColumnWarning() {
        // Returns the localized blank-row warning when any non-blank row is incomplete, otherwise
        // null.
        String customerFilterWarning = null;
        if( checkInvaildFilter() ) {
            customerFilterWarning =
                    EASResource.getString("com.dornemex.eas.base.commonquery.client.CommonEntityFilter",
                                          "blankRowWarning");
        }
        return customerFilterWarning;    
    }
    
    /**
     * A row is blank when the trimmed text of every column is empty; a row holding only a left
     * bracket '(' is therefore not blank and gets checked for missing columns.
     */
    protected boolean isBlankRow(int rowIndex){
        int columnSize = CommonFilterConstant.FILTER_COLUMN_CODEs.length;
        for (int i = 0; i < columnSize ; i++ ) {
            if (!Util.getValue(kdtTable.getRow(rowIndex).getCell(i).getValue()).toString().trim().equalsIgnoreCase(""))
                return false;            
        }
        return true;
    }

    /**
     * True when some row that is not blank has a missing column; blank rows anywhere are ignored.
     */
    protected boolean checkInvaildFilter() {
        int rowCount = kdtTable.getRowCount();
        for (int i =0; i < rowCount; i++) {
        	if (!isBlankRow(i) && checkCurrentHasBlankCol(i))
                return true;
        }
        return false;
    }

    /**
     * Checks columns 1, 2, 3 and 5 of one row; brackets are optional. On a row with no non-blank
     * row after it, the logic cell must be empty: a logic sign there counts as missing, an empty
     * one ends the check with false. On earlier rows an empty logic cell is set to
     * LogicSignEnum.AND as a side effect, so running verify also fills in the joints of the
     * formula.
     */
    protected boolean checkCurrentHasBlankCol(int rowIndex) {
        boolean flag = false;
        int columnSize = CommonFilterConstant.FILTER_COLUMN_CODEs.length;        
        for (int i = 0; i < columnSize; i++) {
            if (i == 0 || i == 4) // ignore first column and fifth column(bracket column)
                continue;
            if (i == 5) {
                if ( isLastUsefulRow(rowIndex)) {
                    if ( isExistLogicSign(rowIndex)) {
                        return false;                    
                    } else {
                        return true;
                    }
                }
				Object filterValue = kdtTable.getRow(rowIndex).getCell(i)
						.getValue();

				if (filterValue == null
						|| (filterValue != null && filterValue.toString()
								.trim().length() == 0))
					kdtTable.getRow(rowIndex).getCell(i).setValue(
							LogicSignEnum.AND);
			}

            Object filterValue = kdtTable.getRow(rowIndex).getCell(i).
                                     getValue();
            if(filterValue==null){
            	String compareSign = Util.getValue(kdtTable.getRow(rowIndex).getCell(2).
                        getValue()).toString();
            	// A null column counts as missing unless the compare sign text is one of the date
            	// keywords or IS / IS NOT, which need no value; for example a row with sign TODAY
            	// and an empty value column is complete.
            	if(!(compareSign.equalsIgnoreCase("YESTERDAY") ||
        	              compareSign.equalsIgnoreCase("TODAY") ||
        	              compareSign.equalsIgnoreCase("TOMORROW") ||
        	              compareSign.equalsIgnoreCase("LASTWEEK") ||
        	              compareSign.equalsIgnoreCase("THISWEEK") ||
        	              compareSign.equalsIgnoreCase("NEXTWEEK") ||
        	              compareSign.equalsIgnoreCase("LASTMONTH") ||
        	              compareSign.equalsIgnoreCase("THISMONTH") ||
        	              compareSign.equalsIgnoreCase("NEXTMONTH") ||
        	              compareSign.equalsIgnoreCase("BEFORETODAY") ||
        	              compareSign.equalsIgnoreCase("AFTERTODAY") ||
        	              compareSign.equalsIgnoreCase("IS") ||
        	              compareSign.equalsIgnoreCase("IS NOT"))) {
				
            		return true;
            	}
            }else{
            	// A value whose text is empty after trimming also counts as missing.
            	String strFilterValue = filterValue.toString();
                if (strFilterValue == null) {
                    return true;
                }
                
                if (strFilterValue.trim().equalsIgnoreCase("")){
                    return true;
                }
            }
        }
        return flag;
    }

    /**
     * True when no row after rowIndex is non-blank, including when rowIndex is the last row.
     */
    protected boolean isLastUsefulRow(int rowIndex){
        int rowCount = kdtTable.getRowCount();
        for (int i = rowIndex + 1; i < rowCount; i++) {
            if (!isBlankRow(i))
                return false;
        }
        return true;
    }

    /**
     * Returns true when the logic cell is null or empty and false when a logic sign is set;
     * checkCurrentHasBlankCol relies on exactly this result.
     */
    protected boolean isExistLogicSign(int rowIndex) {
        Object object = kdtTable.getRow(rowIndex).getCell(5).getValue();
        if ( object != null && object.toString() != null && !object.toString().equalsIgnoreCase(""))
            return false;
        return true;
    }

    /**
     * Adds the text length of each left bracket value and subtracts that of each right bracket
     * value over all rows; '((' on row 0 and ')' on rows 2 and 3 give 2 - 1 - 1 = 0 and no
     * warning. Only the final total is compared with zero. Values in columns 0 and 4 must be the
     * bracket enums, or the casts throw.
     */
    protected String getBracketNotMatchingWarning(){
        String bracketNotMatchingWarning = null;
        int rowCount = kdtTable.getRowCount();
        int balance = 0;
        for (int i = 0; i< rowCount; i++) {
            int brackAmount = 0;
            Object object = null;
            object = kdtTable.getRow(i).getCell(0).getValue();
            if (object != null && object.toString() != null && !object.toString().equalsIgnoreCase("")) {
                LeftBracketSignEnum leftBracketSignEnum = (LeftBracketSignEnum) object;
                if (leftBracketSignEnum != null){
                    String bracketValue = leftBracketSignEnum.getValue();
                    if (bracketValue != null ) {
                        brackAmount = bracketValue.length();
                        for (int j = 0; j<brackAmount; j++){
                            balance = balance + 1;
                        }
                    }
                }
            }
            object = kdtTable.getRow(i).getCell(4).getValue();
            
            if (object != null &&object.toString() != null && !object.toString().equalsIgnoreCase("")){
                RightBracketSignEnum rightBracketSignEnum = (RightBracketSignEnum) object;
                if (rightBracketSignEnum != null) {
                    String bracketValue = rightBracketSignEnum.getValue();
                    if (bracketValue != null ) {
                        brackAmount = bracketValue.length();
                        for (int j = 0; j< brackAmount; j++) {
                            balance = balance - 1;
                        }
                    }                    
                }
            }

        }
        if (balance != 0 )
            bracketNotMatchingWarning = EASResource.getString("com.dornemex.eas.base.commonquery.client.CommonEntityFilter","bracketWarning");
        return bracketNotMatchingWarning;
    }    
    
    /**
     * Signs offered in the compare combo, in display order, also used to match stored compares
     * when loading; each call returns a new list of fifteen signs, and subclasses override to
     * narrow or extend it.
     */
    protected List<CompareSignEnum> getCompareSignEnumArray() {
       	List<CompareSignEnum> compareSignList=new ArrayList<CompareSignEnum>();
       	compareSignList.add(CompareSignEnum.EQUALSSIGN);
       	compareSignList.add(CompareSignEnum.NOTEQULASSIGN);
       	compareSignList.add(CompareSignEnum.LARGESIGN);
       	compareSignList.add(CompareSignEnum.LARGEEQUALSSIGN);
       	compareSignList.add(CompareSignEnum.SMALLSIGN);
       	compareSignList.add(CompareSignEnum.SMALLEQUALSSIGN);
       	compareSignList.add(CompareSignEnum.LIKESIGN);
       	compareSignList.add(CompareSignEnum.NULLSIGN);
       	compareSignList.add(CompareSignEnum.NOTNULLSIGN);
       	compareSignList.add(CompareSignEnum.INCLUDESIGN);
       	compareSignList.add(CompareSignEnum.NOTINCLUDESIGN);
       	compareSignList.add(CompareSignEnum.RIGHTLIKESIGN);
       	compareSignList.add(CompareSignEnum.LEFTLIKESIGN);
       	compareSignList.add(CompareSignEnum.NOTLIKESIGN);
       	compareSignList.add(CompareSignEnum.NOTLEFTLIKESIGN);
       	return compareSignList;
    }

}
