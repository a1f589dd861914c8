// Stand-in for the platform's com.dornemex.eas.framework.client.ITableLocate.
package com.dornemex.eas.framework.client;

public interface ITableLocate
{
    void locate();
    void stopLocate();
}
