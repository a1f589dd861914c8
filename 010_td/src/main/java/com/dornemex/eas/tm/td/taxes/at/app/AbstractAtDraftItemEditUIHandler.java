/*
 * Empty abstract subclass of DraftItemEditUIHandler; it declares no members.
 */
package com.dornemex.eas.tm.td.taxes.at.app;

public abstract class AbstractAtDraftItemEditUIHandler extends com.dornemex.eas.tm.td.basedata.app.DraftItemEditUIHandler
{

}
