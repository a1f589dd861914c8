/*
 * Shows a read-only help window that joins five help strings from the invoice parameter resource
 * into one HTML block, and can print that text. Print splits the pane's HTML back into one piece
 * per message and prints each piece as one row of a single-column table.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class InvoiceParamConfigHelperUI extends AbstractInvoiceParamConfigHelperUI
{
    private static final Logger logger = CoreUIObject.getLogger(InvoiceParamConfigHelperUI.class);
    
    private static final String INVOICEPARAMCONFIG_RESOURCE = "com.dornemex.eas.tm.im.InvoiceParamConfigResource";
    
    public InvoiceParamConfigHelperUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception {
		super.onLoad();
		// The pane is read-only and renders HTML; each message is followed by a line break so
		// print can split on it.
		this.editorPane.setEditable(false);
		this.editorPane.setContentType("text/html");
		StringBuffer sb = new StringBuffer();
		sb.append("<font size='12px'>");
		sb.append(EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "MSG_SpecsCarryType_Helper")).append("<br/>");
		sb.append(EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "MSG_IsReverseCal_Helper")).append("<br/>");
		sb.append(EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "MSG_MeasureUnitCarryType_Helper")).append("<br/>");
		sb.append(EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "MSG_OverLimitAmtSplitType_Helper")).append("<br/>");
		sb.append(EASResource.getString(INVOICEPARAMCONFIG_RESOURCE, "MSG_QuantitySplitPrecision_Helper")).append("<br/>");
		sb.append("</font>");
		this.editorPane.setText(sb.toString());
	}
    public void actionClose_actionPerformed(ActionEvent e) throws Exception
    {
        getUIWindow().close();
    }
    
    public void actionPrint_actionPerformed(ActionEvent e) throws Exception
    {
    	
		KDEditorPane kdPanel = new KDEditorPane();
		kdPanel.setContentType("text/html");
		KDEditorPane pane = editorPane;
		// The HTML kit writes the stored line breaks back as "<br>", so splitting on that form
		// gives one piece per message plus a trailing piece of closing tags.
		String [] strKDContent = pane.getText().split("<br>");
		if (null == strKDContent || strKDContent.length == 0) {
			return;
		}
		// Dropping the last piece skips the closing tags: five messages give six pieces and five
		// rows.
		int iLength = strKDContent.length - 1;
		KDTable table = new KDTable(1, 0, iLength);
		
		for (int i = 0; i < iLength; i++) {
			// Each piece is loaded into a scratch HTML pane, and its document text gives the
			// message without markup.
			kdPanel.setText(strKDContent[i]);
			table.getRow(i).getCell(0).setValue(kdPanel.getDocument().getText(0, kdPanel.getDocument().getLength()));
		}
		table.getColumn(0).setWidth(640);
		table.getPrintManager().setParent(this);

		table.setPrintConfigDefault(false, false, false, false, false);
		table.getPrintManager().print();
		
    }
}
