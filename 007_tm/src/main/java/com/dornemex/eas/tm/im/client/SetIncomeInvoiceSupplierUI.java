/*
 * A dialog that assigns one supplier to a batch of income invoices. On load it reads the company
 * IDs from the UI context and limits the supplier prompt to those companies. On OK it sends the
 * invoice IDs from the context and the chosen supplier's ID to one of two remote services, picked
 * by "invoiceBosType". It then closes itself and reports the returned result map. Before opening,
 * the caller must put "companyId" (a String array) and "ids" into the UI context; "invoiceBosType"
 * is optional.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.FullElecInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.client.comp.IMSupplierCommonPromptDialog;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class SetIncomeInvoiceSupplierUI extends AbstractSetIncomeInvoiceSupplierUI
{
    private static final Logger logger = CoreUIObject.getLogger(SetIncomeInvoiceSupplierUI.class);
    public SetIncomeInvoiceSupplierUI() throws Exception
    {
        super();
    }
    public void storeFields()
    {
        super.storeFields();
    }

    public void loadFields()
    {
        super.loadFields();
    }
    public void onLoad() throws Exception {
    	super.onLoad();
    	initbtnButton ();
    	supplierFilter();
    }
    protected void initbtnButton() {
    	btnOK.setEnabled(true);
    	btnCancel.setEnabled(true);
    }
    /**
     * Builds the query view that the supplier prompt uses. If "companyId" is missing from the
     * context, Arrays.asList throws a NullPointerException. Duplicate company IDs collapse in the
     * HashSet.
     */
    public void supplierFilter() throws BOSException, EASBizException {
		Map uiCtx = getUIContext();
		String[] companyIDs = (String[]) uiCtx.get("companyId");
		
		Set<String> companyIdsSet = new HashSet<String>(Arrays.asList(companyIDs));

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", new Integer(1)));
		// Suppliers must have usedStatus 1 and supplierCompany.usingStatus 0, and their
		// companyOrgUnit.id must be one of the given companies.
		filter.getFilterItems().add(new FilterItemInfo("supplierCompany.usingStatus", Integer.valueOf(0),CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyIdsSet ,CompareType.INCLUDE));
		
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("taxRegisterNo"));
		sic.add(new SelectorItemInfo("supplierCount"));
		view.setSelector(sic);
		// The control-unit default filter is switched off, so the company set in this view decides
		// which suppliers are listed.
		prmtCurrAcctSupplier.setHasCUDefaultFilter(false);
		prmtCurrAcctSupplier.setEntityViewInfo(view);
		// The dialog gets the same company set as the view, so the list and the dialog are
		// restricted to the same companies.
		IMSupplierCommonPromptDialog supplierF7Dialog = new IMSupplierCommonPromptDialog(companyIdsSet);
		prmtCurrAcctSupplier.setSelector(supplierF7Dialog);
	}

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    	Map uiCtx = getUIContext();
    	ArrayList ids = (ArrayList) uiCtx.get("ids");
    	String invoiceBosType = (String) uiCtx.get("invoiceBosType");
    	Object value = prmtCurrAcctSupplier.getValue();
		// The service is called only when the prompt holds a SupplierInfo. A null or typed-in
		// value clears the text and returns, leaving the dialog open.
		if (value instanceof SupplierInfo) {
			Map result;
			// Only the fixed type string routes to FullElecInvoiceFacade. Every other value,
			// including a null or empty type, goes to IncomeInvoice.
			if (!StringUtils.isEmpty(invoiceBosType) && "AF83503C".equals(invoiceBosType)) {
				result = FullElecInvoiceFacadeFactory
				.getRemoteInstance().setSupplier(ids, ((SupplierInfo) value).getId().toString());
			} else {
				result = IncomeInvoiceFactory
						.getRemoteInstance().setSupplier(ids, ((SupplierInfo) value).getId().toString());
			}
			// The window closes before either message box appears, so the result is shown after
			// the dialog is gone.
			actionExitCurrent_actionPerformed(e);
			// A non-null "errorMsg" gives the partial-result message. "POK" is formatted with
			// successNum and errorNum, for example 3 and 2, and errorMsg is shown as the detail.
			if (result.get("errorMsg") != null) {
				MsgBox.showDetailAndOK(
						this,
						IMUtils.getString(
								"com.dornemex.eas.tm.im.IMCommonResource", "POK",
								this.getLocale(),
								new Object[] { result.get("successNum"),
										result.get("errorNum") }), (String) result.get("errorMsg"), 1);
			} else {
				MsgBox.showInfo(IMUtils
						.getString(
								"com.dornemex.eas.tm.im.IMCommonResource",
								"OperateComplete", IMUtils.getLocale()));
			}
		} else {
			prmtCurrAcctSupplier.setText("");
			return;
		}
    	
    	
    	
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	actionExitCurrent_actionPerformed(e);
    }

}
