/*
 * Declares a class with no members of its own, so all its behaviour comes unchanged from the class
 * it extends.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.app;

public class DataFetchAnalysisRptUIHandler extends
		AbstractDataFetchAnalysisRptUIHandler {
}
