/*
 * Provides the editing screen for an import/export template record (editData), whose field entries
 * appear as rows of the kdtBindImports table, each row carrying its DIETemplateFieldEntryInfo as
 * the row user object. Loading runs through loadFields: the entity and query prompts are filled
 * from editData, the query-field combo editor is built from the saved query, and initTable
 * rebuilds every row, locking rows of entries that are not auto-mapped. Storing runs the other way
 * through storeFields, copying prompt values, per-row flags and query bindings, spinner counts and
 * the folder-based long number back into editData. Field rows come from a property dialog, an
 * external structure import or a user-define dialog, and verifyInput checks the entry rules before
 * the inherited submit.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFrame;
import com.dornemex.bos.ctrl.swing.LanguageInfo;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.CardinalityType;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.entity.RelationshipType;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.QueryFieldInfo;
import com.dornemex.bos.metadata.util.MetaDataLoader;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.SubSystemUtils;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.DIETemplateFactory;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.TemplateFolderInfo;
import com.dornemex.eas.tools.datatask.runtime.ExternalStructInfo;
import com.dornemex.eas.tools.datatask.runtime.FieldPropertyInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.STConverter;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class DIETemplateEditUI extends AbstractDIETemplateEditUI {
	private static final Logger logger = CoreUIObject.getLogger(DIETemplateEditUI.class);
	/**
	 * Parent folder read from the UI context in onLoad; when set, storeFields places the template
	 * under it and derives the long number and level from it.
	 */
	private TemplateFolderInfo tfInfo = null; // 在模板界面中加入到父文件夹中
	/**
	 * Metadata chosen in the entity selection dialog; it is only written in this class.
	 */
	private MetaDataBriefInfo metaInfo=null;
	/**
	 * Column keys of kdtBindImports, used by every row read and write below.
	 */
	private final static String TB_FIELDCODE="fieldNumber";
	private final static String TB_FIELDNAME="fieldName";
	private final static String TB_QUERYFIELD="queryField";
	private final static String TB_ISNEED="isNeed";
	private final static String TB_ISPRIMARY="isPrimary";
	private final static String TB_ISAUTOMAPPING="isAutoMapping";
	private final static String TB_MEMO="memo";
	/**
	 * Resource bundle holding the messages shown by this screen.
	 */
	private final static String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";
    /**
     * output class constructor
     */
    public DIETemplateEditUI() throws Exception {
        // Icons and control visibility are set first, then the field buttons are enabled;
        // loadFields later sets their final state from the operation state.
        super();
        initIcon();
        btnStateChanged(true);
        // countEachTime spinner starts at 0 with range 0 to 500 and step 10; the importMaxCount
        // spinner starts at 1 with range 1 to 50,000,000 and step 10. Both hold Double values,
        // which storeFields casts back to short and int.
        SpinnerNumberModel spinCountModel=new SpinnerNumberModel(0.0,0,500.0,10);
        spinCount.setModel(spinCountModel);
        SpinnerNumberModel maxCountModel=new SpinnerNumberModel(1.0,1.0,50000000.0,10);
        maxCount.setModel(maxCountModel);
    }

    /**
     * Sets toolbar icons, hides the save, copy, cancel and print controls, allows several
     * permissions per prompt, and wires the entity and query prompts to their own selectors.
     */
    private void initIcon() {
    	btnAddField.setIcon(EASResource.getIcon("imgTbtn_addline"));
    	btnDelField.setIcon(EASResource.getIcon("imgTbtn_deleteline"));
    	btnMoveDown.setIcon(EASResource.getIcon("imgTbtn_movedown"));
    	btnImpTemplate.setIcon(EASResource.getIcon("imgTbtn_importcyclostyle"));
    	btnMoveUp.setIcon(EASResource.getIcon("imgTbtn_movetop"));
    	btnUserDefine.setVisible(false);
    	btnSave.setVisible(false);
    	btnCopy.setVisible(false);
    	btnCancel.setVisible(false);
    	btnCancelCancel.setVisible(false);
    	menuItemCancel.setVisible(false);
    	menuItemCancelCancel.setVisible(false);
    	menuBiz.setVisible(true);
    	btnPrint.setVisible(false);
    	btnPrintPreview.setVisible(false);
    	menuItemPrint.setVisible(false);
    	menuItemPrintPreview.setVisible(false);
    	kDSeparator3.setVisible(false);
    	separatorFW2.setVisible(false);
    	menuItemCopy.setVisible(false);
    	prmptImportPermName.setEnabledMultiSelection(true);
    	prmtExportPermName.setEnabledMultiSelection(true);
    	// Both prompts are not editable, so their data can only come from the selectors or from
    	// code such as loadDataToField and prmtEntity_dataChanged.
    	prmtEntity.setSelector(new EntityDataSelector(this));
    	prmtEntity.setEditable(false);
    	prmptQuery.setSelector(new QueryDataSelector(this));
    	prmptQuery.setEditable(false);
    }
    
    /**
     * Enables or disables the field editing buttons and the import-template action together.
     */
    private void btnStateChanged(boolean state){
    	btnAddField.setEnabled(state);
    	btnDelField.setEnabled(state);
    	btnMoveUp.setEnabled(state);
    	btnMoveDown.setEnabled(state);
    	btnDelField.setEnabled(state);
    	actionImportTemplate.setEnabled(state);
    	btnUserDefine.setEnabled(state);
    }

    /**
     * Reloads the whole screen from editData. The order matters: the multi-language cell editors
     * are installed before super.loadFields fills the table, and the query-field combo is rebuilt
     * from the saved query name before initTable, because loadBindImport looks up each row's query
     * binding among that combo's items and stores null when it finds no match.
     */
    public void loadFields()
    {
    	tHelper.init();
    	// Name and memo cells use multi-language boxes limited to 200 characters, preselected to
    	// the default locale.
    	KDBizMultiLangBox nameField = new KDBizMultiLangBox();
    	setDefaultSelectedLanguageItem(nameField);
    	nameField.setMaxLength(200);
    	this.kdtBindImports.getColumn(TB_FIELDNAME).setEditor(new KDTDefaultCellEditor(nameField));
    	
    	KDBizMultiLangBox memoField = new KDBizMultiLangBox();
    	setDefaultSelectedLanguageItem(memoField);
    	memoField.setMaxLength(200);
    	this.kdtBindImports.getColumn(TB_MEMO).setEditor(new KDTDefaultCellEditor(memoField));
    	
    	super.loadFields();
    	loadDataToField();
        //根据query加入可选的queryproperty
    	initTableQueryField(editData.getQueryName());
    	initTable();
    	// The later if/else decides the final button state for every operation: enabled only in
    	// ADDNEW and EDIT.
    	if(getOprtState().equals(OprtState.VIEW))
    	{
         	btnStateChanged(false);
    	}
    	
    	if (getOprtState().equals(OprtState.ADDNEW) || getOprtState().equals(OprtState.EDIT))
    	{
    		btnStateChanged(true);
    	}else
    	{
    		btnStateChanged(false);
    	}
    	// A new template gets an import maximum of 200000 before the spinners are filled, so
    	// maxCount shows that value instead of its minimum of 1.
    	if (getOprtState().equals(OprtState.ADDNEW))
    		editData.setImportMaxCount(200000);
    	spinCount.getModel().setValue(new Double(editData.getCountEachTime()));
    	maxCount.getModel().setValue(new Double(editData.getImportMaxCount()));
    }
    
    /**
     * Scans all languages and keeps the last one whose locale equals the default locale; if none
     * matches, the box keeps its own selection.
     */
    private void setDefaultSelectedLanguageItem(KDBizMultiLangBox mlb){
    	List langList=KDBizMultiLangBox.getLanguageList();
    	Iterator iter=langList.iterator();
    	LanguageInfo defaultLang=null;
    	while(iter.hasNext()){
    		LanguageInfo currentLang=(LanguageInfo)iter.next();
    		Locale l=currentLang.getLocale();
    		if(LocaleUtils.getDefaultLocale().equals(l))
    			defaultLang=currentLang;
    	}
    	if(defaultLang!=null)
    		mlb.setSelectedLanguage(defaultLang);
    }
    
    /**
     * Rebuilds the combo editor of the query field column from the properties of the named query.
     * The first item is an empty string, which lets a user clear a binding, since AddOtherInfo
     * treats any value that is not a SimpleValueObjectInfo as no binding. With a null property
     * list the combo holds only that empty item.
     */
    private void initTableQueryField(String queryName){
    	ArrayList queryMap = UIUtil.getQueryProperty(queryName);

        KDTDefaultCellEditor itemEditor = null;
        KDComboBox comQueryProps = new KDComboBox();
    	comQueryProps.addItem("");
        if ( queryMap!=null )
        {
        	int size = queryMap.size();
        	for (int i = 0; i < size; i++) {
        		QueryFieldInfo qfInfo = (QueryFieldInfo) queryMap.get(i);
        		// Items carry the display name as name and the field path as value, the same shape
        		// getQuerySimpleValueObjectInfo builds from an entry's alias and name.
        		comQueryProps.addItem(getSimpleValueObjectInfo(qfInfo.getDisplayName(),qfInfo.getName()));
			}
         	
        }
        itemEditor = new KDTDefaultCellEditor(comQueryProps);
        kdtBindImports.getColumn(TB_QUERYFIELD).setEditor(itemEditor); 
    }
    
	private SimpleValueObjectInfo getSimpleValueObjectInfo(String name, String value) {
		SimpleValueObjectInfo soInfo = new SimpleValueObjectInfo();
		soInfo.setName(name);
		soInfo.setValue(value);
		return soInfo;
	}
	
    /**
     * Appends rows for entries of editData that are auto-mapped and not yet shown, used after the
     * property dialog may have added entries. Entries matching an existing row are skipped, though
     * isExistSameEntryInfo may lock that row.
     */
    private void loadBindFields(){
    	DIETemplateFieldEntryCollection entryColl=editData.getFieldEntries();
    	int size=entryColl.size();
    	for(int i=0;i<size;i++){
    		DIETemplateFieldEntryInfo tmp =entryColl.get(i);
    		if(!isExistSameEntryInfo( tmp)){
    			// 手动映射的字段不在表体中显示
	    		if(tmp.isIsAutoMapping())
	    			loadBindImport(tmp);
    		}
    	}
    }

	// checkif existed same data entry info in table
	private boolean isExistSameEntryInfo(DIETemplateFieldEntryInfo tmp) {
		// Returns true on the first row whose entry matches tmp either by number, compared
		// ignoring case, or by equal entity property name together with a locale equal ignoring
		// case. On a number match a manually mapped tmp locks the whole row and an auto-mapped one
		// locks only the field code cell; on a property match the row is locked only when tmp is
		// auto-mapped. Rows without a user object never match.
		int rowCount = kdtBindImports.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = kdtBindImports.getRow(i);
			DIETemplateFieldEntryInfo targetInfo = (DIETemplateFieldEntryInfo) row.getUserObject();
			if (null != targetInfo && null != targetInfo.getNumber() && targetInfo.getNumber().equalsIgnoreCase(tmp.getNumber())) {
				// 手动映射与自动映射的字段不能同名
				if(!tmp.isIsAutoMapping()){
					lockRow(row);
				}else{
					row.getCell(TB_FIELDCODE).getStyleAttributes().setLocked(true);
				}
				return true;
			} else if (null != targetInfo && null!=tmp && null != targetInfo.getEntityPropName()
					&& targetInfo.getEntityPropName().equals(tmp.getEntityPropName()) && null != targetInfo.getLocale()
					&& null != tmp.getLocale() && targetInfo.getLocale().equalsIgnoreCase(tmp.getLocale())) {
				// 手动映射与自动映射的实体字段不能重复
				if(tmp.isIsAutoMapping())
					lockRow(row);
				return true;
			}
		}
		return false;
	}
	/**
	 * Entity type cached for loadBindImport; created lazily from editData and replaced when the
	 * entity prompt changes.
	 */
	BOSObjectType type = null; 
    /**
     * Appends one row built from an entry and returns it. The entry's property is looked up on the
     * cached entity type; if isEntry reports it as an entry collection, the primary cell is forced
     * false and locked grey. A lookup failure is printed and the row is still added as a
     * non-entry.
     */
    private IRow loadBindImport(DIETemplateFieldEntryInfo tmp){
        boolean isEntry = false;
        try {
        	if (type == null)
        		type = BOSObjectType.create(editData.getEntityBosType());
            PropertyInfo propertyInfo = getPropertyInfo(type, tmp.getEntityPropName());
            isEntry = isEntry(propertyInfo, type);
        } catch (Exception exception) {
           exception.printStackTrace();
        }
    	IRow row=kdtBindImports.addRow();
    	row.getCell(TB_FIELDCODE).setValue(tmp.getNumber());
    	row.getCell(TB_FIELDNAME).setValue(tmp.getName());
    	row.getCell("propName").setValue(tmp.getEntityPropName());
    	row.getCell("propAlias").setValue(tmp.getEntityPropAlias());
    	// The stored query binding is matched against the combo items so the cell holds the
    	// combo's own item; with no match the cell is null.
    	SimpleValueObjectInfo querySvo = getQuerySimpleValueObjectInfo(tmp.getQueryPropAlias(),tmp.getQueryPropName());
    	row.getCell(TB_QUERYFIELD).setValue(     
    			getObjectFromCombox(querySvo,(KDComboBox)kdtBindImports.getColumn(TB_QUERYFIELD).getEditor().getComponent()));
    	if( isEntry){
    		row.getCell(TB_ISPRIMARY).setValue(false);
    		row.getCell(TB_ISPRIMARY).getStyleAttributes().setLocked(true);
			row.getCell(TB_ISPRIMARY).getStyleAttributes().setBackground(Color.LIGHT_GRAY);
    	}
    	else
    		row.getCell(TB_ISPRIMARY).setValue(new Boolean(tmp.isIsPrimary()));
    	row.getCell(TB_ISNEED).setValue(new Boolean(tmp.isIsNeed()));
    	// The isAutoMapping column shows the negated flag, so a manually mapped entry shows true;
    	// the column is locked in every row built here.
    	row.getCell(TB_ISAUTOMAPPING).setValue(new Boolean(!tmp.isIsAutoMapping()));
    	row.getCell(TB_ISAUTOMAPPING).getStyleAttributes().setLocked(true);
		row.getCell(TB_ISAUTOMAPPING).getStyleAttributes().setBackground(Color.LIGHT_GRAY);
    	
    	row.getCell(TB_MEMO).setValue(tmp.getMemo());
    	// A field numbered FNumber, in any letter case, is marked primary and required regardless
    	// of its stored flags.
    	if(null!=tmp.getNumber() && tmp.getNumber().equalsIgnoreCase("FNumber")){
    		row.getCell(TB_ISPRIMARY).setValue(new Boolean(true));
    		row.getCell(TB_ISNEED).setValue(new Boolean(true));
    	}
    	row.getCell(TB_FIELDCODE).getStyleAttributes().setLocked(true);
        // The entry stays attached to the row; storeFieldEntry, removeLine and the query rebinding
        // read it back from here.
        row.setUserObject(tmp);
        return row;
    }
    /**
     * Loads entity metadata through the remote metadata loader.
     */
    public EntityObjectInfo getEntityObjectInfo(BOSObjectType entityType)
    {
        IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
        return loader.getEntity(entityType);
    }
    
    /**
     * Finds the property named by the part of key before the first '$' among the entity's
     * inherited, de-duplicated properties; for example key customer$name splits into customer and
     * name, and customer is looked up. A null key yields null.
     */
    public PropertyInfo getPropertyInfo(BOSObjectType entityType, String key) 
    {
        EntityObjectInfo entity = getEntityObjectInfo(entityType);
        PropertyCollection properties = entity.getInheritedNoDuplicatedProperties();
        PropertyInfo propertyInfo = null;
        if (key != null && key.split("\\$").length > 0) {
        	String[] keys = key.split("\\$");
        	propertyInfo = (PropertyInfo) properties.getObject(keys[0]);
        }
        return propertyInfo;
    }
    
    /**
     * Reports an entry collection only for a link property whose relationship is not a reverse
     * link for the entity, when either its isEntries extended property is the text true, ignoring
     * case, or the relationship is a composition with client cardinality ONE or ZERO_TO_ONE and
     * supplier cardinality ZERO_TO_UNBOUNDED or ONE_TO_UNBOUNDED. Every other property, including
     * null, gives false.
     */
    public boolean isEntry(PropertyInfo property, BOSObjectType bosType)
    {
        if(property instanceof LinkPropertyInfo)
        {
            RelationshipInfo relationship = ((LinkPropertyInfo)property).getRelationship();
            IMetaDataLoader loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
            EntityObjectInfo eoInfo = loader.getEntity(bosType);
            if(!relationship.isReverseLink(eoInfo))
            {
                if(Boolean.TRUE.toString().equalsIgnoreCase((String)property.getExtendedProperty("isEntries")))
                    return true;
                if(relationship != null && relationship.getClientObject() != null && RelationshipType.COMPOSITION.equals(relationship.getType()) && (CardinalityType.ONE.equals(relationship.getClientCardinality()) || CardinalityType.ZERO_TO_ONE.equals(relationship.getClientCardinality())) && (CardinalityType.ZERO_TO_UNBOUNDED.equals(relationship.getSupplierCardinality()) || CardinalityType.ONE_TO_UNBOUNDED.equals(relationship.getSupplierCardinality())))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Builds the pair used to find an entry's query binding in the combo: alias as name, property
     * name as value.
     */
    private SimpleValueObjectInfo getQuerySimpleValueObjectInfo(String name, String value) {
		SimpleValueObjectInfo soInfo = new SimpleValueObjectInfo();
		soInfo.setName(name);
		soInfo.setValue(value);
		return soInfo;
	}
    
    /**
     * Clears the table and adds a row for every entry of editData in stored order; rows of
     * manually mapped entries are then locked and greyed. Does nothing without editData.
     */
    private void initTable(){
    	if(editData==null) return;
        kdtBindImports.removeRows();
        DIETemplateFieldEntryCollection entryColl=editData.getFieldEntries();
        int size=entryColl.size();
        for(int i=0;i<size;i++){
    		DIETemplateFieldEntryInfo tmp =entryColl.get(i);
    		if(tmp.isIsAutoMapping()){
    			loadBindImport(tmp);
    		}else{
    			IRow row=loadBindImport(tmp);
    			lockRow(row);
    		}
    	}
    }

	/**
	 * Locks the whole row and shows it grey.
	 */
	private void lockRow(IRow row) {
		row.getStyleAttributes().setLocked(true);
		row.getStyleAttributes().setBackground(Color.LIGHT_GRAY);
	}
    
   
    /**
     * Fills the two permission prompts, the entity prompt and the query prompt from editData.
     */
    private void loadDataToField(){
    	if(editData!=null){
    		//设置prmtImportPermName,prmtExportPermName
    		UIUtil.loadPermData(editData.getImportPermName(),prmptImportPermName);
    		UIUtil.loadPermData(editData.getExportPermName(),prmtExportPermName);
    		//设置选择的实体对象
    		String bostype= editData.getEntityBosType();
    		SimpleValueObjectInfo tmpInfo= getSimpleValueObjectInfo(bostype);
    		prmtEntity.setData(tmpInfo);
    		//设置选择的后台query
    		String queryName=editData.getQueryName();
    		tmpInfo= getSimpleValueObjectInfoByQueryName(queryName);
    		prmptQuery.setData(tmpInfo);
    	}
    }
    
    /**
     * Resolves a BOS type string to the value object shown in the entity prompt.
     */
    private SimpleValueObjectInfo getSimpleValueObjectInfo(String bosType){
    	return UIUtil.getSimpleValueObjectInfo(bosType);
    }
    
    /**
     * Resolves a query full name to the value object shown in the query prompt.
     */
    private SimpleValueObjectInfo getSimpleValueObjectInfoByQueryName(String fullName){
    	return UIUtil.getSimpleValueObjectInfoByQuery(fullName);
    }
    
    /**
     * Copies screen values back to editData: the entity type from the prompt value, the row values
     * through storeFieldEntry, then the query name and both permission sets. A cleared prompt
     * stores null.
     */
    private void storeFieldsToData(){
    	SimpleValueObjectInfo o= (SimpleValueObjectInfo)prmtEntity.getData();
       	SimpleValueObjectInfo queryData= (SimpleValueObjectInfo)prmptQuery.getData();
    	if(editData!=null){
    		editData.setEntityBosType(o==null?null:o.getValue());
    		//bind entry field fields
        	storeFieldEntry();
    		editData.setQueryName(queryData==null?null:queryData.getValue());
    		UIUtil.storeImportPermData(editData,prmptImportPermName);
    		UIUtil.storeExportPermData(editData,prmtExportPermName);
    		
    	}
    }
    
    /**
     * Writes each row's cells into the entry held as that row's user object, in table order.
     */
    private void storeFieldEntry(){
    	editData.getFieldEntries();
    	int rowCount=kdtBindImports.getRowCount();
    	for(int i=0;i<rowCount;++i){
    			IRow row= kdtBindImports.getRow(i);
    			DIETemplateFieldEntryInfo entryInfo = (DIETemplateFieldEntryInfo)row.getUserObject();
    
    			AddOtherInfo(row,entryInfo);
    		}
    }
    
    /**
     * Primary and required flags are copied only when the cells hold Booleans, so other cell
     * values leave the entry unchanged. A selected query item sets both query name and alias;
     * anything else, including the empty first combo item or null, clears both.
     */
    private void AddOtherInfo(IRow row,DIETemplateFieldEntryInfo entryInfo){
    	Object o;
    	o = row.getCell(TB_ISPRIMARY).getValue();
    	if(o instanceof Boolean)
    		entryInfo.setIsPrimary(((Boolean)o).booleanValue());
    	o=row.getCell(TB_ISNEED).getValue();
    	if(o instanceof Boolean)
    		entryInfo.setIsNeed(((Boolean)o).booleanValue());
    	o=row.getCell(TB_QUERYFIELD).getValue();
    	if(o instanceof SimpleValueObjectInfo){
    		SimpleValueObjectInfo sinfo=(SimpleValueObjectInfo)o;
    		entryInfo.setQueryPropName(sinfo.getValue());
    		entryInfo.setQueryPropAlias(sinfo.getName());
    	}else{
    		entryInfo.setQueryPropName(null);
    		entryInfo.setQueryPropAlias(null);
    	}
    }
    
    /**
     * Stores all screen values into editData after the inherited storeFields. With a parent folder
     * the long number is the folder's long number, '!' and this number, so folder A!B and number C
     * give A!B!C, and the level is the folder level plus one.
     */
    public void storeFields()
    {
    	super.storeFields();
    	storeFieldsToData();
    	if(tfInfo!=null){
    		editData.setParentFolder(tfInfo);
        	editData.put("parent",tfInfo);
        	editData.setLongNumber(tfInfo.getLongNumber() + "!" +editData.getNumber());
        	editData.setLevel((short)(tfInfo.getLevel()+1));
    	}else{
    		// 保留长编码中的上级部分，替换末级编码
    		String longNum = editData.getLongNumber();
    		// Example: A!B!OLD with number NEW becomes A!B!NEW; with no '!' lastIndexOf gives -1,
    		// the prefix is empty and the result is just the number.
    		int endNumber = longNum.lastIndexOf("!");
    		String tmp = longNum.substring(0,endNumber + 1) + editData.getNumber(); 
    		editData.setLongNumber(tmp);
    	}
    	DIETemplateFieldEntryCollection coll= editData.getFieldEntries();
    	if(coll!=null&&coll.size()>0){
    		int size=coll.size();
    		for(int i=0;i<size;i++){
    			// With session locale L2, each entry's L2 name goes through STConverter.sc2tc and
    			// is stored as its L3 name; with L3, the L3 name goes through tc2sc into L2. A
    			// missing name is converted as an empty string.
    			if(SysContext.getSysContext().getLocale().toString().equalsIgnoreCase("L2")){
    				coll.get(i).setName(STConverter.sc2tc(coll.get(i).getName(new Locale("L2"))==null?
    						"":coll.get(i).getName(new Locale("L2"))),new Locale("L3"));
    			}else if(SysContext.getSysContext().getLocale().toString().equalsIgnoreCase("L3")){
    				coll.get(i).setName(STConverter.tc2sc(coll.get(i).getName(new Locale("L3"))==null?
    						"":coll.get(i).getName(new Locale("L3"))),new Locale("L2"));
    			}
    		}
    	}
    	// The spinners hold Doubles; countEachTime is narrowed to short and importMaxCount to int,
    	// dropping any fraction.
    	editData.setCountEachTime(((Double) spinCount.getModel().getValue()).shortValue());
    	editData.setImportMaxCount(((Double) maxCount.getModel().getValue()).intValue());
    }
    /**
     * Reads the parent folder from the UI context, then stores the freshly loaded screen back into
     * editData and passes it to initOldData.
     */
    public void onLoad() throws Exception {
	    super.onLoad();
    	tfInfo = (TemplateFolderInfo)getUIContext().get("parentFolder");
    	storeFields();
    	initOldData(editData);
    }

	/**
	 * Refuses to submit unless at least one of the add-new and overwrite import options is
	 * checked. After the inherited submit the screen switches to EDIT, stores its fields again and
	 * passes editData to initOldData.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
        if(!chkAllowAddNewImport.isSelected()&&!chkAllowOverWriteImport.isSelected())
        {
        	MsgBox.showInfo(this,EASResource.getString(RESOURCE, "checkAddOrUpdateType"));
        	return;
        }
		super.actionSubmit_actionPerformed(e);
		//增加对保存后的处理
		setOprtState(OprtState.EDIT);
		storeFields();
    	initOldData(editData);	    
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		super.actionAddNew_actionPerformed(e);
	}
	/**
	 * Puts the template's parent folder into the context map under parentFolder, the key onLoad
	 * reads, when editData has one.
	 */
	public Map getUIContext() {
		Map m = super.getUIContext();
		if (editData != null && editData.getParentFolder() != null)
			m.put("parentFolder", editData.getParentFolder());
		return m;
	}

	/**
	 * Enables the field buttons before the inherited edit action runs.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		btnStateChanged(true);
		super.actionEdit_actionPerformed(e);
	}

	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		super.actionRemove_actionPerformed(e);
	}
	/**
	 * New templates start with countEachTime 1 and new-record import allowed, which already
	 * satisfies the submit check on the import options.
	 */
	protected IObjectValue createNewData() {
		DIETemplateInfo info = new DIETemplateInfo();
		info.setCountEachTime((short)1);
		info.setAllowAddNewImport(true);
		return info;
	}
	protected ICoreBase getBizInterface() throws Exception {
		return DIETemplateFactory.getRemoteInstance();
	}

	public void actionAddBindField_actionPerformed(ActionEvent e)
			throws Exception {
		
	}

	/**
	 * After the inherited action, opens the entity selection dialog rooted at the entity subsystem
	 * tree with empty packages removed. On confirm it keeps the chosen metadata and clears all
	 * field rows.
	 */
	public void actionSltEntity_actionPerformed(ActionEvent e) throws Exception {
		super.actionSltEntity_actionPerformed(e);
        DefaultKingdeeTreeNode rootNode=SubSystemUtils.getKDTreeNode(SubSystemUtils.getRemoveEmptyPackageNode(SubSystemUtils.getSubSystemByName("com_dornemex_eas_base_subsystemEntity")));
        UIContext uiContext = new UIContext(this);
        uiContext.put("Owner", this);
        uiContext.put("rootNode", rootNode);
        IUIWindow win =showDialog(SltEntityUI.class.getName(), uiContext, OprtState.ADDNEW);
        SltEntityUI ui=(SltEntityUI)win.getUIObject();
        if(ui.isConfirm()){
        	metaInfo=ui.getMetaDataBriefInfo();
        	kdtBindImports.removeRows();
        }
        win.close();
	}

	/**
	 * The field table serves as the detail table for the add, remove and import actions.
	 */
	protected KDTable getDetailTable() {
		return kdtBindImports;
	}

	/**
	 * Adds fields through the property dialog rather than a blank row. An entity must be chosen
	 * first, otherwise a message is shown and SysUtil.abort stops the action. The dialog gets
	 * editData, the entity type, an alias falling back to the type value when the name is null or
	 * empty, and the query name when one is chosen; loadBindFields then appends the new
	 * auto-mapped entries.
	 */
	protected void addLine(KDTable table, IObjectValue newDetailData) {
		SimpleValueObjectInfo svoInfo=(SimpleValueObjectInfo)prmtEntity.getData();
		SimpleValueObjectInfo svoQueryInfo=(SimpleValueObjectInfo)prmptQuery.getData();
		if(svoInfo==null){
			MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "26_UserDefineImportUI"));
			this.prmtEntity.requestFocus();
			SysUtil.abort();
		}
		UIContext uiContext = new UIContext(this);
		if(svoQueryInfo!=null){
			uiContext.put("queryName", svoQueryInfo.getValue());
		}
		uiContext.put("Owner", this);
		uiContext.put("editData", editData);
		String alias=svoInfo.getName();
		if(alias==null||alias.equals(""))
			alias=svoInfo.getValue();
		uiContext.put("bosAlias", alias);
		uiContext.put("bostype",svoInfo.getValue());
		UIUtil.showDialog(PropertySetUI.class.getName(), uiContext, OprtState.ADDNEW,this);
		loadBindFields();
	}
	
	
	/**
	 * Adds one row for the given entry, or for a new empty entry when none is given, loads it
	 * through the data binder and applies afterAddLine. The template import uses this path.
	 */
	protected void addLineImport(KDTable table, IObjectValue newDetailData) {
		if (table == null) {
			return;
		}
		IObjectValue detailData = null;

		if (newDetailData == null) {
			detailData = createNewDetailData(table);
		} else {
			detailData = newDetailData;
		}

		IRow row = table.addRow();
		loadLineFields(table, row, detailData);

		afterAddLine(table, row, detailData);
	}
	

	protected IObjectValue createNewDetailData(KDTable table) {
		return new DIETemplateFieldEntryInfo();
	}

	protected void loadLineFields(KDTable table, IRow row, IObjectValue obj) {
		dataBinder.loadLineFields(table, row, obj);
	}

	/**
	 * Shows the negated auto-mapping flag in a locked grey column, clears the primary cell, locks
	 * the field code, and locks the whole row for a manually mapped entry.
	 */
	protected void afterAddLine(KDTable table, IRow row, IObjectValue lineData) {
		row.getCell(TB_ISAUTOMAPPING).setValue(!((DIETemplateFieldEntryInfo)lineData).isIsAutoMapping());
		row.getCell(TB_ISAUTOMAPPING).getStyleAttributes().setLocked(true);
		row.getCell(TB_ISAUTOMAPPING).getStyleAttributes().setBackground(Color.LIGHT_GRAY);
		row.getCell(TB_ISPRIMARY).setValue(false);
		row.getCell(TB_FIELDCODE).getStyleAttributes().setLocked(true);
		if(!((DIETemplateFieldEntryInfo)lineData).isIsAutoMapping())
			lockRow(row);
	}
	/**
	 * Adds fields through addLine when the detail table exists.
	 */
	public void actionAddField_actionPerformed(ActionEvent e) throws Exception {
		if (getDetailTable() != null)
			addLine(getDetailTable(), null);

	}

	public void actionEditField_actionPerformed(ActionEvent e)
			throws Exception {
	}

	public void actionViewField_actionPerformed(ActionEvent e)
			throws Exception {
	}

	/**
	 * Removes the selected fields through removeLine when the detail table exists.
	 */
	public void actionDelField_actionPerformed(ActionEvent e) throws Exception {
		if (getDetailTable() != null)
			removeLine(getDetailTable());
	}

	/**
	 * Removes the selected rows and their entries. Nothing is removed when there is no selection
	 * or a column or whole-table selection; otherwise the user must confirm first.
	 */
	protected void removeLine(KDTable table) {

		if (table == null) {
			return;
		}

		if (table.getSelectManager().size() == 0 || isTableColumnSelected(table))
        {
            MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_NoneEntry"));
            return;
        }
        
        if (confirmRemove())
        {
            // Each pass removes the row at index top, because later rows move up after a removal;
            // selecting rows 2 to 4 removes three rows, each read at index 2.
            int top = table.getSelectManager().get().getBeginRow();
            int bottom = table.getSelectManager().get().getEndRow();
            for(int i=top;i<=bottom;i++)
            {
				if(table.getRow(top)==null)
				{
					MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_NoneEntry"));
					return;
				}
				DIETemplateFieldEntryInfo detailData = (DIETemplateFieldEntryInfo)table.getRow(top).getUserObject();
            	
				// A manually mapped row cannot be removed: the loop stops there with a message,
				// and rows removed before it stay removed.
				if(!detailData.isIsAutoMapping()){
					MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", "30_UserDefineTemplateFieldUI"));
					return;
				}
				table.removeRow(top);
				String fieldNumber=detailData.getNumber();
				DIETemplateFieldEntryCollection coll=editData.getFieldEntries();
				int size=coll.size();
				// Every entry whose number equals the removed one, ignoring case, is dropped from
				// editData; walking backwards keeps the remaining indexes valid while removing.
				for(int j=size-1;j>=0;j--){
					DIETemplateFieldEntryInfo tmp=coll.get(j);
					if(tmp!=null){
						if(tmp.getNumber().equalsIgnoreCase(fieldNumber)){
							coll.remove(tmp);
						}
					}
				}
				afterRemoveLine(table, detailData);
            }
        }
	}


	/**
	 * 判断是否按列或整表选择
	 */
	private boolean isTableColumnSelected(KDTable table) {
		if (table.getSelectManager().size() > 0)
		{
			KDTSelectBlock block = table.getSelectManager().get();
			if (block.getMode() == 4 ||
					block.getMode() == 8 )
			{
				return true;
			}
		}
		return false;
	}
	protected void afterRemoveLine(KDTable table, IObjectValue lineData) {
	
	}


	/**
	 * Moves only the top row of the selection up one place, reorders the bound collection through
	 * reLoadFields and selects the moved row over columns 0 to 4. Row 0 is never moved.
	 */
	public void actionMoveUp_actionPerformed(ActionEvent e) throws Exception {
			KDTSelectBlock selectBlock = kdtBindImports.getSelectManager().get();
			if(selectBlock!=null){
				int rowIndex = selectBlock.getTop();
				if(rowIndex>0){
					IRow row = kdtBindImports.getRow(rowIndex);
					if (row == null) 
						return;
					kdtBindImports.removeRow(rowIndex);
					kdtBindImports.addRow(rowIndex-1, row);
					reLoadFields();
					kdtBindImports.getSelectManager().select(rowIndex-1, 0, rowIndex-1, 4);
				}
			}			
	}
	
	/**
	 * Clears the collection held as the table's user object, then runs loadLineFields on every row
	 * from top to bottom in the current order.
	 */
	private void reLoadFields() {
		IObjectCollection collection = (IObjectCollection) kdtBindImports.getUserObject();
		collection.clear();
		for(int i=0;i < kdtBindImports.getRowCount(); i++) {
			IRow row1 = kdtBindImports.getRow(i);
			loadLineFields(kdtBindImports, row1, (DIETemplateFieldEntryInfo)row1.getUserObject());
		}
	}
	public void actionMoveDown_actionPerformed(ActionEvent e) throws Exception {
		// Each move calls reLoadFields and reselects the moved row, so after moving several rows
		// the selection ends on the row just below the selection's original top.
		KDTSelectBlock selectBlock = kdtBindImports.getSelectManager().get();
		if(selectBlock!=null){
			int rowIndex=selectBlock.getTop();
			int rowIndexBot=selectBlock.getBottom();
			// Walks the selection from bottom to top, each time moving the row at that index down
			// one place. The last row of the table is never moved down.
			for(int i=rowIndexBot;i>=rowIndex;i--){
				// If the selection's bottom is the last row, the break ends the loop at once and
				// no row moves.
				if(i<kdtBindImports.getRowCount()-1){
					IRow row = kdtBindImports.getRow(i);
					if (row == null) 
						return;
					kdtBindImports.removeRow(i);
					kdtBindImports.addRow(i+1, row);
					reLoadFields();
					kdtBindImports.getSelectManager().select(i+1, 0, i+1, 4);
				}else{
					break;
				}
			}
		}							
	}

	/**
	 * Lists the properties loaded with the template: its own fields, every field-entry property
	 * the table and checks read, parent folder id and long number, import options and counts.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("fieldEntries.number"));
		sic.add(new SelectorItemInfo("fieldEntries.id"));
		sic.add(new SelectorItemInfo("fieldEntries.name"));
		sic.add(new SelectorItemInfo("fieldEntries.entityPropName"));
		sic.add(new SelectorItemInfo("fieldEntries.entityPropAlias"));
		sic.add(new SelectorItemInfo("fieldEntries.entityPropClass"));
		sic.add(new SelectorItemInfo("fieldEntries.queryPropName"));
		sic.add(new SelectorItemInfo("fieldEntries.queryPropAlias"));
		sic.add(new SelectorItemInfo("fieldEntries.queryPropClass"));
		sic.add(new SelectorItemInfo("fieldEntries.memo"));
		sic.add(new SelectorItemInfo("fieldEntries.isNeed"));
		sic.add(new SelectorItemInfo("fieldEntries.isPrimary"));
		sic.add(new SelectorItemInfo("fieldEntries.isAutoMapping"));
		sic.add(new SelectorItemInfo("sheetName"));
		sic.add(new SelectorItemInfo("description"));
		sic.add(new SelectorItemInfo("exportPermName"));
		sic.add(new SelectorItemInfo("importPermName"));
		sic.add(new SelectorItemInfo("importPermName"));
		sic.add(new SelectorItemInfo("entityBosType"));
		sic.add(new SelectorItemInfo("entityAlias"));
		sic.add(new SelectorItemInfo("queryName"));
		sic.add(new SelectorItemInfo("implementClassName"));
		sic.add(new SelectorItemInfo("isHintInTool"));
		sic.add(new SelectorItemInfo("longNumber"));
		sic.add(new SelectorItemInfo("countEachTime"));
		sic.add(new SelectorItemInfo("parentFolder.id"));
		sic.add(new SelectorItemInfo("parentFolder.longNumber"));
		sic.add(new SelectorItemInfo("allowAddNewImport"));
		sic.add(new SelectorItemInfo("allowOverWriteImport"));
		sic.add(new SelectorItemInfo("allowPartialImport"));
		sic.add(new SelectorItemInfo("importMaxCount"));
		return sic;
	}
	/**
	 * Checks before saving: number and name must be set, the table needs at least one row, and
	 * every entry needs a number and a name. A primary entry must also be required. Each failure
	 * shows a message and SysUtil.abort stops the save.
	 */
	protected void verifyInput(java.awt.event.ActionEvent e) throws Exception {
		if(StringUtils.isEmpty(editData.getNumber())){
			MsgBox.showInfo(EASResource.getString(RESOURCE,"templatenumberisnull"));
			SysUtil.abort();
		}
		if(StringUtils.isEmpty(editData.getName())){
			MsgBox.showInfo(this,EASResource.getString(RESOURCE,"templatenameisnull"));
			SysUtil.abort();	
		}
		if(this.kdtBindImports.getRowCount()<=0){
			MsgBox.showInfo(this,EASResource.getString(RESOURCE,"onefieldisneed"));
			SysUtil.abort();	
		}
		DIETemplateFieldEntryCollection coll= editData.getFieldEntries();
    	int size= coll.size();
		boolean isChosen=true;
    	boolean hasKey = false;
    	boolean hasSystemField = false;
    	for(int i=0;i<size;++i){
				DIETemplateFieldEntryInfo entryInfo = coll.get(i);
				if(UIUtil.isNull(entryInfo.getNumber())){
					MsgBox.showInfo(this,EASResource.getString(RESOURCE,"tablefieldnumberisnull"));
					SysUtil.abort();	
				}
				if(UIUtil.isNull(entryInfo.getName())){
					MsgBox.showInfo(this,EASResource.getString(RESOURCE,"tablefieldnameisnull"));
					SysUtil.abort();
				}
				
				if(!entryInfo.isIsAutoMapping()&&!hasSystemField)
					hasSystemField = true;
				
				if(entryInfo.isIsPrimary()){
					hasKey = true;
					if(!entryInfo.isIsNeed()){
						MsgBox.showInfo(this,EASResource.getString(RESOURCE,"keyfieldisnotneed"));
						SysUtil.abort();
					}
				}
				// For the first auto-mapped entry without a query binding the user is asked to
				// confirm; answer 0 accepts it and stops the question for later entries, any other
				// answer aborts. With rows 1 and 3 both unbound, only row 1 is asked about.
				if(null==entryInfo.getQueryPropName()&&entryInfo.isIsAutoMapping()&&isChosen){
					
					int result = MsgBox.showConfirm2(EASResource.getString(RESOURCE,"notbindqueryfield",
							new Object[] {String.valueOf(i + 1),entryInfo.getNumber()}));
					if(result == 0){
						isChosen = false;
						continue;
					}
					else{
						SysUtil.abort();
					}
					
				}
				
			}
    	// A primary field is required unless at least one entry is manually mapped.
    	if(!hasKey&&!hasSystemField){
			MsgBox.showInfo(this,EASResource.getString(RESOURCE,"choosekeyfield"));
			SysUtil.abort();
    	}
	}

	/**
	 * Opens a UI through the modal dialog factory with this screen as owner and returns its window
	 * once show returns. A UIException is shown as a message and null is returned.
	 */
	private IUIWindow showDialog(String strUI, Map map, String status)
			throws Exception {
		map.put("Owner", this);
		IUIFactory uiFactory = null;

		try {
			uiFactory = UIFactory
					.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
			IUIWindow curDialog = uiFactory.create(strUI, map, null, status);

			curDialog.show();
			return curDialog;
		} catch (UIException ex) {
			MsgBox.showInfo(this, ex.getMessage());
		}
		return null;
	}

	/**
	 * Opens the template import dialog modally with one default DatataskParameter. When it closes
	 * with OK and the chosen structure has a field list, all rows and entries are replaced by one
	 * manually mapped entry per field, taking number, name and required flag from the field;
	 * afterAddLine then locks these rows. The dialog is disposed afterwards.
	 */
	public void actionImportTemplate_actionPerformed(ActionEvent e)
			throws Exception {
		KDFrame parent=null;
		if (SwingUtilities.getWindowAncestor(this) instanceof KDFrame)
		{
			parent = (KDFrame) SwingUtilities.getWindowAncestor(this);
		}
		ArrayList params =new ArrayList();
		params.add(new DatataskParameter());
		DlgEASDatatask dlgFacade = new DlgEASDatatask(parent,params,32,true);
		dlgFacade.setModal(true);
		dlgFacade.show();
		if(dlgFacade.isOK){
			ExternalStructInfo structInfo=dlgFacade.getExternalStructInfo();
			List<FieldPropertyInfo> fields=structInfo.getFieldCollection() ;
			if(null!=fields){
				getDetailTable().removeRows();
				editData.getFieldEntries().clear();
				int size=fields.size();
				for(int i=0;i<size;i++){
					FieldPropertyInfo tmp=fields.get(i);
					DIETemplateFieldEntryInfo info =new DIETemplateFieldEntryInfo();
					info.setNumber(tmp.getFieldName());
					info.setName(tmp.getFieldDesc());
					info.setIsNeed(tmp.getIsNecessary());
					info.setIsAutoMapping(false);
					addLineImport(getDetailTable(), info);
				}
			}
		}
		dlgFacade.dispose();
	}

	/**
	 * Opens the user-define dialog on editData; on confirm the whole screen is reloaded through
	 * loadFields so the table reflects the dialog's changes.
	 */
	public void actionUserDefine_actionPerformed(ActionEvent e)
			throws Exception {
		UIContext uiContext = new UIContext(this);
		uiContext.put("Owner", this);
		uiContext.put("editData", editData);
		IUIWindow win =showDialog(UserDefineImportUI.class.getName(), uiContext, OprtState.ADDNEW);
		UserDefineImportUI uiObject=(UserDefineImportUI)win.getUIObject();
		if(uiObject.isConfirm()){
			loadFields();
			kdtBindImports.validate();
		}
		win.close();
	}

	/**
	 * Reacts to a new entity choice. A cleared prompt or the type already in editData changes
	 * nothing. Otherwise the cached type is replaced and the entity's defaultF7Query extended
	 * property picks the query: empty clears the query prompt and returns, otherwise that query is
	 * selected, and only in ADDNEW are the existing rows cleared.
	 */
	protected void prmtEntity_dataChanged(DataChangeEvent e) throws Exception {
		SimpleValueObjectInfo o= (SimpleValueObjectInfo)this.prmtEntity.getData();
		if(o==null) return;
		if(o.getValue().equals(editData.getEntityBosType())) return;
		BOSObjectType bosType= BOSObjectType.create(o.getValue());
		type = bosType;
		EntityObjectInfo entity = MetaDataLoader.getEntity(null, bosType);
		String defaultF7Query = (String)entity.getExtendedProperty("defaultF7Query");
		if(StringUtils.isEmpty(defaultF7Query)){
			prmptQuery.setData(null);
			return;
		}
		SimpleValueObjectInfo query = getSimpleValueObjectInfoByQueryName(defaultF7Query);
		prmptQuery.setData(query);
		if(oprtState.equals(OprtState.ADDNEW))
			kdtBindImports.removeRows();
	}

	/**
	 * Reacts to a new query. A cleared or empty selection, or the query already stored in
	 * editData, changes nothing. Otherwise the combo editor is rebuilt and each auto-mapped row is
	 * rebound by matching its entity property name, with '$' turned into '.', to a query field
	 * name: customer$name matches query field customer.name. Unmatched rows lose their binding;
	 * manually mapped rows are left alone.
	 */
	protected void prmptQuery_dataChanged(DataChangeEvent e) throws Exception {
		SimpleValueObjectInfo o= (SimpleValueObjectInfo)this.prmptQuery.getData();
		if(o==null||StringUtils.isEmpty(o.getValue())) return;
		if(o.getValue().equals(editData.getQueryName())) return;
		String queryFullName=o.getValue();
		ArrayList queryProperties= UIUtil.getQueryProperty(queryFullName);
		initTableQueryField(queryFullName);
		KDComboBox comBox=(KDComboBox)kdtBindImports.getColumn(TB_QUERYFIELD).getEditor().getComponent();
		int rowCount=kdtBindImports.getRowCount();
		for(int i=0;i<rowCount;i++){
			IRow row=kdtBindImports.getRow(i);
			DIETemplateFieldEntryInfo tmp=(DIETemplateFieldEntryInfo)row.getUserObject();
			if(tmp.isIsAutoMapping()){
				String entityProp=tmp.getEntityPropName().replace("$", ".");
				QueryFieldInfo queryFieldInfo=null;
				boolean isExist=false;
				for(int j=0;j<queryProperties.size();j++){
					queryFieldInfo=(QueryFieldInfo)queryProperties.get(j);
					if(queryFieldInfo.getName().equals(entityProp)){
						SimpleValueObjectInfo s=getSimpleValueObjectInfo(queryFieldInfo.getDisplayName(), queryFieldInfo.getName());
						row.getCell(TB_QUERYFIELD).setValue(getObjectFromCombox(s,comBox));
						isExist=true;
					}
				}
				if(!isExist)
					row.getCell(TB_QUERYFIELD).setValue(null);
			}
		}
	
	}

	/**
	 * Returns the combo item equal to s by SimpleValueObjectInfo.equals, so a cell value is either
	 * an item held by the editor or null; null also when s is null. Items that are not value
	 * objects, such as the empty first entry, are skipped.
	 */
	private SimpleValueObjectInfo getObjectFromCombox(SimpleValueObjectInfo s, KDComboBox comBox) {
		if(s==null) return null;
		int count=comBox.getItemCount();
		for(int i=0;i<count;i++){
			if(comBox.getItemAt(i) instanceof SimpleValueObjectInfo){
				SimpleValueObjectInfo info=(SimpleValueObjectInfo)comBox.getItemAt(i);
				if(s.equals(info)){
					return info;
				}
					
			}
		}
		return null;
	}

	/**
	 * Checking the primary cell also sets the required cell, matching the verifyInput rule that a
	 * primary field must be required; unchecking primary leaves required as it is.
	 */
	protected void kdtBindImports_editStopped(KDTEditEvent e) throws Exception {
		int rowIndex=e.getRowIndex();
		int columnIndex=e.getColIndex();
		if(this.TB_ISPRIMARY.equals(kdtBindImports.getColumnKey(columnIndex))){
			IRow rowField= kdtBindImports.getRow(rowIndex);
    		if(rowField.getCell(TB_ISPRIMARY).getValue().equals(Boolean.TRUE))
    			rowField.getCell(TB_ISNEED).setValue(true);
		}
	}



}
