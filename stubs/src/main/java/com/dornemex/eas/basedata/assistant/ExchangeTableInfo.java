// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeTableInfo.
package com.dornemex.eas.basedata.assistant;

public class ExchangeTableInfo extends com.dornemex.eas.framework.DataBaseInfo
{
}
