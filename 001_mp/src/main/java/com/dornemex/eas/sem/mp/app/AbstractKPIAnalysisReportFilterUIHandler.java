package com.dornemex.eas.sem.mp.app;

import com.dornemex.eas.framework.bireport.app.BireportBaseFilterUIHandler;

/**
 * Abstract filter handler that adds no members to BireportBaseFilterUIHandler.
 */
public abstract class AbstractKPIAnalysisReportFilterUIHandler extends BireportBaseFilterUIHandler {

}
