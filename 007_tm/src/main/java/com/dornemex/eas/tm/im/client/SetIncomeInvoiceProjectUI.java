/*
 * Dialog that assigns one project to a batch of invoices whose ids come from the UI context. OK
 * first requires a project, then sends the ids and the project id to one of two remote services,
 * chosen by invoiceBosType. It derives the success count from the returned ERROR_COUNT, closes the
 * window, and shows either a partial-result summary or a completion message.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.assistant.ProjectInfo;
import com.dornemex.eas.tm.im.FullElecInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SetIncomeInvoiceProjectUI extends AbstractSetIncomeInvoiceProjectUI
{
    private static final Logger logger = CoreUIObject.getLogger(SetIncomeInvoiceProjectUI.class);
    private List ids = null;
    private Map numMap = null;
    
    public SetIncomeInvoiceProjectUI() throws Exception
    {
        super();
    }

    @Override
	public void onLoad() throws Exception {
    	// The context values are read before the base load, so ids is set by the time any action
    	// runs.
    	beforeLoad();
    	super.onLoad();
    	prmtProject.setEnabledMultiSelection(false);
    }
    
    protected void beforeLoad() {
    	ids = (List) this.getUIContext().get("ids");
    	numMap = (Map)this.getUIContext().get("numMap");
    }
    
	@Override
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// When no project is chosen, this shows a message and calls SysUtil.abort.
		checkRequireFields();
		String invoiceBosType = (String) this.getUIContext().get("invoiceBosType");
		// project to assign to the invoices
		ProjectInfo project = (ProjectInfo) prmtProject.getValue();
		Map result = new HashMap();
		// The project id is sent as a string, or null when no project is set. A matching bos type
		// uses FullElecInvoiceFacadeFactory, otherwise IncomeInvoiceFactory.
		if (!StringUtils.isEmpty(invoiceBosType) && "AF83503C".equals(invoiceBosType))
			result = FullElecInvoiceFacadeFactory.getRemoteInstance().batchSetProject(ids, project == null ? null : project.getId().toString());
		else
			result = IncomeInvoiceFactory.getRemoteInstance().batchSetProject(ids, project == null ? null : project.getId().toString());
		// number of selected invoices
		int billSize = ids.size();
		// number of invoices that failed
		int failed = Integer.parseInt(result.get("ERROR_COUNT").toString());
		// ERROR_COUNT is parsed through toString, so the result map must contain it; ERRORMSG
		// holds the detail text.
		String errorMsg = (String) result.get("ERRORMSG");
		actionExitCurrent_actionPerformed(e);
		// Successes are the selected count minus failures. For example, 10 ids with ERROR_COUNT 3
		// show 7 and 3 in the POK text.
		if (failed > 0) {
            MsgBox.showDetailAndOK(this, IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "POK", getLocale(),
                    new Object[] { billSize - failed, failed
            }), errorMsg, 1);
        } else {
            MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "OperateComplete", IMUtils.getLocale()));
        }
	}

	/**
	 * Checks only that a project is selected; the message joins the field's label with the NOTNULL
	 * resource text.
	 */
	protected void checkRequireFields() {
		ProjectInfo project = (ProjectInfo) prmtProject.getValue();
		if (project == null) {
			prmtProject.requestFocus();
			MsgBox.showInfo(kDLabelContainer1.getBoundLabelText() + EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "NOTNULL"));
			SysUtil.abort();
		}
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		actionExitCurrent_actionPerformed(e);
	}

}
