// Stand-in for the platform's com.dornemex.eas.framework.query.QuickFilteringSupportManager.
package com.dornemex.eas.framework.query;

public class QuickFilteringSupportManager
{
}
