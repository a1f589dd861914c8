/*
 * Gives a CoreUI screen shared client behaviour: control-unit permission checks on base data,
 * running an IAsyncJob on a monitored background worker, reading an action's label from its event
 * source, spotting add-new actions, and choosing combination rule IDs. The data permission checks
 * cast the held screen to IPermSupport. From it they get the ICoreBase to query and the property
 * that holds each record's business org, so the screen passed to the constructor must implement
 * that interface. Two pieces of state are shared: the screen and a progress dialog that is created
 * lazily.
 */
package com.dornemex.eas.tm.im.common.uihelper;

import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.basedata.framework.util.EntityControlTypeUtil;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillEditUI;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.client.MakeInvoiceReqListUI;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.client.RuleItem;
import com.dornemex.eas.tm.im.client.SelectCombinRuleSchemeUI;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 客户端工作辅助类<br>
 * CoreUI的实现类通过构造函数将自己当成参数传给此帮助类<br>
 * 实现约定的功能
 */
public class UIHelper implements IUIHelper
{
	private static final Logger logger = CoreUIObject
			.getLogger(UIHelper.class);
	/**
	 * Set once by the constructor. It is the owner of the progress dialog and message box, and
	 * checkBaseDataPermission, checkCanEdit and checkCanRemove cast it to IPermSupport.
	 */
	protected CoreUI ui = null;

	public UIHelper(CoreUI ui)
	{
		this.ui = ui;
	}

	public CoreUI getUi()
	{
		return null;
	}

	private ProgressDialog progressDialog = null;

	/**
	 * Creates the dialog on the first call, with the screen as its owner, and caches it in the
	 * field so later calls return the same instance.
	 */
	public ProgressDialog getProgressDialog()
	{
		if (progressDialog == null)
		{
			 progressDialog = ProgressDialogHelper.createProgressDialog(ui, true);
		}
		return progressDialog;
	}
	
	/**
	 * Loads every record whose id is in ids and compares each record's business org id with
	 * currentCUID. If one or more differ, a single resource message is shown and SysUtil.abort is
	 * called. Example: ids {A, B} whose orgs are CU1 and CU2, checked with currentCUID CU1, gives
	 * one message because B differs.
	 */
	public void checkBaseDataPermission(String currentCUID, ArrayList ids) throws Exception
	{
		boolean isNotCUEnable = false;
		IPermSupport uiSupport = (IPermSupport) ui;
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Putting the ids in a HashSet collapses duplicates, so the INCLUDE filter lists each id
		// once.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		ev.setFilter(filter);
		ICoreBase iCoreBase = uiSupport.getPermInterface();
		CoreBaseCollection coll = iCoreBase.getCollection(ev);
		CoreBaseInfo coreInfo = null;
		String bizOrgId = null;
		for (int i = 0; i < coll.size(); i++)
		{
			coreInfo = (CoreBaseInfo) coll.get(i);						
			// The property that holds the business org depends on the screen's main type. That
			// property's value is an object whose "id" is compared below.
			IObjectValue value = (IObjectValue) coreInfo.get(uiSupport.getBizOrgProperty(ui.getMainType()));						
			bizOrgId = value.get("id").toString();
			if (!currentCUID.equals(bizOrgId))
			{
				isNotCUEnable = true;
			}
		}
		// The flag is only tested after the loop, so the message appears once however many records
		// differ.
		if (isNotCUEnable)
		{
			String msg = EASResource.getString("com.dornemex.eas.basedata.scm.im.inv.BDScmImInvResource", "CANTNOT_EDIT_DATA_CU");
			MsgBox.showInfo(ui, msg);
			SysUtil.abort();
		}
	}
	
	/**
	 * Needs no record lookup: only the fixed code "S3" and the current unit are passed on.
	 */
	public void checkCanAddnew(String currentCUID) throws Exception 
	{
		EntityControlTypeUtil.checkCanAddnew("S3", currentCUID);		
	}
	
