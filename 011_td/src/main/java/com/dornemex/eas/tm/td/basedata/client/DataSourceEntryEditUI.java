/*
 * Edits one table entry of a data source: the child entity picked in a prompt box, its display
 * name and alias, the join type, and a grid of join conditions, where each row holds a parent
 * field, a compare sign, a child field and a logic sign. onLoad reads the root data source and the
 * entry from the UI context. It fills the controls while the prompt box listeners are detached,
 * then attaches them so that later user picks go through transBillTypeResult and
 * childObjectChanged. On confirm, storeFields runs the checks in beforeStoreFields, writes the
 * entity data back into the entry and turns the grid into one join-condition string; isConfirm
 * reports whether the window closed that way.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.LanguageInfo;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.CompareSignEnum;
import com.dornemex.eas.base.commonquery.LogicSignEnum;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.RelationTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.td.basedata.util.JoinCondition;
import com.dornemex.eas.tm.td.basedata.util.JoinConditionCollection;
import com.dornemex.eas.tm.td.basedata.util.PropertyMeta;
import com.dornemex.eas.tm.td.basedata.util.PropertyMetaUtil;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.enums.EnumUtils;

import java.awt.event.ActionEvent;
import java.util.List;

import org.apache.log4j.Logger;

//提供了getUIContext方法，可以取到UIContext
//提供了loadFields方法，载入UI默认值
//提供了storeFields方法，存储UI的对象
public class DataSourceEntryEditUI extends AbstractDataSourceEntryEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(DataSourceEntryEditUI.class);
    
    //根实体
    private DataSourceInfo dataSourceInfo;
    //父实体
    private DataSourceEntryInfo parentTable;
    //编辑实体
    private DataSourceEntryInfo editData;
    //当前的B码对象,用以给目标实体表设置TableAlias值
    private EntityObjectInfo childObject;
    
    /**
     * Column positions in tblJoinCondition. The column editors and every cell read use them, and
     * storeJoinCondition also reads the literal positions 1 and 3, so those literals must follow
     * any change to these values.
     */
    private static final int COL_PARENT_IDX = 0;
    private static final int COL_COMPARESIGN_IDX = 1;
    private static final int COL_CHILD_IDX = 2;
    private static final int COL_LOGIC_IDX = 3;
    
    /**
     * Put into the sign cell when a parent field is picked, and used in the join text whenever a
     * row's sign is blank.
     */
    private static final String COMPARE_SIGN = "=";
    
    /**
     * Set to true only after storeFields finishes on confirm; cancel sets it back to false.
     */
    private boolean isConfirm = false;
    
    /**
     * The grid is padded with blank rows up to this count after the saved conditions load; if
     * there are 10 or more saved conditions, no rows are added.
     */
    private int defaultRows = 10;
    
    /**
     * Each listener is created once in addListener and then reused, so removeListener detaches the
     * very instances that were added.
     */
    private SelectorListener childSelectorListener;
    private PreChangeListener childPreChangeListener;
    private DataChangeListener childChangeListener;
    
    //子实体的关系字段
    private KDComboBox cmbChildProperty;
    //父实体的关系字段
    private KDComboBox cmbParentProperty;
    //关系操作符
    private KDComboBox cmbCompareSignProperty;
    
    public DataSourceEntryEditUI() throws Exception
    {
        super();
    }

    /**
     * Clearing the prompt box resets the child state, the child field list and every grid cell. An
     * unchanged value is ignored. Otherwise the entity is copied into editData, with its alias as
     * the name and its name as the table alias.
     */
    protected void childObjectChanged(DataChangeEvent e)
    {
        if (e.getNewValue() == null)
        {
            childObject = null;
            cmbChildProperty.removeAllItems();
            txtChildName.setSelectedItemData(null);
            txtChildAlias.setText(null);
            clearJoinTable();
            return;
        }
        if (e.getNewValue().equals(e.getOldValue()))
        {
            return;
        }
        // The event's new value is only the full-name string set in transBillTypeResult, so the
        // entity itself is read from the box's user object.
        childObject = (EntityObjectInfo) prmtChildObject.getUserObject();

        txtChildName.setSelectedItemData(childObject.getAlias());
        txtChildAlias.setText(childObject.getName());
        editData.setTableName(childObject.getTable().getName());
        editData.setName(childObject.getAlias());
        //当设置实体对象时，自动赋值BOS类型
        editData.setBosType(childObject.getType().toString());
        editData.setTableAlias(childObject.getName());
        // Called with editData after the new entity values have been written into it.
        fillComBoxTableFields(editData, cmbChildProperty);

        // Condition cells may still hold fields of the previous entity, so their values are
        // emptied; the rows themselves stay.
        clearJoinTable();
    }
    
    /**
     * Keeps the row count and sets all four cells of each row to null.
     */
    private void clearJoinTable()
    {
        IRow row = null;
        int count = tblJoinCondition.getRowCount();
        for (int i = 0; i < count; i++)
        {
            row = tblJoinCondition.getRow(i);
            row.getCell(COL_CHILD_IDX).setValue(null);
            row.getCell(COL_COMPARESIGN_IDX).setValue(null);
            row.getCell(COL_PARENT_IDX).setValue(null);
            row.getCell(COL_LOGIC_IDX).setValue(null);
        }
    }

    /**
     * Runs before the prompt box takes a new value. A picked entity becomes its full name as the
     * displayed value and is kept as the box's user object; no data clears both.
     */
    private void transBillTypeResult(PreChangeEvent e) {
        KDPromptBox f7Box = (KDPromptBox)e.getSource();
        if(e.getData() != null) {
        	EntityObjectInfo entity = (EntityObjectInfo)e.getData();
            if(entity != null){
            	e.setData(entity.getFullName());
            	f7Box.setUserObject(entity);
            } else{
            	e.setData(null);
            	f7Box.setUserObject(null);
            }
        } else{
        	e.setData(null);
        	f7Box.setUserObject(null);
        }
    }

    /**
     * Installs a full-entity EntitySelector only when the box has none or has one of another type,
     * so a selector already installed is reused each time it opens.
     */
    private void initChildObjectF7(SelectorEvent e)
    {
        KDPromptBox f7Box = (KDPromptBox) e.getSource();
        if (f7Box.getSelector() == null
                || !(f7Box.getSelector() instanceof EntitySelector))
        {
            KDPromptSelector selector = new EntitySelector(this.getUIWindow(), EASResource.getString(
                    "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", 
            "132_DataTableEditUI"), EntitySelectorType.FullEntity);
            f7Box.setSelector(selector);
        }
    }

    /**
     * Called from onLoad while the prompt box listeners are detached, so setting the box value
     * here does not run childObjectChanged and wipe the grid.
     */
    public void loadFields() {
    	if(parentTable != null){
    		txtParentObject.setText(parentTable.getDisplayName());
    	}  
    	// An entry with no saved join type shows Left_Join.
    	if(editData.getJoinType() != null){
    		cmbRelationType.setSelectedItem(editData.getJoinType());
    	}else{
    		cmbRelationType.setSelectedItem(RelationTypeEnum.Left_Join);
    	}
    	txtChildName.setSelectedLanguage(new LanguageInfo(LocaleUtils.getDefaultLocale())); 
    	//保存回来的话，还需要根据自己目标实体表的BosType、UserObject、TableName、TableAlias
    	if(editData.getBosType() != null){ 
    		//初始化时给childObject赋值，修改的时候需要根据原实体编辑
    		childObject = SCMMDUtil.getEntityByBosType(editData.getBosType());
    		// When the entry already has a BOS type, childObject is rebuilt from it, so the save
    		// checks see an entity without a new pick; the saved name and table alias are shown as
    		// stored.
    		prmtChildObject.setValue(childObject.getFullName());
    		txtChildName.setSelectedItemData(editData.getName());  
    		txtChildAlias.setText(editData.getTableAlias());  
    	}  
    	
        // Grid setup errors go to handleException, and the enabling steps below still run.
        try
        {
            initTable();
        }
        catch (Exception e)
        {
            handleException(e);
        }
        
        // A main table has no join to its parent, so the relation type and the grid are locked;
        // beforeStoreFields also skips the condition check for it.
        if(editData.isIsMainTable()) {
			cmbRelationType.setEnabled(false);
			tblJoinCondition.setEnabled(false);
		} else {
        	cmbRelationType.setEnabled(true);
        	tblJoinCondition.setEnabled(true);
        } 
        
        // In EDIT state the child entity cannot be changed. The box is never editable as text, so
        // values come only from the selector.
        if (OprtState.EDIT.equals(getOprtState()))
        {
            prmtChildObject.setEnabled(false);
        }
        else
        {
            prmtChildObject.setEnabled(true);
        }
        prmtChildObject.setEditable(false);
    	
    }
  
    /**
     * The context values and parentTable must be read before super.onLoad and loadFields, which
     * use them. loadFields sits between removeListener and addListener so that its own value
     * changes fire no handlers.
     */
    public void onLoad() throws Exception 
    {
        dataSourceInfo = (DataSourceInfo) getUIContext().get("DataSource");
        editData = (DataSourceEntryInfo)getUIContext().get("DataSourceEntry");
        parentTable = editData.getParentTable();
        super.onLoad();
        removeListener();
        loadFields();
        addListener();
    }
    
    private void removeListener()
    {
        prmtChildObject.removeSelectorListener(childSelectorListener);
        prmtChildObject.removePreChangeListener(childPreChangeListener);
        prmtChildObject.removeDataChangeListener(childChangeListener);
    }

    protected KDTable getDetailTable()
    {
        return null;
    }

    private void addListener()
    {
        if (childSelectorListener == null)
        {
            childSelectorListener = new SelectorListener()
            {
                public void willShow(SelectorEvent e)
                {
                    initChildObjectF7(e);
                }
            };
        }
        prmtChildObject.addSelectorListener(childSelectorListener);
        if (childPreChangeListener == null)
        {
            childPreChangeListener = new PreChangeListener()
            {
                public void preChange(PreChangeEvent e)
                {
                    transBillTypeResult(e);
                }
            };
        }
        prmtChildObject.addPreChangeListener(childPreChangeListener);
        
        if (childChangeListener == null)
        {
            childChangeListener = new DataChangeListener()
            {
                public void dataChanged(DataChangeEvent e)
                {
                    // Errors from childObjectChanged are passed to ExceptionHandler instead of
                    // leaving the listener.
                    try
                    {
                        childObjectChanged(e);
                    }
                    catch (Exception err)
                    {
                        ExceptionHandler.handle(err);
                    }
                }
            };
        }
        prmtChildObject.addDataChangeListener(childChangeListener);
    
    }
    
    /**
     * Gives each grid column its own combo editor. The child list comes from editData and the
     * parent list from parentTable; the parent list stays empty when there is no parent table.
     * cmbCompareSignProperty must exist before fillJoinCondition, which uses it. Saved rows are
     * loaded first, and then the blank padding rows are added.
     */
    private void initTable() throws Exception
    {
        tblJoinCondition.checkParsed();

        cmbChildProperty = new KDComboBox();
        fillComBoxTableFields(editData, cmbChildProperty);
        tblJoinCondition.getColumn(COL_CHILD_IDX).setEditor(
                new KDTDefaultCellEditor(cmbChildProperty));

        cmbParentProperty = new KDComboBox();        
        fillComBoxTableFields(parentTable, cmbParentProperty);    
        tblJoinCondition.getColumn(COL_PARENT_IDX).setEditor(
                new KDTDefaultCellEditor(cmbParentProperty));
        if (parentTable != null)
        {
            // initTable runs after loadFields has put the parent display name here, so this table
            // alias replaces it.
            txtParentObject.setText(parentTable.getTableAlias());
        }
        
        cmbCompareSignProperty = new KDComboBox();
        fillComBoxCompareSign(cmbCompareSignProperty);
        tblJoinCondition.getColumn(COL_COMPARESIGN_IDX).setEditor(
                new KDTDefaultCellEditor(cmbCompareSignProperty));

        // The logic column offers the LogicSignEnum values after a blank entry at index 0.
        List valueList = EnumUtils.getEnumList(LogicSignEnum.class.getName());
        KDComboBox cmbLogicSign = getFieldComboBoxField(valueList.toArray());
        tblJoinCondition.getColumn(COL_LOGIC_IDX).setEditor(
                new KDTDefaultCellEditor(cmbLogicSign));

        fillJoinCondition();

        fillLeftRows();

        // After any cell edit, editedCellAfter keeps the row consistent.
        tblJoinCondition.addKDTEditListener(new KDTEditAdapter()
        {
            public void editStopped(KDTEditEvent e)
            {
                editedCellAfter(e);
            }
        });
    }

    
    /**
     * The blank first entry stands for "no sign" and is saved as "=". setCompareSignComboBoxField
     * matches stored signs against these strings, starting at index 1.
     */
    private void fillComBoxCompareSign(KDComboBox cmbCompareSign)
    {
        cmbCompareSign.removeAllItems();
        cmbCompareSign.addItem("");
        cmbCompareSign.addItem("=");
        cmbCompareSign.addItem(">");
        cmbCompareSign.addItem(">=");
        cmbCompareSign.addItem("<");
        cmbCompareSign.addItem("<=");
        cmbCompareSign.addItem("<>");
        cmbCompareSign.addItem("LIKE");
    }
    
    /**
     * Stores and then closes. If a check in storeFields calls SysUtil.abort, the lines after it
     * here do not run.
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
        storeFields();
        isConfirm = true;
        getUIWindow().close();
    }
    
    /**
     * The checks run in order: child entity, relation type, name, a non-blank alias that
     * dataSourceInfo does not report as a duplicate for this entry's id, and, for a non-main
     * table, at least one filled condition row. Each failure shows a resource message, focuses the
     * control where there is one, and calls SysUtil.abort.
     */
    protected void beforeStoreFields()
    {
        if (childObject == null)
        {
            MsgBox.showInfo(EASResource.getString(
                    "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", 
            "124_DataTableEditUI"));
            prmtChildObject.requestFocus();
            SysUtil.abort();
        }
        
        if (cmbRelationType.getSelectedItem() == null)
        {
            MsgBox.showInfo(EASResource.getString(
                    "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", 
            "125_DataTableEditUI"));
            cmbRelationType.requestFocus();
            SysUtil.abort();
        }
        
        if (txtChildName.getSelectedItemData() == null)
        {
            MsgBox.showInfo(EASResource.getString(
                    "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", 
            "126_DataTableEditUI"));
            txtChildName.requestFocus();
            SysUtil.abort();
        }
        
        if (StringUtil.isEmpty(txtChildAlias.getText()))
        {
            MsgBox.showInfo(EASResource.getString(
                    "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", 
            "128_DataTableEditUI"));
            txtChildAlias.requestFocus();
            SysUtil.abort();
        }
        else
        {
            //判断表别名是否重复
            if (dataSourceInfo.isTableAliasDumplicate(editData.getId(), txtChildAlias.getText()))
            {
                MsgBox.showInfo(EASResource.getString(
                        "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", 
                "129_DataTableEditUI"));
                txtChildAlias.requestFocus();
                SysUtil.abort();
            }
        }
        
        //当Relation条件都为空时，关系表不能存储
        if (!editData.isIsMainTable() && isRelationTableEmpty())
        {
            MsgBox.showInfo(EASResource.getString(
                    "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", 
            "130_DataTableEditUI"));
            SysUtil.abort();
        }
    }
    
    /**
     * Returns false as soon as a row has a non-blank child field. A row with a child field but a
     * blank parent field aborts with a message. Rows with only a parent field are ignored. For
     * example, rows (child a, parent b) and (blank) give false; all-blank rows give true.
     */
    private boolean isRelationTableEmpty()
    {
        IRow row = null;
        boolean result = true;
        for (int i = 0; i < tblJoinCondition.getRowCount(); i++)
        {
            row = tblJoinCondition.getRow(i);
            if (row.getCell(COL_CHILD_IDX).getValue() != null
                    && !StringUtil.isEmpty(row.getCell(COL_CHILD_IDX).getValue().toString()))
            {
                //如果子表字段不为空时，父表字段不能为空
                if (row.getCell(COL_PARENT_IDX).getValue() == null
                        || StringUtil.isEmpty(row.getCell(COL_PARENT_IDX).getValue().toString()))
                {
                    MsgBox.showInfo(EASResource.getString(
                            "com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", 
                    "131_DataTableEditUI"));
                    SysUtil.abort();
                }
                result = false;
            }
        }

        return result;
    }
    
    /**
     * Validation runs first, so childObject and the selected name are set before they are used
     * here. The table alias is taken from the text field and may differ from the entity's name.
     */
    public void storeFields()
    {
        beforeStoreFields();
        
        editData.setBosType(childObject.getType().toString());
        editData.setName(txtChildName.getSelectedItemData().toString());
        editData.setTableName(childObject.getTable().getName());
        editData.setTableAlias(txtChildAlias.getText());
        editData.setJoinType((RelationTypeEnum) cmbRelationType.getSelectedItem());
        storeJoinCondition();
    }

    /**
     * Builds the SQL join text from the grid. Rows whose child cell is empty are skipped. Each
     * kept row adds child field, compare sign and parent field, with no spaces and a blank sign
     * taken as "=". The logic sign of a row joins it to the next kept row, and "AND" is used when
     * none was chosen yet. For rows (a, "=", b, OR) and (c, ">", d) the result is "a=b OR c>d",
     * with a to d being full SQL field names.
     */
    private void storeJoinCondition()
    {
        IRow row = null;
        boolean isFirst = true;
        LogicSignEnum logicSign = null;
        StringBuffer joinString = new StringBuffer();
        for (int i = 0; i < tblJoinCondition.getRowCount(); i++)
        {
            row = tblJoinCondition.getRow(i);
            if (row.getCell(COL_CHILD_IDX).getValue() != null
                    && !StringUtil.isEmpty(row.getCell(COL_CHILD_IDX).getValue().toString()))
            {
                if (!isFirst)
                {
                    joinString.append(" ").append(logicSign == null ? "AND" : logicSign.getValue()).append(
                            " ");
                }

                // Cells hold PropertyMeta items from the column combos. The blank "" entry is
                // already skipped by the child check above.
                PropertyMeta property = (PropertyMeta) row.getCell(
                        COL_CHILD_IDX).getValue();
                joinString.append(property.getFullSQLFieldName(SysContext.getSysContext().getOriginLocale()));
                Object compareSign = row.getCell(1).getValue();
                joinString.append(compareSign == null || StringUtil.isEmpty(compareSign.toString())
                        ? COMPARE_SIGN : compareSign);
                property = (PropertyMeta) row.getCell(COL_PARENT_IDX).getValue();
                joinString.append(property.getFullSQLFieldName(SysContext.getSysContext().getOriginLocale()));

                // A blank logic cell holds "" rather than an enum, so the previous sign carries
                // over. For example, (a,=,b,OR), (c,=,d,blank) and (e,=,f) give "a=b OR c=d OR
                // e=f".
                if (row.getCell(3).getValue() instanceof LogicSignEnum)
                {
                    logicSign = (LogicSignEnum) row.getCell(3).getValue();
                }

                isFirst = false;
            }
        }

        // With no kept rows, the stored condition is the empty string.
        editData.setJoinCondition(joinString.toString());
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        isConfirm = false;
        getUIWindow().close();
    }

    /**
     * Clearing the parent field empties the rest of the row; clearing any other cell changes
     * nothing else. Picking a parent field sets the sign to "=", replacing any sign chosen
     * earlier.
     */
    private void editedCellAfter(KDTEditEvent e)
    {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();
        Object object = tblJoinCondition.getRow(rowIndex).getCell(colIndex).getValue();
        if (object == null || StringUtil.isEmpty(object.toString()))
        {
            if (colIndex == COL_PARENT_IDX)
            {
                tblJoinCondition.getRow(rowIndex).getCell(COL_COMPARESIGN_IDX).setValue(null);
                tblJoinCondition.getRow(rowIndex).getCell(COL_CHILD_IDX).setValue(null);
                tblJoinCondition.getRow(rowIndex).getCell(COL_LOGIC_IDX).setValue(null);
            }
            return;
        }
        
        if (colIndex == COL_PARENT_IDX)
        {
            tblJoinCondition.getRow(rowIndex).getCell(COL_COMPARESIGN_IDX).setValue(COMPARE_SIGN);
        }
        
    }

    public boolean isConfirm()
    {
        return isConfirm;
    }
    
    /**
     * For example, with 3 saved conditions, 7 blank rows are appended; with 12, none are added.
     */
    private void fillLeftRows()
    {
        int rowCount = tblJoinCondition.getRowCount();
        if (rowCount < defaultRows)
        {
            for (int i = 0; i < (defaultRows - rowCount); i++)
            {
                addRow();
            }
        }

    }

    /**
     * 为表的属性字段下拉框赋值
     */
    private void fillComBoxTableFields(DataSourceEntryInfo dataTable, KDComboBox cmbEntityProperty)
    {
        // With no table, the combo keeps whatever items it already had.
        if (dataTable == null)
        {
            return;
        }    
        
        List<PropertyMeta> propertyList = PropertyMetaUtil.getEntityProperty(dataTable);
        cmbEntityProperty.removeAllItems();
        // The blank first item lets the user empty a cell. editedCellAfter and storeJoinCondition
        // both treat it as no value.
        cmbEntityProperty.addItem("");
        cmbEntityProperty.addItems(propertyList.toArray());        

    }

    /**
     * 当增加一行时，此行的单元格类型不能是引用的同一个Combobox
     */
    private KDComboBox getFieldComboBoxField(Object[] valueArray)
    {
        // Each call builds a new combo with a blank item at index 0, so no two callers share one
        // instance.
        KDComboBox kdComboBox = new KDComboBox(valueArray);
        kdComboBox.insertItemAt("", 0);
        return kdComboBox;
    }

    /**
     * Adds one row per saved condition and fills its cells by matching the saved values against
     * the entity field lists. The temporary combos made by the helpers only locate the item to
     * store; the column editors stay the ones set in initTable. The condition object is kept as
     * the row's user object.
     */
    private void fillJoinCondition() throws Exception
    {
        JoinCondition condition = null;
        JoinConditionCollection coll = editData.getJoinConditionCollection();
        
        List<PropertyMeta> childList = PropertyMetaUtil.getEntityProperty(editData);        
        List<PropertyMeta> parentList = PropertyMetaUtil.getEntityProperty(parentTable);

        for (int i = 0; i < coll.getConditionCount(); i++)
        {
            condition = coll.getJoinConditionAt(i);
            IRow row = addRow();
            
            setFieldComboBoxField(tblJoinCondition, row.getRowIndex(),
                    COL_CHILD_IDX, 
                    childList.toArray(), 
                    condition.getChildField().getFieldName());
                
            setCompareSignComboBoxField(tblJoinCondition, 
                    row.getRowIndex(),
                    COL_COMPARESIGN_IDX, 
                    condition.getCompareSign());
            
            setFieldComboBoxField(tblJoinCondition, 
                    row.getRowIndex(),
                    COL_PARENT_IDX, 
                    parentList.toArray(),
                    condition.getParentField().getFieldName());
            
            setLogicComboBoxField(tblJoinCondition, row.getRowIndex(),
                    COL_LOGIC_IDX, condition.getLogicSign());

            row.setUserObject(condition);
        }
    }

    /**
     * Searches from index 1, past the blank item, for an enum whose value equals the saved sign,
     * ignoring case. With no match, the cell gets the blank string at index 0.
     */
    private void setLogicComboBoxField(KDTable table, int rowIndex,
            int colIndex, String fieldValue)
    {
        List valueList = EnumUtils.getEnumList(LogicSignEnum.class.getName());
        KDComboBox comboBox = getFieldComboBoxField(valueList.toArray());
        int count = comboBox.getItemCount();
        int selectedIndex = 0;
        LogicSignEnum obj = null;
        for (int i = 1; i < count; i++)
        {
            obj = (LogicSignEnum) comboBox.getItemAt(i);
            if (obj != null
                    && obj.getValue().equalsIgnoreCase(fieldValue))
            {
                selectedIndex = i;
                break;
            }
        }
        comboBox.setSelectedIndex(selectedIndex);
        comboBox.setSelectedItem(obj);
        table.getRow(rowIndex).getCell(colIndex).setValue(
                comboBox.getItemAt(selectedIndex));
    }

    /**
     * Works on the shared compare-sign editor combo, so its selection moves as well. A sign not in
     * the list leaves the cell blank, and it is later saved as "=".
     */
    private void setCompareSignComboBoxField(KDTable table,
            int rowIndex, int colIndex, String fieldValue)
    {
        EnumUtils.getEnumList(CompareSignEnum.class.getName());
        
        KDComboBox comboBox = cmbCompareSignProperty;
        int count = comboBox.getItemCount();
        int selectedIndex = 0;
        String value = null;
        for (int i = 1; i < count; i++)
        {
            value = (String)comboBox.getItemAt(i);
            if (value != null
                    && value.equalsIgnoreCase(fieldValue))
            {
                selectedIndex = i;
                break;
            }
        }
        comboBox.setSelectedIndex(selectedIndex);
        table.getRow(rowIndex).getCell(colIndex).setValue(
                comboBox.getItemAt(selectedIndex));
    }

    /**
     * Rebuilds each property's column name to compare with the saved field name, ignoring case. A
     * property whose isMultilingual entry is present and not "false" gets "_" and the origin
     * locale's short code appended, so mapping field FNAME becomes FNAME_ followed by that code.
     * With no match, the cell gets the blank item, and the row is dropped on the next save.
     */
    private void setFieldComboBoxField(KDTable table, int rowIndex,
            int colIndex, Object[] valueArray, String fieldValue)
    {
        KDComboBox comboBox = getFieldComboBoxField(valueArray);
        int count = comboBox.getItemCount();
        int selectedIndex = 0;
        PropertyMeta obj = null;
        String fieldName = null;
        for (int i = 1; i < count; i++)
        {
            obj = (PropertyMeta) comboBox.getItemAt(i);            
            
            if (obj.getProperty().get("isMultilingual") != null && !("false".equals(obj.getProperty().get("isMultilingual"))))
            {
                fieldName = obj.getMappingField().getName() + "_"
                        + LocaleUtils.getShortCode(SysContext.getSysContext().getOriginLocale());
            }
            else
            {
                fieldName = obj.getMappingField().getName();
            }            
            
            if (fieldName.equalsIgnoreCase(fieldValue))
            {
                selectedIndex = i;
                break;
            }
        }
        comboBox.setSelectedIndex(selectedIndex);
        comboBox.setSelectedItem(obj);
        table.getRow(rowIndex).getCell(colIndex).setValue(
                comboBox.getItemAt(selectedIndex));
    }

    /**
     * Appends at the end of the grid and returns the new row, whose index callers use to fill its
     * cells.
     */
    private IRow addRow()
    {
        int currentRowSize = tblJoinCondition.getRowCount();
        return tblJoinCondition.addRow(currentRowSize);
    }
}
