// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.RowTypeFactory.
package com.dornemex.eas.basedata.scm.common;

public class RowTypeFactory
{
}
