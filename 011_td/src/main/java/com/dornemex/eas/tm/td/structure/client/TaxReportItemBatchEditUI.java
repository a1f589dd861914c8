/*
 * Builds tax report items from a spreadsheet: the user picks a report sheet, then one cell range
 * for row items and one for column items. Each range is parsed into a tree of TaxReportItemInfo
 * objects, which are shown in rowTable and columnTable. The sheet, its SpreadManager and the
 * edited object arrive through the UI context, and onLoad must read them before the range
 * selectors and listeners are built. A range selection re-parses only its own side, while a change
 * of report sheet re-parses both; the row/column count summary is refreshed after either. The
 * tables are the editing surface: their OBJECT cells point back at the item objects, and
 * innerStoreFields copies the editable cells into those objects before rows are rebuilt or saved.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.impl.facade.rangesel.RangeSelector;
import com.dornemex.bos.ctrl.excel.model.struct.CellBlock;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxStructureFacadeFactory;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.utils.Location;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 批量维护填报项目
 */
public class TaxReportItemBatchEditUI extends AbstractTaxReportItemBatchEditUI
{
    
    private static final Logger logger = CoreUIObject.getLogger(TaxReportItemBatchEditUI.class);
    /**
     * 申报表
     */
    private Sheet rptSheet = null;
    /**
     * 电子表格操作组件
     */
    private SpreadManager spreadManager = null; 
    /**
     * 编辑数据
     */
    private IObjectValue editData = null;
    /**
     * 在电子表格区域内分别选择行填表项目
     */
    private RangeSelector rowChooser = null;
    /**
     * 在电子表格区域内分别选择列填表项目选择
     */
    private RangeSelector columnChooser = null;
    /**
     * 区域选择变量监听器
     */
    private PropertyChangeListener propertyChangeListener = null;
    /**
     * 申报表数据改变监听器
     */
    private DataChangeListener reportSheetChangeListener = null;
    /**
     * 编码
     */
    public static final String TBL_NUMBER = "number";
    /**
     * 名称
     */
    public static final String TBL_NAME = "name";
    /**
     * 栏次
     */
    public static final String TBL_HURDLE = "hurdle";
    /**
     * 父级
     */
    public static final String TBL_PARENT = "parent";
    /**
     * 层级
     */
    public static final String TBL_LEVEL = "level";
    /**
     * 说明
     */
    public static final String TBL_DESCRIPTION = "description";
    /**
     * 表格对象行的填表项目
     */
    public static final String TBL_OBJECT = "OBJECT";
    /**
     * 行填表项目选择集合
     */
    public List rowItemSelected = new ArrayList();
    /**
     * 列填表项目集合
     */
    public List columnItemSelected = new ArrayList();
    
    public TaxReportItemBatchEditUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception
    {
        // Both tables are parsed before initControl looks up their columns by key. initContext
        // must precede initControl because the range selectors are created from the context's
        // SpreadManager. addListener needs those selectors to exist.
        rowTable.checkParsed();
        columnTable.checkParsed();
        super.onLoad();
        initContext();//初始化界面加载时需要的变量（契约获取的值）
        initControl();
        addListener();
        // The picker filter depends on editData, so it is set only after initContext has read it.
        this.setF7Filter();
    }

