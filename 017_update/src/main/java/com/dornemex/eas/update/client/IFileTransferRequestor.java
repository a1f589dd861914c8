/*
 * Requestor for file operations. The codes for upload, download and list are consecutive (0, 1,
 * 2). FILE_LIST names the result-map key that holds a listing.
 */
package com.dornemex.eas.update.client;

import com.dornemex.eas.update.RequestorResult;

public interface IFileTransferRequestor extends IRequestor
{

	public static final int OPERATION_UPLOAD = 0;

	public static final int OPERATION_DOWNLOAD = OPERATION_UPLOAD + 1;

	public static final int OPERATION_LIST = OPERATION_DOWNLOAD + 1;

	public static final String FILE_LIST = "file_transfer_list";

	public abstract RequestorResult executeFileTransfer();
}
