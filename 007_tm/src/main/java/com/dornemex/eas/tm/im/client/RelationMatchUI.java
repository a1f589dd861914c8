/*
 * Report screen for relation matching, wired into a common report base class. getRemoteInstance
 * supplies the relation-match facade as the report's back end. getQueryDialogUserPanel hands the
 * query dialog a single RelationMatchFilterUI that is reused for the life of this screen. query
 * only shows the current params as text in an info box.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.im.RelationMatchFacadeFactory;
import com.dornemex.eas.util.client.MsgBox;

import org.apache.log4j.Logger;

public class RelationMatchUI extends AbstractRelationMatchUI
{
    private static final Logger logger = CoreUIObject.getLogger(RelationMatchUI.class);
    RelationMatchFilterUI filterUI = null;
    
    public RelationMatchUI() throws Exception
    {
        super();
    }

    

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception {
        super.onLoad();
        initUI();
    }

	private void initUI() {
	
	}

	protected ICommRptBase getRemoteInstance() throws BOSException {
		return RelationMatchFacadeFactory.getRemoteInstance();
	}

	protected KDTable getTableForPrintSetting() {
		return null;
	}



	protected RptParams getParamsForInit() {
		return null;
	}



	protected CommRptBaseConditionUI getQueryDialogUserPanel() throws Exception {
		// The panel is created lazily once and then reused, so controls keep their values between
		// openings of the query dialog.
		if(filterUI == null) {
			filterUI = new RelationMatchFilterUI();
		}			
		return filterUI;
	}

	protected CustomerQueryPanel getCustomerQueryPanel() throws Exception {		
		return super.getCustomerQueryPanel();
	}



	protected void query() {
		// params is inherited state, presumably filled from the filter panel's getCustomCondition,
		// and is shown here with its toString text.
		MsgBox.showInfo(params.toString());
	}
    
	
	
    
    

}
