/*
 * Empty abstract base extending CoreBillListUIHandler without adding or overriding anything.
 */
package com.dornemex.eas.tm.td.est.app;

public abstract class AbstractRentalEstateListUIHandler extends com.dornemex.eas.framework.app.CoreBillListUIHandler
{
}
