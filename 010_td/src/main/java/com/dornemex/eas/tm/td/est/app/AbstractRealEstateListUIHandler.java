/*
 * Abstract subclass of TreeDetailListUIHandler that declares no members of its own.
 */
package com.dornemex.eas.tm.td.est.app;

public abstract class AbstractRealEstateListUIHandler extends com.dornemex.eas.framework.app.TreeDetailListUIHandler
{
}
