// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.DataObject.
package com.dornemex.eas.base.commonquery.client;

public class DataObject
{
}
