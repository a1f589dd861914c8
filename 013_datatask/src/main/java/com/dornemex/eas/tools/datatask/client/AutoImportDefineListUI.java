/*
 * Swing list of auto-import tasks that also starts two background services the first time it is
 * built: a thread that fires the monitor action at a fixed interval, and the shared scheduler,
 * started from the schedule of the first task record. Toolbar actions follow the selected row's
 * state: disable is offered for enabled rows and enable for disabled ones, and both call the
 * remote IAutoImport service and then refresh the table. Run executes the selected task with
 * AutoImportExecutor. Schedule edits the schedule read from the first record, saves it through
 * updateSchedule and resumes the scheduler with it.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.resource.BizEnumValueInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.job.client.ProcessSchedulePlan;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.AutoImportCollection;
import com.dornemex.eas.tools.datatask.AutoImportFactory;
import com.dornemex.eas.tools.datatask.AutoImportInfo;
import com.dornemex.eas.tools.datatask.IAutoImport;
import com.dornemex.eas.tools.datatask.RunStateEnum;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.AutImportSchedulerManager;
import com.dornemex.eas.tools.datatask.runtime.AutoImportExecutor;
import com.dornemex.eas.util.AbortException;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class AutoImportDefineListUI extends AbstractAutoImportDefineListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AutoImportDefineListUI.class);
    
    /**
     * Static, so only the first list built while this class is loaded starts the monitor thread,
     * not each window.
     */
    private static boolean isStartUpdateMonitorThread=false;
    
    private static final String RESOURCE="com.dornemex.eas.tools.datatask.AutoImportResource";

    public AutoImportDefineListUI() throws Exception
    {
        // Icons and button states are set before the services start, and action states are synced
        // last; any exception from the scheduler lookup other than TaskExternalException
        // propagates out of the constructor.
        super();
        initIcon();
        btnState(true);
        updateMonitorTime();
        startScheduleService();
        synActionStatewithSelectTableRow();
    }
    
    
    private void initIcon(){
    	btnRun.setIcon(
									EASResource
									.getIcon("imgTbtn_execute"));
    	menuItemRun.setIcon(
    			EASResource
    			.getIcon("imgTbtn_execute"));
		btnCancel.setIcon(EASResource
				.getIcon("imgTbtn_forbid"));
    	btnCancelCancel.setIcon(EASResource
				.getIcon("imgTbtn_staruse"));
    	 btnSchedule.setIcon(EASResource.getIcon("imgTbtn_attemper"));
         menuItemSchedule.setIcon(EASResource.getIcon("imgTbtn_attemper"));
                
        actionCancel.setVisible(true);
        actionCancelCancel.setVisible(true);
        menuBiz.setVisible(true);
        menuBiz.setEnabled(true);
    }
    
    
    private void startScheduleService() throws Exception{
    	AutImportSchedulerManager manager =AutImportSchedulerManager.getInstance();
    	// Does nothing when the scheduler is already running; with no task records, or a first
    	// record without a schedule, the scheduler stays stopped.
    	if(!manager.isStartSchedule()){     		
        IAutoImport ai=(IAutoImport)this.getBizInterface();
        AutoImportCollection coll=ai.getAutoImportCollection();
        if(coll.size()>0){
        	AutoImportInfo aiInfo=coll.get(0);
        	if(aiInfo!=null&&aiInfo.getScheduleContent()!=null)
        	{
        		String schedule=aiInfo.getScheduleContent().trim();
        		try {
        			manager.resumeScheduler(schedule);
        		} catch (TaskExternalException e) {
        			// The list still opens, so a schedule that cannot start can be changed here.
        			handUIException(e);
        		}
        	}
        }
    	}
    }
    private void updateMonitorTime() throws Exception{
    	// The flag is set after start, so a list opened later reuses the running thread, which
    	// keeps firing the first list's action.
    	if(!isStartUpdateMonitorThread)
		 {
    		UpdateOperatorTimeRunnable runnable=new UpdateOperatorTimeRunnable();
    		// A 600000 ms tick; the runnable sleeps this minus one minute, 540000 ms, between
    		// firings.
    		runnable.setTickOutTime(600000);
    		runnable.setAction( this.actionForMonitor);
    		Thread t=new Thread(runnable);
    		t.start();
    		isStartUpdateMonitorThread =true;
		 }
    }
    
    private void btnState(boolean enable){
    	btnRun.setEnabled(enable);
        btnCancel.setEnabled(enable);
        btnCancelCancel.setEnabled(enable);
        // The monitor action is fired by the background thread, so it is hidden from the toolbar.
        actionForMonitor.setVisible(false);
        actionRun.setEnabled(enable);
    }
    
    public void storeFields(){
        super.storeFields();
    }
    
    public void loadFields() {
        super.loadFields();
        this.synActionStatewithSelectTableRow();
    }
    protected String getEditUIName() {
    	return AutoImportDefineEditUI.class.getName();
    }
    
    protected ICoreBase getBizInterface() throws Exception {
    	return AutoImportFactory.getRemoteInstance();
    }
    protected void setActionState() {
    	super.setActionState();
    	this.synActionStatewithSelectTableRow();
    }
    /**
     * With no rows every row-dependent action is disabled. Otherwise run and schedule are enabled
     * and exactly one of Cancel and CancelCancel is, by the selected row's state: an enabled row
     * enables only Cancel, which disables the task.
     */
    private void synActionStatewithSelectTableRow(){
    	if(tblMain.getRowCount()<=0){
    		actionCancelCancel.setEnabled(false);
			 actionCancel.setEnabled(false);
    		actionRun.setEnabled(false);
    		actionSchedule.setEnabled(false);
    		return;
    	}else{
    		actionSchedule.setEnabled(true);
    		actionRun.setEnabled(true);
    		
	    	if(this.getSelectRowState().equals(
									 RunStateEnum.enable.getValue())){
				 actionCancel.setEnabled(true);
				 actionCancelCancel.setEnabled(false);
			 }else{
				 actionCancelCancel.setEnabled(true);
				 actionCancel.setEnabled(false);
			 }
    	}
    	
    }
    
    /**
     * Disables the selected task after the empty-table and selection checks, refuses rows that are
     * already disabled, then refreshes so rows and actions show the server state.
     */
    public void actionCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
    	this.checkTableHasData();	
    	this.checkSelected();
		if (this.getSelectRowState().equals(
				RunStateEnum.disable.getValue())) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"mustenable"));
			return;
		}
		String id = this.getSelectedKeyValue();
		 ((IAutoImport)this.getBizInterface()).disableTask(id);
		 this.refresh(e);
	}
    /**
     * Mirror of actionCancel: enables the selected task and refuses rows that are already enabled.
     */
    public void actionCancelCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
    	this.checkTableHasData();	
    	this.checkSelected();
		if (this.getSelectRowState().equals(
				RunStateEnum.enable.getValue())) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE,"mustdisable"));
			return;
		}
		String id = this.getSelectedKeyValue();
		 ((IAutoImport)this.getBizInterface()).enableTask(id);
		this.refresh(e);
		
	}
    /**
     * Reads the state cell of the top row of the current selection block; the cell holds a
     * BizEnumValueInfo whose value is compared with RunStateEnum values.
     */
    private Object getSelectRowState() {
    	KDTSelectBlock  selectBlock =this.tblMain.getSelectManager().get();
		int index=selectBlock.getTop();
		IRow row=this.tblMain.getRow(index);
		Object o=row.getCell("state").getValue();
		BizEnumValueInfo tmp=(BizEnumValueInfo)o;
		return tmp.getValue();
	}

	private void updateData(AutoImportInfo info) throws Exception {
		 SelectorItemCollection coll=new SelectorItemCollection();
		 SelectorItemInfo itemInfo=new SelectorItemInfo("state");
		 coll.add(itemInfo);
		 this.getBizInterface().updatePartial(info,coll);;
	}
    /**
     * Runs the task under the selected key after checking that the table has rows; the message is
     * shown once run returns.
     */
    public void actionRun_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
    	this.checkTableHasData();	
    	String id = this.getSelectedKeyValue();
		AutoImportExecutor executor=new AutoImportExecutor();
		executor.run (id);
		MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.tools.datatask.DATATASKAutoGenerateResource",
							"7_AutoImportDefineEditUI"));
	}
    public void actionForMonitor_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
		
	}
    public void actionSchedule_actionPerformed(java.awt.event.ActionEvent e) throws Exception {
    	this.checkTableHasData();
    	String schedule=this.getSchedule();
    	// A null schedule opens the editable dialog with empty text. A null or empty result
    	// changes nothing; otherwise the trimmed text is saved via updateSchedule and then
    	// resumed, so a failed save skips the resume.
    	String tempSchedule = ProcessSchedulePlan.open(this,schedule==null?"":schedule.trim(), false);
		if (tempSchedule != null && !tempSchedule.equals("")) {
			IAutoImport ai=(IAutoImport)this.getBizInterface();
			ai.updateSchedule(tempSchedule.trim());
			AutImportSchedulerManager manager=AutImportSchedulerManager.getInstance();
			manager.resumeScheduler(tempSchedule.trim());
		}
	}
    
    /**
     * Returns the first record's schedule, which may be null; with no records it returns the empty
     * string.
     */
    private String getSchedule() throws Exception{
    	String schedule="";
    	IAutoImport ai=(IAutoImport)this.getBizInterface();
    	AutoImportCollection aiColl=ai.getAutoImportCollection();
    	if(aiColl!=null&&aiColl.size()>0){
    		AutoImportInfo aiInfo=aiColl.get(0);
    		return aiInfo.getScheduleContent();
    	}
    		return schedule;
    }
    
    /**
     * Shows a message and ends the calling action with AbortException when the table has no rows.
     */
    private void checkTableHasData() throws Exception{
    	if(this.tblMain.getRowCount()<=0)
	    	{
	    		MsgBox.showInfo(this, EASResource.getString(RESOURCE,"noautoimportdata"));
	    		throw new AbortException();
	    	}
    }
    /**
     * Fires the given action in an endless loop with a sleep between firings; it never exits and
     * ignores interrupts.
     */
    private class UpdateOperatorTimeRunnable implements Runnable{
    	private ItemAction action=null;
    	private long time=0;
    	public void setAction( ItemAction action){
    		this.action=action;
    	}
    	public void setTickOutTime( long time){
    		this.time=time;
    	}
		public void run() {
			while(true){
				long minSleepTime=60000;
        		// Sleeps one minute less than the tick; below 60000 ms this would be negative, so
        		// one minute is used instead: a 30000 tick gives 60000 and a 600000 tick gives
        		// 540000.
        		long sleepTime=time-60000;
        		if(sleepTime<0)
        			sleepTime=minSleepTime;
        			// The event has this list as source and ID 111, and the action runs on this
        			// background thread, not on the Swing event thread.
        			action.actionPerformed(new ActionEvent(AutoImportDefineListUI.this,
        							111,"actionperformed"));
        			try {
						Thread.currentThread().sleep(sleepTime);
					} catch (InterruptedException e) {
					}
        		}
		}    	
    }
}
