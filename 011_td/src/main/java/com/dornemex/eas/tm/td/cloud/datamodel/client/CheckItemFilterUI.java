/*
 * Shows a dialog that edits the check item's filter condition. onLoad reads the "filterInfo" entry
 * from the UI context and builds a 550 by 340 CommonFilterPanel with 10 default rows over the
 * TaxDraftReportQuery metadata. Confirming closes the dialog only after the panel verifies. The
 * caller reads isCancel and getFilterInfo once the dialog has closed.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.CommonFilterPanel;
import com.dornemex.eas.base.commonquery.client.DefaultPromptBoxFactory;
import com.dornemex.eas.base.commonquery.client.IPromptBoxFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class CheckItemFilterUI extends AbstractCheckItemFilterUI
{
	private static final Logger logger = CoreUIObject.getLogger(CheckItemFilterUI.class);
    /**
     * Starts as true, so closing the dialog without confirming counts as a cancel.
     */
    private boolean isCancel = true;

    private FilterInfo filterInfo;
    private CommonFilterPanel commonFilterPanel;
    
    public CheckItemFilterUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception {
		super.onLoad();
		 btnComfire.setEnabled(true);
	     btnCancle.setEnabled(true);
	     
	     this.filterInfo = (FilterInfo)getUIContext().get("filterInfo");
	     final int width = 550, height = 340;
	     final int defaultRows = 10;
	     String panelName = "通用过滤条件";
	     MetaDataPK queryPK = MetaDataPK.create("com.dornemex.eas.tm.td.app.TaxDraftReportQuery");
	     IPromptBoxFactory promptBoxFactory = new DefaultPromptBoxFactory();
	     this.commonFilterPanel = new CommonFilterPanel(panelName,queryPK,filterInfo,new FilterInfo(), null,promptBoxFactory,width,height,defaultRows);
	     panelFilter.add(this.commonFilterPanel);
	     this.commonFilterPanel.setBounds(0, 0, width, height);
    }
    
    public FilterInfo getFilterInfo()
    {
        // Returns the panel's current condition, not the one passed in, and needs onLoad to have
        // built the panel.
        return this.commonFilterPanel.getFilterInfo();
    }
    
    public boolean isCancel()
    {
        return this.isCancel;
    }

    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
        // When verification fails, the dialog stays open and isCancel keeps its value.
        if (this.commonFilterPanel.verify()) {
          this.isCancel = false;
          disposeUIWindow();
        }
    }

    public void actionCancle_actionPerformed(ActionEvent e) throws Exception
    {
        this.isCancel = true;
        disposeUIWindow();
    }
}
