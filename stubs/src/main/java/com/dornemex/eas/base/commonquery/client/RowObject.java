// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.RowObject.
package com.dornemex.eas.base.commonquery.client;

public class RowObject
{
}
