// Stand-in for the platform's com.dornemex.eas.basedata.assistant.AreaInfo.
package com.dornemex.eas.basedata.assistant;

/** An area (region) of base data. */
public class AreaInfo extends com.dornemex.eas.framework.DataBaseInfo
{
}
