/*
 * List screen that formats the quantity, price, tax and tax-rate columns of the main table with
 * per-user decimal precisions and a no-zero display option. onLoad reads the saved settings from
 * the bill options and applies them. The precision dialog and the no-zero menu item update those
 * settings, save them and apply them again. Subclasses supply the column keys of each group by
 * overriding the four get...Columns methods, which return null here.
 */
package com.dornemex.eas.tm.im.common.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.scm.common.client.BillOptionsHelper;
import com.dornemex.eas.scm.common.client.PrecisionConfigUI;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Map;

import org.apache.log4j.Logger;

public class IMBillListUI extends AbstractIMBillListUI {
	
	private static final String PRECISION_CONFIG_UI="com.dornemex.eas.scm.common.client.PrecisionConfigUI";
	
	private static final String USER_PRECISION = "userPrecision";
	
	private static final String NO_ZERO_SHOW = "noZeroShow";
	
	private static final Logger logger = CoreUIObject.getLogger(IMBillListUI.class);
	
	private IUIWindow precisionConfigWindow = null;
	
	protected boolean takeOutZero = true;
	
	/**
	 * A precision of 10 applies to all four groups until a valid saved setting or the dialog
	 * replaces it.
	 */
	protected int qtyPrecision = 10;

	protected int pricePrecision = 10;

	protected int taxPrecision = 10;

	protected int taxRatePrecision = 10;
	
	public IMBillListUI() throws Exception {
		super();
	}

	public void onLoad() throws Exception {
		super.onLoad();
		Map billOptionsMap = BillOptionsHelper.takeConfigType(this);
		// The saved value holds four comma-separated integers in the order quantity, price, tax,
		// tax rate, e.g. "2,4,2,2". Any other number of parts is ignored.
		String userPrecision = BillOptionsHelper.takeConfigTypeByUI(billOptionsMap, this, USER_PRECISION);
		if (!StringUtils.isEmpty(userPrecision)) {
			String[] userPrecisions = userPrecision.split(",");
			// Fields are assigned one by one, so a bad third entry as in "2,4,x,2" leaves quantity
			// and price updated but tax and tax rate at their previous values; the error is only
			// logged.
			try {
				if (userPrecisions.length == 4) {
					this.qtyPrecision = Integer.parseInt(userPrecisions[0]);
					this.pricePrecision = Integer.parseInt(userPrecisions[1]);
					this.taxPrecision = Integer.parseInt(userPrecisions[2]);
					this.taxRatePrecision = Integer.parseInt(userPrecisions[3]);
				}
			} catch (Exception e1) {
				logger.error(e1.getMessage(), e1);
			}
		}
		
		// This local flag drives the menu item and the formats. The takeOutZero field is not
		// updated here and keeps its value until a menu action.
		boolean takeOutZero = BillOptionsHelper.takeConfigType(billOptionsMap, this, NO_ZERO_SHOW, true);
		boxMenuItemNoZero.setSelected(takeOutZero);
		handleFiledsPrecision(takeOutZero);
	}

	@Override
	public void actionPrecisionConfig_actionPerformed(ActionEvent e) throws Exception {
		UIContext uiContext = new UIContext(this);
		// The dialog window is created on first use and reused on later invocations.
		if (precisionConfigWindow == null) {
			precisionConfigWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
					.create(PRECISION_CONFIG_UI,uiContext,null,OprtState.EDIT);
		}
		PrecisionConfigUI aPrecisionConfigUI=(PrecisionConfigUI)precisionConfigWindow.getUIObject();
		// Seeded with the current precisions, so cancelling leaves them as they were.
		aPrecisionConfigUI.setDefaultValue(qtyPrecision,pricePrecision,taxPrecision,taxRatePrecision);
		precisionConfigWindow.show();
		// Only the precision string is saved here; the no-zero flag is re-read from the menu item
		// but persisted only by actionNoZero. The table is refreshed before the formats are
		// applied again.
		if (!aPrecisionConfigUI.isCancel()) {
			qtyPrecision=aPrecisionConfigUI.getQtyPrecision();
			pricePrecision=aPrecisionConfigUI.getPricePrecision();
			taxPrecision=aPrecisionConfigUI.getExPrecision();
			taxRatePrecision=aPrecisionConfigUI.getTaxRatePrecision();
			takeOutZero = boxMenuItemNoZero.isSelected();
			String userPrecisionTemp = qtyPrecision+","+pricePrecision+","+taxPrecision+","+taxRatePrecision;
			
			BillOptionsHelper.putConfigTypeByUI(this, USER_PRECISION, userPrecisionTemp);
			actionRefresh_actionPerformed(e);
			handleFiledsPrecision(takeOutZero);
		}
	}

	/**
	 * Returns null here; subclasses override this and the next three methods with their column
	 * keys.
	 */
	protected String[] getQtyColumns() {
		return null;
	}

	protected String[] getPriceColumns() {
		return null;
	}

	protected String[] getTaxRateColumns() {
		return null;
	}

	protected String[] getExColumns() {
		return null;
	}

	@Override
	public void actionNoZero_actionPerformed(ActionEvent e) throws Exception {
		takeOutZero = boxMenuItemNoZero.isSelected();
		BillOptionsHelper.putConfigTypeByUI(this, NO_ZERO_SHOW, takeOutZero);
		handleFiledsPrecision(takeOutZero);
		
	}
	
	/**
	 * Pairs each column group with its precision; the tax precision goes to the columns from
	 * getExColumns.
	 */
	private void handleFiledsPrecision(boolean takeOutZero) throws Exception {
		SCMClientUtils.setTableColumnsFormat(tblMain, getQtyColumns(),
			SCMClientUtils.getFormatPattern(qtyPrecision, takeOutZero));
		SCMClientUtils.setTableColumnsFormat(tblMain, getPriceColumns(),
			SCMClientUtils.getFormatPattern(pricePrecision, takeOutZero));
		SCMClientUtils.setTableColumnsFormat(tblMain, getExColumns(),
			SCMClientUtils.getFormatPattern(taxPrecision, takeOutZero));
		SCMClientUtils.setTableColumnsFormat(tblMain, getTaxRateColumns(),
			SCMClientUtils.getFormatPattern(taxRatePrecision, takeOutZero));
	}

}
