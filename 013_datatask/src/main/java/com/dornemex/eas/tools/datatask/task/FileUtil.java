/*
 * Helpers for temporary files on the server: one loads a whole file into an in-memory sectioned
 * stream, and the other deletes a file in the background with retries.
 */
package com.dornemex.eas.tools.datatask.task;

import com.dornemex.bos.ctrl.common.util.SectionByteInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FileUtil {

	/**
	 * Section and chunk size: 1048576 bytes, i.e. 1 MiB.
	 */
	private static final int MAX_UPLOAD_LENGTH = 1048576;

	public static InputStream getServerTmpFileStream(String serverTmpFileName) throws Exception {
		FileInputStream fis = null;
		try {
			File f = new File(serverTmpFileName);

			fis = new FileInputStream(f);
			SectionByteInputStream sbis = new SectionByteInputStream();

			// The size comes from available() on the freshly opened stream. The file is read in 1
			// MiB chunks with a smaller last chunk, so 2.5 MiB gives chunks of 1, 1 and 0.5 MiB,
			// and it is closed in finally once all the bytes are in the returned stream.
			int fileSize = fis.available();
			// 当前已传输的字节数
			int hasReadSize = 0;
			// 待导出的数据文件很大，需要分多次转出。
			int leaveLen;
			byte[] onetrans = null;

			sbis.setSectionLength(MAX_UPLOAD_LENGTH);
			while ((leaveLen = (fileSize - hasReadSize)) > 0) {
				if (leaveLen > MAX_UPLOAD_LENGTH) {
					onetrans = new byte[MAX_UPLOAD_LENGTH];
					fis.read(onetrans, 0, onetrans.length);
					sbis.addBytes(onetrans);
					hasReadSize += MAX_UPLOAD_LENGTH;
				} else {
					onetrans = new byte[leaveLen];
					fis.read(onetrans, 0, onetrans.length);
					sbis.addBytes(onetrans);
					hasReadSize += leaveLen;
				}
			}
			return sbis;
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
	}

	public static void removeFile(String fileName) {
		// The file name is passed as the thread name and read back inside run. The caller returns
		// at once while the thread tries delete up to 1000 times, sleeping one second after each
		// failure, which can take about 1000 seconds; interrupts are ignored.
		Thread refreshThread = new Thread(fileName) {
			@Override
			public void run() {
				String fileName = this.getName();
				File f = new File(fileName);

				if (f.exists()) {
					boolean deleteFlag = false;
					int tryCount = 0; // delete failure, do 1000 times.
					while (deleteFlag == false && tryCount < 1000) {
						deleteFlag = f.delete();
						if (!deleteFlag) {
							try {
								sleep(1000);
							} catch (InterruptedException e) {
							}
						}
						tryCount++;
					}
				}
				f = null;
			}
		};
		refreshThread.start();
	}

}
