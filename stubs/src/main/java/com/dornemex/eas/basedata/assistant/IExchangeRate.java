// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IExchangeRate.
package com.dornemex.eas.basedata.assistant;

public class IExchangeRate
{
}
