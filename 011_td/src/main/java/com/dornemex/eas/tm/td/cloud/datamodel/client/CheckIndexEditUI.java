/*
 * Edit form for a tax check index: header fields, two formula texts and a risk-level range table
 * in which each row holds an upper deviation bound, a risk level and a read-only prompt. Loading
 * fills the form with the listeners detached, then re-attaches them. Table edits are checked
 * against neighbouring rows, may append the next risk level, and the prompts are rebuilt from the
 * selected operator. The field oldOperate holds the operator chosen before the current one, so a
 * switch away from EQUAL can reset the table to its two default rows. Save and submit reject
 * duplicate numbers, then reload the form in VIEW or EDIT state depending on whether the record is
 * enabled.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSortManager;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.fi.rpt.client.FormulaPickerUI;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexRangeEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DiffTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.OperateSymbolEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.KDTableUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 税务指标配置 编辑UI
 */
public class CheckIndexEditUI extends AbstractCheckIndexEditUI implements ItemListener
{
    private static final Logger logger = CoreUIObject.getLogger(CheckIndexEditUI.class);

    /**
     * Resource bundle that the EASResource.getString calls look up for field names and messages.
     */
    private static final String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";

    /**
     * Column keys of kdtRangeEntry that the editors, edit handlers and prompt logic share.
     */
    private static final String TB_RANGE = "range";

    private static final String TB_PROMPT = "prompt";

    private static final String TB_RISKLEVEL = "riskLevel";

    /**
     * Both table listeners are built once and reused, so each removeEventLisener call detaches the
     * same instances that addEventLisener attached.
     */
    private KDTEditAdapter entryTableChange = null;

    private KDTMouseListener entryTableMouseClick = null;

    /**
     * Decimal places used both by the range cell editor and by the column's display format.
     */
    private static int RANGE_PRECISION = 9;

    /**
     * Set on each DESELECTED event of the operator combo and read on the following SELECTED event.
     */
    private OperateSymbolEnum oldOperate = null;// 记录旧的关联关系

    private EditUIHelper uiHelper = new EditUIHelper(this);

    /**
     * Maps action names to their actions so that EditUIHelper.initBtnStatus can set the toolbar
     * state.
     */
    private Map btnMap = new HashMap();

    /**
     * 描述：构造方法
     */
    public CheckIndexEditUI() throws Exception
    {
        super();
        // These six entries make up the full map handed to uiHelper in reInitBtnStatus.
        btnMap.put("actionRemove", actionRemove);
        btnMap.put("actionCancel", actionCancel);
        btnMap.put("actionCancelCancel", actionCancelCancel);
        btnMap.put("actionEdit", actionEdit);
        btnMap.put("actionSave", actionSave);
        btnMap.put("actionCopy", actionCopy);
    }

    protected void initListener()
    {
    }

    /**
     * 描述：设置不需要复制的数据项
     */
    protected void setFieldsNull(AbstractObjectValue newData)
    {
        // For a copy, " Copy" is not what gets added: the literal "Copy" is appended with no
        // space, so number "A01" becomes "A01Copy"; no fields are cleared.
        CheckIndexInfo editData = (CheckIndexInfo) newData;
        editData.setNumber(editData.getNumber() + "Copy");
        editData.setName(editData.getName() + "Copy");
    }

    /**
     * 描述：重写onload()方法
     */
    public void onLoad() throws Exception
    {
        super.onLoad();
        // The filter is set before afterLoad runs, so the index type picker is already limited
        // when the form first shows.
        initIndexTypeFilter();
        afterLoad();
    }

    /**
     * 预置指标类型基础资料集合
     */
    protected void initIndexTypeFilter()
    {
        EntityViewInfo entityViewInfo = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Only index types whose state field equals "1" can be picked.
        filter.getFilterItems().add(new FilterItemInfo("state", "1", CompareType.EQUALS));
        entityViewInfo.setFilter(filter);
        prmtIndexType.setEntityViewInfo(entityViewInfo);
    }

