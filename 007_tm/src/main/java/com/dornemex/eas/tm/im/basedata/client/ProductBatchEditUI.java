/*
 * Sets one product name on a batch of product records. Submit takes the record IDs from the
 * "idSet" context entry and sends the name to batchModify in a one-entry map. An empty result
 * closes the dialog. Otherwise the server message is shown with <br/> turned into line breaks.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class ProductBatchEditUI extends AbstractProductBatchEditUI {
	private static final Logger logger = CoreUIObject
			.getLogger(ProductBatchEditUI.class);

	public ProductBatchEditUI() throws Exception {
		super();
	}

	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		Map uiContext = this.getUIContext();
		Set idSet = (Set) uiContext.get("idSet");

		String productName = this.txtProductName.getText();
		// An empty name shows an error and returns before any server call, leaving the dialog
		// open.
		if (StringUtils.isEmpty(productName)) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "BATCHEDIT_ERROR"));
			return;
		}
		Map param = new HashMap();
		param.put("productName", productName);
		String result = ProductCodeFactory.getRemoteInstance().batchModify(
				idSet, param);
		// Non-empty text is the server's failure message, so the dialog stays open to retry.
		if (result.isEmpty()) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ProductCodeResource", "BATCHEDIT_SUCCESS"));
			this.getUIWindow().close();
		} else {
			MsgBox.showInfo(result.replace("<br/>", "\r\n"));
		}
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.getUIWindow().close();
	}
}
