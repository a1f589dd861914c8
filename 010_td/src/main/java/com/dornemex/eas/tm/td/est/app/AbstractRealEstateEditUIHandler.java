/*
 * Empty abstract handler that passes CoreBillEditUIHandler behaviour straight through to its
 * subclasses.
 */
package com.dornemex.eas.tm.td.est.app;

public abstract class AbstractRealEstateEditUIHandler extends com.dornemex.eas.framework.app.CoreBillEditUIHandler
{
}
