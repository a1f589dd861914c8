// Stand-in for the platform's com.dornemex.eas.base.commonquery.DataObject.
package com.dornemex.eas.base.commonquery;

public class DataObject
{
}
