// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.UsedStatusEnum.
package com.dornemex.eas.basedata.master.cssp;

public class UsedStatusEnum
{
}
