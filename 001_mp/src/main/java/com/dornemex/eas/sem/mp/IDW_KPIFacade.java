/*
 * Exposes paired IBizCtrl operations for kpi values, kpi orgs, kpis and blocks. Each update method
 * takes no argument, while each delete method takes a single String id, and all of them declare
 * only BOSException.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IDW_KPIFacade extends IBizCtrl
{
    public void updateKpivalue() throws BOSException;
    public void deleteKpivalue(String projId) throws BOSException;
    public void updateKpiOrg() throws BOSException;
    public void deleteKpiOrg(String orgId) throws BOSException;
    public void updateKpi() throws BOSException;
    public void deleteKpi(String kpiId) throws BOSException;
    public void updateBlock() throws BOSException;
    public void deleteBlock(String partId) throws BOSException;
}
