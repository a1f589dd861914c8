/*
 * Drives the edit form for an item-dimension record: header number and name, a detail grid
 * (kdtEntry) where each row maps an item to a report sheet, row and column report items, an
 * account config and a building tax group, plus a merge grid (mergeTable). onLoad parses both
 * grids, then afterLoad installs the F7 editors and the lock rules. loadFields detaches the edit
 * listener, loads the data in seq order, recomputes locks and button states, then reattaches the
 * listener. Edits go through kdtEntry_ChangedStopped: picking items fills rows from the server and
 * locks the mapping cells, while editing a mapping cell locks the item number. Save and submit
 * renumber seq, enforce required fields, drop blank rows and check on the server that the number
 * is unique before delegating to the base class.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.editor.ICellEditor;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimMergeEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemDimensionInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFormatEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.client.TaxReportItemSelector;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * For permission support, the business org property is always "CU", the permission interface is
 * the same remote interface used for persistence, and both the permission item and the main org
 * prompt are null.
 */
public class ItemDimensionEditUI extends AbstractItemDimensionEditUI implements IPermSupport4EditUI {
    /**
     * Used only by removeLine, which logs an error when a grid has no bound collection.
     */
    private static final Logger logger = CoreUIObject.getLogger(ItemDimensionEditUI.class);

    /**
     * Built in the constructor. It checks add, edit and remove rights against currentCUID, so
     * currentCUID must already be set by loadFields before those actions run.
     */
    private EditUIHelper uiHelper = null;

    // 当前组织ID
    private String currentCUID;

    /**
     * Every TB_ constant is a column key of kdtEntry. getColumn and getCell look columns up by
     * these keys, so each must match a column defined on the grid.
     */
    private static final String TB_ITEM = "item";

    private static final String TB_ITEMNUMBER = "itemNumber";

    private static final String TB_ALIAS = "alias";

    private static final String TB_SUMMARY = "isSummary";

    private static final String TB_ISHIDE = "isHide";

    private static final String TB_ARCHIVEURL = "archiveUrl";

    private static final String TB_ITEMFORMAT = "itemFormat";

    private static final String TB_STATPERIOD = "statPeriod";

    private static final String TB_TAXREPORTSHEET = "taxReportSheet";

    private static final String TB_REPORTROWITEM = "reportRowItem";

    private static final String TB_REPORTCOLUMNITEM = "reportColumnItem";

    private static final String TB_ACCOUNTCONFIG = "accountConfig";

    private static final String TB_BUILDINGTAXESGROUP = "buildingTaxesGroup";

    private static final String[] ENTRY_CHECK_COLUMN = {
            "itemNumber" };

    /**
     * Column key in mergeTable whose prompt is limited to the items already entered in kdtEntry.
     */
    private static final String TB_STARTITEM = "startItem";

    /**
     * A merge row counts as blank when its startRow cell has no value. checkRequiredFields drops
     * such rows before saving.
     */
    private static final String[] MERGE_ENTRY_CHECK_COLUMN = {
            "startRow" };

    /**
     * 分录监听器
     */
    private KDTEditAdapter entryTableChange = null;

    /**
     * output class constructor
     */
    public ItemDimensionEditUI() throws Exception {
        super();

        // The helper receives this fully constructed UI and is kept for the permission checks done
        // in the edit, add-new and remove actions.
        this.uiHelper = new EditUIHelper(this);
    }

    /**
     * 先解析分录表格，再加载界面
     */
    public void onLoad() throws Exception {
        // Both grids are parsed before the base load runs, so their columns exist when data is
        // bound and when afterLoad configures editors by column key.
        this.kdtEntry.checkParsed();
        this.mergeTable.checkParsed();
        super.onLoad();
        // Runs after the base load, so the grid already holds loaded rows when editors are
        // installed and lock rules are reapplied.
        afterLoad();
    }

    /**
     * 放到load方法的后面
     */
    protected void afterLoad() {
        // Unchecks submit-and-add-new and hides the audit-result button on every load.
        this.chkMenuItemSubmitAndAddNew.setSelected(false);
        this.btnAuditResult.setVisible(false);
        // Editors are installed before initEntryControls so that the lock pass works on fully
        // configured columns.
        initEntry();
        this.initEntryControls();
    }

    /**
     * 分录F7
     */
    private void initEntry() {
        // 项目编码字段F7
        KDBizPromptBox f7 = new KDBizPromptBox();
        // Multi-selection is enabled, so the committed value can be an array of items. itemChanged
        // then writes the first item into the edited row and inserts a new row below it for each
        // further item.
        f7.setEditable(true);
        f7.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.ItemQuery");
        f7.setEnabledMultiSelection(true);
        f7.setDisplayFormat("$number$");
        f7.setEditFormat("$number$");
        f7.setCommitFormat("$number$");
        getDetailTable().getColumn(TB_ITEMNUMBER).setEditor(new KDTDefaultCellEditor(f7));
        // The renderer shows the item's number, matching the prompt's display format.
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat("$number$"));
        getDetailTable().getColumn(TB_ITEMNUMBER).setRenderer(avr);

