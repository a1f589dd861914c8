/*
 * Declares the risk screening record facade contract, adding nothing to the data-fetch analysis
 * facade.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

public interface RiskScreeningRecordFacadeController extends DataFetchAnalysisFacadeController
{
   
}
