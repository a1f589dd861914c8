/*
 * Edit form for a tax relief rule record that sets up a tax-type prompt on load, checks required
 * text fields before submitting, and sends add, edit and remove through EditUIHelper permission
 * checks. loadFields stores the current control unit id in currentCUID, and those checks read that
 * field, so they rely on loadFields having run first. After a submit the form is bound to editData
 * again and reloaded, so the fields show the record as stored. New records get the current date as
 * their valid date.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesFactory;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesInfo;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class TaxReliefRulesEditUI extends AbstractTaxReliefRulesEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxReliefRulesEditUI.class);
    private String currentCUID;
    private EditUIHelper uiHelper = null;
    /**
     * output class constructor
     */
    public TaxReliefRulesEditUI() throws Exception
    {
        super();
        uiHelper = new EditUIHelper(this);
    }
    
    public void onLoad() throws Exception {
    	super.onLoad();
    	initBtnStatus();
    	initTaxTypeF7();
    }
    
    protected void initBtnStatus(){
    }
    
    /**
     * The id, name, number and description selector items are added only when the prompt has no
     * selector collection yet, so one set by the base form is kept; the tax type filter is applied
     * in either case.
     */
    private void initTaxTypeF7(){
    	SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("description"));
		if (prmtTaxItemType.getSelectorCollection() == null) {
			prmtTaxItemType.setSelectorCollection(sic);
		}
		StructureUtils.setTaxTypeFilter(prmtTaxItemType);
    }
    
    public void loadFields() {
    	super.loadFields();
    	initBtnStatus();
    	// Read again on every load, because the add, edit and remove handlers pass this id to
    	// their permission checks.
    	currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }
    
    public void storeFields() {
    	super.storeFields();
    }

	/**
	 * output createNewData method
	 */
	protected IObjectValue createNewData()
	{
		// The valid date is the moment the record is created in the form.
		TaxReliefRulesInfo info = new TaxReliefRulesInfo();
		info.setValidDate(new Date());
		return info;
	}
	/**
	 * output getBizInterface method
	 */
	protected ICoreBase getBizInterface() throws Exception
	{
		return TaxReliefRulesFactory.getRemoteInstance();
	}

	private void refresh(IObjectPK pk) throws Exception {
        setDataObject(getValue(pk));
        loadFields();
        initOldData(this.editData);
    }
	/**
	 * output setFieldsNull method
	 */
	protected void setFieldsNull(AbstractObjectValue newData)
	{
		// Blanks the number, both names and both terms fields on the given object; the cast
		// expects a TaxReliefRulesInfo.
		TaxReliefRulesInfo info = (TaxReliefRulesInfo)newData;
		info.setNumber(null);
		info.setTaxReliefName(null);
		info.setPreferentialTerms(null);
		info.setName(null);
		info.setRelatedPolicyTerms(null);
	}

	/**
     * output actionSubmit_actionPerformed
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        // The field check runs before the inherited submit, so an incomplete form is reported
        // before any submit starts.
        checkRequiredFields();
        super.actionSubmit_actionPerformed(e);
        setDataObject(editData);
        loadFields();
    }
    
    /**
     * Each empty field appends its localized label from TaxReliefRulesResource, in the order tax
     * item type, major category, sub category, number, relief name, name; with only number and
     * name empty the buffer holds the NUMBER label, then the NAME label, then the NOTNULL text and
     * a line break, shown in one warning before SysUtil.abort().
     */
    protected void checkRequiredFields() {
		StringBuffer sb = new StringBuffer();
		if (prmtTaxItemType.getText().isEmpty()){
			sb.append(TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource",
					"TAXITEMTYPE", TDUtils.getLocale()));
		}
		if (txtTaxReliefMajorCatergory.getText().isEmpty()){
			sb.append(TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource",
					"TAXRELIEFMAJORCATERGORY", TDUtils.getLocale()));
		}
		if (txtTaxReliefSubCatergory.getText().isEmpty()){
			sb.append(TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource",
					"TAXRELIEFSUBCATERGORY", TDUtils.getLocale()));
		}
		if (txtNumber.getText().isEmpty()){
			sb.append(TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource",
					"NUMBER", TDUtils.getLocale()));
		}
		if (txtTaxReliefName.getText().isEmpty()){
			sb.append(TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource",
					"TAXRELIEFNAME", TDUtils.getLocale()));
		}
		if (txtName.getText().isEmpty()){
			sb.append(TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource",
					"NAME", TDUtils.getLocale()));
		}
		
		if (sb.length() > 0) {
			sb.append(TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.TaxReliefRulesResource",
					"NOTNULL", TDUtils.getLocale())).append("\r\n");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}

	}
    
    @Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// Uses the control unit id stored by loadFields.
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Needs a saved record, since the id of editData goes to the edit check; the form is
		// reloaded after the inherited edit.
		uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
		super.actionEdit_actionPerformed(e);
		loadFields();
	}
	
	@Override
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// The helper takes a list, so the single record id is wrapped in one.
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(currentCUID, ids);
		super.actionRemove_actionPerformed(e);
		// 重置单据的状态
		initDataStatus();
	}

	/**
	 * Control unit is the main business organization type for this form.
	 */
	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

}
