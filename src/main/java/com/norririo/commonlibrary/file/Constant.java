/*
 * Holds static path and server settings; AppPath is built on the external storage root path.
 */
package com.norririo.commonlibrary.file;

import android.os.Environment;

public class Constant {
	//根目录
	public static String RootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	//应用目录
	public static String AppPath = RootPath + "/NutsGame/";
	//服务器域名
	public static String DomainName = "http://api.game.example";
}