	/**
	 * Loads the single record by primary key, reads its business org id the same way as
	 * checkBaseDataPermission, and passes both units with "S3" to the edit check.
	 */
	public void checkCanEdit(String currentCUID, String id) throws Exception
	{
		IPermSupport uiSupport = (IPermSupport) ui;
		ICoreBase iCoreBase = uiSupport.getPermInterface();
		CoreBaseInfo info = iCoreBase.getValue(new ObjectUuidPK(id));
		IObjectValue value = (IObjectValue) info.get(uiSupport.getBizOrgProperty(ui.getMainType()));						
		String cuid = value.get("id").toString();
		if (cuid != null)
			EntityControlTypeUtil.checkCanEdit("S3", currentCUID, cuid);		
	}
	
	/**
	 * Runs the same INCLUDE query as checkBaseDataPermission. Instead of collecting mismatches, it
	 * calls the remove check once for each loaded record, in collection order.
	 */
	public void checkCanRemove(String currentCUID, List ids) throws Exception
	{
		IPermSupport uiSupport = (IPermSupport) ui;
		EntityViewInfo ev = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		ev.setFilter(filter);
		ICoreBase iCoreBase = uiSupport.getPermInterface();
		CoreBaseCollection coll = iCoreBase.getCollection(ev);
		CoreBaseInfo coreInfo = null;
		for (int i = 0; i < coll.size(); i++)
		{
			coreInfo = (CoreBaseInfo) coll.get(i);						
			IObjectValue value = (IObjectValue) coreInfo.get(uiSupport.getBizOrgProperty(ui.getMainType()));						
			String cuid = value.get("id").toString();
			if (cuid != null)
				EntityControlTypeUtil.checkCanRemove("S3", currentCUID, cuid);		
		}
	}
	
	/**
	 * Wraps the job in a MySwingWork. construct runs job.execute; refreshProgress forwards
	 * job.getProgress to the pool; finished stops the timer, then removes the monitor and the
	 * progress dialog. The monitor is labelled with the clicked control's text and the job's
	 * owner.
	 */
	public void doInDeamon(ActionEvent e, final IAsyncJob job) 
	{
		String name = getActionName(e);
		final MonitorInfo info = new MonitorInfo(name, null, job.getOwner(), true);
		MySwingWork worker = new MySwingWork() 
		{
			public Object construct() 
			{
				return job.execute();
			}
			public void finished() 
			{
				timerStop();
				MyThreadPool.destroyMonitor(info);			
				MyThreadPool.destroyPorgressDialog();				
			}
			public void refreshProgress() 
			{								
				MyThreadPool.refreshProgress(job.getProgress());
			}
		};
		// The worker is attached before the monitor is registered, so the info handed to the pool
		// already carries it.
		info.setWorker(worker);
		MyThreadPool.getInstance();
		MyThreadPool.addActionThread(info);
		MyThreadPool.setBackgroundRunButtonEnabled(false);		
     }
	
	/**
	 * Reads the label from the event source, testing KDWorkButton first, then KDMenuItem. Any
	 * other source is cast to KDButton, so a source of another type throws ClassCastException.
	 */
	public String getActionName(ActionEvent e)
	{
		String label = "";
		if(e.getSource() instanceof KDWorkButton)
        {
            KDWorkButton button = (KDWorkButton)e.getSource();
            label = button.getText();
        } else if(e.getSource() instanceof KDMenuItem) {
            KDMenuItem item = (KDMenuItem)e.getSource();
            item.getText();
            label = item.getText();
        } else {
            KDButton button = (KDButton)e.getSource();
            label = button.getText();
        }
        return label;
    }
	