    /**
     * 设置申报表的过滤条件
     */
    protected void setF7Filter(){
        //报表模板表时过滤对应报表类型和收入类型的申报表
        if (editData instanceof TaxReportTemplateInfo) {
        	// Restricts the report sheet picker to sheets with the template's tax type id, its
        	// record type value and state "2". When editData is neither of the two types, or is
        	// null, instanceof fails in both branches and the picker is left without a filter.
        	TaxReportTemplateInfo templateInfo = (TaxReportTemplateInfo) editData;
          EntityViewInfo view = new EntityViewInfo();
          FilterInfo filter = new FilterInfo();
          filter.getFilterItems().add(new FilterItemInfo("taxType.id", templateInfo.getTaxType().getId(), CompareType.EQUALS));
          filter.getFilterItems().add(new FilterItemInfo("recordType", Integer.valueOf(templateInfo.getRecordType().getValue()), CompareType.EQUALS));
          filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
          view.setFilter(filter);
          this.prmtReportSheet.setEntityViewInfo(view);
        }
        //申报表草稿表时过滤对应报表类型和收入类型的申报表
        else if (editData instanceof TaxDraftRecordInfo) {
          // Same three-item filter as the template branch, with tax type and record type taken
          // from the draft record instead.
          TaxDraftRecordInfo reportInfo = (TaxDraftRecordInfo) editData;
          EntityViewInfo view = new EntityViewInfo();
          FilterInfo filter = new FilterInfo();
          filter.getFilterItems().add(new FilterItemInfo("taxType.id", reportInfo.getTaxType().getId(), CompareType.EQUALS));
          filter.getFilterItems().add(new FilterItemInfo("recordType", Integer.valueOf(reportInfo.getRecordType().getValue()), CompareType.EQUALS));
          filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
          view.setFilter(filter);
          this.prmtReportSheet.setEntityViewInfo(view);
        }
    }
    
    /**
     * 初始化上下文
     */
    private void initContext(){
        // Values are cast directly, so the caller must put objects of these types under these
        // three keys before the window loads.
        this.rptSheet = (Sheet)this.getUIContext().get("rptSheet");
        this.spreadManager = (SpreadManager)this.getUIContext().get("spreadManager");
        this.editData = (IObjectValue)this.getUIContext().get("editData");
    }
    
    /**
     * 初始化控件
     */
    private void initControl() {
        this.prmtReportSheet.setHistoryRecordEnabled(false);
        // Each side gets its own RangeSelector, and both are created through spreadManager, which
        // initContext must have set.
        this.rowChooser = this.initSelectedRange(this.rowSelectedContainer);
        this.columnChooser = this.initSelectedRange(this.columnSelectedContainer);        
        // Number, parent and level are derived while parsing, so these columns are locked and
        // shaded grey in both tables. Only name, hurdle and description stay editable, and those
        // are exactly the cells innerStoreFields copies back into the items.
        Color color = new Color(192, 192, 192);
        this.rowTable.getSelectManager().setSelectMode(10);//设置选择模式：行选
        
        this.rowTable.getColumn(TBL_NUMBER).getStyleAttributes().setLocked(true);
        this.rowTable.getColumn(TBL_NUMBER).getStyleAttributes().setBackground(color);
        this.rowTable.getColumn(TBL_PARENT).getStyleAttributes().setLocked(true);
        this.rowTable.getColumn(TBL_PARENT).getStyleAttributes().setBackground(color);
        this.rowTable.getColumn(TBL_LEVEL).getStyleAttributes().setLocked(true);
        this.rowTable.getColumn(TBL_LEVEL).getStyleAttributes().setBackground(color);
        this.columnTable.getSelectManager().setSelectMode(10);//设置选择模式：行选
        
        this.columnTable.getColumn(TBL_NUMBER).getStyleAttributes().setLocked(true);
        this.columnTable.getColumn(TBL_NUMBER).getStyleAttributes().setBackground(color);
        this.columnTable.getColumn(TBL_PARENT).getStyleAttributes().setLocked(true);
        this.columnTable.getColumn(TBL_PARENT).getStyleAttributes().setBackground(color);
        this.columnTable.getColumn(TBL_LEVEL).getStyleAttributes().setLocked(true);
        this.columnTable.getColumn(TBL_LEVEL).getStyleAttributes().setBackground(color);
    }
    
