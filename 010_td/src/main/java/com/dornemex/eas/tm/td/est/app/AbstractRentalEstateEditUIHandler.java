/*
 * Abstract CoreBillEditUIHandler subclass with an empty body, so everything is inherited.
 */
package com.dornemex.eas.tm.td.est.app;

public abstract class AbstractRentalEstateEditUIHandler extends com.dornemex.eas.framework.app.CoreBillEditUIHandler
{
}
