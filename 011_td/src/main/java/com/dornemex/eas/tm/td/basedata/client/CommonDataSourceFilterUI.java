/*
 * Dialog for editing a data source's filter. onLoad reads the data source passed under
 * "filterDataSource" in the UI context, takes its FilterInfo, and places a 550 by 340
 * CommonDataSourceFilterPanel with 10 default rows into panelFilter. Confirm closes the window
 * only after the panel verifies, and marks the result as not cancelled; the caller then reads
 * isCancel and getFilterInfo.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class CommonDataSourceFilterUI extends AbstractCommonDataSourceFilterUI 
{
	private static final long serialVersionUID = 1L;
   private static final Logger logger = CoreUIObject.getLogger(CommonDataSourceFilterUI.class);
    
    private boolean isCancel = true;
    private FilterInfo filterInfo;
	private DataSourceInfo dataQuery;
    private CommonDataSourceFilterPanel commonDataSourceFilterPanel;

    public CommonDataSourceFilterUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception 
    {
    	super.onLoad();
    	btnComfire.setEnabled(true);
    	btnCancle.setEnabled(true);
    	this.dataQuery = (DataSourceInfo) getUIContext().get("filterDataSource");
    	// With no data source in the context, the panel is still built, with a null data source
    	// and filter.
    	if (this.dataQuery != null) {
    		this.filterInfo = this.dataQuery.getFilterInfo();
    	}
    	int width = 550;
    	int height = 340;
    	this.commonDataSourceFilterPanel = new CommonDataSourceFilterPanel(this.dataQuery, this.filterInfo, width, height, 10);
    	this.panelFilter.add(commonDataSourceFilterPanel);
    	this.commonDataSourceFilterPanel.setBounds(0, 0, width, height);
    }
    
    public void storeFields() {
    	super.storeFields();
    }
    
    /**
     * Reads from the panel, so it reflects the user's edits and needs onLoad to have run first.
     */
    public FilterInfo getFilterInfo() 
    {
    	return this.commonDataSourceFilterPanel.getFilterInfo();
    }
    
    public boolean isCancel() {
    	return isCancel;
    }
    
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception 
    {
    	// If verification fails, the dialog stays open and isCancel keeps its value.
    	if (this.commonDataSourceFilterPanel.verify()) 
    	{
    		isCancel = false;
	        this.disposeUIWindow();
    	}
    }

     public void actionCancle_actionPerformed(ActionEvent e) throws Exception 
    {
        // isCancel starts true, so closing the window any other way reads as cancelled.
        isCancel = true;
        this.disposeUIWindow();
    }
	
}
