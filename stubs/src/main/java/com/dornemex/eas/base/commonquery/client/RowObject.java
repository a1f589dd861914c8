// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.RowObject.
package com.dornemex.eas.base.commonquery.client;

public class RowObject extends com.dornemex.eas.base.commonquery.RowObject
{
/** A row of a filter panel (see the common query's RowObject). */
    public RowObject() { super(); }
}
