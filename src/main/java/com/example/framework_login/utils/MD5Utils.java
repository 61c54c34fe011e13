/*
 * Several static routes turn a string into an MD5 hex digest, some built by hand and some
 * delegated to HashUtils; only getMD5 calls another method here (fillMD5), and no state is shared
 * beyond the log tag.
 */
package com.example.framework_login.utils;

import app.StringChecker;

import android.text.TextUtils;

import com.talnero.core.algo.HashUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import util2.Logger;

public class MD5Utils
{
	private static final String TAG = com.example.framework_login.utils.MD5Utils.class.getSimpleName();

	private MD5Utils()
	{
	}

	// Left-pads the hex string with zeros until it is 32 characters long.
	public static String fillMD5(String input)
	{
		// Each recursive call adds one zero, so a 30-character value is padded twice.
		if (input.length() != 32)
			input = fillMD5("0" + input);
		return input;
	}

	public static String getMD5(String input)
	{
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(input.getBytes());
			// BigInteger drops leading zeros, so a digest starting with byte 0x0a yields 31
			// characters before padding.
			return fillMD5(new BigInteger(1, messageDigest.digest()).toString(16));
		}
		catch (Exception e)
		{
			// Any exception, including a null input, is logged and yields an empty string.
			Logger.log(TAG, 3, "MD5加密错误", e);
		}
		return "";
	}

	public static String getMd5sum(String input)
	{
		return HashUtils.md5(input);
	}

	public static String getUrlMD5(String input)
	{
		return HashUtils.md5(input);
	}

	public static String md5(String input)
	{
		// Null or empty input gives an empty string without hashing.
		if (TextUtils.isEmpty(input))
			return "";
		try
		{
			byte[] bytes = MessageDigest.getInstance("MD5").digest(input.getBytes());
			input = "";
			int i = bytes.length;
			for (int j = 0; j < i; ++j)
			{
				// Masking turns byte -1 into 255, printed "ff"; single digits get a zero so every
				// byte takes two characters.
				String str = Integer.toHexString(0xFF & bytes[j]);
				if (str.length() == 1)
					str = "0" + str;
				input = input + str;
			}
			return input;
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		return "";
	}

	public static String str2md5(String input)
	{
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(input.getBytes());
			byte[] digest = messageDigest.digest();
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < digest.length; ++i)
			{
				int j = digest[i];
				// Adding 256 does the same unsigned conversion as the mask in md5.
				if (j < 0)
					j += 256;
				if (j < 16)
					buffer.append("0");
				buffer.append(Integer.toHexString(j));
			}
			return buffer.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		return "";
	}

	public static String toHexString(byte[] bytes)
	{
		if (bytes != null)
			return StringChecker.encode(HashUtils.hash(bytes));
		return null;
	}
}
