/*
 * Provides a dialog that writes tax report item formulas into a block of cells of a spreadsheet
 * sheet handed in through the UI context. The caller supplies the target sheet, its spread manager
 * and the template or draft record being edited. onLoad reads these, limits the report sheet
 * picker to sheets of the same tax type and record type, and preselects the first match. The user
 * fills a row table and a column table with report items picked in TaxReportItemSelectedUI and can
 * swap the two tables. On OK, each row/column pair becomes a TaxItemFormula stored as a cell user
 * object, starting at the typed position and stepping over merged cells. Changing the report sheet
 * while either table holds items asks before clearing them, and isCanceled tells the caller
 * whether OK finished.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.model.struct.CellBlock;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.rpt.TableToolkit;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetCollection;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxValueTypeEnum;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaxReportItemFormulaEditUI extends AbstractTaxReportItemFormulaEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxReportItemFormulaEditUI.class);
    /**
     * Cell keys shared by addArrayListToTable and getRptItemListFromTable for both item tables.
     * The object column holds the whole TaxReportItemInfo and is the only one read back; number,
     * name and the id as text are for display.
     */
    private static final String COL_NUMBER = "number";
    private static final String COL_NAME = "name";
    private static final String COL_ID = "id";
    private static final String COL_OBJECT = "object";
    
    // 标识是正向维度还是逆向维度，即行互换
    private boolean isNormalDim = true;
    // 申报表切换时的监听器
    private DataChangeListener reportSheetChangeListener = null;
    // 临时存储申报表
    private TaxReportSheetInfo tempSheetInfo = null;
    // 页面传入的对象
    private IObjectValue editData = null;
    
    /**
     * Starts true and is set false only at the end of a successful actionOK, so a window closed
     * any other way reports canceled to the caller.
     */
    private boolean isCanceled  = true;
    /**
     * Both come from the UI context in initContext. rptSheet receives the titles and formulas, and
     * the spread manager's book is scanned for existing formulas and repainted after writing.
     */
    private SpreadManager spreadManager = null;
    private Sheet rptSheet = null;

    public TaxReportItemFormulaEditUI() throws Exception
    {
        super();
    }

    /**
     * The listener skips events whose new and old values are equal, and passes any exception from
     * reportSheet_dataChanged to handleException instead of letting it leave the event.
     */
    protected void initListener(){
        // 切换申报表时方案重新生成
        reportSheetChangeListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                if(TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())){
                    return ;
                }
                try {
                    reportSheet_dataChanged(e);
                } catch (Exception e1) {
                    handleException(e1);
                }
            }
        };
        prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
    }

    /**
     * Asks for confirmation only when a sheet was chosen before, the new sheet has a different id,
     * and at least one item table has rows. Answer 0 clears both tables; any other answer puts the
     * old value back and aborts. Otherwise tempSheetInfo then records the current sheet, which the
     * next change is compared against.
     */
    protected void reportSheet_dataChanged(DataChangeEvent e) throws Exception{
        if(prmtReportSheet.getValue() == null){
            return ;
        }
        if(TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())){
            return ;
        }
        TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo) prmtReportSheet.getValue();
        if(tempSheetInfo != null && !tempSheetInfo.getId().equals(sheetInfo.getId()) && hasVolidData()){
            int flag = MsgBox.showConfirm2(this,TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ChangeReportSheet",TDUtils.getLocale()));
            if(flag == 0){
                clearData();
            }else{
                // Restoring the old value can raise a new change event. In it tempSheetInfo still
                // holds the old sheet, so the ids match and no second prompt appears.
                prmtReportSheet.setValue(e.getOldValue());
                SysUtil.abort();
            }
        }
        tempSheetInfo = (TaxReportSheetInfo) prmtReportSheet.getValue();
    }

    /**
     * 行列表格和列表格均没有数据时,认为无有效数据
     * @return
     */
    protected boolean hasVolidData(){
        // Returns false only when both tables are empty; one non-empty table is enough to count as
        // data worth asking about.
        if(rowTable.getRowCount() <= 0 && columnTable.getRowCount() <= 0){
            return false;
        }
        return true;

    }

    /**
     * 清空
     */
    protected void clearData(){
        // Called only after the user confirms a sheet switch, so items chosen for the old sheet
        // are dropped.
        rowTable.removeRows();
        columnTable.removeRows();
    }

    /**
     * Order matters: initContext must run first, because initControl reads rptSheet and both
     * setF7Filter and setDefaultValue test editData. With an editData of any other type, neither
     * the filter nor the default sheet is set.
     */
    public void onLoad() throws Exception {
        super.onLoad();
        initContext();
        initControl();
        setF7Filter();
        setDefaultValue();
    }

    /**
     * Limits the picker to sheets with the same tax type id and record type value as the template
     * or draft record, plus state "2". Both branches build the same filter, each from its own
     * record type.
     */
    protected void setF7Filter() {
        if(editData instanceof TaxReportTemplateInfo){
            TaxReportTemplateInfo templateInfo = (TaxReportTemplateInfo)editData;
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("taxType.id",templateInfo.getTaxType().getId(),CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("recordType",Integer.valueOf(templateInfo.getRecordType().getValue()),CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("state","2",CompareType.EQUALS));
            view.setFilter(filter);
            prmtReportSheet.setEntityViewInfo(view);
        }else if (editData instanceof TaxDraftRecordInfo){
            TaxDraftRecordInfo reportInfo = (TaxDraftRecordInfo)editData;
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("taxType.id",reportInfo.getTaxType().getId(),CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("recordType",Integer.valueOf(reportInfo.getRecordType().getValue()),CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("state","2",CompareType.EQUALS));
            view.setFilter(filter);
            prmtReportSheet.setEntityViewInfo(view);
        }
    }

    /**
     * Queries with tax type and record type only, without the state condition of the F7 filter,
     * and takes the first sheet returned. With no match the picker stays empty, and checkSelected
     * then blocks both edit actions.
     */
    protected void setDefaultValue() throws EASBizException, BOSException {
        if(editData instanceof TaxReportTemplateInfo){
            TaxReportTemplateInfo templateInfo = (TaxReportTemplateInfo)editData;
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("taxType.id",templateInfo.getTaxType().getId(),CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("recordType",Integer.valueOf(templateInfo.getRecordType().getValue()),CompareType.EQUALS));
            view.setFilter(filter);
            TaxReportSheetCollection sheetColl = TaxReportSheetFactory.getRemoteInstance().getTaxReportSheetCollection(view);
            if(sheetColl.size()>0){
                prmtReportSheet.setValue(sheetColl.get(0));
            }
        }else if(editData instanceof TaxDraftRecordInfo){

            TaxDraftRecordInfo reportInfo = (TaxDraftRecordInfo)editData;
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("taxType.id",reportInfo.getTaxType().getId(),CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("recordType",Integer.valueOf(reportInfo.getRecordType().getValue()),CompareType.EQUALS));
            view.setFilter(filter);
            TaxReportSheetCollection sheetColl = TaxReportSheetFactory.getRemoteInstance().getTaxReportSheetCollection(view);
            if(sheetColl.size()>0){
                prmtReportSheet.setValue(sheetColl.get(0));
            }
        }
        // The data type always starts at MONEY, the amount.
        cbDataType.setSelectedItem(TaxValueTypeEnum.MONEY);
    }

    protected void initContext() {
        rptSheet = (Sheet) getUIContext().get("rptSheet");
        spreadManager =(SpreadManager)getUIContext().get("spreadManager");
        editData = (IObjectValue) getUIContext().get("editData");
    }

    /**
     * Prefills the position field with the sheet's active cell, clamped to 0 when the sheet
     * reports a negative row or column. TableToolkit.xy2range takes the column first, then the
     * row, and getStartPos later parses this text back.
     */
    protected void initControl() {
        prmtReportSheet.setHistoryRecordEnabled(false);

        rowTable.getSelectManager().setSelectMode(2);
        columnTable.getSelectManager().setSelectMode(2);

        int top = rptSheet.getActiveRow();
        int left = rptSheet.getActiveCol();

        top = top < 0 ? 0 : top;
        left = left < 0 ? 0 : left;
        txtPosition.setText(TableToolkit.xy2range(left, top));
    }

    /**
     * Guards both edit actions: without a chosen report sheet the user is told, focus moves to the
     * picker, and the action is aborted.
     */
    private void checkSelected(){
        if(prmtReportSheet.getValue() == null){
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "INPUTREPORTSHEET",TDUtils.getLocale()));
            prmtReportSheet.requestFocus();
            SysUtil.abort();
        }
    }

    /**
     * Opens TaxReportItemSelectedUI with the sheet, the dimension the row table currently stands
     * for, and the items already in the row table. After show returns, a selection that was not
     * canceled replaces the whole row table.
     */
    public void actionRowEdit_actionPerformed(ActionEvent e) throws Exception {
        // 申报表必选
        checkSelected();

        UIContext uiContext = new UIContext(this);
        uiContext.put("reportSheet", getReportSheetInfo());//查询申报表的申报模板使用
        uiContext.put("itemDimension", getItemDimension(true));//维度
        uiContext.put("rptItemSelected", getRptItemListFromTable(rowTable));
        IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow window = uiFactory.create(TaxReportItemSelectedUI.class.getName(), uiContext, null, getOprtState());
        window.show();

        TaxReportItemSelectedUI selectUI = (TaxReportItemSelectedUI) window.getUIObject();
        if(!selectUI.isCanceled()){
            addArrayListToTable(selectUI.getRptArrSelected(), rowTable);
        }
    }

    protected TaxReportSheetInfo getReportSheetInfo(){
        return (TaxReportSheetInfo) prmtReportSheet.getValue();
    }

    /**
     * Maps a table to the dimension it currently stands for. With isNormalDim true, the row table
     * is ROW and the column table is COLUMN. After one swap (isNormalDim false),
     * getItemDimension(true) gives COLUMN and getItemDimension(false) gives ROW.
     */
    protected ReportItemDimensionEnum getItemDimension(boolean isRow){
        if((isRow && isNormalDim) || (isRow == false && isNormalDim == false)){
            return ReportItemDimensionEnum.ROW;
        }
        return ReportItemDimensionEnum.COLUMN;
    }

    /**
     * 添加list到table对应的行列
     * @param rptArr
     * @param table
     */
    private void addArrayListToTable(List rptArr, KDTable table){
        // Replaces every row of the table with the given items in list order and locks the table's
        // cells against direct editing; an empty list leaves the table empty.
        table.checkParsed();
        table.removeRows();
        table.getStyleAttributes().setLocked(true);
        int count = rptArr.size();
        TaxReportItemInfo info = null;
        IRow row =null;
        for (int i=0;i<count;i++){
            info = (TaxReportItemInfo)rptArr.get(i);
            row = table.addRow();
            row.getCell(COL_NUMBER).setValue(info.getNumber());
            row.getCell(COL_NAME).setValue(info.getName());
            row.getCell(COL_ID).setValue(info.getId().toString());
            row.getCell(COL_OBJECT).setValue(info);
        }
    }

    /**
     * Rebuilds the item list from the object column in table order, which is also the order in
     * which actionOK lays out formulas. An empty table gives an empty list.
     */
    public List<TaxReportItemInfo> getRptItemListFromTable(KDTable table) {
        List<TaxReportItemInfo> rptItemSelected = new ArrayList<TaxReportItemInfo>();
        IRow row = null;
        TaxReportItemInfo info = null;
        for (int i = 0; i < table.getRowCount(); i++) {
            row = table.getRow(i);
            info = (TaxReportItemInfo) row.getCell(COL_OBJECT).getValue();
            rptItemSelected.add(info);
        }
        return rptItemSelected;
    }

    /**数据项模板数据选择界面名称：TaxReportItemSelectedUI
     * @return
     */
    protected String getSelectedUI(){
        return TaxReportItemSelectedUI.class.getName();
    }

    /**
     * Mirrors actionRowEdit for the column table, asking for the dimension that
     * getItemDimension(false) gives.
     */
    public void actionColumnEdit_actionPerformed(ActionEvent e) throws Exception {
        // 申报表必选
        checkSelected();

        UIContext uiContext = new UIContext(this);
        uiContext.put("reportSheet", getReportSheetInfo());//查询申报表的申报模板使用
        uiContext.put("itemDimension", getItemDimension(false));//维度
        uiContext.put("rptItemSelected", getRptItemListFromTable(columnTable));
        IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow window = uiFactory.create(TaxReportItemSelectedUI.class.getName(), uiContext, null, getOprtState());
        window.show();

        TaxReportItemSelectedUI selectUI = (TaxReportItemSelectedUI) window.getUIObject();
        if(!selectUI.isCanceled()){
            addArrayListToTable(selectUI.getRptArrSelected(), columnTable);
        }
    }

    /**
     * Flips the dimension flag and swaps the contents of the two tables. Both lists are read
     * before either table is rewritten, because addArrayListToTable first removes all rows of its
     * target.
     */
    public void actionChangeDim_actionPerformed(ActionEvent e) throws Exception {
        isNormalDim = !isNormalDim;
        List<TaxReportItemInfo> rowList = getRptItemListFromTable(rowTable);
        List<TaxReportItemInfo> columnList = getRptItemListFromTable(columnTable);
        addArrayListToTable(rowList, columnTable);
        addArrayListToTable(columnList, rowTable);
    }

    /**
     * Collects the label of every empty table into one message, joined with "、" when both are
     * empty, then adds the not-null text and aborts. The duplicate check runs only when both
     * tables hold items.
     */
    private void checkRequiredFields() {
        StringBuffer sb = new StringBuffer();
        if(rowTable.getRowCount() == 0){
            sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "RowDim",TDUtils.getLocale()));
        }
        if(columnTable.getRowCount() == 0){
            if(sb.length() > 0){
                sb.append("、");
            }
            sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ColumnDim",TDUtils.getLocale()));
        }
        if(sb.length() > 0){
            sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NotNull",TDUtils.getLocale()));
            MsgBox.showInfo(sb.toString());
            SysUtil.abort();
        }

        checkItemFormulaUnique();
    }

    /**
     * 检查当前定义的公式与现存在公式是否有冲突
     */
    private void checkItemFormulaUnique(){
        TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo)prmtReportSheet.getValue();
        List<TaxReportItemInfo> rowList = getRowData();
        List<TaxReportItemInfo> columnList = getColumnData();

        // One key per row/column pair joins the sheet number, the row item number and the column
        // item number with underscores. For example, sheet A01, row 3 and column 2 give A01_3_2,
        // which is looked up among the formulas StructureUtils collects from the whole book.
        Map itemData = StructureUtils.getItemformulaByBook(spreadManager.getSpreadContainer().getBook());

        TaxReportItemInfo rowItem = null;
        TaxReportItemInfo columnItem = null;
        StringBuffer key = new StringBuffer();
        StringBuffer sb = new StringBuffer();
        Iterator<TaxReportItemInfo> it = rowList.iterator();
        while(it.hasNext()){
            rowItem = it.next();
            int size = columnList.size();
            for(int i = 0; i < size; i ++){
                columnItem = columnList.get(i);
                key.setLength(0);
                key.append(sheetInfo.getNumber()).append("_");
                key.append(rowItem.getNumber()).append("_");
                key.append(columnItem.getNumber());
                TaxItemFormula itemFormula = (TaxItemFormula) itemData.get(key.toString());
                if(itemFormula != null){
                    sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "BatchSaveItemFormulaDetailEror"
                        ,TDUtils.getLocale(),new Object[]{sheetInfo.getNumber(),rowItem.getNumber(),columnItem.getNumber()})).append("\n");
                }
            }
        }

        String error = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "BatchSaveItemFormulaError",TDUtils.getLocale());
        String errorDetail = sb.toString();
        // Each clash adds one line, and the detail dialog lists them all before aborting, so OK
        // writes no cell while any pair already has a formula.
        if(sb.length() > 0){
            MsgBox.showDetailAndOK(this,error,errorDetail,8188);
            SysUtil.abort();
        }
    }

    /**
     * Validates first, then turns the position text into a column/row point and writes into
     * rptSheet. It writes optional titles along the top row and left column, then one
     * TaxItemFormula per row/column pair, and closes the dialog only after everything is written.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception {
        checkRequiredFields();
        Point startP = getStartPos();
        int left = startP.x;
        int top = startP.y;
        List<TaxReportItemInfo> rowList = getRowData();
        List<TaxReportItemInfo> columnList = getColumnData();
        TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo)prmtReportSheet.getValue();
        TaxValueTypeEnum valueType = (TaxValueTypeEnum)cbDataType.getSelectedItem();
        TaxReportItemInfo rowData = null;
        TaxReportItemInfo columnData = null;
        Range cell = null;
        String itemFormula = null;

        // 合并过的单元格处理
        int spanRow = 0;
        int spanColumn = 0;

        // 显示标题
        if(cbShowTitle.isSelected()){
            // Row titles go down the start column from one row below the start; column titles go
            // across the start row from one column to the right, so the corner cell is left
            // untouched. Both offsets grow from any merged title cell met in either loop. For
            // example, with top = 1, a first row title at row 2 merged two rows tall raises
            // spanRow to 1, so the second title goes to row 4 instead of 3.
            int rowsize = rowList.size();
            for(int i = 0; i < rowsize; i ++){
                rowData = rowList.get(i);
                rptSheet.getRange(top + i + 1 + spanRow,left).setValue(new Variant(rowData.getName()));//标题从1开始	
                // 合并单元格处理
                CellBlock cellBlock = rptSheet.getMergeBlock(top + i + 1 + spanRow, left);
                if (cellBlock != null) {
                    spanRow += (cellBlock.getHeight() - 1);
                    spanColumn += (cellBlock.getWidth() - 1);
                }
            }
            int columnsize = columnList.size();
            for(int i = 0; i < columnsize; i ++){
                columnData = columnList.get(i);
                rptSheet.getRange(top,left + i + 1 + spanColumn).setValue(new Variant(columnData.getName()));
                // 合并单元格处理
                CellBlock cellBlock = rptSheet.getMergeBlock(top, left + i + 1 + spanColumn);
                if (cellBlock != null) {
                    spanRow += (cellBlock.getHeight() - 1);
                    spanColumn += (cellBlock.getWidth() - 1);
                }
            }
            // Moves the origin diagonally, so the formula grid begins under the first column title
            // and beside the first row title.
            left ++;
            top ++;
        }

        int rowsize = rowList.size();
        // The title offsets are dropped here; the formula grid works out its own offsets from the
        // merged cells it meets.
        spanRow = 0;
        for(int i = 0; i < rowsize; i ++){
            rowData = rowList.get(i);
            // The column offset restarts for every row item. The row offset keeps the extra rows of
            // the merged cells of the row items above, as the row titles do, so the next row item
            // starts below a vertically merged cell.
            int rowSpan = 0;
            spanColumn = 0;
            int columnsize = columnList.size();
            for(int j = 0; j < columnsize; j ++){
                columnData = columnList.get(j);
                // The value type is the one chosen in cbDataType, and it is used for every cell
                // written in this pass.
                itemFormula = StructureUtils.constructFormula(sheetInfo, rowData, columnData,valueType);
                // The cell is fetched before the merge check, so the formula lands on the computed
                // position and a merged block only pushes later cells further out.
                cell = rptSheet.getRange(top + i+spanRow,left+j+spanColumn);
                // 合并单元格处理
                CellBlock cellBlock = rptSheet.getMergeBlock(top + i + spanRow, left + j + spanColumn);
                if (cellBlock != null) {
                    // Keeps the tallest extra height met in this row, so that spanRow, raised
                    // after the inner loop, clears every merged cell of the row. For example,
                    // blocks 2 and 3 rows tall give rowSpan 2.
                    rowSpan = Math.max(rowSpan, cellBlock.getHeight() - 1);
                    spanColumn += (cellBlock.getWidth() - 1);
                }
                cell.setUserObject("TAXITEM", new TaxItemFormula(itemFormula));
            }
            spanRow += rowSpan;
        }

        // Repaints so the new titles and formulas show, then marks the dialog as accepted before
        // destroying it, so isCanceled reports false to the caller.
        getSpreadManager().getSpreadContainer().repaint();
        isCanceled = false;
        destroyWindow();
    }

    public SpreadManager getSpreadManager(){
        return spreadManager;
    }

    /**
     * Parses the typed position on rptSheet and takes the first block's top-left corner as
     * Point(column, row). Text that does not resolve, or resolves to a negative row or column,
     * shows the fill error and aborts.
     */
    private Point getStartPos(){
        String position = txtPosition.getText();
        Range range = rptSheet.getRange(position,true);
        if(range == null || range.getBlock(0).getCol() < 0 || range.getBlock(0).getRow() < 0){
            MsgBox.showError(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "FillError",TDUtils.getLocale()));
            SysUtil.abort();
        }
        return new Point(range.getBlock(0).getCol(),range.getBlock(0).getRow());
    }

    /**
     * Keeps isCanceled true and closes the window without writing any cell.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        isCanceled = true;
        getUIWindow().close();
    }

    public boolean isCanceled(){
        return isCanceled;
    }

    /**
     * Each call builds new lists from the tables, so changes to a returned list do not reach the
     * tables.
     */
    public List<TaxReportItemInfo> getRowData(){
        return getRptItemListFromTable(rowTable);
    }

    public List<TaxReportItemInfo> getColumnData(){
        return getRptItemListFromTable(columnTable);
    }
}
