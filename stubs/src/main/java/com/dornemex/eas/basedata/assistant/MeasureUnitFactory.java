// Stand-in for the platform's com.dornemex.eas.basedata.assistant.MeasureUnitFactory.
package com.dornemex.eas.basedata.assistant;

public class MeasureUnitFactory
{
}
