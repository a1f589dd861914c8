/*
 * Step-two page for the data sources bound to the account from step one. getContentPanel asks the
 * remote DataSourceToAccount service for the ids linked to the account, org unit and company, and
 * opens DataSourceListUI with them in add-new mode. verify runs the same query again and shows a
 * message and calls SysUtil.abort() when no data source is linked.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

public class AccountConfigWizardPanel2 extends AbstractAccountConfigWizardPanel {

	public AccountConfigWizardPanel2(AbstractAccountConfigWizardStep step){
		super(step);
	}
	
	protected String getLabPicText() {
		return "<font size='3'>1.台账配置新增 > <font  color='#6495ED'><b>2.设置数据源    ></b></font>  3.取数设置</font>";
	}

	protected JComponent getContentPanel() {
		contentPanel = new KDPanel();
		contentPanel.setLayout(null);
		contentPanel.setBounds(new Rectangle(10, 10, 760, 700));
		contentPanel.setBorder(new TitledBorder(""));
		contentPanel.setLayout(null);

		CoreUI uiObject = null;
		try {
			String uiClass = "com.dornemex.eas.tm.td.basedata.client.DataSourceListUI";
			// Depends on step one's verify having stored the account in the model; an org unit or
			// company missing from the model is passed on as a null id.
			String accountId = getStep().getModel().getAccount().getId()
					.toString();
			String orgUnitId = getStep().getModel().getOrgUnit() == null ? null
					: getStep().getModel().getOrgUnit().getId().toString();
			String companyId = getStep().getModel().getCompany() == null ? null
					: getStep().getModel().getCompany().getId().toString();

			// The remote lookup runs each time the page is built, so the set holds the links saved
			// before this page opened.
			Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance()
					.getDataSourceByAccount(accountId, orgUnitId, companyId);

			UIContext uiContext = new UIContext();
			uiContext.put("dataSourceIds", dataSourceIds);
			uiContext.put("accountId", accountId);
			uiContext.put("orgUnitId", orgUnitId);
			uiContext.put("companyOrgUnitID", companyId);
			uiContext.put("dsType", DSTypeEnum.Account);
			uiObject = (CoreUI) UIFactoryHelper.initUIObject(uiClass,
					uiContext, new HashMap(), OprtState.ADDNEW);
			uiObject.setBounds(new Rectangle(5, 25, 760, 590));
			// Each non-null toolbar of the embedded UI is moved into the panel's top 26-pixel
			// strip, because the null layout places children only by their bounds.
			KDToolBar[] toolBar = uiObject.getUIMultiToolBar();
			for (int i = 0; i < toolBar.length; i++) {
				if (toolBar[i] != null) {
					toolBar[i].setBounds(new Rectangle(0, 0, 770, 26));
					toolBar[i].setBackground(Color.red);
					contentPanel.add(toolBar[i], null);
					toolBar[i].repaint();
				}
			}

			uiObject.repaint();
		} catch (Exception e) {
			e.printStackTrace();
		}
		contentPanel.add(uiObject, BorderLayout.CENTER);
		contentPanel.repaint();
		return contentPanel;
	}
	public void verify() {
		String accountId = getStep().getModel().getAccount().getId()
		.toString();
		String orgUnitId = getStep().getModel().getOrgUnit() == null ? null
		: getStep().getModel().getOrgUnit().getId().toString();
		String companyId = getStep().getModel().getCompany() == null ? null
		: getStep().getModel().getCompany().getId().toString();
		
		// Starting from an empty set means that a remote call that throws leaves the size at 0, so
		// the user sees BeforeSaveDataSource and SysUtil.abort() is called.
		Set dataSourceIds = new HashSet();
		try {
			dataSourceIds = DataSourceToAccountFactory.getRemoteInstance()
			.getDataSourceByAccount(accountId, orgUnitId, companyId);
		} catch (EASBizException e) {
			e.printStackTrace();
		} catch (BOSException e) {
			e.printStackTrace();
		}
		// Example: with two linked data sources the size is 2 and the check passes; with none the
		// message is shown.
		if(dataSourceIds.size() == 0){
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "BeforeSaveDataSource", null));
			SysUtil.abort();
		}
	}
}
