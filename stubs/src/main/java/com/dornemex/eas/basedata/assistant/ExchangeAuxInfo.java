// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeAuxInfo.
package com.dornemex.eas.basedata.assistant;

public class ExchangeAuxInfo
{
}
