/*
 * Empty report interface adding nothing to IDataFetchAnalysisFacade.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt;

public interface IRiskScreeningRecordFacade extends IDataFetchAnalysisFacade
{
}
