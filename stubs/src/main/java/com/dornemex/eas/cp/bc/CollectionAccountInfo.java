// Stand-in for the platform's com.dornemex.eas.cp.bc.CollectionAccountInfo.
package com.dornemex.eas.cp.bc;

public class CollectionAccountInfo extends com.dornemex.eas.framework.DataBaseInfo
{
}
