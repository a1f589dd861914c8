/*
 * List screen for account configuration records, backed by the AccountConfigFactory remote service
 * and the tblMain table. Its data source, take-data condition and organization actions share one
 * pattern: check that a row is selected, read the selected key as the account ID, put it with the
 * Account data-source type into a UIContext, and open a modal dialog named by a protected getter.
 * Cancel and cancel-cancel refresh the list after they run.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class AccountConfigListUI extends AbstractAccountConfigListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountConfigListUI.class);

    public AccountConfigListUI() throws Exception
    {
        super();
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        // Stop here when nothing is selected, so the user is not asked to confirm an empty action.
        checkSelected();

        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");

        if (confirmDialog(cancelMsg)) {
            // When the framework reports a prepare step for this action, its handler runs before
            // cancelCancel.
            if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
                prepareCancelCancel(null).callHandler();
            }
            cancelCancel();
            // Reload the list so the table shows each record's new state.
            refresh(e);
        }
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
    	super.actionCancel_actionPerformed(e);
    	// The parent's cancel does not refresh this table, so it is reloaded here.
    	this.refresh(e);
    }
    
    public void actionDataSourceSet_actionPerformed(ActionEvent e)
			throws Exception
	{
		checkSelected();
		//获取选中会计核算体系ID
		String accountId = this.getSelectedKeyValue();
		//根据会计核算体系ID获取数据源ID Set集合
		Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance().getDataSourceByAccount(accountId,null,null);
		//UIContext里存入数据源ID集合数据、会计核算体系ID、数据源类型（会计核算体系）
		Map uiContext = new UIContext();
		// The data source dialog reads the ID set under the key "dataSourceIds".
		uiContext.put("dataSourceIds", dataSourceIds);
		uiContext.put("accountId", accountId);
		uiContext.put("dsType", DSTypeEnum.Account);
		IUIWindow uiWindow = null;
		// The dialog class comes from getDataSourceListUI, so a subclass can swap it without
		// changing this method.
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
				getDataSourceListUI(), uiContext);
		uiWindow.show();
	}
	
	public void actionDataModelSet_actionPerformed(ActionEvent e)
			throws Exception
	{
		checkSelected();
		//获取选中会计核算体系ID
		String accountId = this.getSelectedKeyValue();
		//根据会计核算体系ID获取数据源ID Set集合
		Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance().getDataSourceByAccount(accountId,null,null);
		//UIContext里存入数据源ID集合数据、会计核算体系ID、数据源类型（会计核算体系）
		Map uiContext = new UIContext();
		// Unlike the data source action, this dialog receives the same ID set under the key
		// "dataSourceSet".
		uiContext.put("dataSourceSet", dataSourceIds);
		uiContext.put("accountId", accountId);
		uiContext.put("dsType", DSTypeEnum.Account);
		IUIWindow uiWindow = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
				getTakeDataContditionListUI(), uiContext);
		uiWindow.show();
	}
	
	public void actionOrgSet_actionPerformed(ActionEvent e) throws Exception
	{
		checkSelected();
		//获取选中会计核算体系id
		String accountId = this.getSelectedKeyValue();
		//放入会计核算体系id、数据源类型
		Map uiContext = new UIContext();
		// Only the account ID and type are passed, so no data source lookup is needed here.
		uiContext.put("accountId", accountId);
		uiContext.put("dsType", DSTypeEnum.Account);
		IUIWindow uiWindow = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
				getOrgToAccountUI(), uiContext);
		uiWindow.show();
	}
	
	/**
	 * Each dialog action calls this first, so it goes on only when the table has rows and at least
	 * one row is selected. Otherwise it warns the user and calls SysUtil.abort().
	 */
	public void checkSelected(){
		if (getDetailTable().getRowCount() == 0 || getDetailTable().getSelectManager().size() == 0) {
            MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
            SysUtil.abort();
        }
	}

    @Override
    protected KDTable getDetailTable() {
        return tblMain;
    }

    protected String getEditUIName()
    {
        return "com.dornemex.eas.tm.td.basedata.client.AccountConfigEditUI";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return AccountConfigFactory.getRemoteInstance();
    }

    protected String getKeyFieldName()
    {
        // The column "id" is the record key that getSelectedKeyValue returns to the actions above.
        return "id";
    }

	protected String getDataSourceListUI() {
		return "com.dornemex.eas.tm.td.basedata.client.DataSourceListUI";
	}

	protected String getTakeDataContditionListUI() {
		return "com.dornemex.eas.tm.td.basedata.client.TakeDataContditionListUI";
	}
	
	/**
	 * Protected like the other dialog-name getters, so a subclass can return a different
	 * organization screen.
	 */
	protected String getOrgToAccountUI() {
		return "com.dornemex.eas.tm.td.basedata.client.OrgToAccountUI";
	}

}
