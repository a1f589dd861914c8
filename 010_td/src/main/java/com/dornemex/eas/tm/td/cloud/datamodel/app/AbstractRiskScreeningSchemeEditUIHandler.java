/*
 * Abstract base that adds nothing to DataFetchEditUIHandler beyond a no-argument constructor.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

public abstract class AbstractRiskScreeningSchemeEditUIHandler extends DataFetchEditUIHandler {
    public AbstractRiskScreeningSchemeEditUIHandler() {
        super();
    }

}