    /**
     * 初始化区域选择控件
     * @param container 控件容器
     */
    private RangeSelector initSelectedRange(KDLabelContainer container){
        // The selector is created by the shared SpreadManager with a localized caption and becomes
        // the editor inside the given label container. Its text later holds the chosen range,
        // which the parse methods split on '!' and ':'.
        RangeSelector chooser = this.spreadManager.createRangeSelector(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SELECTAREA", TDUtils.getLocale()));
        container.setBoundEditor(chooser);
        return chooser;
    }
    
    protected void addListener(){
        // The null checks mean a second call registers no duplicate listeners, so each selection
        // or sheet change is handled once.
        if(this.propertyChangeListener == null){
            // One listener serves both choosers; properyChange tells them apart by event source.
            // Any exception is passed to handUIException instead of escaping the event callback.
            this.propertyChangeListener = new PropertyChangeListener(){
                public void propertyChange(PropertyChangeEvent e) {
                    try {
                        properyChange(e);
                    } catch (Exception e1) {
                        handUIException(e1);
                    }
                }
             };
             this.rowChooser.addPropertyChangeListener("RangeSelected", propertyChangeListener);
             this.columnChooser.addPropertyChangeListener("RangeSelected", propertyChangeListener);
        }
        if(this.reportSheetChangeListener == null){
            this.reportSheetChangeListener =  new DataChangeListener(){
                public void dataChanged(DataChangeEvent e) {
                    // Events whose new and old values compare equal under TDCloudUtil.isEqual are
                    // ignored, so picking the same sheet again does not re-parse both ranges.
                    if(TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())){
                        return;
                    }
                    try {
                        reportSheet_dataChanged(e);
                    } catch (Exception e1) {
                        handUIException(e1);
                    }
                }
             };
             this.prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
        }
    }
    
    /**
     * 起始区域选择框变更事件处理方法
     * @param e 变更事件
     */
    private void properyChange(PropertyChangeEvent e) throws EASBizException, BOSException{
        // Only the side whose chooser fired is re-parsed, and the other table keeps its items. The
        // summary is then refreshed so its counts match both tables.
        if(e.getSource().equals(rowChooser)){
            //行填表项目
            parseRowItemBySheetArea();
        }else if(e.getSource().equals(columnChooser)){
            //列填表项目
            parseColumnItemBySheetArea();
        }
        setSummaryMessage();
    }
    
    /**
     * 申报表数据变更事件处理方法
     * @param e 数据变更事件
     */
    protected void reportSheet_dataChanged(DataChangeEvent e) throws EASBizException, BOSException{
        //重新解析行填表项目
        parseRowItemBySheetArea();
        //重新解析列填表项目
        parseColumnItemBySheetArea();
        // Both sides are re-parsed because item numbers and the sheet reference come from the
        // selected report sheet. If no sheet is selected, each of the two parses shows the prompt
        // and returns.
        setSummaryMessage();
    }
    
