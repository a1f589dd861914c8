/*
 * Dialog for choosing organisations to import into a group. The select action opens a multi-select
 * company picker preloaded with the ids already chosen. It lists the picked organisations' number,
 * name and code in the table and keeps their ids as strings in selectOrgList. OK refuses to close
 * while that list is empty. OK and Cancel both close the window and record the outcome in
 * isCanceled, which the opener reads together with getData after the dialog returns.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.backport.Arrays;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.client.f7.NewCompanyF7;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

public class GroupImportOrgUI extends AbstractGroupImportOrgUI
{
    private static final Logger logger = CoreUIObject.getLogger(GroupImportOrgUI.class);
    
    /**
     * Holds the ids, as strings, of the organisations last confirmed in the picker. Each confirmed
     * selection replaces the list rather than adding to it, and getData returns this same list.
     */
    private List selectOrgList = new ArrayList();
    private static final String COL_NUMBER = "number";
    private static final String COL_NAME = "name";
    private static final String COL_CODE = "code";
    /**
     * Starts true, so a window closed without OK reports a cancel; only actionOK sets it to false.
     */
    private boolean isCanceled = true;
    
    public GroupImportOrgUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception {
        super.onLoad();
        
    }
    
    public void actionOrgSelected_actionPerformed(ActionEvent e) throws Exception
    {
        NewCompanyF7 orgF7 = new NewCompanyF7(this);
        orgF7.setShowAssistantOrg(false);
        orgF7.setIsCUFilter(false);
        orgF7.setShowVirtual(true);
        orgF7.setContainSealUp(false);
        orgF7.setNeedAddAssistant(true);
        orgF7.setMultiSelect(true);
        
        // Handing the picker the current ids means a reopened picker starts from the previous
        // choice instead of from nothing.
        Set selectedIDs = new HashSet();
        selectedIDs.addAll(selectOrgList);
        orgF7.setSelectedOrgIds(selectedIDs);
        
        orgF7.show();
        // A cancelled picker leaves both the id list and the table unchanged.
        if(orgF7.isCanceled()) {
            return;
        }
        
        // The new selection replaces the old one entirely. The table is rebuilt from temp and the
        // id list is refilled from the same array, so rows and ids stay in the same order.
        selectOrgList.clear();
        Object obj = orgF7.getData();
        OrgUnitInfo[] temp = (OrgUnitInfo[]) obj;
        addArrayListToTable(Arrays.asList(temp), tblMain);
        for (int i = 0; i < temp.length; i++) {
            selectOrgList.add(temp[i].getId().toString());            
        }
    }
    
    private void addArrayListToTable(List rptArr, KDTable table)
    {
        // The table is cleared first, so a second selection of three organisations after an
        // earlier one of five leaves exactly three rows.
        table.removeRows();
        table.getStyleAttributes().setLocked(true);
        table.getSelectManager().setSelectMode(10);
        int count = rptArr.size();
        OrgUnitInfo info = null;
        IRow row = null;
        for(int i = 0; i < count; i++)
        {
            info = (OrgUnitInfo)rptArr.get(i);
            row = table.addRow();
            row.getCell(COL_NUMBER).setValue(info.getNumber());
            row.getCell(COL_NAME).setValue(info.getName());
            row.getCell(COL_CODE).setValue(info.getCode());
        }

    }
    
    protected void checkRequiredFields() {
        // An empty selection shows the prompt and aborts, so actionOK never clears isCanceled or
        // closes the window in that case.
        if (selectOrgList == null || selectOrgList.size() == 0) {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "SelectOrgs", null));
            SysUtil.abort();
        }
    }
    
    
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        checkRequiredFields();
        // isCanceled is cleared only after the check passes; an aborted check leaves the dialog
        // open and still reporting cancel.
        isCanceled = false;
        getUIWindow().close();
    }
    
    public Object getData() {
        return selectOrgList;
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        isCanceled = true;
        getUIWindow().close();
    }
    
    public boolean isCanceled() {
        return isCanceled;
    }

}
