/*
 * Lists TePwyLog records and lets the user retry, confirm success, confirm failure or mark
 * complete the selected rows. Each action runs through doActionWithLock, which locks the selected
 * ids, runs doAction and then releases them. doAction gets per-row parameters from the remote
 * service, applies the action to each row and queues the changed log, then shows a summary and
 * refreshes. Only mark complete goes through doActionInDeamon. It wraps the same locked call in a
 * MyThreadPool worker, which reports progress from the shared invoicePercent field.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.client.MySwingWork;
import com.dornemex.eas.tm.td.client.MyThreadPool;
import com.dornemex.eas.tm.td.directdeclare.TeLogStatus;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogFactory;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;
import com.dornemex.eas.tm.td.directdeclare.comm.model.TePwyParam;
import com.dornemex.eas.tm.td.directdeclare.comm.util.TePwyHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TePwyLogListUI extends AbstractTePwyLogListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TePwyLogListUI.class);
    
    public TePwyLogListUI() throws Exception
    {
        super();
    }
	public void onLoad() throws Exception {
		super.onLoad();
		initBtnStatus();
	}
	/**
	 * Hides add, edit and remove in the toolbar and menu, plus the whole edit menu, so the list
	 * only views logs and drives the four actions.
	 */
	private void initBtnStatus() throws EASBizException, BOSException{
		btnAddNew.setVisible(false);
		menuItemAddNew.setVisible(false);
		btnEdit.setVisible(false);
		menuItemEdit.setVisible(false);
		
		btnRemove.setVisible(false);
		menuItemRemove.setVisible(false);
		
		menuEdit.setVisible(false);
	}

    protected String getEditUIName() {
        return com.dornemex.eas.tm.td.directdeclare.client.TePwyLogEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return TePwyLogFactory.getRemoteInstance();
    }
	// action types: 0 retry, 1 confirm success, 2 confirm failure, 3 mark complete
	@Override
	public void actionRetry_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		doActionWithLock(0);
	}
	
	@Override
	public void actionConfirmSuccess_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		doActionWithLock(1);
	}
	@Override
	public void actionConfirmFailure_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		doActionWithLock(2);
	}
	@Override
	public void actionMarkComplete_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		doActionInDeamon(e,3);
	}
	/**
	 * Shared between doAction, which rewrites it row by row, and the worker's refreshProgress
	 * callback, which reports it.
	 */
	private int invoicePercent = 0;
	private void doActionInDeamon(final ActionEvent e,final int actionType){
		// Starts the bar at 30 before any row is handled. The first row in doAction then sets it
		// back to 10.
		invoicePercent = 30;
		final String parentTxt;
		// The monitor caption is the clicked control's text. Any source that is not a KDWorkButton
		// is cast to KDMenuItem.
		if (e.getSource() instanceof KDWorkButton) {
			KDWorkButton button = (KDWorkButton) e.getSource();
			parentTxt =	 button.getText();
		}else{
			KDMenuItem item = (KDMenuItem) e.getSource();
			item.getText();
			parentTxt =item.getText();
		}
		final MonitorInfo info = new MonitorInfo(parentTxt,null,this,true);
		final MySwingWork worker = new MySwingWork(){
			@Override
			public Object construct() {
				try {
					TePwyLogListUI.this.doActionWithLock(actionType);
					TePwyLogListUI.this.refreshList();
				} catch (Exception e) {
					// Exceptions are handed to handUIException instead of escaping construct.
					TePwyLogListUI.this.handUIException(e);
				}
				return null;
			}
			@Override
			public void finished() {
				timerStop();
				MyThreadPool.destroyMonitor(info);
				MyThreadPool.destroyPorgressDialog();
			}
			@Override
			public void refreshProgress() {
				MyThreadPool.refreshProgress(TePwyLogListUI.this.invoicePercent);
			}
		};
		
		info.setWorker(worker);
		MyThreadPool.getInstance();
		MyThreadPool.addActionThread(info);
		MyThreadPool.setBackgroundRunButtonEnabled(false);
	}
	
	private void doActionWithLock(int actionType) throws Exception{
		ArrayList ids = getSelectedIdValues();
		try {
			TDUtils.tryLock(ids);
			doAction(actionType);
		} finally {
			// Release sits in finally so the ids are unlocked even when doAction or a remote call
			// throws.
			TDUtils.releaseLock(ids);
		}
	}
	
	
private void doAction(int actionType) throws Exception{
		
		ArrayList billIds = getAllSelecteIDListValues();
		Map ret = TePwyLogFactory.getRemoteInstance().buildLogParam(billIds, actionType);
		List list = (List) ret.get("list");
		
		// Rows share 90 points of the bar above a base of 10. With 4 rows, step is 22.50, so rows
		// 0 to 3 show 10, 32, 55 and 77. An empty list keeps step at zero and the loop never runs.
		BigDecimal total = new BigDecimal(90);
		BigDecimal count = new BigDecimal(list.size());
		BigDecimal step = BigDecimal.ZERO;
		if(list.size()>0){
			step = total.divide(count, 2, RoundingMode.HALF_UP);
		}
		
		ArrayList errorMsg = new ArrayList();
		TePwyLogInfo logInfo = null;
		for (int i=0;i < list.size();i++) {
			Map resultMap = (Map) list.get(i);
			invoicePercent  =10+step.multiply(new BigDecimal(i)).intValue();
			// A row the service could not prepare adds its exception entry to the errors and is
			// skipped.
			if(resultMap.containsKey("error")){
				errorMsg.add( resultMap.get("exception"));
				continue;
			}

			try {
				logInfo = (TePwyLogInfo) resultMap.get("logInfo");
				if(0 == actionType){
					TePwyParam pwyParam = (TePwyParam) resultMap.get("pwyParam");
					TePwyHelper.invoke(pwyParam, logInfo);
				}else if(1 == actionType){
					logInfo.setStatus(TeLogStatus.SUCCESS);
				}else if(2 == actionType){
					logInfo.setStatus(TeLogStatus.FAILURE);
				}else if(3 == actionType){
					logInfo.setStatus(TeLogStatus.FINISH);
				}
				// Each non-null log, including one just retried, is queued. An exception on any
				// row is recorded and the loop goes on.
				if(logInfo!=null){
					TePwyLogFactory.getRemoteInstance().addLog2Queue(logInfo);
				}
			} catch (Exception e) {
				errorMsg.add(e.getMessage());
			}
			
		}
		// The success count is the number of selected bills minus the number of errors.
		String msg = EASResource.getString("com.dornemex.eas.tm.td.directdeclare.TeResource", "LOGMSGBILL", new Object[]{Integer.valueOf(billIds.size()-errorMsg.size()),Integer.valueOf(errorMsg.size())});
		MsgBox.showDetailAndOK(this, msg, TDUtils.buildErrorMsg(errorMsg), 1);
		actionRefresh_actionPerformed(null);
	}
	
	
	protected boolean isIgnoreCUFilter() {
		return true;
	}

}
