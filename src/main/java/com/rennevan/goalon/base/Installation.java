/*
 * Supplies two identifiers that last across launches: a random UUID split over four files, and a
 * value that MD5Utils.md5 derives from the Android ID and serial, kept in one file. Each
 * synchronized getter loads its value from disk on first use, creating and writing the files when
 * missing, then answers from a static cache for the rest of the process.
 */
package com.rennevan.goalon.base;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.rennevan.goalon.utils.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Keeps the identifiers of this installation of the app, stored in files
 * under the app's files directory.
 */
public class Installation {
	/**
	 * sID and mIdfa hold the results of id() and idfa(); null means not yet loaded in this
	 * process.
	 */
	private static String sID = null;
	private static String mIdfa = null;
	private static final String INSTALLATION = "INSTALLATION";
	private static final String INSTALLATION2 = "INSTALLATION2";
	private static final String INSTALLATION3 = "INSTALLATION3";
	private static final String INSTALLATION4 = "INSTALLATION4";
	private static final String IDFA = "IDFA";

	public synchronized static String id(Context context) {
		if (sID == null) {
			File installation = new File(context.getFilesDir(), INSTALLATION);
			File installation2 = new File(context.getFilesDir(), INSTALLATION2);
			File installation3 = new File(context.getFilesDir(), INSTALLATION3);
			File installation4 = new File(context.getFilesDir(), INSTALLATION4);
			try {
				// If any part file is missing, all four are rewritten from one new UUID rather
				// than patching only the missing one.
				if (!installation.exists()
						|| !installation2.exists()
						|| !installation3.exists()
						|| !installation4.exists()) {
					// split a new UUID into four parts, one per file
					byte[] byPart = UUID.randomUUID().toString().getBytes();
					// UUID.toString() gives 36 ASCII characters, so iPart is 9 and the parts start
					// at offsets 0, 9, 18 and 27; the last array takes the remainder, also 9.
					int iPart = byPart.length / 4;
					byte[] byPart1 = new byte[iPart];
					byte[] byPart2 = new byte[iPart];
					byte[] byPart3 = new byte[iPart];
					byte[] byPart4 = new byte[byPart.length - iPart * 3];

					System.arraycopy(byPart, 0, byPart1, 0, iPart);
					System.arraycopy(byPart, iPart, byPart2, 0, iPart);
					System.arraycopy(byPart, iPart * 2, byPart3, 0, iPart);
					System.arraycopy(byPart, iPart * 3, byPart4, 0, iPart);

					writeInstallationFile(installation, byPart1);
					writeInstallationFile(installation2, byPart2);
					writeInstallationFile(installation3, byPart3);
					writeInstallationFile(installation4, byPart4);
				}

				// Joining the four parts in order rebuilds the full UUID string, whether it was
				// just written or left from an earlier launch.
				sID = readInstallationFile(installation)
						+ readInstallationFile(installation2)
						+ readInstallationFile(installation3)
						+ readInstallationFile(installation4);
			} catch (Exception e) {
				// I/O errors surface as unchecked exceptions and leave sID null, so the next call
				// tries again.
				throw new RuntimeException(e);
			}
		}
		return sID;
	}

	public synchronized static String idfa(Context context) {
		if (mIdfa == null) {
			File idfa = new File(context.getFilesDir(), IDFA);
			try {
				if (!idfa.exists()) {
					// The file is written only when absent, so later changes to the Android ID or
					// serial do not alter the stored value.
					String deviceUniqueIdentifier = Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID)
							+ Build.SERIAL;
					deviceUniqueIdentifier = MD5Utils.md5(deviceUniqueIdentifier);
					byte[] value = deviceUniqueIdentifier.getBytes();

					writeInstallationFile(idfa, value);

					mIdfa = deviceUniqueIdentifier;
				} else {
					mIdfa = readInstallationFile(idfa);
				}
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		return mIdfa;
	}

	private static void writeInstallationFile(File installation, byte[] value)
			throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		out.write(value);
		out.close();
	}

	/**
	 * Reads the whole file into a buffer sized by its length and decodes it with the platform
	 * default charset.
	 */
	private static String readInstallationFile(File installation)
			throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();

		return new String(bytes);
	}

	private static void writeInstallationFile(File installation)
			throws IOException {
		FileOutputStream out = new FileOutputStream(installation);
		String id = UUID.randomUUID().toString();
		out.write(id.getBytes());
		out.close();
	}

}