    /**
     * 在电子表格中在行区域选择数据，解析行填表项目
     * @throws EASBizException
     * @throws BOSException
     */
    public void parseRowItemBySheetArea() throws EASBizException, BOSException{
    	//申报表
        TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo)this.prmtReportSheet.getValue();
        // Without a report sheet there is nothing to number items against, so the user is
        // prompted, focus moves to the picker and the row table is left unchanged.
        if(sheetInfo == null){
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "INPUTREPORTSHEET", TDUtils.getLocale()));
            this.prmtReportSheet.requestFocus();
            return;
        }
        //区域字符串
        String rangeText = rowChooser.getText();
        if(StringUtils.isEmpty(rangeText)){
            return;
        }
        String[] rangeParts = rangeText.split("!");
        if(rangeParts.length <= 1){
            return;
        }
        //所选填表项目维度：行次维度
        int itemDimension = 0;
        
        // The facade returns a prefix under "number" and a starting sequence under "seq" for new
        // row items of this sheet; dimension 0 is used here and 1 in the column parser. seq is
        // kept only in this local variable, so every parse starts again from the facade's value.
        Map retMap = TaxStructureFacadeFactory.getRemoteInstance().getNextItemNumberBySheet(sheetInfo.getId().toString(), itemDimension);
        //填表项目编码
        String number = (String)retMap.get("number"); //$NON-NLS-1$
        //流水号
        int seq = ((Integer)retMap.get("seq")).intValue(); //$NON-NLS-1$
        
        // The part after '!' is one cell reference, or two joined by ':', and Location turns each
        // into [row, column]. With a single reference both corners are the same cell, so only that
        // cell is visited. If the first corner lies below or right of the second, the loops run
        // zero times.
        String[] cells = rangeParts[1].split(":");
        int[] point1 = Location.getCellRowAndColumn(cells[0]);
        int[] point2 = null;
        if(cells.length > 1){
            point2 = Location.getCellRowAndColumn(cells[1]);
        }
        int row1 = point1[0];
        int column1 = point1[1];
        int row2 = point1[0];
        int column2 = point1[1];
        if(point2 != null){
            row2 = point2[0];
            column2 = point2[1];
        }
        // A fresh list replaces the earlier parse result, so items and table edits from a previous
        // range are dropped.
        this.rowItemSelected = new ArrayList();
        //父项目
        TaxReportItemInfo parentInfo = null;
        //申报表项目
        TaxReportItemInfo itemInfo = null;
        //合并单元格
        CellBlock cellBlock = null;
        
        
        // Rows are walked top to bottom and cells left to right; within a row each new item
        // becomes the parent of the next. For example, a row "Tax | Sales" yields level-1 "Tax"
        // and level-2 child "Tax.Sales". parentInfo is reset after each row, so hierarchy crosses
        // rows only through merged cells.
        for(int i = row1; i <= row2; i++){
            cellBlock = null;
            for(int j = column1; j <= column2; j++){
                Range cell = rptSheet.getRange(i, j);
                
                // The cell was fetched at (i, j) before j is advanced past a horizontal merge, so
                // its value comes from the block's first column. A block 3 wide found at j=2 moves
                // j to 4, and the loop's j++ continues at 5.
                cellBlock = rptSheet.getMergeBlock(i, j);
                if(cellBlock != null){
                    j = j + cellBlock.getWidth() - 1;//跳过合并的单元格
                }
                
                Object value = cell.getValue().getValue();
                if(value != null){
                    String valueStr = StructureUtils.trim(value.toString());
                    // A value in the last column of the range (j + 1 > column2, also reached when
                    // a merge pushes j to the end) becomes the current parent's hurdle order when
                    // the hurdle box is ticked; no item is created for it. If no item was created
                    // earlier in the row, the value is dropped.
                    if((j + 1) > column2 && this.rowHurdleSelected.isSelected()){
                        //如果是栏次，更新栏次排序
                        if(parentInfo != null){
                            parentInfo.setHurdleOrder(valueStr);
                        }
                    }else{
                        // A child is one level below its parent and is named parentName + "." +
                        // value. Its number is the parent number, a dot and the parent's child
                        // count after adding, formatted by getFixSequenceNumber with 4. So the
                        // second child of P gets P + "." + the formatted 2.
                        itemInfo = this.createNewData();
                        itemInfo.setItemDimension(ReportItemDimensionEnum.ROW);
                        itemInfo.setReportSheet(sheetInfo);
                        itemInfo.setParent(parentInfo);
                        
                        if(itemInfo.getParent() != null){
                            itemInfo.setLevel(itemInfo.getParent().getLevel() + 1);
                            itemInfo.setName(itemInfo.getParent().getName() + "." + valueStr ); //$NON-NLS-1$
                            if(parentInfo != null){
                                parentInfo.getChildren().add(itemInfo);
                                itemInfo.setNumber(parentInfo.getNumber() + "." + StructureUtils.getFixSequenceNumber(parentInfo.getChildren().size(), 4)); //$NON-NLS-1$
                            }
                        }else{
                            // A top-level item uses the facade prefix plus the formatted seq, then
                            // seq advances. Three top-level items in one parse therefore get seq,
                            // seq+1 and seq+2.
                            itemInfo.setNumber(number + StructureUtils.getFixSequenceNumber(seq, 4));
                            itemInfo.setLevel(1);
                            itemInfo.setName(valueStr);
                            seq++;
                        }
                        this.rowItemSelected.add(itemInfo);
                        // The item is stored on its cell under TMPITEM so that later rows can find
                        // it when they reach the empty part of a merge block that starts here.
                        parentInfo = itemInfo;
                        cell.setUserObject("TMPITEM", itemInfo); //$NON-NLS-1$
                    }
                }else{
                    // An empty cell inside a merge block takes the item stored on the block's
                    // top-left cell as parent, so a label merged down over several rows parents
                    // the items in each of those rows. Empty cells outside merges leave the
                    // current parent as it is.
                    if(cellBlock != null){
                        //说明合并单元格是空值，需要找其父项目
                        cell = rptSheet.getRange(cellBlock.getRow(), cellBlock.getCol());
                        if(cell != null){
                            TaxReportItemInfo item = (TaxReportItemInfo) cell.getUserObject("TMPITEM"); //$NON-NLS-1$
                            parentInfo = item;
                        }
                    }
                }
            }
            parentInfo = null;
            // The row skip uses the merge block found at the last cell visited in this row. A
            // block of height 2 there at row 5 sets i to 6, and the loop continues at row 7.
            if(cellBlock != null){
                i = i + cellBlock.getHeight() - 1;//跳过合并的单元格
            }
        }
        
        // The table is rebuilt from the new list, discarding edits made to the previous rows.
        this.addArrayListToTable(this.rowItemSelected, this.rowTable);
        
        // TMPITEM markers are needed only during this parse, so they are removed across the
        // sheet's used area before the next parse or any later use of the sheet.
        this.rptSheet.getRange(0, 0, this.rptSheet.getMaxRowIndex(),this.rptSheet.getMaxColIndex()).clear(false, false, false, false, new String[]{"TMPITEM"});
    }
    
    /**
     * 在电子表格中在列区域选择数据，解析列填表项目
     * @throws EASBizException
     * @throws BOSException
     */
    public void parseColumnItemBySheetArea() throws EASBizException, BOSException{
    	//申报表
        TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo)this.prmtReportSheet.getValue();
        // Same prompt-and-return as the row parser when no report sheet is chosen.
        if(sheetInfo == null){
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "INPUTREPORTSHEET", TDUtils.getLocale()));
            this.prmtReportSheet.requestFocus();
            return;
        }
        //区域字符串
        String rangeText = columnChooser.getText();
        if(StringUtils.isEmpty(rangeText)){
            return;
        }
        String[] rangeParts = rangeText.split("!");
        if(rangeParts.length <= 1){
            return;
        }
        //所选填表项目维度：列次维度
        int itemDimension = 1;
        
        // Dimension 1 asks the facade for the column item prefix and starting sequence.
        Map retMap = TaxStructureFacadeFactory.getRemoteInstance().getNextItemNumberBySheet(sheetInfo.getId().toString(), itemDimension);
        //填表项目编码
        String number = (String)retMap.get("number"); //$NON-NLS-1$
        //流水号
        int seq = ((Integer)retMap.get("seq")).intValue(); //$NON-NLS-1$
        
        String[] cells = rangeParts[1].split(":");
        int[] point1 = Location.getCellRowAndColumn(cells[0]);
        int[] point2 = null;
        if(cells.length > 1){
            point2 = Location.getCellRowAndColumn(cells[1]);
        }
        int row1 = point1[0];
        int column1 = point1[1];
        int row2 = point1[0];
        int column2 = point1[1];
        if(point2 != null){
            row2 = point2[0];
            column2 = point2[1];
        }
        this.columnItemSelected = new ArrayList();
        //父项目
        TaxReportItemInfo parentInfo = null;
        //申报表项目
        TaxReportItemInfo itemInfo = null;
        //合并单元格
        CellBlock cellBlock = null;
        
        
        // The walk is transposed: columns run left to right and cells top to bottom, so a vertical
        // chain of labels forms one branch. In this parser, the last row of the range can supply
        // hurdle orders.
        for(int i = column1; i <= column2; i++){
            cellBlock = null;
            for(int j = row1; j <= row2; j++){
                Range cell = rptSheet.getRange(j, i);
                
                // Here a merge advances j by its height, and the column skip after the inner loop
                // uses the block's width.
                cellBlock = rptSheet.getMergeBlock(j, i);
                if(cellBlock != null){
                    j = j + cellBlock.getHeight() - 1;//跳过合并的单元格
                }
                
                Object value = cell.getValue().getValue();
                if(value != null){
                    String valueStr = StructureUtils.trim(value.toString());
                    if((j + 1) > row2 && this.columnHurdleSelected.isSelected()){
                        //如果是栏次，更新栏次排序
                        if(parentInfo != null){
                            parentInfo.setHurdleOrder(valueStr);
                        }
                    }else{
                        itemInfo = this.createNewData();
                        itemInfo.setReportSheet(sheetInfo);
                        itemInfo.setParent(parentInfo);
                        itemInfo.setItemDimension(ReportItemDimensionEnum.COLUMN);
                        
                        if(itemInfo.getParent() != null){
                            itemInfo.setLevel(itemInfo.getParent().getLevel() + 1);
                            itemInfo.setName(itemInfo.getParent().getName() + "." + valueStr); //$NON-NLS-1$
                            if(parentInfo != null){
                                parentInfo.getChildren().add(itemInfo);
                                // Unlike the row parser, column items also get longNumber and
                                // displayName copied from number and name. A parent is marked
                                // non-leaf when it gains a child, and top-level items start as
                                // leaf.
                                parentInfo.setIsLeaf(false);
                                itemInfo.setNumber(parentInfo.getNumber() + "." + StructureUtils.getFixSequenceNumber(parentInfo.getChildren().size(), 4)); //$NON-NLS-1$
                            }
                            itemInfo.setLongNumber(itemInfo.getNumber());
                            itemInfo.setDisplayName(itemInfo.getName());
                        }else{
                            itemInfo.setLevel(1);
                            itemInfo.setName(valueStr);
                            itemInfo.setNumber(number + StructureUtils.getFixSequenceNumber(seq, 4));
                            
                            itemInfo.setLongNumber(itemInfo.getNumber());
                            itemInfo.setDisplayName(itemInfo.getName());
                            itemInfo.setIsLeaf(true);
                            seq++;
                        }
                        this.columnItemSelected.add(itemInfo);
                        parentInfo = itemInfo;
                        cell.setUserObject("TMPITEM", itemInfo);
                    }
                }else{
                    if(cellBlock != null){
                        //说明合并单元格是空值，需要找其父项目
                        cell = rptSheet.getRange(cellBlock.getRow(), cellBlock.getCol());
                        if(cell != null){
                            TaxReportItemInfo item = (TaxReportItemInfo) cell.getUserObject("TMPITEM"); //$NON-NLS-1$
                            parentInfo = item;
                        }
                    }
                }
            }
            // Each column starts a new hierarchy, just as each row does in the row parser.
            parentInfo = null;
            if(cellBlock != null){
                i = i + cellBlock.getWidth() - 1;//跳过合并的单元格
            }
        }
        
        // The column table is rebuilt from the new list, and the temporary markers are then
        // cleared as in the row parser.
        this.addArrayListToTable(this.columnItemSelected, this.columnTable);
        
        this.rptSheet.getRange(0, 0, this.rptSheet.getMaxRowIndex(),this.rptSheet.getMaxColIndex()).clear(false, false, false, false, new String[]{"TMPITEM"});
    }
    
    /**
     * 创建新数据对象
     * @return
     */
    protected TaxReportItemInfo createNewData() {
        // Each new item gets a generated id from BOSUuid.create with the given type code, status
        // SAVE and the current control unit.
        TaxReportItemInfo info = new TaxReportItemInfo();
        info.setId(BOSUuid.create("854ABC7C"));
        info.setState(StatusEnum.SAVE);//待保存
        info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());//当前组织
        return info;
    }
    
    /**
     * 行填表项目表格删除行操作
     */
    public void actionRowTableDelRow_actionPerformed(ActionEvent e) throws Exception {
        // Order matters. checkRemoveItem aborts before anything changes if a selected item has
        // children. Removal then edits the list while the table still shows the old rows,
        // innerStoreFields copies those rows' edits into the objects, and only then is the table
        // rebuilt, so edits to the rows that remain survive.
        checkRemoveItem(this.rowTable);
        int rowIndex = removeSelected(this.rowTable,this.rowItemSelected);
        innerStoreFields(this.rowTable);
        this.addArrayListToTable(rowItemSelected, rowTable);
        scrollToRow(this.rowTable, rowIndex);
        setSummaryMessage();
    }

    /**
     * 列填表项目表格删除行操作
     */
    public void actionColumnTableDelRow_actionPerformed(ActionEvent e) throws Exception {
        // Same check, remove, store, rebuild and reselect sequence as for row items, applied to
        // the column table and list.
        checkRemoveItem(this.columnTable);
        
        int rowIndex = this.removeSelected(this.columnTable,this.columnItemSelected);
        this.innerStoreFields(this.columnTable);
        this.addArrayListToTable(columnItemSelected, columnTable);
        
        scrollToRow(this.columnTable, rowIndex);
        this.setSummaryMessage();
    }
    
    /**
     * 删除后定位到指定行，行不存在时清空选择
     * @param table KDTable 表格
     * @param row_index 行索引
     */
    protected void scrollToRow(KDTable table,int row_index){
        // Selects the row just above the deleted block. After deleting the first row the index is
        // -1, and when no row exists at the index the selection is cleared instead.
        if(table.getRow(row_index) != null){
            table.getSelectManager().select(row_index,0);
            table.getLayoutManager().scrollRowToShow(row_index);
        }else{
            table.getSelectManager().removeAll();
        }
    }
    
    /**
     * 检查待删除的填表项目，如果填表项目含有有效的子项目，则提示不能删除并中止操作
     * @param table 相关联的表格
     */
    private void checkRemoveItem(KDTable table){
        // Walks every selected block and row and collects one localized line, with the item
        // number, for each item that still has children. If any line was collected, a detail box
        // is shown and SysUtil.abort stops the action, so removeSelected only ever removes items
        // without children.
        StringBuffer sb1 = new StringBuffer();
        int size = table.getSelectManager().size();
        for (int i = 0; i < size; i++) {
            KDTSelectBlock sb = table.getSelectManager().get(i);
            int j = sb.getTop();
            int n = sb.getBottom();
            for (; j <= n; j++) {
                TaxReportItemInfo info = (TaxReportItemInfo)table.getRow(j).getCell(TBL_OBJECT).getValue();
                if(info.getChildren().size() > 0){
                    sb1.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "EXISTCHILDRENITEM", TDUtils.getLocale(), new Object[]{info.getNumber()})).append("\n");
                }
            }
        }
        String error = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "EXISTCHILDREN", TDUtils.getLocale());
        String errorDetail = sb1.toString();
        if(sb1.length() > 0) {
            MsgBox.showDetailAndOK(this, error,errorDetail, 8188);
            SysUtil.abort();
        }
    }
    
    /**
     * 移除选择的数据，返回界面上行被选择数据的数据行下标
     * @param table 与填表项目对象相关联的表格
     * @param itemSelected 填表项目对象列表
     * @return 被选中行下标
     */
    private int removeSelected(KDTable table,List itemSelected){
        // Each selected item is removed from the backing list and from its parent's children,
        // keeping the tree in step with the list; table rows are not touched here. Remaining
        // siblings keep the numbers assigned during parsing.
        KDTSelectBlock sb = null;
        int size = table.getSelectManager().size();
        for (int i = 0; i < size; i++) {
            sb = table.getSelectManager().get(i);
            int j = sb.getTop();
            int n = sb.getBottom();
            for (; j <= n; j++) {
                TaxReportItemInfo info = (TaxReportItemInfo)table.getRow(j).getCell(TBL_OBJECT).getValue();
                itemSelected.remove(info);
                //处理父子关系领域模型
                if(info.getParent() != null){
                    info.getParent().getChildren().remove(info);
                }
            }
        }
        // Returns the top of the last selected block minus one: deleting rows 4 to 6 returns 3.
        // With no selection the result is -1.
        if(sb == null){
            return -1;
        }
        return sb.getTop() - 1;
    }
    
    /**
     * 填表项目列表数据加载到表格中
     * @param rptArr 待加载的填表项目列表
     * @param table 表格对象
     */
    private void addArrayListToTable(List rptArr, KDTable table){
        // The table is cleared and refilled in list order, one row per item.
        table.checkParsed();
        table.removeRows();
        int count = rptArr.size();
        
        TaxReportItemInfo itemInfo = null;
        IRow row = null;
        
        for(int i = 0; i < count; i++){
            itemInfo = (TaxReportItemInfo) rptArr.get(i);
            
            row = table.addRow();
            row.getCell(TBL_NUMBER).setValue(itemInfo.getNumber());
            row.getCell(TBL_NAME).setValue(itemInfo.getName());
            row.getCell(TBL_HURDLE).setValue(itemInfo.getHurdleOrder());
            row.getCell(TBL_PARENT).setValue(itemInfo.getParent());
            row.getCell(TBL_LEVEL).setValue(itemInfo.getLevel());
            row.getCell(TBL_DESCRIPTION).setValue(itemInfo.getDescription());
            // The OBJECT cell holds the item itself, which is how innerStoreFields,
            // checkRemoveItem and removeSelected map rows back to objects. The parent cell, by
            // contrast, holds the parent item object rather than its number.
            row.getCell(TBL_OBJECT).setValue(itemInfo);
        }
    }
    
    
    /**
     * 设置汇总信息
     */
    private void setSummaryMessage(){
        // Counts come from table rows rather than the lists, so the message reflects what is shown
        // after each parse or delete.
        int rowCount = this.rowTable.getRowCount();
        int columnCount = this.columnTable.getRowCount();
        String summaryMessage = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SUMMARYMESSAGE", TDUtils.getLocale(), new Object[]{Integer.valueOf(rowCount),Integer.valueOf(columnCount)});
        this.summaryText.setText(summaryMessage);
    }
    
    /**
     * 检查数据是否通过最基本校验
     */
    protected void checkRequiredFields(){
        int rowCount = this.rowTable.getRowCount();
        int columnCount = this.columnTable.getRowCount();
        // Saving needs at least one item on either side; one empty table is accepted.
        if(rowCount == 0 && columnCount == 0){
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ROWCOLUMNISNULL", TDUtils.getLocale()));
            SysUtil.abort();
        }
    }
    
    /**
     * 将界面上的填报项目数据缓存到填报项目对象中，以备录入数据
     * @param table 填报项目列表界面表格类
     */
    protected void innerStoreFields(KDTable table){
        // Only name, hurdle and description are copied back, matching the unlocked columns.
        // Renaming a parent does not rename its children, whose names were built from the parent
        // name during parsing.
        TaxReportItemInfo itemInfo = null;
        IRow row = null;
        int count = table.getRowCount();
        
        String name = null;
        String hurdle = null;
        String description = null;
        for(int i = 0; i < count; i++){
            row = table.getRow(i);
            itemInfo = (TaxReportItemInfo) row.getCell(TBL_OBJECT).getValue();
            
            // The cells are cast to String, so these columns must hold string values or null.
            name = (String) row.getCell(TBL_NAME).getValue();
            hurdle = (String) row.getCell(TBL_HURDLE).getValue();
            description = (String) row.getCell(TBL_DESCRIPTION).getValue();
            
            itemInfo.setName(name);
            itemInfo.setHurdleOrder(hurdle);
            itemInfo.setDescription(description);
        }
    }
    
    /**
     * 保存填表项目选中数据
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception {
        // Table edits are copied into the objects before the lists are merged, row items first and
        // then column items, and sent in one saveReportItems call. If that call throws, the
        // success message and window close are skipped and the dialog stays open.
        this.checkRequiredFields();
        this.innerStoreFields(this.rowTable);
        this.innerStoreFields(this.columnTable);
        
        List<TaxReportItemInfo> itemSelected = new ArrayList<TaxReportItemInfo>();
        itemSelected.addAll(this.rowItemSelected);
        itemSelected.addAll(this.columnItemSelected);
        
        TaxStructureFacadeFactory.getRemoteInstance().saveReportItems(itemSelected);
        
        
        MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "REPORTITEMSSAVESUCCESS", TDUtils.getLocale()));
        this.destroyWindow();
    }
    
    /**
     * 取消
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        // Closes without saving; nothing parsed in this dialog is sent to the facade.
        this.getUIWindow().close();
    }
}
