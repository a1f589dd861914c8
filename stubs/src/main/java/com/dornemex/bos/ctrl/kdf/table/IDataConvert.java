// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.table.IDataConvert.
package com.dornemex.bos.ctrl.kdf.table;

public interface IDataConvert<S, T>
{
    T convert(S value, int row, int col);
}
