// Stand-in for the platform's com.dornemex.eas.basedata.assistant.MeasureUnitCollection.
package com.dornemex.eas.basedata.assistant;

public class MeasureUnitCollection
{
}
