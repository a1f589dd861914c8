// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IMeasureUnit.
package com.dornemex.eas.basedata.assistant;

public class IMeasureUnit
{
}
