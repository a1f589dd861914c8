/*
 * Step-one page that embeds the UI named in the model, opened in add-new mode, so the user can
 * create and save an account configuration. getContentPanel puts that UI's toolbars at the top and
 * the UI below them, and keeps the UI in the inherited uiObject field. verify later reads the UI's
 * data object and copies it into the model for the following steps.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDToolBar;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

public class AccountConfigWizardPanel1 extends AbstractAccountConfigWizardPanel {

	public AccountConfigWizardPanel1(AbstractAccountConfigWizardStep step) {
		super(step);
		
	}

	protected String getLabPicText() {
		return "<font size='3'><font  color='#6495ED'><b>1.台账配置新增 ></b></font> 2.设置数据源    >  3.取数设置</font>";
	}

	protected JComponent getContentPanel() {
		contentPanel = new KDPanel();
		contentPanel.setLayout(null);
		contentPanel.setBounds(new Rectangle(10, 10, 760, 710));
		contentPanel.setBorder(new TitledBorder(""));
		contentPanel.setLayout(null);
		
		try{
			// The model must already hold the UI class name; its org unit and company reach the UI
			// under the unitInfo and companyInfo keys.
			String uiClass = getStep().getModel().getUiClassName();
			UIContext uiContext = new UIContext();
			uiContext.put("unitInfo", getStep().getModel().getOrgUnit());
			uiContext.put("companyInfo", getStep().getModel().getCompany());
			uiObject = (CoreUI)UIFactoryHelper.initUIObject(uiClass, uiContext, new HashMap(), OprtState.ADDNEW);
			uiObject.setBounds(new Rectangle(5, 25, 760, 600));
			KDToolBar[] toolBar = uiObject.getUIMultiToolBar();
			// Each non-null toolbar goes into the 26-pixel strip at the top; with a null layout,
			// children are placed only by their bounds.
			for (int i=0; i<toolBar.length; i++ ) {
				if (toolBar[i]!=null) {
					toolBar[i].setBounds(new Rectangle(0, 0, 770, 26));
					toolBar[i].setBackground(Color.red);
					contentPanel.add(toolBar[i], null);
					toolBar[i].repaint();
				}
			}
			
			uiObject.repaint();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		contentPanel.add(uiObject, BorderLayout.CENTER);
		contentPanel.repaint();
		return contentPanel;
	}
	
	public void verify(){
		CoreUI uiObject = this.uiObject;
		IObjectValue value =  uiObject.getDataObject();
		// A missing data object, or one without an id, means the record has not been saved; the
		// user gets the BeforeSaveAccount message and SysUtil.abort() is called before the model
		// is changed.
		if(value==null||value.get("id")==null){
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "BeforeSaveAccount", null));
			SysUtil.abort();
		}
		// Panels two and three read this account's id to look up its data sources.
		getStep().getModel().setAccount((AccountConfigInfo)value);
	}

}
