// Stand-in for the platform's com.dornemex.eas.scm.framework.balance.DataTypeEnum.
package com.dornemex.eas.scm.framework.balance;

public class DataTypeEnum
{
}
