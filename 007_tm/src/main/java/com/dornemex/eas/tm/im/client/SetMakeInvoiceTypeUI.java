/*
 * A dialog that applies one make-invoice type to a list of records through MakeInvoiceFactory's
 * remote service. "ids" and "numMap" are read from the UI context before the base load runs. The
 * combo box holds a null entry followed by every MakeInvoiceTypeEnum value, with CurrentPeriodSale
 * preselected. OK sends the IDs with the chosen type and reports how many records succeeded and
 * how many failed.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.NullIntegerEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.enums.EnumUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class SetMakeInvoiceTypeUI extends AbstractSetMakeInvoiceTypeUI
{
    private static final Logger logger = CoreUIObject.getLogger(SetMakeInvoiceTypeUI.class);
    private List ids = null;
    private Map numMap = null;
    public SetMakeInvoiceTypeUI() throws Exception
    {
        super();
    }

    public void loadFields()
    {
        super.loadFields();
    }
    public void onLoad() throws Exception {
    	// This runs before super.onLoad, so the fields are set from the context before the base
    	// class loads.
    	beforeLoad();
        super.onLoad();
        List objs = new ArrayList();
        objs.add(NullIntegerEnum.NULL);
        objs.addAll(EnumUtils.getEnumList(MakeInvoiceTypeEnum.class));
        comboMakeInvoiceType.addItems(objs.toArray());
        comboMakeInvoiceType.setSelectedItem(MakeInvoiceTypeEnum.CurrentPeriodSale);
		// The focus request is queued with invokeLater. It therefore runs after events already on
		// the queue, once the dialog is shown.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				btnOK.requestFocus();
			}
		});	
    }
    
    protected void beforeLoad(){
    	ids = (List)getUIContext().get("ids");
    	numMap = (Map)getUIContext().get("numMap");
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    	// 0 means "no type". If NullIntegerEnum.NULL is selected, the value is not a
    	// MakeInvoiceTypeEnum, so mkInvoiceType stays 0 and null is sent. Otherwise the enum's
    	// value is sent as a decimal string, for example 2 becomes "2".
    	int mkInvoiceType = 0;
		if (comboMakeInvoiceType.getSelectedItem() instanceof MakeInvoiceTypeEnum) {
			mkInvoiceType = ((MakeInvoiceTypeEnum)comboMakeInvoiceType.getSelectedItem()).getValue();
		}
		
		Map result = MakeInvoiceFactory.getRemoteInstance().addMakeInvoiceType(ids, mkInvoiceType==0?null:(mkInvoiceType+""));

		// The result must contain "ERROR_COUNT". The success count is ids.size() minus the
		// failures, so 10 IDs with 3 failures shows 7 and 3.
		int failed = Integer.parseInt(result.get("ERROR_COUNT").toString());
		String errorMsg = (String) result.get("ERRORMSG");
		actionExitCurrent_actionPerformed(e);
		if (failed > 0) {
			MsgBox.showDetailAndOK(
					this,
					IMUtils.getString(
							"com.dornemex.eas.tm.im.IMCommonResource", "POK",
							this.getLocale(),
							new Object[] { Integer.valueOf(ids.size() - failed),
									Integer.valueOf(failed) }), errorMsg, 1);
		} else {
			MsgBox.showInfo(IMUtils
					.getString(
							"com.dornemex.eas.tm.im.IMCommonResource",
							"OperateComplete", IMUtils.getLocale()));
		}
    	
    	
    	
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	actionExitCurrent_actionPerformed(e);
    }

}
