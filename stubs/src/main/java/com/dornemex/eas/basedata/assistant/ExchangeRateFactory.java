// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeRateFactory.
package com.dornemex.eas.basedata.assistant;

public class ExchangeRateFactory
{
}
