// Stand-in for the platform's com.dornemex.eas.base.core.Constants.
package com.dornemex.eas.base.core;

public class Constants
{
}
