/*
 * Query panel that collects a period range, a group with its companies, a tax type and check
 * indexes, then starts an index calculation job on the server. The group box and the tax type box
 * control the other two boxes. Changing the group clears the company box and limits it to
 * companies linked to that group or its sub-groups. Changing the tax type clears the index box and
 * limits it to indexes of that type. Listeners are detached while fields load, and conditions can
 * be saved and restored through RptParams.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.basedata.common.perf.client.JobMonitorManager;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.GroupCollection;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.tm.td.cloud.OrgGroupCollection;
import com.dornemex.eas.tm.td.cloud.OrgGroupFactory;
import com.dornemex.eas.tm.td.cloud.OrgGroupInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.IndexCalculateFacadeFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CheckIndexCalculateUI extends AbstractCheckIndexCalculateUI {
    private static final Logger logger = CoreUIObject.getLogger(CheckIndexCalculateUI.class);

    /**
     * Kept as fields so the same listener instances can be detached in removeListener and attached
     * again without piling up duplicates.
     */
    private DataChangeListener prmtGroupListener = null;
    private DataChangeListener prmtTaxTypeListenr = null;
    
    public CheckIndexCalculateUI() throws Exception {
        super();
    }

    /**
     * Detaches the listeners around super.loadFields, so a value written into the group or tax
     * type box during loading doesn't clear the company or index box. The index filter is then
     * rebuilt for whatever tax type was loaded.
     */
    public void loadFields() {
        removeListener();
        super.loadFields();
        initListeners();
        initIndexFilter();
    }

    private void removeListener() {
        if(prmtGroupListener != null){
            prmtGroup.removeDataChangeListener(prmtGroupListener);
        }
        if(prmtTaxTypeListenr != null){
            prmtTaxType.removeDataChangeListener(prmtTaxTypeListenr);
        }
    }
    
    /**
     * Each listener is created once and reused. Because removeListener runs first in loadFields,
     * each box keeps a single registration however often the fields are reloaded.
     */
    private void initListeners() {
        if(prmtGroupListener == null){
            prmtGroupListener = new DataChangeListener(){

                public void dataChanged(DataChangeEvent eventObj) {
                    try {
                        // The earlier companies may not belong to the new group, so the selection
                        // is cleared before the filter is rebuilt.
                        prmtCompanyOrg.setValue(null);
                        initCompanyFilter();
                    } catch (BOSException e) {
                        handUIException(e);
                    }
                }};
        }
        prmtGroup.addDataChangeListener(prmtGroupListener);
        
        if(prmtTaxTypeListenr == null){
            prmtTaxTypeListenr = new DataChangeListener(){
                public void dataChanged(DataChangeEvent eventObj) {
                    try {
                        prmtCheckIndex.setValue(null);
                        initIndexFilter();
                    } catch (Exception e) {
                        handUIException(e);
                    }
                }};
        }
        prmtTaxType.addDataChangeListener(prmtTaxTypeListenr);

    }

    /**
     * With no group chosen it returns and leaves the current company filter in place. Otherwise it
     * collects the ids of the group and its sub-groups and fetches the org groups for those ids.
     * The company ids of those org groups, each kept once by the set, become an id filter on the
     * company box.
     */
    private void initCompanyFilter() throws BOSException {
        if(prmtGroup.getValue() == null){
            return;
        }
        GroupInfo group = (GroupInfo) prmtGroup.getValue();
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        
        // quotes in the long number are doubled so they stay inside the literal
        String longNumber = group.getLongNumber();
        String escapedLongNumber = longNumber == null ? null : longNumber.replace("'", "''");
        // The match selects the group and every group whose long number continues it with "!". A
        // group numbered X therefore also brings in X followed by any further segments.
        GroupCollection groupColl = GroupFactory.getRemoteInstance().getGroupCollection(" where longNumber = '"+escapedLongNumber+"' or longNumber like '"+escapedLongNumber+"!%'");
        
        Set<String>  groupIncludeChildrenIds = new HashSet<String>();
       
        for (int i = 0, size = groupColl.size(); i < size; i++) {
            groupIncludeChildrenIds.add(groupColl.get(i).getId().toString());
        }
        filter.getFilterItems().add(new FilterItemInfo("group.id", groupIncludeChildrenIds, CompareType.INCLUDE));
        
        view.setFilter(filter);
        
        
        OrgGroupCollection coll = OrgGroupFactory.getRemoteInstance().getOrgGroupCollection(view);
        OrgGroupInfo orgGroupInfo = null;
        Set orgIds = new HashSet();
        for(int i=0;i<coll.size();i++){
          orgGroupInfo = coll.get(i);
          orgIds.add(orgGroupInfo.getCompany().getId().toString());
        }
        view = new EntityViewInfo();
        filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", orgIds, CompareType.INCLUDE));
        view.setFilter(filter);
        prmtCompanyOrg.setEntityViewInfo(view);
    }
    
    /**
     * Always limits the index box to state 0, and also to the chosen tax type when one is set;
     * with no tax type, indexes of every type in state 0 are offered.
     */
    protected void initIndexFilter() {        
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        if (prmtTaxType.getValue() != null) {
            TaxItemTypeInfo taxType = (TaxItemTypeInfo) prmtTaxType.getValue();
            filter.getFilterItems().add(new FilterItemInfo("taxType.id", taxType.getId().toString(), CompareType.EQUALS));
        }
        filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(0),CompareType.EQUALS));
        view.setFilter(filter);
        prmtCheckIndex.setEntityViewInfo(view);
    }
    /**
     * Multi-selection is on for the company and index boxes, which is why getValues must handle
     * array values.
     */
    public void onLoad() throws Exception {
        super.onLoad();
        prmtCompanyOrg.setEnabledMultiSelection(true);
        prmtCheckIndex.setEnabledMultiSelection(true);
        loadFields();
        setDefaultValue();
    }
    /**
     * Calendar.MONTH counts from zero, so the +1 gives the period number: in March MONTH is 2 and
     * both period spinners get 3. All four prompt boxes are cleared.
     */
    protected void setDefaultValue(){
        Calendar cale = Calendar.getInstance();
        int year = cale.get(Calendar.YEAR);
        int month = cale.get(Calendar.MONTH) + 1;
        
        spinBeginYear.setValue(year);
        spinEndYear.setValue(year);
        spinBeginPeriod.setValue(month);
        spinEndPeriod.setValue(month);
        
        prmtGroup.setValue(null);
        prmtCompanyOrg.setValue(null);
        
        prmtTaxType.setValue(null);
        prmtCheckIndex.setValue(null);
        
    }
    
    public void clear() {
        setDefaultValue();
    }

    /**
     * Turns a prompt box value into an array for the server. A single object becomes a one-element
     * array and an array loses its null entries, so [a, null, b] yields [a, b]. Null, an empty
     * array or an all-null array gives null.
     */
    private Object[] getValues(KDBizPromptBox box) {
        Object[] values = null;
        IObjectValue value = null;
        if (box.getValue() instanceof IObjectValue) {
            value = (IObjectValue) box.getValue();
            if (value != null) {
                values = new Object[] { value };
            }
        } else {
            List arrList = new ArrayList();
            Object[] arrs = (Object[]) box.getValue();
            if(arrs==null)return null;
            for (int i = 0, size = arrs.length; i < size; i++) {
                if (arrs[i] != null) {
                    arrList.add(arrs[i]);
                }
            }
            if (arrList.size() > 0) {
                values = arrList.toArray();
            }
        }
        return values;
    }
    
    /**
     * Aborts when no group is set. Companies and indexes are sent as arrays from getValues, while
     * group and tax type go as raw box values. When the returned map holds a job id, the job is
     * registered with the job monitor under the returned title. After that the query window closes
     * and a message confirms the job was added.
     */
    public void actionCalculate_actionPerformed(ActionEvent e) throws Exception {
        checkRequireFields();
        Map params = new HashMap();
        params.put("spYearFrom", spinBeginYear.getValue());
        params.put("spMonthFrom", spinBeginPeriod.getValue());
        params.put("spYearTo", spinEndYear.getValue());
        params.put("spMonthTo", spinEndPeriod.getValue());
        params.put("companys", getValues(prmtCompanyOrg));
        
        params.put("group", prmtGroup.getValue());
        
        params.put("taxType", prmtTaxType.getValue());
        params.put("indexes", getValues(prmtCheckIndex));
       
       
        Map jobMap = IndexCalculateFacadeFactory.getRemoteInstance().calculateIndex(params);
        
        String jobInstExtId = (String) jobMap.get("jobInstExtId");
        if (jobInstExtId != null)
            JobMonitorManager.getInstance().addMonitorInfo(jobInstExtId, (String) jobMap.get("title"));

        Util.getWindow(getCommonQueryPanel()).dispose();
        MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource","Msg_AddJob",getLocale()));
    }
    /**
     * Group is the only required field; SysUtil.abort stops the calculation after the message
     * saying the group must not be empty.
     */
    private void checkRequireFields() {
        if(prmtGroup.getValue() == null){
            MsgBox.showInfo("分组不能为空");
            SysUtil.abort();
        }
    }

    /**
     * Stores the raw box values rather than the arrays built for actionCalculate, so a restored
     * condition refills the boxes with the same selections.
     */
    public RptParams getCustomCondition() {
        RptParams pp = new RptParams();
        pp.setObject("spYearFrom", spinBeginYear.getValue());
        pp.setObject("spMonthFrom", spinBeginPeriod.getValue());
        pp.setObject("spYearTo", spinEndYear.getValue());
        pp.setObject("spMonthTo", spinEndPeriod.getValue());
        pp.setObject("companys", prmtCompanyOrg.getValue());
        pp.setObject("group", prmtGroup.getValue());
        pp.setObject("taxType", prmtTaxType.getValue());
        pp.setObject("indexes", prmtCheckIndex.getValue());
        return pp;
    }
    /**
     * Spinners take a saved value only when it is non-null and otherwise keep their current
     * numbers, while all four prompt boxes are set even to null. Group is set before companies and
     * tax type before indexes. A change of group or tax type fires the listener that clears the
     * dependent box, so the reverse order would wipe the restored companies or indexes.
     */
    public void setCustomCondition(RptParams params) {
        if (params.getObject("spYearFrom") != null) {
            spinBeginYear.setValue(params.getObject("spYearFrom"));
        }
        if (params.getObject("spMonthFrom") != null) {
            spinBeginPeriod.setValue(params.getObject("spMonthFrom"));
        }
        if (params.getObject("spYearTo") != null) {
            spinEndYear.setValue(params.getObject("spYearTo"));
        }
        if (params.getObject("spMonthTo") != null) {
            spinEndPeriod.setValue(params.getObject("spMonthTo"));
        }
        prmtGroup.setValue(params.getObject("group"));
        prmtCompanyOrg.setValue(params.getObject("companys"));
        prmtTaxType.setValue(params.getObject("taxType"));
        prmtCheckIndex.setValue(params.getObject("indexes"));
    }

    public void onInit(RptParams arg0) throws Exception {
    }
}
