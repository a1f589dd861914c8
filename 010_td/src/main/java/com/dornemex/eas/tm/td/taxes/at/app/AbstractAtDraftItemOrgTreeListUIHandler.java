/*
 * Empty abstract subclass of DraftItemOrgTreeListUIHandler; it declares no members.
 */
package com.dornemex.eas.tm.td.taxes.at.app;

public abstract class AbstractAtDraftItemOrgTreeListUIHandler extends com.dornemex.eas.tm.td.basedata.app.DraftItemOrgTreeListUIHandler
{

}
