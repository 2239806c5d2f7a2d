/*
 * Serializable entry holding an id, a name and an image URL.
 */
package com.quavanor.mobile.manhua.model;

import java.io.Serializable;

public class SearchClassify implements Serializable {
	public int id ;
	public String name ;
	public String imgUrl ;
}
