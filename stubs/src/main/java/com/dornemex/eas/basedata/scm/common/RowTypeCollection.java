// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.RowTypeCollection.
package com.dornemex.eas.basedata.scm.common;

public class RowTypeCollection
{
}
