/*
 * Provides the edit form for TeAreaInfo records, whose number and name come from an interface
 * chosen in cbTeInterfaces. loadFields either shows only the record's stored interface, locked, or
 * fills the combo from the remote TeFacade configuration. storeFields copies the chosen interface
 * back into the record. Submitting first checks the required fields.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.directdeclare.TeAreaFactory;
import com.dornemex.eas.tm.td.directdeclare.TeAreaInfo;
import com.dornemex.eas.tm.td.directdeclare.TeFacadeFactory;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TeInterface;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class TeAreaEditUI extends AbstractTeAreaEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TeAreaEditUI.class);
    
    public TeAreaEditUI() throws Exception
    {
        super();
    }
    /**
     * Example: a saved record whose number is nonblank, opened outside ADDNEW, gets a locked combo
     * holding one item rebuilt from its number and name; a new record gets an unlocked combo
     * filled from getTeConfig with nothing selected.
     */
    @Override
    public void loadFields() {
    	super.loadFields();
    	boolean canEditBankInterface = OprtState.ADDNEW.equals(getOprtState()) || StringUtils.isEmpty(editData.getNumber()); 
    	cbTeInterfaces.setEnabled(canEditBankInterface);
		if(!canEditBankInterface)
		{
			// The interface's name maps to the record's number and its alias maps to the record's
			// name, which is the reverse of the mapping storeFields uses.
			TeInterface info = new TeInterface();
			info.setName(editData.getNumber());
			info.setAlias(editData.getName());
			cbTeInterfaces.addItem(info);
			cbTeInterfaces.setSelectedItem(info);			
		}	
		else
		{		
		    try {
		    	// Clearing first stops entries from a previous load from piling up before
		    	// initTeInterfaces adds the configured interfaces again.
		    	cbTeInterfaces.removeAllItems();
				initTeInterfaces();
				cbTeInterfaces.setSelectedItem(null);				
			} catch (Exception e) {
				// A failure while loading the interfaces is shown to the user and leaves the combo
				// empty or partly filled.
				MsgBox.showError(e.getMessage());
			}
		}    
    }
    
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		initButtonStatus();
	}
	/**
	 * Hides save, cancel and print buttons and clears the submit-and-add-new option, so submit
	 * does not open a new blank record.
	 */
	private void initButtonStatus(){
		//主工具栏隐藏
		btnSave.setVisible(false);
		btnCancel.setVisible(false);
		btnCancelCancel.setVisible(false);
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
		//提交选项
		chkMenuItemSubmitAndAddNew.setSelected(false);
	}
	
	/**
	 * With no interface selected, number and name keep whatever values the record already had.
	 */
	public void storeFields(){
		super.storeFields();
		if(cbTeInterfaces.getSelectedItem()!=null){
			editData.setNumber(((TeInterface)cbTeInterfaces.getSelectedItem()).getName());
			editData.setName(((TeInterface)cbTeInterfaces.getSelectedItem()).getAlias());		
		}
	}
    
	@Override
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = super.getSelectors();
		// number and name are not among the inherited selectors but are needed by loadFields to
		// rebuild the locked interface.
		sic.add("number");
		sic.add("name");
		return sic;
	}
	/**
	 * Adds each value of the config map, looked up by its key's string form and cast to
	 * TeInterface; the combo lists them in the map's iteration order.
	 */
	private void initTeInterfaces() throws EASBizException, BOSException {
		Map teMap= TeFacadeFactory.getRemoteInstance().getTeConfig();
		Iterator ite = teMap.keySet().iterator();
		TeInterface te =null;		
		
		while(ite.hasNext()){
			te =(TeInterface) teMap.get(ite.next().toString());
			cbTeInterfaces.addItem(te);
		}		
	}
	protected IObjectValue createNewData() {
		return new TeAreaInfo();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return TeAreaFactory.getRemoteInstance();
	}
	/**
	 * Missing-field messages are appended in order: interface, province, area code. The NOTNULL
	 * text is added at the end, and the first character of the joined text is dropped before the
	 * warning is shown.
	 */
	protected void checkRequireFields()
	{
		StringBuffer sb = new StringBuffer();
		if(cbTeInterfaces.getSelectedItem() == null)
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.td.directdeclare.TeResource", "TeInterfaces"));
		}
		if(prmtProvince.getValue()== null)
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.td.directdeclare.TeResource", "PROVINCE"));
		}
		if(txtAreaCode.getText().isEmpty())
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.td.directdeclare.TeResource", "AREACODE"));
		}
		if(sb.length() > 0)
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NOTNULL"));
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();	
		}
	}
	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// The check runs before the inherited submit, so the required-field warning and
		// SysUtil.abort happen first.
		checkRequireFields();
		super.actionSubmit_actionPerformed(e);
	}
}
