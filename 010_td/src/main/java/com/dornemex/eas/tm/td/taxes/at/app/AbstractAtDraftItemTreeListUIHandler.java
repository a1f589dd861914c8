/*
 * Empty abstract subclass of DraftItemTreeListUIHandler; it declares no members.
 */
package com.dornemex.eas.tm.td.taxes.at.app;

public abstract class AbstractAtDraftItemTreeListUIHandler extends com.dornemex.eas.tm.td.basedata.app.DraftItemTreeListUIHandler
{

}
