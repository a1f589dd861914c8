/*
 * Shows two read-only HTML panes, an item list and an account check, filled from the "htmls" array
 * in the UI context's "params" map, and opens the linked bill when a hyperlink is clicked. onLoad
 * fills the panes, installs listeners and removes each tab whose HTML lacks the check-result text.
 * A clicked link's description holds "type,id": type "0" opens the tax draft record's report UI,
 * and type "1" opens the item or account check edit UI, depending on which pane was clicked. Print
 * turns the selected pane's HTML into a one-column table of plain-text lines.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.client.CheckAccountEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.client.CheckItemEditUI;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

import org.apache.log4j.Logger;

public class ShowEditorPanelUI extends AbstractShowEditorPanelUI
{
    private static final Logger logger =
        CoreUIObject.getLogger(ShowEditorPanelUI.class);
	private Map params = null;
	/**
	 * Index 0 is the item pane's HTML and index 1 the account pane's; when the array is non-null,
	 * both indexes are read, so it needs at least two elements.
	 */
	private String[] htmls = null;
    private Object content;

    public ShowEditorPanelUI() throws Exception
    {
        super();
    }

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// The context must hold a non-null "params" map, or the next line throws
		// NullPointerException.
		params = (Map) this.getUIContext().get("params");
		htmls=(String[]) params.get("htmls");
		this.btnCancel.setVisible(false);
		this.btnOk.setEnabled(true);
		this.btnPrint.setEnabled(true);
		super.setUIMenuBar(null);
		super.setUIToolBar(null);
		super.removeMainStatusBar();
		// 清单页签
		this.itemEditorPane.setEditable(false);
		this.itemEditorPane.setContentType("text/html");
		// 账目检查页签
		this.accountEditPanel.setEditable(false);
		this.accountEditPanel.setContentType("text/html");
		if(htmls!=null){
			itemEditorPane.setText(htmls[0]);
			this.accountEditPanel.setText(htmls[1]);
		}
		// Both listeners forward only ACTIVATED events, so hovering over a link does nothing.
		this.itemEditorPane.addHyperlinkListener(new HyperlinkListener() {
 			public void hyperlinkUpdate(HyperlinkEvent e) {
 				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
 					handleHyperlinkUpdate(e);
 				}
 		    }
 		});
		this.accountEditPanel.addHyperlinkListener(new HyperlinkListener() {
 			public void hyperlinkUpdate(HyperlinkEvent e) {
 				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
 					handleHyperlinkUpdate(e);
 				}
 		    }
 		});
		// The account tab stays only when its HTML is non-empty and contains 检查结果;
		// short-circuiting skips htmls[1] when the array is null.
		if(htmls==null||StringUtils.isEmpty(htmls[1])||htmls[1].indexOf("检查结果")<0){
			this.kDTabbedPane1.remove(this.kDScrollPane2);
		}
		if(htmls==null||StringUtils.isEmpty(htmls[0])||htmls[0].indexOf("检查结果")<0){
			this.kDTabbedPane1.remove(this.kDScrollPane1);
		}
		// Setting the caret to 0 scrolls each pane back to the top after setText.
		this.itemEditorPane.setCaretPosition(0);
		this.accountEditPanel.setCaretPosition(0);
	}
    protected void handleHyperlinkUpdate(HyperlinkEvent e) {
 		openLink(e);
 	}
    private void openLink(HyperlinkEvent e) {
 		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
 			// The cast holds because listeners are attached only to the two KDEditorPane fields.
 			KDEditorPane pane = (KDEditorPane) e.getSource();
 			// Frame link events are handed to the HTML document, which loads the target frame
 			// instead of opening a bill.
 			if (e instanceof HTMLFrameHyperlinkEvent) {
 				HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent)e;
 				HTMLDocument doc = (HTMLDocument)pane.getDocument();
 				doc.processHTMLFrameHyperlinkEvent(evt);
 			} 
 			else {
 				// A description of "1,abc" gives type "1" and id "abc"; extra fields are ignored,
 				// and fewer than two fields do nothing.
 				String s=e.getDescription();
 				String[] data=s.split(",");
 				if(data.length<2){
					return;
				}
 				String billType=data[0];
 				String billId=data[1];
 				if("0".equals(billType)) {
 					try {
 						viewReport(billId);
 					} catch (Exception e1) {
 						logger.error(e1.getMessage());
 					}
 				} else if("1".equals(billType)){
 					try {
 						// The pane's identity, not the link, decides whether the item or the
 						// account edit UI opens.
 						if(pane==itemEditorPane){
 							viewCheckItem(billId);
 						}else if(pane==accountEditPanel){
 							viewCheckAccount(billId);
 						}
 					} catch (Exception e1) {
 						logger.error(e1.getMessage());
 					}
 				}
 			}
 		}
 	}
    public void viewReport(String billId) throws Exception{
		// The id is used as a UUID key to load the record with the selectors the report UI needs.
		IObjectPK pk = new ObjectUuidPK(billId);
		TaxDraftRecordInfo reportInfo = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(pk,TDSelectorFactory.getTaxDraftRecordSelectors());
		// The new window inherits this UI's Owner and receives the loaded record as
		// InitDataObject.
		UIContext uiContext = new UIContext(this.getUIContext().get("Owner"));
		uiContext.put("InitDataObject", reportInfo);
		final IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(getTaxDraftRptUI(reportInfo), uiContext, null, oprtState);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                uiWindow.show();
            }
        });
 	}

	protected String getTaxDraftRptUI(TaxDraftRecordInfo reportInfo) {
		// The UI class name is resolved from the tax type's short name and the record type's name.
		String taxFlag = reportInfo.getTaxType().getSimName();  	//取税费标识 ,eg:"Z101"
		String recordType = reportInfo.getRecordType().getName(); 	// 取申报表类型 如:"纳税人基本信息表-增值税"	
		return TDUtils.getTaxDraftRptUI(taxFlag,recordType);
	}
    public void viewCheckItem(String billId) throws Exception{
		UIContext uiContext = new UIContext(this.getUIContext().get("Owner"));
		uiContext.put("ID", billId);
		final IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(CheckItemEditUI.class.getName(), uiContext, null, oprtState);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                uiWindow.show();
            }
        });
	
 	}
    public void viewCheckAccount(String billId) throws Exception{
		UIContext uiContext = new UIContext(this.getUIContext().get("Owner"));
		uiContext.put("ID", billId);
		final IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory").create(CheckAccountEditUI.class.getName(), uiContext, null, oprtState);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                uiWindow.show();
            }
        });
 	}
	public void actionOk_actionPerformed(ActionEvent e) throws Exception {
		getUIWindow().close();
	}
	public void actionPrint_actionPerformed(ActionEvent e) throws Exception {
		KDEditorPane kdPanel = new KDEditorPane();
		kdPanel.setContentType("text/html");
		KDEditorPane pane = null;
		// Any tab other than the item tab prints the account pane, including when the item tab was
		// removed.
		if(this.kDTabbedPane1.getSelectedComponent()==this.kDScrollPane1){
			pane = this.itemEditorPane;
		}else{
			pane = this.accountEditPanel;
		}
		// The last split segment is never printed: three segments give a two-row table, and one
		// segment gives an empty table.
		String[] strKDContent = pane.getText().split("<br>");
		if (null == strKDContent || strKDContent.length == 0) {
			return;
		}
		int iLength = strKDContent.length;
		iLength = iLength - 1;
		KDTable table = new KDTable(1, 0, iLength);
		for (int i = 0; i < iLength; i++) {
			// Rendering each segment as HTML in a scratch pane lets the document text drop the
			// markup, leaving plain text for the cell.
			kdPanel.setText(strKDContent[i]);

			table.getRow(i).getCell(0).setValue(
					kdPanel.getDocument().getText(0, kdPanel.getDocument().getLength()));
		}
		// One fixed-width column holds each line before the table is printed with this panel as
		// parent.
		table.getColumn(0).setWidth(640);
		table.getPrintManager().setParent(this);
		table.setPrintConfigDefault(false, false, false, false, false);
		table.getPrintManager().print();
	}
	
}
