// Stand-in for the platform's com.dornemex.eas.basedata.assistant.AreaInfo.
package com.dornemex.eas.basedata.assistant;

public class AreaInfo
{
}