	/**
	 * True only when the action and its event exist and the command is non-empty and ends with
	 * "AddNew". Example: "ActionAddNew" gives true, but "ActionAddNewLine" gives false because the
	 * text must come at the end.
	 */
	public boolean isAddNew(ItemAction action) 
	{
		if (action != null && action.getActionEvent() != null) 
		{
			String actionCommand = action.getActionEvent().getActionCommand();
			if (!StringUtils.isEmpty(actionCommand) && actionCommand.endsWith("AddNew")) 
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 选择组合规则方案
	 */
	public Map chooseCombinRule(CoreUI comp,String bostype) throws Exception {
		// Returns a map with "ruleIDs" (optional keys srcRuleID and destRuleID) and "otherParams".
		// It returns null when the scheme dialog yields nothing or is not confirmed.
		Map retMap = new HashMap();
		CommonQueryDialog dialog = null;		
		// Only list and edit screens run checkSelected; any other CoreUI goes straight to the rule
		// lookup.
		if (comp instanceof CoreBillListUI) {
			((CoreBillListUI) comp).checkSelected();
		} else if (comp instanceof CoreBillEditUI) {
			((CoreBillEditUI) comp).checkSelected();
		}
		HashMap ruleIDs = new HashMap();
		Map otherParams = new HashMap();
		EntityViewInfo srcview = new EntityViewInfo();
		FilterInfo srcfilter = new FilterInfo();
		srcview.setFilter(srcfilter);
		// The source-side rules are those with billBosType AC368D2D and status 0. The destination
		// side below uses 412A6F98 with the same status.
		srcfilter.getFilterItems().add(
				new FilterItemInfo("billBosType",
						"AC368D2D", CompareType.EQUALS));
		srcfilter.getFilterItems().add(
				new FilterItemInfo("status",
						0, CompareType.EQUALS));
		CoreBaseCollection srcCombinRuleColl = CombinRuleSettingFactory
				.getRemoteInstance().getCollection(srcview);
		EntityViewInfo destview = new EntityViewInfo();
		FilterInfo destfilter = new FilterInfo();
		destview.setFilter(destfilter);
		destfilter.getFilterItems().add(
				new FilterItemInfo("billBosType",
						"412A6F98", CompareType.EQUALS));
		destfilter.getFilterItems().add(
				new FilterItemInfo("status",
						0, CompareType.EQUALS));
		CoreBaseCollection destCombinRuleColl = CombinRuleSettingFactory
				.getRemoteInstance().getCollection(destview);
		// With at most one rule per side, no dialog is shown and each rule that exists is used
		// directly. Example: one source rule and no destination rule puts only srcRuleID. Two
		// source rules and one destination rule open the dialog.
		if (srcCombinRuleColl.size() <= 1 && destCombinRuleColl.size() <= 1) {
			if (srcCombinRuleColl.size() > 0) {
				CombinRuleSettingInfo srcCombinRule = (CombinRuleSettingInfo) srcCombinRuleColl
						.get(0);
				if (srcCombinRule != null) {
					ruleIDs.put("srcRuleID", srcCombinRule.getId().toString());
				}
			}
			if (destCombinRuleColl.size() > 0) {
				CombinRuleSettingInfo destCombinRule = (CombinRuleSettingInfo) destCombinRuleColl
						.get(0);
				if (destCombinRule != null) {
					ruleIDs.put("destRuleID", destCombinRule.getId().toString());
				}
			}
			// The automatic path always fixes isConstantQty to false. The dialog path instead
			// takes whatever map the scheme panel returns.
			otherParams.put("isConstantQty", false);
		} else {
					// Opens the scheme dialog for MakeInvoiceReqListUI with the same two BOS type
					// codes used in the queries.
					dialog = IMClientUtils.showCombinRuleSchemeDialog(
							comp,
								MakeInvoiceReqListUI.class.getName(),
							"AC368D2D", "412A6F98", true);
			if (dialog == null) {
				return null;
			}
			SelectCombinRuleSchemeUI scheme = (SelectCombinRuleSchemeUI) dialog
					.getUserPanel(0);
			// An unconfirmed dialog returns null, like a missing one, so callers must check for
			// null before reading the map.
			if (!scheme.getIsComfirm()) {
				return null;
			} else {
				RuleItem srcItem = scheme.getSrcRule();
				RuleItem destItem = scheme.getDestRule();
				if (srcItem != null) {
					ruleIDs.put("srcRuleID", srcItem.getId());
				}
				if (destItem != null) {
					ruleIDs.put("destRuleID", destItem.getId());
				}
				otherParams = scheme.getOtherParams();
			}
		}
		retMap.put("ruleIDs", ruleIDs);
		retMap.put("otherParams", otherParams);
		return retMap;
	}
}
