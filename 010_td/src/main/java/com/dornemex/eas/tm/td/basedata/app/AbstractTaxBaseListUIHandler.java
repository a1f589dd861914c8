/*
 * Adds nothing to ListUIHandler; an empty abstract base for list-screen handling.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.eas.framework.app.ListUIHandler;

public abstract class AbstractTaxBaseListUIHandler extends ListUIHandler
{
}
