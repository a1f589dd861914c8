/*
 * Edits a record whose service-specific fields live in two tables: a one-row header table
 * (kdtSpecInfo) and an entries table (kdtSpecInfoEntries). The service type read from the UI
 * context is the key into SpecificServiceUtils.specServiceFieldMap. The field list found there
 * decides which columns are shown, required, captioned and given tooltips, and it also drives
 * loading, saving and the required-field check. On load, JSON strings kept under "SpecInfoData" on
 * the record and on each entry row are parsed into typed cell values. On store, cell values are
 * turned back into strings, collected by transName and written back as JSON. Edit listeners are
 * detached while the base class binds data and attached again afterwards.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.Kson;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.SpecificInformationEntryCollection;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;
import com.dornemex.eas.tm.im.SpecificInformationFactory;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.TMProvCityRegionBizPromptBox;
import com.dornemex.eas.tm.im.common.uihelper.SpecificServiceFieldProperties;
import com.dornemex.eas.tm.im.common.uihelper.SpecificServiceUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.enums.EnumUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SpecificInformationEditUI extends AbstractSpecificInformationEditUI {
    private static final Logger logger = CoreUIObject.getLogger(SpecificInformationEditUI.class);
    /**
     * Key into specServiceFieldMap. It is null until initParams runs in onLoad, and
     * setComponentVisibleBySpecificService overwrites it; while it is null no configured fields
     * are found, so every column stays hidden.
     */
    private String specServiceType = null;
    /**
     * Display format given to decimal columns by setBigDecimalEditor: thousands grouping, at least
     * one integer digit and up to ten fraction digits.
     */
    private static final String NUMFORMAT = "###,##0.##########";
    /**
     * Decimal places for the tax amount editor. It is read when initEntryEditor runs after
     * super.onLoad, so a change must be made before that point.
     */
    protected int amtPrecision = 2;
    protected int pricePrecision = 2;
    private static final String TD_ADDRESS = "address";
    private static final String TD_ISCROSSCITY = "isCrosscity";
    private static final String TD_STRATDATE = "startDate";
    private static final String TD_ENDDATE = "endDate";
    private static final String TD_TAXPRICE = "taxPrice";
    private static final String TD_TAXAMOUNT = "taxAmount";
    private static final String TD_AREAUNIT = "areaUnit";
    private static final String AREAUNIT_ENUM   = "com.dornemex.eas.tm.im.AreaUnitEnum";
    private static final String TD_TRANSTYPE = "transType";
    private static final String TRANSTYPE_ENUM   = "com.dornemex.eas.tm.im.TransTypeEnum";
    private static final String ADDRESS_QUERY = "com.dornemex.eas.tm.im.app.ProvinceCityRegionQuery";
    /**
     * Header columns holding booleans; they are set to false whenever a new header row is added in
     * clearKdTables or createNewData, so they never start out null.
     */
    private static final String[] SPECINFO_BOOLEAN_FIELD = {TD_ISCROSSCITY};
    /**
     * Empty, so new entry rows get no boolean defaults.
     */
    private static final String[] SPECINFOENTRY_BOOLEAN_FIELD = {};
    /**
     * Key of the JSON string on the record and on each entry, and also the entries-table column
     * that loadTableData reads that JSON from.
     */
    private static final String TD_SPECINFODATA = "SpecInfoData";
    /**
     * Kept as fields so removeListener can detach the same instances that initListeners attached.
     */
    private KDTEditAdapter specInfoTableChange = null;
    private KDTEditAdapter specInfoEntriesTableChange = null;

    /**
     * output class constructor
     */
    public SpecificInformationEditUI() throws Exception {
        super();
    }

    public SpecificInformationEditUI(String specServiceType) throws Exception {
        super();
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception {
        // Tables are parsed first, and initParams runs before super.onLoad, so specServiceType is
        // already set if the base load reaches loadFields, which reads it.
        kdtSpecInfo.checkParsed();
        kdtSpecInfoEntries.checkParsed();
        initParams();
        super.onLoad();
        initEntryEditor();
        setComponentVisibleBySpecificService(specServiceType);
        addCustomerToolTip();
    }

    public void loadFields() {
        // In ADDNEW state a record passed in the UI context replaces editData before the base
        // class binds it to the controls.
        updateEditData();
        // Handlers are off while the base class fills the tables and are attached again only after
        // binding.
        removeListener();

        super.loadFields();

        initListeners();
        setComponentVisibleBySpecificService(specServiceType);
        // Runs after the base binding has created the entry rows, because it overwrites their
        // cells with values parsed from the JSON.
        loadTableData();
    }

    protected void loadTableData() {
        try {
            IRow row = null;
            Object obj = null;
            ArrayList<String> specFieldList = new ArrayList<String>();
            Map<String, SpecificServiceFieldProperties> specFieldMap = new HashMap<String, SpecificServiceFieldProperties>();
            ArrayList<String> specEntryFieldList = new ArrayList<String>();
            Map<String, SpecificServiceFieldProperties> specEntryFieldMap = new HashMap<String, SpecificServiceFieldProperties>();
            // 获取界面上显示的字段
            ArrayList<SpecificServiceFieldProperties> fields = SpecificServiceUtils.specServiceFieldMap.get(specServiceType);
            // Fields are split by panel name into header and entry sets; fields naming any other
            // panel are ignored.
            if (fields != null) {
                for (SpecificServiceFieldProperties fieldInfo : fields) {
                    if ("kDPSpeInfo".equals(fieldInfo.getPanelName())) {
                        specFieldList.add(fieldInfo.getSystemName());
                        specFieldMap.put(fieldInfo.getSystemName(), fieldInfo);
                    } else if ("kDPSpeInfoEntries".equals(fieldInfo.getPanelName())) {
                        specEntryFieldList.add(fieldInfo.getSystemName());
                        specEntryFieldMap.put(fieldInfo.getSystemName(), fieldInfo);
                    }
                }
            }
            // 加载表头信息
            if (editData.get(TD_SPECINFODATA) != null && editData.get(TD_SPECINFODATA) instanceof String){
                // Parse failures throw and end up in the catch block, so the entry rows below are
                // then left unloaded.
                JSONObject specInfoData = new JSONObject((String)editData.get(TD_SPECINFODATA));
                if (specFieldList.size() > 0) {
                    // A header row is filled only when header fields are configured, reusing row 0
                    // if it exists; with none, the header JSON is parsed but nothing is shown.
                    row = kdtSpecInfo.getRowCount() > 0 ? kdtSpecInfo.getRow(0) : kdtSpecInfo.addRow();
                }
                int size = specFieldList.size();
                for (int i = 0; i < size; i++){
                    SpecificServiceFieldProperties field = specFieldMap.get(specFieldList.get(i));
                    // A configured field missing from the JSON gets null, which clears any value
                    // left over from binding. For example, with fields a and b and the JSON
                    // {"a":"x"}, a gets the converted "x" and b is cleared.
                    if (specInfoData.has(field.getTransName())) {
                        obj = SpecificServiceUtils.strTransformObject(field.getDataType(), specInfoData.getString(field.getTransName()));
                    } else {
                        obj = null;
                    }
                    // Cells whose column key is not in the table are skipped instead of failing.
                    if (row != null && field != null && row.getCell(field.getSystemName()) != null) {
                        row.getCell(field.getSystemName()).setValue(obj);
                    }
                }
            }
            // 加载分录信息
            SpecificInformationEntryCollection entrys = editData.getEntries();
            JSONObject specInfoEntryData = null;
            // Works on the rows the base class bound, reading each row's JSON from its own
            // SpecInfoData cell.
            int rowCount = kdtSpecInfoEntries.getRowCount();
            for (int i = 0; i < rowCount; i++) {
                row = kdtSpecInfoEntries.getRow(i);
                // Rows with no JSON string keep whatever the base binding put in them.
                if (row.getCell(TD_SPECINFODATA).getValue() != null && row.getCell(TD_SPECINFODATA).getValue() instanceof String){
                    specInfoEntryData = new JSONObject((String)row.getCell(TD_SPECINFODATA).getValue());
                    int size = specEntryFieldList.size();
                    for (int j = 0; j < size; j++){
                        SpecificServiceFieldProperties field = specEntryFieldMap.get(specEntryFieldList.get(j));
                        if (specInfoEntryData.has(field.getTransName())) {
                            obj = SpecificServiceUtils.strTransformObject(field.getDataType(), specInfoEntryData.getString(field.getTransName()));
                        } else {
                            obj = null;
                        }
                        if (row != null && field != null && row.getCell(field.getSystemName()) != null) {
                            row.getCell(field.getSystemName()).setValue(obj);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, JSON parsing included, is shown through handUIException instead of
            // being thrown out of loadFields.
            handUIException(e);
        }
    }

    public void storeFields() {
        super.storeFields();
        // Runs after the base store so the JSON written here is what editData holds afterwards.
        afterStoreFields();
        //重置数据状态
        editData.setSyncOldValue(true);
        editData.setSyncOldValue(false);
    }

    protected void afterStoreFields() {
        // Keyed by transName, the JSON key, while the cells are read by systemName, the column
        // key; the field properties tie the two together.
        Map specInfoData = new HashMap();
        Map specInfoEntryData = new HashMap();
        ArrayList<String> specFieldList = new ArrayList<String>();
        Map<String, SpecificServiceFieldProperties> specFieldMap = new HashMap<String, SpecificServiceFieldProperties>();
        ArrayList<String> specEntryFieldList = new ArrayList<String>();
        Map<String, SpecificServiceFieldProperties> specEntryFieldMap = new HashMap<String, SpecificServiceFieldProperties>();
        // 获取界面上显示的字段
        ArrayList<SpecificServiceFieldProperties> fields = SpecificServiceUtils.specServiceFieldMap.get(specServiceType);
        if (fields != null) {
            for (SpecificServiceFieldProperties fieldInfo : fields) {
                if ("kDPSpeInfo".equals(fieldInfo.getPanelName())) {
                    specFieldList.add(fieldInfo.getSystemName());
                    specFieldMap.put(fieldInfo.getSystemName(), fieldInfo);
                } else if ("kDPSpeInfoEntries".equals(fieldInfo.getPanelName())) {
                    specEntryFieldList.add(fieldInfo.getSystemName());
                    specEntryFieldMap.put(fieldInfo.getSystemName(), fieldInfo);
                }
            }
        }
        // 保存表头数据
        int size = specFieldList.size();
        // Only row 0 of the header table is read, so the header table must have a row whenever
        // header fields are configured; createNewData, clearKdTables and loadTableData add one.
        for (int i = 0; i < size; i++){
            IRow row = kdtSpecInfo.getRow(0);
            SpecificServiceFieldProperties field = specFieldMap.get(specFieldList.get(i));
            Object obj = row.getCell(specFieldList.get(i)).getValue();
            // Each value is turned into its string form according to the field's data type, the
            // reverse of strTransformObject in loadTableData.
            obj = SpecificServiceUtils.objTransformString(field.getDataType(), obj);
            specInfoData.put(field.getTransName(), obj);
            // 根据SystemName来回写自定义字段
            if (field.getSystemName().contains("field")) {
                editData.put(field.getSystemName(), obj);
            }
        }
        // Written even when no header fields are configured, which replaces any earlier header
        // JSON.
        editData.put(TD_SPECINFODATA, Kson.getGson().toJson(specInfoData));
        // 保存分录数据
        SpecificInformationEntryCollection entrys = editData.getEntries();
        // Table row i is matched to entries.get(i) by position, so the rows and the entry
        // collection must stay in the same order and have the same count.
        int rowCount = kdtSpecInfoEntries.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            IRow row = kdtSpecInfoEntries.getRow(i);
            // A new map for each row keeps values of one row out of the next row's JSON.
            specInfoEntryData = new HashMap();
            size = specEntryFieldList.size();
            for (int j = 0; j < size; j++){
                SpecificServiceFieldProperties field = specEntryFieldMap.get(specEntryFieldList.get(j));
                Object obj = row.getCell(specEntryFieldList.get(j)).getValue();
                obj = SpecificServiceUtils.objTransformString(field.getDataType(), obj);
                specInfoEntryData.put(field.getTransName(), obj);
            }
            entrys.get(i).put(TD_SPECINFODATA, Kson.getGson().toJson(specInfoEntryData));
        }
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        Map uiCtx = this.getUIContext();
        // A context without "specServiceType" leaves the type null, and no service fields are then
        // shown.
        specServiceType = (String) uiCtx.get("specServiceType");
    }

    /**
     * 更新editData
     */
    private void updateEditData() {
        Map uiCtx = this.getUIContext();
        // Only in ADDNEW state; createNewData makes the same check, so the record supplied by the
        // caller is the one edited.
        if (OprtState.ADDNEW.equals(getOprtState()) && uiCtx.get("editData") != null) {
            editData = (SpecificInformationInfo) uiCtx.get("editData");
        }
    }

    protected void initEntryEditor() {
        // Editors are attached whether the columns are later shown or not, so all of these column
        // keys must exist in the tables. The true flag lets the address cell accept typed text.
        setProvCityRegionPrmtEditor(kdtSpecInfo, TD_ADDRESS, ADDRESS_QUERY, true);
        setBooleanEditor(kdtSpecInfo, TD_ISCROSSCITY);
        setDateEditor(kdtSpecInfo, TD_STRATDATE);
        setDateEditor(kdtSpecInfo, TD_ENDDATE);
        setBigDecimalEditor(kdtSpecInfo, TD_TAXPRICE, pricePrecision);
        setBigDecimalEditor(kdtSpecInfo, TD_TAXAMOUNT, amtPrecision);
        setEnumEditor(kdtSpecInfo, TD_AREAUNIT, AREAUNIT_ENUM);
        setEnumEditor(kdtSpecInfoEntries, TD_TRANSTYPE, TRANSTYPE_ENUM);
    }

    /**
     * 按照不同的业务来改变，表体字段的隐藏与显示
     * @param specServiceType
     */
    public void setComponentVisibleBySpecificService(String specServiceType) {
        // The stored type is replaced here; loadFields passes the current value back in, so the
        // field only changes through an outside call.
        this.specServiceType = specServiceType;
        // 把表体字段全隐藏
        for (int i = 0; i < kdtSpecInfo.getColumnCount(); i++) {
            // Every column in both tables is hidden first, so only columns listed for the current
            // type end up visible.
            kdtSpecInfo.getColumn(i).getStyleAttributes().setHided(true);
        }
        for (int i = 0; i < kdtSpecInfoEntries.getColumnCount(); i++) {
            kdtSpecInfoEntries.getColumn(i).getStyleAttributes().setHided(true);
        }
        // 把对应业务字段显示
        ArrayList<SpecificServiceFieldProperties> fields = SpecificServiceUtils.specServiceFieldMap.get(specServiceType);
        if (fields != null) {
            for (SpecificServiceFieldProperties fieldInfo : fields) {
                if ("kDPSpeInfo".equals(fieldInfo.getPanelName())) {
                    // Each configured column is shown, marked required from its properties, and
                    // captioned with its display name in header row 0.
                    kdtSpecInfo.getColumn(fieldInfo.getSystemName()).getStyleAttributes().setHided(false);
                    kdtSpecInfo.getColumn(fieldInfo.getSystemName()).setRequired(fieldInfo.isRequired());
                    kdtSpecInfo.getHead().getRow(0).getCell(kdtSpecInfo.getColumnIndex(fieldInfo.getSystemName())).setValue(fieldInfo.getDisplayName());
                } else if ("kDPSpeInfoEntries".equals(fieldInfo.getPanelName())) {
                    kdtSpecInfoEntries.getColumn(fieldInfo.getSystemName()).getStyleAttributes().setHided(false);
                    kdtSpecInfoEntries.getColumn(fieldInfo.getSystemName()).setRequired(fieldInfo.isRequired());
                    kdtSpecInfoEntries.getHead().getRow(0).getCell(kdtSpecInfoEntries.getColumnIndex(fieldInfo.getSystemName())).setValue(fieldInfo.getDisplayName());
                }
            }
        }
    }

    /**
     * 清空界面数据，并且吧第一行添加进kdtSpecInfo中
     */
    public void clearKdTables() {
        IRow row = null;
        //清空特殊业务字段界面，新增一行数据
        kdtSpecInfo.removeRows();
        row = kdtSpecInfo.addRow();
        for (int i = 0; i < SPECINFO_BOOLEAN_FIELD.length; i++) {
            row.getCell(SPECINFO_BOOLEAN_FIELD[i]).setValue(false);
        }
        kdtSpecInfoEntries.removeRows();
        row = kdtSpecInfoEntries.addRow();
        for (int i = 0; i < SPECINFOENTRY_BOOLEAN_FIELD.length; i++) {
            row.getCell(SPECINFOENTRY_BOOLEAN_FIELD[i]).setValue(false);
        }
        // 特殊单据单据信息全部制空
        editData.put(TD_SPECINFODATA, null);
        editData.getEntries().clear();
        editData.getEntries().add(new SpecificInformationEntryInfo());
        addCustomerToolTip();
        // Calls the base loadFields directly, so the stale JSON is not parsed again and the
        // listeners are not touched.
        super.loadFields();
    }

    /**
     * 事件移除
     */
    private void removeListener() {
        // The null checks cover the first loadFields call, when initListeners has not yet created
        // the listeners.
        if (specInfoTableChange != null) {
            kdtSpecInfo.removeKDTEditListener(specInfoTableChange);
        }
        if (specInfoEntriesTableChange != null) {
            kdtSpecInfoEntries.removeKDTEditListener(specInfoEntriesTableChange);
        }
    }

    /**
     * 注册事件
     */
    private void initListeners() {
        // 表头字段参与的联动关系
        if (specInfoTableChange == null) {
            // Created once and reused; each loadFields call removes the listener and then adds it
            // again, so it is attached only once at a time.
            specInfoTableChange = new KDTEditAdapter() {
                public void editStopped(KDTEditEvent e) {
                    try {
                        // Edits that leave the value unchanged are ignored, so the handlers run
                        // only on real changes.
                        if (IMUtils.objectEquals(e.getOldValue(), e.getValue())) {
                            return;
                        }
                        kdtSpecInfo_ChangedStopped(e);
                    } catch (Exception exc) {
                        // Errors from the change handler go to handUIException instead of back
                        // into the table event code.
                        handUIException(exc);
                    }
                }
            };
        }
        kdtSpecInfo.addKDTEditListener(specInfoTableChange);
        // 分录字段参与的联动计算关系
        if (specInfoEntriesTableChange == null) {
            specInfoEntriesTableChange = new KDTEditAdapter() {
                public void editStopped(KDTEditEvent e) {
                    try {
                        if (IMUtils.objectEquals(e.getOldValue(), e.getValue())) {
                            return;
                        }
                        kdtSpecInfoEntries_ChangedStopped(e);
                    } catch (Exception exc) {
                        handUIException(exc);
                    }
                }
            };
        }
        kdtSpecInfoEntries.addKDTEditListener(specInfoEntriesTableChange);
    }

    /**
     * 表体变化的时候的事件
     * @param e
     * @throws BOSException
     */
    protected void kdtSpecInfo_ChangedStopped(KDTEditEvent e) throws BOSException {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        IRow row = kdtSpecInfo.getRow(rowIndex);
        String fieldName = kdtSpecInfo.getColumnKey(colIndex);
        // 校验日期关系
        if ("06".equals(specServiceType)) {
            if (TD_STRATDATE.equals(fieldName)) {
                Date endDate = (Date)row.getCell(TD_ENDDATE).getValue();
                // A start date later than the end date is reverted to its old value. For example,
                // with the end date on the 10th, choosing the 12th as start puts the old start
                // back. The comparison is strict, so equal dates are kept, and a null on either
                // side skips the check.
                if (e.getValue() != null && endDate != null && ((Date)e.getValue()).after(endDate)) {
                    row.getCell(fieldName).setValue(e.getOldValue());
                }
            } else if (TD_ENDDATE.equals(fieldName)) {
                Date beginDate = (Date)row.getCell(TD_STRATDATE).getValue();
                // Mirrors the start-date rule: an end date earlier than the start date is
                // reverted.
                if (e.getValue() != null && beginDate != null && ((Date)e.getValue()).before(beginDate)) {
                    row.getCell(fieldName).setValue(e.getOldValue());
                }
            }
        }
    }

    /**
     * 维护分录数据的联动关系
     * @param e
     * @throws BOSException
     */
    protected void kdtSpecInfoEntries_ChangedStopped(KDTEditEvent e) throws BOSException {
        // 目前不需要联动计算
    }

    private void setEnumEditor(KDTable table, String columeName, String enumClazz) {
        // The combo items are the values EnumUtils lists for the given enum class name.
        KDComboBox enumEditor = new KDComboBox();
        Object[] objs = EnumUtils.getEnumList(enumClazz).toArray();
        enumEditor.addItems(objs);
        table.getColumn(columeName).setEditor(new KDTDefaultCellEditor(enumEditor));
    }

    /**
     * 当前默认编辑字符最大100000000
     */
    private void setBigDecimalEditor(KDTable table, String column, int precision) {
        KDFormattedTextField formattedField = new KDFormattedTextField();
        // Negative input is refused, values are capped at 100000000, precision limits the decimal
        // places, and trailing zeros are dropped both while editing and in display.
        formattedField.setDataType(1);
        formattedField.setPrecision(precision);
        formattedField.setNegatived(false);
        formattedField.setRemoveingZeroInEdit(true);
        formattedField.setRemoveingZeroInDispaly(true);
        formattedField.setMaximumValue(100000000);
        formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        table.getColumn(column).setEditor(new KDTDefaultCellEditor(formattedField));
        // Cells show values with NUMFORMAT, aligned to the right.
        table.getColumn(column).getStyleAttributes().setNumberFormat(NUMFORMAT);
        table.getColumn(column).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
    }

    private void setBooleanEditor(KDTable table, String columeName) {
        KDCheckBox checkBox = new KDCheckBox();
        table.getColumn(columeName).setEditor(new KDTDefaultCellEditor(checkBox));
    }

    private void setDateEditor(KDTable table, String columeName) {
        KDDatePicker datePk = new KDDatePicker();
        table.getColumn(columeName).setEditor(new KDTDefaultCellEditor(datePk));
        // Date cells use the date format supplied by CtrlFormatUtilities.
        table.getColumn(columeName).getStyleAttributes().setNumberFormat(CtrlFormatUtilities.getDateFormatString());
    }

    /**
     * 专门用来设置关联省市区信息的BizPromt
     * @param table
     * @param column
     * @param queryInfo
     * @param isSupportText
     */
    private void setProvCityRegionPrmtEditor(KDTable table, String column, String queryInfo, boolean isSupportText) {
        // The prompt edits and commits by number and shows the name.
        TMProvCityRegionBizPromptBox prmt = new TMProvCityRegionBizPromptBox();
        prmt.setQueryInfo(queryInfo);
        prmt.setEditFormat("$number$");
        prmt.setDisplayFormat("$name$");
        prmt.setCommitFormat("$number$");
        // The selector list also fetches the name, number and id of the province, city and region,
        // so a chosen value carries every level of the place.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("provinceCityRegionNumber"));
        sic.add(new SelectorItemInfo("provinceCityRegionName"));
        sic.add(new SelectorItemInfo("provinceCityRegionId"));
        sic.add(new SelectorItemInfo("region.name"));
        sic.add(new SelectorItemInfo("region.number"));
        sic.add(new SelectorItemInfo("region.id"));
        sic.add(new SelectorItemInfo("city.name"));
        sic.add(new SelectorItemInfo("city.number"));
        sic.add(new SelectorItemInfo("city.id"));
        sic.add(new SelectorItemInfo("province.name"));
        sic.add(new SelectorItemInfo("province.number"));
        sic.add(new SelectorItemInfo("province.id"));
        prmt.setSelectorCollection(sic);
        prmt.setEnabledMultiSelection(false);
        if (isSupportText) {
            // 支持文本输入
            prmt.setCommitParser(null);
        }
        // The renderer shows the name of the value stored in the cell.
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat("$name$"));
        table.getColumn(column).setRenderer(avr);
        table.getColumn(column).setEditor(new KDTDefaultCellEditor(prmt));
    }

    /**
     * 设置BizPrompt部件信息
     */
    private void setPrmtEditor(KDTable table, String column, String queryInfo, boolean isSupportText) {
        // Same as the province-city-region editor, with a plain prompt box and no extra selector
        // list.
        KDBizPromptBox prmt = new KDBizPromptBox();
        prmt.setQueryInfo(queryInfo);
        prmt.setEditFormat("$number$");
        prmt.setDisplayFormat("$name$");
        prmt.setCommitFormat("$number$");
        if( isSupportText ) {
            // 支持文本输入
            prmt.setCommitParser(null);
        }
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat("$name$"));
        table.getColumn(column).setRenderer(avr);
        table.getColumn(column).setEditor(new KDTDefaultCellEditor(prmt));
    }

    protected void addCustomerToolTip() {
        // Keeps the whole field properties, because the tooltip needs both the systemName and the
        // toolTipFieldName.
        ArrayList<SpecificServiceFieldProperties> specFieldList = new ArrayList<SpecificServiceFieldProperties>();
        ArrayList<SpecificServiceFieldProperties> specEntryFieldList = new ArrayList<SpecificServiceFieldProperties>();
        // 获取界面上显示的字段
        ArrayList<SpecificServiceFieldProperties> fields = SpecificServiceUtils.specServiceFieldMap.get(specServiceType);
        if (fields != null) {
            for (SpecificServiceFieldProperties fieldInfo : fields) {
                if ("kDPSpeInfo".equals(fieldInfo.getPanelName())) {
                    specFieldList.add(fieldInfo);
                } else if ("kDPSpeInfoEntries".equals(fieldInfo.getPanelName())) {
                    specEntryFieldList.add(fieldInfo);
                }
            }
        }
        //表头
        List<TMToolTipInfo> infoList = new ArrayList<TMToolTipInfo>();
        for(int i=0; i < specFieldList.size() ;i++ ){
            // The tooltip title is looked up in FIELDTITLE_MAP by toolTipFieldName and attached to
            // the column named by systemName.
            infoList.add(new TMToolTipInfo(specFieldList.get(i).getSystemName(), TMToolTipResourceUtil.FIELDTITLE_MAP.get(specFieldList.get(i).getToolTipFieldName()), ""));
        }
        // Tooltips are set only when there are fields; the list is then cleared so it can be
        // reused for the entries table.
        if (infoList.size() > 0) {
            TMToolTipUtil.setToolTipInfo(kdtSpecInfo, infoList);
            infoList.clear();
        }
        //分录
        for(int i=0; i < specEntryFieldList.size() ;i++ ){
            infoList.add(new TMToolTipInfo(specEntryFieldList.get(i).getSystemName(), TMToolTipResourceUtil.FIELDTITLE_MAP.get(specEntryFieldList.get(i).getToolTipFieldName()), ""));
        }
        if (infoList.size() > 0) {
            TMToolTipUtil.setToolTipInfo(kdtSpecInfoEntries, infoList);
            infoList.clear();
        }
    }

    public String checkRequiredFields() {
        StringBuffer sb = new StringBuffer();
        ArrayList<String> specFieldList = new ArrayList<String>();
        Map<String, SpecificServiceFieldProperties> specFieldMap = new HashMap<String, SpecificServiceFieldProperties>();
        ArrayList<String> specEntryFieldList = new ArrayList<String>();
        Map<String, SpecificServiceFieldProperties> specEntryFieldMap = new HashMap<String, SpecificServiceFieldProperties>();
        // 获取界面上显示的字段
        ArrayList<SpecificServiceFieldProperties> fields = SpecificServiceUtils.specServiceFieldMap.get(specServiceType);
        if (fields != null) {
            for (SpecificServiceFieldProperties fieldInfo : fields) {
                // Only required fields are collected, so the checks below ignore optional columns.
                if ("kDPSpeInfo".equals(fieldInfo.getPanelName()) && fieldInfo.isRequired()) {
                    specFieldList.add(fieldInfo.getSystemName());
                    specFieldMap.put(fieldInfo.getSystemName(), fieldInfo);
                } else if ("kDPSpeInfoEntries".equals(fieldInfo.getPanelName()) && fieldInfo.isRequired()) {
                    specEntryFieldList.add(fieldInfo.getSystemName());
                    specEntryFieldMap.put(fieldInfo.getSystemName(), fieldInfo);
                }
            }
        }
        //删除分录信息为空的
        IMUtils.removeNullRow(kdtSpecInfoEntries, null);
        // 校验表头数据
        int size = specFieldList.size();
        // Like afterStoreFields, this reads only header row 0.
        for (int i = 0; i < size; i++){
            IRow row = kdtSpecInfo.getRow(0);
            SpecificServiceFieldProperties field = specFieldMap.get(specFieldList.get(i));
            Object obj = row.getCell(specFieldList.get(i)).getValue();
            obj = SpecificServiceUtils.objTransformString(field.getDataType(), obj);
            // A value that is null after conversion counts as missing.
            if (obj == null) {
                // Every name gets a "、" in front, and the first one is dropped by substring(1).
                // For example, missing A and B gives "、A、B", which becomes "A、B" between the
                // SpeInformation and NOTNULL texts.
                sb.append("、"+field.getDisplayName());
            }
        }
        if (sb.length() > 0) {
            sb = new StringBuffer(EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "SpeInformation")).append(sb.substring(1)).append(EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "NOTNULL"));
        }
        StringBuffer fieldNames = new StringBuffer();
        int rowCount = kdtSpecInfoEntries.getRowCount();
        for (int i = 0; i < rowCount; i++) {
            // The buffer is reset for each row, so each message lists only that row's missing
            // fields.
            fieldNames.setLength(0);
            IRow row = kdtSpecInfoEntries.getRow(i);
            int size1 = specEntryFieldList.size();
            for (int j = 0; j < size1; j++){
                SpecificServiceFieldProperties field = specEntryFieldMap.get(specEntryFieldList.get(j));
                Object obj = row.getCell(specEntryFieldList.get(j)).getValue();
                obj = SpecificServiceUtils.objTransformString(field.getDataType(), obj);
                if (obj == null) {
                    fieldNames.append("、"+field.getDisplayName());
                }
            }
            if (fieldNames.length() > 0) {
                // Rows are reported counting from 1.
                sb.append(getEntryMsg(i + 1, fieldNames.substring(1)));
            }
        }
        //分录不能为空
        if (specEntryFieldList.size() > 0 && kdtSpecInfoEntries.getRowCount() == 0) {
            // An empty entries table, after blank rows have been removed above, is reported only
            // when the service type has required entry fields.
            sb.append(EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "SpeInformationEntry_NOTEMPTY"));
        }
        // An empty string means that no required field is missing.
        return sb.toString();
    }

    private String getEntryMsg(int i, String fields) {
        // Fills the ENTRYNULL_MSG text with the row number and the list of missing field names.
        return EASResource.getString("com.dornemex.eas.tm.im.SpecificInformationResource", "ENTRYNULL_MSG", new Object[] {i, fields});
    }
    protected IObjectValue createNewDetailData(KDTable table) {
        // Every entry row is backed by a new, empty entry object.
        return new SpecificInformationEntryInfo();
    }

    protected com.dornemex.bos.dao.IObjectValue createNewData() {

        Map uiCtx = this.getUIContext();
        // A record supplied in the UI context is returned as it is, with no header row added here.
        if (OprtState.ADDNEW.equals(getOprtState()) && uiCtx.get("editData") != null) {
            return (SpecificInformationInfo) uiCtx.get("editData");
        }

        SpecificInformationInfo specInfo = new SpecificInformationInfo();
        // Otherwise one header row, with its boolean columns set to false, and one blank entry are
        // prepared, so afterStoreFields and checkRequiredFields find a row 0.
        IRow row = kdtSpecInfo.addRow();
        for (int i = 0; i < SPECINFO_BOOLEAN_FIELD.length; i++) {
            row.getCell(SPECINFO_BOOLEAN_FIELD[i]).setValue(false);
        }
        specInfo.getEntries().add((SpecificInformationEntryInfo) createNewDetailData(kdtSpecInfoEntries));
        // The record gets an id as soon as it is created, before it is first saved.
        specInfo.setId(BOSUuid.create("5E6919D3"));
        return specInfo;
    }

	protected KDTable getDetailTable() {
		// The entries table is the table the base class treats as the detail table.
		return kdtSpecInfoEntries;
	}

	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

    protected ICoreBase getBizInterface() throws Exception {
        return SpecificInformationFactory.getRemoteInstance();
    }

    public SelectorItemCollection getSelectors() {
        SelectorItemCollection sic = super.getSelectors();
        // Loads all fields of the record and of its entries, including the SpecInfoData JSON that
        // loadTableData parses.
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("entries.*"));
        return sic;
    }
}
