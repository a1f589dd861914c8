/*
 * Edits one field entry of an account configuration in a dialog. onLoad takes the parent
 * configuration and the entry from the UI context and binds the entry; the data type combo then
 * decides which controls are enabled and which editor the default-value container holds. The
 * base-data prompt box opens an enum selector, turns the picked item into display text, and
 * records the enum type and alias on the entry. Saving runs validation that aborts on bad input
 * and writes the default value as a string. OK and New append the entry to the parent's entry
 * collection and set the confirm flag.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.commonquery.BooleanEnum;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.fi.rpt.client.FormulaPickerUI;
import com.dornemex.eas.fi.rpt.client.IFormulaPickerListener;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.AccountConfigUtil;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class AccountConfigEntryEditUI extends AbstractAccountConfigEntryEditUI
        implements IFormulaPickerListener {
    private static final Logger logger = CoreUIObject.getLogger(AccountConfigEntryEditUI.class);
    /**
     * Configuration whose entry collection is searched for duplicate names, used to number new
     * entries, and receives each confirmed entry.
     */
    private AccountConfigInfo parent;
    /**
     * Entry being edited; storeFields replaces it with the bound data object, and actionNew
     * replaces it with a freshly created entry.
     */
    private AccountConfigEntryInfo editData;
    /**
     * Becomes true once any entry has been appended to the parent, and stays true after later New
     * actions; callers read it through isConfirm().
     */
    private boolean isConfirm = false;

    /**
     * Held in a field, like the next two listeners, so addListener and removeListener add and
     * remove the same instances.
     */
    private SelectorListener baseDataSelectorListener = new SelectorListener() {
        public void willShow(SelectorEvent e) {
            initBaseDataSelector(e);
        }
    };

    private PreChangeListener baseDataPreChangeListener = new PreChangeListener() {
        public void preChange(PreChangeEvent e) {
            transBaseDataResult(e);
        }
    };

    private DataChangeListener baseDataDataChangeListener = new DataChangeListener() {
        public void dataChanged(DataChangeEvent eventObj) {
            baseDataDataChanged(eventObj);
        }
    };

    /**
     * output class constructor
     */
    public AccountConfigEntryEditUI() throws Exception {
        super();
    }

    /**
     * Called from the combo's item listener and once from onLoad with null, so the event is never
     * read. Enum enables the base-data box, String enables the length, and numeric types enable
     * the sum box; the default-value editor is then rebuilt for the new type.
     */
    private void dataTypeChanged(java.awt.event.ItemEvent e) {
        kDScrollPane1.setEnabled(true);
        if (DataTypeEnum.Enum.equals(this.comboDataType.getSelectedItem())) {
            this.prmtBaseData.setEnabled(true);
            this.prmtBaseData.setRequired(true);
            this.contBaseData.setBoundLabelText(getResource("EnumObject"));
        } else {
            this.prmtBaseData.setEnabled(false);
        }
        if (DataTypeEnum.String.equals(this.comboDataType.getSelectedItem())) {
            this.txtLength.setEnabled(true);
        } else {
            this.txtLength.setEnabled(false);
            // Types other than String keep a length of zero.
            this.txtLength.setValue(0);
        }

        if (DataTypeEnum.Qty.equals(this.comboDataType.getSelectedItem()) ||
                DataTypeEnum.Amount.equals(this.comboDataType.getSelectedItem()) ||
                DataTypeEnum.Price.equals(this.comboDataType.getSelectedItem()) ||
                DataTypeEnum.Integer.equals(this.comboDataType.getSelectedItem())) {
            this.cbxIsSum.setEnabled(true);
        } else {
            this.cbxIsSum.setEnabled(false);
            // Unchecked as well as disabled, so a non-numeric type never keeps a sum flag.
            this.cbxIsSum.setSelected(false);
        }


        // Replaces the editor with a new empty one, so a default typed for the previous type is
        // dropped.
        initDefaultValueControl(defaultValueContainer, (DataTypeEnum) this.comboDataType.getSelectedItem());

        // initDefaultValueControl always leaves the editor disabled, so it is re-enabled here when
        // defaults are switched on.
        if (this.cbxEnable.isSelected()) {
            defaultValueContainer.getBoundEditor().setEnabled(true);
        }

    }

    /**
     * 系统基础数据F7初始化
     *
     * @param e
     */
    private void initBaseDataSelector(SelectorEvent e) {
        KDPromptBox f7Box = (KDPromptBox) e.getSource();
        // A selector is built only when the box has none or a different kind; once an
        // EntitySelector is installed it is kept across later type changes.
        if (f7Box.getSelector() == null || !(f7Box.getSelector() instanceof EntitySelector)) {
            DataTypeEnum dataItem = (DataTypeEnum) this.comboDataType.getSelectedItem();
            EntitySelector selector = null;
            if (DataTypeEnum.Enum.equals(dataItem)) {
                selector = new EntitySelector(this.getUIWindow(),
                        getResource("EnumObjectSelector"), EntitySelectorType.BizEnum);
            }
            // For any type other than Enum this installs a null selector.
            f7Box.setSelector(selector);
        }
    }

    /**
     * 处理F7选择前值的转换
     *
     * @param e
     */
    private void transBaseDataResult(PreChangeEvent e) {
        // The box shows the returned text, while the picked object is kept as user object for
        // baseDataDataChanged to read. EntityObjectInfo yields its display name and BizEnumInfo
        // its alias; other non-null data passes through and leaves the user object as it was.
        KDPromptBox f7Box = (KDPromptBox) e.getSource();
        if (e.getData() != null) {
            if (e.getData() instanceof EntityObjectInfo) {
                EntityObjectInfo entity = (EntityObjectInfo) e.getData();
                e.setData(entity.getDisplayName());
                f7Box.setUserObject(entity);
            } else if (e.getData() instanceof BizEnumInfo) {
                BizEnumInfo bizInfo = (BizEnumInfo) e.getData();
                e.setData(bizInfo.getAlias());
                f7Box.setUserObject(bizInfo);
            }
        } else {
            e.setData(null);
            f7Box.setUserObject(null);
        }
    }

    private void baseDataDataChanged(DataChangeEvent eventObj) {
        // Clearing the box also clears the stored enum type and alias.
        if (eventObj.getNewValue() == null) {
            editData.setBaseDataBOSType(null);
            editData.setBaseDataAlias(null);
            return;
        }
        // An unchanged value returns early, so the default editor is not rebuilt.
        if (eventObj.getNewValue().equals(eventObj.getOldValue())) {
            return;
        }

        DataTypeEnum dataItem = (DataTypeEnum) this.comboDataType.getSelectedItem();

        if (DataTypeEnum.Enum.equals(dataItem)) {
            // Reads the object stored by transBaseDataResult; its full name becomes the BOS type
            // that initDefaultValueControl uses to list enum items.
            BizEnumInfo bizInfo = (BizEnumInfo) prmtBaseData.getUserObject();
            editData.setBaseDataBOSType(bizInfo.getFullName());
            editData.setBaseDataAlias(bizInfo.getAlias());
            initDefaultValueControl(defaultValueContainer, (DataTypeEnum) this.comboDataType.getSelectedItem());
        }
        if (this.cbxEnable.isSelected()) {
            defaultValueContainer.getBoundEditor().setEnabled(true);
        }
    }

    public void onLoad() throws Exception {
        // The caller must put the parent under "accountconfig" and the entry under
        // "accountconfigentry" before the UI loads.
        parent = (AccountConfigInfo) this.getUIContext().get("accountconfig");
        editData = (AccountConfigEntryInfo) this.getUIContext().get(
                "accountconfigentry");
        super.onLoad();
        this.setDataObject(editData);
        this.loadFields();

        if (DataTypeEnum.Amount.equals(editData.getDataType()) ||
                DataTypeEnum.Qty.equals(editData.getDataType()) ||
                DataTypeEnum.Integer.equals(editData.getDataType())) {

            this.cbxIsTotal.setVisible(true);

        } else {
            this.cbxIsTotal.setVisible(false);
        }
        // These listeners are added after loadFields, so binding the stored values does not fire
        // them.
        this.comboDataType.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                dataTypeChanged(e);
            }
        });
        this.cbxEnable.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (AccountConfigEntryEditUI.this.cbxEnable.isSelected()) {
                    defaultValueContainer.getBoundEditor().setEnabled(true);
                } else {
                    defaultValueContainer.getBoundEditor().setEnabled(false);
                }
            }

        });
        // Applies the enable rules once for the loaded data type, since no item event has fired
        // yet.
        dataTypeChanged(null);
        this.prmtBaseData.setEditable(false);
        this.cbxIsTotal.setVisible(false);
    }

    public void loadFields() {
        // The base-data listeners are detached while the superclass binds values, so loading the
        // box cannot trigger baseDataDataChanged and rewrite editData's enum type.
        this.removeListener();
        super.loadFields();
        this.addListener();
        this.txtName.setEnabled(false);
        // Only Qty and Amount enable the sum box here; dataTypeChanged also enables it for Price
        // and Integer.
        if (DataTypeEnum.Qty.equals(this.comboDataType.getSelectedItem()) || DataTypeEnum.Amount.equals(this.comboDataType.getSelectedItem())) {
            this.cbxIsSum.setEnabled(true);
        } else {
            this.cbxIsSum.setEnabled(false);
        }

        // Builds the editor from the entry's stored type before filling it, so setDefaultValue
        // finds a matching editor class.
        initDefaultValueControl(defaultValueContainer, editData.getDataType());
        setDefaultValue(defaultValueContainer, editData.getDataType(), editData.getDefaultValue());
    }

    /**
     * 根据业务对象类别，初始化默认值编辑控件
     *
     * @param container
     * @param dataType
     */
    private void initDefaultValueControl(KDLabelContainer container, DataTypeEnum dataType) {
        // The text field is the fallback for String and for any type not listed below.
        JComponent editor = new KDTextField();
        if (DataTypeEnum.Integer.equals(dataType)) {
            editor = new KDFormattedTextField();
            ((KDFormattedTextField) editor).setPrecision(0);
        } else if (DataTypeEnum.Date.equals(dataType)) {
            editor = new KDDatePicker();
            ((KDDatePicker) editor).setTimeEnabled(false);
            ((KDDatePicker) editor).setValue(null);
        } else if (DataTypeEnum.Enum.equals(dataType)) {
            editor = new KDComboBox();
            // Without a stored enum type the combo stays empty.
            if (editData.getBaseDataBOSType() != null) {
                List enumList = EnumUtils.getEnumList(editData.getBaseDataBOSType());
                for (int i = 0; i < enumList.size(); i++) {
                    com.dornemex.util.enums.Enum enumData = (com.dornemex.util.enums.Enum) enumList.get(i);
                    ((KDComboBox) editor).addItem(enumData);
                }
            }
        } else if (DataTypeEnum.Qty.equals(dataType)
                || DataTypeEnum.Amount.equals(dataType)
                || DataTypeEnum.Price.equals(dataType)) {
            // Quantities, amounts and prices allow eight decimal places, while Integer uses zero.
            editor = new KDFormattedTextField();
            ((KDFormattedTextField) editor).setPrecision(8);
        } else if (DataTypeEnum.Boolean.equals(dataType)) {
            editor = new KDComboBox();
            ((KDComboBox) editor).removeAllItems();
            ((KDComboBox) editor).addItem(BooleanEnum.TRUE);
            ((KDComboBox) editor).addItem(BooleanEnum.FALSE);
        } else if (DataTypeEnum.BOSUuid.equals(dataType)) {
            editor = new KDTextField();
        } else if (DataTypeEnum.Timestamp.equals(dataType)) {
            editor = new KDDatePicker();
            ((KDDatePicker) editor).setTimeEnabled(true);
            ((KDDatePicker) editor).setValue(null);
        }
        container.setBoundEditor(editor);
        // Every editor starts disabled; callers enable it from the default checkbox.
        editor.setEnabled(false);
    }

    private void setDefaultValue(KDLabelContainer container, DataTypeEnum dataType, String value) {
        // A null or empty stored value means no default, so the checkbox is unchecked and the
        // editor disabled.
        if (value == null || StringUtils.isEmpty(value)) {
            this.cbxEnable.setSelected(false);
            defaultValueContainer.getBoundEditor().setEnabled(false);
            return;
        }
        this.cbxEnable.setSelected(true);
        defaultValueContainer.getBoundEditor().setEnabled(true);
        // The editor must be the class initDefaultValueControl built for the same type, or the
        // casts below fail.
        JComponent editor = container.getBoundEditor();
        SimpleDateFormat formatter = null;
        if (DataTypeEnum.String.equals(dataType)) {
            ((KDTextField) editor).setText(value);
        } else if (DataTypeEnum.Integer.equals(dataType)) {
            ((KDFormattedTextField) editor).setValue(new BigDecimal(value));
        } else if (DataTypeEnum.Date.equals(dataType)) {
            // Dates are stored as yyyy-MM-dd text, the same pattern getDefaultValue writes.
            formatter = new SimpleDateFormat("yyyy-MM-dd");
            Object valueObject = null;
            try {
                valueObject = formatter.parse(value);
            } catch (ParseException e) {
                // On a parse failure only a log line is written and the picker is set to null.
                logger.info("value is error!");
            }
            ((KDDatePicker) editor).setValue(valueObject);
        } else if (DataTypeEnum.Enum.equals(dataType)) {
            // BOSUuid and Timestamp have no branch, so their stored defaults are not shown.
            setSelectedItem((KDComboBox) editor, value);
        } else if (DataTypeEnum.Qty.equals(dataType)
                || DataTypeEnum.Amount.equals(dataType)
                || DataTypeEnum.Price.equals(dataType)) {
            ((KDFormattedTextField) editor).setValue(new BigDecimal(value));
            ((KDFormattedTextField) editor).setPrecision(8);
        } else if (DataTypeEnum.Boolean.equals(dataType)) {
            setSelectedItem((KDComboBox) editor, value);
        }
    }

    /**
     * Matches by comparing the stored string with each item's value from TDUtils.getEnumValue
     * turned into text; the first match is selected, and no match leaves the selection unchanged.
     */
    private void setSelectedItem(KDComboBox editor, String value) {
        int count = editor.getItemCount();
        for (int i = 0; i < count; i++) {
            String item = TDUtils.getEnumValue((com.dornemex.util.enums.Enum) editor.getItemAt(i)) + "";
            if (value.equals(item)) {
                editor.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Reverses setDefaultValue: returns "value" as text, plus "valueAlias" for Enum and Boolean.
     * BOSUuid and Timestamp give an empty map, so the stored default becomes null.
     */
    private Map getDefaultValue(KDLabelContainer container, DataTypeEnum dataType) {
        Map ret = new HashMap();
        Object value = null;
        SimpleDateFormat formatter = null;
        JComponent editor = container.getBoundEditor();
        if (DataTypeEnum.String.equals(dataType)) {
            value = ((KDTextField) editor).getText();
            ret.put("value", value);
        } else if (DataTypeEnum.Integer.equals(dataType)) {
            if (((KDFormattedTextField) editor).getValue() != null) {
                value = ((KDFormattedTextField) editor).getValue().toString();
            }
            ret.put("value", value);
        } else if (DataTypeEnum.Date.equals(dataType)) {
            Date date = (Date) ((KDDatePicker) editor).getValue();
            Object valueObject = null;
            if (date != null) {
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                valueObject = formatter.format(date);
            }
            ret.put("value", valueObject);
        } else if (DataTypeEnum.Enum.equals(dataType)) {
            value = ((KDComboBox) editor).getSelectedItem();
            // Concatenating with "" turns a null enum value into the text "null".
            ret.put("value", TDUtils.getEnumValue((com.dornemex.util.enums.Enum) value) + "");
            ret.put("valueAlias", ((com.dornemex.util.enums.Enum) value).getAlias());
        } else if (DataTypeEnum.Qty.equals(dataType)
                || DataTypeEnum.Amount.equals(dataType)
                || DataTypeEnum.Price.equals(dataType)) {
            if (((KDFormattedTextField) editor).getValue() != null) {
                value = ((KDFormattedTextField) editor).getValue().toString();
                // toPlainString avoids exponent notation; a value printed as 1E-7 is stored as
                // "0.0000001".
                value = new BigDecimal((String) value).toPlainString();
            }
            ret.put("value", value);
        } else if (DataTypeEnum.Boolean.equals(dataType)) {
            value = ((KDComboBox) editor).getSelectedItem();
            ret.put("value", TDUtils.getEnumValue((com.dornemex.util.enums.Enum) value) + "");
            ret.put("valueAlias", ((com.dornemex.util.enums.Enum) value).getAlias());
        }
        return ret;
    }


    private void addListener() {
        prmtBaseData.addSelectorListener(baseDataSelectorListener);
        prmtBaseData.addPreChangeListener(baseDataPreChangeListener);
        prmtBaseData.addDataChangeListener(baseDataDataChangeListener);
    }

    private void removeListener() {
        prmtBaseData.removeSelectorListener(baseDataSelectorListener);
        prmtBaseData.removePreChangeListener(baseDataPreChangeListener);
        prmtBaseData.removeDataChangeListener(baseDataDataChangeListener);
    }

    /**
     * Validation runs first; SysUtil.abort there stops before the superclass copies control values
     * into the data object.
     */
    public void storeFields() {
        beforeStoreFields();
        super.storeFields();
        // Refreshed because the stored data object is what OK and New append to the parent.
        editData = (AccountConfigEntryInfo) this.getDataObject();
    }

    /**
     * Checks run in order: name present, name unique, alias present, enum chosen for Enum,
     * non-negative length for String. Each failure shows a message and aborts, and the default
     * value is written only after all checks pass.
     */
    protected void beforeStoreFields() {

        if (AccountConfigUtil.isEmpty(txtName.getText())) {
            MsgBox.showInfo(getResource("FieldNameNotNull"));
            txtName.requestFocus();
            SysUtil.abort();
        }

        checkFieldNameDup();

        if (txtAlias.getEditor().getItem() == null || txtAlias.getEditor().getItem().toString().trim().length() == 0) {
            txtName.requestFocus();
            MsgBox.showInfo(getResource("FieldAliasNotNull"));
            SysUtil.abort();
        }

        if (DataTypeEnum.Enum.equals(this.comboDataType.getSelectedItem())) {
            if (prmtBaseData.getData() == null) {
                prmtBaseData.requestFocus();
                MsgBox.showInfo(getResource("EnumObjectNotNull"));
                SysUtil.abort();
            }
        }
        if (this.comboDataType.getSelectedItem().equals(DataTypeEnum.String)) {
            if (this.txtLength.getIntegerValue().intValue() < 0) {
                MsgBox.showInfo(EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", "87_BalanceFieldModelEditUI"));
                this.txtLength.requestFocus();
                SysUtil.abort();
            }
        }

        // The default is kept only while the checkbox is on; otherwise both value and alias are
        // cleared.
        if (this.cbxEnable.isSelected()) {
            Map defaultValueMap = getDefaultValue(defaultValueContainer, (DataTypeEnum) this.comboDataType.getSelectedItem());
            editData.setDefaultValue((String) defaultValueMap.get("value"));
            editData.setDefaultValueAlias((String) defaultValueMap.get("valueAlias"));
        } else {
            editData.setDefaultValue(null);
            editData.setDefaultValueAlias(null);
        }
    }

    private void checkFieldNameDup() {
        AccountConfigEntryInfo fieldInfo = null;
        AccountConfigEntryCollection coll = parent.getEntry();
        for (int i = 0; i < coll.size(); i++) {
            fieldInfo = coll.get(i);
            // Entries without an id are skipped, and the entry with editData's own id is skipped
            // so an edited field does not clash with itself; names are compared exactly, including
            // case.
            if (fieldInfo.getId() != null && !fieldInfo.getId().equals(editData.getId())
                    && fieldInfo.getName().equals(txtName.getText())) {
                MsgBox.showInfo(getResource("NameDup"));
                txtName.requestFocus();
                SysUtil.abort();
            }
        }
    }

    /**
     * Saves and appends the current entry, then binds a new one so the dialog stays open for the
     * next field.
     */
    public void actionNew_actionPerformed(ActionEvent e) throws Exception {
        this.storeFields();
        parent.getEntry().add(this.editData);
        this.isConfirm = true;
        // Runs after the append, so the new entry's sequence counts the entry just added.
        this.editData = (AccountConfigEntryInfo) this.createNewData();
        this.setDataObject(editData);
        this.loadFields();
    }

    public void actionFormula_actionPerformed(ActionEvent e) throws Exception {
        this.openFormula();
    }

    protected void openFormula() throws Exception {
        DataTypeEnum dataType = (DataTypeEnum) this.comboDataType.getSelectedItem();
        // In view state the picker is not opened.
        if (this.getOprtState().equals(OprtState.VIEW)) {
            return;
        }

        FormulaPickerUI picker = FormulaPickerUI.creatFormulaPicker(this);

        // Picker results come back through pickerReturnee.
        picker.addFormulaPickerListener(this);
        picker.open();
    }

    /**
     * 输出actionOK_actionPerformed方法
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception {
        this.storeFields();
        parent.getEntry().add(this.editData);
        this.isConfirm = true;
        // The window closes only after storeFields passes validation, since an abort stops before
        // this line.
        this.getUIWindow().close();
    }

    /**
     * 输出actionExit_actionPerformed方法
     */
    public void actionExit_actionPerformed(ActionEvent e) throws Exception {
        // Closes without storing, leaving the parent and isConfirm unchanged.
        this.getUIWindow().close();
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    protected IObjectValue createNewData() {
        AccountConfigEntryInfo info = new AccountConfigEntryInfo();

        // The id is created from the entry's BOS type at once, so duplicate checks can tell this
        // entry apart from the others.
        info.setId(BOSUuid.create(info.getBOSType()));

        // Sequence is one past the entry count; with three entries it is 4, and the name and alias
        // start from "Field4".
        info.setSeq(parent.getEntry().size() + 1);
        info.setName(getFieldName(info.getSeq()));
        info.setAlias(getFieldAlias(info.getSeq()));
        info.setDataType(DataTypeEnum.String);
        info.setIsScheduled(false);
        info.setIsNullable(true);
        info.setParent(parent);
        info.setIsRefreshData(true);
        info.setIsSort(false);
        return info;
    }

    /**
     * Tries "Field" plus seq and, on a clash, calls itself with seq plus one; with Field4 and
     * Field5 taken, seq 4 yields "Field6". The entry's stored seq is not changed.
     */
    private String getFieldName(int seq) {
        AccountConfigEntryCollection entry = parent.getEntry();
        String name = "Field" + seq;

        for (int i = 0; i < entry.size(); i++) {
            if (name.equals(entry.get(i).getName())) {
                seq++;
                return getFieldName(seq);
            }
        }
        return name;
    }

    /**
     * Same search as getFieldName but against aliases, so the name and alias can get different
     * numbers.
     */
    private String getFieldAlias(int seq) {
        AccountConfigEntryCollection entry = parent.getEntry();
        String name = "Field" + seq;
        for (int i = 0; i < entry.size(); i++) {
            if (name.equals(entry.get(i).getAlias())) {
                seq++;
                return getFieldAlias(seq);
            }
        }
        return name;
    }

    private String getResource(String key) {
        return EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource", key);
    }

    /**
     * Nothing is prepared before the picker opens.
     */
    public void pickerSetout(FormulaPickerUI picker) {
    }

    /**
     * 公式设置后，返回执行方法
     */
    public void pickerReturnee(FormulaPickerUI picker, String formulaLine, boolean isOk) {
        if (isOk) {
            // Appends the formula to the end of the existing text, not at the caret; a cancelled
            // pick changes nothing.
            this.txtFormula.setText(txtFormula.getText() + formulaLine);
        }
    }
}