    /**
     * 描述：数据加载后执行
     */
    protected void afterLoad()
    {
        super.afterLoad();
        // The editors must exist before setEntryPrompt writes into the prompt column.
        initEntryEditor();
        setEntryPrompt();
        initOldData(editData);

        OperateSymbolEnum oldOperate = (OperateSymbolEnum) comboOperateSymbol.getSelectedItem();
    }

    /**
     * 描述： 重写loadFields()方法
     */
    public void loadFields()
    {
        // Listeners are removed while super.loadFields fills the controls, so values set during
        // loading do not trigger the edit checks or the operator-switch dialog.
        removeEventLisener();
        super.loadFields();
        addEventLisener();
        // reInitBtnStatus runs after initBtnStatus and so decides the final button state.
        initBtnStatus();
        reInitBtnStatus();
        initComponents();
    }

    private void reInitBtnStatus()
    {
        // The submit-and-add-new menu item is always unchecked on reload.
        chkMenuItemSubmitAndAddNew.setSelected(false);
        EnableStateEnum state = editData.getState();
        // isLight is true only for a DISABLE record; a null or ENABLE state leaves it false.
        boolean isLight = false;
        if (EnableStateEnum.DISABLE.equals(state))
        {
            isLight = true;
        }
        uiHelper.initBtnStatus(btnMap, isLight);
    }

    /**
     * 描述：初始化组件
     */
    private void initComponents()
    {
        // A null editData means nothing is loaded yet, so the header keeps its current label.
        if (editData == null)
        {
            return;
        }
        DiffTypeEnum rangeType = editData.getRangeType();
        // A percentage deviation type adds "(%)" to the range column header; every other type,
        // null included, gets the plain label.
        if (DiffTypeEnum.STANDARDPERENT.equals(rangeType))
        {
            kdtRangeEntry.getHeadRow(0).getCell(0).setValue("偏差范围（%）");
        }
        else
        {
            kdtRangeEntry.getHeadRow(0).getCell(0).setValue("偏差范围");
        }
    }

    /**
     * 描述：添加监听器
     */
    private void addEventLisener()
    {
        // 行编辑开始、停止事件
        if (entryTableChange == null)
        {
            entryTableChange = new KDTEditAdapter() {

                public void editStopped(KDTEditEvent e)
                {
                    try
                    {
                        kdtEntries_editStopped(e);
                    }
                    catch (Exception ex)
                    {
                        handUIException(ex);
                    }
                }

                public void editStarting(KDTEditEvent e)
                {
                    try
                    {
                        kdtEntries_editStarting(e);
                    }
                    catch (Exception ex)
                    {
                        handUIException(ex);
                    }
                }
            };
        }
        // The adapter sends editStopped and editStarting to the kdtEntries_ handlers and reports
        // any exception through handUIException, so a failed check does not escape the event
        // thread.
        getDetailTable().addKDTEditListener(entryTableChange);
        // 鼠标点击事件
        if (entryTableMouseClick == null)
        {
            entryTableMouseClick = new KDTMouseListener() {

                public void tableClicked(KDTMouseEvent e)
                {}
            };
        }
        // The mouse listener has an empty body, so attaching it has no effect on clicks.
        getDetailTable().addKDTMouseListener(entryTableMouseClick);
        // 关联关系
        comboOperateSymbol.addItemListener(this);
        // 偏差类型
        comboRangeType.addItemListener(this);

    }

