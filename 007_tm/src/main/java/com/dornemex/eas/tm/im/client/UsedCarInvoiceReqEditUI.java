/*
 * This edit screen never stays open in the client. onLoad calls the base load and, for a bill that
 * already has an id, opens the web view page for that bill. It then aborts in every case,
 * including for new bills. No entry table or new entry rows are supplied, and the business
 * interface comes from UsedCarInvoiceReqFactory with Company as the main org type.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;

import java.net.URLEncoder;

import org.apache.log4j.Logger;

public class UsedCarInvoiceReqEditUI extends AbstractUsedCarInvoiceReqEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(UsedCarInvoiceReqEditUI.class);
    
    public UsedCarInvoiceReqEditUI() throws Exception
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
            // The bill id is URL-encoded as UTF-8 so it can be placed safely in the query string
            // together with the view-state parameters.
            toUrl += "&uipk=com.dornemex.eas.tm.im.UsedCarInvoiceReqViewPage&inwafpage=true&operateState=VIEW&billId="
                    + URLEncoder.encode(this.editData.getId().toString(), "utf-8");
            IMClientUtils.jumpWeb(toUrl);
        }
        // Runs for new bills as well as existing ones, so the client form is never left open.
        this.abort();
    }

    /**
     * Returning null means the client never creates entry rows here.
     */
    protected IObjectValue createNewDetailData(KDTable table)
    {
        return null;
    }

    protected KDTable getDetailTable() {
        return null;
    }

    protected ICoreBase getBizInterface() throws Exception {
        return UsedCarInvoiceReqFactory.getRemoteInstance();
    }

    protected OrgType getMainBizOrgType() {
        return OrgType.Company;
    }
}
