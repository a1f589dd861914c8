/*
 * Step-three page for the take-data conditions of the account's data sources. getContentPanel
 * fetches the data-source ids linked to the account through the remote DataSourceToAccount service
 * and opens TakeDataContditionListUI with them in add-new mode. verify fetches them again and asks
 * the remote TakeDataCondition service whether conditions are maintained, showing a message and
 * calling SysUtil.abort() when they are not.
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
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceToAccountFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

public class AccountConfigWizardPanel3 extends AbstractAccountConfigWizardPanel {

	public AccountConfigWizardPanel3(AbstractAccountConfigWizardStep step) {
		super(step);
	}

	protected String getLabPicText() {
		return "<font size='3'>1.台账配置新增 > 2.设置数据源    >  <font  color='#6495ED'><b>3.取数设置</b></font></font>";
	}

	protected JComponent getContentPanel() {
		contentPanel = new KDPanel();
		contentPanel.setLayout(null);
		contentPanel.setBounds(new Rectangle(10, 10, 760, 770));
		contentPanel.setBorder(new TitledBorder(""));
		contentPanel.setLayout(null);

		CoreUI uiObject = null;
		try {
			String uiClass = "com.dornemex.eas.tm.td.basedata.client.TakeDataContditionListUI";
			String accountId = getStep().getModel().getAccount().getId()
					.toString();
			String orgUnitId = getStep().getModel().getOrgUnit() == null ? null
					: getStep().getModel().getOrgUnit().getId().toString();
			String companyId = getStep().getModel().getCompany() == null ? null
					: getStep().getModel().getCompany().getId().toString();

			Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance()
					.getDataSourceByAccount(accountId, orgUnitId, companyId);

			// Declared as a Map but built as a UIContext, the same object type the other panels
			// pass to initUIObject.
			Map uiContext = new UIContext();
			uiContext.put("dataSourceSet", dataSourceIds);
			uiContext.put("accountId", accountId);
			// The list UI gets one org id: the org unit's when the model has one, otherwise the
			// company's; for example, no org unit and company C gives C, and neither gives null.
			uiContext.put("orgUnitId", orgUnitId != null ? orgUnitId : companyId);
			uiContext.put("dsType", DSTypeEnum.Account);
			uiObject = (CoreUI) UIFactoryHelper.initUIObject(uiClass,
					uiContext, new HashMap(), OprtState.ADDNEW);
			uiObject.setBounds(new Rectangle(5, 25, 760, 590));
			((ListUI)uiObject).getMainTable().setBounds(new Rectangle(5, 25, 750, 560));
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

	/**
	 * Unlike step two, remote errors are not caught here and pass on to the caller.
	 */
	public void verify() throws EASBizException, BOSException {
		String accountId = getStep().getModel().getAccount().getId()
				.toString();
		String orgUnitId = getStep().getModel().getOrgUnit() == null ? null
				: getStep().getModel().getOrgUnit().getId().toString();
		String companyId = getStep().getModel().getCompany() == null ? null
				: getStep().getModel().getCompany().getId().toString();

		Set dataSourceIds = DataSourceToAccountFactory.getRemoteInstance()
				.getDataSourceByAccount(accountId, orgUnitId, companyId);
		// hasMaintenance is asked about the whole set at once, so a single answer covers every
		// linked data source.
		boolean hasMaintenance = TakeDataContditionFactory
				.getRemoteInstance().hasMaintenance(dataSourceIds);

		if (!hasMaintenance) {
			MsgBox.showInfo(TDUtils.getString(
					"com.dornemex.eas.tm.td.basedata.TDBaseDataResource",
					"BeforeSaveCondition", null));
			SysUtil.abort();
		}
	}
}
