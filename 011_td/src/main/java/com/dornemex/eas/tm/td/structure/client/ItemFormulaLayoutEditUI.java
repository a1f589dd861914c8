/*
 * Provides a dialog for laying out a detail item formula block on a report sheet. The active cell
 * of the sheet passed in either matches an existing base point, whose saved parameters are loaded
 * for editing, or becomes a new base point. The user picks a storage report sheet, a cell range
 * and a list of report items with their data types. Selecting a range updates the row counter, and
 * changing the sheet may clear the item table. On OK the range and table rows are packed into
 * ItemLayoutParams, checked for overlap with the blocks of other base points, and written to the
 * base-point cell through StructureUIHelper.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.impl.facade.rangesel.RangeSelector;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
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
import com.dornemex.eas.tm.td.structure.TaxReportItemCollection;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetFactory;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxValueTypeEnum;
import com.dornemex.eas.tm.td.structure.utils.ItemLayoutEntryParams;
import com.dornemex.eas.tm.td.structure.utils.ItemLayoutParams;
import com.dornemex.eas.tm.td.structure.utils.StructureUIHelper;
import com.dornemex.eas.tm.td.utils.Location;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ItemFormulaLayoutEditUI extends AbstractItemFormulaLayoutEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(ItemFormulaLayoutEditUI.class);
    
    /**
     * Sheet being laid out, taken from the UI context; base-point lookups, the active-cell
     * position and the save all use it.
     */
    private Sheet rptSheet = null;
	private SpreadManager spreadManager = null;
	/**
	 * Record being edited; only its type, tax type and record type are read, to filter the report
	 * sheet lookup.
	 */
	private IObjectValue editData = null;
	/**
	 * Starts true and becomes false only once OK has saved the parameters, so any other way of
	 * closing reports cancellation.
	 */
	private boolean isCanceled = true;
	private static final String COL_NUMBER = "number";
	private static final String COL_NAME = "name";
	private static final String COL_DATATYPE = "dataType";
	private static final String COL_OBJECT = "OBJECT";
    private PropertyChangeListener propertyChangeListener = null;
    private RangeSelector selectorChooser = null;
    /**
     * Cell where the parameters are saved (x is the column, y the row): either an existing base
     * point or the active cell.
     */
    private Point basePoint = null;
    private boolean isModify = false;
    /**
     * Parameters read from an existing base point, or an empty set for a new one; OK replaces them
     * with a freshly built set.
     */
    private ItemLayoutParams itemParams = new ItemLayoutParams();
    /**
     * Points of all base points on the sheet, used to tell whether the active cell is one and to
     * check block overlaps.
     */
    private ArrayList basePointList = new ArrayList();
    private DataChangeListener reportSheetChangeListener = null;
    /**
     * Last report sheet accepted in the lookup; its id is compared to tell a real sheet change
     * from the first selection.
     */
    private TaxReportSheetInfo tempSheetInfo = null;
    /**
     * output class constructor
     */
    public ItemFormulaLayoutEditUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        tblMain.checkParsed();
        super.onLoad();
        // The order matters: the context supplies rptSheet and spreadManager, the base points must
        // be known before initParameters can choose edit or new mode, and initControl builds the
        // range selector and loads data from those parameters.
        initContext();
        initBasePointList();  // 初始化所在区域的基础点集合 
        initParameters();     // 首先获取相关的参数
        initControl();       // 初始化控件
        setF7Filter();
    }
    /**
     * 增加监听器 
     */
    protected void initListener()
    {
        // Events whose old and new values are equal are ignored; other changes go to
        // reportSheet_dataChanged, which may undo them.
        reportSheetChangeListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e)
            {
                if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue()))
                {
                    return;
                }
                try
                {
                    reportSheet_dataChanged(e);
                }
                catch (Exception e1)
                {
                    handleException(e1);
                }
            }
        };
        prmtReportSheet.addDataChangeListener(reportSheetChangeListener);

        // 绑定监听器 
        if (propertyChangeListener == null)
        {
            // selectorChooser must already exist, since initControl creates it; the null check
            // keeps the range listener from being registered twice.
            propertyChangeListener = new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent e)
                {
                    try
                    {
                        properyChange(e);
                    }
                    catch (Exception e1)
                    {
                        handUIException(e1);
                    }
                }
            };
            selectorChooser.addPropertyChangeListener("RangeSelected", propertyChangeListener);
        }
    }
    /**
     * 获取活动单元格的位置
     * @return
     */
    private String getPosition()
    {
        // A negative active row or column (no active cell) is clamped to 0, so the result is at
        // least the first cell; xy2range takes the column first, then the row.
        int top = rptSheet.getActiveRow();
        int left = rptSheet.getActiveCol();
        top = top < 0 ? 0 : top;
        left = left < 0 ? 0 : left;
        return TableToolkit.xy2range(left, top);
    }
    /**
     * Recomputes the row counter from range text of the form sheet name, '!', then a cell or a
     * start:end pair; text without a part after '!' is ignored. A single cell gives 1; a range
     * whose corners lie on rows 3 and 7 gives 7 - 3 + 1 = 5. Only rows affect the result.
     */
    private void properyChange(PropertyChangeEvent e) throws EASBizException, BOSException
    {
        // 获取选择区域内容 
        String rangeText = selectorChooser.getText();
        if (StringUtils.isEmpty(rangeText))
        {
            return;
        }

        String[] str = rangeText.split("!");
        if (str.length <= 1)
        {
            return;
        }

        // Without an end cell the range is one cell, so both corners fall back to the first point.
        String[] cells = str[1].split(":");
        int[] point1 = Location.getCellRowAndColumn(cells[0]);
        int[] point2 = null;
        if (cells.length > 1)
        {
            point2 = Location.getCellRowAndColumn(cells[1]);
        }

        int row1 = point1[0];
        int column1 = point1[1];

        int row2 = point1[0];
        int column2 = point1[1];

        if (point2 != null)
        {
            row2 = point2[0];
            column2 = point2[1];
        }
        txtRowCount.setText((row2 - row1 + 1) + "");
    }
    /**
     * 报表选择更改时，是否清空数据 
     * @param e
     * @throws Exception
     */
    protected void reportSheet_dataChanged(DataChangeEvent e) throws Exception
    {
        if (prmtReportSheet.getValue() == null)
        {
            return;
        }
        if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue()))
        {
            return;
        }
        TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo) prmtReportSheet.getValue();
        // A prompt appears only when switching from an earlier sheet to one with a different id
        // while the table holds rows; the first selection never asks. Answer 0 empties the table;
        // any other answer puts the old sheet back.
        if (tempSheetInfo != null && !tempSheetInfo.getId().equals(sheetInfo.getId()))
        {
            if (hasVolidData())
            {
                int flag = MsgBox.showConfirm2(this, TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ChangeReportSheet", TDUtils.getLocale()));
                if (flag == 0)
                {
                    clearData();
                }
                else
                {
                    prmtReportSheet.setValue(e.getOldValue());
                }
            }
        }
        // Read back from the control rather than taken from sheetInfo, so after a refused change
        // it holds the restored sheet.
        tempSheetInfo = (TaxReportSheetInfo) prmtReportSheet.getValue();
    }
    /**
     * 清空已有数据 
     */
    protected void clearData()
    {
        tblMain.removeRows();
    }
    /**
     * 是否有有效数据 
     * @return
     */
    protected boolean hasVolidData()
    {
        if (tblMain.getRowCount() > 0)
        {
            return true;
        }
        return false;
    }
    /**
     * 获取所有明细程序的基础点集合 
     */
    private void initBasePointList()
    {
        // Needs rptSheet, so initContext must run first.
        basePointList = StructureUIHelper.getBasePointList(rptSheet);
    }
    /**
     * 初始化参数
     * 当前单元格是明细项目基础点时，读取该单元格保存的参数，isModify为true；
     * 否则以当前单元格作为基础点，新建参数，isModify为false。
     */
    private void initParameters()
    {
        // x is the column and y the row, matching how basePoint later anchors the overlap
        // rectangle.
        Point point = new Point(0, 0);
        point.y = rptSheet.getActiveRow();
        point.x = rptSheet.getActiveCol();
        basePoint = StructureUIHelper.getBasePoint(rptSheet, point, basePointList);
        if (basePoint != null)
        {
            // 当前单元格就是明细项目的基础点 
            isModify = true;
            itemParams = StructureUIHelper.getParametersFromCell(rptSheet, basePoint.y, basePoint.x);
        }
        else
        {
            /* 设置初始值 */
            itemParams = new ItemLayoutParams();
            isModify = false;
            basePoint = point;
        }
    }
    /**
     * 初始化控件 
     */
    protected void initControl()
    {
        this.prmtReportSheet.setHistoryRecordEnabled(false);
        tblMain.getSelectManager().setSelectMode(2);
        selectorChooser = initSelectedRange(areaContainer);

        // Data type cells are edited through a combo with money, quantity and text; number and
        // name are locked, so they change only through item selection.
        KDComboBox enumEditor = new KDComboBox();
        enumEditor.addItem(TaxValueTypeEnum.MONEY);
        enumEditor.addItem(TaxValueTypeEnum.QUANTITY);
        enumEditor.addItem(TaxValueTypeEnum.TXT);
        tblMain.getColumn(COL_DATATYPE).setEditor(new KDTDefaultCellEditor(enumEditor));
        tblMain.getColumn(COL_NUMBER).getStyleAttributes().setLocked(true);
        tblMain.getColumn(COL_NAME).getStyleAttributes().setLocked(true);

        // In edit mode the saved range, sheet, row counter and items are shown; a loading error is
        // reported without stopping the dialog.
        if (isModify())
        {
            try
            {
                loadData(itemParams);
            }
            catch (Exception e)
            {
                handUIException(e);
            }
        }
    }
    /**
     * 加载参数填充数据
     * @param itemParams	明细项目参数集合
     * @throws EASBizException
     * @throws BOSException
     */
    private void loadData(ItemLayoutParams itemParams) throws EASBizException, BOSException
    {
        selectorChooser.setText(itemParams.getAnalysisArea());  //所在区域[位置]
        prmtReportSheet.setValue(TaxReportSheetFactory.getRemoteInstance().getTaxReportSheetInfo(new ObjectUuidPK(itemParams.getSheetID())));

        txtRowCount.setText(itemParams.getRowCounter() + ""); //行计数器

        List entry = itemParams.getEntry();

        ItemLayoutEntryParams entryInfo = null;
        // Item numbers go into a set so each is queried only once; the results are then keyed by
        // number.
        Set numberSet = new HashSet();

        for (Iterator it = entry.iterator(); it.hasNext();)
        {
            entryInfo = (ItemLayoutEntryParams) it.next();
            numberSet.add(entryInfo.getNumber());
        }

        TaxReportItemCollection itemColl = StructureUIHelper.getTaxReportItemByNumber(numberSet);

        TaxReportItemInfo itemInfo = null;
        Map itemMap = new HashMap();

        for (int i = 0, size = itemColl.size(); i < size; i++)
        {
            itemInfo = itemColl.get(i);
            itemMap.put(itemInfo.getNumber(), itemInfo);
        }

        List itemList = new java.util.ArrayList();

        // Rows are rebuilt in the saved entry order. Entries whose number matches no item are
        // dropped, and the saved data type overrides the item's own value type.
        for (Iterator it = entry.iterator(); it.hasNext();)
        {
            entryInfo = (ItemLayoutEntryParams) it.next();
            itemInfo = (TaxReportItemInfo) itemMap.get(entryInfo.getNumber());
            if (itemInfo != null)
            {
                itemInfo.setValueType(entryInfo.getDataType());
                itemList.add(itemInfo);
            }
        }

        addArrayListToTable(itemList, tblMain);
    }

    public boolean isModify()
    {
        return isModify;
    }

    public void setModify(boolean isModify)
    {
        this.isModify = isModify;
    }
    /**
     * 初始化所在区域容器中的选择控件
     * @param container	所在区域容器
     * @return 区域选择控件
     */
    private RangeSelector initSelectedRange(KDLabelContainer container)
    {
        // The selector comes from the spread manager taken from the context, so this depends on
        // initContext having run.
        RangeSelector chooser = spreadManager.createRangeSelector(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "SELECTAREA", TDUtils.getLocale()));
        container.setBoundEditor(chooser);
        return chooser;
    }

    protected void initContext()
    {
        // These keys must be filled by whoever opens the dialog; the casts fail if they hold other
        // types.
        this.rptSheet = (Sheet) (getUIContext().get("rptSheet"));
        this.spreadManager = (SpreadManager) getUIContext().get("spreadManager");
        this.editData = (IObjectValue) getUIContext().get("editData");
    }
    /**
     * 根据实际的情况，设置F7过滤条件 
     */
    protected void setF7Filter()
    {
        // Limits the report sheet lookup to sheets with the same tax type id and record type as
        // the edited template or draft record; for any other kind of editData no filter is set.
        if (editData instanceof TaxReportTemplateInfo)
        {
            TaxReportTemplateInfo templateInfo = (TaxReportTemplateInfo) editData;
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("taxType.id", templateInfo.getTaxType().getId(), CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("recordType", new Integer(templateInfo.getRecordType().getValue()), CompareType.EQUALS));
            view.setFilter(filter);
            prmtReportSheet.setEntityViewInfo(view);
        }
        else if (editData instanceof TaxDraftRecordInfo)
        {
            TaxDraftRecordInfo reportInfo = (TaxDraftRecordInfo) editData;
            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("taxType.id", reportInfo.getTaxType().getId(), CompareType.EQUALS));
            filter.getFilterItems().add(new FilterItemInfo("recordType", new Integer(reportInfo.getRecordType().getValue()), CompareType.EQUALS));
            view.setFilter(filter);
            prmtReportSheet.setEntityViewInfo(view);
        }
    }
    
    /**
     * Stops the OK action with a message when the item table has no rows.
     */
    private void checkRequiredFields() {
        if(tblMain.getRowCount()==0){
        	MsgBox.showInfo("项目数据不能为空");
        	SysUtil.abort();
        }
    }

    /**
     * output actionOK_actionPerformed method
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        // Both checks abort before anything is built, so an empty table or a missing sheet leaves
        // the saved cell untouched.
        checkRequiredFields();
        checkSelected();
        // 构建ItemLayoutParams
        itemParams = buildItemParams();

        // 校验所在区域与其他的基础点所在的区域是否有重合部分
        if (hasBasePointIntersects())
        {
            MsgBox.showInfo("校验明细项目公式区域与其他明细项目公式区域有重合部分,请重新配置");
            SysUtil.abort();
        }

        // Saving happens only after the overlap check passes, and only then is isCanceled cleared,
        // so the result counts as accepted.
        StructureUIHelper.saveBasePointCell(rptSheet, basePoint, itemParams);

        isCanceled = false;
        destroyWindow();
    }
    /**
     * 获取矩形的规则如下：
     * x: basePoint.x
     * y: basePoint.y
     * width: itemParams.getEntry().size();
     * height: itemParams.getRowCounter();
     * 如果存在矩形与其他的明细项目基础点的矩形相交，则在返回true
     * @return true:有重合部分；false：没有重合部分
     */
    private boolean hasBasePointIntersects()
    {
        // Width is the number of items and height the row counter. For a base point at column 2,
        // row 5 with 3 items and 4 rows, the block spans columns 2 to 4 and rows 5 to 8.
        // Rectangle.intersects needs a real overlap, so blocks that only touch at an edge pass.
        int headWidth = itemParams.getEntry().size();
        int bodyHeight = itemParams.getRowCounter();
        Rectangle r = new Rectangle(basePoint.x, basePoint.y, headWidth, bodyHeight);
        for (int i = basePointList.size() - 1; i >= 0; i--)
        {
            Point element = (Point) basePointList.get(i);
            // The block's own base point is skipped, so saving an existing layout again does not
            // clash with its old extent.
            if (!element.equals(basePoint))
            {
                Rectangle rTemp = StructureUIHelper.getRectangle(rptSheet, element);
                if (rTemp.intersects(r))
                {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * 创建一个项目格式信息 
     * @return
     */
    protected ItemLayoutParams buildItemParams()
    {
        ItemLayoutParams itemParams = new ItemLayoutParams();
        // The row counter is derived from the range text through StructureUIHelper, not read from
        // txtRowCount.
        itemParams.setRowCounter(StructureUIHelper.getDefaultCounter(selectorChooser.getText())); // 获取行计数器
        itemParams.setAnalysisArea(selectorChooser.getText()); // 区域
        itemParams.setSheetID(getReportSheetInfo().getId().toString()); // 存储表ID
        itemParams.setEntry(buildItemLayoutEntryParamsList()); // 项目参数集合
        // Joins the sheet number, an underscore and the active cell address from getPosition; it
        // needs a selected sheet, which checkSelected ensures before OK builds.
        itemParams.setNumber(getReportSheetInfo().getNumber() + "_" + getPosition()); // 存贮单元格
        return itemParams;
    }
    /**
     *  将项目参数保存到List中
     * @return
     */
    protected List<ItemLayoutEntryParams> buildItemLayoutEntryParamsList()
    {
        List<ItemLayoutEntryParams> itemParamsList = new ArrayList<ItemLayoutEntryParams>();

        IRow row = null;
        TaxReportItemInfo itemInfo = null;

        // Entries follow table row order, and their count becomes the block width in the overlap
        // check.
        for (int i = 0; i < tblMain.getRowCount(); i++)
        {
            row = tblMain.getRow(i);
            itemInfo = (TaxReportItemInfo) row.getCell(COL_OBJECT).getValue();
            // The chosen type is written onto the item object held in the row itself, so the row's
            // item and the built entry carry the same type.
            itemInfo.setValueType((TaxValueTypeEnum) (row.getCell(COL_DATATYPE).getValue())); // 设置实际存贮的数据类型（用户可能在界面上进行了修改）
            itemParamsList.add(buildItemLayoutEntryParam(itemInfo));
        }
        return itemParamsList;
    }
    /**
     * 根据项目信息创建一个项目参数对象 
     * @param itemInfo
     * @return
     */
    protected ItemLayoutEntryParams buildItemLayoutEntryParam(TaxReportItemInfo itemInfo)
    {
        // Only number, name and data type are kept; other item fields are not stored in the
        // layout.
        ItemLayoutEntryParams entryParams = new ItemLayoutEntryParams();
        entryParams.setNumber(itemInfo.getNumber());
        entryParams.setName(itemInfo.getName());
        entryParams.setDataType(itemInfo.getValueType());
        return entryParams;
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // isCanceled stays true, so closing here signals that nothing was saved.
        isCanceled = true;
        this.getUIWindow().close();
    }

    public boolean isCanceled()
    {
        return isCanceled;
    }
    /**
     * 项目选择监听
     * 增加明细项目 
     */
    public void actionItemSelected_actionPerformed(ActionEvent e) throws Exception
    {
        // The dialog is modal and receives the current items as the existing selection. When it is
        // confirmed, its selection replaces the whole table, because addArrayListToTable removes
        // existing rows first.
        checkSelected();
        UIContext uiContext = new UIContext(this);
        uiContext.put("reportSheet", getReportSheetInfo());
        uiContext.put("itemDimension", ReportItemDimensionEnum.COLUMN);
        uiContext.put("rptItemSelected", getRptItemListFromTable(tblMain));

        IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow window = uiFactory.create(TaxReportItemSelectedUI.class.getName(), uiContext, null, this.getOprtState());
        window.show();

        TaxReportItemSelectedUI selectUI = (TaxReportItemSelectedUI) window.getUIObject();
        if (!selectUI.isCanceled())
        {
            addArrayListToTable(selectUI.getRptArrSelected(), tblMain);
        }
    }
    /**
     * 根据表格控件信息获取项目集合并返回
     * @param table		表格控件
     * @return 表格项目集合
     */
    public List<TaxReportItemInfo> getRptItemListFromTable(KDTable table)
    {
        List<TaxReportItemInfo> rptItemSelected = new ArrayList<TaxReportItemInfo>();

        IRow row = null;
        Object value = null;
        TaxReportItemInfo info = null;

        for (int i = 0; i < table.getRowCount(); i++)
        {
            row = table.getRow(i);
            // Rows whose object cell is empty or holds anything other than a report item are
            // skipped.
            value = row.getCell(COL_OBJECT).getValue();
            if (value != null)
            {
                if (value instanceof TaxReportItemInfo)
                {
                    info = (TaxReportItemInfo) row.getCell(COL_OBJECT).getValue();
                    rptItemSelected.add(info);
                }
            }
        }

        return rptItemSelected;
    }
    /**
     * 将项目集合添加到控件中
     * @param rptArr
     * @param table
     */
    private void addArrayListToTable(List rptArr, KDTable table)
    {
        // Existing rows are removed first, so the list replaces the table rather than extending
        // it. The item itself goes into the OBJECT column, which later rebuilds read back.
        table.removeRows();
        int count = rptArr.size();
        TaxReportItemInfo info = null;
        IRow row = null;
        for (int i = 0; i < count; i++)
        {
            info = (TaxReportItemInfo) rptArr.get(i);
            row = table.addRow();

            row.getCell(COL_NUMBER).setValue(info.getNumber());
            row.getCell(COL_NAME).setValue(info.getName());
            row.getCell(COL_DATATYPE).setValue(info.getValueType());
            row.getCell(COL_OBJECT).setValue(info);
        }
    }

    protected TaxReportSheetInfo getReportSheetInfo()
    {
        // Null until a sheet is chosen; callers that need its id or number run checkSelected
        // first.
        return (TaxReportSheetInfo) prmtReportSheet.getValue();
    }
    /**
     * 校验存储表是否已经选择
     */
    private void checkSelected()
    {
        // With no sheet chosen, this shows a prompt, focuses the lookup and aborts the running
        // action.
        if (prmtReportSheet.getValue() == null)
        {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "INPUTREPORTSHEET", TDUtils.getLocale()));
            prmtReportSheet.requestFocus();
            SysUtil.abort();
        }
    }
}
