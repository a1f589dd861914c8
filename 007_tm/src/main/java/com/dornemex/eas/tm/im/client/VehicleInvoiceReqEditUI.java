/*
 * Vehicle invoice request bills are not edited in the client. onLoad calls the base load, opens
 * the vehicle invoice request web view page when the bill already has an id, and then aborts in
 * every case, so the Swing form never stays open. The detail table and new detail rows are null,
 * so no entry rows are handled here.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;

import java.net.URLEncoder;

import org.apache.log4j.Logger;

public class VehicleInvoiceReqEditUI extends AbstractVehicleInvoiceReqEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(VehicleInvoiceReqEditUI.class);
    
    public VehicleInvoiceReqEditUI() throws Exception
    {
        super();
        
    }
    
    /**
     * 初始化
     */
    public void onLoad() throws Exception {
    	// Parses the entry table before super.onLoad so the base load works with a parsed table.
    	kdtEntries.checkParsed();
        // 调用父类onLoad方法
        super.onLoad();
        // editData对像不为null，且对像内id不为null表示打开时是查看状况
        if (this.editData != null && this.editData.getId() != null) {
            String toUrl = "/easweb/dynamicPage.do?event=initialize&method=doEvent";
            // The bill id is URL-encoded as UTF-8 and appended as billId, with VIEW as the operate
            // state.
            toUrl += "&uipk=com.dornemex.eas.tm.im.vehicleInvoiceReqViewPage&inwafpage=true&operateState=VIEW&billId="
                + URLEncoder.encode(this.editData.getId().toString(), "utf-8");
            IMClientUtils.jumpWeb(toUrl);
        }
        // Runs for new bills too, so the client form closes even when no web page was opened.
        this.abort();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }

    protected KDTable getDetailTable() {
        return null;
    }

    /**
     * Returning null means no entry rows are created on this screen.
     */
    protected IObjectValue createNewDetailData(KDTable table) {
        return null;
    }

}
