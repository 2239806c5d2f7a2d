/*
 * Serializable record of one chapter's metadata together with picListUrl, the list of its page
 * image URLs.
 */
package com.quavanor.mobile.manhua.model;

import java.io.Serializable;
import java.util.List;

public class PicUrlInfo implements Serializable{
	public int clickNum;/*点击量*/
	public int comicID;/*漫画ID*/
	public String OPAdmin; /*操作管理员*/
	
	public int comicListID; /*章节ID*/
	
	public String comicListName;/*名称*/
	
	public String oPTime;/*操作时间*/
	
	public String uPTime; /*立即连载时间*/
	
	public int iFileCount;/*文件幅数*/
	
	public List<String> picListUrl;
}
