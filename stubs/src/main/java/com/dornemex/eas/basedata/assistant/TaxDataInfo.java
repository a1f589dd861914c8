// Stand-in for the platform's com.dornemex.eas.basedata.assistant.TaxDataInfo.
package com.dornemex.eas.basedata.assistant;

public class TaxDataInfo extends com.dornemex.eas.framework.DataBaseInfo
{
}
