/*
 * Filter dialog that, in onLoad, reads a "filterInfo" and a "query" entry from the UI context and
 * builds a 550 x 340 common filter panel with 10 default rows inside panelFilter. Confirm closes
 * the window only after the panel verifies its input and records that it was not cancelled. Cancel
 * closes it and records a cancel. The caller reads isCancel after the dialog closes and, when it
 * is false, reads the result from getFilterInfo.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.CommonFilterPanel;
import com.dornemex.eas.base.commonquery.client.DefaultPromptBoxFactory;
import com.dornemex.eas.base.commonquery.client.IPromptBoxFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class AutoMakeInvoiceSchemeFilterUI extends AbstractAutoMakeInvoiceSchemeFilterUI
{
    private static final Logger logger = CoreUIObject.getLogger(AutoMakeInvoiceSchemeFilterUI.class);
    /**
     * Defaults to true, so a window closed without either button reads as cancelled.
     */
    private boolean isCancel = true;
    private FilterInfo filterInfo;
    private String query;
    private CommonFilterPanel commonFilterPanel;

    public AutoMakeInvoiceSchemeFilterUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
    	super.onLoad();
        btnComfire.setEnabled(true);
        btnCancle.setEnabled(true);
        //给通用过滤面板赋值
        filterInfo = (FilterInfo) this.getUIContext().get("filterInfo");
        query = (String) this.getUIContext().get("query");
        int width = 550;
        int height = 340;
        int defaultRows = 10;
        String panelName = "通用过滤条件";
        // The "query" context entry is parsed as the metadata key of the query whose fields the
        // panel offers.
        MetaDataPK queryPK = MetaDataPK.create(query);
        IPromptBoxFactory promptBoxFactory = new DefaultPromptBoxFactory();
        // The filter from the context supplies the panel's starting conditions, and a new empty
        // FilterInfo is passed as the second filter.
        commonFilterPanel = new CommonFilterPanel(panelName, queryPK, filterInfo, new FilterInfo(), null, promptBoxFactory, width, height, defaultRows);
		panelFilter.add(commonFilterPanel);
		commonFilterPanel.setBounds(0, 0, width, height);
    }
    
    /**
     * Requires onLoad to have run, since commonFilterPanel is null before then.
     */
    public FilterInfo getFilterInfo() throws BOSException{
    	return commonFilterPanel.getFilterInfo();
    }
    
    public boolean isCancel(){
    	return isCancel;
    }

    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
    	// When verification fails the window stays open and isCancel keeps its earlier value.
    	if(commonFilterPanel.verify()){
    		isCancel = false;
    		disposeUIWindow();
    	}
    }

    public void actionCancle_actionPerformed(ActionEvent e) throws Exception
    {
    	isCancel = true;
    	disposeUIWindow();
    }

}
