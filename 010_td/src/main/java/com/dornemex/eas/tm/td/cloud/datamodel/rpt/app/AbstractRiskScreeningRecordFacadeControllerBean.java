/*
 * Extends DataFetchAnalysisFacadeControllerBean, so it inherits its whole temp-table report flow,
 * and overrides getBOSType to return its own fixed BOS type.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

import com.dornemex.bos.util.BOSObjectType;

public abstract class AbstractRiskScreeningRecordFacadeControllerBean extends DataFetchAnalysisFacadeControllerBean implements RiskScreeningRecordFacadeController
{
    protected AbstractRiskScreeningRecordFacadeControllerBean()
    {
    }

	@Override
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FE962CF7");
    }


}
