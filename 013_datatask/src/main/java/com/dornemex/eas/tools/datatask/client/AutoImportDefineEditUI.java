/*
 * Swing edit form for one auto-import task. It copies the priority spinner and the file-path
 * prompt to and from the bound AutoImportInfo, checks required fields before saving, and lets the
 * user edit the schedule or enable, disable or run a saved task. storeFields and loadFields extend
 * the inherited binding with those two controls, so any step that reloads editData calls
 * loadFields afterwards. Enable, disable and run need a saved id, go through the remote
 * IAutoImport service, and then reload the record by id. A schedule edited in the dialog is
 * flagged here and pushed to the scheduler manager after the inherited submit returns.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.job.client.ProcessSchedulePlan;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.AutoImportCollection;
import com.dornemex.eas.tools.datatask.AutoImportFactory;
import com.dornemex.eas.tools.datatask.AutoImportInfo;
import com.dornemex.eas.tools.datatask.IAutoImport;
import com.dornemex.eas.tools.datatask.RunStateEnum;
import com.dornemex.eas.tools.datatask.runtime.AutImportSchedulerManager;
import com.dornemex.eas.tools.datatask.runtime.AutoImportExecutor;
import com.dornemex.eas.util.AbortException;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import javax.swing.SpinnerNumberModel;

import org.apache.log4j.Logger;

public class AutoImportDefineEditUI extends AbstractAutoImportDefineEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AutoImportDefineEditUI.class);
    
    private static final String RESOURCE="com.dornemex.eas.tools.datatask.AutoImportResource";
    
    /**
     * Set when the schedule dialog returns text different from the current schedule; actionSubmit
     * checks it to resume the scheduler with the saved schedule.
     */
    private boolean scheduleisChanged=false;

    public AutoImportDefineEditUI() throws Exception
    {
        super();
        initUI();
    }

    public void onLoad() throws Exception {
        super.onLoad();
        // Stores control values into editData first, so the snapshot passed to initOldData already
        // holds the spinner and file path values.
        storeFields(); 
        this.initOldData(this.editData);
    }  
    public void storeFields(){
        super.storeFields();
        putSpinnerToEditData();
    }
    
    public void loadFields() {
        super.loadFields();
        putEditDataToSpinner();
    }
    
    
    private void initUI() 
    {

        // The file prompt is created here in OPEN mode with this form as parent and marked
        // required; verifyInput also rejects an empty filePath.
        prmtFilePath = new FileChooserPromptBox(this,"OPEN");
        prmtFilePath.setRequired(true);
        // Priority is limited to whole numbers 0 to 5 in steps of 1, starting at 0; the model
        // holds an Integer until putEditDataToSpinner sets a Double.
        SpinnerNumberModel snm=new SpinnerNumberModel(0,0,5,1);
        txtPriority.setModel(snm);
        // State cannot be typed here; it changes through the enable and disable actions.
        comboState.setEditable(false);
        comboState.setEnabled(false);
        btnDisable.setIcon(EASResource.getIcon("imgTbtn_forbid"));
        menuItemDisable.setIcon(EASResource.getIcon("imgTbtn_forbid"));
        btnEnable.setIcon(EASResource.getIcon("imgTbtn_staruse"));
        menuItemEnable.setIcon(EASResource.getIcon("imgTbtn_staruse"));
        btnSchedule.setIcon(EASResource.getIcon("imgTbtn_attemper"));
        menuItemSchedule.setIcon(EASResource.getIcon("imgTbtn_attemper"));
        btnExecute.setIcon(EASResource.getIcon("imgTbtn_execute"));
        menuItemExecute.setIcon(EASResource.getIcon("imgTbtn_execute"));
        
        
        btnState(true);
    }
    

    
    /**
     * Switches the execute, enable and disable commands together, and hides Save and Copy whatever
     * the argument is.
     */
    private void btnState(boolean enable){
        btnExecute.setEnabled(enable);
        btnDisable.setEnabled(enable);
        btnEnable.setEnabled(enable);
        menuItemEnable.setEnabled(enable);
        menuItemDisable.setEnabled(enable);
        menuItemExecute.setEnabled(enable);        
        btnSave.setVisible(false);
        actionCopy.setVisible(false);
    }
    
    private void putEditDataToSpinner(){
        // Sets a Double built from the short priority, which is why putSpinnerToEditData also
        // accepts Double.
        txtPriority.getModel().setValue(new Double(editData.getPriority()));
        prmtFilePath.setValue(editData.getFilePath());
    }
    
    private void putSpinnerToEditData(){
       // The value is an Integer while the initial model value is in place and a Double once
       // putEditDataToSpinner has set it; either is narrowed to short, so 3 or 3.0 both store 3.
       if(txtPriority.getModel().getValue() instanceof Double)
       editData.setPriority(((Double)txtPriority.getModel().getValue()).shortValue()); 
       else
       editData.setPriority(((Integer)txtPriority.getModel().getValue()).shortValue());
       
       // A null prompt value leaves the previous filePath in place rather than clearing it.
       if(prmtFilePath.getData()!=null)
       editData.setFilePath((prmtFilePath.getData().toString()));       
    }

	public void actionSchedule_actionPerformed(ActionEvent e) throws Exception {
		// An enabled task cannot have its schedule edited here; the user has to disable it first.
		if (editData.getState().equals(RunStateEnum.enable)) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"cannteditinenable"));
			return;
		}
		
		// A null or blank stored schedule reaches the dialog as an empty string; otherwise its
		// trimmed text is used.
		String schedule = "";
		if (this.editData.getScheduleContent() != null
				&& !this.editData.getScheduleContent().trim().equalsIgnoreCase("")) {
			schedule = this.editData.getScheduleContent().trim();
		}
		boolean readonly = false;
		// && binds tighter than ||, so the dialog is read-only in VIEW state, or in EDIT state
		// when the task is enabled; an EDIT form of a disabled task opens it editable.
		if(getOprtState().equalsIgnoreCase(OprtState.VIEW)||
				getOprtState().equalsIgnoreCase(OprtState.EDIT)&&this.editData.getState().equals(RunStateEnum.enable)){
			readonly = true;
		}
		String tempSchedule = ProcessSchedulePlan.open(this, schedule,
				readonly);
		// A null result leaves editData untouched; any other result is stored, and the change flag
		// is set only when it differs from the trimmed text that was shown.
		if (tempSchedule != null ) {
			if(!tempSchedule.equals(schedule))
			   this.scheduleisChanged=true;
			schedule = tempSchedule;
			this.editData.setScheduleContent(schedule);
		}
	}
	public void actionEnable_actionPerformed(ActionEvent e) throws Exception {
		if (editData.getState().equals(RunStateEnum.enable)) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"mustdisable"));
			return;
		}
		// Enabling works on the stored record, so a new task without an id is refused.
		if (editData.getId() == null) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"mustsavedata"));
			return;
		}
		String id = editData.getId().toString();
		((IAutoImport) getBizInterface()).enableTask(id);
		// Reloads the task by id after the server call so the form shows the state the server now
		// holds; loadFields then refreshes the bound controls, including the spinner and file
		// path.
		this.setDataObject(this.getValue(
				new com.dornemex.bos.dao.ormapping.ObjectUuidPK(id)));

		loadFields();
        invalidate();
	}

	private void updateData(AutoImportInfo info) throws Exception {
		 SelectorItemCollection coll=new SelectorItemCollection();
		 SelectorItemInfo itemInfo=new SelectorItemInfo("state");
		 coll.add(itemInfo);
		 this.getBizInterface().updatePartial(info,coll);;
	}
	public void actionDisable_actionPerformed(ActionEvent e) throws Exception {
		if (editData.getState().equals(RunStateEnum.disable)) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"mustenable"));
			return;
		}
		if (editData.getId() == null) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"mustsavedata"));
			return;
		}
		String id = editData.getId().toString();
		((IAutoImport) getBizInterface()).disableTask(id);
		this.setDataObject(this.getValue(
				new com.dornemex.bos.dao.ormapping.ObjectUuidPK(id)));
		loadFields();
        invalidate();
	}
	
	public void actionExecute_actionPerformed(ActionEvent e) throws Exception {
		// The executor is given the saved id, so the task must be stored first; the info message
		// appears after run returns.
		if (editData.getId() == null) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"mustsavedata"));
			return;
		}
		AutoImportExecutor executor=new AutoImportExecutor();
		executor.run (editData.getId().toString());
		MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
								"7_AutoImportDefineEditUI"));
	}
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {

		super.actionSubmit_actionPerformed(e);
		// Checked after the inherited submit, so the scheduler is resumed only when submit did not
		// throw; it gets the trimmed schedule text.
		if(scheduleisChanged){
			AutImportSchedulerManager manager =AutImportSchedulerManager.getInstance();
			manager.resumeScheduler(this.editData.getScheduleContent().trim());
		}
		// Stores the controls again and resets the change baseline to the data just saved.
		storeFields();
		this.initOldData(this.editData);
	}
    
    protected IObjectValue createNewData()
    {
        // A new task starts disabled and copies the schedule of the first existing task, if there
        // is one; a lookup failure is reported, but the new record is still returned.
        AutoImportInfo info=new AutoImportInfo();
        try {
			AutoImportCollection coll=null;
			AutoImportInfo tmpInfo=null;
			coll= ((IAutoImport)this.getBizInterface()).getAutoImportCollection("select  scheduleContent ");
			if(coll!=null && coll.size()>0)
			tmpInfo =coll.get(0);
			if(tmpInfo!=null)
			{
 			info.setScheduleContent(tmpInfo.getScheduleContent());
			}
		} catch (Exception e) {
			super.handUIException(e);
		}
        info.setState(RunStateEnum.disable);
        return info;
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return AutoImportFactory.getRemoteInstance();
    }

	public void verifyInput(ActionEvent e) throws Exception {
		
		// Each check shows its message and throws AbortException, so validation stops at the first
		// missing field.
		if(isNull(editData.getNumber()))
		{
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"numberisnull"));
			throw new AbortException();
		}
		
		if(isNull(editData.getName()))
		{
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"nameisnull"));
			throw new AbortException();
		}
		if(isNull(editData.getImportObject()))
		{
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"selecttemplate"));
			throw new AbortException();
		}
		if(isNull(editData.getFilePath()))
		{
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"sltfilepath"));
			throw new AbortException();
		}
		if(isNull(editData.getScheduleContent()))
		{
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"setschedule"));
			throw new AbortException();
		}
	}

    /**
     * Fields loaded for the form; importObject.* loads every field of the referenced import
     * object, and state and priority are needed by the actions and by putEditDataToSpinner.
     */
    public SelectorItemCollection getSelectors(){
    	SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("description"));
        sic.add(new SelectorItemInfo("state"));
        sic.add(new SelectorItemInfo("importObject.*"));
        sic.add(new SelectorItemInfo("filePath"));
        sic.add(new SelectorItemInfo("scheduleContent"));
        sic.add(new SelectorItemInfo("priority"));       
	    return sic;
    }
    
    /**
     * Only null and the empty string count as missing; whitespace-only text or a non-String object
     * counts as present.
     */
    private boolean isNull(Object str) {
    	if (str == null || str.equals(""))
    		return true;
		return false;
	}
}
