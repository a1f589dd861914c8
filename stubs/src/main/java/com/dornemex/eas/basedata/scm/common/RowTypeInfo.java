// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.RowTypeInfo.
package com.dornemex.eas.basedata.scm.common;

public class RowTypeInfo extends com.dornemex.eas.framework.DataBaseInfo
{
}
