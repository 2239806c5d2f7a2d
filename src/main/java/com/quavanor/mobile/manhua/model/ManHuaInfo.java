/*
 * Serializable record of one comic's details, exposed both as public fields and as plain getters
 * and setters that read and write those fields with no checks. Numeric fields start at 0 and
 * string fields at null until set, so callers must handle null text.
 */
package com.quavanor.mobile.manhua.model;

import java.io.Serializable;

public class ManHuaInfo implements Serializable{

	/**
	 * The fixed serialVersionUID lets Java serialization accept stored instances while the class
	 * stays compatible; changing the value makes older serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 7718911569393891094L;
	
	public int _id ;
	public String content;//长简介
	public String status;//完结状况
	public int clickNum ;//点击量
	public int favCount;//收藏数量
	public int serverList ;//更新集数
	public String upTime ;//立即连载时间
	public int comicId ;/*连载漫画ID*/
	public String cnName ;//中文名称
	public String picUrl ;
	public int fileNum ;
	public String author;
	public float ratingPa;
	public String opTime;
	
	
	public int get_id() {
		return _id;
	}
	
	public void set_id(int _id) {
		this._id = _id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getClickNum() {
		return clickNum;
	}

	public void setClickNum(int clickNum) {
		this.clickNum = clickNum;
	}

	public int getFavCount() {
		return favCount;
	}

	public void setFavCount(int favCount) {
		this.favCount = favCount;
	}

	public int getServerList() {
		return serverList;
	}

	public void setServerList(int serverList) {
		this.serverList = serverList;
	}

	public String getUpTime() {
		return upTime;
	}

	public void setUpTime(String upTime) {
		this.upTime = upTime;
	}

	public int getComicId() {
		return comicId;
	}

	public void setComicId(int comicId) {
		this.comicId = comicId;
	}

	public String getCnName() {
		return cnName;
	}

	public void setCnName(String cnName) {
		this.cnName = cnName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	public int getFileNum() {
		return fileNum;
	}
	
	/**
	 * Writes the field directly like the other setters, despite the differently named parameter.
	 */
	public void setFileNum(int num) {
		fileNum = num ;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public float getRatingPa() {
		return ratingPa;
	}

	public void setRatingPa(float ratingPa) {
		this.ratingPa = ratingPa;
	}

	public String getOpTime() {
		return opTime;
	}

	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}
	
}
