/*
 * A dialog for editing a template's auto-mapping field entries: user-defined import fields bound
 * to properties of one chosen entity. On load it takes the template passed under "editData" and
 * works on a clone. Selecting, adding and removing change the clone and the table, and each table
 * row carries its entry object as its user object. Confirm copies the chosen entity and the row
 * entries back into the original template, while cancel only hides the window; isConfirm reports
 * which path was taken.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.forewarn.client.FormulaDialog;
import com.dornemex.eas.common.SubSystemUtils;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryCollection;
import com.dornemex.eas.tools.datatask.DIETemplateFieldEntryInfo;
import com.dornemex.eas.tools.datatask.DIETemplateInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.Map;

import org.apache.log4j.Logger;

public class UserDefineImportUI extends AbstractUserDefineImportUI
{
    private static final Logger logger = CoreUIObject.getLogger(UserDefineImportUI.class);
    /**
     * Entity picked in the selection dialog during this session; null until a pick is confirmed.
     */
    private MetaDataBriefInfo metaInfo = null;
    /**
     * Only storeUIDataToEditData writes to this object.
     */
    private DIETemplateInfo oldEditData = null; //the original template passed in
    /**
     * Working copy from oldEditData.clone(); the actions and the sub-dialogs edit this object.
     */
    private DIETemplateInfo editData = null;
    private boolean isConfirm = false;
    
    public UserDefineImportUI() throws Exception
    {
        super();
    }
    
    private void initUI() {
    	tHelper.init();
    	// Buttons are enabled only in the ADDNEW and EDIT states; any other state makes the dialog
    	// read-only.
    	if (getOprtState().equals(OprtState.ADDNEW) || getOprtState().equals(OprtState.EDIT)) 
    	{
    		btnState(true);
    	} else {
    		btnState(false);
    	}
    	// The entity field is filled only through the selection dialog, which also sets its user
    	// object to the BOS type.
    	txtSltEntity.setEditable(false);
    }
    
    private void btnState(boolean state) {
    	btnAddnew.setEnabled(state);
    	btnEdit.setEnabled(state);
    	btnSelect.setEnabled(state);
    	btnReomve.setEnabled(state);
    	btnCancel.setEnabled(state);
    	btnConfirm.setEnabled(state);
    }
    
    public void storeFields()
    {
        super.storeFields();
    }
    
    public void loadFields()
    {
        super.loadFields();
        loadEditDataToUI();
    }
    
    /**
     * load editData to UI
     * 
     */
    private void loadEditDataToUI() {
    	// The BOS type is kept as the field's user object and the alias is shown as its text;
    	// storeUIDataToEditData reads both back. Only auto-mapping entries become rows.
    	String bosType = editData.getEntityBosType();
    	String bosTypeAlias = editData.getEntityAlias();
    	txtSltEntity.setText(bosTypeAlias);
    	txtSltEntity.setUserObject(bosType);
    	DIETemplateFieldEntryCollection coll = editData.getFieldEntries();
    	if(coll != null) {
    		for (int i = 0; i < coll.size(); i++) {
    			DIETemplateFieldEntryInfo entryInfo = coll.get(i);
    			if(entryInfo.isIsAutoMapping()) {
    				loadBindImport(entryInfo);
    			}
    		}
    	}
    }
    
    /**
     * write the UI data back to the original template, replacing its auto mapping entries
     * with the rows of the table; only called on "confirm"
     * 
     */
    private void storeUIDataToEditData() {
    	oldEditData.setEntityBosType((String) txtSltEntity.getUserObject());
    	oldEditData.setEntityAlias(txtSltEntity.getText());
    	DIETemplateFieldEntryCollection coll = oldEditData.getFieldEntries();
		 
    	// Stepping i and size back after a removal re-checks the entry that shifted into slot i.
    	// For example, with [autoA, manual, autoB], removing autoA at 0 makes i 0 again, so the
    	// manual entry is kept and autoB is still reached.
    	int size = coll.size();
    	for(int i = 0; i < size; i++) {
    		DIETemplateFieldEntryInfo tmp = coll.get(i);
    		if(tmp.isIsAutoMapping()) {
    			coll.remove(tmp);
    			size--;
    			i--;
    		}
    	}
    	// The rows' user objects are appended as the new auto entries, so the table order becomes
    	// the entry order; entries that are not auto-mapping stay in place.
    	int rowCount = kdtUserDefineImport.getRowCount();
    	for(int i = 0; i < rowCount; i++) {
    		IRow row = kdtUserDefineImport.getRow(i);
    		DIETemplateFieldEntryInfo entryInfo = (DIETemplateFieldEntryInfo) row.getUserObject();
    		oldEditData.getFieldEntries().add(entryInfo);
    	}
    }
    
    public void onLoad() throws Exception {
    	oldEditData = (DIETemplateInfo) getUIContext().get("editData");
    	// The clone comes before super.onLoad and the UI set-up, so the rest of the dialog only
    	// ever works on editData.
    	editData = (DIETemplateInfo)oldEditData.clone();
    	super.onLoad();
		initUI();
    	loadEditDataToUI();
    }
    
    /**
	 * show a modal dialog
	 * 
	 * @param strUI
	 *            sting of UI's full name
	 * @param map
	 *            UIContext map
	 * @param status
	 * status of OpreationState
	 * @throws Exception
	 */
	private IUIWindow showDialog(String strUI, Map map, String status) throws Exception {
		map.put("Owner", this);
		IUIFactory uiFactory = null;
		try {
			uiFactory = UIFactory
					.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
			IUIWindow curDialog = uiFactory.create(strUI, map, null, status);
			curDialog.show();
			return curDialog;
		} catch (UIException ex1) {
		    MsgBox.showInfo(this, ex1.getMessage());
			logger.error(ex1);
			return null;
		}
	}
    /**
     * select entity from eas entity set
     * 
     */
    public void actionSelectEntity_actionPerformed(ActionEvent e) throws Exception
    {
    	super.actionSelectEntity_actionPerformed(e);
    	// The tree root comes from the entity subsystem with empty package nodes removed, and
    	// SltEntityUI receives it as "rootNode".
    	DefaultKingdeeTreeNode rootNode = SubSystemUtils.getKDTreeNode(
    			SubSystemUtils.getRemoveEmptyPackageNode(
    					SubSystemUtils.getSubSystemByName("com_dornemex_eas_base_subsystemEntity")));
    	UIContext uiContext = new UIContext(this);
    	uiContext.put("Owner", this);
    	uiContext.put("rootNode", rootNode);
    	IUIWindow win = showDialog(SltEntityUI.class.getName(), uiContext, OprtState.ADDNEW);
    	SltEntityUI ui = (SltEntityUI) win.getUIObject();
    	if(ui.isConfirm()) { 
    		metaInfo = ui.getMetaDataBriefInfo();
    		txtSltEntity.setUserObject(metaInfo.getBOType().toString());
    		txtSltEntity.setText(metaInfo.getAlias());
    		// Rows and auto entries belong to the previous entity, so a new selection clears both.
    		kdtUserDefineImport.removeRows();	// remove all rows	
    		DIETemplateFieldEntryCollection coll = editData.getFieldEntries();
    		// Walking backwards means each removal shifts only entries that have already been
    		// checked, so no index adjustment is needed.
    		for (int i = coll == null ? -1 : coll.size() - 1; i >= 0; i--) {
    			DIETemplateFieldEntryInfo tmp = coll.get(i);
    			if (tmp != null && tmp.isIsAutoMapping())
    				coll.remove(tmp);
    		}
    	}
    	// The selection window is closed whether or not the pick was confirmed.
    	win.close();
    }
    /**
     * set the relation beyond UserDefinedAttr and entity
     * 
     */
    public void actionAddnew_actionPerformed(ActionEvent e) throws Exception
    {
    	// An entity must come from this session's pick or from the template itself; otherwise the
    	// user gets a message and abort stops the action.
    	if(metaInfo == null && editData.getEntityBosType() == null) {
    		MsgBox.showInfo(this, EASResource.getString(
    				"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
    				"26_UserDefineImportUI"));
    		SysUtil.abort();
    	}
		UIContext uiContext = new UIContext(this);
		uiContext.put("Owner", this);
    	uiContext.put("editData", editData);
    	uiContext.put("metaInfo", metaInfo);
    	uiContext.put("bosAlias", txtSltEntity.getText());
    	uiContext.put("bostype", txtSltEntity.getUserObject());
    	// PropertySetUI receives the working copy together with the entity alias and type. After
    	// it returns, new auto entries in editData are turned into rows.
    	showDialog(PropertySetUI.class.getName(), uiContext, OprtState.ADDNEW);
    	loadBindFields();
    	kdtUserDefineImport.validate();
    }
    
    private void loadBindFields() {
    	DIETemplateFieldEntryCollection entryColl = editData.getFieldEntries();
    	int size = entryColl.size();
    	// Each entry is checked in turn: entries already bound to a row are skipped; if an entry
    	// clashes with a row, a message is shown and the whole scan stops, leaving later entries
    	// unloaded; any other auto entry gets a new row.
    	for (int i = 0; i < size; i++) {
			DIETemplateFieldEntryInfo tmp = entryColl.get(i);
			// Entries already shown as rows are skipped.
			if (isBoundToRow(tmp))
				continue;
			if (isExistSameEntryInfo(tmp))
				return;
			if (tmp.isIsAutoMapping())
				loadBindImport(tmp);
		}
    }
    
    private boolean isBoundToRow(DIETemplateFieldEntryInfo tmp) {
    	for (int i = 0; i < kdtUserDefineImport.getRowCount(); i++) {
    		// Reference comparison, so only the exact entry object already attached to a row
    		// counts as bound, not an equal copy.
    		if (kdtUserDefineImport.getRow(i).getUserObject() == tmp)
    			return true;
    	}
    	return false;
    }
    
    private boolean isExistSameEntryInfo(DIETemplateFieldEntryInfo tmp) {
    	int rowCount = kdtUserDefineImport.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = kdtUserDefineImport.getRow(i);
			DIETemplateFieldEntryInfo targetInfo = (DIETemplateFieldEntryInfo) row.getUserObject();
			// A matching number is reported first (message 27). Otherwise, the same property with
			// a locale that matches ignoring case is reported (message 28). The first row that
			// clashes ends the check.
			if(targetInfo.getNumber().equals(tmp.getNumber())) {
				MsgBox.showInfo(this, EASResource.getString(
						"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
						"27_UserDefineImportUI"));
				return true;
			} else if (targetInfo.getEntityPropName().equals(
					tmp.getEntityPropName())
					&& targetInfo.getLocale().equalsIgnoreCase(
							tmp.getLocale())) {
				MsgBox.showInfo(this, EASResource.getString(
						"com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
						"28_UserDefineImportUI"));
				return true;
			}			
    	}
    	return false;
    }
    
    private void loadBindImport(DIETemplateFieldEntryInfo tmp) {
		// Column keys match the table's columns, and the user object links the row back to its
		// entry for removal and confirm.
		IRow row = kdtUserDefineImport.addRow();
		row.getCell("fieldNumber").setValue(tmp.getNumber());
		row.getCell("fieldName").setValue(tmp.getName());
		row.getCell("propNumber").setValue(tmp.getEntityPropName());
		row.getCell("propName").setValue(tmp.getEntityPropAlias());
		row.getCell("propMultiLang").setValue(tmp.getLocale());
		row.setUserObject(tmp);
    }
    
    /**
     * remove the relation beyond UserDefinedAttr and entity
     * 
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
    	KDTSelectBlock selectBlock = kdtUserDefineImport.getSelectManager().get();
    	if(selectBlock != null) {
    		// Only the top row of the selection is removed, even when the block spans several
    		// rows.
    		int rowIndex = selectBlock.getTop();
    		IRow row = kdtUserDefineImport.getRow(rowIndex);
    		if(row == null)
    			return;
    		String fieldNumber = (String) row.getCell("fieldNumber").getValue();
    		DIETemplateFieldEntryCollection coll = editData.getFieldEntries();
    		int size = coll.size();
    		// Removes from the working copy every entry whose number equals the row's fieldNumber,
    		// re-checking index i after each removal; each entry's number must be non-null.
    		for(int i = 0; i < size; i++) {
    			DIETemplateFieldEntryInfo tmp = coll.get(i);
    			if(tmp != null && tmp.getNumber().equals(fieldNumber)) {
    				coll.remove(tmp);
    				size--;
    				i--;
    			}
    		}
    		kdtUserDefineImport.removeRow(rowIndex);
    	}
    }
    
    /**
     * edit relative formula of user define attr
     * 
     */
    public void actionEditFormula_actionPerformed(ActionEvent e) throws Exception
    {
    	// The cast requires this UI to be hosted in a KDDialog window; the dialog title comes from
    	// resource 29.
    	FormulaDialog formulaDialog = new FormulaDialog((KDDialog) getUIWindow(), 
    			EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource", 
    								"29_UserDefineImportUI"), true);
        formulaDialog.setMetaDataObjs(null);
        CoreBaseInfo info = null;
        formulaDialog.show();
        formulaDialog.getFormula();
    }
    
    /**
     * store the UI data into the original template and close
     * @param e
     * @throws Exception
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
    	// The flag is set before the write-back, and the window is hidden rather than closed.
    	isConfirm = true;
    	storeUIDataToEditData();
    	getUIWindow().hide();
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	// Nothing is copied back to oldEditData on this path, so the original template keeps its
    	// state from before the dialog opened.
    	isConfirm = false;
    	getUIWindow().hide();
    }
    
    public boolean isConfirm() {
    	return isConfirm;
    }

}
