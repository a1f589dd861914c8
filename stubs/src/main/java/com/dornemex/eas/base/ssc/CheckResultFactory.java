// Stand-in for the platform's com.dornemex.eas.base.ssc.CheckResultFactory.
package com.dornemex.eas.base.ssc;

public class CheckResultFactory
{
}