    /**
     * 描述：关联关系监听器
     * 
     * @param e
     */
    protected void operateSymbol_dataChanged(ItemEvent e)
    {
        // A combo change reports DESELECTED for the old item before SELECTED for the new one, so
        // oldOperate already holds the previous operator here.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            OperateSymbolEnum operate = (OperateSymbolEnum) e.getItem();
            // The reset applies only when leaving EQUAL with more than the two default rows; other
            // switches keep the rows and only rebuild the prompts.
            if (OperateSymbolEnum.EQUAL.equals(oldOperate) && !OperateSymbolEnum.EQUAL.equals(operate) && kdtRangeEntry.getRowCount() > 2)
            {
                int result = MsgBox.showConfirm3("切换等式关系将重新初始化分录，确认切换吗？");
                // showConfirm3 returning anything other than 0 counts as cancel, and the previous
                // operator is selected again.
                if (result != 0)
                {
                    comboOperateSymbol.setSelectedItem(oldOperate, false);
                    return;
                }
                else
                {
                    // storeFields copies the current header input into editData first, so the
                    // loadFields call below does not lose unsaved header edits.
                    storeFields();
                    editData.getRangeEntry().clear();
                    // Rebuilds the same two default rows as createNewData: seq 1 at level "0" with
                    // range 0, and seq 2 at level "1" with an open range.
                    CheckIndexRangeEntryInfo entryInfo = (CheckIndexRangeEntryInfo) createNewDetailData(getDetailTable());
                    entryInfo.setSeq(1);
                    entryInfo.setRiskLevel(RiskLevelEnum.getEnum("0"));
                    entryInfo.setRange(BigDecimal.ZERO);
                    editData.getRangeEntry().add(entryInfo);
                    entryInfo = (CheckIndexRangeEntryInfo) createNewDetailData(getDetailTable());
                    entryInfo.setSeq(2);
                    entryInfo.setRange(null);
                    entryInfo.setRiskLevel(RiskLevelEnum.getEnum("1"));
                    editData.getRangeEntry().add(entryInfo);
                    loadFields();
                }
            }
            // Runs after a reset or any other selection, because the prompt format depends on the
            // operator.
            setEntryPrompt();
        }
        else if (e.getStateChange() == ItemEvent.DESELECTED)
        {
            oldOperate = (OperateSymbolEnum) e.getItem();
        }
    }

    /**
     * 描述：偏差类型监听器
     */
    protected void rangeType_dataChanged()
    {
        DiffTypeEnum rangeType = (DiffTypeEnum) comboRangeType.getSelectedItem();
        if (DiffTypeEnum.STANDARDPERENT.equals(rangeType))
        {
            kdtRangeEntry.getHeadRow(0).getCell(0).setValue("偏差范围（%）");
        }
        else
        {
            kdtRangeEntry.getHeadRow(0).getCell(0).setValue("偏差范围");
        }
    }

    /**
     * 描述：偏差范围表体行编辑开始监听器
     * 
     * @param e
     * @throws Exception
     */
    protected void kdtEntries_editStarting(KDTEditEvent e) throws Exception
    {
        // Edit rules: the risk level of a Level0 row is fixed, the range of a Level3 row is fixed,
        // and with any operator other than EQUAL the range in row 1 is fixed too.
        IRow row = kdtRangeEntry.getRow(e.getRowIndex());
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        String fieldName = kdtRangeEntry.getColumnKey(colIndex);
        if (TB_RISKLEVEL.equalsIgnoreCase(fieldName))
        {
            // e.getValue() here is the cell's value before editing, so this checks the level the
            // row already has.
            RiskLevelEnum riskLevel = (RiskLevelEnum) e.getValue();
            if (RiskLevelEnum.Level0.equals(riskLevel))
            {
                e.setCancel(true);
                return;
            }
        }
        else if (TB_RANGE.equalsIgnoreCase(fieldName))
        {
            RiskLevelEnum riskLevel = (RiskLevelEnum) kdtRangeEntry.getCell(rowIndex, TB_RISKLEVEL).getValue();
            if (RiskLevelEnum.Level3.equals(riskLevel))
            {
                e.setCancel(true);
                return;
            }
            if (!OperateSymbolEnum.EQUAL.equals(comboOperateSymbol.getSelectedItem()) && rowIndex == 1)
            {
                e.setCancel(true);
                return;
            }
        }

    }

    /**
     * 描述：偏差范围表体行编辑停止监听器
     * 
     * @param e
     * @throws Exception
     */
    protected void kdtEntries_editStopped(KDTEditEvent e) throws Exception
    {
        IRow row = kdtRangeEntry.getRow(e.getRowIndex());
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        String fieldName = kdtRangeEntry.getColumnKey(colIndex);

        // Ranges must rise strictly from row to row; a null range skips every check, including the
        // auto-append below.
        if (TB_RANGE.equalsIgnoreCase(fieldName))
        {
            BigDecimal range = (BigDecimal) e.getValue();
            if (range == null)
            {
                return;
            }
            // 校验
            int index = rowIndex - 1;
            // 上一条
            if (index >= 0)
            {
                BigDecimal preRange = (BigDecimal) kdtRangeEntry.getCell(rowIndex - 1, TB_RANGE).getValue();
                // Example: rows with ranges 2, _, 8; entering 2 or less in the middle row fails
                // this test, entering 8 or more fails the next one, and in both cases the old
                // value is put back.
                if (preRange != null && range.compareTo(preRange) <= 0)
                {
                    row.getCell(TB_RANGE).setValue(e.getOldValue());
                    MsgBox.showInfo(this, "偏差范围不能小于等于上一条分录");
                    return;
                }
            }
            index = rowIndex + 1;
            // 下一条
            if (index < kdtRangeEntry.getRowCount())
            {
                BigDecimal nextRange = (BigDecimal) kdtRangeEntry.getCell(rowIndex + 1, TB_RANGE).getValue();
                if (nextRange != null && range.compareTo(nextRange) >= 0)
                {
                    row.getCell(TB_RANGE).setValue(e.getOldValue());
                    MsgBox.showInfo(this, "偏差范围不能大于等于下一条分录");
                    return;
                }
            }
            // Only a range that passes both neighbour checks reaches autoAddLine, and the prompts
            // are then rebuilt for every row.
            RiskLevelEnum riskLevel = (RiskLevelEnum) kdtRangeEntry.getCell(rowIndex, TB_RISKLEVEL).getValue();
            autoAddLine(rowIndex, range, riskLevel);
            setEntryPrompt();
        }
        else if (TB_RISKLEVEL.equalsIgnoreCase(fieldName))
        {
            // Risk levels must be unique across the table; a duplicate puts the old value back and
            // stops.
            RiskLevelEnum riskLevel = (RiskLevelEnum) e.getValue();
            // 校验
            RiskLevelEnum rowRiskLevel = null;
            for (int i = 0; i < getDetailTable().getRowCount(); i++)
            {
                rowRiskLevel = (RiskLevelEnum) kdtRangeEntry.getCell(i, TB_RISKLEVEL).getValue();
                if (riskLevel.equals(rowRiskLevel) && i != rowIndex)
                {
                    kdtRangeEntry.getCell(rowIndex, TB_RISKLEVEL).setValue(e.getOldValue());
                    MsgBox.showInfo(this, "风险程度不能重复");
                    return;
                }
                // Risk level values are digit strings "0" to "3" compared as text, which orders
                // them the same as numbers.
                rowRiskLevel = (RiskLevelEnum) kdtRangeEntry.getCell(rowIndex - 1, TB_RISKLEVEL).getValue();
                if (riskLevel.getValue().compareTo(rowRiskLevel.getValue()) < 0)
                {
                    row.getCell(TB_RISKLEVEL).setValue(e.getOldValue());
                    MsgBox.showInfo(this, "风险等级不能小于上一条分录");
                    return;
                }
            }
        }
    }

    /**
     * 描述：校验必填字段
     */
    private void checkRequiredFields()
    {
        // Missing field names are joined into one message; the literal fragments start with "、",
        // which sb.substring(1) drops, so empty formulas give "指标计算值、指标对标值" followed by the
        // NOTNULL text.
        StringBuffer sb = new StringBuffer();
        if (txtNumber.getText().isEmpty())
        {
            sb.append(EASResource.getString(TDRESOURCE, "NUMBER"));
        }
        if (txtName.getText().isEmpty())
        {
            sb.append(EASResource.getString(TDRESOURCE, "NAME"));
        }
        if (prmtTaxType.getValue() == null)
        {
            sb.append(EASResource.getString(TDRESOURCE, "TAXTYPE"));
        }
        if (prmtIndexType.getValue() == null)
        {
            sb.append(EASResource.getString(TDRESOURCE, "INDEXTYPENAME"));
        }
        if (txtLFormula.getText().isEmpty())
        {
            sb.append("、指标计算值");
        }
        if (txtRFormula.getText().isEmpty())
        {
            sb.append("、指标对标值");
        }
        if (sb.length() > 0)
        {
            sb.append(EASResource.getString(TDRESOURCE, "NOTNULL"));
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }

        // Length limits count UTF-8 bytes, not characters: a CJK character takes 3 bytes, so about
        // 341 of them fill the 1024-byte description limit.
        try
        {
            if (txtDescription.getText().getBytes("utf8").length > 1024)
            {
                sb.append(EASResource.getString(TDRESOURCE, "DESCRIPTION"));
            }
            if (txtLFormula.getText().getBytes("utf8").length > 255)
            {
                sb.append("、指标计算值");
            }
            if (txtRFormula.getText().getBytes("utf8").length > 255)
            {
                sb.append("、指标对标值");
            }
        }
        catch (Exception e)
        {
            // An encoding failure is only logged, and the length checks that have not yet run are
            // skipped.
            logger.error(e);
        }
        if (sb.length() > 0)
        {
            sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }
        // At least two rows are required: the fixed Level0 row plus one risk level.
        if (getDetailTable().getRowCount() < 2)
        {
            MsgBox.showInfo(this, EASResource.getString(TDRESOURCE, "RISKLEVEL_NOT_NULL"));
            SysUtil.abort();
            return;
        }
    }

    /**
     * 描述：复写保存方法，保存前校验必填字段和编码重复性
     */
    public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
        checkRequiredFields();
        // The number is copied from the text field into editData so that checkNumberDup checks
        // what the user typed; a false result is treated as a duplicate.
        editData.setNumber(txtNumber.getText());
        boolean checkNumber = CheckIndexFactory.getRemoteInstance().checkNumberDup(null, editData);
        if (!checkNumber)
        {
            MsgBox.showInfo(EASResource.getString(TDRESOURCE, "Number_Not_Repeat", new String[] { editData.getNumber() }));
            SysUtil.abort();
        }
        super.actionSave_actionPerformed(e);
        // After saving a new record the state is left as it is; otherwise an enabled record
        // becomes VIEW and any other record becomes EDIT.
        if (!getOprtState().equals(OprtState.ADDNEW))
        {
            if (editData.getState() != null && EnableStateEnum.ENABLE.equals(editData.getState()))
            {
                setOprtState("VIEW");
            }
            else
            {
                setOprtState("EDIT");
            }
        }
        // Resetting the data object and calling loadFields reloads the form, the listeners and the
        // button state from the saved record.
        setDataObject(editData);
        loadFields();
    }

    /**
     * 描述：复写编辑方法
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionEdit_actionPerformed(e);
        // Sets EDIT after the parent action so that reInitBtnStatus builds the buttons for edit
        // mode.
        this.setOprtState(OprtState.EDIT);
        reInitBtnStatus();
    }

    /**
     * 描述：复写取消方法
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionCancel_actionPerformed(e);
        initBtnStatus();
    }

    /**
     * 描述：复写退出
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // When modifySaveOrExit returns false, the exit stops here and the form stays as it is.
        if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave()))
            return;
        super.actionCancelCancel_actionPerformed(e);
        // Uses the same ENABLE to VIEW, otherwise EDIT, rule as save and submit, then reloads the
        // form.
        if (editData.getState() != null && EnableStateEnum.ENABLE.equals(editData.getState()))
        {
            setOprtState("VIEW");
        }
        else
        {
            setOprtState("EDIT");
        }
        setDataObject(editData);
        loadFields();
    }

    /**
     * 描述：获取指标配置表体提示信息
     * 
     * @param rowIndex
     * @param operate
     * @param range
     * @return
     */
    private String getPrompt(int rowIndex, OperateSymbolEnum operate, BigDecimal range)
    {
        // Builds the prompt for row rowIndex from its own range and the range of the row above; it
        // reads the table, so the rows above must already hold their values.
        StringBuffer prompt = new StringBuffer();
        BigDecimal preRange = null;
        // EQUAL example with ranges 0, 5 and an open last row: row 0 gives "<=0", row 1 gives
        // "(0,5]", the last row gives ">5".
        if (OperateSymbolEnum.EQUAL.equals(operate))
        {
            if (rowIndex == 0)
            {
                prompt.append("<=").append(range.toPlainString());
            }
            else if (rowIndex == getDetailTable().getRowCount() - 1)// 最后一行
            {
                preRange = (BigDecimal) kdtRangeEntry.getCell(rowIndex - 1, TB_RANGE).getValue();
                prompt.append(">").append(preRange.toPlainString());
            }
            else
            {
                preRange = (BigDecimal) kdtRangeEntry.getCell(rowIndex - 1, TB_RANGE).getValue();
                prompt.append("(").append(preRange.toPlainString()).append(",").append("").append(range.toPlainString()).append("]");
            }
        }
        else
        {
            // With any other operator, row 0 shows that operator's alias with its own range, and
            // each later row shows the opposite operator's alias with the range of the row above.
            if (rowIndex == 0)
            {
                prompt.append(operate.getAlias()).append(range.toPlainString());
            }
            else
            {
                preRange = (BigDecimal) kdtRangeEntry.getCell(rowIndex - 1, TB_RANGE).getValue();
                prompt.append(getReverseSymbol(operate).getAlias()).append(preRange.toPlainString());
            }

        }
        return prompt.toString();
    }

    /**
     * 描述：获取关联关系反向符号
     * 
     * @param operate
     * @return
     */
    private OperateSymbolEnum getReverseSymbol(OperateSymbolEnum operate)
    {
        // Pairs each operator with its negation, such as LESS with MOREANDEQUAL and EQUAL with
        // UNEQUAL; an operator not listed gives null.
        OperateSymbolEnum reverseSymbol = null;
        if (OperateSymbolEnum.LESS.equals(operate))
        {
            reverseSymbol = OperateSymbolEnum.MOREANDEQUAL;
        }
        else if (OperateSymbolEnum.MORE.equals(operate))
        {
            reverseSymbol = OperateSymbolEnum.LESSANDEQUAL;
        }
        else if (OperateSymbolEnum.LESSANDEQUAL.equals(operate))
        {
            reverseSymbol = OperateSymbolEnum.MORE;
        }
        else if (OperateSymbolEnum.MOREANDEQUAL.equals(operate))
        {
            reverseSymbol = OperateSymbolEnum.LESS;
        }
        else if (OperateSymbolEnum.UNEQUAL.equals(operate))
        {
            reverseSymbol = OperateSymbolEnum.EQUAL;
        }
        else if (OperateSymbolEnum.EQUAL.equals(operate))
        {
            reverseSymbol = OperateSymbolEnum.UNEQUAL;
        }
        return reverseSymbol;
    }

    /**
     * 描述：设置表体提示信息
     */
    private void setEntryPrompt()
    {
        OperateSymbolEnum operate = (OperateSymbolEnum) comboOperateSymbol.getSelectedItem();
        for (int i = 0; i < kdtRangeEntry.getRowCount(); i++)
        {
            // The prompt is computed before the last row's range is cleared, so the last row's own
            // range does not appear in its prompt under EQUAL.
            BigDecimal range = (BigDecimal) kdtRangeEntry.getCell(i, TB_RANGE).getValue();
            kdtRangeEntry.getCell(i, TB_PROMPT).setValue(getPrompt(i, operate, range));
            if (i == kdtRangeEntry.getRowCount() - 1)
            {
                // The last row is open-ended, so any range it held is cleared; rows moved to the
                // end by a deletion lose their range here.
                kdtRangeEntry.getCell(i, TB_RANGE).setValue(null);
            }
        }
    }

    /**
     * 描述：自动添加偏差分录
     */
    protected void autoAddLine(int rowIndex, BigDecimal range, RiskLevelEnum riskLevel)
    {
        // 不是最后一行，不自动添加
        if (rowIndex != getDetailTable().getRowCount() - 1)
        {
            return;
        }
        int level = Integer.parseInt(riskLevel.getValue());
        if (level == 3)
        {
            return;
        }
        IObjectValue detailData = createNewDetailData(getDetailTable());
        CheckIndexRangeEntryInfo entryInfo = (CheckIndexRangeEntryInfo) detailData;
        // The sequence number is taken from the size of editData's entry collection, not from the
        // number of table rows.
        entryInfo.setSeq(editData.getRangeEntry().size() + 1);
        entryInfo.setRiskLevel(RiskLevelEnum.getEnum((level + 1) + ""));
        OperateSymbolEnum operate = (OperateSymbolEnum) comboOperateSymbol.getSelectedItem();
        // getPrompt is asked about the new row index, so it reads the range just entered from row
        // rowIndex as its lower bound.
        entryInfo.setPrompt(getPrompt(rowIndex + 1, operate, range));
        if (detailData != null)
        {
            // Goes through the same life-cycle hooks as a manual add-line, so the new row is
            // registered and loaded like one.
            IRow row = getDetailTable().addRow();
            this.getUILifeCycleHandler().fireOnAddNewLine(getDetailTable(), detailData);
            loadLineFields(getDetailTable(), row, detailData);
            afterAddLine(getDetailTable(), detailData);
        }
    }

    /**
     * 描述：移除监听器
     */
    private void removeEventLisener()
    {
        // Must mirror addEventLisener, and the fields must hold the same instances, or a later add
        // would attach a second copy of each handler.
        getDetailTable().removeKDTEditListener(entryTableChange);
        getDetailTable().removeKDTMouseListener(entryTableMouseClick);
        // 关联关系
        comboOperateSymbol.removeItemListener(this);
        comboRangeType.removeItemListener(this);
    }

    /**
     * 描述：初始化表体编辑
     */
    private void initEntryEditor()
    {
        // 风险程度编辑器
        setEnumEditor(getDetailTable(), TB_RISKLEVEL, RiskLevelEnum.class.getName());
        // 提示信息锁定
        getDetailTable().getColumn(TB_PROMPT).getStyleAttributes().setLocked(true);
        // 偏差范围编辑器
        KDFormattedTextField range = new KDFormattedTextField();
        // Range cells take decimals with RANGE_PRECISION places and may be left empty, which the
        // null checks in kdtEntries_editStopped expect.
        range.setDataType(1);
        range.setPrecision(RANGE_PRECISION);
        range.setSupportedEmpty(true);
        range.setRemoveingZeroInDispaly(false);
        range.setNegatived(false);
        range.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        KDTDefaultCellEditor rangeEditor = new KDTDefaultCellEditor(range);
        kdtRangeEntry.getColumn(TB_RANGE).setEditor(rangeEditor);
        kdtRangeEntry.getColumn(TB_RANGE).getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(RANGE_PRECISION));
        // 排序
        KDTSortManager topSortManager = new KDTSortManager(kdtRangeEntry);
        // Sorting is turned off because the neighbour checks, prompts and auto-append all depend
        // on rows staying in their entered order.
        topSortManager.setSortAuto(false);
        topSortManager.setEnableSortable(false);
        for (int i = 0; i < kdtRangeEntry.getColumnCount(); i++)
        {
            kdtRangeEntry.getColumn(i).setSortable(false);
        }
    }

    protected IObjectValue createNewData()
    {
        // A new record starts with the EQUAL operator, the standard-value deviation type and the
        // two default rows, which meets the two-row minimum that save checks.
        CheckIndexInfo info = new CheckIndexInfo();
        // 初始化关联关系为等式
        info.setOperateSymbol(OperateSymbolEnum.EQUAL);
        // 偏差类型默认为标准值
        info.setRangeType(DiffTypeEnum.STANDARDVALUE);
        CheckIndexRangeEntryInfo entryInfo = (CheckIndexRangeEntryInfo) createNewDetailData(getDetailTable());
        entryInfo.setSeq(1);
        entryInfo.setRiskLevel(RiskLevelEnum.getEnum("0"));
        entryInfo.setRange(BigDecimal.ZERO);
        info.getRangeEntry().add(entryInfo);
        entryInfo = (CheckIndexRangeEntryInfo) createNewDetailData(getDetailTable());
        entryInfo.setSeq(2);
        entryInfo.setRange(null);
        entryInfo.setRiskLevel(RiskLevelEnum.getEnum("1"));
        info.getRangeEntry().add(entryInfo);
        return info;
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return CheckIndexFactory.getRemoteInstance();
    }

    public void initUIContentLayout()
    {
        super.initUIContentLayout();
        // Only the remove-line action is added to the table container; its button is shown as a 22
        // by 19 icon with no text.
        actionAddLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_addline"));
        actionInsertLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_insert"));
        actionRemoveLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_deleteline"));
        List btnList = new ArrayList();
        btnList.add(tableContainer.add(actionRemoveLine));
        for (int i = 0; i < btnList.size(); i++)
        {
            KDWorkButton btn = (KDWorkButton) btnList.get(i);
            btn.setText(null);
            btn.setSize(new Dimension(22, 19));
            btn.setEnabled(true);
        }
    }

    protected IObjectValue createNewDetailData(KDTable table)
    {
        return new CheckIndexRangeEntryInfo();
    }

    protected KDTable getDetailTable()
    {
        return kdtRangeEntry;
    }

    @Override
    public void actionLFormula_actionPerformed(ActionEvent e) throws Exception
    {
        // The first argument marks the left formula (calculated value); the right-formula action
        // passes false.
        openFormula(true, true);
    }

    @Override
    public void actionRFormula_actionPerformed(ActionEvent e) throws Exception
    {
        openFormula(false, true);
    }

    public void pickerReturnee(FormulaPickerUI picker, String formulaLine, boolean isOk)
    {
        // The picked formula is appended to the existing text, not put in its place; the inherited
        // isLeft flag chooses the left or right field.
        if (isOk && isLeft)
            txtLFormula.setText(txtLFormula.getText() + formulaLine);
        else if (isOk && !isLeft)
            txtRFormula.setText(txtRFormula.getText() + formulaLine);
    }

    /**
     * 描述：删除表体行
     */
    public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception
    {
        // Deletion is ignored in VIEW state and refused when nothing is selected.
        if (getOprtState().equals(OprtState.VIEW))
            return;
        if (getDetailTable().getSelectManager().size() == 0)
        {
            MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_NoneEntry"));
            return;
        }
        int[] indexs = KDTableUtil.getSelectedRows(getDetailTable());
        // Row 0 holds the normal range and cannot be deleted, even as one row among several
        // selected.
        boolean hasFirst = false;
        for (int i = 0; i < indexs.length; i++)
        {
            if (indexs[i] == 0)
            {
                hasFirst = true;
            }
        }

        if (hasFirst)
        {
            MsgBox.showInfo(this, "正常的偏差范围不能删除");
            return;
        }
        // With only two rows left no deletion is allowed, whatever the selection.
        if (getDetailTable().getRowCount() == 2)
        {
            MsgBox.showInfo(this, "风险程度至少定义一个等级");
            return;
        }
        super.actionRemoveLine_actionPerformed(e);
        // Prompts are rebuilt after deletion because each prompt depends on the row above it, and
        // the new last row's range is cleared.
        setEntryPrompt();
    }

    protected void initTableKeyStroke(KDTable table, boolean isDownArrow)
    {}

    /**
     * 描述：获取校验类型 -- 指标
     */
    protected CheckTypeEnum getCheckType()
    {
        return CheckTypeEnum.TAXINDEX;
    }

    /**
     * 描述：复写提交方法，提交时校验数据重复性
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        // Submit skips checkRequiredFields and runs only the duplicate number check before the
        // parent submit.
        editData.setNumber(txtNumber.getText());
        boolean checkNumber = CheckIndexFactory.getRemoteInstance().checkNumberDup(null, editData);
        if (!checkNumber)
        {
            MsgBox.showInfo(EASResource.getString(TDRESOURCE, "Number_Not_Repeat", new String[] { editData.getNumber() }));
            SysUtil.abort();
        }
        super.actionSubmit_actionPerformed(e);
        // Unlike save, submit applies the ENABLE to VIEW, otherwise EDIT, rule even for a new
        // record.
        if (editData.getState() != null && EnableStateEnum.ENABLE.equals(editData.getState()))
        {
            setOprtState("VIEW");
        }
        else
        {
            setOprtState("EDIT");
        }
        setDataObject(editData);
        loadFields();
    }

    public void itemStateChanged(ItemEvent e)
    {
        // This form listens to both combos, so events are routed by their source.
        if (e.getSource().equals(comboOperateSymbol))
        {
            operateSymbol_dataChanged(e);
        }
        else if (e.getSource().equals(comboRangeType))
        {
            rangeType_dataChanged();
        }
    }

}
