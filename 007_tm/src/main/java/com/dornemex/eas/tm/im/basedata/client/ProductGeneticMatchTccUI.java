/*
 * Edits a batch of product codes in one table, one row per product, so each product can be given a
 * tax classification code (TCC), a tax rate and a preferential-policy setting. The product ids
 * come from the UI context; loadData fetches the products in that order, innerLoadFields writes
 * one row per product, initControl installs the cell editors and per-row locks, and initListeners
 * wires edit and double-click handling. The match action sends the products to the remote
 * matchTccCode service, keeps the candidate TCCs per product id in tccInfoMap and rebuilds the
 * table, and the TCC picker then offers only those candidates. Table edits flow back into the same
 * product objects through storeFields, save sends them with batchSave, and the old-value snapshots
 * let isModify detect unsaved changes.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.util.ControlUtilities;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTableHelper;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.MatchTccStrategyEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class ProductGeneticMatchTccUI extends AbstractProductGeneticMatchTccUI
{
    /**
     * Used only in checkBeforeWindowClosing, to log a parse failure when the focused editor is
     * committed.
     */
    private static final Logger logger = CoreUIObject
            .getLogger(ProductGeneticMatchTccUI.class);
    // 税分类F7-QueryInfo
    private static final String TAXCLASSCODE_QUERY = "com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery";
    /**
     * Query behind the product number editor, which initProductF7 narrows to products with status
     * 0.
     */
    private static final String PRODUCT_QUERY = "com.dornemex.eas.tm.im.app.F7ProductCodeQuery";

    /**
     * Column keys of tblMain; every cell lookup in this class goes through these keys, so they
     * must match the table's column definitions.
     */
    private static final String TB_PRODUCTNUMBER = "productNumber";
    private static final String TB_PRODUCTNAME = "productName";
    private static final String TB_TCCNUMBER = "tccNumber";
    private static final String TB_TCCNAME = "tccName";
    private static final String TB_TAXRATE = "taxRate";
    private static final String TB_HASPREFERENTIAL = "hasPreferential";
    private static final String TB_PREFERENTIALPOLICIES = "preferentialPolicies";
    private static final String TB_MATCHRESULT = "matchResult";
    /**
     * Working set of products in productIds order. Each row's product cell holds the same object,
     * so innerStoreFields updates these entries in place. It is replaced by the match result and
     * shrunk by removeMatchedRow.
     */
    private IObjectCollection products = null;
    /**
     * Created again on each initHasPreferential call. The edit, mouse and policy listeners below
     * are created once and then reused.
     */
    private ItemListener hasPreferentialListener = null;
    private DataChangeListener taxRateListener = null;
    private KDTEditAdapter entryTableChange = null;
    private ItemListener policiesListener = null;
    private SelectorListener tccF7SelectorListener = null;
    /**
     * Ids supplied by the caller, compared as strings against id.toString() in loadData and
     * removeMatchedRow. Save-and-continue removes saved ids, so a later reset reloads only the
     * products still open.
     */
    private List productIds = new ArrayList();
    /**
     * Decimal places used by the tax rate editor, its display format and the rounding in
     * taxRateDataChanged.
     */
    private int ratePrecision = 4;
    /**
     * Product id string mapped to the candidate TCCs from the last match. It is empty until a
     * match runs and is cleared by reset. updateLineData reads it for the result label, and
     * tccF7WillShow reads it for the picker filter.
     */
    private Map<String, IObjectCollection> tccInfoMap = new HashMap<String, IObjectCollection>();
    private KDTMouseListener entryMosueListener = null;

    /**
     * output class constructor
     */
    public ProductGeneticMatchTccUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        // The table is parsed before anything touches its columns. The ids are read before the
        // base load, and the rows are filled after it.
        tblMain.checkParsed();
        beforeLoad();
        super.onLoad();
        afterLoad();
    }

    protected void beforeLoad()
    {
        // The caller passes the product ids under the key "ids"; this same list is later edited by
        // removeMatchedRow.
        productIds = (List) getUIContext().get("ids");
    }

    protected void afterLoad() throws BOSException
    {
        // Both options start ticked. ignoreMatched is sent to the match service, and cbFilterByTcc
        // limits the picker to the matched candidates.
        cbIgnoreMatched.setSelected(true);
        cbFilterByTcc.setSelected(true);
        // Order matters: products must be loaded before rows are written, and rows must exist
        // before initControl reads their cells to set locks and policy combos.
        loadData();
        innerLoadFields();
        initControl();
        initListeners();
    }

    protected void loadData() throws BOSException
    {
        // A new collection each time, so a reset drops any products that came back from a match.
        products = new ProductCodeCollection();
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The server returns the matching products in its own order, so the map below puts them
        // back into productIds order.
        filter.getFilterItems().add(
                new FilterItemInfo("id", new HashSet(productIds),
                        CompareType.INCLUDE));
        view.setSelector(getSelector());
        view.setFilter(filter);
        ProductCodeCollection coll = ProductCodeFactory.getRemoteInstance()
                .getProductCodeCollection(view);
        ProductCodeInfo productCodeInfo = null;
        // Example: ids [B, A] with the server returning A then B gives products B, A. An id the
        // server did not return is skipped without error.
        Map<String, ProductCodeInfo> productCodeMap = new HashMap<String, ProductCodeInfo>();
        for (int i = 0, size = coll.size(); i < size; i++)
        {
            productCodeInfo = coll.get(i);
            productCodeMap.put(productCodeInfo.getId().toString(),
                    productCodeInfo);
        }
        for (int i = 0, size = productIds.size(); i < size; i++)
        {
            productCodeInfo = productCodeMap.get(productIds.get(i));
            if (productCodeInfo != null)
            {
                products.addObject(productCodeInfo);
            }
        }
        // Takes the loaded state as the baseline that isModify compares against.
        initOldData();
    }

    private void innerLoadFields()
    {
        // Clears the table first, so calling this again after a match or reset does not duplicate
        // rows.
        tblMain.removeRows(); // 清空分录
        ProductCodeInfo product = null;
        for (int i = 0, size = products.size(); i < size; i++)
        {
            product = (ProductCodeInfo) products.getObject(i);
            appendNewLine(product);
        }
    }

    protected void initControl()
    {
        // With these actions gone, the row set stays fixed to the loaded products, which
        // innerStoreFields relies on when it casts and writes every row's product cell.
        tblMain.getActionMap().remove("AddRow");
        tblMain.getActionMap().remove("RemoveRow");
        tblMain.getActionMap().remove("Delete");
        tblMain.getActionMap().remove("Paste");
        // The strategy is fixed to firstMatch and disabled, so matchTccCode always receives this
        // value.
        cbxMatchTccStrategy.setSelectedItem(MatchTccStrategyEnum.firstMatch);
        cbxMatchTccStrategy.setEnabled(false);
        // Hidden here, although its handler below still saves and then drops the matched rows.
        actionSaveContinue.setVisible(false);

        // 自定义界面
        KDTableHelper.updateEnterWithTab(tblMain, false);
        KDTableHelper.downArrowAutoAddRow(tblMain, false, null);
        // The product number is read-only; the product name stays editable and is written back on
        // store.
        tblMain.getColumn(TB_PRODUCTNUMBER).getStyleAttributes().setLocked(true);
        tblMain.getColumn(TB_PRODUCTNUMBER).getStyleAttributes().setBackground(
                new Color(192, 192, 192));
        // 匹配结果不允许输入并修改前景色
        tblMain.getColumn(TB_MATCHRESULT).getStyleAttributes().setLocked(true);
        tblMain.getColumn(TB_MATCHRESULT).getStyleAttributes().setFontColor(
                new Color(102, 153, 255));
        // The TCC name is filled in from the chosen code by tccDataChanged, so it is not edited
        // directly.
        tblMain.getColumn(TB_TCCNAME).getStyleAttributes().setLocked(true);
        tblMain.getColumn(TB_TCCNAME).getStyleAttributes().setBackground(
                new Color(192, 192, 192));
        // Column-wide locks. The loop below unlocks them again per row where a TCC is present.
        tblMain.getColumn(TB_HASPREFERENTIAL).getStyleAttributes().setLocked(
                true);
        tblMain.getColumn(TB_PREFERENTIALPOLICIES).getStyleAttributes()
                .setLocked(true);
        // initControl also runs after every match and reset, so each call installs new editor
        // components on the columns.
        initHasPreferential();
        initTaxRate();
        // 初始化税分类F7
        initTCCF7();
        initProductF7();
        // Rows without a TCC keep the checkbox and the policy cell locked. Rows with a TCC unlock
        // the checkbox, and unlock the policy cell only when preferential is already ticked.
        // initComboPolicies may then lock both again for a no-taxation, zero-rate code.
        for (int i = 0; i < tblMain.getRowCount(); i++)
        {
            IRow row = tblMain.getRow(i);
            TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) row
                    .getCell(TB_TCCNUMBER).getValue();
            if (tccInfo == null)
            {
                row.getCell(TB_HASPREFERENTIAL).getStyleAttributes().setLocked(
                        true);
                row.getCell(TB_PREFERENTIALPOLICIES).getStyleAttributes()
                        .setLocked(true);
            }
            else
            {
                boolean hasPreferential = (Boolean) row.getCell(
                        TB_HASPREFERENTIAL).getValue();
                row.getCell(TB_HASPREFERENTIAL).getStyleAttributes().setLocked(
                        false);
                row.getCell(TB_PREFERENTIALPOLICIES).getStyleAttributes()
                        .setLocked(!hasPreferential);
                initComboPolicies(row, tccInfo);
            }
        }
    }

    private void initListeners()
    {
        // Created once; initListeners runs only from afterLoad, so the listener is added to the
        // table once.
        if (entryTableChange == null)
        {
            entryTableChange = new KDTEditAdapter()
            {
                public void editStopped(KDTEditEvent e)
                {
                    try
                    {
                        // An edit that ends on the same value is ignored, so picking the same TCC
                        // again does not reset the rate and policy fields.
                        if (IMUtils.objectEquals(e.getOldValue(), e.getValue()))
                        {
                            return;
                        }
                        kdtEntries_ChangedStopped(e);
                    }
                    catch (Exception exc)
                    {
                        // Errors go through handUIException, which lets TMMsgBox handle them
                        // before the superclass does.
                        handUIException(exc);
                    }
                }
            };
        }
        tblMain.addKDTEditListener(entryTableChange);

        if (entryMosueListener == null)
        {
            entryMosueListener = new KDTMouseListener()
            {

                public void tableClicked(KDTMouseEvent e)
                {
                    try
                    {
                        tblMain_tableClicked(e);
                    }
                    catch (Exception exc)
                    {
                        handUIException(exc);
                    }
                }

            };
        }
        tblMain.addKDTMouseListener(entryMosueListener);
    }

    protected void tblMain_tableClicked(KDTMouseEvent e)
    {
        // 双击匹配结果列时弹出税分类F7
        if (e.getType() == 1
                && e.getButton() == MouseEvent.BUTTON1
                && e.getClickCount() == 2
                && tblMain.getColumn(e.getColIndex()).getKey().equals(
                        TB_MATCHRESULT))
        {
            // The user object is the candidate count set by updateLineData. Rows that had no match
            // leave it null, so a double-click on them does nothing.
            IRow curRow = getCurRow();
            Integer value = (Integer) curRow.getCell(TB_MATCHRESULT)
                    .getUserObject();
            if (value != null && value > 0)
            {
                // An edit is started on the clicked row and setDataBySelector is called on the TCC
                // column's editor to open its selection dialog. tccF7WillShow narrows that dialog
                // to this row's candidates before it shows.
                tblMain.getEditManager().editCellAt(e.getRowIndex(), 2);
                KDBizPromptBox taxClassCode = (KDBizPromptBox) tblMain.getColumn(TB_TCCNUMBER).getEditor().getComponent();
                taxClassCode.setDataBySelector();
            }
        }
    }

    protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception
    {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        tblMain.getRow(rowIndex);
        // Only TCC edits are dispatched from here. The tax rate, checkbox and policy cells react
        // through listeners on their own editor components.
        String fieldName = tblMain.getColumnKey(colIndex);
        if (TB_TCCNUMBER.equals(fieldName))
        {
            tccDataChanged(e);
        }
    }

    /**
     * 税分类编码发生改变的情况
     * 
     * @param e
     */
    private void tccDataChanged(KDTEditEvent e)
    {
        // Clearing the code returns the row to its empty state: the rate is unlocked for manual
        // entry, preferential is set to false and locked, and the policy is set to Null and
        // locked. Choosing a code copies its name and rate (a null rate becomes zero), resets
        // preferential to false and rebuilds the policy combo.
        int rowIndex = e.getRowIndex();
        IRow row = tblMain.getRow(rowIndex);
        TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) e.getValue();
        if (tccInfo == null)
        {// 清空
            row.getCell(TB_TCCNAME).setValue(null);
            row.getCell(TB_TAXRATE).setValue(null);
            row.getCell(TB_HASPREFERENTIAL).setValue(false);
            row.getCell(TB_PREFERENTIALPOLICIES).setValue(
                    PreferentialPoliciesEnum.Null);
            row.getCell(TB_TCCNAME).setValue(null);
            row.getCell(TB_TAXRATE).getStyleAttributes().setLocked(false);
            row.getCell(TB_HASPREFERENTIAL).getStyleAttributes().setLocked(true);
            row.getCell(TB_PREFERENTIALPOLICIES).getStyleAttributes().setLocked(true);
        }
        else
        {
            // 根据新的税分类编码修改数据
            row.getCell(TB_TCCNUMBER).setValue(tccInfo);
            row.getCell(TB_TCCNAME).setValue(tccInfo.getName());
            row.getCell(TB_TAXRATE).setValue(
                    tccInfo.getTaxRate() == null ? BigDecimal.ZERO : tccInfo.getTaxRate());
            row.getCell(TB_HASPREFERENTIAL).setValue(false);
            row.getCell(TB_TAXRATE).getStyleAttributes().setLocked(false);
            row.getCell(TB_HASPREFERENTIAL).getStyleAttributes().setLocked(false);
            row.getCell(TB_PREFERENTIALPOLICIES).getStyleAttributes().setLocked(true);
            // For a no-taxation code with a zero rate, initComboPolicies locks the checkbox and
            // policy cell and forces the rate to 0. The branch below then ticks preferential and
            // selects NoTaxation, so that row ends up with rate 0, preferential true and policy
            // NoTaxation, all locked.
            KDComboBox comboPreferentialPolicies = initComboPolicies(row, tccInfo);
            String vatSpecialManagement = tccInfo.getVATSpecialManagement();
            // 增值税特殊管理(不征增值税)&&税率零则自动勾选和带出不含税优惠政策(不征税)
            if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(
                    vatSpecialManagement)
                    && tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0)
            {
                row.getCell(TB_HASPREFERENTIAL).setValue(true);
                comboPreferentialPolicies.setSelectedItem(PreferentialPoliciesEnum.NoTaxation);
            }
            else
            {// 默认填充空
                comboPreferentialPolicies
                        .setSelectedItem(PreferentialPoliciesEnum.Null);
            }
            // Keeps the cell value in step with the combo, since innerStoreFields reads the cell
            // and not the combo.
            row.getCell(TB_PREFERENTIALPOLICIES).setValue(
                    comboPreferentialPolicies.getSelectedItem());
        }
    }

    private KDComboBox initComboPolicies(IRow curRow,
            TaxClassificationCodeInfo tccInfo)
    {
        // Builds a combo for this row only, filled with the policies TCCUtil allows for the code's
        // VAT special management value, and installs it as the editor of this row's policy cell,
        // so each row can offer a different list. The combo is returned so the caller can choose
        // the selection.
        String vatSpecialManagement = tccInfo.getVATSpecialManagement();
        KDComboBox comboPreferentialPolicies = new KDComboBox();
        // One listener is shared by every row's combo. policiesChanged works on the currently
        // selected row, not on the combo that fired.
        if (policiesListener == null)
        {
            policiesListener = new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
                    policiesChanged(e);
                }
            };
        }
        comboPreferentialPolicies.putClientProperty("jump", "false");
        Set<PreferentialPoliciesEnum> policiesSet = TCCUtil
                .getPreferentialPoliciesByTCC(vatSpecialManagement);
        comboPreferentialPolicies.addItems(policiesSet.toArray());
        // 增值税特殊管理(不征增值税)&&税率零：锁定优惠政策，税率固定为零
        // 否则补充空值选项，允许勾选使用优惠政策
        if (PreferentialPoliciesEnum.NoTaxation.getAlias().equals(
                vatSpecialManagement)
                && tccInfo.getTaxRate() != null && BigDecimal.ZERO.compareTo(tccInfo.getTaxRate()) == 0)
        {
            // This branch forces the rate to zero and locks it. The else branch leaves the rate
            // cell's lock as it is.
            curRow.getCell(TB_HASPREFERENTIAL).getStyleAttributes().setLocked(
                    true);
            curRow.getCell(TB_PREFERENTIALPOLICIES).getStyleAttributes()
                    .setLocked(true);
            curRow.getCell(TB_TAXRATE).setValue(BigDecimal.ZERO);
            curRow.getCell(TB_TAXRATE).getStyleAttributes().setLocked(true);
        }
        else
        {
            // 添加空白选项防止取到第一项数据，而此时的数据认为是有优惠政策
            List items = new ArrayList();
            // The items are copied into a list to test for Null, so Null is added only once and
            // placed at the end.
            for (int i = 0; i < comboPreferentialPolicies.getItemCount(); i++)
            {
                items.add(comboPreferentialPolicies.getItemAt(i));
            }
            if (!items.contains(PreferentialPoliciesEnum.Null))
            {
                comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
            }
            curRow.getCell(TB_HASPREFERENTIAL).getStyleAttributes().setLocked(
                    false);
        }
        // The listener is attached after the items are added, so filling the combo does not call
        // policiesChanged.
        comboPreferentialPolicies.addItemListener(policiesListener);
        curRow.getCell(TB_PREFERENTIALPOLICIES).setEditor(
                new KDTDefaultCellEditor(comboPreferentialPolicies));
        return comboPreferentialPolicies;
    }

    private void policiesChanged(ItemEvent e)
    {
        // The event argument is not used; hasPreferentialChanged calls this with null. The rate
        // becomes the first rate TCCUtil returns for the selected policy. For example, a list
        // [0.015, 0.03] sets 0.015. An empty or null list falls back to the TCC's own rate.
        IRow curRow = getCurRow();
        KDComboBox comboPreferentialPolicies = (KDComboBox) curRow
                .getCell(TB_PREFERENTIALPOLICIES).getEditor().getComponent();
        // 加载新的税率
        List<BigDecimal> taxRateList = TCCUtil
                .getTaxRateByPolicies((PreferentialPoliciesEnum) comboPreferentialPolicies
                        .getSelectedItem());
        if (taxRateList != null && taxRateList.size() > 0)
        {
            curRow.getCell(TB_TAXRATE).setValue(taxRateList.get(0));
        }
        else
        {// 使用税分类编码自带的税率
            // The instanceof test also covers an empty cell; in that case the rate is left
            // unchanged.
            if (curRow.getCell(TB_TCCNUMBER).getValue() instanceof TaxClassificationCodeInfo)
            {
                TaxClassificationCodeInfo tcc = (TaxClassificationCodeInfo) curRow
                        .getCell(TB_TCCNUMBER).getValue();
                
                curRow.getCell(TB_TAXRATE).setValue(tcc.getTaxRate());
            }
        }
    }

    /**
     * 初始化“使用优惠政策”checkBox
     */
    private void initHasPreferential()
    {
        // One checkbox serves as the editor for the whole column, and its listener acts on
        // whichever row is current.
        KDCheckBox check = new KDCheckBox();
        hasPreferentialListener = new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                hasPreferentialChanged(e.getStateChange() == ItemEvent.SELECTED);
            }
        };
        check.addItemListener(hasPreferentialListener);
        tblMain.getColumn(TB_HASPREFERENTIAL).setEditor(
                new KDTDefaultCellEditor(check));
    }

    private void initProductF7()
    {
        // The product column editor shows, edits and commits the product number, and its query is
        // limited to status 0.
        KDBizPromptBox productF7 = new KDBizPromptBox();
        productF7.setQueryInfo(PRODUCT_QUERY);
        productF7
                .setEditFormat("$number$");
        productF7
                .setDisplayFormat("$number$");
        productF7
                .setCommitFormat("$number$");
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("status", 0, CompareType.EQUALS));
        view.setFilter(filter);
        productF7.setEntityViewInfo(view);
        // 表格中的prmt支持直接输入
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(productF7);
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat(
                "$number$"));
        tblMain.getColumn(TB_PRODUCTNUMBER).setRenderer(avr);
        tblMain.getColumn(TB_PRODUCTNUMBER).setEditor(itemEditor);
    }

    private void initTaxRate()
    {
        // 税率使用KDFormattedTextField编辑
        KDFormattedTextField formattedField = new KDFormattedTextField();
        formattedField.setDataType(1);
        // Rates are fractions between 0 and 1, so 13% is entered as 0.13. An empty value is not
        // accepted, and four decimal places are kept.
        formattedField.setMaximumValue(BigDecimal.ONE);
        formattedField.setMinimumValue(BigDecimal.ZERO);
        formattedField.setSupportedEmpty(false);
        formattedField.setPrecision(ratePrecision);
        formattedField.setRemoveingZeroInEdit(false);
        formattedField.setRemoveingZeroInDispaly(false);
        formattedField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Fires on a manual rate change, and may untick preferential through taxRateDataChanged.
        taxRateListener = new DataChangeListener()
        {
            public void dataChanged(DataChangeEvent e)
            {
                taxRateDataChanged(e);
            }
        };
        formattedField.addDataChangeListener(taxRateListener);
        tblMain.getColumn(TB_TAXRATE).setEditor(
                new KDTDefaultCellEditor(formattedField));
        // The display format uses the same precision as the editor, so a shown value matches what
        // was stored.
        tblMain.getColumn(TB_TAXRATE).getStyleAttributes()
                .setNumberFormat(PrecisionUtil.getFormatString(ratePrecision));
    }

    /**
     * 初始化参考资料-税分类编码
     */
    private void initTCCF7()
    {
        // The TCC editor shows, edits and commits mergeCode and uses the tree dialog. The dialog
        // created here is replaced with a filtered one by tccF7WillShow each time the picker
        // opens.
        KDBizPromptBox taxClassCode = new KDBizPromptBox();
        // 设置F7的查询元数据
        taxClassCode.setQueryInfo(TAXCLASSCODE_QUERY);
        // 设置F7的编辑模式格式化程序
        taxClassCode.setEditFormat("$mergeCode$");
        // 设置F7的显示格式化程序
        taxClassCode.setDisplayFormat("$mergeCode$");
        // 设置F7的取值格式化程序
        taxClassCode.setCommitFormat("$mergeCode$");

        // 适配新的选择器
        taxClassCode.setSelectorCollection(TCCUtil.getTCCSelector());
        // 指定选择框为非历史数据查询框
        taxClassCode.setHistoryRecordEnabled(false);
        // 支持输入弹出选择框
        taxClassCode
                .setSelector(new TreeTaxClassificationCodeF7PromptDialog(this));

        // Runs before every popup, so the filter always reflects the current row and the current
        // cbFilterByTcc state.
        tccF7SelectorListener = new SelectorListener()
        {
            public void willShow(SelectorEvent e)
            {
                tccF7WillShow();
            }
        };
        taxClassCode.addSelectorListener(tccF7SelectorListener);

        // 表格中的prmt支持直接输入
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(taxClassCode);
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat("$mergeCode$"));
        tblMain.getColumn(TB_TCCNUMBER).setRenderer(avr);
        tblMain.getColumn(TB_TCCNUMBER).setEditor(itemEditor);
    }

    /**
     * 根据查询到的联动结果过滤F7
     */
    private void tccF7WillShow()
    {
        // 根据选中行的商品过滤税分类
        KDTSelectBlock selected = tblMain.getSelectManager().get();
        // The row is the first one in the current selection. Leaf codes are always required. When
        // the product has candidates and cbFilterByTcc is ticked, the ids are also limited to
        // those candidates. Example: three candidates with the box ticked offer only those three
        // leaf codes; with the box unticked, or with no match, every leaf code is offered.
        int selectedRow = selected.getBeginRow();
        IRow row = tblMain.getRow(selectedRow);
        KDBizPromptBox prmtTccF7 = (KDBizPromptBox) tblMain.getColumn(
                TB_TCCNUMBER).getEditor().getComponent();
        ProductCodeInfo product = (ProductCodeInfo) row.getCell(
                TB_PRODUCTNUMBER).getValue();
        Set<String> idSet = new HashSet<String>();
        TaxClassificationCodeCollection tccColl = (TaxClassificationCodeCollection) tccInfoMap
                .get(product.getId().toString());
        if (tccColl != null && tccColl.size() > 0
                && cbFilterByTcc.isSelected())
        {
            TaxClassificationCodeInfo tccInfo = null;
            for (int i = 0, size = tccColl.size(); i < size; i++)
            {
                tccInfo = tccColl.get(i);
                idSet.add(tccInfo.getId().toString());
            }
        }
        EntityViewInfo env = new EntityViewInfo();
        FilterInfo fi = new FilterInfo();
        fi.getFilterItems()
                .add(new FilterItemInfo("isLeaf", true, CompareType.EQUALS));
        if (idSet.size() > 0)
        {
            fi.getFilterItems().add(
                    new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        }
        env.setFilter(fi);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("doQueryAtCreateUI", false);
        // A new dialog is built with the same filter each time, so the tree and the list apply the
        // same restriction.
        prmtTccF7
                .setSelector(new TreeTaxClassificationCodeF7PromptDialog(this,
                        fi, paramMap));
        prmtTccF7.setEntityViewInfo(env);
        prmtTccF7.getQueryAgent().resetRuntimeEntityView();

    }

    private void taxRateDataChanged(DataChangeEvent e)
    {
        // With preferential ticked, the new rate must be one of the rates allowed for the current
        // policy. Otherwise preferential is turned off and the policy goes back to Null. Example:
        // the policy allows [0.0300] and the user enters 0.05, which becomes 0.0500; it is not in
        // the list, so preferential is cleared.
        IRow curRow = getCurRow();
        // 使用优惠政策为是时，税率可能为无意义数值,此时改为否
        if ((Boolean) curRow.getCell(TB_HASPREFERENTIAL).getValue())
        {
            // 获取新的优惠类型，判断税率是否在新的优惠类型下
            List<BigDecimal> taxRateList = TCCUtil
                    .getTaxRateByPolicies((PreferentialPoliciesEnum) curRow
                            .getCell(TB_PREFERENTIALPOLICIES).getValue());
            // BigDecimal.equals, which contains uses, compares scale as well as value, so the new
            // rate is first brought to ratePrecision places.
            Object value = e.getNewValue() == null ? null : ((BigDecimal) e
                    .getNewValue()).setScale(ratePrecision,
                    BigDecimal.ROUND_HALF_UP);
            // A null list means no check, and preferential stays as it is.
            if (taxRateList != null && !taxRateList.contains(value))
            {
                curRow.getCell(TB_HASPREFERENTIAL).setValue(false);
                hasPreferentialChanged(false);
            }
        }
    }

    private void hasPreferentialChanged(Boolean selected)
    {
        // Ticking removes the Null option, unlocks the policy cell and sets the rate from the
        // policy that is now selected. Unticking makes sure Null exists, selects it and locks the
        // cell. In both cases the editor is reinstalled and the cell value is synced from the
        // combo.
        IRow curRow = getCurRow();
        KDComboBox comboPreferentialPolicies = (KDComboBox) curRow.getCell(
                TB_PREFERENTIALPOLICIES).getEditor().getComponent();
        if (selected)
        {
            comboPreferentialPolicies.removeItem(PreferentialPoliciesEnum.Null);
            curRow.getCell(TB_PREFERENTIALPOLICIES).getStyleAttributes()
                    .setLocked(false);
            policiesChanged(null);
        }
        else
        {
            List items = new ArrayList();
            for (int i = 0; i < comboPreferentialPolicies.getItemCount(); i++)
            {
                items.add(comboPreferentialPolicies.getItemAt(i));
            }
            if (!items.contains(PreferentialPoliciesEnum.Null))
            {
                comboPreferentialPolicies.addItem(PreferentialPoliciesEnum.Null);
            }
            comboPreferentialPolicies
                    .setSelectedItem(PreferentialPoliciesEnum.Null);
            curRow.getCell(TB_PREFERENTIALPOLICIES).getStyleAttributes()
                    .setLocked(true);
        }
        curRow.getCell(TB_PREFERENTIALPOLICIES).setEditor(
                new KDTDefaultCellEditor(comboPreferentialPolicies));
        curRow.getCell(TB_PREFERENTIALPOLICIES).setValue(
                comboPreferentialPolicies.getSelectedItem());
    }

    private IRow getCurRow()
    {
        // Every handler that changes "the current row" relies on the edited row being the start of
        // the table selection.
        KDTSelectBlock selected = tblMain.getSelectManager().get();
        int selectedRow = selected.getBeginRow();
        return tblMain.getRow(selectedRow);
    }

    private void appendNewLine(ProductCodeInfo product)
    {
        if (product == null)
        {
            return;
        }
        IRow row = tblMain.addRow();
        updateLineData(product, row);
    }

    public void storeFields()
    {
        // The base fields are stored first, then the table rows are copied into the product
        // objects.
        super.storeFields();
        innerStoreFields();
    }

    protected void innerStoreFields()
    {
        String productName = null;
        TaxClassificationCodeInfo tccInfo = null;
        BigDecimal taxRate = null;
        boolean hasPreferential = false;
        PreferentialPoliciesEnum preferentialPolicies = null;
        ProductCodeInfo product = null;
        for (int i = 0; i < tblMain.getRowCount(); i++)
        {
            IRow row = tblMain.getRow(i);
            // updateLineData put the products entries themselves into these cells, so the setters
            // below change the objects held in products.
            product = (ProductCodeInfo) row.getCell(TB_PRODUCTNUMBER).getValue();
            productName = (String) row.getCell(TB_PRODUCTNAME).getValue();
            tccInfo = (TaxClassificationCodeInfo) row.getCell(TB_TCCNUMBER).getValue();
            taxRate = (BigDecimal) row.getCell(TB_TAXRATE).getValue();
            // Unboxed directly; the cell is filled from isHasPreferential on load and from the
            // checkbox or the code after that.
            hasPreferential = (Boolean) row.getCell(TB_HASPREFERENTIAL).getValue();
            preferentialPolicies = (PreferentialPoliciesEnum) row.getCell(
                    TB_PREFERENTIALPOLICIES).getValue();
            product.setName(productName);
            product.setTaxClassificationCode(tccInfo);
            // The tax class is derived as the TCC's parent, which getSelector loads, and is null
            // when no code is set.
            product.setTaxClass(tccInfo != null ? tccInfo.getParent() : null);
            product.setTaxRate(taxRate);
            product.setHasPreferential(hasPreferential);
            product.setPreferentialPolicies(preferentialPolicies);
        }
    }

    private void updateLineData(ProductCodeInfo product, IRow row)
    {
        // Fills every editable column from the product. The result label and the count are set
        // only when the match returned candidates for this product.
        if (product == null || row == null)
        {
            return;
        }
        row.getCell(TB_PRODUCTNUMBER).setValue(product);
        row.getCell(TB_PRODUCTNAME).setValue(product.getName());
        row.getCell(TB_TCCNUMBER).setValue(product.getTaxClassificationCode());
        row.getCell(TB_TCCNAME).setValue(
                product.getTaxClassificationCode() != null ? product
                        .getTaxClassificationCode().getName() : null);
        row.getCell(TB_TAXRATE).setValue(product.getTaxRate());
        row.getCell(TB_HASPREFERENTIAL)
                .setValue(product.isHasPreferential());
        row.getCell(TB_PREFERENTIALPOLICIES).setValue(
                product.getPreferentialPolicies());

        // 设置结果
        TaxClassificationCodeCollection tccColl = (TaxClassificationCodeCollection) tccInfoMap
                .get(product.getId().toString());
        if (tccColl != null && tccColl.size() > 0)
        {
            row
                    .getCell(TB_MATCHRESULT)
                    .setValue("匹配结果" + tccColl.size() + "条");
            // The Integer count stored here is what tblMain_tableClicked checks before it opens
            // the picker.
            row.getCell(TB_MATCHRESULT).setUserObject(tccColl.size());
        }
    }

    public void actionMatch_actionPerformed(ActionEvent e) throws Exception
    {
        // Stores the table first, so any edits so far are sent to the match service. Nothing is
        // done when there are no products.
        storeFields();
        if (products.size() == 0)
        {
            return;
        }
        Map params = new HashMap();
        params.put("productCodes", products);
        params.put("matchTccStrategy", cbxMatchTccStrategy.getSelectedItem());
        params.put("ignoreMatched", cbIgnoreMatched.isSelected());
        // 保留匹配前的oldValue，匹配后恢复到新返回的数据上
        Map oldDataMap = getOldDataMap();
        Map result = ProductCodeFactory.getRemoteInstance().matchTccCode(
                params);
        Map<String, IObjectCollection> tempTCCInfoMap = (Map) result
                .get("tccInfoMap");
        if (tempTCCInfoMap.isEmpty())
        {
            // With no candidates at all, the user is warned and abort is called before tccInfoMap,
            // products or the table are changed.
            MsgBox
                    .showWarning(EASResource.getString(
                            "com.dornemex.eas.tm.im.ProductCodeResource",
                            "NOT_MATCH_TCC"));
            SysUtil.abort();
        }
        tccInfoMap = (Map) result.get("tccInfoMap");
        products = (IObjectCollection) result.get("productCodes");
        setOldDataMap(oldDataMap);
        innerLoadFields();
        initControl();
    }

    protected Map getOldDataMap()
    {
        // Maps each product id string to the old-value snapshot of that product.
        Map<String, Object> oldDataMap = new HashMap<String, Object>();
        ProductCodeInfo productCodeInfo = null;
        for (int i = 0, size = products.size(); i < size; i++)
        {
            productCodeInfo = (ProductCodeInfo) products.getObject(i);
            oldDataMap.put(productCodeInfo.getId().toString(), productCodeInfo
                    .getOldValues());
        }
        return oldDataMap;
    }

    protected void setOldDataMap(Map oldDataMap)
    {
        ProductCodeInfo productCodeInfo = null;
        // A returned product whose id was not in the map gets null old values.
        for (int i = 0, size = products.size(); i < size; i++)
        {
            productCodeInfo = (ProductCodeInfo) products.getObject(i);
            productCodeInfo.setOldValues((Map) oldDataMap
                    .get(productCodeInfo.getId().toString()));
        }
    }

    public void actionResetData_actionPerformed(ActionEvent e) throws Exception
    {
        // Drops the candidates and any unsaved edits, reloads the current productIds from the
        // server and rebuilds the table. loadData also takes a new baseline.
        tccInfoMap.clear();
        loadData();
        innerLoadFields();
        initControl();
    }

    public void actionSaveContinue_actionPerformed(ActionEvent e)
            throws Exception
    {
        // Saves, then keeps only the products still without a code, and closes the window when
        // none are left.
        save();
        removeMatchedRow();
        if (tblMain.getRowCount() == 0)
        {
            actionExitCurrent_actionPerformed(e);
        }
    }

    /**
     * 删除已完成匹配的分录
     */
    protected void removeMatchedRow()
    {
        // Rebuilds the table with only the products that still lack a TCC. Saved ones are removed
        // from both products and productIds. The i-- makes up for the shift after a removal.
        // Example: [A with code, B without, C with] removes A, revisits index 0 and appends B,
        // then removes C, leaving only B.
        tblMain.removeRows();
        ProductCodeInfo product = null;
        for (int i = 0; i < products.size(); i++)
        {
            product = (ProductCodeInfo) products.getObject(i);
            if (product.getTaxClassificationCode() != null)
            {
                productIds.remove(product.getId().toString());
                products.removeObject(product);
                i--;
            }
            else
            {
                appendNewLine(product);
            }
        }
    }

    protected void save() throws EASBizException, BOSException
    {
        // Does nothing when there are no products. Otherwise it commits the focused editor so
        // typed text reaches the table, turns a parse error into a BOSException, checks the
        // required fields, stores the rows, saves everything in one batch and takes a new
        // baseline.
        if (products.size() == 0)
        {
            return;
        }
        try
        {
            ControlUtilities.checkFocusAndCommit();
        }
        catch (ParseException e)
        {
            throw new BOSException(e);
        }
        // 保存前检查必录字段
        checkRequiredFields();
        storeFields();
        ProductCodeFactory.getRemoteInstance().batchSave(products);
        afterSave();
    }

    protected void afterSave()
    {
        // After a save, the saved values become the baseline, so isModify returns false until the
        // next edit.
        initOldData();
    }

    protected void initOldData()
    {
        ProductCodeInfo productCodeInfo = null;
        for (int i = 0, size = products.size(); i < size; i++)
        {
            productCodeInfo = (ProductCodeInfo) products.getObject(i);
            // Each product's current values become its old values.
            productCodeInfo.copyNewToOld();
        }
    }

    public boolean isModify()
    {
        // Stores the table first, so edits that are still only in cells count. Returns true at the
        // first product that differs from its baseline.
        storeFields();
        ProductCodeInfo productCodeInfo = null;
        for (int i = 0, size = products.size(); i < size; i++)
        {
            productCodeInfo = (ProductCodeInfo) products.getObject(i);
            productCodeInfo.setSyncOldValue(false);
            if (productCodeInfo.isValueChange())
            {
                return true;
            }
        }
        return false;
    }

    public boolean checkBeforeWindowClosing()
    {
        try
        {
            // Pending editor text is committed before the change check. A parse failure is only
            // logged and does not stop the window from closing.
            ControlUtilities.checkFocusAndCommit();
        }
        catch (ParseException e)
        {
            logger.error(e.getMessage(), e);
        }
        boolean b = super.checkBeforeWindowClosing();
        if (!b)
        {
            return b;
        }
        // For unsaved changes a three-way confirm is shown. A result of 0 runs the save button's
        // action, 1 closes without saving, and any other result keeps the window open.
        if (isModify())
        {
            String message = EASResource
                    .getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Save_Exit");
            int result = MsgBox.showConfirm3((this), message);
            if (result == 0)
            {
                try
                {
                    actionSave.setDaemonRun(false);
                    ActionEvent event = new ActionEvent(this.btnSave,
                            ActionEvent.ACTION_PERFORMED, this.btnSave
                                    .getActionCommand());
                    UtilRequest.setPrepare(false);
                    this.btnSave.getAction().actionPerformed(event);
                    // Closing is allowed only if the save action did not report a failure; any
                    // exception also keeps the window open.
                    return !actionSave.isInvokeFailed();
                }
                catch (Exception exc)
                {
                    return false;
                }
            }
            if (result == 1)
            {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 必录字段校验，检查商品名称、税分类编码是否为空
     */
    protected void checkRequiredFields()
    {
        // Checks every row for a missing name or TCC, using 1-based row numbers in the message.
        // All problems are collected into one warning before abort is called, so save stops before
        // anything is stored.
        String productName = null;
        TaxClassificationCodeInfo tccInfo = null;
        StringBuffer errorMsg = new StringBuffer();
        StringBuffer errorDetail = new StringBuffer();
        for (int i = 0; i < tblMain.getRowCount(); i++)
        {
            IRow row = tblMain.getRow(i);
            productName = (String) row.getCell(TB_PRODUCTNAME).getValue();
            tccInfo = (TaxClassificationCodeInfo) row.getCell(TB_TCCNUMBER)
                    .getValue();
            // Reset for each row, so the details of one row do not carry over into the next.
            errorDetail = new StringBuffer();
            if (StringUtils.isEmpty(productName))
            {
                errorDetail.append(EASResource.getString(
                        "com.dornemex.eas.tm.im.ProductCodeResource", "NAME"));
            }
            if (tccInfo == null)
            {
                errorDetail.append(EASResource.getString(
                        "com.dornemex.eas.tm.im.ProductCodeResource",
                        "TAXCLASSIFICATIONCODE"));
            }
            if (errorDetail.length() > 0)
            {
                String msg = EASResource.getString(
                        "com.dornemex.eas.tm.im.IMCommonResource",
                        "ROW_NOTNULL", new Object[] { i + 1,
                                errorDetail.substring(1) });
                errorMsg.append(msg).append("\r\n");
            }
        }
        if (errorMsg.length() > 0)
        {
            MsgBox.showWarning(errorMsg.toString());
            SysUtil.abort();
        }
    }

    public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
        // Save then close. If checkRequiredFields aborts, the window stays open.
        save();
        actionExitCurrent_actionPerformed(e);
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        actionExitCurrent_actionPerformed(e);
    }

    protected SelectorItemCollection getSelector()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        // Loads all product fields plus the TCC and its parent, which are needed for the name
        // column and for the tax class written in innerStoreFields.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("taxClassificationCode.*"));
        sic.add(new SelectorItemInfo("taxClassificationCode.parent.*"));
        return sic;
    }

    public void handUIException(Throwable exc)
    {
        // TMMsgBox handles the error first, and the superclass handling runs only when it returns
        // true.
        if (TMMsgBox.handUIException(this, exc, "IMK", "MatchTCC"))
        {
            super.handUIException(exc);
        }
    }
}
