/*
 * Empty abstract handler that adds nothing to TreeDetailListUIHandler for its subclasses.
 */
package com.dornemex.eas.tm.td.est.app;

public abstract class AbstractRealEstateGroupListUIHandler extends com.dornemex.eas.framework.app.TreeDetailListUIHandler
{
}
