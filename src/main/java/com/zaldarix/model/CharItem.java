/*
 * String constants for chat item keys, message type names and image file extensions.
 */
package com.zaldarix.model;

public class CharItem {

	/**
	 * 不保存
	 */
	public static final String INDEX = "index";

	/**
	 * 图片
	 */
	public static final String URLS = "urls";
	/**
	 * 图片地址
	 */
	public static final String URL = "url";
	/**
	 * 表情资源路径
	 */
	public static final String PATH = "path";

	/**
	 * The TEXT, IMAGE, VOICE and FILE strings equal MessageType constant names, while GIF and MAP
	 * have no enum counterpart.
	 */
	public static final String MESSAGE_TYPE_TEXT = "TEXT";
	public static final String MESSAGE_TYPE_IMAGE = "IMAGE";
	public static final String MESSAGE_TYPE_VOICE = "VOICE";
	public static final String MESSAGE_TYPE_GIF = "GIF";
	public static final String MESSAGE_TYPE_MAP = "MAP";
	public static final String MESSAGE_TYPE_FILE = "FILE";

	/**
	 * Upper- and lower-case forms are separate strings, and equals matches only the exact case.
	 * GIF below exists only in lower case.
	 */
	public static final String JPG = "JPG";
	public static final String PNG = "PNG";
	public static final String JPEG = "JPEG";
	public static final String JPG_LOWERCASE = "jpg";
	public static final String PNG_LOWERCASE = "png";
	public static final String JPEG_LOWERCASE = "jpeg";

	public static final String GIF = "gif";
}