        // 归档链接地址F7
        KDBizPromptBox f7ArchiveUrl = new KDBizPromptBox();
        f7ArchiveUrl.setEditable(true);
        f7ArchiveUrl.setQueryInfo("com.dornemex.eas.tm.td.cloud.datamodel.app.ArchiveUrlQuery");
        f7ArchiveUrl.setEnabledMultiSelection(true);
        f7ArchiveUrl.setDisplayFormat("$name$");
        f7ArchiveUrl.setEditFormat("$number$");
        f7ArchiveUrl.setCommitFormat("$number$");
        // 按状态过滤
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The archive URL prompt only offers records whose state equals 0. The filter is set once
        // here and is not rebuilt per row.
        filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(0),
                CompareType.EQUALS));
        view.setFilter(filter);
        f7ArchiveUrl.setEntityViewInfo(view);

        // The prompt displays archive URLs by name while editing, but the grid cell renders the
        // committed object by number.
        getDetailTable().getColumn(TB_ARCHIVEURL).setEditor(new KDTDefaultCellEditor(f7ArchiveUrl));
        ObjectValueRender avr1 = new ObjectValueRender();
        avr1.setFormat(new BizDataFormat("$number$"));
        getDetailTable().getColumn(TB_ARCHIVEURL).setRenderer(avr1);

        // 表页 F7
        KDBizPromptBox f7TaxReportSheet = new KDBizPromptBox();
        f7TaxReportSheet.setEditable(true);
        f7TaxReportSheet.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportSheetQuery");
        f7TaxReportSheet.setEnabledMultiSelection(true);
        f7TaxReportSheet.setDisplayFormat("$name$");
        f7TaxReportSheet.setEditFormat("$number$");
        f7TaxReportSheet.setCommitFormat("$number$");
        // Multi-selection is switched on and then off. The later call wins, so the sheet prompt is
        // single-select.
        f7TaxReportSheet.setEnabledMultiSelection(false);
        // 按状态过滤
        EntityViewInfo sheetView = new EntityViewInfo();
        FilterInfo sheetFilter = new FilterInfo();
        sheetFilter.getFilterItems().add(
                new FilterItemInfo("state", "2", CompareType.EQUALS));
        // Only sheets with state "2" are listed. This fixed filter applies to every row.
        sheetView.setFilter(sheetFilter);
        f7TaxReportSheet.setEntityViewInfo(sheetView);
        getDetailTable().getColumn(TB_TAXREPORTSHEET).setEditor(
                new KDTDefaultCellEditor(f7TaxReportSheet));
        ObjectValueRender avr2 = new ObjectValueRender();
        avr2.setFormat(new BizDataFormat("$name$"));
        // The sheet cell renders the selected sheet by name. Both the lock rules and the blank-row
        // check read its record type.
        getDetailTable().getColumn(TB_TAXREPORTSHEET).setRenderer(avr2);

        // 行项目F7
        final KDTable table = this.kdtEntry;
        KDBizPromptBox f7ReportRowItem = new KDBizPromptBox();
        // initItemF7 sets the prompt to non-editable, but the next line sets it back to editable,
        // so the prompt ends up editable.
        this.initItemF7(f7ReportRowItem, table);
        f7ReportRowItem.setEditable(true);
        f7ReportRowItem.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportItemQuery");
        f7ReportRowItem.setEnabledMultiSelection(true);
        f7ReportRowItem.setDisplayFormat("$name$");
        f7ReportRowItem.setEditFormat("$number$");
        f7ReportRowItem.setCommitFormat("$number$");
        f7ReportRowItem.setEnabledMultiSelection(false);
        EntityViewInfo itemView = new EntityViewInfo();
        FilterInfo itemFilter = new FilterInfo();
        // The row-item and column-item prompts share the same query and differ only in this
        // itemDimension filter value. When the prompt opens, willShow still replaces the selector
        // with one built for the row's sheet.
        itemFilter.getFilterItems().add(
                new FilterItemInfo("itemDimension", Integer.valueOf(0),
                        CompareType.EQUALS));
        itemView.setFilter(itemFilter);
        f7ReportRowItem.setEntityViewInfo(itemView);
        getDetailTable().getColumn(TB_REPORTROWITEM).setEditor(
                new KDTDefaultCellEditor(f7ReportRowItem));
        ObjectValueRender avr3 = new ObjectValueRender();
        avr3.setFormat(new BizDataFormat("$name$"));
        getDetailTable().getColumn(TB_REPORTROWITEM).setRenderer(avr3);

        // 列项目F7
        KDBizPromptBox f7ReportColumnItem = new KDBizPromptBox();
        // Configured the same way as the row-item prompt, including the same willShow selector
        // logic. Only the filter value further down differs.
        this.initItemF7(f7ReportColumnItem, table);
        f7ReportColumnItem.setEditable(true);
        f7ReportColumnItem.setQueryInfo("com.dornemex.eas.tm.td.structure.app.TaxReportItemQuery");
        f7ReportColumnItem.setEnabledMultiSelection(true);
        f7ReportColumnItem.setDisplayFormat("$name$");
        f7ReportColumnItem.setEditFormat("$number$");
        f7ReportColumnItem.setCommitFormat("$number$");
        f7ReportColumnItem.setEnabledMultiSelection(false);
        EntityViewInfo columnItemView = new EntityViewInfo();
        FilterInfo columnItemFilter = new FilterInfo();
        columnItemFilter.getFilterItems().add(
                new FilterItemInfo("itemDimension", Integer.valueOf(1),
                        CompareType.EQUALS));
        columnItemView.setFilter(columnItemFilter);
        f7ReportColumnItem.setEntityViewInfo(columnItemView);
        getDetailTable().getColumn(TB_REPORTCOLUMNITEM).setEditor(
                new KDTDefaultCellEditor(f7ReportColumnItem));
        ObjectValueRender avr4 = new ObjectValueRender();
        avr4.setFormat(new BizDataFormat("$name$"));
        getDetailTable().getColumn(TB_REPORTCOLUMNITEM).setRenderer(avr4);

        // 科目F7
        KDBizPromptBox f7AccountConfig = new KDBizPromptBox();
        f7AccountConfig.setEditable(true);
        // The account column is locked for every row further down. A cell is unlocked only when
        // its row's sheet has record type Account.
        f7AccountConfig.setQueryInfo("com.dornemex.eas.tm.td.basedata.app.AccountConfigF7Query");
        f7AccountConfig.setEnabledMultiSelection(true);
        f7AccountConfig.setDisplayFormat("$name$");
        f7AccountConfig.setEditFormat("$number$");
        f7AccountConfig.setCommitFormat("$number$");
        f7AccountConfig.setEnabledMultiSelection(false);
        getDetailTable().getColumn(TB_ACCOUNTCONFIG).setEditor(
                new KDTDefaultCellEditor(f7AccountConfig));
        ObjectValueRender avr5 = new ObjectValueRender();
        avr5.setFormat(new BizDataFormat("$name$"));
        getDetailTable().getColumn(TB_ACCOUNTCONFIG).setRenderer(avr5);

        // 实体建筑物税费群f7
        KDBizPromptBox f7BuildingTaxesGroup = new KDBizPromptBox();
        f7BuildingTaxesGroup.setEditable(true);
        // A row's building tax group cell is unlocked only when its sheet is a tax-declaration
        // sheet of one particular tax type. The prompt lists groups with state "1".
        f7BuildingTaxesGroup.setQueryInfo("com.dornemex.eas.tm.td.ert.app.F7BuildingTaxesGroupQuery");
        f7BuildingTaxesGroup.setEnabledMultiSelection(true);
        f7BuildingTaxesGroup.setDisplayFormat("$name$");
        f7BuildingTaxesGroup.setEditFormat("$number$");
        f7BuildingTaxesGroup.setCommitFormat("$number$");
        f7BuildingTaxesGroup.setEnabledMultiSelection(false);
        // 按状态过滤
        EntityViewInfo buildingView = new EntityViewInfo();
        FilterInfo buildingfilter = new FilterInfo();
        buildingfilter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
        buildingView.setFilter(buildingfilter);
        f7BuildingTaxesGroup.setEntityViewInfo(buildingView);
        getDetailTable().getColumn(TB_BUILDINGTAXESGROUP).setEditor(
                new KDTDefaultCellEditor(f7BuildingTaxesGroup));
        ObjectValueRender avr6 = new ObjectValueRender();
        avr6.setFormat(new BizDataFormat("$name$"));
        getDetailTable().getColumn(TB_BUILDINGTAXESGROUP).setRenderer(avr6);

        // Both columns start locked. initEntryControls and itemSetChange then unlock individual
        // cells when the row's sheet qualifies.
        getDetailTable().getColumn(TB_ACCOUNTCONFIG).getStyleAttributes().setLocked(true);
        getDetailTable().getColumn(TB_BUILDINGTAXESGROUP).getStyleAttributes().setLocked(true);

        // 归集格式
        final KDComboBox comboBox = new KDComboBox();
        // The combo lists every ItemFormatEnum value. New rows start at ItemFormatEnum.defaults,
        // set in createNewDetailData.
        final List EnumList = EnumUtils.getEnumList(ItemFormatEnum.class.getName());
        comboBox.addItems(EnumList.toArray());
        kdtEntry.getColumn(TB_ITEMFORMAT).setEditor(new KDTDefaultCellEditor(comboBox));

        // 归集期次
        setEnumEditor(kdtEntry, TB_STATPERIOD,
                "com.dornemex.eas.tm.td.cloud.datamodel.StatPeriodEnum");
    }

    /**
     * Installs two listeners on a row-item or column-item prompt. willShow rebuilds the selector
     * each time the popup opens, from the edited row's sheet and the prompt's current value.
     * preChange sets a fixed result on every change.
     */
    protected void initItemF7(final KDBizPromptBox prmtSysDefined, final KDTable table) {
        prmtSysDefined.setEditable(false);
        // Refresh is switched off on the prompt, while willShow swaps in a fresh selector each
        // time it opens.
        prmtSysDefined.setRefresh(false);
        prmtSysDefined.addSelectorListener(new SelectorListener() {

            public void willShow(SelectorEvent e) {
                KDPromptBox f7Box = (KDPromptBox) e.getSource();

                // One prompt serves the whole column, so the row being edited comes from the
                // table's edit manager and not from the prompt itself.
                int rowIndex = table.getEditManager().getEditRowIndex();
                int colIndex = table.getEditManager().getEditColIndex();
                IRow row = table.getRow(rowIndex);

                TaxReportSheetInfo sheetInfo = null;
                // 取表页
                Object value = row.getCell(TB_TAXREPORTSHEET).getValue();
                if (value != null) {
                    if (value instanceof TaxReportSheetInfo) {
                        sheetInfo = (TaxReportSheetInfo) row.getCell(TB_TAXREPORTSHEET).getValue();
                    } else {
                        if (!StringUtils.isEmpty(value.toString())) {
                            try {
                                sheetInfo = StructureUtils.getTaxReportSheetByNumber(null, value
                                        .toString());
                            } catch (BOSException e1) {
                                // If the lookup fails, the error is shown and sheetInfo stays
                                // null, so the check below stops the popup.
                                handUIException(e1);
                            }
                        }
                    }
                }
                // Without a resolvable sheet the user is told to pick a sheet first, and
                // SysUtil.abort stops the popup from opening.
                if (sheetInfo == null) {
                    MsgBox.showInfo("请选择表页类型!");
                    SysUtil.abort();
                }

                ReportItemDimensionEnum itemDimension = null;

                // 保证不修改原有数据
                ArrayList rptItemSelected = new ArrayList();
                // 取行项目、列项目值
                value = f7Box.getValue();
                TaxReportItemInfo itemInfo = null;
                if (value != null) {
                    if (value instanceof TaxReportItemInfo) {
                        itemInfo = (TaxReportItemInfo) value;
                        rptItemSelected.add(itemInfo);
                    } else {
                        if (!StringUtils.isEmpty(value.toString())) {
                            try {
                                itemInfo = StructureUtils.getTaxReportItemByNumber(null, value
                                        .toString());
                                rptItemSelected.add(itemInfo);
                            } catch (BOSException e1) {
                                handUIException(e1);
                            }
                        }
                    }
                }

                // The edited column index picks the dimension: 3 means ROW and 4 means COLUMN. Any
                // other index leaves it null. These indexes must match the grid positions of
                // reportRowItem and reportColumnItem.
                if (colIndex == 3) {
                    itemDimension = ReportItemDimensionEnum.ROW;
                } else if (colIndex == 4) {
                    itemDimension = ReportItemDimensionEnum.COLUMN;
                }

                // The selector is limited to the row's sheet and the chosen dimension, starts with
                // the current item preselected, and is single-select.
                TaxReportItemSelector selector = new TaxReportItemSelector(sheetInfo, itemDimension,
                        rptItemSelected);
                selector.setEnabledMultiSelection(false);
                f7Box.setSelector(selector);
            }
        });
        prmtSysDefined.addPreChangeListener(new PreChangeListener() {

            public void preChange(PreChangeEvent e) {
                KDPromptBox f7Box = (KDPromptBox) e.getSource();
                // Every pending change gets the same result, whatever the old or new value is.
                e.setResult(1);
            }
        });
    }

    /**
     * 描述：加载界面的时候对table时候进行相关控制
     */
    private void initEntryControls() {
        // Recomputes cell locks for every loaded row. If the row has an item, its five mapping
        // cells are locked. Otherwise the item number is locked, and the account and building
        // group cells follow the sheet's type.
        int rowCount = this.getDetailTable().getRowCount();
        for (int row = 0; row < rowCount; row++) {

            // A chosen item supplies the sheet and mappings itself, so all five mapping cells are
            // locked against manual edits.
            if (this.getDetailTable().getCell(row, TB_ITEMNUMBER) != null
                    && this.getDetailTable().getCell(row, TB_ITEMNUMBER).getValue() != null) {
                this.getDetailTable().getCell(row, TB_TAXREPORTSHEET).getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getCell(row, TB_REPORTROWITEM).getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getCell(row, TB_REPORTCOLUMNITEM).getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getCell(row, TB_ACCOUNTCONFIG).getStyleAttributes()
                        .setLocked(true);
                this.getDetailTable().getCell(row, TB_BUILDINGTAXESGROUP).getStyleAttributes()
                        .setLocked(true);
            } else if (this.getDetailTable().getCell(row, TB_TAXREPORTSHEET) == null
                    && this.getDetailTable().getCell(row, TB_REPORTROWITEM).getValue() == null
                    && this.getDetailTable().getCell(row, TB_REPORTCOLUMNITEM).getValue() == null
                    && this.getDetailTable().getCell(row, TB_ACCOUNTCONFIG).getValue() == null
                    && this.getDetailTable().getCell(row, TB_BUILDINGTAXESGROUP).getValue() == null) {
                // This branch runs when the sheet cell itself is absent and the other four mapping
                // values are empty. It leaves the item number open for entry.
                this.getDetailTable().getCell(row, TB_ITEMNUMBER).getStyleAttributes().setLocked(
                        false);
            } else {
                // The row has manual mapping data, so the item number is locked. Lock rules for
                // the dependent cells are applied only when the sheet cell holds a
                // TaxReportSheetInfo object.
                this.getDetailTable().getCell(row, TB_ITEMNUMBER).getStyleAttributes().setLocked(
                        true);
                TaxReportSheetInfo info = null;
                if (this.getDetailTable().getCell(row, TB_TAXREPORTSHEET).getValue() instanceof TaxReportSheetInfo) {
                    info = (TaxReportSheetInfo) this.getDetailTable().getCell(row,
                            TB_TAXREPORTSHEET).getValue();
                    // Only Account-type sheets allow an account config. For example, a row whose
                    // sheet is Account-type gets an editable account cell, and any other type
                    // keeps it locked.
                    if (RecordTypeEnum.Account.equals(info.getRecordType())) {
                        this.getDetailTable().getCell(row, TB_ACCOUNTCONFIG).getStyleAttributes()
                                .setLocked(false);
                    } else {
                        this.getDetailTable().getCell(row, TB_ACCOUNTCONFIG).getStyleAttributes()
                                .setLocked(true);
                    }
                    // The building tax group is editable only when the sheet is TaxDeclare and its
                    // tax type is numbered "006". Every other combination keeps it locked.
                    if (RecordTypeEnum.TaxDeclare.equals(info.getRecordType())
                            && "006".equals(info.getTaxType()
                                    .getNumber())) {
                        this.getDetailTable().getCell(row, TB_BUILDINGTAXESGROUP).getStyleAttributes()
                                .setLocked(false);
                    } else {
                        this.getDetailTable().getCell(row, TB_BUILDINGTAXESGROUP)
                                .getStyleAttributes().setLocked(true);
                    }
                }
            }
        }
    }

    /**
     * Each call builds a new combo filled with every value of the named enum class, so columns
     * never share an editor instance.
     */
    protected void setEnumEditor(KDTable table, String columeName, String enumClazz) {
        final KDComboBox comboBox = new KDComboBox();
        final List EnumList = EnumUtils.getEnumList(enumClazz);
        comboBox.addItems(EnumList.toArray());
        table.getColumn(columeName).setEditor(new KDTDefaultCellEditor(comboBox));
    }

    /**
     * Restricts the mergeTable start-item prompt to the items entered in kdtEntry. It does nothing
     * when the column has no editor.
     */
    private void initMergeTableItemF7() {
        ICellEditor cellEditor = this.mergeTable.getColumn(TB_STARTITEM).getEditor();
        if (cellEditor == null) {
            return;
        }
        KDBizPromptBox itemF7 = (KDBizPromptBox) cellEditor.getComponent();

        // 用展示区网格中所录入的项目作为过滤
        Set idSet = new HashSet();
        // A fixed id is always in the set, so the INCLUDE filter never receives an empty set, even
        // when no row has an item.
        idSet.add("888888888888888888888888");
        int rowCount = this.getDetailTable().getRowCount();
        ItemInfo itemInfo = null;
        for (int i = 0; i < rowCount; i++) {
            // Item-number cells hold ItemInfo objects once itemChanged has run. Empty cells are
            // skipped.
            itemInfo = (ItemInfo) this.getDetailTable().getCell(i, TB_ITEMNUMBER).getValue();
            if (itemInfo != null) {
                idSet.add(itemInfo.getId().toString());
            }
        }

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The prompt will list only records whose id is in the set, meaning the fixed id plus the
        // ids of the entered items.
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        view.setFilter(filter);
        itemF7.setEntityViewInfo(view);
    }

    /**
     * 描述：加载数据
     */
    public void loadFields() {
        // 分录监听器移除
        this.removeListener();
        // Entries are sorted by seq before the base class binds them, so grid rows appear in their
        // saved order.
        ItemDimensionEntryCollection coll = this.editData.getEntry();
        coll.sort("seq");
        // The listener is removed above and re-added below, so the change handler is not attached
        // while data is bound. Repeated calls, such as refresh after enable or disable, also never
        // register it twice.
        super.loadFields();
        // 记录当前组织的内码
        this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();

        // 内置标识不允许修改
        this.chkIsPreinstall.setEnabled(false);

        // 控制按钮的显示
        this.initButtonStatus();

        // 初始化分录网格列的锁定
        this.initEntryControls();
        // 分录监听器注册
        this.initListeners();

    }

    /**
     * 复制单据填充字段方法
     */
    protected void setFieldsNull(AbstractObjectValue newData) {
        // A copy gets "Copy" appended to its number, for example "D01" becomes "D01Copy", and it
        // is never marked as preinstalled.
        ItemDimensionInfo editData = (ItemDimensionInfo) newData;
        editData.setNumber(editData.getNumber() + "Copy");
        // 复制单据内置标识为false
        editData.setIsPreinstall(false);
    }

    /**
     * 分录监听器
     */
    private void initListeners() {

        // The adapter is created once and reused, so removeListener can detach the same instance
        // that was attached.
        if (this.entryTableChange == null) {
            this.entryTableChange = new KDTEditAdapter() {

                public void editStopped(KDTEditEvent e) {
                    try {
                        // Exceptions from the change handling are shown through handUIException
                        // and not rethrown.
                        kdtEntry_ChangedStopped(e);
                    } catch (Exception exc) {
                        handUIException(exc);
                    }
                }
            };
        }
        this.kdtEntry.addKDTEditListener(this.entryTableChange);

    }

    /**
     * 分录监听删除
     */
    private void removeListener() {
        if (this.entryTableChange != null) {
            this.kdtEntry.removeKDTEditListener(this.entryTableChange);
        }
    }

    /**
     * 监听事件之edit开始事件
     * 
     * @throws Exception
     */
    protected void kdtEntry_editStarted(KDTEditEvent e) throws Exception {
        // Row and column come from the event, but the column key is resolved in mergeTable. Only
        // the startItem column triggers the prompt filter.
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        IRow row = this.mergeTable.getRow(rowIndex);

        String fieldName = this.mergeTable.getColumnKey(colIndex);
        if (TB_STARTITEM.equals(fieldName)) {
            // 行字段F7的初始化
            this.initStartItemF7(e);
        }
    }

    /**
     * Applies the same item-id filter as initMergeTableItemF7, but to the editing cell's prompt
     * when editing starts, so it reflects the items in kdtEntry at that moment.
     */
    private void initStartItemF7(KDTEditEvent e) {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        KDBizPromptBox f7Box = (KDBizPromptBox) this.mergeTable.getCell(rowIndex, colIndex)
                .getEditor().getComponent();
        if (f7Box == null) {
            return;
        }

        // 用展示区网格中所录入的项目作为过滤
        Set idSet = new HashSet();
        // The fixed id keeps the INCLUDE set non-empty when the detail grid has no items.
        idSet.add("888888888888888888888888");
        int rowCount = this.getDetailTable().getRowCount();
        ItemInfo itemInfo = null;
        for (int i = 0; i < rowCount; i++) {
            itemInfo = (ItemInfo) this.getDetailTable().getCell(i, TB_ITEMNUMBER).getValue();
            if (itemInfo != null) {
                idSet.add(itemInfo.getId().toString());
            }
        }

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        view.setFilter(filter);

        // The filter is rebuilt on every edit start, so items added or removed in kdtEntry since
        // the last edit are taken into account.
        f7Box.setEntityViewInfo(view);
    }

    /**
     * 描述：分录改变
     */
    protected void kdtEntry_ChangedStopped(KDTEditEvent e) throws Exception {
        // Dispatches on the edited column's key. Each branch keeps or normalises the cell value
        // and updates the related locks.
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        IRow row = this.kdtEntry.getRow(rowIndex);

        String fieldName = this.kdtEntry.getColumnKey(colIndex);
        // An item-number edit can fill the row and insert extra rows, so it is handled entirely in
        // itemChanged.
        if (TB_ITEMNUMBER.equals(fieldName)) {
            this.itemChanged(e);
        } else if (TB_ALIAS.equals(fieldName)) {
            String alias = (String) e.getValue();
            // A blank or whitespace-only alias is rejected by putting the old value back. For
            // example, typing "  " over "Tax A" restores "Tax A".
            if (alias == null || StringUtils.isEmpty(alias.trim())) {
                row.getCell(TB_ALIAS).setValue(e.getOldValue());
            }
        } else if (TB_ARCHIVEURL.equals(fieldName)) {
            // For archive URLs, an unchanged value does nothing and null clears the cell. A single
            // object is kept as is. From a multi-selection array only the first element is kept,
            // so choosing three URLs stores only the first. An empty array or any other type is
            // ignored.
            if (TDCloudUtil.isEqual(e.getValue(), e.getOldValue())) {
                return;
            }
            if (e.getValue() == null) {
                row.getCell(TB_ARCHIVEURL).setValue(null);
                return;
            }
            ArchiveUrlInfo archiveinfo = null;
            if (e.getValue() instanceof ArchiveUrlInfo) {
                archiveinfo = (ArchiveUrlInfo) e.getValue();
                row.getCell(TB_ARCHIVEURL).setValue(archiveinfo);
            } else if (e.getValue() instanceof Object[]) {
                Object[] objects = (Object[]) e.getValue();
                if (objects.length == 0) {
                    return;
                }
                archiveinfo = (ArchiveUrlInfo) objects[0];
                row.getCell(TB_ARCHIVEURL).setValue(archiveinfo);
            } else {
                return;
            }
        } else if (TB_TAXREPORTSHEET.equals(fieldName)) {
            // The five mapping columns share one path: itemSetChange normalises the value and sets
            // the locks, then setItemLock may reopen the item number when the whole mapping is
            // empty.
            this.itemSetChange(e);
            this.setItemLock(e);
        } else if (TB_REPORTROWITEM.equals(fieldName)) {
            this.itemSetChange(e);
            this.setItemLock(e);
        } else if (TB_REPORTCOLUMNITEM.equals(fieldName)) {
            this.itemSetChange(e);
            this.setItemLock(e);
        } else if (TB_ACCOUNTCONFIG.equals(fieldName)) {
            this.itemSetChange(e);
            this.setItemLock(e);
        } else if (TB_BUILDINGTAXESGROUP.equals(fieldName)) {
            this.itemSetChange(e);
            this.setItemLock(e);
        }
    }

    /**
     * Only ever unlocks. When all five mapping cells of the edited row are empty, for example
     * after clearing the only set value, the item number becomes editable again.
     */
    protected void setItemLock(KDTEditEvent e) {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        IRow row = this.kdtEntry.getRow(rowIndex);

        if (row.getCell(TB_TAXREPORTSHEET).getValue() == null
                && row.getCell(TB_REPORTROWITEM).getValue() == null
                && row.getCell(TB_REPORTCOLUMNITEM).getValue() == null
                && row.getCell(TB_ACCOUNTCONFIG).getValue() == null
                && row.getCell(TB_BUILDINGTAXESGROUP).getValue() == null) {
            row.getCell(TB_ITEMNUMBER).getStyleAttributes().setLocked(false);
        }
    }

    /**
     * Handles an edited mapping cell. An unchanged value does nothing and null clears the cell. A
     * value of the wrong type, such as typed text, leaves the cell untouched. A proper object is
     * written back and locks the item number, so a row is either driven by an item or mapped by
     * hand.
     */
    protected void itemSetChange(KDTEditEvent e) {
        if (TDCloudUtil.isEqual(e.getValue(), e.getOldValue())) {
            return;
        }
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        IRow row = this.kdtEntry.getRow(rowIndex);
        String fieldName = this.kdtEntry.getColumnKey(colIndex);
        if (TB_TAXREPORTSHEET.equals(fieldName)) {
            // Clearing the sheet also clears and locks the account and building group cells,
            // because both depend on the sheet type. The row and column items are kept.
            if (e.getValue() == null) {
                row.getCell(TB_TAXREPORTSHEET).setValue(null);
                row.getCell(TB_ACCOUNTCONFIG).setValue(null);
                row.getCell(TB_ACCOUNTCONFIG).getStyleAttributes().setLocked(true);
                row.getCell(TB_BUILDINGTAXESGROUP).setValue(null);
                row.getCell(TB_BUILDINGTAXESGROUP).getStyleAttributes().setLocked(true);
                return;
            }
            TaxReportSheetInfo info = null;
            if (!(e.getValue() instanceof TaxReportSheetInfo)) {
                return;
            }
            info = (TaxReportSheetInfo) e.getValue();
            row.getCell(TB_TAXREPORTSHEET).setValue(info);
            // A new sheet invalidates the dependent account and building group values, so both are
            // cleared before the locks are recomputed for the new sheet's type.
            row.getCell(TB_ACCOUNTCONFIG).setValue(null);
            row.getCell(TB_BUILDINGTAXESGROUP).setValue(null);
            // 表页存在
            row.getCell(TB_ITEMNUMBER).getStyleAttributes().setLocked(true);
            // 如果记录类型为科目，科目配置跟其绑定
            if (RecordTypeEnum.Account.equals(info.getRecordType())) {
                // Only Account-type sheets unlock the account column. Other types clear it again
                // and keep it locked.
                row.getCell(TB_ACCOUNTCONFIG).getStyleAttributes().setLocked(false);
            } else {
                row.getCell(TB_ACCOUNTCONFIG).setValue(null);
                row.getCell(TB_ACCOUNTCONFIG).getStyleAttributes().setLocked(true);
            }
            // 税务申报且为指定税种时，可录入建筑物税费群
            if (RecordTypeEnum.TaxDeclare.equals(info.getRecordType())
                    && "ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(info.getTaxType().getId().toString())) {
                row.getCell(TB_BUILDINGTAXESGROUP).getStyleAttributes().setLocked(false);
            } else {
                row.getCell(TB_BUILDINGTAXESGROUP).setValue(null);
                row.getCell(TB_BUILDINGTAXESGROUP).getStyleAttributes().setLocked(true);
            }
        } else if (TB_REPORTROWITEM.equals(fieldName)) {
            // Clearing the row item only empties that cell. Unlocking the item number is left to
            // setItemLock, which checks all five mapping cells.
            if (e.getValue() == null) {
                row.getCell(TB_REPORTROWITEM).setValue(null);
                return;
            }
            TaxReportItemInfo info = null;
            if (!(e.getValue() instanceof TaxReportItemInfo)) {
                return;
            }
            info = (TaxReportItemInfo) e.getValue();
            row.getCell(TB_REPORTROWITEM).setValue(info);
            // Any manually chosen mapping value locks the item number, because the row is now
            // mapped by hand.
            row.getCell(TB_ITEMNUMBER).getStyleAttributes().setLocked(true);
        } else if (TB_REPORTCOLUMNITEM.equals(fieldName)) {
            if (e.getValue() == null) {
                row.getCell(TB_REPORTCOLUMNITEM).setValue(null);
                return;
            }
            TaxReportItemInfo info = null;
            if (!(e.getValue() instanceof TaxReportItemInfo)) {
                return;
            }
            info = (TaxReportItemInfo) e.getValue();
            row.getCell(TB_REPORTCOLUMNITEM).setValue(info);
            row.getCell(TB_ITEMNUMBER).getStyleAttributes().setLocked(true);
        } else if (TB_ACCOUNTCONFIG.equals(fieldName)) {
            if (e.getValue() == null) {
                row.getCell(TB_ACCOUNTCONFIG).setValue(null);
                return;
            }
            AccountConfigInfo info = null;
            if (!(e.getValue() instanceof AccountConfigInfo)) {
                return;
            }
            info = (AccountConfigInfo) e.getValue();
            row.getCell(TB_ACCOUNTCONFIG).setValue(info);
            row.getCell(TB_ITEMNUMBER).getStyleAttributes().setLocked(true);
        } else if (TB_BUILDINGTAXESGROUP.equals(fieldName)) {
            if (e.getValue() == null) {
                row.getCell(TB_BUILDINGTAXESGROUP).setValue(null);
                return;
            }
            RealEstateGroupInfo info = null;
            if (!(e.getValue() instanceof RealEstateGroupInfo)) {
                return;
            }
            info = (RealEstateGroupInfo) e.getValue();
            row.getCell(TB_BUILDINGTAXESGROUP).setValue(info);
            row.getCell(TB_ITEMNUMBER).getStyleAttributes().setLocked(true);
        }
    }

    /**
     * 描述：refer改变
     */
    protected void itemChanged(KDTEditEvent e) {
        // Handles an item-number edit. The value may be a single ItemInfo, an ItemInfo array, or
        // an Object array copied into an ItemInfo array. System.arraycopy throws if an element is
        // not an ItemInfo, and the catch below shows that error. The chosen items are filled into
        // the edited row and newly inserted rows beneath it.
        try {
            int rowIndex = e.getRowIndex();
            IRow row = this.kdtEntry.getRow(rowIndex);
            // 值未改变则不处理
            if (TDCloudUtil.isEqual(e.getValue(), e.getOldValue())) {
                return;
            }
            // Clearing the item number resets the whole row through clearRow and reopens its
            // mapping cells.
            if (e.getValue() == null) {
                clearRow(row);
                return;
            }

            // 项目编码也可以多选
            ItemInfo[] infos = null;
            if (e.getValue() instanceof ItemInfo[]) {
                infos = (ItemInfo[]) e.getValue();
            } else if (e.getValue() instanceof ItemInfo) {
                infos = new ItemInfo[1];
                infos[0] = (ItemInfo) e.getValue();
            } else if (e.getValue() instanceof Object[]) {
                Object[] objects = (Object[]) e.getValue();
                if (objects.length == 0) {
                    return;
                }
                infos = new ItemInfo[objects.length];
                System.arraycopy(objects, 0, infos, 0, objects.length);
            } else {
                return;
            }
            // An empty ItemInfo array passed in directly also resets the row.
            if (infos == null || infos.length == 0) {
                clearRow(row);
                return;
            }

            ItemInfo itemInfo = null;
            // One server query loads every selected item with its sheet and mappings, so the loop
            // below does not query per row.
            Map items = getItemCollection(infos);
            int index = 0;
            // index counts the items placed so far. For example, editing row 2 and picking A, B
            // and C puts A in row 2, inserts rows 3 and 4 for B and C, and pushes the old rows 3
            // onward down.
            for (int i = 0; i < infos.length; i++) {
                itemInfo = infos[i];
                // A null element resets row rowIndex+index and reopens its mapping cells. index
                // does not advance, so the next item is written into that same row.
                if (itemInfo == null) {
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_ITEM).setValue(null);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_ALIAS).setValue(null);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_STATPERIOD)
                            .setValue(null);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_TAXREPORTSHEET)
                            .setValue(null);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_REPORTROWITEM)
                            .setValue(null);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_REPORTCOLUMNITEM)
                            .setValue(null);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_ACCOUNTCONFIG)
                            .setValue(null);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_BUILDINGTAXESGROUP)
                            .setValue(null);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_TAXREPORTSHEET)
                            .getStyleAttributes().setLocked(false);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_REPORTROWITEM)
                            .getStyleAttributes().setLocked(false);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_REPORTCOLUMNITEM)
                            .getStyleAttributes().setLocked(false);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_ACCOUNTCONFIG)
                            .getStyleAttributes().setLocked(false);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_BUILDINGTAXESGROUP)
                            .getStyleAttributes().setLocked(false);
                    continue;
                } else {
                    // 多选时从第二个项目起新增网格行
                    if (index > 0) {
                        // Rows are inserted only for the second and later items, so the first one
                        // overwrites the row being edited.
                        this.getDetailTable().addRow(rowIndex + index);
                    }
                    // 设置静态映射字段的值
                    IRow irow = this.getDetailTable().getRow(rowIndex + index);
                    irow.getCell(TB_ITEMNUMBER).setValue(itemInfo);
                    irow.getCell(TB_ITEM).setValue(itemInfo.getName());
                    // The alias defaults to the item name. Summary and hide are reset to false for
                    // each filled row.
                    irow.getCell(TB_ALIAS).setValue(itemInfo.getName());
                    irow.getCell(TB_STATPERIOD).setValue(itemInfo.getStatPeriod());
                    irow.getCell(TB_SUMMARY).setValue(false);
                    irow.getCell(TB_ISHIDE).setValue(false);
                    // 选了项目后，表页等字段都不可修改
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_TAXREPORTSHEET)
                            .getStyleAttributes().setLocked(true);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_REPORTROWITEM)
                            .getStyleAttributes().setLocked(true);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_REPORTCOLUMNITEM)
                            .getStyleAttributes().setLocked(true);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_ACCOUNTCONFIG)
                            .getStyleAttributes().setLocked(true);
                    this.getDetailTable().getRow(rowIndex + index).getCell(TB_BUILDINGTAXESGROUP)
                            .getStyleAttributes().setLocked(true);
                    // For sum items the mapping cells are not copied from the server item, so they
                    // keep their previous contents, which are empty on newly inserted rows.
                    if (!itemInfo.isIsSumItem()) {
                        irow.getCell(TB_TAXREPORTSHEET).setValue(
                                ((ItemInfo) items.get(itemInfo.getId().toString()))
                                        .getTaxReportSheet());
                        irow.getCell(TB_REPORTROWITEM).setValue(
                                ((ItemInfo) items.get(itemInfo.getId().toString()))
                                        .getReportRowItem());
                        irow.getCell(TB_REPORTCOLUMNITEM).setValue(
                                ((ItemInfo) items.get(itemInfo.getId().toString()))
                                        .getReportColumnItem());
                        irow.getCell(TB_ACCOUNTCONFIG).setValue(
                                ((ItemInfo) items.get(itemInfo.getId().toString()))
                                        .getAccountConfig());
                        irow.getCell(TB_BUILDINGTAXESGROUP).setValue(
                                ((ItemInfo) items.get(itemInfo.getId().toString()))
                                        .getBuildTaxesGroup());
                    }
                    index++;
                }
            }
        } catch (Exception exc) {
            handUIException(exc);
        }
    }

    /**
     * Collects the distinct ids of the given items and loads those items with all their own fields
     * plus sheet, row item, column item, account config and building tax group. It returns a map
     * from id string to item, which is empty when the query finds nothing.
     */
    private Map getItemCollection(ItemInfo[] infos) throws BOSException {
        Map items = new HashMap();

        Set itemIds = new HashSet();
        ItemInfo itemInfo = null;
        for (int i = 0; i < infos.length; i++) {
            itemInfo = infos[i];
            itemIds.add(itemInfo.getId().toString());
        }
        EntityViewInfo ev = new EntityViewInfo();
        SelectorItemCollection col = new SelectorItemCollection();
        // Nested selectors ensure the returned items carry full sheet and mapping objects, which
        // itemChanged writes straight into the grid cells.
        col.add(new SelectorItemInfo("*"));
        col.add(new SelectorItemInfo("taxReportSheet.*"));
        col.add(new SelectorItemInfo("reportRowItem.*"));
        col.add(new SelectorItemInfo("reportColumnItem.*"));
        col.add(new SelectorItemInfo("accountConfig.*"));
        col.add(new SelectorItemInfo("buildTaxesGroup.*"));
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", itemIds, CompareType.INCLUDE));
        ev.setSelector(col);
        ev.setFilter(filter);
        CoreBaseCollection coll = ItemFactory.getRemoteInstance().getCollection(ev);
        if (coll.size() > 0) {
            for (int i = 0; i < coll.size(); i++) {
                itemInfo = (ItemInfo) coll.get(i);
                items.put(itemInfo.getId().toString(), itemInfo);
            }
        }
        return items;
    }

    /**
     * Resets every data cell of the row: summary and hide become false, the rest become null, and
     * the five mapping cells are unlocked. Item format and seq are left unchanged.
     */
    private void clearRow(IRow row) {
        row.getCell(TB_ITEMNUMBER).setValue(null);
        row.getCell(TB_ITEM).setValue(null);
        row.getCell(TB_ALIAS).setValue(null);
        row.getCell(TB_SUMMARY).setValue(false);
        row.getCell(TB_ISHIDE).setValue(false);
        row.getCell(TB_ARCHIVEURL).setValue(null);
        row.getCell(TB_STATPERIOD).setValue(null);
        row.getCell(TB_TAXREPORTSHEET).setValue(null);
        row.getCell(TB_REPORTROWITEM).setValue(null);
        row.getCell(TB_REPORTCOLUMNITEM).setValue(null);
        row.getCell(TB_ACCOUNTCONFIG).setValue(null);
        row.getCell(TB_BUILDINGTAXESGROUP).setValue(null);
        row.getCell(TB_TAXREPORTSHEET).getStyleAttributes().setLocked(false);
        row.getCell(TB_REPORTROWITEM).getStyleAttributes().setLocked(false);
        row.getCell(TB_REPORTCOLUMNITEM).getStyleAttributes().setLocked(false);
        row.getCell(TB_ACCOUNTCONFIG).getStyleAttributes().setLocked(false);
        row.getCell(TB_BUILDINGTAXESGROUP).getStyleAttributes().setLocked(false);
    }

    /**
     * output initUIContentLayout method
     */
    public void initUIContentLayout() {
        // After the base layout, gives the row actions icons and adds them as buttons to the
        // detail grid's container. Each button loses its text, gets a 22x19 size and is enabled.
        super.initUIContentLayout();
        // 添加icon图标
        this.actionAddLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_addline"));
        this.actionInsertLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_insert"));
        this.actionRemoveLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_deleteline"));
        this.actionUpLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_movetop"));
        this.actionDownLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_movedown"));
        this.ActionTopLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_movetop1"));
        this.actionBottomLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_movebottom"));
        // 分录快捷按钮
        List btnList = new ArrayList();
        btnList.add(tableContainer.add(this.actionAddLine));
        btnList.add(tableContainer.add(this.actionInsertLine));
        btnList.add(tableContainer.add(this.actionRemoveLine));
        btnList.add(tableContainer.add(this.actionUpLine));
        btnList.add(tableContainer.add(this.actionDownLine));
        btnList.add(tableContainer.add(this.ActionTopLine));
        btnList.add(tableContainer.add(this.actionBottomLine));
        for (int i = 0; i < btnList.size(); i++) {
            KDWorkButton btn = (KDWorkButton) btnList.get(i);
            btn.setText(null);
            btn.setSize(new Dimension(22, 19));
            btn.setEnabled(true);
        }

        // 合并新增
        this.actionMergeAddLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_addline"));
        this.actionMergeInsertLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_insert"));
        this.actionMergeRemoveLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_deleteline"));
        btnList = new ArrayList();
        btnList.add(kDContainer1.add(this.actionMergeAddLine));
        btnList.add(kDContainer1.add(this.actionMergeInsertLine));
        btnList.add(kDContainer1.add(this.actionMergeRemoveLine));
        for (int i = 0; i < btnList.size(); i++) {
            KDWorkButton btn = (KDWorkButton) btnList.get(i);
            btn.setText(null);
            btn.setSize(new Dimension(22, 19));
            btn.setEnabled(true);
        }
    }

    /**
     * 描述：控制按钮的显示
     */
    protected void initButtonStatus() {
        // 提交按钮
        this.btnSubmit.setVisible(false);
        // 工作流按钮
        this.btnTraceDown.setVisible(false);
        // Workflow, create-from and submit controls are hidden on every load, because loadFields
        // calls this method each time.
        this.btnTraceUp.setVisible(false);
        this.btnCreateFrom.setVisible(false);
        // 分录工具栏
        this.btnAddLine.setVisible(false);
        this.btnRemoveLine.setVisible(false);
        this.btnInsertLine.setVisible(false);

        this.btnAuditResult.setVisible(false);

        // 工作流
        this.btnMultiapprove.setVisible(false);
        this.btnNextPerson.setVisible(false);
        this.btnWorkFlowG.setVisible(false);
        this.btnWFViewSubmitProccess.setVisible(false);
        // 工作流菜单
        this.menuWorkflow.setVisible(false);
        this.menuTable1.setVisible(false);
        // 提交菜单按钮
        this.menuItemCreateFrom.setVisible(false);
        this.menuItemCreateTo.setVisible(false);
        this.menuItemSubmit.setVisible(false);
        this.menuItemCopyFrom.setVisible(false);
        this.menuSubmitOption.setVisible(false);

        // Runs last, so the enable and disable controls made visible there stay visible after the
        // hiding above.
        this.initBtnStatus();
    }

    /**
     * 描述：控制按钮状态
     */
    private void initBtnStatus() {

        // The disable and enable controls are always shown. Only whether they are enabled depends
        // on the record.
        this.btnCancel.setVisible(true);
        this.btnCancelCancel.setVisible(true);
        this.menuItemCancelCancel.setVisible(true);
        this.menuItemCancel.setVisible(true);
        // A saved enabled record can only be disabled, with edit and remove turned off. A saved
        // disabled record can be enabled and edited unless the form is already in edit mode. Its
        // remove button is enabled while the remove menu item is disabled. An unsaved record can
        // do neither.
        if (this.editData != null && this.editData.getId() != null) {
            if (this.editData.getState().equals(EnableStateEnum.ENABLE)) {
                this.btnRemove.setEnabled(false);

                this.btnCancel.setEnabled(true);
                this.btnCancelCancel.setEnabled(false);
                this.menuItemCancel.setEnabled(true);
                this.menuItemCancelCancel.setEnabled(false);
                this.menuItemEdit.setEnabled(false);
                this.menuItemRemove.setEnabled(false);
                this.btnEdit.setEnabled(false);
            } else {
                this.btnRemove.setEnabled(true);

                this.btnCancel.setEnabled(false);
                this.btnCancelCancel.setEnabled(true);
                this.menuItemCancel.setEnabled(false);
                this.menuItemCancelCancel.setEnabled(true);
                this.menuItemEdit.setEnabled(true);
                this.menuItemRemove.setEnabled(false);
                this.btnEdit.setEnabled(true);
                if (OprtState.EDIT.equals(this.oprtState)) {
                    this.btnEdit.setEnabled(false);
                }
            }
        } else {
            this.btnCancel.setEnabled(false);
            this.btnCancelCancel.setEnabled(false);
            this.menuItemCancelCancel.setEnabled(false);
            this.menuItemCancel.setEnabled(false);
        }
    }

    /**
     * 描述：必填字段判断
     */
    private void checkRequiredFields() throws Exception {
        // 编码和名称为必填字段
        StringBuffer sb = new StringBuffer();
        // Missing fields are joined with a leading "、", which substring(1) removes. For example,
        // both empty gives "编码、名称不能为空". Whitespace-only text counts as filled.
        if (this.txtNumber.getText().isEmpty()) {
            sb.append("、编码");
        }
        if (this.txtName.getText().isEmpty()) {
            sb.append("、名称");
        }
        if (sb.length() > 0) {
            sb.append("不能为空");
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }

        // 至少录入一条有效分录且为非空白行
        int rowCount = this.getDetailTable().getRowCount();
        // At least one detail row must pass isRowBlankOnTable, or saving stops with a message.
        boolean hasVolidEntry = false;
        for (int i = 0; i < rowCount; i++) {
            if (!this.isRowBlankOnTable(this.getDetailTable(), i)) {
                hasVolidEntry = true;
                break;
            }
        }
        if (!hasVolidEntry) {
            MsgBox.showInfo(this, "至少录入一条有效分录");
            SysUtil.abort();
        }

        // 清除空白行
        for (int i = 0; i < rowCount; i++) {
            // After a removal the next row moves up into index i, so i and rowCount are both
            // decremented. For example, rows [blank, A, blank] lose row 0, keep A at index 0, then
            // lose the last row, leaving one row.
            if (this.isRowBlankOnTable(this.getDetailTable(), i)) {
                this.removeLine(this.getDetailTable(), i);
                i--;
                rowCount--;
            }
        }

        // 清除合并展示区中空白行
        rowCount = this.mergeTable.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            if (this.isRowBlankOnTable(this.mergeTable, i, MERGE_ENTRY_CHECK_COLUMN)) {
                this.removeLine(this.mergeTable, i);
                i--;
                rowCount--;
            }
        }
    }

    /**
     * 描述：判断row是否为空白行
     */
    private boolean isRowBlankOnTable(KDTable detailTable, int row, String[] cols) throws Exception {
        // A row is blank unless at least one listed column holds a value. A null column list
        // treats every row as blank.
        if (detailTable == null) {
            throw new Exception("table is null!");
        }
        if (cols == null) {
            return true;
        }
        for (int i = 0; i < cols.length; i++) {
            if (detailTable.getCell(row, cols[i]) != null
                    && detailTable.getCell(row, cols[i]).getValue() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * A row with an item is never blank. Without an item, a row counts only if its sheet is a
     * TaxReportSheetInfo and the mapping that sheet requires is complete. Account sheets need row,
     * column and account. TaxDeclare sheets with tax type "006" need row, column and building
     * group. Other sheets need row and column. For example, an Account row lacking an account
     * counts as blank and is dropped at save.
     */
    private boolean isRowBlankOnTable(KDTable detailTable, int row) throws Exception {
        if (detailTable == null) {
            throw new Exception("table is null!");
        }
        if (detailTable.getCell(row, TB_ITEMNUMBER) != null
                && detailTable.getCell(row, TB_ITEMNUMBER).getValue() != null) {
            return false;
        } else if (detailTable.getCell(row, TB_TAXREPORTSHEET) != null
                && detailTable.getCell(row, TB_TAXREPORTSHEET).getValue() != null) {
            TaxReportSheetInfo info = null;
            if (detailTable.getCell(row, TB_TAXREPORTSHEET).getValue() instanceof TaxReportSheetInfo) {
                info = (TaxReportSheetInfo) detailTable.getCell(row, TB_TAXREPORTSHEET).getValue();
                if (RecordTypeEnum.Account.equals(info.getRecordType())) {
                    if (detailTable.getCell(row, TB_REPORTROWITEM) != null
                            && detailTable.getCell(row, TB_REPORTROWITEM).getValue() != null
                            && detailTable.getCell(row, TB_REPORTCOLUMNITEM) != null
                            && detailTable.getCell(row, TB_REPORTCOLUMNITEM).getValue() != null
                            && detailTable.getCell(row, TB_ACCOUNTCONFIG) != null
                            && detailTable.getCell(row, TB_ACCOUNTCONFIG).getValue() != null) {
                        return false;
                    }
                } else if (RecordTypeEnum.TaxDeclare.equals(info.getRecordType())
                        && "006".equals(info.getTaxType().getNumber())) {
                    if (detailTable.getCell(row, TB_REPORTROWITEM) != null
                            && detailTable.getCell(row, TB_REPORTROWITEM).getValue() != null
                            && detailTable.getCell(row, TB_REPORTCOLUMNITEM) != null
                            && detailTable.getCell(row, TB_REPORTCOLUMNITEM).getValue() != null
                            && detailTable.getCell(row, TB_BUILDINGTAXESGROUP) != null
                            && detailTable.getCell(row, TB_BUILDINGTAXESGROUP).getValue() != null) {
                        return false;
                    }
                } else {
                    if (detailTable.getCell(row, TB_REPORTROWITEM) != null
                            && detailTable.getCell(row, TB_REPORTROWITEM).getValue() != null
                            && detailTable.getCell(row, TB_REPORTCOLUMNITEM) != null
                            && detailTable.getCell(row, TB_REPORTCOLUMNITEM).getValue() != null) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Does nothing in VIEW state or for a null table. Otherwise it selects the row, removes it
     * from the grid, removes its bound value object from the collection stored as the table's user
     * object, then calls afterRemoveLine.
     */
    protected void removeLine(KDTable table, int rowIndex) {
        if (this.getOprtState().equals(OprtState.VIEW)) {
            return;
        }
        if (table == null) {
            return;
        }
        if (table.getRow(rowIndex) != null) {
            // 整行选中
            table.getSelectManager().select(rowIndex, 0, rowIndex, 0, 2);
            // 明细数据删除

            IObjectValue detailData = (IObjectValue) table.getRow(rowIndex).getUserObject();
            table.removeRow(rowIndex);
            // The grid's user object is expected to be the bound entry collection. Without it the
            // error is logged, and afterRemoveLine still runs.
            IObjectCollection collection = (IObjectCollection) table.getUserObject();
            if (collection == null) {
                ItemDimensionEditUI.logger.error("collection not be binded to table");
            } else if (detailData != null) {
                collection.removeObject(detailData);
            }
            afterRemoveLine(table, detailData);
        }
    }

    /**
     * 描述：保存
     */
    public void actionSave_actionPerformed(ActionEvent e) throws Exception {
        // Seq is renumbered from the grid order before validation, and checkRequiredFields then
        // drops blank rows, so the saved seq follows the row order at this moment.
        setSeq();
        this.checkRequiredFields();
        // The typed number is copied into editData before the remote uniqueness check, so the
        // check sees the value on screen.
        this.editData.setNumber(this.txtNumber.getText());
        boolean checkNumber = ItemDimensionFactory.getRemoteInstance().checkNumber(this.editData);
        // If the server reports the number as taken, a message naming it is shown and the save
        // stops.
        if (!checkNumber) {
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
                    "Number_Not_Repeat", new String[] {
                            this.editData.getNumber() }));
            SysUtil.abort();
        }
        super.actionSave_actionPerformed(e);
    }

    /**
     * 重写方法
     */
    protected IObjectValue createNewData() {
        ItemDimensionInfo info = new ItemDimensionInfo();
        // New records start in the ENABLE state. initBtnStatus uses that state to enable the
        // disable action once the record is saved.
        info.setState(EnableStateEnum.ENABLE);
        return info;
    }

    /**
     * The entry type is chosen by grid name. kdtEntry rows start with summary and hide false and
     * the default item format. mergeTable rows start with rowSpan 2. Any other grid gets null.
     */
    protected IObjectValue createNewDetailData(KDTable table) {
        if (table.getName().equals("kdtEntry")) {
            ItemDimensionEntryInfo entryInfo = new ItemDimensionEntryInfo();

            entryInfo.setIsSummary(false);
            entryInfo.setIsHide(false);
            entryInfo.setItemFormat(ItemFormatEnum.defaults);
            return entryInfo;
        }
        if (table.getName().equals("mergeTable")) {
            ItemDimMergeEntryInfo entryInfo = new ItemDimMergeEntryInfo();
            entryInfo.setRowSpan(2);
            return entryInfo;
        } else {
            return null;
        }
    }

    protected com.dornemex.bos.ctrl.kdf.table.KDTable getDetailTable() {
        // The item grid serves as the main detail table for the base class and for this class's
        // helpers, such as setSeq and the move actions.
        return this.kdtEntry;
    }

    protected com.dornemex.eas.framework.ICoreBase getBizInterface() throws Exception {
        // Remote interface used for loading and saving records, and also returned by
        // getPermInterface.
        return ItemDimensionFactory.getRemoteInstance();
    }

    /**
     * 分录上移
     */
    public void actionUpLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
        // Does nothing in VIEW state or when the first selected row is already on top. Otherwise
        // it moves that row up one place, keeps it selected and renumbers seq. For example, row 3
        // becomes row 2.
        if (this.getOprtState().equals(OprtState.VIEW)) {
            return;
        }
        checkSelected();
        int rowIndex = this.getDetailTable().getSelectManager().get(0).getTop();
        if (rowIndex == 0) {
            return;
        }
        // 目标位置，与指定行交换
        int toRowIndex = rowIndex - 1;
        this.getDetailTable().moveRow(rowIndex, toRowIndex);
        this.getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
        this.setSeq();
    }

    /**
     * 分录下移
     */
    public void actionDownLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
        // Does nothing in VIEW state or on the last row. Otherwise it swaps the first selected row
        // with the one below, reselects it and renumbers seq.
        if (this.getOprtState().equals(OprtState.VIEW)) {
            return;
        }
        checkSelected();
        int rowIndex = this.getDetailTable().getSelectManager().get(0).getTop();
        if (rowIndex == (this.getDetailTable().getRowCount() - 1)) {
            return;
        }
        // 目标位置，与指定行交换
        int toRowIndex = rowIndex + 1;
        this.getDetailTable().moveRow(rowIndex, toRowIndex);
        this.getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
        this.setSeq();
    }

    /**
     * 分录置顶
     */
    public void actionTopLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
        // Moves the first selected row to index 0, reselects it and renumbers seq. It does nothing
        // in VIEW state or when the row is already first.
        if (this.getOprtState().equals(OprtState.VIEW)) {
            return;
        }
        checkSelected();
        int rowIndex = this.getDetailTable().getSelectManager().get(0).getTop();
        if (rowIndex == 0) {
            return;
        }
        // 目标位置为第一行
        int toRowIndex = 0;
        this.getDetailTable().moveRow(rowIndex, toRowIndex);
        this.getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
        this.setSeq();
    }

    /**
     * 分录置底
     */
    public void actionBottomLine_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
        // Moves the first selected row to the last index, reselects it and renumbers seq. It does
        // nothing in VIEW state or when the row is already last.
        if (this.getOprtState().equals(OprtState.VIEW)) {
            return;
        }
        checkSelected();
        int rowIndex = this.getDetailTable().getSelectManager().get(0).getTop();
        if (rowIndex == (this.getDetailTable().getRowCount() - 1)) {
            return;
        }
        // 目标位置为最后一行
        int toRowIndex = this.getDetailTable().getRowCount() - 1;
        this.getDetailTable().moveRow(rowIndex, toRowIndex);
        this.getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
        this.setSeq();
    }

    /**
     * Seq is 1-based and follows the current row order. For example, three rows get 1, 2 and 3,
     * which loadFields later sorts by.
     */
    private void setSeq() {
        for (int i = 0; i < this.kdtEntry.getRowCount(); i++) {
            this.kdtEntry.getCell(i, "seq").setValue(i + 1);
        }
    }

    /**
     * 编辑
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        // Checks edit rights for this record under the current unit first. Preinstalled records
        // and enabled records are then refused with a message.
        this.uiHelper.checkCanEdit(this.currentCUID, this.editData.getId().toString());
        // 内置数据不能编辑
        if (this.editData.isIsPreinstall()) {
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
                    "Preinstall_Not_Edit", new String[] {
                            this.editData.getNumber() }));
            SysUtil.abort();
        }
        // 启用状态不能编辑
        if (EnableStateEnum.ENABLE.equals(this.editData.getState())) {
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
                    "Active_Not_Edit"));
            SysUtil.abort();
        }
        super.actionEdit_actionPerformed(e);
    }

    /**
     * 新增
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
        // Checks that the current unit may add records before the base class creates the new one.
        this.uiHelper.checkCanAddnew(this.currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    /**
     * 删除
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        List ids = new ArrayList();
        // Removal rights are checked for a one-id list. Preinstalled records cannot be removed.
        ids.add(this.editData.getId().toString());
        this.uiHelper.checkCanRemove(this.currentCUID, ids);

        // 内置数据不能删除
        if (this.editData.isIsPreinstall()) {
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
                    "Preinstall_Not_Remove", new String[] {
                            this.editData.getNumber() }));
            SysUtil.abort();
        }
        super.actionRemove_actionPerformed(e);
    }

    /**
     * 提交
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
        // Uses the same sequence as save: renumber, validate, drop blank rows and check number
        // uniqueness, then submit through the base class.
        setSeq();
        this.checkRequiredFields();
        this.editData.setNumber(this.txtNumber.getText());
        boolean checkNumber = ItemDimensionFactory.getRemoteInstance().checkNumber(this.editData);
        if (!checkNumber) {
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
                    "Number_Not_Repeat", new String[] {
                            this.editData.getNumber() }));
            SysUtil.abort();
        }
        super.actionSubmit_actionPerformed(e);

    }

    private void refresh(IObjectPK pk) throws Exception {
        // Reloads the record by primary key and rebinds the form through loadFields, which
        // recomputes locks and buttons. initOldData is then called with the reloaded data.
        setDataObject(getValue(pk));
        loadFields();

        initOldData(this.editData);
    }

    /**
     * 启用
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        // Asks the server to enable this single record. The first returned error is shown as a
        // warning. On success the form switches to VIEW and reloads, so the buttons reflect the
        // new state.
        String billId = this.editData.getId().toString();

        ArrayList<String> ids = new ArrayList<>();
        ids.add(billId);

        ArrayList<String> errors = ItemDimensionFactory.getRemoteInstance().cancelCancel(
                new HashSet<>(ids));
        if (errors.size() > 0) {
            MsgBox.showWarning(this, errors.get(0));
        } else {
            MsgBox.showInfo(this, EASResource
                    .getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));

            this.setOprtState("VIEW");
            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
            refresh(pk);
        }
    }

    /**
     * 禁用
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        // Asks the server to disable this single record and shows the first error if there is one.
        // On success it reloads without changing the operation state.
        String billId = this.editData.getId().toString();

        ArrayList<String> ids = new ArrayList<>();
        ids.add(billId);

        ArrayList<String> errors = ItemDimensionFactory.getRemoteInstance().cancel(
                new HashSet<>(ids));
        if (errors.size() > 0) {
            MsgBox.showWarning(this, errors.get(0));
        } else {
            MsgBox.showInfo(this, EASResource
                    .getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));

            IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
            refresh(pk);
        }
    }

    public void actionMergeAddLine_actionPerformed(ActionEvent e) throws Exception {
        // The merge grid's row actions use the base add, remove and insert helpers on mergeTable.
        // New rows come from createNewDetailData with rowSpan 2.
        addLine(this.mergeTable);
    }

    public void actionMergeRemoveLine_actionPerformed(ActionEvent e) throws Exception {
        removeLine(this.mergeTable);
    }

    public void actionMergeInsertLine_actionPerformed(ActionEvent e) throws Exception {
        insertLine(this.mergeTable);
    }

    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Permission checks resolve the business organisation through the control unit property.
        return "CU";
    }

    public String getPermItem(String status) {
        return null;
    }

    public KDBizPromptBox getPermMainBizOrg() {
        return null;
    }

    public IObjectValue getValueObject() {
        return this.editData;
    }

    public ICoreBase getPermInterface() throws Exception {
        // Permission checks use the same remote interface as getBizInterface.
        return getBizInterface();
    }
}
