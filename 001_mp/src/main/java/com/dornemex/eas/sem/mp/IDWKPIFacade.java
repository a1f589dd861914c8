/*
 * Exposes two IBizCtrl operations: calculateFactKpi, driven by a period id string, and
 * manualCalculateFactKpi, driven by a DWCalculateSchemaInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;

public interface IDWKPIFacade extends IBizCtrl
{
    public void calculateFactKpi(String periodId) throws BOSException;
    public void manualCalculateFactKpi(DWCalculateSchemaInfo schemaInfo) throws BOSException;
}
